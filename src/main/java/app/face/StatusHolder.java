/*
 * Mutable holder for one int status that starts at STATUS_MINUS_1 (-1). Constants name -1, 0 and
 * 1, but the public field accepts any int. Copying from null gives -1, and clone copies through
 * the constructor.
 */
package app.face;

/**
 * This model is to carry a status
 *
 */
public class StatusHolder {
    public static final int STATUS_MINUS_1 = -1;
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;


    /**
     * Starts at -1, the same value a null copy source produces.
     */
    public int status = STATUS_MINUS_1;

    public int getStatus() {
        return status;
    }


    public StatusHolder() {
        super();
    }

    public StatusHolder(StatusHolder sh) {
        if (sh == null) {
            this.status = STATUS_MINUS_1;
        } else {
            this.status = sh.getStatus();
        }
    }


    @Override
    public StatusHolder clone() {
        return new StatusHolder(this);
    }
}

/*
 * Mutable holder for one int state that starts at STATE_MINUS_1 (-1). The four constants name the
 * values -2 to 1, but the public field accepts any int. The copy constructor and clone copy the
 * state, and a null source gives -1.
 */
package app.face;

/**
 * This model is to carry a state
 */
public class StateHolder {
    public static final int STATE_MINUS_2 = -2;
    public static final int STATE_MINUS_1 = -1;
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;

    /**
     * The default -1 also serves as the fallback when the copy constructor is given null.
     */
    public int state = STATE_MINUS_1;

    public int getState() {
        return state;
    }


    public StateHolder() {
        super();
    }

    public StateHolder(StateHolder sh) {
        if (sh != null) {
            this.state = sh.getState();
        } else {
            this.state = STATE_MINUS_1;
        }
    }


    @Override
    public StateHolder clone() {
        return new StateHolder(this);
    }
}

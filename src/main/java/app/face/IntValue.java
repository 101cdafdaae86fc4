/*
 * Mutable holder for one int that starts at DEFAULT_VALUE (0). Copying from null gives 0, and
 * clone goes through the copy constructor.
 */
package app.face;

/**
 * This model is to carry a int value
 *
 */
public class IntValue {
    public static final int DEFAULT_VALUE = 0;

    public int value = DEFAULT_VALUE;

    public int getValue() {
        return value;
    }


    @Override
    public IntValue clone() {
        return new IntValue(this);
    }

    public IntValue() {
        super();
    }

    /**
     * A null source behaves like the no-argument constructor, giving DEFAULT_VALUE.
     */
    public IntValue(IntValue iv) {
        if (iv == null) {
            this.value = DEFAULT_VALUE;
        } else {
            this.value = iv.getValue();
        }
    }
}

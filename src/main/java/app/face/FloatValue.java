package app.face;

/**
 * This model is to carry a float value
 *
 */
public class FloatValue {
    /**
     * Starts at 0.0; unlike the other holders, this class has no copy constructor or clone.
     */
    public float value = 0.0F;

    public float getValue() {
        return value;
    }



    public FloatValue() {
        super();
    }


}

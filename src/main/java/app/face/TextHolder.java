package app.face;

/**
 * Class for carry a text data
 *
 */
public class TextHolder {


    public String text = null;

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Returns null when no text is set.
        return this.text;
    }
}

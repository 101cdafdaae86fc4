/*
 * Holds one capture choice as a label, a float weight and an index, all public and also reachable
 * through getters and setters.
 */
package app.camera;

public class CaptureOption {
    public int index;
    public String label;
    public float weight;

    /**
     * The index is not set here, so it stays 0 until setIndex is called.
     */
    public CaptureOption(String label, float weight) {
        this.label = label;
        this.weight = weight;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

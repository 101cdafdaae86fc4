package app.face;

import android.graphics.Rect;

/**
 * Class for carrying a rect together with an index
 */
public class IndexedRect {
    /**
     * the model data
     */
    public Rect rect;

    public int index;

    /**
     * get the rect
     *
     * @return Rect Java model
     */
    public Rect getRect() {
        // Returns the stored Rect itself, so changing it changes this object.
        return rect;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when rect was set to null.
        return rect.toString() + "," + index;
    }

    /**
     * set the rect
     *
     * @param rect rect data
     */
    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public IndexedRect() {
        this.rect = new Rect();
        this.index = 0;
    }

    public IndexedRect(IndexedRect rect) {
        if (rect == null) {
            this.rect = new Rect();
            this.index = 0;
        } else {
            this.rect = new Rect(rect.getRect());
            this.index = rect.getIndex();
        }
    }


    public IndexedRect(Rect rect, int index) {
        // Copies the given rect, so later changes to it do not reach this object.
        this.rect = new Rect(rect);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public IndexedRect clone() {
        return new IndexedRect(this);
    }
}

/*
 * Mutable record of one frame's settings: a crop rectangle, rotation, zoom, quality and an
 * optional name. The fields are public, so the getters and setters are not the only way to change
 * them.
 */
package app.camera;

import android.graphics.Rect;

public class FrameInfo {
    /**
     * Stored by reference as passed, so later changes made through the caller's Rect show up here
     * too.
     */
    public Rect cropRect;
    public int rotation;
    public int zoom;
    public int quality;
    /**
     * The null default is always replaced by the constructor, which stores whatever name it
     * receives, null included.
     */
    public String name = null;

    public FrameInfo(Rect cropRect, int rotation, int zoom, int quality, String name) {
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.zoom = zoom;
        this.quality = quality;
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuality() {
        return quality;
    }

    public String getName() {
        return name;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotation() {
        return rotation;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}

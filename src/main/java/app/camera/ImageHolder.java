/*
 * Bundles a photo object, its metadata object and a count, all public with plain getters and
 * setters.
 */
package app.camera;

public class ImageHolder {
    public e.c.a.f_2 photo;
    public e.c.a.i_2 meta;
    /**
     * Stored as given; nothing here checks that it matches the photo or meta.
     */
    public int count;

    public ImageHolder(e.c.a.f_2 photo, e.c.a.i_2 meta, int count) {
        this.photo = photo;
        this.meta = meta;
        this.count = count;
    }

    public e.c.a.f_2 getPhoto() {
        return photo;
    }

    public e.c.a.i_2 getMeta() {
        return meta;
    }

    public int getCount() {
        return count;
    }

    public void setPhoto(e.c.a.f_2 photo) {
        this.photo = photo;
    }

    public void setMeta(e.c.a.i_2 meta) {
        this.meta = meta;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

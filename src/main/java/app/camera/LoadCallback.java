package app.camera;

import a.b.a.g0;

public interface LoadCallback {
    void onError(Exception e);

    /**
     * Passes the loaded image with its position, which may be null.
     */
    void onLoaded(@g0 e.c.a.e_2 image, Integer position);
}

/*
 * Reports a load outcome: an exception, or a nullable image with its position.
 */
package app.camera;

import android.support.annotation.Nullable;

public interface LoadCallback {
    void onError(Exception e);

    void onLoaded(@Nullable e.c.a.e_2 image, Integer position);
}

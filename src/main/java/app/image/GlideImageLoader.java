package app.image;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import e.f.a.l_2;

/**
 * Both overloads build the same request chain and differ only in the first argument passed to
 * l_2.a.
 */
public class GlideImageLoader {

    // Loads url into imageView, caching the transformed result on disk.
    public static void loadImage(Activity activity, String url, int placeHolder, ImageView imageView) {
        l_2.a(activity)
                .a(url)
                .e(placeHolder)
                .c(placeHolder)
                .a(DiskCacheStrategy.RESULT)
                .f()
                .a(imageView);
    }

    /**
     * Same chain as the Activity overload; placeHolder is passed to both e and c.
     */
    public static void loadImage(Fragment fragment, String url, int placeHolder, ImageView imageView) {
        l_2.a(fragment)
                .a(url)
                .e(placeHolder)
                .c(placeHolder)
                .a(DiskCacheStrategy.RESULT)
                .f()
                .a(imageView);
    }
}

package app.image;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

/**
 * Both overloads build the same request chain and differ only in the first argument passed to
 * Glide.with.
 */
public class GlideImageLoader {

    // Loads url into imageView, caching the transformed result on disk.
    public static void loadImage(Activity activity, String url, int placeHolder, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same chain as the Activity overload; placeHolder is passed to both placeholder and error.
     */
    public static void loadImage(Fragment fragment, String url, int placeHolder, ImageView imageView) {
        Glide.with(fragment)
                .load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(imageView);
    }
}

/*
 * Banner image loader that hands each path to Glide and shows the default image when loading
 * fails.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

/**
 * Description:配合Banner使用
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context , Object path , ImageView imageView) {
                // Caches both the source and the result on disk, and turns off Glide's fade-in
                // animation.
                Glide.with(context).load(path).error(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }
}

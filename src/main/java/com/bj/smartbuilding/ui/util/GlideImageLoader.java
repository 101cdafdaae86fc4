package com.bj.smartbuilding.ui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

import e.f.a.l_2;

/**
 * Description:配合Banner使用
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context , Object path , ImageView imageView) {
                // Wraps the Glide request for the banner library; every path type the banner
                // supplies goes through one call, with the default image shown on failure.
                l_2.c(context).a(path).c(R.mipmap.default_image).a(DiskCacheStrategy.ALL).f().a(imageView);
    }
}

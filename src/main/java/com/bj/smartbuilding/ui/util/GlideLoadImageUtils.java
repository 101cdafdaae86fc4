/*
 * Static helpers that load an image URL or resource id into an ImageView through Glide, each with
 * a fixed placeholder, error image, disk cache mode and crop. Every method throws
 * IllegalArgumentException for a null ImageView. Only display with a URL, its placeholder overload
 * and displayHead first ask isValidContextForGlide, and they skip loading silently when the
 * context is null or is a dying AppCompatActivity. The other methods pass the context straight to
 * Glide.with.
 */
package com.bj.smartbuilding.ui.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

/**
 * Description:图片加载工具类
 */
public class GlideLoadImageUtils {

  /**
   * DiskCacheStrategy.RESULT stores only the final resized image on disk; the ALL mode used
   * elsewhere also keeps the downloaded source.
   */
  public static void display(Context context, ImageView imageView, String url) {
    // The view is checked before the context, so a null view always fails loudly, even when the
    // context is invalid and nothing would be loaded.
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    // A null context, or an AppCompatActivity that is finishing or destroyed, makes this return
    // without touching the view, so the view keeps its current image.
    if (!isValidContextForGlide(context)) {
      return;
    }
    //通过Glide设置图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().into(imageView);
  }

  /**
   * The same resource id serves as both placeholder and error image: passing R.mipmap.user_default
   * shows it while loading and again if loading fails.
   */
  public static void display(Context context, ImageView imageView, int placeholderDrawable,
      String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    if (!isValidContextForGlide(context)) {
      return;
    }
    //通过Glide设置图片
    Glide.with(context).load(url).placeholder(placeholderDrawable).error(placeholderDrawable).diskCacheStrategy(DiskCacheStrategy.RESULT)
      .dontAnimate().into(imageView);
  }
  /**
   * Loads a drawable resource id instead of a URL, and does not make the context check that the
   * URL overloads make.
   */
  public static void display(Context context, ImageView imageView, int resid) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //通过Glide设置图片
    Glide.with(context).load(resid).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  /**
   * Uses the user_default image as both placeholder and error image, and crops to fill the view.
   * Unlike the plain display, it caches both source and result on disk.
   */
  public static void displayHead(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    if (!isValidContextForGlide(context)) {
      return;
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.user_default).error(R.mipmap.user_default)
      .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  /**
   * Builds the same request as displayRound and displayBigPhoto: default image, full disk caching
   * and centerCrop, with no context check.
   */
  public static void displayCircle(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  public static void displayCircleContact(Context context, ImageView imageView, int resid,String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片 e 加载中显示的图片 c加载失败显示的图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  public static void displayRound(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  public static void displayRound(Context context, ImageView imageView, String url, int radius) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  public static void displayBigPhoto(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
  }

  /**
   * The only URL method here that requests no crop transformation.
   */
  public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    Glide.with(context).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
      .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
  }

  /**
   * 判断加载图片的 Activity 是否存活
   */
  public static boolean isValidContextForGlide(final Context context) {
    // Returns false only for a null context or for an AppCompatActivity that is finishing or
    // destroyed. Any other Context, such as an Application or a plain Activity, counts as valid.
    if (context == null) {
      return false;
    }
    if (context instanceof AppCompatActivity) {
      final AppCompatActivity activity = (AppCompatActivity) context;
      return !activity.isDestroyed() && !activity.isFinishing();
    }
    return true;
  }
}

package com.bj.smartbuilding.ui.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import e.f.a.l_2;

/**
 * Description:图片加载工具类
 */
public class GlideLoadImageUtils {

  /**
   * Throws when the target view is null, but returns silently for a dead or null context so a late
   * load does not touch a destroyed Activity.
   */
  public static void display(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    // Skipping here matters because loading into a finishing Activity can fail inside Glide.
    if (!isValidContextForGlide(context)) {
      return;
    }
    //通过Glide设置图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.RESULT).f().a(imageView);
  }

  /**
   * Same as the URL overload, but the caller's drawable serves both while loading and on failure.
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
    l_2.c(context).a(url).e(placeholderDrawable).c(placeholderDrawable).a(DiskCacheStrategy.RESULT)
      .f().a(imageView);
  }
  /**
   * Has no context check, so a null or destroyed context reaches Glide directly.
   */
  public static void display(Context context, ImageView imageView, int resid) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //通过Glide设置图片
    l_2.c(context).a(resid).e(R.mipmap.default_image).c(R.mipmap.default_image)
            .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  /**
   * Avatar loader; the user default image marks a missing or failed head picture.
   */
  public static void displayHead(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    if (!isValidContextForGlide(context)) {
      return;
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.user_default).c(R.mipmap.user_default)
      .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  /**
   * Despite the name, the request chain is identical to the other ALL-cache loaders here; no
   * circle transform is applied.
   */
  public static void displayCircle(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  /**
   * The resid argument is ignored; the default image is always used as placeholder.
   */
  public static void displayCircleContact(Context context, ImageView imageView, int resid,String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片 e 加载中显示的图片 c加载失败显示的图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
            .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  public static void displayRound(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  /**
   * The radius argument is ignored; output matches the two-argument overload.
   */
  public static void displayRound(Context context, ImageView imageView, String url, int radius) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  public static void displayBigPhoto(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.ALL).b().a(imageView);
  }

  /**
   * Unlike the sibling loaders, this chain has no extra step before the target, so the image is
   * not cropped or fitted the same way.
   */
  public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
    if (imageView == null) {
      throw new IllegalArgumentException("argument error");
    }
    //加载图片
    l_2.c(context).a(url).e(R.mipmap.default_image).c(R.mipmap.default_image)
      .a(DiskCacheStrategy.ALL).a(imageView);
  }

  /**
   * 判断加载图片的 Activity 是否存活
   */
  public static boolean isValidContextForGlide(final Context context) {
    // A null context can never load, so it reports invalid instead of throwing.
    if (context == null) {
      return false;
    }
    // Only AppCompatActivity is checked; other Activities and application contexts always count as
    // valid.
    if (context instanceof AppCompatActivity) {
      final AppCompatActivity activity = (AppCompatActivity) context;
      return !activity.isDestroyed() && !activity.isFinishing();
    }
    return true;
  }
}

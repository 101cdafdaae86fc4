/*
 * Recolors a view's shape background in place, setting its fill color and a stroke whose width is
 * given in dp.
 */
package com.bj.smartbuilding.ui.util;

import android.support.v4.content.ContextCompat;
import com.bj.smartbuilding.util.DpPxUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 *  Description:动态修改背景颜色和边框
 */
public class GradientDrawableUtil {

  /**
   * 动态修改背景颜色和边框
   * @param radius 边框宽度(dp)
   * @param color 填充颜色资源
   * @param stroke_color 边框颜色资源
   */
  public static void changeShapeColor(Context context,View view, float radius, int color, int stroke_color){
    // The background must already be a GradientDrawable, such as one inflated from a shape
    // drawable; any other type throws ClassCastException.
    GradientDrawable background = (GradientDrawable)view.getBackground();
    background.setColor(ContextCompat.getColor(context,color));
    background.setStroke(DpPxUtils.dip2px(context,radius), ContextCompat.getColor(context,stroke_color));
  }

}

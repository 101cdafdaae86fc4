/*
 * Plane-geometry helpers in screen-style coordinates, where y grows downward: clockwise angles
 * from the upward axis, distances, linear interpolation, midpoints and offset points.
 * getPointByPercent is built on evaluateValue. transformation finds the point at a given clockwise
 * angle and distance from (x, y).
 */
package com.bj.smartbuilding.ui.util;

import android.graphics.PointF;

/**
 * Description:数学函数库
 */
public class MathUtils {

  /**
   * 角度在平面坐标上以Y轴为标准0度，顺时针旋转一周为360度角
   */
  public static float calcDegree(float px, float py, float cx, float cy) {
    double degree = 0.0;
    // Picks the quadrant of c around p and adds 0, 90, 180 or 270 degrees. For p=(0,0), c=(1,-1)
    // gives 45, and c=(1,1) gives 90+45=135. When the two points are equal, the first branch
    // divides 0 by 0 and gives NaN.
    if (cx >= px && cy <= py) {
      degree = Math.atan((cx - px) / (py - cy)) * 180 / Math.PI;
    } else if (cx >= px && cy > py) {
      degree = 90 + Math.atan((cy - py) / (cx - px)) * 180 / Math.PI;
    } else if (cx < px && cy > py) {
      degree = 180 + Math.atan((px - cx) / (cy - py)) * 180 / Math.PI;
    } else {
      degree = 270 + Math.atan((py - cy) / (px - cx)) * 180 / Math.PI;
    }
    return (float) degree;
  }

  /**
   * 计算两点之间的欧氏距离
   */
  public static float calcDistance(float a1, float b1, float a2, float b2) {
    double z = Math.sqrt((double) Math.abs((a1 - a2)) * Math.abs((a1 - a2)) + (double) Math.abs((b1 - b2)) * Math
        .abs((b1 - b2)));
    return (float) z;
  }

  /**
   * 按百分比从b点到a点数值变化指
   */
  public static float evaluateValue(float percent, Number start, Number end) {
    // With percent 0.25, going from 10 to 30 gives 10+0.25*20=15; values outside 0..1 extrapolate
    // beyond the ends.
    return start.floatValue() + percent * (end.floatValue() - start.floatValue());
  }

  /**
   * 求两点之间的距离
   */
  public static float getDistanceBetween2Points(PointF p1, PointF p2) {
    return (float)Math.sqrt(Math.pow((p1.y - p2.y), 2) +
            Math.pow((p1.x - p2.x), 2));
  }

  /**
   * 已知点p0和过点p0的直线的斜率k，求出在垂直于该直线的方向上、与p0相距radius的两点p1，p2
   * k为null时视为竖直直线
   */
  public static PointF[] getIntersectionPoints(PointF p0, float radius, Double k) {
    float p1X = radius;
    float p1Y = 0f;
    // The offset (r·sin a, r·cos a) is perpendicular to the line's direction (cos a, sin a). k=0
    // gives (x0, y0-r) and (x0, y0+r); a null k offsets horizontally by the radius instead.
    if (k!= null) {
      float aAngle = (float) Math.atan(k);
      //获取到线与X轴的角度（弧度）
      float xOffset = (float) (Math.sin(aAngle) * radius);
      //半径乘以正弦为垂直方向上的X偏移
      float yOffset = (float) (Math.cos(aAngle) * radius);
      //半径乘以余弦为垂直方向上的Y偏移
      p1X = xOffset;
      p1Y = yOffset;
    }
    PointF pointUp = new PointF(p0.x + p1X, p0.y - p1Y);
    PointF pointDown = new PointF(p0.x - p1X, p0.y + p1Y);
    return new PointF[]{pointUp, pointDown};
  }

  /**
   * 求出两点的中点
   */
  public static PointF getMiddlePoint(PointF p1, PointF p2) {
    return new PointF((p1.x + p2.x) / 2, (p2.y + p1.y) / 2);
  }
  /**
   * 按百分比 求出点b到点a之间的距离百分比的点
   */
  public static PointF getPointByPercent(PointF p1, PointF p2, float percent) {
    return new PointF(evaluateValue(percent, p1.x, p2.x), evaluateValue(percent, p1.y, p2.y));
  }

  /**
   * 点（x,y）绕自己旋转angle度， 距离自身中心点distance 的 点的坐标
   */
  public static PointF transformation(float x, float y, float angle, float distance) {
    PointF point = new PointF();
    // 角度对应的弧度
    double radian;
    float sinVal;
    float cosVal;
    if (angle < 180) {
      if (angle == 0) {
        point.x = x;
        point.y = y - distance;
      } else {
        radian = (double) angle * Math.PI / 180;
        sinVal = (float) Math.sin(radian) * distance;
        // sin divided by tan equals distance times cos, so 60 degrees at distance 10 gives
        // (x+8.66, y-5). Near 90 degrees tan is huge, so the y offset is about 0.
        cosVal = sinVal / (float) Math.tan(radian);
        point.x = x + sinVal;
        point.y = y - cosVal;
      }
    } else {
      if (angle - 180 == 0) {
        point.x = x;
        point.y = y + distance;
      } else {
        // Angles of 180 or more reuse the same math on angle-180 with mirrored signs, so 270 gives
        // (x-distance, y).
        radian = (double) (angle - 180) * Math.PI / 180;
        sinVal = (float) Math.sin(radian) * distance;
        cosVal = sinVal / (float) Math.tan(radian);
        point.x = x - sinVal;
        point.y = y + cosVal;
      }
    }
    return point;
  }


}

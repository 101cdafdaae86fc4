/*
 * Custom view that overlays face rectangles, drawing every stored FrameInfo in yellow through
 * FaceDrawer on each redraw. Callers add or clear faces, and each change schedules a redraw.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.support.annotation.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.camera.FaceDrawer;
import app.camera.FrameInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FaceRectView extends View {

  public static final String TAG = "FaceRectView";

  /**
   * A copy-on-write list lets onDraw iterate on the UI thread while other threads add or clear
   * faces, without a ConcurrentModificationException.
   */
  public CopyOnWriteArrayList<FrameInfo> faces = new CopyOnWriteArrayList<>();

  public FaceRectView (Context context) {
    this(context, null);
  }

  public FaceRectView (Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void addFaces(List<FrameInfo> frameInfos) {
    faces.addAll(frameInfos);
    // Unlike invalidate, postInvalidate may be called from a thread other than the UI thread.
    postInvalidate();
  }

  public void addFace(FrameInfo frameInfo) {
    faces.add(frameInfo);
    postInvalidate();
  }

  public void clearFaces() {
    faces.clear();
    postInvalidate();
  }

  @Override public void onDraw (Canvas canvas) {
    super.onDraw(canvas);
    if (faces != null && faces.size() > 0) {
      for (FrameInfo face : faces) {
        FaceDrawer.drawFaceRect(canvas, face, Color.YELLOW, 5);
      }
    }
  }
}

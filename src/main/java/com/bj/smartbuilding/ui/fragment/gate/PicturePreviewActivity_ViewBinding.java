/*
 * Connects PicturePreviewActivity to its layout. The constructor looks up each view by id, stores
 * the face image and two text views in the activity's fields, and gives all three buttons
 * debounced click listeners that call onViewClicked. unbind reverses this and can run only once.
 */
package com.bj.smartbuilding.ui.fragment.gate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  public PicturePreviewActivity target;

  public View uploadView;

  public View goBackView;

  public View rotateView;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the field in that error.
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'onViewClicked'");
    target.tvGoBack = Utils.castView(view, R.id.tv_go_back, "field 'tvGoBack'", TextView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rotate button has no field in the activity, so it is kept here only to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_rotate, "method 'onViewClicked'");
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.tvUpload = null;
    target.tvGoBack = null;

    // Removing the listeners stops the views from holding references to the activity.
    uploadView.setOnClickListener(null);
    uploadView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
  }
}

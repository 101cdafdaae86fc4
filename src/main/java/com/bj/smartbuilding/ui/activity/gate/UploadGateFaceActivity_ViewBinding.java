/*
 * Binds UploadGateFaceActivity's layout views to its fields and sends clicks on the two images and
 * two upload buttons to onViewClicked. The constructor finds each view by id in the given root,
 * which defaults to the window's decor view. It throws on any missing or wrongly typed view. The
 * four clickable views are also kept here so unbind can detach their listeners. unbind then nulls
 * every field and may run only once.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class UploadGateFaceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as already released.
   */
  public UploadGateFaceActivity target;

  public View imgCameraView;
  public View imgPhotoView;
  public View uploadPhotoView;
  public View uploadOwnerPhotoView;

  @UiThread
  public UploadGateFaceActivity_ViewBinding(UploadGateFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGateFaceActivity_ViewBinding(final UploadGateFaceActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'mImgCamera' and method 'onViewClicked'");
    target.mImgCamera = Utils.castView(view, R.id.img_camera, "field 'mImgCamera'", ImageView.class);
    imgCameraView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'mImgPhoto' and method 'onViewClicked'");
    target.mImgPhoto = Utils.castView(view, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUploadTrips = Utils.findRequiredViewAsType(source, R.id.tv_upload_trips, "field 'mTvUploadTrips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_photo, "field 'mTvUploadPhoto' and method 'onViewClicked'");
    target.mTvUploadPhoto = Utils.castView(view, R.id.tv_upload_photo, "field 'mTvUploadPhoto'", TextView.class);
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload__owner_photo, "field 'mTvUploadOwnerPhoto' and method 'onViewClicked'");
    target.mTvUploadOwnerPhoto = Utils.castView(view, R.id.tv_upload__owner_photo, "field 'mTvUploadOwnerPhoto'", TextView.class);
    uploadOwnerPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGateFaceActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mNavigationBar = null;
    target.mImgCamera = null;
    target.mImgPhoto = null;
    target.mTvUploadTrips = null;
    target.mTvUploadPhoto = null;
    target.mTvUploadOwnerPhoto = null;
    // Each listener is removed before its view is dropped, so the views no longer call into the
    // activity.
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
    uploadOwnerPhotoView.setOnClickListener(null);
    uploadOwnerPhotoView = null;
  }
}

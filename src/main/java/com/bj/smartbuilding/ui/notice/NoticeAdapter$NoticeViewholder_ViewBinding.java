/*
 * Connects a NoticeAdapter.NoticeViewholder to the views of one inflated notice row: the
 * constructor finds the row container, the title, the new marker, the type label and the time
 * views by id inside the row view and stores them in the holder, and unbind sets them back to
 * null.
 */
package com.bj.smartbuilding.ui.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class NoticeAdapter$NoticeViewholder_ViewBinding implements Unbinder {
  public NoticeAdapter.NoticeViewholder target;

  @UiThread
  public NoticeAdapter$NoticeViewholder_ViewBinding(NoticeAdapter.NoticeViewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is of another type.
    target.rlItemNotice = Utils.findRequiredViewAsType(source, R.id.rl_item_notice, "field 'rlItemNotice'", RelativeLayout.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeViewholder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemNotice = null;
    target.tvNoticeTitle = null;
    target.tvNew = null;
    target.tvNoticeName = null;
    target.tvTime = null;
  }
}

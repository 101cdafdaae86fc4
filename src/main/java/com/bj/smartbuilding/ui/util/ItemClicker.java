package com.bj.smartbuilding.ui.util;

import android.view.View;

public interface ItemClicker {

  /**
   * RecycleView item 控件点击事件接口
   *
   * @param itemViewId 传入 item 内各控件的ID，或者item本身
   * @param itemPosition item的位置
   */
  void myViewPosition(View v, int itemViewId, int itemPosition);

  /**
   * Same as the first variant but without the clicked view.
   */
  void myViewPosition(int itemViewId, int itemPosition);

  /**
   * The meaning of act is left to each implementation.
   */
  void myClick(View v, int act);
}

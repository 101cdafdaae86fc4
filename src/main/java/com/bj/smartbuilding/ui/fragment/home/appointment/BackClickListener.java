/*
 * Click listener that sends a tap, here the navigation bar's back button, to the activity's
 * onBackPressedSupport.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

  private final MyAppointActivity activity;


  public BackClickListener(MyAppointActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressedSupport();
  }


}

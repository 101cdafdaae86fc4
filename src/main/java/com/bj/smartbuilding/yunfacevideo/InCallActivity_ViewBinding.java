/*
 * Connects InCallActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type. It gives
 * the three call buttons debounced listeners that all call onViewClicked, and keeps those button
 * views in fields so unbind can detach the listeners. unbind clears every field it set on the
 * activity and can succeed only once.
 */
package com.bj.smartbuilding.yunfacevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class InCallActivity_ViewBinding implements Unbinder {
  public InCallActivity target;

  public View audioCallHangupView;
  public View audioCallEndcallView;
  public View audioCallAnswerView;

  @UiThread
  public InCallActivity_ViewBinding(InCallActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCallActivity_ViewBinding(final InCallActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType fails with an error
    // naming the field given in the quoted text.
    target.mTvCallName = Utils.findRequiredViewAsType(source, R.id.tv_call_name, "field 'mTvCallName'", TextView.class);
    target.mTvCallInfo = Utils.findRequiredViewAsType(source, R.id.tv_call_info, "field 'mTvCallInfo'", TextView.class);
    target.mConverseNetwork = Utils.findRequiredViewAsType(source, R.id.converse_network, "field 'mConverseNetwork'", ImageView.class);
    target.mConverseCallTime = Utils.findRequiredViewAsType(source, R.id.converse_call_time, "field 'mConverseCallTime'", TextView.class);
    target.mLlNetworkCallTime = Utils.findRequiredViewAsType(source, R.id.ll_network_call_time, "field 'mLlNetworkCallTime'", LinearLayout.class);
    target.mConverseInformationCallId = Utils.findRequiredViewAsType(source, R.id.converse_information_callId, "field 'mConverseInformationCallId'", TextView.class);
    View view;
    // Buttons are fetched untyped first so that one view can be stored, type-checked by castView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.audio_call_hangup, "field 'mAudioCallHangup' and method 'onViewClicked'");
    target.mAudioCallHangup = Utils.castView(view, R.id.audio_call_hangup, "field 'mAudioCallHangup'", ImageButton.class);
    audioCallHangupView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_call_endcall, "field 'mAudioCallEndcall' and method 'onViewClicked'");
    target.mAudioCallEndcall = Utils.castView(view, R.id.audio_call_endcall, "field 'mAudioCallEndcall'", ImageButton.class);
    audioCallEndcallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_call_answer, "field 'mAudioCallAnswer' and method 'onViewClicked'");
    target.mAudioCallAnswer = Utils.castView(view, R.id.audio_call_answer, "field 'mAudioCallAnswer'", ImageButton.class);
    audioCallAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAudioCallRl = Utils.findRequiredViewAsType(source, R.id.audio_call_rl, "field 'mAudioCallRl'", RelativeLayout.class);
    target.mConverseMain = Utils.findRequiredViewAsType(source, R.id.converse_main, "field 'mConverseMain'", LinearLayout.class);
    target.mInCallLayout = Utils.findRequiredViewAsType(source, R.id.in_call_layout, "field 'mInCallLayout'", RelativeLayout.class);
  }

  /**
   * Nulling target first makes a second call throw. The activity's view fields are then cleared so
   * it no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    InCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCallName = null;
    target.mTvCallInfo = null;
    target.mConverseNetwork = null;
    target.mConverseCallTime = null;
    target.mLlNetworkCallTime = null;
    target.mConverseInformationCallId = null;
    target.mAudioCallHangup = null;
    target.mAudioCallEndcall = null;
    target.mAudioCallAnswer = null;
    target.mAudioCallRl = null;
    target.mConverseMain = null;
    target.mInCallLayout = null;

    // Listeners are removed through the saved views because the activity's button fields were
    // already nulled above.
    audioCallHangupView.setOnClickListener(null);
    audioCallHangupView = null;
    audioCallEndcallView.setOnClickListener(null);
    audioCallEndcallView = null;
    audioCallAnswerView.setOnClickListener(null);
    audioCallAnswerView = null;
  }
}

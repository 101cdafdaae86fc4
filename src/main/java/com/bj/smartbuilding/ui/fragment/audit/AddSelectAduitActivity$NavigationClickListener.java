/*
 * Handles clicks on the add-audit screen's navigation-bar back button by building an AspectJ join
 * point by hand, so that HookClickFilter decides whether the click goes through. The static block
 * creates the shared static join-point part once, when the class loads. Each onClick then wraps
 * itself and the clicked view in a fresh join point and hands it to filterFastClick.
 * filterFastClick asks HookClickFilter.isFastClick, logs the answer, and either reaches goBack or
 * only logs. Only goBack touches the screen.
 */
package com.bj.smartbuilding.ui.fragment.audit;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddSelectAduitActivity$NavigationClickListener implements View.OnClickListener {

  public static JoinPoint.StaticPart clickJoinPoint;

  public final AddSelectAduitActivity activity;

  static {
     initJoinPoints();
  }

  public AddSelectAduitActivity$NavigationClickListener(AddSelectAduitActivity activity) {
    this.activity = activity;
  }

  public  static  void initJoinPoints(){
     Factory factory = new Factory("AddSelectAduitActivity.java",AddSelectAduitActivity$NavigationClickListener.class);
     // The signature describes the execution of a void onClick(View v) declared on
     // AddSelectAduitActivity$1. That is the name the join point reports, not this class's name.
     clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1","onClick","com.bj.smartbuilding.ui.fragment.audit.AddSelectAduitActivity$1","android.view.View","v","","void"),134);
  }

  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,v);
    filterFastClick(this,v,joinPoint, HookClickFilter.aspectOf(),(ProceedingJoinPoint) joinPoint);
  }

  // Goes back only when HookClickFilter.isFastClick() reports true
  public static final void filterFastClick(AddSelectAduitActivity$NavigationClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectObject, ProceedingJoinPoint proceedingJoinPoint) {
    boolean fastClick = HookClickFilter.isFastClick();
    Log.e(HookClickFilter.TAG,
            "HookClickFilter fastClick=" + fastClick);
    if (fastClick) {
      goBack(listener, v, proceedingJoinPoint);
    } else {
      // On this branch the same message is logged again and no navigation happens.
      Log.e(HookClickFilter.TAG,
              "HookClickFilter fastClick=" + fastClick);
    }
  }

  /**
   * Ignores the view and the join point, and only asks the held activity to handle a back press.
   */
  public final static void goBack(final  AddSelectAduitActivity$NavigationClickListener listener, View v, JoinPoint joinPoint){
    listener.activity.onBackPressedSupport();
  }

}

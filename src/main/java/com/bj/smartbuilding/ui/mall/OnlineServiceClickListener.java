/*
 * Handles taps on the online-service row of the detail page. onClick wraps the tap in an AspectJ
 * join point built from the static pointcut. filterFastClick then opens the service page only when
 * HookClickFilter.isFastClick() returns true, and logs the result either way. openOnlineService
 * reads the onLineLinkUrl preference and opens it in WebServiceActivity. It does nothing when that
 * value is blank.
 */
package com.bj.smartbuilding.ui.mall;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.login.WebServiceActivity;

import app.device.SharedPrefsHelper;
import app.util.EmptyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OnlineServiceClickListener implements View.OnClickListener {
    /**
     * Activity used as the context for the preference lookup and for starting the web page. It is
     * set once in the constructor.
     */
    public final CommodityDetailActivity activity;

    public OnlineServiceClickListener(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    public static final void openOnlineService(OnlineServiceClickListener listener, View view, JoinPoint joinPoint) {
        // The URL is read at tap time, so a value saved after the page opened is still used.
        String webUrl = SharedPrefsHelper.getInstance(listener.activity).getStringOrEmpty("onLineLinkUrl");
        // A missing or whitespace-only preference makes the tap a no-op, with no toast.
        if (!EmptyUtils.isBlank(webUrl)) {
            WebServiceActivity.openUrl(listener.activity, webUrl, "111");
        }
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener as both "this" and target and the tapped view as
        // its only argument. The pointcut must already exist.
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    public static JoinPoint.StaticPart pointcut;

    // Runs the click only when HookClickFilter lets it through.
    public static final void filterFastClick(OnlineServiceClickListener listener,
                                      View v,
                                      JoinPoint thisJoinPoint,
                                      HookClickFilter onClickListenerFilter,
                                      ProceedingJoinPoint joinPoint) {
        boolean isFastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            openOnlineService(listener, v, joinPoint);
        } else {
            // The rejected branch logs the same line again, so a blocked tap leaves two identical
            // entries.
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + isFastClick);
        }
    }

    public static void initPointcut() {
        Factory factory = new Factory("CommodityDetailActivity.java", OnlineServiceClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.bj.smartbuilding.ui.mall.CommodityDetailActivity$2",
                "android.view.View",
                "v",
                "",
                "void"), 153);
    }

    static {
        // Runs at class load, so pointcut is set before any onClick call builds a join point from
        // it.
        initPointcut();
    }
}

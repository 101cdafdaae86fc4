/*
 * Handles the navigation bar's back tap for ModifyPhoneActivity by routing it through
 * HookClickFilter before going back. onClick builds a join point from the static part created once
 * in the static initializer. onClickAspect then asks HookClickFilter.isFastClick and calls goBack,
 * which runs the activity's onBackPressedSupport, only when that returns true; otherwise it only
 * logs.
 */
package com.bj.smartbuilding.ui.account.login;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ModifyPhoneClickListener implements View.OnClickListener {
    public final ModifyPhoneActivity activity;

    public ModifyPhoneClickListener(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Set once by createJoinPoints when the class loads; the join point for each click is built
     * from it.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    public static void createJoinPoints() {
        Factory joinPointFactory = new Factory("ModifyPhoneActivity.java", ModifyPhoneClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.account.login.ModifyPhoneActivity$3",
                        "android.view.View", "v",
                        "", "void"), 93);
    }

    static {
        createJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickJoinPoint, this, this, v);
        // The same join point object is passed both as a JoinPoint and cast to
        // ProceedingJoinPoint.
        onClickAspect(this, v, join, HookClickFilter.aspectOf(),
                (ProceedingJoinPoint) join);
    }

    public static final void onClickAspect(ModifyPhoneClickListener listener, View v, JoinPoint join,
                                            HookClickFilter aspectOf, ProceedingJoinPoint jip) {
        // Each tap logs the check result once, and logs it a second time when no back navigation
        // follows.
        boolean isFast = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + isFast);
        if (isFast)
            goBack(listener, v, jip);
        else
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + isFast);
    }

    public static final void goBack(ModifyPhoneClickListener listener, View v, JoinPoint join) {
        listener.activity.onBackPressedSupport();
    }
}

/*
 * Handles the navigation bar's back tap for ModifyPwdActivity through HookClickFilter. The static
 * initializer builds clickJoinPoint once, and each onClick makes a join point from it and hands it
 * to onClickAspect. onClickAspect asks HookClickFilter.isFastClick and, only when that returns
 * true, calls goBack to run the activity's onBackPressedSupport. When it returns false, the tap is
 * only logged.
 */
package com.bj.smartbuilding.ui.account.login;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ModifyPwdClickListener implements View.OnClickListener {
    public final ModifyPwdActivity activity;

    public ModifyPwdClickListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Null until the static initializer runs createJoinPoints; every click builds its join point
     * from this shared static part.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    public static void createJoinPoints() {
        Factory joinPointFactory = new Factory("ModifyPwdActivity.java", ModifyPwdClickListener.class);
        clickJoinPoint = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.account.login.ModifyPwdActivity$1",
                        "android.view.View", "v",
                        "", "void"), 60);
    }

    static {
        createJoinPoints();
    }

    @Override
    public void onClick(View v) {
        JoinPoint join = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAspect(this, v, join, HookClickFilter.aspectOf(),
                (ProceedingJoinPoint) join);
    }

    public static final void onClickAspect(ModifyPwdClickListener listener, View v, JoinPoint join,
                                            HookClickFilter aspectOf, ProceedingJoinPoint jip) {
        // The result is logged before the branch and again on the false path, so a tap that does
        // not go back leaves two identical log lines.
        boolean isFast = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + isFast);
        if (isFast)
            goBack(listener, v, jip);
        else
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + isFast);
    }

    /**
     * Goes back through the activity held by the listener, using onBackPressedSupport rather than
     * onBackPressed.
     */
    public static final void goBack(ModifyPwdClickListener listener, View v, JoinPoint join) {
        listener.activity.onBackPressedSupport();
    }
}

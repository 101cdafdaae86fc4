/*
 * Handles taps on the register screen's back arrow. onClick wraps each tap in a JoinPoint built
 * from clickJoinPoint, the static part prepared once when the class loads, and passes it to
 * filterFastClick. That method asks HookClickFilter.isFastClick() and, when it returns true, calls
 * goBack, which finishes the owning RegisterActivity through the stored activity reference.
 */
package com.bj.smartbuilding.ui.account.register;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NavigationBackListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public NavigationBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static block has assigned clickJoinPoint before any instance can exist, so every
        // join point made here has a static part.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        filterFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void goBack(NavigationBackListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finishCurrentActivity();
    }

    // Only lets the click through when HookClickFilter reports it as allowed
    public static final void filterFastClick(NavigationBackListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            NavigationBackListener.goBack(listener, v, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    static {
        initJoinPoints();
    }


    public static void initJoinPoints() {
        Factory factory = new Factory("RegisterActivity.java", NavigationBackListener.class);
        // The static part names onClick of RegisterActivity$5, taking one View named v and
        // returning void; every join point built in onClick shares it.
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick", "com.bj.smartbuilding.ui.account.register.RegisterActivity$5","android.view.View","v", "", "void"),167);

    }

    /**
     * Declared without an initializer, so the value stored by initJoinPoints in the static block
     * is not reset afterwards during class initialization.
     */
    public static JoinPoint.StaticPart clickJoinPoint;


}

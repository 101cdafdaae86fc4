/*
 * Routes taps on the call-phone dialog's buttons back into MineTabFragment, after a fast-click
 * check. onClick builds a join point from the static part that the static initializer prepares,
 * then calls checkFastClick. checkFastClick asks HookClickFilter.isFastClick and forwards to
 * handleViewClick only when that returns true. handleViewClick picks an action by view id and
 * calls the fragment's static dispatch methods, because the fragment's own handlers are private.
 */
package com.bj.smartbuilding.ui.fragment.mine;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.yanzhenjie.permission.AndPermission;

import app.helper.PermissionGroups;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HookClickListener implements View.OnClickListener {
    public final MineTabFragment fragment;

    public HookClickListener(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The same listener is passed as both "this" and target, and the clicked view is the only
        // argument. clickJoinPoint is already set because the static block runs when the class
        // loads.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        //filter执行之后才执行到这个方法body
        checkFastClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Cancel only closes the call dialog. The call button either asks for the call permission or
     * shows an explanation first, and in both cases then closes the dialog. Any other id does
     * nothing.
     */
    public static final void handleViewClick(HookClickListener listener, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                MineTabFragment.dispatchDismissCallDialog(listener.fragment);
                break;
            case R.id.tv_call_phone:
                // When the permission is already held, the call still goes through the permission
                // request, and the fragment's permissionListener.onSucceed places the call.
                if (AndPermission.hasPermission(listener.fragment.getContext(), PermissionGroups.CALL_PHONE)) {
                    MineTabFragment.dispatchRequestCallPermission(listener.fragment);
                } else {
                    MineTabFragment.dispatchExplainCallPermission(listener.fragment);
                }
                MineTabFragment.dispatchDismissCallDialog(listener.fragment);
                break;
            default:
                break;
        }
    }

    /**
     * Static description of the onClick(View) execution. It is built once in initJoinPoints and
     * shared by every onClick call.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("MineTabFragment.java", HookClickListener.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.bj.smartbuilding.ui.fragment.mine.MineTabFragment$3",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                285
        );

    }

    public static final void checkFastClick(HookClickListener listener, View view, JoinPoint joinPoint,
                                            HookClickFilter filter, ProceedingJoinPoint pjp) {
        // A true result forwards the click to handleViewClick. A false result only logs it, so the
        // dialog button does nothing.
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {
            // The proceeding join point fills the joinPoint parameter, which handleViewClick does
            // not read.
            handleViewClick(listener, view, pjp);
        } else {
            //拦截执行
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

}

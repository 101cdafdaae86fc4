/*
 * Switches between cameras when the switch button is tapped. Like the other listeners in this
 * package, onClick packs the click into a join point using a static descriptor built once at class
 * load. onClickAround then asks HookClickFilter.isFastClick() and calls onClickBody only when it
 * returns true. The body hands the whole job to the activity's MediaRecorderHelper.
 */
package com.bj.smartbuilding.ui.fix;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SwitchClickListener implements View.OnClickListener {

    /**
     * Held so the static body can reach the activity's recorder through
     * VideoRecorderActivity.getRecorder.
     */
    public final VideoRecorderActivity activity;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        onClickAround(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory jPointFactory =
                new Factory("VideoRecorderActivity.java", SwitchClickListener.class);
        staticPart = jPointFactory.makeSJP("method-execution",
                jPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.fix.VideoRecorderActivity$2",
                        "android.view.View",
                        "v", "", "void"),
                87);
    }

    /**
     * When the filter returns false, the switch request is dropped after logging, so a rejected
     * tap never reaches the recorder.
     */
    public static final void onClickAround(SwitchClickListener listener, View view, JoinPoint jPoint, HookClickFilter aspectOf, ProceedingJoinPoint pJoinPoint) {
        boolean isFastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + isFastClick);
        if (isFastClick) {
            onClickBody(listener, view, pJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + isFastClick);
        }
    }

    public static final void onClickBody(SwitchClickListener listener, View view, JoinPoint jPoint) {
        // The recorder is created in onCreate before this listener is attached, so a tap always
        // finds it set.
        VideoRecorderActivity.getRecorder(listener.activity).switchCamera();
    }

    public SwitchClickListener(VideoRecorderActivity activity) {
        this.activity = activity;
    }
}

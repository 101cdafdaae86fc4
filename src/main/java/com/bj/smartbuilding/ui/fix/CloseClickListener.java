/*
 * Closes the recorder screen when its close button is tapped, but only if a click filter lets the
 * tap through. onClick builds a join point from the shared static descriptor, the listener and the
 * clicked view, and hands it to onClickAround. onClickAround asks HookClickFilter.isFastClick()
 * and runs onClickBody only when that returns true. The static descriptor is built once when the
 * class loads, so every click reuses it.
 */
package com.bj.smartbuilding.ui.fix;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {

    /**
     * The screen this listener finishes; it is set once in the constructor and never replaced.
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
                new Factory("VideoRecorderActivity.java", CloseClickListener.class);
        staticPart = jPointFactory.makeSJP("method-execution",
                jPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.fix.VideoRecorderActivity$1",
                        "android.view.View",
                        "v", "", "void"),
                77);
    }

    /**
     * Both branches log the same filter result. The body runs only when isFastClick() is true, so
     * a rejected tap leaves the screen open.
     */
    public static final void onClickAround(CloseClickListener listener, View view, JoinPoint jPoint, HookClickFilter aspectOf, ProceedingJoinPoint pJoinPoint) {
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

    public static final void onClickBody(CloseClickListener listener, View view, JoinPoint jPoint) {
        // Ends the activity without calling setResult, so the caller gets none of the video extras
        // that the confirm path sends back.
        listener.activity.finish();
    }

    public CloseClickListener(VideoRecorderActivity activity) {
        this.activity = activity;
    }

}

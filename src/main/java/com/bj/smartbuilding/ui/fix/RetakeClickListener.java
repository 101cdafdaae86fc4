/*
 * Handles the cancel tap on the send view so the user can record again. It is guarded by the same
 * HookClickFilter check as the other listeners. Its body hides the send view, shows the record
 * controls and hint text again, and tells the recorder to discard its output. onClick wraps the
 * click in a join point built from a static descriptor that is set up once at class load.
 */
package com.bj.smartbuilding.ui.fix;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RetakeClickListener implements View.OnClickListener {

    /**
     * Held so the static body can reach the activity's views and recorder through the package
     * accessors.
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
                new Factory("VideoRecorderActivity.java", RetakeClickListener.class);
        staticPart = jPointFactory.makeSJP("method-execution",
                jPointFactory.makeMethodSig("1", "onClick",
                        "com.bj.smartbuilding.ui.fix.VideoRecorderActivity$6",
                        "android.view.View",
                        "v", "", "void"),
                254);
    }

    /**
     * The body runs only when isFastClick() returns true; otherwise the tap is logged and ignored.
     */
    public static final void onClickAround(RetakeClickListener listener, View view, JoinPoint jPoint, HookClickFilter aspectOf, ProceedingJoinPoint pJoinPoint) {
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

    /**
     * These steps undo resetState(true) in the activity, which hid the record layout and showed
     * the send view after a clip was saved.
     */
    public static final void onClickBody(RetakeClickListener listener, View view, JoinPoint jPoint) {
        VideoRecorderActivity.getSendView(listener.activity).hide();
        VideoRecorderActivity.getRecordLayout(listener.activity).setVisibility(View.VISIBLE);
        VideoRecorderActivity.getRecorder(listener.activity).discardOutput();
        // The hint text is shown again here because it is hidden only by the confirm listener.
        VideoRecorderActivity.getInfoText(listener.activity).setVisibility(View.VISIBLE);
    }

    public RetakeClickListener(VideoRecorderActivity activity) {
        this.activity = activity;
    }
}

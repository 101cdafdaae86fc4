/*
 * Handles taps on the reply dialog's check icon. onClick wraps the tap in a join point built from
 * the static part that is prepared once when the class loads. It then calls aroundClick, which
 * asks HookClickFilter.isFastClick and calls toggleCheck only when that returns true. toggleCheck
 * flips the owning ReplyDialog's checked flag, swaps the icon to match, and passes the new state
 * to the dialog's CheckListener if one is set.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 复选框点击监听
 */
public class CheckClickListener implements View.OnClickListener {

    public final ReplyDialog replyDialog;
    /**
     * Shared by every instance and filled by the static initializer before any onClick can run,
     * since Factory.makeJP needs it.
     */
    public static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    public CheckClickListener(ReplyDialog dialog) {
        this.replyDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CheckClickListener.joinPoint, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The toggle runs only when isFastClick returns true; a false result just logs, so the checked
     * state and the icon stay as they were.
     */
    public static final void aroundClick(CheckClickListener checkClickListener, View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint point) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick="+fastClick);
        if (fastClick) {
            toggleCheck(checkClickListener,v,point);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick="+fastClick);
        }
    }

    public static void initJoinPoints() {
        Factory factory =
                new Factory("NeighbourReplyDialog.java", CheckClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.bj.smartbuilding.ui.dialog.NeighbourReplyDialog$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                56);
    }

    /**
     * Example: with checked false, a tap sets it to true, shows icon_neighbour_checked and calls
     * onChecked(true); the next tap reverses all three.
     */
    public static final void toggleCheck(CheckClickListener checkClickListener, View v, JoinPoint joinPoint) {
        if (checkClickListener.replyDialog.checked) {
            checkClickListener.replyDialog.checked = false;
            checkClickListener.replyDialog.checkIcon.setImageResource(R.mipmap.icon_neighbour_uncheck);
        } else {
            checkClickListener.replyDialog.checked = true;
            checkClickListener.replyDialog.checkIcon.setImageResource(R.mipmap.icon_neighbour_checked);
        }

        if (ReplyDialog.getListener(checkClickListener.replyDialog) != null){
            ReplyDialog.getListener(checkClickListener.replyDialog).onChecked(checkClickListener.replyDialog.checked);
        }
    }
}

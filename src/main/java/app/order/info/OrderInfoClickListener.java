/*
 * Handles clicks on an order row's pay view. Each click builds an AspectJ join point, passes
 * through the HookClickFilter check, and then reaches handleStatus, which switches on the row's
 * status. The static join-point part is built once, when the class loads, and is shared by every
 * instance. Each click makes a new join point from that shared part, with this listener as both
 * this and target and the clicked view as the argument.
 */
package app.order.info;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.bean.OrderInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderInfoClickListener implements View.OnClickListener {
    public final OrderInfoAdapter adapter;
    public final OrderInfo.OrderInfobean.OrderInfoDetails details;
    static {
        initJoinPoint();
    }

    public OrderInfoClickListener(OrderInfoAdapter adapter, OrderInfo.OrderInfobean.OrderInfoDetails details) {
        this.adapter = adapter;
        this.details = details;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("OrderInfoAdapter.java", OrderInfoClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.order.OrderInfoAdapter$1", "android.view.View", "v", "", "void"), 80);
    }
    /**
     * This field has no initializer, so it keeps the value set by the earlier static block. Static
     * initializers run in textual order, so adding "= null" here would overwrite that value.
     */
    public static JoinPoint.StaticPart clickPointcut;


    @Override
    public void onClick(View v) {
        // The cast relies on Factory.makeJP returning an object that also implements
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public final static void aroundClick(OrderInfoClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        // The click reaches handleStatus only when isFastClick() returns true; a false result only
        // logs.
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);

        if (fastClick) {
            handleStatus(listener,v,proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }

    }

    public final static void handleStatus(OrderInfoClickListener listener, View v, JoinPoint joinPoint) {
        // 各状态点击暂无处理
        switch (listener.details.getStatus()){
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                break;
            default:
                break;
        }
    }
}

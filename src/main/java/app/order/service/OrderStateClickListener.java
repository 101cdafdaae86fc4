/*
 * Sends a click on a service order's state view to the adapter's ItemClickCallback, provided the
 * HookClickFilter check passes. The adapter, the bound order and the row's holder are kept as
 * fields. A static join-point part, built once when the class loads, is shared across instances,
 * and each click wraps itself in a new join point made from it.
 */
package app.order.service;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.ServiceOrderBean;

import app.adapter2.CommonViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderStateClickListener implements View.OnClickListener {
    public final ServiceOrderAdapter adapter;
    public final ServiceOrderBean.ServiceOrder order;
    /**
     * The holder gives the row's adapter position at click time, so the position reflects any
     * removals made after the row was bound.
     */
    public final CommonViewHolder holder;
    static {
        initJoinPoint();
    }

    public OrderStateClickListener(ServiceOrderAdapter adapter, ServiceOrderBean.ServiceOrder serviceOrder, CommonViewHolder holder) {
        this.adapter = adapter;
        order = serviceOrder;
        this.holder = holder;
    }

    /**
     * Called from the static block so that clickPointcut is ready before the first click.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("MyServiceOrderAdapter.java", OrderStateClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.service_order.MyServiceOrderAdapter$2", "android.view.View", "v", "", "void"), 112);
    }
    public static JoinPoint.StaticPart clickPointcut;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public final static void aroundClick(OrderStateClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);

        // The click is forwarded only when isFastClick() returns true; a false result just logs.
        if (fastClick) {
            notifyCallback(listener,v,proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }

    }

    public final static void notifyCallback(OrderStateClickListener listener, View v, JoinPoint joinPoint) {
        // This does nothing if no callback is set. The callback receives the clicked view, so it
        // can tell this call from delete or row clicks, which reach the same onItemClick.
        if (ServiceOrderAdapter.getClickListener(listener.adapter) != null) {
            ServiceOrderAdapter.getClickListener(listener.adapter).onItemClick(v,listener.order,listener.holder.getAdapterPosition());
        }
    }
}

/*
 * Forwards a click on a service order's delete view to the adapter's ItemClickCallback, after the
 * HookClickFilter check. The listener holds the adapter, the order and the view holder that were
 * current when the row was bound. A static join-point part, built when the class loads, is shared
 * by every instance, and each click makes its own join point from it.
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

public class DeleteClickListener implements View.OnClickListener {
    public final ServiceOrderAdapter adapter;
    public final ServiceOrderBean.ServiceOrder order;
    /**
     * The holder is kept so that the row position can be read when the click happens, not when the
     * row is bound.
     */
    public final CommonViewHolder holder;
    static {
        initJoinPoint();
    }

    public DeleteClickListener(ServiceOrderAdapter adapter, ServiceOrderBean.ServiceOrder serviceOrder, CommonViewHolder holder) {
        this.adapter = adapter;
        order = serviceOrder;
        this.holder = holder;
    }

    /**
     * Builds clickPointcut once per class load; the static block above must run before any click.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("MyServiceOrderAdapter.java", DeleteClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.service_order.MyServiceOrderAdapter$1", "android.view.View", "v", "", "void"), 104);
    }
    public static JoinPoint.StaticPart clickPointcut;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public final static void aroundClick(DeleteClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);

        // The callback is reached only when isFastClick() returns true; a false result only logs.
        if (fastClick) {
            notifyCallback(listener,v,proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }

    }

    public final static void notifyCallback(DeleteClickListener listener, View v, JoinPoint joinPoint) {
        // If no callback has been set on the adapter, the click does nothing. Otherwise the
        // callback gets the view, the bound order and the holder's current adapter position.
        if (ServiceOrderAdapter.getClickListener(listener.adapter) != null) {
            ServiceOrderAdapter.getClickListener(listener.adapter).onItemClick(v,listener.order,listener.holder.getAdapterPosition());
        }
    }


}

/*
 * Passes a click on a whole service order row to the adapter's ItemClickCallback once
 * HookClickFilter lets it through. Each instance belongs to one bind and keeps the adapter, the
 * order and the view holder. The static join-point part shared by every instance is built when the
 * class loads, and onClick makes a fresh join point from it for each click.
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

public class OrderClickListener implements View.OnClickListener {
    public final ServiceOrderAdapter adapter;
    public final ServiceOrderBean.ServiceOrder order;
    /**
     * Kept so that the position sent to the callback is read from the holder when the click
     * happens.
     */
    public final CommonViewHolder holder;
    static {
        initJoinPoint();
    }

    public OrderClickListener(ServiceOrderAdapter adapter, ServiceOrderBean.ServiceOrder order, CommonViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    /**
     * Creates the shared static part; because the field below has no initializer, the value set
     * here survives class initialization.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("MyServiceOrderAdapter.java", OrderClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.service_order.MyServiceOrderAdapter$4", "android.view.View", "v", "", "void"), 128);
    }
    public static JoinPoint.StaticPart clickPointcut;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public final static void aroundClick(OrderClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);

        // Only a true result from isFastClick() continues to the callback; otherwise the click is
        // logged and dropped.
        if (fastClick) {
            notifyCallback(listener,v,proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }

    }

    public final static void notifyCallback(OrderClickListener listener, View v, JoinPoint joinPoint) {
        // A null callback makes the click a no-op. The callback cannot tell which view was clicked
        // except through the v argument, because the delete and state listeners call the same
        // method.
        if (ServiceOrderAdapter.getClickListener(listener.adapter) != null) {
            ServiceOrderAdapter.getClickListener(listener.adapter).onItemClick(v,listener.order,listener.holder.getAdapterPosition());
        }
    }

}

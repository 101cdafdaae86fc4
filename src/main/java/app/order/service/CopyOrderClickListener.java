/*
 * Copies a service order's number to the system clipboard when the row's copy view is clicked, and
 * shows a toast. As in the other listeners, onClick wraps the click in a join point built from a
 * static part shared by all instances. The action runs only if HookClickFilter allows it. The
 * Context comes from the adapter's fragment through ServiceOrderAdapter.getFragment, so that
 * fragment must be attached when the click arrives.
 */
package app.order.service;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.bean.ServiceOrderBean;

import app.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CopyOrderClickListener implements View.OnClickListener {
    public final ServiceOrderAdapter adapter;
    public final ServiceOrderBean.ServiceOrder order;
    static {
        initJoinPoint();
    }

    public CopyOrderClickListener(ServiceOrderAdapter adapter, ServiceOrderBean.ServiceOrder serviceOrder) {
        this.adapter = adapter;
        order = serviceOrder;
    }

    /**
     * Builds the shared static join-point part once; the method signature strings and the number
     * given to makeSJP are stored in it.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("MyServiceOrderAdapter.java", CopyOrderClickListener.class);
        clickPointcut = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.fragment.mine.fragment.service_order.MyServiceOrderAdapter$3", "android.view.View", "v", "", "void"), 121);
    }
    public static JoinPoint.StaticPart clickPointcut;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        aroundClick(this, v, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public final static void aroundClick(CopyOrderClickListener listener, View v, JoinPoint joinPoint, HookClickFilter aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);

        // The copy happens only when isFastClick() returns true; otherwise the click is only
        // logged.
        if (fastClick) {
            copyOrderNumber(listener,v,proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }

    }

    public final static void copyOrderNumber(CopyOrderClickListener listener, View v, JoinPoint joinPoint) {
        // The toast is shown first and the clipboard is written second. Both calls get the Context
        // from the same fragment, and the order number is read from the order captured when the
        // row was bound.
        ToastUtil.showToast(ServiceOrderAdapter.getFragment(listener.adapter).getContext(), "复制成功");
        listener.adapter.copyToClipboard(ServiceOrderAdapter.getFragment(listener.adapter).getContext(), listener.order.getOrdernum());
    }
}

/*
 * Handles a click on one article row and forwards it to the adapter's callback only when the click
 * filter allows it. onClick builds an AspectJ join point and passes it to onClickAdvice. That asks
 * HookClickFilter.isFastClick and runs onClickBody only on true. The body reads the article at the
 * stored position from the adapter's current list and passes the adapter's parent, the clicked
 * view, the article and the position to the callback. The static join-point descriptor is built
 * once, when the class loads.
 */
package com.bj.smartbuilding.ui.adapter;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
    item 点击监听器，用于给item设置点击事件
 */

public class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at bind time, while the article is read at click time, so the adapter's list must
     * still hold this index.
     */
    public final int position;
    public final HostpotAdapter adapter;

    public ItemClickListener(HostpotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Set by the static initializer before any click can arrive; onClick passes it to every join
     * point it builds.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickBody(ItemClickListener itemClickListener, View view, JoinPoint joinPoint) {
        // With no callback set the click is simply dropped.
        if (itemClickListener.adapter.getListener() != null) {
            itemClickListener.adapter.getListener().onItemClick(itemClickListener.adapter.parent, view, itemClickListener.adapter.articles.get(itemClickListener.position), itemClickListener.position);
        }
    }

    // 点击过滤：仅当 isFastClick() 返回 true 时才执行点击回调
    public static final void onClickAdvice(ItemClickListener itemClickListener, View view, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint proceedingJoinPoint) {
        boolean isFastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.getTAG(), "HookClickFilter fastClick=" + isFastClick);
        // A false answer from the filter drops the click and only logs it.
        if (isFastClick) {
            onClickBody(itemClickListener, view, proceedingJoinPoint);
        } else {
            Log.e(HookClickFilter.getTAG(), "HookClickFilter fastClick=" + isFastClick);
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("HostpotAdapter.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.adapter.HostpotAdapter$1", "android.view.View", "v", "", "void"), 75);
    }

    static {
        // Runs once at class load, so onClickStaticPart is ready before the first onClick.
        initStaticPart();
    }
}

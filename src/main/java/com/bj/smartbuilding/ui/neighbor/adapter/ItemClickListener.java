package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.neighbor.NeighborDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 爱心捐献adapter item点击事件监听
 */

public class ItemClickListener implements View.OnClickListener {
    /**
     * Each listener holds the adapter and a fixed row index. The item is looked up only at click
     * time.
     */
    public final TwoAdapter adapter;
    public final int position;

    static {
        // The static part must exist before any onClick builds a join point from it.
        initJoinPoints();
    }

    public ItemClickListener(TwoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 点击事件，跳转邻里详情
     */
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        // The click is routed through aroundClick, so HookClickFilter decides whether the detail
        // screen opens.
        aroundClick(this, v, point, HookClickFilter.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * 点击时间拦截
     */
    public static final void aroundClick(ItemClickListener linstener, View v, JoinPoint joinPoint, HookClickFilter hookClickFilter, ProceedingJoinPoint pjp) {
        boolean fastClick = HookClickFilter.isFastClick();
        Log.e(HookClickFilter.TAG,
                "HookClickFilter fastClick=" + fastClick);
        // The detail screen opens only when isFastClick returns true. Otherwise the click is only
        // logged.
        if (fastClick) {
            openDetail(linstener, v, pjp);
        } else {
            Log.e(HookClickFilter.TAG,
                    "HookClickFilter fastClick=" + fastClick);
        }
    }

    /**
     * 跳转到邻里详情
     */
    public static final void openDetail(ItemClickListener linstener, View v, JoinPoint pjp) {
        TwoAdapter adapter = linstener.adapter;
        // The extra "title" is always 2 for this list, and helpinfoId comes from the item at the
        // stored position.
        adapter.context.startActivity(new Intent(adapter.context, NeighborDetailActivity.class)
                .putExtra("title", 2)
                .putExtra("helpinfoId", adapter.items.get(linstener.position).getHelpinfoid()));
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void initJoinPoints() {
        Factory factory = new Factory("TwoAdapter.java", ItemClickListener.class);
        // The static part describes onClick of TwoAdapter$1, not this class.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.neighbor.adapter.TwoAdapter$1", "android.view.View", "view", "", "void"), 65);
    }
}

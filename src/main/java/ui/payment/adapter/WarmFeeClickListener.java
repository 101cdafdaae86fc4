/*
 * Passes a tap on a heating-fee row's pay view to the WarmFeePayMoneyAdapter's ItemClicker, gated
 * by a click filter. onClick builds an AspectJ join point from the static part made in the class
 * initializer and passes it to aroundClick. aroundClick consults HookClickFilter.isFastClick()
 * before calling doClick, which reports the bound position.
 */
package ui.payment.adapter;

import android.util.Log;
import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WarmFeeClickListener implements View.OnClickListener{
    private final WarmFeePayMoneyAdapter adapter;
    private final int position;

    public WarmFeeClickListener(WarmFeePayMoneyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //为 onClick 的执行创建连接点，交给 HookClickFilter 的环绕通知处理
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
        aroundClick(this, view, joinPoint, HookClickFilter.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    //aroundClick方法对应@Around标注的通知方法，该通知在ajc$tjp_1连接点前后执行。
    public static final void aroundClick(WarmFeeClickListener listener, View view, JoinPoint thisJoinPoint, HookClickFilter hookMyClickFilter, ProceedingJoinPoint joinPoint) {
        // Only a true result from isFastClick() lets doClick run. A false result is logged and the
        // click goes no further.
        boolean fastClick = HookClickFilter.isFastClick();

        Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        if (fastClick) {//执行原方法
            doClick(listener, view, joinPoint);
        } else {
            Log.e(HookClickFilter.TAG, "HookClickFilter fastClick=" + fastClick);
        }
    }

    //原 onClick 方法体：把点击的位置交给 ItemClicker
    public static final void doClick(WarmFeeClickListener listener, View v, JoinPoint joinPoint) {
        // The position is the one fixed when the row was bound. A null clicker on the adapter
        // throws NullPointerException here.
        WarmFeePayMoneyAdapter.getClicker(listener.adapter).myClick(v, listener.position);
    }

    //onClick 方法执行的静态连接点
    public static final JoinPoint.StaticPart ajc$tjp_1;

    //初始化creator工厂类为aspect建立连接点提供服务
    static {
        //创建工厂类
        Factory factory = new Factory("WarmFeePayMoneyAdapter.java", WarmFeeClickListener.class);
        // Set by the class initializer, so it is in place before onClick can build a join point
        // from it.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.bj.smartbuilding.ui.payment.adapter.WarmFeePayMoneyAdapter$1", "android.view.View", "view", "", "void"), 71);
    }
}

/*
 * Click listener that CommonAdapter.setItemClickListeners attaches to each clickable row, keeping
 * the position from that bind. onClick routes the click through the HookClickFilter aspect's
 * around advice inside a PositionClickClosure. When the advice proceeds, handleClick logs and, if
 * isFastClick returns true, calls itemListener.onItemClick with the adapter's parent, the item at
 * the stored position and that position.
 */
package app.adapter2;

import android.view.View;

import com.bj.smartbuilding.aspect.HookClickFilter;
import com.orhanobut.logger.Logger;

import com.bj.smartbuilding.ui.util.ClickUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PositionClickListener implements View.OnClickListener {
    public final CommonAdapter adapter;
    /**
     * Fixed at bind time, unlike ItemClickListener, which asks the holder for its position when
     * clicked.
     */
    public final int position;

    public PositionClickListener(CommonAdapter adapter1, int position) {
        this.adapter = adapter1;
        this.position = position;
    }

    /**
     * Static description of the advised onClick, built once at class load and shared by all
     * instances' join points.
     */
    public static  JoinPoint.StaticPart joinPointFactory = null;
    static {
        initAspect();
    }

    //功能是初始化joinPointStaticPart=joinPointFactory
    public static void initAspect(){
        //provide the join point static state to the JoinPoint context
        Factory aspectObj = new Factory("CommonAdapter.java", PositionClickListener.class);
        joinPointFactory = aspectObj.makeSJP(JoinPoint.METHOD_EXECUTION,
                //método de assinatura
                aspectObj.makeMethodSig("1", "onClick",
                        "com.common.app.adapter.CommonAdapter$3", "android.view.View",
                        "v", "", "void"),
                // source line
                133);
    }


    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target of the join point, with the clicked view as its
            // only argument.
            JoinPoint jp = Factory.makeJP(joinPointFactory, this, this, v);
            HookClickFilter aspect1 = HookClickFilter.aspectOf();
            Object[] state = new Object[]{this, v, jp};
            PositionClickClosure clickClosure = new PositionClickClosure(state);
            ProceedingJoinPoint linkThroughClosure = clickClosure.linkClosureAndJoinPoint(69648);
            aspect1.aroundViewOnClick(linkThroughClosure );
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged, since onClick cannot
            // declare them.
            throw rethrow(throwable);
        }
    }


    public static final void handleClick(PositionClickListener itemClickListener, View view1, JoinPoint joinPoint) {
        if (itemClickListener.adapter.getItemListener() != null) {
            if (ClickUtil.isFastClick()) {
                Logger.e("响应了点击");
                // adapter.parent is the first ViewGroup from onCreateViewHolder; items.get with
                // the stored position throws if the list has shrunk below it since binding.
                itemClickListener.adapter.getItemListener().onItemClick(itemClickListener.adapter.parent, view1, itemClickListener.adapter.items.get(itemClickListener.position), itemClickListener.position);
            }
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

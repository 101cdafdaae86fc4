/*
 * Click listener used by the deprecated CommonAdapter.setClickListeners. Instead of calling the
 * row callback directly, onClick builds a join point, packs itself, the view and that join point
 * into a ClickClosure, and hands it to the HookClickFilter aspect's around advice. When the advice
 * proceeds, ClickClosure.run calls handleClick, which asks the adapter for the holder's current
 * position and calls itemListener.onItemClick with the parent given at construction.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.bj.smartbuilding.aspect.HookClickFilter;

import com.bj.smartbuilding.ui.util.ClickUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ItemClickListener implements View.OnClickListener {
    public final CommonAdapter adapter;
    public final CommonViewHolder holder;
    public final ViewGroup parent;

    public ItemClickListener(CommonAdapter adapter1, CommonViewHolder viewHolder, ViewGroup parent) {
        this.adapter = adapter1;
        this.holder = viewHolder;
        this.parent = parent;
    }

    /**
     * Static description of the advised onClick, built once when the class loads and shared by the
     * join points of all instances.
     */
    public static  JoinPoint.StaticPart joinPointFactory = null;
    static {
        initAspect();
    }

    //功能是初始化joinPointStaticPart=joinPointFactory
    public static void initAspect(){
        //provide the join point static state to the JoinPoint context
        Factory aspectObj = new Factory("CommonAdapter.java", ItemClickListener.class);
        joinPointFactory = aspectObj.makeSJP(JoinPoint.METHOD_EXECUTION,
                //método de assinatura
                aspectObj.makeMethodSig("1", "onClick",
                        "com.common.app.adapter.CommonAdapter$1", "android.view.View",
                        "v", "", "void"),
                // source line
                96);
    }


    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target of the join point, and the clicked view is its
            // only argument.
            JoinPoint jp = Factory.makeJP(joinPointFactory, this, this, v);
            HookClickFilter aspect1 = HookClickFilter.aspectOf();
            Object[] state = new Object[]{this, v, jp};
            ClickClosure clickClosure = new ClickClosure(state);
            ProceedingJoinPoint linkThroughClosure = clickClosure.linkClosureAndJoinPoint(69648);
            aspect1.aroundViewOnClick(linkThroughClosure );
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave unchanged, since onClick cannot declare
            // them.
            throw rethrow(throwable);
        }
    }


    /**
     * Looks up the holder's live position at click time. ClickUtil drops clicks that come too
     * soon after the previous one.
     */
    public static final void handleClick(ItemClickListener itemClickListener, View view1, JoinPoint joinPoint) {
        if (itemClickListener.adapter.getItemListener() != null) {
            int vp = itemClickListener.adapter.getViewPosition(itemClickListener.holder);
            if (ClickUtil.isFastClick()) {
                itemClickListener.adapter.getItemListener().onItemClick(itemClickListener.parent, view1, itemClickListener.adapter.items.get(vp), vp);
            }
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets any Throwable escape without a throws clause; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}

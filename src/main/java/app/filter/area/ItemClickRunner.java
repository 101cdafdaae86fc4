/*
 * The closure the click aspect runs to go on with a grandchild item click: it unpacks the handler,
 * the view and the join point and calls onItemClicked.
 */
package app.filter.area;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickRunner extends AroundClosure {
    public ItemClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slots must stay in the order the creator packs them: handler, view, join point.
        Object[] _state = (Object[])this.state;
        GrandchildClickHandler onClickListener = (GrandchildClickHandler)_state[0];
        View view = (View)_state[1];
        JoinPoint joinPoint = (JoinPoint)_state[2];
        onClickListener.onItemClicked(onClickListener,view,joinPoint);
        return null;
    }
}

/*
 * The closure OutsideClickListener passes to the click aspect; running it unpacks the listener,
 * the view and the join point and calls onOutsideClicked.
 */
package app.filter.area;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OutsideClickRunner extends AroundClosure {

    public OutsideClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slots must stay in the order onClick packs them.
        Object[] _state = (Object[])this.state;
        OutsideClickListener onClickListener = (OutsideClickListener)_state[0];
        View view = (View)_state[1];
        JoinPoint joinPoint = (JoinPoint)_state[2];
        onClickListener.onOutsideClicked(onClickListener,view,joinPoint);
        return null;
    }
}

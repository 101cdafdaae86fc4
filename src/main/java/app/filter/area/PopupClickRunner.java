/*
 * The closure AreaSelectPopup.onClick passes to the click aspect; running it calls onButtonClicked
 * with the popup, the view and the join point.
 */
package app.filter.area;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupClickRunner extends AroundClosure {
    public PopupClickRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order matches the array built in onClick; a mismatch fails these casts.
        Object[] _state = (Object[])this.state;
        AreaSelectPopup onClickListener = (AreaSelectPopup)_state[0];
        View view = (View)_state[1];
        JoinPoint joinPoint = (JoinPoint)_state[2];
        onClickListener.onButtonClicked(onClickListener,view,joinPoint);
        return null;
    }
}

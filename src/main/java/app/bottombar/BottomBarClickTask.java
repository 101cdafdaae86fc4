package app.bottombar;

import android.view.View;

import com.common.app.weight.BottomBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state must hold the BottomBar.ClickListener, the clicked View and a JoinPoint, in that order; args is
 * ignored.
 */
public class BottomBarClickTask extends AroundClosure {

    public BottomBarClickTask(Object[] state) {
        super(state);
    }

    // Runs the woven click body of the bottom bar's listener with the captured arguments.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BottomBar.ClickListener.onClickBody((BottomBar.ClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package app.bottombar;

import android.view.View;

import com.common.app.weight.BottomBar;

import k.a.b.c_2;
import k.a.c.b.a_2;

/**
 * state must hold the BottomBar.ClickListener, the clicked View and a c_2, in that order; args is
 * ignored.
 */
public class BottomBarClickTask extends a_2 {

    public BottomBarClickTask(Object[] state) {
        super(state);
    }

    // Runs the woven click body of the bottom bar's listener with the captured arguments.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BottomBar.ClickListener.onClickBody((BottomBar.ClickListener) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}

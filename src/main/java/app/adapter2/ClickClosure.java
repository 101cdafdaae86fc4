/*
 * Lets an around advice continue an item click: run ignores its own args, unpacks the listener,
 * view and join point stored by ItemClickListener.onClick, and calls
 * ItemClickListener.handleClick.
 */
package app.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.handleClick(
                (ItemClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}

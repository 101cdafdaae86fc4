/*
 * Lets an around advice continue a row click: run takes the PositionClickListener, view and join
 * point stored by onClick and calls PositionClickListener.handleClick.
 */
package app.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PositionClickClosure extends AroundClosure {

    public PositionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PositionClickListener.handleClick(
                (PositionClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }

}

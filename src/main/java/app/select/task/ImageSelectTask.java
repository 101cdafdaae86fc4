package app.select.task;

import android.view.View;

import com.darsh.multipleimageselect.activities.ImageSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state must hold an ImageSelectActivity.a, the clicked View and a JoinPoint, in that order; args is
 * unused.
 */
public class ImageSelectTask extends AroundClosure {

    public ImageSelectTask(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured arguments.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageSelectActivity.a.a((ImageSelectActivity.a) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

package app.select.task;

import android.view.View;

import com.darsh.multipleimageselect.activities.ImageSelectActivity;

import k.a.b.c_2;
import k.a.c.b.a_2;

/**
 * state must hold an ImageSelectActivity.a, the clicked View and a c_2, in that order; args is
 * unused.
 */
public class ImageSelectTask extends a_2 {

    public ImageSelectTask(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured arguments.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageSelectActivity.a.a((ImageSelectActivity.a) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }

}

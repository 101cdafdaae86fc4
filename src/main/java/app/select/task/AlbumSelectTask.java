package app.select.task;

import android.view.View;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

import k.a.b.c_2;
import k.a.c.b.a_2;

/**
 * state must hold an AlbumSelectActivity.a, the clicked View and a c_2, in that order; args is
 * unused.
 */
public class AlbumSelectTask extends a_2 {

    public AlbumSelectTask(Object[] state) {
        super(state);
    }

    // Runs the woven click body with the captured arguments.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AlbumSelectActivity.a.a((AlbumSelectActivity.a) state[0], (View) state[1], (c_2) state[2]);
        return null;
    }
}

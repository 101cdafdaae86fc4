/*
 * Callback that receives the clicked view; LimitClickListener forwards accepted clicks here.
 */
package app.callback;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}

/*
 * Inflates a full-width popup with a title and two action views. The caller fills titleView and
 * shows the popup, and one listener passed to setClickListeners handles both actions.
 */
package app.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj.smartbuilding.R;

public class TripToastPopup extends PopupWindow {

    public TextView titleView;
    public TextView confirmView;
    public TextView closeView;

    public TripToastPopup(@NonNull Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        titleView = view.findViewById(R.id.tv_trip1);
        confirmView = view.findViewById(R.id.tv_set);
        closeView = view.findViewById(R.id.tv_close);
        setOutsideTouchable(false);
        super.setContentView(view);
    }

    /**
     * The same listener receives taps from confirmView and closeView, so it tells them apart by
     * the clicked View, for example v == confirmView.
     */
    public void setClickListeners(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        closeView.setOnClickListener(listener);
    }
}

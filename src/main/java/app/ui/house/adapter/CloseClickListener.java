/*
 * Handles a tap by finishing the activity held by a SelectCityAdapter, which closes the city
 * picker from its header.
 */
package app.ui.house.adapter;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final SelectCityAdapter adapter;

    public CloseClickListener(SelectCityAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {
        SelectCityAdapter.getActivity(adapter).finish();
    }
}

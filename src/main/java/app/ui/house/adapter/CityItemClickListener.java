/*
 * Handles a click on one city cell. It reads the child adapter's listener and city list at click
 * time, then reports this cell's position together with the city at that position.
 */
package app.ui.house.adapter;

import android.view.View;

public class CityItemClickListener implements View.OnClickListener {

    public final SelectCityChildAdapter adapter;
    public final int position;

    public CityItemClickListener(SelectCityChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (SelectCityChildAdapter.getListener(adapter) != null) {
            SelectCityChildAdapter.getListener(adapter).onCityClick(position, SelectCityChildAdapter.getCities(adapter).get(position));
        }
    }
}

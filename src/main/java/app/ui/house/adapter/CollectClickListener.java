/*
 * Handles a click on a house row's collect icon. It captures the adapter, the row's resource and
 * its view holder at bind time, then forwards them with the resource id to
 * HouseResourceAdapter.collectHouse, which sends the request.
 */
package app.ui.house.adapter;

import android.view.View;

import com.bj.smartbuilding.bean.HouseResourceBean;

import app.adapter2.CommonViewHolder;

public class CollectClickListener implements View.OnClickListener {

    public final HouseResourceAdapter adapter;
    public final HouseResourceBean.HouseResource resource;
    public final CommonViewHolder holder;

    public CollectClickListener(HouseResourceAdapter adapter, HouseResourceBean.HouseResource resource, CommonViewHolder holder) {
        this.adapter = adapter;
        this.resource = resource;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HouseResourceAdapter.collectHouse(adapter,resource.getId(),holder,resource);
    }
}

/*
 * Binds each user address row in the address list: the name, the phone and one address string
 * built from province, city, area and detail with no separators. The default row gets a
 * highlighted label, and its fields are cached in shared preferences under the same keys that
 * AddressManagerActivity.renderAddressList writes. Each bind attaches new set-default, edit and
 * delete listeners that hold that row's address, so every click routes back to the owning
 * activity.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.app.Activity;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.AddressBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.device.SharedPrefsHelper;

import java.util.List;

@SuppressWarnings("all")
class AddressAdapter extends CommonAdapter<AddressBean.UserAddress> {

    /**
     * The listeners reach the activity through this field to call its static entry points or to
     * open the edit screen; bindItem also uses it for colors and preferences.
     */
    final AddressManagerActivity activity;

    /**
     * initRecyclerView passes the same activity for both activity and context, and passes
     * mAddresses as datas, so the adapter shows the list that the activity clears and fills.
     */
    AddressAdapter(AddressManagerActivity activity,
                          Activity context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void bindItem(CommonViewHolder holder, AddressBean.UserAddress address) {
        holder.setText(R.id.tv_address_name, address.getUserName());
        holder.setText(R.id.tv_address_num, address.getPhone());

        // Plain concatenation; for example "P" + "C" + "A" + "No. 5 Rd" gives "PCANo. 5 Rd".
        final String address1 = address.getProvince() + address.getCityName()
                + address.getAreaName() + address.getDetailedAddress();

        holder.setText(R.id.tv_address_content, address.getProvince() + address.getCityName()
                + address.getAreaName() + address.getDetailedAddress());

        // The flag is a string, and "1" marks the default address; any other value gets the "set
        // as default" label in grey.
        if (address.getIsDefault().equals("1")) {
            holder.setText(R.id.tv_check_default, "默认");
            holder.setTextColor(R.id.tv_check_default, activity.getResources().getColor(R.color.color_star));
            // Binding the default row writes the receive_* keys again, keeping them in line with
            // whatever the list currently shows.
            SharedPrefsHelper.getInstance(activity).putStringAsync("default_address", address1);
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_province", address.getProvince());
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_city", address.getCityName());
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_area", address.getAreaName());
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_detail", address.getDetailedAddress());
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_name", address.getUserName());
            SharedPrefsHelper.getInstance(activity).putStringAsync("receive_mobile", address.getPhone());
        } else {
            holder.setText(R.id.tv_check_default, "设为默认");
            holder.setTextColor(R.id.tv_check_default, activity.getResources().getColor(R.color.c99));

        }
        // The listeners are rebuilt on every bind, so a recycled holder never keeps the address
        // from an earlier row.
        holder.getView(R.id.tv_check_default).setOnClickListener(new SetDefaultClickListener(this, address, holder));

        holder.getView(R.id.tv_address_update).setOnClickListener(new UpdateClickListener(this, address));

        holder.getView(R.id.tv_delete_address).setOnClickListener(new DeleteClickListener(this, address, holder));
    }

}

/*
 * Binds each HouseSale entry to a row of the house list by filling its text fields and loading its
 * image. It also attaches new delete and modify listeners on every bind, and these reach back into
 * the owning fragment through the owner field.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.HouseRental;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

class HousingRentalAdapter extends CommonAdapter<HouseRental.HouseSale> {

    /**
     * The fragment whose list, action type and network calls the click listeners use. It is kept
     * apart from the Fragment handed to the superclass.
     */
    final HousingRentalFragment owner;

    HousingRentalAdapter(HousingRentalFragment owner, Fragment fragment, int itemLayoutId, List data) {
        super(fragment, itemLayoutId, data);
        this.owner = owner;
    }

    @Override
    public void bindItem(CommonViewHolder holder, HouseRental.HouseSale item) {
        holder.setText(R.id.tv_house_address, item.getEstateName());
        holder.setText(R.id.tv_audit_status, item.getReleaseStatus());
        holder.setText(R.id.tv_house_type, item.getHouseType() + " " + item.getTowards());
        holder.setText(R.id.tv_house_price, item.getRentPrice());
        holder.setText(R.id.tv_house_id, item.getFloorArea());

        // Runs for every bound row, so the fragment's houseId ends up holding the id of whichever
        // row was bound last.
        owner.setHouseId(item.getId());

        ImageView houseImage = (ImageView) holder.getView(R.id.house_image);
        // Image loading is tied to the owner fragment's activity.
        GlideLoadImageUtils.display(owner.getActivity(),houseImage,item.getImgurl());

        //删除房产
        holder.getView(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this, holder));

        //修改房产
        holder.getView(R.id.tv_modify).setOnClickListener(new ModifyClickListener(this));
    }
}

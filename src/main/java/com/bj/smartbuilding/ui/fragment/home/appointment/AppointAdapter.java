/*
 * Binds each row of the buy-house appointment list: fills text and image views from an
 * AppointBean.Appoint, picks a status icon, and wires the cancel view to a CancelClickListener
 * that reports back to the owning BuyHouseFragment.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.AppointBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class AppointAdapter extends CommonAdapter<AppointBean.Appoint> {

    /**
     * Owning fragment; its Activity is the Glide context, and CancelClickListener reaches
     * showRemarkDialog and the appoints list through this field.
     */
    final BuyHouseFragment buyHouseFragment;

    AppointAdapter(BuyHouseFragment buyHouseFragment, Fragment fragment, int layoutId, List<AppointBean.Appoint> dataSet) {
        super(fragment, layoutId, dataSet);
        this.buyHouseFragment = buyHouseFragment;
    }

    @Override
    public void bindItem(CommonViewHolder holder, AppointBean.Appoint item) {
        ImageView currIv = (ImageView) holder.getView(R.id.image_head);
        GlideLoadImageUtils.display(buyHouseFragment.getActivity(), currIv, item.getImgurl());
        holder.setText(R.id.apponit_title, item.getTitle());
        // Area, orientation and house type are joined with no separator, e.g. "89" + "南" + "3室"
        // gives "89南3室".
        holder.setText(R.id.tv_house_info, item.getUse_area() + item.getTowards() + item.getHouse_type());
        // The price gets the 万 unit appended, so 120 is shown as "120万".
        holder.setText(R.id.tv_price, item.getPrice() + "万");
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_name, item.getAgent_name());
        holder.setText(R.id.tv_phone, item.getAgent_phone());
        holder.setText(R.id.tv_apponit_date, "预约时间" + item.getAppointment_time());
        // Status 1 and 3 show the cancel view; status 4 and any other value hide it.
        if (item.getStatus() == 1) {//预约中
            holder.setVisible(R.id.tv_cancled, true);
            holder.setImageResource(R.id.img_state, R.mipmap.appointing);
        } else if (item.getStatus() == 3) {//预约成功
            holder.setVisible(R.id.tv_cancled, true);
            holder.setImageResource(R.id.img_state, R.mipmap.appoint_success);
        } else if (item.getStatus() == 4) {//已经看过
            holder.setVisible(R.id.tv_cancled, false);
            holder.setImageResource(R.id.img_state, R.mipmap.looked_house);
        } else {//已取消
            holder.setVisible(R.id.tv_cancled, false);
            holder.setImageResource(R.id.img_state, R.mipmap.cancled);
        }
        // A new listener is set on every bind, even when the cancel view is hidden, so a recycled
        // row always carries the item it currently shows.
        holder.getView(R.id.tv_cancled).setOnClickListener(new CancelClickListener(this, item));
    }


}

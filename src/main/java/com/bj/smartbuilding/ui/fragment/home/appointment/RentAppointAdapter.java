/*
 * bindItem fills one appointment row from its bean, loading the agent picture with Glide through
 * the owning fragment's activity. It then picks the state icon and the visibility of the cancel
 * button and agent block from the status code. It attaches a cancel listener built from this
 * adapter and the row's data.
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

/**
 * Binds one appointment row and, by status code, sets the state icon and whether the agent block
 * and the cancel button are shown.
 */
public class RentAppointAdapter extends CommonAdapter<AppointBean.Appoint> {
    /**
     * Used for the Glide context, since the base adapter is given the plain Fragment f.
     */
    public final RentHouseFragment fragment;

    public RentAppointAdapter(RentHouseFragment fragment, Fragment f, int layoutId, List<AppointBean.Appoint> mDatas) {
        super(f, layoutId, mDatas);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final AppointBean.Appoint data) {
        ImageView headImg = (ImageView) holder.getView(R.id.image_head);
        GlideLoadImageUtils.display(fragment.getActivity(), headImg, data.getImgurl());
        holder.setText(R.id.apponit_title, data.getTitle());
        // String concatenation turns any null part into the text "null" instead of failing.
        holder.setText(R.id.tv_house_info,
                data.getUse_area() + " " + data.getTowards() + " " + data.getHouse_type());
        holder.setText(R.id.tv_price, data.getPrice() + "元/月");
        holder.setText(R.id.tv_address, data.getAddress());
        holder.setText(R.id.tv_name, data.getAgent_name());
        holder.setText(R.id.tv_phone, data.getAgent_phone());
        holder.setText(R.id.tv_apponit_date, "时间 " + data.getAppointment_time());
        // Status 1 is still being applied for. Its agent details are hidden and the cancel button
        // is shown.
        if (data.getStatus() == 1)/*申请中*/ {
            holder.setVisible(R.id.tv_cancled, true);
            holder.setVisible(R.id.ly_name, false);
            holder.setImageResource(R.id.img_state, R.mipmap.appointing);

        } else if (data.getStatus() == 3)/*预约成功*/ {
            holder.setVisible(R.id.tv_cancled, true);
            holder.setVisible(R.id.ly_name, true);
            holder.setImageResource(R.id.img_state, R.mipmap.appoint_success);

        } else if (data.getStatus() == 4)/*已看房*/ {
            holder.setVisible(R.id.tv_cancled, false);
            holder.setVisible(R.id.ly_name, true);
            holder.setImageResource(R.id.img_state, R.mipmap.looked_house);

        } else {/*已取消*/
            holder.setVisible(R.id.tv_cancled, false);
            holder.setVisible(R.id.ly_name, false);
            holder.setImageResource(R.id.img_state, R.mipmap.cancled);
        }
        // A new listener is made on each bind, so it always carries the row's current data.
        holder.getView(R.id.tv_cancled).setOnClickListener(new RentCancelClickListener(this, data));
    }
}

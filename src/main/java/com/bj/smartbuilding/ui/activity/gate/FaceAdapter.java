/*
 * Binds each FaceInfo into an item_look_face row: upload time, identity label, expiry note, image,
 * audit-state icon and a delete button. Its activity field is the LookFaceActivity that owns the
 * list. It supplies resources and the image-loading context, and DeleteClickListener calls back
 * into it.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.app.Activity;
import android.widget.ImageView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.FaceBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class FaceAdapter extends CommonAdapter<FaceBean.FaceInfo> {

    public final LookFaceActivity activity;

    /**
     * LookFaceActivity passes itself both as activity and as ctx.
     */
    public FaceAdapter(LookFaceActivity activity, Activity ctx, int resId, List<FaceBean.FaceInfo> faceList) {
        super(ctx, resId, faceList);
        this.activity=activity;
    }

    @Override
    public void bindItem(CommonViewHolder holder, FaceBean.FaceInfo info) {

        holder.setText(R.id.tv_face_time, info.getCtime());
        final ImageView imageView = holder.getView(R.id.img_head);
        // Only type "F" shows visitor; any other value shows owner. equals is called on the
        // getter's result, so a null type throws NullPointerException.
        if (info.getFaceType().equals("F")) {
            holder.setText(R.id.tv_face_identity, "身份: 访客");
        } else {
            holder.setText(R.id.tv_face_identity, "身份: 业主");
        }

        // Only "Y" marks the face as expired, in red; any other value sets the label to an empty
        // string.
        if (info.getOverdue().equals("Y")) {
            holder.setText(R.id.tv_face_date, "已过期");
            holder.setTextColor(R.id.tv_face_date, activity.getResources().getColor(R.color.red));
        } else {
            holder.setText(R.id.tv_face_date, "");
        }

        GlideLoadImageUtils.display(activity, imageView, info.getImgurl());

        // Status "1" shows state2, "2" shows icon_no_pass, and any other value shows state3.
        if (info.getStatus().equals("1")) {
            holder.setImageResource(R.id.img_audit_state, R.mipmap.state2);
        } else if (info.getStatus().equals("2")) {
            holder.setImageResource(R.id.img_audit_state, R.mipmap.icon_no_pass);
        } else {
            holder.setImageResource(R.id.img_audit_state, R.mipmap.state3);
        }

        // A new listener on each bind captures this row's info and holder and replaces whatever
        // listener the view held before.
        holder.getView(R.id.tv_face_delete).setOnClickListener(new DeleteClickListener(this,info,holder));
        // 删除
    }
}

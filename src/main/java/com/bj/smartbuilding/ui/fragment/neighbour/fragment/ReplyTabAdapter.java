/*
 * Fills each reply row from one ReplyBean: replier name, time plus estate, text, thumb-up count
 * and state, and whether the second action is delete or report. On every bind it writes the
 * server's thumb-up count into the owning fragment's mThumbUpCounts map, keyed by reply id. It
 * then installs fresh click listeners that receive this adapter, the bean and the holder. The
 * thumb state is stored on the bean with setRightSelect, so the icon choice and the listeners read
 * the same flag.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.v4.app.Fragment;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeighbourHoodReplyBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

/**
 * Binds reply rows and passes click handling back to the owning ReplyTabFragment.
 */
class ReplyTabAdapter extends CommonAdapter<NeighbourHoodReplyBean.ReplyBean> {
    /**
     * Owning fragment, whose mThumbUpCounts map every bind writes into; the click listeners reach
     * it through this adapter.
     */
    final ReplyTabFragment replyFragment;

    ReplyTabAdapter(ReplyTabFragment replyFragment,
                 Fragment fragment, int layoutId, List<NeighbourHoodReplyBean.ReplyBean> data) {
        // fragment is kept by CommonAdapter and used below for its Context when the text colours
        // are resolved.
        super(fragment, layoutId, data);
        this.replyFragment = replyFragment;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final NeighbourHoodReplyBean.ReplyBean materialData) {

        holder.setText(R.id.tv_name, materialData.getReplyer_name());
        // Is_own "1" turns the second action into delete and shows the self marker; any other
        // value means report, and the marker is hidden.
        if (materialData.getIs_own().equals("1")) {
            holder.setImageResource(R.id.iv_tab_2, R.mipmap.icon_neighbour_message_del);
            holder.setText(R.id.tv_tab_2, "删除");
            holder.setVisible(R.id.tv_self, true);
        } else {
            holder.setImageResource(R.id.iv_tab_2, R.mipmap.icon_neighbour_message_report);
            holder.setText(R.id.tv_tab_2, "举报");
            holder.setVisible(R.id.tv_self, false);
        }

        holder.setText(R.id.tv_time, materialData.getCtime() + " " + materialData.getEstate_name());
        holder.setText(R.id.tv_title, materialData.getInfo());
        holder.setText(R.id.tv_tab_1, materialData.getThumbup_count());
        // Any value except "0" counts as thumbed up.
        if (materialData.getHave_thumbup().equals("0")) { // 未点赞
            // The derived flag is kept on the bean itself, so the icon and colour choice below and
            // the listeners given this bean all see the same state.
            materialData.setRightSelect(false);
        } else {
            materialData.setRightSelect(true);
        }
        // The count is reset from the server value on every bind; it must be an integer string or
        // valueOf throws.
        replyFragment.mThumbUpCounts.put(materialData.getId(), Integer.valueOf(materialData.getThumbup_count())); //初始化点赞数
        // Selected shows the selected icon with color_star text; otherwise the plain icon with
        // neighbour_hood_text_color.
        if (materialData.isRightSelect()) {
            holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right_select);
            holder.setTextColor(R.id.tv_tab_1, fragment.getContext().getResources().getColor(R.color.color_star));
        } else {
            holder.setImageResource(R.id.iv_tab_1, R.mipmap.icon_neighbour_right);
            holder.setTextColor(R.id.tv_tab_1, fragment.getContext().getResources().getColor(R.color.neighbour_hood_text_color));
        }
        // New listeners are made on each bind so a recycled holder never keeps the previous reply.
        holder.getView(R.id.ll_tab_2).setOnClickListener(new DeleteOrReportClickListener(this, materialData, holder));
        holder.getView(R.id.ll_tab_1).setOnClickListener(new ThumbUpClickListener(this, materialData, holder));
    }
}

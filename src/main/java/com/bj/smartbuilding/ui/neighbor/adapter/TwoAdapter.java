package com.bj.smartbuilding.ui.neighbor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NeightborOtherBean;

import java.util.List;

/**
 * 爱心捐献adapter
 */

public class TwoAdapter extends RecyclerView.Adapter<TwoAdapter.TwoViewhold> {
    public Context context;
    /**
     * The list is shared by reference with the owning fragment, which clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    public List<NeightborOtherBean.NeighborOther> items;

    public TwoAdapter(FragmentActivity context, List<NeightborOtherBean.NeighborOther> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TwoViewhold holder, final int position) {
        holder.tvNeighborTitle.setText(items.get(position).getTitle());
        holder.tvNeighborContent.setText(items.get(position).getContent());
        // The count is appended as a number followed by a fixed suffix, so a browser count of 12
        // shows as "12次浏览".
        holder.tvNeighborBrower.setText(items.get(position).getBrowserCount() + "次浏览");
        holder.tvNeighborJoin.setText(items.get(position).getReplyCount() + "人参与");
        holder.tvNeighborTime.setText(items.get(position).getCtime());
        // The revoke view is hidden on every bind, so a recycled holder never shows it for this
        // list.
        holder.tvRevoke.setVisibility(View.INVISIBLE);
        // Only statuses 1, 3 and 4 set a background. Any other value clears the background.
        if (items.get(position).getStatus() == 1) {
            holder.tvStatus.setBackgroundResource(R.mipmap.icon_checking);
        } else if (items.get(position).getStatus() == 3) {
            holder.tvStatus.setBackgroundResource(R.mipmap.icon_checked);
        } else if (items.get(position).getStatus() == 4) {
            holder.tvStatus.setBackgroundResource(R.mipmap.icon_check_finished);
        } else {
            holder.tvStatus.setBackgroundResource(0);
        }

        // The position is captured when the row is bound. A click after the list changes but
        // before a rebind reads whatever item now sits at that index.
        holder.rlNeighbor.setOnClickListener(new ItemClickListener(TwoAdapter.this, position));
    }

    @NonNull
    @Override
    public TwoViewhold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so layout params from the root of item_ask_help
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_help, null, false);
        return new TwoViewhold(view);
    }

    /**
     * This replaces the reference only and does not notify the RecyclerView. Callers must call
     * notifyDataSetChanged themselves.
     */
    public void setItems(List<NeightborOtherBean.NeighborOther> items) {
        this.items = items;
    }

    public class TwoViewhold extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_neighbor_title)
        public TextView tvNeighborTitle;
        @BindView(R.id.tv_neighbor_content)
        public TextView tvNeighborContent;
        @BindView(R.id.tv_neighbor_brower)
        public TextView tvNeighborBrower;
        @BindView(R.id.tv_neighbor_join)
        public TextView tvNeighborJoin;
        @BindView(R.id.tv_neighbor_time)
        public TextView tvNeighborTime;
        @BindView(R.id.rl_neighbor)
        public RelativeLayout rlNeighbor;
        @BindView(R.id.tv_revoke)
        public TextView tvRevoke;
        @BindView(R.id.tv_status)
        public TextView tvStatus;

        public TwoViewhold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

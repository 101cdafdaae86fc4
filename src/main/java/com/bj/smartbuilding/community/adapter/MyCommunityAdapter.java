/*
 * Shows the user's estates in a RecyclerView, one row per list entry, and turns row gestures into
 * ItemClicker callbacks that the host acts on. The adapter keeps the list reference it was given,
 * so the host must call the RecyclerView notify methods after it changes that list. Each bind sets
 * the row's texts and colours from the entry. It then installs fresh listeners that read the
 * holder's current adapter position at the moment of the click.
 */
package com.bj.smartbuilding.community.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MyCommunitiesBean;
import com.bj.smartbuilding.ui.util.ItemClicker;

import java.util.List;

/**
 * The user's estates. Tapping the default label reports myViewPosition(position, 0) (set as
 * default); a long press on the row reports myViewPosition(position, 1) (delete).
 */
public class MyCommunityAdapter extends RecyclerView.Adapter<MyCommunityAdapter.MyViewHolder> {
    private Context context;
    private List<MyCommunitiesBean.MyCommunity> list;
    private ItemClicker itemClicker;

    public MyCommunityAdapter(Context context, List<MyCommunitiesBean.MyCommunity> list, ItemClicker itemClicker) {
        this.context = context;
        this.list = list;
        this.itemClicker = itemClicker;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_community, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MyCommunitiesBean.MyCommunity community = list.get(position);
        // The city label is always cleared, so a recycled row never keeps text from an earlier
        // bind.
        holder.tvCity.setText("");
        holder.tvBlock.setText(community.getEstateName());
        // Only isDefault == 1 marks the default estate, shown as 默认小区 (default estate) in orange.
        // Any other value shows 设置默认 (set default) in grey, so both the text and the colour are
        // reset whenever a row is recycled.
        if (community.getIsDefault() == 1) {
            holder.tvDefault.setText("默认小区");
            holder.tvDefault.setTextColor(ContextCompat.getColor(context, R.color.orange_line));
        } else {
            holder.tvDefault.setText("设置默认");
            holder.tvDefault.setTextColor(ContextCompat.getColor(context, R.color.gray6));
        }
        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the label is tapped, not at bind time, so the index
                // stays right after inserts or removals. During a layout change it can be
                // RecyclerView.NO_POSITION.
                itemClicker.myViewPosition(holder.getAdapterPosition(), 0);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClicker.myViewPosition(holder.getAdapterPosition(), 1);
                // Returning true consumes the long press, so no ordinary click on the row follows
                // it.
                return true;
            }
        });
    }

    /**
     * Caches the three labels once per inflated row, so binding does not search the view tree
     * again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        TextView tvBlock;
        TextView tvDefault;

        MyViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
            tvBlock = (TextView) itemView.findViewById(R.id.tv_block);
            tvDefault = (TextView) itemView.findViewById(R.id.tv_block_default);
        }
    }
}

/*
 * Shows the people authorized on a house, each with a role label and an approval state. It reveals
 * an action button only for pending or approved entries. Tapping the action reports only the row
 * position to the ItemClicker, and the caller decides what the tap means.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.HouseAuthorizenBean;

import java.util.List;

/**
 * 身份认证Adapter
 */
public class IdentityAuthenticationAdapter extends RecyclerView.Adapter<IdentityAuthenticationAdapter.MyViewHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<HouseAuthorizenBean.HouseAccreditListBean> list;
    private Context context;
    private ItemClicker mItemClicker;

    public IdentityAuthenticationAdapter(Context context, List<HouseAuthorizenBean.HouseAccreditListBean> list, ItemClicker mItemClicker) {
        this.context = context;
        this.list = list;
        this.mItemClicker = mItemClicker;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final int tempPosition = position;
        holder.identityName.setText(list.get(position).getName());
        int status = list.get(position).getStatus();
        int type = list.get(position).getType();
        // Type 1 is family, 2 is tenant and 3 is owner. Any other type does not set the label.
        if (type == 1) {
            holder.identityIdentity.setText("家人");
        } else if (type == 2) {
            holder.identityIdentity.setText("租客");
        } else if (type == 3) {
            holder.identityIdentity.setText("业主");
        }
        // Status 0 is pending and offers an agree action. Status 1 is approved and offers a cancel
        // action. Status 2 is expired, and any other value is cancelled. INVISIBLE hides the
        // button but keeps its space, so rows stay the same height.
        if (status == 0) {
            holder.identityState.setText("未审核");
            holder.tvOperate.setText("同意");
            holder.identityOperation.setVisibility(View.VISIBLE);
            holder.identityState.setTextColor(ContextCompat.getColor(context, R.color.red_f3));
        } else if (status == 1) {
            holder.identityState.setText("已审批");
            holder.tvOperate.setText("取消");
            holder.identityOperation.setVisibility(View.VISIBLE);
            holder.identityState.setTextColor(ContextCompat.getColor(context, R.color.orange_line));
        } else if (status == 2) {
            holder.identityState.setText("已失效");
            // Status 0 and 1 make the operation area visible again, so a recycled holder that was
            // once hidden is shown again.
            holder.identityOperation.setVisibility(View.INVISIBLE);
        } else {
            holder.identityOperation.setVisibility(View.INVISIBLE);
            holder.identityState.setText("已取消");
        }
        holder.identityOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always 0. The receiver gets no hint whether the tap means
                // agree or cancel, so it has to read that item's status itself.
                mItemClicker.myViewPosition(tempPosition, 0);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_identity, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView identityName, identityIdentity, identityState, tvOperate;
        private LinearLayout identityOperation;

        public MyViewHolder(View itemView) {
            super(itemView);
            identityName = (TextView) itemView.findViewById(R.id.identityName);
            identityIdentity = (TextView) itemView.findViewById(R.id.identityIdentity);
            identityState = (TextView) itemView.findViewById(R.id.identityState);
            tvOperate = (TextView) itemView.findViewById(R.id.tvOperate);
            identityOperation = (LinearLayout) itemView.findViewById(R.id.identityOperation);
        }
    }


}

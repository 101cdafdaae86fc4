/*
 * Lists the houses a user has been verified for, with each row showing an address and the user's
 * role for that house. The adapter keeps the caller's list and attaches no click handling.
 * onBindViewHolder maps user_type to one of three fixed labels.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.IdHouseVerifyBean;

import java.util.List;

public class MyIdHouseVerifyAdapter extends RecyclerView.Adapter<MyIdHouseVerifyAdapter.MyViewHolder> {
    private Context context;
    private List<IdHouseVerifyBean.HouseAuthorityListBean> list;

    public MyIdHouseVerifyAdapter(Context context, List<IdHouseVerifyBean.HouseAuthorityListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvHouse.setText(list.get(position).getAddress());
        // user_type is compared with 0 and then with 1, so every remaining value, such as 2 or a
        // negative number, falls through to the owner label.
        if (list.get(position).getUser_type() == 0) {//0.租客 1.家人 其他.业主
            holder.status.setText("租客");
        } else if (list.get(position).getUser_type() == 1) {//0.租客 1.家人 其他.业主
            holder.status.setText("家人");
        } else {
            holder.status.setText("业主");
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_id_house_verify, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llParent;
        private TextView tvHouse;
        private TextView status;

        /**
         * The views are looked up once, when the holder is created, so each bind only has to set
         * text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            tvHouse = (TextView) itemView.findViewById(R.id.tvHouse);
            status = (TextView) itemView.findViewById(R.id.status);
        }
    }
}

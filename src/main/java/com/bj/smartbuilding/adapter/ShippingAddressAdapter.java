/*
 * Shows the user's shipping addresses in a RecyclerView with name, phone, the full address and
 * controls to set the default, edit or delete. Each bind styles the default marker from the
 * is_default flag. Every tap goes to the ItemClicker as the row position plus an action code: 0
 * edit, 1 delete, 2 set default, 3 the whole row. The holder keeps the default marker's original
 * layout text so that recycled rows can restore it.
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
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.bean.NewAddressListBean;

import java.util.List;

public class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.MyViewHolder> {

    private Context context;
    private List<NewAddressListBean.AddressListBean> list;
    private ItemClicker mItemClicker;//监听器

    public ShippingAddressAdapter(Context context, List<NewAddressListBean.AddressListBean> list, ItemClicker itemClicker) {
        this.context = context;
        this.list = list;
        this.mItemClicker = itemClicker;
    }

    @Override
    public ShippingAddressAdapter.MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_address, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int tempPosition) {
        holder.tvName.setText(list.get(tempPosition).getReceiver_user());
        holder.tvPhone.setText(list.get(tempPosition).getMobile());
        // The province, city, area and street parts are joined into one line with no separator.
        holder.addressDetail.setText(list.get(tempPosition).getProvince() + list.get(tempPosition).getCity_name() + list.get(tempPosition).getArea_name() + list.get(tempPosition).getAddress());
        // The "默认" text is set only for the default address. Non-default rows show the layout's
        // text.
        if (list.get(tempPosition).getIs_default() == 0) {
            holder.addressDefault.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.addressDefault.setText(holder.addressDefaultText);
        } else {
            holder.addressDefault.setTextColor(context.getResources().getColor(R.color.orange_line));
            holder.addressDefault.setText("默认");
        }
        //进行点击监听
        holder.addressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 asks the receiver to make this address the default.
                mItemClicker.myViewPosition(tempPosition, 2);
            }
        });
        holder.addressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 is the edit action.
                mItemClicker.myViewPosition(tempPosition, 0);
            }
        });
        holder.addressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the delete action.
                mItemClicker.myViewPosition(tempPosition, 1);
            }
        });
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 means the row itself was tapped, apart from its three controls.
                mItemClicker.myViewPosition(tempPosition, 3);
            }
        });
    }

    //getItemCount：从字面意识就可以理解为获取item的个数
    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llParent;
        private TextView tvName, tvPhone, addressDetail, addressDefault, addressEdit, addressDelete;
        /**
         * The text the default marker had in the layout, read once before any bind changes it.
         */
        private CharSequence addressDefaultText;

        public MyViewHolder(View view) {
            super(view);
            llParent = (RelativeLayout) itemView.findViewById(R.id.llParent);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            addressDetail = (TextView) itemView.findViewById(R.id.tv_address_detail);
            addressDefault = (TextView) itemView.findViewById(R.id.tv_address_default);
            // This must be read here, right after the lookup; reading it later could capture a
            // "默认" left on this holder by an earlier bind.
            addressDefaultText = addressDefault.getText();
            addressEdit = (TextView) itemView.findViewById(R.id.tv_address_edit);
            addressDelete = (TextView) itemView.findViewById(R.id.tv_address_delete);
        }
    }
}

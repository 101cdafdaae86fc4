/*
 * Supplies the line items of one order's detail to a list widget through BaseAdapter, showing
 * name, keyword, unit price, bought quantity and image for each item. getView inflates
 * item_list_order_detail only when no recycled view is given. It keeps the looked-up views in a
 * MyHolder stored as the view's tag, then rebinds every field for the requested position.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.NewOrderDetailBean;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PerGoodDetailListAdapter extends BaseAdapter {

    private Context context;
    private List<NewOrderDetailBean.OrderDtlListBean> list;

    public PerGoodDetailListAdapter(Context context, List<NewOrderDetailBean.OrderDtlListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the detail bean itself, while the row id is simply the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // A null convertView means there is no row to recycle. Otherwise its tag is the holder set
        // when it was first inflated, so every recycled view must have been created by this
        // branch.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_order_detail, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivShopImage);
            holder.tvGoodName = (TextView) convertView.findViewById(R.id.tvGoodName);
            holder.tvGoodPrice = (TextView) convertView.findViewById(R.id.tvGoodPrice);
            holder.tvGoodNumber = (TextView) convertView.findViewById(R.id.tvGoodNumber);
            holder.tvGoodDesc = (TextView) convertView.findViewById(R.id.tvGoodDesc);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        holder.tvGoodName.setText(list.get(position).getPname());
        holder.tvGoodDesc.setText(list.get(position).getKeyword());
        // Price gets a currency sign and two decimals, e.g. 8.5 gives "¥8.50"; quantity gets a
        // multiplication sign, e.g. "× 2".
        holder.tvGoodPrice.setText("¥" + new DecimalFormat("0.00").format(list.get(position).getPrice()));
        holder.tvGoodNumber.setText("× " + list.get(position).getBuy_num());
        GlideLoadImageUtils.display(context, holder.imageView, list.get(position).getImage_path());
        return convertView;
    }

    class MyHolder {
        private TextView tvGoodName;
        private TextView tvGoodPrice;
        private TextView tvGoodNumber;
        private TextView tvGoodDesc;
        private ImageView imageView;
    }
}

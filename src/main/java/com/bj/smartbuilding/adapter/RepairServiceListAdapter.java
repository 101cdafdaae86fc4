/*
 * Fills a ListView-style list with maintenance service lines, one per bean, showing name, unit
 * price, quantity, amount to pay and note. getView reuses rows through a holder stored as the
 * view's tag. It formats the three numeric fields with string resources that each take one
 * argument.
 */
package com.bj.smartbuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.MaintainListBean;

import java.util.List;

public class RepairServiceListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MaintainListBean> beans;

    public RepairServiceListAdapter(Context context, List<MaintainListBean> beans) {
        this.beans = beans;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count comes straight from the bean list, so the list must not be null.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A new row is inflated and its views are looked up only when no recycled view is offered.
        // The holder is then stored as the view's tag so later calls can reuse it.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_repair_service, null);
            holder.tvRepairContent = (TextView) convertView.findViewById(R.id.tvRepairContent);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.tvPayMoney = (TextView) convertView.findViewById(R.id.tvPayMoney);
            holder.tvNoteDesc = (TextView) convertView.findViewById(R.id.tvNoteDesc);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.tvRepairContent.setText(beans.get(position).getSubclass_name());
        // Each of these three lines passes one bean value as the format argument of its string
        // resource, so the resource decides how the value is worded.
        holder.tvUnit.setText(mContext.getResources().getString(R.string.service_unit, beans.get(position).getProject_price()));
        holder.tvNumber.setText(mContext.getResources().getString(R.string.service_number, beans.get(position).getNum()));
        holder.tvPayMoney.setText(mContext.getResources().getString(R.string.service_needpay, beans.get(position).getPrice()));
        // Concatenating with an empty string turns the note into text whatever its type, so
        // setText receives a String.
        holder.tvNoteDesc.setText("" + beans.get(position).getNote());
        return convertView;
    }

    /**
     * Plain holder kept in the row's tag; its fields are filled only when the row is first
     * inflated.
     */
    class MyViewHolder {
        private TextView tvRepairContent, tvUnit, tvNumber, tvPayMoney, tvNoteDesc;
    }
}

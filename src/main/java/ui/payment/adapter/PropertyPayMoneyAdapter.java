/*
 * Shows property fees in a RecyclerView, one row per PropertyFee, each with a pay view whose
 * clicks reach the supplied ItemClicker. The constructor's type picks one layout for every row.
 * onBindViewHolder fills the texts from the fee at that position and attaches a
 * PropertyClickListener carrying this adapter and the position. That listener reads the clicker
 * back through the static getClicker.
 */
package ui.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.PropertyFeeBean.PropertyFee;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.util.StringUtil;

import java.util.List;

public class PropertyPayMoneyAdapter extends RecyclerView.Adapter<PropertyPayMoneyAdapter.PropertyViewHolder> {

    public Context context;
    public List<PropertyFee> items;
    /**
     * Fixed at construction, and viewType is ignored, so all rows of one adapter share the layout
     * this value selects.
     */
    public int type;
    public ItemClicker clicker;

    public PropertyPayMoneyAdapter(Context context, List<PropertyFee> items, int type, ItemClicker clicker) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.clicker = clicker;
    }

    /**
     * Lets PropertyClickListener reach the clicker at click time. It returns whatever clicker the
     * adapter holds at that moment.
     */
    public static ItemClicker getClicker(PropertyPayMoneyAdapter adapter) {
        return adapter.clicker;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // type 为 0 时使用未缴费布局
        if (type == 0) {
            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params while RecyclerView does the attaching itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_property_nopay_money, parent, false);
            return new PropertyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_property_hadpay_money, parent, false);
            return new PropertyViewHolder(view);
        }

    }


    /**
     * As an inner class, each holder keeps a reference to its adapter. Both layouts need all nine
     * ids below, because onBindViewHolder writes to every one of these views and a missing id
     * leaves its field null.
     */
    public class PropertyViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView, nameView,  roomView, moneyView, yearView,monthView,
                statusView, detailView, payView;

        public PropertyViewHolder(View v) {
            super(v);
            numberView = (TextView) v.findViewById(R.id.tvNumber);
            nameView = (TextView) v.findViewById(R.id.tvName);
            roomView = (TextView) v.findViewById(R.id.tvRoom);
            moneyView = (TextView) v.findViewById(R.id.tvMoney);
            statusView = (TextView) v.findViewById(R.id.tvStatus);
            detailView = (TextView) v.findViewById(R.id.tvDetail);
            payView = (TextView) v.findViewById(R.id.tvPay);
            yearView = (TextView)v.findViewById(R.id.tvYear);
            monthView = (TextView)v.findViewById(R.id.tvMonth);


        }
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        holder.numberView.setText(items.get(position).getCollectOrder());
        if (!StringUtil.isEmpty(items.get(position).getRealname()))
            holder.nameView.setText(items.get(position).getRealname());
        holder.roomView.setText(items.get(position).getAddress());
        // The amount is joined to a currency suffix as text, so a pay money of 120.5 shows "120.5
        // 元".
        holder.moneyView.setText(items.get(position).getPayMoney() + " 元");
        holder.yearView.setText(items.get(position).getPayYear());
        holder.monthView.setText(items.get(position).getTaketime());
        // payState 1 and 2 show the pay button, 3 and 4 hide it; any other state clears the
        // status text.
        if (items.get(position).getPayState() == 1) {
            holder.statusView.setText("未缴费");
            holder.payView.setVisibility(View.VISIBLE);
        } else if (items.get(position).getPayState() == 2) {
            holder.statusView.setText("欠费");
            holder.payView.setVisibility(View.VISIBLE);
        } else if (items.get(position).getPayState() == 3) {
            holder.statusView.setText("缴费中");
            holder.payView.setVisibility(View.GONE);
        } else if (items.get(position).getPayState() == 4) {
            holder.statusView.setText("已缴费");
            holder.payView.setVisibility(View.GONE);
        } else {
            holder.statusView.setText("");
        }
        // When StringUtil reports the note empty, a placeholder is shown instead.
        if (!StringUtil.isEmpty(items.get(position).getNote())) {
            holder.detailView.setText(items.get(position).getNote());
        } else {
            holder.detailView.setText("暂无说明");
        }
        // Each bind replaces the previous listener, so a recycled holder reports the position it
        // was last bound to.
        holder.payView.setOnClickListener(new PropertyClickListener(PropertyPayMoneyAdapter.this, position));
    }


    @Override
    public int getItemCount() {
        // items must not be null. The count follows the current list, including one swapped in by
        // setItems.
        return items.size();
    }

    public void setItems(List<PropertyFee> items) {
        // This only swaps the reference. Rows change on screen only after the caller calls one of
        // the notify methods.
        this.items = items;
    }

}

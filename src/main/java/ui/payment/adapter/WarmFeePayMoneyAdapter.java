/*
 * Shows heating fees in a RecyclerView, one row per Heating, each with a pay view whose clicks go
 * through WarmFeeClickListener to the supplied ItemClicker. type picks one row layout for the
 * whole adapter. onBindViewHolder fills each row from the item at that position and sets a fresh
 * listener. getItems and setItems expose and replace the backing list.
 */
package ui.payment.adapter;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.HeatingBean.Heating;
import com.bj.smartbuilding.ui.util.ItemClicker;

import java.util.List;

public class WarmFeePayMoneyAdapter extends RecyclerView.Adapter<WarmFeePayMoneyAdapter.WarmFeeViewHolder> {
    public Context context;
    public List<Heating> items;
    public int type;
    public ItemClicker clicker;

    /**
     * Takes a FragmentActivity but keeps it only as a Context, used for inflating rows.
     */
    public WarmFeePayMoneyAdapter(FragmentActivity context, List<Heating> items, int type, ItemClicker clicker) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.clicker = clicker;
    }

    public static ItemClicker getClicker(WarmFeePayMoneyAdapter adapter) {
        return adapter.clicker;
    }

    @Override
    @NonNull
    public WarmFeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // type 为 0 时使用未缴费布局
        if (type == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_warm_nopay_money, null, false);
            return new WarmFeeViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_warmfee_hadpay_money, null, false);
            return new WarmFeeViewHolder(view);
        }
    }


    /**
     * Both row layouts need every id looked up here, since onBindViewHolder writes to each of
     * these views.
     */
    public class WarmFeeViewHolder extends RecyclerView.ViewHolder {

        public TextView numberView, nameView, roomView, moneyView, yearView,
                statusView, payView;

        public WarmFeeViewHolder(View v) {
            super(v);
            numberView = (TextView) v.findViewById(R.id.tvNumber);
            nameView = (TextView) v.findViewById(R.id.tvName);
            roomView = (TextView) v.findViewById(R.id.tvRoom);
            moneyView = (TextView) v.findViewById(R.id.tvMoney);
            statusView = (TextView) v.findViewById(R.id.tvStatus);
            yearView = (TextView) v.findViewById(R.id.tvYear);
            payView = (TextView) v.findViewById(R.id.tvPay);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WarmFeeViewHolder holder, int position) {
        holder.numberView.setText(items.get(position).getCollectOrder());
        holder.nameView.setText(items.get(position).getRealname());
        holder.roomView.setText(items.get(position).getAddress());
        holder.moneyView.setText(items.get(position).getPayMoney() + " 元");
        // payState is a string matched exactly. "0", "1", "3" and "10" each get a label, while
        // anything else, such as "2", clears the text. A null payState throws NullPointerException
        // at the first equals.
        if (items.get(position).getPayState().equals("0"))
            holder.statusView.setText("未交费");
        else if (items.get(position).getPayState().equals("1"))
            holder.statusView.setText("已缴费");
        else if (items.get(position).getPayState().equals("3"))
            holder.statusView.setText("缴费中");
        else if (items.get(position).getPayState().equals("10"))
            holder.statusView.setText("已作废");
        else
            holder.statusView.setText("");

        holder.yearView.setText(items.get(position).getPay_year());
        // The pay view's visibility is never changed here, so it stays as the inflated layout sets
        // it.
        holder.payView.setOnClickListener(new WarmFeeClickListener(WarmFeePayMoneyAdapter.this, position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Heating> getItems() {
        // Returns the adapter's own list reference, so edits made through it alter what is shown
        // once the adapter is notified.
        return items;
    }

    public void setItems(List<Heating> items) {
        // Only the reference changes. The caller must notify the adapter before the rows are
        // redrawn.
        this.items = items;
    }

}

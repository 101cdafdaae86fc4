/*
 * Binds payment bill rows and routes their button taps. bindItem fills each row's text, switches
 * between two layouts by status, and attaches new listener objects to six buttons. Five of those
 * forward the tap, the item and the row position to the one OnItemClickListener given to
 * setListener; the copy button instead copies the bill code itself. The static getters let those
 * listener classes reach the listener and the fragment held by the base adapter.
 */
package app.paycost.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.PayListBean;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;

import java.util.List;

public class PayOrderAdapter extends CommonAdapter<PayListBean.PayList> {
    /**
     * This stays null until setListener is called, and each forwarding listener checks it before
     * calling.
     */
    public OnItemClickListener listener;
    /**
     * This is the same list object given to the base constructor, kept so that removeItem can edit
     * it.
     */
    public List<PayListBean.PayList> payList;

    public PayOrderAdapter(Fragment fragment, int layoutResId, List<PayListBean.PayList> data) {
        super(fragment, layoutResId, data);
        this.payList = data;
    }

    public static OnItemClickListener getListener(PayOrderAdapter adapter) {
        return adapter.listener;
    }

    /**
     * This and getContextFragment return the same fragment.
     */
    public static Fragment getFragment(PayOrderAdapter adapter) {
        return adapter.fragment;
    }

    public static Fragment getContextFragment(PayOrderAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public void bindItem(CommonViewHolder viewHolder, PayListBean.PayList item) {
        // Builds text such as "start至end 物业费". A typelist of "1" picks the first fee label and any
        // other value picks the second. typelist must be non-null, since equals is called on it.
        String date = item.getService_start_time() + "至" +
                item.getService_end_time() + " " + (item.getTypelist().equals("1") ? "物业费" : "采暖费");
        viewHolder.setText(R.id.tv_date, date);
        viewHolder.setText(R.id.tv_house_name, item.getGateway());
        viewHolder.setText(R.id.tv_order_number, item.getBill_code());
        viewHolder.setText(R.id.tv_order_create_date, item.getRelease_time());
        String status = item.getStatus();
        // Status "1" or "4" shows the total and the query-info and go-pay buttons, and hides
        // ll_has_cost. Any other status shows ll_has_cost with the price in tv_total_money2 and
        // hides those buttons. tv_apply_ticket is hidden in both branches. status must be
        // non-null.
        if (status.equals("1") || status.equals("4")) {
            viewHolder.setVisible(R.id.ll_has_cost, false);
            viewHolder.setVisible(R.id.tv_total_trip, true);
            viewHolder.setVisible(R.id.tv_total_many, true);
            viewHolder.setVisible(R.id.tv_query_info, true);
            viewHolder.setVisible(R.id.tv_apply_ticket, false);
            viewHolder.setVisible(R.id.tv_go_pay, true);
            viewHolder.setText(R.id.tv_total_many, "¥" + item.getActual_price());
        } else {
            viewHolder.setVisible(R.id.tv_total_money_trip, true);
            viewHolder.setText(R.id.tv_total_money2, "¥" + item.getActual_price());
            viewHolder.setVisible(R.id.tv_total_money2, true);
            viewHolder.setVisible(R.id.ll_has_cost, true);
            viewHolder.setVisible(R.id.tv_total_trip, false);
            viewHolder.setVisible(R.id.tv_total_many, false);
            viewHolder.setVisible(R.id.tv_query_info, false);
            viewHolder.setVisible(R.id.tv_apply_ticket, false);
            viewHolder.setVisible(R.id.tv_go_pay, false);
        }
        // Listeners are recreated on every bind, replacing those from an item previously shown in
        // a recycled holder, so a tap always refers to the item bound last.
        viewHolder.getView(R.id.tv_query_info).setOnClickListener(new QueryInfoClickListener(this, item, viewHolder));
        viewHolder.getView(R.id.tv_go_pay).setOnClickListener(new GoPayClickListener(this, item, viewHolder));
        viewHolder.getView(R.id.tv_copy).setOnClickListener(new CopyClickListener(this, item));
        viewHolder.getView(R.id.tv_query).setOnClickListener(new QueryClickListener(this, item, viewHolder));
        viewHolder.getView(R.id.tv_apply_ticket).setOnClickListener(new ApplyTicketClickListener(this, item, viewHolder));
        viewHolder.getView(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this, item, viewHolder));
    }

    /**
     * position must be within payList, or remove throws IndexOutOfBoundsException. The removal
     * notice is followed by a full refresh that rebinds the remaining rows.
     */
    public void removeItem(int position) {
        payList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter stores this as a raw type, so data arrives as the row's PayList. Callers tell
     * the buttons apart by view.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    /**
     * The clip label is the same text the copy toast shows.
     */
    public void copyToClipboard(Context activity, String s) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("复制成功", s);

        clipboard.setPrimaryClip(clipData);
    }
}

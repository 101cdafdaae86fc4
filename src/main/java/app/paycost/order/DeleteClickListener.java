/*
 * Forwards a tap on the delete button to the adapter's OnItemClickListener. It passes the view,
 * the bound bill item and the row's position; the receiver can then call removeItem with that
 * position.
 */
package app.paycost.order;

import android.view.View;

import com.bj.smartbuilding.bean.PayListBean;

import app.adapter2.CommonViewHolder;

public class DeleteClickListener implements View.OnClickListener{
    private final PayOrderAdapter adapter;
    private final PayListBean.PayList payItem;
    private final CommonViewHolder viewHolder;

    public DeleteClickListener(PayOrderAdapter adapter, PayListBean.PayList payItem, CommonViewHolder viewHolder) {
        this.adapter = adapter;
        this.payItem = payItem;
        this.viewHolder = viewHolder;
    }

    // Fast clicks are filtered by the HookClickFilter aspect woven around onClick.
    @Override
    public void onClick(View v) {
        // If no listener is set, the tap does nothing. The position comes from the holder at tap
        // time, so it reflects moves made after binding.
        if (PayOrderAdapter.getListener(adapter) != null){
            PayOrderAdapter.getListener(adapter).onItemClick(v, payItem, viewHolder.getAdapterPosition());
        }
    }
}

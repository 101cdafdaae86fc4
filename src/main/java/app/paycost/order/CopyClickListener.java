/*
 * Copies a bill's code to the clipboard and shows a confirmation toast. It uses the context of the
 * fragment held by PayOrderAdapter.
 */
package app.paycost.order;

import android.view.View;

import com.bj.smartbuilding.bean.PayListBean;

import app.util.ToastUtil;

public class CopyClickListener implements View.OnClickListener{
    private final PayOrderAdapter adapter;
    private final PayListBean.PayList payItem;

    public CopyClickListener(PayOrderAdapter adapter, PayListBean.PayList payItem) {
        this.adapter = adapter;
        this.payItem = payItem;
    }

    // Fast clicks are filtered by the HookClickFilter aspect woven around onClick.
    @Override
    public void onClick(View v) {
        // Both getters return the same fragment, which must be attached so that getContext yields
        // a context for the toast and for the clipboard service.
        ToastUtil.showToast(PayOrderAdapter.getFragment(adapter).getContext(), "复制成功");
        //复制
        adapter.copyToClipboard(PayOrderAdapter.getContextFragment(adapter).getContext(), payItem.getBill_code());
    }
}

/*
 * Shows selectable limit amounts for paying without a password. BaseQuickAdapter inflates
 * item_without_pwd_money and calls convert for each item. Each row shows its check mark only when
 * the item is flagged selected, and formats the amount through the without_pay_money string
 * resource.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.WithoutPayPwdBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 无需密码额度adapter
 **/

public class WithoutPayPwdMoneyAdapter extends BaseQuickAdapter<WithoutPayPwdBean.LimitMoneylistBean, BaseViewHolder> {
    public WithoutPayPwdMoneyAdapter(List<WithoutPayPwdBean.LimitMoneylistBean> list) {
        super(R.layout.item_without_pwd_money, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithoutPayPwdBean.LimitMoneylistBean item) {

        // Both branches set visibility, so a recycled row never keeps the previous item's check
        // mark.
        if (item.isSelected()) {
            helper.setVisible(R.id.ivSelected, true);
        } else {
            helper.setVisible(R.id.ivSelected, false);
        }

        // The "" + prefix turns the limit amount into a String before it is passed as the format
        // argument.
        helper.setText(R.id.tvMoney, mContext.getString(R.string.without_pay_money, "" + item.getLimit_money()));
    }
}

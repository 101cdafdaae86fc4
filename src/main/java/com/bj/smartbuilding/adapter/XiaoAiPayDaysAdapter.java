/*
 * Renders purchasable day packages as cards. convert builds the day-count text with its last
 * character grey and half size, tints the card background by package id, and fills name, price and
 * bonus days from string resources. Taps on tvPay are registered through addOnClickListener, so
 * they reach the BaseQuickAdapter child-click listener set by the caller rather than the row
 * click.
 */
package com.bj.smartbuilding.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.PayForXiaoAiDaysBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 充值天数adapter
 **/

public class XiaoAiPayDaysAdapter extends BaseQuickAdapter<PayForXiaoAiDaysBean.GoodsInfoBean, BaseViewHolder> {


    public XiaoAiPayDaysAdapter(List<PayForXiaoAiDaysBean.GoodsInfoBean> list) {
        super(R.layout.layout_select_pay_days, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, PayForXiaoAiDaysBean.GoodsInfoBean item) {
        // Package id picks the card style: 1 is gold, 2 is silver and any other id is common blue.
        // mutate() gives this row's background its own drawable state, so tinting one card does
        // not recolor other views sharing the same background. That background must be a
        // GradientDrawable or the cast fails.
        int id = item.getId();
        SpannableString daySpan;

        // 设置总天数字符串 调整最后一个字的颜色和大小
        daySpan = new SpannableString(mContext.getString(R.string.total_days, item.getBuy_day()));
        // Both spans cover only the final character, from length-1 to length; for an 8-character
        // string that is index 7 to 8. The formatted string must not be empty.
        daySpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray6)), daySpan.length() - 1, daySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        daySpan.setSpan(new RelativeSizeSpan(0.5f), daySpan.length() - 1, daySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 根据id 设置不同颜色
        if (id == 1) {
            // 金卡
            ((GradientDrawable) helper.getView(R.id.bgView).getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.gold));
            helper.setImageResource(R.id.ivSeparate, R.mipmap.gold);
        } else if (id == 2) {
            // 银卡
            ((GradientDrawable) helper.getView(R.id.bgView).getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.gray_c));
            helper.setImageResource(R.id.ivSeparate, R.mipmap.silver);
        } else {
            // 普通卡
            ((GradientDrawable) helper.getView(R.id.bgView).getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.blue_common));
            helper.setImageResource(R.id.ivSeparate, R.mipmap.ordinary);
        }

        // 设置数据
        helper.setText(R.id.tvCardStyle, item.getGoods_name()).setText(R.id.tvMoney, mContext.getString(R.string.rmb_unit, item.getMoney())).
                setText(R.id.tvDays, daySpan).setText(R.id.tvDaysGive, mContext.getString(R.string.free_give, item.getGive_away_day()));

        // 设置点击
        helper.addOnClickListener(R.id.tvPay);
    }
}

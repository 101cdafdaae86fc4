/*
 * Binds each carport purchase item to a fee card and computes the amount due for the chosen number
 * of months. convert fills the text fields and picks a pricing rule from the carport type. It
 * stores the total back on the bean as a String and registers child clicks for the pay, minus and
 * plus controls. The fields money and finalMoney are scratch values that every bind overwrites.
 * They hold the figures of whichever item was bound last, not of any given row.
 */
package com.bj.smartbuilding.adapter;

import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.CarBuyPortFeeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CarBuyPortFeeAdapter extends BaseQuickAdapter<CarBuyPortFeeBean.CarportInfoBean, BaseViewHolder> {
    private double money;
    private double finalMoney;

    public CarBuyPortFeeAdapter(List<CarBuyPortFeeBean.CarportInfoBean> layoutResId) {
        super(R.layout.item_pay_car_fee, layoutResId);
    }

    // 提供精确的加法运算的add方法
    public  double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    @Override
    protected void convert(BaseViewHolder helper, CarBuyPortFeeBean.CarportInfoBean item) {
        int mPosition = helper.getAdapterPosition();
        int layoutPosition = helper.getLayoutPosition();
        int oldPosition = helper.getOldPosition();


        // The buy count is written to the view first and then parsed back from the view's text.
        // Integer.valueOf throws NumberFormatException if that text is not a whole number.
        TextView view = helper.getView(R.id.tvBuyNumber);
        view.setText(item.getBuy_number() + "");
        String number = view.getText().toString();
        int buyNumber = Integer.valueOf(number).intValue();
        helper.setText(R.id.tvName, item.getReal_name())//业主
                .setText(R.id.tvBlockName, item.getEstate_name())//小区名字
                .setText(R.id.tvRoom, item.getAddress())//房间
                .setText(R.id.tvCarNumber, item.getCar_code())//车牌号
                .setText(R.id.tvPositionNumber, item.getCarport_code())//车位号
                .setText(R.id.tvManagerFee, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float_month,item.getGovern_fee()))//车位管理费
                .setText(R.id.tvUseFee, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float_month,item.getEmploy_fee()))//车位使用费
                .setText(R.id.tvSaleDesc, item.getNote())//营销策略描述
                .setText(R.id.tvServiceStartDesc, item.getService_start_time())//开始服务
                .setText(R.id.tvEndService, item.getService_end_time());//结束服务

        // Types 1 and 2 charge buyNumber × govern fee only. Any other type charges buyNumber ×
        // (preferential or employ fee + govern fee).
        int rentType = item.getCarport_type();
        if (rentType == 1) {
            helper.setText(R.id.tvRentType, "产权车位");
            //计算最终结果
            finalMoney = buyNumber * item.getGovern_fee();
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,finalMoney));
        } else if (rentType == 2) {
            helper.setText(R.id.tvRentType, "长租车位");
            finalMoney = buyNumber * item.getGovern_fee();
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,finalMoney));
        } else {
            helper.setText(R.id.tvRentType, "机动车位");
            //达到优惠标准，优惠+管理费；否则，使用费+管理费
            if (item.getPreferential_standard() > 0 && buyNumber >= item.getPreferential_standard()) {
                money = add(item.getPreferential(), item.getGovern_fee());
            } else {
                money = add(item.getEmploy_fee(), item.getGovern_fee());
            }
            // Only the sum goes through add; this multiplication is plain double arithmetic.
            finalMoney = buyNumber * money;
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,finalMoney));

        }
        // The total is kept on the item, so the amount shown and the amount on the bean come from
        // the same calculation.
        item.setFinalMoney(String.valueOf(finalMoney));
        // BaseQuickAdapter reports these child views through its item-child click listener, not
        // the whole-row click.
        helper.addOnClickListener(R.id.tvToPay);
        helper.addOnClickListener(R.id.ivNumberMin);
        helper.addOnClickListener(R.id.ivNumberPlus);

    }
}

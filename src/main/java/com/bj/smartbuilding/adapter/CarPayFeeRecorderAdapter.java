/*
 * Binds past carport payment records to rows that show the order, the owner, the estate, the
 * vehicle, the service period and the amount paid. Unlike the purchase screen, nothing is computed
 * here: the paid amount is formatted as it is. The carport type only chooses the label.
 */
package com.bj.smartbuilding.adapter;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.CarPayFeeRecorderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车位缴费记录adapter
 */

public class CarPayFeeRecorderAdapter extends BaseQuickAdapter<CarPayFeeRecorderBean.PayListBean, BaseViewHolder> {
    public CarPayFeeRecorderAdapter(List<CarPayFeeRecorderBean.PayListBean> layoutResId) {
        super(R.layout.item_pay_car_fee_recorder, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPayFeeRecorderBean.PayListBean item) {
        helper
                .setText(R.id.tvOrderNumber, item.getGovern_order())//订单号
                .setText(R.id.tvName, item.getReal_name())//业主
                .setText(R.id.tvBlockName, item.getEstate_name())//小区名字
                .setText(R.id.tvRoom, item.getAddress())//房间
                .setText(R.id.tvCarNumber, item.getCar_code())//车牌号
                .setText(R.id.tvPositionNumber, item.getCarport_code())//车位号
                .setText(R.id.tvServiceStartDesc, item.getService_start_time())//开始服务
                .setText(R.id.tvBuyNumber, item.getPurchase_month())
                .setText(R.id.tvEndService, item.getService_end_time());//结束服务
        // All three branches format pay_money the same way with money_float; only the type label
        // differs. Type 1 and type 2 have their own labels, and any other value, including 0,
        // falls to the last label.
        int rentType = item.getCarport_type();
        if (rentType == 1) {
            helper.setText(R.id.tvRentType, "产权车位");
            // The amount is passed through Double.valueOf so the money_float format string gets a
            // Double argument.
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,
                    Double.valueOf(item.getPay_money())));
        } else if (rentType == 2) {
            helper.setText(R.id.tvRentType, "长租车位");
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,
                    Double.valueOf(item.getPay_money())));
        } else {
            helper.setText(R.id.tvRentType, "机动车位");
            helper.setText(R.id.tvFinalMoney, BaseApplication.getInstance().getApplicationContext().getString(R.string.money_float,
                    Double.valueOf(item.getPay_money())));
        }
    }


}

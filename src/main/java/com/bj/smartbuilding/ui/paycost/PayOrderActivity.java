/*
 * Shows a payment-choice screen whose back button and two payment options respond to taps; the
 * option taps only show a toast naming the chosen method.
 */
package com.bj.smartbuilding.ui.paycost;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.gyf.immersionbar.ImmersionBar;

import app.util.ToastUtil;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_money_trip)
    public TextView mTvMoneyTrip;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_money_1)
    public TextView mTvMoney1;
    @BindView(R.id.tv_pay_1)
    public TextView mTvPay1;
    @BindView(R.id.tv_pay_2)
    public TextView mTvPay2;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView() {
        super.initView();
        // The title bar is passed to ImmersionBar with a transparent status bar colour, and
        // keyboardEnable is switched on.
        ImmersionBar.with(this).titleBar(mNavigationBar).statusBarColorInt(getResources().getColor(R.color.transparent)).keyboardEnable(true).init();
        // Back taps go through NavBackClickListener, which passes them to onBackPressed only when
        // HookClickFilter allows it.
        mNavigationBar.setOnBackClickListener(new NavBackClickListener(this));
    }

    @OnClick({R.id.tv_pay_1, R.id.tv_pay_2})
    public void onViewClicked(View view) {
        // The switch keys on the view ID, so one handler serves both options; any other ID is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_pay_1:
                ToastUtil.show(this, "支付宝支付");
                break;
            case R.id.tv_pay_2:
                ToastUtil.show(this, "微信支付");
                break;
            default:
                break;
        }
    }
}

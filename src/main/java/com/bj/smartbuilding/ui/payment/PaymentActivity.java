/*
 * Presents a menu of three fee rows, for property, heating and parking, and each row opens its own
 * screen through BaseActivity.startActivity. initView turns off swipe-back and hands the
 * navigation bar's back button to PaymentBackListener. Row clicks reach onViewClicked through
 * PaymentActivity_ViewBinding.
 */
package com.bj.smartbuilding.ui.payment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.paycost.PayCostActivity;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.rl_property_fee)
    public RelativeLayout mRlPropertyFee;
    @BindView(R.id.rl_heating_fee)
    public RelativeLayout mRlHeatingFee;
    @BindView(R.id.rl_parking_fee)
    public RelativeLayout mRlParkingFee;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_payment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setOnBackClickListener(new PaymentBackListener(this));
    }

    @OnClick({R.id.rl_property_fee, R.id.rl_heating_fee, R.id.rl_parking_fee})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the three rows hits default and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_property_fee:
                BaseActivity.startActivity(this, PayCostActivity.class);
                break;
            case R.id.rl_heating_fee:
                BaseActivity.startActivity(this, HeatingFeeActivity.class);
                break;
            case R.id.rl_parking_fee:
                BaseActivity.startActivity(this, ParkingFeeActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Parking fee screen that only supplies its layout to BaseActivity.
 */
package com.bj.smartbuilding.ui.payment;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;

/**
 * 停车费界面
 */
public class ParkingFeeActivity extends BaseActivity {

    /**
     * Supplies the layout that BaseActivity uses for this screen.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_parking_fee;
    }
}

/*
 * Shows the bank card screen from its layout and, after the base setup, turns off swipe-to-go-back
 * for it.
 */
package com.bj.smartbuilding.ui.activity.walet;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity {


    @Override
    public int getLayoutResID() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
    }
}

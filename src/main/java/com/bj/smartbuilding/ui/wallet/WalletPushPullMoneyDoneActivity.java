/*
 * Shows the result after a wallet top-up or withdrawal. The title and status text are chosen from
 * the intent's type extra. The back view closes the screen, and the done button opens the wallet
 * screen with a refresh flag.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;

//充值 提现的结果页面
public class WalletPushPullMoneyDoneActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvDone)
    TextView tvDone;
    @Bind(R.id.done)
    TextView done;//完成
    @Bind(R.id.bankName)
    TextView bankName;//银行名称
    @Bind(R.id.money)
    TextView money;//金额

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_wallet_done;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the exact value push selects the top-up wording. Any other value, including a
        // missing extra (null), falls through to the withdrawal wording.
        String type = getIntent().getStringExtra("type");
        if ("push".equals(type)) {
            //充值
            tvCenter.setText("充值");
            tvDone.setText("充值成功！");
        } else {
            //提现
            tvCenter.setText("提现");
            tvDone.setText("提现成功！");
        }
    }

    @OnClick({R.id.tv_back, R.id.done})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.done:
                // Passes refresh set to Y to MyWalletActivity. This screen is not finished here,
                // so it stays on the back stack under the wallet screen.
                Intent intent = new Intent(this, MyWalletActivity.class);
                intent.putExtra("refresh", "Y");
                startActivity(intent);
                break;
        }
    }
}

/*
 * Final screen of the pay password reset flow. initView sets the title, initData does nothing, and
 * both exits lead to the system settings screen.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;

/**
 * 忘记密码重设支付密码设置完成页面
 */
public class ForgetPwdResetPayPwdDoneActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.returnBack)
    TextView returnBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_reset_done;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("重置成功");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_back, R.id.returnBack})
    @Override
    public void onClick(View v) {
        // Both the back arrow and the returnBack text open SystemSettingActivity with a plain
        // intent. This activity does not call finish itself.
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.returnBack:
                Intent intent = new Intent(this, SystemSettingActivity.class);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Shows the payment settings screen, where tapping the no-password-pay row either asks for a
 * password first or opens PayWithoutPwdActivity directly. showPwd picks the path: initData sets it
 * true, and onActivityResult can change it from the password screen's result.
 */
package com.bj.smartbuilding.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.wallet.InputPwdToBindBankActivity;

public class PaySettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.llUnPwdPay)
    LinearLayout llUnPwdPay;

    /**
     * Stays true until a result with request 300 and result 301 carries showPwd false.
     */
    private boolean showPwd;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    @Override
    public void initData() {
        showPwd = true;
        DBUserManager dbUserManager = new DBUserManager(this);
        // Reads the stored user with id 1, closing the database right after the query.
        UserInfo userInfo = dbUserManager.queryUserById(1);//当前用户信息
        dbUserManager.closeDB();
        userId = userInfo.getId() ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("支付设置");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 300, the one onClick starts, with result code 301 updates showPwd; a
        // missing showPwd extra keeps it true.
        if (requestCode == 300 && resultCode == 301){
            Bundle bundle = data.getExtras();
            showPwd = bundle.getBoolean("showPwd",true);
        }
    }

    @OnClick({R.id.tv_back, R.id.llUnPwdPay})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.llUnPwdPay:
                // While showPwd is true, the password screen opens for request 300, so its reply
                // reaches onActivityResult.
                if (showPwd){
                    Intent intent = new Intent(this, InputPwdToBindBankActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,300);
                }else {
                   startActivity(new Intent(this,PayWithoutPwdActivity.class));
                }
                break;
        }
    }
}

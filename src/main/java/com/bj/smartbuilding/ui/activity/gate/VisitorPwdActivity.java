/*
 * Form for adding a visitor: the submit button reads the name and phone, rejects blank values with
 * a toast, and posts them with the user's token. On code 1 the screen closes and a
 * RefreshVisitorPwdEvent tells VisitorManagerActivity to reload its list. Code 11 shows the
 * message and opens LoginActivity, and any other code only shows the message.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshVisitorPwdEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

public class VisitorPwdActivity extends BaseActivity {


    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.ed_visitor_name)
    public EditText mEdVisitorName;
    @BindView(R.id.ed_visitor_phone)
    public EditText mEdVisitorPhone;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_visitor_pwd;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);

        // 导航栏
        mNavigationBar.setOnLeftClickListener(new VisitorPwdBackClickListener(this));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The values are sent as typed; only the blank checks in submitVisitor filter them.
        String name = mEdVisitorName.getText().toString();
        String phone = mEdVisitorPhone.getText().toString();
        submitVisitor(name, phone);
    }

    private void submitVisitor(String name, String phone) {
        // The name is checked before the phone, so when both are empty only the name prompt
        // appears.
        if (EmptyUtils.isBlank(name)) {
            ToastUtil.show(this, "请输入访客姓名");
            return;
        }
        if (EmptyUtils.isBlank(phone)) {
            ToastUtil.show(this, "请输入访客手机号");
            return;
        }
        // The token goes in a header, and the visitor fields go as form parameters.
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.GUEST_MESSAGE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("guestName", name)
                .addParams("guestPhone", phone)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Request failures go to genericException and leave the form open for another try.
                genericException(e);
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response);
                // Unlike the visitor list request, the code here is compared as a string.
                BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                // The refresh event is posted only on success, so a failed submit leaves the
                // visitor list as it was.
                if (baseBean.getCode().equals("1")) {
                    finishCurrentActivity();
                    // Runs after finishCurrentActivity.
                    BusUtils.post(new RefreshVisitorPwdEvent());
                } else if (baseBean.getCode().equals("11")) {
                    ToastUtil.show(VisitorPwdActivity.this, baseBean.getMsg());
                    BaseActivity.startActivity(VisitorPwdActivity.this, LoginActivity.class);
                } else {
                    ToastUtil.show(VisitorPwdActivity.this, baseBean.getMsg());
                }
            }
        });
    }
}

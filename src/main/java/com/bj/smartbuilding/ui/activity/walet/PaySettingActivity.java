/*
 * Runs a two-step entry of a payment password on a single input field. The first entry of six or
 * more characters is stored, the field is cleared, and a second entry is compared with it. A match
 * shows success and leaves the screen, while a mismatch shows a message and starts over from the
 * first step. Each step swaps in a new text watcher on the input, and the shared textWatcher field
 * holds the current one so it can be removed before the next step begins.
 */
package com.bj.smartbuilding.ui.activity.walet;

import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.ToastUtil;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.TextWatcherImplements;
import com.bj.smartbuilding.ui.weight.CustomPasswordEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.suke.widget.SwitchButton;

public class PaySettingActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.btn_switch_pay)
    public SwitchButton mBtnSwitchPay;
    @BindView(R.id.rl_switch_button)
    public RelativeLayout mRlSwitchButton;
    @BindView(R.id.view_line_pay)
    public View mViewLinePay;
    @BindView(R.id.pay_pwd_input)
    public CustomPasswordEditText mPayPwdInput;


    /**
     * Set by the first step once the input reaches six characters, and read by the confirm step.
     */
    public String firstPassword;

    public String confirmPassword;

    public TextWatcherImplements textWatcher;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_setting;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        mNavigationBar.setOnBackClickListener(new BackClickListener(this));
        resetToFirstStep();
    }

    private void resetToFirstStep() {
        clearPayInput();
        textWatcher = new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires as soon as the length reaches six, for example on the sixth digit; a
                // pasted longer value is taken whole.
                if (s.length() >= 6) {
                    firstPassword = s.toString();
                    beginConfirmPassword();
                }
            }
        };
        mPayPwdInput.addTextChangedListener(textWatcher);
    }

    /**
     * Removing the watcher before setText("") keeps the clear from firing afterTextChanged on the
     * old step.
     */
    private void clearPayInput() {
        mPayPwdInput.removeTextChangedListener(textWatcher);
        mPayPwdInput.setText("");
    }

    private void beginConfirmPassword() {
        clearPayInput();
        ToastUtil.show(this, R.string.deal_password_08);
        textWatcher = new TextWatcherImplements() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 6) {
                    String confirmPwd = s.toString();
                    // Compared against the full first entry, so '123456' followed by '123457' is a
                    // mismatch and returns to step one.
                    if (confirmPwd.equals(firstPassword)) {
                        //输入相等
                        clearPayInput();
                        showSuccessAndExit();

                    } else {
                        //重置为输入第一次密码
                        ToastUtil.show(PaySettingActivity.this, R.string.deal_password_05);
                        resetToFirstStep();
                    }
                }
            }
        };
        mPayPwdInput.addTextChangedListener(textWatcher);
    }

    private void showSuccessAndExit() {
        ToastUtil.show(this, R.string.pay_pwd_setting_success);
        onBackPressedSupport();
    }


    private static final class BackClickListener implements View.OnClickListener {

        private final PaySettingActivity activity;

        BackClickListener(PaySettingActivity activity) {
            this.activity = activity;
        }


    //拦截点击事件
    @Override
    public void onClick(View v) {
        activity.onBackPressedSupport();
    }
}
}

/*
 * Lets the user pick a water-fee company and enter an account number, then continues to
 * CheckWaterFeeRecorderAct with both. The chosen company arrives as an event on the default
 * EventBus, which the activity registers for in initView and leaves in onDestroy. refreshEventBus
 * stores the company's id and name, and both it and the number field's text watcher apply the same
 * rule to enable the next-step button. onClick routes the four bound clickable views, and the
 * protocol text carries a clickable span that opens a web page through toWeb. The "type" value
 * received at start is passed unchanged to every screen this one opens.
 */
package com.bj.smartbuilding.ui.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.RefreshStringEventBus;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.webview.CommonWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 水费
 */
public class PayWaterFeeAct extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvPayFeeTime)
    TextView tvPayFeeTime;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.etNumber)
    EditText etNumber;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tvProtocol)
    TextView tvProtocol;
    @Bind(R.id.tvDo)
    TextView tvDo;
    /**
     * Trimmed length of the number text, recomputed before each enable check.
     */
    private int length;
    /**
     * id and name are set only by the company event; both stay null until one arrives, which keeps
     * the next-step button disabled.
     */
    private String id;
    private String name;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_water_fee;
    }

    @Override
    public void initData() {
        String s = getString(R.string.fee_protocol);
        SpannableString spannableString = new SpannableString(s);
        // The clickable span covers only the last nine characters of the protocol string, so that
        // string must be at least nine characters long or setSpan fails on the negative start.
        spannableString.setSpan(new MyClickText(this), spannableString.length() - 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the span's onClick.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement box starts checked; unchecking it makes the next-step click show a toast
        // instead of continuing.
        checkbox.setChecked(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        tvCenter.setText(getIntent().getStringExtra("title"));
        // Falls back to 1 when the launching intent has no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        tvRight.setText("缴费记录");
        tvRight.setVisibility(View.VISIBLE);
        // Starts disabled because no company has been chosen and the number is still empty.
        tvDo.setEnabled(false);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "  12345678 " trims to length 8 and keeps the button disabled;
                // "123456789" gives 9 and enables it only if a company name is already set.
                length = etNumber.getText().toString().trim().length();
                if (length >= 9 && !StringUtil.isEmpty(name)) {
                    tvDo.setEnabled(true);
                } else {
                    tvDo.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tvRight, R.id.ivRight, R.id.tvDo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvDo:
                //下一步
                if (checkbox.isChecked()) {
                    // The "company" extra carries the chosen company name and the "name" extra
                    // carries the trimmed account number.
                    Intent intent = new Intent(this, CheckWaterFeeRecorderAct.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("company", name);
                    intent.putExtra("name", etNumber.getText().toString().trim());
                    startActivity(intent);
                } else {
                    ToastUtil.makeShortText(this, "请阅读协议并同意协议内容");
                }
                break;
            case R.id.ivRight:
                Intent i = new Intent(this, GetFeeCompanysAct.class);
                i.putExtra("type", type);
                startActivity(i);
                break;
            case R.id.tvRight:
                Intent intent = new Intent(this, PayFeeRecorderAct.class);//缴费记录
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    private void toWeb() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("category", 105);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity whose views
        // have been released.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshEventBus(RefreshStringEventBus refreshEventBus) {
        id = refreshEventBus.getRefresh();
        name = refreshEventBus.getName();
        tvCompany.setText(name);
        // Repeats the text watcher's check, because choosing a company after a valid number was
        // typed must enable the button too.
        length = etNumber.getText().toString().trim().length();
        tvDo.setEnabled(length >= 9 && !StringUtil.isEmpty(name));
    }

    /**
     * Inner class so its onClick can call the activity's toWeb; it keeps the context only to
     * resolve the link color.
     */
    private class MyClickText extends ClickableSpan {

        private Context context;

        private MyClickText(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            toWeb();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.blue_fee));//设置文字颜色
            // Removes the default link underline and shadow so only the color marks the clickable
            // part.
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}

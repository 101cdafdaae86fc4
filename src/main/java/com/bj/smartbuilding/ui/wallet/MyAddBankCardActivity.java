/*
 * Validates the card holder, card number and phone number in order and shows a toast for the first
 * field that fails. It passes the cleaned values to the confirmation screen only when all three
 * pass.
 */
package com.bj.smartbuilding.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.bj.smartbuilding.util.StringUtil;

import app.util.ToastUtil;

/**
 * Card holder, card number and the bank's phone number of a card to bind; "下一步" hands them to
 * ConfirmAddBankActivity, which checks the phone by SMS code and binds the card.
 */
public class MyAddBankCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound in initView; onClick reads them only when the next button is pressed.
     */
    private EditText etName;
    private EditText etNumber;
    private EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_add_bank_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_center)).setText("添加银行卡");
        etName = (EditText) findViewById(R.id.etName);
        etNumber = (EditText) findViewById(R.id.etNumber);
        etPhone = (EditText) findViewById(R.id.etPhone);
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.next)).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.next:
                String name = etName.getText().toString().trim();
                // All spaces are removed rather than just trimmed, so a grouped number such as
                // "6222 0000 1111 2222" becomes 16 digits and passes the 12–19 digit rule.
                String number = etNumber.getText().toString().replace(" ", "");
                String phone = etPhone.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil.makeShortText(this, "请填写持卡人姓名");
                } else if (!number.matches("\\d{12,19}")) {
                    ToastUtil.makeShortText(this, "请填写正确的卡号");
                } else if (!CheckEmailPhoneID.isMobileNO(phone)) {
                    ToastUtil.makeShortText(this, "请填写正确的手机号");
                } else {
                    // The extras are read by ConfirmAddBankActivity under these exact keys.
                    Intent intent = new Intent(this, ConfirmAddBankActivity.class);
                    intent.putExtra("fromType", 0);
                    intent.putExtra("name", name);
                    intent.putExtra("number", number);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    // Finishing here means going back from the confirmation screen skips this
                    // form.
                    finish();
                }
                break;
        }
    }
}

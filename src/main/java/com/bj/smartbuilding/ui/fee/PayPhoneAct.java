/*
 * A BaseActivity screen that first builds its views in initView, then loads its data in initData.
 * initView binds the amount grid to the prices list. initData reads the local user and posts one
 * request, and parseData fills the phone field and the shared list from the reply. onClick checks
 * the typed number and the chosen index before it builds the checkout data. The grid's highlight
 * and the selected field are kept in step by the item click handler, and the submit path reads
 * only selected.
 */
package com.bj.smartbuilding.ui.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PhonePayMoneyAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PhonePayBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtil;
import okhttp3.Call;

/**
 * Mobile top-up: the phone number (last one used, from the server), the amounts to pick from, and
 * "充值", which hands phone, face value and price to the checkout (ChoosePayStyleAct, source 3).
 */
public class PayPhoneAct extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private PhonePayMoneyAdapter adapter;
    /**
     * The adapter is built over this same list instance, so parseData refreshes the grid by
     * clearing and refilling it in place and then notifying; giving the field a new list would
     * leave the grid showing the old one.
     */
    private List<PhonePayBean.PriceListBean> prices = new ArrayList<>();
    /**
     * Index into prices, starting at 0, so the first amount counts as chosen without a tap; submit
     * checks it against prices.size(), e.g. with no prices loaded 0 >= 0 and the amount toast is
     * shown.
     */
    private int selected;
    /**
     * Taken from the server reply and passed unchanged into the checkout data; it stays null if
     * the reply never arrives or fails.
     */
    private String payWay;
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_center)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.tv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvDo)).setOnClickListener(this);
        etPhone = (EditText) findViewById(R.id.etPhone);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        adapter = new PhonePayMoneyAdapter(this, prices);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored for the submit path, and the adapter is told separately so
                // its highlight matches; both must change together.
                selected = position;
                adapter.changeSelected(position);
            }
        });
    }

    @Override
    public void initData() {
        DBUserManager manager = new DBUserManager(this);
        // The local user row with id 1 supplies the id sent in this request and, later, the id and
        // real name put into the checkout data; the database is closed right after the read.
        userInfo = manager.queryUserById(1);
        manager.closeDB();
        showWaitDialog();
        // The map is turned into one JSON string and sent as the single $$RequestData$$ form
        // field; _requestUrl, ServiceName and TransName choose the server operation, and userid is
        // sent as text.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MobilePayService");
        map.put("TransName", "getMobileInfoByUserid");
        map.put("userid", userInfo.getId() + "");
        OkHttpUtils.post().url("http://lifepay.example/user/freedom.frm").tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // On failure only the dialog is closed, so prices stays empty and a later submit
                // stops at the amount check.
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        dismissDialog();
        // The reply is read twice: first as the common envelope to get the return code, where 0
        // means success, then through json2ResponseBean for the phone, pay way and price list.
        CommonResBean resBean = GsonUtil.json2Bean(response, CommonResBean.class);
        if (resBean.getReturn().getCode() == 0) {
            PhonePayBean bean = GsonUtil.json2ResponseBean(response, PhonePayBean.class);
            payWay = bean.getPayWay();
            // The server's number is filled in only when the field is still empty, so a number
            // typed before the reply came back is kept.
            if (bean.getPhone() != null && etPhone.getText().length() == 0) {
                etPhone.setText(bean.getPhone());
            }
            // Clearing first keeps repeated loads from piling up entries; a null price list leaves
            // the grid empty.
            prices.clear();
            if (bean.getPriceList() != null) {
                prices.addAll(bean.getPriceList());
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, resBean.getReturn().getText());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvDo:
                // The number is trimmed and checked first, so a bad number is reported even when
                // no amount is loaded.
                String phone = etPhone.getText().toString().trim();
                if (!CheckEmailPhoneID.isMobileNO(phone)) {
                    ToastUtil.makeShortText(this, "请输入正确的手机号");
                } else if (selected >= prices.size()) {
                    ToastUtil.makeShortText(this, "请选择充值金额");
                } else {
                    TransToChoosePayBean trans = new TransToChoosePayBean();
                    trans.setComeSource(3);
                    trans.setUserId(userInfo.getId());
                    trans.setRealName(userInfo.getRealname());
                    trans.setPhone(phone);
                    trans.setPayWay(payWay);
                    // Face value and money are both read from the same chosen price entry, so they
                    // always belong to one amount.
                    trans.setFaceValue(prices.get(selected).getFace_value());
                    trans.setMoney(prices.get(selected).getPrice());
                    Intent intent = new Intent(this, ChoosePayStyleAct.class);
                    intent.putExtra("trans_data", trans);
                    startActivity(intent);
                }
                break;
        }
    }
}

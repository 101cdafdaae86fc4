/*
 * Shows the payment records for the phone and id code the caller passed in. initView sets the
 * title, creates the list and adapter, and posts one getCarportpayList query. parseData adds the
 * returned records to the list and refreshes the adapter, or shows the server's text on a nonzero
 * code. The back icon closes the screen.
 */
package com.bj.smartbuilding.ui.fee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.CarPayFeeRecorderAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CarPayFeeRecorderBean;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarPayFeeRecorderActivity extends BaseActivity
        implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private CarPayFeeRecorderAdapter adapter;
    private List<CarPayFeeRecorderBean.PayListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_pay_fee_recorder;
    }

    /**
     * Left empty: the list, the adapter and the query are all set up in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("缴费记录");

        // getStringExtra returns null for an extra the caller did not put, and that value is sent
        // as it is in the query.
        String phone = getIntent().getStringExtra("phone");
        String idCode = getIntent().getStringExtra("idcode");

        list = new ArrayList<>();
        adapter = new CarPayFeeRecorderAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getCarPayFeeRecorders(phone, idCode);
    }

    private void getCarPayFeeRecorders(String phone, String idCode) {
        showWaitDialog();
        // Same request envelope as the carport query, differing only in TransName, and serialized
        // into the single $$RequestData$$ parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "getCarportpayList");
        map.put("phone", phone);
        map.put("idcode", idCode);

        OkHttpUtils
                .post()
                .url("https://payservice.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the wait dialog is closed, and the list keeps
                        // its current rows.
                        Logger.e(e.getMessage());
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
        Logger.e(response);
        // The response is read first for its return code and text. The pay list is parsed only
        // when the code is 0.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String retText = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {//返回成功
            CarPayFeeRecorderBean carPayFeeRecorderBean = GsonUtil.json2ResponseBean(response, CarPayFeeRecorderBean.class);
            List<CarPayFeeRecorderBean.PayListBean> list2 = carPayFeeRecorderBean.getPayList();
            // Rows are appended to the list the adapter holds, and notifyDataSetChanged then
            // redraws it.
            list.addAll(list2);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, retText);
        }
    }

    /**
     * Only the back icon is routed here, through the generated binder.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Loads the current user's carports from a payment service, lists them with a month count for each
 * row, and hands the chosen row to the payment-method screen. initData reads the stored user,
 * builds the list and adapter, and starts getCar. The asynchronous response goes through
 * parseData, which refills the shared list and refreshes the adapter. The minus and plus buttons
 * change a row's buy_number in place. The pay button copies that row, plus the user's phone, id
 * code and id, into a TransToChoosePayBean. A new intent with refresh="Y" repeats the whole setup.
 */
package com.bj.smartbuilding.ui.fee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.CarBuyPortFeeAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CarBuyPortFeeBean;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CarFeeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from the stored user in initData and sent with both the carport query and the pay
     * request.
     */
    private String idCode;
    private String phone;
    private int userId;

    private CarBuyPortFeeAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place and each change is
     * followed by a notify call.
     */
    private List<CarBuyPortFeeBean.CarportInfoBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_fee;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        DBUserManager dbUserManager = new DBUserManager(this);
        // Reads the user with id 1 and closes the database straight away. The phone and id code
        // identify the user in the carport query.
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = userInfo.getId();
        phone = userInfo.getPhone();
        idCode = userInfo.getIdcode();
        if (StringUtil.isEmpty(idCode)) {
            idCode = "";
        }

        adapter = new CarBuyPortFeeAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // turn off change animations so item updates don't flicker
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        // The request runs asynchronously, so the click listener below is attached before any row
        // arrives.
        getCar();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                CarBuyPortFeeBean.CarportInfoBean item = (CarBuyPortFeeBean.CarportInfoBean) adapter.getItem(position);
                int number = item.getBuy_number();
                switch (view.getId()) {
                    case R.id.ivNumberMin:
                        // The count never drops below 1: at 1 a minus tap does nothing, while plus
                        // has no upper limit.
                        if (number > 1) {
                            item.setBuy_number(--number);
                            adapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.ivNumberPlus:
                        item.setBuy_number(++number);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tvToPay://跳转支付
                        // Only the position is passed, so toPay reads the remaining fields from
                        // the shared list.
                        toPay(position, item.getFinalMoney());
                        break;
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvCenter.setText(title);

        tvRight.setText("缴费记录");
        tvRight.setVisibility(View.VISIBLE);
    }

    private void getCar() {
        showWaitDialog();

        // The service name, transaction name and user fields are serialized into one JSON string.
        // That string is posted as the single $$RequestData$$ form parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "getCarportInfoByUserInfo");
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
                        // On a network error the wait dialog is closed and the list keeps whatever
                        // rows it had.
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
        // The response is parsed first only to read the return code and text. The carport payload
        // is parsed a second time only when the code is 0.
        CommonResBean commonResBean = GsonUtil.json2Bean(response, CommonResBean.class);
        String retText = commonResBean.getReturn().getText();
        if (commonResBean.getReturn().getCode() == 0) {//返回成功
            // Clearing before addAll makes a repeated load replace the rows instead of appending
            // to them.
            if (list.size() != 0) {
                list.clear();
            }
            CarBuyPortFeeBean carBuyPortFeeBean = GsonUtil.json2ResponseBean(response, CarBuyPortFeeBean.class);
            List<CarBuyPortFeeBean.CarportInfoBean> list2 = carBuyPortFeeBean.getCarportInfo();
            // Every freshly loaded row starts with a count of 1, whatever the server sent.
            for (CarBuyPortFeeBean.CarportInfoBean carportInfoBean : list2) {
                carportInfoBean.setBuy_number(1);
            }
            list.addAll(list2);
            adapter.notifyDataSetChanged();
        } else {
            // Any nonzero code shows the server's return text as a toast and leaves the list
            // unchanged.
            ToastUtil.makeShortText(this, retText);
        }
    }

    private void toPay(int pos, String money) {
        Intent intent = new Intent(this, ChoosePayStyleAct.class);
        TransToChoosePayBean transToChoosePayBean = new TransToChoosePayBean();
        transToChoosePayBean.setComeSource(10);
        transToChoosePayBean.setPhone(phone);
        transToChoosePayBean.setIdCode(idCode);
        transToChoosePayBean.setRealName(list.get(pos).getReal_name());
        transToChoosePayBean.setCarPortCode(list.get(pos).getCarport_code());
        transToChoosePayBean.setEstateId(list.get(pos).getEstateid());
        transToChoosePayBean.setEstateName(list.get(pos).getEstate_name());
        transToChoosePayBean.setBuildingName(list.get(pos).getBuilding_name());
        transToChoosePayBean.setUnitNum(list.get(pos).getUnit_num());
        transToChoosePayBean.setRoomNum(list.get(pos).getRoom_num());
        transToChoosePayBean.setCarCode(list.get(pos).getCar_code());
        // Numeric carport fields become strings by appending "", because these setters take text.
        // For example, a row raised twice from 1 sends "3" as the purchase month.
        transToChoosePayBean.setCarPortType(list.get(pos).getCarport_type() + "");
        transToChoosePayBean.setCarPortClassify(list.get(pos).getCarport_classify() + "");
        transToChoosePayBean.setManageFee(list.get(pos).getGovern_fee() + "");
        transToChoosePayBean.setUseFee(list.get(pos).getEmploy_fee() + "");
        transToChoosePayBean.setSaleCarPrice(list.get(pos).getPreferential() + "");
        transToChoosePayBean.setSaleMonth(list.get(pos).getPreferential_standard() + "");
        transToChoosePayBean.setPurchaseMonth(list.get(pos).getBuy_number() + "");
        transToChoosePayBean.setServiceEndTime(list.get(pos).getService_end_time());
        transToChoosePayBean.setMoney(money);
        transToChoosePayBean.setSearchRoom(list.get(pos).getSearch_room());
        transToChoosePayBean.setUserId(userId);
        // The whole bean travels as one extra under "trans_data", so it must be Serializable or
        // Parcelable.
        intent.putExtra("trans_data", transToChoosePayBean);
        startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.tvRight})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvRight:
                // The records screen reads these two extras, phone and idcode, to run its own
                // query.
                Intent intent = new Intent(this, CarPayFeeRecorderActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("idcode", idCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if ("Y".equals(intent.getStringExtra("refresh"))) {
            initData();
        }
    }
}

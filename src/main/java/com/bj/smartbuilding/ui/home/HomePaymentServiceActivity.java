/*
 * Shows a grid of payment services. For the first five cells it asks the payment server whether
 * the chosen service is open before opening that service's screen. A tap stores the cell in
 * tempPosition and a server-side code in type, then getData posts the status request. parseData,
 * on Code 0 and an open status, passes the stored cell to changePosition, which starts the
 * matching activity. The heating cell opens its screen without any check, and the last cell checks
 * only the locally stored certification status of the user with id 1, read once in initData.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.HomeNineCommonAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.NowNoTargetActivity;
import com.bj.smartbuilding.ui.fee.CarFeeActivity;
import com.bj.smartbuilding.ui.fee.PayPhoneAct;
import com.bj.smartbuilding.ui.fee.PayWaterFeeAct;
import com.bj.smartbuilding.ui.fee.PropertyPayMoneyActivity;
import com.bj.smartbuilding.ui.fee.WarmFeePayMoneyActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePaymentServiceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.gv)
    GridView gv;

    private String[] names;

    /**
     * Seven icons paired by index with names. Indexes 5 and 6 are reached only through
     * toWarmFeeActivity and toCarFeeActivity, which read names[5] and names[6] directly.
     */
    private int[] icons = {
            R.mipmap.more_jiaofei,
            R.mipmap.more_shuifei,
            R.mipmap.more_dianfei,
            R.mipmap.more_ranqi,
            R.mipmap.more_huafei,
            R.mipmap.icon_warm_fee,//取暖费
            R.mipmap.icon_parking_fee//停车费
    };

    private HomeNineCommonAdapter adapter;
    private Intent intent;
    private UserInfo userInfo;

    private int default_status;// 用户认证状态
    /**
     * Cell tapped while the status request is in flight. parseData replays it through
     * changePosition.
     */
    private int tempPosition;
    /**
     * Service code sent to the server. It differs from the cell index for property (4) and phone
     * (5).
     */
    private int type;

    /**
     * Opens the screen for a cell once the server has reported the service open. For users whose
     * status is neither 1 nor 2, cell 0 opens a placeholder screen. Indexes above 4 do nothing
     * here.
     */
    private void changePosition(int p) {
        switch (p) {
            case 0:// 物业费
                if (default_status != 1 && default_status != 2) {
                    intent = new Intent(HomePaymentServiceActivity.this, NowNoTargetActivity.class);
                    intent.putExtra("title", names[p]);
                    startActivity(intent);
                } else {
                    intent = new Intent(HomePaymentServiceActivity.this, PropertyPayMoneyActivity.class);
                    intent.putExtra("title", names[p]);
                    startActivity(intent);
                }
                break;
            case 1:// 水费
            case 2:// 电费
            case 3:// 燃气费
                // Water, electricity and gas share one screen and are told apart by the cell index
                // passed as type. For example, electricity passes 2, which here matches the server
                // code.
                intent = new Intent(HomePaymentServiceActivity.this, PayWaterFeeAct.class);
                intent.putExtra("title", names[p]);
                intent.putExtra("type", p);
                startActivity(intent);
                break;
            case 4:// 话费
                intent = new Intent(HomePaymentServiceActivity.this, PayPhoneAct.class);
                intent.putExtra("title", names[p]);
                startActivity(intent);
                break;
        }
    }

    /**
     * The wait dialog is closed either by onError or at the start of parseData.
     */
    private void getData() {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "MobilePayService");
        map.put("TransName", "getProjectOpenStatus");
        map.put("type", type+"");
        OkHttpUtils
                .post()
                .url("http://payment.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * Both the Return and Response objects are required. If either is missing, the JSONException
     * is printed and no screen opens. A missing Response.status counts as 2 (not open), so the
     * server Text is shown instead. A non-zero Code shows nothing.
     */
    private void parseData(String data) {
        Logger.e(data);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject object = jsonObject.getJSONObject("Return");
            JSONObject o = jsonObject.getJSONObject("Response");
            int openStatus = o.optInt("status", 2);
            int code = object.optInt("Code", -1);
            String text = object.optString("Text", "");
            if (code == 0) {
                if (openStatus == 1) {
                    changePosition(tempPosition);
                } else {
                    ToastUtil.makeShortText(this,text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_convenient_service;
    }

    @Override
    public void initData() {
        DBUserManager dbUserManager = new DBUserManager(this);
        userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        default_status = userInfo.getDefault_status();// 用户认证状态
        names = getResources().getStringArray(R.array.home_payment);
        adapter = new HomeNineCommonAdapter(HomePaymentServiceActivity.this, names, icons);
        gv.setAdapter(adapter);

        // 九宫格点击事件
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells 0 to 4 map to server codes 4, 1, 2, 3 and 5. For example, tapping the
                // phone cell (4) sends 5, and only the reply decides whether its screen opens.
                tempPosition = position;
                if (tempPosition == 0) {// 物业费服务
                    type = 4;
                    getData();
                } else if (tempPosition == 1) {// 水费服务
                    type = 1;
                    getData();
                } else if (tempPosition == 2) {// 电费服务
                    type = 2;
                    getData();
                } else if (tempPosition == 3) {// 燃气费服务
                    type = 3;
                    getData();
                } else if (tempPosition == 4) {// 话费服务
                    type = 5;
                    getData();
                } else if (tempPosition == 5){// 取暖费
                    toWarmFeeActivity();
                } else {
                    toCarFeeActivity();
                }
            }
        });
    }

    private void toWarmFeeActivity() {
        intent = new Intent(HomePaymentServiceActivity.this, WarmFeePayMoneyActivity.class);
        intent.putExtra("title", names[5]);
        startActivity(intent);
    }

    /**
     * Parking fees need certification status 1 or 2, checked locally without a server request.
     */
    private void toCarFeeActivity() {
        if (default_status != 1 && default_status != 2) {
            ToastUtil.makeShortText(this, "请先进行身份认证");
        } else {
            intent = new Intent(HomePaymentServiceActivity.this, CarFeeActivity.class);
            intent.putExtra("title", names[6]);
            startActivity(intent);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("缴费服务");
    }

    /**
     * The back button is the only view handled, and it closes the screen.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Lets a user renew a service by picking a preset package or entering their own day count, then
 * hands the payment details to ChoosePayStyleAct. initView reads the device number, remaining
 * days, real name and user id from the launching intent. initData builds the list and fetches
 * packages, and parseData fills the list and stores the per-day price. A tap on a package row and
 * the transDays callback from SelfPayDaysFragment both lead to toPayStyle, which builds a
 * TransToChoosePayBean and starts the payment screen. The shared price field gates the custom-day
 * dialog: until the package response sets it, the dialog is not opened.
 */
package com.bj.smartbuilding.ui.water;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.XiaoAiPayDaysAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.PayForXiaoAiDaysBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class XiaoAiContinuePayActivity extends BaseActivity implements View
        .OnClickListener,SelfPayDaysFragment.TransferDaysListener {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list owned by the adapter; parseData appends to it, so initData must create it
     * before the request can return.
     */
    private List<PayForXiaoAiDaysBean.GoodsInfoBean> daysList;
    private XiaoAiPayDaysAdapter adapter;
    private int userId;
    private String realName;
    private String deviceNum;
    @Bind(R.id.commit)
    TextView commit;

    /**
     * Per-day unit price from getGoodsInfo; stays 0 until that response arrives, and the
     * self-chosen day dialog is not opened before then.
     */
    private int price;
    /**
     * Passed through unchanged from the launching intent to the payment bean.
     */
    private String remainDays;


    /**
     * Sends the service and transaction names as one JSON string in the "$$RequestData$$" form
     * parameter. The wait dialog shown here is dismissed either in onError or at the start of
     * parseData.
     */
    private void getData() {
        showWaitDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "getGoodsInfo");
        OkHttpUtils
                .post()
                .url("http://xiaoai.service.example/user/freedom.frm")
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
     * Parses the generic envelope first to read the result code and text, and only on code 0
     * parses the body again as PayForXiaoAiDaysBean. Packages are appended, not replaced, so each
     * further call would add the same rows again.
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        CommonResBean common = GsonUtil.json2Bean(json, CommonResBean
                .class);
        String text = common.getReturn().getText();
        int code = common.getReturn().getCode();
        if (code == 0) {
            PayForXiaoAiDaysBean bean = GsonUtil.json2ResponseBean(json, PayForXiaoAiDaysBean.class);
            List<PayForXiaoAiDaysBean.GoodsInfoBean> listData = bean.getGoodsInfo();
            // Setting this lifts the price == 0 guard in onClick.
            price = bean.getPrice();
            daysList.addAll(listData);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.makeShortText(this, text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_xiaoai_device_recorder;
    }

    @Override
    public void initData() {
        // The list and adapter must exist before getData starts, because the response writes into
        // them.
        daysList = new ArrayList<>();
        adapter = new XiaoAiPayDaysAdapter(daysList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        // The empty-state layout is added as a footer at index 0 rather than set as the adapter's
        // empty view.
        adapter.addFooterView(view,0);
        recyclerView.setAdapter(adapter);
        getData();

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor
                ("#f2f2f2")).margin(20).build());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                // Preset package: the package id becomes the item id, and "1" marks the order as a
                // package purchase carrying both bought and free days.
                PayForXiaoAiDaysBean.GoodsInfoBean data = (PayForXiaoAiDaysBean.GoodsInfoBean) adapter.getItem(position);
                int goodsId = data.getId();
                int money = data.getMoney();
                String giveDay = data.getGive_away_day();
                String buyDay = data.getBuy_day();
                //带上所选套餐的购买天数和赠送天数跳转支付
                toPayStyle(money, goodsId + "", "1",buyDay,giveDay);

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        deviceNum = getIntent().getStringExtra("deviceNum");
        remainDays = getIntent().getStringExtra("remainDays");
        realName = getIntent().getStringExtra("realName");
        // Falls back to -1 when the intent has no "userId" extra.
        userId = getIntent().getIntExtra("userId", -1);
        tvCenter.setText("续费充值");

        commit.setText("其他天数");
        commit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_back, R.id.commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.commit:
                //自选其他天数
                if (price == 0) {
                    ToastUtil.makeShortText(this, "价格获取中，请稍后再试");
                    break;
                }
                SelfPayDaysFragment selfFragment = new SelfPayDaysFragment();
                Bundle bundle =new Bundle();

                // The dialog gets the unit price as it is at click time.
                bundle.putInt("price",price);
                selfFragment.setArguments(bundle);
                selfFragment.show(getSupportFragmentManager(),"selfDays");

                break;
        }
    }

    @Override
    public void transDays(String days) {
        // Example: "30" days at a price of 2 gives money 60, sent with item id "0", type "2" and
        // no free days. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        int money = Integer.valueOf(days)*price;
        toPayStyle(money, "0", "2",days,"0");
    }

    /**
     * Both purchase paths end here: money is formatted, the caller's values and the intent's user
     * data are copied into the bean, and the bean goes to ChoosePayStyleAct as the "trans_data"
     * extra.
     */
    private void toPayStyle(int money, String goodsId, String selfOrReturn, String buyDays, String
                            giveDays) {
        Intent intent = new Intent(this, ChoosePayStyleAct.class);
        TransToChoosePayBean trans = new TransToChoosePayBean();
        //小蔼服务入驻用户缴费
        trans.setComeSource(7);
        DecimalFormat df = new DecimalFormat("0.00");
        // The "0.00" pattern always gives two decimals, so money 60 becomes "60.00".
        String result = df.format(money);
        trans.setMoney(result);
        trans.setItemId(goodsId + "");
        trans.setUserId(userId);
        trans.setRealName(realName);
        trans.setDeviceNum(deviceNum);
        trans.setSelfOrReturn(selfOrReturn);
        trans.setBuyDays(buyDays);
        trans.setGiveDay(giveDays);
        trans.setRemainDays(remainDays);
        //赠送天数+购买天数
        int total = Integer.valueOf(buyDays)+Integer.valueOf(giveDays);
        trans.setTotalDays(total+"");

        intent.putExtra("trans_data", trans);
        startActivity(intent);
    }
}

/*
 * Shows the goods a buyer is about to order, totals their price, loads the buyer's default
 * delivery address and submits the order, then passes the created order to the payment screen.
 * initView reads the cart from the intent. initData loads the local user and builds the list and
 * totals through calculateMoney. onResume fetches the default address, and parseData posts that
 * result to handler. Tapping submit calls addOrder, whose reply parseOrderData turns into a
 * ChoosePayStyleAct launch. The totals, beanOrderSubmit and resultsBean are shared fields that the
 * earlier steps must fill before addOrder reads them.
 */
package com.bj.smartbuilding.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.SelectedOrderAdapter;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.NewAddressListBean;
import com.bj.smartbuilding.bean.NewOrderDetailBean;
import com.bj.smartbuilding.bean.NewShopGoodSelectBean;
import com.bj.smartbuilding.bean.OrderSubmitBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.ui.login.LoginActivity;
import com.bj.smartbuilding.ui.mine.ShoppingAddressActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, ItemClicker {


    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_phone)
    TextView phone;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.tv_submit)
    TextView submit;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.llAdd)
    RelativeLayout llAdd;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;


    /**
     * Holds the last default-address reply; handler reads its first entry.
     */
    private NewAddressListBean addressBean;
    /**
     * Holds the goods passed in by the caller. After initView it keeps only lines whose amount is
     * not "0". Amounts are parsed as integers later, so each must be a decimal string.
     */
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> list;
    //标记是否可以提交订单
    private boolean isCanCommit = false;
    //店铺ID
    private int shopId;
    private int useId;
    private SelectedOrderAdapter adapter;
    private String homeOrMarket;

    /**
     * Holds the lines with a non-zero parsed amount. calculateMoney rebuilds it from list and uses
     * it to build beanOrderSubmit.
     */
    private ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean> tList = new ArrayList<>();
    //算出需要购买的商品总个数
    private int number = 0;

    private String sendMoney;
    private String buyerNick;//买家昵称
    private String type;
    private double desMoney;//所需现金
    private String finalTransMoney;//真正要交易的现金,保留2位小数
    private double brokerage;//佣金
    private int goodNum;//正常等于number

    private double realMoney;

    /**
     * The address sent with the order. handler sets it from the first entry of addressBean, so it
     * stays null until a non-empty address list has arrived.
     */
    private NewAddressListBean.AddressListBean resultsBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_confirm_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        tvCenter.setText("提交订单");
        submit.setEnabled(true);

        // A missing shopId falls back to -1 and a missing brokerage to 0. A missing sendMoney
        // stays null and goes into the order request as the postFee value unchanged.
        shopId = getIntent().getIntExtra("shopId", -1);
        brokerage = getIntent().getDoubleExtra("brokerage", 0);
        sendMoney = getIntent().getStringExtra("sendMoney");

        type=getIntent().getStringExtra("type");

        homeOrMarket = getIntent().getStringExtra("homeOrMarket");

        // Treats an empty homeOrMarket as "market".
        if (StringUtil.isEmpty(homeOrMarket)) homeOrMarket = "market";
        //订单列表跳转过来
        if (type!=null&&"again".equals(type)){
            list=new ArrayList<>();
            ArrayList<NewOrderDetailBean.OrderDtlListBean> temp
                    = getIntent().getParcelableArrayListExtra("orderData");
            if (temp.size() != 0) {
                for (int i = 0; i < temp.size(); i++) {
                    NewShopGoodSelectBean.ResponseBean.GoodListBean bean = new NewShopGoodSelectBean.ResponseBean.GoodListBean();
                    bean.setAmount("" + temp.get(i).getBuy_num());
                    bean.setKeyword(temp.get(i).getKeyword());
                    bean.setImage_path(temp.get(i).getImage_path());
                    bean.setPname(temp.get(i).getPname());
                    bean.setPrice(temp.get(i).getPrice());
                    bean.setBatchNum(temp.get(i).getBatch());
                    bean.setStandardId(temp.get(i).getStandard_id());
                    // A product id of -1 is not copied, so the bean keeps its own starting value.
                    if (temp.get(i).getProduct_id()!=-1) {
                        bean.setProduct_id(temp.get(i).getProduct_id());
                    }
                    list.add(bean);
                }
            }
        }else {
            // Normal path: the cart arrives as a serialized list. Lines whose amount is exactly
            // "0" are removed through the iterator, which avoids the
            // ConcurrentModificationException that removing from the list during a for-each loop
            // would raise.
            list = (ArrayList<NewShopGoodSelectBean.ResponseBean.GoodListBean>) getIntent().getSerializableExtra("data");

            for (Iterator<NewShopGoodSelectBean.ResponseBean.GoodListBean> iterator = list.iterator(); iterator.hasNext(); ) {
                boolean b = "0".equals(iterator.next().getAmount());
                if (b) {
                    iterator.remove();
                }
            }


        }


    }

    @Override
    public void initData() {
        // Reads the user stored under id 1 and closes the database at once. The useId and
        // buyerNick taken from it are used by onResume, the add-address click and the order
        // request.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        useId = userInfo.getId();
        buyerNick = userInfo.getUsername();
        // The adapter receives list itself, so the rows on screen are the same objects that
        // calculateMoney totals.
        adapter = new SelectedOrderAdapter(ConfirmOrderActivity.this, list, 1, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
        recyclerView.setAdapter(adapter);

        calculateMoney();

    }

    /**
     * Holds one OrderSubmitBean per line to buy. calculateMoney builds it, and addOrder sends it
     * as the goods entry.
     */
    List<OrderSubmitBean> beanOrderSubmit;

    /**
     * 目的是1：把真正要购买的商品筛选出来
     * 2：把所需现金算出来<p/>
     * 3：算出需要购买的商品总数
     */
    private void calculateMoney() {

        //先清空数据
        if (tList.size() != 0) {
            // tList is rebuilt from list on each call, so it is emptied first.
            tList.clear();
        }

        //算出需要购买的商品总个数，筛选需要购买的商品(个数不为0)
        for (int i = 0; i < list.size(); i++) {
            NewShopGoodSelectBean.ResponseBean.GoodListBean bean = list.get(i);
            // number adds up every parsed amount, including zeros, while tList keeps only the
            // non-zero lines. A non-numeric amount throws NumberFormatException here.
            number += Integer.parseInt(bean.getAmount());
            if (Integer.parseInt(bean.getAmount()) != 0) {
                tList.add(bean);
            }
        }

        beanOrderSubmit = new ArrayList<>();
        //得出所需金额
        for (int i = 0; i < tList.size(); i++) {
            OrderSubmitBean bean = new OrderSubmitBean();
            bean.setProductId(tList.get(i).getProduct_id() + "");
            bean.setBuyNum(tList.get(i).getAmount() + "");
            // Both the buy count and the standard count carry the line's amount.
            bean.setStandardNum(tList.get(i).getAmount() + "");
            bean.setTitle(tList.get(i).getPname() + "");
            bean.setPicPath(tList.get(i).getImage_path() + "");
            bean.setStandardId(tList.get(i).getStandardId() + "");
            bean.setBatchNum(tList.get(i).getBatchNum());
            int subOnceNum = Integer.parseInt(tList.get(i).getAmount());
            double onceMoney = tList.get(i).getPrice();
            // totalFee is the raw double product as text, with no rounding. For example, amount 2
            // at price 3.5 gives "7.0".
            bean.setTotalFee(subOnceNum * onceMoney + "");
            beanOrderSubmit.add(bean);
            // 累加后四舍五入保留2位小数
            desMoney = new BigDecimal(Double.toString(desMoney))
                    .add(new BigDecimal(Double.toString(subOnceNum * onceMoney)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            // desMoney above is summed with BigDecimal values built from Double.toString, so 7.0
            // plus 0.1 gives exactly 7.1. Formatting inside the loop leaves finalTransMoney as the
            // two-decimal text of the running total, "7.10" after the last line.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            finalTransMoney = decimalFormat.format(desMoney);
            // goodNum counts units, not lines: amounts 2 and 1 give 3.
            goodNum += subOnceNum;
        }

        // Fills the total_money string resource with the formatted amount.
        money.setText(getString(R.string.total_money, finalTransMoney));
    }

    /**
     * 购买方获取默认收货地址.
     *
     * @param userId
     */
    private void getDefaultAddressMsgByUserId(int userId) {
        // onError closes the wait dialog opened here; on success, parseData closes it at its
        // start.
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "AddressService");
        paramsMap.put("TransName", "queryDefAddressByUserId");
        paramsMap.put("userId", userId + "");


        // All parameters travel as one JSON string in the "$$RequestData$$" form field. tag(this)
        // marks the call with this activity.
        OkHttpUtils.post()
                .url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$",
                        GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        parseData(s);
                    }
                });
    }

    /**
     * 解析地址列表数据
     *
     * @param json
     */
    private void parseData(String json) {
        Logger.e(json);
        dismissDialog();
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            JSONObject jsonObject2 = jsonObject1.getJSONObject("Return");

            // A reply without Code counts as -1 and is treated as a failure, so its Text is shown
            // as a toast.
            int code = jsonObject2.optInt("Code", -1);
            String text = jsonObject2.optString("Text", "");
            if (code == 0) {
                addressBean = GsonUtil.json2ResponseBean(json, NewAddressListBean.class);
                // Only a non-empty address list enables submit. An empty list shows the
                // add-address row instead and keeps submit blocked.
                if (addressBean.getAddressList().size() > 0) {
                    llAddress.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    isCanCommit = true;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // Filling the address views is handed to handler with message 1 instead of
                    // being done here.
                    handler.sendMessage(msg);
                } else {
                    isCanCommit = false;
                    llAdd.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }

        } catch (JSONException e) {
            // A malformed reply is only logged. The dialog was already dismissed above, so the
            // screen does not stay blocked.
            e.printStackTrace();

        }
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * handles messages on that thread's looper and updates views there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The loop runs once and takes the first address, index 0, as the default.
                    for (int i = 0; i < 1; i++) {
                        resultsBean = addressBean.getAddressList().get(i);
                        llAddress.setVisibility(View.VISIBLE);
                        name.setText(resultsBean.getReceiver_user());
                        phone.setText(resultsBean.getMobile());
                        // Joins the parts with no separator, in the order province, city, area,
                        // then street detail.
                        address.setText(resultsBean.getProvince() + resultsBean.getCity_name() + resultsBean.getArea_name()+
                                resultsBean.getAddress());
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 加法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double add(double v1, double v2) {
        // Adding through BigDecimal values built from Double.toString makes add(0.1, 0.2) return
        // 0.3. Plain double addition would give 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提交订单
     */
    private void addOrder() {
        // Called only from the submit click after the goods and address checks, so resultsBean,
        // beanOrderSubmit and the totals are already set.
        showWaitDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("_requestUrl", "handleTrans.frm");
        paramsMap.put("ServiceName", "OrderService");
        paramsMap.put("TransName", "addOrder");
        paramsMap.put("userId", "" + useId);
        paramsMap.put("shopId", "" + shopId);
        paramsMap.put("postFee", sendMoney);
        paramsMap.put("postType", "1");
        paramsMap.put("buyerNick", buyerNick);
        paramsMap.put("mobile", resultsBean.getMobile());
        paramsMap.put("receiverProvince", resultsBean.getProvince());
        paramsMap.put("receiverCity", resultsBean.getCity_name());
        paramsMap.put("receiverArea", resultsBean.getArea_name());
        paramsMap.put("receiverAddressDtls", resultsBean.getAddress());
        paramsMap.put("receiverName", resultsBean.getReceiver_user());
        paramsMap.put("goods", beanOrderSubmit);
        //商品总数量
        paramsMap.put("goodNum", "" + goodNum);
        //金额
        paramsMap.put("payment", finalTransMoney);
        // payment and sumPrice both carry the two-decimal total from calculateMoney. The delivery
        // fee is sent separately as postFee.
        paramsMap.put("sumPrice", finalTransMoney);
        // brokerage is sent as Java's double text; for example, 0 becomes "0.0".
        paramsMap.put("brokerage", "" + brokerage);
        OkHttpUtils.post()
                .url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$",
                        GsonUtil.map2Json(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        parseOrderData(s);
                    }
                });
    }

    /**
     * 解析订单信息
     *
     * @param json
     */
    private void parseOrderData(String json) {
        // Closes the dialog from addOrder before parsing, whatever the outcome.
        dismissDialog();
        CommonResBean bean1 = GsonUtil.json2Bean(json, CommonResBean.class);
        String text = bean1.getReturn().getText();
        if (bean1.getReturn().getCode() == 0) {
            try {
                JSONObject jsonObject1 = new JSONObject(json);
                JSONObject jsonObject2 = jsonObject1.getJSONObject("Response");
                String pwd = jsonObject2.optString("password", "");
                JSONObject nowOrder = jsonObject2.getJSONObject("nowOrder");
                // The amount passed on comes from the server's nowOrder.payment, not from the
                // local total. It is formatted to two decimals, so 12.5 becomes "12.50".
                double payment = nowOrder.optDouble("payment");

                Intent intent = new Intent(this, ChoosePayStyleAct.class);
                TransToChoosePayBean temp = new TransToChoosePayBean();
                temp.setComeSource(0);
                temp.setOrderId(nowOrder.optString("order_code"));
                temp.setMoney(new DecimalFormat("0.00").format(payment));
                temp.setShopId(shopId);
                temp.setUserId(useId);
                temp.setBuyerNick(buyerNick);
                temp.setPwd(pwd);
                // Starts the payment screen without finishing this one, so this screen stays
                // underneath.
                intent.putExtra("trans_data", temp);
                startActivity(intent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When the order fails, desMoney and goodNum are reset to zero before the server's
            // text is shown.
            desMoney = 0;
            goodNum = 0;
            ToastUtil.makeShortText(this, text);
        }
    }

    @Override
    public void myClick(View view, int position) {

    }

    @Override
    public void myViewPosition(int position, int type) {

    }

    @Override
    public void myViewPosition(View view, int position, int type) {

    }

    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.llAdd, R.id.ivRight})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_submit:
                // Submit needs at least one unit and a loaded default address. The checks run in
                // that order, so an empty cart is reported before a missing address.
                if (number == 0) {
                    ToastUtil.makeShortText(this, "请选择商品数量");
                    return;
                }
                if (!isCanCommit) {
                    ToastUtil.makeShortText(this, "收货地址信息不正确");
                    return;
                }
                //提交订单
                addOrder();
                break;
            case R.id.llAdd:
                // A useId below 1 means no signed-in user, so the login screen opens instead of
                // the address screen.
                if (useId<1) {
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    Intent addAddressIntent = new Intent(this, ShoppingAddressActivity.class);

                    startActivity(addAddressIntent);
                }
                break;
            // Opens the address screen without the user check. Coming back triggers onResume,
            // which reloads the default address.
            case R.id.ivRight:
                Intent address = new Intent(this, ShoppingAddressActivity.class);
                startActivity(address);
                break;

        }
    }

    /**
     * 减法
     *
     * @param v1
     * @param v2
     */
    public static double sub(double v1, double v2) {
        // sub(1.0, 0.9) returns 0.1 here, where plain double subtraction gives
        // 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法
     *
     * @param v1
     * @param v2
     */
    public static double mul(double v1, double v2) {
        // mul(1.1, 3) returns 3.3 here, where plain double multiplication gives
        // 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so an address added or changed elsewhere is fetched
        // again. With no user, only the add row is shown and no request is sent.
        if (useId<1){
            llAdd.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }else {

            llAdd.setVisibility(View.GONE);
            getDefaultAddressMsgByUserId(useId);
        }


    }
}

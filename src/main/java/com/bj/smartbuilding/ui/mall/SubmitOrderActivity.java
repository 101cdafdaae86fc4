/*
 * Shows the goods chosen in the mall with the receiving address and total price, lets the user
 * change quantities, and submits the order before handing over to payment. initView reads the
 * goods list and shop id from the launching intent, shares the list with the adapter, and loads
 * the address from shared preferences. Quantity changes mutate that same list and recompute
 * totalPrice. A submit click rebuilds submitGoods, goodsCount and postFee from the list, checks
 * the shown name, phone and address, and posts the order. A success response starts
 * PayTypeListActivity with the new order id.
 */
package com.bj.smartbuilding.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.AddOrderBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.MallBean;
import com.bj.smartbuilding.bean.OrderSubmitBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.model.BussinessType;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshReceiveAddressEvent;
import com.bj.smartbuilding.ui.fragment.mine.activity.AddressManagerActivity;
import com.bj.smartbuilding.ui.mall.adapter.SubmitOrderAdapter;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.ItemClicker;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.util.ToastUtil;

import app.account.UserCache;

import app.device.SharedPrefsHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单界面
 */
public class SubmitOrderActivity extends BaseActivity implements ItemClicker {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.llAddress)
    public LinearLayout llAddress;
    @BindView(R.id.tv_sum_price)
    public TextView tvSumPrice;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    /**
     * Holds the same list object as commodities, so setCommodities after a quantity change hands
     * it the mutated list.
     */
    public SubmitOrderAdapter adapter;
    /**
     * Taken from the intent's product_list extra. buyNum on each entry is changed in place and
     * drives both the total and which goods are submitted.
     */
    public List<MallBean.Mallcommodity> commodities;
    public String shopId;
    /**
     * Stays null until a logged-in user is known.
     */
    public String buyerNick;
    /**
     * Read from shared preferences by loadReceiveAddress and sent as the receiver fields of the
     * order.
     */
    public String receiveProvince, receiveCity, receiveArea, receiveDetail, receiveName, receiveMobile;
    /**
     * goodsCount and postFee are reset and summed again on every submit attempt.
     */
    public int goodsCount;
    public float postFee;
    /**
     * Sum of buyNum × price over all goods; it is sent as both payment and sumPrice and passed on
     * as the payment amount.
     */
    public float totalPrice;
    public String remark;
    public List<OrderSubmitBean> submitGoods = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_submit_order;
    }

    /**
     * Text views are updated only for non-empty stored values, so an empty preference leaves
     * whatever text the view already shows.
     */
    private void loadReceiveAddress() {
        receiveProvince = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_province");
        receiveCity = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_city");
        receiveArea = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_area");
        receiveDetail = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_detail");
        receiveName = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_name");
        if (!TextUtils.isEmpty(receiveName)) {
            tvName.setText(receiveName);
        }
        receiveMobile = SharedPrefsHelper.getInstance(this).getStringOrEmpty("receive_mobile");
        if (!TextUtils.isEmpty(receiveMobile)) {
            tvPhone.setText(receiveMobile);
        }
        // The shown address comes from its own default_address key; the province, city, area and
        // detail parts sent to the server are not displayed.
        String defAddress = SharedPrefsHelper.getInstance(this).getStringOrEmpty("default_address");
        if (!TextUtils.isEmpty(defAddress)) {
            tvAddress.setText(defAddress);
        }
    }

    /**
     * The address and total are computed before the login check, so they still show when the user
     * is sent to log in; in that case buyerNick is set in onResume after login.
     */
    private void initOrderInfo() {
        loadReceiveAddress();
        totalPrice = 0f;
        // Example: two units at 5.0 and one at 3.5 give 2×5.0 + 1×3.5 = 13.5, shown as 总价: 13.5元.
        for (MallBean.Mallcommodity commodity : commodities) {
            totalPrice = totalPrice + (commodity.getBuyNum() * commodity.getPrice());
        }
        tvSumPrice.setText("总价: " + totalPrice + "元");
        if(!UserCache.getInstance().isLogin(this)){
            startActivity(SubmitOrderActivity.this, LoginActivity.class);
            return;
        }
        buyerNick = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getRealname();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        // Back clicks on the navigation bar go through NavigationBackListener, which applies the
        // click filter before calling onBackPressedSupport.
        mNavigationBar.setOnBackClickListener(new NavigationBackListener(this));
        // Registered here and unregistered in onDestroy, so address refresh events reach this
        // activity while it exists.
        EventBus.getDefault().register(this);
        commodities = (List<MallBean.Mallcommodity>) getIntent().getSerializableExtra("product_list");
        shopId = getIntent().getStringExtra("shop_id");
        // This activity is passed to the adapter as its ItemClicker.
        adapter = new SubmitOrderAdapter(SubmitOrderActivity.this, commodities, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(SubmitOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Must run after commodities is set, since it sums over that list.
        initOrderInfo();
    }

    @Override
    public void myClick(View view, int position) {

    }

    /**
     * Index 0 lowers the quantity and index 1 raises it; any other index keeps it but still
     * refreshes the list and the total. Example: count 2 with index 0 becomes 1. Count 0 with
     * index 0 only shows a toast and returns, so quantities never go below zero here.
     */
    @Override
    public void myViewPosition(View view, int position, int index) {
        int count = commodities.get(position).getBuyNum();
        switch (index) {
            case 0:
                if (count <= 0) {
                    ToastUtil.show(SubmitOrderActivity.this, "亲，不能再少了!");
                    return;
                }
                count = count - 1;
                break;
            case 1:
                count = count + 1;
                break;
            default:
                break;
        }
        commodities.get(position).setBuyNum(count);
        adapter.setCommodities(commodities);
        adapter.notifyDataSetChanged();
        // The total is summed again over every item rather than adjusted by one price, so it
        // matches the list after any change.
        totalPrice = 0f;
        for (MallBean.Mallcommodity commodity : commodities) {
            totalPrice = totalPrice + (commodity.getBuyNum() * commodity.getPrice());
        }
        tvSumPrice.setText("总价: " + totalPrice + "元");
    }

    @Override
    public void myViewPosition(int position, int index) {

    }

    private void validateAndSubmit() {
        // 每次提交都重新统计商品，避免重复提交时累加
        submitGoods.clear();
        goodsCount = 0;
        postFee = 0f;
        // Goods are collected before the form checks, and only entries with buyNum above zero are
        // included.
        for (MallBean.Mallcommodity commodity : commodities) {
            if (commodity.getBuyNum() > 0) {
                OrderSubmitBean dean = new OrderSubmitBean();
                dean.setProductId(commodity.getProduct_id());
                dean.setPicPath(commodity.getImage_path());
                dean.setTitle(commodity.getPname());
                // totalFee is the line total as text; for example, price 5.0 × 3 gives "15.0".
                dean.setTotalFee(String.valueOf(commodity.getPrice() * commodity.getBuyNum()));
                dean.setStandardId("" + commodity.getBuyNum());
                dean.setBuyNum("" + commodity.getBuyNum());
                dean.setBatchNum(commodity.getBatchNum());
                submitGoods.add(dean);
                goodsCount = goodsCount + commodity.getBuyNum();

                // Postage scales with quantity: send_money "2" with 3 units adds 6.0.
                // Float.valueOf throws NumberFormatException if send_money is not a number.
                postFee = postFee + (commodity.getBuyNum() * Float.valueOf(commodity.getSend_money()));
            }
        }
        // The checks read the shown text views rather than the receive fields, and stop at the
        // first empty one with a toast.
        String nameStr = tvName.getText().toString().trim();
        String phoneStr = tvPhone.getText().toString().trim();
        String addressStr = tvAddress.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.show(this, "请添加姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.show(this, "请添加电话");
            return;
        }
        if (TextUtils.isEmpty(addressStr)) {
            ToastUtil.show(this, "请添加地址");
            return;
        }
        // The request is sent only when at least one item has a positive quantity.
        if (submitGoods.size() > 0) {
            submitOrder();
        } else {
            ToastUtil.show(this, "请添加商品");
        }
    }

    @OnClick({R.id.llAddress, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
                // Opens address management; this screen re-reads the address whenever a
                // RefreshReceiveAddressEvent arrives.
                startActivity(SubmitOrderActivity.this, AddressManagerActivity.class);
                break;
            case R.id.tv_submit:
                validateAndSubmit();
                break;
        }
    }

    @Subscribe
    public void onRefreshReceiveAddressEvent(RefreshReceiveAddressEvent event) {
        // Re-reads the saved address, so both the shown text and the request fields reflect the
        // latest stored values.
        loadReceiveAddress();
    }

    private void submitOrder() {
        // submitGoods is sent as one JSON array string in the goods parameter.
        String goods = new Gson().toJson(submitGoods);
        String token = UserCache.getInstance().getToken(this);
        OkHttpUtils.post().url(URLConfig.ADD_ORDER)
                .tag(this)
                .addHeader("token", token)
                .addParams("shopId", shopId)
                .addParams("payment", totalPrice + "")
                .addParams("postFee", postFee + "")
                .addParams("buyerNick", buyerNick)
                .addParams("mobile",receiveMobile)
                .addParams("receiverProvince", receiveProvince)
                .addParams("receiverCity", receiveCity)
                .addParams("receiverArea", receiveArea)
                .addParams("receiverAddressDtls", receiveDetail)
                .addParams("receiverName", receiveName)
                .addParams("sumPrice", totalPrice + "")
                .addParams("goodNum", goodsCount + "")
                .addParams("goods", goods)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the loading dialog is dismissed; no message is
                        // shown.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        handleAddOrderResponse(response);
                    }
                });

    }

    private void handleAddOrderResponse(String response) {
        Gson gson = new Gson();
        // The JSON is parsed into a CommonResponse wrapping an AddOrderBean.
        CommonResponse<AddOrderBean> res = gson.fromJson(response, new TypeToken<CommonResponse<AddOrderBean>>() {
        }.getType());
        // Code 11 sends the user to log in, code 1 continues to payment, and any other code shows
        // the server's msg.
        if (res.getCode() == 11) {
            startActivity(SubmitOrderActivity.this, LoginActivity.class);
        } else {
            if (res.getCode() == 1) {
                String userId = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getId();
                String realName = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getRealname();
                PayTranfer tranfer = new PayTranfer();
                // The new order id from the response, totalPrice as text, the shop business type
                // and the user's id and name become the payment details.
                tranfer.setOderId(res.getInfo().getNowOrder());
                tranfer.setBussinessType(BussinessType.SHOP.getIndex());
                tranfer.setRealName(realName);
                tranfer.setMoney(totalPrice + "");
                tranfer.setUserId(userId);
                tranfer.setShopId(shopId);
                PayTypeListActivity.launch(SubmitOrderActivity.this, tranfer);
            } else {
                ToastUtil.show(this, res.getMsg());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only fills a missing name, so a name already set in initOrderInfo is not read again on
        // each resume.
        if (buyerNick == null && UserCache.getInstance().isLogin(this)) {
            buyerNick = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getRealname();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

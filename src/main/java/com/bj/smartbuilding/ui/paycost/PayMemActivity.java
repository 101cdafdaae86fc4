/*
 * Shows one property or heating bill: initView reads the order id and type from the launching
 * Intent, prepares the payment list, then posts the id with the user's token to BILL_LIST_URL. A
 * response with code 1 goes through showDetail to bindDetail, which stores detail and fills the
 * header, amounts, remark, payment records and pay button; any other code shows the server message
 * as a toast. Copy and pay clicks do nothing until detail is set, and the pay button hands order
 * id, user id and actual price to PayTypeListActivity.
 */
package com.bj.smartbuilding.ui.paycost;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.PayMemDetailBean;
import com.bj.smartbuilding.model.BussinessType;
import com.bj.smartbuilding.pay.PayTypeListActivity;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.util.EmptyUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayMemActivity extends BaseActivity {

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.con_head)
    public ConstraintLayout mConHead;
    @BindView(R.id.tv_total_trip)
    public TextView mTvTotalTrip;
    @BindView(R.id.tv_time_trip)
    public TextView mTvTimeTrip;
    @BindView(R.id.tv_price_name1)
    public TextView mTvPriceName1;
    @BindView(R.id.view_2)
    public ConstraintLayout mView2;
    @BindView(R.id.tv_price_name2)
    public TextView mTvPriceName2;
    @BindView(R.id.view_1)
    public ConstraintLayout mView1;
    @BindView(R.id.tv_price_desc_trips)
    public TextView mTvPriceDescTrips;
    @BindView(R.id.tv_desc_content)
    public TextView mTvDescContent;
    @BindView(R.id.view_3)
    public ConstraintLayout mView3;
    @BindView(R.id.tv_price_name_trips)
    public TextView mTvPriceNameTrips;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.rl_pay)
    public RelativeLayout mRlPay;
    @BindView(R.id.tv_price_name_trips2)
    public TextView mTvPriceNameTrips2;
    @BindView(R.id.tv_payed_total_money)
    public TextView mTvPayedTotalMoney;
    @BindView(R.id.rv_order_info)
    public RecyclerView mRvOrderInfo;
    @BindView(R.id.tv_total_payed_money_trip)
    public TextView mTvTotalPayedMoneyTrip;
    @BindView(R.id.tv_order_number)
    public TextView mTvOrderNumber;
    @BindView(R.id.tv_total_many)
    public TextView mTvTotalMany;
    @BindView(R.id.tv_create_time)
    public TextView mTvCreateTime;
    @BindView(R.id.tv_go_pay)
    public TextView mTvGoPay;
    @BindView(R.id.tv_total_money_trip)
    public TextView mTvTotalMoneyTrip;
    @BindView(R.id.tv_house_name)
    public TextView mTvHouseName;
    @BindView(R.id.tv_house_num)
    public TextView mTvHouseNum;
    @BindView(R.id.tv_copy)
    public TextView mTvCopy;
    @BindView(R.id.tv_order_number_trip)
    public TextView mTvOrderNumberTrip;

    /**
     * Null until a successful response is bound; onViewClicked checks it before touching any
     * field.
     */
    public PayMemDetailBean.PayMemDetail detail;
    /**
     * Server id of the bill, read from the "id" extra and sent as the request's id parameter.
     */
    public String orderId = "";

    /**
     * Adapter and list share one instance, so refreshBills updates the list in place and then
     * notifies.
     */
    public CommonAdapter<PayMemDetailBean.PropertyBill> billAdapter;
    public List<PayMemDetailBean.PropertyBill> bills = new ArrayList<>();
    /**
     * Read from the "orderType" extra; bindDetail labels the period 物业费 when it equals "1" and 采暖费
     * for any other value.
     */
    public String orderType = "1 ";

    /**
     * Static entry used from the network callback; it only forwards to bindDetail on the given
     * activity.
     */
    public static void showDetail(PayMemActivity activity, PayMemDetailBean payMemDetailBean) {


        activity.bindDetail(payMemDetailBean);
    }

    private void bindDetail(PayMemDetailBean payMemDetailBean) {
        detail = payMemDetailBean.getData();

        // With start A, end B and orderType "1" the header reads "A至B物业费"; the empty string adds
        // nothing between the dates and the label.
        mTvDate.setText(detail.getService_start_time() + "至" + detail.getService_end_time() + "" + (orderType.equals("1") ? "物业费" : "采暖费"));
        mTvHouseName.setText(detail.getGateway());
        mTvOrderNumber.setText(detail.getBill_code());
        mTvCreateTime.setText(detail.getRelease_time());
        mTvTotalMoney.setText("¥" + detail.getTotal_price());
        mTvPriceName1.setText("¥" + detail.getShould_price());
        mTvPriceName2.setText("¥" + detail.getAdditional_price());
        // A blank remark shows 无 instead of empty text.
        if (!EmptyUtils.isBlank(detail.getRemark())) {
            mTvDescContent.setText(detail.getRemark());
        } else {
            mTvDescContent.setText("无");
        }

        // Without payment records the list and the paid total with its caption are hidden;
        // otherwise all three are shown and the list is refilled.
        if (EmptyUtils.isEmpty(payMemDetailBean.getProperty_bill())) {
            mRvOrderInfo.setVisibility(View.GONE);
            mTvPayedTotalMoney.setVisibility(View.GONE);
            mTvTotalPayedMoneyTrip.setVisibility(View.GONE);
        } else {
            mTvPayedTotalMoney.setVisibility(View.VISIBLE);
            mTvPayedTotalMoney.setText("¥" + detail.getAlready_price());
            mRvOrderInfo.setVisibility(View.VISIBLE);
            mTvTotalPayedMoneyTrip.setVisibility(View.VISIBLE);
            refreshBills(payMemDetailBean);
        }

        // 实缴总额
        mTvTotalMany.setText("¥" + detail.getActual_price());

        // Statuses "1" and "4" keep the 去缴费 button; any other status restyles it as 已结清 with white
        // text on a transparent background, renames the total caption to 实缴总额 and replaces the
        // actual price set just above with the already paid amount.
        switch (detail.getStatus()) {
            case "1":
            case "4": {
                mTvGoPay.setText("去缴费");
                break;
            }
            default: {
                mTvGoPay.setText("已结清");
                mTvGoPay.setTextColor(getResources().getColor(R.color.app_white));
                mTvGoPay.setBackgroundResource(R.color.transparent);
                mTvTotalTrip.setText("实缴总额");
                mTvTotalMany.setText("¥" + detail.getAlready_price());
                break;
            }
        }

    }

    private void fetchDetail() {
        // The login token goes in the "token" header; the request body carries only the bill id.
        String token = UserCache.getInstance().getTokenValue(this);
        // tag(this) marks the request with this activity so it can be cancelled by tag.
        OkHttpUtils.post()
                .url(ApiEndpoints.BILL_LIST_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", orderId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic
                        // CommonResponse<PayMemDetailBean> type at runtime so Gson can build the
                        // nested bean.
                        Type type = new TypeToken<CommonResponse<PayMemDetailBean>>() {
                        }.getType();
                        CommonResponse<PayMemDetailBean> repairs = gson.fromJson(response, type);
                        // Code 1 is treated as success and binds getInfo; any other code shows
                        // getMsg as a toast.
                        if (repairs.getCode() == 1) {
                            PayMemActivity.showDetail(PayMemActivity.this, repairs.getInfo());
                        } else {
                            ToastUtil.show(PayMemActivity.this, repairs.getMsg());
                        }
                    }
                });
    }

    private void setupOrderList() {
        // Each row shows the payment time, order number, amount with a ¥ prefix and payment type
        // name of one property bill.
        billAdapter = new CommonAdapter<PayMemDetailBean.PropertyBill>(this, R.layout.item_pay_mem, bills) {
            @Override
            public void bindItem(CommonViewHolder holder, PayMemDetailBean.PropertyBill item) {
                holder.setText(R.id.tv_pay_time_value, item.getPayctime());
                holder.setText(R.id.tv_order_number_value, item.getOrdernum());
                holder.setText(R.id.tv_order_balance_value, "¥" + item.getPrice());
                holder.setText(R.id.tv_pay_type_value, item.getPay_type_name());
            }
        };

        // Fixed size tells RecyclerView that changes in its content do not change its own size, so
        // the parent is not laid out again.
        mRvOrderInfo.setHasFixedSize(true);
        mRvOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, getResources().getDrawable(R.drawable.shape_logger_bg_white), 24);
        mRvOrderInfo.addItemDecoration(itemDecoration);
        mRvOrderInfo.setAdapter(billAdapter);
    }

    @Override
    public void initView() {
        super.initView();

        // Places the navigation bar below the status bar, makes the status bar transparent and
        // lets the layout adjust when the keyboard opens.
        ImmersionBar.with(this)
                .titleBar(mNavigationBar)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .keyboardEnable(true)
                .init();

        mNavigationBar.setOnBackClickListener(new PayMemBackListener(this));

        // Both extras come from start; they must be read before fetchDetail, which sends orderId,
        // and before bindDetail, which reads orderType.
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("orderType");

        // billAdapter has to exist before any response can reach refreshBills.
        setupOrderList();

        fetchDetail();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_mem;
    }

    @OnClick({R.id.tv_copy, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        // Both buttons need loaded data; taps before the response arrives, or after a failed one,
        // are ignored.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the bill code, the same text shown in mTvOrderNumber.
                copyText(this, detail.getBill_code());
                ToastUtil.show(this, "复制成功");
                break;
            case R.id.tv_go_pay:
                // Only status "1" or "4" opens the payment type list. Every other status starts no payment.
                if (detail.getStatus().equals("1") || detail.getStatus().equals("4")) {
                    // The user id comes from the cached login info; the amount sent is the actual
                    // price, not the already paid one.
                    String userId = UserCache.getInstance().getLoginInfo(this).getInfo().getUser().getId();
                    PayTranfer payTranfer = new PayTranfer();
                    payTranfer.setOderId(orderId);
                    payTranfer.setUserId(userId);
                    payTranfer.setMoney(detail.getActual_price());
                    // The payment is tagged with BussinessType.PROPERTY's index.
                    payTranfer.setBussinessType(BussinessType.PROPERTY.getIndex());
                    PayTypeListActivity.launch(this, payTranfer);
                }

                break;
        }
    }

    /**
     * Launcher for this screen; the extra keys "id" and "orderType" are the ones initView reads
     * back.
     */
    public static void start(Context context, String id, String orderType) {
        Intent intent = new Intent(context, PayMemActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);

    }


    /**
     * Replaces the list's content rather than appending, so a repeated bind shows each record
     * once.
     */
    private void refreshBills(PayMemDetailBean payMemDetailBean) {
        bills.clear();
        bills.addAll(payMemDetailBean.getProperty_bill());
        billAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces whatever the clipboard held before.
     */
    public void copyText(Context context, String copyContent) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("复制成功", copyContent);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}

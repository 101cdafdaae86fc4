/*
 * Lets the user pick Alipay or WeChat for the order passed in through launch. It then runs one of
 * several server round trips, chosen by the order's business type, before handing off to a payment
 * SDK. Service and bill orders ("11", "03") go through a pre-order request. Commodity ("01") and
 * heating ("10") orders first fetch payment details and then create an internal payment order.
 * Alipay calls run on worker threads and post their result maps to payHandler, which toasts the
 * outcome and reports it to the server. The fields orderId, orderCode and payId carry state
 * between these asynchronous steps, so each step relies on an earlier one having set them.
 */
package com.bj.smartbuilding.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bj.smartbuilding.MainTabActivity;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CommodityPayBean;
import com.bj.smartbuilding.bean.CommonResponse;
import com.bj.smartbuilding.bean.PayOrderBean;
import com.bj.smartbuilding.constant.URLConfig;
import com.bj.smartbuilding.ui.account.bean.AliPayBackInfo;
import com.bj.smartbuilding.ui.account.bean.CreateOrderInfoCallBack;
import com.bj.smartbuilding.ui.account.bean.MineItemBean;
import com.bj.smartbuilding.ui.account.bean.OrderBackBean;
import com.bj.smartbuilding.ui.account.bean.PayBackBean;
import com.bj.smartbuilding.ui.account.bean.PayResult;
import com.bj.smartbuilding.ui.account.bean.PayTranfer;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.OnOrderPayEvent;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.api.ApiEndpoints;
import app.device.SharedPrefsHelper;
import app.device.WxPayHelper;
import app.device.WxPayHelper2;
import app.main.core.ui.widget.DividerItemDecoration;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class PayTypeListActivity extends BaseActivity implements CustomAdapt {
    /**
     * Message codes for payHandler: 1 marks a result from alipaySyncTask (commodity and heating
     * flow), 2 a result from alipayAsyncTask (service and bill flow). The handler reports each to
     * a different server endpoint.
     */
    private static final int MSG_PAY_SYNC_RESULT = 1;
    private static final int MSG_PAY_ASYNC_RESULT = MSG_PAY_SYNC_RESULT + 1;
    /**
     * One row per payment option, built by initData from the two arrays below. A row's index is
     * the value the click listener stores in payType.
     */
    private List<MineItemBean> payItems = new ArrayList<>();
    /**
     * payNames and payIcons are read by the same index, so they must stay the same length. Index 0
     * is the Alipay row and index 1 the WeChat row, matching the cases in onViewClicked.
     */
    private String[] payNames = {"支付宝", "微信"};
    private int[] payIcons = {R.drawable.alipay, R.drawable.weichat};
    /**
     * Position of the selected row, -1 until the user taps one. It is separate from the payType
     * parameters of the request methods, which carry server codes (1/2 or 5/7).
     */
    private int payType = -1;
    private CommonAdapter<MineItemBean> payTypeAdapter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.ll_banlance)
    LinearLayout mLlBanlance;
    @BindView(R.id.navigation_bar)
    NavigationBar mNavigationBar;
    @BindView(R.id.tv_sure_pay)
    TextView mTvSurePay;
    @BindView(R.id.tv_show_money)
    TextView mTvShowMoney;

    /**
     * Order read in initView from the "order_info" extra that launch puts in; every request takes
     * amounts and ids from it, so the extra must be present.
     */
    PayTranfer orderInfo;

    Intent mainIntent;

    /**
     * Built on the main thread with no looper argument, so handleMessage runs on the main thread
     * and can show toasts even though the results come from worker threads.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {//显示支付回调的异步提示结果
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PAY_SYNC_RESULT: {//这里是同步线程消息处理
                    // msg.obj is the map returned by PayTask.payV2 in alipaySyncTask; getResult
                    // gives the JSON text that is parsed into aliResultBean below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    // When this parse yields null, reportAlipayResult sends empty strings for
                    // every result field.
                    AliPayBackInfo.AliPayResult aliResultBean = GsonUtil.json2Bean(resultInfo, AliPayBackInfo.AliPayResult.class);

                            int code = -1;

                            // Maps the SDK status string to a local code: "9000"→0, "6002"→1,
                            // "8000"→2, "4000"→3, "5000"→4, "6001"→5. Any other status leaves -1,
                            // which no case below handles, so nothing is shown or reported.
                            switch (resultStatus) {
                                case "9000":
                                    code = 0;
                                    break;
                                case "8000":
                                    code = 2;
                                    break;
                                case "4000":
                                    code = 3;
                                    break;
                                case "5000":
                                    code = 4;
                                    break;
                                case "6002":
                                    code = 1;
                                    break;
                                case "6001":
                                    code = 5;
                                    break;
                            }

                            // Codes 0, 3 and 5 toast and then call reportAlipayResult, whose
                            // callbacks close this screen; codes 1, 2 and 4 leave the user here.
                            // Example: status "6001" gives code 5, which shows the cancel toast
                            // and still reports payId to the server.
                            switch (code) {
                                case 0:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付成功");
                                    reportAlipayResult(payId, aliResultBean);
                                    break;
                                case 1:
                                    ToastUtil.showToast(PayTypeListActivity.this, "网络连接出错");
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付失败");
                                    reportAlipayResult(payId, aliResultBean);
                                    break;
                                case 4:
                                    break;
                                case 5:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付取消");
                                    reportAlipayResult(payId, aliResultBean);
                                    break;
                            }

                }
                break;
                case MSG_PAY_ASYNC_RESULT: {//这里是异步线程消息处理
                    // Result of the service or bill flow started by handleOrderResponse. At this
                    // point orderCode still holds the original order id saved by submitOrder,
                    // while orderId holds the pay order number that was sent to payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.d("生成订单ID:", orderId);
                    Log.d("原始列表ID:", orderCode);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    AliPayBackInfo.AliPayResult aliResultBean = GsonUtil.json2Bean(resultInfo, AliPayBackInfo.AliPayResult.class);

                    // Reads the type saved by handleOrderResponse (1 for "11" orders, 2 for "03"
                    // orders). If nothing was saved, the default 1 picks the group pay callback
                    // URL in notifyPaySuccess.
                    int orderType = SharedPrefsHelper.getInstance(PayTypeListActivity.this).getInt("order_type", 1);

                            int code = -1;

                            switch (resultStatus) {
                                case "9000":
                                    code = 0;
                                    break;
                                case "8000":
                                    code = 2;
                                    break;
                                case "4000":
                                    code = 3;
                                    break;
                                case "5000":
                                    code = 4;
                                    break;
                                case "6002":
                                    code = 1;
                                    break;
                                case "6001":
                                    code = 5;
                                    break;
                            }

                            // Only success reaches the server in this branch. Code 0 calls
                            // notifyPaySuccess with pay way 1 and closes the screen without
                            // waiting for that response; failure and cancel only toast.
                            switch (code) {
                                case 0:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付成功");
                                    Logger.d("开始通知后台支付结果 ");
                                    notifyPaySuccess(orderCode,1,orderType);
                                    finishCurrentActivity();
                                    break;
                                case 1:
                                    ToastUtil.showToast(PayTypeListActivity.this, "网络连接出错");
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付失败");
                                    break;
                                case 4:
                                    break;
                                case 5:
                                    ToastUtil.showToast(PayTypeListActivity.this, "支付取消");
                                    break;
                            }

                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills payItems from the parallel arrays with nothing selected. initView calls it before
     * initAdapter so the adapter starts with both rows.
     */
    private void initData() {
        for (int i = 0; i < payNames.length; i++) {
            MineItemBean item = new MineItemBean();
            item.setName(payNames[i]);
            item.setImage(payIcons[i]);
            item.setSelected(false);
            payItems.add(item);
        }
    }

    /**
     * Filled during the latest payment round trip. orderId is set by submitOrder,
     * handleOrderResponse and the order-creation callbacks, and payId by the order-creation
     * callbacks; the runnables and handler read both. The five result fields are filled only by
     * reportAlipayResult.
     */
    private String payId;
    private String orderId;
    private String paySource;
    private String outTradeNo;
    private String resultCode;
    private String resultMsg;
    private String tradeNo;
    private String paySystemTime;
    /**
     * Business type copied from orderInfo in initView. onViewClicked switches on it, so it must
     * not be null, because a switch on a null String throws.
     */
    private String bussinessType;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_type_list;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        StatusBarUtils.setStatusBarColorRes(this,R.color.navigation_color1);
        initData();
        initAdapter();
        // The button stays disabled until a row is tapped, because only the item click listener
        // enables it.
        if(payType==-1){
            mTvSurePay.setEnabled(false);
        }
        mNavigationBar.setOnBackClickListener(new NavigationClickListener(this));
        // The Serializable extra supplies the amount for both text views. For example, money
        // "12.50" is shown as "¥12.50" and "确认支付 ¥12.50".
        orderInfo = (PayTranfer) getIntent().getSerializableExtra("order_info");
        mTvShowMoney.setText("¥"+orderInfo.getMoney());
        mTvSurePay.setText("确认支付" + " ¥" + orderInfo.getMoney());
        bussinessType = orderInfo.getBussinessType();
    }

    @OnClick(R.id.tv_sure_pay)
    public void onViewClicked() {
        switch (payType) {//0表示支付宝支付 1表示微信支付
            case 0:

                // Business type picks the flow. "11" and "03" go through submitOrder with type 1
                // or 2, using pay way 1 for Alipay and 2 for WeChat. "01" and "10" go to the
                // commodity or heating request with code 5 for Alipay and 7 for WeChat. Unlisted
                // types do nothing.
                switch (bussinessType) {
                    case "11":
                        submitOrder(1, orderInfo, 1);
                        break;
                    case "03":
                        submitOrder(1, orderInfo, 2);
                        break;
                    case "01":
                        requestCommodityPay(5, orderInfo);
                        break;
                    case "10":
                        requestPropertyPay2(5, orderInfo);
                        break;

                }
                break;
            case 1:
                // Same business-type mapping as the Alipay branch, with pay way 2 and code 7
                // selecting the WeChat paths.
                switch (bussinessType) {
                    case "11":
                        submitOrder(2, orderInfo, 1);
                        break;
                    case "03":
                        submitOrder(2, orderInfo, 2);
                        break;
                    case "01":
                        requestCommodityPay(7, orderInfo);
                        break;

                    case "10":
                        requestPropertyPay2(7, orderInfo);
                        break;

                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the main tab screen; it is called only after the Alipay result report gets a response.
     */
    private  void  navigateToMain(){
        mainIntent = new Intent(PayTypeListActivity.this, MainTabActivity.class);
        startActivity(mainIntent);
    }


    private void initAdapter() {
        // Binds each row's icon, name and checked state from its MineItemBean; the checked state
        // is the only value that updatePaySelection changes.
        payTypeAdapter = new CommonAdapter<MineItemBean>(this, R.layout.item_pay, payItems) {
            @Override
            public void bindItem(CommonViewHolder viewHolder, MineItemBean model) {
                viewHolder.setImageResource(R.id.pay_img, model.getImage());
                viewHolder.setText(R.id.pay_name, model.getName());
                viewHolder.setChecked(R.id.pay_selected, model.isSelected());
            }
        };

        //设置选择
        payTypeAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // Stores the tapped position for onViewClicked and enables the confirm button.
                // With two rows only positions 0 and 1 occur, and both just move the highlight.
                payType = position;
                mTvSurePay.setEnabled(true);
                switch (position) {
                    case 0:
                        updatePaySelection(position);
                        break;
                    case 1:
                        updatePaySelection(position);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });

        mSwipeTarget.setAdapter(payTypeAdapter);
        payTypeAdapter.notifyDataSetChanged();
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(
                new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so this runs on the thread created by
     * startSyncPayThread. It pays with the order string in orderId and passes the result map to
     * payHandler as MSG_PAY_SYNC_RESULT.
     */
    private Runnable alipaySyncTask = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PayTypeListActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderId, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = MSG_PAY_SYNC_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };

    /**
     * Same call as alipaySyncTask, but it posts MSG_PAY_ASYNC_RESULT so that payHandler takes the
     * service and bill branch. orderId must already hold the pay order number set by
     * handleOrderResponse.
     */
    private Runnable alipayAsyncTask = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PayTypeListActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderId, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = MSG_PAY_ASYNC_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        }
    };


    /**
     * Starts a new thread for each payment attempt. The shared runnable reads orderId when it
     * runs, so orderId must be set before this call.
     */
    private void startSyncPayThread() {
        //开启同步支付结果线程
        Thread payThread = new Thread(alipaySyncTask);
        payThread.start();
    }

    /**
     * Counterpart of startSyncPayThread for the service and bill flow.
     */
    private void startAsyncPayThread() {
        //开启异步支付结果线程
        Thread payThread = new Thread(alipayAsyncTask);
        payThread.start();
    }

    /**
     * Entry point for this screen: puts the order under the "order_info" extra that initView
     * reads.
     */
    public static void launch(Context context, PayTranfer  orderInfo) {
        Intent intent = new Intent(context, PayTypeListActivity.class);
        intent.putExtra("order_info", orderInfo);
        context.startActivity(intent);
    }

    /**
     * 商品支付
     */
    private void requestCommodityPay(final int payType, final PayTranfer orderInfo) {
        // payType here is the server code 5 or 7, not the selected-row field. Request values come
        // from this.orderInfo, which is the same object onViewClicked passes as the parameter; the
        // parameter is what reaches createCommodityOrder.
        String userId = UserCache.getInstance().getLoginInfo(PayTypeListActivity.this).getInfo().getUser().getId();
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);
        String shopId = this.orderInfo.getShopId();
        String oderId = this.orderInfo.getOderId();
        String money = this.orderInfo.getMoney();
        OkHttpUtils
                .post()
                .url(URLConfig.COMMODITY_PAY)
                .tag(this)
                .addHeader("token", token)
                .addParams("shopId", shopId)
                .addParams("orderCode", oderId)
                .addParams("paymentType", payType + "")
                .addParams("payment", money)
                .addParams("userid", userId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        CommonResponse<CommodityPayBean> commonResponse = new Gson().fromJson(response,
                                new TypeToken<CommonResponse<CommodityPayBean>>() {}.getType());
                        // Code 11 sends the user to login, and code 1 continues to order creation
                        // with the returned medium, shop and pay-number data. Any other code shows
                        // the server message. Network errors are ignored in this step.
                        if (commonResponse.getCode() == 11) {//登陆超时
                            startActivity(PayTypeListActivity.this, LoginActivity.class);
                        } else if (commonResponse.getCode() == 1) {
                            CommodityPayBean payBean = commonResponse.getInfo();
                            createCommodityOrder(payBean.getMediumInfo(), payBean.getShopInfo(), payBean.getPayNum(), orderInfo, payType, "商品");
                        } else {
                            ToastUtil.showToast(PayTypeListActivity.this, commonResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 创商城购买订单
     *
     * @param payNum
     * @param orderInfo
     * @param payType
     */
    private void createCommodityOrder(CommodityPayBean.MediumInfo mediumInfo, CommodityPayBean.ShopInfo shopInfo, String payNum, PayTranfer orderInfo, final int payType, String productName) {
        // Creates the internal payment order for a commodity purchase. The pay number serves as
        // both orderId and productId, and the recipient comes from shopInfo with account type "2".
        final String userId = UserCache.getInstance().getLoginInfo(PayTypeListActivity.this).getInfo().getUser().getId();
        String realName = UserCache.getInstance().getLoginInfo(PayTypeListActivity.this).getInfo().getUser().getRealname();
        final String token = UserCache.getInstance().getToken(PayTypeListActivity.this);

        // Source "02" is sent with the order and also saved to preferences on success.
        paySource = "02";
        // The dialog is closed first in both callbacks.
        showLoadingDialog(R.string.pay_loading);

        OkHttpUtils
                .post()
                .url(ApiEndpoints.ADD_INNER_ORDER_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("payType", payType + "")
                .addParams("bussinessType", orderInfo.getBussinessType())
                .addParams("transAmount", orderInfo.getMoney())  //付款金额
                .addParams("productName", productName)
                .addParams("orderId", payNum)
                .addParams("transType", "01")
                .addParams("productId", payNum)
                .addParams("fromUserId", userId)
                .addParams("toUserId", shopInfo.getToUserId())
                .addParams("fromRealName", realName)     //用户真实名字
                .addParams("toRealName", shopInfo.getToRealName())
                .addParams("toAccountType", "2")
                .addParams("source", paySource)
                .addParams("secondPay", "0")
                .addParams("notifyservicename", mediumInfo.getNotifyservicename())
                .addParams("notifytransname", mediumInfo.getNotifytransname())
                .addParams("notifyparameters", mediumInfo.getNotifyparameters())

                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dismissLoadingDialog();
                        CreateOrderInfoCallBack createOrderInfoCallBack = GsonUtil.json2Bean(response, CreateOrderInfoCallBack.class);

                        // The server code is a String in this response; "11" sends the user to
                        // login and stops.
                        if (createOrderInfoCallBack.getCode().equals("11")) {//登陆超时
                            startActivity(PayTypeListActivity.this, LoginActivity.class);
                            return;
                        }
                        // On "1", stores the pay id, the third-party order id and the source in
                        // preferences. The key "order_info" here is unrelated to the Intent extra
                        // of the same name.
                        if (createOrderInfoCallBack.getCode().equals("1")) {
                            //生成支付订单
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("pay_id", createOrderInfoCallBack.getInfo().getPayId());
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("order_info", createOrderInfoCallBack.getInfo().getThirdOrderId());
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("source", paySource);
                            orderId = createOrderInfoCallBack.getInfo().getOrderString();  //支付宝订单信息
                            payId = createOrderInfoCallBack.getInfo().getPayId();
                            // Code 5 runs payV2 with the order string just kept in orderId. Code 7
                            // passes the whole info bean to WeChat. Any other code stops here.
                            if (payType == 5) {
                                startSyncPayThread();
                            } else if (payType == 7) {
                                startWechatPay(createOrderInfoCallBack.getInfo());
                            }

                        } else {
                            ToastUtil.showToast(PayTypeListActivity.this, createOrderInfoCallBack.getMsg());
                        }
                    }
                });
    }


    /**
     * 采暖费支付
     */
    private void requestPropertyPay2(final int payType, final PayTranfer orderInfo) {
        // Fetches heating-fee payment details using the order id, user id and estate id from
        // orderInfo. On code "1" the returned PayInfo goes to createPayOrder, with payType (5 or
        // 7) passed on unchanged.
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);
        showLoadingDialog(R.string.pay_loading);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.PAY_HEATING_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", this.orderInfo.getOderId())
                .addParams("userid",   this.orderInfo.getUserId())
                .addParams("estateid",   this.orderInfo.getEstateid())
                .build()
                .execute(new StringCallback() {

                    // Closes the dialog and hands the failure to genericException.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Logger.json(response);
                        PayBackBean payBackBean = GsonUtil.json2Bean(response, PayBackBean.class);
                        if (payBackBean.getCode().equals("11")) {//登陆超时
                            startActivity(PayTypeListActivity.this, LoginActivity.class);
                            return;
                        }
                        if (payBackBean.getCode().equals("1")) {
                            createPayOrder(payBackBean.getInfo(),orderInfo, payType, "采暖费");
                        } else {
                            ToastUtil.showToast(PayTypeListActivity.this, payBackBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 创建支付订单
     *
     * @param payInfo
     * @param orderInfo
     * @param payType
     */
    private void createPayOrder(PayBackBean.PayInfo payInfo, PayTranfer orderInfo, final int payType, String productName) {
        // Sends the same request as createCommodityOrder, except that order and product ids come
        // from payInfo's pay number and the recipient fields are fixed values with account type
        // "3". It serves both the heating and property-fee flows.
        final String userId = UserCache.getInstance().getLoginInfo(PayTypeListActivity.this).getInfo().getUser().getId();
        String realName = UserCache.getInstance().getLoginInfo(PayTypeListActivity.this).getInfo().getUser().getRealname();
        final String token = UserCache.getInstance().getToken(PayTypeListActivity.this);

        paySource = "02";

        showLoadingDialog(R.string.pay_loading);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.ADD_INNER_ORDER_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("payType", payType + "")
                .addParams("bussinessType", orderInfo.getBussinessType())
                .addParams("transAmount", orderInfo.getMoney())  //付款金额
                .addParams("productName", productName)
                .addParams("orderId", payInfo.getPayNum())
                .addParams("transType", "01")
                .addParams("productId", payInfo.getPayNum())
                .addParams("fromUserId", userId)
                .addParams("toUserId", "7214")
                .addParams("fromRealName", realName)     //用户真实名字
                .addParams("toRealName", "王小明")
                .addParams("toAccountType", "3")
                .addParams("source", paySource)
                .addParams("secondPay", "0")
                .addParams("notifyservicename", payInfo.getNotifyservicename())
                .addParams("notifytransname", payInfo.getNotifytransname())
                .addParams("notifyparameters", payInfo.getNotifyparameters())

                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        dismissLoadingDialog();
                        CreateOrderInfoCallBack createOrderInfoCallBack = GsonUtil.json2Bean(response, CreateOrderInfoCallBack.class);

                        if (createOrderInfoCallBack.getCode().equals("11")) {//登陆超时
                            startActivity(PayTypeListActivity.this, LoginActivity.class);
                            return;
                        }
                        // Success handling matches createCommodityOrder: preferences are written,
                        // orderId becomes the SDK order string, and code 5 or 7 picks Alipay or
                        // WeChat.
                        if (createOrderInfoCallBack.getCode().equals("1")) {
                            //生成支付订单
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("pay_id", createOrderInfoCallBack.getInfo().getPayId());
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("order_info", createOrderInfoCallBack.getInfo().getThirdOrderId());
                            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("source", paySource);
                            orderId = createOrderInfoCallBack.getInfo().getOrderString();  //支付宝订单信息
                            payId = createOrderInfoCallBack.getInfo().getPayId();
                            if (payType == 5) {
                                startSyncPayThread();
                            } else if (payType == 7) {
                                startWechatPay(createOrderInfoCallBack.getInfo());
                            }
                        } else {
                            ToastUtil.showToast(PayTypeListActivity.this, createOrderInfoCallBack.getMsg());
                        }
                    }
                });
    }

    /**
     * 更新选中状态
     *
     * @param index
     */
    private void updatePaySelection(int index) {
        // Checks only the row at index, so at most one row is selected. For example, index 1
        // clears row 0 and checks row 1. The adapter refresh runs inside the loop, once per row.
        for (int i = 0; i < payNames.length; i++) {
            if (i != index) {
                payItems.get(i).setSelected(false);
            } else {
                payItems.get(i).setSelected(true);
            }
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 处理订单返回结果
     * @param response
     * @param payType
     * @param type
     */
    private void handleOrderResponse(String response, int payType, int type) {
        // Handles the pre-order response for service and bill orders: "11" sends the user to
        // login, "1" continues to payment, and anything else shows the server message.
        OrderBackBean callBack = GsonUtil.json2Bean(response, OrderBackBean.class);
        if (callBack.getCode().equals("11")) {//登陆超时
            BaseActivity.startActivity(PayTypeListActivity.this, LoginActivity.class);
            return;
        }
        if (callBack.getCode().equals("1")) {
            // Saves type so that payHandler can choose the callback URL after the Alipay result
            // arrives; this write is asynchronous.
            SharedPrefsHelper.getInstance(this).putIntAsync("order_type", type);
            // Pay way 1 means Alipay: the returned pay order number replaces the original order id
            // in orderId and becomes the order string for payV2. Any other pay way builds a
            // PayOrderBean with pay_type 2 and goes to WeChat through launchOrderPay.
            if (payType == 1) {
                orderId = callBack.getInfo().getPayordernum();
                Log.e("生成订单ID:", orderId);
                startAsyncPayThread();
            } else {
                PayOrderBean orderBean = new PayOrderBean();
                orderBean.setOrderid(callBack.getInfo().getOrderid());
                orderBean.setPayordernum(callBack.getInfo().getPayordernum());
                orderBean.setPay_type(2);
                launchOrderPay(orderBean, type);
            }

        } else {
            ToastUtil.showToast(PayTypeListActivity.this, callBack.getMsg());
        }
    }


    /**
     * 请求获取订单
     *
     * @param orderId
     * @param payType
     */
    private void requestPreOrder(String orderId, final int payType, PayTranfer orderInfo, final int type) {
        // Type 1 posts to the service order URL; any other type posts to the bill order URL. No
        // loading dialog is shown, and a failure only reaches genericException.
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);
        String url = type == 1 ? ApiEndpoints.SERVICE_ORDER_PAY_URL : ApiEndpoints.BILL_ORDER_PAY_URL;
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("order_id", orderId)
                .addParams("pay_type", payType + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                        Log.d("生成预订单失败", "......");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("生成预订单成功", "......");
                        Logger.json(response);
                        handleOrderResponse(response, payType, type);
                    }
                });
    }


    /**
     * 通知服务端订单支付成功
     *
     * @param orderId
     * @param payWay
     * @param type
     */
    private void notifyPaySuccess(String orderId, final int payWay, int type) {
        // Type 1 uses the group pay callback URL and any other type the bill callback URL. Any
        // response, whatever its content, posts OnOrderPayEvent(true) on the bus; an error posts
        // nothing.
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);
        String url = type == 1 ? ApiEndpoints.GROUP_PAY_CALLBACK_URL : ApiEndpoints.BILL_PAY_CALLBACK_URL;
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("order_id", orderId)
                .addParams("pay_type", payWay + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                        Log.d("执行回调操作失败", "......");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("支付成功回调", "......");
                        Logger.json(response);
                        BusUtils.post(new OnOrderPayEvent(true));
                    }
                });
    }

    /**
     * 支付宝回调结果
     *
     * @param payId
     * @param aliResultBean
     */
    private void reportAlipayResult(final String payId, AliPayBackInfo.AliPayResult aliResultBean) {

        // Sends the Alipay outcome for payId to the front callback URL with flag "1". It is called
        // from the sync branch on success, failure and cancel.
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);

        // A null parse result still gets reported, with empty strings for all five result fields;
        // the values sent are also kept in the matching fields.
        if (aliResultBean == null) {
            outTradeNo = "";
            resultCode = "";
            resultMsg = "";
            tradeNo = "";
            paySystemTime = "";
        } else {
            AliPayBackInfo.AliPayResult.AlipayTradeAppPayResponseBean alipayTradeAppPayResponseBean = aliResultBean.getAlipay_trade_app_pay_response();
            outTradeNo = alipayTradeAppPayResponseBean.getOut_trade_no();
            resultCode = alipayTradeAppPayResponseBean.getCode();
            resultMsg = alipayTradeAppPayResponseBean.getMsg();
            tradeNo = alipayTradeAppPayResponseBean.getTrade_no();
            paySystemTime = alipayTradeAppPayResponseBean.getTimestamp();
        }


        OkHttpUtils
                .post()
                .url(ApiEndpoints.FRONT_CALLBACK_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("payId", payId)
                .addParams("flag", "1")
                .addParams("code", resultCode)
                .addParams("out_trade_no", outTradeNo)
                .addParams("msg", resultMsg)
                .addParams("trade_no", tradeNo)
                .addParams("paysystemtime", paySystemTime)

                .build()
                .execute(new StringCallback() {
                    // The screen closes either way. Only a successful response also opens the main
                    // tab screen, and finish() is called before that start.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("支付失败后台返回");
                        PayTypeListActivity.this.finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d("支付成功后台返回");

                        Logger.json(response);
                        PayTypeListActivity.this.finish();
                        navigateToMain();
                    }
                });
    }


    /**
     * Original order id from submitOrder, kept apart from orderId because handleOrderResponse
     * overwrites orderId with the pay order number. payHandler sends orderCode to
     * notifyPaySuccess.
     */
    private String orderCode = "";

    private void submitOrder(int payType, PayTranfer orderInfo, int type) {
        // Both fields start as the order's id, which requestPreOrder sends as order_id.
        orderId = orderInfo.getOderId();
        orderCode = orderInfo.getOderId();
        Log.e("订单ID:", orderId);

        requestPreOrder(orderId, payType, orderInfo, type);

    }


    /**
     * Saves the order id as "pay_id" and a source ("03" for type 1, "04" otherwise) before handing
     * the bean to WxPayHelper. The screen closes once the request is reported sent, so this screen
     * never handles the WeChat result.
     */
    private void launchOrderPay(PayOrderBean orderBean, int type) {
        SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("pay_id", orderBean.getOrderid());
       /*微信支付*/
        if (type == 1) {
            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("source", "03");
        } else {
            SharedPrefsHelper.getInstance(PayTypeListActivity.this).putString("source", "04");
        }
        WxPayHelper.getInstance().pay(orderBean, new WxPayHelper.PayCallback() {
            @Override
            public void onPaySent() {
                finishCurrentActivity();
            }
        });

    }

    private void startWechatPay(CreateOrderInfoCallBack.InfoBean info) {
        // Stops with a toast when WeChat is not installed. Otherwise it sends the info bean to
        // WxPayHelper2, whose empty callback leaves this screen open.
        boolean isSupportWx = WxPayHelper2.getInstance().isWxAppInstalled();
        if (!isSupportWx) {
            ToastUtil.showToast(PayTypeListActivity.this, "暂无微信软件，请先安装");
            return;
        }
        WxPayHelper2.getInstance().pay(info, new WxPayHelper2.PayCallback() {
            @Override
            public void onRequestSent() {
            }
        });
    }


    /**
     * 物业费支付
     */
    private void requestPropertyPay(final int payWay, final PayTranfer orderInfo) {
        // Fetches property-fee payment details using the order id, pay way, user id, real name and
        // amount from orderInfo. On code "1" it reuses createPayOrder with the property-fee
        // product name.
        String token = UserCache.getInstance().getToken(PayTypeListActivity.this);
        showLoadingDialog(R.string.pay_loading);
        OkHttpUtils
                .post()
                .url(ApiEndpoints.PAY_PROPERTY_FEE_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("orderId",   this.orderInfo.getOderId())
                .addParams("payWay", payWay + "")
                .addParams("userid",    this.orderInfo.getUserId())
                .addParams("realName",    this.orderInfo.getRealName())
                .addParams("money",   this.orderInfo.getMoney())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Logger.json(response);
                        PayBackBean payBackBean = GsonUtil.json2Bean(response, PayBackBean.class);
                        if (payBackBean.getCode().equals("11")) {//登陆超时
                            startActivity(PayTypeListActivity.this, LoginActivity.class);
                            return;
                        }
                        if (payBackBean.getCode().equals("1")) {
                            createPayOrder(payBackBean.getInfo(),     orderInfo, payWay, "物业缴费");
                        } else {
                            ToastUtil.showToast(PayTypeListActivity.this, payBackBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Settings for the AutoSize library: because isBaseOnWidth returns true, the 667 from
     * getSizeInDp is the design width in dp that layouts are scaled against.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }


}

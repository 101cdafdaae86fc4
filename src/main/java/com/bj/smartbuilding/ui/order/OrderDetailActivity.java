/*
 * Shows one shop order and lets the user act on it according to its numeric status: pay, cancel,
 * request a refund, confirm receipt, review, delete or reorder. initView reads the order code,
 * status, source type and payment amount from the launching intent. initData then loads the
 * logged-in user from the local database, sets the panels and button labels for the status, and
 * calls getData to fetch order lines, delivery data, reviews and address. Every action posts a
 * JSON request built from a parameter map, and the parse methods read the Return code and text; on
 * success they notify the order list through EventBus and then close, refresh or open the next
 * screen. The status field drives both the layout and what the two bottom buttons do, so initData
 * and onClick must stay in step.
 */
package com.bj.smartbuilding.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.PerGoodDetailListAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.CommonResBean;
import com.bj.smartbuilding.bean.NewOrderDetailBean;
import com.bj.smartbuilding.bean.RefreshOrderManagerEventBus;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.fee.ChoosePayStyleAct;
import com.bj.smartbuilding.ui.market.ConfirmOrderActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.CustomDialog;
import com.bj.smartbuilding.view.MyEditText;
import com.bj.smartbuilding.view.NoScrollListView;
import com.hedgehog.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {
    /**
     * The fields below are assigned directly by the generated view binder, so they must not become
     * private.
     */
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.llMark)
    RelativeLayout llMark;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.etContent1)
    MyEditText etContent1;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.cancelOrMark)
    TextView cancelOrMark;
    @Bind(R.id.buyAgain)
    TextView buyAgain;
    @Bind(R.id.tvSubmitMark)
    TextView tvSubmitMark;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.llPost)
    LinearLayout llPost;
    @Bind(R.id.tvPostType)
    TextView tvPostType;
    @Bind(R.id.tvPostNumber)
    TextView tvPostNumber;
    @Bind(R.id.tvShopNote)
    TextView tvShopNote;
    @Bind(R.id.llHadMark)
    RelativeLayout llHadMark;//已经评论的布局
    @Bind(R.id.ratingbarMark)
    RatingBar ratingbarMark;
    @Bind(R.id.tvHadContent)
    TextView tvHadContent;//评论内容
    /**
     * The adapter keeps the list it was given, which is why parseData adds rows to list and then
     * notifies the adapter instead of replacing the list.
     */
    private PerGoodDetailListAdapter adapter;
    /**
     * Sent unchanged as the isShow parameter of a review in markOrder.
     */
    private String isShow;
    /**
     * userId and realName are filled from the stored user in initData and sent with the delete,
     * confirm, review and payment actions.
     */
    private int userId;
    private String realName;
    /**
     * Order code from the intent; every request identifies the order by it.
     */
    private String orderId;
    /**
     * Order status from the intent, or -1 if the extra is absent. Values 1 to 10 choose the layout
     * in initData and the action in onClick; the code sets it to 2 after a payment refresh and to
     * 5 after a review succeeds.
     */
    private int status;
    /**
     * Star count from the rating bar, truncated to an int; 0 means no star was picked, which
     * blocks sending a review.
     */
    private int rating = 0;//星级
    /**
     * Spanned label for the pay button, built in initView and shown only when status is 1.
     */
    private SpannableString ss;
    /**
     * Order lines shown in the list, later passed whole to the reorder screen; its first entry
     * supplies the sendMoney value there.
     */
    ArrayList<NewOrderDetailBean.OrderDtlListBean> list;
    /**
     * brokerage is read from the first order line in parseData and forwarded when reordering.
     */
    private double brokerage;
    /**
     * Payment amount as a two-decimal string, used both in the pay label and as the amount handed
     * to the payment screen.
     */
    private String strPayment;
    /**
     * Shop id from the first order line, set in parseData; it stays 0 until a detail response
     * succeeds.
     */
    private int shopId;
    /**
     * productIds and standardIds are parallel lists, one entry per order line in the same order,
     * rebuilt on every successful detail response. They stay null until then, which buyAgain
     * checks before reordering.
     */
    private List<Integer> productIds;
    private List<Integer> standardIds;
    private List<NewOrderDetailBean.OrderAddressBean> addressInfo;
    /**
     * Read from the intent with default 0 and passed unchanged in every refresh event this screen
     * posts.
     */
    private int fromType;


    /**
     * One handler for the four clickable views, dispatched by id. cancelOrMark cancels at status 1
     * or 2, confirms receipt at 3 and deletes at 4, 5 or 7; buyAgain pays at 1, requests a refund
     * at 2 and reorders at 4 or 5. Every cancel, confirm, delete and refund waits for the dialog's
     * positive button before sending anything.
     */
    @OnClick({R.id.tv_back, R.id.tvSubmitMark, R.id.cancelOrMark, R.id.buyAgain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvSubmitMark:
                // A review needs at least one star; the text itself is optional.
                if (rating == 0) {
                    ToastUtil.makeShortText(this, "请评价");
                    return;
                }
                String content = etContent.getText().toString().trim();
                // Empty or whitespace-only text is replaced by a fixed placeholder, so the server
                // always receives non-empty content.
                if (StringUtil.isEmpty(content)) content = "暂无评价内容";
                markOrder(content);
                break;
            case R.id.cancelOrMark:
                // Both unpaid and paid orders reach the cancel dialog here, although initData
                // hides this button for status 2.
                if (status == 1 || status == 2) {
                    new CustomDialog.Builder(this).setTitle("取消订单").setMessage("确定要取消订单吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder();//取消订单
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else if (status == 3) {//确定收货
                    new CustomDialog.Builder(this).setTitle("确认收货").setMessage("确定收货？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmGetOrder();//确认收货
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else if (status == 4 || status == 5 || status == 7) {//删除订单
                    new CustomDialog.Builder(this).setTitle("删除订单").setMessage("确定删除此订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrder();//删除订单
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
            case R.id.buyAgain:
                if (status == 1) {
                    // A zero amount stops before the payment screen with a voided-order message;
                    // strPayment comes from initView, for example "0.00" when no payment extra was
                    // passed.
                    if (Double.valueOf(strPayment) == 0) {
                        ToastUtil.makeShortText(this, "此订单已作废");
                        return;
                    }
                    Intent intent = new Intent(OrderDetailActivity.this, ChoosePayStyleAct.class);
                    // The bean carries everything the payment screen needs; comeSource 1 marks
                    // this screen as where the payment started.
                    TransToChoosePayBean bean = new TransToChoosePayBean();
                    bean.setComeSource(1);//订单详情付款
                    bean.setOrderId(orderId);//订单编号
                    bean.setMoney(strPayment);//支付的金额
                    bean.setShopId(shopId);// 店铺ID
                    bean.setUserId(userId);//登录用户ID
                    bean.setBuyerNick(realName);//买家的姓名
                    intent.putExtra("trans_data", bean);
                    startActivity(intent);
                } else if (status == 2) {//申请退款
                    new CustomDialog.Builder(this).setTitle("申请退款").setMessage("确定要申请退款么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyQuitMoney();//申请退款
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                } else if (status == 4 || status == 5) {//再次购买
                    // Reorders only once the detail has loaded, since buyAgain returns early while
                    // the id lists are null.
                    buyAgain();
                } else {
                    // Any other status just echoes the button's current label as a toast.
                    ToastUtil.makeShortText(this, "" + buyAgain.getText());
                }
                break;
            default:
                break;
        }
    }
    //申请退款
    private void applyQuitMoney() {
        // Asks for a refund of orderId. Each order request has the same shape: a map naming
        // service and transaction is turned into JSON and posted as the single form field
        // $$RequestData$$. On a network error only the wait dialog closes and the screen stays as
        // it was.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "editOrderForRefund");
        params.put("orderCode", orderId);
        // The activity is used as the request tag, grouping this call under this screen in
        // OkHttpUtils.
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Refund, cancel, delete and confirm all share parseCancelData, so success
                        // closes this screen in every one of these cases.
                        parseCancelData(response);
                    }
                });
    }

    //再次购买
    private void buyAgain() {
        // Ids stay null until parseData succeeds, so a tap before the detail arrives does nothing.
        if (standardIds == null || productIds == null) return;
        requestBuyAgain();
    }

    //取消订单
    private void cancelOrder() {
        // Cancelling differs from the refund request only in its transaction name.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "deleteOrderStatusByOrderCode");
        params.put("orderCode", orderId);
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseCancelData(response);
                    }
                });
    }

    //删除订单
    private void deleteOrder() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "deleteOrderByOrderCode");
        params.put("orderCode", orderId);
        // Delete also sends the user id, converted to a string like every other numeric parameter
        // in these order requests.
        params.put("userId", userId + "");
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseCancelData(response);
                    }
                });
    }

    //确认收货
    private void confirmGetOrder() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "editOrderForConfirm");
        params.put("orderCode", orderId);
        // takeType is fixed at "1"; shopId is the value read from the first order line in
        // parseData.
        params.put("takeType", "1");
        params.put("userId", userId + "");
        params.put("shopId", shopId + "");
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseCancelData(response);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detial;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("我的订单");
        orderId = getIntent().getStringExtra("orderId");
        // A missing status gives -1, which matches no branch in initData, so the label and bottom
        // views keep their layout defaults.
        status = getIntent().getIntExtra("status", -1);
        fromType = getIntent().getIntExtra("fromType", 0);
        double payment = getIntent().getDoubleExtra("payment", 0);
        getIntent().getDoubleExtra("sumprice", 0);
        // Example: a payment of 12.5 formats as "12.50", giving "去付款  总价¥12.50", which is 13
        // characters long.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        strPayment = decimalFormat.format(payment);//返回的是0.00格式
        String payText = "去付款  总价¥" + strPayment;
        ss = new SpannableString(payText);//定义要显示的文本
        // The first three characters, the pay prompt, stay full size; from index 3 to the end the
        // text shrinks to 85%, so in the example indices 3 to 13.
        ss.setSpan(new RelativeSizeSpan(1.0f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(0.85f), 3, payText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //软键盘弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initData() {
        // initData also runs again from onNewIntent and parseMarkData, so it must tolerate
        // repeats: it re-reads the user, reapplies the status layout, sets the rating listener
        // again, fetches the detail again and replaces list and adapter with new empty ones.
        tvOrderNumber.setText(getResources().getString(R.string.orderNumber, orderId));
        //获取当前登录的用户信息
        DBUserManager dbUserManager = new DBUserManager(this);
        // The logged-in user is read from the local store under id 1, and the database is closed
        // right after this one read.
        UserInfo user = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = user.getId();
        realName = user.getRealname();
        // Each status branch sets visibility of the bottom bar, review panel and buttons
        // explicitly, because a rerun after a status change must override the previous branch's
        // settings. Status 9 changes only the label.
        if (status == 1) {
            tvStatus.setText("未付款");
            llBottom.setVisibility(View.VISIBLE);
            llMark.setVisibility(View.GONE);
            cancelOrMark.setVisibility(View.VISIBLE);
            buyAgain.setVisibility(View.VISIBLE);
            cancelOrMark.setText("取消订单");
            // Only the unpaid state shows the spanned label with the amount.
            buyAgain.setText(ss);
        } else if (status == 2) {
            tvStatus.setText("已付款");
            llBottom.setVisibility(View.VISIBLE);
            llMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.VISIBLE);
            cancelOrMark.setVisibility(View.GONE);
            cancelOrMark.setText("取消订单");
            buyAgain.setText("申请退款");
        } else if (status == 3) {
            tvStatus.setText("已发货");
            llBottom.setVisibility(View.VISIBLE);
            llMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);
            cancelOrMark.setVisibility(View.VISIBLE);
            llPost.setVisibility(View.VISIBLE);
            cancelOrMark.setText("确认收货");
            // buyAgain is hidden here, so its refund label has no effect while the order is
            // shipped.
            buyAgain.setText("申请退款");
        } else if (status == 4) {
            tvStatus.setText("已完成");
            llBottom.setVisibility(View.VISIBLE);
            llMark.setVisibility(View.VISIBLE);
            cancelOrMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.VISIBLE);
            llPost.setVisibility(View.VISIBLE);
            buyAgain.setText("再次购买");
        } else if (status == 5) {
            tvStatus.setText("已评价");
            llMark.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            cancelOrMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.VISIBLE);
            llPost.setVisibility(View.VISIBLE);//显示物流详情
            // The already-reviewed panel is filled with the stored review once parseData reads it.
            llHadMark.setVisibility(View.VISIBLE);
            buyAgain.setText("再次购买");
        } else if (status == 6) {
            tvStatus.setText("申请退款");
            llMark.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else if (status == 7) {
            tvStatus.setText("已退款");
            llBottom.setVisibility(View.VISIBLE);
            cancelOrMark.setText("删除订单");
            cancelOrMark.setVisibility(View.GONE);
            llMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);
        } else if (status == 8) {
            tvStatus.setText("已作废");
            llBottom.setVisibility(View.GONE);
            cancelOrMark.setVisibility(View.GONE);
            llMark.setVisibility(View.GONE);
            buyAgain.setVisibility(View.VISIBLE);
        } else if (status == 9) {
            tvStatus.setText("支付中");
        } else if (status == 10) {
            tvStatus.setText("退款中");
            llBottom.setVisibility(View.GONE);
        }
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Half stars are truncated, for example 3.5 becomes 3.
                rating = (int) RatingCount;
            }
        });

        // The request runs asynchronously, and parseData expects the list and adapter created by
        // the lines below.
        getData(orderId);

        list = new ArrayList<>();
        adapter = new PerGoodDetailListAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only an intent whose refresh extra equals "Y" changes anything: the order is treated as
        // paid, layout and data reload, and the order list is told to refresh.
        String bundle = intent.getStringExtra("refresh");
        if ("Y".equals(bundle)) {
            status = 2;
            initData();//已付款
            EventBus.getDefault().post(new RefreshOrderManagerEventBus(1,fromType));
        }
    }

    //订单评论
    private void markOrder(String content) {
        // Sends the review: level is the star count as text, content the trimmed or placeholder
        // text, plus the buyer id and isShow.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "addOrderEvaluate");
        params.put("orderCode", orderId);
        params.put("level", rating + "");
        params.put("buyerUserId", userId + "");
        params.put("content", content);
        params.put("isShow", isShow);
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseMarkData(response);
                    }
                });
    }

    //查询订单详情
    private void getData(String orderId) {
        // Loads lines, delivery data, reviews and address for one order; the parameter hides the
        // field but holds the same code at the only call site.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "OrderService");
        params.put("TransName", "queryOrderDtlByOrderCode");
        params.put("orderCode", orderId);
        OkHttpUtils.post().url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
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

    //请求再次购买接口
    private void requestBuyAgain() {
        // Reorder posts to a different path under GoodService, sends arrays of standard and
        // product ids, and passes shopId as a number instead of a string.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "GoodService");
        params.put("TransName", "againBuyByOrder");
        params.put("standardArray", standardIds.toArray());//标准id
        params.put("goodsArray", productIds.toArray());//产品id
        params.put("shopId", shopId);  //店铺ID
        OkHttpUtils.post().url("http://api.example:80/GoodService/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                      parseSimpleData(response);
                    }
                });
    }

    //解析取消状态，确认收货状态,删除订单
    private void parseCancelData(String response) {
        // Code 0 means success: the order list is told to refresh and this screen closes. The
        // server text is shown as a toast in both outcomes. A response without a Return object
        // throws JSONException, which is only printed, so the wait dialog closes but no toast
        // appears.
        Logger.e(response);
        dismissDialog();
        // -1 counts as failure when Code is absent.
        int code = -1;
        String text = "";
        try {
            JSONObject json = new JSONObject(response);
            JSONObject object = json.getJSONObject("Return");
            code = object.optInt("Code", -1);
            text = object.optString("Text", "");
            if (code == 0) {
                //通知订单管理页面刷新数据
                EventBus.getDefault().post(new RefreshOrderManagerEventBus(1,fromType));
                finish();
            }
            ToastUtil.makeShortText(this, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析评论数据
    private void parseMarkData(String response) {
        Logger.e(response);
        dismissDialog();
        int code = -1;
        String text = "";
        try {
            JSONObject json = new JSONObject(response);
            JSONObject object = json.getJSONObject("Return");
            code = object.optInt("Code", -1);
            text = object.optString("Text", "");
            if (code == 0) {
                // The views switch to the reviewed state at once; then status 5 and initData
                // rebuild the layout and reload the detail so the saved review appears.
                llMark.setVisibility(View.GONE);
                tvStatus.setText("已评价");
                llBottom.setVisibility(View.VISIBLE);//显示再次购买
                cancelOrMark.setVisibility(View.GONE);
                buyAgain.setVisibility(View.VISIBLE);
                buyAgain.setText("再次购买");
                //通知订单管理页面刷新数据
                EventBus.getDefault().post(new RefreshOrderManagerEventBus(1,fromType));
                status = 5;
                initData();
            }
            ToastUtil.makeShortText(this, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //解析查询数据
    private void parseData(String response) {
        Logger.e(response);
        dismissDialog();
        // Unlike the other parsers this one maps the response into Gson beans; code 0 fills the
        // screen, any other code shows the server text.
        CommonResBean bean= GsonUtil.json2Bean(response,CommonResBean.class);
        String text=bean.getReturn().getText();
        if(bean.getReturn().getCode()==0){
            NewOrderDetailBean detailBean = GsonUtil.json2ResponseBean(response, NewOrderDetailBean.class);
            // brokerage and shopId come from the first order line only.
            brokerage = detailBean.getOrderDtlList().get(0).getBrokerage();
            shopId = detailBean.getOrderDtlList().get(0).getShop_id();
            List<NewOrderDetailBean.OrderDtlListBean> orderDtlList=detailBean.getOrderDtlList();
            // Rows are appended to the list the adapter holds, and then the adapter is told to
            // redraw.
            list.addAll(orderDtlList);
            adapter.notifyDataSetChanged();
            // Delivery details are filled only for shipped, completed and reviewed orders, the
            // states where llPost is shown. Post types 1 to 4 get fixed labels; any other value
            // clears the text.
            if (status == 3 || status == 4 || status == 5) {
                int postType= detailBean.getOrderDtlList().get(0).getPost_type();
                if (postType==1) {
                    tvPostType.setText("送货上门");
                }else if(postType==2){
                    tvPostType.setText("物业配送");
                }else if(postType==3){
                    tvPostType.setText("快递配送");
                }else if(postType==4){
                    tvPostType.setText("预约服务");
                }else{
                    tvPostType.setText("");
                }
                tvPostNumber.setText(detailBean.getOrderDtlList().get(0).getShipping_code());//物流单号
                tvShopNote.setText(detailBean.getOrderDtlList().get(0).getPost_note());//物流描述
            }
            if (status == 5) {
                // Only the first stored review is shown.
                if(detailBean.getOrderEvaluate().size()>0) {
                    ratingbarMark.setStar(detailBean.getOrderEvaluate().get(0).getLevel());//评论星级
                    tvHadContent.setText(detailBean.getOrderEvaluate().get(0).getContent());//评论内容
               }
            }
            // New lists are built on every response so reorder sends exactly the latest lines; for
            // example, two lines give two product ids and two standard ids in matching positions.
            productIds=new ArrayList<>();
            standardIds=new ArrayList<>();
            for (NewOrderDetailBean.OrderDtlListBean data : orderDtlList) {
                productIds.add(data.getProduct_id());
                standardIds.add(data.getStandard_id());
            }
            addressInfo = detailBean.getOrderAddress();
            // Name, phone and address stay unset when the order has no address entry.
            if(addressInfo.size()>0) {
                setAddressInfo(addressInfo);
            }
        }else{
            ToastUtil.makeShortText(this,text);
        }

    }
    //解析再次购买接口数据
    private void parseSimpleData(String response) {
        // On code 0 this opens the order confirmation screen in "again" mode with the whole line
        // list, brokerage, shop id and the first line's send_money as a string; any other code
        // shows the server text.
        Logger.e(response);
        dismissDialog();
        int code = -1;
        String text = "";
        try {
            JSONObject json = new JSONObject(response);
            JSONObject object = json.getJSONObject("Return");
            code = object.optInt("Code", -1);
            text = object.optString("Text", "");
            if (code == 0) {
                Intent intent = new Intent(OrderDetailActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("type", "again");
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("orderData", list);
                bundle.putDouble("brokerage", brokerage);
                bundle.putInt("shopId", shopId);
                bundle.putString("sendMoney", "" + list.get(0).getSend_money());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtil.makeShortText(OrderDetailActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setAddressInfo(List<NewOrderDetailBean.OrderAddressBean> addressInfo) {
        // Only the first address is used; the full address is the province, city, area and detail
        // strings joined with no separator.
        tvName.setText(addressInfo.get(0).getReceiver_name());//姓名
        tvPhone.setText(addressInfo.get(0).getMobile());//手机
        tvAddress.setText(addressInfo.get(0).getReceiver_province() + addressInfo.get(0).getReceiver_city() + addressInfo.get(0).getReceiver_area() + addressInfo.get(0).getReceiver_address_dtls());//地址
    }
}

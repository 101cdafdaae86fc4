/*
 * Asks for the pay password of an order and pays it either from the wallet balance or via 云支付.
 * initData wires the keypad and fetches wallet info, and that reply fills the choice list and
 * preselects a method. A finished password calls toPay, whose reply goes to parseSimpleData; it
 * stores the payee and profit fields and calls getPayUrl. parseGetUrl then shows the success
 * dialog for wallet pay, or opens the returned page in a web view. paymentType links these steps
 * (1 is wallet, 0 is 云支付), and the wait dialog opened in toPay stays up across both requests until
 * a reply or error closes it.
 */
package com.bj.smartbuilding.ui.market;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.ChangeBankListAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyWalletBankBean;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.ui.order.OrderDetailActivity;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.PayPwdView;
import com.bj.smartbuilding.view.PwdInputMethodView;
import com.bj.smartbuilding.webview.CommonWebViewActivity;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单输入密码
 */

public class ConfirmOrderInputPwdActivity extends BaseActivity implements View.OnClickListener, PayPwdView.InputCallBack {

    /**
     * These views are filled by the generated binder and reset to null by its unbind, which
     * onDestroy triggers.
     */
    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.rlChooseType)
    RelativeLayout rlChooseType;
    @Bind(R.id.payPwdView)
    PayPwdView payPwdView;
    @Bind(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;

    /**
     * Buyer id from the intent, -1 when absent; sent as userId in toPay and as fromUserId in
     * getPayUrl.
     */
    private int userId;
    private String buyerNick;
    private String payment;
    private int shopId;
    private String orderCode;
    /**
     * 1 selects wallet pay and 0 selects 云支付. It is set in initView, overwritten by the wallet
     * reply and by the choice dialog, and read when both payment requests are built.
     */
    private int paymentType;
    /**
     * Raw password kept from onInputFinish, so that getPayUrl can hash it again for the second
     * request.
     */
    private String pwd;
    /**
     * Payee and profit values copied from the order reply in parseSimpleData; they are set just
     * before getPayUrl reads them.
     */
    private double profitAmount;
    private String profitName;
    private int profitId;
    private String toRealName;
    private int toUserId;
    /**
     * Labels for the choice dialog: one wallet label per wallet entry, followed by 云支付. showBanks
     * maps index 0 to wallet pay and any other index to 云支付.
     */
    private List<String> banks = new ArrayList<>();
    private List<MyWalletBankBean.ResponseBean.BankInfoListBean> bankInfoList;
    private int tempPosition;
    /**
     * 0 routes the success dialog to the order detail screen; any other value, including the -1
     * default, routes it to MainActivity.
     */
    private int fromType;
    /**
     * "home" sends the success dialog to MainActivity whatever fromType is; it is read with equals
     * on this field, so the extra must be present.
     */
    private String homeOrMarket;
    /**
     * Target of the success dialog's close label, rebuilt on each click.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_order_input_pwd;
    }

    /**
     * Reads the order extras, with numeric ones defaulting to -1 when absent. Shows the amount and
     * starts with wallet pay until the wallet reply says otherwise.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        this.orderCode = getIntent().getStringExtra("orderCode");
        this.payment = getIntent().getStringExtra("payment");
        this.shopId = getIntent().getIntExtra("shopId", -1);
        this.userId = getIntent().getIntExtra("userId", -1);
        this.buyerNick = getIntent().getStringExtra("buyerNick");
        this.fromType = getIntent().getIntExtra("fromType", -1);
        this.homeOrMarket = getIntent().getStringExtra("homeOrMarket");

        // wallet_money formats the raw payment string into the amount label.
        money.setText(getString(R.string.wallet_money, payment));
        paymentType = 1;
    }


    @Override
    public void initData() {
        payPwdView.setInputMethodView(inputMethodView);
        payPwdView.setInputCallBack(this);
        getData(userId);
    }

    /**
     * Requests wallet and bank info for the user. As in the other requests, the map is
     * JSON-encoded into one form parameter and the call is tagged with this activity.
     */
    private void getData(int userId) {
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommerUserService");
        map.put("TransName", "findWalletInfo");
        map.put("userId", userId + "");
        OkHttpUtils.post().url("http://service.example:80/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure only the wait dialog closes; banks stays empty and
                        // the default wallet choice remains.
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every reply goes to parseWalletData, which tells success from failure by
                        // Return.Code.
                        parseWalletData(response);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected views so the binder's references end with the activity.
        ButterKnife.unbind(this);
    }

    /**
     * The close icon finishes without paying; the method row opens the payment choice dialog.
     */
    @OnClick({R.id.delete, R.id.rlChooseType})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                finish();
                break;
            case R.id.rlChooseType:
                showBanks();
                break;
        }
    }

    /**
     * 获取支付链接
     *
     * @param notifyServiceName
     * @param notifyTransName
     * @param notifyParameters
     */
    private void getPayUrl(String notifyServiceName, String notifyTransName, String notifyParameters) {

        // Second request: creates the payment order from the payee and profit data stored by
        // parseSimpleData and the notify values it passes in.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("_requestUrl", "handleTrans.frm");
        parameter.put("ServiceName", "PayOrderService");
        parameter.put("TransName", "addInnerOrder");
        parameter.put("secondPay", "0");
        parameter.put("payType", paymentType);     // 支付方式
        // 云支付 carries a single-space card name and card number instead of real card data.
        if (paymentType == 0) {  //云支付
            parameter.put("bankCardUserName", " ");
            parameter.put("bankCardNumber", " ");
        }
        // The password is sent again, as an MD5 hash of the text kept in pwd.
        parameter.put("payPassword", Md5Security.md5Encrypt(pwd));
        parameter.put("bussinessType", "01");
        parameter.put("orderId", orderCode);
        parameter.put("transType", "01");
        // payment must parse as a number, because Double.valueOf throws NumberFormatException
        // otherwise. Here it is sent as a number, while toPay sends the raw string.
        parameter.put("transAmount", Double.valueOf(payment));
        parameter.put("productId", orderCode);
        parameter.put("productName", orderCode);
        parameter.put("fromUserId", userId);
        parameter.put("fromRealName", buyerNick);
        parameter.put("toUserId", toUserId);
        parameter.put("toRealName", toRealName);
        parameter.put("toAccountType", 2);
        parameter.put("source", "02");
        parameter.put("profitName", profitName);
        parameter.put("profitId", (long) profitId);
        parameter.put("profitAmount", profitAmount);
        parameter.put("notifyservicename", notifyServiceName);
        parameter.put("notifytransname", notifyTransName);
        parameter.put("notifyparameters", notifyParameters);

        // The wait dialog opened in toPay is still showing; parseGetUrl or onError closes it.
        OkHttpUtils.post().url("http://checkout.example/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(parameter)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        parseGetUrl(response);
                    }
                });
    }

    /**
     * Handles the payment-order reply. Return.Code 0 means success; any other code, including a
     * missing Code read as -1, clears the password and shows Return.Text.
     */
    private void parseGetUrl(String response) {
        Logger.e(response);
        // The wait dialog closes before parsing, whatever the outcome.
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnObj = jsonObject.getJSONObject("Return");

            int code = returnObj.optInt("Code", -1);
            String text = returnObj.optString("Text", "");

            if (code == 0) {
                // Wallet pay is complete at this point, so only the success dialog is shown.
                if (paymentType == 1) {
                    showEnsureDialog();
                } else {
                    // 云支付 instead needs goUrl from Response, which is opened in
                    // CommonWebViewActivity before this screen finishes.
                    JSONObject responseObj = jsonObject.getJSONObject("Response");
                    String goUrl = responseObj.optString("goUrl", "");
                    responseObj.optInt("orderid");
                    Intent intent = new Intent(ConfirmOrderInputPwdActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("category", 108);
                    intent.putExtra("goUrl", goUrl);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Clearing the field lets the user type the password again, which runs the whole
                // two-request chain once more.
                payPwdView.clearResult();
                ToastUtil.makeShortText(ConfirmOrderInputPwdActivity.this, text);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; the wait dialog was already closed above.
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to toPay. On success it needs both shopInfo and mediumInfo: shopInfo gives
     * the payee name, payee id and profit amount, and mediumInfo gives the profit id, profit name
     * and notify values. The chain then continues into getPayUrl with the wait dialog still open.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnObj = jsonObject.getJSONObject("Return");

            int code = returnObj.optInt("Code", -1);
            String text = returnObj.optString("Text", "");

            if (code == 0) {
                JSONObject responseObj = jsonObject.getJSONObject("Response");
                JSONObject shopInfo = responseObj.optJSONObject("shopInfo");
                JSONObject mediumInfo = responseObj.optJSONObject("mediumInfo");
                // If either object is missing, the chain stops with a generic error toast and a
                // cleared password.
                if (shopInfo != null && mediumInfo != null) {
                    if (shopInfo != null) {
                        toRealName = responseObj.getJSONObject("shopInfo").optString("toRealName");
                        toUserId = responseObj.getJSONObject("shopInfo").optInt("toUserId");
                        profitAmount = responseObj.getJSONObject("shopInfo").optDouble("profitAmount");
                    }
                    if (mediumInfo != null) {
                        profitId = responseObj.getJSONObject("mediumInfo").optInt("profitId");
                        profitName = responseObj.getJSONObject("mediumInfo").optString("profitName");
                        String notifyServiceName = responseObj.getJSONObject("mediumInfo").optString("notifyservicename", "");
                        String notifyTransName = responseObj.getJSONObject("mediumInfo").optString("notifytransname", "");
                        String notifyParameters = responseObj.getJSONObject("mediumInfo").optString("notifyparameters", "");
                        getPayUrl(notifyServiceName, notifyTransName, notifyParameters);

                    }
                } else {
                    dismissDialog();
                    payPwdView.clearResult();
                    ToastUtil.makeShortText(ConfirmOrderInputPwdActivity.this, "系统出错，请稍微重试！");
                }

            } else {
                // A non-zero code stops the chain and shows the server's text.
                dismissDialog();
                payPwdView.clearResult();
                ToastUtil.makeShortText(ConfirmOrderInputPwdActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses wallet info into bankInfoList and the choice labels, and picks the default method
     * from each wallet's lastPayWay: 1 selects 云支付, and every other value selects wallet pay.
     */
    private void parseWalletData(String response) {
        Logger.e(response);
        // The wait dialog from getData closes before parsing.
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject returnObj = jsonObject.getJSONObject("Return");

            int code = returnObj.optInt("Code", -1);
            String text = returnObj.optString("Text", "");

            if (code == 0) {
                MyWalletBankBean walletBankBean = GsonUtil.json2Bean(response, MyWalletBankBean.class);
                List<MyWalletBankBean.ResponseBean.WalletInfoListBean> walletInfoList = walletBankBean.getResponse().getWalletInfoList();
                bankInfoList = walletBankBean.getResponse().getBankInfoList();
                // With several wallet entries, each one adds a label and the last one decides the
                // shown method and paymentType. With none, banks holds only 云支付 and paymentType
                // keeps its earlier value.
                if (walletInfoList.size() > 0) {
                    for (MyWalletBankBean.ResponseBean.WalletInfoListBean walletBean : walletInfoList) {
                        double remain_money = walletBean.getRemain_money();
                        int lastPayWay = walletBean.getLastPayWay();
                        // Example: remain_money 12.5 gives the label 钱包(余额：12.5元), which lands at
                        // index 0 of the choice list.
                        banks.add("钱包(余额：" + remain_money + "元)");// 余额
                        if (lastPayWay == -1 || lastPayWay == 5) {//钱包
                            bank.setText("钱包(余额：" + remain_money + "元)");// 余额
                            paymentType = 1;
                        } else if (lastPayWay == 1) {//云支付
                            bank.setText("云支付");
                            paymentType = 0;
                        } else if (lastPayWay == 3) {//支付宝
                            bank.setText("钱包(余额：" + remain_money + "元)");// 余额
                            paymentType = 1;
                        } else if (lastPayWay == 4) {//微信
                            bank.setText("钱包(余额：" + remain_money + "元)");// 余额
                            paymentType = 1;
                        } else {//线下
                            bank.setText("钱包(余额：" + remain_money + "元)");// 余额
                            paymentType = 1;
                        }
                    }
                }
                // 云支付 is appended after the wallet labels on every successful reply, so showBanks
                // treats any index past 0 as 云支付.
                banks.add("云支付");

            } else {
                // On a failed code, banks stays empty.
                ToastUtil.makeShortText(ConfirmOrderInputPwdActivity.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择支付方式
     */
    private void showBanks() {
        // Builds the method-choice dialog over banks. The dialog is shown first, and only then is
        // its window resized and given the inflated layout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_change_pay_style, null);
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int smallContentViewWith = dm.widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less 50dp; on a 1080-pixel screen, for example, it is 1080
        // minus the pixel size of 50dp. Height is a fixed 200dp.
        lp.width = smallContentViewWith - DpPxUtils.dip2px(this, 50);
        lp.height = DpPxUtils.dip2px(this, 200);
        window.setAttributes(lp);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(layout);
        // Touching outside does not dismiss the dialog; a list tap does.
        dialog.setCanceledOnTouchOutside(false);

        ListView listView = (ListView) layout.findViewById(R.id.listView);
        listView.setAdapter(new ChangeBankListAdapter(this, banks));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with banks holding a wallet label and 云支付, tapping index 1 sets
                // paymentType 0 and tempPosition 0, while tapping index 0 sets paymentType 1.
                if (position == 0) {
                    paymentType = 1;
                    tempPosition = position;
                } else {
                    paymentType = 0;
                    tempPosition = position - 1;
                }
                bank.setText(banks.get(position));
                // Clears the typed password so it is entered again under the new method.
                payPwdView.clearResult();
                dialog.dismiss();
            }
        });
    }


    /**
     * 密码输入完成的回调接口
     *
     * @param content
     */
    @Override
    public void onInputFinish(String content) {
        // Keeps the password for getPayUrl and starts the first request as soon as input is
        // complete.
        this.pwd = content;
        toPay(content);
    }

    /**
     * 确定支付请求网络
     */
    private void toPay(String content) {
        // First request: updates the order for payment with the chosen method; its reply continues
        // in parseSimpleData.
        showWaitDialog();
        Map<String, String> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "OrderService");
        map.put("TransName", "editOrderForWalletPay");
        map.put("userId", userId + "");
        map.put("payment", payment);
        map.put("orderCode", orderCode);
        map.put("shopId", shopId + "");
        map.put("payPassword", Md5Security.md5Encrypt(content));
        // The order service takes its own codes: 云支付 (paymentType 0) is sent as "1" with a
        // single-space bankNum, and wallet pay as "5", matching the lastPayWay values read in
        // parseWalletData.
        if (paymentType == 0) {
            map.put("paymentType", "1");
            map.put("bankNum", " ");
        } else {
            map.put("paymentType", "5");
        }
        OkHttpUtils.post().url("http://service.example:80/handleTrans.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build().execute(new StringCallback() {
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


    /**
     * 支付成功弹出的对话框
     */
    private void showEnsureDialog() {
        // Success dialog for wallet pay. Touching outside does not dismiss it, so the close label
        // is the way to leave the screen.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_confirm_order_dialog, null);
        final android.support.v7.app.AlertDialog ensureDiaolog = new android.support.v7.app.AlertDialog.Builder(this).create();
        ensureDiaolog.show();
        Window window = ensureDiaolog.getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int smallContentViewWith = dm.widthPixels;
        int smallContentViewHeight = dm.heightPixels;
        float dn = dm.density;
        int densityDpi = dm.densityDpi;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less 100dp; height keeps the window's default.
        lp.width = smallContentViewWith - DpPxUtils.dip2px(this, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
        ensureDiaolog.getWindow().setContentView(layout);
        TextView tv = (TextView) layout.findViewById(R.id.tvClose);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "home" always returns to MainActivity. Otherwise fromType 0 goes to
                // OrderDetailActivity and anything else to MainActivity; every route carries
                // refresh=Y and then finishes this screen.
                if (homeOrMarket.equals("home")) {
                    intent = new Intent(ConfirmOrderInputPwdActivity.this, MainActivity.class);
                    intent.putExtra("refresh", "Y");
                } else {
                    if (fromType == 0) {
                        intent = new Intent(ConfirmOrderInputPwdActivity.this, OrderDetailActivity.class);
                    } else {
                        intent = new Intent(ConfirmOrderInputPwdActivity.this, MainActivity.class);
                    }
                    intent.putExtra("refresh", "Y");
                }
                startActivity(intent);
                finish();
            }
        });
        ensureDiaolog.setCanceledOnTouchOutside(false);
    }


}

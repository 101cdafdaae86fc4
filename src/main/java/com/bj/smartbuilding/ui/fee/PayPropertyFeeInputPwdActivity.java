/*
 * Pays a property-fee order after the user types a payment password. Intent extras give the
 * amount, the order and the user. A wallet lookup then fills the list of payment choices and
 * preselects the last method used. When the password is complete, toPay posts the fee order and
 * parseSimpleData reads the payee and the notify data from the reply. getPayUrl then sends the
 * inner order with the hashed password, and parseGetUrl either shows a success dialog for wallet
 * payments or opens a web page for the other methods. These steps share state through fields
 * (paymentType, payWay, pwd, toUserId, toRealName), so each request relies on the one before it
 * having filled them.
 */
package com.bj.smartbuilding.ui.fee;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.bj.smartbuilding.bean.RefreshAskHelpEventBus;
import com.bj.smartbuilding.security.Md5Security;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own bound views and as the PayPwdView callback that starts
 * payment when input is finished.
 */
public class PayPropertyFeeInputPwdActivity extends BaseActivity
        implements View.OnClickListener, PayPwdView.InputCallBack {

    private int userId;
    private List<String> banks = new ArrayList<>();
    /**
     * 1 means wallet and 0 means any other method; getPayUrl sends it as payType and parseGetUrl
     * uses it to choose between the success dialog and the web page.
     */
    private int paymentType;
    /**
     * Server code for the chosen method, sent by toPay: "5" wallet, "1" cloud pay, "3", "4" or "2"
     * as set from the last payment in parseWalletData.
     */
    private String payWay;
    private String payment;
    private String realName;
    private String orderId;
    /**
     * Holds the raw digits from onInputFinish until getPayUrl hashes them with MD5.
     */
    private String pwd;
    /**
     * Filled from the fee-order reply in parseSimpleData before getPayUrl reads it.
     */
    private int toUserId;
    private String toRealName;
    private List<MyWalletBankBean.ResponseBean.BankInfoListBean> bankInfoList;
    private int tempPosition;
    private int id;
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
    @Bind(R.id.parent)
    RelativeLayout parent;
    @Bind(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_order_input_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // realName, money and orderId are null if the extra is missing; id and userId fall back to
        // -1.
        realName = getIntent().getStringExtra("realName");
        payment = getIntent().getStringExtra("money");
        orderId = getIntent().getStringExtra("orderId");
        id = getIntent().getIntExtra("id", -1);
        userId = getIntent().getIntExtra("userId", -1);
        money.setText(getString(R.string.wallet_money, payment));
        // Wallet is the default until the wallet lookup or the chooser changes it.
        paymentType = 1;
    }

    @Override
    public void initData() {
        // The password view must know its input view and callback before the user types, or
        // onInputFinish is never reached.
        payPwdView.setInputMethodView(inputMethodView);
        payPwdView.setInputCallBack(PayPropertyFeeInputPwdActivity.this);
        getData(userId);
    }

    /**
     * Shows the wait dialog, then posts a findWalletInfo request for userId; parseWalletData or
     * onError closes the dialog.
     */
    private void getData(int userId) {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "CommerUserService");
        params.put("TransName", "findWalletInfo");
        params.put("userId", userId + "");
        // All parameters travel as a single JSON string in the form field named $$RequestData$$,
        // the same envelope the other two requests use.
        String $$RequestData$$ = GsonUtil.map2Json(params);
        OkHttpUtils
                .post()
                .url("http://api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", $$RequestData$$)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Runs on the reply with any body, success or not; the Return code inside
                        // the JSON decides what happens next.
                        parseWalletData(response);
                    }
                });
    }

    /**
     * Second step of payment, called only from parseSimpleData with the notify data the fee order
     * returned. It relies on pwd, paymentType, toUserId and toRealName already being set. The wait
     * dialog from toPay stays up until parseGetUrl or onError closes it.
     */
    private void getPayUrl(String notifyservicename,
                           String notifytransname,
                           String notifyparameters) {
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");
        params.put("ServiceName", "PayOrderService");
        params.put("TransName", "addInnerOrder");
        params.put("secondPay", "1");
        params.put("payType", paymentType);
        // Non-wallet payments send a single space as the card holder and card number.
        if (paymentType == 0) {
            params.put("bankCardUserName", " ");
            params.put("bankCardNumber", " ");
        }
        // The password is sent as its MD5 hash and never as the typed digits.
        params.put("payPassword", Md5Security.md5Encrypt(pwd));
        params.put("bussinessType", "03");
        params.put("orderId", orderId);
        params.put("transType", "01");
        // payment must be numeric text; parseDouble throws on null or non-numeric input, for
        // example a missing money extra.
        params.put("transAmount", Double.parseDouble(payment));
        params.put("productId", orderId);
        params.put("productName", orderId);
        params.put("fromUserId", userId);
        params.put("fromRealName", realName);
        params.put("toUserId", toUserId);
        params.put("toRealName", toRealName);
        params.put("toAccountType", 3);
        params.put("source", "02");
        params.put("notifyservicename", notifyservicename);
        params.put("notifytransname", notifytransname);
        params.put("notifyparameters", notifyparameters);
        String $$RequestData$$ = GsonUtil.map2Json(params);
        OkHttpUtils
                .post()
                .url("http://checkout.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", $$RequestData$$)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseGetUrl(response);
                    }
                });

    }

    /**
     * Handles the inner-order reply. Code 0 finishes payment; any other code, including -1 when
     * Code is absent, clears the typed password so the user can retry, and shows the server Text.
     * A missing Return object throws JSONException, which is only printed.
     */
    private void parseGetUrl(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject return_ = jsonObject.getJSONObject("Return");
            int Code = return_.optInt("Code", -1);
            String Text = return_.optString("Text", "");
            if (Code == 0) {
                // Wallet payment is complete at this point, so the input panel is hidden and the
                // confirmation dialog takes over the screen.
                if (paymentType == 1) {
                    parent.setVisibility(View.GONE);
                    showEnsureDialog();
                } else {
                    // Other methods continue in a web page: goUrl is passed to
                    // CommonWebViewActivity with category 104 and this screen closes.
                    JSONObject response1 = jsonObject.getJSONObject("Response");
                    String goUrl = response1.optString("goUrl", "");
                    int orderid = response1.optInt("orderid");
                    Intent intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("category", 104);
                    intent.putExtra("goUrl", goUrl);
                    startActivity(intent);
                    finish();
                }
            } else {
                payPwdView.clearResult();
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the fee-order reply from toPay. On code 0 it stores the payee fields and chains into
     * getPayUrl, and the wait dialog stays open. On any other code it closes the dialog and clears
     * the password.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject return_ = jsonObject.getJSONObject("Return");
            int Code = return_.optInt("Code", -1);
            String Text = return_.optString("Text", "");
            if (Code == 0) {
                JSONObject response1 = jsonObject.getJSONObject("Response");
                String notifyparameters = response1.optString("notifyparameters", "");
                String notifyservicename = response1.optString("notifyservicename", "");
                String notifytransname = response1.optString("notifytransname", "");
                toRealName = response1.optString("toRealName", "");
                toUserId = response1.optInt("toUserId", -1);
                // toUserId is -1 and the notify strings are empty if the reply leaves those keys
                // out; they are sent on as they are.
                getPayUrl(notifyservicename, notifytransname, notifyparameters);
            } else {
                dismissDialog();
                payPwdView.clearResult();
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payment choices from the wallet lookup. One wallet entry is added per wallet,
     * then one cloud-pay entry, so with one wallet the list is [wallet, cloud pay], the order
     * showBanks expects. On a failure code the list stays empty.
     */
    private void parseWalletData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject return_ = jsonObject.getJSONObject("Return");
            int Code = return_.optInt("Code", -1);
            String Text = return_.optString("Text", "");
            if (Code == 0) {
                // The same response text is parsed a second time with Gson into typed beans for
                // the lists.
                MyWalletBankBean myWalletBankBean = GsonUtil.json2Bean(response, MyWalletBankBean.class);
                List<MyWalletBankBean.ResponseBean.WalletInfoListBean> walletInfoList =
                        myWalletBankBean.getResponse().getWalletInfoList();
                bankInfoList = myWalletBankBean.getResponse().getBankInfoList();
                // Each wallet overwrites the label, paymentType and payWay, so with several
                // wallets the last one decides the preselection. For example, lastPayWay 3 gives
                // paymentType 0 and payWay "3".
                if (walletInfoList.size() > 0) {
                    for (MyWalletBankBean.ResponseBean.WalletInfoListBean wallet : walletInfoList) {
                        double remain_money = wallet.getRemain_money();
                        int lastPayWay = wallet.getLastPayWay();
                        // remain_money is joined as a double, so a balance of 12.5 is shown as
                        // 12.5 and 12 as 12.0.
                        banks.add("钱包(余额：" + remain_money + "元)");
                        // Preselect the payment method used last time
                        if (lastPayWay == -1 || lastPayWay == 5) {
                            bank.setText("钱包(余额：" + remain_money + "元)");
                            paymentType = 1;
                            payWay = "5";
                        } else if (lastPayWay == 1) {
                            bank.setText("云支付");
                            paymentType = 0;
                            payWay = "1";
                        } else if (lastPayWay == 3) {
                            bank.setText("支付宝");
                            paymentType = 0;
                            payWay = "3";
                        } else if (lastPayWay == 4) {
                            bank.setText("微信");
                            paymentType = 0;
                            payWay = "4";
                        } else {
                            bank.setText("线下");
                            paymentType = 0;
                            payWay = "2";
                        }
                    }
                }
                // Added even when walletInfoList is empty; in that case it becomes position 0,
                // which the chooser treats as wallet.
                banks.add("云支付");
            } else {
                ToastUtil.makeShortText(this, Text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.delete, R.id.rlChooseType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                finish();
                break;
            case R.id.rlChooseType:
                showBanks();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a fixed-height chooser over the banks list; picking a row sets paymentType, payWay and
     * the label, then clears any typed digits.
     */
    private void showBanks() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_change_pay_style, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() runs before the window is changed so the dialog has built its own content; the
        // later setContentView then replaces it with root, and the size set just after applies to
        // the shown window.
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the screen width minus 50dp and has a fixed 200dp height.
        params.width = width - DpPxUtils.dip2px(this, 50);
        params.height = DpPxUtils.dip2px(this, 200);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        ListView listView = (ListView) root.findViewById(R.id.listView);
        // The adapter holds the same list object that parseWalletData filled, so opening the
        // chooser before the lookup returns shows an empty list.
        listView.setAdapter(new ChangeBankListAdapter(this, banks));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first entry is the wallet, the others use cloud pay
                if (position == 0) {
                    paymentType = 1;
                    tempPosition = position;
                    payWay = "5";
                } else {
                    tempPosition = position - 1;
                    paymentType = 0;
                    payWay = "1";
                }
                // banks.get(position) is safe here because position always comes from the list the
                // adapter shows.
                bank.setText(banks.get(position));
                // Clearing the digits makes the user re-enter the password for the new method,
                // since onInputFinish fires only on a full input.
                payPwdView.clearResult();
                dialog.dismiss();
            }
        });
    }


    /**
     * Success dialog for wallet payments. It cannot be dismissed by an outside touch, so tvClose
     * is the way out.
     */
    private void showEnsureDialog() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_confirm_order_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        float density = outMetrics.density;
        int densityDpi = outMetrics.densityDpi;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width - DpPxUtils.dip2px(this, 100);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(root);
        TextView view = (TextView) root.findViewById(R.id.tvClose);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts RefreshAskHelpEventBus with 100 before finishing so that any subscribers
                // can react to the completed payment.
                EventBus.getDefault().post(new RefreshAskHelpEventBus(100));
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Called by PayPwdView once the password is fully entered; it stores the input and starts the
     * payment requests.
     */
    @Override
    public void onInputFinish(String inputStr) {
        pwd = inputStr;
        toPay();
    }

    /**
     * First step of payment: posts payPropertyFeeOrder with the chosen payWay and leaves the wait
     * dialog open for the chained request.
     */
    private void toPay() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");
        params.put("ServiceName", "WaterPowerCoalPayService");
        params.put("TransName", "payPropertyFeeOrder");
        // The order is identified by the int id extra here, while getPayUrl uses the orderId
        // string extra.
        params.put("orderId", id + "");
        params.put("money", payment);
        params.put("userid", userId);
        params.put("payWay", payWay);
        String $$RequestData$$ = GsonUtil.map2Json(params);
        OkHttpUtils
                .post()
                .url("http://billing.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", $$RequestData$$)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Code 0 leads on to getPayUrl; any other code ends the payment there.
                        parseSimpleData(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views via the binder's unbind, so no view field may be used after this.
        ButterKnife.unbind(this);
    }
}

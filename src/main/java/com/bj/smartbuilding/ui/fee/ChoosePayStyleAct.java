/*
 * Runs the checkout screen. initView reads a TransToChoosePayBean whose comeSource (mSource)
 * decides which fields are kept, the user picks a row in the payment list, and confirm starts a
 * chain of requests. For most sources, toPayWithAliAndCloud sends the business order,
 * parseSimpleData and parseToGetPay save the returned order number and notify fields, and
 * getCommonPayUrl creates the inner pay order; source 6 posts that order directly. parseGetUrl
 * then opens a confirmation dialog, the Alipay SDK on a worker thread, or a web page. The confirm
 * button stays disabled from the tap until a response or failure re-enables it.
 */
package com.bj.smartbuilding.ui.fee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.adapter.ChoosePayStyleAdapter;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.HomeTextIconsBean;
import com.bj.smartbuilding.ui.account.bean.PayResult;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.ui.home.RepairDetailNewActivity;
import com.bj.smartbuilding.ui.order.OrderDetailActivity;
import com.bj.smartbuilding.ui.order.OrdersManagerActivity;
import com.bj.smartbuilding.ui.wallet.MyWalletActivity;
import com.bj.smartbuilding.ui.water.XiaoAiOperateActivity;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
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
 * description:支付方式
 */
public class ChoosePayStyleAct extends BaseActivity implements View.OnClickListener {
    /**
     * The what value of messages the Alipay worker thread posts to mHandler; handleMessage acts
     * only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.realMoney)
    TextView realMoney;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ensurePay)
    TextView ensurePay;
    /**
     * Index of the selected row in the payment list. initData resets it to 0 and item taps update
     * it. It indexes payTypes and picks the branch in onClick and parseGetUrl, so it must stay
     * below payTypes.length.
     */
    private int chooseType;

    /**
     * comeSource from the incoming bean. It decides which fields initView keeps, which order
     * request is sent, the account type, and the screen opened after payment.
     */
    private int mSource;
    /**
     * Car-port fields, filled only when mSource is 10 and sent only by toPayCarPortFee.
     */
    private String phone, idCode, carPortCode, estateName, buildingName, unitNum,
            roomNum, carCode, carPortType, carPortClassify, manageFee, useFee,
            saleCarPrice, saleMonth, purchaseMonth, serviceEndTime, searchRoom;
    /**
     * Order code from the bean for sources 0, 1 and 2; toPayMarket sends it as orderCode.
     */
    private String mOrderId;
    private String mRealName;
    /**
     * Amount as text from the bean. It is shown on screen and parsed with Double.valueOf in
     * several places, so it must hold a number or those calls throw NumberFormatException. A value
     * that parses to exactly 0, such as "0.00", takes the zero-amount route.
     */
    private String mMoney;
    private String mPhone;
    /**
     * Password from the bean for sources 0 and 1. It is sent only when the amount is zero;
     * otherwise an empty string goes out.
     */
    private String mPwd;
    /**
     * Sent as fromRealName for sources 0 and 1 in place of mRealName.
     */
    private String mBuyerNick;
    private int mShopId;
    /**
     * User id from the bean. It is sent as the payer in every request, and as the payee too for a
     * top-up.
     */
    private int mUerId;
    private int mEstateId;
    private int mId;
    /**
     * For source 4, mPayType picks business type 08, 09 or 10 and is also sent as payType by
     * toPayLife; mPayFlag goes out with it.
     */
    private int mPayType;
    private int mPayFlag;
    private String mFaceValue;
    /**
     * Business-type code fixed per source in initView and sent with addInnerOrder and cancelOrder.
     * It stays null for sources no branch sets, such as 6, whose top-up uses a fixed "06" instead.
     */
    private String mBusinessType;
    private String mDoorNum, mItemId, mPayWay, mContractNo;
    /**
     * orderString from the addInnerOrder response, handed unchanged to PayTask.payV2 on the worker
     * thread.
     */
    private String aliOrderInfo;
    private int aliOrderid;
    /**
     * Filled from the response's orderid key. ensureAliPay sends it back as payId after a
     * successful Alipay result.
     */
    private int aliPayId;
    /**
     * Order number returned by the business order request, read from a key that depends on
     * mSource. It is reused as orderId, productId and productName of the inner pay order, and as
     * the id toCancelAliPay cancels.
     */
    private String mTempOrderId;
    /**
     * Payee and profit-share values that parseToGetPay fills and getCommonPayUrl sends. The three
     * profit fields are set only for sources 0 and 1, so other sources send their unset values.
     */
    private String toRealName;
    private int toUserId;
    private double profitAmount;
    private int profitId;
    private String profitName;
    private Intent mIntent;
    private ChoosePayStyleAdapter mAdapter;
    /**
     * Labels and icons share indexes: row i of the three-row list pairs names[i] with icons[i], so
     * both arrays must keep the same length.
     */
    private String[] names =
            {"钱包", "支付宝", "云支付"};
    private int[] icons =
            {R.mipmap.icon_wallet, R.mipmap.icon_zfb, R.mipmap.icon_yzf};
    /**
     * payType code sent for each list row, indexed by chooseType. It is {1, 5, 0} by default and
     * {5, 0} for source 6, matching the two-row list there; for example, row 1 of the default list
     * sends 5.
     */
    private int[] payTypes;
    /**
     * The incoming bean; payWallet forwards it unchanged to the password screen.
     */
    private TransToChoosePayBean mTransData;
    /**
     * Values used only for source 7 and sent by toPayXiaoAiDays.
     */
    private String vipId, deviceNum, selfOrVip, buyDays, givenDays, remainDays, totalDays;
    /**
     * Read from the locally stored user. A value of -1 blocks the first row in onClick.
     */
    private int deal_valid;

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_pay;
    }

    /**
     * toPullAliPay runs the SDK call on its own thread, so the result arrives here on the thread
     * that created the activity, where toasts and starting activities are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, so the unchecked cast matches
                    // what toPullAliPay sends.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        JSONObject object = null;
                        // The result JSON is parsed only for the trade fields ensureAliPay reports
                        // back. A JSONException just skips that report; the toast and the
                        // navigation below still run.
                        try {
                            object = new JSONObject(resultInfo);
                            JSONObject json = object.getJSONObject("alipay_trade_app_pay_response");
                            String code = json.getString("code");
                            String payMsg = json.getString("msg");
                            String trade_no = json.getString("trade_no");
                            String out_trade_no = json.getString("out_trade_no");
                            ensureAliPay(code, payMsg, trade_no, out_trade_no);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Logger.e(resultInfo);
                        Toast.makeText(ChoosePayStyleAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Chooses the same destinations as doSkipActivity, but this activity is
                        // not finished here. Example: mSource 5 matches no listed value and opens
                        // the order list with closetomain 1.
                        if (mSource == 1) {
                            mIntent = new Intent(ChoosePayStyleAct.this, OrderDetailActivity.class);
                        } else if (mSource == 2 || mSource == 3 || mSource == 4 || mSource == 8) {
                            mIntent = new Intent(ChoosePayStyleAct.this, MainActivity.class);
                        } else if (mSource == 6) {
                            mIntent = new Intent(ChoosePayStyleAct.this, MyWalletActivity.class);
                        } else if (mSource == 7) {
                            mIntent = new Intent(ChoosePayStyleAct.this, XiaoAiOperateActivity.class);
                        } else if (mSource == 9) {
                            mIntent = new Intent(ChoosePayStyleAct.this, RepairDetailNewActivity.class);
                        } else if (mSource == 10) {
                            mIntent = new Intent(ChoosePayStyleAct.this, CarFeeActivity.class);
                        } else {
                            mIntent = new Intent(ChoosePayStyleAct.this, OrdersManagerActivity.class);
                            mIntent.putExtra("closetomain", 1);
                        }
                        // refresh=Y is added for every destination.
                        mIntent.putExtra("refresh", "Y");
                        startActivity(mIntent);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Only the cancel status asks the server to cancel the order in
                            // mTempOrderId; any other failure just shows a toast.
                            Toast.makeText(ChoosePayStyleAct.this, "支付取消", Toast.LENGTH_SHORT).show();
                            toCancelAliPay();
                        } else {
                            Toast.makeText(ChoosePayStyleAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void initData() {
        // Builds the list rows. The two-row list appears only if mSource is already 6 when this
        // runs; otherwise all three names and icons are listed.
        List<HomeTextIconsBean> list = new ArrayList();
        if (mSource == 6) {
            HomeTextIconsBean iconsBean0 = new HomeTextIconsBean();
            iconsBean0.setName("支付宝");
            iconsBean0.setIconId(R.mipmap.icon_zfb);
            HomeTextIconsBean iconsBean1 = new HomeTextIconsBean();
            iconsBean1.setName("云支付");
            iconsBean1.setIconId(R.mipmap.icon_yzf);
            list.add(iconsBean0);
            list.add(iconsBean1);
        } else {
            for (int i = 0; i < names.length; i++) {
                HomeTextIconsBean iconsBean = new HomeTextIconsBean();
                iconsBean.setName(names[i]);
                iconsBean.setIconId(icons[i]);
                list.add(iconsBean);
            }
        }
        mAdapter = new ChoosePayStyleAdapter(this, list);
        // Row 0 starts highlighted and chooseType matches it, so confirming without a tap uses the
        // first row.
        mAdapter.changeSelected(0);
        chooseType = 0;
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap updates both the highlight and chooseType; the confirm handler reads only
                // chooseType.
                mAdapter.changeSelected(position);
                chooseType = position;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The database is opened only to read deal_valid for user 1, and it is closed before the
        // result is used.
        DBUserManager db = new DBUserManager(this);
        UserInfo userInfo = db.queryUserById(1);
        db.closeDB();
        deal_valid = userInfo.getDeal_valid();

        tvCenter.setText("收银台");
        // The bean is required: mSource, the amount and the user id are read from it
        // unconditionally.
        mTransData = getIntent().getParcelableExtra("trans_data");
        mSource = mTransData.getComeSource();
        // Default row-to-payType mapping; only source 6 replaces it below.
        payTypes = new int[]{1, 5, 0};
        // Each branch copies just the fields its order request needs and fixes mBusinessType. A
        // source with no branch, such as 5, keeps only the amount and user id.
        if (mSource == 0 || mSource == 1) {
            mOrderId = mTransData.getOrderId();
            mShopId = mTransData.getShopId();
            mBuyerNick = mTransData.getBuyerNick();
            mPwd = mTransData.getPwd();
            mBusinessType = "01";
        } else if (mSource == 2) {
            mOrderId = mTransData.getOrderId();
            mRealName = mTransData.getRealName();
            mId = mTransData.getId();
            mBusinessType = "03";
        } else if (mSource == 3) {
            mRealName = mTransData.getRealName();
            mFaceValue = mTransData.getFaceValue();
            mPhone = mTransData.getPhone();
            mPayWay = mTransData.getPayWay();
            mBusinessType = "07";
        } else if (mSource == 4) {
            mItemId = mTransData.getItemId();
            mDoorNum = mTransData.getDoorNum();
            mRealName = mTransData.getRealName();
            mPayType = mTransData.getPayType();
            mPayFlag = mTransData.getPayFlag();
            mContractNo = mTransData.getContractNo();
            // Example: payType 2 gives business type 09, and any value other than 1 or 2 gives 10.
            if (mPayType == 1) {
                mBusinessType = "08";
            } else if (mPayType == 2) {
                mBusinessType = "09";
            } else {
                mBusinessType = "10";
            }
        } else if (mSource == 6) {
            payTypes = new int[]{5, 0};
            mRealName = mTransData.getRealName();
        } else if (mSource == 7) {
            vipId = mTransData.getItemId();
            mRealName = mTransData.getRealName();
            deviceNum = mTransData.getDeviceNum();
            selfOrVip = mTransData.getSelfOrReturn();
            buyDays = mTransData.getBuyDays();
            givenDays = mTransData.getGiveDay();
            remainDays = mTransData.getRemainDays();
            totalDays = mTransData.getTotalDays();
            mBusinessType = "11";
        } else if (mSource == 8) {
            mRealName = mTransData.getRealName();
            mId = mTransData.getId();
            mEstateId = mTransData.getEstateId();
            mBusinessType = "12";
        } else if (mSource == 9) {
            mId = mTransData.getId();
            mEstateId = mTransData.getEstateId();
            mBusinessType = "14";
        } else if (mSource == 10) {
            phone = mTransData.getPhone();
            idCode = mTransData.getIdCode();
            mRealName = mTransData.getRealName();
            carPortCode = mTransData.getCarPortCode();
            mEstateId = mTransData.getEstateId();
            estateName = mTransData.getEstateName();
            buildingName = mTransData.getBuildingName();
            unitNum = mTransData.getUnitNum();
            roomNum = mTransData.getRoomNum();
            carCode = mTransData.getCarCode();
            carPortType = mTransData.getCarPortType();
            carPortClassify = mTransData.getCarPortClassify();
            manageFee = mTransData.getManageFee();
            useFee = mTransData.getUseFee();
            saleCarPrice = mTransData.getSaleCarPrice();
            saleMonth = mTransData.getSaleMonth();
            purchaseMonth = mTransData.getPurchaseMonth();
            serviceEndTime = mTransData.getServiceEndTime();
            searchRoom = mTransData.getSearchRoom();
            mBusinessType = "13";
        }
        // Amount and user id are read for every source after the branches and shown on the amount
        // label and the button.
        mMoney = mTransData.getMoney();
        mUerId = mTransData.getUserId();
        realMoney.setText("¥" + mMoney);
        ensurePay.setText("确认支付¥" + mMoney);
    }

    /**
     * Back only finishes the screen. Confirm first disables the button, so a second tap cannot
     * start another request while one is pending.
     */
    @Override
    @OnClick({R.id.tv_back, R.id.ensurePay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ensurePay:
                ensurePay.setEnabled(false);
                // Source 6 always goes through setMoneyToWallet, whatever row is selected and
                // whatever the amount.
                if (mSource == 6) {
                    //充值
                    setMoneyToWallet();
                } else {
                    // A zero amount skips method selection and sends the mall order with code 5
                    // for every source except 6.
                    if (Double.valueOf(mMoney) == 0) {
                        //金额为0的情况
                        toPayMarket(5);
                    } else {
                        //费用大于0的情况
                        if (chooseType == 0) {
                            // For the first row, a deal_valid of -1 stops here with a toast. The
                            // button must be re-enabled on this path because no request will do
                            // it.
                            if (deal_valid == -1) {
                                ToastUtil.makeShortText(ChoosePayStyleAct.this, getString(R.string.open_wallet_first));
                                ensurePay.setEnabled(true);
                                return;
                            }
                            // Otherwise the server's password-free settings decide between paying
                            // directly and opening the password screen.
                            checkPayWithoutPwd();
                        } else if (chooseType == 1) {
                            //支付宝接口
                            toPayWithAliAndCloud(3);
                        } else if (chooseType == 2) {
                            //云支付接口
                            toPayWithAliAndCloud(1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Creates the source-7 order with the day counts collected in initView, sending code0 as
     * payWay. The response joins the common path through parseSimpleData.
     */
    private void toPayXiaoAiDays(final int code0) {
        showWaitDialog();
        // Each request builds a map that GsonUtil.map2Json turns into one JSON string, sent as the
        // single form parameter; ServiceName and TransName select the server operation.
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "XiaoAiService");
        map.put("TransName", "addTopUpOrder");
        map.put("userId", "" + mUerId);
        map.put("buyDays", buyDays);
        map.put("giveDay", givenDays);
        map.put("sumDays", totalDays);
        map.put("money", mMoney);
        map.put("realName", mRealName);
        map.put("deviceNum", deviceNum);
        map.put("type", selfOrVip);
        map.put("goodsId", vipId);
        map.put("deviceDay", remainDays);
        map.put("pwd", "");
        map.put("payWay", "" + code0);
        OkHttpUtils.post().url("http://xiaoai.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    // A network failure closes the wait dialog and re-enables the button so the
                    // user can retry.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    //先判断免密是否开启，再决定支付方式
    private void checkPayWithoutPwd() {
        // Reads the user's password-free limit settings; parseWithoutPwdData picks the next step
        // from them.
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "MoneyService");
        map.put("TransName", "findLimitMoneyStatus");
        map.put("userid", "" + mUerId);
        OkHttpUtils.post().url("http://pmc.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseWithoutPwdData(response);
                    }
                });
    }

    private void parseWithoutPwdData(String response) {
        // The dialog and button are restored before parsing, so a request started below shows its
        // own wait dialog and disables nothing.
        dismissDialog();
        Logger.e(response);
        payButtonClick();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject returnBean = object.getJSONObject("Return");
            int code = returnBean.optInt("Code", -1);
            String text = returnBean.optString("Text", "");
            if (code == 0) {
                JSONObject jsonObject = object.getJSONObject("Response");
                JSONObject limitMoneyInfo = jsonObject.getJSONObject("limitMoneyInfo");
                int is_nopwd = limitMoneyInfo.optInt("is_nopwd", 0);
                // nopwd_money defaults to 200 when the key is missing. Example: with is_nopwd 1
                // and no limit, a money value of "150" gives 200 >= 150 and pays by
                // toPayWithAliAndCloud(5); "250" goes to payWallet instead.
                int nopwd_money = limitMoneyInfo.optInt("nopwd_money", 200);
                //先判断是否接着支付，不弹密码框，也需要判断金额是否符合条件
                if (is_nopwd == 1 && nopwd_money >= Double.valueOf(mMoney)) {
                    toPayWithAliAndCloud(5);
                } else {
                    payWallet();
                }
            } else {
                // A non-zero Code shows the server's Text; a malformed body only prints the
                // JSONException.
                ToastUtil.makeShortText(ChoosePayStyleAct.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the whole bean to ConfirmOrderInputPwdActivity2, which continues from there; this
     * screen stays open underneath.
     */
    private void payWallet() {
        mIntent = new Intent(ChoosePayStyleAct.this, ConfirmOrderInputPwdActivity2.class);
        mIntent.putExtra("trans_data", mTransData);
        startActivity(mIntent);
    }

    /**
     * Top-up for source 6. It creates the inner pay order directly, with the same user as payer
     * and payee and account type 1, and parseGetUrl then launches the selected method.
     */
    private void setMoneyToWallet() {
        showWaitDialog();
        // The client-made order id is the current millisecond time followed by a three-digit
        // random number; for example, a draw of 550 is appended after the time digits.
        long tempNum = generateRandomNumber(3);
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis()).append(tempNum);
        String tempOrderId = sb.toString();
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "PayOrderService");
        map.put("TransName", "addInnerOrder");
        // For source 6, payTypes is {5, 0}, so row 0 sends 5 and row 1 sends 0.
        map.put("payType", payTypes[chooseType]);
        map.put("bankCardUserName", " ");
        map.put("bankCardNumber", " ");
        map.put("payPassword", "");
        map.put("bussinessType", "06");
        map.put("orderId", "" + tempOrderId);
        map.put("secondPay", "1");
        map.put("transType", "02");
        // transAmount goes out as a number parsed from mMoney, unlike the string money fields in
        // the business order requests.
        map.put("transAmount", Double.valueOf(mMoney));
        map.put("fromUserId", mUerId);
        map.put("fromRealName", mRealName);
        map.put("toUserId", mUerId);
        map.put("toRealName", mRealName);
        map.put("toAccountType", 1);
        map.put("source", "02");
        map.put("notifyservicename", "");
        map.put("notifytransname", "");
        map.put("notifyparameters", "");
        OkHttpUtils.post().url("http://pay.api.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseGetUrl(response);
                    }
                });
    }

    /**
     * Reports the SDK's trade fields to the pay server under the payId saved by parseGetUrl. The
     * answer is only logged; the caller navigates without waiting, and the button is left as it
     * is.
     */
    private void ensureAliPay(String code, String msg, String trade_no, String out_trade_no) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("ServiceName", "PayOrderService");
        map.put("TransName", "frontCallback");
        map.put("payId", "" + aliPayId);
        map.put("flag", 1);
        map.put("code", code);
        map.put("msg", msg);
        map.put("trade_no", trade_no);
        map.put("out_trade_no", out_trade_no);
        OkHttpUtils.post().url("http://pay.api.example/handleTrans.frm")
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
                        Logger.e(response);
                        dismissDialog();
                    }
                });
    }

    //取消支付宝订单
    private void toCancelAliPay() {
        // Cancels the order in mTempOrderId, with its business type, after the user cancels in the
        // SDK. The response is only logged, and the button is re-enabled whether the call succeeds
        // or fails.
        showWaitDialog();
        Map map = new HashMap();
        map.put("ServiceName", "PayOrderService");
        map.put("TransName", "cancelOrder");
        map.put("orderId", "" + mTempOrderId);
        map.put("bussinessType", "" + mBusinessType);
        OkHttpUtils.post().url("http://pay.api.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e(response);
                        payButtonClick();
                        dismissDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject returnBean = object.getJSONObject("Return");
                            int code = returnBean.optInt("Code", -1);
                            String text = returnBean.optString("Text", "");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns a number with exactly seedLength digits. For 3, the random factor times 900 floors
     * to 0..899, and adding 100 gives 100..999; a draw of 0.5 yields 450 + 100 = 550. Lengths
     * below 1 throw IllegalArgumentException.
     */
    private long generateRandomNumber(int seedLength) {
        if (seedLength < 1) {
            throw new IllegalArgumentException("随机数位数必须大于0");
        }
        return (long) (Math.random() * 9 * Math.pow(10, seedLength - 1)) + (long) Math.pow(10, seedLength - 1);
    }

    /**
     * @param code 5 --钱包免密
     *             3 --支付宝
     *             1 --云支付
     */
    private void toPayWithAliAndCloud(final int code) {
        // Dispatches on mSource to the business order request for that source. Source 6, or any
        // value without a branch, sends no request from here.
        if (mSource == 0 || mSource == 1) {
            toPayMarket(code);
        } else if (mSource == 2) {
            toPayProperty(code);
        } else if (mSource == 3 || mSource == 4) {
            toPayLife(code);
        } else if (mSource == 7) {
            toPayXiaoAiDays(code);
        } else if (mSource == 8) {
            toPayWarmFee(code);
        } else if (mSource == 9) {
            toPayRepairFee(code);
        } else if (mSource == 10) {
            toPayCarPortFee(code);
        }
    }

    //商城订单
    private void toPayMarket(final int code0) {
        // Mall order payment for sources 0 and 1, and for every zero-amount payment from onClick;
        // code0 becomes paymentType.
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "OrderService");
        map.put("TransName", "editOrderForWalletPay");
        map.put("userId", "" + mUerId);
        map.put("payment", mMoney);
        map.put("orderCode", mOrderId);
        map.put("shopId", "" + mShopId);
        map.put("paymentType", "" + code0);
        map.put("bankNum", " ");
        // The stored password goes out only when the amount parses to exactly 0; paid amounts send
        // an empty string.
        if (Double.valueOf(mMoney) == 0) {
            map.put("payPassword", mPwd);
        } else {
            map.put("payPassword", "");
        }
        OkHttpUtils.post().url("http://tb.api.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    //车位费
    private void toPayCarPortFee(final int code0) {
        // Sends the source-10 car-port order from the fields copied in initView. Several keys
        // carry server names, for example manageFee as govern_fee and useFee as employ_fee, with
        // code0 as pay_type.
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "payCarPortOrder");
        map.put("phone", phone);
        map.put("idcode", idCode);
        map.put("real_name", mRealName);
        map.put("carport_code", carPortCode);
        map.put("estateid", "" + mEstateId);
        map.put("estate_name", estateName);
        map.put("building_name", buildingName);
        map.put("unit_num", unitNum);
        map.put("room_num", roomNum);
        map.put("car_code", carCode);
        map.put("carport_type", carPortType);
        map.put("carport_classify", carPortClassify);
        map.put("govern_fee", manageFee);
        map.put("employ_fee", useFee);
        map.put("preferential", saleCarPrice);
        map.put("preferential_standard", saleMonth);
        map.put("pay_type", "" + code0);
        map.put("purchase_month", purchaseMonth);
        map.put("service_end_time", serviceEndTime);
        map.put("pay_money", mMoney);
        map.put("search_room", searchRoom);
        map.put("pwd", "");
        OkHttpUtils.post().url("http://lifepay.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    //报修
    private void toPayRepairFee(final int code0) {
        // Source-9 repair order. The estate and repair ids go out as numbers with code0 as
        // pay_type; no amount or user is sent.
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "RepairsService");
        map.put("TransName", "payRepairs");
        map.put("estateid", mEstateId);
        map.put("repairsId", mId);
        map.put("pay_type", "" + code0);
        map.put("pwd", "");
        OkHttpUtils.post().url("http://pmc.api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    //取暖费
    private void toPayWarmFee(final int code0) {
        // Source-8 order built from the bean's id, the amount, the user and the estate, with code0
        // as pay_type.
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "payHeatingOrder");
        map.put("id", "" + mId);
        map.put("money", mMoney);
        map.put("userid", "" + mUerId);
        map.put("pay_type", "" + code0);
        map.put("estateid", "" + mEstateId);
        map.put("pwd", "");
        OkHttpUtils.post().url("http://lifepay.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * Shared by sources 3 and 4. Source 3 adds the face value and phone; any other source adds the
     * door, item and contract fields. The common fields and code0 as payWay follow.
     */
    private void toPayLife(final int code0) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        if (mSource == 3) {
            map.put("ServiceName", "MobilePayService");
            map.put("TransName", "addMobleOrder");
            map.put("faceValue", mFaceValue);
            map.put("phone", mPhone);
        } else {
            map.put("ServiceName", "WaterPowerCoalPayService");
            map.put("TransName", "addWatpowcoalOrder");
            map.put("payType", "" + mPayType);
            map.put("payFlag", "" + mPayFlag);
            map.put("doorNum", mDoorNum);
            map.put("itemId", mItemId);
            map.put("contractNo", mContractNo);
        }
        map.put("pwd", "");
        map.put("userid", mUerId);
        map.put("realName", mRealName);
        map.put("money", mMoney);
        map.put("payWay", "" + code0);
        OkHttpUtils.post().url("http://lifepay.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * Source 2 sends mId as orderId (not mOrderId), together with the amount and code0 as payWay.
     */
    private void toPayProperty(final int code0) {
        showWaitDialog();
        Map map = new HashMap();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "WaterPowerCoalPayService");
        map.put("TransName", "payPropertyFeeOrder");
        map.put("orderId", "" + mId);
        map.put("money", mMoney);
        map.put("userid", mUerId);
        map.put("payWay", "" + code0);
        map.put("pwd", "");
        OkHttpUtils.post().url("http://lifepay.api.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                        payButtonClick();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * Common handler for every business order response. It re-enables the button at once. On Code
     * 0 the wait dialog stays open because parseToGetPay goes on to getCommonPayUrl; any other
     * Code closes the dialog and shows the server's Text.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        payButtonClick();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject returnBean = object.getJSONObject("Return");
            int code = returnBean.optInt("Code", -1);
            String text = returnBean.optString("Text", "");
            switch (code) {
                case 0:
                    final JSONObject jsonObject = object.getJSONObject("Response");
                    parseToGetPay(jsonObject);
                    break;
                case 1:
                    dismissDialog();
                    ToastUtil.makeShortText(ChoosePayStyleAct.this, text);
                    break;
                default:
                    dismissDialog();
                    ToastUtil.makeShortText(ChoosePayStyleAct.this, text);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the inner pay order for the business order just made, passing on the notify fields
     * from that order's response unchanged.
     */
    private void getCommonPayUrl(String notifyservicename, String notifytransname, String notifyparameters) {
        Map map = new HashMap();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "PayOrderService");
        map.put("TransName", "addInnerOrder");
        // secondPay is 0 for sources 0 and 1 and 1 for all other sources.
        if (mSource == 0 || mSource == 1) {
            map.put("secondPay", "0");
        } else {
            map.put("secondPay", "1");
        }
        // A zero amount forces payType 1 and sends the stored password; otherwise the selected row
        // decides. Example: in the default list, chooseType 2 sends payType 0.
        if (Double.valueOf(mMoney) == 0) {
            map.put("payType", 1);
        } else {
            map.put("payType", payTypes[chooseType]);
        }
        map.put("bankCardUserName", " ");
        map.put("bankCardNumber", " ");
        if (Double.valueOf(mMoney) == 0) {
            map.put("payPassword", mPwd);
        } else {
            map.put("payPassword", "");
        }
        map.put("bussinessType", mBusinessType);
        map.put("transType", "01");
        map.put("transAmount", Double.valueOf(mMoney));
        // The returned order number fills orderId, productId and productName alike.
        map.put("orderId", mTempOrderId);
        map.put("productId", mTempOrderId);
        map.put("productName", mTempOrderId);
        map.put("fromUserId", mUerId);
        // The payer's name is the buyer nick for the mall sources and mRealName for the rest.
        if (mSource == 0 || mSource == 1) {
            map.put("fromRealName", mBuyerNick);
        } else {
            map.put("fromRealName", mRealName);
        }
        map.put("toUserId", toUserId);
        map.put("toRealName", toRealName);
        // toAccountType is 2, 3 or 1 depending on the source group; a source in none of the
        // groups, such as 5, omits the key.
        if (mSource == 0 || mSource == 1) {
            map.put("toAccountType", 2);
        } else if (mSource == 2 || mSource == 8 || mSource == 9 || mSource == 10) {
            map.put("toAccountType", 3);
        } else if (mSource == 3 || mSource == 4 || mSource == 7) {
            map.put("toAccountType", 1);
        }
        map.put("source", "02");
        map.put("profitName", profitName);
        map.put("profitId", (long) profitId);
        map.put("profitAmount", profitAmount);
        map.put("notifyservicename", notifyservicename);
        map.put("notifytransname", notifytransname);
        map.put("notifyparameters", notifyparameters);
        OkHttpUtils.post().url("http://pay.api.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    // On failure only the dialog closes; parseSimpleData already re-enabled the
                    // button before this request started.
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
     * Reads the business order response into the fields getCommonPayUrl sends. Sources 0 and 1
     * need both shopInfo and mediumInfo; without either, the dialog closes with an error toast and
     * no pay order is made.
     */
    private void parseToGetPay(JSONObject jsonObject) {
        if (mSource == 0 || mSource == 1) {
            final JSONObject shopInfo = jsonObject.optJSONObject("shopInfo");
            final JSONObject mediumInfo = jsonObject.optJSONObject("mediumInfo");
            // payNum becomes the inner order id; a missing key gives an empty string.
            mTempOrderId = jsonObject.optString("payNum", "");
            if (shopInfo != null && mediumInfo != null) {
                try {
                    // The payee comes from shopInfo and the profit share from mediumInfo;
                    // profitAmount defaults to 0 when absent.
                    toRealName = jsonObject.getJSONObject("shopInfo").optString("toRealName");
                    toUserId = jsonObject.getJSONObject("shopInfo").optInt("toUserId");
                    profitAmount = jsonObject.getJSONObject("shopInfo").optDouble("profitAmount", 0);
                    if (mediumInfo != null) {
                        profitId = jsonObject.getJSONObject("mediumInfo").optInt("profitId");
                        profitName = jsonObject.getJSONObject("mediumInfo").optString("profitName", "");
                        String idstring = jsonObject.getJSONObject("mediumInfo").optString("notifyservicename", "");
                        String hostname = jsonObject.getJSONObject("mediumInfo").optString("notifytransname", "");
                        String goodsstring = jsonObject.getJSONObject("mediumInfo").optString("notifyparameters", "");
                        getCommonPayUrl(idstring, hostname, goodsstring);
                    }
                } catch (JSONException e) {
                }
            } else {
                dismissDialog();
                ToastUtil.makeShortText(ChoosePayStyleAct.this, "系统出错，请稍微重试！");
            }
        } else {
            // Other sources read the order number from a key that depends on the source, for
            // example orderNum for 3 and 4. A source with no branch keeps the previous
            // mTempOrderId.
            if (mSource == 2 || mSource == 8) {
                mTempOrderId = jsonObject.optString("orderId", "");
            } else if (mSource == 3 || mSource == 4) {
                mTempOrderId = jsonObject.optString("orderNum", "");
            } else if (mSource == 7) {
                mTempOrderId = jsonObject.optString("runingNum", "");
                String topUpId = jsonObject.optString("topUpId", "");
            } else if (mSource == 9) {
                // Source 9 also takes the payer name from this response, because initView reads
                // none for it.
                mRealName = jsonObject.optString("realName", "");
                mTempOrderId = jsonObject.optString("orderId", "");
            } else if (mSource == 10) {
                mTempOrderId = jsonObject.optString("payCarPortOrder_id", "");
            }
            String idstring = jsonObject.optString("notifyservicename", "");
            String hostname = jsonObject.optString("notifytransname", "");
            String goodsstring = jsonObject.optString("notifyparameters", "");
            toRealName = jsonObject.optString("toRealName", "");
            // When missing, toUserId defaults to -1 and toRealName to an empty string, and both
            // are still sent.
            toUserId = jsonObject.optInt("toUserId", -1);
            getCommonPayUrl(idstring, hostname, goodsstring);
        }
    }

    /**
     * Handles the addInnerOrder answer for both request paths. It closes the dialog and re-enables
     * the button first, then chooses the next step. A zero amount opens the confirmation dialog.
     * Source 6 opens Alipay for row 0 and the web page otherwise. For other sources, row 0 opens
     * the dialog, row 1 the Alipay SDK, and row 2 the web page.
     */
    private void parseGetUrl(String response) {
        Logger.e(response);
        dismissDialog();
        payButtonClick();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject returnBean = object.getJSONObject("Return");
            int code = returnBean.optInt("Code", -1);
            String text = returnBean.optString("Text", "");
            if (code == 0) {
                JSONObject jsonObject = object.getJSONObject("Response");
                String goUrl = jsonObject.optString("goUrl", "");
                // orderid is kept as aliPayId, which ensureAliPay later sends as payId; the payId
                // value is kept in aliOrderid.
                aliPayId = jsonObject.optInt("orderid");
                aliOrderid = jsonObject.optInt("payId");
                if (Double.valueOf(mMoney) == 0) {
                    showEnsureDialog();
                } else if (mSource == 6) {
                    if (chooseType == 0) {
                        // orderString must be present for the SDK call; a missing key gives an
                        // empty string to payV2.
                        aliOrderInfo = jsonObject.optString("orderString", "");
                        toPullAliPay();
                    } else {
                        // goUrl defaults to an empty string when the response lacks it.
                        toWebPay(goUrl);
                    }
                } else {
                    if (chooseType == 0) {
                        showEnsureDialog();
                    } else if (chooseType == 1) {
                        aliOrderInfo = jsonObject.optString("orderString", "");
                        toPullAliPay();
                    } else {
                        toWebPay(goUrl);
                    }
                }
            } else {
                ToastUtil.makeShortText(ChoosePayStyleAct.this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens goUrl in CommonWebViewActivity, passing category 110 and mSource, and leaves this
     * screen open.
     */
    private void toWebPay(String goUrl) {
        Intent intent = new Intent(ChoosePayStyleAct.this, CommonWebViewActivity.class);
        intent.putExtra("category", 110);
        intent.putExtra("mSource", mSource);
        intent.putExtra("goUrl", goUrl);
        startActivity(intent);
    }

    /**
     * Runs PayTask.payV2 with aliOrderInfo on a new thread, then posts the result map to mHandler
     * under SDK_PAY_FLAG.
     */
    private void toPullAliPay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChoosePayStyleAct.this);
                Map<String, String> result = alipay.payV2(aliOrderInfo, true);
                Log.i("msp", result.toString());

                // Sending through mHandler moves the result back to the thread that owns the views
                // before any UI is touched.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The null check matters because the binder's unbind clears ensurePay, and this method can run
     * from a network callback that arrives later.
     */
    private void payButtonClick() {
        if (ensurePay != null) {
            ensurePay.setEnabled(true);
        }
    }

    /**
     * Final navigation after a confirmed payment. It picks the screen by mSource, marks it
     * refresh=Y, and finishes this activity. Example: mSource 9 opens RepairDetailNewActivity, and
     * 5 opens the order list with closetomain 1.
     */
    private void doSkipActivity() {
        Intent intent;
        if (mSource == 1) {
            intent = new Intent(ChoosePayStyleAct.this, OrderDetailActivity.class);
        } else if (mSource == 2 || mSource == 3 || mSource == 4 || mSource == 8) {
            intent = new Intent(ChoosePayStyleAct.this, MainActivity.class);
        } else if (mSource == 6) {
            intent = new Intent(ChoosePayStyleAct.this, MyWalletActivity.class);
        } else if (mSource == 7) {
            intent = new Intent(ChoosePayStyleAct.this, XiaoAiOperateActivity.class);
        } else if (mSource == 9) {
            intent = new Intent(ChoosePayStyleAct.this, RepairDetailNewActivity.class);
        } else if (mSource == 10) {
            intent = new Intent(ChoosePayStyleAct.this, CarFeeActivity.class);
        } else {
            intent = new Intent(ChoosePayStyleAct.this, OrdersManagerActivity.class);
            intent.putExtra("closetomain", 1);
        }
        intent.putExtra("refresh", "Y");
        startActivity(intent);
        finish();
    }

    /**
     * 展示确认订单Dialog
     */
    private void showEnsureDialog() {
        // Confirmation shown after a first-row or zero-amount payment; its only control, tvClose,
        // leads to doSkipActivity.
        final LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.layout_confirm_order_dialog, null);
        AlertDialog registDialog = new AlertDialog.Builder(ChoosePayStyleAct.this).create();
        // The dialog is shown before its window is changed. The width is set to the screen width
        // minus the pixel value DpPxUtils gives for 100 dp.
        registDialog.show();
        Window window = registDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = screenWidth - DpPxUtils.dip2px(this, 100);
        window.setAttributes(params);
        // Dialog的背景设置成透明色
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The inflated view is set on the window after show, in place of the builder's default
        // content.
        registDialog.getWindow().setContentView(dialogView);

        TextView tvYes = (TextView) dialogView.findViewById(R.id.tvClose);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSkipActivity();
            }
        });
        // Touching outside does not close the dialog, so the user normally leaves through tvClose.
        registDialog.setCanceledOnTouchOutside(false);
    }
}

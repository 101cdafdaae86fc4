/*
 * Lets a user pay from their wallet with a payment password for one of several kinds of order,
 * chosen by the comeSource of the TransToChoosePayBean passed in the intent. initView copies that
 * bean's fields and picks a business type code, and initData connects the password view to its
 * keypad and loads the wallet balance. When the password is complete, onInputFinish sends a
 * source-specific order request. parseSimpleData and parseToGetPay then pull out the order number
 * and callback settings, and getPayUrl sends a second request to the pay service. On success a
 * dialog appears whose close button opens the next screen through doSkipActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.MyWalletBankBean;
import com.bj.smartbuilding.bean.TransToChoosePayBean;
import com.bj.smartbuilding.security.Md5Security;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.ui.home.RepairDetailNewActivity;
import com.bj.smartbuilding.ui.order.OrderDetailActivity;
import com.bj.smartbuilding.ui.order.OrdersManagerActivity;
import com.bj.smartbuilding.ui.wallet.MyWalletActivity;
import com.bj.smartbuilding.ui.water.XiaoAiOperateActivity;
import com.bj.smartbuilding.util.DpPxUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import app.util.ToastUtil;
import com.bj.smartbuilding.view.PayPwdView;
import com.bj.smartbuilding.view.PwdInputMethodView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the delete button's click listener and as the callback PayPwdView calls once the
 * password is fully entered, so all user input arrives through onClick and onInputFinish.
 */
public class ConfirmOrderInputPwdActivity2 extends BaseActivity implements View.OnClickListener, PayPwdView.InputCallBack {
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
     * Set to 1 in initView and sent unchanged as payType by getPayUrl.
     */
    private int paymentType;
    private String mOrderId;
    private String mBuyerNick;
    private String mRealName;
    private String mPhone;
    private String mFaceValue;
    private String mPayWay;
    private String mMoney;
    /**
     * Raw password saved by onInputFinish; it is kept because getPayUrl runs only after the first
     * request returns, and it hashes the password again for payPassword.
     */
    private String pwd;
    private int mUerId;
    private int mShopId;
    private String mBusinessType;
    private int toUserId;
    private String toRealName;
    /**
     * Selects the branch taken in initView, onInputFinish, parseToGetPay, getPayUrl and
     * doSkipActivity; a value with no branch in onInputFinish means entering the password sends
     * nothing.
     */
    private int mSource;

    private String mDoorNum;
    private int mPayType;
    private int mPayFlag;

    private int mEstateId;
    private int mId;

    private String estateName;
    private String buildingName;

    private String phone;
    private String idCode;
    private String carPortCode;
    private String unitNum;
    private String roomNum;
    private String carCode;
    private String carPortType;
    private String carPortClassify;
    private String manageFee;
    private String useFee;
    private String saleCarPrice;
    private String saleMonth;
    private String purchaseMonth;
    private String serviceEndTime;
    private String searchRoom;

    /**
     * Assigned and used only inside doSkipActivity.
     */
    private Intent intent;
    private String mContractNo;
    private String buyDays;
    private String givenDays;
    private String totalDays;
    private String remainDays;
    private String vipId;
    private String selfOrVip;
    private String deviceNum;
    private String mItemId;
    /**
     * Order number returned by the first request; getPayUrl sends it as orderId, productId and
     * productName alike.
     */
    private String mTempOrderId;
    /**
     * Only the market branch of parseToGetPay sets these three; for every other source getPayUrl
     * sends the field defaults 0.0, 0 and null.
     */
    private double profitAmount;//毫分润收益
    private int profitId;//毫分润ID
    private String profitName;//毫分润名称

    @Override
    public int getLayoutId() {
        return R.layout.act_add_order_input_pwd;
    }

    /**
     * Attaches the keypad view to the password view and registers this activity for onInputFinish
     * before the wallet lookup starts; getData reads mUerId, so initView must already have filled
     * it.
     */
    @Override
    public void initData() {
        payPwdView.setInputMethodView(inputMethodView);
        payPwdView.setInputCallBack(this);
        getData();
    }

    /**
     * Reads the TransToChoosePayBean stored under "trans_data"; if the extra is absent the bean is
     * null and the first getter call throws. Each source copies only the fields its own pay method
     * later sends, and the mBusinessType chosen here is forwarded by getPayUrl.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TransToChoosePayBean bean = getIntent().getParcelableExtra("trans_data");
        mSource = bean.getComeSource();
        if (mSource == 0 || mSource == 1) {//商城
            mOrderId = bean.getOrderId();
            mShopId = bean.getShopId();
            mBuyerNick = bean.getBuyerNick();
            mBusinessType = "01";
        } else if (mSource == 2) {
            mOrderId = bean.getOrderId();
            mRealName = bean.getRealName();
            mId = bean.getId();
            mBusinessType = "03";
        } else if (mSource == 3) {//手机话费充值
            mRealName = bean.getRealName();
            mFaceValue = bean.getFaceValue();
            mPhone = bean.getPhone();
            mPayWay = bean.getPayWay();
            mBusinessType = "07";
        } else if (mSource == 4) {
            mItemId = bean.getItemId();
            mDoorNum = bean.getDoorNum();
            mRealName = bean.getRealName();
            mPayType = bean.getPayType();
            mPayFlag = bean.getPayFlag();
            mContractNo = bean.getContractNo();
            // For source 4 the business type follows mPayType: 1 gives "08", 2 gives "09", and any
            // other value, for example 3, gives "10".
            if (mPayType == 1) {
                mBusinessType = "08";
            } else if (mPayType == 2) {
                mBusinessType = "09";
            } else {
                mBusinessType = "10";
            }
        } else if (mSource == 7) {//小爱充值
            vipId = bean.getItemId();
            mRealName = bean.getRealName();
            deviceNum = bean.getDeviceNum();
            selfOrVip = bean.getSelfOrReturn();
            buyDays = bean.getBuyDays();
            givenDays = bean.getGiveDay();
            remainDays = bean.getRemainDays();
            totalDays = bean.getTotalDays();
            mBusinessType = "11";
        } else if (mSource == 8) {//上门收暖费
            mRealName = bean.getRealName();
            mId = bean.getId();
            mEstateId = bean.getEstateId();
            mBusinessType = "12";
        } else if (mSource == 9) {//维修费
            mId = bean.getId();
            mEstateId = bean.getEstateId();
            mBusinessType = "14";
            // Source 9 has no separate order number, so the id doubles as one: an id of 42 gives
            // "42".
            mOrderId = mId + "";
        } else if (mSource == 10) {//停车收费
            phone = bean.getPhone();
            idCode = bean.getIdCode();
            mRealName = bean.getRealName();
            carPortCode = bean.getCarPortCode();
            mEstateId = bean.getEstateId();
            estateName = bean.getEstateName();
            buildingName = bean.getBuildingName();
            unitNum = bean.getUnitNum();
            roomNum = bean.getRoomNum();
            carCode = bean.getCarCode();
            carPortType = bean.getCarPortType();
            carPortClassify = bean.getCarPortClassify();
            manageFee = bean.getManageFee();
            useFee = bean.getUseFee();
            saleCarPrice = bean.getSaleCarPrice();
            saleMonth = bean.getSaleMonth();
            purchaseMonth = bean.getPurchaseMonth();
            serviceEndTime = bean.getServiceEndTime();
            searchRoom = bean.getSearchRoom();
            mBusinessType = "13";
        }
        // Money and user id are read for every source, including one that matched no branch above.
        mMoney = bean.getMoney();
        mUerId = bean.getUserId();
        // Shows the amount through the wallet_money format string.
        money.setText(getString(R.string.wallet_money, mMoney));
        paymentType = 1;
    }

    /**
     * Only the delete id is handled; it closes the screen without paying.
     */
    @OnClick(R.id.delete)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                finish();
                break;
        }
    }

    /**
     * Called by PayPwdView with the full password. It stores the password in pwd for the later
     * second request and starts the first request for the current source; sources 3 and 4 share
     * toPayLife, which tells them apart itself.
     */
    @Override
    public void onInputFinish(String result) {
        pwd = result;
        if (mSource == 0 || mSource == 1) {//商城
            toPayMarket(result);
        } else if (mSource == 2) {//物业费
            toPayProperty(result);
        } else if (mSource == 3 || mSource == 4) {//水电煤话费
            toPayLife(result);
        } else if (mSource == 7) {//小爱
            toPayXiaoAiDays(result);
        } else if (mSource == 8) {
            toPayWarmFee(result);
        } else if (mSource == 9) {//维修费用
            toPayRepairFee(result);
        } else if (mSource == 10) {//停车费用
            toPayCarPortFee(result);
        }
    }

    /**
     * 当订单支付成功后，通知订单列表刷新
     */
    private void doSkipActivity() {
        // Chooses the next screen by source. Source 0 falls through to the last branch, so it
        // opens OrdersManagerActivity with closetomain set to 1 rather than OrderDetailActivity.
        if (mSource == 1) {//商城
            intent = new Intent(this, OrderDetailActivity.class);
        } else if (mSource == 2 || mSource == 3 || mSource == 4 || mSource == 8) {//物业费//手机话费充值//水电煤//上门收暖费
            intent = new Intent(this, MainActivity.class);
        } else if (mSource == 6) {//我的钱包
            intent = new Intent(this, MyWalletActivity.class);
        } else if (mSource == 7) {//小爱充值
            intent = new Intent(this, XiaoAiOperateActivity.class);

        } else if (mSource == 9) {//维修费用
            intent = new Intent(this, RepairDetailNewActivity.class);

        } else if (mSource == 10) {//停车费用
            intent = new Intent(this, CarFeeActivity.class);

        } else {
            intent = new Intent(this, OrdersManagerActivity.class);
            intent.putExtra("closetomain", 1);
        }
        // Every target receives refresh "Y", and this screen is finished after the new one starts.
        intent.putExtra("refresh", "Y");
        startActivity(intent);
        this.finish();
    }

    /**
     * Asks the wallet service for the user's wallet info so the balance can be shown; the wait
     * dialog is dismissed either on a network error here or in parseWalletData.
     */
    private void getData() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");//请求的标识
        params.put("ServiceName", "CommerUserService");
        params.put("TransName", "findWalletInfo");
        params.put("userId", mUerId + "");
        // Every request in this class sends its parameter map as one JSON string under the
        // $$RequestData$$ form field and tags the request with this activity.
        OkHttpUtils.post()
                .url("http://tb.service.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseWalletData(response);
                    }
                });
    }

    /**
     * Checks Return.Code first, and only code 0 parses the whole body into MyWalletBankBean. A
     * missing Code reads as -1 and shows Text as a toast. A body without Return throws
     * JSONException, which is only printed.
     */
    private void parseWalletData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject mReturn = object.getJSONObject("Return");
            int code = mReturn.optInt("Code", -1);
            String text = mReturn.optString("Text", "");
            if (code == 0) {
                MyWalletBankBean myWalletBankBean = GsonUtil.json2Bean(response, MyWalletBankBean.class);
                List<MyWalletBankBean.ResponseBean.WalletInfoListBean> walletInfoList = myWalletBankBean.getResponse().getWalletInfoList();
                if (walletInfoList.size() > 0) {
                    // Each entry overwrites the label, so with two wallets holding 5.0 and 12.5
                    // the label ends as 钱包(余额：12.5元).
                    for (MyWalletBankBean.ResponseBean.WalletInfoListBean bean : walletInfoList) {
                        double remain_money = bean.getRemain_money();
                        int lastPayWay = bean.getLastPayWay();
                        bank.setText("钱包(余额：" + remain_money + "元)");

                    }
                } else {
                    // An empty list still sets the label, showing 0.00.
                    bank.setText("钱包(余额：0.00元)");
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商城提交订单
     *
     * @param pwd 支付密码
     */
    private void toPayMarket(String pwd) {
        // Submits the market order with the password passed through Md5Security.md5Encrypt and
        // paymentType "5". The reply goes to parseSimpleData, and for this source the later steps
        // expect shopInfo and mediumInfo inside Response.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");//请求的标识
        params.put("ServiceName", "OrderService");
        params.put("TransName", "editOrderForWalletPay");
        params.put("userId", mUerId + "");//用户id
        params.put("payment", mMoney);//支付金额
        params.put("orderCode", mOrderId);//订单编号
        params.put("shopId", mShopId + "");//商家id
        params.put("payPassword", Md5Security.md5Encrypt(pwd));//支付密码
        params.put("paymentType", "5");//支付类型,默认传5
        OkHttpUtils.post()
                .url("http://tb.service.example:80/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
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

    /**
     * 支付物业费
     *
     * @param pwd 支付密码
     */
    private void toPayProperty(String pwd) {
        // Pays the order identified by mId, not mOrderId, and adds userid as an int where several
        // other calls send a string.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");//请求的标识
        params.put("ServiceName", "WaterPowerCoalPayService");
        params.put("TransName", "payPropertyFeeOrder");
        params.put("orderId", mId + "");//订单id
        params.put("money", mMoney);//缴纳金额
        params.put("userid", mUerId);//用户id
        params.put("payWay", "5");//支付方式
        params.put("pwd", pwd);//支付密码
        OkHttpUtils.post()
                .url("http://lifepay.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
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

    /**
     * 支付(水电煤//话费)
     *
     * @param pwd 支付密码
     */
    private void toPayLife(String pwd) {
        // Source 3 adds face value and phone; source 4 adds pay type, flag, door number, item id
        // and contract number. Both then add the shared password, user, name, amount and payWay
        // fields.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");//请求的标识
        if (mSource == 3) {
            params.put("ServiceName", "MobilePayService");
            params.put("TransName", "addMobleOrder");
            params.put("faceValue", mFaceValue);
            params.put("phone", mPhone);
        } else {
            params.put("ServiceName", "WaterPowerCoalPayService");
            params.put("TransName", "addWatpowcoalOrder");
            params.put("payType", mPayType + "");
            params.put("payFlag", mPayFlag + "");
            params.put("doorNum", mDoorNum);
            params.put("itemId", mItemId);
            params.put("contractNo", mContractNo);
        }
        params.put("pwd", pwd);
        params.put("userid", mUerId);
        params.put("realName", mRealName);
        params.put("money", mMoney);
        params.put("payWay", "5");
        OkHttpUtils.post()
                .url("http://lifepay.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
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

    /**
     * 小爱充值
     *
     * @param pwd 支付密码
     */
    private void toPayXiaoAiDays(String pwd) {
        // Sends the values copied in initView under the server's names: givenDays as giveDay,
        // totalDays as sumDays, remainDays as deviceDay, vipId as goodsId and selfOrVip as type.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "freedom.frm");//请求的标识
        params.put("ServiceName", "XiaoAiService");
        params.put("TransName", "addTopUpOrder");
        params.put("userId", mUerId + "");
        params.put("buyDays", buyDays);
        params.put("giveDay", givenDays);
        params.put("sumDays", totalDays);
        params.put("money", mMoney);
        params.put("realName", mRealName);
        params.put("deviceNum", deviceNum);
        params.put("type", selfOrVip);
        params.put("goodsId", vipId);
        params.put("deviceDay", remainDays);
        params.put("pwd", pwd);
        params.put("payWay", "5");
        OkHttpUtils.post()
                .url("http://xiaoai.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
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

    /**
     * 上门收暖费
     *
     * @param pwd 支付密码
     */
    private void toPayWarmFee(String pwd) {
        // Identifies the heating order by mId and mEstateId, both sent as strings.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "payHeatingOrder");
        map.put("id", mId + "");
        map.put("money", mMoney);
        map.put("userid", mUerId + "");
        map.put("pay_type", "5");//固定值
        map.put("estateid", mEstateId + "");
        map.put("pwd", pwd);
        OkHttpUtils.post()
                .url("http://lifepay.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(map))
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

    /**
     * 支付维修费
     *
     * @param pwd 支付密码
     */
    private void toPayRepairFee(String pwd) {
        // Sends only the estate id, repair id, pay type and password. The payer name is not known
        // yet; parseToGetPay takes it from realName in the reply.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");//请求的标识
        map.put("ServiceName", "RepairsService");
        map.put("TransName", "payRepairs");
        map.put("estateid", mEstateId);
        map.put("repairsId", mId);
        map.put("pay_type", "5");
        map.put("pwd", pwd);
        OkHttpUtils.post()
                .url("http://pmc.service.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(map))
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

    /**
     * 支付停车费
     *
     * @param pwd 支付密码
     */
    private void toPayCarPortFee(String pwd) {
        // Forwards the parking details copied in initView. manageFee, useFee, saleCarPrice and
        // saleMonth go out as govern_fee, employ_fee, preferential and preferential_standard, and
        // the amount goes out as pay_money.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "freedom.frm");//请求的标识
        map.put("ServiceName", "WarmParkPayService");
        map.put("TransName", "payCarPortOrder");
        map.put("phone", phone);
        map.put("idcode", idCode);
        map.put("real_name", mRealName);
        map.put("carport_code", carPortCode);
        map.put("estateid", mEstateId + "");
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
        map.put("pay_type", "5");
        map.put("pwd", pwd);
        map.put("purchase_month", purchaseMonth);
        map.put("service_end_time", serviceEndTime);
        map.put("pay_money", mMoney);
        map.put("search_room", searchRoom);
        OkHttpUtils.post()
                .url("http://lifepay.service.example/user/freedom.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(map))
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

    /**
     * Shared reply handler for every first-step request. Code 0 hands Response to parseToGetPay
     * and leaves the wait dialog up for the second request. Code 1 clears the entered password,
     * shows Text and closes the screen. Any other code, including a missing one read as -1, clears
     * the password and shows Text so the user can try again.
     */
    private void parseSimpleData(String response) {
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject mReturn = object.getJSONObject("Return");
            int code = mReturn.optInt("Code", -1);
            String text = mReturn.optString("Text", "");
            if (code == 0) {
                // getJSONObject throws if Response is absent; the exception is only printed below.
                JSONObject mResponse = object.getJSONObject("Response");
                parseToGetPay(mResponse);
            } else if (code == 1) {
                dismissDialog();
                payPwdView.clearResult();
                ToastUtil.makeShortText(this, text);
                finish();
            } else {
                dismissDialog();
                payPwdView.clearResult();
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the order number under a source-specific key, for example orderNum for sources 3 and 4
     * or payCarPortOrder_id for source 10. It then reads the callback settings and the payee from
     * the top level of Response. The market sources instead read these from shopInfo and
     * mediumInfo and return early after starting getPayUrl themselves.
     */
    private void parseToGetPay(JSONObject mResponse) {
        if (mSource == 0 || mSource == 1) {//商城
            JSONObject shopInfo = mResponse.optJSONObject("shopInfo");
            JSONObject mediumInfo = mResponse.optJSONObject("mediumInfo");//毫分润数据
            mTempOrderId = mResponse.optString("payNum", "");
            // The market path needs both objects; if either is missing, the dialog is dismissed
            // with a toast and no payment request is sent.
            if (shopInfo == null || mediumInfo == null) {
                dismissDialog();
                ToastUtil.makeShortText(this, "系统出错，请稍微重试！");
                return;
            }
            if (shopInfo != null) {
                try {
                    toRealName = mResponse.getJSONObject("shopInfo").optString("toRealName");
                    toUserId = mResponse.getJSONObject("shopInfo").optInt("toUserId");
                    profitAmount = mResponse.getJSONObject("shopInfo").optDouble("profitAmount", 0.0);
                    if (mediumInfo != null) {
                        profitId = mResponse.getJSONObject("mediumInfo").optInt("profitId");//毫分润ID
                        profitName = mResponse.getJSONObject("mediumInfo").optString("profitName", "");//毫分润名称
                        String notifyParams = mResponse.getJSONObject("mediumInfo").optString("notifyparameters", "");
                        String notifyService = mResponse.getJSONObject("mediumInfo").optString("notifyservicename", "");
                        String notifyTrans = mResponse.getJSONObject("mediumInfo").optString("notifytransname", "");
                        getPayUrl(notifyService, notifyTrans, notifyParams);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return;
        } else if (mSource == 2) {
            mTempOrderId = mResponse.optString("orderId", "");
        } else if (mSource == 3 || mSource == 4) {//手机话费充值//水电煤
            mTempOrderId = mResponse.optString("orderNum", "");
        } else if (mSource == 7) {//小爱充值
            mTempOrderId = mResponse.optString("runingNum", "");
        } else if (mSource == 8) {//上门收暖费
            mTempOrderId = mResponse.optString("orderId", "");
        } else if (mSource == 9) {//维修费用
            mRealName = mResponse.optString("realName", "");
            mTempOrderId = mResponse.optString("orderId", "");
        } else if (mSource == 10) {//停车费用
            mTempOrderId = mResponse.optString("payCarPortOrder_id", "");
        }
        String notifyParams = mResponse.optString("notifyparameters", "");
        String notifyService = mResponse.optString("notifyservicename", "");
        String notifyTrans = mResponse.optString("notifytransname", "");
        toRealName = mResponse.optString("toRealName", "");
        // A missing toUserId becomes -1 here, while the market branch's optInt gives 0.
        toUserId = mResponse.optInt("toUserId", -1);

        getPayUrl(notifyService, notifyTrans, notifyParams);
    }

    /**
     * Sends the second request, which creates the wallet transfer on the pay service. It combines
     * the codes that depend on the source with the values the first reply returned, and its reply
     * only decides whether parseGetUrl shows the confirmation dialog.
     */
    private void getPayUrl(String notifyService, String notifyTrans, String notifyParams) {
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl", "handleTrans.frm");//请求的标识
        params.put("ServiceName", "PayOrderService");
        params.put("TransName", "addInnerOrder");
        if (mSource == 0 || mSource == 1) {//商城
            // secondPay is "0" for the market sources and "1" for all others.
            params.put("secondPay", "0");
        } else {
            params.put("secondPay", "1");
        }
        params.put("payType", paymentType);//固定参数
        params.put("payPassword", Md5Security.md5Encrypt(pwd));//支付密码
        params.put("bussinessType", mBusinessType);//业务类型
        params.put("transType", "01");//转账类型：消费
        // mMoney is parsed here, so "12.50" goes out as 12.5. A null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, and neither is
        // caught in this method.
        params.put("transAmount", Double.parseDouble(mMoney));//交易金额 单位：元
        params.put("orderId", mTempOrderId);//业务系统自定义的单号
        params.put("productId", mTempOrderId);//商品id
        params.put("productName", mTempOrderId);//商品名称
        params.put("fromUserId", mUerId);//当前登录账号ID
        if (mSource == 0 || mSource == 1) {//商城
            params.put("fromRealName", mBuyerNick);//当前登录用户真实姓名
        } else {
            params.put("fromRealName", mRealName);//当前登录用户真实姓名
        }
        params.put("toUserId", toUserId);//转出用户id
        params.put("toRealName", toRealName);//转出用户真实姓名
        // toAccountType by source: 0 or 1 gives 2; 2, 8, 9 or 10 give 3; 3, 4 or 7 give 1. For
        // example, source 9 sends 3, and a source outside these lists sends no toAccountType at
        // all.
        if (mSource == 0 || mSource == 1) {//商城
            params.put("toAccountType", 2);//1个人钱包  2商家钱包  3物业钱包   （商城传2）
        } else if (mSource == 2 || mSource == 8 || mSource == 9 || mSource == 10) {
            params.put("toAccountType", 3);//1个人钱包  2商家钱包  3物业钱包   （商城传2）
        } else if (mSource == 3 || mSource == 4 || mSource == 7) {
            params.put("toAccountType", 1);//1个人钱包  2商家钱包  3物业钱包   （商城传2）
        }
        params.put("source", "02");//交易来源：安卓
        params.put("profitName", profitName);//毫分润名称
        // profitId is widened to long before it goes into the map.
        params.put("profitId", (long) profitId);
        params.put("profitAmount", profitAmount);

        params.put("notifyservicename", notifyService);//业务回调类所在服务
        params.put("notifytransname", notifyTrans);//业务回调类中的交易
        params.put("notifyparameters", notifyParams);//业务回调类中的交易所需参数
        OkHttpUtils.post()
                .url("http://pay.service.example/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$"
                        , GsonUtil.map2Json(params))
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
     * Dismisses the dialog before parsing, so it closes on every reply that arrives. Code 0 opens
     * the confirmation dialog; any other code clears the password and shows Text, keeping the
     * screen open for another attempt.
     */
    private void parseGetUrl(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject mReturn = object.getJSONObject("Return");
            int code = mReturn.optInt("Code", -1);
            String text = mReturn.optString("Text", "");
            if (code == 0) {
                showEnsureDialog();
            } else {
                payPwdView.clearResult();
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showEnsureDialog() {
        // Shows the dialog first and only then sets the width and content view on its window. The
        // width is the screen width minus 100dp: on a 1080-pixel-wide screen where 100dp is 300
        // pixels, the result is 780.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_confirm_order_dialog, null);
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();

        Window window = builder.getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int screenDensity = dm.densityDpi;

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidth - DpPxUtils.dip2px(this, 100);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Replaces the whole dialog content with the inflated layout, whose tvClose moves on to
        // doSkipActivity.
        builder.getWindow().setContentView(dialogView);
        TextView close_confirm = (TextView) dialogView.findViewById(R.id.tvClose);
        close_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSkipActivity();
            }
        });
        // Touches outside the dialog do not close it.
        builder.setCanceledOnTouchOutside(false);
    }
}

/*
 * Builds and sends a WeChat Pay request through the app's WXAPI object for an order whose prepay
 * id comes from PayOrderBean.getPayordernum(). pay() assembles the fields, signs them with
 * signParams, then runs the callback or shows a failure toast; the remaining methods query the
 * installed WeChat app through the same API object.
 */
package app.device;

import android.util.Log;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.PayOrderBean;
import com.bj.smartbuilding.ui.util.MD5Util;
import com.bj.smartbuilding.ui.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.util.ToastUtil;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class WxPayHelper {

    public interface PayCallback {
        void onPaySent();
    }

    private WxPayHelper() {

    }

    public static WxPayHelper getInstance() {
        return WxPayHelper.SingletonHolder.getInstance();
    }

    /**
     * 支付，无结果返回
     */
    public void pay(PayOrderBean payOrderBean, PayCallback payCallback) {
        // The same nonce and timestamp go into both the signed map and the PayReq, so the
        // signature covers exactly the values sent.
        String nonceStr = MD5Util.getRandomString(16);
        String timestamp = MD5Util.getTimestamp();

        // A TreeMap keeps keys in ascending order, giving signParams a fixed sequence.
        SortedMap<String, String> parameters = new TreeMap<>();
        parameters.put("appid", "YOUR_WECHAT_APP_ID");// 应用APPID
        parameters.put("noncestr", nonceStr);
        parameters.put("package", "Sign=WXPay");
        parameters.put("partnerid", "YOUR_PARTNER_ID");// 商户号
        parameters.put("prepayid", payOrderBean.getPayordernum());
        parameters.put("timestamp", timestamp);
        String sign = signParams("utf-8", parameters);
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_PARTNER_ID";//商户号
        req.prepayId = payOrderBean.getPayordernum();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        req.extData = "1";
        Log.d("nora", "check args " + req.checkArgs());
        boolean sent = BaseApplication.getInstance().createWxApi().sendReq(req);
        // The callback runs only when one was given and sendReq returned true; every other
        // combination shows the toast.
        if (payCallback != null && sent) {
            payCallback.onPaySent();
        } else {
            ToastUtil.show(Utils.getContext(), "微信支付失败");
        }
    }

    public boolean isPaySupported() {
        return BaseApplication.getInstance().createWxApi().getWXAppSupportAPI() >= 570425345;
    }

    public String signParams(String packageValue, SortedMap<String, String> signParams) {
        // Example: entries appid=A and noncestr=B give "appid=A&noncestr=B&key=..." before
        // hashing, and the result is upper-cased. The first argument, here "utf-8", is passed
        // through to MD5Util.MD5Encode.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        sb.append("key=" + "YOUR_WXPAY_API_KEY");
        String mysign = MD5Util.MD5Encode(sb.toString(), packageValue).toUpperCase();
        return mysign;
    }

    private static class SingletonHolder {
        private static WxPayHelper instance = new WxPayHelper();

        private static WxPayHelper getInstance() {
            return instance;
        }
    }

    public boolean isWxAppInstalled() {
        return BaseApplication.getInstance().createWxApi().isWXAppInstalled();
    }

}

/*
 * Builds and sends a WeChat Pay app payment request for an order and offers checks on the
 * installed WeChat app. pay() takes the prepay id from the order, makes a 16-character nonce and a
 * timestamp, and puts the six request fields into a TreeMap. sign() turns that map into a
 * signature, and pay() copies the same values plus the signature into a PayReq. The nonce and
 * timestamp are created once and used in both places, so the signature matches what is sent. The
 * send and both checks go through BaseApplication's createWxApi(), and callers reach the shared
 * object through getInstance().
 */
package app.device;

import android.util.Log;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.ui.account.bean.CreateOrderInfoCallBack;
import com.bj.smartbuilding.ui.util.MD5Util;
import com.bj.smartbuilding.ui.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.util.ToastUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 微信支付助手
 */
public class WxPayHelper2 {



    /**
     * Returns the single instance, which is created when SingletonHolder is first loaded.
     */
    public static WxPayHelper2 getInstance(){
        return SingletonHolder.get();
    }

    public static class SingletonHolder{
        public static WxPayHelper2 INSTANCE=new WxPayHelper2();

        public static WxPayHelper2 get() {
            return INSTANCE;
        }

    }



    public void pay(CreateOrderInfoCallBack.InfoBean orderInfo, PayCallback callback) {

        // These two values are reused below in both the signed map and the PayReq, because the
        // signature covers exactly these strings.
        String ranStr = MD5Util.getRandomString(16);//获取随机字符串
        String timestamp = MD5Util.getTimestamp();//获取时间戳

        //生产签名
        SortedMap<String, String> signParams = new TreeMap<String, String>();
        signParams.put("appid", "YOUR_WX_APP_ID");
        signParams.put("noncestr", ranStr);
        signParams.put("package", "Sign=WXPay");
        signParams.put("partnerid", "YOUR_MCH_ID");//微信支付分配的商户号
        // The prepay id is the order info's getOrderString(), and the same value goes into
        // req.prepayId below.
        signParams.put("prepayid",orderInfo.getOrderString());
        signParams.put("timestamp", timestamp);

        String sign = sign("utf-8",signParams);

        PayReq req = new PayReq();

        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = "YOUR_MCH_ID";
        req.prepayId = orderInfo.getOrderString();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = ranStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        req.extData = "0";
        // The checkArgs() result is only logged; the request is sent whether or not it passes.
        Log.d("devlog", "check args " + req.checkArgs());
        boolean sent = BaseApplication.getInstance().createWxApi().sendReq(req);
        // onRequestSent runs only when a callback was given and sendReq returned true; in every
        // other case the failure toast is shown. A true result means the request was handed to
        // WeChat, not that the payment succeeded.
        if (callback != null && sent) {
            callback.onRequestSent();
        }else {
            ToastUtil.show(Utils.getContext(),"微信支付失败");
        }
    }

    /**
     * MD5 签名
     * @param characterEncoding
     * @param params
     * @return
     */
    public   String sign (String characterEncoding, SortedMap<String,String> params) {
        /*
         * 拼接时 key=value， 多个参数用“&”拼接。
         */
        StringBuffer sb = new StringBuffer();//需要签名的字符串
        // Iterating a SortedMap's entry set yields keys in ascending order, which gives the fixed
        // field order the signature relies on.
        Set es = params.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            // Each pair ends with "&". For example appid=A then noncestr=N gives
            // "appid=A&noncestr=N&", so the key part appended below follows directly.
            sb.append(k + "=" + v + "&");
        }

        Log.e("zifuchuan",sb.toString());
        // The API key is appended last as key=..., after the sorted pairs, and is never part of
        // the map itself.
        sb.append("key=YOUR_API_KEY");

        // The MD5 hex digest of the whole string, in the given encoding, is upper-cased to form
        // the sign value.
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }

    /**
     * 判断微信是否安装
     * @return
     */
    public boolean isWxAppInstalled() {
        return BaseApplication.getInstance().createWxApi().isWXAppInstalled();
    }

    /**
     * 判断微信版本是否支持
     * @return
     */
    public  boolean isWxPaySupported(){
        // True only when the installed WeChat reports a supported API level at or above this fixed
        // threshold.
        return BaseApplication.getInstance().createWxApi().getWXAppSupportAPI()>= 570425345;
    }

    public  interface PayCallback {
        /**
         * 发出请求
         */
        void onRequestSent();

    }

}

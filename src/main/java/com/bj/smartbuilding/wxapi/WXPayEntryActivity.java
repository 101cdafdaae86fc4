/*
 * Receives the WeChat SDK's callback after a payment, shows a toast for the outcome, reports it to
 * the server and then returns to the main tab screen. onCreate and onNewIntent both pass the
 * incoming intent to the IWXAPI, which calls back onResp. onResp branches on the result code and
 * on the extData string carried in the PayResp. The endpoint it calls depends on that string and
 * on the "source" value in SharedPrefsHelper, read together with "pay_id", "order_type" and
 * "order_info", which must be stored before the payment starts.
 */
package com.bj.smartbuilding.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.bj.smartbuilding.MainTabActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api.ApiEndpoints;
import app.account.UserCache;
import app.device.SharedPrefsHelper;
import app.util.ToastUtil;

import okhttp3.Call;

/**
 * 微信支付类
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	public static final String TAG = WXPayEntryActivity.class.getName();
	/**
	 * Created in onCreate; onNewIntent relies on it already existing.
	 */
	public IWXAPI wxApi;
	public Intent mainTabIntent;
	public String payResultTag = "";

	/**
	 * 返回主界面
	 */
	public static void returnToMainTab(WXPayEntryActivity activity) {
		activity.openMainTab();
	}

	/**
	 * 开启主界面
	 */
	private void openMainTab() {
		// MainTabActivity is started first and this screen is finished after, so Back does not
		// land on this screen again.
		mainTabIntent = new Intent(WXPayEntryActivity.this, MainTabActivity.class);
		startActivity(mainTabIntent);
		WXPayEntryActivity.this.finish();
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registration must come before handleIntent so the SDK can route the response to onReq or
        // onResp.
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        wxApi.handleIntent(getIntent(), this);
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery before it is handed to the
		// SDK.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// Only pay responses are handled; any other response type does nothing.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// extData is the string attached to the payment request; "1" selects the order path
			// below.
			String orderType = ((PayResp)resp).extData;
			// finish only schedules the close, so the toasts and requests below still run.
			WXPayEntryActivity.this.finish();
			// 0 is success, -1 is an error and -2 is a user cancel; any other code matches no
			// case.
			switch (resp.errCode) {
				case 0:
					ToastUtil.show(WXPayEntryActivity.this, "支付成功");
					if (orderType.equals("1")) {
						String payId = SharedPrefsHelper.getInstance(WXPayEntryActivity.this).getStringOrEmpty("pay_id");
						String source = SharedPrefsHelper.getInstance(WXPayEntryActivity.this).getStringOrEmpty("source");
						// Falls back to 1 when "order_type" was never stored.
						final  int callType = SharedPrefsHelper.getInstance(WXPayEntryActivity.this).getInt("order_type", 1);
						Log.d(TAG, "mSource == " + source);
						Log.d(TAG, "业务类型 callType == " + callType);
						// Sources "03" and "04" report through PAY_CALLBACK_URL with the stored
						// order type. Any other source confirms through NEW_GOODS_PAYBACK_URL and
						// opens the main tab at once, without waiting for the reply.
						if (source.equals("03") || source.equals("04")) {
							ToastUtil.show(WXPayEntryActivity.this, "支付成功");
							reportOrderPayment(payId, 2, callType);
						} else {
							confirmOrderPayment(payId, 2);
							openMainTab();
						}
					} else {
						// Orders other than "1" report code 0 through FRONT_CALLBACK_URL, which
						// then returns to the main tab.
						reportPayResult(0);
					}
					break;
				case -1:
					ToastUtil.show(WXPayEntryActivity.this, "支付失败，请重新尝试");
					// For "1" orders a failure is not reported; return leaves onResp entirely.
					if (orderType.equals("1")) {
						return;
					}
					reportPayResult(-1);
					break;
				case -2:
					ToastUtil.show(WXPayEntryActivity.this, "支付取消");
					Log.d("用户取消支付", ".....");
					if (orderType.equals("1")) {
						return;
					}
					reportPayResult(-2);
					break;
			}
		}
	}


	/**
	 * Posts order_id, pay_type and type with the token header. An error is only logged, and a
	 * reply finishes the activity. tag(this) groups the request under this activity.
	 */
	private void reportOrderPayment(String orderId, int payType, final int type) {
		final String token = UserCache.getInstance().getToken(this);
		OkHttpUtils.post()
				.url(ApiEndpoints.PAY_CALLBACK_URL)
				.tag(this)
				.addHeader("token", token)
				.addParams("order_id", orderId)
				.addParams("pay_type", payType + "")
				.addParams("type", type + "")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int i) {
						Log.d("执行回调操作失败", "......");
					}

					@Override
					public void onResponse(String response, int i) {
						Log.d("支付成功回调", "......");
						Logger.json(response);
						WXPayEntryActivity.this.finish();
					}
				});
	}

	/**
	 * Like reportOrderPayment, but it names the field "orderid" and sends no type.
	 */
	private void confirmOrderPayment(String orderId, int payType) {
		final String token = UserCache.getInstance().getToken(this);
		OkHttpUtils.post()
				.url(ApiEndpoints.NEW_GOODS_PAYBACK_URL)
				.tag(this)
				.addHeader("token", token)
				.addParams("orderid", orderId)
				.addParams("pay_type", payType + "")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int i) {
						Log.d("执行回调操作失败", "......");
					}

					@Override
					public void onResponse(String response, int i) {
						Log.d("支付成功", "......");
						Logger.json(response);
						WXPayEntryActivity.this.finish();
					}
				});
	}

	/**
	 * 上报给后台支付结果
	 */
	private void reportPayResult(int code) {
		String token = UserCache.getInstance().getToken(WXPayEntryActivity.this);
		String payId = SharedPrefsHelper.getInstance(WXPayEntryActivity.this).getStringOrEmpty("pay_id");
		String orderInfo = SharedPrefsHelper.getInstance(WXPayEntryActivity.this).getStringOrEmpty("order_info");
		OkHttpUtils.post()
				.url(ApiEndpoints.FRONT_CALLBACK_URL)
				.tag(WXPayEntryActivity.this)
				.addHeader("token", token)
				.addParams("payId", payId)
				.addParams("flag", "3")
				.addParams("code", code + "")
				.addParams("out_trade_no", orderInfo)
				.addParams("msg", "")
				.addParams("trade_no", "")
				.addParams("paysystemtime", "")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int i) {
						// Error and success both end on the main tab, so the user leaves whatever
						// the server answers.
						WXPayEntryActivity.this.finish();
						returnToMainTab(WXPayEntryActivity.this);
						Logger.d("支付失败后台返回");
					}

					@Override
					public void onResponse(String response, int i) {
						Logger.json(response);
						Logger.d("支付成功后台返回");
						WXPayEntryActivity.this.finish();
						returnToMainTab(WXPayEntryActivity.this);
					}
				});
	}

}

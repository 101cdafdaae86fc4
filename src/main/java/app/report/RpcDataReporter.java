/*
 * Sends report data to a remote service through an mrpc client in two ways. upload runs a
 * ReportTask on a new thread and polls the static lastResult until it is set or the time budget is
 * spent. sendRaw calls the data service directly and reads a success flag from the returned JSON.
 * One instance is shared through getInstance, and its constructor builds the client and both
 * service proxies from the api key.
 */
package app.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过rpc方式发送静态数据。
 *
 */
public class RpcDataReporter implements DataReporter {

	/**
	 * mrpc client
	 */
	public w rpcClient = null;
	
	/**
	 * 数据相关服务
	 */
	public com.alipay.tscenter.biz.rpc.a.a_2 dataService = null;
	/**
	 * 静态数据上传相关服务
	 */
	public com.alipay.tscenter.biz.rpc.report.general.a_2 reportService = null;
	/**
	 * 仅用于支持最后结果返回
	 */
	public static volatile DataReportResult lastResult;
	
	/**
	 * 串行化上传，保证每次上传等待的是自己的结果
	 */
	private static final Object UPLOAD_LOCK = new Object();
	
	/**
	 * 单例对象保持
	 */
	public static RpcDataReporter instance;
	
	
	/**
	 * Synchronized, so concurrent first calls still create one instance; the context and apiKey of
	 * later calls are ignored.
	 */
	public static synchronized RpcDataReporter getInstance(Context context, String apiKey) {
		if (null == instance) {
			instance = new RpcDataReporter(context, apiKey);
		}
		return instance;
	}
	
	/**
	 * Static accessor that ReportTask uses to reach the report service of the reporter it was
	 * given.
	 */
	public static com.alipay.tscenter.biz.rpc.report.general.a_2 getReportService(RpcDataReporter reporter) {
		return reporter.reportService;
	}
	
	public static DataReportResult getLastResult() {
		return lastResult;
	}
	
	public static DataReportResult setLastResult(DataReportResult result) {
		lastResult = result;
		return result;
	}
	
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param apiKey 接入密钥
	 */
	public RpcDataReporter(Context context, String apiKey) {
		// The config carries the apiKey, and both service proxies are created from the same client
		// and config.
		aa config = new aa();
		config.a(apiKey);
		rpcClient = new h_2(context);
		dataService = this.rpcClient.a(com.alipay.tscenter.biz.rpc.a.a_2.class, config);
		reportService = rpcClient.a(com.alipay.tscenter.biz.rpc.report.general.a_2.class, config);
	} 
	
	@Override
	public DataReportResult upload(DataReportRequest request) throws InterruptedException {
		if (request == null) return null;
		if (reportService != null) {
			synchronized (UPLOAD_LOCK) {
			// Clearing lastResult first keeps a value left by an earlier upload from being taken
			// as this upload's answer.
			lastResult = null;
			Thread thread = new Thread(new ReportTask(this, request));
			thread.start();
			// The budget is 300000 ms, lowered by 50 after each 50 ms sleep. Because the loop runs
			// while count >= 0, it makes up to 6001 sleeps, about 300 seconds. After that, null is
			// returned while the worker thread may still be running.
			int count = 300 * 1000;
			while (lastResult == null && count >= 0) {
				Thread.sleep(50L);
				count -= 50;
			}
			return lastResult;
			}
		}
		
		// Reached when reportService is null. No upload is made, and the value left by any earlier
		// upload, possibly null, is returned.
		return lastResult;
	}

	/* 
	 * @see DataReporter#sendRaw(java.lang.String)
	 */
	@Override
	public boolean sendRaw(String rawData) throws JSONException {
		// Empty input returns false without any remote call.
		if (StringUtils.isEmpty(rawData)) {
			return false;
		}
		boolean result = false;
		if (dataService != null) {
			String jsonStr = null;
			try {
				// A failure in checkData or in the remote call is swallowed and leaves jsonStr
				// null, so the method returns false.
				StringUtils.checkData(rawData);
				jsonStr = dataService.a(rawData);
			} catch (Throwable e) {
				
			}
			if (!StringUtils.isEmpty(jsonStr)) {
				JSONObject json = new JSONObject(jsonStr);
				// The reply must hold a "success" key. JSONObject.get throws JSONException when
				// the key is missing, and that exception reaches the caller; a value that is not a
				// Boolean fails the cast.
				result = (Boolean)json.get("success");
			}
		}
		
		return result;
	}
}

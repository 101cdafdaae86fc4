/*
 * Implements ReporterService on top of a DataReporter. getInstance lazily creates both the single
 * service instance and the static reporter obtained from ReporterFactory. sendRaw forwards
 * directly. report converts a ReportInfo into a DataReportRequest, uploads it, and converts the
 * returned DataReportResult back into a ReportResult.
 */
package app.report.impl;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.report.DataReporter;
import app.report.ReporterFactory;
import app.report.model.ReportConverter;
import app.report.model.ReportInfo;
import app.report.model.ReportResult;

import org.json.JSONException;

public class ReporterServiceImpl implements ReporterService {

	/**
	 * 单例对象保持
	 */
	public static ReporterService instance;
	/**
	 * 上报core信息
	 */
	public static DataReporter reporter;
	
	/**
	 * Only the first call with a non-null context builds the reporter, and its apiKey is kept from
	 * then on. A null context returns null and leaves the static state untouched.
	 */
	public static ReporterService getInstance(Context context, String apiKey) {
		if (context == null) {
			return null;
		}
		if (instance == null) {
			reporter = ReporterFactory.createReporter(context, apiKey);
			instance = new ReporterServiceImpl();
		}
		return instance;
	}

	/*
	 * @see ReporterService#sendRaw(java.lang.String)
	 */
	@Override
	public boolean sendRaw(String rawData) throws JSONException {
		// The static reporter is set only in getInstance, so that method must have run before this
		// call.
		return reporter.sendRaw(rawData);
	}

	/* 
	 * @see ReporterService#report(app.report.model.ReportInfo)
	 */
	@Override
	public ReportResult report(ReportInfo info) throws InterruptedException {
		DataReportRequest request = ReportConverter.toRequest(info);
		// Blocks the calling thread until the upload answers or its wait of about 300 seconds runs
		// out, in which case the result passed on may be null.
		DataReportResult result = reporter.upload(request);
		return ReportConverter.toResult(result);
	}

}

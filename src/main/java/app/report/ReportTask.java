/*
 * Runnable that performs one upload on a worker thread and publishes the outcome in
 * RpcDataReporter's shared static lastResult, which upload polls. On success, the report service's
 * result is stored as it is. Any Throwable becomes a failed DataReportResult whose resultCode
 * carries the error text.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.StringUtils;

public class ReportTask implements Runnable{
	
	public final RpcDataReporter outerClass;
	public final DataReportRequest request;
	
	public ReportTask(RpcDataReporter outerClass, DataReportRequest request) {
		this.outerClass = outerClass;
		this.request = request;
	}
	
	@Override
	public void run() {
		try {
			// If the service returns null, lastResult stays null, so the polling upload keeps
			// waiting until its time budget runs out.
			RpcDataReporter.setLastResult(RpcDataReporter.getReportService(outerClass).a(request));
		} catch (Throwable e) {
			// Catching Throwable rather than Exception means that errors as well as exceptions
			// produce a failed result, so the poller gets a non-null value.
			RpcDataReporter.setLastResult(new DataReportResult());
			RpcDataReporter.getLastResult().success = false;
			RpcDataReporter.getLastResult().resultCode = "static data rpc upload error, " + StringUtils.throwableToString(e);
			StringUtils.throwableToString(e);
		}
	}
}

/*
 * Hands out the process-wide reporter objects. createReporter returns the RpcDataReporter
 * singleton and createService the ReporterServiceImpl singleton, and each returns null when
 * context is null. getDefaultKey always returns null.
 */
package app.report;

import android.content.Context;

import app.report.impl.ReporterService;
import app.report.impl.ReporterServiceImpl;

public class ReporterFactory {

	/**
	 * The apiKey only takes effect on the call that first creates the singleton; later calls get
	 * the existing instance and their key is ignored.
	 */
	public static DataReporter createReporter(Context context, String apiKey) {
		if (context == null) {
			return null;
		}
		//目前仅支持单例
		return RpcDataReporter.getInstance(context, apiKey);
	}


	public static String getDefaultKey() {
		return null;
	}

	public static ReporterService createService(Context context, String apiKey) {
		if (context == null) {
			return null;
		}
		//目前仅支持单例
		return ReporterServiceImpl.getInstance(context, apiKey);
	}
}

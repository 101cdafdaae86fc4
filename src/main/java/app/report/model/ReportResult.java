/*
 * Carries the result of one report: BaseResult's success flag and message, plus a report id,
 * content, a flag string and signing fields. getResultStatus folds success, content and message
 * into one of three status constants. getCode and isFlagged read the code and flag with fixed
 * defaults.
 */
package app.report.model;

import app.util.StringUtils;

/**
 * 封装上报结果数据
 *
 */
public class ReportResult extends BaseResult{

	/**
	 * 上报id
	 */
	public String reportId;
	
	/**
	 * 扩展内容
	 */
	public String extraInfo = "";
	
	/**
	 * 上报体中带的结果字段
	 */
	public String content;
	
	/**
	 * 标识是否有设置了上报时的标识位设置
	 * 0：没有；1：有
	 */
	public String flagValue;
	
	/**
	 * 签名字段
	 */
	public String sign;
	
	/**
	 * 时间戳字段
	 */
	public String timestamp;
	
	/**
	 * nonce字段
	 */
	public String nonce;
	
	/**
	 * token字段
	 */
	public String token;
	
	/**
	 * 结果码
	 */
	public String code;
	
	/**
	 * 成功状态值
	 */
	public static final int STATUS_OK = 1;
	/**
	 * 请求失败状态值
	 */
	public static final int STATUS_FAILED = 2;
	/**
	 * appkey 不合法状态值
	 */
	public static final int STATUS_APPKEY_ERROR = 3; 
	
	/**
	 * appkey不合法时,返回的code值
	 */
	public static final String CODE_APPKEY_ERROR = "APPKEY_ERROR";
	
	/**
	 * 成功请求code值
	 */
	public static final String CODE_SUCCESS = "SUCCESS";
	
	/**
	 * 设置扩展返回信息
	 * @param info
	 */
	public void setExtraInfo(String info) {
		// extraInfo starts as an empty string, but this setter stores whatever it is given,
		// including null.
		this.extraInfo = info;
	}
	/**
	 * 获取扩展的返回信息
	 * @return
	 */
	public String getExtraInfo() {
		return this.extraInfo;
	}
	
	/**
	 * 设置content字段
	 * @param content 结果数据信息
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
	
	/**
	 * 获取当前执行情况状态
	 * 成功状态值：STATUS_OK = 1;
	 * 请求失败状态值：STATUS_FAILED = 2;
	 * appkey 不合法状态值 STATUS_APPKEY_ERROR = 3;
	 * @return
	 */
	public int getResultStatus() {
		// The 0 is never returned, since both branches below assign a status.
		int status = 0;
		if (super.isSuccess()) {
			// A successful result counts as STATUS_OK (1) only when content is non-empty; success
			// with null or empty content gives STATUS_FAILED (2).
			status = (StringUtils.isEmpty(content) ? STATUS_FAILED : STATUS_OK);
		} else {
			// The check is made against message, not code. A failure whose message is exactly
			// "APPKEY_ERROR" gives 3, and any other failure, including a null message, gives 2.
			status = (CODE_APPKEY_ERROR.equals(this.getMessage()) ? STATUS_APPKEY_ERROR : STATUS_FAILED);
		}
		return status;
	}
	
	/**
	 * 设置上报结果id
	 * @param id
	 */
	public void setReportId(String id) {
		this.reportId = id;
	}
	
	public void setFlagValue(String flag) {
		this.flagValue = flag;
	}
	
	/**
	 * 判断标识位是否为“1”
	 * @return
	 */
	public boolean isFlagged() {
		// Only the exact string "1" counts; null, "0" or any other value gives false.
		return "1".equals(this.flagValue);
	}

	/**
	 * 获得错误码。
	 * @return 错误码，未设置时为“0”
	 */
	public String getCode() {
		// An unset code reads as "0", while a set value, even an empty string, is returned
		// unchanged.
		return (code == null ? "0" : code);
	}
		
	public void setCode(String code) {
		this.code = code;
	}
	public String getContent() {
		return content;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}


	/**
	 * 获得上报结果的id.
	 * @return
	 */
	public String getReportId() {
		return reportId;
	}

	
	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
	
	public String getFlagValue() {
		return flagValue;
	}



	public void setToken(String token) {
		this.token = token;
	}
	
	
	public String getNonce() {
		return nonce;
	}
	public String getToken() {
		return token;
	}

	public String getSign() {
		return sign;
	}
	
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getTimestamp() {
		return timestamp;
	}

	
}

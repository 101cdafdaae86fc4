/*
 * Holds the outcome that result types share: a success flag, false until set, and a message that
 * defaults to an empty string rather than null.
 */
package app.report.model;

public class BaseResult {


	/**
	 * 结果是否成功
	 */
	public boolean success = false;
	/**
	 * 结果信息
	 */
	public String message = "";
	
	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}

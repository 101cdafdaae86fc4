package app.report.model;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;

/**
 * Holds one report's fields; ReportConverter turns it into the RPC request.
 */
public class ReportInfo {

	/**
	 * 应用APPKEY
	 */
	public String appKey;
	
	/**
	 * 业务ID
	 */
	public String bizId;
	
	/**
	 * 设备信息。
	 */
	public String deviceInfo;
	
	/**
	 * 签名信息
	 */
	public String sign;
	
	/**
	 * 请求token
	 */
	public String authToken;
	
	/**
	 * put操作的KV对。
	 */
	public Map<String,String> params;
	
	/**
	 * 备注字段
	 */
	public String remark;
	/**
	 * 渠道信息
	 */
	public String channel;
	/**
	 * 版本信息
	 */
	public String version;
	/**
	 * 设备端的时间戳
	 */
	public String timestamp;
	
	/**
	 * 获取认证token
	 * @return
	 */
	public String getAuthToken() {
		return authToken;
	}
	/**
	 * 设置认证token
	 * @param authToken
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	/**
	 * 设置参数
	 * @param params
	 */
	public void setParams(Map<String, String> params) {
		// The map is stored by reference, so later changes by the caller show up here.
		this.params = params;
	}
	/**
	 * 获得appkey值
	 * @return
	 */
	public String getAppKey() {
		// appKey, bizId, deviceInfo and sign are returned through StringUtils.normalize. remark,
		// channel, version and timestamp are returned as stored.
		return StringUtils.normalize(appKey);
	}
	/**
	 * 设置appkey
	 * @param appKey
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	/**
	 * 获得业务ID
	 * @return
	 */
	public String getBizId() {
		return StringUtils.normalize(bizId);
	}
	/**
	 * 设置业务ID
	 * @param bizId
	 */
	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
	/**
	 * 获得设备信息
	 * @return
	 */
	public String getDeviceInfo() {
		return StringUtils.normalize(deviceInfo);
	}
	/**
	 * 设置设备信息
	 * @param deviceInfo
	 */
	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	/**
	 * 获得签名信息
	 * @return
	 */
	public String getSign() {
		return StringUtils.normalize(sign);
	}
	
	/**
	 * 设置签名信息
	 * @param sign
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}
	/**
	 * 获取参数对
	 * @return
	 */
	public Map<String, String> getParams() {
		// With no params set, a new empty map is returned on each call, and entries put into it
		// are not kept.
		return params == null ? new HashMap<String, String>() : params;
	}
	
	/**
	 * 设置备注信息
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * 获取备注信息
	 * @return
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * 设置渠道信息
	 * @param channel
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}
	/**
	 * 获得渠道信息
	 * @return
	 */
	public String getChannel() {
		return this.channel;
	}
	/**
	 * 设置版本信息
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * 获得版本信息
	 * @return
	 */
	public String getVersion() {
		return this.version;
	}
	
	/**
	 * 设置设备时间戳
	 * @param timestamp
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * 获取设备时间戳
	 * @return
	 */
	public String getTimestamp() {
		return this.timestamp;
	}
}

package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: ResponsePacket 
 * @Description: 解析回复包
 *
 */
public abstract class ResponsePacket {
	
	public String msgId;
	public String appId;
	
	/**
	 * 
	 * @Title: unpack 
	 * @Description: 对回复包进行解析
	 *
	 * @param payload 回复包数据
	 * @return void
	 */ 
	public abstract void unpack(byte[] payload);

}

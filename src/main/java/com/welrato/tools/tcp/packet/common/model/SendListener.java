package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: SendListener 
 * @Description: 发送回调
 *
 */
public abstract class SendListener {

	/**
	 * 
	 * @Title: onSend 
	 * @Description: 发送数据时触发
	 *
	 * @param cmd 命令
	 * @param packet 发送的包
	 * @return void
	 */ 
	public abstract void onSend(int cmd, Packet packet);
}

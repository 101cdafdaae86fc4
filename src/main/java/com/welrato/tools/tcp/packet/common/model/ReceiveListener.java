package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: ReceiveListener 
 * @Description: 接收回调
 *
 */
public abstract class ReceiveListener {

	/**
	 * 
	 * @Title: onReceive 
	 * @Description: 接收到数据时触发
	 *
	 * @param cmd 命令
	 * @param payload 数据
	 * @return void
	 */ 
	public abstract void onReceive(int cmd, byte[] payload, int offset);
}

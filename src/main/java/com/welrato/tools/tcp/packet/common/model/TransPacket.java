package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: TransPacket 
 * @Description: 接收包,继承自发送包模板
 *
 */
public final class TransPacket extends SendPacket {

	public byte[] data; // 包体数据
	public String previewUrl = "";
	public String callId = "";
}

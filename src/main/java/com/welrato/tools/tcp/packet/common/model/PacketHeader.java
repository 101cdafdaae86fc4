package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: PacketHeader 
 * @Description: 包头模板
 *
 */
public abstract class PacketHeader {

	public int totalLength;// 总大小(4 byte)
	public short headerLength;// 头部大小(2 byte)
	public short version;// 版本号(2 byte)
	public int command;// 消息类型(4 byte)
	public int extra;// (4 byte)
	public int reserved;// (4 byte)
	public int flags;// 标记位(4 byte)
}

/*
 * Base for outgoing packets, holding the header fields, the header and body bytes, and the
 * assembled packet. buildHeader serializes the header into a fixed 24-byte block, and subclasses
 * implement pack to join it with the body, so body must be set before either runs.
 */
package com.welrato.tools.tcp.packet.common.model;

import com.welrato.tools.ByteUtil;

/**
 * @ClassName: Packet 
 * @Description: 包模板 - 组包过程实现
 *
 */
public abstract class Packet {
	
	public String msgId;	// 交易号
	public PacketHeader header;	// 包头
	public byte[] packetBytes = null; // 包字节数据
	public byte[] headerBytes = null; // 包头字节数据
	public byte[] body = null; // 包体字节数据

	/**
     * 构造包头字节
     */
    final public void buildHeader() {
        if (header == null) {
            return;
        }
        // Layout: totalLength at 0-3, headerLength 4-5, version 6-7, command 8-11, extra 12-15,
        // reserved 16-19, flags 20-23.
        headerBytes = new byte[24];
        header.headerLength = (short) headerBytes.length; // 包头总大小
        // Example: a 100-byte body gives totalLength 124; a null body throws here.
        header.totalLength = (int) (headerBytes.length + body.length);
        // The command is overwritten with 4000 whatever the subclass set.
        header.command = 4000;

        // 所有字节块转换为byte[]类型
        byte[] totalLengthBytes = ByteUtil.toBytes(header.totalLength);
        byte[] headerLengthBytes = ByteUtil.toBytes(header.headerLength);
        byte[] versionBytes = ByteUtil.toBytes(header.version);
        byte[] commandBytes = ByteUtil.toBytes(header.command);
        byte[] extraBytes = ByteUtil.toBytes(header.extra);
        byte[] reservedBytes = ByteUtil.toBytes(header.reserved);
        byte[] flagsBytes = ByteUtil.toBytes(header.flags);

        // 包头拼包
        System.arraycopy(totalLengthBytes, 0, headerBytes, 0, 4);
        System.arraycopy(headerLengthBytes, 0, headerBytes, 4, 2);
        System.arraycopy(versionBytes, 0, headerBytes, 6, 2);
        System.arraycopy(commandBytes, 0, headerBytes, 8, 4);
        System.arraycopy(extraBytes, 0, headerBytes, 12, 4);
        System.arraycopy(reservedBytes, 0, headerBytes, 16, 4);
        System.arraycopy(flagsBytes, 0, headerBytes, 20, 4);

    }

    /**
     * 组包接口
     * @param data 包数据
     */
    public abstract void pack(byte[] data);
}

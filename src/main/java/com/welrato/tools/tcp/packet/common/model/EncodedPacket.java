/*
 * Assembles a packet as header then body: pack sets the header fields, builds the 24-byte header,
 * and concatenates it with body.
 */
package com.welrato.tools.tcp.packet.common.model;

/**
 * @ClassName: EncodedPacket 
 * @Description: 组包实现,包头加包体
 *
 */
public abstract class EncodedPacket extends Packet {

	public int getFlags() {
		return 0;
	}

	@Override
	public void pack(byte[] data) {
		header = new HeaderContext((EncodedPacket) this);
		header.extra = 0;
		header.reserved = 0;
		header.flags = getFlags();
		header.version = 1;
		// The fields are set first because buildHeader serializes them.
		buildHeader();

		packetBytes = new byte[body.length + headerBytes.length];

		System.arraycopy(headerBytes, 0, packetBytes, 0, headerBytes.length);
		System.arraycopy(body, 0, packetBytes, 0 + headerBytes.length, body.length);

	}

}

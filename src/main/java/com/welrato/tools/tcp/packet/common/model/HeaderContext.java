/*
 * A packet header that keeps a fixed reference to the encoded packet that created it.
 */
package com.welrato.tools.tcp.packet.common.model;

public final class HeaderContext extends PacketHeader {

	public final EncodedPacket owner;

	public HeaderContext(EncodedPacket encodedPacket) {
		owner = encodedPacket;
	}
}

/*
 * Contract for factories: build an outgoing Packet for a command, and decode received bytes into a
 * ResponsePacket for a command.
 */
package com.welrato.tools.tcp.packet.factory;

import com.welrato.tools.tcp.packet.common.model.Packet;
import com.welrato.tools.tcp.packet.common.model.ResponsePacket;

/**
 * @ClassName: PacketFactory 
 * @Description: 包工厂
 *
 */
public abstract class PacketFactory {

	public abstract Packet createPacket(int command);

	public abstract ResponsePacket parsePacket(int command, byte[] data);
}

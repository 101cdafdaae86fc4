/*
 * Maps commands to packet types: command 4000 gives a new SendPacket for sending, or a
 * ReceivedPacket already unpacked from the given bytes; any other command gives null from both
 * methods.
 */
package com.welrato.tools.tcp.packet.factory;

import com.welrato.tools.tcp.packet.common.model.Packet;
import com.welrato.tools.tcp.packet.common.model.ReceivedPacket;
import com.welrato.tools.tcp.packet.common.model.ResponsePacket;
import com.welrato.tools.tcp.packet.common.model.SendPacket;

/**
 * @ClassName: BasePacketFactory 
 * @Description: 基本包工厂
 *
 */
public abstract class BasePacketFactory extends PacketFactory {

	@Override
	public Packet createPacket(int command) {
		Packet packet = null;
		switch (command) {
		case 4000:
			packet = new SendPacket();
			break;
		default:
			break;
		}
		return packet;
	}

	@Override
	public ResponsePacket parsePacket(int command, byte[] data) {
		ResponsePacket packet = null;
		switch (command) {
		case 4000:
			packet = new ReceivedPacket();
			// Unpacking happens here, so callers receive an already parsed object.
			packet.unpack(data);
			break;

		default:
			break;
		}
		return packet;
	}

}

/*
 * Lazily created shared factory that adds packet helpers on top of BasePacketFactory.
 * createSendPacket fills a SendPacket from the current user and a UCSTransStock and builds it;
 * createControlPacket builds a ControlPacket for a transaction id; parseTransPacket reads a JSON
 * body into a TransPacket. The overridden createPacket and parsePacket only delegate to the base
 * mapping.
 */
package com.welrato.tools.tcp.packet.factory;

import android.text.TextUtils;

import com.welrato.data.UserData;
import com.welrato.tools.CustomLog;
import com.welrato.tools.LogUtil2;
import com.welrato.tools.digest.DigestUtil;
import com.welrato.tools.tcp.packet.common.UCSTransStock;
import com.welrato.tools.tcp.packet.common.model.ControlPacket;
import com.welrato.tools.tcp.packet.common.model.Packet;
import com.welrato.tools.tcp.packet.common.model.ResponsePacket;
import com.welrato.tools.tcp.packet.common.model.SendPacket;
import com.welrato.tools.tcp.packet.common.model.TransPacket;

import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

/**
 * @ClassName: DefaultPacketFactory 
 * @Description: 默认包工厂
 *
 */
public class DefaultPacketFactory extends BasePacketFactory {

	public static DefaultPacketFactory instance;

	/**
	 * 
	 * @Title: getInstance 
	 * @Description: 获取默认包工厂实例
	 *
	 * @return DefaultPacketFactory
	 */ 
	public static DefaultPacketFactory getInstance() {
		// The lock is taken only while instance is still null; the second check stops two threads
		// that both saw null from creating two factories.
		if (instance == null) {
			synchronized (DefaultPacketFactory.class) {
				if (instance == null) {
					instance = new DefaultPacketFactory();
				}
			}
		}
		return instance;
	}

	/**
	 * 创建控制包
	 * @param cusTranId 交易号字符串
	 * @param flag 控制包标识
	 */
	public static SendPacket createControlPacket(String cusTranId, int flag) {
		ControlPacket sendPacket = new ControlPacket();
		sendPacket.msgId = cusTranId;
		sendPacket.setType(flag);
		sendPacket.build();
		return sendPacket;
	}
	
	@Override
	public final Packet createPacket(int command) {
		Packet packet = super.createPacket(command);
		if (packet != null) {
			return packet;
		}

		return null;
	}

	/**
	 * 
	 * @Title: parseTransPacket
	 * @Description: 解析服务器下发的透传包
	 * 
	 * @param payload
	 *            接收服务器下发字节数组
	 * @return 透传包对象
	 */
	public static SendPacket parseTransPacket(byte[] payload) {
		TransPacket sendPacket = new TransPacket();

		JSONObject body;
		
		try {
			// Bytes are decoded with the platform default charset; a missing key leaves its field
			// at the default.
			body = new JSONObject(new String(payload));
			LogUtil2.trace("unPack:" + body.toString());

			if (body.has("msgid")) {
				sendPacket.msgId = body.getString("msgid");
			}
			if (body.has("appid")) {
				sendPacket.appId = body.getString("appid");
			}
			if (body.has("fuserid")) {
				sendPacket.fromUserId = body.getString("fuserid");
			}
			if (body.has("tuserid")) {
				sendPacket.toUserId = body.getString("tuserid");
			}
			if (body.has("data")) {
				sendPacket.data = body.getString("data").getBytes();
			}
			if (body.has("")) {
				sendPacket.previewUrl = body.getJSONObject("").getJSONObject("previewData").getString("url");
				sendPacket.callId = body.getJSONObject("").getJSONObject("previewData").getString("callid");
			}

		} catch (Exception e) {
			// Any failure, such as malformed JSON, is only logged; the packet is returned with
			// whatever fields were filled before the error, so the result is never null.
			CustomLog.e("HasUnPackTransRequest onUnPack parser Json fail...");
		}

		return sendPacket;
	}

	/**
	 * 创建待发送包
	 * @param stock 待发送UCSTransStock
	 */
	public final Packet createSendPacket(UCSTransStock stock) {
		// The cast holds because the base factory maps 4000 to SendPacket.
		SendPacket sendPacket = (SendPacket) super.createPacket(4000);

		// The random part is nextInt(89999) + 10000, so 10000 to 99998; it is appended to a fresh
		// UUID and hashed by digestString into the id.
		sendPacket.msgId = DigestUtil.digestString(UUID.randomUUID().toString() + "" + String.valueOf(new Random().nextInt(99999 - 10000) + 10000));
		sendPacket.fromUserId = UserData.getUserId();
		sendPacket.toUserId = stock.targetId;
		sendPacket.appId = UserData.getAppid();
		sendPacket.translateBytes = stock.onTranslate().getBytes();
		
		// 构造图片地址
		LogUtil2.log("previewImgData:" + stock.onPreviewImgData());
		if (!TextUtils.isEmpty(stock.onPreviewImgData())) {
			String[] temp = stock.onPreviewImgData().split("@@@");
			// Only an exact two-part value such as "url@@@id" is used; one or three parts leave
			// both preview fields unset.
			if (temp.length == 2) {
				sendPacket.previewImageUrl = temp[0];
				sendPacket.previewCallId = temp[1];
			}
		}
		sendPacket.build();

		return sendPacket;
	}

	@Override
	public final ResponsePacket parsePacket(int command, byte[] payload) {
		ResponsePacket packet = super.parsePacket(command, payload);
		if (packet != null) {
			return packet;
		}

		return null;
	}

}

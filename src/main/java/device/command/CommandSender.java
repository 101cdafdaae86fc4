/*
 * Turns a numeric command id into a framed packet for the device and passes raw bytes to and from
 * CommandBuilder. buildCommand reads the current device record and option extras from the
 * SessionStore singleton. From the record it derives the address, access type, device key and
 * cipher key, then hands them to the matching CommandBuilder builder and wraps the payload with
 * buildPacket. Any failure along the way yields null instead of a packet.
 */
package device.command;

import android.os.Bundle;
import android.util.Log;

public class CommandSender {

	/**
	 * 发送指令到设备
	 */
	public static void sendBytes(byte[] bytes) {

		DebugLog.check(bytes != null);
		CommandBuilder.send(bytes);


	}

	/**
	 * 读取指令
	 */
	public static byte[] readBytes() {
		// Returns whatever CommandBuilder.receive yields; no parsing happens here.
		return CommandBuilder.receive();
	}

	/**
	 * 创建发送到设备的指令
	 * 
	 * @param command
	 *            指令ID
	 */
	public static byte[] buildCommand(int command) {

		// Both values come from the shared session, so the device record and extras must be stored
		// there before this call.
		DeviceInfo deviceInfo = SessionStore.getInstance().deviceInfo;
		Bundle bundle = SessionStore.getInstance().bundle;
		if (bundle != null) {
			DebugLog.log("bundle" + bundle.toString());
		}

		// Without a stored device record no command can be built, command 3 included.
		if (deviceInfo == null) {
			return null;
		}

		byte[] send_data = null;
		int accessType = 0;
		String devKey = null;
		byte[] aesKey = null;
		byte[] addrCode = null;

		// Command 3 needs only the extras, so it skips the record lookup. For every other id, a
		// non-numeric access type makes parseInt throw NumberFormatException. The same access type
		// byte feeds buildKey and, for command 0, the search payload.
		if (command != 3) {
			addrCode = ByteUtils.hexToBytes(DataExtractor.getAddress(deviceInfo.data,
					false));
			accessType = Integer.parseInt(DataExtractor.getAccessType(deviceInfo.data, false));
			devKey = DataExtractor.getDevKey(deviceInfo.data, false);

			aesKey = HexCodec.buildKey(devKey, (byte) accessType);
		}

		// Ids with no case, such as 1, 2 and 17, leave send_data null, which is then logged and
		// returned as null below. Cases that read extras need a stored bundle.
		switch (command) {

		case 0:
			send_data = CommandBuilder.buildSearchDev((byte) accessType,
					HexCodec.decode(devKey));
			break;
		case 3:
			String phone = bundle
					.getString("com.intelligoo.sdk.ConstantsUtils.MANAGER_ADD_DEV");
			byte[] bs = HexCodec.decode(phone);
			// A phone value that HexCodec cannot decode ends the build with null.
			if (bs == null) {
				return null;
			}
			send_data = CommandBuilder.buildManagerAddDev(bs);

			break;

		case 4:
			String time = bundle.getString("com.intelligoo.sdk.ConstantsUtils.SYC_SET_TIME");

			byte[] timeBytes = HexCodec.timeToBytes(time);
			send_data = CommandBuilder.buildSyncTime(timeBytes, addrCode);
			Log.d("SendCMDUtils", "str=" + toHex(send_data));

			break;
		case 5:
			String oldpass = bundle
					.getString("com.intelligoo.sdk.ConstantsUtils.MODIFY_OLD_PWD");
			String newpass = bundle
					.getString("com.intelligoo.sdk.ConstantsUtils.MODIFY_NEW_PWD");
			byte[] oldPass = HexCodec.stringToBytes(oldpass);
			byte[] newPass = HexCodec.stringToBytes(newpass);

			send_data = CommandBuilder.buildModifyPwd(oldPass, newPass, addrCode,
					aesKey);

			break;
		case 6:
			DebugLog.check(bundle != null);
			send_data = CommandBuilder.buildLock(addrCode, aesKey);
			break;
		case 7:
			DebugLog.check(bundle != null);
			send_data = CommandBuilder.buildUnlock(addrCode, aesKey);
			break;
		case 8:
			DebugLog.check(bundle != null);
			send_data = CommandBuilder.buildSearchStatus(addrCode, aesKey);
			break;
		case 9:
			DebugLog.check(bundle != null);
			send_data = CommandBuilder.buildSyncRecord(addrCode, aesKey);
			break;
		case 10:
			byte wiegand = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.WIEGAND");
			byte open_delay = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.OPEN_DELAY");
			byte dev_switch = (byte) bundle.getInt("com.intelligoo.sdk.ConstantsUtils.CONTROL");
			byte comType = (byte) deviceInfo.comType;
			DebugLog.log("wg_format: " + wiegand + " open_delay: " + open_delay
					+ " dev_switch:" + dev_switch);
			// comType 2 selects the builder that also takes the cipher key. Any other type sends
			// the config with the address only.
			if (comType == 2) {
				send_data = CommandBuilder.buildWiegandConfigWithKey(wiegand, open_delay,
						dev_switch, addrCode, aesKey);
			} else {
				send_data = CommandBuilder.buildWiegandConfig(wiegand, open_delay,
						dev_switch, addrCode);
			}
			break;
		case 11:
			DebugLog.log("send_phone:" + HexCodec.toHexString(aesKey));
			send_data = CommandBuilder.buildSendPhone(addrCode, aesKey);
			break;
		case 12:
			send_data = CommandBuilder.buildTempPwd(addrCode, aesKey);
			break;
		case 13:
			send_data = CommandBuilder.buildSyncPublicPwd(addrCode, aesKey);
			break;
		case 14:
			send_data = CommandBuilder.buildNfcCards((byte)0x00, (byte)0x00, addrCode);
			break;
		case 15:
			send_data = CommandBuilder.buildEnableOther((byte)0x01, addrCode);
			break;
		case 16:
			send_data = CommandBuilder.buildEnableApp((byte)0x01, addrCode);
			break;
		case 18:
			send_data = CommandBuilder.buildWifiConfig(
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.IP_ADDRESS"),
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.PORT"),
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.AP_NAME"),
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.AP_PASSWORD"),
					addrCode, aesKey);
			break;
		case 19:
			send_data = CommandBuilder.buildConfigQuery(addrCode, aesKey);
			break;
		case 20:
			send_data = CommandBuilder.buildMifareConfig(
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.DEVICE_ID"),
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.MIFARE_SECTION"),
					bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.TMP_DEV_KEY"),
					addrCode, aesKey);
			break;
		case 21:
			DebugLog.check(bundle != null);
			send_data = CommandBuilder.buildDeleteNfc(addrCode, aesKey);
			break;
		case 22:
			byte dhcp_enable = bundle.getByte("com.intelligoo.sdk.ConstantsUtils.DHCP_ENABLE");
			byte[] ip = null, mask = null, gateway = null, dns = null;
			// The flag from the extras is passed on unchanged. The four address values are read
			// whatever its value, and any that are unset arrive as null.
			if (1 == dhcp_enable) {
				ip = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.STATIC_IP");
				mask = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.SUBNET_MASK");
				gateway = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.GATEWAY");
				dns = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.DNS_SERVER");

				send_data = CommandBuilder.buildIpConfig(dhcp_enable, ip, mask, gateway,
						dns, addrCode, aesKey);
			} else {
				ip = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.STATIC_IP");
				mask = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.SUBNET_MASK");
				gateway = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.GATEWAY");
				dns = bundle.getByteArray("com.intelligoo.sdk.ConstantsUtils.DNS_SERVER");

				send_data = CommandBuilder.buildIpConfig(dhcp_enable, ip, mask, gateway,
						dns, addrCode, aesKey);
			}
			break;

		case 23:
			byte[] server_ip = bundle
					.getByteArray("com.intelligoo.sdk.ConstantsUtils.SERVER_IP");
			byte[] server_port = bundle
					.getByteArray("com.intelligoo.sdk.ConstantsUtils.SERVER_PORT");
			send_data = CommandBuilder.buildServerConfig(server_ip, server_port, addrCode,
					aesKey);
			break;

		}
		// Also reached when the chosen builder itself returns null.
		if (send_data == null) {
			DebugLog.warn("send_data null");

			return null;
		}
		DebugLog.log("send_data :" + HexCodec.toHexString(send_data));
		// Only the framed result is returned; send_data is the unframed payload.
		byte[] finalCommand = CommandBuilder.buildPacket(send_data);

		return finalCommand;
	}

	public static String toHex(byte[] bts) {
		String des = "";
		String tmp = null;
		// Each byte becomes two lower-case hex digits, with a leading zero for single digits, so
		// {0x0A, 0xFF} gives "0aff".
		for (int i = 0; i < bts.length; i++) {
			tmp = Integer.toHexString(bts[i] & 0xFF);
			if (tmp.length() == 1) {
				des += "0";
			}
			des += tmp;

		}
		return des;

	}
}

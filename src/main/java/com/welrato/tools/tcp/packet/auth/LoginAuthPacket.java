/*
 * Fills an authentication request: the device ID is always set, then the credentials that authType
 * requires are checked and copied.
 */
package com.welrato.tools.tcp.packet.auth;

import android.text.TextUtils;

import com.welrato.core.WelraToCore;
import com.welrato.tools.DeviceIdUtil;
import com.welrato.tools.tcp.packet.IGGAuthRequest;

public final class LoginAuthPacket extends BaseAuthPacket {

	public LoginAuthPacket(int authType) {
		super(authType);
	}

	@Override
	public final void fillAuthRequest(IGGAuthRequest request) {
		request.cDeviceID = DeviceIdUtil.getDeviceId(WelraToCore.getContext());
		// Type 2 needs a non-empty login token; type 1 needs device sid, device password, account
		// and password. A null or empty value throws IllegalArgumentException, and other types
		// send only the device ID.
		if (authType == 2) {
			if (TextUtils.isEmpty(loginToken)) {
				throw new IllegalArgumentException("");
			}
			request.tLoginToken = loginToken;
		} else if (authType == 1) {
			if (TextUtils.isEmpty(devSid) || TextUtils.isEmpty(devPwd) || TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
				throw new IllegalArgumentException("");
			}
			request.tDevSid = devSid;
			request.tDevPwd = devPwd;
			request.tAccount = account;
			request.tPwd = password;
		}
	}
}

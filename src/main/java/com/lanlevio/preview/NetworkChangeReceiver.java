/*
 * Reacts to connectivity-change broadcasts. It reads the current network type and tells the
 * network-state notifier while a call session exists. It then hands the type to the UGo engine,
 * converted to the engine's numbering.
 */
package com.lanlevio.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gl.softphone.UGoManager;
import com.lanlevio.tools.NetworkStateNotifier;
import com.welrato.tools.CustomLog;
import com.welrato.tools.NetWorkTools;

/**
 * 网络连接状态改变广播接收者类
 */
public final class NetworkChangeReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // Other actions are ignored, and TextUtils.equals also copes with a null action.
        if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE"))
        {
            int networkType = NetWorkTools.getCurrentNetWorkType(CallController.getContext());
            CustomLog.v("voipCore network change ... networkType = " + networkType);
            if(CallController.getSessionId()!=null && CallController.getSessionId().length()>0){
                // This receives the unconverted NetWorkTools type, because the mapping below runs
                // after it.
                NetworkStateNotifier.notifyNetworkChanged(networkType, false);
                
            }
            // 将 NetWorkTools 的网络类型转换为 UGo 引擎使用的网络类型
            if (networkType == 4)
            {
                networkType = 8;
            }
            else if (networkType == 8)
            {
                // The else-if stops a 4 that just became 8 from being remapped to 1, so 4 gives 8
                // and 8 gives 1. Any other value passes through unchanged.
                networkType = 1;
            }
            // This runs on every connectivity change, with or without a session.
            UGoManager.getInstance().pub_UGoUGoUpdateNetworkType(networkType);
        }
    }
}

/*
 * Sends one prepared Packet through the shared TCPServer and reports the outcome on the main
 * thread. send() arms a 60-second timeout message on a Handler bound to the main looper;
 * notifyResult posts a callback message carrying the result code and text and cancels any pending
 * timeout. A listener is attached fluently with setListener.
 */
package com.welrato.tools.requests;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welrato.tcp.TCPServer;
import com.welrato.tools.CustomLog;
import com.welrato.tools.tcp.packet.common.model.Packet;
import com.welrato.tools.tcp.packet.common.model.SendListener;

public final class PassThroughRequest implements RequestCallback {
	
	public Handler handler;
	public SendListener listener;
	public Packet packet;

	public PassThroughRequest(Packet pac) {
		packet = pac;
		// Bound to the main looper, so results are handled on the main thread whichever thread
		// calls send or notifyResult.
		handler = new PassThroughHandler(this, Looper.getMainLooper());
	}

	public static SendListener getListener(PassThroughRequest request) {
		return request.listener;
	}

	public static Packet getPacket(PassThroughRequest request) {
		return request.packet;
	}

	public PassThroughRequest setListener(SendListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * 
	 * @Title: notifyResult
	 * @Description: 通过主线程Handler回调结果
	 * 
	 * @param what
	 *            回调标识
	 * @param msg
	 *            回调信息
	 */
	public void notifyResult(int what,String msg) {
		Message msgg = handler.obtainMessage();
		msgg.what = TIMER_WHAT_CALLBACK;
		msgg.arg1 = what;
		msgg.obj = msg;
		// Only messages with the timeout code are removed; the callback just posted uses a
		// different code and stays queued.
		handler.sendMessage(msgg);
		// 取消定时器
		handler.removeMessages(TIMER_WHAT_TIMEOUT);
	}
	
	public boolean send() {
		TCPServer server = TCPServer.obtainTCPService();
		if (server.sendPacket(packet.header.command, packet.packetBytes)) {
			CustomLog.i("发送透传数据成功,启动超时定时器...");
			// 等待,超时定时
			handler.sendEmptyMessageDelayed(TIMER_WHAT_TIMEOUT, TIMER_WHAT_TIMEOUT_TIMERS);
			return true;
		} else {
			CustomLog.e("");
			// The timer was never armed on this path, so the removal inside notifyResult finds
			// nothing.
			notifyResult(6, "");
			return false;
		}

	}
	
	private static final long TIMER_WHAT_TIMEOUT_TIMERS = 60000L;
	private static final int TIMER_WHAT_CALLBACK = 200;
	private static final int TIMER_WHAT_TIMEOUT = 202;

}

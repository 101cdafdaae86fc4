/*
 * Reports a failure for a device command: each message posted here first disconnects the
 * connection's BLE client, then delivers status -6 to the result method chosen by msg.what. The
 * owning DeviceConnection holds all the shared state: the client to disconnect, one main callback,
 * a listener map whose Boolean values decide which listeners are called, and a device type that
 * only case 9 reads. Each receiver is called inside its own try, so an exception from one does not
 * stop the others. An outer try absorbs anything the per-receiver blocks do not catch. The method
 * returns nothing, so every outcome leaves through the callback methods.
 */
package app.device.handler;

import android.os.Handler;
import android.os.Message;

import app.device.ble.callback.DeviceEventListener;
import app.ble.util.MessageCodec;

import java.util.Iterator;

/**
 * 设备信息通信交互Handler
 * 
 */

public final class DeviceHandler extends Handler {

	/**
	 * Read on every message and never replaced, so the fields handleMessage uses (bleClient,
	 * callback, listeners, deviceType) must be set on this object by the code that posts messages.
	 * A null bleClient or callback is only skipped, but a null listeners map throws before the
	 * switch.
	 */
	public final DeviceConnection connection;

	/**
	 * No Looper is passed, so the implicit super() constructor binds this Handler to the Looper of
	 * the thread that builds it, and messages are handled on that thread; building it on a thread
	 * without a Looper makes the Handler constructor throw.
	 */
	public DeviceHandler(DeviceConnection connection) {
		this.connection = connection;
	}

	/**
	 * Runs for every message whatever its what value: the disconnect below always happens first,
	 * and only the codes listed in the switch lead to callbacks. For example, what = 30
	 * disconnects the client and then reaches the default branch, which reports nothing.
	 */
	@Override
	public final void handleMessage(Message msg) {

		// Kept apart from the notification try below, so an exception from disconnect is dropped
		// and the failure callbacks still run.
		try {

			// Only a non-null client is disconnected and logged. With no client, the method goes
			// straight to notifying receivers.
			if ((connection.bleClient) != null) {
				MessageCodec.logIfDebug("====disconnectDevHandler=====");
				(connection.bleClient).disconnect();
			}
		} catch (Exception e) {

		}

		// The iterator is made before the switch. If listeners is null, the NullPointerException
		// here goes to the outer catch, and no callback runs for that message, not even the main
		// one. Each case below walks this single iterator once.
		try {
			// 先回调主回调，再逐个通知已启用的监听器
			Iterator itr = connection.listeners.keySet().iterator();

			// Every case passes -6 as the first argument. The other arguments are fixed
			// placeholders that each method's signature needs: -6, 0, -99, -1, "0", empty strings,
			// an empty String array or null, depending on the case.
			switch (msg.what) {
			// This branch disconnects a non-null client a second time, with its own log line,
			// after the unconditional disconnect at the top, and then reports through
			// onCommand1Result(-6, -6).
			case 1:
				if ((connection.bleClient) != null) {
					MessageCodec.logIfDebug("====interfaceCallTimeOutHandler=====");
					(connection.bleClient).disconnect();
				}
				// The main callback does not depend on the listener map: it is called whenever it
				// is non-null, and any exception it throws is dropped so the listener loop still
				// runs.
				try {
					if (connection.callback != null) {
						connection.callback.onCommand1Result(-6, -6);
					}
				} catch (Exception e) {
				}

				// The same walk is repeated in every case: a listener is called only when its map
				// value is true. The Boolean is unboxed, so a null value throws inside the
				// per-listener try and that listener is skipped. A key that is not a
				// DeviceEventListener fails the cast and is skipped the same way.
				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand1Result(-6, -6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Reports a failure with two int arguments, both -6, like case 1, but without the
			// extra disconnect.
			case 2:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand2Result(-6, -6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand2Result(-6, -6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The two object arguments are null and the last int is 0, so receivers of
			// onCommand3Result must accept nulls on this path.
			case 3:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand3Result(-6, null, null, 0);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand3Result(-6, null, null, 0);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The middle argument is null, and -6 sits on both sides of it.
			case 4:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand4Result(-6, null, -6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand4Result(-6, null, -6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// All five arguments are -6. Code 35 calls the same method with zeros after the
			// status, so the two codes can be told apart only by the trailing values.
			case 5:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand5Result(-6, -6, -6, -6, -6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand5Result(-6, -6, -6, -6, -6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Code 36 also reports through onCommand6Result(-6), so a receiver cannot tell codes 6
			// and 36 apart from the arguments.
			case 6:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand6Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand6Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// A status-only failure. Codes 7, 8, 11, 16, 17, 19 and most codes from 23 upward
			// follow this single-argument pattern.
			case 7:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand7Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand7Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 8:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand8Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand8Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The main callback always gets onCommand9Result here. The placeholder array is empty
			// rather than null, so receivers can loop over it without a null check.
			case 9:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand9Result(-6, -6,
								new String[] {});
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							// Only listeners switch on deviceType. For example, with deviceType 52
							// the main callback above receives onCommand9Result and each enabled
							// listener receives onCommand9VariantResult; with any other type both
							// receive onCommand9Result.
							if (connection.deviceType == 52) {
								deviceEventListener.onCommand9VariantResult(-6,
										-6, new String[] {});

							} else {
								deviceEventListener.onCommand9Result(-6, -6,
										new String[] {});

							}
						}
					} catch (Exception e) {

					}
				}
				break;

			// Codes 10, 12, 13, 14 and 20 share one branch that reports through onCommand9Result
			// with the same placeholders as case 9. This branch never reads deviceType, so
			// listeners always get the plain method here.
			case 10:
			case 12:
			case 13:
			case 14:
			case 20:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand9Result(-6, -6,
								new String[] {});
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand9Result(-6, -6,
									new String[] {});
						}
					} catch (Exception e) {

					}
				}
				break;

			// Status-only failure for code 11, which the switch handles apart from the grouped
			// codes 10 and 12 to 14.
			case 11:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand11Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand11Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The string placeholder is "0", not empty. The three int fields after the status are
			// 0.
			case 15:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand15Result(-6, 0, 0, "0", 0);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand15Result(-6, 0, 0, "0", 0);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 16:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand16Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand16Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 17:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand17Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand17Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The six trailing fields are -99, a different value from the -6 status, so a receiver
			// can tell from position alone that no real data came with the failure.
			case 18:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand18Result(-6, -99, -99, -99,
								-99, -99, -99);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand18Result(-6, -99, -99,
									-99, -99, -99, -99);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 19:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand19Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand19Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Codes 21 and 22 share this branch and both report through onCommand21Result(-6).
			case 21:
			case 22:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand21Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand21Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 23:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand23Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand23Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Two empty strings and a trailing -1 follow the -6 status.
			case 24:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand24Result(-6, "", "", -1);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand24Result(-6, "", "", -1);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 25:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand25Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand25Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 32:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand32Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand32Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 33:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand33Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand33Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 34:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand34Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand34Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Uses the same method as case 5, but sends 0 in the four fields after the status
			// where case 5 sends -6.
			case 35:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand5Result(-6, 0, 0, 0, 0);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand5Result(-6, 0, 0, 0, 0);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Reports through onCommand6Result, the same call as case 6.
			case 36:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand6Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand6Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// A single trailing 0 follows the status.
			case 37:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand37Result(-6, 0);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand37Result(-6, 0);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 38:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand38Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand38Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 39:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand39Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand39Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 40:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand40Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand40Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Two methods are called on each receiver, in this order. Both calls sit in one try,
			// so if onCommand41Result throws, onCommand41ExtraResult is skipped for that receiver
			// only.
			case 41:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand41Result(-6, "", "");
						connection.callback.onCommand41ExtraResult(-6, "", "",
								"", "", "");
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand41Result(-6, "", "");
							deviceEventListener.onCommand41ExtraResult(-6, "", "",
									"", "", "");
						}
					} catch (Exception e) {

					}
				}
				break;

			// The trailing object argument is null, so receivers must handle a null there. Case 51
			// uses the same argument shape.
			case 48:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand48Result(-6, 0, 0, null);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand48Result(-6, 0, 0, null);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 49:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand49Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand49Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 50:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand50Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand50Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 51:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand51Result(-6, 0, 0, null);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand51Result(-6, 0, 0, null);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 52:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand52Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand52Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// The string placeholder is empty, not null.
			case 53:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand53Result(-6, "");
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand53Result(-6, "");
						}
					} catch (Exception e) {

					}
				}
				break;

			case 54:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand54Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand54Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 55:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand55Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand55Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 56:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand56Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand56Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 57:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand57Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand57Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Five zeros follow the -6 status.
			case 64:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand64Result(-6, 0, 0, 0, 0, 0);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand64Result(-6, 0, 0, 0, 0, 0);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 65:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand65Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand65Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 66:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand66Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand66Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			case 67:
				try {
					if (connection.callback != null) {
						connection.callback.onCommand67Result(-6);
					}
				} catch (Exception e) {
				}

				while (itr.hasNext()) {
					try {
						DeviceEventListener deviceEventListener = (DeviceEventListener) itr
								.next();
						if (connection.listeners.get(deviceEventListener)) {
							deviceEventListener.onCommand67Result(-6);
						}
					} catch (Exception e) {

					}
				}
				break;

			// Codes with no case, such as 26 to 31, 42 to 47 and 58 to 63, get no callback, but
			// the client was already disconnected at the top of the method.
			default:
				break;

			}
		} catch (Exception e) {

		}

	}
}

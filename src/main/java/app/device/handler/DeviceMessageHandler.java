/*
 * Turns each incoming Android Message into a failure report sent to the manager's current callback
 * and to its registered listeners. handleMessage first tears down the manager's connection, if one
 * exists. It then picks a callback method by msg.what and invokes it with -6 as the leading code.
 * The remaining arguments are padded with -6, zero, -99, empty strings, empty arrays or null,
 * depending on the method. The manager supplies all shared state: the connection, the current
 * callback and a map from each listener to a Boolean enabled flag. Each callback invocation sits
 * inside a catch, so an exception in one receiver is swallowed and the next receiver is still
 * reached.
 */
package app.device.handler;

import android.os.Handler;
import android.os.Message;

import app.device.ble.callback.DeviceCallback;
import app.device.ble.callback.DeviceEventListener;
import app.ble.util.MessageCodec;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 回调消息处理器，处理回调接口调用异常情况
 * 
 */

public final class DeviceMessageHandler extends Handler {
	/**
	 * Read on every message for its connection, current callback and listener-state map, and never
	 * reassigned. If it were null, both try blocks in handleMessage would catch the resulting
	 * NullPointerException, and the message would be dropped without any callback.
	 */
	public final DeviceManager manager;

	/**
	 * Uses the no-argument Handler constructor, so messages are delivered on the Looper of the
	 * thread that creates this object. That thread must have a Looper, or construction fails.
	 */
	public DeviceMessageHandler(DeviceManager manager) {
		this.manager = manager;
	}

	/**
	 * The listener map is reached through a cast to raw AbstractMap, so the key set and iterator
	 * below are raw types; the suppressions cover those unchecked uses.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final void handleMessage(Message msg) {
		// The connection is dropped before any callback runs, for every message, including what
		// values that fall to default. Any exception from getConnection or disconnect is ignored
		// so that notification still proceeds.
		try {
			if (manager.getConnection() != null) {
				MessageCodec.logIfDebug("====" + "disconnectDevHandler"
						+ "=====");
				manager.getConnection().disconnect();
			}
		} catch (Exception e) {
		}
		// Declared outside the try so the switch can use them. If the lines below throw, control
		// goes straight to the outer catch and no case runs.
		Set keys = null;
		Iterator ite = null;
		try {
			// The keys of the state map are the listeners. If getListenerStates returns something
			// that is not an AbstractMap, the ClassCastException jumps to the outer catch, and
			// neither the current callback nor any listener hears about this message.
			keys = ((AbstractMap) manager.getListenerStates()).keySet();
			// One iterator serves the whole switch. Every case returns after its loop, so it is
			// walked at most once per message.
			ite = keys.iterator();
			// Every case reports -6 to the current callback and then to each
			// enabled listener; an exception from one callback does not stop
			// the remaining ones from being notified.
			switch (msg.what) {
			// Case 1 checks the connection again and, if one is still reported, disconnects it
			// under its own log tag before delivering onError(-6, -6).
			case 1:
				if (manager.getConnection() != null) {
					MessageCodec.logIfDebug("====" + "interfaceCallTimeOutHandler"
							+ "=====");
					manager.getConnection().disconnect();
				}
				// The current callback is notified before any listener. It is only null-checked
				// and is not looked up in the listener map, so a callback that is also a key
				// mapped to true receives the event twice.
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6);
					} catch (Exception e) {
					}
				}
				// Each listener has its own try, so a cast failure, a missing flag or a throwing
				// listener skips only that entry.
				while (ite.hasNext()) {
					try {
						// An entry that is not a DeviceCallback throws ClassCastException here and
						// is skipped by the catch below.
						DeviceCallback o = (DeviceCallback) ite.next();
						// The Boolean flag is unboxed for the test, so false skips the listener. A
						// key mapped to null unboxes to a NullPointerException that the catch
						// absorbs, so only keys mapped to true are notified.
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6);
					} catch (Exception e) {
					}
				}
				// Returning here ends handleMessage; no case falls through into the next.
				return;

			// Case 2 reports through onDisconnect with both codes set to -6 and relies only on the
			// disconnect done at the top of handleMessage.
			case 2:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onDisconnect(-6, -6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onDisconnect(-6, -6);
					} catch (Exception e) {
					}
				}
				return;

			// Cases 3 and 4 use onResult overloads of different arity, chosen at compile time:
			// (-6, null, null, 0) here and (-6, null, -6) in case 4.
			case 3:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, null, null, 0);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, null, null, 0);
					} catch (Exception e) {
					}
				}
				return;

			case 4:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, null, -6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, null, -6);
					} catch (Exception e) {
					}
				}
				return;

			// Every slot of this five-argument onResult gets -6. Case 35 passes the same number of
			// int arguments, but with zeros after the leading -6.
			case 5:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, -6, -6, -6, -6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, -6, -6, -6, -6);
					} catch (Exception e) {
					}
				}
				return;

			// Cases 6 and 36 make the identical onMessage(-6) call.
			case 6:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onMessage(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onMessage(-6);
					} catch (Exception e) {
					}
				}
				return;

			// onTimeout receives -6 as its single argument, like the other one-argument cases.
			case 7:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onTimeout(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onTimeout(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 8:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onLoad(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onLoad(-6);
					} catch (Exception e) {
					}
				}
				return;

			// Cases 9, 10, 12, 13, 14 and 20 all make the same onError(-6, -6, new String[]{})
			// call. A fresh empty array is built for each receiver, so no array instance is shared
			// between them.
			case 9:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			case 10:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			// The one-argument onError overload appears only in this case.
			case 11:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 12:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			case 13:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			case 14:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			// The string "0" in the fourth slot makes this resolve to an onResult overload taking
			// a String there, separate from the all-int five-argument calls in cases 5 and 35.
			case 15:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, 0, 0, "0", 0);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, 0, 0, "0", 0);
					} catch (Exception e) {
					}
				}
				return;

			case 16:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onHeartbeat(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onHeartbeat(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 17:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onAbort(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onAbort(-6);
					} catch (Exception e) {
					}
				}
				return;

			// The six trailing arguments are -99 rather than -6, so receivers see -6 as the code
			// and -99 as every value.
			case 18:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, -99, -99, -99,
								-99, -99, -99);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, -99, -99,
									-99, -99, -99, -99);
					} catch (Exception e) {
					}
				}
				return;

			case 19:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onBusy(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onBusy(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 20:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, -6, new String[]{});
					} catch (Exception e) {
					}
				}
				return;

			// Cases 21 and 22 both end in onVerify(-6).
			case 21:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onVerify(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onVerify(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 22:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onVerify(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onVerify(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 23:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6);
					} catch (Exception e) {
					}
				}
				return;

			// Case 24 pads with empty strings and -1 instead of null or -6.
			case 24:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, "", "", -1);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, "", "", -1);
					} catch (Exception e) {
					}
				}
				return;

			case 25:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onStart(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						// The entry is cast to DeviceCallback but held as DeviceEventListener,
						// which compiles because DeviceCallback is assignable to that type.
						// onStart is therefore resolved through DeviceEventListener, as in the
						// later cases that use the same pattern.
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onStart(-6);
					} catch (Exception e) {
					}
				}
				return;

			// Codes 26 to 31 have no case and reach default, as do 42 to 47, 58 to 63, and any
			// value below 1 or above 67.
			case 32:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onConnect(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onConnect(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 33:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onNotify(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onNotify(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 34:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onWrite(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onWrite(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 35:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, 0, 0, 0, 0);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, 0, 0, 0, 0);
					} catch (Exception e) {
					}
				}
				return;

			case 36:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onMessage(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onMessage(-6);
					} catch (Exception e) {
					}
				}
				return;

			// Case 37 uses a two-argument onConnect with 0 as its second value, separate from the
			// one-argument onConnect in case 32.
			case 37:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onConnect(-6, 0);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onConnect(-6, 0);
					} catch (Exception e) {
					}
				}
				return;

			case 38:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onEnable(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onEnable(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 39:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onJoin(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onJoin(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 40:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onKick(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onKick(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 41:
				if (manager.getCurrentCallback() != null) {
					try {
						// Both onResult overloads run inside one try. If the three-argument call
						// throws, the six-argument call is skipped for the current callback.
						manager.getCurrentCallback().onResult(-6, "", "");
						manager.getCurrentCallback().onResult(-6, "", "", "", "", "");
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						// The braces make both calls depend on the listener's flag; a throw from
						// the first call skips the second for that listener only.
						if (manager.getListenerStates().get(o)) {
							o.onResult(-6, "", "");
							o.onResult(-6, "", "", "", "", "");
						}
					} catch (Exception e) {
					}
				}
				return;

			// Case 48 pads with zeros and ends with null; case 51 uses the same padding with
			// onResult.
			case 48:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, 0, 0, null);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, 0, 0, null);
					} catch (Exception e) {
					}
				}
				return;

			case 49:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onExit(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onExit(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 50:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onStop(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onStop(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 51:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, 0, 0, null);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, 0, 0, null);
					} catch (Exception e) {
					}
				}
				return;

			case 52:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onPause(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onPause(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 53:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onResult(-6, "");
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onResult(-6, "");
					} catch (Exception e) {
					}
				}
				return;

			case 54:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onQuery(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onQuery(-6);
					} catch (Exception e) {
					}
				}
				return;

			// onUpdate and onInfo in the next case follow the one-argument pattern with -6.
			case 55:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onUpdate(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onUpdate(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 56:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onInfo(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onInfo(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 57:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onDisconnect(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onDisconnect(-6);
					} catch (Exception e) {
					}
				}
				return;

			// This six-argument onError passes zeros after the leading -6, unlike the -6 padding
			// of cases 1 and 9.
			case 64:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onError(-6, 0, 0, 0, 0, 0);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onError(-6, 0, 0, 0, 0, 0);
					} catch (Exception e) {
					}
				}
				return;

			case 65:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onFinish(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onFinish(-6);
					} catch (Exception e) {
					}
				}
				return;

			// onReset and onOpen in case 67 are the last codes handled; anything higher goes to
			// default.
			case 66:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onReset(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceCallback o = (DeviceCallback) ite.next();
						if (manager.getListenerStates().get(o))
							o.onReset(-6);
					} catch (Exception e) {
					}
				}
				return;

			case 67:
				if (manager.getCurrentCallback() != null) {
					try {
						manager.getCurrentCallback().onOpen(-6);
					} catch (Exception e) {
					}
				}
				while (ite.hasNext()) {
					try {
						DeviceEventListener o = (DeviceCallback) ite
								.next();
						if (manager.getListenerStates().get(o))
							o.onOpen(-6);
					} catch (Exception e) {
					}
				}
				return;

			// Unknown what values notify nobody, but the connection has already been disconnected
			// at the top.
			default:
				return;
			}
		} catch (Exception e) {
			// Any exception escaping the per-call catches, such as one from getListenerStates or
			// the iterator, ends handling silently. Callbacks already invoked for this message
			// stay invoked.
			return;
		}
	}
}

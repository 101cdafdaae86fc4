/*
 * Keeps one shared socket to the device's fixed host and port. It is opened when the static
 * instance is created and reopened by getSocket whenever it is missing or closed.
 */
package device.command;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class DeviceSocket {

	public static DeviceSocket instance = new DeviceSocket();

	public Socket socket = null;

	public DeviceSocket() {

		try {
			setSocket(new Socket("192.168.4.1", 898));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void setSocket(Socket socket) {
		this.socket = socket;
	}

	public static DeviceSocket getInstance() {
		return instance;
	}

	public Socket getSocket() {

		// A failed reconnect is only logged, so the result may still be null or closed.
		if (socket == null || socket.isClosed()) {
			try {
				socket = new Socket("192.168.4.1", 898);
			} catch (IOException e) {
				DebugLog.log("IOException" + e.getMessage());
				e.printStackTrace();
			}

		}
		return socket;
	}
}

/*
 * Sends commands to a device over the socket supplied by DeviceSocket. Each command is wrapped as
 * "DM+", an upper-cased hex string and CRLF, then written to the socket. Replies are read in
 * chunks of up to 20 bytes and fed to CommandBuilder.handleReceived until the stream ends.
 * CommandBuilder's busy flag is set before a send and cleared by the result callbacks or by
 * sendCha's error handlers. The socket and its streams live in static fields, so sendBytes reuses
 * the streams that sendCha opened and cannot work before sendCha has run.
 */
package device.command;

import android.os.Bundle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketTransport implements TransportListener {

    /**
     * These fields are shared by all instances and by the static sendBytes method. sendCha assigns
     * all three, while sendBytes only reassigns socket and writes through the existing streams.
     */
    public static Socket socket;
    public static DataOutputStream outputStream;
    public static DataInputStream inputStream;


    @Override
    public void onCommandResult(int requestCode, Bundle result) {
        CommandBuilder.setBusy(false);
        if (requestCode == 0) {
            DebugLog.log("success");
        } else {
            DebugLog.log("failed");
        }
    }

    @Override
    public void onRandomResult(int requestCode, byte[] random) {
        CommandBuilder.setBusy(false);
        if (requestCode == 0) {
            sendBytes(random);
        } else {
            DebugLog.log("get random error");
        }
    }

    /**
     * 发送命令
     *
     * @param data 指定发送数据
     * @param type 指令类型
     */
    public void sendCommand(String data, int type) {
        // The type is cast to byte, so values above 127 wrap around, for example 200 becomes -56.
        byte[] packet = CommandBuilder.build((byte) type, HexCodec.toBytes(data));
        String command = "DM+" + HexCodec.toHexString(packet, packet.length).toUpperCase() + "\r\n";
        // The flag is set before sendCha because sendCha blocks until end of stream, and only its
        // catch blocks or a later callback reset it.
        CommandBuilder.setBusy(true);
        sendCha(command);
    }

    /**
     * 建立连接并发送指令的数据
     */
    private void sendCha(final String command) {
        try {
            //创建连接设备
            socket = DeviceSocket.getInstance().getSocket();
            // Turning a null socket into an IOException sends it through the catch below, which
            // clears the busy flag.
            if (socket == null) {
                throw new IOException("device socket unavailable");
            }
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
            //向设备发送数据
            outputStream.write(command.getBytes());
            outputStream.flush();
            //读取设备返回的数据
            int receivelenth;
            // Each read returns at most 20 bytes. A 45-byte reply therefore arrives as chunks such
            // as 20, 20 and 5, each copied into an array of exactly that length.
            byte[] line = new byte[20];
            // The loop ends only when read returns -1, so this call holds the calling thread until
            // the peer ends the stream.
            while ((receivelenth = inputStream.read(line)) != -1) {
                byte reciveData[] = new byte[receivelenth];
                System.arraycopy(line, 0, reciveData, 0, receivelenth);
                CommandBuilder.handleReceived(reciveData);
            }
            outputStream.close();
            inputStream.close();
        } catch (UnknownHostException u) {
            u.printStackTrace();
            CommandBuilder.setBusy(false);
        } catch (IOException i) {
            i.printStackTrace();
            CommandBuilder.setBusy(false);
        } finally {
            // Runs on every path, including success, so the socket is closed after each command.
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
    }

    /**
     * 把需要发送的数据包装成一定格式并发送
     */
    public static void sendBytes(final byte[] sendbytes) {
        String command = "DM+" + HexCodec.toHexString(sendbytes, sendbytes.length).toUpperCase() + "\r\n";
        // Only IOException and UnknownHostException are caught. If sendCha has never run,
        // outputStream is null and the resulting NullPointerException propagates to the caller.
        try {
            //创建连接设备
            socket = DeviceSocket.getInstance().getSocket();
            //通过已打开的数据流向设备发送数据
            outputStream.write(command.getBytes());
            outputStream.flush();
            //读取设备返回的数据
            int receivelenth;
            byte[] line = new byte[20];
            while ((receivelenth = inputStream.read(line)) != -1) {
                byte reciveData[] = new byte[receivelenth];
                System.arraycopy(line, 0, reciveData, 0, receivelenth);
                CommandBuilder.handleReceived(reciveData);
            }
            outputStream.close();
            inputStream.close();
        } catch (UnknownHostException u) {
            // Unlike in sendCha, the busy flag is not cleared here. onRandomResult has already
            // cleared it before calling this method.
            DebugLog.log("UnknownHostException" + u.getLocalizedMessage());
            u.printStackTrace();
        } catch (IOException i) {
            DebugLog.log("IOException" + i.getLocalizedMessage());
            i.printStackTrace();
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
    }

}

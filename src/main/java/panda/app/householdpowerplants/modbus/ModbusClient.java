/*
 * Speaks Modbus TCP to one device over a single socket held by a lazily created singleton. The
 * private constructor connects at once. Each read or write request discards stale input, sends one
 * frame and does one read for the reply, then checks the reply's header before returning. A socket
 * failure clears the static connected flag, and isConnected and sendBytes reconnect using the host
 * and port from preferences. readRegisters and writeRegisters are synchronized on the instance, so
 * a request and its reply do not interleave with another's.
 */
package panda.app.householdpowerplants.modbus;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

import panda.app.householdpowerplants.modbus.parser.ByteConverter;
import panda.app.householdpowerplants.utils.PrefsUtil;

/**
 * This is a Modbus TCP client over one socket, kept as a process-wide singleton. Register reads
 * and writes are synchronized, so each request and its reply run as one exchange on the streams.
 */
public class ModbusClient {
    //单例模式
    private static ModbusClient instance = null;

    /**
     * Set only by a successful connect and cleared by disconnect; every I/O method checks it first
     * and does nothing while it is false.
     */
    private static boolean connected = false;

    /**
     * Sent as the unit identifier byte of every request frame.
     */
    public static byte unitId = (byte) 0X00;

    /**
     * Created on the first call; the constructor's connect can fail without an exception, so the
     * returned instance may be disconnected.
     */
    public static ModbusClient getInstance() {
        if (instance == null) {
            instance = new ModbusClient();
        }
        return instance;
    }

    private SocketAddress address;
    public Socket socket;
    public DataOutputStream output;
    public DataInputStream input;

    private void connect() {
        try {
            socket = new Socket();
            // The device's address; the prefs modbus_host and modbus_port can point it elsewhere.
            address = new InetSocketAddress(PrefsUtil.getString("modbus_host", "11.11.11.1"), PrefsUtil.getInt("modbus_port", 502));
            // Connecting waits up to 15 seconds; each later read blocks at most 2 seconds and then
            // throws SocketTimeoutException, which the request methods turn into failure.
            socket.connect(address, 15*1000);
            socket.setSoTimeout(2 * 1000); //超时时间为2秒
            // 获取到输出流
            output = new DataOutputStream(socket.getOutputStream());
            input = new DataInputStream(socket.getInputStream());
            // Reached only if every step above succeeded; any exception is swallowed and leaves
            // connected false.
            connected = true;
        } catch (Exception e) {
        }
    }

    private ModbusClient() {
        //连接服务器
        connect();
    }

    /**
     * Returns true only when the len bytes were written and flushed. A failed write closes and
     * reopens the socket but still returns false, so the current request fails.
     */
    public boolean sendBytes(byte[] buffer, int len) {
        if (connected) {
            try {
                if (socket.isConnected()) {
                    if (!socket.isOutputShutdown()) {
                        output.write(buffer, 0, len);
                        output.flush();
                        return true;
                    }
                } else {
                    disconnect();
                    connect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                disconnect();
                connect();
            }
        }
        return false;
    }

    public int read(byte[] buffer, int len) throws IOException {
        int ret = 0;
        if (connected) {
            if (socket.isConnected()) {
                if (!socket.isInputShutdown()) {
                    // A single read call, which may return fewer than len bytes; callers compare
                    // the count with what they expect. Returns 0 when not connected.
                    ret = input.read(buffer, 0, len);
                }
            } else {
                disconnect();
            }
        }
        return ret;
    }

    /**
     * Drops up to 256 bytes already waiting on the input, such as a late reply to a timed-out
     * request, so they are not taken as the next reply.
     */
    public int discardAvailable() {
        byte[] buffer = new byte[256];
        int ret = 0;
        if (connected) {
            if (socket.isConnected()) {
                if (!socket.isInputShutdown()) {
                    try {
                        ret = Math.min(input.available(), buffer.length);
                        if (ret > 0) ret = input.read(buffer, 0, ret);
                        return ret;
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                disconnect();
                connect();
            }
        }
        return 0;
    }

    public synchronized byte[] readRegisters(int start, int len, int functionCode) {
        byte request[] = null, response[] = null;
        try {
            request = new byte[12];
            response = new byte[256];

            //MBAP报文头及功能码
            request[0] = 104;
            request[1] = 104;
            request[2] = 0;
            request[3] = 0;
            request[4] = 0;
            // Length field: unit id, function code and four address and count bytes make 6.
            request[5] = 6;
            request[6] = unitId;
            request[7] = (byte) functionCode;

            //起始地址：高字节在前，低字节在后
            request[8] = (byte)(start / 256);
            request[9] = (byte)(start % 256);

            //寄存器个数：高字节在前，低字节在后
            request[10] = 0;
            // Only the low byte of the count is sent, so len is taken to be below 256.
            request[11] = (byte) len;

            // Expected reply size: 7 header bytes, function code and byte count, plus 2 bytes per
            // register. Example: len 10 gives 29 bytes with a length field of 23 (2*10+3). A len
            // above 123 makes count exceed the 256-byte buffer, and the read's exception ends in
            // null.
            int count = len * 2 + 9;

            String str = ByteConverter.bytesToHex(request);

            discardAvailable();

            if (sendBytes(request, 12)) {
                // The reply is accepted when it echoes the first two bytes and the function code
                // and its length field matches; the whole 256-byte buffer is returned, with
                // register data starting at index 9.
                if (read(response, count) >= count) {
                    int resLen = response[5] & 0xFF;
                    if (response[7] == functionCode && response[0] == request[0] && response[1] == request[1] && resLen == 2 * len + 3) {
                    } else {
                        BuglyLog.d("DataLength", "发送的数据" + str + "\n" +
                                        "发送的数据长度：" + len +
                                        "接收到的数据"+ByteConverter.bytesToHex(response)+"\n" +
                                        "接收的数据长度：" + (response[5] & 0xFF)
                        );
                        response = null;
                    }
                } else {
                    response = null;
                }
            } else {
                response = null;
            }
        } catch (Exception e) {
            response = null;
        }
        return response;
    }

    public synchronized boolean writeRegisters(int start, int len, byte[] data) {
        try {
            byte[] request = new byte[256];
            byte[] response = new byte[256];

            //MBAP报文头及功能码
            request[0] = 104;
            request[1] = 104;
            request[2] = 0;
            request[3] = 0;
            request[4] = 0;
            // Length field: unit id, function code, address, count and byte count make 7, plus the
            // data. Example: len 2 gives 11, and the frame sent is 2*2+13 = 17 bytes.
            request[5] = (byte)(len * 2 + 7);
            request[6] = unitId;
            request[7] = 0x10;

            //起始地址：高字节在前，低字节在后
            request[8] = (byte)(start / 256);
            request[9] = (byte)(start % 256);

            //寄存器个数：高字节在前，低字节在后
            request[10] = (byte)(len / 256);
            request[11] = (byte)(len % 256);

            //字节数
            request[12] = (byte)(len * 2);

            // 数据内容
            for (int i=0; i< len*2; i++)
                request[13+i] = data[i];

            discardAvailable();

            if (sendBytes(request, len * 2 + 13)) {
                // The write reply is a fixed 12-byte echo of address and count. It counts as
                // success when it echoes the first two bytes and the function code and carries a
                // length field of 6.
                if (read(response, 12) >= 12) {
                    if (response[7] == 0x10 && response[0] == request[0] && response[1] == request[1]) {
                        if (response[5] != 6) return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean isConnected() {
        if (connected) {
            // With the flag set, no reconnect is tried even if the socket was closed; the answer
            // is simply false.
            if (socket.isConnected() && !socket.isClosed()) return true;
        } else {
            // When disconnected, this reconnects and answers whether the link is up now.
            connect();
            return connected;
        }
        return false;
    }

    public void disconnect() {
        try {
            // Cleared first, so the I/O methods treat the client as down even if a close below
            // throws; streams and socket are nulled so that connect starts afresh.
            connected = false;
            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

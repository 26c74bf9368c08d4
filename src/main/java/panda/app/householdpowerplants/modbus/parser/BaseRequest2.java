/*
 * Shared base for the parsers. The protected sendRead and sendWrite each start a new
 * ModbusRequestThread with an address, length, unit selector and Handler. Static helpers decode
 * fields from a response packet whose register data begins at index 9. Subclasses issue a request
 * through the send helpers and turn the returned bytes into values with their own parse methods;
 * the two steps are linked only through the Handler. Each send call starts its own thread, and
 * nothing here waits for or orders them.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import panda.app.householdpowerplants.modbus.ModbusRequestThread;
import panda.app.householdpowerplants.modbus.ModbusClient;
import panda.app.householdpowerplants.modbus.beans.AddressBean;

public class BaseRequest2 {
    protected static void sendRead(int readedAddress, int readedBytesNum, int isShortAddress, Handler mHandler) {
        new ModbusRequestThread(readedAddress, readedBytesNum, mHandler, isShortAddress).start();
    }

    protected static void sendRead(int readedAddress, int readedBytesNum, int isShortAddress, boolean isSend, Handler mHandler) {
        new ModbusRequestThread(readedAddress, readedBytesNum, mHandler, isShortAddress).start();
    }

    protected static void sendWrite(int readedAddress, int readedBytesNum, byte[] writeBagByte, int isShortAddress, Handler mHandler) {
        new ModbusRequestThread(readedAddress, readedBytesNum, writeBagByte, mHandler, isShortAddress).start();
    }

    /**
     * Returns only the low byte of the first register, as 0 to 255.
     */
    public static int getResultCode(byte[] bagByte) {
        return (bagByte[10]&0xff);
    }

    /**
     * sendAddress, sendBean and sendCommand all forward the bean's address, length and which to
     * the same read.
     */
    public static void sendAddress(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    /**
     * The high byte is not masked, so this is a signed 16-bit value: 0xFF,0xFE gives -256+254 =
     * -2.
     */
    public static int getWordValue(byte[] bagByte) {
        return (bagByte[9]*256 + (bagByte[10]&0xff));
    }

    public static void sendBean(Handler mHandler, AddressBean bean) {
        BaseRequest2.sendRead(bean.getAddress(), bean.getLength(), bean.getWhich(), mHandler);
    }

    /**
     * The length is the number of nonzero bytes among the 20, and that many bytes are decoded from
     * the start, which drops zero padding at the end. Returns null if decoding throws.
     */
    public static String getText20(byte[] bagByte){
        int count = 0;
        byte[] bagByte2 = new byte[20];
        for (int i = 0; i < 20; i++) {
            bagByte2[i] = bagByte[9+i];
            if(bagByte[9+i] !=0)count++;
        }
        String str2 = null;
        try {
            String oldSN = new String(bagByte,"utf-8");
            str2 = new String(bagByte2, 0, count, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str2;
    }

    public static void sendCommand(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    /**
     * Works like getText20 over 12 bytes, but returns the text "null" if decoding throws.
     */
    public static String getText12(byte[] bagByte) {
        int count = 0;
        byte[] bagByte2 = new byte[12];
        for (int i = 0; i < 12; i++) {
            bagByte2[i] = bagByte[9+i];
            if(bagByte[9+i] !=0)count++;
        }
        String str2 = null;
        try {
            str2 = new String(bagByte2, 0, count, "utf-8");
        } catch (UnsupportedEncodingException e) {
            str2 = "null" ;
            e.printStackTrace();
        }
        return str2;
    }

    public static void sendResetCount(Handler mHandler, AddressBean addrBean) {
        // The static ModbusClient.unitId is set to 0 before the request thread is started.
        ModbusClient.unitId = 0;
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static int getSwappedWord(byte[] bagByte) {
        // Both bytes unsigned, offset 9 high, so the result ranges from 0 to 65535, e.g. 9=0x01,
        // 10=0x02 gives 258.
        return (((bagByte[9]&0xff)*256 + (bagByte[10]&0xff)));
    }
}

/*
 * Decodes an upgrade log response into an UpgradeLogBean. It also reads a one-byte result code
 * from offset 10, as getResultCode does. parseUpgradeLog reads up to byte 104, so the packet must
 * be at least 105 bytes.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import panda.app.householdpowerplants.modbus.beans.UpgradeLogBean;

public class UpgradeParser extends BaseRequest2 {
    public static void sendUpgradeStatus(Handler mHandler) {
    }

    public static void sendUpgradeLog(Handler mHandler) {
    }

    public static int getUpgradeResultCode(byte[] bag) {
        return (bag[10]&0xff);
    }

    public static UpgradeLogBean parseUpgradeLog(byte[] bag) {
        // Each time field is one unsigned byte padded to two digits, and the year gets a "20"
        // prefix, so single-digit years still come out as four characters.
        String year = "20" + ByteConverter.padTwoDigits((bag[15]&0xff));
        String month = ByteConverter.padTwoDigits((bag[16]&0xff));
        String day = ByteConverter.padTwoDigits((bag[17]&0xff));
        String hour = ByteConverter.padTwoDigits(bag[18]&0xff);
        String minus = ByteConverter.padTwoDigits(bag[19]&0xff);
        String second = ByteConverter.padTwoDigits(bag[20]&0xff);
        // Date and time are separated by three spaces.
        String time = year + "-" + month + "-" + day + "   " + hour + ":" + minus + ":" + second;
        // Each "*******" placeholder stays if its decoding throws.
        String sn = "*******";
        try {
            // Fixed lengths are decoded as they are, 20 bytes for the serial and 30 for each
            // version, so any zero padding remains as U+0000 characters.
            sn = new String(bag,21,20,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String oldVersion = "*******";
        try {
            oldVersion = new String(bag,41,30,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String newVersion = "*******";
        try {
            newVersion = new String(bag,71,30,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String errorHex = "*******";
        try {
            // The bytes are reordered so that 103-104 come before 101-102: with 0x12,0x34 at
            // 101-102 and 0x56,0x78 at 103-104, the result is "0x56781234" once the spaces from
            // bytesToHex are removed.
            byte[] errorCode = {bag[103],bag[104],bag[101],bag[102]};
            errorHex = "0x"+ByteConverter.bytesToHex(errorCode).replaceAll(" ","");
        }catch (Exception e) {
            e.printStackTrace();
        }

        UpgradeLogBean bean = new UpgradeLogBean();
        bean.setSn(sn);
        bean.setErrorCode(errorHex);
        bean.setLogTime(time);
        bean.setNewVersion(newVersion);
        bean.setOldVersion(oldVersion);

        return bean;
    }
}

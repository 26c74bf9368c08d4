/*
 * Requests fault records from the device and decodes them into FaultBean objects. A caller can
 * write a query choosing the fault type with sendFaultQuery, then read the count with
 * sendFaultCount and getFaultCount. It then reads the records and passes that count, with the
 * response, to parseFaults.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.FaultBean;

public class FaultParser extends BaseRequest2 {
    public static void sendFaultRecords(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    /**
     * The count is one unsigned byte at offset 12, from 0 to 255.
     */
    public static int getFaultCount(byte[] bag) {
        return (bag[12]&0xff) ;
    }

    public static void sendFaultQuery(int faultType, Handler mHandler, AddressBean addrBean) {
        byte[] writeBytes = new byte[6];
        writeBytes[0] = 0x00;
        writeBytes[1] = 0x01;
        writeBytes[2] = 0x00;
        writeBytes[3] = (byte) (0x0a);
        writeBytes[4] = 0x00;
        // faultType 1 sets the last byte to 1; any other value, including 0, sets it to 2.
        if(faultType == 1) {
            writeBytes[5] = 0x01;
        }else {
            writeBytes[5] = 0x02;
        }
        sendWrite(addrBean.getAddress(),addrBean.getLength(),writeBytes,addrBean.getWhich(),mHandler);
    }

    public static void sendFaultCount(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    /**
     * Records are 16 bytes each, starting at offset 9, so the response must hold 9+16*count bytes.
     * A count of 0 returns an empty list.
     */
    public static List<FaultBean> parseFaults(int count, byte[] bag) {
        List<FaultBean> list = new ArrayList<>();
        for (int i = 0,k=9; i < count; i++,k=k+16) {
            // Only the first 16 of the 40 bytes are filled and read.
            byte[] bagData = new byte[40];
            for (int j = 0, n=k; j < 16; j++, n++) {
                bagData[j] = (byte)bag[n];
            }

            // Bytes 0 and 1 of a record are skipped, and each field is a signed big-endian word
            // from toWord.
            int year = ByteConverter.toWord(bagData[2], bagData[3]);

            int month = ByteConverter.toWord(bagData[4], bagData[5]);
            int day = ByteConverter.toWord(bagData[6], bagData[7]);
            int hour = ByteConverter.toWord(bagData[8], bagData[9]);
            int minute = ByteConverter.toWord(bagData[10], bagData[11]);
            int second = ByteConverter.toWord(bagData[12], bagData[13]);
            int faultCode = ByteConverter.toWord(bagData[14], bagData[15]);
            FaultBean faultBean = new FaultBean();
            // Fields are not zero padded, so month 3 and minute 5 print as "3" and "5".
            String data = year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;
            faultBean.setData(data);
            faultBean.setFaultCode(faultCode);
            list.add(faultBean);
        }
        return list;
    }
}

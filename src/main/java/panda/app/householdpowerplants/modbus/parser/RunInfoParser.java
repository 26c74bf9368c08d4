/*
 * Reads a device run-info block and a version block and decodes each one. parseRunInfo takes the
 * serial text, type, ratings and energy figures from fixed offsets up to byte 120, so the packet
 * must be at least 121 bytes. parseVersions splits a response into three zero-terminated strings,
 * keyed by name in a Map. sendVersions uses fixed read arguments, while sendRunInfo takes them
 * from an AddressBean.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.RunInfoBeans;
import panda.app.householdpowerplants.utils.CommonUtils;

public class RunInfoParser extends BaseRequest2 {
    public static void sendRunInfo(Handler mHandler, AddressBean addrBean) {
        sendRead(addrBean.getAddress(),addrBean.getLength(),addrBean.getWhich(),mHandler);
    }

    public static RunInfoBeans parseRunInfo(byte[] bag) {
        int count = 0;
        RunInfoBeans runInfoBean = new RunInfoBeans();
        byte[] bagByte2 = new byte[20];
        // The serial is decoded from the first count bytes, where count is the number of nonzero
        // bytes in the 20-byte field. If decoding throws, the serial is left unset.
        for (int i = 0; i < 20; i++) {
            bagByte2[i] = bag[9+i];
            if(bag[9+i] !=0)count++;
        }
        try {
            runInfoBean.setSn(new String(bagByte2,0,count,"utf-8"));
        }catch (Exception e) {
            e.printStackTrace();
        }

        /*device type*/
        int type = (bag[29]*256 + (bag[30]&0xff));
        runInfoBean.setDeviceType(type);
        /*rated output power*/
        float g_rated_output_power = (float) (CommonUtils.bytesToUnsignedShort(bag[31], bag[32])*0.1);
        runInfoBean.setRated_output(g_rated_output_power);
        /*current power*/
        long sum_effect_power =  CommonUtils.bytesToUnsignedInt(bag[93],bag[94],bag[91],bag[92]);
        runInfoBean.setCurrentPower(sum_effect_power);
        /*today energy*/
        float sum_power_day0 = ((bag[35]&0xff)*256)+(bag[36]&0xff);
        // The raw word is multiplied by 0.1, so 0x00,0x7B is 123 and gives about 12.3.
        sum_power_day0 = sum_power_day0*0.1F;
        runInfoBean.setTodayEnergy(sum_power_day0);
        /*total energy*/
        long sum_power = CommonUtils.bytesToUnsignedInt(bag[39],bag[40],bag[37],bag[38]);
        runInfoBean.setTotalEnergy(sum_power);
        /*work set*/
        int set_workModel = (bag[119]&0xff)*256+(bag[120]&0xff);
        runInfoBean.setWorkSet(set_workModel);
        /*total power*/
        int inverterPower = (bag[63]&0xff)*256+(bag[64]&0xff);
        runInfoBean.setTotalPower(inverterPower);

        return runInfoBean;
    }

    public static void sendVersions(Handler mHandler) {
        sendRead(2580,91,4,true,mHandler);
    }

    public static Map parseVersions(byte[] bag) {
        Map versionsData = new HashMap();
        byte[] ip = new byte[30];
        int len = 0;
        // Each field is 30 bytes long and stops at the first zero byte; if there is none, all 30
        // bytes are used. The three fields start at offsets 11, 41 and 71.
        for (int i = 0; i < 30; i++) {
            ip[i] = bag[11+i];
            if(bag[11+i] == 0) {
                break;
            }
            len++;
        }
        try {
            // If decoding fails, the key is left out of the map rather than given a placeholder.
            versionsData.put("wifiversion",new String(ip,0,len,"utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] ip2 = new byte[30];
        int len1 = 0;
        for (int i = 0; i < 30; i++) {
            ip2[i] = bag[41+i];
            if(bag[41+i] == 0) {
                break;
            }
            len1++;
        }
        try {
            versionsData.put("mainversion",new String(ip2,0,len1,"utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] ip3 = new byte[30];
        int len2 = 0;
        for (int i = 0; i < 30; i++) {
            ip3[i] = bag[71+i];
            if(bag[71+i] == 0) {
                break;
            }
            len2++;
        }
        try {
            versionsData.put("auxiliaryversion",new String(ip3,0,len2,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return versionsData;
    }
}

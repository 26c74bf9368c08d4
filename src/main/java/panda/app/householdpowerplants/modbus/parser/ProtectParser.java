/*
 * Reads a fixed block of protection settings and decodes it into a ProtectedBean.
 * sendProtectSettings issues the read with fixed arguments. parseProtectSettings reads three
 * single bytes, then twenty consecutive unsigned big-endian words from offset 19 to 58, so the
 * packet must be at least 59 bytes long. Most words come in value and time pairs, and each is
 * scaled and stored as the string form of a float.
 */
package panda.app.householdpowerplants.modbus.parser;

import android.os.Handler;

import panda.app.householdpowerplants.modbus.beans.ProtectedBean;

public class ProtectParser extends BaseRequest2 {
    public static void sendProtectSettings(Handler mHandler) {
        sendRead(30642,25,3,mHandler);
    }

    public static ProtectedBean parseProtectSettings(byte[] bag) {
        ProtectedBean protectBean = new ProtectedBean();
        // Single bytes: offset 10 is unsigned, offset 12 is signed because it is not masked, and
        // offset 18 is unsigned.
        protectBean.setCountyCode(bag[10]&0xff);
        protectBean.setGridepvType(bag[12]);
        protectBean.setProtect_level(bag[18]&0xff);

        // The scale is 0.1 for the qy and gy values and for gyhf and qyhf, and 0.01 for everything
        // else. Bytes 0x08,0x FC are 2300, which gives "230.0"; float concatenation adds a
        // trailing ".0" to whole numbers and passes through float rounding.
        float value1 = (float) ((bag[19]&0xff)*256 + (bag[20]&0xff));
        value1 = (float) (value1*0.1);
        protectBean.setQy1j_pro_value(value1+"");
        // Times use 0.01, so bytes 0x00,0x14 are 20 and give "0.2".
        float value2 = (float) ((bag[21]&0xff)*256 + (bag[22]&0xff));
        value2 = (float) (value2*0.01);
        protectBean.setQy1j_pro_time(value2+"");

        float value3 = (float) ((bag[23]&0xff)*256 + (bag[24]&0xff));
        value3 = (float) (value3*0.1);
        protectBean.setQy2j_pro_value(value3+"");
        float value4 = (float) ((bag[25]&0xff)*256 + (bag[26]&0xff));
        value4 = (float) (value4*0.01);
        protectBean.setQy2j_pro_time(value4+"");

        float value5 = (float) ((bag[27]&0xff)*256 + (bag[28]&0xff));
        value5 = (float) (value5*0.1);
        protectBean.setGy1j_pro_value(value5+"");
        float value6 = (float) ((bag[29]&0xff)*256 + (bag[30]&0xff));
        value6 = (float) (value6*0.01);
        protectBean.setGy1j_pro_time(value6+"");

        float value7 = (float) ((bag[31]&0xff)*256 + (bag[32]&0xff));
        value7 = (float) (value7*0.1);
        protectBean.setGy2j_pro_value(value7+"");
        float value8 = (float) ((bag[33]&0xff)*256 + (bag[34]&0xff));
        value8 = (float) (value8*0.01);
        protectBean.setGy2j_pro_time(value8+"");

        // From here through offset 50, both value and time in each pair use 0.01.
        float value9 = (float) ((bag[35]&0xff)*256 + (bag[36]&0xff));
        value9 = (float) (value9*0.01);
        protectBean.setQp1j_pro_value(value9+"");
        float value10 = (float) ((bag[37]&0xff)*256 + (bag[38]&0xff));
        value10 = (float) (value10*0.01);
        protectBean.setQp1j_pro_time(value10+"");

        float value11 = (float) ((bag[39]&0xff)*256 + (bag[40]&0xff));
        value11 = (float) (value11*0.01);
        protectBean.setQp2j_pro_value(value11+"");
        float value12 = (float) ((bag[41]&0xff)*256 + (bag[42]&0xff));
        value12 = (float) (value12*0.01);
        protectBean.setQp2j_pro_time(value12+"");

        float value13 = (float) ((bag[43]&0xff)*256 + (bag[44]&0xff));
        value13 = (float) (value13*0.01);
        protectBean.setGp1j_pro_value(value13+"");
        float value14 = (float) ((bag[45]&0xff)*256 + (bag[46]&0xff));
        value14 = (float) (value14*0.01);
        // This writes the Gp1j protection time.
        protectBean.setGp1j_pro_time(value14+"");

        float value15 = (float) ((bag[47]&0xff)*256 + (bag[48]&0xff));
        value15 = (float) (value15*0.01);
        protectBean.setGp2j_pro_value(value15+"");
        float value16 = (float) ((bag[49]&0xff)*256 + (bag[50]&0xff));
        value16 = (float) (value16*0.01);
        protectBean.setGp2j_pro_time(value16+"");

        // The four single values at offsets 51 to 58 end the block: the first two are scaled by
        // 0.1 and the last two by 0.01.
        float value17 = (float) ((bag[51]&0xff)*256 + (bag[52]&0xff));
        value17 = (float) (value17*0.1);
        protectBean.setGyhf_value(value17+"");
        float value18 = (float) ((bag[53]&0xff)*256 + (bag[54]&0xff));
        value18 = (float) (value18*0.1);
        protectBean.setQyhf_value(value18+"");

        float value19 = (float) ((bag[55]&0xff)*256 + (bag[56]&0xff));
        value19 = (float) (value19*0.01);
        protectBean.setGphf_value(value19+"");
        float value20 = (float) ((bag[57]&0xff)*256 + (bag[58]&0xff));
        value20 = (float) (value20*0.01);
        protectBean.setQphf_value(value20+"");

        return protectBean;
    }
}

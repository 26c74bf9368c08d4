package panda.app.householdpowerplants.modbus.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseRequest2Test {

    /** A reply's register at offsets 9 and 10, as the Modbus address is read: both bytes count. */
    @Test
    public void theSwappedWordKeepsBothBytes() {
        byte[] reply = new byte[11];
        reply[9] = 0x01;
        reply[10] = (byte) 0x80;
        assertEquals(0x0180, BaseRequest2.getSwappedWord(reply));
    }
}

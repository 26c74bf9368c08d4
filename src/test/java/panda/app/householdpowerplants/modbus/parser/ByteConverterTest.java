/*
 * Checks the byte helpers: two bytes form a big-endian word whose high byte keeps its sign, and a
 * hex dump pads each byte.
 */
package panda.app.householdpowerplants.modbus.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ByteConverterTest {

    @Test
    public void wordsAreBigEndianWithSignedHighByte() {
        assertEquals(0x0102, ByteConverter.toWord((byte) 0x01, (byte) 0x02));
        assertEquals(255, ByteConverter.toWord((byte) 0x00, (byte) 0xFF));
        // 0xFF is -1 as a signed high byte, so -1 * 256 + 0x10 = -256 + 16 = -240.
        assertEquals(-240, ByteConverter.toWord((byte) 0xFF, (byte) 0x10));
    }

    @Test
    public void hexDumpPadsEachByte() {
        assertEquals("  0A FF", ByteConverter.bytesToHex(new byte[]{0x0A, (byte) 0xFF}));
        // An empty array gives null rather than an empty string.
        assertNull(ByteConverter.bytesToHex(new byte[0]));
    }
}

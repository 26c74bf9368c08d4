/*
 * Checks how scanned text becomes a map under the keys sn and pwd, read as JSON, then as a query,
 * then as the whole text, and how numbers are trimmed for display.
 */
package panda.app.householdpowerplants.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeParserTest {

    @Test
    public void readsJsonThenQueryThenWholeText() {
        HashMap<String, String> json = QrCodeParser.parseCredentials("{\"sn\":\"A1234567890\",\"pwd\":\"secret\"}");
        assertEquals("A1234567890", json.get("sn"));
        assertEquals("secret", json.get("pwd"));

        // Upper-case query names are still matched, and their values come back under the
        // lower-case keys.
        HashMap<String, String> upper = QrCodeParser.parseCredentials("http://d.example/q?SN=B987&PWD=pw1");
        assertEquals("B987", upper.get("sn"));
        assertEquals("pw1", upper.get("pwd"));

        // Text that is neither JSON nor a query is taken whole as the serial number and paired
        // with a fixed default password.
        HashMap<String, String> plain = QrCodeParser.parseCredentials("C1122334455");
        assertEquals("C1122334455", plain.get("sn"));
        assertEquals("12345678", plain.get("pwd"));
    }

    @Test
    public void queryWithoutPasswordGivesNoPassword() {
        HashMap<String, String> result = QrCodeParser.parseCredentials("http://d.example/q?sn=D1");
        assertEquals("D1", result.get("sn"));
        // Unlike plain text, a query without a password gets no default: the key is absent rather
        // than mapped to null.
        assertFalse(result.containsKey("pwd"));
    }

    @Test
    public void numbersKeepAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("3.1", NumberFormatUtil.formatNumber("3.10"));
        assertEquals("3", NumberFormatUtil.formatNumber("3.00"));
        // 2.456 rounds up to 2.46 at the second decimal, while 3.00 loses its zeros and its point,
        // giving 3.
        assertEquals("2.46", NumberFormatUtil.formatNumber("2.456"));
        assertEquals("120", NumberFormatUtil.formatNumber("120"));
        // The literal text null becomes the dash placeholder.
        assertEquals("--", NumberFormatUtil.formatNumber("null"));
    }
}

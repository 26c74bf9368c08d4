/*
 * Static helpers that join two bytes into a signed word, zero-pad small numbers and format bytes
 * as hex.
 */
package panda.app.householdpowerplants.modbus.parser;

public class ByteConverter {
    /**
     * The high byte is signed, so 0x80,0x00 gives -32768 and results span -32768 to 32767.
     */
    public static int toWord(byte highByte, byte lowByte) {
        return 256*highByte+(lowByte&0xff);
    }

    public static String padTwoDigits(int num) {
        String str = String.valueOf(num);
        // Only one-character strings are padded: 7 becomes "07", while -5 stays "-5".
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

    public static String bytesToHex(byte[] bytes) {
        String hex;
        // Null or empty input yields null. Otherwise the output starts with a space and each byte
        // adds " XX", so {0x0A,0xFF} gives "  0A FF".
        if (bytes == null || bytes.length == 0) {
            hex = null;
        } else {
            hex = " ";
            for(int i = 0; i < bytes.length; i++){
                String h = Integer.toHexString(bytes[i]&0xFF);
                hex += " " + (h.length() == 1 ? ("0" + h) : h).toUpperCase();
            }
        }
        return hex;
    }
}

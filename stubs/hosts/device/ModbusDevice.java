// Plain stand-in of the inverter's Modbus TCP link (a device): it answers register reads from the register table it holds.
package device;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves on 127.0.0.1 the reads the app makes (function 3 or 4, each request 12 bytes), each reply whole in one
 * write. The registers lie where the app's modBusDB.db says: unit address, serial number, password, device type,
 * run information, and the day's, month's, year's and last five years' energy.
 */
public class ModbusDevice extends LoopbackHost {
    public static final String SERIAL_NUMBER = "A2001234567";
    public static final String PASSWORD = "pw1234";
    /** Energy of each day of this month, in 0.1 kWh. */
    public static final int[] DAILY_ENERGY = {174, 122, 81, 147, 139, 171, 232, 190, 162, 179, 188, 89, 224, 125};

    private final Map<Integer, int[]> registers = new HashMap<>();

    public ModbusDevice() throws IOException {
        registers.put(5000, new int[]{1});
        registers.put(4989, text(SERIAL_NUMBER, 10));
        registers.put(5100, text(PASSWORD, 6));
        registers.put(5200, new int[]{1});
        int[] run = new int[56];
        System.arraycopy(text(SERIAL_NUMBER, 10), 0, run, 0, 10);
        run[10] = 1;
        run[11] = 50;
        run[13] = 125;
        run[14] = 8730;
        run[41] = 2310;
        registers.put(5300, run);
        int[] day = new int[96];
        for (int quarter = 24; quarter < 72; quarter++) {
            day[quarter] = (int) (2500 * Math.sin(Math.PI * (quarter - 24) / 48));
        }
        registers.put(6000, day);
        int[] month = new int[31];
        System.arraycopy(DAILY_ENERGY, 0, month, 0, DAILY_ENERGY.length);
        registers.put(6100, month);
        registers.put(6200, new int[]{310, 355, 470, 520, 610, 640, 655, 620, 540, 430, 330, 290});
        registers.put(6300, new int[]{5210, 5890, 6010, 5960, 5770});
    }

    @Override
    void serve(Socket link) {
        try (Socket socket = link) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] request = new byte[12];
            while (true) {
                in.readFully(request);
                int address = (request[8] & 0xff) << 8 | (request[9] & 0xff);
                int count = request[11] & 0xff;
                int[] values = registers.get(address);
                // A block not held at exactly this address and length, or any function code, is
                // handled here without check or reply, whereas a Modbus TCP server answers such
                // requests with an exception response.
                if (values == null || values.length != count) {
                    continue;
                }
                byte[] reply = new byte[9 + 2 * count];
                // The transaction identifier is fixed in this stub, whereas a Modbus TCP server
                // echoes the request's first two bytes.
                reply[0] = 0x68;
                reply[1] = 0x68;
                reply[5] = (byte) (2 * count + 3);
                reply[6] = request[6];
                reply[7] = request[7];
                reply[8] = (byte) (2 * count);
                for (int i = 0; i < count; i++) {
                    reply[9 + 2 * i] = (byte) (values[i] >> 8);
                    reply[10 + 2 * i] = (byte) values[i];
                }
                out.write(reply);
                out.flush();
            }
        } catch (IOException closed) {
            // the app closed the link
        }
    }

    /** text in ASCII, two characters a register, padded with NUL to count registers. */
    private static int[] text(String text, int count) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        int[] words = new int[count];
        for (int i = 0; i < bytes.length; i++) {
            words[i / 2] |= (bytes[i] & 0xff) << (i % 2 == 0 ? 8 : 0);
        }
        return words;
    }
}

/*
 * Runs one Modbus request on its own thread through the shared ModbusClient and reports the
 * outcome to a Handler as a Message. Function code 3 reads registers with code 3, and any unlisted
 * code reads with code 4. Codes 6, 16 and 11 write data, retrying until success or the tenth
 * attempt. The Message's Bundle carries the start address and register count; what is 0 with the
 * read bytes under "result" on success, or 1 on failure.
 */
package panda.app.householdpowerplants.modbus;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ModbusRequestThread extends Thread {

    public static ModbusClient client = null;
    /**
     * Used as the first register address of the request.
     */
    private int slaveAddress = 0;
    private int functionCode = -1;
    private int registerCount = 0;
    private int retryCount = 0;    //当请求数据失败重试次数
    /**
     * Stays true unless a write fails or the retry limit is reached; it decides whether what is
     * set to 0.
     */
    private boolean success = true;
    private Handler handler;
    private byte data[];

    public ModbusRequestThread(int slaveAddress, int registerCount, Handler handler, int functionCode) {
        super();
        this.slaveAddress = slaveAddress;
        this.registerCount = registerCount;
        this.handler = handler;
        this.functionCode = functionCode;
    }

    public ModbusRequestThread(int slaveAddress, int registerCount, byte data[], Handler handler, int functionCode) {
        super();
        this.slaveAddress = slaveAddress;
        this.registerCount = registerCount;
        this.handler = handler;
        this.functionCode = functionCode;
        this.data = data;
    }

    public void run() {
        byte result[] = null;
        Message msg = this.handler.obtainMessage();
        Bundle b = new Bundle();
        // The address and count go into the Bundle on every outcome, so the handler can tell which
        // request answered.
        b.putInt("NBGADDR", this.slaveAddress);
        b.putInt("NADDRLEN", this.registerCount);
        try {
            client = ModbusClient.getInstance();
            if (client != null) {
                if (client.isConnected()) {
                    // Reads loop until readRegisters returns non-null; writes leave result null
                    // and leave the loop only by break, on success or at the retry limit.
                    do {
                        if (this.functionCode == 3) {
                            result = client.readRegisters(this.slaveAddress, this.registerCount, 3);
                        } else if (this.functionCode == 6) {
                            // Code 6 writes a single register, still through writeRegisters, which
                            // frames every write with function code 0x10.
                            success = client.writeRegisters(this.slaveAddress, 1, data);
                            if (success) break;
                        } else if (this.functionCode == 16) {
                            success = client.writeRegisters(this.slaveAddress, this.registerCount, data);
                            if (success) {
                                System.out.println("sssssssssssss数据请求成功");
                                break;
                            }
                            System.out.println("ssssssssssssss数据请求失败");
                        } else if (this.functionCode == 11) {
                            success = client.writeRegisters(this.slaveAddress, this.registerCount, data);
                            if (success) break;
                        } else {
                            result = client.readRegisters(this.slaveAddress, this.registerCount, 4);
                        }
                        // Counts every attempt, successful reads included, and stops after the
                        // tenth with what set to 1.
                        this.retryCount++;
                        if (this.retryCount == 10) {
                            this.retryCount = 0;
                            msg.what = 1;
                            success = false;
                            break;   //重试次数达到10次，退出循环
                        }
                    } while (result == null);
                    if (this.success) {
                        msg.what = 0;
                        // For writes, result is still null, so the Bundle holds a null array.
                        b.putByteArray("result", result);
                    }
                } else {
                    msg.what = 1;
                }
            }
        } catch (Exception e) {
            msg.what = 1;
        }
        success = true;
        msg.setData(b);
        // Sent from this worker thread; the handler processes it on its own looper's thread.
        this.handler.sendMessage(msg);
    }
}

/*
 * Maps a row of the xUtils "device_type" table. code has no accessor here, while getName and
 * getType give the model name and the kind of device.
 */
package panda.app.householdpowerplants.modbus.beans;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A kind of device by the code it reports: its model name and its type (1 a PV inverter).
 */
@Table(name = "device_type")
public class DeviceTypeBean {
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "code")
    private int code;
    @Column(name = "name")
    private String name;
    @Column(name = "type")
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

/*
 * Maps a row of the xUtils "address" table. The getters give a register block's start address,
 * length and kind. id and name have no accessors here.
 */
package panda.app.householdpowerplants.modbus.beans;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A block of the device's registers, by the name of what it holds: its first address, its length
 * and its kind (which: 3 holding registers, 6/11/16 writes, any other input registers).
 */
@Table(name = "address")
public class AddressBean {
    /**
     * isId makes id the table's primary key.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "address")
    private int address;
    @Column(name = "length")
    private int length;
    @Column(name = "which")
    private int which;

    public int getAddress() {
        return address;
    }

    public int getLength() {
        return length;
    }

    public int getWhich() {
        return which;
    }
}

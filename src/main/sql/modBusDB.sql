-- Makes src/main/assets/modBusDB.db: sqlite3 src/main/assets/modBusDB.db < src/main/sql/modBusDB.sql
-- address: where each reading lies on the device (register address, register count, which: 3 or 4 the read function).
CREATE TABLE address (id INTEGER PRIMARY KEY, name TEXT, address INTEGER, length INTEGER, which INTEGER);
INSERT INTO address (name, address, length, which) VALUES ('获取modbus地址', 5000, 1, 3);
INSERT INTO address (name, address, length, which) VALUES ('获取设备序列号', 4989, 10, 4);
INSERT INTO address (name, address, length, which) VALUES ('获取逆变器密码', 5100, 6, 3);
INSERT INTO address (name, address, length, which) VALUES ('获取type', 5200, 1, 4);
INSERT INTO address (name, address, length, which) VALUES ('运行信息', 5300, 56, 4);
INSERT INTO address (name, address, length, which) VALUES ('获取日发电功率集合', 6000, 96, 4);
INSERT INTO address (name, address, length, which) VALUES ('获取月发电量', 6100, 31, 4);
INSERT INTO address (name, address, length, which) VALUES ('获取年发电量', 6200, 12, 4);
INSERT INTO address (name, address, length, which) VALUES ('获取最近5年的发电量', 6300, 5, 4);
-- device_type: the device type code the device reports, its model name, and its kind (1 a solar inverter, 2 a storage one).
CREATE TABLE device_type (id INTEGER PRIMARY KEY, code INTEGER, name TEXT, type INTEGER);
INSERT INTO device_type (code, name, type) VALUES (1, 'SG5K-D', 1);
INSERT INTO device_type (code, name, type) VALUES (2, 'SH5K-20', 2);

/*
 * Models the reply to a single-fault lookup and the request that makes it. The Request names a
 * fault code, and its service starts as getFaultDetail. The reply envelope wraps a ResultDataBean
 * describing one fault record: device, plant, timing, status and processing fields, plus an IdBean
 * identifier and a list of RepairAdviseBean steps. Four text getters pass through getRightString:
 * device name, device model, fault name and fault description. Callers therefore get an empty
 * string in place of any value that CommonUtils.isBlankString reports as blank, while every other
 * getter returns the stored value as it is, which may be null.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

import panda.android.lib.base.model.BaseModel;
import panda.app.householdpowerplants.utils.CommonUtils;

public class FaultDetail extends BaseModel {


    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public void setResult_data(ResultDataBean result_data) {
        this.result_data = result_data;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    /**
     * The envelope fields are plain strings, and this class never reads them, so checking
     * result_code for success is left to whoever holds the reply.
     */
    private String result_code;
    private String result_msg;
    private ResultDataBean result_data;

    /**
     * Adds only fault_code on top of BaseRequest. The service value starts as getFaultDetail but
     * has a setter, so a caller can point the same object at another service name.
     */
    public static class Request extends BaseRequest {

        private String fault_code;
        private String service = "getFaultDetail";

        public String getFault_code() {
            return fault_code;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }

    /**
     * One fault record. Numeric fields are primitives, so any value never set reads as 0, or 0L
     * for create_time and process_time. Fields typed Object (order_id, deal_opinion, deal_msg,
     * process_info, step_user) hold whatever object the setter was given, so callers must check
     * its runtime type before they use it.
     */
    public static class ResultDataBean {

        private IdBean _id;
        private String device_name;
        private String device_model;
        private int channel_id;
        private String modifier;
        private String uuid;
        private int fault_type;
        /**
         * create_time is a long while modify_time is a String, so the two timestamps need
         * different handling when they are compared or formatted.
         */
        private long create_time;
        private String creater;
        private Object order_id;
        private String modify_time;
        private String fault_code;
        /**
         * The level and status fields here (fault_level, fault_status, process_status) are bare
         * ints, and this class gives no meaning to any particular value.
         */
        private int fault_level;
        private String device_area;
        private int operation_id;
        private int device_type;
        private String fault_name;
        private int frequency;
        private int fault_status;
        /**
         * id is a plain int that is separate from the _id object, and nothing here keeps the two
         * in step.
         */
        private int id;
        private String ps_key;
        private int process_status;
        private Object deal_opinion;
        private Object deal_msg;
        private int ps_id;
        private int fault_src;
        private Object process_info;
        private int fault_type_code;
        private int repair_time_type;
        /**
         * Stays null until set, so code that loops over the repair steps has to handle a null
         * list.
         */
        private List<RepairAdviseBean> repair_advise;

        /**
         * Returns an empty string whenever CommonUtils.isBlankString reports the stored name as
         * blank, and the stored value otherwise.
         */
        public String getDevice_name() {
            return getRightString(device_name);
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        /**
         * Follows the same blank-to-empty rule as the device name.
         */
        public String getDevice_model() {
            return getRightString(device_model);
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public int getOperation_id() {
            return operation_id;
        }

        public void setOperation_id(int operation_id) {
            this.operation_id = operation_id;
        }

        public String getFault_code() {
            return fault_code;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        /**
         * Unlike the device name, the area is returned raw, so it may be null or blank.
         */
        public String getDevice_area() {
            return device_area;
        }

        public void setDevice_area(String device_area) {
            this.device_area = device_area;
        }

        public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        /**
         * The fault name goes through getRightString, so a blank stored name comes back as an
         * empty string.
         */
        public String getFault_name() {
            return getRightString(fault_name);
        }

        public void setFault_name(String fault_name) {
            this.fault_name = fault_name;
        }

        /**
         * creater and modifier are returned unchanged, without the blank check the name getters
         * apply.
         */
        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        /**
         * Typed Object, so the caller has to inspect what was stored before using it as a number
         * or a string.
         */
        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public int getFault_type_code() {
            return fault_type_code;
        }

        public void setFault_type_code(int fault_type_code) {
            this.fault_type_code = fault_type_code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        /**
         * The accessor names follow the underscore-prefixed field _id and return the same IdBean
         * reference that was stored.
         */
        public IdBean get_id() {
            return _id;
        }

        public void set_id(IdBean _id) {
            this._id = _id;
        }

        public String getPs_key() {
            return ps_key;
        }

        public void setPs_key(String ps_key) {
            this.ps_key = ps_key;
        }

        public int getFault_level() {
            return fault_level;
        }

        public void setFault_level(int fault_level) {
            this.fault_level = fault_level;
        }

        public Object getDeal_opinion() {
            return deal_opinion;
        }

        public void setDeal_opinion(Object deal_opinion) {
            this.deal_opinion = deal_opinion;
        }

        public int getPs_id() {
            return ps_id;
        }

        public void setPs_id(int ps_id) {
            this.ps_id = ps_id;
        }

        public long getProcess_time() {
            return process_time;
        }

        public void setProcess_time(long process_time) {
            this.process_time = process_time;
        }

        /**
         * Declared after its accessors. Where a field is declared has no effect on how it behaves,
         * and it still defaults to 0L.
         */
        private long process_time;

        public int getProcess_status() {
            return process_status;
        }

        public void setProcess_status(int process_status) {
            this.process_status = process_status;
        }

        public Object getProcess_info() {
            return process_info;
        }

        public void setProcess_info(Object process_info) {
            this.process_info = process_info;
        }

        /**
         * Shared helper for the four text getters. It returns "" when
         * CommonUtils.isBlankString(str) is true and returns str itself otherwise, so what counts
         * as blank is decided entirely by that utility.
         */
        private String getRightString(String str) {
            return CommonUtils.isBlankString(str) ? "" : str;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public int getDevice_code() {
            return device_code;
        }

        public void setDevice_code(int device_code) {
            this.device_code = device_code;
        }

        public Object getDeal_msg() {
            return deal_msg;
        }

        public void setDeal_msg(Object deal_msg) {
            this.deal_msg = deal_msg;
        }

        /**
         * Like process_time, this field is declared among the accessors and defaults to 0 when
         * never set.
         */
        private int device_code;

        public int getFault_status() {
            return fault_status;
        }

        public void setFault_status(int fault_status) {
            this.fault_status = fault_status;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public Object getStep_user() {
            return step_user;
        }

        public void setStep_user(Object step_user) {
            this.step_user = step_user;
        }

        /**
         * Typed Object, like the other untyped processing fields, so its shape is whatever the
         * setter received.
         */
        private Object step_user;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public int getFault_type() {
            return fault_type;
        }

        public void setFault_type(int fault_type) {
            this.fault_type = fault_type;
        }

        /**
         * The fault description follows the same blank-to-empty rule as the name getters.
         */
        public String getFault_desc() {
            return getRightString(fault_desc);
        }

        public void setFault_desc(String fault_desc) {
            this.fault_desc = fault_desc;
        }

        private String fault_desc;

        public int getFault_src() {
            return fault_src;
        }

        public void setFault_src(int fault_src) {
            this.fault_src = fault_src;
        }

        public int getRepair_time_type() {
            return repair_time_type;
        }

        public void setRepair_time_type(int repair_time_type) {
            this.repair_time_type = repair_time_type;
        }

        /**
         * Returns the stored list itself, with no copy, so changes a caller makes to it show up in
         * this record.
         */
        public List<RepairAdviseBean> getRepair_advise() {
            return repair_advise;
        }

        public void setRepair_advise(List<RepairAdviseBean> repair_advise) {
            this.repair_advise = repair_advise;
        }

        /**
         * One repair step. step_id is an int but step_number is a String, so sorting by
         * step_number compares text: for example, "10" sorts before "2".
         */
        public static class RepairAdviseBean {

            private String step_content;
            private int step_id;
            private String step_title;
            private String step_number;
            /**
             * Declared as List<?>, so elements can only be read as Object, and nothing here limits
             * their type.
             */
            private List<?> attach_list;

            public String getStep_content() {
                return step_content;
            }

            public void setStep_content(String step_content) {
                this.step_content = step_content;
            }

            public int getStep_id() {
                return step_id;
            }

            public void setStep_id(int step_id) {
                this.step_id = step_id;
            }

            public String getStep_title() {
                return step_title;
            }

            public void setStep_title(String step_title) {
                this.step_title = step_title;
            }

            public String getStep_number() {
                return step_number;
            }

            public void setStep_number(String step_number) {
                this.step_number = step_number;
            }

            public List<?> getAttach_list() {
                return attach_list;
            }

            public void setAttach_list(List<?> attach_list) {
                this.attach_list = attach_list;
            }
        }

        /**
         * Splits an identifier into numeric parts plus a date string. timestamp and timeSecond are
         * int while time is long, and nothing here checks that they agree with each other or with
         * date.
         */
        public static class IdBean {

            private int timestamp;
            private long time;
            private int machineIdentifier;
            private int processIdentifier;
            private int counter;
            private int timeSecond;
            private String date;

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public int getMachineIdentifier() {
                return machineIdentifier;
            }

            public void setMachineIdentifier(int machineIdentifier) {
                this.machineIdentifier = machineIdentifier;
            }

            public int getProcessIdentifier() {
                return processIdentifier;
            }

            public void setProcessIdentifier(int processIdentifier) {
                this.processIdentifier = processIdentifier;
            }

            public int getCounter() {
                return counter;
            }

            public void setCounter(int counter) {
                this.counter = counter;
            }

            public int getTimeSecond() {
                return timeSecond;
            }

            public void setTimeSecond(int timeSecond) {
                this.timeSecond = timeSecond;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}

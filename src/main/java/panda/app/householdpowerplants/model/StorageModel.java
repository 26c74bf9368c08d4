/*
 * Holds the storage plant energy answer and the request that asks for it. The outer object carries
 * a result code and message next to result_data, which splits into four views built the same way:
 * day, month, year and all years. Each view has summary maps typed as empty ValueMapBean
 * subclasses, plus a list of rows. A row of a coarser view carries fields named like the summary
 * maps of the finer view, for example DayDataBean's p83077_map and the P83077 field of each month
 * row. Nothing here assigns the answer's fields, so they can only be filled reflectively, and
 * Request is built through setters alone.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

import panda.app.householdpowerplants.model.storage.PsDetailsInfo.ValueMapBean;

/**
 * The storage plant's energy by day, month, year and all years.
 */
public class StorageModel {
    /**
     * result_code and result_msg are strings, so callers compare text rather than numbers; if
     * nothing assigns them they stay null.
     */
    private String result_code;
    /**
     * result_data stays null when nothing fills it, and every getter below hands back the stored
     * reference unchecked, so check each level before walking down to a view.
     */
    private ResultDataBean result_data;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public String getResult_msg() {
        return result_msg;
    }

    /**
     * Bundles the four time scales; nothing here requires them together, so any one of day_data,
     * month_data, year_data or total_data can be null while the others are present.
     */
    public static class ResultDataBean {
        private DayDataBean day_data;
        private MonthDataBean month_data;
        private TotalDataBean total_data;
        private YearDataBean year_data;

        public DayDataBean getDay_data() {
            return day_data;
        }

        public MonthDataBean getMonth_data() {
            return month_data;
        }

        public TotalDataBean getTotal_data() {
            return total_data;
        }

        public YearDataBean getYear_data() {
            return year_data;
        }

        /**
         * Day view: the jtyd map, two summary maps and the list of point rows; the summary names
         * P83077 and P83102 reappear as row fields in MonthDataBean's day list.
         */
        public static class DayDataBean {
            private JtydMapBean jtyd_map;
            private P83077MapBean p83077_map;
            private P83102MapBean p83102_map;
            /**
             * The getter returns this very list, not a copy, so a caller that edits it, or flips
             * the rows' settable flags, changes what every later reader of the model sees.
             */
            private List<PointData15listBean> point_data_15_list;

            public JtydMapBean getJtyd_map() {
                return jtyd_map;
            }

            public P83077MapBean getP83077_map() {
                return p83077_map;
            }

            public P83102MapBean getP83102_map() {
                return p83102_map;
            }

            public List<PointData15listBean> getPoint_data_15_list() {
                return point_data_15_list;
            }

            /**
             * One row of the day list; each reading is a String paired with a *_unit String, so
             * callers parse the number themselves and must allow null or non-numeric text. Only
             * dTime and the five *_day_btn flags can be set after filling, which lets display code
             * change them while the readings stay fixed.
             */
            public static class PointData15listBean {
                private String P83016;
                private String P83016_unit;
                private String P83076;
                private String P83076_unit;
                private String P83086;
                private String P83086_unit;
                private String P83087;
                private String P83087_unit;
                /**
                 * dTime and time_stamp are separate strings; dTime can be replaced through
                 * setdTime, time_stamp cannot, and nothing keeps them consistent.
                 */
                private String dTime;
                /**
                 * The *_btn flags are false unless the answer or a setter assigns them, since
                 * Java's default for a boolean field is false.
                 */
                private boolean home_use_day_btn;
                private boolean recharge_day_btn;
                private boolean release_day_btn;
                private boolean self_use_day_btn;
                private boolean sun_energy_day_btn;
                private String time_stamp;
                private String zfzy;
                private String zfzy_unit;

                public String getP83016() {
                    return P83016;
                }

                public String getP83016_unit() {
                    return P83016_unit;
                }

                public String getP83076() {
                    return P83076;
                }

                public String getP83076_unit() {
                    return P83076_unit;
                }

                public String getP83086() {
                    return P83086;
                }

                public String getP83086_unit() {
                    return P83086_unit;
                }

                public String getP83087() {
                    return P83087;
                }

                public String getP83087_unit() {
                    return P83087_unit;
                }

                public String getdTime() {
                    return dTime;
                }

                public void setdTime(String dTime) {
                    this.dTime = dTime;
                }

                public boolean isHome_use_day_btn() {
                    return home_use_day_btn;
                }

                public void setHome_use_day_btn(boolean home_use_day_btn) {
                    this.home_use_day_btn = home_use_day_btn;
                }

                public boolean isRecharge_day_btn() {
                    return recharge_day_btn;
                }

                public void setRecharge_day_btn(boolean recharge_day_btn) {
                    this.recharge_day_btn = recharge_day_btn;
                }

                public boolean isRelease_day_btn() {
                    return release_day_btn;
                }

                public void setRelease_day_btn(boolean release_day_btn) {
                    this.release_day_btn = release_day_btn;
                }

                public boolean isSelf_use_day_btn() {
                    return self_use_day_btn;
                }

                public void setSelf_use_day_btn(boolean self_use_day_btn) {
                    this.self_use_day_btn = self_use_day_btn;
                }

                public boolean isSun_energy_day_btn() {
                    return sun_energy_day_btn;
                }

                public void setSun_energy_day_btn(boolean sun_energy_day_btn) {
                    this.sun_energy_day_btn = sun_energy_day_btn;
                }

                public String getTime_stamp() {
                    return time_stamp;
                }

                public String getZfzy() {
                    return zfzy;
                }

                public String getZfzy_unit() {
                    return zfzy_unit;
                }
            }

            /**
             * P83077MapBean, JtydMapBean and P83102MapBean add nothing to ValueMapBean; each
             * carries only the inherited unit and value, and any of them can be passed wherever a
             * ValueMapBean is expected.
             */
            public static class P83077MapBean extends ValueMapBean {
            }

            public static class JtydMapBean extends ValueMapBean {
            }

            public static class P83102MapBean extends ValueMapBean {
            }
        }

        /**
         * Month view: the jtyd map, summaries under P83078 and P83103, and one
         * MonthDataDayListBean per entry of month_data_day_list; P83078 reappears as a row field
         * in YearDataBean's month list, while P83103 does not, since those rows carry P83091
         * instead.
         */
        public static class MonthDataBean {
            private JtydMapBeanX jtyd_map;
            private List<MonthDataDayListBean> month_data_day_list;
            private P83078MapBean p83078_map;
            private P83103MapBean p83103_map;

            public JtydMapBeanX getJtyd_map() {
                return jtyd_map;
            }

            public List<MonthDataDayListBean> getMonth_data_day_list() {
                return month_data_day_list;
            }

            public P83078MapBean getP83078_map() {
                return p83078_map;
            }

            public P83103MapBean getP83103_map() {
                return p83103_map;
            }

            /**
             * One row of the month list; besides the readings it has four check* flags plus dTime
             * and ymdTime, all settable, so a screen can mark or relabel rows in place. Its P83077
             * and P83102 fields share names with the day view's summary maps.
             */
            public static class MonthDataDayListBean {
                private String P83072;
                private String P83072_unit;
                private String P83077;
                private String P83077_unit;
                private String P83102;
                private String P83102_unit;
                /**
                 * The check flags stay false unless the answer or a setter sets them.
                 */
                private boolean checkEnergy;
                private boolean checkFamily;
                private boolean checkOnline;
                private boolean checkUse;
                private String dTime;
                /**
                 * jthd and jthd_unit come as strings, like the P-coded readings, and need the same
                 * parsing.
                 */
                private String jthd;
                private String jthd_unit;
                private String time_stamp;
                /**
                 * ymdTime is a separate string from dTime; each has its own setter and nothing
                 * keeps the two in step.
                 */
                private String ymdTime;

                public String getP83072() {
                    return P83072;
                }

                public String getP83072_unit() {
                    return P83072_unit;
                }

                public String getP83077() {
                    return P83077;
                }

                public String getP83077_unit() {
                    return P83077_unit;
                }

                public String getP83102() {
                    return P83102;
                }

                public String getP83102_unit() {
                    return P83102_unit;
                }

                public boolean isCheckEnergy() {
                    return checkEnergy;
                }

                public void setCheckEnergy(boolean checkEnergy) {
                    this.checkEnergy = checkEnergy;
                }

                public boolean isCheckFamily() {
                    return checkFamily;
                }

                public void setCheckFamily(boolean checkFamily) {
                    this.checkFamily = checkFamily;
                }

                public boolean isCheckOnline() {
                    return checkOnline;
                }

                public void setCheckOnline(boolean checkOnline) {
                    this.checkOnline = checkOnline;
                }

                public boolean isCheckUse() {
                    return checkUse;
                }

                public void setCheckUse(boolean checkUse) {
                    this.checkUse = checkUse;
                }

                public String getdTime() {
                    return dTime;
                }

                public void setdTime(String dTime) {
                    this.dTime = dTime;
                }

                public String getJthd() {
                    return jthd;
                }

                public String getJthd_unit() {
                    return jthd_unit;
                }

                public String getTime_stamp() {
                    return time_stamp;
                }

                public String getYmdTime() {
                    return ymdTime;
                }

                public void setYmdTime(String ymdTime) {
                    this.ymdTime = ymdTime;
                }
            }

            /**
             * Empty ValueMapBean subclasses again; JtydMapBeanX differs from the day view's
             * JtydMapBean only by type, not by content.
             */
            public static class P83078MapBean extends ValueMapBean {
            }

            public static class JtydMapBeanX extends ValueMapBean {
            }

            public static class P83103MapBean extends ValueMapBean {
            }
        }

        /**
         * Year view with summaries under P83079 and P83104, names that reappear as row fields in
         * TotalDataBean's year list, and one YearDataMonthListBean per entry of
         * year_data_month_list.
         */
        public static class YearDataBean {
            private JtydMapBeanXX jtyd_map;
            private P83079MapBean p83079_map;
            private P83104MapBean p83104_map;
            private List<YearDataMonthListBean> year_data_month_list;

            public JtydMapBeanXX getJtyd_map() {
                return jtyd_map;
            }

            public P83079MapBean getP83079_map() {
                return p83079_map;
            }

            public P83104MapBean getP83104_map() {
                return p83104_map;
            }

            public List<YearDataMonthListBean> getYear_data_month_list() {
                return year_data_month_list;
            }

            /**
             * One row of the year list, shaped like the month row but with P83073, P83078 and
             * P83091 as readings. The two row classes share no supertype beyond Object, so code
             * that handles both cannot go through a common type.
             */
            public static class YearDataMonthListBean {
                private String P83073;
                private String P83073_unit;
                private String P83078;
                private String P83078_unit;
                private String P83091;
                private String P83091_unit;
                private boolean checkEnergy;
                private boolean checkFamily;
                private boolean checkOnline;
                private boolean checkUse;
                private String dTime;
                private String jthd;
                private String jthd_unit;
                private String time_stamp;
                /**
                 * As in the month row, ymdTime and dTime are independent settable strings.
                 */
                private String ymdTime;

                public String getP83073() {
                    return P83073;
                }

                public String getP83073_unit() {
                    return P83073_unit;
                }

                public String getP83078() {
                    return P83078;
                }

                public String getP83078_unit() {
                    return P83078_unit;
                }

                public String getP83091() {
                    return P83091;
                }

                public String getP83091_unit() {
                    return P83091_unit;
                }

                public boolean isCheckEnergy() {
                    return checkEnergy;
                }

                public void setCheckEnergy(boolean checkEnergy) {
                    this.checkEnergy = checkEnergy;
                }

                public boolean isCheckFamily() {
                    return checkFamily;
                }

                public void setCheckFamily(boolean checkFamily) {
                    this.checkFamily = checkFamily;
                }

                public boolean isCheckOnline() {
                    return checkOnline;
                }

                public void setCheckOnline(boolean checkOnline) {
                    this.checkOnline = checkOnline;
                }

                public boolean isCheckUse() {
                    return checkUse;
                }

                public void setCheckUse(boolean checkUse) {
                    this.checkUse = checkUse;
                }

                public String getdTime() {
                    return dTime;
                }

                public void setdTime(String dTime) {
                    this.dTime = dTime;
                }

                public String getJthd() {
                    return jthd;
                }

                public String getJthd_unit() {
                    return jthd_unit;
                }

                public String getTime_stamp() {
                    return time_stamp;
                }

                public String getYmdTime() {
                    return ymdTime;
                }

                public void setYmdTime(String ymdTime) {
                    this.ymdTime = ymdTime;
                }
            }

            /**
             * Empty ValueMapBean subclasses, as in the other views.
             */
            public static class P83079MapBean extends ValueMapBean {
            }

            public static class JtydMapBeanXX extends ValueMapBean {
            }

            public static class P83104MapBean extends ValueMapBean {
            }
        }

        /**
         * All-years view: summaries under P83105 and P83107, and one TotalDataYearListBean per
         * entry of total_data_year_list.
         */
        public static class TotalDataBean {
            private JtydMapBeanXXX jtyd_map;
            private P83105MapBean p83105_map;
            private P83107MapBean p83107_map;
            private List<TotalDataYearListBean> total_data_year_list;

            public JtydMapBeanXXX getJtyd_map() {
                return jtyd_map;
            }

            public P83105MapBean getP83105_map() {
                return p83105_map;
            }

            public P83107MapBean getP83107_map() {
                return p83107_map;
            }

            public List<TotalDataYearListBean> getTotal_data_year_list() {
                return total_data_year_list;
            }

            /**
             * One row of the all-years list; it has dTime but no ymdTime, and its check* flags and
             * dTime are its only settable fields. Its P83079 and P83104 match the year view's
             * summary map names.
             */
            public static class TotalDataYearListBean {
                private String P83074;
                private String P83074_unit;
                private String P83079;
                private String P83079_unit;
                private String P83104;
                private String P83104_unit;
                private boolean checkEnergy;
                private boolean checkFamily;
                private boolean checkOnline;
                private boolean checkUse;
                private String dTime;
                private String jthd;
                private String jthd_unit;
                private String time_stamp;

                public String getP83074() {
                    return P83074;
                }

                public String getP83074_unit() {
                    return P83074_unit;
                }

                public String getP83079() {
                    return P83079;
                }

                public String getP83079_unit() {
                    return P83079_unit;
                }

                public String getP83104() {
                    return P83104;
                }

                public String getP83104_unit() {
                    return P83104_unit;
                }

                public boolean isCheckEnergy() {
                    return checkEnergy;
                }

                public void setCheckEnergy(boolean checkEnergy) {
                    this.checkEnergy = checkEnergy;
                }

                public boolean isCheckFamily() {
                    return checkFamily;
                }

                public void setCheckFamily(boolean checkFamily) {
                    this.checkFamily = checkFamily;
                }

                public boolean isCheckOnline() {
                    return checkOnline;
                }

                public void setCheckOnline(boolean checkOnline) {
                    this.checkOnline = checkOnline;
                }

                public boolean isCheckUse() {
                    return checkUse;
                }

                public void setCheckUse(boolean checkUse) {
                    this.checkUse = checkUse;
                }

                public String getdTime() {
                    return dTime;
                }

                public void setdTime(String dTime) {
                    this.dTime = dTime;
                }

                public String getJthd() {
                    return jthd;
                }

                public String getJthd_unit() {
                    return jthd_unit;
                }

                public String getTime_stamp() {
                    return time_stamp;
                }
            }

            /**
             * Empty ValueMapBean subclasses, as in the other views.
             */
            public static class P83107MapBean extends ValueMapBean {
            }

            public static class JtydMapBeanXXX extends ValueMapBean {
            }

            public static class P83105MapBean extends ValueMapBean {
            }
        }
    }

    /**
     * Parameters for the energy query. The three values are set through setters and have no
     * getters, so nothing here reads them back; service is fixed at getStorageEnergyData with no
     * setter, which ties every instance to that call. A field never set stays null.
     */
    public static class Request extends BaseRequest {
        /**
         * date_id and date_type are free-form strings; nothing here checks that a date_id fits its
         * date_type, so a mismatch is kept as given.
         */
        private String date_id;
        private String date_type;
        private String ps_id;
        private String service = "getStorageEnergyData";

        public void setDate_id(String date_id) {
            this.date_id = date_id;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}

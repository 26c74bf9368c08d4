/*
 * Holds the nearby weather answer and its request. result_data wraps weather_list, one
 * WeatherListBean per entry, and Request names the getNearWeather call.
 */
package panda.app.householdpowerplants.model;

import java.util.List;

/**
 * The weather near the plant for the next days.
 */
public class WeatherNetResultInfo {
    private String result_code;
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

    public static class ResultDataBean {
        private List<WeatherListBean> weather_list;

        public List<WeatherListBean> getWeather_list() {
            return weather_list;
        }

        public static class WeatherListBean {
            private String code;
            private String code_name;
            private String date_time;
            /**
             * highc and lowc are strings, so callers parse them and must allow null or text that
             * is not a number.
             */
            private String highc;
            private String lowc;

            public String getCode() {
                return code;
            }

            public String getCode_name() {
                return code_name;
            }

            public String getDate_time() {
                return date_time;
            }

            public String getHighc() {
                return highc;
            }

            public String getLowc() {
                return lowc;
            }
        }
    }

    /**
     * Only ps_id is settable; service is fixed and nothing in this class reads either field.
     */
    public static class Request extends BaseRequest {
        private String ps_id;
        private String service = "getNearWeather";

        public void setPs_id(String ps_id) {
            this.ps_id = ps_id;
        }
    }
}

/*
 * Lets a list model report where its request stands as a STATE value.
 */
package panda.android.lib.net;

public interface IListModel {

    /**
     * 请求状态
     */
    enum STATE {
        ASK_PRE(-3),             //请求前
        ASK_ING(-2),             //请求中
        ASK_ED(-1),              //请求完毕

        ASK_ED_CANNOT_ACCESS(0), //不可访问
        ASK_ED_FAIL(1),          //请求失败
        ASK_ED_ERROR(2),         //请求错误
        ASK_ED_EMPTY(3),         //空数据
        ASK_ED_AVAILABILITY(4);  //有效可用

        /**
         * Negative values are request lifecycle stages; values from zero up are finished outcomes,
         * from inaccessible through empty to usable data.
         */
        public final int value;

        STATE(int value) {
            this.value = value;
        }
    }

    STATE getState();
}

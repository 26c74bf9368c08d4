/*
 * Contract for a push notification backend: toggle debug mode, initialize, bind an alias, and
 * resume or stop delivery.
 */
package panda.android.lib.commonapp.push;

import android.content.Context;

public interface IPushInterface {
    void setDebugMode(boolean isDebug);

    //初始化推送
    void initPush(Context context);

    //设置别名
    void setAlias(Context context, String alias);

    //恢复推送
    void resumePush(Context context);

    //停止推送
    void stopPush(Context context);
}

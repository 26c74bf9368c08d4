/*
 * Builds the shared HTTP configuration, with a utf-8 charset common header, debug logging, network
 * detection, statistics and both timeouts set to 30000, and hands it to BaseRepositoryCollection,
 * which creates the LiteHttp client.
 */
package panda.app.householdpowerplants;

import android.content.Context;

import com.litesuits.http.HttpConfig;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.data.NameValuePair;

import java.util.ArrayList;

import panda.android.lib.base.model.net.BaseRepositoryCollection;

/**
 * Http 请求配置
 */
public class LiteHttpSetup {

    private static LiteHttp liteHttp;

    public static void init(Context context) {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        headers.add(new NameValuePair("charset", "utf-8"));

        HttpConfig httpConfig = new HttpConfig(context).setDebugged(true)
                .setDetectNetwork(true)//assume network checking is enable
                .setDoStatistics(true)//enable statistics
                .setCommonHeaders(headers).setTimeOut(30000, 30000);
        // MainApplication.onCreate calls this once at startup, after the image loader is
        // configured.
        liteHttp = BaseRepositoryCollection.initLiteHttp(httpConfig);//init LiteHttp...
    }

}

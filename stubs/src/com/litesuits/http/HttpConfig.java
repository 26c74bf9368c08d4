// Replacement of LiteHttp (not served): the settings a LiteHttp client sends its requests with.
package com.litesuits.http;

import android.content.Context;

import com.litesuits.http.data.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class HttpConfig {
    final Context context;
    boolean debugged;
    /**
     * The stub only stores detectNetwork and doStatistics, and nothing in it reads them; LiteHttp
     * uses them to check the network before a request and to count traffic.
     */
    boolean detectNetwork;
    boolean doStatistics;
    List<NameValuePair> commonHeaders = new ArrayList<>();
    int connectTimeout = 20000;
    int socketTimeout = 20000;

    public HttpConfig(Context context) {
        this.context = context;
    }

    public HttpConfig setDebugged(boolean debugged) {
        this.debugged = debugged;
        return this;
    }

    public HttpConfig setDetectNetwork(boolean detectNetwork) {
        this.detectNetwork = detectNetwork;
        return this;
    }

    public HttpConfig setDoStatistics(boolean doStatistics) {
        this.doStatistics = doStatistics;
        return this;
    }

    public HttpConfig setCommonHeaders(List<NameValuePair> commonHeaders) {
        this.commonHeaders = commonHeaders;
        return this;
    }

    public HttpConfig setTimeOut(int connectTimeout, int socketTimeout) {
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        return this;
    }
}

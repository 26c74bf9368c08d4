// Replacement of xUtils3 (not served): sends requests; the answer's text reaches the callback on the main thread.
package org.xutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Only post is declared here; xUtils3's HttpManager also offers get, request and synchronous
 * calls.
 */
public interface HttpManager {
    <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback);
}

// Replacement of xUtils3 (not served): x.http() posts a request's body over HttpURLConnection on a background
// thread and answers on the main thread; x.getDb() opens an SQLite database of the app.
package org.xutils;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class x {
    private static Application app;
    private static final Map<String, DbManager> DATABASES = new HashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final HttpManager HTTP = new HttpManager() {
        @Override
        public <T> Callback.Cancelable post(final RequestParams params, final Callback.CommonCallback<T> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            final boolean[] cancelled = {false};
            final Future<?> future = EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    String body = null;
                    Throwable error = null;
                    try {
                        body = send(params);
                    } catch (Throwable e) {
                        error = e;
                    }
                    final String result = body;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            if (cancelled[0]) {
                                callback.onCancelled(new Callback.CancelledException("cancelled"));
                            } else if (failure != null) {
                                callback.onError(failure, false);
                            } else {
                                try {
                                    // The raw response text is handed over as T whatever T is,
                                    // unlike xUtils3, which parses the response into the
                                    // callback's result type.
                                    callback.onSuccess((T) result);
                                } catch (RuntimeException e) {
                                    callback.onError(e, true);
                                }
                            }
                            callback.onFinished();
                        }
                    });
                }
            });
            return new Callback.Cancelable() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                    // If the task has not started yet, no callback ever runs, whereas xUtils3
                    // still reports onCancelled and onFinished.
                    future.cancel(true);
                }

                @Override
                public boolean isCancelled() {
                    return cancelled[0];
                }
            };
        }
    };

    private x() {
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }

    public static HttpManager http() {
        return HTTP;
    }

    /** The database of config's name in the app's database folder, opened once. */
    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        DbManager db = DATABASES.get(config.dbName);
        if (db == null) {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(config.dbName), null);
            db = new DbManager(database);
            int version = database.getVersion();
            if (version != config.dbVersion) {
                // Without a listener the old tables are kept in this stub; xUtils3 drops the
                // database instead.
                if (version != 0 && config.dbUpgradeListener != null) {
                    config.dbUpgradeListener.onUpgrade(db, version, config.dbVersion);
                }
                database.setVersion(config.dbVersion);
            }
            DATABASES.put(config.dbName, db);
        }
        return db;
    }

    static String send(RequestParams params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(params.getUri()).openConnection();
        try {
            connection.setConnectTimeout(params.getConnectTimeout());
            connection.setReadTimeout(params.getConnectTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", params.isAsJsonContent()
                    ? "application/json;charset=utf-8" : "text/plain;charset=utf-8");
            String content = params.getBodyContent() == null ? "" : params.getBodyContent();
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                // A non-2xx status fails with a plain IOException here, not the HttpException that
                // xUtils3 raises with the code.
                throw new java.io.IOException("HTTP " + code + " from " + params.getUri());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Base Application that stores itself in a static field when created, so plain classes can reach
 * it, and offers a hook that BaseRepositoryCollection calls after each request.
 */
package panda.android.lib.base;

import android.app.Application;

import panda.android.lib.base.model.NetResultInfo;

/**
 * The application base: keeps the running instance and receives the results of network calls.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Called with the result of a network call (null when it failed); subclasses react to it. */
    public void processNetResultInfo(NetResultInfo result) {
    }
}

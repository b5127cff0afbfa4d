package com.bribenix.application;

import android.app.Application;

/**
 * The application object. It keeps the running instance for code that has no Context at hand.
 */
public class App extends Application {

    private static App mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }
}

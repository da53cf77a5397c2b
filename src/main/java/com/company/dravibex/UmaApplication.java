/*
 * Runs the app's startup initializer once the Application is created, before any activity starts.
 */
package com.company.dravibex;

import android.app.Application;

import startup.AppStartupInitializer;

public final class UmaApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppStartupInitializer.initialize(this);
    }
}

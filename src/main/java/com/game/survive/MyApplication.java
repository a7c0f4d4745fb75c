/*
 * Application subclass whose onCreate publishes the application context and a main-thread Handler
 * as statics. It also sets an emulator flag and stores the versionName for AnalyticsLogger. These
 * statics stay null until onCreate has run.
 */
package com.game.survive;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import base.app.AnalyticsLogger;

public class MyApplication extends Application {
    public static Context appContext;
    public static Handler handler;
    public static boolean isEmulator;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        handler = new Handler(Looper.getMainLooper());
        // A heuristic: it matches common emulator fingerprint, model and hardware strings.
        isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        try {
            // If the lookup fails, clientVersion stays null.
            AnalyticsLogger.clientVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the whole app with the given exit status.
     */
    public static void exitApp(int code) {
        System.exit(code);
    }
}

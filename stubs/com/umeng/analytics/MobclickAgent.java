/*
 * Stand-in for Umeng analytics: each call is logged under the tag "MobclickAgent", nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onProfileSignIn(String user) {
        Log.i(TAG, "signIn " + user);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "signOff");
    }

    public static void onPay(Context context, double money, String item, int number, int source, String arg4, String arg5) {
        Log.i(TAG, "pay " + money + " " + item + " " + number + " " + source + " " + arg4 + " " + arg5);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i(TAG, "event " + event + " " + value);
    }

    public static void reportError(Context context, String error) {
        Log.i(TAG, "error " + error);
    }
}

/*
 * Stand-in for Umeng's SDK set-up: logs the channel it is started with.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, String channel) {
        Log.i("UMConfigure", "init channel=" + channel);
    }
}

/*
 * Stand-in for the OAID library's start-up call: logs that it was started.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void n(Context context) {
        Log.i("oaid", "started");
    }
}

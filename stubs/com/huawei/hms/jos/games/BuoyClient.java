/* Stand-in for HMS games' floating buoy: showing and hiding it is logged. */
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() {
        Log.i("BuoyClient", "show");
    }

    public void hideFloatWindow() {
        Log.i("BuoyClient", "hide");
    }
}

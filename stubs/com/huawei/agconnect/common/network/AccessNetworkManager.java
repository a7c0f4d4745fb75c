/*
 * Stand-in for AGConnect's network switch: logs whether network access is allowed.
 */
package com.huawei.agconnect.common.network;

import android.util.Log;

public class AccessNetworkManager {
    private static final AccessNetworkManager instance = new AccessNetworkManager();

    public static AccessNetworkManager getInstance() {
        return instance;
    }

    public void setAccessNetwork(boolean access) {
        Log.i("AccessNetworkManager", "access network " + access);
    }
}

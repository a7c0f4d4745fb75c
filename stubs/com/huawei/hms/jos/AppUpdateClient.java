/*
 * Stand-in for HMS's app update client: no update is offered, unless a test's own call sets
 * offeredUpdate. The update dialog is only logged.
 */
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static ApkUpgradeInfo offeredUpdate;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent info = new Intent();
        info.putExtra("status", offeredUpdate == null ? 3 : 7);
        if (offeredUpdate != null) {
            info.putExtra("updatesdk_update_info", offeredUpdate);
        }
        callBack.onUpdateInfo(info);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i("AppUpdateClient", "update dialog " + info.version);
    }
}

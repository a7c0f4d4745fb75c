/*
 * Stand-in for the OAID library's device-id helper: b() reads the IMEI when READ_PHONE_STATE is
 * granted, d() asks the device for its OAID (stood in for by Settings.Secure.ANDROID_ID) and keeps
 * it, c() answers what d() kept.
 */
package com.github.gzuliyujiang.oaid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class b_2 {
    private static String oaid = "";

    public static String b(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm == null ? null : tm.getImei();
        return imei == null ? "" : imei;
    }

    public static String c(Context context) {
        return oaid;
    }

    public static void d(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        oaid = id == null ? "" : id;
    }
}

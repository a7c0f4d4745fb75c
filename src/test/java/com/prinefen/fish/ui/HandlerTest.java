/*
 * Robolectric tests that send single calls to AppActivity's bridge handler. They check the
 * synchronous answer, the messages posted to JS, toasts, started intents, the log file and SDK log
 * lines. Device state comes from Robolectric shadows (package manager, display, Build, secure
 * settings, telephony) and is set before the call it affects. Most checks go through arg0, which
 * also requires code 0.
 */
package com.prinefen.fish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Surface;

import com.game.survive.huawei.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import simple.util.bridge.JsAndroidBridge;

/** The calls AppActivity's handler answers, other than login, pay, update and permissions. */
public class HandlerTest extends AppCase {
    /**
     * The Robolectric application, whose package manager, files dir, settings and permissions the
     * tests change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails unless the answer's code is 0, then returns arg0, or null when arg0 is absent.
     */
    private static String arg0(String method, String json) {
        JsonObject answer = call(method, json);
        assertEquals(0, code(answer));
        return str(answer, "arg0");
    }

    @Test
    public void checkAppAsksPackageManager() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Registers the package with the shadow package manager so the lookup finds it. Any other
        // name stays absent, so the answers are the strings "1" and "0".
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("1", arg0("CHECK_APP", "{\"arg0\":\"com.tencent.mm\"}"));
        assertEquals("0", arg0("CHECK_APP", "{\"arg0\":\"com.absent.app\"}"));
    }

    @Test
    public void orientationFromDisplayRotation() {
        // Pairs of display rotation and expected answer. ROTATION_90 gives "1", ROTATION_270 gives
        // "2", and ROTATION_180 gives "0".
        int[][] rotations = {{Surface.ROTATION_90, 1}, {Surface.ROTATION_270, 2}, {Surface.ROTATION_180, 0}};
        for (int[] rotation : rotations) {
            shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation[0]);
            assertEquals(String.valueOf(rotation[1]), arg0("GET_ORIENTATION", "{}"));
        }
    }

    @Test
    public void uuidIsKept() {
        String uuid = arg0("GET_UUID", "{}");
        // A UUID's text form has 36 characters: 32 hex digits and 4 hyphens. The second call must
        // return the stored value rather than a new one.
        assertEquals(36, uuid.length());
        assertEquals(uuid, arg0("GET_UUID", "{}"));
    }

    @Test
    public void deviceAnswersFromBuild() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setModel("P40");
        ShadowBuild.setVersionRelease("12");
        ShadowBuild.setManufacturer("Huawei");
        // Brand, model and "Android " plus the release, joined with colons.
        assertEquals("HUAWEI:P40:Android 12", arg0("GET_PHONEMODEL", "{}"));
        assertEquals("Huawei", arg0("GET_DEVICE", "{}"));
        assertEquals("", arg0("GET_UMDEVICE", "{}"));
        assertEquals("0", arg0("GET_EMULATOR", "{}"));
    }

    @Test
    public void deviceIdIsImeiElseOaidElseToast() {
        // With no IMEI and no OAID yet, the answer is empty and the oaid_fail toast is shown.
        assertEquals("", arg0("GET_DEVICE2", "{}"));
        assertEquals(activity.getString(R.string.oaid_fail), ShadowToast.getTextOfLatestToast());

        // Once ANDROID_ID is set and APP_AGREE has run, "oaid-1" is what GET_DEVICE2 returns while
        // no IMEI can be read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-1");
        call("APP_AGREE", "{}");
        assertEquals("oaid-1", arg0("GET_DEVICE2", "{}"));

        // With READ_PHONE_STATE granted and an IMEI set, the IMEI takes precedence over the OAID.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("863000000000001");
        assertEquals("863000000000001", arg0("GET_DEVICE2", "{}"));
    }

    @Test
    public void permissionsAskedOnceAndDenialToastedOnce() {
        // The first CHECK_PERMISSION asks with request code 1, and JS gets no callback until the
        // result arrives.
        call("CHECK_PERMISSION", "{}");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertNull(lastJs("CALLBACK_AGREE_PERMISSION"));
        // The results line up with requestedPermissions. This one denies the first two and grants
        // the third.
        int[] storageDenied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(1, request.requestedPermissions, storageDenied);
        idle();
        assertEquals(activity.getString(R.string.no_sd_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(1, js("CALLBACK_AGREE_PERMISSION").size());
        // A repeated denial still sends JS a callback, but it does not show the toast again.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, storageDenied);
        assertEquals(1, ShadowToast.shownToastCount());

        int[] phoneDenied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(1, request.requestedPermissions, phoneDenied);
        assertEquals(activity.getString(R.string.no_phone_permission), ShadowToast.getTextOfLatestToast());

        // Permissions were already requested, so JS is answered at once and no new request is
        // made. The callback count reaches 4: three results plus this call.
        call("CHECK_PERMISSION", "{}");
        assertEquals(4, js("CALLBACK_AGREE_PERMISSION").size());
        assertEquals(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void olderSystemsAskForPhoneStateOnce() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT 28 makes GET_DEVICE2 ask for phone state with request code 2. The finally block
        // restores the real value for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals("", arg0("GET_DEVICE2", "{}"));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(2, request.requestCode);
            // A second call does not make a new request.
            arg0("GET_DEVICE2", "{}");
            assertEquals(request, shadowOf(activity).getLastRequestedPermission());
            activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            assertEquals(activity.getString(R.string.no_phone_permission), ShadowToast.getTextOfLatestToast());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void flavorAndChannelFromManifest() {
        // The huawei build answers "huawei" for both.
        assertEquals("huawei", arg0("GET_FLAVOR", "{}"));
        assertEquals("huawei", arg0("GET_CHANNELID", "{}"));
    }

    @Test
    public void copiedTextComesBackAsPasteText() {
        // GET_PASTE_TEXT answers code 0 at once, and the text reaches JS later as a separate
        // CALLBACK_PASTETEXT message.
        call("COPY_TEXT", "{\"arg0\":\"code-9\"}");
        assertEquals(0, code(call("GET_PASTE_TEXT", "{}")));
        assertEquals("code-9", str(lastJs("CALLBACK_PASTETEXT"), "arg0"));
    }

    @Test
    public void goH5OpensWebView() {
        call("GOH5", "{\"arg0\":\"https://h5.example/event\"}");
        // The URL travels in the "url" extra, the key that WebViewActivity.EXTRA_URL holds.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/event", started.getStringExtra("url"));
    }

    @Test
    public void logAppendsLinesToLogFile() throws Exception {
        call("LOG", "{\"arg0\":\"first\"}");
        call("LOG", "{\"arg0\":\"second\"}");
        // Each LOG call appends arg0 and a newline to log.txt in the files dir, and never
        // overwrites the file.
        assertEquals("first\nsecond\n", new String(Files.readAllBytes(new File(app.getFilesDir(), "log.txt").toPath()), "UTF-8"));
    }

    @Test
    public void appAgreeStartsTheSdks() {
        call("APP_AGREE", "{}");
        // Each SDK that APP_AGREE starts leaves log lines under its own tag. The test checks the
        // first message or the count for each one.
        assertEquals("access network true", ShadowLog.getLogsForTag("AccessNetworkManager").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxActivity").size());
        assertEquals("init channel=huawei", ShadowLog.getLogsForTag("UMConfigure").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("oaid").size());
    }

    @Test
    public void huaweiBuildAnswersTheOtherChannelsAsGiven() {
        // These methods answer exactly {"code":-1}. That is a CallNativeArg with its default code,
        // because Gson leaves out the null args. The mobile-login calls answer 0, and none of
        // these calls sends anything to JS.
        for (String method : new String[] {"GET_CODE", "SHARE_WX", "SHARE_WX_URL", "CHECK_WX", "OPEN_WX",
                "LOGIN_WX", "LOGIN_WX_STOP", "NEED_4G"}) {
            assertEquals(method, "{\"code\":-1}", JsAndroidBridge.callNativeFromJs(method, "{}"));
        }
        assertEquals(0, code(call("LOGIN_MOBILE_PRE", "{}")));
        assertEquals(0, code(call("LOGIN_MOBILE", "{\"arg0\":\"13800000000\"}")));
        assertTrue(js(null).isEmpty());
    }
}

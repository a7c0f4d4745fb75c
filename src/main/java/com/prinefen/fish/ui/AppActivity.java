/*
 * Runs a Cocos2d-x game activity and serves as the native end of a JavaScript bridge. onCreate
 * registers a handler that JsAndroidBridge calls with a command name and JSON arguments. The
 * handler dispatches by name to device queries, clipboard, account and purchase calls, update
 * download and install, and permission flows, and it replies with a CallNativeArg serialized to
 * JSON. Results that arrive later, such as paste text, permission completion, download progress
 * and install permission, go back through static JsAndroidBridge setters instead of the return
 * value. The notification fields, the permission flags and accountManager are shared across
 * commands, callbacks and lifecycle methods.
 */
package com.prinefen.fish.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.game.survive.MyApplication;
import com.game.survive.huawei.R;
import com.github.gzuliyujiang.oaid.b_2;
import com.google.gson.reflect.TypeToken;
import com.huawei.agconnect.common.network.AccessNetworkManager;
import com.umeng.analytics.MobclickAgent;

import base.app.AnalyticsLogger;
import base.download.DownloadListener;
import base.util.json.GsonHelper;
import base.util.apk.ApkUtil;
import base.util.device.DeviceIdUtil;
import base.util.device.DownloadPaths;
import base.util.device.ScreenUtil;

import sdk.analytics.setup.AnalyticsInit;
import app.huawei.AccountManager;

import simple.util.net.observable.DownloadTask;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import simple.bean.CallNativeArg;
import simple.bean.CommonBeanT;
import simple.util.bridge.JsAndroidBridge;

public class AppActivity extends Cocos2dxActivity {

    String pendingText = "";
    /**
     * Set by FORCE_UPDATE and read by its download progress and completion callbacks, so they hold
     * the builder of the most recent update notification.
     */
    NotificationManager notificationManager = null;
    NotificationCompat.Builder notificationBuilder = null;
    /**
     * Created at the end of onCreate. It receives every activity result and handles sign-in,
     * sign-out and purchases.
     */
    AccountManager accountManager = null;
    /**
     * Set on the first CHECK_PERMISSION call. Afterwards checkStoragePermissions only reports
     * completion to JS, and requestPhoneState no longer asks, because the storage request already
     * included phone state.
     */
    boolean permissionsAgreed = false;
    boolean permissionPending = false;

    /**
     * Keeps requestPhoneState from requesting the phone state dialog more than once for this
     * activity instance.
     */
    boolean phonePermissionRequested = false;

    /**
     * These codes select the branch in onRequestPermissionsResult. REQUEST_CODE_INSTALL goes with
     * the unknown-sources settings intent, and that result returns through onActivityResult.
     */
    private static int REQUEST_CODE_STORAGE = 1;
    private static int REQUEST_CODE_PHONE = 2;
    private static int REQUEST_CODE_SD = 3;
    private static int REQUEST_CODE_INSTALL = 1;

    /**
     * Because these flags are static, they keep their value when the activity is recreated, for as
     * long as the process lives.
     */
    static int sdToastShown = 0;//each denial toast is shown only once
    static int phoneToastShown = 0;

    /**
     * Asks only for READ_PHONE_STATE. GET_DEVICE2 calls it on Android 9 and below when its first
     * lookup is empty. Below Android 6 nothing is requested, and when the permission is already
     * granted no dialog appears. The outcome is handled by the REQUEST_CODE_PHONE branch, which
     * only shows a toast.
     */
    void requestPhoneState() {
        if (phonePermissionRequested || permissionsAgreed)//ask only once
            return;
        phonePermissionRequested = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.READ_PHONE_STATE,
            };

            int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            if (phone != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PHONE);
            }
        }
    }

    /**
     * Returns whether this app may install packages; before Android 8 it always returns true. When
     * setPermission is true and there is no grant, it opens this package's settings page and still
     * returns false. onActivityResult then only forwards the result to accountManager.
     */
    boolean checkInstallPermission(boolean setPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = this.getPackageManager().canRequestPackageInstalls();
            if (!canInstall) { //去设置允许app安装app包
                if (setPermission) {
                    Uri packageURI = Uri.parse("package:" + this.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    this.startActivityForResult(intent, REQUEST_CODE_INSTALL);
                }
                return false;
            }
            return true;
        }
        return true;
    }


    /**
     * Requests storage and phone state permissions once; reports to js when done.
     */
    void checkStoragePermissions() {
        if (permissionsAgreed) {
            JsAndroidBridge.SetAgreePermission();
            return;
        }
        // The flag is set before the request. A second CHECK_PERMISSION while the dialog is open
        // therefore reports completion at once instead of requesting again.
        permissionsAgreed = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The order matters, because onRequestPermissionsResult treats indices 0 and 1 as
            // storage and index 2 as phone state.
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
            };

            int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

            // Only the write and phone permissions are checked, but all three are requested when
            // either is missing. JS hears SetAgreePermission from the result callback or, when
            // nothing is needed, directly.
            if (!(write == PackageManager.PERMISSION_GRANTED && phone == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_STORAGE);
            } else {
                JsAndroidBridge.SetAgreePermission();
            }
        } else {
            JsAndroidBridge.SetAgreePermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here, including the return from the unknown-sources settings
        // page opened with REQUEST_CODE_INSTALL.
        accountManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Sends the raw rotation value to JS on each configuration change, unlike GET_ORIENTATION,
        // which maps it to a string.
        int rotation = ScreenUtil.getRotation(this);
        Log.i("AppActivity", "角度=" + rotation);
        JsAndroidBridge.SetOrientation(rotation);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that is not the root of its task shows an error toast and closes. Nothing below
        // runs for that instance, so no bridge handler, analytics reference or accountManager is
        // set up.
        if (!isTaskRoot()) {
            Toast.makeText(this, R.string.gl_view_err, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Each JS call into native arrives here. Work on the UI or the clipboard is posted with
        // runOnUiThread so it runs on the main thread. Names that match no branch, and branches
        // that set nothing, return the response with its default fields.
        JsAndroidBridge.SetOnMethod(new JsAndroidBridge.JsCallHandler() {
            @Override
            public String handle(String name, String argJson) {
                CallNativeArg response = new CallNativeArg();
                if (TextUtils.equals(name, "GET_CODE")) {
                } else if (TextUtils.equals(name, "CHECK_APP")) {
                    // Replies "1" or "0" in arg0, depending on ApkUtil.isInstalled for the name
                    // passed in arg0.
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    response.code = 0;
                    response.arg0 = ApkUtil.isInstalled(arg.arg0) ? "1" : "0";
                } else if (TextUtils.equals(name, "SHARE_WX")
                        || TextUtils.equals(name, "SHARE_WX_URL")
                        || TextUtils.equals(name, "CHECK_WX")
                        || TextUtils.equals(name, "OPEN_WX")) {
                } else if (TextUtils.equals(name, "LOGIN_WX")
                        || TextUtils.equals(name, "LOGIN_WX_STOP")) {
                } else if (TextUtils.equals(name, "LOGIN_OTHER")
                        || TextUtils.equals(name, "LOGIN_OTHER_AUTO")) {
                    // signIn runs only from the callback given to checkAppUpdate2, which itself
                    // runs after initAppService completes. Code 0 means the chain has started, not
                    // that sign-in succeeded.
                    accountManager.initAppService(new Runnable() {
                        @Override
                        public void run() {
                            accountManager.checkAppUpdate2(()->accountManager.signIn());
                        }
                    });
                    response.code = 0;
                } else if (TextUtils.equals(name, "LOGOUT")) {
                    // Sign-out and revocation run in sequence, and code 0 is set without waiting
                    // for either outcome.
                    accountManager.signOut();
                    accountManager.revokeAuthorization();
                    response.code = 0;
                } else if (TextUtils.equals(name, "LOGIN_MOBILE_PRE")) {
                    response.code = 0;

                } else if (TextUtils.equals(name, "LOGIN_MOBILE")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    response.code = 0;
                } else if (TextUtils.equals(name, "GET_ORIENTATION")) {
                    // Maps rotation to a string: ROTATION_90 gives "1", ROTATION_270 gives "2",
                    // and both 0 and 180 give "0".
                    int rotation = ScreenUtil.getRotation(AppActivity.this);

                    String direction;
                    if (rotation == Surface.ROTATION_90) {
                        direction = "1";
                    } else if (rotation == Surface.ROTATION_270) {
                        direction = "2";
                    } else {
                        direction = "0";
                    }

                    response.code = 0;
                    response.arg0 = direction;
                } else if (TextUtils.equals(name, "GET_UUID")) {
                    response.code = 0;
                    response.arg0 = DeviceIdUtil.getUuid(AppActivity.this);
                } else if (TextUtils.equals(name, "GET_PHONEMODEL")) {
                    response.code = 0;
                    // The format is BRAND:MODEL:Android RELEASE, with the brand and model fields
                    // joined by colons.
                    response.arg0 = Build.BRAND + ":" + Build.MODEL + ":" + "Android " + Build.VERSION.RELEASE;
                } else if (TextUtils.equals(name, "GET_DEVICE")) {
                    response.code = 0;
                    response.arg0 = Build.MANUFACTURER;
                } else if (TextUtils.equals(name, "GET_DEVICE2")) {
                    response.code = 0;
                    // If this returns empty, Android 10 and later try a second call and show a
                    // failure toast when that is empty too. Android 9 and earlier request phone
                    // state instead. In both failing paths the reply carries code 0 with an empty
                    // arg0, and JS has to call GET_DEVICE2 again later.
                    response.arg0 = b_2.b(MyApplication.appContext);
                    if (TextUtils.isEmpty(response.arg0)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            String oaid = b_2.c(MyApplication.appContext);
                            if (TextUtils.isEmpty(oaid)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AppActivity.this, R.string.oaid_fail, Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                response.arg0 = oaid;
                            }
                        }else{
                            //older systems need the phone state permission
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    requestPhoneState();
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(name, "GET_FLAVOR")) {
                    try {
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        // GET_FLAVOR and GET_CHANNELID both reply with the UMENG_CHANNEL meta-data
                        // value. If the lookup throws, including when there is no meta-data
                        // bundle, the exception is only printed and code 0 is not set.
                        String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
                        response.code = 0;
                        response.arg0 = channelName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(name, "GET_CHANNELID")) {//渠道id
                    try {
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
                        response.code = 0;
                        response.arg0 = channelName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(name, "COPY_TEXT")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    // The text is held in a final local so the posted runnable can read it. The
                    // clipboard write happens later, after code 0 has been returned.
                    final String text = arg.arg0;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText(null, text);
                            cm.setPrimaryClip(mClipData);
                        }
                    });
                    response.code = 0;
                } else if (TextUtils.equals(name, "GET_PASTE_TEXT")) {
                    // The clipboard is read on the main thread, so the text cannot be the return
                    // value and goes back through SetPasteText. Only the first item is read, and
                    // an empty string is sent when there is no clip, no item or no text.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String resultData = "";
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = cm.getPrimaryClip();
                            if (mClipData != null && mClipData.getItemCount() > 0) {
                                ClipData.Item item = mClipData.getItemAt(0);
                                CharSequence itemText = item.getText();
                                if (itemText != null) {
                                    resultData = itemText.toString();
                                }
                            }
                            JsAndroidBridge.SetPasteText(resultData);
                        }
                    });
                    response.code = 0;
                } else if (TextUtils.equals(name, "GET_UMDEVICE")) {
                    response.code = 0;
                    // Always replies with an empty string.
                    response.arg0 = "";
                } else if (TextUtils.equals(name, "GET_EMULATOR")) {
                    response.code = 0;
                    response.arg0 = MyApplication.isEmulator ? "1" : "0";
                } else if (TextUtils.equals(name, "FORCE_UPDATE")) {
                    final CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    // Creates the "update" channel on Android 8 and later, where a notification
                    // needs a channel. It then shows a 0% progress notification, replacing any
                    // earlier one with the same id, and downloads the package to appNew.apk. Code
                    // 0 is returned once the download is started.
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("update", "update_name", NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    notificationBuilder = new NotificationCompat.Builder(AppActivity.this, "update");
                    notificationBuilder.setContentTitle(ScreenUtil.getString(R.string.update));
                    notificationBuilder.setContentText("0%");
                    notificationBuilder.setProgress(100, 0, false);
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);// must, or can't show
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setOngoing(true);//防止左右滑动删除
                    Notification notification = notificationBuilder.build();
                    notificationManager.cancel(R.id.notify);
                    notificationManager.notify(R.id.notify, notification);

                    DownloadTask.create(arg.arg0)
                            .download(DownloadPaths.getDownloadDir() + "appNew.apk", new DownloadListener() {
                                @Override
                                public void onResult(boolean ret, String reason) {
                                }

                                @Override
                                public void onProgress(long progress, long max) {
                                    long percent = max > 0 ? progress * 100 / max : 0;// max is -1 when the server sends no length
                                    // Example: 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                                    // 10,000,000 = 25, shown as 25%. The multiplication is done in
                                    // long, so large sizes do not overflow int. JS receives the
                                    // raw byte counts.
                                    notificationBuilder.setProgress(100, (int) percent, false);
                                    notificationBuilder.setContentText(percent + "%");
                                    notificationManager.notify(R.id.notify, notificationBuilder.build());
                                    JsAndroidBridge.SetDownloadProgress(progress, max);
                                }
                            }).setHeaders(null)
                            .map(new Function<String, CommonBeanT<String>>() {
                                @Override
                                public CommonBeanT<String> apply(String jsonString) throws Exception {
                                    // TypeToken keeps the generic argument, so the result JSON
                                    // parses into CommonBeanT<String>, whose data field holds the
                                    // downloaded apk path.
                                    Type type = new TypeToken<CommonBeanT<String>>() {
                                    }.getType();
                                    return AnalyticsLogger.AnalyticsEvents.parseType(jsonString, type);
                                }
                            })
                            .subscribe(new Consumer<CommonBeanT<String>>() {
                                @Override
                                public void accept(CommonBeanT<String> tCommonBeanT) throws Exception {
                                    // The progress notification is removed before either outcome
                                    // is handled.
                                    notificationManager.cancel(R.id.notify);

                                    // The install runs only for code 0 and a file that passes
                                    // isValidApk. On Android 8 and later without the grant, the
                                    // path goes to JS through SetInstallPermission, because
                                    // checkInstallPermission(false) never opens settings;
                                    // INSTALL_APK is the command that passes true.
                                    if (tCommonBeanT.code == 0 && ApkUtil.isValidApk(tCommonBeanT.data)) {
                                        Log.i("AppActivity", "下载更新包成功 apk=" + tCommonBeanT.data);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (!checkInstallPermission(false)) {
                                                JsAndroidBridge.SetInstallPermission(tCommonBeanT.data);
                                            } else {
                                                ApkUtil.installApk(tCommonBeanT.data);
                                            }
                                        } else {
                                            ApkUtil.installApk(tCommonBeanT.data);
                                        }
                                    } else {
                                        Log.i("AppActivity", "下载更新包失败");
                                        // A non-zero code and an invalid file are reported the
                                        // same way, and SetUpgradeResult carries no reason.
                                        JsAndroidBridge.SetUpgradeResult();
                                    }
                                }
                            }).start();

                    response.code = 0;
                } else if (TextUtils.equals(name, "INSTALL_APK")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    // On Android 8 and later without the grant, this opens the settings page and
                    // installs nothing in this call, yet code 0 is still returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (checkInstallPermission(true)) {
                            ApkUtil.installApk(arg.arg0);
                        }
                    } else {
                        ApkUtil.installApk(arg.arg0);
                    }
                    response.code = 0;
                } else if (TextUtils.equals(name, "PAY")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    // arg1, not arg0, is passed to startPurchase. Code 0 is set only when that
                    // call returns true.
                    if (accountManager.startPurchase(arg.arg1)) {
                        response.code = 0;
                    }
                } else if (TextUtils.equals(name, "CHECK_LOST")) {
                    // Its outcome is handled inside accountManager, and code 0 only means the
                    // query was started.
                    accountManager.queryOwnedPurchases();
                    response.code = 0;
                } else if (TextUtils.equals(name, "NEED_4G")) {

                } else if (TextUtils.equals(name, "GOH5")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    String url = arg.arg0;
                    // The URL is effectively final, so the runnable can capture it. The web page
                    // opens on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewActivity.start(AppActivity.this, url);
                        }
                    });
                    response.code = 0;
                } else if (TextUtils.equals(name, "LOG")) {
                    CallNativeArg arg = GsonHelper.getGson().fromJson(argJson, CallNativeArg.class);
                    // Appends arg0 plus a newline to the error log, with false as the second
                    // argument.
                    AnalyticsLogger.ErrorLogs.write(arg.arg0 + "\n", false);
                    response.code = 0;
                } else if (TextUtils.equals(name, "CHECK_PERMISSION")) {
                    // No code is set here; completion reaches JS through SetAgreePermission, now
                    // or after the dialog.
                    checkStoragePermissions();
                } else if (TextUtils.equals(name, "APP_AGREE")) {
                    // the user agreed: enable network access and start the sdks
                    MyApplication.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AccessNetworkManager.getInstance().setAccessNetwork(true);
                            initSensorHandler();
                            b_2.d(MyApplication.appContext);
                            AnalyticsInit.init(getBaseContext());
                            com.github.gzuliyujiang.oaid.a_2.n(MyApplication.appContext);
                        }
                    });

                }
                // This is the only exit, and every branch falls through to it.
                return GsonHelper.getGson().toJson(response);
            }
        });

        // The weak reference lets AnalyticsLogger reach the activity without keeping it alive
        // after it is destroyed.
        AnalyticsLogger.activityRef = new WeakReference<>(this);
        ScreenUtil.setFullScreen(this, true);

        // Created only after the bridge handler is registered. The commands that use
        // accountManager rely on this assignment having run.
        accountManager = new AccountManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest launch intent, so later getIntent calls see it instead of the intent
        // that created the activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking pauses here and resumes in onResume. In the same way, the buoy window
        // is hidden while paused and shown again on resume.
        MobclickAgent.onPause(this);
        AccountManager.hideBuoyWindow(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch logs every permission with its result and then picks a denial toast. The
        // static flags limit each toast to once per process.
        if (requestCode == REQUEST_CODE_STORAGE) {
            //the first two entries are storage permissions, the third is phone state
            int result = 0;
            // A storage denial at index 0 or 1 sets 1 and stops the loop. A phone denial at index
            // 2 sets 2 only if no storage denial came first. For example, granted, granted, denied
            // gives 2 and the phone toast; denied, granted, denied gives 1 and only the storage
            // toast.
            for (int i = 0; i < permissions.length; i++) {
                Log.i("AppActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && (i <= 1)) {
                    result = 1;
                    break;
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && (i == 2)) {
                    result = 2;
                }
            }
            if (result == 1 && sdToastShown == 0) {
                sdToastShown = 1;
                Toast.makeText(this, R.string.no_sd_permission, Toast.LENGTH_SHORT).show();
            }
            if (result == 2 && phoneToastShown == 0) {
                phoneToastShown = 1;
                Toast.makeText(this, R.string.no_phone_permission, Toast.LENGTH_SHORT).show();
            }
            // JS is told the flow has finished whatever was granted, so SetAgreePermission marks
            // completion, not consent.
            JsAndroidBridge.SetAgreePermission();
        } else if (requestCode == REQUEST_CODE_PHONE) {
            // Any denial shows the phone toast once, and nothing is sent to JS.
            int result = 0;
            for (int i = 0; i < permissions.length; i++) {
                Log.i("AppActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = 1;
                }
            }
            if (result != 0 && phoneToastShown == 0) {
                phoneToastShown = 1;
                Toast.makeText(this, R.string.no_phone_permission, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CODE_SD) {
            // Any denial shows the storage toast once, and nothing is sent to JS.
            int result = 0;
            for (int i = 0; i < permissions.length; i++) {
                Log.i("AppActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    result = 1;
                }
            }
            if (result != 0 && sdToastShown == 0) {
                sdToastShown = 1;
                Toast.makeText(this, R.string.no_sd_permission, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AccountManager.showBuoyWindow(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Cocos2dxActivity uses the returned view as the game's render surface. The chooser's
        // fourth argument, alpha size 0, means the surface has no alpha channel.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 with a 16-bit depth and an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
}

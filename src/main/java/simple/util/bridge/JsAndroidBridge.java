/*
 * Two-way message bridge between the Cocos2d-x JavaScript layer and Android native code. For
 * native-to-JS callbacks, a method fills a CallNativeMethod with a CALLBACK_* method name, a code
 * and up to four string args. It serializes that with Gson and passes the text to
 * callJsFromNative, which evaluates jsb.onNativeObj(json) on the GL thread. JS-to-native requests
 * arrive through callNativeFromJs, or through callNativeFromJs2 as UTF-8 bytes; a few request
 * names are answered here and all others are forwarded to the handler installed by SetOnMethod.
 * The shared static state is that handler and the payback URL, which a SETPBACK request can
 * replace.
 */
package simple.util.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import base.app.AnalyticsLogger;
import base.util.json.GsonHelper;
import f.c.c.NetworkUtils;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import simple.bean.CallNativeArg;
import simple.bean.CallNativeMethod;

/**
 * Every member is static, so the class is used without creating instances.
 */
public class JsAndroidBridge {
    static final String TAG = "JsAndroidBridge";

    /**
     * Fallback for request names that callNativeFromJs does not match itself; the string it
     * returns goes back to JS as-is, in place of the Gson-serialized CallNativeArg.
     */
    public interface JsCallHandler {
        String handle(String method, String arg);
    }

    /**
     * Read only after every built-in branch of callNativeFromJs has failed to match; while it is
     * null, unmatched requests get a freshly constructed CallNativeArg serialized to JSON.
     */
    static JsCallHandler sOnMethod;

    /**
     * Replaces any earlier handler; passing null turns forwarding off, and unmatched requests then
     * get the default response.
     */
    public static void SetOnMethod(JsCallHandler onMethod) {
        JsAndroidBridge.sOnMethod = onMethod;
    }

    /**
     * Starts as "payback" and is overwritten with arg0 of each SETPBACK request handled in
     * callNativeFromJs.
     */
    public static String sPayBackUrl = "payback";
    ////////////////////////////////Request  js=>native///////////////////////
    public static final String JS_2_NATIVE_GET_CODE = "GET_CODE";
    /**
     * Request names that JS passes as the method argument of callNativeFromJs; of these, only
     * GET_NET_STATUS, GET_TOKEN, the LOG_* group, SHAKE, SETPBACK and GET_CV are matched in this
     * class, and the rest reach sOnMethod.
     */
    public static final String JS_2_NATIVE_GET_TOKEN = "GET_TOKEN";
    public static final String JS_2_NATIVE_GET_TOKEN_OTHER = "GET_TOKEN_YYB";
    public static final String JS_2_NATIVE_LOGIN_WX = "LOGIN_WX";
    public static final String JS_2_NATIVE_LOGIN_WX_STOP = "LOGIN_WX_STOP";
    public static final String JS_2_NATIVE_LOGIN_VIVO = "LOGIN_VIVO";
    public static final String JS_2_NATIVE_LOGIN_YYB = "LOGIN_YYB";
    public static final String JS_2_NATIVE_LOGIN_OPPO = "LOGIN_OPPO";
    public static final String JS_2_NATIVE_LOGIN_MOBILE = "LOGIN_MOBILE";
    public static final String JS_2_NATIVE_LOGIN_MOBILE_PRE = "LOGIN_MOBILE_PRE";
    public static final String JS_2_NATIVE_LOGIN_OTHER = "LOGIN_OTHER";
    public static final String JS_2_NATIVE_LOGIN_OTHER_AUTO = "LOGIN_OTHER_AUTO";// 自动登陆
    public static final String JS_2_NATIVE_CANCEL_AUTH = "CANCEL_AUTH";
    public static final String JS_2_NATIVE_NEED_4G = "NEED_4G";
    public static final String JS_2_NATIVE_GET_NET_STATUS = "GET_NET_STATUS"; // 获取网络状态
    public static final String JS_2_NATIVE_EXIT = "EXIT";
    public static final String JS_2_NATIVE_SHARE_WX_URL = "SHARE_WX_URL";
    public static final String JS_2_NATIVE_SHARE_WX = "SHARE_WX";
    public static final String JS_2_NATIVE_OPEN_WX = "OPEN_WX";
    public static final String JS_2_NATIVE_LOGOUT = "LOGOUT";
    public static final String JS_2_NATIVE_LOGOUT_VIVO = "LOGOUT_VIVO";
    public static final String JS_2_NATIVE_PAY = "PAY";
    public static final String JS_2_NATIVE_SETPBACK = "SETPBACK";

    public static final String JS_2_NATIVE_GET_CHANNELID = "GET_CHANNELID";
    public static final String JS_2_NATIVE_GET_FLAVOR = "GET_FLAVOR";

    public static final String JS_2_NATIVE_GET_DEVICE = "GET_DEVICE";
    public static final String JS_2_NATIVE_GET_DEVICE2 = "GET_DEVICE2";
    public static final String JS_2_NATIVE_GET_CV = "GET_CV";

    public static final String JS_2_NATIVE_GET_EMULATOR = "GET_EMULATOR";

    public static final String JS_2_NATIVE_GET_UUID = "GET_UUID";
    public static final String JS_2_NATIVE_GET_UMDEVICE = "GET_UMDEVICE";
    public static final String JS_2_NATIVE_INSTALL_APK = "INSTALL_APK";
    public static final String JS_2_NATIVE_COPY_TEXT = "COPY_TEXT";
    public static final String JS_2_NATIVE_GET_PASTE_TEXT = "GET_PASTE_TEXT";
    public static final String JS_2_NATIVE_LOG = "LOG";
    public static final String JS_2_NATIVE_GET_ORIENTATION = "GET_ORIENTATION";

    public static final String JS_2_NATIVE_FORCE_UPDATE = "FORCE_UPDATE";
    public static final String JS_2_NATIVE_SHAKE = "SHAKE";
    public static final String JS_2_NATIVE_GET_PHONEMODEL = "GET_PHONEMODEL";

    public static final String JS_2_NATIVE_CHECK_PERMISSION = "CHECK_PERMISSION";
    public static final String JS_2_NATIVE_CHECK_APP = "CHECK_APP";
    public static final String JS_2_NATIVE_CHECK_APP_NEW = "CHECK_APP_NEW";
    public static final String JS_2_NATIVE_CHECK_LOST = "CHECK_LOST";
    public static final String JS_2_NATIVE_CHECK_WX = "CHECK_WX";
    public static final String JS_2_NATIVE_GOH5 = "GOH5";
    public static final String JS_2_NATIVE_APP_AGREE = "APP_AGREE";

    //log打印
    public static final String JS_2_NATIVE_LOG_INOUT = "LOG_INOUT";
    /**
     * Together with LOG_INOUT, these requests carry a JSON CallNativeArg in arg, and
     * callNativeFromJs parses it before calling AnalyticsLogger.
     */
    public static final String JS_2_NATIVE_LOG_PAY = "LOG_PAY";
    public static final String JS_2_NATIVE_LOG_ERROR = "LOG_ERROR";
    public static final String JS_2_NATIVE_LOG_EVENT = "LOG_EVENT";

    ////////////////////////////////Response  native=>js///////////////////////
    static final String NATIVE_2_JS_AUTHRESULT = "CALLBACK_AUTHRESULT";
    /**
     * Method names written into the method field of the JSON sent to jsb.onNativeObj, letting the
     * JS side tell the callbacks apart.
     */
    static final String NATIVE_2_JS_AUTHRESULT_VIVO = "CALLBACK_AUTHRESULT_VIVO";
    static final String NATIVE_2_JS_AUTHRESULT_YYB = "CALLBACK_AUTHRESULT_YYB";
    static final String NATIVE_2_JS_AUTHRESULT_XIAOMI = "CALLBACK_AUTHRESULT_XIAOMI"; // 小米SDK登录回调
    static final String NATIVE_2_JS_AUTHRESULT_OPPO = "CALLBACK_AUTHRESULT_OPPO"; // OPPO SDK登录回调
    static final String NATIVE_2_JS_AUTHRESULT_MOBILE = "CALLBACK_AUTHRESULT_MOBILE";
    static final String NATIVE_2_JS_AUTHRESULT_MOBILE_PRE = "CALLBACK_AUTHRESULT_MOBILE_PRE";
    static final String NATIVE_2_JS_AUTHRESULT_HW = "CALLBACK_AUTHRESULT_HW";
    static final String NATIVE_2_JS_AUTHRESULT_RELOGIN = "CALLBACK_AUTHRESULT_RELOGIN";

    static final String NATIVE_2_JS_PAY_RESULT = "CALLBACK_PAY_RESULT";
    static final String NATIVE_2_JS_GET_CODE = "CALLBACK_GET_CODE";
    static final String NATIVE_2_JS_ORIENTATION = "CALLBACK_ORIENTATION";
    static final String NATIVE_2_JS_SHARERESULT = "CALLBACK_SHARERESULT";
    static final String NATIVE_2_JS_UPGRADE = "CALLBACK_UPGRADE";
    static final String NATIVE_2_JS_INSTALL_PERMISSION = "CALLBACK_INSTALL_PERMISSION";
    static final String NATIVE_2_JS_DWONLOAD_PROGRESS = "CALLBACK_DOWNLOADPROGRESS";
    static final String NATIVE_2_JS_PASTETEXT = "CALLBACK_PASTETEXT";
    static final String NATIVE_2_JS_CHECK_NEW = "CALLBACK_CHECK_NEW";
    static final String NATIVE_2_JS_AGREE_THIRD = "CALLBACK_AGREE_THIRD";
    static final String NATIVE_2_JS_AGREE_PERMISSION = "CALLBACK_AGREE_PERMISSION";
    static final String NATIVE_2_JS_ANTI_ADDICT = "CALLBACK_ANTI_ADDICT";

    ////////////////////////////////其他///////////////////////
    static final String Net_None = "0";
    /**
     * With Net_None above, these are the arg0 values of the GET_NET_STATUS reply: "0" for no
     * network, "1" for Wi-Fi and "2" for any other connection.
     */
    static final String Net_Wifi = "1";
    static final String Net_Mobile = "2";

    public static final String METHOD_ARG0 = "arg0";
    public static final String METHOD_ARG1 = "arg1";
    public static final String METHOD_ARG2 = "arg2";
    public static final String METHOD_ARG3 = "arg3";
    public static final String METHOD_ARG4 = "arg4";
    public static final String METHOD_ARG5 = "arg5";
    public static final String RESULT_CODE = "code";
    public static final String RESULT_ARG0 = "arg0";
    public static final String RESULT_ARG1 = "arg1";
    public static final String RESULT_ARG2 = "arg2";
    public static final String RESULT_ARG3 = "arg3";
    public static final String RESULT_ARG4 = "arg4";
    public static final String RESULT_ARG5 = "arg5";

    /**
     * Codes passed to SetShareResult; the AUTH_* codes continue the numbering from 5, so the two
     * sets never overlap.
     */
    public static final int SHARE_SUCCESS = 0;
    public static final int SHARE_CANCEL = 1;
    public static final int SHARE_REJECT = 2;
    public static final int SHARE_UNSUPPORT = 3;
    public static final int SHARE_UNKNOWN = 4;

    public static final int AUTH_SCANNEED = 5;
    public static final int AUTH_SCANFINISH = 6;
    public static final int AUTH_SCANSUCCESS = 7;
    public static final int AUTH_SCANFAIL = 8;

    /**
     * 把获取到的code回调给js
     */
    public static void SetGetCode(int code, String appId, String code2) {
        // code, appId and code2 travel as code, arg0 and arg1 of a CALLBACK_GET_CODE message.
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_GET_CODE;
        response.code = code;
        response.arg0 = appId;
        response.arg1 = code2;
        String msg = GsonHelper.getGson().toJson(response);
        callJsFromNative(msg);
    }

    /**
     * 登录状态回调
     */
    public static void SetAuthResult(int code) {
        // Sends an empty string rather than null as arg0.
        SetAuthResult(code, "");
    }

    public static void SetAuthResult(int code, String msg) {
        // The code is logged before the message is queued for JS.
        Log.i(TAG, "code=" + code);
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_AUTHRESULT;
        response.code = code;
        response.arg0 = msg;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * VIVO登录状态回调
     */
    public static void SetAuthResultVivo(int code) {
        // Goes through the five-argument SetAuthResultOther, so arg0 to arg2 end up null and arg3
        // an empty string.
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_VIVO, code, null, null, null);
    }

    public static void SetAuthResultVivo(int code, String arg0, String arg1, String arg2) {
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_VIVO, code, arg0, arg1, arg2);
    }

    /**
     * OPPO登录状态回调
     */
    public static void SetAuthResultOppo(int code, String token, String ssoID, String arg3) {
        // token goes into arg0, arg1 is always empty, ssoID into arg2 and arg3 into arg3; this is
        // the same layout as the XIAOMI callback.
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_OPPO, code, token, "", ssoID, arg3);
    }

    /**
     * XIAOMI登录状态回调
     */
    public static void SetAuthResultXiaomi(int code, String uid, String session, String arg3) {
        // Uses the same slot layout as the OPPO callback: uid in arg0, an empty arg1, session in
        // arg2 and arg3 in arg3.
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_XIAOMI, code, uid, "", session, arg3);
    }

    /**
     * YYB登录状态回调
     */
    public static void SetAuthResultYYB(int code) {
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_YYB, code, null, null, null);
    }

    public static void SetAuthResultYYB(int code, String arg0, String arg1, String arg2) {
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_YYB, code, arg0, arg1, arg2);
    }

    /**
     * 手机快速登录状态回调
     */
    public static void SetAuthResultMobile(int code, String token, String phone, String logo, String sub) {
        // Builds the message directly instead of through SetAuthResultOther, so nothing is logged;
        // token, phone, logo and sub fill arg0 to arg3 in that order.
        CallNativeMethod method = new CallNativeMethod();
        method.method = NATIVE_2_JS_AUTHRESULT_MOBILE;
        method.code = code;
        method.arg0 = token;
        method.arg1 = phone;
        method.arg2 = logo;
        method.arg3 = sub;
        String message = GsonHelper.getGson().toJson(method);
        callJsFromNative(message);
    }


    /**
     *
     * 手机快速登陆预登陆结果
     */
    public static void SetAuthResultMobilePre(int code, String token, String logo) {
        // Here logo goes into arg1, whereas SetAuthResultMobile puts it in arg2.
        CallNativeMethod method = new CallNativeMethod();
        method.method = NATIVE_2_JS_AUTHRESULT_MOBILE_PRE;
        method.code = code;
        method.arg0 = token;
        method.arg1 = logo;
        String message = GsonHelper.getGson().toJson(method);
        callJsFromNative(message);
    }

    public static void SetAuthResultHw(int code, String msg) {
        // msg goes into arg0, with arg1 and arg2 null and arg3 empty; both HW forms send
        // CALLBACK_AUTHRESULT_HW, so only the code and the filled slots distinguish them.
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_HW, code, msg, null, null);
    }

    public static void SetAuthResultHw(int code,String name,String avatarUri,String unionId,String accessToken) {
        // name, avatarUri, unionId and accessToken fill arg0 to arg3.
        SetAuthResultOther(NATIVE_2_JS_AUTHRESULT_HW, code,name,avatarUri,unionId,accessToken);
    }

    public static void SetAuthResultOther(String method, int code, String arg0, String arg1, String arg2) {
        // arg3 is set to an empty string.
        SetAuthResultOther(method, code, arg0, arg1, arg2, "");
    }

    /**
     * 其他登录状态回调
     */
    public static void SetAuthResultOther(String method, int code, String arg0, String arg1, String arg2, String arg3) {
        // Shared builder for the per-channel login callbacks: the caller supplies the method name,
        // and each argument lands in the slot of the same name.
        Log.i(TAG, "code=" + code);
        CallNativeMethod response = new CallNativeMethod();
        response.method = method;
        response.code = code;
        response.arg0 = arg0;
        response.arg1 = arg1;
        response.arg2 = arg2;
        response.arg3 = arg3;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * 支付状态回调
     */
    public static void SetPayResult(int code) {
        // msg and reason are both sent as null.
        SetPayResult(code, null, null);
    }

    public static void SetPayResult(int code, String msg) {
        SetPayResult(code, msg, null);
    }


    /**
     * msg goes into arg0 and reason into arg1.
     */
    public static void SetPayResult(int code, String msg, String reason) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_PAY_RESULT;
        response.code = code;
        response.arg0 = msg;
        response.arg1 = reason;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * Uses the same CALLBACK_PAY_RESULT name as SetPayResult but a different slot order: reason in
     * arg0, nativeMsg in arg1 and orderNum in arg2.
     */
    public static void SetPayResultVivo(int code, String reason, String nativeMsg, String orderNum) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_PAY_RESULT;
        response.code = code;
        response.arg0 = reason;
        response.arg1 = nativeMsg;
        response.arg2 = orderNum;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * 分享的回调code  0:成功；1:取消；2:拒绝；3:不支持的api；4:未知异常
     * CALLBACK_SHARERESULT
     */
    public static void SetShareResult(int code) {
        // Only the code is filled; no arg slots are set.
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_SHARERESULT;
        response.code = code;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * CALLBACK_ORIENTATION
     * orient=1时arg0=1；orient=3时arg0=2；其他为0
     */
    public static void SetOrientation(int orient) {
        // ROTATION_0 and ROTATION_180 both fall through to "0", so JS cannot tell them apart;
        // response.code is never set here.
        String str = "0";
        if (orient == Surface.ROTATION_90) {
            str = "1";
        } else if (orient == Surface.ROTATION_270) {
            str = "2";
        }

        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_ORIENTATION;
        response.arg0 = str;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * 升级回调
     */
    public static void SetUpgradeResult() {
        // Carries only the method name, with no code or args.
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_UPGRADE;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    public static void SetInstallPermission(String hasPermission) {
        // hasPermission is passed through as text, so the caller decides what values it uses.
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_INSTALL_PERMISSION;
        response.arg0 = hasPermission;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    public static void SetDownloadProgress(long progress, long max) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_DWONLOAD_PROGRESS;
        // Both numbers are sent as decimal strings and no ratio is computed; for example, progress
        // 2048 and max 10240 become arg0 "2048" and arg1 "10240".
        response.arg0 = String.valueOf(progress);
        response.arg1 = String.valueOf(max);
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    public static void SetPasteText(String text) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_PASTETEXT;
        // The text is placed in arg0 unchanged, and Gson escapes it inside the JSON.
        response.arg0 = text;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * 检查是否需要更新
     */
    public static void SetCheckThird() {
        // Sends CALLBACK_CHECK_NEW with nothing but the method name.
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_CHECK_NEW;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * Only the code is filled.
     */
    public static void SetAgreeThird(int code) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_AGREE_THIRD;
        response.code = code;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * Sends only the method name.
     */
    public static void SetAuthRelogin() {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_AUTHRESULT_RELOGIN;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }

    /**
     * Sends only the method name.
     */
    public static void SetAgreePermission() {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_AGREE_PERMISSION;
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }


    public static void SetAntiAddict(int type, String msg, String fcmInfo, String hint, int needTime) {
        CallNativeMethod response = new CallNativeMethod();
        response.method = NATIVE_2_JS_ANTI_ADDICT;
        response.code = type;
        // type also goes out as code; type 3 sends hint in arg0 in place of msg, and every other
        // type sends msg.
        if (type == 3) {
            response.arg0 = hint;
        } else {
            response.arg0 = msg;
        }
        response.arg1 = fcmInfo;
        // needTime is sent as a decimal string; for example, 30 becomes "30".
        response.arg2 = String.valueOf(needTime);
        String message = GsonHelper.getGson().toJson(response);
        callJsFromNative(message);
    }


    public static void callJsFromNative(final String message) {
        // The evaluation is posted to the Cocos2d-x GL thread and runs there later, so this method
        // returns before JS has seen the message.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder result = new StringBuilder();
                // message is inserted raw as the call argument, so it must already be a valid JS
                // expression, such as the Gson JSON the callbacks build; for example, {...}
                // becomes jsb.onNativeObj({...}).
                result.append("jsb.onNativeObj(");
                result.append(message);
                result.append(")");
                Cocos2dxJavascriptJavaBridge.evalString(result.toString());
            }
        });
    }

    //////////////////////// js=>native/////////////////
    public static String callNativeFromJs(String method, String arg) {
        // Answers synchronously with the JSON of a CallNativeArg; code is set to 0 only by
        // successful branches, so LOG_ERROR, SHAKE and LOG_EVENT with an empty name return
        // whatever code a new CallNativeArg holds.
        CallNativeArg response = new CallNativeArg();
        // TextUtils.equals returns false when method is null, so a null method skips every branch
        // and reaches sOnMethod, or the default response if no handler is set.
        if (TextUtils.equals(method, JS_2_NATIVE_GET_NET_STATUS)) {
            response.code = 0;
            // When no network is available, arg0 is "0"; otherwise Wi-Fi gives "1" and any other
            // connection gives "2".
            if (!NetworkUtils.isNetworkAvailable())
                response.arg0 = Net_None;
            else {
                if (NetworkUtils.isWifi())
                    response.arg0 = Net_Wifi;
                else
                    response.arg0 = Net_Mobile;
            }
        } else if (TextUtils.equals(method, JS_2_NATIVE_GET_TOKEN)) {
            // The token is a constant string from the code, not a value looked up at run time.
            response.code = 0;
            // fixed token value
            response.arg0 = "YOUR_TOKEN";
        } else if (TextUtils.equals(method, JS_2_NATIVE_LOG_INOUT)) {
            // arg is parsed as a JSON CallNativeArg; arg0 equal to "1" records a login with arg1,
            // and any other arg0, including a null one, records a logout.
            CallNativeArg param = GsonHelper.getGson().fromJson(arg, CallNativeArg.class);
            if (TextUtils.equals(param.arg0, "1")) {
                AnalyticsLogger.AnalyticsEvents.login(param.arg1);
            } else {
                AnalyticsLogger.AnalyticsEvents.logout();
            }
            response.code = 0;
        } else if (TextUtils.equals(method, JS_2_NATIVE_LOG_PAY)) {
            CallNativeArg param = GsonHelper.getGson().fromJson(arg, CallNativeArg.class);
            // arg0 must parse as a double and arg2 and arg3 as ints; a non-numeric value makes the
            // parse throw before code is set, and the exception leaves this method.
            AnalyticsLogger.AnalyticsEvents.logPay(Double.parseDouble(param.arg0),
                    param.arg1,
                    Integer.parseInt(param.arg2),
                    Integer.parseInt(param.arg3),
                    param.arg4,
                    param.arg5);
            response.code = 0;
        } else if (TextUtils.equals(method, JS_2_NATIVE_LOG_ERROR)) {
            CallNativeArg param = GsonHelper.getGson().fromJson(arg, CallNativeArg.class);
            // arg0 is handed over as the error text.
            AnalyticsLogger.ErrorLogs.logError(param.arg0);
        } else if (TextUtils.equals(method, JS_2_NATIVE_LOG_EVENT)) {
            CallNativeArg param = GsonHelper.getGson().fromJson(arg, CallNativeArg.class);
            // An empty or null event name logs nothing and leaves code unset.
            if (!TextUtils.isEmpty(param.arg0)) {
                response.code = 0;
                AnalyticsLogger.AnalyticsEvents.logEvent(param.arg0, param.arg1);
            }
        } else if (TextUtils.equals(method, JS_2_NATIVE_SHAKE)) {
            // no native handling, the default response is returned
        } else if (TextUtils.equals(method, JS_2_NATIVE_SETPBACK)) {
            CallNativeArg param = GsonHelper.getGson().fromJson(arg, CallNativeArg.class);
            // Changes the shared sPayBackUrl for any code that reads it afterwards.
            sPayBackUrl = param.arg0;
            response.code = 0;
        } else if (TextUtils.equals(method, JS_2_NATIVE_GET_CV)) {
            response.code = 0;
            response.arg0 = AnalyticsLogger.clientVersion;
        } else if (sOnMethod != null) {
            // The handler's string is returned directly, skipping the Gson serialization below.
            return sOnMethod.handle(method, arg);
        }
        return GsonHelper.getGson().toJson(response);
    }


    public static String callNativeFromJs2(String method, byte[] args) {
        try {
            // Convert the byte array to UTF8 string:
            String str = new String(args, "UTF-8");
            return callNativeFromJs(method, str);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            Log.e(TAG, "Couldn't convert the byte to String");
        }
        CallNativeArg response = new CallNativeArg();
        return GsonHelper.getGson().toJson(response);
    }
}

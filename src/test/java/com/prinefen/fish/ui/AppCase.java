/*
 * Base class for Robolectric tests of AppActivity. Each test gets a freshly launched activity,
 * calls the bridge the way the script would, and reads both the synchronous answer and the
 * messages pushed to JS. Messages to JS are read from ShadowLog under
 * Cocos2dxJavascriptJavaBridge.TAG, each in the form jsb.onNativeObj(<json>). Static outcomes set
 * on the HMS client classes, and AppActivity's toast counters, are cleared after every test.
 */
package com.prinefen.fish.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import simple.util.bridge.JsAndroidBridge;

/** Starts AppActivity as Android would and plays the JS side through the bridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected AppActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible, as a real launch would.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Outcomes a test set on the stand-ins, and the once-only toasts, last across tests: reset them. */
    @After
    public void reset() {
        JosAppsClient.initFailure = null;
        AppUpdateClient.offeredUpdate = null;
        PlayersClient.failure = null;
        AccountAuthManager.signedIn = null;
        IapClient.envFailure = null;
        IapClient.ownedPurchaseData.clear();
        IapClient.ownedSignatures.clear();
        AppActivity.sdToastShown = 0;
        AppActivity.phoneToastShown = 0;
    }

    /** JS asks; the answer comes back parsed, after the main looper has run. */
    protected static JsonObject call(String method, String json) {
        // The answer is returned synchronously. idle() then runs whatever the handler posted, so
        // later js() reads include those messages.
        String answer = JsAndroidBridge.callNativeFromJs(method, json);
        idle();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    protected static void idle() {
        // Robolectric's paused main looper runs posted tasks only when asked, and this runs all
        // the tasks that are due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every message JS got so far through the engine stand-in, optionally of one method. */
    protected static List<JsonObject> js(String method) {
        List<JsonObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            // Cuts off the "jsb.onNativeObj(" prefix and the last character, the closing
            // parenthesis, which leaves the JSON object.
            String body = item.msg.substring("jsb.onNativeObj(".length(), item.msg.length() - 1);
            JsonObject message = JsonParser.parseString(body).getAsJsonObject();
            // A null method keeps every message. Otherwise each message needs a method field, or
            // getAsString fails on null.
            if (method == null || method.equals(message.get("method").getAsString())) {
                messages.add(message);
            }
        }
        return messages;
    }

    protected static JsonObject lastJs(String method) {
        List<JsonObject> messages = js(method);
        // Null when JS has had no message for that method.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    protected static int code(JsonObject json) {
        return json.get("code").getAsInt();
    }

    protected static String str(JsonObject json, String key) {
        // An absent key and a JSON null both give null, so tests can check a missing argument with
        // assertNull.
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}

/*
 * Calls JsAndroidBridge and checks both its JSON answer, whose code defaults to -1, and its side
 * effects: analytics log lines under MobclickAgent, the static pay-back URL, and messages
 * delivered to JS. The network type comes from Robolectric's ConnectivityManager shadow. Names the
 * bridge does not answer itself go to the handler set through SetOnMethod; with no handler set
 * they get the default answer.
 */
package simple.util.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.prinefen.fish.ui.AppCase;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The calls JsAndroidBridge answers itself. */
public class BridgeTest extends AppCase {
    /**
     * Newest MobclickAgent message; throws if nothing was logged.
     */
    private static String analytics() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("MobclickAgent");
        return items.get(items.size() - 1).msg;
    }

    @Test
    public void netStatusFollowsActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives 0, wifi gives 1 and mobile gives 2.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("0", str(call("GET_NET_STATUS", "{}"), "arg0"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", str(call("GET_NET_STATUS", "{}"), "arg0"));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        JsonObject mobile = call("GET_NET_STATUS", "{}");
        assertEquals(0, code(mobile));
        assertEquals("2", str(mobile, "arg0"));
    }

    @Test
    public void tokenIsFixed() {
        // The answer is always this placeholder token.
        JsonObject token = call("GET_TOKEN", "{}");
        assertEquals(0, code(token));
        assertEquals("YOUR_TOKEN", str(token, "arg0"));
    }

    @Test
    public void logInOutOnlyExactOneIsLogin() {
        // arg0 must equal the string 1 exactly; 01 counts as sign-off even though it has the same
        // numeric value.
        assertEquals(0, code(call("LOG_INOUT", "{\"arg0\":\"1\",\"arg1\":\"u7\"}")));
        assertEquals("signIn u7", analytics());
        call("LOG_INOUT", "{\"arg0\":\"01\",\"arg1\":\"u7\"}");
        assertEquals("signOff", analytics());
    }

    @Test
    public void logPayParsesNumbersAndThrowsOnBadOnes() {
        // arg0 is read as a decimal and arg2 and arg3 as whole numbers, logged in argument order.
        assertEquals(0, code(call("LOG_PAY", "{\"arg0\":\"6.5\",\"arg1\":\"gem\",\"arg2\":\"2\",\"arg3\":\"3\",\"arg4\":\"a\",\"arg5\":\"b\"}")));
        assertEquals("pay 6.5 gem 2 3 a b", analytics());
        try {
            // A non-numeric arg2 lets NumberFormatException escape the call rather than producing
            // an error code.
            call("LOG_PAY", "{\"arg0\":\"6.5\",\"arg2\":\"two\",\"arg3\":\"3\"}");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void logErrorReportsWithDefaultCode() {
        // The error is logged, yet the answer keeps the default -1.
        assertEquals(-1, code(call("LOG_ERROR", "{\"arg0\":\"boom\"}")));
        assertEquals("error boom", analytics());
    }

    @Test
    public void logEventNeedsAName() {
        assertEquals(0, code(call("LOG_EVENT", "{\"arg0\":\"win\",\"arg1\":\"3\"}")));
        assertEquals("event win 3", analytics());
        // An empty name answers -1 and logs nothing, so the previous event stays last.
        assertEquals(-1, code(call("LOG_EVENT", "{\"arg0\":\"\",\"arg1\":\"4\"}")));
        assertEquals("event win 3", analytics());
    }

    @Test
    public void shakeIsAnsweredByDefaultNotByTheHandler() {
        // Even with a handler set, SHAKE returns the raw default answer.
        JsAndroidBridge.SetOnMethod((method, arg) -> "handled");
        assertEquals("{\"code\":-1}", JsAndroidBridge.callNativeFromJs("SHAKE", "{}"));
    }

    @Test
    public void setPayBackStoresUrl() {
        assertEquals(0, code(call("SETPBACK", "{\"arg0\":\"https://pay.example/back\"}")));
        assertEquals("https://pay.example/back", JsAndroidBridge.sPayBackUrl);
    }

    @Test
    public void clientVersionIsManifestVersionName() {
        assertEquals("1.0.0", str(call("GET_CV", "{}"), "arg0"));
    }

    @Test
    public void byteFormDecodesUtf8() {
        // callNativeFromJs2 takes raw bytes and decodes them as UTF-8; copying and then pasting
        // shows a non-ASCII character survives.
        JsAndroidBridge.callNativeFromJs2("COPY_TEXT", "{\"arg0\":\"鱼\"}".getBytes(StandardCharsets.UTF_8));
        call("GET_PASTE_TEXT", "{}");
        assertEquals("鱼", str(lastJs("CALLBACK_PASTETEXT"), "arg0"));
    }

    @Test
    public void otherMethodsGoToTheHandlerOrGetTheDefault() {
        // The handler the test starts with answers 0; once it is removed, the same call falls back
        // to -1.
        assertEquals(0, code(call("GET_UMDEVICE", "{}")));
        JsAndroidBridge.SetOnMethod(null);
        assertEquals(-1, code(call("GET_UMDEVICE", "{}")));
    }

    @Test
    public void callbacksReachJsThroughTheGlQueue() {
        // The callback is queued for the GL thread, so nothing reaches JS until idle runs it.
        JsAndroidBridge.SetAntiAddict(3, "msg", "fcm", "hint", 30);
        assertNull(lastJs("CALLBACK_ANTI_ADDICT"));
        idle();
        JsonObject anti = lastJs("CALLBACK_ANTI_ADDICT");
        assertEquals(3, code(anti));
        assertEquals("hint", str(anti, "arg0"));
        // The first argument becomes the code and the last one, 30, arrives as the string arg2.
        assertEquals("30", str(anti, "arg2"));
        JsAndroidBridge.SetAuthResultOppo(0, "tok", "sso", "x");
        idle();
        JsonObject oppo = lastJs("CALLBACK_AUTHRESULT_OPPO");
        // arg1 comes out empty rather than carrying the token, and the third argument, sso, is
        // sent as arg2.
        assertEquals("", str(oppo, "arg1"));
        assertEquals("sso", str(oppo, "arg2"));
    }
}

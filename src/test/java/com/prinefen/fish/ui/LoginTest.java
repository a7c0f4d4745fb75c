/*
 * Robolectric tests of AppActivity's HMS sign-in flow. A page result leads to a
 * CALLBACK_AUTHRESULT_HW message, and LOGIN_OTHER_AUTO skips the page while signed in. Failure
 * cases set static outcomes on the HMS client classes before the call, and AppCase clears them
 * after each test.
 */
package com.prinefen.fish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** LOGIN_OTHER(_AUTO), LOGOUT and the sign-in page's result (1000). */
public class LoginTest extends AppCase {
    private ShadowActivity.IntentForResult signInPage() {
        // Takes the next activity started for result, or null when none has been started since the
        // last one taken.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void signInThroughPage() {
        assertEquals(0, code(call("LOGIN_OTHER", "{}")));
        ShadowActivity.IntentForResult page = signInPage();
        assertEquals(1000, page.requestCode);
        // The handler passes these four account fields on to JS as arg0 to arg3, in this order.
        Intent account = new Intent().putExtra("displayName", "Lin").putExtra("avatarUri", "https://a/1.png")
                .putExtra("unionId", "union-1").putExtra("accessToken", "token-1");
        // Delivers the page result as onActivityResult would. idle() then lets the posted JS
        // message go out.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, account);
        idle();
    }

    @Test
    public void signInPageResultLoadsPlayerThenAutoLoginIsSilent() {
        signInThroughPage();
        JsonObject auth = lastJs("CALLBACK_AUTHRESULT_HW");
        assertEquals(0, code(auth));
        assertEquals("Lin", str(auth, "arg0"));
        assertEquals("https://a/1.png", str(auth, "arg1"));
        assertEquals("union-1", str(auth, "arg2"));
        assertEquals("token-1", str(auth, "arg3"));

        call("LOGIN_OTHER_AUTO", "{}");
        // No new page opens because the earlier sign-in is reused, and this call sends a second
        // auth message.
        assertNull(signInPage());
        assertEquals(2, js("CALLBACK_AUTHRESULT_HW").size());
    }

    @Test
    public void cancelledSignInPageReportsCode2() {
        call("LOGIN_OTHER", "{}");
        shadowOf(activity).receiveResult(signInPage().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(2, code(lastJs("CALLBACK_AUTHRESULT_HW")));
    }

    @Test
    public void logoutSignsOutSoTheNextLoginNeedsThePage() {
        signInThroughPage();
        assertEquals(0, code(call("LOGOUT", "{}")));
        call("LOGIN_OTHER_AUTO", "{}");
        // After LOGOUT, the automatic login has to open the page again.
        assertEquals(1000, signInPage().requestCode);
    }

    @Test
    public void initFailuresMapToAgreeThird() {
        // Pairs of HMS status code and the code that CALLBACK_AGREE_THIRD must carry. For example,
        // 7401 gives 1 and 7003 gives 4.
        int[][] cases = {{7401, 1}, {7002, 2}, {907135003, 3}, {7003, 4}};
        for (int[] failure : cases) {
            JosAppsClient.initFailure = new ApiException(new Status(failure[0]));
            call("LOGIN_OTHER", "{}");
            assertEquals(failure[1], code(lastJs("CALLBACK_AGREE_THIRD")));
        }
        // A failure that is not an ApiException sends no CALLBACK_AGREE_THIRD, so the count stays
        // at four. None of the five calls opened the sign-in page.
        JosAppsClient.initFailure = new IllegalStateException();
        call("LOGIN_OTHER", "{}");
        assertEquals(4, js("CALLBACK_AGREE_THIRD").size());
        assertNull(signInPage());
    }

    @Test
    public void offeredUpdateShowsDialogInsteadOfSignIn() {
        // A pending update shows the update dialog, seen as one AppUpdateClient log entry, instead
        // of opening the sign-in page.
        AppUpdateClient.offeredUpdate = new ApkUpgradeInfo();
        call("LOGIN_OTHER", "{}");
        assertEquals(1, ShadowLog.getLogsForTag("AppUpdateClient").size());
        assertNull(signInPage());
    }

    @Test
    public void playerFailureReinitsFor7400ElseReportsCode2() {
        PlayersClient.failure = new ApiException(new Status(7400));
        signInThroughPage();
        assertNull(lastJs("CALLBACK_AUTHRESULT_HW"));
        // Status 7400 sends no auth message to JS.
        assertEquals(3, ShadowLog.getLogsForTag("BuoyClient").size()); // resume, init, re-init

        PlayersClient.failure = new ApiException(new Status(7006));
        call("LOGIN_OTHER_AUTO", "{}");
        // Any other player status, here 7006, reports code 2 to JS.
        assertEquals(2, code(lastJs("CALLBACK_AUTHRESULT_HW")));
    }
}

/*
 * Drives the activity's PAY and CHECK_LOST bridge calls against the IapClient stub, delivers
 * activity results for request codes 1001 to 1003, and reads the CALLBACK_PAY_RESULT messages sent
 * to JS. Each test picks the stub's outcome through its static fields: envFailure makes the
 * environment check fail, and the owned lists supply purchases found later. The last test signs
 * content with a freshly generated RSA key and checks AccountManager's two verify methods against
 * it.
 */
package com.prinefen.fish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import app.huawei.AccountManager;

import com.google.gson.JsonObject;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** PAY, CHECK_LOST, the IAP results (1001 to 1003) and the signature check. */
public class PayTest extends AppCase {
    /**
     * arg1 holds the order as a JSON string nested inside JSON, so its inner quotes are escaped
     * twice and PAY must parse twice to reach id, amount and trade_no.
     */
    private static final String ORDER = "{\"arg1\":\"{\\\"id\\\":\\\"gem60\\\",\\\"name\\\":\\\"60 gems\\\","
            + "\\\"amount\\\":\\\"6.00\\\",\\\"trade_no\\\":\\\"T1\\\"}\"}";

    /**
     * Gives null while no pay result has been sent, which the bad-order test relies on.
     */
    private JsonObject payResult() {
        return lastJs("CALLBACK_PAY_RESULT");
    }

    /**
     * Every result is sent as RESULT_OK, so only the request code and the intent vary; idling
     * afterwards lets queued callbacks reach JS before the asserts.
     */
    private void result(int requestCode, Intent data) {
        activity.onActivityResult(requestCode, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void unsignedPurchaseIntentIsRefusedAsHw8() {
        // The stub's purchase intent carries an empty signature, so the check fails: the call
        // itself answers 0, the pay result is code 3 with hw8, and no pay screen is started.
        assertEquals(0, code(call("PAY", ORDER)));
        assertEquals(3, code(payResult()));
        assertEquals("hw8", str(payResult(), "arg0"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void badOrderJsonLeavesDefaultCode() {
        // arg1 is not JSON, so the call keeps its default -1 and sends no pay result.
        assertEquals(-1, code(call("PAY", "{\"arg1\":\"not json\"}")));
        assertNull(payResult());
    }

    @Test
    public void envResolutionRetriesPurchaseOn1001() {
        // Status 60050 that carries an intent makes the activity start that intent as a resolution
        // screen for request 1001.
        IapClient.envFailure = new IapApiException(new Status(60050, new Intent("iap.resolve")));
        call("PAY", ORDER);
        ShadowActivity.IntentForResult resolution = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, resolution.requestCode);
        // An OK result from the resolution retries the purchase, which fails again on the empty
        // signature, hence hw8.
        shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("hw8", str(payResult(), "arg0"));
        // A null intent on 1001 is answered with hw13 rather than a retry.
        result(1001, null);
        assertEquals("hw13", str(payResult(), "arg0"));
    }

    @Test
    public void envFailuresWithoutResolution() {
        // 60050 with no resolution intent gives hw2, 60054 gives hw3, and a failure that is not an
        // IapApiException gives hw4.
        IapClient.envFailure = new IapApiException(new Status(60050));
        call("PAY", ORDER);
        assertEquals("hw2", str(payResult(), "arg0"));
        IapClient.envFailure = new IapApiException(new Status(60054));
        call("PAY", ORDER);
        assertEquals("hw3", str(payResult(), "arg0"));
        IapClient.envFailure = new IllegalStateException();
        call("PAY", ORDER);
        assertEquals("hw4", str(payResult(), "arg0"));
    }

    @Test
    public void purchaseErrorResolution1002RetriesOnlyOnZero() {
        // Before any PAY there is no order to retry, so returnCode 0 gives hw5.
        result(1002, new Intent().putExtra("returnCode", 0));
        assertEquals("hw5", str(payResult(), "arg0")); // no order yet
        call("PAY", ORDER);
        // After PAY, returnCode 0 retries the purchase; the retry fails like the first attempt, so
        // hw8 is sent twice in all.
        result(1002, new Intent().putExtra("returnCode", 0));
        assertEquals(2, js("CALLBACK_PAY_RESULT").stream().filter(m -> "hw8".equals(str(m, "arg0"))).count());
        result(1002, new Intent().putExtra("returnCode", 60000));
        assertEquals(2, code(payResult()));
    }

    @Test
    public void paymentScreenResult1003() {
        // returnCode 0 with data and signature sends code 4, with the data in arg0 and the
        // signature in arg1.
        result(1003, new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", "{\"orderId\":\"O1\"}").putExtra("inAppDataSignature", "sig"));
        assertEquals(4, code(payResult()));
        // The data's double quotes arrive as single quotes, so they are replaced before the
        // message is sent.
        assertEquals("{'orderId':'O1'}", str(payResult(), "arg0"));
        assertEquals("sig", str(payResult(), "arg1"));
        result(1003, new Intent().putExtra("returnCode", 60000));
        assertEquals(2, code(payResult()));
        result(1003, null);
        assertEquals("hw14", str(payResult(), "arg0"));
        result(1003, new Intent().putExtra("returnCode", 60099));
        assertEquals("hw15", str(payResult(), "arg0"));
        // For 60051 the handler looks up owned purchases and sends what it finds, here the O2
        // entry.
        IapClient.ownedPurchaseData.add("{\"orderId\":\"O2\"}");
        IapClient.ownedSignatures.add("sig2");
        result(1003, new Intent().putExtra("returnCode", 60051));
        assertEquals("{'orderId':'O2'}", str(payResult(), "arg0"));
    }

    @Test
    public void checkLostSendsEachOwnedPurchase() {
        // With nothing owned, CHECK_LOST still answers 0 and sends no pay result.
        assertEquals(0, code(call("CHECK_LOST", "{}")));
        assertNull(payResult());
        IapClient.ownedPurchaseData.add("{\"id\":\"a\"}");
        IapClient.ownedPurchaseData.add("{\"id\":\"b\"}");
        IapClient.ownedSignatures.add("s1");
        IapClient.ownedSignatures.add("s2");
        // Data and signatures pair by index, one pay result each, so the last message is the
        // second pair, b with s2.
        call("CHECK_LOST", "{}");
        assertEquals(2, js("CALLBACK_PAY_RESULT").size());
        assertEquals(4, code(payResult()));
        assertEquals("{'id':'b'}", str(payResult(), "arg0"));
        assertEquals("s2", str(payResult(), "arg1"));
    }

    @Test
    public void signatureVerifiesOnlyTheSignedContentWithTheRightKey() throws Exception {
        // Each run makes a new key pair; the signature covers exactly the UTF-8 bytes of the O1
        // order, and both signature and key are Base64 without line breaks.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA256WithRSA");
        signer.initSign(keys.getPrivate());
        signer.update("{\"orderId\":\"O1\"}".getBytes(StandardCharsets.UTF_8));
        String sign = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(AccountManager.verifySignature("{\"orderId\":\"O1\"}", sign, key));
        // A null algorithm verifies the same as verifySignature.
        assertTrue(AccountManager.verifySignatureWithAlgorithm("{\"orderId\":\"O1\"}", sign, key, null));
        // Changed content, an empty signature, a key string that is not this public key and an
        // unknown algorithm each give false rather than an exception.
        assertFalse(AccountManager.verifySignature("{\"orderId\":\"O2\"}", sign, key));
        assertFalse(AccountManager.verifySignature("{\"orderId\":\"O1\"}", "", key));
        assertFalse(AccountManager.verifySignature("{\"orderId\":\"O1\"}", sign, "bm90IGEga2V5"));
        assertFalse(AccountManager.verifySignatureWithAlgorithm("{\"orderId\":\"O1\"}", sign, key, "NoSuchAlg"));
    }
}

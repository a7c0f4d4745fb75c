/*
 * Wraps the platform game services for one Activity: startup initialization, account sign-in,
 * player lookup, app-update checks and in-app purchases, and reports each outcome to the script
 * layer through JsAndroidBridge. A purchase runs as a chain. startPurchase parses the JSON into
 * payParams and checks the environment, requestPurchase builds and sends a priced purchase
 * request, and resolution screens come back through onActivityResult under request codes 1001,
 * 1002 and 1003, which may call requestPurchase again or queryOwnedPurchases. Sign-in uses request
 * code 1000 the same way, and both sign-in paths end in loadPlayerInfo. The host Activity must
 * forward its onActivityResult calls here, or none of these screen-based steps finish.
 */
package app.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.game.survive.MyApplication;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import simple.util.bridge.JsAndroidBridge;

/**
 * Every SDK client is fetched fresh from the stored activity on each call, so one instance serves
 * one Activity and holds only the purchase parameters and sign-in service between calls.
 */
public class AccountManager {
    /**
     * Becomes true once client initialization succeeds; nothing in this class resets it to false.
     */
    boolean initialized = false;
    Activity activity;
    public AccountManager(Activity activity){
        this.activity = activity;
    }
    /**
     * Initializes the apps client with the game sign-in parameters and an anti-addiction callback
     * that exits the app. On success it shows the floating window and then posts callback; on
     * failure it reports a numeric outcome through SetAgreeThird. loadPlayerInfo also calls this
     * with a null callback to re-initialize.
     */
    public void initAppService(Runnable callback){
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient client = JosApps.getJosAppsClient(activity);
        // The resource loader is given the Activity as its context before init is called.
        ResourceLoaderUtil.setmContext(activity);
        client.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                MyApplication.exitApp(0);
            }
        }))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            Log.i("HWei","init success");
            initialized = true;
            showBuoyWindow(activity);
            // The callback is posted with runOnUiThread, so it runs on the UI thread whichever
            // thread delivers the listener; a null callback is skipped.
            if (callback!=null) activity.runOnUiThread(callback);
        }
    })
        .addOnFailureListener(new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            // The service request fails.
            if (e instanceof ApiException) {
                // Each ApiException code maps to one SetAgreeThird value: 7401 gives 1, 7002 gives
                // 2, 907135003 gives 3, and any other code gives 4. A failure that is not an
                // ApiException reports nothing.
                int result = ((ApiException) e).getStatusCode();
                if (result == 7401) {
                    Log.i("HWei","has reject the protocol");
                    JsAndroidBridge.SetAgreeThird(1);
                } else if (result == 7002) {
                    Log.i("HWei","Network error");
                    JsAndroidBridge.SetAgreeThird(2);
                } else if(result == 907135003) {
                    Log.i("HWei","init statusCode=" + result);
                    JsAndroidBridge.SetAgreeThird(3);
                }
                else {
                    JsAndroidBridge.SetAgreeThird(4);
                }
            }
        }
    });
    }
    /**
     * Base64 text of an X.509-encoded RSA public key, used in requestPurchase to check the
     * signature on the returned payment data.
     */
    private static String rsaPublicKey = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAk8wZLNeY/fxF6YvxesHgp19O2d7nQzGsaOrQ6BY7EOejaJkttJCUQBCl788sYuBWTtJT29h1eebB9449UXkjtlCaUM88U5vOTmwbT4XKIfHbHagafBSkMEJnRlulpt9a8CpMCZbGdpA0+1U64eS8Ug5YMr5/vjlbsafzItLvU9zzCne4plrvLZ/ICw1/jYYLEL8D6AYzpnKJdXRCgQO9VV46IfQZ4P8dkcD1o9eLcV+VMj2EMhdwTwdv1AyHF3H8Zm+P2Bs2BdbJAbycr1cr6GtJo+dSQSCwgfrI2QQiy3fhKTU3cDXsnX/Wer/aAiEkzJFUqVm79Rx+aELx8sq1BizDDeFER8mrRY6PLE97vjmwtkhaRxecuPJ/v7RJrQzt098Je7NcjfPpuPoRmVFAK+rII+3sYauR4zyMbIIxqfNOxRuF8DN2i2EIobeAjDVcJgpuDoZ53zUhXI+qCtlT17OZVFlZ1eTEOcfecvDAv/MsduNeUxwXXSyzwGIJXdDxAgMBAAE=";
    /**
     * Same check as verifySignatureWithAlgorithm, with the SHA256WithRSA algorithm fixed.
     */
    public static boolean verifySignature(String content, String sign, String publicKey) {
        return verifySignatureWithAlgorithm(content,sign,publicKey,"SHA256WithRSA");
    }
    /**
     * Returns false without trying if the content, sign or publicKey is empty. An empty algorithm
     * falls back to SHA256WithRSA. Otherwise it decodes the key, verifies the UTF-8 bytes of
     * content against the Base64-decoded signature, and returns the verify result. Each caught
     * checked exception is logged and also gives false.
     */
    public static boolean verifySignatureWithAlgorithm(String content, String sign, String publicKey, String algorithm) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            return false;
        }
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        if (TextUtils.isEmpty(algorithm)) {
            algorithm = "SHA256WithRSA";
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(algorithm);
            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException e) {
            Log.e("doCheck", "NoSuchAlgorithmException" + e);
        } catch (InvalidKeySpecException e) {
            Log.e("doCheck", "InvalidKeySpecException" + e);
        } catch (InvalidKeyException e) {
            Log.e("doCheck", "InvalidKeyException" + e);
        } catch (SignatureException e) {
            Log.e("doCheck", "SignatureException" + e);
        } catch (UnsupportedEncodingException e) {
            Log.e("doCheck", "UnsupportedEncodingException" + e);
        }
        return false;
    }
    /**
     * Set by startPurchase and read by requestPurchase, so every retry from onActivityResult
     * reuses the last parsed purchase parameters.
     */
    JSONObject payParams;
    /**
     * Hides the game's floating window for the given Activity.
     */
    public static void hideBuoyWindow(Activity activity) {
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    /**
     * Shows the floating window; initAppService calls this after a successful init.
     */
    public static void showBuoyWindow(Activity activity) {
        Games.getBuoyClient(activity).showFloatWindow();
    }
    /**
     * Builds a priced purchase request from payParams and sends it. If payParams is null it
     * reports failure code 3 with "hw5" and sends nothing.
     */
    private void requestPurchase(){
        if(payParams==null) {
            JsAndroidBridge.SetPayResult(3,"hw5");
            return;
        }
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        // Currency and country are fixed; the other fields come from payParams with defaults. For
        // example, an empty JSON object {} gives amount "1.00", product id "diamond", price type
        // 0, channel "1", payload "0||108" and an empty service catalog.
        req.setCurrency("CNY");
        req.setDeveloperPayload(payParams.optString("payload","0||108"));
        req.setPriceType(payParams.optInt("price_type",0));
        req.setSdkChannel(payParams.optString("sdk_channel","1"));
        req.setProductName(payParams.optString("name","粉钻"));
        req.setAmount(payParams.optString("amount","1.00"));
        req.setProductId(payParams.optString("id","diamond"));
        req.setServiceCatalog(payParams.optString("trade_no",""));
        req.setCountry("CN");
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // Obtain the payment result.
                String paymentData = result.getPaymentData();
                String paymentSignature = result.getPaymentSignature();
                Log.i("HWei","paymentData="+paymentData+"\n"+paymentSignature);
                // The payment screen opens only if paymentData verifies against rsaPublicKey and
                // the status carries a resolution. A bad signature reports "hw8", and a missing
                // resolution reports "hw7".
                boolean chk = verifySignature(paymentData,paymentSignature,rsaPublicKey);
                if(chk){
                    Status status = result.getStatus();
                    if(status.hasResolution()){
                        try{
                            // Request code 1003 routes the payment screen's result to the matching
                            // branch of onActivityResult.
                            status.startResolutionForResult(activity, 1003);
                        } catch (IntentSender.SendIntentException exp) {
                            JsAndroidBridge.SetPayResult(3,"hw6:"+exp.getMessage());
                        }
                    }
                    else{
                        JsAndroidBridge.SetPayResult(3,"hw7");
                    }

                }
                else{
                    // failure
                    JsAndroidBridge.SetPayResult(3,"hw8");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    // Codes 60050 and 60055 open a resolution screen under request code 1002 when
                    // one exists. Code 60051 re-reads owned purchases instead of reporting an
                    // error. Every other IAP code reports "hw11" with the exception message.
                    switch (returnCode) {
                        case 60050:
                        case 60055:
                            // Resolvable errors: start the resolution flow.
                            Status status = apiException.getStatus();
                            if(status!=null && status.hasResolution()){
                                try {
                                    status.startResolutionForResult(activity, 1002);
                                } catch (IntentSender.SendIntentException exp) {
                                    JsAndroidBridge.SetPayResult(3,"hw9:"+exp.getMessage());
                                }
                            }
                            else{
                                JsAndroidBridge.SetPayResult(3,"hw10");
                            }
                            break;
                        case 60051:
                            // Redeliver owned purchases.
                            queryOwnedPurchases();
                            break;
                        default:
                            JsAndroidBridge.SetPayResult(3,"hw11:"+apiException.getMessage());
                            break;
                    }
                } else {
                    JsAndroidBridge.SetPayResult(3,"hw12:"+e.getMessage());
                }
            }
        });
    }
    /**
     * Uses authService, which only signIn assigns, so signIn must run first. The outcome is only
     * logged and never reported to the script layer.
     */
    public void revokeAuthorization(){
        Task<Void> task = authService.cancelAuthorization();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("HWei","cancelAuthorization success");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("HWei","cancelAuthorization failure:"+e.getClass().getSimpleName());
            }
        });

    }
    // Query owned purchases and report each one to the JS side.
    public void queryOwnedPurchases(){
        // Asks for owned purchases of price type 0, the same default price type that
        // requestPurchase uses.
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the result.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // The index i reads both the purchase-data list and the signature list, so the
                    // two lists must line up one to one. Each purchase is reported with code 4 and
                    // its double quotes turned into single quotes; for example {"a":1} is sent as
                    // {'a':1}.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        JsAndroidBridge.SetPayResult(4,inAppPurchaseData.replaceAll("\"","'"),inAppSignature);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }
    /**
     * Asks the update client for update info. A cancelled compulsory update exits the app.
     * Available update info opens the update dialog and does not run task. Anything else runs task
     * on the UI thread. A null intent does nothing, and the other callbacks only log.
     */
    public void checkAppUpdate2(Runnable task){
        CheckUpdateCallBack callBack = new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                Log.i("HWei", "onUpdateInfo intent=" + intent);
                if (intent != null) {
                    // If the extra is absent, -99 is read in its place and logged.
                    Log.i("HWei", "check update status is:" + intent.getIntExtra("status", -99));
                    int rtnCode = intent.getIntExtra("failcause", -99);
                    String rtnMessage = intent.getStringExtra("failreason");
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Log.i("HWei", "rtnCode = " + rtnCode + ",rtnMessage = " + rtnMessage);
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    Log.i("HWei", "check update isExit=" + isExit);
                    // The exit check comes first, so a cancelled compulsory update exits even when
                    // update info is also present.
                    if (isExit) {
                        // A compulsory update was cancelled: exit the game.
                        MyApplication.exitApp(0);
                    } else if (info instanceof ApkUpgradeInfo) {
                        if (activity != null) {
                            JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                        }
                        Log.i("HWei", "check update success and there is a new update");
                    } else {
                        if(task!=null)activity.runOnUiThread(task);
                        // updateInfo shows no update.
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

                Log.i("HWei", "onMarketInstallInfo intent=" + intent);
            }

            @Override
            public void onMarketStoreError(int i) {
                Log.i("HWei", "onMarketStoreError i=" + i);
            }

            @Override
            public void onUpdateStoreError(int i) {
                Log.i("HWei", "onUpdateStoreError i=" + i);
            }
        };

        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, callBack);
    }
    // Obtain the game player information.
    public void loadPlayerInfo(String avatarUri) {
        // Fetches the signed-in game player. On success it reports code 0 with the display name,
        // the avatarUri passed in from the sign-in account, the unionId and the access token.
        Task<Player> getGamePlayerTask = Games.getPlayersClient(activity).getGamePlayer();
        getGamePlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Player information is returned.
                String accessToken = player.getAccessToken();
                String name = player.getDisplayName();
                String unionId = player.getUnionId();
                String openId = player.getOpenId();
                JsAndroidBridge.SetAuthResultHw(0, name, avatarUri, unionId, accessToken);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The service request fails.
                if (e instanceof ApiException) {
                    String result = "rtnCode:"+((ApiException) e).getStatusCode();
                    Log.w("HWei", "get game fail result="+result);
                    // Status 7400 or 7018 re-runs initAppService with no callback and sends no
                    // result to the script layer. Any other failure, whether an ApiException or
                    // not, reports code 2 with the message.
                    if(7400 == ((ApiException) e).getStatusCode()
                        ||7018 == ((ApiException) e).getStatusCode()) {
                        initAppService(null);
                    }else{
                        JsAndroidBridge.SetAuthResultHw(2,e.getMessage());
                    }
                }
                else{
                    JsAndroidBridge.SetAuthResultHw(2,e.getMessage());
                }
            }
        });
    }
    /**
     * Assigned only by signIn; signOut and revokeAuthorization read it and need signIn to have run
     * first.
     */
    private AccountAuthService authService;
    private AccountAuthParams authParams;
    /**
     * Signs out through the service from signIn; the result is only logged.
     */
    public void signOut(){
        authService.signOut()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i("HWei","signOut Success");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("HWei","signOut fail");
                    }
                });
    }
    /**
     * Tries a silent sign-in with the default account parameters, not the game parameters used in
     * initAppService. On success it goes on to loadPlayerInfo with the account's avatar URI.
     */
    public void signIn(){
        authParams =
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                        .createParams();
        authService = AccountAuthManager.getService(activity, authParams);
        Task<AuthAccount> task = authService.silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                Log.i("HWei", "Authentication succeeded.");
                Log.i("HWei", "display:" + authAccount.getDisplayName());
                loadPlayerInfo(authAccount.getAvatarUriString());
            }

        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                // Only an ApiException opens the full-screen sign-in page under request code 1000;
                // any other failure type is ignored.
                if (e instanceof ApiException) {
                    // Silent sign-in failed: show the sign-in page.
                    Intent intent = authService.getSignInIntent();
                    intent.putExtra("intent.extra.isfullscreen",true);
                    activity.startActivityForResult(intent, 1000);
                }
            }
        });
    }
    /**
     * Routes returning screens by request code. 1000 is the sign-in page, 1001 is the environment
     * resolution from startPurchase, 1002 is the purchase resolution from requestPurchase's
     * failure path, and 1003 is the payment screen. Other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 1000) {
            Log.i("HWei","onActivitResult of sigInInIntent, request code: "+1000);
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            // On failure the exception is cast to ApiException, and its message is reported with
            // code 2.
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful; load the player information.
                AuthAccount authAccount = authAccountTask.getResult();
                loadPlayerInfo(authAccount.getAvatarUriString());
                Log.i("HWei","onActivitResult of sigInInIntent, request code: "+1000);
            } else {
                // The sign-in fails.
                ApiException apiException = (ApiException) authAccountTask.getException();
                Log.w("HWei", "sign in failed : " + apiException);
                JsAndroidBridge.SetAuthResultHw(2, apiException.getMessage());
            }
        }
        else if (requestCode == 1001) {
            // When data is present, the purchase is retried whatever the return code; the code and
            // carrier id are only logged. Missing data reports "hw13".
            if (data != null) {
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
                Log.i("HWei","carrierId="+carrierId+",returnCode=" + returnCode);
                requestPurchase();
            } else {
                JsAndroidBridge.SetPayResult(3,"hw13");
            }

        }
        else if(requestCode==1002){
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            // A return code of 0 retries requestPurchase; any other code reports result 2 with no
            // message.
            if(returnCode == 0)
                requestPurchase();
            else{
                JsAndroidBridge.SetPayResult(2);
            }
        }
        else if (requestCode == 1003) {
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                JsAndroidBridge.SetPayResult(3,"hw14");
                return;
            }
            // Call the parsePurchaseResultInfoFromIntent method to parse the payment result.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);

            // Code 0 reports the purchase with code 4, after swapping quotes as in
            // queryOwnedPurchases. Code 60000 reports 2. Codes -1, 60051 and 1 re-read owned
            // purchases instead of trusting this result. Any other code reports "hw15".
            switch (purchaseResultInfo.getReturnCode()) {
                case 0: //Payment is successful.
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();

                    JsAndroidBridge.SetPayResult(4,inAppPurchaseData.replaceAll("\"","'"),inAppPurchaseDataSignature);
                    break;
                case 60000:
                    JsAndroidBridge.SetPayResult(2);
                    break;
                case -1:
                case 60051:
                case 1:
                    queryOwnedPurchases();
                    break;
                default:
                    JsAndroidBridge.SetPayResult(3,"hw15");
                    break;
            }
        }
    }
    /**
     * Returns false only when paramsJson does not parse. True means the asynchronous flow has
     * started, not that the purchase went through, and the final outcome arrives later through
     * SetPayResult. A ready environment goes straight to requestPurchase.
     */
    public boolean startPurchase(String paramsJson){
        try {
            this.payParams = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                Log.i("HWei","carrierId="+result.getCarrierId());
                requestPurchase();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    // Status 60050 opens a resolution screen under request code 1001 when one
                    // exists, and 60054 reports "hw3". Other IAP codes report nothing, and a
                    // non-IAP exception reports "hw4".
                    if (status.getStatusCode() == 60050) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, 1001);
                            } catch (IntentSender.SendIntentException exp) {
                                JsAndroidBridge.SetPayResult(3,"hw1");
                            }
                        } else {
                            JsAndroidBridge.SetPayResult(3,"hw2");
                        }
                    } else if (status.getStatusCode() == 60054) {
                        JsAndroidBridge.SetPayResult(3,"hw3");
                    }
                } else {
                    JsAndroidBridge.SetPayResult(3,"hw4");
                }
            }
        });
        return  true;
    }
}

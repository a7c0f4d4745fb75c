/*
 * Stand-in for HMS IAP's client (billing is not rebuilt). It answers unpaid: the environment is
 * ready, a purchase intent carries the order but no store signature, and nothing is owned. Only a
 * test's own call may set another outcome through the public fields.
 */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    /** When set, isEnvReady fails with it. */
    public static Exception envFailure;
    /** Owned purchases: data and signature at the same index. */
    public static final List<String> ownedPurchaseData = new ArrayList<>();
    public static final List<String> ownedSignatures = new ArrayList<>();

    public Task<IsEnvReadyResult> isEnvReady() {
        if (envFailure != null) {
            return Task.failure(envFailure);
        }
        return Task.success(new IsEnvReadyResult(""));
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        String order = req.toJson();
        Intent payScreen = new Intent("com.huawei.hms.iap.PAY").putExtra("order", order);
        return Task.success(new PurchaseIntentResult(order, "", new Status(0, payScreen)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.success(new OwnedPurchasesResult(new ArrayList<>(ownedPurchaseData), new ArrayList<>(ownedSignatures)));
    }

    /** The payment screen's result, read from its intent's extras. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", 1),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }
}

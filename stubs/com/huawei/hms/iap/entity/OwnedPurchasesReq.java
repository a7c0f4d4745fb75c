/* Stand-in for HMS IAP's owned-purchases query; the stand-in owns purchases of one price type only. */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }
}

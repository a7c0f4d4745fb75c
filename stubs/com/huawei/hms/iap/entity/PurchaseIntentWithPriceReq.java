/* Stand-in for HMS IAP's priced purchase request: the order's fields. */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike HMS IAP's request, this stub has no getters; the setters only fill a JSON order.
 */
public class PurchaseIntentWithPriceReq {
    private final JSONObject order = new JSONObject();

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setCurrency(String currency) {
        put("currency", currency);
    }

    public void setDeveloperPayload(String payload) {
        put("developerPayload", payload);
    }

    public void setPriceType(int priceType) {
        put("priceType", priceType);
    }

    public void setSdkChannel(String sdkChannel) {
        put("sdkChannel", sdkChannel);
    }

    public void setProductName(String productName) {
        put("productName", productName);
    }

    public void setAmount(String amount) {
        put("amount", amount);
    }

    public void setProductId(String productId) {
        put("productId", productId);
    }

    public void setServiceCatalog(String serviceCatalog) {
        put("serviceCatalog", serviceCatalog);
    }

    public void setCountry(String country) {
        put("country", country);
    }

    public String toJson() {
        return order.toString();
    }
}

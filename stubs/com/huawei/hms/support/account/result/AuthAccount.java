/*
 * Stand-in for HMS account's signed-in account, read from the sign-in page's result extras
 * (displayName, avatarUri, unionId, openId, accessToken).
 */
package com.huawei.hms.support.account.result;

import android.content.Intent;

public class AuthAccount {
    private final Intent extras;

    public AuthAccount(Intent extras) {
        this.extras = extras;
    }

    public String getDisplayName() {
        return extras.getStringExtra("displayName");
    }

    public String getAvatarUriString() {
        return extras.getStringExtra("avatarUri");
    }

    public String getUnionId() {
        return extras.getStringExtra("unionId");
    }

    public String getOpenId() {
        return extras.getStringExtra("openId");
    }

    public String getAccessToken() {
        return extras.getStringExtra("accessToken");
    }
}

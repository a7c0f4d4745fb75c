/*
 * Stand-in for HMS account sign-in (sign-in is not rebuilt): the account that the sign-in page's
 * result brings is kept as signed in until sign-out or revocation.
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("displayName") == null) {
            return Task.failure(new ApiException(new Status(2012)));
        }
        signedIn = new AuthAccount(data);
        return Task.success(signedIn);
    }
}

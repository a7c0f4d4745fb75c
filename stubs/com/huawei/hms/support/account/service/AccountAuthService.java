/*
 * Stand-in for HMS account's service: silent sign-in fails (2002) until an account is signed in.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        if (AccountAuthManager.signedIn == null) {
            return Task.failure(new ApiException(new Status(2002)));
        }
        return Task.success(AccountAuthManager.signedIn);
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }

    public Task<Void> signOut() {
        AccountAuthManager.signedIn = null;
        return Task.success(null);
    }

    /**
     * In this stub, cancelling authorization only clears the signed-in account, just as signOut
     * does. In HMS it also revokes the app's authorization.
     */
    public Task<Void> cancelAuthorization() {
        AccountAuthManager.signedIn = null;
        return Task.success(null);
    }
}

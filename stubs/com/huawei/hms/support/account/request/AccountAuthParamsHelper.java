/* Stand-in for HMS account's parameter builder. */
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    /**
     * Returns the very object given, unlike HMS, which builds new params.
     */
    public AccountAuthParams createParams() {
        return params;
    }
}

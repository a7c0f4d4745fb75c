/*
 * Stand-in for HMS games' app client: init succeeds, unless a test's own call sets initFailure.
 */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public static Exception initFailure;

    public Task<Void> init(AppParams params) {
        return initFailure == null ? Task.success(null) : Task.failure(initFailure);
    }
}

/*
 * Stand-in for HMS games' player client: answers with the signed-in account, fails with 2001 when
 * none is signed in, or with failure when a test's own call sets it.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.api.client.Status;

public class PlayersClient {
    public static Exception failure;

    public Task<Player> getGamePlayer() {
        if (failure != null) {
            return Task.failure(failure);
        }
        if (AccountAuthManager.signedIn == null) {
            return Task.failure(new ApiException(new Status(2001)));
        }
        return Task.success(new Player(AccountAuthManager.signedIn));
    }
}

/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;

import java.util.Objects;

public class PlayersClient {
    public static final int NOT_SIGNED_IN = 7001;
    private static Player currentPlayer;

    PlayersClient() {
    }

    /** Signs a player in on the server, or out with null. */
    public static void setCurrentPlayer(Player player) {
        currentPlayer = player;
    }

    public Task<Player> getCurrentPlayer() {
        if (Objects.isNull(currentPlayer)) {
            return Task.fromException(new ApiException(NOT_SIGNED_IN, "no player is signed in"));
        }
        return Task.fromResult(currentPlayer);
    }
}

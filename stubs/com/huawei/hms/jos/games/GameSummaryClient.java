/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.gamesummary.GameSummary;

import java.util.Objects;

public class GameSummaryClient {
    public static final int NO_GAME_SUMMARY = 7002;
    private static GameSummary serverGameSummary;
    private static GameSummary localGameSummary;

    GameSummaryClient() {
    }

    public static void setServerGameSummary(GameSummary gameSummary) {
        serverGameSummary = gameSummary;
    }

    /** The server's summary, which is kept as the local copy. */
    public Task<GameSummary> getGameSummary() {
        if (Objects.nonNull(serverGameSummary)) {
            localGameSummary = serverGameSummary;
        }
        return answer(serverGameSummary);
    }

    /**
     * The local copy is filled only by a successful getGameSummary call, unlike HMS, which reads
     * its own on-device cache.
     */
    public Task<GameSummary> getLocalGameSummary() {
        return answer(localGameSummary);
    }

    private static Task<GameSummary> answer(GameSummary gameSummary) {
        if (Objects.isNull(gameSummary)) {
            return Task.fromException(new ApiException(NO_GAME_SUMMARY, "no game summary yet"));
        }
        return Task.fromResult(gameSummary);
    }
}

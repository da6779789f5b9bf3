/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;

public class GamePlayerStatsClient {
    private static GamePlayerStatistics statistics;

    GamePlayerStatsClient() {
    }

    /** The server's statistics of the signed-in player; null when it has none. */
    public static void setStatistics(GamePlayerStatistics playerStatistics) {
        statistics = playerStatistics;
    }

    /**
     * isRealTime is ignored, unlike HMS.
     */
    public Task<GamePlayerStatistics> getGamePlayerStatistics(boolean isRealTime) {
        return Task.fromResult(statistics);
    }
}

/*
 * Copies an HMS GamePlayerStatistics into a PlayerStatisticsEntity: average online minutes, days
 * since the last game, payment count and online count, through one shared instance. A null
 * statistics object gives null, which the tests expect to reach the callback as a success carrying
 * null.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.playerstats.GamePlayerStatistics;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerStatisticsEntity;

import java.util.Objects;

public class PlayerStatisticsAdapter {
    private static final PlayerStatisticsAdapter INSTANCE = new PlayerStatisticsAdapter();

    private PlayerStatisticsAdapter() {
    }

    public static PlayerStatisticsAdapter getInstance() {
        return INSTANCE;
    }

    public PlayerStatisticsEntity adapt(GamePlayerStatistics playerStats) {
        if (Objects.isNull(playerStats)) {
            return null;
        }
        return new PlayerStatisticsEntity(playerStats.getAverageOnLineMinutes(), playerStats.getDaysFromLastGame(),
                playerStats.getPaymentTimes(), playerStats.getOnlineTimes());
    }
}

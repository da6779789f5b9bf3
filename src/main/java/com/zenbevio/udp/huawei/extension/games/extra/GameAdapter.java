/*
 * Copies an HMS GameSummary's app id, name, description, achievement count and ranking count into
 * a GameEntity, through one shared instance; a null summary gives null, so callers must allow for
 * it.
 */
package com.zenbevio.udp.huawei.extension.games.extra;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.zenbevio.udp.extension.sdk.games.entity.GameEntity;

import java.util.Objects;

public class GameAdapter {
    private static final GameAdapter INSTANCE = new GameAdapter();

    private GameAdapter() {
    }

    public static GameAdapter getInstance() {
        return INSTANCE;
    }

    public GameEntity adapt(GameSummary gameSummary) {
        if (Objects.isNull(gameSummary)) {
            return null;
        }
        return new GameEntity(gameSummary.getAppId(), gameSummary.getGameName(), gameSummary.getDescInfo(),
                gameSummary.getAchievementCount(), gameSummary.getRankingCount());
    }
}

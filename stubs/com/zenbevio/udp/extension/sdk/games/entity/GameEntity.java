/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class GameEntity {
    private final String appId;
    private final String gameName;
    private final String descInfo;
    private final int achievementCount;
    private final int rankingCount;

    public GameEntity(String appId, String gameName, String descInfo, int achievementCount, int rankingCount) {
        this.appId = appId;
        this.gameName = gameName;
        this.descInfo = descInfo;
        this.achievementCount = achievementCount;
        this.rankingCount = rankingCount;
    }

    public String getAppId() {
        return appId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public int getRankingCount() {
        return rankingCount;
    }
}

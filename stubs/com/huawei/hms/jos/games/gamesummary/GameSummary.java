/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.gamesummary;

public class GameSummary {
    private final String appId;
    private final String gameName;
    private final String descInfo;
    private final int achievementCount;
    private final int rankingCount;

    public GameSummary(String appId, String gameName, String descInfo, int achievementCount, int rankingCount) {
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

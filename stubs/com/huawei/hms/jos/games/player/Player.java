/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;
    private final int level;

    public Player(String playerId, String displayName, int level) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.level = level;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getLevel() {
        return level;
    }
}

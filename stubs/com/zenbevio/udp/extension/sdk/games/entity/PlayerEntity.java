/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.games.entity;

public class PlayerEntity {
    private final String playerId;
    private final String displayName;
    private final int level;

    public PlayerEntity(String playerId, String displayName, int level) {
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

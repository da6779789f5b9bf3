/*
 * Turns an HMS Player into the extension's PlayerEntity, copying its id, display name and level,
 * through one shared instance; a null player gives null rather than an entity.
 */
package com.zenbevio.udp.huawei.extension.games.event;

import com.huawei.hms.jos.games.player.Player;
import com.zenbevio.udp.extension.sdk.games.entity.PlayerEntity;

import java.util.Objects;

public class PlayerAdapter {
    private static final PlayerAdapter INSTANCE = new PlayerAdapter();

    private PlayerAdapter() {
    }

    public static PlayerAdapter getInstance() {
        return INSTANCE;
    }

    public PlayerEntity adapt(Player player) {
        if (Objects.isNull(player)) {
            return null;
        }
        return new PlayerEntity(player.getPlayerId(), player.getDisplayName(), player.getLevel());
    }
}

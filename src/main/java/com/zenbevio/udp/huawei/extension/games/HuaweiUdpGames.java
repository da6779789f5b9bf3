/*
 * Hands out the HMS game clients for an Activity by passing each request straight to Games,
 * keeping no state of its own. Only the archive client depends on anything else: it takes the
 * drive-access flag from HuaweiSignInAccount.
 */
package com.zenbevio.udp.huawei.extension.games;

import android.app.Activity;

import com.huawei.hms.jos.games.ArchivesClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.GamePlayerStatsClient;
import com.huawei.hms.jos.games.GameSummaryClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;

/**
 * The HMS game service's clients, as the extension asks for them.
 */
public final class HuaweiUdpGames {

    private HuaweiUdpGames() {
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return Games.getPlayersClient(activity);
    }

    public static GamePlayerStatsClient getGamePlayerStatsClient(Activity activity) {
        return Games.getGamePlayerStatsClient(activity);
    }

    public static GameSummaryClient getGameSummaryClient(Activity activity) {
        return Games.getGameSummaryClient(activity);
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return Games.getBuoyClient(activity);
    }

    /**
     * The flag is read at each call, so a client asked for before openSnapshots ran is made with
     * false and stays as it was made.
     */
    public static ArchivesClient getArchiveClient(Activity activity) {
        return Games.getArchiveClient(activity, HuaweiSignInAccount.getInstance().hasDriveAccess());
    }
}

/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

import android.app.Activity;

public final class Games {

    private Games() {
    }

    /**
     * Ignores the activity, unlike HMS, whose clients are bound to the activity passed in.
     */
    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static GamePlayerStatsClient getGamePlayerStatsClient(Activity activity) {
        return new GamePlayerStatsClient();
    }

    public static GameSummaryClient getGameSummaryClient(Activity activity) {
        return new GameSummaryClient();
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static ArchivesClient getArchiveClient(Activity activity, boolean driveGranted) {
        return new ArchivesClient(driveGranted);
    }
}

/*
 * Keeps one shared instance holding whether the player's snapshots were opened; openSnapshots sets
 * that flag, and HuaweiUdpGames reads it whenever an archive client is asked for.
 */
package com.zenbevio.udp.huawei.extension.games;

/**
 * The player's Huawei account: archives need its drive access.
 */
public class HuaweiSignInAccount {
    private static final HuaweiSignInAccount INSTANCE = new HuaweiSignInAccount();

    private boolean driveAccess;

    private HuaweiSignInAccount() {
    }

    public static HuaweiSignInAccount getInstance() {
        return INSTANCE;
    }

    public void openSnapshots() {
        driveAccess = true;
    }

    public boolean hasDriveAccess() {
        return driveAccess;
    }
}

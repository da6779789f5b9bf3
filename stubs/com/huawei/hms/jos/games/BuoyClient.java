/* Stand-in for Huawei's HMS game service. */
package com.huawei.hms.jos.games;

public class BuoyClient {
    private static boolean floatWindowShown;

    BuoyClient() {
    }

    public static boolean isFloatWindowShown() {
        return floatWindowShown;
    }

    public void showFloatWindow() {
        // Only sets a shared flag, unlike HMS, which actually displays the buoy.
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }
}

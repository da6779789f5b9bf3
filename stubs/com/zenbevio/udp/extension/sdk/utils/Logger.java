/* Stand-in for the UDP SDK, the host. */
package com.zenbevio.udp.extension.sdk.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "UdpSdk";

    private Logger() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}

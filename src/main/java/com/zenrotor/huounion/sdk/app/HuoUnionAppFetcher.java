/*
 * Static entry points for the channel's results. onResult records init as done only for code 1 and
 * passes code and message to the game. onExistResult turns the exit answer into 1 or 0 for the
 * game's callback.
 */
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionHelper;

/** Hands the channel's init and exit results to the game. */
public class HuoUnionAppFetcher {
    private static boolean sdkInitialized = false;

    public static void onResult(int code, String msg) {
        sdkInitialized = code == 1;
        HuoUnionHelper.getInstance().getCallback().onInitResult(code, msg);
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }

    public static void onExistResult(boolean exit) {
        HuoUnionHelper.getInstance().getCallback().onExitGameResult(exit ? 1 : 0);
    }
}

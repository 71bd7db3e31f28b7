/*
 * Asks the ConnectivityManager through the Application. When there is no active network,
 * getActiveNetworkInfo gives null and this returns false instead of throwing.
 */
package com.zenrotor.huounion.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class PhoneUtil {
    /** Whether the active network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) HuoUnionSDK.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Shows a short toast on the Application, so HuoUnionSDK.setApplication must have run first.
 */
package com.zenrotor.huounion.sdk.app;

import android.widget.Toast;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(HuoUnionSDK.getInstance().getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}

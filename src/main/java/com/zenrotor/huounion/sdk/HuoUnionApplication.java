/*
 * Runs as the process starts. attachBaseContext gives the Application to HuoUnionSDK, which loads
 * the settings file. It then creates the class named by application_class through its no-argument
 * constructor. onCreate and onConfigurationChanged pass on to that listener only if it was
 * created.
 */
package com.zenrotor.huounion.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;
import com.zenrotor.huounion.sdk.util.LogUtils;

/** The app's Application: hands itself to the SDK and runs the channel's IApplicationListener. */
public class HuoUnionApplication extends Application {
    private IApplicationListener listener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must come before newChannel, because newChannel reads the settings that
        // setApplication loads.
        HuoUnionSDK.getInstance().setApplication(this);
        try {
            listener = (IApplicationListener) HuoUnionSDK.getInstance().newChannel("application_class", null);
            listener.onProxyAttachBaseContext(this, base);
        } catch (ReflectiveOperationException e) {
            // On a reflective failure the listener stays null, so the later hooks skip it.
            LogUtils.e("渠道Application加载失败: " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (listener != null) {
            listener.onProxyCreate(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }
}

/*
 * Connects the manager to the host application's lifecycle: on creation it initializes the
 * platform through MeizuManager.init, and it ignores base-context attachment and configuration
 * changes.
 */
package com.zenrotor.huounion.meizu;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;

public class MeizuProxyApplication implements IApplicationListener {

    @Override
    public void onProxyCreate(Application application) {
        MeizuManager.getInstance().init(application);
    }
    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {

    }
    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
    }
}

/*
 * Implemented by the class named application_class. HuoUnionApplication creates it and calls
 * onProxyAttachBaseContext first, then onProxyCreate, then onProxyConfigurationChanged on each
 * change.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** The channel's hooks into the Application. */
public interface IApplicationListener {
    void onProxyCreate(Application application);

    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}

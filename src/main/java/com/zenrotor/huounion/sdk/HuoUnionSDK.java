package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.Application;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

/** The SDK's state: the Application, the game activity, the settings and the channel's activity listener. */
public class HuoUnionSDK {
    /** The settings file shipped in the app's assets. */
    static final String SDK_PARAMS_FILE = "huounion_sdk.properties";
    private static final HuoUnionSDK INSTANCE = new HuoUnionSDK();
    private Application application;
    private Activity context;
    private SDKParams sdkParams;
    private IActivityListener activityListener;

    private HuoUnionSDK() {
    }

    public static HuoUnionSDK getInstance() {
        return INSTANCE;
    }

    void setApplication(Application application) {
        this.application = application;
        this.sdkParams = new SDKParams(application, SDK_PARAMS_FILE);
    }

    public Application getApplication() {
        return application;
    }

    void setContext(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    IActivityListener getActivityListener() {
        return activityListener;
    }

    /** Creates the channel class the settings name under key, with the activity when one is given. */
    Object newChannel(String key, Activity activity) throws ReflectiveOperationException {
        Class<?> channelClass = Class.forName(sdkParams.getString(key));
        if (activity == null) {
            return channelClass.getConstructor().newInstance();
        }
        return channelClass.getConstructor(Activity.class).newInstance(activity);
    }
}

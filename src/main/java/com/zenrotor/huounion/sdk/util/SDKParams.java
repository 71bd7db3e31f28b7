/*
 * Loads the properties once, in the constructor. A missing or unreadable file is only logged,
 * which leaves the settings empty, so every getString then returns null.
 */
package com.zenrotor.huounion.sdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The SDK's settings: a key=value file in the app's assets. */
public class SDKParams {
    private final Properties properties = new Properties();

    public SDKParams(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            LogUtils.e("读取配置失败 " + fileName + ": " + e);
        }
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }
}

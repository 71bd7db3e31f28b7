/*
 * Shared log tag and start URLs; MAIN_URL already holds a query string, so callers append
 * parameters with "&".
 */
package com.talvalio.constants;

public class CommonConst {
    public static final String TAG = "[ZENROTOR]";
    public static final String MAIN_URL = "https://game.example/index.html?gameId=100&snKey=h0008&zoneKey=mhxx_fx";
    public static String DEFAULT_URL = "file:///android_asset/web/loading.html";
    /** 调试模式开关 */
    public static boolean DEBUG_MODEL = false;

}

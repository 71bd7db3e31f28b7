/* Stand-in for the Meizu game SDK (not available here): only the members the channel plugin calls. */
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import java.util.UUID;

/** Sign-in is a plain dialog asking an account name; no payment service is here, so payments stay unpaid. */
public class MzGameCenterPlatform {
    private static final String TAG = "MzGameCenterPlatform";
    private static boolean paid = false;

    /**
     * Only logs the app id; the Meizu SDK uses the id and key to set itself up, while this stub
     * ignores the key and the application.
     */
    public static void init(Application application, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId);
    }

    /** OK with a name: code 0 and that account with a new session; OK without one: code 1; Cancel: code 2. */
    public static void login(Activity activity, final MzLoginListener listener) {
        final EditText name = new EditText(activity);
        name.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("魅族账号登录")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String uid = name.getText().toString().trim();
                        if (uid.isEmpty()) {
                            listener.onLoginResult(1, null, "no account");
                            return;
                        }
                        listener.onLoginResult(0, new MzAccountInfo(uid, UUID.randomUUID().toString()), null);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLoginResult(2, null, "cancel");
                    }
                })
                .show();
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        listener.onLoginResult(-1, null, "logout");
    }

    /** No real-name check here: the account is reported as not verified. */
    public static void getMzAuthenticationInfo(Activity activity, String appId, MzAccountInfo info,
                                               MzGetAuthInfoListener listener) {
        listener.success(0, 0);
    }

    /**
     * Answers at once without showing any payment screen, unlike the Meizu SDK; paid starts false
     * and nothing here sets it, so the code is -1, and the order id is read back from the
     * "cp_order_id" key that MzBuyInfo.setOrderId fills.
     */
    public static void payOnline(Activity activity, Bundle buyInfo, MzPayListener listener) {
        Log.i(TAG, "payOnline " + buyInfo);
        listener.onPayResult(paid ? 0 : -1, buyInfo, buyInfo.getString("cp_order_id"));
    }

    /** Asks to confirm: yes -> 1, no -> 2. */
    public static void exitSDK(Activity activity, final MzExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(1, "exit");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(2, "cancel");
                    }
                })
                .show();
    }
}

/*
 * Implements HuoUnion user operations on top of MeizuManager and MzGameCenterPlatform.
 * Constructing it starts the permission and game-bar initialization. login reruns that
 * initialization while the SDK is uninitialized and otherwise hands off to MeizuManager.login.
 * Switching account logs out, reports the logout, then logs in again with isSwitch true; logout
 * only reports. Both hide the game bar first.
 */
package com.zenrotor.huounion.meizu;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.app.ToastUtils;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

public class UserImpl implements IUser {

    public UserImpl(Activity activity) {
        MeizuManager.getInstance().requestPermissionsAndInit(activity);
    }
    @Override
    public void login() {
        // When the SDK is uninitialized, a login failure is reported at once and initialization
        // runs again; no login follows, so the game must call login once more afterwards.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);

            Activity activity = HuoUnionSDK.getInstance().getContext();
            if (activity == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }

            MeizuManager.getInstance().requestPermissionsAndInit(activity);
        } else {
            MeizuManager.getInstance().login(false);
        }
    }
    @Override
    public void switchLogin() {
        hideFloatButton();

        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }

        MzGameCenterPlatform.logout(activity, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo mzAccountInfo, String errorMsg) {
                // The callback ignores its code, so the logout is reported with 1 and the new
                // login starts whatever the platform returns.
                HuoUnionUserFetcher.onLogoutFinished(1);
                MeizuManager.getInstance().login(true);
                return;
            }
        });
    }
    @Override
    public void showAccountCenter() {
        // The account center is not opened here; the user only sees a toast message.
        ToastUtils.show("请从小助手进入账号中心");
    }
    @Override
    public void logout() {
        hideFloatButton();

        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            return;
        }

       MzGameCenterPlatform.logout(activity, new MzLoginListener() {
           @Override
           public void onLoginResult(int code, MzAccountInfo mzAccountInfo, String errorMsg) {
               // Reports with 0, where switchLogin reports 1.
               HuoUnionUserFetcher.onLogoutFinished(0);
               return;
           }
       });
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo relateExtraData) {

    }
    @Override
    public void showFloatButton() {
        MeizuManager.getInstance().setGameBarVisible(true);
    }
    @Override
    public void hideFloatButton() {
        MeizuManager.getInstance().setGameBarVisible(false);
    }

    @Override
    public boolean isSupportMethod(String function) {
        // Reports every function name as supported.
        return true;
    }
}

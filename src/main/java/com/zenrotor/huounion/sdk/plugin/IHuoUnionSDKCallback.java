package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** The game's callback: what the SDK reports back from the channel. */
public interface IHuoUnionSDKCallback {
    void onInitResult(int code, String msg);

    void onLoginSuccess(UserToken token);

    void onLoginFail(int code, String msg);

    void onPaySuccess();

    void onPayFail(int code, String msg);

    void onLogoutFinished(int type);

    void onExitGameResult(int code);

    void submitRoleEventResult(int code, String msg);
}

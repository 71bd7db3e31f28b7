/*
 * Implemented by the class named user_class, created with the game activity in
 * HuoUnionHelper.init. Every method except isSupportMethod is reached through HuoUnionHelper or
 * HuoUnionUser.
 */
package com.zenrotor.huounion.sdk.user;

/** The channel's account functions. */
public interface IUser {
    void login();

    void switchLogin();

    void showAccountCenter();

    void logout();

    void submitRoleEvent(HuoUnionUserInfo relateExtraData);

    void showFloatButton();

    void hideFloatButton();

    boolean isSupportMethod(String function);
}

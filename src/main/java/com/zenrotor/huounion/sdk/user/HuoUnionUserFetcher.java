/*
 * Static entry points for the channel's account results. A success turns the member into a
 * UserToken, stores it in HuoUnionHelper for pay and role reports, then tells the game. A logout
 * clears the stored token before telling the game.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** Hands the channel's account results to the game. */
public class HuoUnionUserFetcher {
    public static void accountResult(int code, String msg, boolean isSwitch) {
        // Only code and message are passed on, as a login failure; isSwitch is not read.
        HuoUnionHelper.getInstance().getCallback().onLoginFail(code, msg);
    }

    public static void accountSuccess(Mem mem) {
        UserToken token = new UserToken();
        token.cp_mem_id = mem.getUid();
        token.cp_user_token = mem.getSession();
        HuoUnionHelper.getInstance().setUserToken(token);
        HuoUnionHelper.getInstance().getCallback().onLoginSuccess(token);
    }

    public static void onLogoutFinished(int type) {
        HuoUnionHelper.getInstance().setUserToken(null);
        HuoUnionHelper.getInstance().getCallback().onLogoutFinished(type);
    }
}

/*
 * Static entry points for the channel. A success is logged with its order id and reaches the game
 * as onPaySuccess without that id. Every other result passes its code and message to onPayFail.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.util.LogUtils;

/** Hands the channel's payment results to the game. */
public class HuoUnionPayFetcher {
    public static void onChannelPaySuccess(String orderId) {
        LogUtils.i("支付成功 orderId=" + orderId);
        HuoUnionHelper.getInstance().getCallback().onPaySuccess();
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionHelper.getInstance().getCallback().onPayFail(code, msg);
    }
}

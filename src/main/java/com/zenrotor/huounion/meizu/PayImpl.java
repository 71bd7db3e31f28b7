/*
 * Carries out a HuoUnion payment by building an MzBuyInfo from the order's PayInfo and the sign
 * data parsed from the order's ext JSON, then starting MzGameCenterPlatform.payOnline with this
 * object as listener. The pending OrderInfo is kept in a field between pay and onPayResult, where
 * the platform's code is mapped to a HuoUnionPayFetcher success or failure. App id and buyer uid
 * come from MeizuManager, so a login must have succeeded first for the uid to be set.
 */
package com.zenrotor.huounion.meizu;

import android.app.Activity;
import android.os.Bundle;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

public class PayImpl implements IPay,MzPayListener {
    /**
     * Replaced on each pay call, so only one order is tracked at a time, and onPayResult reports
     * the id of the latest one.
     */
    private OrderInfo currentOrder;

    /**
     * The activity is not kept; pay looks up the current one when it runs.
     */
    public PayImpl(Activity activity) {

    }

    @Override
    public void pay(PayInfoWrapper payInfoWrapper, UserToken userToken) {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        if (activity == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1,"支付失败");
            return;
        }

        PayInfo info = payInfoWrapper.payInfo;

        currentOrder = payInfoWrapper.orderInfo;

        try {
            SDKParams params = HuoUnionSDK.getInstance().getSDKParams();
            String appId = "";
            if (params != null) {
                appId = params.getString("app_id");
            }
            Gson gson = new Gson();
            // ext must be JSON with sign and createTime fields. A parse error, or a null result
            // that makes the sign lookup throw, ends in the catch and is reported as a payment
            // failure.
            PayUrlStr orderPayStr = gson.fromJson(payInfoWrapper.orderInfo.getExt(),PayUrlStr.class);
            // The same string serves as both the order amount and the per-unit price.
            String price = info.getProductPrice() + "";
            // cpUserInfo carries "cpOrderId||productId||appId"
            MzBuyInfo mzBuyInfo = new MzBuyInfo()
                    .setAppid(MeizuManager.getInstance().getAppId())
                    .setUserUid(MeizuManager.getInstance().getUid())
                    .setOrderId(info.getCpOrderId())
                    .setOrderAmount(price)
                    .setPerPrice(price)
                    .setBuyCount(info.getProductCnt())
                    .setCpUserInfo(info.getCpOrderId() + "||" + info.getProductId() + "||" + appId)
                    .setProductId(info.getProductId())
                    .setProductSubject(info.getProductName())
                    .setProductBody(info.getProductDesc())
                    .setProductUnit(info.getCurrency())
                    .setSign(orderPayStr.sign)
                    .setSignType("md5")
                    .setCreateTime(orderPayStr.createTime)
                    .setPayType(0);

            // The result arrives later in onPayResult on this object. For example, cpOrderId A1,
            // productId P9 and app id 100 give the cpUserInfo "A1||P9||100".
            MzGameCenterPlatform.payOnline(activity, mzBuyInfo.toBundle(),this);
        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1,"支付失败");
        }
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Reports every method name as supported.
        return true;
    }

    @Override
    public void onPayResult(int code, Bundle bundle, String cpOrderId) {
        switch (code) {
            case 0:
                HuoUnionPayFetcher.onChannelPaySuccess(currentOrder.getOrderId());
                break;
            case 2:
                HuoUnionPayFetcher.onChannelPayResult(0,"取消支付");
                break;
            default:
                HuoUnionPayFetcher.onChannelPayResult(-1,"支付失败");
                break;
        }
    }
}

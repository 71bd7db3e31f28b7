/* Stand-in for the Meizu game SDK (not available here): only the members the channel plugin calls. */
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

public class MzBuyInfo {
    private final Bundle bundle = new Bundle();

    public MzBuyInfo setAppid(String appid) {
        bundle.putString("app_id", appid);
        return this;
    }

    public MzBuyInfo setUserUid(String userUid) {
        bundle.putString("uid", userUid);
        return this;
    }

    public MzBuyInfo setOrderId(String orderId) {
        bundle.putString("cp_order_id", orderId);
        return this;
    }

    public MzBuyInfo setOrderAmount(String orderAmount) {
        bundle.putString("total_price", orderAmount);
        return this;
    }

    public MzBuyInfo setPerPrice(String perPrice) {
        bundle.putString("product_per_price", perPrice);
        return this;
    }

    public MzBuyInfo setBuyCount(int buyCount) {
        bundle.putInt("buy_amount", buyCount);
        return this;
    }

    public MzBuyInfo setCpUserInfo(String cpUserInfo) {
        bundle.putString("user_info", cpUserInfo);
        return this;
    }

    public MzBuyInfo setProductId(String productId) {
        bundle.putString("product_id", productId);
        return this;
    }

    public MzBuyInfo setProductSubject(String productSubject) {
        bundle.putString("product_subject", productSubject);
        return this;
    }

    public MzBuyInfo setProductBody(String productBody) {
        bundle.putString("product_body", productBody);
        return this;
    }

    public MzBuyInfo setProductUnit(String productUnit) {
        bundle.putString("product_unit", productUnit);
        return this;
    }

    public MzBuyInfo setSign(String sign) {
        bundle.putString("sign", sign);
        return this;
    }

    public MzBuyInfo setSignType(String signType) {
        bundle.putString("sign_type", signType);
        return this;
    }

    public MzBuyInfo setCreateTime(long createTime) {
        bundle.putLong("create_time", createTime);
        return this;
    }

    public MzBuyInfo setPayType(int payType) {
        bundle.putInt("pay_type", payType);
        return this;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}

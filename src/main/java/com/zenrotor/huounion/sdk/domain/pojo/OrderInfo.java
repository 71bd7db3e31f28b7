package com.zenrotor.huounion.sdk.domain.pojo;

/** The order as the channel settles it: its id and the game's ext. */
public class OrderInfo {
    private final String orderId;
    private final String ext;

    public OrderInfo(String orderId, String ext) {
        this.orderId = orderId;
        this.ext = ext;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExt() {
        return ext;
    }
}

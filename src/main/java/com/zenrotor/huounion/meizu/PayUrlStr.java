package com.zenrotor.huounion.meizu;

/** The order's ext JSON: the server's sign and the order's create time. */
public class PayUrlStr {
    public String sign;
    public long createTime;
}

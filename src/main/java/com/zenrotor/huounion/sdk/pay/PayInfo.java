/*
 * The channel's read-only view of an order. Fields are protected, so outside this package only
 * subclasses such as Order write them. productPrice is a float, so a price of 6 reads back as 6.0.
 * Fields never set stay null or 0.
 */
package com.zenrotor.huounion.sdk.pay;

/** An order as the channel reads it. */
public class PayInfo {
    protected String productName;
    protected float productPrice;
    protected String productDesc;
    protected int productCnt;
    protected String productId;
    protected String cpOrderId;
    protected String currency;
    protected String ext;
    protected int isStandard;

    public String getProductName() {
        return productName;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public String getProductId() {
        return productId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExt() {
        return ext;
    }
}

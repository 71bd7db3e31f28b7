/*
 * The game fills an order through these setters and passes it to HuoUnionHelper.pay. That method
 * hands it on as the PayInfo the channel reads through getters.
 */
package com.zenrotor.huounion.sdk.pay;

/** An order as the game fills it. */
public class Order extends PayInfo {
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIsStandard(int isStandard) {
        this.isStandard = isStandard;
    }

    @Override
    public String toString() {
        // Labels each field with its snake_case order name, so a price of 6 prints as
        // product_price=6.0.
        return "Order{product_name=" + productName + ", product_price=" + productPrice
                + ", product_desc=" + productDesc + ", product_cnt=" + productCnt
                + ", product_id=" + productId + ", cp_order_id=" + cpOrderId + ", currency=" + currency
                + ", ext=" + ext + ", is_standard=" + isStandard + "}";
    }
}

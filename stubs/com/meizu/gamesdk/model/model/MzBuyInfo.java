package com.meizu.gamesdk.model.model;

import android.os.Bundle;

/**
 * Stand-in of the game-center platform's order: each setter puts its field under its own key.
 */
public class MzBuyInfo {
    private final Bundle fields = new Bundle();

    public void setAppid(String appid) {
        fields.putString("app_id", appid);
    }

    public void setOrderId(String orderId) {
        fields.putString("cp_order_id", orderId);
    }

    public void setUserUid(String uid) {
        fields.putString("uid", uid);
    }

    public void setProductId(String productId) {
        fields.putString("product_id", productId);
    }

    public void setProductBody(String productBody) {
        fields.putString("product_body", productBody);
    }

    public void setProductSubject(String productSubject) {
        fields.putString("product_subject", productSubject);
    }

    public void setProductUnit(String productUnit) {
        fields.putString("product_unit", productUnit);
    }

    public void setBuyCount(int buyCount) {
        fields.putInt("buy_amount", buyCount);
    }

    public void setPerPrice(String perPrice) {
        fields.putString("product_per_price", perPrice);
    }

    public void setOrderAmount(String orderAmount) {
        fields.putString("total_price", orderAmount);
    }

    public void setCreateTime(long createTime) {
        fields.putLong("create_time", createTime);
    }

    public void setPayType(int payType) {
        fields.putInt("pay_type", payType);
    }

    public void setCpUserInfo(String cpUserInfo) {
        fields.putString("user_info", cpUserInfo);
    }

    public void setSign(String sign) {
        fields.putString("sign", sign);
    }

    public void setSignType(String signType) {
        fields.putString("sign_type", signType);
    }

    public Bundle toBundle() {
        return new Bundle(fields);
    }
}

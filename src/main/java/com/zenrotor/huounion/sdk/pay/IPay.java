/*
 * Implemented by the class named pay_class, which HuoUnionHelper.init creates with the game
 * activity.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** The channel's payment. */
public interface IPay {
    void pay(PayInfoWrapper payInfoWrapper, UserToken userToken);

    boolean isSupportMethod(String method);
}

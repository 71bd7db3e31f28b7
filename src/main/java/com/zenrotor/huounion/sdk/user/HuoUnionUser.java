/*
 * Shared entry point for the account center and the last reported role. Both calls go through
 * HuoUnionHelper's state, so the account center needs init to have run.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.Role;

public class HuoUnionUser {
    private static final HuoUnionUser INSTANCE = new HuoUnionUser();

    public static HuoUnionUser getInstance() {
        return INSTANCE;
    }

    public void showAccountCenter() {
        HuoUnionHelper.getInstance().getUser().showAccountCenter();
    }

    /** The role last reported, null before. */
    public Role getRoleInfo() {
        return HuoUnionHelper.getInstance().getRole();
    }
}

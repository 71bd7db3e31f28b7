package com.zenrotor.huounion.sdk.domain.pojo;

/** The logged-in user as the game sees it. */
public class UserToken {
    public String cp_mem_id;
    public String cp_user_token;
}

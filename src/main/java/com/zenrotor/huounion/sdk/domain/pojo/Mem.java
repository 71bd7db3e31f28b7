/*
 * Holds a member's uid and session. HuoUnionUserFetcher.accountSuccess copies them into the game's
 * UserToken as cp_mem_id and cp_user_token.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/** A member signed in through the channel. */
public class Mem {
    private final String uid;
    private final String session;
    private int is_auth;

    public Mem(String uid, String session) {
        this.uid = uid;
        this.session = session;
    }

    public String getUid() {
        return uid;
    }

    public String getSession() {
        return session;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}

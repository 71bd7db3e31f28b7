/*
 * The fields are protected and have no getters, so they are written through HuoUnionUserInfo's
 * setters. The test reads them back by serializing with Gson under these Java names.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/** The game role last reported. */
public class Role {
    protected String roleId;
    protected String roleName;
    protected int roleLevel;
    protected int roleVip;
    protected String serverId;
    protected String serverName;
    protected String event;
    protected String scene;
    protected String lastOperation;
    protected long create_time;
    protected long levelup_time;
    protected String axis;
    protected long onlineTime;
}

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

    @Override
    public String toString() {
        return "Role{role_id=" + roleId + ", role_name=" + roleName + ", role_level=" + roleLevel
                + ", role_vip=" + roleVip + ", server_id=" + serverId + ", server_name=" + serverName
                + ", event=" + event + ", scene=" + scene + ", last_operation=" + lastOperation
                + ", create_time=" + create_time + ", levelup_time=" + levelup_time
                + ", axis=" + axis + ", onlineTime=" + onlineTime + "}";
    }
}

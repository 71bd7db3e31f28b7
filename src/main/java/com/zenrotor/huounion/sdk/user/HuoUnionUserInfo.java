/*
 * The game fills a role through these setters and passes it to HuoUnionHelper.submitRoleEvent.
 * That method sends it to the channel and keeps it as the Role that HuoUnionUser.getRoleInfo
 * returns. The setters store values as given, with no range or null checks.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.domain.pojo.Role;

/** A role report from the game. */
public class HuoUnionUserInfo extends Role {
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setLastOperation(String lastOperation) {
        this.lastOperation = lastOperation;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setLevelup_time(long levelup_time) {
        this.levelup_time = levelup_time;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }
}

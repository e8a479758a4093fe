package com.zenravex.sdkall.frame.eneity;

/** A game role, sent to the SDK server. */
public class RoleInfo {
	public String roleId;
	public String roleName;
	public String roleLevel;
	public String serverId;
	public String serverName;
}

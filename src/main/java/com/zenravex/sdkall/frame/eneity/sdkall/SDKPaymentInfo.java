/*
 * Plain bean with no checks of its own. In DuokuChannelTest an empty roleId is answered onPay -31
 * and an ftp notice URL -32, both before any sign-in, and money 0 is answered -34.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

/** A payment, filled by the game; money in yuan, pay type 0 sends it to the channel. */
public class SDKPaymentInfo {
	private String cpOrderId;
	/**
	 * Whole yuan as an int; DuokuChannelTest expects buy(6) to post an order amount of 600 and to
	 * pass cp_amount 6 to the pay centre.
	 */
	private int money;
	private int payType;
	private String gameGold;
	private String roleId;
	private String roleName;
	private String noticeUrl;
	private String callBackStr;
	private String exStr;

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getGameGold() {
		return gameGold;
	}

	public void setGameGold(String gameGold) {
		this.gameGold = gameGold;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getNoticeUrl() {
		return noticeUrl;
	}

	public void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}

	public String getCallBackStr() {
		return callBackStr;
	}

	public void setCallBackStr(String callBackStr) {
		this.callBackStr = callBackStr;
	}

	public String getExStr() {
		return exStr;
	}

	public void setExStr(String exStr) {
		this.exStr = exStr;
	}
}

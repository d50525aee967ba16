/*
 * Holds one appointment's display text and request data as mutable fields behind getters and
 * setters. Dates, amounts and account numbers are kept as strings, and no method parses, formats
 * or checks them. Values are stored exactly as given, including null.
 */
package com.elveza.android.fund.fixedpalm.data;

/**
 * Until a setter runs, each String field is null, each boolean is false and redeemType is 0.
 */
public class AppointInfo {
	/**
	 * 是否选中
	 */
	private boolean selected;

	/**
	 * 标题
	 */
	private String pageTitle;

	/**
	 * 子标题
	 */
	private String subtitle;

	/**
	 * 提示
	 */
	private String hint;

	/**
	 * 温馨提示
	 */
	private String tip;

	/**
	 * getSubject returns exactly what setSubject stored, or null if it was never called.
	 */
	private String subject;

	/**
	 * 账户名称
	 */
	private String bankName;

	/**
	 * 基金编号
	 */
	private String fundCode;

	/**
	 * 截止日期
	 */
	private String deadline;

	private String orderType;

	/**
	 * 银行账号
	 */
	private String bankAccount;

	/**
	 * 交易密码
	 */
	private String password;
	/**
	 * 赎回方式
	 */
	private int redeemType;

	/**
	 * 取消标志
	 */
	private String cancelFlag;


	/**
	 * 预约申请日期
	 */
	private String applyDate;

	/**
	 * 预约申请份额
	 */
	private String amount;

	/**
	 * 到账日期
	 */
	private String confirmDate;

	/**
	 * 预约状态
	 */
	private String status;

	/**
	 * 自动续约
	 */
	private boolean autoRenew;

	private boolean confirmed;

	private boolean enabled;

	/**
	 * 卡号
	 */
	private String bankCardNo;


	/**
	 * 备注
	 */
	private String remark;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * The password is kept exactly as passed, and nothing in this class hashes or clears it.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * The amount is returned as the raw string that was set, with no unit or decimal formatting.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getConfirmDate() {
		return confirmDate;
	}

	public void setConfirmDate(String confirmDate) {
		this.confirmDate = confirmDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * This returns 0 when setRedeemType was never called, so an unset type cannot be told apart
	 * from an explicit 0.
	 */
	public int getRedeemType() {
		return redeemType;
	}

	public void setRedeemType(int redeemType) {
		this.redeemType = redeemType;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * The card number is kept apart from bankAccount, and each has its own setter.
	 */
	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}


	public void setAutoRenew(boolean autoRenew) {
		this.autoRenew = autoRenew;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

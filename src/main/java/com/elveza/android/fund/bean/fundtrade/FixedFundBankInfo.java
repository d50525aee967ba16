package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

/**
 * One bank card offered to receive a fixed-term product's redemption: account, bank, card, branch, state and the card's available 活期宝 share.
 */
public class FixedFundBankInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String accountNo;
	private String bankCode;
	private String bankName;
	private String bankCardNo;
	private String bankBranchCode;
	private String bankState;
	private String dqbAvaVol;

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankState() {
		return bankState;
	}

	public void setBankState(String bankState) {
		this.bankState = bankState;
	}

	public String getDqbAvaVol() {
		return dqbAvaVol;
	}

	public void setDqbAvaVol(String dqbAvaVol) {
		this.dqbAvaVol = dqbAvaVol;
	}

	/** The bank name and the card's last four digits, for example "工商银行 | 尾号1234". */
	public String getBankNameAndCode() {
		String no = bankCardNo == null ? "" : bankCardNo;
		return bankName + " | 尾号" + (no.length() > 4 ? no.substring(no.length() - 4) : no);
	}
}

package com.elveza.android.fund.fundtrade.bean;

/**
 * Plain bank account holder; every field is null until set.
 */
public class TradeCardInfo {
    private String accountNo;
    private String accountName;
    private String openBank;
    private String branch;

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String str) {
        this.accountNo = str;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String str) {
        this.accountName = str;
    }

    public String getOpenBank() {
        return this.openBank;
    }

    public void setOpenBank(String str) {
        this.openBank = str;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setBranch(String str) {
        this.branch = str;
    }
}

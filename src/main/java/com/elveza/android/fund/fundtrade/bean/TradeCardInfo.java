/*
 * Holds an account number and name with its opening bank and branch as plain strings; all four are
 * null until set and come back unchanged.
 */
package com.elveza.android.fund.fundtrade.bean;

public class TradeCardInfo {
    private String accountNo;
    private String accountName;
    private String openBank;
    private String branch;

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * openBank and branch are separate fields; nothing here joins them into one label.
     */
    public String getOpenBank() {
        return this.openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}

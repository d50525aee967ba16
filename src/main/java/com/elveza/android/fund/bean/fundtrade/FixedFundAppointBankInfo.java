/*
 * Serializable holder for the fund account, short bank number, bank code, bank name and maximum
 * holding volume of a fixed-fund appointment. Every field starts null and is reached only through
 * plain setters and getters, with no checks or derived values.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

public class FixedFundAppointBankInfo implements Serializable {
    /**
     * the serialVersionUID field
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public, static and writable, so any assignment changes the value seen by all readers.
     */
    public static String CLASSNAME = "FixedFundAppointBankInfo";
    /**
     * 基金帐号
     */
    private String accountNo;
    /**
     * 短的银行帐号
     */
    private String shortBankNo;
    /**
     * 银行编号
     */
    private String bankCode;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 最大持有份额
     */
    private String maxVol;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getShortBankNo() {
        return shortBankNo;
    }

    public void setShortBankNo(String shortBankNo) {
        this.shortBankNo = shortBankNo;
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

    public String getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }
}

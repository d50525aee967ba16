/*
 * Describes one bank card linked to a fund account. It is built either from four explicit values
 * or from a JSON object whose keys may be capitalized or lowercase. Display helpers derive a short
 * bank name through BankNameUtil and the last four card characters, and compareTo orders cards by
 * available amount. The status and branch getters call toLowerCase on their fields, so those
 * fields must be set; only the JSON constructor ensures that.
 */
package com.elveza.android.fund.bean.fundtrade;

import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 银行账户信息
 */
public class BankInfo implements Serializable, Comparable<BankInfo> {
    /**
     * the serialVersionUID field
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public, static and replaceable through setCLASSNAME, so an assignment changes the value for
     * every reader.
     */
    public static String CLASSNAME = "BankInfo";
    private String accountNo;
    private String bankCode;
    private String bankName;
    private String bankCardNo;
    private String bankBranchCode;
    private String bankStatus;
    private String bankAvaVol;
    private String hasBranch;

    /**
     * Starts true, so objects built without JSON report canPayment as true; the JSON constructor
     * also falls back to true.
     */
    private boolean bCanPayment = true;
    private boolean bEnableTips = false;
    private String tips;
    /**
     * Stays false for the two non-JSON constructors, but becomes true when a JSON payload lacks
     * NeedBranch.
     */
    private boolean needBranch;
    private String bankShareId;
    private String bankShare;


    public BankInfo() {
    }

    public BankInfo(final String accountNo, final String bankCode, final String bankName, final String bankCardNo) {
        this.accountNo = accountNo;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.bankCardNo = bankCardNo;
    }

    /**
     * Each string field first tries its capitalized key and falls back to the lowercase key when
     * TextFormatUtil reports the value empty. Since optString gives an empty string for an absent
     * key, accountNo is non-null before indexOf runs.
     */
    public BankInfo(final JSONObject json) {
        this.accountNo = json.optString("AccountNo");
        if (TextFormatUtil.isEmptyValue(accountNo)) {
            accountNo = json.optString("accountNo");
        }

        // Keeps only the text before the first '#': "12345#01" becomes "12345". A '#' at position
        // 0 gives index 0, which leaves the value whole.
        int index = accountNo.indexOf("#");
        if (index > 0) {
            accountNo = accountNo.substring(0, index);
        }

        this.bankCode = json.optString("BankCode");
        if (TextFormatUtil.isEmptyValue(bankCode)) {
            bankCode = json.optString("bankCode");
        }

        this.bankName = json.optString("BankName");
        if (TextFormatUtil.isEmptyValue(bankName)) {
            bankName = json.optString("bankName");
        }

        this.bankCardNo = json.optString("BankCardNo");
        if (TextFormatUtil.isEmptyValue(bankCardNo)) {
            bankCardNo = json.optString("bankCardNo");
        }

        this.bankStatus = json.optString("BankState");
        if (TextFormatUtil.isEmptyValue(bankStatus)) {
            bankStatus = json.optString("bankState");
        }

        this.bankAvaVol = json.optString("BankAvaVol");
        if (TextFormatUtil.isEmptyValue(bankAvaVol)) {
            bankAvaVol = json.optString("bankAvaVol");
        }

        this.hasBranch = json.optString("HasBranch");
        if (TextFormatUtil.isEmptyValue(hasBranch)) {
            hasBranch = json.optString("hasBranch");
        }

        // Absent flags default to NeedBranch true, CanPayment true and EnableTips false. Tips has
        // no lowercase fallback, and the branch code, share id and share are never read from JSON.
        needBranch = json.optBoolean("NeedBranch", true);

        this.bCanPayment = json.optBoolean("CanPayment", true);
        this.bEnableTips = json.optBoolean("EnableTips", false);
        this.tips = json.optString("Tips");
    }

    public String getBankShareId() {
        return bankShareId;
    }

    public void setBankShareId(String bankShareId) {
        this.bankShareId = bankShareId;
    }

    public String getBankShare() {
        return bankShare;
    }

    public void setBankShare(String bankShare) {
        this.bankShare = bankShare;
    }

    public boolean isNeedBranch() {
        return needBranch;
    }

    public String getShortBankName() {
        return BankNameUtil.getBankName(this.bankCode);
    }

    /**
     * Joins the short bank name, a '|' and at most the last four card characters. A card
     * "12345678" gives substring(4, 8), which is "5678"; three characters stay whole. bankCardNo
     * must be non-null.
     */
    public String getText() {
        int len = bankCardNo.length();
        return BankNameUtil.getBankName(this.bankCode) + "|" + bankCardNo.substring(len > 4 ? len - 4 : 0, len);
    }

    @Override
    public String toString() {
        return "BankInfo [accountNo=" + accountNo + ", bankCode=" + bankCode
                + ", bankName=" + bankName + ", bankCardNo=" + bankCardNo
                + ", bankBranchCode=" + bankBranchCode + ", bankStatus="
                + bankStatus + ", bankAvaVol=" + bankAvaVol + ", tips=" + tips
                + "]";
    }

    public String getBankAvaVol() {
        return bankAvaVol;
    }

    public void setBankAvaVol(String bankAvaVol) {
        this.bankAvaVol = bankAvaVol;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * Same suffix rule as getText, but without the bank name.
     */
    public String getBankCardNoLast4Digitals() {
        if (bankCardNo.length() > 4) {
            return bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
        }
        return bankCardNo;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public String getBankStatus() {
        // Throws NullPointerException while bankStatus is unset, as after the four-argument
        // constructor; JSON-built objects hold at least an empty string.
        return bankStatus.toLowerCase();
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getHasBranch() {
        return hasBranch.toLowerCase();
    }

    /**
     * Case-insensitive match against "true"; an empty string or any other text gives false.
     */
    public boolean hasBranch() {
        return hasBranch.toLowerCase().equals("true");
    }

    public void setHasBranch(String hasBranch) {
        this.hasBranch = hasBranch;
    }

    @Override
    public int compareTo(BankInfo info) {
        // Sorts in ascending order of available amount, parsed as double: "100.5" against "20"
        // returns 1. Both amounts must parse, because an empty or null bankAvaVol throws; sorting
        // a list therefore needs a numeric amount on every entry.
        double x = Double.parseDouble(bankAvaVol);
        double y = Double.parseDouble(info.bankAvaVol);
        return (x > y) ? 1 : (x == y) ? 0 : -1;
    }

    public static String getCLASSNAME() {
        return CLASSNAME;
    }

    public static void setCLASSNAME(String cLASSNAME) {
        CLASSNAME = cLASSNAME;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }


    public boolean canPayment() {
        return bCanPayment;
    }

    public boolean enableTips() {
        return bEnableTips;
    }

    public String getTips() {
        return tips;
    }

}

package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.InputValidator;

/**
 * Bank card fields all start as "" rather than null, so the getters return "" until a setter runs.
 */
public class BankCardInfo {
    private String bankCode = "";
    private String fullBankName = "";
    private String bankName = "";
    private String cardNumber = "";
    private String branchName = "";
    private String province = "";
    private String city = "";
    private String cardStatus = "";
    private String bankLogo = "";
    private String phone = "";
    private String cardIndex = "";

    public void setBankCode(String str) {
        this.bankCode = str;
    }

    public String getFullBankName() {
        return this.fullBankName;
    }

    public void setFullBankName(String str) {
        this.fullBankName = str;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String str) {
        this.bankName = str;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setCardNumber(String str) {
        this.cardNumber = str;
    }

    public void setBranchName(String str) {
        this.branchName = str;
    }

    /**
     * The special all-cards entry shows a generic label. Other names longer than four characters
     * are replaced by a shortened form of the full name, followed by "|" and the last four digits.
     */
    public String getDisplayName() {
        String bankName = getBankName();
        if (bankName.equals("全部银行卡")) {
            return "银行卡";
        }
        if (bankName.length() > 4) {
            bankName = BankNameUtil.shortenBankName(getFullBankName());
        }
        // The card number must have at least four characters, or substring throws.
        return bankName + "|" + this.cardNumber.substring(this.cardNumber.length() - 4, this.cardNumber.length());
    }

    /**
     * Like getDisplayName but keeps the bank name at full length; the all-cards entry is returned
     * without a card suffix.
     */
    public String getShortName() {
        String bankName = getBankName();
        if (!bankName.equals("全部银行卡")) {
            // Needs a card number of at least four characters.
            return bankName + "|" + this.cardNumber.substring(this.cardNumber.length() - 4, this.cardNumber.length());
        }
        return bankName;
    }

    /**
     * The all-cards entry is recognised only by its exact bank name text.
     */
    public boolean isAllBanks() {
        return getBankName().equals("全部银行卡");
    }

    public void setProvince(String str) {
        this.province = str;
    }

    public boolean isValidCardNumber() {
        return InputValidator.isTCode(this.cardNumber);
    }

    public void setCity(String str) {
        this.city = str;
    }

    public void setCardStatus(String str) {
        this.cardStatus = str;
    }

    public void setBankLogo(String str) {
        this.bankLogo = str;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setCardIndex(String str) {
        this.cardIndex = str;
    }
}

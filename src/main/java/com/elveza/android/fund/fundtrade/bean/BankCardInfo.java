/*
 * Holds one bank card's details and builds short text labels from the bank name and the last four
 * characters of the card number. Fields start as empty strings, so the equals checks meet null
 * only if a setter stores one. The literal "全部银行卡" is special-cased: isAllBanks tests for it,
 * getDisplayName replaces it with "银行卡", and getShortName returns it without a card suffix.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.InputValidator;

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

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getFullBankName() {
        return this.fullBankName;
    }

    public void setFullBankName(String fullBankName) {
        this.fullBankName = fullBankName;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * A bankName longer than four characters is replaced by BankNameUtil.shortenBankName applied
     * to fullBankName, not to bankName. The card number needs four or more characters, or
     * substring throws StringIndexOutOfBoundsException. Example: cardNumber "1234567890" yields
     * the suffix "|7890".
     */
    public String getDisplayName() {
        String bankName = getBankName();
        if (bankName.equals("全部银行卡")) {
            return "银行卡";
        }
        if (bankName.length() > 4) {
            bankName = BankNameUtil.shortenBankName(getFullBankName());
        }
        return bankName + "|" + this.cardNumber.substring(this.cardNumber.length() - 4, this.cardNumber.length());
    }

    /**
     * Unlike getDisplayName, the bank name is never shortened here, so a six-character name stays
     * whole before "|" and the last four card characters.
     */
    public String getShortName() {
        String bankName = getBankName();
        if (!bankName.equals("全部银行卡")) {
            return bankName + "|" + this.cardNumber.substring(this.cardNumber.length() - 4, this.cardNumber.length());
        }
        return bankName;
    }

    public boolean isAllBanks() {
        return getBankName().equals("全部银行卡");
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public boolean isValidCardNumber() {
        return InputValidator.isTCode(this.cardNumber);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }
}

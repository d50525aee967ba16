/*
 * Carries data for choosing a bank: the candidate BankInfo list, the code and name of the current
 * choice, and hint, tip, note and logo URL text. Every field is null until its setter runs, and
 * setBanks keeps the caller's list itself, so later changes to that list show through getBanks.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

import java.util.ArrayList;

public class BankSelectInfo {
    private String selectedCode;
    private String selectedName;
    private ArrayList<BankInfo> banks;
    private String hint;
    private String tip;
    private String note;
    private String logoUrl;

    public ArrayList<BankInfo> getBanks() {
        return this.banks;
    }

    public void setBanks(ArrayList<BankInfo> banks) {
        this.banks = banks;
    }

    /**
     * selectedCode and selectedName are set independently; nothing here checks that they match
     * each other or an entry in banks.
     */
    public String getSelectedCode() {
        return this.selectedCode;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public String getSelectedName() {
        return this.selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTip() {
        return this.tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.bean.fundtrade.BankInfo;

import java.util.ArrayList;

/**
 * Bank picker state; banks stays null until setBanks, and that list is stored, not copied.
 */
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

    public void setBanks(ArrayList<BankInfo> arrayList) {
        this.banks = arrayList;
    }

    public String getSelectedCode() {
        return this.selectedCode;
    }

    public void setSelectedCode(String str) {
        this.selectedCode = str;
    }

    public String getSelectedName() {
        return this.selectedName;
    }

    public void setSelectedName(String str) {
        this.selectedName = str;
    }

    public String getHint() {
        return this.hint;
    }

    public void setHint(String str) {
        this.hint = str;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String str) {
        this.logoUrl = str;
    }

    public String getTip() {
        return this.tip;
    }

    public void setTip(String str) {
        this.tip = str;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String str) {
        this.note = str;
    }
}

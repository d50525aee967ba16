package com.elveza.android.fund.fundtrade.bean;

/**
 * Plain item with price and profit values kept as text. No getter parses or substitutes a default,
 * so each returns null until set.
 */
public class FundTradeItem {
    private String itemCode;
    private String itemName;
    private String unitPrice;
    private String marketValue;
    private String costPrice;
    private String profitLoss;
    /**
     * Defaults to 0 until set.
     */
    private int rank;
    private String updateTime;
    private String changePercent;
    private String displayName;

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public String getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(String str) {
        this.changePercent = str;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(String str) {
        this.itemCode = str;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String str) {
        this.itemName = str;
    }

    public String getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(String str) {
        this.unitPrice = str;
    }

    public String getMarketValue() {
        return this.marketValue;
    }

    public void setMarketValue(String str) {
        this.marketValue = str;
    }

    public String getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(String str) {
        this.costPrice = str;
    }

    public String getProfitLoss() {
        return this.profitLoss;
    }

    public void setProfitLoss(String str) {
        this.profitLoss = str;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int i) {
        this.rank = i;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String str) {
        this.updateTime = str;
    }
}

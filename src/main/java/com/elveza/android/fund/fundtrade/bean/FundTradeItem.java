/*
 * Describes one fund line item: code and name, unit price, market value, cost, profit or loss,
 * change percent and update time, all as strings, plus an integer rank. No value is parsed or
 * formatted here, so callers receive exactly what was set, null included. FundGroupInfo extends
 * this class, so a group can stand wherever an item is expected.
 */
package com.elveza.android.fund.fundtrade.bean;

public class FundTradeItem {
    private String itemCode;
    private String itemName;
    private String unitPrice;
    private String marketValue;
    private String costPrice;
    private String profitLoss;
    /**
     * Defaults to 0 when never set, unlike the String fields, which default to null.
     */
    private int rank;
    private String updateTime;
    private String changePercent;
    /**
     * Kept apart from itemName; nothing here falls back from one to the other when either is null.
     */
    private String displayName;

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMarketValue() {
        return this.marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getProfitLoss() {
        return this.profitLoss;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

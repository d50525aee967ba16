/*
 * Extends TradeInfoBase with one fund's holding figures, kept as strings and formatted on read.
 * Text getters return "--" when TextFormatUtil.isEmptyValue reports the stored value empty, while
 * the numeric getters return 0.0 for empty or unparseable text. getGrowthRate adds a sign and
 * percent mark, and holdings is a list created with the object that callers fill through
 * getHoldings.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class FundDetailInfo extends TradeInfoBase {
    /**
     * There is no setter, so this list lives as long as the object and getHoldings hands out this
     * same instance.
     */
    private ArrayList<FundSubTradeInfo> holdings = new ArrayList();
    private String code;
    private String name;
    private String netValue;
    private String shares;
    private String money;
    private String price;
    private String growthRate;
    private String profit;
    private String remark;
    private String status;
    private String note;
    private int count;

    public ArrayList<FundSubTradeInfo> getHoldings() {
        return this.holdings;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public String getShares() {
        if (TextFormatUtil.isEmptyValue(this.shares)) {
            return "--";
        }
        return this.shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getMoney() {
        if (TextFormatUtil.isEmptyValue(this.money)) {
            return "--";
        }
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        if (TextFormatUtil.isEmptyValue(this.price)) {
            return "--";
        }
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Positive rates get a leading "+"; others keep their own sign. Example: "1.25" gives
     * "+1.25%", "-0.40" gives "-0.40%", "0" gives "0%", and text that fails to parse counts as 0,
     * so "abc" gives "abc%".
     */
    public String getGrowthRate() {
        if (TextFormatUtil.isEmptyValue(this.growthRate)) {
            return "--";
        }
        if (parseGrowthRate() > 0.0d) {
            return "+" + this.growthRate + "%";
        }
        return this.growthRate + "%";
    }

    /**
     * Returns 0.0 both for empty text and for text Double.valueOf rejects, which makes
     * getGrowthRate skip the "+" sign in those cases.
     */
    private double parseGrowthRate() {
        double value = 0.0d;
        if (!TextFormatUtil.isEmptyValue(this.growthRate)) {
            try {
                value = Double.valueOf(this.growthRate).doubleValue();
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }

    public void setGrowthRate(String growthRate) {
        this.growthRate = growthRate;
    }

    public String getProfit() {
        if (TextFormatUtil.isEmptyValue(this.profit)) {
            return "--";
        }
        return this.profit;
    }

    /**
     * Same parse as parseGrowthRate but for profit, printing the stack trace on bad text; "12.5"
     * returns 12.5 and "--" returns 0.0.
     */
    public double getProfitNumber() {
        if (!TextFormatUtil.isEmptyValue(this.profit)) {
            try {
                return Double.valueOf(this.profit).doubleValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0.0d;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns a colour resource derived from the growth rate text, not the rate itself.
     */
    public int getGrowthRateInt() {
        return TextFormatUtil.getTrendColorRes(this.growthRate);
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

/*
 * Base for trade rows holding amount, rate, fund name, fund type and extra text as strings. Text
 * getters give "--" when TextFormatUtil.isEmptyValue reports empty, while the value getters parse
 * with Double.valueOf and return 0.0 on text it rejects.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

public class TradeInfoBase {
    private String amount;
    private String extra;
    private String fundName;
    private String fundType;
    private String rate;

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFundType() {
        return TextFormatUtil.isEmptyValue(this.fundType) ? "--" : this.fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundName() {
        return TextFormatUtil.isEmptyValue(this.fundName) ? "--" : this.fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getAmount() {
        return TextFormatUtil.isEmptyValue(this.amount) ? "--" : this.amount;
    }

    /**
     * Unlike getAmount there is no empty check: "" gives 0.0 and "12.5" gives 12.5, but a null
     * amount makes Double.valueOf throw NullPointerException, which the catch below does not
     * cover.
     */
    public double getAmountValue() {
        double value = 0.0d;
        try {
            value = Double.valueOf(this.amount).doubleValue();
        } catch (NumberFormatException e) {
        }
        return value;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRate() {
        return TextFormatUtil.isEmptyValue(this.rate) ? "--" : this.rate;
    }

    public double getRateValue() {
        double value = 0.0d;
        try {
            value = Double.valueOf(this.rate).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Returns a colour resource derived from the rate text.
     */
    public int getRateInt() {
        return TextFormatUtil.getTrendColorRes(this.rate);
    }

    /**
     * Returns 15 for values strictly between -99999 and 100000 and 13 otherwise; 5000 gives 15,
     * while 100000 and -99999 both give 13.
     */
    public int classifyAmount(double value) {
        return (value > -99999.0d && value < 100000.0d) ? 15 : 13;
    }
}

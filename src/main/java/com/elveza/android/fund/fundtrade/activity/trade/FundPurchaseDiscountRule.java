/*
 * Holds one purchase discount tier parsed from a JSON object: an amount range, a rate, a discount
 * factor, a fixed discount amount and two tip strings, all read back by the pay activity through
 * getters.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import org.json.JSONException;
import org.json.JSONObject;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * Fund purchase discount rule
 */
class FundPurchaseDiscountRule {
    final FundPurchasePayActivity activity;
    private double lowerLimit;// 金额下限
    private double upperLimit;// 金额上限
    private double rate;// 优惠费率
    private double discount;// 优惠折扣
    private double discountCash;// 优惠定额
    private String discountTips;
    private String discountCashTips;

    public FundPurchaseDiscountRule(FundPurchasePayActivity activity, JSONObject rule) {
        this.activity = activity;
        // Keys are read in order. If a key is missing or cannot be converted, the JSONException
        // stops parsing at that point, the fields not yet read keep their defaults (0 or null),
        // and the object is still built.
        try {
            lowerLimit = rule.getDouble("LowerLimit");
            upperLimit = rule.getDouble("UpperLimit");
            rate = rule.getDouble("Rate");
            discount = rule.getDouble("Discount");
            discountCash = rule.getDouble("DiscountCash");
            discountTips = rule.getString("DiscountTips");
            discountCashTips = rule.getString("DiscountCashTips");
            // Logs the parsed values only when all seven keys were read without an exception.
            DebugLogger.info(FundPurchaseDiscountRule.this.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "LowerLimit = " + lowerLimit + ", UpperLimit = " + upperLimit + ", Rate = " + rate + ", Discount = " + discount + ", DiscountCash = "
                + discountCash + "DiscountTips = " + discountTips + "DiscountCashTips = " + discountCashTips;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public double getRate() {
        return rate;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountCash() {
        return discountCash;
    }

    public String getDiscountTips() {
        return discountTips;
    }

    public String getDiscountCashTips() {
        return discountCashTips;
    }

}

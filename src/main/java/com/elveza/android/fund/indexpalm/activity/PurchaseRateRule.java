/*
 * Holds one purchase fee-rate rule parsed from a JSON object: amount bounds, rate, discount, cash
 * reduction and their tip texts, all read through getters.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.util.log.DebugLogger;

/** 申购费率规则 */
class PurchaseRateRule {
    final FundIndexPurchasePayActivity activity;
    private double lowerLimit; // 下限
    private double upperLimit; // 上限
    private double rate; // 费率
    private double discount; // 费率打折
    private double discountCash; // 费率减钱
    private String discountTips; // 打折提醒
    private String discountCashTips; // 减钱提醒

    /**
     * Reads keys in order. A missing key or a wrong type throws JSONException, which is only
     * printed. Fields read before that keep their values, and the rest stay 0.0 or null.
     */
    public PurchaseRateRule(FundIndexPurchasePayActivity activity, org.json.JSONObject json) {
        this.activity = activity;
        try {
            lowerLimit = json.getDouble("LowerLimit");
            upperLimit = json.getDouble("UpperLimit");
            rate = json.getDouble("Rate");
            discount = json.getDouble("Discount");
            discountCash = json.getDouble("DiscountCash");
            discountTips = json.getString("DiscountTips");
            discountCashTips = json.getString("DiscountCashTips");
            // Reached only when all seven keys were read.
            DebugLogger.info(toString());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every field under its JSON key name for the debug log.
     */
    @Override
    public String toString() {
        return "LowerLimit = " + lowerLimit + ", UpperLimit = " + upperLimit + ", Rate = " + rate
                + ", Discount = " + discount + ", DiscountCash = " + discountCash
                + "DiscountTips = " + discountTips + "DiscountCashTips = " + discountCashTips;
    }

    /** 获取购买费率下限 */
    public double getLowerLimit() {
        return lowerLimit;
    }

    /** 获取购买费率上限 */
    public double getUpperLimit() {
        return upperLimit;
    }

    /** 获取购买费率 */
    public double getRate() {
        return rate;
    }

    /** 获取购买费率打折 */
    public double getDiscount() {
        return discount;
    }

    /** 获取购买费率减钱 */
    public double getDiscountCash() {
        return discountCash;
    }

    /** 获取购买费率打折提醒 */
    public String getDiscountTips() {
        return discountTips;
    }

    /** 获取购买费率减钱提醒 */
    public String getDiscountCashTips() {
        return discountCashTips;
    }
}

/*
 * Parses one discount tier from a JSON object into read-only fields and logs the parsed values. A
 * tier has lower and upper limits, a rate, a discount and a cash discount. It also has two tip
 * strings, which are stored and printed by toString but have no getter.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.fund.util.log.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountRule {
    private double lowerLimit;
    private double upperLimit;
    private double rate;
    private double discount;
    private double discountCash;
    private String discountTips;
    private String discountCashTips;
    /**
     * Keys are read in order, and the first missing or mistyped key raises JSONException. That
     * exception is only printed, so every later field keeps its default of 0 or null and the
     * object is still created.
     */
    public DiscountRule(JSONObject json){
        try {
            lowerLimit = json.getDouble("LowerLimit");
            upperLimit = json.getDouble("UpperLimit");
            rate = json.getDouble("Rate");
            discount = json.getDouble("Discount");
            discountCash = json.getDouble("DiscountCash");
            discountTips = json.getString("DiscountTips");
            discountCashTips = json.getString("DiscountCashTips");
            DebugLogger.info(toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString(){
        return "LowerLimit = " + lowerLimit +
                ", UpperLimit = " + upperLimit +
                ", Rate = " + rate +
                ", Discount = " + discount +
                ", DiscountCash = " + discountCash +
                "DiscountTips = " + discountTips +
                "DiscountCashTips = " + discountCashTips;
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

}

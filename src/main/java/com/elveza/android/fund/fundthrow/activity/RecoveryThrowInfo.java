/*
 * Holds the string values of the recovery screen: fund name, current price, target price,
 * seven-day rate and note. The recovery listeners treat a null currentPrice as not yet loaded and
 * parse it as a double otherwise.
 */
package com.elveza.android.fund.fundthrow.activity;

class RecoveryThrowInfo {

    final FundThrowDetailRecoveryActivity activity;

    private String fundName;
    /**
     * Once set, this must parse as a number, because the recovery listeners call
     * Double.parseDouble on it.
     */
    private String currentPrice;
    private String targetPrice;
    private String sevenDayRate;
    private String note;

    RecoveryThrowInfo(FundThrowDetailRecoveryActivity activity) {
        this.activity = activity;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(String price) {
        this.targetPrice = price;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getSevenDayRate() {
        return sevenDayRate;
    }

    public void setSevenDayRate(String sevenDayRate) {
        this.sevenDayRate = sevenDayRate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

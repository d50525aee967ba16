package com.elveza.android.fund.fundthrow.model;

/**
 * Plain holder for fund-plan fields, all kept as raw strings. Fields are public, so the setters
 * are optional and nothing checks or converts values. Only some fields have getters; the rest must
 * be read directly.
 */
public class FundThrowParams {

    public String unit;
    public String payWay;
    public String quota;
    public String rate;

    public String remark;
    public String state;
    public String fundName;
    public String fundCode;
    public String planId;
    public String period;
    public String amount;
    public String status;
    public String bankName;
    public String version;
    public String startDate;
    public String endDate;
    public String label;
    public String mark;
    public String title;
    public String worth;
    public String note;
    public String yieldValue;
    public String source;
    public String extra;
    public String tipText;

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Stores into yieldValue, not a field called yield, so readers must use yieldValue.
     */
    public void setYield(String yieldValue) {
        this.yieldValue = yieldValue;
    }
}

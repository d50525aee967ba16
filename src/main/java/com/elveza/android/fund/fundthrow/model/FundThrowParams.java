/*
 * A mutable holder of string fields for fund-plan data, filled through setters and read mostly
 * straight from its public fields, since only a few getters exist. The first setter group writes
 * same-named fields. The second group, used for plan record rows, mostly writes into fields of the
 * first group under other names (setId into planId, setApplyClassName into unit, and so on), so
 * two setters can share one field and whichever runs last wins. No value is parsed or checked:
 * every setter stores what it is given, null included.
 */
package com.elveza.android.fund.fundthrow.model;

/**
 * Only the default constructor exists, so a new instance starts with every field null.
 */
public class FundThrowParams {

    /**
     * Also written by setApplyClassName, so on a record row this holds the apply class name.
     */
    public String unit;
    public String payWay;
    public String quota;
    public String rate;

    /**
     * Shared with setApplyCount: on a record row this holds the applied count rather than free
     * text, and getRemark returns whichever value was set last.
     */
    public String remark;
    /**
     * Written by both setState and setAppStateText; appState further down is a separate field
     * filled by setAppState.
     */
    public String state;
    /**
     * setStrikeStartDate also writes here, so getFundName on a record row returns a date string.
     */
    public String fundName;
    public String fundCode;
    /**
     * setId writes here as well, and getPlanId reads back whichever value came last.
     */
    public String planId;
    public String period;
    /**
     * setBusinessCode stores into this field, so on a record row getAmount returns a business code
     * rather than a sum.
     */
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
    /**
     * Filled by setYield, the one setter in the first group whose name differs from its field.
     */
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

    public void setYield(String yieldValue) {
        this.yieldValue = yieldValue;
    }

    // A plan's record row (FundThrowDetailProductActivity.parseProductList) keeps what its row
    // shows in the fields that FundThrowDetailAdapter reads: the business name as the title
    // (period), the product name as the subtitle (bankName), the applied count as the sum
    // (remark), the trade date in the date view (fundName), the state text (state), the record id
    // (planId) and the business code handed to the item's listener (amount).
    public String productCode;
    /**
     * These fields, like productCode above, each have one same-named setter and no getter, so
     * readers take them from the public field.
     */
    public String strikeDateWorkDayTip;
    public String confirmCount;
    public String confirmClassName;
    public String account;
    public String hqbTitle;
    public String appState;
    public String returnState;
    public String strikeConfirmDate;
    public String confirmNetValue;
    public String confirmQuotient;
    public String confirmAmount;
    public String poundage;
    public String bankCardNo;
    public String outCome;
    public String inCome;

    /**
     * Writes planId rather than a field of its own; a later setPlanId call replaces the id.
     */
    public void setId(String id) {
        this.planId = id;
    }

    public void setBusinessCode(String businessCode) {
        this.amount = businessCode;
    }

    /**
     * Overwrites fundName: if both setFundName and this run on one object, the later call decides
     * what getFundName returns.
     */
    public void setStrikeStartDate(String strikeStartDate) {
        this.fundName = strikeStartDate;
    }

    public void setAppStateText(String appStateText) {
        this.state = appStateText;
    }

    public void setBusinessType(String businessType) {
        this.period = businessType;
    }

    public void setProductName(String productName) {
        this.bankName = productName;
    }

    public void setApplyCount(String applyCount) {
        this.remark = applyCount;
    }

    /**
     * Stores into unit, which setUnit also writes.
     */
    public void setApplyClassName(String applyClassName) {
        this.unit = applyClassName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setStrikeDateWorkDayTip(String strikeDateWorkDayTip) {
        this.strikeDateWorkDayTip = strikeDateWorkDayTip;
    }

    public void setConfirmCount(String confirmCount) {
        this.confirmCount = confirmCount;
    }

    public void setConfirmClassName(String confirmClassName) {
        this.confirmClassName = confirmClassName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHqbTitle(String hqbTitle) {
        this.hqbTitle = hqbTitle;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public void setReturnState(String returnState) {
        this.returnState = returnState;
    }

    public void setStrikeConfirmDate(String strikeConfirmDate) {
        this.strikeConfirmDate = strikeConfirmDate;
    }

    public void setConfirmNetValue(String confirmNetValue) {
        this.confirmNetValue = confirmNetValue;
    }

    public void setConfirmQuotient(String confirmQuotient) {
        this.confirmQuotient = confirmQuotient;
    }

    public void setConfirmAmount(String confirmAmount) {
        this.confirmAmount = confirmAmount;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setOutCome(String outCome) {
        this.outCome = outCome;
    }

    public void setInCome(String inCome) {
        this.inCome = inCome;
    }
}

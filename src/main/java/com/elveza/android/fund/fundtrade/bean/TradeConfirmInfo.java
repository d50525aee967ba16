package com.elveza.android.fund.fundtrade.bean;

import java.util.List;

/**
 * Data holder for a trade confirmation. Some fields have only a setter and are never read within
 * this class.
 */
public class TradeConfirmInfo {
    private String productName;
    private String memoText;
    private boolean confirmed;
    private String payMethod;
    private List<FundTradeItem> details;
    private List<FundGroupInfo> groups;
    private String transferDate;
    private String redeemType;
    private String cardLast;
    private String tradeTime;
    private boolean needSms;
    private boolean urgent;
    private String fundStatus;
    private String tradeStatus;
    private String applyNo;
    private String bankName;
    private String shareType;
    private String fundType;
    private String bankCardNo;
    private String cardType;
    private String bankLogo;
    private String phone;
    private String email;
    private String address;
    private String zipCode;
    private String remark;
    private String extraInfo;
    private String channel;
    /**
     * Fee, feeRate, discountRate and maxAmount are boxed, so null means the value is unset, not
     * zero. Unboxing them without a check throws.
     */
    private Double fee;
    private String bankTip;
    private boolean canCancel;
    private String orderNo;
    private String serialNo;
    private boolean autoRedeem;
    private boolean hasDiscount;
    private String fundCode;
    private String discountText;
    private boolean enabled;
    private String fundName;
    private Double feeRate;
    private Double discountRate;
    private String shareCount;
    private String payAmount;
    private String cardTypeCode;
    private String limitText;
    private Double maxAmount;
    private String tipTitle;
    private String tipContent;
    private String tipFooter;
    /**
     * Starts at 0 until set.
     */
    private int sequence = 0;
    private boolean split;

    public void setProductName(String str) {
        this.productName = str;
    }

    public String getProductName() {
        return this.productName;
    }

    /**
     * Stored in the memoText field.
     */
    public void setMemo(String str) {
        this.memoText = str;
    }

    public String getMemo() {
        return this.memoText;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public void setConfirmed(boolean value) {
        this.confirmed = value;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public void setPayMethod(String str) {
        this.payMethod = str;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public List<FundTradeItem> getDetails() {
        return this.details;
    }

    public void setDetails(List<FundTradeItem> list) {
        this.details = list;
    }

    /**
     * Returns the stored list itself, and null until set.
     */
    public List<FundGroupInfo> getGroups() {
        return this.groups;
    }

    public void setGroups(List<FundGroupInfo> list) {
        this.groups = list;
    }

    public String getTransferDate() {
        return this.transferDate;
    }

    public void setTransferDate(String str) {
        this.transferDate = str;
    }

    public String getRedeemType() {
        return this.redeemType;
    }

    public void setRedeemType(String str) {
        this.redeemType = str;
    }

    public String getFundName() {
        return this.fundName;
    }

    public void setFundName(String str) {
        this.fundName = str;
    }

    public String getFundStatus() {
        return this.fundStatus;
    }

    public void setFundStatus(String str) {
        this.fundStatus = str;
    }

    public String getTradeStatus() {
        return this.tradeStatus;
    }

    public void setTradeStatus(String str) {
        this.tradeStatus = str;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public void setApplyNo(String str) {
        this.applyNo = str;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String str) {
        this.bankName = str;
    }

    public String getFundType() {
        return this.fundType;
    }

    public void setFundType(String str) {
        this.fundType = str;
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public void setBankCardNo(String str) {
        this.bankCardNo = str;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String str) {
        this.cardType = str;
    }

    public void setCardLast(String str) {
        this.cardLast = str;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public void setBankLogo(String str) {
        this.bankLogo = str;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setZipCode(String str) {
        this.zipCode = str;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public void setExtraInfo(String str) {
        this.extraInfo = str;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String str) {
        this.channel = str;
    }

    /**
     * May be null; check before unboxing.
     */
    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double d) {
        this.fee = d;
    }

    public void setBankTip(String str) {
        this.bankTip = str;
    }

    public boolean isCanCancel() {
        return this.canCancel;
    }

    public void setSerialNo(String str) {
        this.serialNo = str;
    }

    public String getBankTip() {
        return this.bankTip;
    }

    public void setFundCode(String str) {
        this.fundCode = str;
    }

    public void setCanCancel(boolean value) {
        this.canCancel = value;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public boolean isAutoRedeem() {
        return this.autoRedeem;
    }

    public void setAutoRedeem(boolean value) {
        this.autoRedeem = value;
    }

    public boolean isHasDiscount() {
        return this.hasDiscount;
    }

    public void setHasDiscount(boolean value) {
        this.hasDiscount = value;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setDiscountText(String str) {
        this.discountText = str;
    }

    /**
     * May be null; check before unboxing.
     */
    public Double getFeeRate() {
        return this.feeRate;
    }

    public void setFeeRate(Double d) {
        this.feeRate = d;
    }

    /**
     * May be null; check before unboxing.
     */
    public Double getDiscountRate() {
        return this.discountRate;
    }

    public void setDiscountRate(Double d) {
        this.discountRate = d;
    }

    public void setShareCount(String str) {
        this.shareCount = str;
    }

    public void setShareType(String str) {
        this.shareType = str;
    }

    public void setPayAmount(String str) {
        this.payAmount = str;
    }

    public String getCardTypeCode() {
        return this.cardTypeCode;
    }

    public void setCardTypeCode(String str) {
        this.cardTypeCode = str;
    }

    public String getTradeTime() {
        return this.tradeTime;
    }

    public void setTradeTime(String str) {
        this.tradeTime = str;
    }

    public String getLimitText() {
        return this.limitText;
    }

    public void setLimitText(String str) {
        this.limitText = str;
    }

    /**
     * May be null; check before unboxing.
     */
    public Double getMaxAmount() {
        return this.maxAmount;
    }

    public void setMaxAmount(Double d) {
        this.maxAmount = d;
    }

    public void setTipTitle(String str) {
        this.tipTitle = str;
    }

    public void setTipContent(String str) {
        this.tipContent = str;
    }

    public void setTipFooter(String str) {
        this.tipFooter = str;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int i) {
        this.sequence = i;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String str) {
        this.orderNo = str;
    }

    public boolean isSplit() {
        return this.split;
    }

    public void setSplit(boolean value) {
        this.split = value;
    }

    public void setNeedSms(boolean value) {
        this.needSms = value;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public void setUrgent(boolean value) {
        this.urgent = value;
    }
}

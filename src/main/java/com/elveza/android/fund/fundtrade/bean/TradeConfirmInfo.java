/*
 * Gathers trade-related data: product and fund identity, bank card fields, contact fields, fee and
 * discount figures, tip texts and a set of flags. It is a plain holder with no logic, each getter
 * returning what its setter stored. Object fields start as null, boolean flags as false and
 * sequence as 0, so callers must handle null for any field never set, including the boxed Double
 * amounts.
 */
package com.elveza.android.fund.fundtrade.bean;

import java.util.List;

public class TradeConfirmInfo {
    private String productName;
    /**
     * Read and written through getMemo and setMemo rather than accessors named after the field.
     */
    private String memoText;
    private boolean confirmed;
    private String payMethod;
    /**
     * details and groups are two separate lists; since FundGroupInfo extends FundTradeItem a group
     * could also appear in details, and nothing here keeps the two in step.
     */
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
     * fee, feeRate, discountRate and maxAmount are boxed Doubles, so an unset value is null and
     * unboxing it into a double throws NullPointerException.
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
     * Explicitly starts at 0, the same as the int default.
     */
    private int sequence = 0;
    private boolean split;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setMemo(String memoText) {
        this.memoText = memoText;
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public List<FundTradeItem> getDetails() {
        return this.details;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes afterwards
     * show through getDetails.
     */
    public void setDetails(List<FundTradeItem> details) {
        this.details = details;
    }

    public List<FundGroupInfo> getGroups() {
        return this.groups;
    }

    /**
     * Like setDetails, the given list is stored as is and may be null.
     */
    public void setGroups(List<FundGroupInfo> groups) {
        this.groups = groups;
    }

    public String getTransferDate() {
        return this.transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getRedeemType() {
        return this.redeemType;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    /**
     * fundName and fundCode come back as stored, with no "--" fallback like the getters in
     * TradeInfoBase.
     */
    public String getFundName() {
        return this.fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundStatus() {
        return this.fundStatus;
    }

    public void setFundStatus(String fundStatus) {
        this.fundStatus = fundStatus;
    }

    public String getTradeStatus() {
        return this.tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * bankName, bankCardNo, cardType and bankLogo are set independently; none is derived from
     * another here.
     */
    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFundType() {
        return this.fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * cardLast is stored on its own and is not taken from bankCardNo.
     */
    public void setCardLast(String cardLast) {
        this.cardLast = cardLast;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns the Double object, which stays null until setFee runs, so compare with null before
     * using it as a number.
     */
    public Double getFee() {
        return this.fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setBankTip(String bankTip) {
        this.bankTip = bankTip;
    }

    /**
     * canCancel and autoRedeem are independent flags; nothing here sets either from the other or
     * from tradeStatus.
     */
    public boolean isCanCancel() {
        return this.canCancel;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBankTip() {
        return this.bankTip;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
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

    /**
     * hasDiscount is kept apart from discountRate and discountText, so it can be true while the
     * rate is still null.
     */
    public boolean isHasDiscount() {
        return this.hasDiscount;
    }

    public void setHasDiscount(boolean value) {
        this.hasDiscount = value;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    /**
     * feeRate and discountRate are stored separately; no discounted rate is computed here, so
     * callers combine them themselves.
     */
    public Double getFeeRate() {
        return this.feeRate;
    }

    public void setFeeRate(Double feeRate) {
        this.feeRate = feeRate;
    }

    public Double getDiscountRate() {
        return this.discountRate;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * cardTypeCode is independent of cardType; setting one leaves the other as it was.
     */
    public String getCardTypeCode() {
        return this.cardTypeCode;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    /**
     * tradeTime and transferDate are kept as strings, so any date parsing or formatting happens
     * outside this class.
     */
    public String getTradeTime() {
        return this.tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * limitText is separate from maxAmount; changing one does not update the other.
     */
    public String getLimitText() {
        return this.limitText;
    }

    public void setLimitText(String limitText) {
        this.limitText = limitText;
    }

    /**
     * Null until setMaxAmount runs; nothing in this class checks any amount against it.
     */
    public Double getMaxAmount() {
        return this.maxAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * tipTitle, tipContent and tipFooter are three separate texts set one by one; each stays null
     * until its own setter runs.
     */
    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public void setTipFooter(String tipFooter) {
        this.tipFooter = tipFooter;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Returns 0 for an object whose sequence was never set.
     */
    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    /**
     * This urgent flag is separate from the urgent flag in TradeRequestInfo; copying between them
     * is left to callers.
     */
    public boolean isUrgent() {
        return this.urgent;
    }

    public void setUrgent(boolean value) {
        this.urgent = value;
    }
}

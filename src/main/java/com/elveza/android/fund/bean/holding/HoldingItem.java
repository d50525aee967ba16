/*
 * Row model for a holding list. It carries fund, trade and bank details plus selected and enabled
 * flags. compareTo places selected rows ahead of unselected ones, and getShares returns the share
 * count as a whole-number string, while balance is returned as a raw double.
 */
package com.elveza.android.fund.bean.holding;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class HoldingItem implements Comparable {
    private String fundCode;
    private String fundName;
    /**
     * note and remark have setters but no getters here.
     */
    private String note;

    private double shares;
    private double balance;

    // 交易时间
    private String tradeDate;
    // 交易类型
    private String tradeType;
    private String remark;

    private String accountNo;
    private String bankCardNo;
    private String bankName;

    /**
     * The only key compareTo uses for ordering.
     */
    private boolean selected;
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName the bankName to set
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return the bankCardNo
     */
    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * @param bankCardNo the bankCardNo to set
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getFundCode() {
        return fundCode;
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

    public void setNote(String note) {
        this.note = note;
    }

    public String getShares() {
        // The "#" pattern drops the fraction using DecimalFormat's default half-even rounding:
        // 12.5 gives "12", 13.5 gives "14", and 0 gives "0".
        NumberFormat nf = new DecimalFormat("#");
        return nf.format(shares);
    }

    public void setShares(double shares) {
        this.shares = shares;
    }

    /**
     * @return the tradeType
     */
    public String getTradeType() {
        return tradeType;
    }

    /**
     * @param tradeType the tradeType to set
     */
    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * @return the tradeDate
     */
    public String getTradeDate() {
        return tradeDate;
    }

    /**
     * @param tradeDate the tradeDate to set
     */
    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(Object another) {// 选中的排在前面
        // The XOR is true only when exactly one of the two items is selected, and then the
        // selected one sorts first: -1 when this item is the selected one. Two selected items, two
        // unselected items, or a non-HoldingItem argument compare equal, so a stable sort such as
        // Collections.sort keeps their earlier order.
        if (another instanceof HoldingItem) {
            HoldingItem anotherItem = (HoldingItem) another;
            if (selected ^ anotherItem.selected) {
                return selected ? -1 : 1;
            }
        }
        return 0;
    }
}

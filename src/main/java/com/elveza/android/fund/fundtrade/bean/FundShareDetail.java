package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * A trade record carrying a share number.
 */
public class FundShareDetail extends FundTradeRecord {
    private String shareNo;

    public String getShareNo() {
        return this.shareNo;
    }

    public void setShareNo(String shareNo) {
        this.shareNo = shareNo;
    }

    /**
     * Returns a colour resource derived from the share number text.
     */
    public int getShareNoInt() {
        return TextFormatUtil.getTrendColorRes(this.shareNo);
    }
}

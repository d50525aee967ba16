/*
 * Response type that extends FundHttpResultCommonBean with a data field holding a list of
 * FundCombinationFocuseBean records.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHttpResultCommonBean;

import java.util.List;

public class FundCombinationFocuseResult extends FundHttpResultCommonBean {
    /**
     * Null until set.
     */
    private List<FundCombinationFocuseBean> data;

    public List<FundCombinationFocuseBean> getData() {
        return data;
    }

    public void setData(List<FundCombinationFocuseBean> data) {
        this.data = data;
    }
}

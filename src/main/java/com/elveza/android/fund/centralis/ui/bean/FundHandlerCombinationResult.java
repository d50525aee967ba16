/*
 * Response type extending FundHttpResultCommonBean whose data field holds a nested
 * FundHandleResult with two int values, IsAttention and HandleResult.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHttpResultCommonBean;

import java.io.Serializable;

public class FundHandlerCombinationResult extends FundHttpResultCommonBean {
    private FundHandleResult data;

    public FundHandleResult getData() {
        return data;
    }

    public void setData(FundHandleResult data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in outer.new
     * FundHandleResult().
     */
    public class FundHandleResult implements Serializable {
        private int IsAttention;
        /**
         * Both ints default to 0 until set.
         */
        private int HandleResult;

        public int getIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(int isAttention) {
            IsAttention = isAttention;
        }

        public int getHandleResult() {
            return HandleResult;
        }

        public void setHandleResult(int handleResult) {
            HandleResult = handleResult;
        }
    }
}

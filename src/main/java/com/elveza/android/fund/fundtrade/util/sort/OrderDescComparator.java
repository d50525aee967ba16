/*
 * Orders trade records by amount, largest first, casting raw Comparator arguments to TradeInfoBase
 * before comparing.
 */
package com.elveza.android.fund.fundtrade.util.sort;

import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;

import java.util.Comparator;

/**
 * Sorts by amount value, largest first.
 */
public class OrderDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareByOrderDesc((TradeInfoBase)o1,(TradeInfoBase)o2);
    }

    public int compareByOrderDesc(TradeInfoBase tradeInfoB1,TradeInfoBase tradeInfoB2){
        // Signs are reversed: amounts 5 and 9 give 1, placing 9 first; equal amounts stay 0.
        int res =0;
        if(tradeInfoB1.getAmountValue()<tradeInfoB2.getAmountValue()){
            res=1;
        }else if(tradeInfoB1.getAmountValue()>tradeInfoB2.getAmountValue()){
            res=-1;
        }
        return res;
    }
}

/*
 * Orders trade records by rate, largest first, casting raw Comparator arguments to TradeInfoBase
 * before comparing.
 */
package com.elveza.android.fund.fundtrade.util.sort;

import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;

import java.util.Comparator;

/**
 * 模块名称: 基金交易
 * Sorts by rate value, largest first.
 */
public class RateDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareByRateDesc((TradeInfoBase)o1,(TradeInfoBase)o2);
    }

    public int compareByRateDesc(TradeInfoBase tradeInfoB1,TradeInfoBase tradeInfoB2){
        // Signs are reversed: rates 2 and 7 give 1, placing 7 first; equal rates stay 0.
        int res =0;
        if(tradeInfoB1.getRateValue()<tradeInfoB2.getRateValue()){
            res=1;
        }else if(tradeInfoB1.getRateValue()>tradeInfoB2.getRateValue()){
            res=-1;
        }
        return res;
    }
}

/*
 * Orders trade records alphabetically by fund name, casting raw Comparator arguments to
 * TradeInfoBase and handing them to a typed helper.
 */
package com.elveza.android.fund.fundtrade.util.sort;

import com.elveza.android.fund.fundtrade.bean.TradeInfoBase;

import java.util.Comparator;

/**
 * 模块名称: 基金交易
 */
public class NameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((TradeInfoBase)o1,(TradeInfoBase)o2);
    }

    public int compareByName(TradeInfoBase tradeInfoB1,TradeInfoBase tradeInfoB2){
        // Relies on the name's own compareTo, so the order follows its natural ordering.
        return  (tradeInfoB1.getFundName().compareTo(tradeInfoB2.getFundName()));
    }
}

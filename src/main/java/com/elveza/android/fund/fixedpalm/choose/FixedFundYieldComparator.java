/*
 * Sorts fixed-term fund choices by annual yield in descending order, using the value from
 * getAnnualXDDoubleSort.
 */
package com.elveza.android.fund.fixedpalm.choose;

import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;

import java.util.Comparator;

public class FixedFundYieldComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        // This is a raw Comparator, so both arguments are cast, and anything other than
        // FixedFundChooseData throws ClassCastException.
        return compareAnnualYield((FixedFundChooseData) obj1, (FixedFundChooseData) obj2);
    }

    // Higher annual yield sorts first.
    public int compareAnnualYield(FixedFundChooseData fund1, FixedFundChooseData fund2) {
        double annualYield1 = fund1.getAnnualXDDoubleSort();
        double annualYield2 = fund2.getAnnualXDDoubleSort();
        if (annualYield1 > annualYield2) {
            return -1;
        }
        if (annualYield1 < annualYield2) {
            return 1;
        }
        // NaN fails both tests above, so it compares as equal to any value.
        return 0;
    }
}

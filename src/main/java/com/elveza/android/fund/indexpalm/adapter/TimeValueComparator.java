/*
 * Orders purchase beans by getTimeTypeValue for the adapter's current timeType, largest first.
 * Because timeType is read on each compare, a sort after timeType changes uses the new period.
 */
package com.elveza.android.fund.indexpalm.adapter;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;

import java.util.Comparator;

public class TimeValueComparator implements Comparator<Object> {
    final PurchaseAdapter adapter;

    public TimeValueComparator(PurchaseAdapter purchaseAdapter) {
        super();
        adapter = purchaseAdapter;
    }

    @Override
    public int compare(Object object1, Object object2) {
        FundIndexPalmPurchaseBean ob1 = (FundIndexPalmPurchaseBean) object1;
        FundIndexPalmPurchaseBean ob2 = (FundIndexPalmPurchaseBean) object2;

        return compareTimeValue(ob1, ob2);
    }

    public int compareTimeValue(FundIndexPalmPurchaseBean ob1, FundIndexPalmPurchaseBean ob2) {
        // Returns -1 when ob1 is larger, so 5.2 sorts before 3.1. Equal values return 0 and keep
        // their order, since Collections.sort is stable.
        if (ob1.getTimeTypeValue(adapter.timeType) > ob2.getTimeTypeValue(adapter.timeType)) {
            return -1;
        } else if (ob1.getTimeTypeValue(adapter.timeType) < ob2.getTimeTypeValue(adapter.timeType)) {
            return 1;
        } else {
            return 0;
        }
    }
}

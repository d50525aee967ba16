package com.elveza.android.fund.ui.sortlistview;

import java.util.Comparator;

/**
 * Orders words by their letter, A to Z; words without a letter A to Z ("#") come last. Words of one
 * letter keep their order.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String c1 = SortAdapter.sectionLetter(o1);
        String c2 = SortAdapter.sectionLetter(o2);
        if (c1.equals(c2)) {
            return 0;
        }
        if ("#".equals(c1)) {
            return 1;
        }
        if ("#".equals(c2)) {
            return -1;
        }
        return c1.compareTo(c2);
    }
}

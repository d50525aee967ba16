/*
 * Describes one tab by its title and list type, and creates the product-list fragment shown for
 * it.
 */
package com.elveza.android.fund.fundtrade.util;

import android.support.v4.app.Fragment;

import com.elveza.android.fund.fundtrade.activity.FundProductListFragment;

public class TabItem {
    private final CharSequence title;
    private final int type;

    public TabItem(CharSequence title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * position is not used. Each call builds a new fragment from the same title and type.
     */
    public Fragment createFragment(int position) {
        return FundProductListFragment.newInstance(title, type);
    }

    public CharSequence getTitle() {
        return title;
    }
}

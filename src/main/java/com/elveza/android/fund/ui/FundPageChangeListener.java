/*
 * Marker type that adds nothing to ViewPager's OnPageChangeListener and declares no methods of its
 * own.
 */
package com.elveza.android.fund.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface FundPageChangeListener extends OnPageChangeListener {

}

/*
 * Builds product rows for FundProductList, receiving product-relative positions and recycled
 * views.
 */
package com.elveza.android.fund.ui.trade;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {
    View createView(int i, View view, ViewGroup viewGroup);
}

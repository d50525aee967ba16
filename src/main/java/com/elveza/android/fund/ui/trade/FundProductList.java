/*
 * A list view that shows unconfirmed asset rows above a block of product rows, all served by one
 * lazily created ProductListAdapter that reads this view's fields while building rows. Product
 * rows come either from a caller's list plus an ItemViewFactory (setProductList) or from a whole
 * caller adapter (setProductAdapter). Whichever of the three data setters runs first creates and
 * installs the adapter; later calls update it and refresh through wrapperAdapter. The styling
 * fields are read when rows are inflated and bound, so they take effect only on rows built after
 * they are set.
 */
package com.elveza.android.fund.ui.trade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.ui.BaseListView;

import java.util.List;

public class FundProductList<T> extends BaseListView {
    ProductListAdapter adapter;
    BaseAdapter productAdapter;
    ItemViewFactory viewProvider;
    boolean backgroundColorChange;
    int unconfirmedNameWidth;
    float unconfirmedNameWeight;
    float unconfirmedTextSize;
    /**
     * Its length, 2, is the adapter's view type count: 0 for product rows, 1 for unconfirmed rows.
     */
    static final int[] viewTypes = new int[] { 0, 1 };

    public FundProductList(Context context) {
        this(context, null);
    }

    public FundProductList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(DrawableIds.bg_cell_normal);
        setPadding(0, 1, 0, 0);
    }

    /**
     * The list must not be null, because the adapter reads its size immediately.
     */
    public void setUnconfirmedList(List<AssetsData> list) {
        if (adapter == null) {
            adapter = new ProductListAdapter(FundProductList.this);
            adapter.setUnconfirmedItems(list);
            super.setAdapter(adapter);
        } else {
            adapter.setUnconfirmedItems(list);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setProductList(List<T> list, ItemViewFactory viewProvider) {
        this.viewProvider = viewProvider;
        if (adapter == null) {
            adapter = new ProductListAdapter(FundProductList.this);
            adapter.setItems(list);
            super.setAdapter(adapter);
        } else {
            adapter.setItems(list);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike setProductList this leaves the adapter's item list alone; product counts and rows
     * then come from the given adapter.
     */
    public void setProductAdapter(BaseAdapter adapter) {
        this.productAdapter = adapter;
        if (this.adapter == null) {
            this.adapter = new ProductListAdapter(FundProductList.this);
            super.setAdapter(this.adapter);
        } else {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void setBackgroundColorChange(boolean backgroundColorChange) {
        this.backgroundColorChange = backgroundColorChange;
    }

    public void setUnconfirmedTextSize(float unconfirmedTextSize) {
        this.unconfirmedTextSize = unconfirmedTextSize;
    }

    public void setUnconfirmedNameWidth(int unconfirmedNameWidth) {
        this.unconfirmedNameWidth = unconfirmedNameWidth;
    }

    public void setUnconfirmedNameWeight(float unconfirmedNameWeight) {
        this.unconfirmedNameWeight = unconfirmedNameWeight;
    }

    @Override
    public void setOnItemClickListener(
            AdapterView.OnItemClickListener listener) {
        // Wrapping shifts positions past the unconfirmed rows, so the caller's listener only ever
        // sees product indexes.
        super.setOnItemClickListener(new OffsetItemClickListener(
                FundProductList.this, listener));
    }
}

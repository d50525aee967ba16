/*
 * Merges unconfirmed AssetsData rows and product rows into one adapter for FundProductList.
 * Positions 0 to unconfirmedCount-1 are unconfirmed rows (view type 1), inflated and bound here;
 * later positions are product rows (view type 0), handed with shifted positions to the owner's
 * ItemViewFactory or product BaseAdapter. The owner's fields choose the product source and the
 * styling, and OffsetItemClickListener and HoldDetailClickListener read unconfirmedCount and
 * getItem back. For example, with 2 unconfirmed items and 5 products the list has 7 rows, and row
 * 4 is product 2.
 */
package com.elveza.android.fund.ui.trade;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.AssetsData;

import java.util.ArrayList;
import java.util.List;

class ProductListAdapter extends BaseAdapter {
    final FundProductList owner;
    /**
     * Raw product list from setProductList; getCount uses it only while the owner has no product
     * adapter, and getItem uses it only while the owner has a view provider.
     */
    private List items = new ArrayList();
    private List<AssetsData> unconfirmedItems = new ArrayList<AssetsData>();
    private LayoutInflater inflater;
    /**
     * Snapshot of the unconfirmed list size taken in setUnconfirmedItems; position checks use it,
     * while getCount reads the list's current size.
     */
    int unconfirmedCount;

    public ProductListAdapter(FundProductList list) {
        owner = list;
        inflater = (LayoutInflater) owner.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list throws here, since its size is read at once.
     */
    public void setUnconfirmedItems(List<AssetsData> items) {
        unconfirmedItems = items;
        unconfirmedCount = unconfirmedItems.size();
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Product count comes from the owner's adapter when one is set, otherwise from items, and
        // the unconfirmed rows are added on top.
        int count = (owner.productAdapter == null) ? items.size()
                : owner.productAdapter.getCount();

        return count + unconfirmedItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the unconfirmed block are shifted back by unconfirmedCount before
        // reaching the product source.
        if (i >= unconfirmedCount) {
            return (owner.viewProvider == null) ? owner.productAdapter
                    .getItem(i - unconfirmedCount) : items.get(i
                    - unconfirmedCount);
        } else {
            return unconfirmedItems.get(i);
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= unconfirmedCount) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return FundProductList.viewTypes.length;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        int viewType = getItemViewType(i);
        if (viewType == 1) {
            // A recycled view is reused only if its tag is a ViewHolder, which marks it as an
            // unconfirmed row; any other view is replaced by a fresh inflation.
            if (view != null) {
                if (view.getTag() instanceof ViewHolder) {
                    viewHolder = (ViewHolder) view.getTag();
                } else {
                    view = inflater.inflate(LayoutRes.f_item_pay_on_way,
                            viewGroup, false);
                    // A fixed name width gets weight 0; if a weight is also set, the next block
                    // replaces these params, so width 200 with weight 1 ends as width 0 and weight
                    // 1.
                    if (owner.unconfirmedNameWidth > 0) {
                        view.findViewById(ViewIds.item_name_container)
                                .setLayoutParams(
                                        new LinearLayout.LayoutParams(
                                                owner.unconfirmedNameWidth,
                                                LinearLayout.LayoutParams.FILL_PARENT,
                                                0));
                    }
                    if (owner.unconfirmedNameWeight > 0) {
                        view.findViewById(ViewIds.item_name_container)
                                .setLayoutParams(
                                        new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.FILL_PARENT,
                                                owner.unconfirmedNameWeight));
                    }
                    // The row's own divider is hidden whenever the list draws dividers itself.
                    if (owner.getDividerHeight() > 0) {
                        view.findViewById(ViewIds.item_divider).setVisibility(
                                View.GONE);
                    }

                    viewHolder = new ViewHolder(view);
                }
            } else {
                // Same setup as the branch above, for the case with no recycled view.
                view = inflater.inflate(LayoutRes.f_item_pay_on_way,
                        viewGroup, false);
                if (owner.unconfirmedNameWidth > 0) {
                    view.findViewById(ViewIds.item_name_container)
                            .setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            owner.unconfirmedNameWidth,
                                            LinearLayout.LayoutParams.FILL_PARENT,
                                            0));
                }
                if (owner.unconfirmedNameWeight > 0) {
                    view.findViewById(ViewIds.item_name_container)
                            .setLayoutParams(
                                    new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.FILL_PARENT,
                                            owner.unconfirmedNameWeight));
                }
                if (owner.getDividerHeight() > 0) {
                    view.findViewById(ViewIds.item_divider).setVisibility(
                            View.GONE);
                }

                viewHolder = new ViewHolder(view);
            }
            // Binding runs on every call, reused view or not, and a fresh click listener captures
            // this position for the detail screen.
            bindHolder(i, viewHolder);
            view.setOnClickListener(new HoldDetailClickListener(this, i));

        } else if (viewType == 0) {
            if (owner.viewProvider != null) {
                // A recycled unconfirmed row is discarded so the product source never receives a
                // view it did not build.
                if (view != null && view.getTag() instanceof ViewHolder) {
                    view = null;
                }
                // The product source gets a product index: with 2 unconfirmed rows, row 4 becomes
                // product 2.
                view = owner.viewProvider.createView(i - unconfirmedCount,
                        view, viewGroup);
            } else {
                if (view != null && view.getTag() instanceof ViewHolder) {
                    view = null;
                }
                view = owner.productAdapter.getView(i - unconfirmedCount, view,
                        viewGroup);
            }

        }
        // Stripes follow combined positions, so row 0 is light and row 1 dark whichever section
        // each belongs to.
        if (owner.backgroundColorChange && view != null) {
            view.setBackgroundResource(i % 2 == 0 ? DrawableIds.list_bg_light_myassets
                    : DrawableIds.list_bg_dark_myassets);
        }
        return view;
    }

    private void bindHolder(int i, ViewHolder holder) {
        // The white indicator and white share background are applied only when striping is on.
        if (owner.backgroundColorChange) {
            holder.indicatorView
                    .setImageResource(DrawableIds.tri_indicator_white);
            holder.shareView.setBackgroundColor(owner.getResources().getColor(
                    ColorResources.white));
        }
        // The combined position indexes the unconfirmed list directly because unconfirmed rows
        // occupy the first positions.
        AssetsData data = unconfirmedItems.get(i);
        String name = data.getFundName();
        // Names under 9 characters put the code on the next line; longer names break after 8
        // characters and append the code to the second line, so ABCDEFGHIJ with code 000001 shows
        // ABCDEFGH, then IJ 000001.
        if (name.length() < 9) {
            holder.nameView.setText(name + "\n"
                    + data.getFundCode());
        } else {
            holder.nameView
                    .setText(name.substring(0, 8)
                            + "\n" + name.substring(8) + " "
                            + data.getFundCode());
        }
        // Size is in raw pixels; 0 or less keeps the layout's size.
        if (owner.unconfirmedTextSize > 0) {
            holder.nameView
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            owner.unconfirmedTextSize);
        }
        holder.shareView.setText("待确认金额：" + data.getUnconfirmShare() + "元");
    }

    @Override
    public void notifyDataSetChanged() {
        // The owner's product adapter is notified first so its own observers refresh along with
        // this list.
        if (owner.productAdapter != null) {
            owner.productAdapter.notifyDataSetChanged();
        }
        super.notifyDataSetChanged();
    }

}

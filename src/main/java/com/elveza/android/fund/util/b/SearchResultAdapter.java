/*
 * List adapter for fund search results that keeps its own copy of FundSortItem objects, replaced
 * in full through setItems. getView reuses rows through a ResultViewHolder stored as the view tag,
 * fills name and type from the item's fundInfo, and renders sortKey as HTML in the code field.
 * setItems does not notify, so callers must call notifyDataSetChanged afterwards.
 */
package com.elveza.android.fund.util.b;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.bean.FundSortItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private final List<FundSortItem> items = new ArrayList<FundSortItem>();

    private Context context;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public SearchResultAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing when the list is empty or the position is past the end, for
     * example position 3 with 3 items.
     */
    public FundSortItem getItemAt(int position) {
        if (items == null || (items != null && items.size() == 0)
                || position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not reach it; null simply empties it.
     */
    public void setItems(List<FundSortItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder h;
        // Inflates a row and looks up its views only for a new view; recycled views get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.f_purchase_search_item, parent, false);
            h = new ResultViewHolder(this);
            h.nameView = (TextView) convertView.findViewById(ViewIds.name);
            h.typeView = (TextView) convertView.findViewById(ViewIds.type);
            h.codeView = (TextView) convertView.findViewById(ViewIds.code);
            h.dividerView = convertView.findViewById(ViewIds.divider);
            convertView.setTag(h);
        } else {
            h = (ResultViewHolder) convertView.getTag();
        }
        FundSortItem item = items.get(position);
        h.nameView.setText(item.fundInfo.getName());
        h.typeView.setText(item.fundInfo.getFundType());
        h.codeView.setText(Html.fromHtml(item.sortKey));
        LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) h.dividerView
                .getLayoutParams();
        // The last row (position == getCount() - 1) gets a zero left margin and the others a
        // dip_10 inset. The margin is set on every call because a recycled view still carries the
        // previous row's value.
        dividerParams
                .setMargins(
                        (position == getCount() - 1 ? 0
                                : context.getResources()
                                        .getDimensionPixelSize(Dimen.dip_10)), 0, 0, 0);
        h.dividerView.setLayoutParams(dividerParams);
        return convertView;
    }
}

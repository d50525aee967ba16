/*
 * Shows fund filter entries grouped under letter sections, with a selected or unselected icon per
 * row driven by each entry's isUpdating flag. The constructor hands the pinned list view, this
 * adapter, the indexer and sectionTitles to the AlphabetListView so it can jump to sections.
 * getRowView shows the section title only on the first row of each section. clearSelection and
 * getSelectedNames both walk every item, treating isUpdating as the selected flag: the first
 * resets it and the second collects the codes of the rows that have it.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.bean.FundFilterParams;
import com.elveza.android.fund.ui.sectionlist.AlphabetListView;
import com.elveza.android.fund.ui.sectionlist.LetterSectionIndexer;

import java.util.LinkedHashMap;
import java.util.List;

public class AlphabetSectionAdapter<T> extends SectionedListAdapter<T> {
    Context adapterContext;

    public AlphabetSectionAdapter(Context context, LinkedHashMap<String, List<T>> items, ListView pinnedListView,
            AlphabetListView alphaView) {

        super(context, items);
        adapterContext = context;
        // Field initializers run after super() returns and before this line, so indexer already
        // holds a SectionPositionResolver when it is passed to bindListView.
        alphaView.bindListView(pinnedListView, this, indexer, sectionTitles);
    }

    /**
     * 设置每个item的View
     */
    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        RowViewHolder holder = null;
        FundFilterParams filter;
        // A holder is built only for a freshly inflated row and stored as its tag, so a recycled
        // row reuses its looked-up views instead of calling findViewById again.
        if (convertView == null) {
            holder = new RowViewHolder(this);
            convertView = inflater.inflate(LayoutResIds.f_item_fund_selected, null);
            holder.nameView = (TextView)convertView.findViewById(FundMarketIds.pinnedheaderlistview_header);
            holder.layout = (RelativeLayout)convertView.findViewById(FundMarketIds.rlayout_brand);
            holder.iconView = (ImageView)convertView.findViewById(FundMarketIds.selected_state);
            holder.codeView = (TextView)convertView.findViewById(FundMarketIds.brand_name);
            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder)convertView.getTag();
        }

        // 分组的第一项显示分组标题
        if (items != null) {
            int section = getSectionForPosition(position);
            filter = (FundFilterParams)getItem(position);

            if (filter != null) {

                // The header shows only when this row is the first position of its section, for
                // example the first row under "B". Recycled rows may have shown a header before,
                // so every other row sets it back to GONE.
                if (getPositionForSection(section) == position) {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(sectionTitles.get(section));
                } else {
                    holder.nameView.setVisibility(View.GONE);
                }

                if (filter.isUpdating()) {
                    holder.iconView.setImageResource(DrawableResources.fund_company_selected);
                } else {
                    holder.iconView.setImageResource(DrawableResources.fund_company_unselected);
                }

                holder.codeView.setText(filter.getName());

                // A new listener is attached on every bind so that a recycled row acts on the
                // entry it now shows, not the one it was first built for.
                holder.layout.setOnClickListener(new NavChoiceClickListener(this, filter));
            }
        }

        return convertView;
    }

    /**
     * 从指定的头部名称开始查找数据
     */
    LetterSectionIndexer indexer = new SectionPositionResolver(this);

    /**
     * Every item is cast to FundFilterParams and its flag is cleared. notifyDataSetChanged runs
     * even when the list is empty or null, so visible rows redraw with the unselected icon.
     */
    public void clearSelection() {
        if (this.items != null && this.items.size() > 0) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                FundFilterParams filter = (FundFilterParams) this.items.get(i);
                if (filter.isUpdating()) {
                    filter.setUpdating(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the codes of all flagged items joined by commas, for example "A,B" when codes A and
     * B are flagged. The trailing comma is cut off, and when nothing is flagged it returns "".
     */
    public String getSelectedNames() {
        String selNames = "";
        if (this.items != null && this.items.size() > 0) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                FundFilterParams filter = (FundFilterParams) this.items.get(i);
                if (filter.isUpdating()) {
                    selNames += filter.getCode() + ",";
                }
            }
        }
        if (selNames.length() > 0) {
            selNames = selNames.substring(0, selNames.length() - 1);
        }
        return selNames;
    }

    /**
     * 设置每个分组的头部标题
     */
    @Override
    protected void bindSectionHeader(View convertView, String sectionTitle) {
        // Header views reuse the same pinned header TextView id that getRowView uses for its
        // in-row title.
        TextView headerText = (TextView)convertView.findViewById(FundMarketIds.pinnedheaderlistview_header);
        headerText.setText(sectionTitle);
    }

}

/*
 * Adapter for the fund search list. Rows map through activity.fundPositions to indices in the list
 * cached by FundListCache. Each row shows name, code and type. When the cache is empty or no
 * position matches, a single centered message row is shown instead. Views are recycled with a
 * FundViewHolder kept as the view's tag.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.indexpalm.LayoutIds;

import java.util.ArrayList;

// 指数基金列表适配器
class FundListAdapter extends BaseAdapter {
    final FundIndexPurchaseActivity activity;
    /**
     * Copy taken when the adapter is built. getItem reloads it from the cache only while it is
     * empty.
     */
    private ArrayList<com.elveza.android.fund.bean.FundInfo> funds =
            com.elveza.android.fund.util.data.FundListCache.getFundList();

    FundListAdapter(FundIndexPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reports one row when nothing matches, so getView can draw the message row instead of an
        // empty list.
        return activity.fundPositions.size() == 0 ? 1 : activity.fundPositions.size();
    }

    @Override
    public Object getItem(int position) {
        if (funds.size() == 0) {
            funds = com.elveza.android.fund.util.data.FundListCache.getFundList();
        }
        // Two-step lookup. With fundPositions [4, 9], position 1 returns the fund at cache index
        // 9.
        return funds.get(activity.fundPositions.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    LayoutIds.f_fund_index_purchase, null);
            holder = new FundViewHolder(this, convertView);
            // Keeps the holder on the view, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (FundViewHolder) convertView.getTag();
        }
        
        // 获取基金数据并更新UI
        FundInfo fund = null;
        // Checks the cache itself, not the funds field, so the loading message disappears as soon
        // as the cache fills.
        if (com.elveza.android.fund.util.data.FundListCache.getFundList().size() == 0) {
            // 数据未加载
            holder.nameView.setVisibility(View.GONE);
            holder.codeView.setVisibility(View.GONE);
            holder.typeView.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.typeView.setText("数据更新中，请稍候");
        } else {
            // getItem is called only when a matching position exists. The placeholder row from
            // getCount has no fund behind it.
            if (activity.fundPositions.size() > 0) {
                fund = (FundInfo) getItem(position);
            }
            if (activity.fundPositions.size() == 0) {
                // 无匹配结果
                holder.nameView.setVisibility(View.GONE);
                holder.codeView.setVisibility(View.GONE);
                holder.typeView.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.typeView.setText("没有对应的匹配结果");
            } else {
                // 显示基金信息
                holder.nameView.setVisibility(View.VISIBLE);
                holder.codeView.setVisibility(View.VISIBLE);
                // Visibility and gravity are reset on every bind, because a recycled view may come
                // from a centered message row.
                holder.typeView.setGravity(Gravity.LEFT);
                holder.nameView.setText(fund.getName());
                holder.codeView.setText(fund.getCode());
                holder.typeView.setText(fund.getFundType()
                        + "                                                   ");
            }
        }
        return convertView;
    }
}

/*
 * Feeds the fund search list on the purchase screen. Each row's position is mapped through the
 * activity's matchedIndexes into the shared cached fund list. When nothing matches, the list still
 * shows one row with a status message: a loading notice if the cache is empty, or a no-match
 * notice otherwise. Rows reuse inflated views through a holder stored in each view's tag.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.util.data.FundListCache;

import java.util.ArrayList;

/** Fund purchase list adapter. */
class FundPurchaseAdapter extends BaseAdapter {
    final FundPurchaseActivity activity;
    /**
     * Taken from the cache when the adapter is built; getItem reloads it only while it is empty,
     * so a cache filled later is still picked up.
     */
    private ArrayList<FundInfo> fundList = FundListCache.getFundList();

    FundPurchaseAdapter(FundPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Returns 1 when nothing matches so the single message row is drawn; for example, 0
        // matches give 1 row and 3 matches give 3 rows.
        return activity.matchedIndexes.size() == 0 ? 1 : activity.matchedIndexes.size();
    }

    @Override
    public Object getItem(int position) {
        if (fundList.size() == 0) {
            fundList = FundListCache.getFundList();
        }
        // The position indexes matchedIndexes, and the stored value indexes fundList; for example,
        // matchedIndexes [4, 9] makes position 1 return fund list entry 9.
        return fundList.get(activity.matchedIndexes.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundPurchaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(FundTradeLayout.list_fund_purchase, null);
            viewHolder = new FundPurchaseViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FundPurchaseViewHolder) convertView.getTag();
        }
        // Checks the cache directly rather than fundList, so the loading message shows whenever
        // the shared cache is empty.
        if (FundListCache.getFundList().size() == 0) {
            viewHolder.fundNameView.setVisibility(View.GONE);
            viewHolder.fundCodeView.setVisibility(View.GONE);
            viewHolder.fundTypeView.setGravity(Gravity.CENTER_HORIZONTAL);
            viewHolder.fundTypeView.setText("数据更新中，请稍候");
        } else {
            FundInfo fundInfo = null;
            // getItem is called only when matches exist, because with none the single message
            // row's position has no entry in matchedIndexes.
            if (activity.matchedIndexes.size() > 0) {
                fundInfo = (FundInfo) getItem(position);
            }
            if (activity.matchedIndexes.size() == 0) {
                viewHolder.fundNameView.setVisibility(View.GONE);
                viewHolder.fundCodeView.setVisibility(View.GONE);
                viewHolder.fundTypeView.setGravity(Gravity.CENTER_HORIZONTAL);
                viewHolder.fundTypeView.setText("没有对应的匹配结果");
            } else {
                viewHolder.fundNameView.setVisibility(View.VISIBLE);
                viewHolder.fundCodeView.setVisibility(View.VISIBLE);
                viewHolder.fundTypeView.setGravity(Gravity.LEFT);
                viewHolder.fundNameView.setText(fundInfo.getName());
                viewHolder.fundCodeView.setText(fundInfo.getCode());
                viewHolder.fundTypeView.setText(
                        fundInfo.getFundType() + "                                                   ");
            }
        }
        return convertView;
    }
}

/*
 * Applies trade query pages and list resets to the query activity, keyed by msg.what: 899 clears,
 * 699 appends a page, 888 shows the empty tip, 999 and 100 drop the load-more footer.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FixedQueryBean;

import java.util.List;

class TradeQueryHandler extends Handler{
    final FundFixedTradeQueryActivity activity;
    
    TradeQueryHandler(FundFixedTradeQueryActivity activity){
    	this.activity=activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            // After restoring the button from its loading state, 999 continues into the footer
            // removal of 100.
            case 999:
                activity.loadMoreProgress.setVisibility(View.GONE);
                activity.loadMoreButton.setVisibility(View.VISIBLE);
                // falls through
        	case 100:
                activity.tradeListView.removeFooterView(activity.loadMoreFooter);
                break;
        
            case 699:
                List<FixedQueryBean> rList = (List<FixedQueryBean>) msg.obj;
                // hasMore must be set before this message is handled, since it decides between the
                // end message and the load-more button for this page.
                if (!activity.hasMore) {
                    activity.tradeListView.removeFooterView(activity.loadMoreFooter);
                    activity.messageView.setText("默认显示最近" + activity.period + "数据，更多数据暂请通过网页端查询");
                    activity.tradeListView.addFooterView(activity.messageView);
                } else {
                    activity.loadMoreFooter.setVisibility(View.VISIBLE);
                    activity.loadMoreProgress.setVisibility(View.GONE);
                    activity.loadMoreButton.setVisibility(View.VISIBLE);
                }
                // Records are appended, not replaced, so each page adds to earlier ones until an
                // 899 clears them.
                activity.records.addAll(rList);
                activity.adapter.notifyDataSetChanged();
                break;
            case 888:
                activity.dataUpLayout.setVisibility(View.GONE);
                activity.tipLayout.setVisibility(View.VISIBLE);
                // Without a period, the empty-state text keeps its prior content.
                if (activity.period != null) {
                    activity.nullAlertView.setText("近" + activity.period + "的交易记录为空");
                }
                break;
            // Removes both footers before re-adding the load-more one, so it is never added twice
            // and the end message of the previous query is dropped; it stays hidden until a 699
            // with more data.
            case 899:
                activity.records.clear();
                activity.tradeListView.removeFooterView(activity.loadMoreFooter);
                activity.tradeListView.removeFooterView(activity.messageView);
                activity.tradeListView.addFooterView(activity.loadMoreFooter);
                activity.loadMoreFooter.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.dataUpLayout.setVisibility(View.VISIBLE);
                activity.tipLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
};

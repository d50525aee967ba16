/*
 * Keeps one paged list of FundGainsRanking rows plus a sort type code, using PagingState flags to
 * merge each new page. setItems clears on an initial request, then puts upward pages in front and
 * downward pages at the back, trimming the far end once past 60. getItems returns a copy.
 */
package com.elveza.android.fund.fundmarket.bean;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class FundNetValueList extends PagingState {
    public static final String[] TYPE_CODES = {"0", "28", "25", "27", "31", "35", "26", "37", "6", "33", "4", "2949", "30", "3"};
    private List<FundGainsRanking> items = new ArrayList<FundGainsRanking>();
    private String sortType = "0"; // 类型

    public String getSortType() {
        return sortType;
    }

    public void setSortType(int index) {
        // The index picks from TYPE_CODES, e.g. 2 gives "25"; valid indices are 0 to 13.
        this.sortType = TYPE_CODES[index];
    }

    public List<FundGainsRanking> getItems() {
        List<FundGainsRanking> result = new ArrayList<FundGainsRanking>();
        result.addAll(items);
        return result;
    }

    /**
     * 增加一页时，注意加入是从前面还是加到后面
     */
    public void setItems(List<FundGainsRanking> item) {
        int removed = 0;
        if (isInitialRequest()) {
            items.clear();
        }
        if (isUpLoad()) {
            items.addAll(0, item);
            DebugLogger.info("MKT", "size:" + items.size());
            // An upward page is capped at exactly 60, e.g. 50 rows plus a 20-row page make 70 and
            // the last 10 are dropped.
            if (items.size() > 60) {
                while (items.size() > 60) {
                    items.remove(items.size() - 1);
                    DebugLogger.info("MKT", "size:" + items.size());
                    removed++;
                }
            }
        } else {
            items.addAll(item);
            DebugLogger.info("MKT", "size:" + items.size());
            // Downward paging drops getRequestCount rows from the front instead of trimming to 60,
            // e.g. 80 rows with a count of 20 leave 60.
            if (items.size() > 60) {
                for (int i = 0; i < getRequestCount(); i++) {
                    items.remove(0);
                    DebugLogger.info("MKT", "size:" + items.size());
                }
            }
        }
    }
}

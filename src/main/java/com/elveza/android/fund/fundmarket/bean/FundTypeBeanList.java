/*
 * Keeps one paged list of FundDetailItem rows plus a sort type code that starts as "0". setItems
 * clears on an initial request, puts upward pages in front and downward pages at the back, and
 * trims the far end once the list is past 60. getItems returns a copy, so the stored rows change
 * only through setItems.
 */
package com.elveza.android.fund.fundmarket.bean;

import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class FundTypeBeanList extends PagingState {
    /**
     * 类型码
     */
    private static String[] TYPE_CODES = {"0", "28", "25", "27", "31", "26", "6", "33", "4", "30", "60", "3"};
    private String sortType = "0"; // 类型
    private List<FundDetailItem> items = new ArrayList<FundDetailItem>();

    public String getSortType() {
        return sortType;
    }

    public void setSortType(int sortCode) {
        // Picks from TYPE_CODES; indices 0 to 11 are valid, e.g. 10 gives "60".
        this.sortType = TYPE_CODES[sortCode];
    }

    public List<FundDetailItem> getItems() {
        List<FundDetailItem> result = new ArrayList<FundDetailItem>();
        result.addAll(items);
        return result;
    }

    /**
     * 增加一页时，注意加入是从前面还是加到后面
     */
    public void setItems(List<FundDetailItem> item) {
        int removed = 0;
        if (isInitialRequest()) {
            items.clear();
        }
        if (isUpLoad()) {
            items.addAll(0, item);
            DebugLogger.info("MKT", "size:" + items.size());
            // Upward pages cap the list at exactly 60, e.g. 50 rows plus 20 make 70 and the last
            // 10 are removed.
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
            // Downward pages drop getRequestCount rows from the front instead of trimming to 60,
            // e.g. 75 rows with a count of 20 leave 55.
            if (items.size() > 60) {
                for (int i = 0; i < getRequestCount(); i++) {
                    items.remove(0);
                    DebugLogger.info("MKT", "size:" + items.size());
                }
            }
        }
    }
}

/*
 * Keeps one paged list of FundStars rows plus a sort type code that starts as "1". setItems clears
 * on an initial request, puts upward pages in front and downward pages at the back, and trims the
 * far end once the list is past 60. getItems returns a copy, so callers cannot change the stored
 * rows.
 */
package com.elveza.android.fund.fundmarket.bean;

import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class FundRankBeanList extends PagingState {
    private static final String[] TYPE_CODES = {"0", "28", "25", "27", "31", "35", "26", "37", "6", "33", "4", "2949", "30", "3", "9"};
    private List<FundStars> items = new ArrayList<FundStars>();
    private String sortType = "1"; // 类型

    public String getSortType() {
        return sortType;
    }

    public void setSortType(int sortCode) {
        // Picks from TYPE_CODES; indices 0 to 14 are valid, e.g. 14 gives "9".
        sortType = TYPE_CODES[sortCode];
    }

    public List<FundStars> getItems() {
        List<FundStars> result = new ArrayList<FundStars>();
        result.addAll(items);
        return result;
    }

    /**
     * 增加一页时，注意加入是从前面还是加到后面
     */
    public void setItems(List<FundStars> item) {
        int removed = 0;
        if (isInitialRequest()) {
            items.clear();
        }
        if (isUpLoad()) {
            items.addAll(0, item);
            DebugLogger.info("MKT", "size:" + items.size());

            // Upward pages cap the list at exactly 60, e.g. 55 rows plus 20 make 75 and the last
            // 15 go.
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
            // Downward pages drop getRequestCount rows from the front, e.g. 70 rows with a count
            // of 20 leave 50.
            if (items.size() > 60) {
                for (int i = 0; i < getRequestCount(); i++) {
                    items.remove(0);
                    DebugLogger.info("MKT", "size:" + items.size());
                }
            }
        }
    }

}

/*
 * Serializable, paged store of FundNetWorth rows with a current fund type code and a list of
 * show-day strings. Rows come in as pages through AddItems or one at a time through addNewItem and
 * AddItem. PagingState's initial and upward flags decide whether to clear, whether to prepend or
 * append, and which end to trim. getList(int, Context) sorts the rows into four groups by fund
 * type and returns one group.
 */
package com.elveza.android.fund.fundmarket.bean;

import android.content.Context;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundNetWorthList extends PagingState implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FundNetWorth> mList = new ArrayList<FundNetWorth>();

    /**
     * Codes picked by setCurrentFundType; indices 0 to 4 are valid, e.g. 4 gives "qt".
     */
    private static final String[] FUND_THROW_TYPE = {"1", "2", "3", "4", "qt"};

    private String mCurrentFundType = "1";


    private List<String> mShowDay = new ArrayList<String>();


    public String getCurrentFundType() {
        return mCurrentFundType;
    }

    public void setCurrentFundType(int currentFundType) {
        this.mCurrentFundType = FUND_THROW_TYPE[currentFundType];
    }

    public void reset() {
        mList.clear();
    }

    public List<FundNetWorth> getList() {
        // A copy is returned, so callers cannot clear or reorder the stored rows through it.
        List<FundNetWorth> result = new ArrayList<FundNetWorth>();
        result.addAll(mList);
        return result;
    }

    public void setList(List<FundNetWorth> list) {
        // The given list object itself is stored, so later changes made to it by the caller show
        // up here.
        mList = list;
    }


    /**
     * Groups rows as money market, wealth, closed or other; 0 returns other, 1 money market, 2
     * wealth, and any other value closed. If reading any row's type throws, the whole stored list
     * itself is returned, with no grouping.
     */
    public List<FundNetWorth> getList(int currentFundType, Context context) {
        synchronized (mList) {
            List<FundNetWorth> result;
            List<FundNetWorth> result2 = new ArrayList<FundNetWorth>();
            List<FundNetWorth> result3 = new ArrayList<FundNetWorth>();
            List<FundNetWorth> result4 = new ArrayList<FundNetWorth>();
            List<FundNetWorth> result5 = new ArrayList<FundNetWorth>();
            try {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getmType(context).equals(FundType.moneyMarketType)) {
                        result2.add(mList.get(i));
                    } else if (mList.get(i).getmType(context).equals(FundType.wealthType)) {
                        result3.add(mList.get(i));
                    } else if (mList.get(i).getmType(context).equals(FundType.closedType)) {
                        result4.add(mList.get(i));
                    } else {
                        result5.add(mList.get(i));
                    }
                }
            } catch (Exception e) {
                return mList;
            }
            if (currentFundType == 0) {
                result = result5;
            } else if (currentFundType == 1) {
                result = result2;
            } else if (currentFundType == 2) {
                result = result3;
            } else {
                result = result4;
            }
            return result;
        }
    }

    /**
     * 增加一条，列表最多保留60条
     */
    public void addNewItem(FundNetWorth newItem) {
        if (isUpLoad()) {
            mList.add(0, newItem);
            DebugLogger.info("MKT", "size:" + mList.size());
            // Once the list is past 60, each new row removes one from the opposite end, so the
            // size stops growing.
            if (mList.size() > 60) {
                mList.remove(mList.size() - 1);
            }
            DebugLogger.info("MKT", "size:" + mList.size());
        } else {
            mList.add(newItem);
            DebugLogger.info("MKT", "size:" + mList.size());
            if (mList.size() > 60) {
                mList.remove(0);
            }
            DebugLogger.info("MKT", "size:" + mList.size());
        }

    }

    /**
     * 增加多条
     */
    public void AddItems(List<FundNetWorth> list) {
        // removedCount counts the removed rows but is never read.
        int removedCount = 0;
        if (isInitialRequest()) {
            mList.clear();
        }

        if (isUpLoad()) {
            DebugLogger.info("MKT", "isUpload------->" + getRequestCount() * 2);
            mList.addAll(0, list);
            // The cap here is twice the request count, e.g. a count of 20 keeps at most 40 rows,
            // with extra rows cut from the tail after a prepend.
            if (mList.size() > getRequestCount() * 2) {
                while (mList.size() > getRequestCount() * 2) {
                    mList.remove(mList.size() - 1);
                    removedCount++;
                }
            }
        } else {
            DebugLogger.info("MKT", "isDownLoad------->" + getRequestCount() * 2);
            mList.addAll(list);
            // Appending drops exactly one request count of rows from the head, e.g. 45 rows with a
            // count of 20 leave 25, below the cap.
            if (mList.size() > getRequestCount() * 2) {
                for (int i = 0; i < getRequestCount(); i++) {
                    mList.remove(0);
                }
            }
        }
    }

    public void AddItem(FundNetWorth item) {
        // Appends with no paging flags and no size limit.
        mList.add(item);
    }


    public List<String> getmShowDay() {
        return mShowDay;
    }

    public void setmShowDay(List<String> mShowDay) {
        this.mShowDay = mShowDay;
    }

    @Override
    public String toString() {
        return "mlist:" + mList.size();
    }
}

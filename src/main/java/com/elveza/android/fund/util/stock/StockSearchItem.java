/*
 * Holds one row of a stock search, read from a cursor at column positions the caller passes, so
 * the same class serves any column order a query uses.
 */
package com.elveza.android.fund.util.stock;

import android.database.Cursor;

/**
 * Ordering uses only code; equality and hashCode use code, market and market detail, so items with
 * the same code in different markets are distinct.
 */
public class StockSearchItem implements Comparable {
    private String code = "";
    private String name = "";
    private String pinyin = "";
    private String mark;
    private String stockUrl;
    private int stockMarket;
    private int stockMarketDetail;
    private int category;

    /**
     * With a null cursor, code, name and pinyin stay empty strings, mark and stockUrl stay null
     * and the int fields stay zero.
     */
    public StockSearchItem(Cursor cursor, int codeIndex, int nameIndex, int marketIndex, int marketDetailIndex, int categoryIndex, int pinyinIndex, int markIndex, int urlIndex) {
        if (cursor != null) {
            this.code = cursor.getString(codeIndex);
            this.name = cursor.getString(nameIndex);
            this.stockMarket = cursor.getInt(marketIndex);
            this.stockMarketDetail = cursor.getInt(marketDetailIndex);
            this.category = cursor.getInt(categoryIndex);
            this.pinyin = cursor.getString(pinyinIndex);
            this.mark = cursor.getString(markIndex);
            this.stockUrl = cursor.getString(urlIndex);
        }
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public String getMark() {
        return this.mark;
    }

    public String getStockUrl() {
        return this.stockUrl;
    }

    @Override
    public int compareTo(Object obj) {
        int i = 0;
        // Any object that is not a StockSearchItem compares as equal, returning 0.
        if (obj instanceof StockSearchItem) {
            StockSearchItem stockSearchItem = (StockSearchItem) obj;
            i = this.code.compareTo(stockSearchItem.getCode());
        }
        return i;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal items hash alike: code 600000,
        // market 1 and detail 2 hash the text "600000_1_2".
        return (this.code + "_" + this.stockMarket + "_" + this.stockMarketDetail).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StockSearchItem && this.code != null) {
            StockSearchItem item = (StockSearchItem) obj;
            return this.code.equals(item.getCode()) && this.stockMarket == item.stockMarket
                    && this.stockMarketDetail == item.stockMarketDetail;
        }
        return false;
    }
}

package com.elveza.android.fund.fundtrade.bean;

/**
 * One entry of the trade menu row: its title, its icon and a badge count.
 */
public class TradeMenuItem {
    private String title;
    private int iconResId;
    private int count;

    public TradeMenuItem(String title, int iconResId, int count) {
        this.title = title;
        this.iconResId = iconResId;
        this.count = count;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getCount() {
        return this.count;
    }
}

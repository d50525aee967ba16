package com.elveza.android.fund.ui.table;

public interface PositionChangeListener {
    /**
     * @param first 顶部第一行
     * @param count 当前显示的行数
     */
    public void onPositionChanged(int first, int count);
}

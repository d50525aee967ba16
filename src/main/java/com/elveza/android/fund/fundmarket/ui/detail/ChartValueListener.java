/*
 * Callback interface that receives a date, a numeric value and an amplitude string from a chart.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

/** 图表上的值改变监听器 */
public interface ChartValueListener {

    void onValueChanged(String date, double value, String amplitude);

}

/*
 * Holds the data for one chart: a raw value array, one list of chart-library entries per series,
 * x-axis labels, a title, left and right texts, a maximum value and a date/time pair. It only
 * stores what callers set. Nothing here computes these values or checks that values, entries and
 * labels agree.
 */
package com.elveza.android.fund.fundmarket.bean.detail;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 图形数据
 *
 */
public class ChartData {
	private double[] values;
	/**
	 * The outer list is created once and never replaced. addEntries appends a series and
	 * clearEntries empties the list, so a caller rebuilding the chart must clear first or the old
	 * series stay.
	 */
	private List<List<Entry>> entries = new ArrayList<List<Entry>>();
	private List<String> xLabels;
	private String title;
	private String leftText = "";
	private String rightText = "";
	private float maxValue;
	/** 估值时间：日期 MM-dd 和时刻 HH:mm */
	private String date;
	private String time;

	public List<String> getXLabels() {
		return xLabels;
	}

	public void setXLabels(List<String> xLabels) {
		this.xLabels = xLabels;
	}

	public double[] getValues() {
		return values;
	}

	public void setValues(double[] values) {
		this.values = values;
	}

	public List<List<Entry>> getEntries() {
		return entries;
	}
	public void clearEntries() {
		entries.clear();		
	}
	public void addEntries(List<Entry> entries) {
		this.entries.add(entries);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public String getLeftText() {
		return leftText;
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}

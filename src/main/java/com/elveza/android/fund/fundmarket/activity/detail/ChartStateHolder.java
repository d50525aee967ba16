/*
 * Keeps per-fragment chart state: selected index, tab index, saved trend tab, scroll position,
 * highlight and a selection flag. The detail fragment and its runnables read and write it.
 * UpdateTabRunnable reads position and selected to restore the page after a tab change.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.fundmarket.bean.detail.ChartData;
import com.elveza.android.fund.util.FundDetailLauncher;

public class ChartStateHolder {
  final FundDetailFragment fragment;

  private int selectedIndex;

  private int tabIndex;

  /**
   * Chart tab (trend type) kept for this fund; 0 until a tab is saved.
   */
  private int tab;

  /** 滚动位置 */
  int position;

  private ChartData item;

  private boolean enabled;

  /**
   * Stored by setHighlight and returned unchanged by getHighlight.
   */
  private com.github.mikephil.charting.c.d highlight;

  /**
   * Copied into the fragment's stateDirty by UpdateTabRunnable. It decides whether onHeaderGone or
   * onHeaderVisible is sent after a tab change.
   */
  boolean selected;

  public ChartStateHolder(FundDetailFragment fragment) {
    this.fragment = fragment;
    // A new holder starts at FundDetailLauncher.scaleOneYear until setTabIndex changes it.
    this.tabIndex = FundDetailLauncher.scaleOneYear;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public int getTabIndex() {
    return tabIndex;
  }

  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  public int getTab() {
    return tab;
  }

  public void setTab(int tab) {
    this.tab = tab;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setHighlight(com.github.mikephil.charting.c.d highlight) {
    this.highlight = highlight;
  }

  public com.github.mikephil.charting.c.d getHighlight() {
    return highlight;
  }

  public ChartData getItem() {
    return item;
  }
}

/*
 * Receives the adapter position of a row clicked in SimpleNewsAdapter.
 */
package com.elveza.android.fund.news.adapter;

public interface OnSimpleNewsClickListener {

    public void onSimpleNewsClick(int position);
}

/*
 * Callback that receives the list position of a tapped product row from ProductListAdapter.
 */
package com.elveza.android.fund.centralis.adapter;

public interface OnProductClickListener{
	void onProductClick(int position) ;
}

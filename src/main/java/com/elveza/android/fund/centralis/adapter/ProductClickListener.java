/*
 * Click handler fixed to one row position. At click time it forwards that position to the
 * adapter's listener, so setListener must have been called before any row is tapped.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;

class ProductClickListener implements View.OnClickListener{
	final ProductListAdapter adapter;
	final int position ;
	
	ProductClickListener(ProductListAdapter adapter, int position){
		this.adapter = adapter ; 
		this.position = position ;
	}
	@Override
	public void onClick(View arg0) {
		  adapter.listener.onProductClick(position);
	} // end onClick 
}

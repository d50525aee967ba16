package com.elveza.android.fund.centralis.adapter;

import android.view.View;

class ProductClickListener implements View.OnClickListener{
	final ProductListAdapter _this;
	final int position ;
	
	ProductClickListener(ProductListAdapter _this, int position){
		this._this = _this ; 
		this.position = position ;
	}
	@Override
	public void onClick(View arg0) {
		  // Requires setListener to have been called on the adapter; the listener field is read at
		  // click time, not at construction.
		  _this.listener.onProductClick(position);
	} // end onClick 
}

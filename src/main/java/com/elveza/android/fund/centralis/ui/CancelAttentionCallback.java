/*
 * Receives the server's reply to a cancel-follow request for one row and passes it to the owning
 * view with action 0 and the row position.
 */
package com.elveza.android.fund.centralis.ui;

import com.elveza.android.fund.http.RequestCallback;

/**
 * 取消关注回调
 * 
 *
 */
class CancelAttentionCallback extends RequestCallback{
	final FundHotCombinationView owner;
	final int position;
	CancelAttentionCallback(FundHotCombinationView view,int position) {
		this.owner = view;
		this.position =position;
	}

	@Override
	protected void onSuccess(String result) {
		super.onSuccess(result);
		System.out.println("******result:" + result);
		// Action 0 selects the cancel branch of handleAttentionResult.
		owner.handleAttentionResult(result, 0, position);
	}

	@Override
	protected void onFailure(String msg, Exception error) {
		super.onFailure(msg, error);
		
		// Failure reverts the optimistic unfollowed look and re-enables the row.
		owner.onAttentionFailed(position);
	}
}

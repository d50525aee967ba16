/*
 * Receives the server's reply to a follow request for one row and hands it to the owning view with
 * action 1 and the row position.
 */
package com.elveza.android.fund.centralis.ui;

import com.elveza.android.fund.http.RequestCallback;

/**
 * 关注回调
 * 
 *
 */
class AttentionCallback extends RequestCallback{
	final FundHotCombinationView owner;
	final int position;

	AttentionCallback(FundHotCombinationView view,int position) {
		this.owner = view;
		this.position = position;
	}

	@Override
	protected void onSuccess(String result) {
		super.onSuccess(result);
		System.out.println("******result:" + result);
		// Action 1 selects the follow branch; the stored position picks which item and follow area
		// the view updates.
		owner.handleAttentionResult(result, 1, position);
	}

	@Override
	protected void onFailure(String msg, Exception error) {
		super.onFailure(msg, error);

		// A failed request still needs the row re-enabled and its button reverted to the bean's
		// state.
		owner.onAttentionFailed(position);
	}
}

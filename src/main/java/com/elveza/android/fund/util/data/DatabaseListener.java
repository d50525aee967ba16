/*
 * Callback that saveFundList invokes on its Context after storing funds.
 */
package com.elveza.android.fund.util.data;

public interface DatabaseListener {
	public void onUpdated();
}

package com.elveza.android.fund.util.data;

/**
 * Told on the parser thread after a successful download has been saved.
 */
public interface FundListListener {
	public void onDownloadComplete();
}

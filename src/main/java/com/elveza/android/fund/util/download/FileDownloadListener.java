/*
 * A one-method callback interface whose implementers supply onDownloadComplete, which takes no
 * arguments and returns nothing.
 */
package com.elveza.android.fund.util.download;

public interface FileDownloadListener {

	void onDownloadComplete();

}

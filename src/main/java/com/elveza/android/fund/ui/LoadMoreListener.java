package com.elveza.android.fund.ui;

/**
 * The open/close pair without a pause callback.
 */
public interface LoadMoreListener {
	void onOpen();

	void onClose();
}

package com.elveza.android.fund.fundmore.dialog;

/**
 * onYes is called for the confirm area, onCancel for other dialog clicks.
 */
public interface ProgressDialogListener {

	void onYes();

	void onCancel();
}

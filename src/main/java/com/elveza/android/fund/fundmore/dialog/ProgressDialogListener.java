package com.elveza.android.fund.fundmore.dialog;

/**
 * onConfirm is called for the confirm area, onCancel for other dialog clicks.
 */
public interface ProgressDialogListener {

	void onConfirm();

	void onCancel();
}

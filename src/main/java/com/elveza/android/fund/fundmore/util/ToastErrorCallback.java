/*
 * Default PhotoCallback that shows the error message as a short toast, using the context last
 * given to the picker; the request code is ignored.
 */
package com.elveza.android.fund.fundmore.util;

import android.widget.Toast;

class ToastErrorCallback implements PhotoCallback
{
	final PhotoPicker picker;

    ToastErrorCallback(PhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onError(int requestCode, String errorMsg)
    {
        Toast.makeText(picker.context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}

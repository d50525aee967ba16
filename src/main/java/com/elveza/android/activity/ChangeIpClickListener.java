package com.elveza.android.activity;

import android.view.View;
import android.widget.EditText;

import com.elveza.android.fund.util.url.ApiUrls;

/**
 * Reads a typed address and makes it the new stat URL; blank or whitespace-only input only shows a
 * prompt and leaves the URL unchanged.
 */
class ChangeIpClickListener implements View.OnClickListener {
    final FundChangeIpActivity activity;
    final EditText addressInput;

    ChangeIpClickListener(final FundChangeIpActivity activity, final EditText addressInput) {
        this.activity = activity;
        this.addressInput = addressInput;
    }

    @Override
    public void onClick(final View view) {
        String url = this.addressInput.getText().toString();
        if (url.trim().equals("")) {
            this.activity.messageHelper.showMessage("请输入地址");
        } else {
            // Addresses without a scheme default to plain http
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            this.activity.messageHelper.showMessage("切换为：" + url);
            // Assigned after the scheme check, so the stored value always starts with "http".
            ApiUrls.statUrl = url;
        }
    }
}

/*
 * Closes the dialog factory's dialog and shows a short toast saying the network is poor and to try
 * again later.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {
    final FundDetailBottomMenu menu;

    NetworkErrorToast(FundDetailBottomMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.dialogFactory.dismissDialog();
        Toast.makeText(menu.getContext(), "网络不给力，请稍后再试。", Toast.LENGTH_SHORT).show();
    }
}

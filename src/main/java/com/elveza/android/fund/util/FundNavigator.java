/*
 * Navigation helpers that start screens by fully qualified class-name strings rather than class
 * references. Each screen-opening method first calls notifyGoBack, which signals a source context
 * that implements GoBackListener, then passes the target to FundPurchaseRouter. openAppStore opens
 * this app's market page instead.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.backstack.GoBackListener;

/**
 * 用于存放各种跳转的Utils方法
 */
public class FundNavigator {
    public static void openPurchase(Context context, Fund fund) {
        notifyGoBack(context);
        FundPurchaseRouter.openPageForFund(context, "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
    }

    public static void goThrow(Context context, Fund fund) {
        notifyGoBack(context);
        Bundle args = new Bundle();
        // goThrow passes the fund as a Serializable extra under "fund" and opens the page only if
        // it is not already current.
        args.putSerializable("fund", fund);
        FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity", args);
    }

    public static void openAppStore(Context context) {
        try {
            // The package name comes from the application context. Any exception from
            // startActivity, for example when no market app is installed, shows the toast.
            String url = "market://details?id=" + context.getApplicationContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(), "手机未安装应用商店", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通知现有页面关闭
     * {@link com.elveza.android.fund.util.backstack.GoBackListener}
     *
     * @param context from
     */
    public static void notifyGoBack(Context context) {
        // Contexts that are not GoBackListener, including null, are left alone.
        if (context instanceof GoBackListener) {
            ((GoBackListener) context).setGoBack();
        }
    }
}

/*
 * Opens user-account pages: the password-change screen, started by class name, and a
 * risk-assessment web page whose URL carries the signed-in user's identifiers. Both methods call
 * FundNavigator.notifyGoBack before starting anything.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;

import java.util.Hashtable;

public class FundPageLauncher {
    public static void startModifyPasswordActivity(Context context) {
        FundNavigator.notifyGoBack(context);
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.funduser.activity.FundModifyPasswordActivity");
        context.startActivity(intent);
    }

    public static void openUserInfoAdPage(Context context) {
        FundNavigator.notifyGoBack(context);
        Bundle bundle = new Bundle();
        // Hashtable rejects null values, so each getter below must return non-null, or put throws
        // NullPointerException.
        Hashtable<String, String> hashTable = new Hashtable<String, String>();
        hashTable.put("uid", AccountManager.getInstance().getUser().getCustomerNo(context));
        hashTable.put("zone", AccountManager.getInstance().getUser().getZone(context));
        hashTable.put("ctoken", AccountManager.getInstance().getUser().getcToken(context));
        hashTable.put("utoken", AccountManager.getInstance().getUser().getuToken(context));
        hashTable.put("deviceid", DeviceUtils.getFundDeviceId(context));

        // RequestParams.toUrlQuery turns the table into the query appended to the risk-assessment
        // base URL. Hashtable iteration order is unspecified, so parameter order may vary between
        // calls.
        String commonUrl = UrlConfig.getRiskAssessmentUrl() + RequestParams.toUrlQuery(hashTable);
        bundle.putString("commonurl", commonUrl);
        FundPurchaseRouter.startPageIfNotCurrent(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity", bundle);
    }
}

/*
 * Shows the list view and starts BankListTask with this screen. The static methods each take the
 * screen they act on and let other code store the fetched list and read the list view, data and
 * column mapping.
 */
package com.valbedor.authplugin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.valbedor.authplugin.other.BankListTask;
import com.valbedor.authplugin.util.Utils;

import java.util.List;
import java.util.Map;

/**
 * The banks whose debit cards the authentication supports, fetched by BankListTask (each bank:
 * bankName, cardType).
 */
public class SustainBankList extends Activity {
    private ListView listView;
    /**
     * Null until setBankData is called.
     */
    private List<Map<String, Object>> bankData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initContext(this);
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "valbedor_sustainbanklist"));
        listView = (ListView) findViewById(Utils.getResourceId(Utils.appContext, "id", "lv_bank_list"));
        // Started with no arguments; the task was given this screen.
        new BankListTask(this).execute(new Void[0]);
    }

    public static void setBankData(SustainBankList owner, List<Map<String, Object>> data) {
        owner.bankData = data;
    }

    public static List<Map<String, Object>> getBankData(SustainBankList owner) {
        return owner.bankData;
    }

    /**
     * Keys in each bank map, paired by position with getToViewIds: bankName shows in tv_bank_name,
     * cardType in tv_bank_card_type.
     */
    public static String[] getFromKeys(SustainBankList owner) {
        return new String[]{"bankName", "cardType"};
    }

    /**
     * Looked up by name on each call, so Utils.appContext must be set, as onCreate does first.
     */
    public static int[] getToViewIds(SustainBankList owner) {
        return new int[]{Utils.getResourceId(Utils.appContext, "id", "tv_bank_name"),
                Utils.getResourceId(Utils.appContext, "id", "tv_bank_card_type")};
    }

    public static ListView getListView(SustainBankList owner) {
        return owner.listView;
    }
}

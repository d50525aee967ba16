package com.elveza.android.fund.fundmarket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.webview.LoginHelper;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.util.account.WatchlistManager;

import org.json.JSONObject;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

public final class JobTestSupport {
    /**
     * Starts the stand-in server and applies the saved service list as the app does when its
     * configuration arrives (UrlConfig.saveUrlConfig), so the market and search addresses are the
     * stand-in's.
     */
    public static StubServer startServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", ""));
        return server;
    }

    /**
     * Signs in to the passport as LoginHelper does on its login reply (the user's UID saved, then
     * the pass flag set), on an empty watchlist: the watchlist is a process-wide singleton.
     */
    public static void signInPassport(String uid) throws Exception {
        WatchlistManager.getInstance().setEntries(new Vector<String[]>());
        LoginHelper.saveUserInfo(new JSONObject().put("UID", uid), WatchlistManager.getInstance().getUser());
        WatchlistManager.getInstance().setPassFlag(true);
    }

    public static void signOutPassport() {
        WatchlistManager.getInstance().setPassFlag(false);
        WatchlistManager.getInstance().getUser().setUid("");
        WatchlistManager.getInstance().setEntries(new Vector<String[]>());
    }

    /** The shown row at this index of a search result category. */
    public static View row(FundSearchResultCategoryView category, int index) {
        return ((ViewGroup) category.findViewById(FundMarketIds.layout_content)).getChildAt(index);
    }

    /** The text of the view with this id in each shown row of a search result category. */
    public static List<String> texts(FundSearchResultCategoryView category, int id) {
        ViewGroup rows = (ViewGroup) category.findViewById(FundMarketIds.layout_content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}

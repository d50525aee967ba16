package com.elveza.android.fund.fundmarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elveza.android.fund.base.webview.LoginHelper;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.util.account.WatchlistManager;

import org.json.JSONObject;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** The screen that this one started last (for a result or not), opened as Android does. */
    public static Activity openStarted(Activity screen) throws Exception {
        Intent intent = null;
        for (Intent next; (next = Shadows.shadowOf(screen).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /**
     * Signs in on the passport's login page (ApiUrls.exLoginUrl in a web page) as a user does. There is no web engine
     * here, so this does what the page would: sends its form (passport name and password) to the page's address (its
     * intent's commonurl), and hands the address that the answer's script goes to (the success address) to the page's
     * WebViewClient. Returns the answer: on a refusal, the form again with its error.
     */
    public static String signIn(Activity page, String name, String password) throws Exception {
        String answer = post(page.getIntent().getStringExtra("commonurl"),
                "username=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        follow(webView(page.getWindow().getDecorView()), answer);
        return answer;
    }

    /** Hands the address that a stand-in page's script goes to (location.replace), if any, to the page's WebViewClient. */
    public static void follow(WebView web, String page) {
        Matcher address = Pattern.compile("location\\.replace\\('([^']*)'\\)").matcher(page);
        if (address.find()) {
            Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, address.group(1));
            ShadowLooper.idleMainLooper();
        }
    }

    /** Sends a form to an address, as a page's submit does (without a form, gets the page); returns the answer. */
    public static String post(String address, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The web view under v. */
    public static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void signOutPassport() {
        WatchlistManager.getInstance().setPassFlag(false);
        WatchlistManager.getInstance().getUser().setUid("");
        WatchlistManager.getInstance().setEntries(new Vector<String[]>());
        // nor a change left for the next web page to be told of (FundBarUrlHandler.onResumeHook)
        WatchlistManager.getInstance().setNeedRefresh(false);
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

    /**
     * A finger's tap on v, once the screen has settled: down and up at its centre, sent to its window as the screen
     * sends them, so the view under the finger (a row, a button) takes it as on a phone. The app drops taps within a
     * second of the last one (AppUtils.isRapidClick). The screen draws a frame first, as a phone does all along: a
     * scroll under way (the ranking's hint) ends on a drawn frame, and until then a scroller takes the tap.
     */
    public static void tap(View v) throws Exception {
        Thread.sleep(1001);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = v.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The shown text view that reads this text. */
    public static View shown(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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

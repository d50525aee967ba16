package com.elveza.android.fund.fundtrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundPurchasePayActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundPurchasePwdActivity;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.fundmore.activity.FundUpdateInfoService;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.stub.StubServer;
import com.elveza.android.stub.TradeOrderHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trade tests' session: the stand-in server, the customer 100001 logged in through the app's
 * login screen, and the fund list that the start-up service downloads from the server.
 */
public final class TradeSession {
    public static final String CUSTOMER = "100001";
    public static final String PASSWORD = "a1234567";

    public final Application app;
    public final StubServer server;

    public TradeSession() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoginTest.startLoggedOut(app);
        LoginTest.logIn(app, CUSTOMER, PASSWORD);
        loadFundList(app, "900004");
    }

    /** Brings the trade fund list as the app's start does, until it holds the fund code. */
    public static void loadFundList(Application app, String code) throws Exception {
        // the fund list cache keeps the first context it saw (one per process on a phone); each test
        // has its own application and files
        java.lang.reflect.Field first = FundListCache.class.getDeclaredField("context");
        first.setAccessible(true);
        first.set(null, null);
        // the root screen starts this service from home: it brings the trade fund list
        Robolectric.buildService(FundUpdateInfoService.class,
                new Intent(app, FundUpdateInfoService.class).putExtra("fromHome", true)).create().startCommand(0, 1);
        LoginTest.await(() -> FundDatabase.queryFund(app, code) != null);
    }

    /** The customer holds the fund, bought earlier for amount yuan at its nav. */
    public TradeSession holding(String code, String amount) {
        server.area(TradeOrderHandler.class).hold(CUSTOMER, code, amount);
        return this;
    }

    public TradeOrderHandler.Book book() {
        return server.area(TradeOrderHandler.class).book(CUSTOMER);
    }

    /** Opens a screen from its intent, holding the server's answers until it has resumed. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        Runnable release = server.hold();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        release.run();
        return screen;
    }

    /** The intent that screen started for target, if any (the gesture lock may open too). */
    public static Intent started(Activity screen, Class<?> target) {
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && target.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Enters the trade password on a password screen (TradePwdCheckActivity) and confirms it. */
    public static void confirm(Activity pwdScreen, String password) {
        ((EditText) pwdScreen.findViewById(ViewIds.et_pwd)).setText(password);
        pwdScreen.findViewById(ViewIds.btn_comfirm).performClick();
    }

    /** The buy screen for the fund, up to the pay screen it opens (past the risk warning). */
    public FundPurchasePayActivity payScreen(String code) {
        FundPurchaseActivity buy = open(FundPurchaseActivity.class,
                new Intent(app, FundPurchaseActivity.class).putExtra("fund", new Fund("", code)));
        RadioButton hqb = (RadioButton) buy.findViewById(FundTradeIds.radio_HQB);
        TextView name = (TextView) buy.findViewById(FundTradeIds.textview_fundName);
        // the risk name comes with the login (the screen asks for it only when it is missing)
        LoginTest.await(() -> hqb.isChecked() && name.getText().length() > 0
                && AppDataCache.getInstance().getCache().get("mRiskName") != null);
        buy.findViewById(FundTradeIds.button_next).performClick();
        // the fund's risk (4) is above the customer's (3): a warning that lets the user go on
        Dialog warning = ShadowDialog.getLatestDialog();
        if (!PasswordTest.shows(warning, "超出了您的风险承受能力")) {
            throw new AssertionError("no risk warning for " + name.getText());
        }
        LoginTest.clickButton(warning, "继续购买");
        FundPurchasePayActivity pay = open(FundPurchasePayActivity.class, started(buy, FundPurchasePayActivity.class));
        TextView limits = (TextView) pay.findViewById(R.id.textView_minValue);
        LoginTest.await(() -> String.valueOf(limits.getText()).contains("购买金额不能低于"));
        return pay;
    }

    /** Enters the amount on the pay screen; the password screen it opens, or null. */
    public FundPurchasePwdActivity pwdScreen(FundPurchasePayActivity pay, String amount) {
        ((EditText) pay.findViewById(R.id.edittext_purchaseAmount)).setText(amount);
        pay.findViewById(R.id.button_next).performClick();
        Intent next = started(pay, FundPurchasePwdActivity.class);
        return next == null ? null : open(FundPurchasePwdActivity.class, next);
    }

    /** Buys the fund through the app's buy, pay and password screens, paid from the cash treasure. */
    public FundPurchasePwdActivity buy(String code, String amount) {
        FundPurchasePwdActivity pwd = pwdScreen(payScreen(code), amount);
        confirm(pwd, PASSWORD);
        LoginTest.await(pwd::isFinishing);
        return pwd;
    }

    public void stop() {
        server.stop();
    }
}

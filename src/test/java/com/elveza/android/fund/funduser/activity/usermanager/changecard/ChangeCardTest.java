package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.FundPwdCheckActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementDetailActivity;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Change card: from a card's detail the change is checked with the stand-in, and the new
 * card chosen on 选择新银行卡 takes over; the application shows on the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoginTest.startLoggedOut(app);
        LoginTest.logIn(app, "100001", "a1234567");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static BankInfo card(String code, String name, String cardNo) throws Exception {
        return new BankInfo(new JSONObject().put("AccountNo", "100001").put("BankCode", code).put("BankName", name)
                .put("BankCardNo", cardNo));
    }

    /** The detail screen's 换卡: the check's answer opens the password check with its ContextID. */
    private static Intent check(Application app, BankInfo original) {
        FundBankCardManagementDetailActivity detail = Robolectric.buildActivity(FundBankCardManagementDetailActivity.class,
                new Intent(app, FundBankCardManagementDetailActivity.class).putExtra(BankInfo.CLASSNAME, original)
                        .putExtra("bankCardAmount", 1)).setup().get();
        detail.findViewById(IdRes.rl_changecard).performClick();
        LoginTest.await(() -> LoginTest.answered(detail));
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aCardsSharesMoveToTheNewCardChosen() throws Exception {
        AccountHandler accounts = server.area(AccountHandler.class);
        Intent toResult = changeToASecondCard(server, app);
        assertEquals(FundChangeCardResultActivity.class.getName(), toResult.getComponent().getClassName());

        AccountHandler.CardChange change = accounts.cardChanges.get(0);
        assertEquals(change.serialNo, toResult.getStringExtra("AppSheetSerialNo"));
        assertEquals("6222020200112233445", change.originalCardNo);
        assertEquals("6228480099887766554", change.newCardNo);
        assertEquals("6228480099887766554", ((BankInfo) toResult.getSerializableExtra("SelectedBankInfo")).getBankCardNo());
    }

    /** 换卡 from the first card to a second one added to the account, through to the result screen's intent. */
    public static Intent changeToASecondCard(StubServer server, Application app) throws Exception {
        AccountHandler accounts = server.area(AccountHandler.class);
        BankInfo original = card("002", "工商银行", "6222020200112233445");
        // a second card to change to
        accounts.account("100001").cards.add(new AccountHandler.Card("003", "农业银行", "6228480099887766554", ""));
        Intent toPassword = check(app, original);
        assertEquals(FundPwdCheckActivity.class.getName(), toPassword.getComponent().getClassName());

        // the password check: the trade password, checked by the stand-in with the check's ContextID
        FundPwdCheckActivity password = Robolectric.buildActivity(FundPwdCheckActivity.class, toPassword).setup().get();
        ((EditText) password.findViewById(ViewIds.et_pwd)).setText("a1234567");
        password.findViewById(ViewIds.btn_comfirm).performClick();
        LoginTest.await(() -> shadowOf(password).peekNextStartedActivity() != null);
        Intent toSelect = shadowOf(password).getNextStartedActivity();
        assertEquals(FundSelectNewBankCardActivity.class.getName(), toSelect.getComponent().getClassName());
        assertEquals(toPassword.getStringExtra("ContextID"), toSelect.getStringExtra("ContextID"));

        // 选择新银行卡 asks for the cards in onCreate, so the answer waits for its onResume
        Runnable release = server.hold();
        FundSelectNewBankCardActivity select = Robolectric.buildActivity(FundSelectNewBankCardActivity.class, toSelect).setup().get();
        release.run();
        ListView list = (ListView) select.findViewById(IdRes.fund_user_select_banklist);
        LoginTest.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // the other card only (the original is left out), and the "add a card" footer
        assertEquals(2, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // 确认换卡 waits for a card to be picked
        android.view.View submit = select.findViewById(IdRes.btn_submit);
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertFalse(server.served().contains("/Trade/home/ChangeCard"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(submit.isEnabled());
        submit.performClick();
        LoginTest.await(() -> shadowOf(select).peekNextStartedActivity() != null);
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void aSingleCardCannotBeChanged() throws Exception {
        Intent next = check(app, card("002", "工商银行", "6222020200112233445"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, next);
        assertTrue(server.area(AccountHandler.class).cardChanges.isEmpty());
        assertTrue(server.served().contains("/Trade/home/CheckChangeCard"));
    }
}

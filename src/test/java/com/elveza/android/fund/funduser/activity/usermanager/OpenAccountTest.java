/*
 * Drives the phone-number account-opening screens inside Robolectric against a stub server started
 * fresh for each test, and types the codes the server recorded for the opening so each step
 * passes. Most tests begin with sendCode, which enters a mobile number and follows the confirm
 * dialog to the SMS-code screen; the contextID it carries is the key of the server's opening
 * record, which later steps read or edit. cardScreen skips ahead to the bank-card screen for a
 * given opening. Tests check both the Intent each screen starts and what the server recorded, such
 * as openings, accounts and served paths.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountBankCardListActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountCompleteActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountInputNamePasswordActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountRelevanceBankCardActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountRelevanceBankCardVerifyActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundSearchRarelyWordActivity;
import com.elveza.android.fund.funduser.util.rarechar.RareCharLoader;
import com.elveza.android.fund.ui.sortlistview.SortItem;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An account is opened on the phone (mobile and SMS code, name and trade password, bank
 * card with its SMS code) against the stand-in, and the new account then logs in; a rare character
 * picked from the app's list is part of a valid name.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server; its handler
     * areas hold the openings and accounts that the tests read and change.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Preferences are cleared before the server starts and the environment reloads, so no
        // earlier test's saved values carry over; commit writes synchronously, so the reload two
        // lines down cannot read stale values.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        // The reload comes after the server start, so the environment reads the preferences as
        // they stand once the server is up.
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        // The static flag is reset by hand so a login left in progress by an earlier test in the
        // same run cannot block this test's screens.
        FundLoginActivity.loginInProgress = false;
        LoginTest.onWifi(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks the account area up on the server on each call; openings there are keyed by the
     * contextID that the screens pass along.
     */
    private AccountHandler accounts() {
        return server.area(AccountHandler.class);
    }

    /** Step 1: the mobile number; confirming the send opens the code step. */
    private Intent sendCode(String mobile) {
        // setup() runs the activity through create, start and resume, so its views exist; the
        // enabled check fails at once if the typed number is rejected.
        VerifySmsStep1 step1 = Robolectric.buildActivity(VerifySmsStep1.class).setup().get();
        step1.phoneEditText.setText(mobile);
        assertTrue(step1.nextButton.isEnabled());
        step1.nextButton.performClick();
        // The confirm dialog must name the typed number before "确定" is pressed; the wait after the
        // click is needed because the next screen starts only once the server has replied.
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), mobile));
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "确定");
        LoginTest.await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        // Unlike peek, getNextStartedActivity takes the Intent off the queue, so each started
        // screen is handed back once.
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** 请选择开户银行卡 for the opening, then its first bank: 关联银行卡. */
    private FundOpenAccountRelevanceBankCardActivity cardScreen(AccountHandler.Opening opening, String phone) {
        // The bank list is built directly with the contextID, a fixed name and the phone, skipping
        // the name screen; the caller must already have marked the opening as far along as it
        // needs.
        FundOpenAccountBankCardListActivity banks = Robolectric.buildActivity(FundOpenAccountBankCardListActivity.class,
                new Intent(app, FundOpenAccountBankCardListActivity.class).putExtra("contextID", opening.contextId)
                        .putExtra("real_name", "张三").putExtra("phone_number", phone)).setup().get();
        ListView bankRows = (ListView) banks.findViewById(IdRes.listview_openaccountbankcards);
        // Row 0 is clicked only after the adapter has filled from the server reply; an earlier
        // click would find an empty list.
        LoginTest.await(() -> bankRows.getAdapter().getCount() > 0);
        // The item handler is called directly with null views; only the position, 0, is used to
        // pick the first bank.
        banks.onItemClick(null, null, 0, 0);
        return Robolectric.buildActivity(FundOpenAccountRelevanceBankCardActivity.class, shadowOf(banks).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void anAccountIsOpenedOnThePhoneAndThenLogsIn() {
        Intent toStep2 = sendCode("13900000009");
        assertEquals(VerifySmsStep2.class.getName(), toStep2.getComponent().getClassName());
        // The opening record holds the phoneCode the server expects, which step 2 types in below.
        AccountHandler.Opening opening = accounts().openings.get(toStep2.getStringExtra("contextID"));
        assertNotNull(opening);

        // step 2: the SMS code
        VerifySmsStep2 step2 = Robolectric.buildActivity(VerifySmsStep2.class, toStep2).setup().get();
        step2.codeEditText.setText(opening.phoneCode);
        step2.nextButton.performClick();
        LoginTest.await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        Intent toName = shadowOf(step2).getNextStartedActivity();
        assertEquals(FundOpenAccountInputNamePasswordActivity.class.getName(), toName.getComponent().getClassName());

        // name and trade password: 王 and a rare character picked from the list that the app's start loads
        new RareCharLoader(app).loadRareCharsFromAssets();
        FundOpenAccountInputNamePasswordActivity name = Robolectric.buildActivity(FundOpenAccountInputNamePasswordActivity.class, toName)
                .setup().get();
        EditText nameField = (EditText) name.findViewById(IdRes.et_name);
        nameField.setText("王");
        // With the cursor at 1, the picked character lands after "王", which is why the name
        // expected below is "王" followed by the pick.
        nameField.setSelection(1); // the cursor after the typed character
        name.findViewById(IdRes.textview_rareWord).performClick();
        Intent toRare = shadowOf(name).getNextStartedActivity();
        FundSearchRarelyWordActivity rare = Robolectric.buildActivity(FundSearchRarelyWordActivity.class, toRare).setup().get();
        ListView rareRows = (ListView) rare.findViewById(IdRes.country_lvcountry);
        // Row 0's name is read before the click so the expected full name can be built from it.
        String picked = ((SortItem) rareRows.getItemAtPosition(0)).getName();
        rareRows.performItemClick(null, 0, 0);
        // Separately built activities do not pass results to each other, so the rare-word screen's
        // result is handed to the name screen by hand, with 187 as the request code.
        shadowOf(name).receiveResult(toRare, 187, shadowOf(rare).getResultIntent());
        ((EditText) name.findViewById(IdRes.et_password1)).setText("c1234567");
        ((EditText) name.findViewById(IdRes.et_password2)).setText("c1234567");
        ((CheckBox) name.findViewById(IdRes.checkbox)).setChecked(true);
        // Both password fields match and the agreement box is checked before 下一步, so the screen
        // can submit.
        name.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.await(() -> shadowOf(name).peekNextStartedActivity() != null);
        Intent toBanks = shadowOf(name).getNextStartedActivity();
        assertEquals(FundOpenAccountBankCardListActivity.class.getName(), toBanks.getComponent().getClassName());
        // The server's opening record now carries the submitted name, so the name reached the
        // server, not just the screen.
        assertEquals("王" + picked, opening.name);

        // the bank
        FundOpenAccountBankCardListActivity banks = Robolectric.buildActivity(FundOpenAccountBankCardListActivity.class, toBanks)
                .setup().get();
        ListView bankRows = (ListView) banks.findViewById(IdRes.listview_openaccountbankcards);
        LoginTest.await(() -> bankRows.getAdapter().getCount() > 0);
        banks.onItemClick(null, null, 0, 0);
        Intent toCard = shadowOf(banks).getNextStartedActivity();
        assertEquals(FundOpenAccountRelevanceBankCardActivity.class.getName(), toCard.getComponent().getClassName());

        // ID number and card; the bank's channel sends a code to the mobile
        FundOpenAccountRelevanceBankCardActivity card = Robolectric.buildActivity(FundOpenAccountRelevanceBankCardActivity.class, toCard)
                .setup().get();
        ((EditText) card.findViewById(IdRes.id_edit)).setText("110101199203034567");
        ((EditText) card.findViewById(IdRes.bank_edit)).setText("6222020200556677889");
        ((CheckBox) card.findViewById(IdRes.protocal_checked)).setChecked(true);
        // The title bar's right button is the submit here; the assertion holds only once the ID
        // number, the card number and the protocol box are all filled.
        assertTrue(((com.elveza.android.fund.ui.titlebar.GTitleBar) card.findViewById(IdRes.titlebar_relevance_bankcard)).getRightButton().isEnabled());
        ((com.elveza.android.fund.ui.titlebar.GTitleBar) card.findViewById(IdRes.titlebar_relevance_bankcard)).getRightButton().performClick();
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "验证码已发送至"));
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "确定");
        Intent toVerify = shadowOf(card).getNextStartedActivity();
        // "open" marks the verify screen as part of account opening; the add-card flow in
        // BankCardTest passes "add" instead.
        assertEquals("open", toVerify.getStringExtra("from"));

        FundOpenAccountRelevanceBankCardVerifyActivity verify = Robolectric.buildActivity(
                FundOpenAccountRelevanceBankCardVerifyActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(IdRes.et_num)).setText(opening.cardCode);
        verify.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent toComplete = shadowOf(verify).getNextStartedActivity();
        assertEquals(FundOpenAccountCompleteActivity.class.getName(), toComplete.getComponent().getClassName());
        // The complete screen gets a succeed flag; a missing extra falls back to false and fails
        // the test.
        assertTrue(toComplete.getBooleanExtra("succeed", false));

        // the new account logs in with its ID number and trade password
        AccountHandler.Account opened = accounts().accounts.get(accounts().accounts.size() - 1);
        assertEquals("王" + picked, opened.name);
        // The login uses the ID number and trade password typed earlier, and the logged-in
        // customer number must equal the server record's.
        LoginTest.logIn(app, "110101199203034567", "c1234567");
        assertEquals(opened.customerNo, AccountManager.getInstance().getUser().getCustomerNo(app));
    }

    @Test
    public void aWrongSmsCodeStaysOnTheCodeStep() {
        Intent toStep2 = sendCode("13900000008");
        VerifySmsStep2 step2 = Robolectric.buildActivity(VerifySmsStep2.class, toStep2).setup().get();
        step2.codeEditText.setText("000000");
        step2.nextButton.performClick();
        // The wait ends once the server has served the code check; idling the main looper then
        // runs the reply's handling before the test asserts that no screen was started.
        LoginTest.await(() -> server.served().contains("/User/home/VerifyPhoneVerifyCodeForOpenAccount"));
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(step2).peekNextStartedActivity());
        // The opening stays unverified on the server after the wrong code.
        assertFalse(accounts().openings.get(toStep2.getStringExtra("contextID")).phoneVerified);
    }

    @Test
    public void anAlreadyOpenedCertificateIsSentToLogIn() {
        Intent toStep2 = sendCode("13900000007");
        AccountHandler.Opening opening = accounts().openings.get(toStep2.getStringExtra("contextID"));
        // The server record is edited directly so the opening counts as past the code and name
        // steps without running them.
        opening.phoneVerified = true;
        opening.name = "张三";
        FundOpenAccountRelevanceBankCardActivity card = cardScreen(opening, "13900000007");
        ((EditText) card.findViewById(IdRes.id_edit)).setText("110101199001011234");
        ((EditText) card.findViewById(IdRes.bank_edit)).setText("6222020200556677889");
        ((CheckBox) card.findViewById(IdRes.protocal_checked)).setChecked(true);
        ((com.elveza.android.fund.ui.titlebar.GTitleBar) card.findViewById(IdRes.titlebar_relevance_bankcard)).getRightButton().performClick();
        // The wait ends once the refusal dialog shows; the assertion after it repeats the check so
        // the test fails with a clear assertion if the wait ends by time.
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "该证件已开户"));
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "该证件已开户"));
        // The refusal creates no account: the server's list must still hold exactly two entries.
        assertEquals(2, accounts().accounts.size());
    }

    /** The app is started twice on a clean phone; then 生僻字 on the name screen still offers characters to pick. */
    @Test
    public void theRareCharacterListStillHasCharactersAtTheSecondStart() {
        // The launcher screen is built twice on the same cleared preferences; after each build the
        // main looper idles for 700 ms so the start's load can run.
        for (int start = 1; start <= 2; start++) {
            Robolectric.buildActivity(com.elveza.android.fund.centralis.activity.FundRootActivity.class,
                    app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS); // the start loads the rare characters
        }
        // contextID "c1" matches no opening; only the rare-word picker is opened from this screen,
        // so no server record is needed.
        FundOpenAccountInputNamePasswordActivity name = Robolectric.buildActivity(FundOpenAccountInputNamePasswordActivity.class,
                new Intent(app, FundOpenAccountInputNamePasswordActivity.class).putExtra("contextID", "c1")).setup().get();
        name.findViewById(IdRes.textview_rareWord).performClick();
        FundSearchRarelyWordActivity rare = Robolectric.buildActivity(FundSearchRarelyWordActivity.class,
                shadowOf(name).getNextStartedActivity()).setup().get();
        ListView rareRows = (ListView) rare.findViewById(IdRes.country_lvcountry);
        // After the second start the picker must still list at least one character.
        assertTrue("no rare characters to pick", rareRows.getCount() > 0);
    }

    /** 《委托支付协议》's 返回 leads back to 关联银行卡, over the launcher's screen, with what was typed there. */
    @Test
    public void theProtocolsBackLeadsToTheCardWithWhatWasTyped() {
        // The launcher screen is built first so the card screen and the protocol screen sit over
        // it.
        Robolectric.buildActivity(com.elveza.android.fund.centralis.activity.FundRootActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        AccountHandler.Opening opening = accounts().openings.get(sendCode("13900000006").getStringExtra("contextID"));
        FundOpenAccountRelevanceBankCardActivity card = cardScreen(opening, "13900000006");
        ((EditText) card.findViewById(IdRes.id_edit)).setText("110101199001011234");
        // The protocol text on the card screen opens the protocol screen, whose title bar's left
        // button is the back.
        card.findViewById(IdRes.protocal_text).performClick();
        FundOpenAccountProtocolActivity protocol = Robolectric.buildActivity(FundOpenAccountProtocolActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ((com.elveza.android.fund.ui.titlebar.GTitleBar) protocol.findViewById(IdRes.titlebar_protocol)).getLeftButton().performClick();
        // The back ends only the protocol screen; the card screen stays open underneath.
        assertTrue(protocol.isFinishing());
        assertFalse(card.isFinishing());
        // The typed "110101199001011234" reads back as "110101 19900101 1234": the field keeps
        // what was typed and groups it with spaces after the 6th and 14th digits.
        assertEquals("110101 19900101 1234", ((EditText) card.findViewById(IdRes.id_edit)).getText().toString());
    }
}

/*
 * Logs customer 100001 in against a stub server for each test and drives the bank-card screens:
 * the management list, adding a card with an SMS code, setting a card's branch by list or by
 * search, and the change-card records. Tests read and edit the server's records (cards, pending
 * additions, served paths) to check what the screens sent and to set up the case they need.
 * Screens built on their own do not pass results to each other, so results are handed back by
 * hand. Two tests hold the server's replies while a screen is created and release them after setup
 * returns.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.funduser.activity.usermanager.changecard.ChangeCardTest;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.stub.ConfigHandler;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundChangeCardRecordsActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logged-in user's bank cards are listed (银行卡管理), and a card is added: bank from the
 * list, card number, SMS code, and the card shows up in the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server has to exist before the login runs against it; each test starts already
        // logged in as 100001.
        server = LoginTest.startLoggedOut(app);
        LoginTest.logIn(app, "100001", "a1234567");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the management screen and waits until its card list has filled from the server, so
     * callers can read bankCards at once.
     */
    private FundBankCardManagementActivity management() {
        FundBankCardManagementActivity screen = Robolectric.buildActivity(FundBankCardManagementActivity.class).setup().get();
        LoginTest.await(() -> !screen.bankCards.isEmpty());
        return screen;
    }

    @Test
    public void aCardIsAddedWithTheSmsCodeAndThenListed() {
        // 银行卡管理 -> 添加银行卡: the bank list of the add-card flow
        FundBankCardManagementActivity manage = management();
        // The logged-in account starts with one card, this one, and the adapter shows exactly that
        // row.
        assertEquals("6222020200112233445", manage.bankCards.get(0).getBankCardNo());
        assertEquals(1, manage.adapter.getCount());
        manage.findViewById(IdRes.add_item).performClick();
        Intent toList = shadowOf(manage).getNextStartedActivity();
        // The bank list is opened in add-card mode; a missing extra would read back as 0 and fail
        // the check.
        assertEquals(CardConstants.OPEN_TYPE_ADD_CARD, toList.getIntExtra(CardConstants.EXTRA_OPEN_TYPE, 0));
        FundBankCardListActivity banks = Robolectric.buildActivity(FundBankCardListActivity.class, toList).setup().get();
        // The first bank comes from the server reply, so the list is read only after it has
        // filled.
        LoginTest.await(() -> !banks.bankInfos.isEmpty());
        assertEquals("工商银行", banks.bankInfos.get(0).getBankName());
        banks.onItemClick(null, null, 0, 0);
        Intent toCard = shadowOf(banks).getNextStartedActivity();
        assertEquals(FundAddCardRelevanceBankCardActivity.class.getName(), toCard.getComponent().getClassName());

        // the card number; this bank's channel confirms by SMS to the account's mobile
        FundAddCardRelevanceBankCardActivity card = Robolectric.buildActivity(FundAddCardRelevanceBankCardActivity.class, toCard).setup().get();
        card.bankCardEdit.setText("6222020200998877665");
        card.protocolCheckBox.setChecked(true);
        // the 下一步 on screen, not the title bar's hidden button of the same id
        assertTrue(LoginTest.clickText(card.getWindow().getDecorView(), "下一步"));
        ShadowLooper.idleMainLooper();
        // The confirm dialog names the account's mobile, 13800000001, as the number the code goes
        // to.
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("13800000001"));
        LoginTest.clickButton(ShadowAlertDialog.getLatestAlertDialog(), "确定");
        // Both the server's pending record and the screen's contextId come from the same exchange,
        // so the test waits for both; the pending map then holds only this card, so its first
        // value is the one.
        LoginTest.await(() -> !server.area(AccountHandler.class).pending.isEmpty() && card.contextId != null);
        AccountHandler.PendingCard pending = server.area(AccountHandler.class).pending.values().iterator().next();
        assertEquals(pending.contextId, card.contextId);
        LoginTest.await(() -> ShadowDialog.getLatestDialog() != null && PasswordTest.shows(ShadowDialog.getLatestDialog(), "验证码已发送"));
        // Confirming the code-sent dialog starts the verify screen; idling the looper lets that
        // start be recorded before it is read.
        LoginTest.clickPositive(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        Intent toVerify = shadowOf(card).getNextStartedActivity();
        assertEquals(FundOpenAccountRelevanceBankCardVerifyActivity.class.getName(), toVerify.getComponent().getClassName());
        assertEquals("add", toVerify.getStringExtra("from"));
        // The verify screen is told it serves an added card ("add") and which card number it
        // confirms.
        assertEquals("6222020200998877665", toVerify.getStringExtra("bankCardNo"));

        // the SMS code
        FundOpenAccountRelevanceBankCardVerifyActivity verify = Robolectric.buildActivity(
                FundOpenAccountRelevanceBankCardVerifyActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(IdRes.et_num)).setText(pending.code);
        verify.findViewById(IdRes.btn_nextstep).performClick();
        // The verify screen finishes itself with RESULT_OK after the right code, and the server's
        // account now holds two cards.
        LoginTest.await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(2, server.area(AccountHandler.class).account("100001").cards.size());

        // back on the card screen: done, and the management list shows both cards
        shadowOf(card).receiveResult(toVerify, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "添加银行卡成功"));
        assertEquals("6222020200998877665", CardConstants.newBankCardNo);
        FundBankCardManagementActivity again = management();
        // A fresh management screen loads the list again, and the test waits until it holds both
        // cards.
        LoginTest.await(() -> again.bankCards.size() == 2);
        assertEquals(2, again.bankCards.size());
    }

    @Test
    public void aWrongSmsCodeDoesNotBindTheCard() {
        FundBankCardListActivity banks = Robolectric.buildActivity(FundBankCardListActivity.class,
                new Intent(app, FundBankCardListActivity.class).putExtra(CardConstants.EXTRA_OPEN_TYPE, CardConstants.OPEN_TYPE_ADD_CARD)).setup().get();
        LoginTest.await(() -> !banks.bankInfos.isEmpty());
        banks.onItemClick(null, null, 0, 0);
        FundAddCardRelevanceBankCardActivity card = Robolectric.buildActivity(FundAddCardRelevanceBankCardActivity.class,
                shadowOf(banks).getNextStartedActivity()).setup().get();
        card.bankCardEdit.setText("6222020200998877665");
        card.protocolCheckBox.setChecked(true);
        card.findViewById(IdRes.query).performClick();
        ShadowLooper.idleMainLooper();
        LoginTest.clickButton(ShadowAlertDialog.getLatestAlertDialog(), "确定");
        LoginTest.await(() -> card.contextId != null);
        // The verify Intent is built by hand with the extras the card screen would send, including
        // the bank info and the contextId the card screen received.
        Intent toVerify = new Intent(app, FundOpenAccountRelevanceBankCardVerifyActivity.class).putExtra("contextID", card.contextId)
                .putExtra("OpenAccountBankInfo", card.openAccountBankInfo).putExtra("phone_number", "13800000001")
                .putExtra("bankCardNo", "6222020200998877665").putExtra("from", "add");
        FundOpenAccountRelevanceBankCardVerifyActivity verify = Robolectric.buildActivity(
                FundOpenAccountRelevanceBankCardVerifyActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(IdRes.et_num)).setText("000000");
        verify.findViewById(IdRes.btn_nextstep).performClick();
        // Once the server has served the check, idling the looper runs the reply's handling; the
        // card count stays 1, no result query is made and the pending record is kept.
        LoginTest.await(() -> server.served().contains("/Trade/home/VerifyBankSentCodeForAdd"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.area(AccountHandler.class).account("100001").cards.size());
        assertTrue(!server.served().contains("/Trade/home/GetResultForMobileAdd"));
        assertNotNull(server.area(AccountHandler.class).pending.get(card.contextId));
    }

    @Test
    public void aCardsBranchIsChangedFromItsDetail() {
        AccountHandler.Card held = server.area(AccountHandler.class).account("100001").cards.get(0);
        // The server's card is edited before the screens load, so the detail screen shows a branch
        // and can change it.
        held.needBranch = true;
        held.branchNo = "0020101";
        FundBankCardManagementActivity manage = management();
        ((ListView) manage.findViewById(IdRes.fund_user_bankcard_management)).performItemClick(manage.adapter.getView(0, null, null), 0, 0);
        ActivityController<FundBankCardManagementDetailActivity> detailScreen =
                Robolectric.buildActivity(FundBankCardManagementDetailActivity.class, shadowOf(manage).getNextStartedActivity()).setup();
        FundBankCardManagementDetailActivity detail = detailScreen.get();
        // The detail screen looks up the branch name for branchNo "0020101", which is expected to
        // read "工商银行北京西单支行".
        LoginTest.await(() -> "工商银行北京西单支行".equals(String.valueOf(detail.bankBranchView.getText())));
        assertEquals(android.view.View.GONE, detail.bankInvalidateView.getVisibility());
        detail.findViewById(IdRes.rl_changebranch).performClick();

        // 选择支行: province, city, branch
        ActivityController<FundBankBranchValidateActivity> branchScreen =
                Robolectric.buildActivity(FundBankBranchValidateActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        FundBankBranchValidateActivity branch = branchScreen.get();
        ListView cities = (ListView) branch.findViewById(R.id.cityList);
        ListView banks = (ListView) branch.findViewById(R.id.bankList);
        ((ListView) branch.findViewById(R.id.provinceList)).performItemClick(null, 1, 0);
        // Each list fills from its own server reply; the test waits for the adapter and for
        // requesting to clear before the next click.
        LoginTest.await(() -> cities.getAdapter() != null && !branch.requesting);
        cities.performItemClick(null, 1, 0);
        LoginTest.await(() -> banks.getAdapter() != null && !branch.requesting);
        assertEquals("工商银行北京王府井支行", branch.branchNames[1]);
        // Position 2 picks the branch held at branchNames[1], the one shown on the detail screen
        // afterwards, so the list's positions run one ahead of the array.
        banks.performItemClick(null, 2, 0);
        LoginTest.await(() -> ShadowDialog.getLatestDialog() != null
                && PasswordTest.shows(ShadowDialog.getLatestDialog(), "设置支行成功"));
        // The server's card now holds the new branch number as soon as the success dialog is
        // shown.
        assertEquals("0020102", held.branchNo);
        LoginTest.clickPositive(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        assertTrue(branch.isFinishing());
        // The branch screen is paused once it is finishing.
        branchScreen.pause();

        // back on the detail, the branch set is shown
        detailScreen.pause().resume();
        LoginTest.await(() -> "工商银行北京王府井支行".equals(String.valueOf(detail.bankBranchView.getText())));
        assertEquals("工商银行北京王府井支行", String.valueOf(detail.bankBranchView.getText()));
    }

    @Test
    public void aCardChangeShowsInTheChangeCardRecords() throws Exception {
        // A second card is swapped in first, so the server holds exactly one change record.
        ChangeCardTest.changeToASecondCard(server, app);
        // 银行卡管理 asks for the count of changes as it is created; 换卡记录 lists them
        Runnable release = server.hold();
        FundBankCardManagementActivity manage = Robolectric.buildActivity(FundBankCardManagementActivity.class).setup().get();
        release.run();
        LoginTest.await(() -> manage.changeCardCount == 1);
        ((GTitleBar) manage.findViewById(IdRes.titlebar_bankcard_invalidate)).getRightButton().performClick();
        Intent toRecords = shadowOf(manage).getNextStartedActivity();
        // The management screen passes its change count on to the records screen.
        assertEquals(1, toRecords.getIntExtra("ChangeCardCount", 0));

        release = server.hold();
        FundChangeCardRecordsActivity records = Robolectric.buildActivity(FundChangeCardRecordsActivity.class, toRecords).setup().get();
        release.run();
        ListView list = (ListView) records.findViewById(IdRes.fund_user_changecard_record);
        LoginTest.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The row shows the target card number as "| 6554" and the state "已受理 (待确认)".
        assertEquals("| 6554", String.valueOf(((TextView) row.findViewById(IdRes.tv_target_bankcardno)).getText()));
        assertEquals("已受理 (待确认)", String.valueOf(((TextView) row.findViewById(IdRes.tv_change_state)).getText()));
    }

    @Test
    public void aBranchFoundBySearchIsSet() throws Exception {
        // the service addresses, as the app's start saves them (the branch search is one)
        UrlConfig.getInstance().saveUrlConfig(app,
                server.area(ConfigHandler.class).savedServiceList());
        // The screen gets its card as a BankInfo extra built from JSON with account number, bank
        // code, name and card number.
        BankInfo card = new BankInfo(new JSONObject()
                .put("AccountNo", "1000013445").put("BankCode", "002").put("BankName", "工商银行").put("BankCardNo", "6222020200112233445"));
        ActivityController<FundBankBranchValidateActivity> branchScreen = Robolectric.buildActivity(FundBankBranchValidateActivity.class,
                new Intent(app, FundBankBranchValidateActivity.class).putExtra(BankInfo.CLASSNAME, card)).setup();
        FundBankBranchValidateActivity branch = branchScreen.get();
        branch.searchEdit.getEditText().setText("陆家嘴");
        ListView found = (ListView) branch.findViewById(R.id.searchList);
        // Typing starts the search; the test waits for exactly one result, and position 1 of the
        // list then picks it.
        LoginTest.await(() -> found.getAdapter() != null && branch.branchList.size() == 1);
        found.performItemClick(null, 1, 0);
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "设置支行成功"));
        assertEquals("0020201", server.area(AccountHandler.class).account("100001").cards.get(0).branchNo);
        branchScreen.pause(); // ends the search box's worker
    }
}

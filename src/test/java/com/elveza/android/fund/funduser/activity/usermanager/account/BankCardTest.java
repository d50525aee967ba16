package com.elveza.android.fund.funduser.activity.usermanager.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.CardConstants;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 12: the logged-in user's bank cards are listed (银行卡管理), and a card is added: bank from the
 * list, card number, SMS code, and the card shows up in the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        FundLoginActivity.loginInProgress = false;
        LoginTest.onWifi(app);
        FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
        ((EditText) login.findViewById(IdRes.edittext_username)).setText("100001");
        ((EditText) login.findViewById(IdRes.edittext_password)).setText("a1234567");
        login.findViewById(IdRes.button_login).performClick();
        LoginTest.await(() -> AccountManager.getInstance().hasLogined(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FundBankCardManagementActivity management() {
        FundBankCardManagementActivity screen = Robolectric.buildActivity(FundBankCardManagementActivity.class).setup().get();
        LoginTest.await(() -> !screen.bankCards.isEmpty());
        return screen;
    }

    @Test
    public void aCardIsAddedWithTheSmsCodeAndThenListed() {
        // 银行卡管理 -> 添加银行卡: the bank list of the add-card flow
        FundBankCardManagementActivity manage = management();
        assertEquals("6222020200112233445", manage.bankCards.get(0).getBankCardNo());
        assertEquals(1, manage.adapter.getCount());
        manage.findViewById(IdRes.add_item).performClick();
        Intent toList = shadowOf(manage).getNextStartedActivity();
        assertEquals(CardConstants.OPEN_TYPE_ADD_CARD, toList.getIntExtra(CardConstants.EXTRA_OPEN_TYPE, 0));
        FundBankCardListActivity banks = Robolectric.buildActivity(FundBankCardListActivity.class, toList).setup().get();
        LoginTest.await(() -> !banks.bankInfos.isEmpty());
        assertEquals("工商银行", banks.bankInfos.get(0).getBankName());
        banks.onItemClick(null, null, 0, 0);
        Intent toCard = shadowOf(banks).getNextStartedActivity();
        assertEquals(FundAddCardRelevanceBankCardActivity.class.getName(), toCard.getComponent().getClassName());

        // the card number; this bank's channel confirms by SMS to the account's mobile
        FundAddCardRelevanceBankCardActivity card = Robolectric.buildActivity(FundAddCardRelevanceBankCardActivity.class, toCard).setup().get();
        card.bankCardEdit.setText("6222020200998877665");
        card.protocolCheckBox.setChecked(true);
        card.findViewById(IdRes.query).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("13800000001"));
        LoginTest.clickButton(ShadowAlertDialog.getLatestAlertDialog(), "确定");
        LoginTest.await(() -> !server.area(AccountHandler.class).pending.isEmpty() && card.contextId != null);
        AccountHandler.PendingCard pending = server.area(AccountHandler.class).pending.values().iterator().next();
        assertEquals(pending.contextId, card.contextId);
        LoginTest.await(() -> ShadowDialog.getLatestDialog() != null && com.elveza.android.fund.funduser.activity.PasswordTest.shows(ShadowDialog.getLatestDialog(), "验证码已发送"));
        LoginTest.clickPositive(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        Intent toVerify = shadowOf(card).getNextStartedActivity();
        assertEquals(FundOpenAccountRelevanceBankCardVerifyActivity.class.getName(), toVerify.getComponent().getClassName());
        assertEquals("add", toVerify.getStringExtra("from"));
        assertEquals("6222020200998877665", toVerify.getStringExtra("bankCardNo"));

        // the SMS code
        FundOpenAccountRelevanceBankCardVerifyActivity verify = Robolectric.buildActivity(
                FundOpenAccountRelevanceBankCardVerifyActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(IdRes.et_num)).setText(pending.code);
        verify.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(2, server.area(AccountHandler.class).account("100001").cards.size());

        // back on the card screen: done, and the management list shows both cards
        shadowOf(card).receiveResult(toVerify, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertTrue(com.elveza.android.fund.funduser.activity.PasswordTest.shows(ShadowDialog.getLatestDialog(), "添加银行卡成功"));
        assertEquals("6222020200998877665", CardConstants.newBankCardNo);
        FundBankCardManagementActivity again = management();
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
        Intent toVerify = new Intent(app, FundOpenAccountRelevanceBankCardVerifyActivity.class).putExtra("contextID", card.contextId)
                .putExtra("OpenAccountBankInfo", card.openAccountBankInfo).putExtra("phone_number", "13800000001")
                .putExtra("bankCardNo", "6222020200998877665").putExtra("from", "add");
        FundOpenAccountRelevanceBankCardVerifyActivity verify = Robolectric.buildActivity(
                FundOpenAccountRelevanceBankCardVerifyActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(IdRes.et_num)).setText("000000");
        verify.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.await(() -> server.served().contains("/Trade/home/VerifyBankSentCodeForAdd"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.area(AccountHandler.class).account("100001").cards.size());
        assertTrue(!server.served().contains("/Trade/home/GetResultForMobileAdd"));
        assertNotNull(server.area(AccountHandler.class).pending.get(card.contextId));
    }
}

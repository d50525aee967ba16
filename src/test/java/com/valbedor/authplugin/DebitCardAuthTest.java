/*
 * Robolectric tests that run the debit card screen against a local server started for each test.
 * Each test builds a Base64 request, starts the activity with it, and polls the main looper until
 * the screen or Utils.resultXml shows the server's answer. It then checks the views, the dialogs
 * and what the server's CardAuthHandler recorded. Utils keeps static fields (firstEntry,
 * resultXml, lastClickTime) that outlive a test, so setUp resets them before every test.
 */
package com.valbedor.authplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.stub.CardAuthHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.valbedor.authplugin.activity.DebitCardAuth;
import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Debit card authentication: the plugin screen DebitCardAuth, started with the merchant's
 * request (authXml), opens a session with the stand-in card service (Init, signature check, card
 * check), shows the card and the holder, and authenticates the card with its 6-digit password
 * (Pay, the PIN encrypted with the session's key).
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardAuthTest {
    /**
     * A fresh server per test; tearDown stops it so the next test's server starts clean.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric denies permissions unless they are granted, so this is done before any
        // activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        // These statics carry over from the previous test, so they are reset here. An empty
        // resultXml lets await(() -> !Utils.resultXml.isEmpty()) wait for this test's own result.
        Utils.firstEntry = true;
        Utils.resultXml = "";
        // the plugin drops a tap within 500 ms of the last one, also of the previous test's
        java.lang.reflect.Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Puts the last tap far in the past, so the first tap of a test is never dropped. Half of
        // Long.MIN_VALUE keeps now minus lastClickTime from overflowing: now minus Long.MIN_VALUE
        // would wrap to a negative number, while now minus (Long.MIN_VALUE / 2) stays a large
        // positive one.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 20 s of wall time. Each round runs 50 ms of the main looper's clock, then
     * sleeps 20 ms of real time so that network threads can answer. On timeout it returns quietly
     * and the caller's assertions report the failure.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop carries on until done or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The plugin drops a second tap within 500 ms (Utils.isFastClick, on the wall clock). */
    private static void pauseBetweenTaps() {
        try {
            // 600 ms is past the 500 ms window; the looper is then idled so that work posted
            // meanwhile runs before the next tap.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean dialogShows(String message) {
        // Null when no alert dialog has been shown yet; the check returns false then instead of
        // throwing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && shadowOf(dialog).getMessage() != null
                && message.equals(shadowOf(dialog).getMessage().toString());
    }

    private static String authXml(String merchantId, String cardNo, String certNo, String usrName) {
        return authXml(merchantId, cardNo, certNo, usrName, "");
    }

    private static String authXml(String merchantId, String cardNo, String certNo, String usrName, String extra) {
        // The XML is built by plain concatenation with no escaping. The extra text goes right
        // before sign, e.g. a cardPhone element. The order id ORD42 is what the server later
        // records against the card.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"Auth.Req\">"
                + "<merchantId>" + merchantId + "</merchantId><merchantOrderId>ORD42</merchantOrderId>"
                + "<transType>01</transType><cardNo>" + cardNo + "</cardNo><certType>01</certType>"
                + "<certNo>" + certNo + "</certNo><usrName>" + usrName + "</usrName>" + extra + "<sign>MSIGN</sign></CpPay>";
        // NO_WRAP keeps the Base64 on one line, with no line breaks inside the extra.
        return Base64.encodeToString(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private DebitCardAuth start(String authXml) {
        Intent intent = new Intent(app, DebitCardAuth.class);
        intent.putExtra("authXml", authXml);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(DebitCardAuth.class, intent).setup().get();
    }

    private static View view(DebitCardAuth activity, String name) {
        // Views are looked up by resource name through Utils.getResourceId, not through an R
        // class.
        return activity.findViewById(Utils.getResourceId(Utils.packageName, "id", name));
    }

    private DebitCardAuth startSession(String cardNo) {
        DebitCardAuth auth = start(authXml("M0001", cardNo, "110101199001011234", "张三"));
        // The card type label is filled only once the session calls have answered, so it marks the
        // screen as ready.
        await(() -> "借记卡".equals(((TextView) view(auth, "tv_card_type")).getText().toString()));
        return auth;
    }

    @Test
    public void cardAuthenticatedWithItsPassword() {
        DebitCardAuth auth = startSession("6222020200112233445");
        assertEquals("6222020200112233445", ((TextView) view(auth, "tv_card_num")).getText().toString());
        assertEquals("张三", ((TextView) view(auth, "tv_name")).getText().toString());
        assertEquals(View.VISIBLE, view(auth, "et_password").getVisibility());
        // password authentication (authType 0) without SMS: the SMS row stays hidden
        assertEquals(View.GONE, view(auth, "dynamic_sms_zone").getVisibility());

        // the password is typed on the plugin's own keyboard dialog
        view(auth, "et_password").performClick();
        android.app.Dialog keyboard = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) keyboard.findViewById(Utils.getResourceId(Utils.packageName, "id", "et_keyboard_input"))).setText("123456");
        keyboard.findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_keyboard_ok")).performClick();
        // The keyboard's OK copies its input onto the password button that the screen shows.
        assertEquals("123456", ((Button) view(auth, "et_password")).getText().toString());
        // The keyboard taps just happened, so without this pause the OK tap would be dropped as
        // too fast.
        pauseBetweenTaps();
        view(auth, "btn_ok").performClick();

        CardAuthHandler service = server.area(CardAuthHandler.class);
        await(() -> !Utils.resultXml.isEmpty());
        // The server's map is keyed by card number and holds the order id of each card it
        // authenticated.
        assertEquals("ORD42", service.authenticated.get("6222020200112233445"));
        assertEquals("<respCode>0000</respCode><respDesc>银行卡认证成功</respDesc>", Utils.resultXml);
    }

    @Test
    public void wrongPassword_isRefusedAndTheScreenStays() {
        DebitCardAuth auth = startSession("6222020200112233445");
        ((Button) view(auth, "et_password")).setText("111111");
        view(auth, "btn_ok").performClick();

        await(() -> dialogShows("银行卡认证失败，密码错误"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("银行卡认证失败，密码错误", shadowOf(dialog).getMessage().toString());
        assertTrue(server.area(CardAuthHandler.class).authenticated.isEmpty());
        // A refused password leaves the screen open for another try.
        assertFalse(auth.isFinishing());
    }

    @Test
    public void passwordOfWrongLength_isNotSent() {
        DebitCardAuth auth = startSession("6222020200112233445");
        ((Button) view(auth, "et_password")).setText("12345");
        view(auth, "btn_ok").performClick();
        // Runs the click's posted work so that the toast is shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入长度为6的密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.area(CardAuthHandler.class).authenticated.isEmpty());
    }

    @Test
    public void requestWithoutHolderOrCard_endsWithIllegalCall() {
        DebitCardAuth noName = start(authXml("M0001", "6222020200112233445", "110101199001011234", ""));
        // The check is asserted right after start with no await, so the empty field ends the
        // screen during setup, before any server call.
        assertTrue(noName.isFinishing());
        assertEquals("<respCode>9902</respCode><respDesc>证件姓名为空</respDesc>", Utils.resultXml);

        // The second start needs firstEntry set again, as setUp does for the first.
        Utils.firstEntry = true;
        DebitCardAuth noCard = start(authXml("M0001", "", "110101199001011234", "张三"));
        assertTrue(noCard.isFinishing());
        assertEquals("<respCode>9902</respCode><respDesc>银行卡号为空</respDesc>", Utils.resultXml);
    }

    @Test
    public void holderNotMatchingTheCard_endsAtTheSignatureCheck() {
        DebitCardAuth auth = start(authXml("M0001", "6222020200112233445", "110101199001011234", "王五"));
        await(() -> dialogShows("商户验签失败，持卡人信息不符"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商户验签失败，持卡人信息不符", shadowOf(dialog).getMessage().toString());
        // Only the dialog's positive button ends the screen and sets the 3002 result.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(auth.isFinishing());
        assertEquals("<respCode>3002</respCode><respDesc>商户验签失败，持卡人信息不符</respDesc>", Utils.resultXml);
    }

    @Test
    public void smsCard_authenticatedWithTheCodeSentToItsMobile() {
        DebitCardAuth auth = start(authXml("M0001", "6228480012345678901", "310101198502023456", "李四",
                "<cardPhone>13900002222</cardPhone>"));
        await(() -> "借记卡".equals(((TextView) view(auth, "tv_card_type")).getText().toString()));
        // SMS authentication (authType 1): no password, the card's mobile and the code row
        assertEquals(View.GONE, view(auth, "et_password").getVisibility());
        assertEquals(View.VISIBLE, view(auth, "dynamic_sms_zone").getVisibility());
        assertEquals("13900002222", ((TextView) view(auth, "tv_phone_num")).getText().toString());

        CardAuthHandler service = server.area(CardAuthHandler.class);
        view(auth, "btn_get_dynamic_sms").performClick();
        // Waits until the server has stored a code for that mobile; the right code is read back
        // from it later.
        await(() -> service.smsCodes.containsKey("13900002222"));
        pauseBetweenTaps();

        ((android.widget.EditText) view(auth, "et_dynamic_sms")).setText("000000");
        // A wrong code is tried first; it must leave the authenticated map empty.
        view(auth, "btn_ok").performClick();
        await(() -> dialogShows("短信验证失败，验证码错误"));
        assertTrue(service.authenticated.isEmpty());

        pauseBetweenTaps();
        ((android.widget.EditText) view(auth, "et_dynamic_sms")).setText(service.smsCodes.get("13900002222"));
        view(auth, "btn_ok").performClick();
        // Waits for a result carrying 0000, since resultXml may be set on the earlier failure too.
        await(() -> !Utils.resultXml.isEmpty() && Utils.resultXml.contains("0000"));
        assertEquals("ORD42", service.authenticated.get("6228480012345678901"));
    }

    /** 帮助 on a session's screen, then its bank list entry: the bank list screen's intent. */
    private Intent bankListFromTheHelp() {
        DebitCardAuth auth = startSession("6222020200112233445");
        // The help button only starts HelpMain; Robolectric does not launch it, so the test builds
        // it from the captured intent.
        view(auth, "btn_help").performClick();
        Intent help = shadowOf(auth).getNextStartedActivity();
        com.valbedor.authplugin.activity.HelpMain helpMain =
                Robolectric.buildActivity(com.valbedor.authplugin.activity.HelpMain.class, help).setup().get();
        helpMain.findViewById(Utils.getResourceId(Utils.packageName, "id", "btn_bank_list")).performClick();
        return shadowOf(helpMain).getNextStartedActivity();
    }

    @Test
    public void help_listsTheSupportedBanks() {
        Intent list = bankListFromTheHelp();
        com.valbedor.authplugin.activity.SustainBankList banks =
                Robolectric.buildActivity(com.valbedor.authplugin.activity.SustainBankList.class, list).setup().get();
        android.widget.ListView listView = com.valbedor.authplugin.activity.SustainBankList.getListView(banks);
        await(() -> listView.getAdapter() != null);
        // The server's bank list answer holds three banks, the first named as checked below.
        assertEquals(3, listView.getAdapter().getCount());
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> first = (java.util.Map<String, Object>) listView.getAdapter().getItem(0);
        assertEquals("中国工商银行", first.get("bankName"));
    }

    @Test
    public void bankListRefused_progressIsClosedUnderTheError() {
        // The bank list path now answers with an empty body; the screen shows the timeout message
        // then.
        server.replace("/CardAuth/authBank.jsp", request -> "");
        Intent list = bankListFromTheHelp();
        Robolectric.buildActivity(com.valbedor.authplugin.activity.SustainBankList.class, list).setup();

        await(() -> dialogShows("网络连接超时"));
        assertTrue(dialogShows("网络连接超时"));
        // Every progress dialog ever shown must be closed, not only the latest one.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog) {
                assertFalse("the bank list's progress still shows", dialog.isShowing());
            }
        }
    }

    @Test
    public void mobileAndIdTypeRules() {
        // Seven digits are the shortest accepted length; six digits, a hyphen or null are
        // rejected.
        assertTrue(DebitCardAuth.isValidMobile("1234567"));
        assertTrue(DebitCardAuth.isValidMobile("13800001111"));
        assertFalse(DebitCardAuth.isValidMobile("123456"));
        assertFalse(DebitCardAuth.isValidMobile("138-0000"));
        assertFalse(DebitCardAuth.isValidMobile(null));
        assertEquals("01", DebitCardAuth.toIdTypeCode("身份证"));
        assertEquals("04", DebitCardAuth.toIdTypeCode("户口簿"));
        assertEquals("05", DebitCardAuth.toIdTypeCode("回乡证"));
        // A label with no code, such as the spinner's placeholder, maps to the empty string.
        assertEquals("", DebitCardAuth.toIdTypeCode("证件类型"));
        assertEquals("06", DebitCardAuth.toIdTypeCode("驾驶证"));
    }
}

/*
 * Drives FundGesturePatternActivity with synthetic touch gestures on its LockPatternView, then
 * checks the tips text, the stored pattern and where the screen goes next. setUp clears
 * preferences and marks account 100001 as logged in, so each test starts with no pattern saved.
 * draw lays the view out at a fixed 300x300 and turns (row, column) pairs into pixel centres
 * through x. The tests cover setting a pattern in "login" mode and checking an old one in
 * "setting" mode.
 */
package com.elveza.android.fund.funduser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.lockpattern.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The gesture lock is drawn and confirmed on FundGesturePatternActivity (as after a
 * login); the pattern is kept for the account and asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class GesturePatternTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing first keeps a pattern or login flag written by an earlier test from changing
        // this test's starting state.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        // a logged-in account (what the login leaves behind)
        AccountManager.getInstance().getUser().setCurrentKey(app, "100001");
        // The login state is written straight into AccountManager rather than through the login
        // screen, so these tests need no server.
        AccountManager.getInstance().getUser().setCustomerNo(app, "100001");
        AccountManager.getInstance().setLogined(app, true);
    }

    private FundGesturePatternActivity open(String from) {
        // The "from" extra selects the flow: "login" draws a new pattern and "setting" asks for
        // the stored one first.
        Intent intent = new Intent(app, FundGesturePatternActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(FundGesturePatternActivity.class, intent).setup().get();
    }

    /** Draws through the dots (row, column pairs) with one finger, as on the 300x300 pad. */
    static void draw(LockPatternView view, int... cells) {
        // The coordinates from x assume this size, three cells of 100 px per side, whatever the
        // test screen's size is.
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // Each pair is (row, column): the column gives the x coordinate and the row gives y. For
        // example, the pair (1, 2) touches at x=250, y=150.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(cells[1]), x(cells[0]), 0));
        for (int i = 2; i < cells.length; i += 2) {
            // Event times t+2, t+4 and so on keep the moves in increasing order after the down at
            // t.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x(cells[i + 1]), x(cells[i]), 0));
        }
        // The up lands on the last pair at t+cells.length, which is later than the last move at
        // t+cells.length-2.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, x(cells[cells.length - 1]),
                x(cells[cells.length - 2]), 0));
    }

    private static float x(int index) {
        // This gives the centre of a cell index: 0 maps to 50, 1 to 150 and 2 to 250.
        return 50 + 100 * index;
    }

    @Test
    public void drawAndConfirmAPatternSetsTheGestureLock() {
        FundGesturePatternActivity activity = open("login");
        TextView tips = (TextView) activity.findViewById(IdRes.tips);
        assertEquals("绘制手势密码", tips.getText().toString());

        // an L: top row left to right, then down the right column
        draw(activity.lockPatternView, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        // The first valid draw only moves the tips to the confirm prompt; nothing is saved until
        // the second draw matches.
        assertEquals("再次绘制解锁图案", tips.getText().toString());
        draw(activity.lockPatternView, 0, 0, 0, 1, 0, 2, 1, 2, 2, 2);
        assertEquals("设置成功", tips.getText().toString());

        // The value stored for the account must equal patternToString of what the view last
        // recorded.
        String saved = AccountManager.getInstance().getLockPattern(app);
        assertEquals(com.elveza.android.fund.util.lockpattern.LockPatternUtils.patternToString(
                activity.lockPatternView.getPattern()), saved);
        // the screen closes a second later
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void patternsShorterThanFourDotsOrNotRepeatedAreRefused() {
        FundGesturePatternActivity activity = open("login");
        TextView tips = (TextView) activity.findViewById(IdRes.tips);

        // Three dots are refused before any confirm step is reached.
        draw(activity.lockPatternView, 0, 0, 0, 1, 0, 2);
        assertEquals("手势密码至少需要连接4个点", tips.getText().toString());

        // Four dots down the left column and along the bottom row are accepted as a first draw.
        draw(activity.lockPatternView, 0, 0, 1, 0, 2, 0, 2, 1);
        assertEquals("再次绘制解锁图案", tips.getText().toString());
        // A different four-dot pattern as the confirmation is reported as a mismatch, and nothing
        // is saved.
        draw(activity.lockPatternView, 0, 0, 1, 1, 2, 2, 2, 1);
        assertEquals("与上次绘制不一致,请重新绘制", tips.getText().toString());
        assertEquals("", AccountManager.getInstance().getLockPattern(app));
        // 重新设置手势 lies within the screen (320x470)
        int[] at = new int[2];
        activity.wrongTips.getLocationInWindow(at);
        assertEquals("重新设置手势", activity.wrongTips.getText().toString());
        // The link's bottom edge, its window y plus its height, must not pass the decor view's
        // height.
        assertTrue(at[1] + activity.wrongTips.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    @Test
    public void fiveWrongOldPatternsSendTheUserBackToLogin() {
        // A stored pattern makes "setting" mode ask for the old pattern before a new one.
        AccountManager.getInstance().setLockPattern(app, "0124");
        FundGesturePatternActivity activity = open("setting");
        // changing the pattern first asks for the old one
        activity.gestureEnabled = false;
        TextView tips = (TextView) activity.findViewById(IdRes.tips);
        // The message counts down the tries left, so four wrong draws show 4, 3, 2 and then 1.
        for (int i = 4; i > 0; i--) {
            draw(activity.lockPatternView, 2, 0, 2, 1, 2, 2, 1, 2);
            assertEquals("密码输入错误，还可输入" + i + "次", tips.getText().toString());
            // Idling past a second between tries lets the screen's delayed work after a wrong draw
            // run, as in the first test.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        }
        // The fifth wrong draw ends the tries.
        draw(activity.lockPatternView, 2, 0, 2, 1, 2, 2, 1, 2);
        ShadowLooper.idleMainLooper();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(FundLoginActivity.class.getName(), login.getComponent().getClassName());
        // The test expects exactly this extra value on the login intent; 0 is the default returned
        // if the extra is absent.
        assertEquals(967, login.getIntExtra("forget_geture_or_change_account", 0));
        // The account key passed on is the current key set in setUp.
        assertEquals("100001", login.getStringExtra("account_key"));
        // the pattern is gone and the user logged out
        assertEquals("", AccountManager.getInstance().getLockPattern(app));
        assertTrue(!AccountManager.getInstance().hasLogined(app));
    }
}

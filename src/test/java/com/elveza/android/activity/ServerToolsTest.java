package com.elveza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.RequestHistoryLogger;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.url.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The server choice tools: the statistics address typed on the ip screen, the request
 * log filtered by message id, and the tester's shutdown switch.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerToolsTest {
    private Application app;
    /**
     * ApiUrls.statUrl is static and the first test overwrites it, so its value is saved here and
     * restored in tearDown to keep other tests on the address they expect.
     */
    private String savedStatUrl;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the activities built later start from empty preferences.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        savedStatUrl = ApiUrls.statUrl;
        RequestHistoryLogger.clearHistory();
        // The flag is static on the activity class, so a true left by an earlier test would start
        // the checkbox checked and break the assertFalse in the shutdown test.
        FundOtherFunctionsActivity.shutDownChecked = false;
    }

    @After
    public void tearDown() {
        ApiUrls.statUrl = savedStatUrl;
        RequestHistoryLogger.clearHistory();
        FundOtherFunctionsActivity.shutDownChecked = false;
        // Resets the helper that the shutdown test drives through checkAndShowWarning.
        WarningDialogHelper.reset();
    }

    /**
     * Polls done for up to 10 seconds of real time. Each round runs 50 ms of the main looper's
     * clock, so posted and delayed work gets to run, then sleeps 20 ms for work on other threads.
     * A timeout does not fail here; the caller's following assertion reports it.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt status that catching the exception cleared, then gives up
                // waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever was posted during the last check, so the screen is settled before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedAddressBecomesTheStatisticsAddressWithAScheme() {
        FundChangeIpActivity activity = Robolectric.buildActivity(FundChangeIpActivity.class).setup().get();
        EditText input = (EditText) activity.findViewById(ViewIds.etIp);
        input.setText("stat.test.example:8080/log");
        activity.findViewById(ViewIds.btnChange).performClick();
        assertEquals("http://stat.test.example:8080/log", ApiUrls.statUrl);

        // Whitespace only counts as blank, so the address set by the first click must stay.
        input.setText("   ");
        activity.findViewById(ViewIds.btnChange).performClick();
        // a blank address only asks for one
        assertEquals("http://stat.test.example:8080/log", ApiUrls.statUrl);
    }

    @Test
    public void requestLogIsFilteredByMessageId() {
        // Two records: only the first has a msg_id containing "158", so the search below should
        // keep it alone.
        HashMap<String, String> first = new HashMap<>();
        first.put("msg_id", "15899");
        first.put("url", "http://127.0.0.1/FundFeedback/");
        RequestHistoryLogger.addHistory(first);
        HashMap<String, String> second = new HashMap<>();
        second.put("msg_id", "2251");
        second.put("content", "{}");
        RequestHistoryLogger.addHistory(second);

        FundRequestHistoryActivity activity = Robolectric.buildActivity(FundRequestHistoryActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(ViewIds.listview);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) activity.findViewById(ViewIds.search_edittext)).setText("158");
        // "158" matches "15899" but not "2251", so the list drops from 2 entries to 1.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        // Items are the stored records as strings, and formatRecord renders one as "key: value"
        // text.
        assertTrue(activity.formatRecord((String) list.getAdapter().getItem(0)).contains("msg_id: 15899"));

        ((EditText) activity.findViewById(ViewIds.search_edittext)).setText("");
        // Clearing the search brings both records back.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void shutdownSwitchShowsTheNoticeWhateverTheServerSays() {
        FundOtherFunctionsActivity activity = Robolectric.buildActivity(FundOtherFunctionsActivity.class).setup().get();
        android.widget.CheckBox box = (android.widget.CheckBox) activity.findViewById(ViewIds.checkbox);
        assertFalse(box.isChecked());
        // Checking the box runs its listener, which sets the static flag on the class.
        box.setChecked(true);
        assertTrue(FundOtherFunctionsActivity.shutDownChecked);
        // With the switch on, checkAndShowWarning reports the notice as shown without any server
        // answer.
        assertTrue(WarningDialogHelper.checkAndShowWarning(activity));
        box.setChecked(false);
        assertFalse(FundOtherFunctionsActivity.shutDownChecked);
    }
}

/*
 * Drives the video screens of account opening under Robolectric: CSingleVideo's record button
 * timing, the session ending when no recording comes back, CVideoRecordPreview's next step,
 * AnyChatLoginActivity's back key, and AnyChatUtils.formatDuration. setUp resets process-wide
 * static state before each test. recordStep puts the start and end bounds into the intent before
 * building the screen. await pumps the main looper in short slices so that the screens' timers
 * fire.
 */
package com.elveza.android.openacc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The video step of opening an account by photo and video (CSingleVideo, CVideoRecordPreview): a recording may be stopped only
 * between mStartTime and mEndTime seconds and stops by itself at mEndTime; a recording that never
 * comes back from the video service ends the session; the preview's next step closes the video
 * screens and hands back to the open-account page (process step 6).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSessionTest {

    /**
     * AnyChatUtils.activities and the CustomInfo singleton live for the whole process, so a screen
     * listed by an earlier test would otherwise be closed by a later test's next step.
     */
    @Before
    public void setUp() {
        AnyChatUtils.activities.clear();
        CustomInfo.getInstance().setVideoRecordingPath(null);
    }

    /** Runs the main looper until done holds or 15 seconds have passed. */
    public static void await(BooleanSupplier done) {
        // On timeout await returns without failing, so the assertion that follows is what reports
        // the failure.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the simulated clock 50 ms and runs what is due, so a one-second
            // ticker needs about 20 passes per tick; the real sleep lets other threads post back.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed; the loop still runs until
                // its deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    private CSingleVideo recordStep(int start, int end) {
        // The shared process index starts at 4, so the preview test can see it move on to 6.
        CustomInfo.getInstance().setCurProcessIndex(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CSingleVideo.class);
        intent.putExtra("mStartTime", start);
        intent.putExtra("mEndTime", end);
        // setup() takes the screen through create, start and resume, so its buttons can be clicked
        // at once.
        return Robolectric.buildActivity(CSingleVideo.class, intent).setup().get();
    }

    @Test
    public void recording_canStopOnlyAfterTheMinimum_andStopsAtTheMaximum() {
        // With bounds 2 and 4, stopping becomes possible only after second 2, and the recording
        // stops itself when elapsedSeconds reaches 4.
        CSingleVideo video = recordStep(2, 4);
        assertEquals(View.GONE, video.photoButton.getVisibility());
        video.recordButton.performClick();
        assertTrue(video.recording);
        // Right after the start the stop button stays disabled, because the minimum has not
        // passed.
        assertFalse(video.recordButton.isEnabled());
        assertEquals("结束录制", video.recordButton.getText().toString());

        await(() -> video.recordButton.isEnabled());
        // enabled on the third tick (elapsed 3 > 2), which shows the time before counting it
        assertEquals("00:00:02", video.timeText.getText().toString());
        // Still recording here, because elapsed has not yet reached the maximum of 4.
        assertTrue(video.recording);

        await(() -> !video.recording);
        // The automatic stop happens at exactly the maximum, and the label returns to the start
        // text.
        assertEquals(4, video.elapsedSeconds);
        assertEquals("开始录制", video.recordButton.getText().toString());
    }

    @Test
    public void recordingNeverReturned_endsTheSessionAfter30Seconds() {
        // A minimum of 0 enables stopping on the first tick, and a maximum of 60 keeps the
        // automatic stop out of the test.
        CSingleVideo video = recordStep(0, 60);
        video.recordButton.performClick();
        await(() -> video.recordButton.isEnabled());
        video.recordButton.performClick(); // stop: the service is to hand back the recording
        // The flag clears on the click itself, before any recording has come back.
        assertFalse(video.recording);

        // Advances the simulated clock 31 seconds, just past the 30-second wait, with no recording
        // delivered in that time.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(video.isFinishing());
        assertEquals("网络已断开！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewNextStep_closesTheVideoScreensAtStep6() {
        CSingleVideo video = recordStep(5, 15);
        CVideoRecordPreview preview = Robolectric.buildActivity(CVideoRecordPreview.class).setup().get();
        // The preview is added to AnyChatUtils.activities here, so the screens that the next step
        // closes include it.
        AnyChatUtils.addActivity(preview);
        preview.nextButton.performClick();
        assertEquals(6, CustomInfo.getInstance().getCurProcessIndex());
        assertTrue(video.isFinishing());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backOnTheLoginScreen_asksBeforeLeaving_andTheScreenStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnyChatLoginActivity.class);
        intent.putExtra("mStrName", "U2001");
        intent.putExtra("mStrPass", "pw");
        intent.putExtra("mIP", "127.0.0.1");
        AnyChatLoginActivity login = Robolectric.buildActivity(AnyChatLoginActivity.class, intent).setup().get();
        // A full down and up pair is sent, as a real key press would produce.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling lets the dialog be posted and shown.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("确定要退出视频鉴证吗?", Shadows.shadowOf(dialog).getMessage().toString());
        assertFalse("the screen finishes under the dialog", login.isFinishing());
    }

    @Test
    public void durationFormat() {
        assertEquals("00:00:00", AnyChatUtils.formatDuration(0));
        // 3725 is 1×3600 + 2×60 + 5, so the result is 01:02:05.
        assertEquals("01:02:05", AnyChatUtils.formatDuration(3725));
        // 360000 seconds is 100 hours, which shows that the hours field grows beyond two digits.
        assertEquals("100:00:00", AnyChatUtils.formatDuration(360000));
    }
}

/*
 * Exercises the more and settings screens under Robolectric against a StubServer. setUp starts the
 * server with StandIn on cleared preferences, and tearDown stops it. Tests build activities with
 * Robolectric, drive their views directly, and poll with await, which advances the shadow main
 * looper until a condition holds or 15 seconds pass; latestDialogText reads back what the last
 * dialog shows. No web page is rendered. Where a screen opens one, the test posts to its address
 * through JobTestSupport and feeds the reply back into the WebView, whose last loaded URL then
 * carries the app's answer. The Gallery provider serves one fixed image row as MediaStore's images
 * for the photo-picking test.
 */
package com.elveza.android.fund.fundmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmore.activity.FundAccountInfoActivity;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundmore.activity.FundFeedBackActivity;
import com.elveza.android.fund.fundmore.activity.FundFontSettingActivity;
import com.elveza.android.fund.fundmore.activity.FundMoreAppActivity;
import com.elveza.android.fund.fundmore.activity.FundMoreListActivity;
import com.elveza.android.fund.fundmore.activity.FundPhotoFolderSelectActivity;
import com.elveza.android.fund.fundmore.activity.FundPhotoSelectActivity;
import com.elveza.android.fund.fundmore.activity.FundSettingsActivity;
import com.elveza.android.fund.fundmore.activity.FundWeiboManageActivity;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.sync.model.StockEntry;
import com.elveza.android.stub.FeedbackHandler;
import com.elveza.android.stub.HomeHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * More and settings: feedback sent to the stand-in feedback service (alone, with a photo
 * picked from the gallery, and refused), the article font size, clearing the cache, the risk
 * assessment, the Weibo binding, the passport sign-in and its binding on 账户详情, and the more list's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FundMoreTest {
    /**
     * Handlers are fetched from this server with area(). Their recorded lists and flags are fresh
     * in every test because the server is restarted each time.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing first means each test starts with no saved settings, sign-in or picked photos.
        // StandIn.start runs between the clear and the two reloads below, so those reloads read
        // whatever it leaves in the preferences.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        // the saved service list (FundFeedback, FundLogUpload) as the app applies it at start
        UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", null));
        // The field is static and so carries across tests; setting it to the current time gives
        // every test the same starting value whatever ran before.
        FundFeedBackActivity.lastUploadTime = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls done until it returns true or 15000 ms of wall time pass. It does not fail on timeout:
     * callers assert afterwards, so a timeout shows up as that assertion failing. Each round idles
     * 50 ms of the looper's clock and then sleeps 20 ms of real time, which lets work on other
     * threads, such as server replies, progress.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // advances the main looper's clock too, so delayed messages come due
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the method returns at once, skipping the
                // final idle.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A last idle runs whatever the final round posted. The views the caller checks are then
        // current, even when done was already true on entry.
        ShadowLooper.idleMainLooper();
    }

    private FundFeedBackActivity openFeedback() {
        // Feedback style "1" is the value the first test expects to arrive as the sent feedback's
        // type.
        Intent intent = new Intent(app, FundFeedBackActivity.class).putExtra("feedstyle", "1");
        return Robolectric.buildActivity(FundFeedBackActivity.class, intent).setup().get();
    }

    /**
     * Collects the text of each TextView under view, depth first, with one line per view; a view
     * that is neither a TextView nor a group yields "". For example, a group holding a label "A"
     * and a Button "OK" gives "A\nOK\n", because Button and EditText are TextViews.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The texts that the dialog shown last holds, "" when none is shown. */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog yet, when it is dismissed, or when it has no window,
        // so await can poll this before any dialog appears.
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return "";
        }
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void feedbackIsSentWithTheTypedOpinionAndThanked() {
        FeedbackHandler feedback = server.area(FeedbackHandler.class);
        FundFeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(ViewIds.et_phone_number)).setText("13800000000");
        ((EditText) activity.findViewById(ViewIds.et_feedback_content)).setText("净值页面打不开");
        GTitleBar titleBar = (GTitleBar) activity.findViewById(ViewIds.TitleBar);
        // The title bar's right button submits. The test waits for the success dialog rather than
        // for the handler's list, so the checks run after the screen has handled the reply.
        titleBar.getRightButton().performClick();

        await(() -> latestDialogText().contains("提交成功"));
        assertEquals(1, feedback.feedbacks.size());
        FeedbackHandler.Feedback sent = feedback.feedbacks.get(0);
        // The server receives the typed text behind a prefix that the screen adds. The type comes
        // from the intent's extra, and the phone comes from its field.
        assertEquals("用户意见:净值页面打不开", sent.content);
        assertEquals("1", sent.type);
        assertEquals("13800000000", sent.telephone);
        assertTrue(latestDialogText().contains("提交成功,感谢您的反馈意见!"));
    }

    /** The phone's gallery (MediaStore's images): one photo, in the camera's folder. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the path before Robolectric creates the provider; every
         * query row points at this file.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns the same single row, whatever its projection, selection or sort:
            // id 7, bucket 42 named Camera, the photo path as DATA, taken at 0 and orientation 0.
            // The folder list and the photo grid therefore both see exactly one photo.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.ORIENTATION});
            cursor.addRow(new Object[] {7, 42, "Camera", photo, 0L, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void feedbackWithAPhotoPickedFromTheGallerySendsThePhotoAfterIt() throws Exception {
        // A real 40×30 JPEG in the cache directory, so the picker screens and the upload find a
        // file that decodes.
        File photo = new File(app.getCacheDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.photo = photo.getPath();
        // Registers Gallery under MediaStore's authority, so the picker screens' content queries
        // reach it instead of an empty provider.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Set before any picker screen opens, so the storage state they read reports mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FeedbackHandler feedback = server.area(FeedbackHandler.class);

        // the add cell of the photo grid opens the gallery's folders
        ActivityController<FundFeedBackActivity> screen = Robolectric.buildActivity(FundFeedBackActivity.class,
                new Intent(app, FundFeedBackActivity.class).putExtra("feedstyle", "1")).setup();
        GridView photos = (GridView) screen.get().findViewById(ViewIds.gridview_selected_photo);
        // With nothing picked, position 0 of the selected-photo grid is the add cell. Clicking its
        // image view records a start of the folder screen.
        photos.getAdapter().getView(0, null, photos).findViewById(ViewIds.iv_photo).performClick();
        // Pausing here lets the later resume() run the feedback screen's return path, where it
        // picks up the chosen photo.
        screen.pause();
        FundPhotoFolderSelectActivity folders = Robolectric.buildActivity(FundPhotoFolderSelectActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        ListView folderList = (ListView) folders.findViewById(ViewIds.lv_folder_list);
        // Folders load asynchronously. One photo yields two rows, the all-photos entry and its
        // Camera bucket.
        await(() -> folderList.getAdapter().getCount() == 2);
        assertEquals(2, folderList.getAdapter().getCount()); // all photos, and the camera's folder
        // Row 1 is the Camera folder. Clicking it records the start of that folder's photo grid.
        folderList.performItemClick(folderList.getAdapter().getView(1, null, folderList), 1, 1);

        // one photo of the folder ticked, and done: back to the feedback
        FundPhotoSelectActivity pick = Robolectric.buildActivity(FundPhotoSelectActivity.class,
                shadowOf(folders).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) pick.findViewById(ViewIds.gv_photo_list);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Ticking the grid's first cell raises the shown count to 1.
        assertEquals("1", ((TextView) pick.findViewById(ViewIds.tv_choose_count)).getText().toString());
        ((GTitleBar) pick.findViewById(ViewIds.fund_photo_select)).getRightButton().performClick();
        // The title button finishes the picker. Nothing returns the feedback screen to the front
        // here, hence the explicit resume.
        assertTrue(pick.isFinishing());
        screen.resume();

        FundFeedBackActivity activity = screen.get();
        // photos was fetched before the pause and is still the live grid, so its adapter now shows
        // the returned photo plus the add cell.
        assertEquals(2, photos.getAdapter().getCount()); // the photo and the add cell
        ((EditText) activity.findViewById(ViewIds.et_feedback_content)).setText("截图里的收益不对");
        ((GTitleBar) activity.findViewById(ViewIds.TitleBar)).getRightButton().performClick();

        await(() -> latestDialogText().contains("提交成功"));
        assertTrue(latestDialogText().contains("提交成功,感谢您的反馈意见!"));
        assertEquals(1, feedback.feedbacks.size());
        assertEquals("用户意见:截图里的收益不对", feedback.feedbacks.get(0).content);
        // The handler counts the photos it received with that feedback; here there is one.
        assertEquals(1, feedback.feedbacks.get(0).attachments);
    }

    @Test
    public void refusedFeedbackTellsTheUserToTryAgain() {
        FeedbackHandler feedback = server.area(FeedbackHandler.class);
        // With refuse set, the handler keeps nothing. The screen shows the try-again toast, not
        // the success dialog.
        feedback.refuse = true;
        FundFeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(ViewIds.et_feedback_content)).setText("闪退");
        ((GTitleBar) activity.findViewById(ViewIds.TitleBar)).getRightButton().performClick();

        await(() -> "网络不给力,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络不给力,请稍后重试!", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.feedbacks.isEmpty());
    }

    @Test
    public void photoUploadThatGetsNoReplyTellsTheUserToTryAgain() throws Exception {
        // A photo sent after its feedback that gets no reply (held past the upload's 3 s read timeout) shows the try-again toast.
        File photo = new File(app.getCacheDir(), "IMG_0002.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        // the photo picked on an earlier visit, as the screen keeps it
        PrefsHelper.putObject(PrefsHelper.getPreferences(app), "selectedPhotoList", new ArrayList<>(Collections.singletonList(picked)));
        FeedbackHandler feedback = server.area(FeedbackHandler.class);
        FundFeedBackActivity activity = openFeedback();
        ((EditText) activity.findViewById(ViewIds.et_feedback_content)).setText("截图里的收益不对");
        ((GTitleBar) activity.findViewById(ViewIds.TitleBar)).getRightButton().performClick();
        // the feedback is answered; its photo goes a second later on the main looper's clock, which stands still until await
        for (int i = 0; i < 100 && feedback.feedbacks.isEmpty(); i++) {
            // Plain sleeps do not move the looper clock, so the delayed photo upload cannot start
            // while this loop waits, at most 100 × 50 ms = 5 s, for the feedback itself.
            Thread.sleep(50);
        }
        // Holding now, between the answered feedback and its photo, means only the photo upload
        // meets a server that does not reply.
        Runnable release = server.hold();
        try {
            // await advances the looper clock, which starts the delayed upload. The upload then
            // runs into its read timeout and the toast appears.
            await(() -> "网络不给力,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("网络不给力,请稍后重试!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Kept in finally so the server is released and the counter is zeroed even when the
            // assertion fails; later tests in the same process then start from zero.
            release.run();
            // the count of photos sent is process-wide and only a success sets it back
            Field sent = FundFeedBackActivity.class.getDeclaredField("uploadedCount");
            sent.setAccessible(true);
            // The field is static, so null is passed as the target.
            sent.setInt(null, 0);
        }
    }

    @Test
    public void fontSizeChosenOnTheBarIsSavedAndShownInTheSettings() {
        FundFontSettingActivity font = Robolectric.buildActivity(FundFontSettingActivity.class).setup().get();
        SeekBar bar = (SeekBar) font.findViewById(ViewIds.font_change_bar);
        // Progress counts from 0 and the stored size from 1. Progress 3 stores 4, which gives the
        // preview a text size of 22 and the settings label 特大, and progress 0 below stores 1.
        bar.setProgress(3);
        assertEquals(4, ArticleFontSizes.getArticleFontSize());
        assertEquals(22f, ((TextView) font.findViewById(ViewIds.selected_font)).getTextSize(), 0.01f);

        // Built after the change, the settings screen reads the saved size as it is created.
        FundSettingsActivity settings = Robolectric.buildActivity(FundSettingsActivity.class).setup().get();
        assertEquals("特大", ((TextView) settings.findViewById(ViewIds.f_settings_font_size)).getText().toString());

        // The font screen is still live after another activity is built, so this second move saves
        // as well.
        bar.setProgress(0);
        assertEquals(1, ArticleFontSizes.getArticleFontSize());
    }

    /** 设置's 通行证 去登录: on the login page a wrong password is refused, the right one signs in and 设置 shows the name. */
    @Test
    public void passportSignInFromTheSettingsShowsThePassportName() throws Exception {
        // Starts signed out, so the row offers 去登录, and signs out again at the end so later tests
        // start the same way.
        JobTestSupport.signOutPassport();
        ActivityController<FundSettingsActivity> screen = Robolectric.buildActivity(FundSettingsActivity.class).setup();
        TextView name = (TextView) screen.get().findViewById(ViewIds.f_settings_passport_username);
        assertEquals("去登录", name.getText().toString());
        JobTestSupport.tap(screen.get().findViewById(ViewIds.f_settings_passport_container));
        Activity page = JobTestSupport.openStarted(screen.get());

        // signIn returns what the login page shows. A wrong password shows the refusal and leaves
        // the pass flag false.
        assertTrue(JobTestSupport.signIn(page, "基民小李", "p7654321").contains("通行证或密码错误"));
        assertFalse(WatchlistManager.getInstance().loadPassFlag());
        JobTestSupport.signIn(page, "基民小李", "p1234567");
        await(page::isFinishing);
        assertTrue(WatchlistManager.getInstance().loadPassFlag());
        // pause then resume gives the settings screen a fresh resume. The name may update after
        // it, hence the await.
        screen.pause().resume();
        await(() -> "基民小李".equals(name.getText().toString()));
        assertEquals("基民小李", name.getText().toString());
        JobTestSupport.signOutPassport();
    }

    /**
     * 设置's 通行证 while signed in opens the passport's account page (the page asks the app who is signed in, as the test
     * does for it), which names the user; its 退出登录, confirmed, signs out, and 设置 offers 去登录 again.
     */
    @Test
    public void signingOutOnThePassportAccountPageOffersTheSignInAgain() throws Exception {
        JobTestSupport.signOutPassport();
        ActivityController<FundSettingsActivity> screen = Robolectric.buildActivity(FundSettingsActivity.class).setup();
        JobTestSupport.tap(screen.get().findViewById(ViewIds.f_settings_passport_container));
        JobTestSupport.signIn(JobTestSupport.openStarted(screen.get()), "基民小李", "p1234567");
        await(() -> WatchlistManager.getInstance().loadPassFlag());
        // With the pass flag set, the same row now opens the passport account page instead of the
        // login page.
        JobTestSupport.tap(screen.get().findViewById(ViewIds.f_settings_passport_container));
        Activity page = JobTestSupport.openStarted(screen.get());
        screen.pause();
        WebView web = JobTestSupport.webView(page.getWindow().getDecorView());
        String address = page.getIntent().getStringExtra("commonurl");
        // No engine runs the page's script, so its first reply is handed to the WebView through
        // follow. The app answers by loading a javascript: URL, which the test reads back.
        JobTestSupport.follow(web, JobTestSupport.post(address, null)); // asks the app for its login status
        String status = shadowOf(web).getLastLoadedUrl(); // javascript:showUser("{...}")
        // Takes the text between the first '(' and the last ')'. That argument is a quoted JSON
        // string, so nextValue unquotes it and the result is parsed again as an object whose data
        // holds uid and ut.
        JSONObject user = new JSONObject((String) new JSONTokener(status.substring(status.indexOf('(') + 1,
                status.lastIndexOf(')'))).nextValue()).getJSONObject("data");
        // Posting uid and ut as the passport fields fetches the account page for the signed-in
        // user.
        String account = JobTestSupport.post(address, "passportid=" + user.getString("uid") + "&passportutoken="
                + user.getString("ut"));
        assertTrue(account, account.contains("通行证 基民小李"));

        // Pulls the href of the 退出登录 link. Giving it to the client's shouldOverrideUrlLoading has
        // the app handle it as a tapped link, which brings up a confirm dialog.
        Matcher logout = Pattern.compile("href=\"([^\"]*)\">退出登录").matcher(account);
        assertTrue(account, logout.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, logout.group(1));
        ShadowLooper.idleMainLooper();
        // The dialog's own 退出登录 button confirms; the page then finishes.
        JobTestSupport.tap(JobTestSupport.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录"));
        await(page::isFinishing);
        screen.resume();
        TextView name = (TextView) screen.get().findViewById(ViewIds.f_settings_passport_username);
        assertEquals("去登录", name.getText().toString());
    }

    /**
     * 设置 → 账户详情's 绑定可赚财富币 opens the bind page, which binds the signed-in passport user to the trade account (the
     * page asks the app for both, as the test does for it); back on 账户详情 (the page's back key), it shows the passport's
     * name. 账户详情 shows the certificate number.
     */
    @Test
    public void bindingThePassportOnTheAccountDetailsShowsItsName() throws Exception {
        LoginTest.onWifi(app);
        // LoginTest's helpers put the app on Wi-Fi and log the trade account in before the
        // passport sign-in.
        LoginTest.logIn(app, "13800000001", "a1234567");
        JobTestSupport.signOutPassport();
        FundSettingsActivity settings = Robolectric.buildActivity(FundSettingsActivity.class).setup().get();
        JobTestSupport.tap(settings.findViewById(ViewIds.f_settings_passport_container));
        JobTestSupport.signIn(JobTestSupport.openStarted(settings), "基民小李", "p1234567");
        await(() -> WatchlistManager.getInstance().loadPassFlag());
        JobTestSupport.tap(settings.findViewById(ViewIds.f_settings_user_container));
        ActivityController<FundAccountInfoActivity> shown = Robolectric.buildActivity(FundAccountInfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        Activity info = shown.get();
        TextView passport = (TextView) info.findViewById(ViewIds.f_account_passport);
        await(() -> "绑定可赚财富币".equals(passport.getText().toString()));
        // The mobile number is shown masked: the first three and last four digits are kept, so
        // 13800000001 shows as 138****0001.
        assertEquals("138****0001", ((TextView) info.findViewById(ViewIds.f_account_mobile)).getText().toString());
        assertEquals("110101199001011234", ((TextView) info.findViewById(ViewIds.f_account_id)).getText().toString());

        JobTestSupport.tap(passport);
        Activity page = JobTestSupport.openStarted(info);
        // Pausing and stopping the details screen as the page covers it means restart().resume()
        // later runs its full return path.
        shown.pause().stop();
        WebView web = JobTestSupport.webView(page.getWindow().getDecorView());
        String address = page.getIntent().getStringExtra("commonurl");
        JobTestSupport.follow(web, JobTestSupport.post(address, null)); // asks the app for its user profile
        String profile = shadowOf(web).getLastLoadedUrl(); // javascript:bindUser({...})
        // Unlike the status call, this argument is a bare JSON object, so it is parsed directly
        // with no unquoting.
        JSONObject user = new JSONObject(profile.substring(profile.indexOf('(') + 1, profile.lastIndexOf(')')));
        JobTestSupport.follow(web, JobTestSupport.post(address, "uid=" + user.getString("uid") + "&ctoken="
                + user.getString("ctoken") + "&passportid=" + user.getString("passportid") + "&passportutoken="
                + user.getString("passportutoken")));
        // Once the four credentials are posted back, the signed-in user's passport id reads u1001.
        assertEquals("u1001", AccountManager.getInstance().getUser().getPassportId(app));

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Back on the details screen, its return refreshes the row to the bound passport's name.
        shown.restart().resume();
        await(() -> "基民小李".equals(passport.getText().toString()));
        assertEquals("基民小李", passport.getText().toString());
        JobTestSupport.signOutPassport();
    }

    /** The bind page that 账户详情 opens goes back to 账户详情, over the launcher's screen (the way back closes the screens above it). */
    @Test
    public void theBindPageGoesBackToTheAccountDetails() throws Exception {
        // The launcher's screen is built first, so the details screen has a screen beneath it as
        // the way back closes screens.
        Robolectric.buildActivity(FundRootActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Activity info = Robolectric.buildActivity(FundAccountInfoActivity.class).setup().get();
        // Opening the binding address directly does what the row would do, without any sign-in.
        FundWebLauncher.openUrl(info, UrlConfig.getPtUrl()); // what its 绑定可赚财富币 row does
        Activity page = JobTestSupport.openStarted(info);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        // Only the page finishes; the details screen below it stays open.
        assertFalse(info.isFinishing());
    }

    @Test
    public void clearingTheCacheOnItsSheetEmptiesItAndTheSizeGoesDown() throws Exception {
        // a page the web view kept, in the cache folder that the settings measure
        File page = new File(app.getCacheDir(), "webviewCache/page.html");
        page.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page)) {
            // 300 KB of zeros under webviewCache, enough for the measured cache size to be
            // nonzero.
            out.write(new byte[300 * 1024]);
        }
        FundSettingsActivity settings = Robolectric.buildActivity(FundSettingsActivity.class).setup().get();
        TextView size = (TextView) settings.findViewById(ViewIds.f_settings_cache);
        await(() -> size.getText().length() > 0);
        // The pattern accepts a nonzero KB figure such as 300.00KB, or any MB figure, so the check
        // does not depend on what else the cache holds.
        assertTrue(size.getText().toString(), size.getText().toString().matches("[1-9][0-9.,]*KB|.*MB"));

        settings.findViewById(ViewIds.f_settings_cache_container).performClick();
        View clear = JobTestSupport.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除缓存");
        assertNotNull("the sheet shows no 清除缓存", clear);
        JobTestSupport.tap(clear);
        // After the sheet's 清除缓存, the label drops to 0.00KB and the cached page is gone.
        await(() -> "0.00KB".contentEquals(size.getText()));
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(page.exists());
    }

    @Test
    public void riskAssessmentAnswersSetTheLevelThatSettingsShowOnReturn() throws Exception {
        LoginTest.onWifi(app);
        // This account's level starts as 稳健型.
        LoginTest.logIn(app, "100001", "a1234567");
        ActivityController<FundSettingsActivity> screen = Robolectric.buildActivity(FundSettingsActivity.class).setup();
        TextView risk = (TextView) screen.get().findViewById(ViewIds.f_settings_risk);
        await(() -> "稳健型".contentEquals(risk.getText()));
        screen.get().findViewById(ViewIds.f_settings_risk_container).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(FundAdActivity.class.getName(), next.getComponent().getClassName());
        screen.pause();

        // what the page does (there is no web engine here): its questions answered, each with its
        // last choice, and its form sent to its action
        URL address = new URL(next.getStringExtra("commonurl"));
        // A null body fetches the page. Its form is then rebuilt from its markup.
        String page = JobTestSupport.post(address.toString(), null);
        Matcher action = Pattern.compile("<form action=\"([^\"]+)\" method=\"post\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder form = new StringBuilder();
        // Each hidden field is added first as name=value&.
        Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.append(hidden.group(1)).append('=').append(hidden.group(2)).append('&');
        }
        // Then each radio group's value-5 choice is added. For example, hidden token=abc and
        // groups q1 and q2 give "token=abc&q1=5&q2=5&", with the trailing & left on.
        Matcher last = Pattern.compile("type=\"radio\" name=\"(\\w+)\" value=\"5\"").matcher(page);
        while (last.find()) {
            form.append(last.group(1)).append("=5&");
        }
        // The action may be relative, so it is resolved against the page's address by URL's
        // two-argument constructor.
        JobTestSupport.post(new URL(address, action.group(1)).toString(), form.toString());

        screen.resume();
        // On resume, the settings screen reads the level again, now 激进型 after the answers.
        await(() -> "激进型".contentEquals(risk.getText()));
        assertEquals("激进型", risk.getText().toString());
    }

    @Test
    public void weiboBindingIsRemovedAfterConfirming() {
        // A saved Sina authorisation makes the screen offer 取消绑定.
        WeiboAccount.getInstance(app).saveSinaAuth("token-1", 0, "基金小白");
        FundWeiboManageActivity activity = Robolectric.buildActivity(FundWeiboManageActivity.class).setup().get();
        Button bind = (Button) activity.findViewById(ViewIds.new_tag1);
        assertEquals("取消绑定", bind.getText().toString());

        bind.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // The positive button confirms the unbinding. The idle runs what that click posts before
        // the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(WeiboAccount.getInstance(app).isSinaBound());
        assertEquals("绑定", bind.getText().toString());
    }

    @Test
    public void binding_withoutTheWeiboClient_reportsTheAuthorizationFailure() {
        // With no saved authorisation, the screen offers 绑定.
        FundWeiboManageActivity activity = Robolectric.buildActivity(FundWeiboManageActivity.class).setup().get();
        Button bind = (Button) activity.findViewById(ViewIds.new_tag1);
        assertEquals("绑定", bind.getText().toString());
        bind.performClick();
        // With no Weibo client present, the bind attempt ends in a toast whose text starts with
        // "Auth exception", and no binding is saved.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auth exception"));
        assertFalse(WeiboAccount.getInstance(app).isSinaBound());
    }

    @Test
    public void moreAppsListsTheShownAppsInTheirOrder() {
        // the list's address is written in the code (AppConfigLoader); the stand-in answers it
        HomeHandler home = server.area(HomeHandler.class);
        // Each moreApps row is a string array. Index 3 set to "0" hides row 1, and rows 0 and 2
        // get 3 and 1 at index 4. That leaves two entries, in the order asserted below.
        home.moreApps.get(0)[4] = "3";
        home.moreApps.get(1)[3] = "0"; // hidden
        home.moreApps.get(2)[4] = "1";
        FundMoreAppActivity activity = Robolectric.buildActivity(FundMoreAppActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(ViewIds.more_app_list);
        await(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        // On this list, getStatus holds the app's shown name.
        assertEquals("理财助手", ((StockEntry) list.getAdapter().getItem(0)).getStatus());
        assertEquals("行情助手", ((StockEntry) list.getAdapter().getItem(1)).getStatus());
    }

    @Test
    public void moreListOpensTheScreenOfEachEntry() {
        FundMoreListActivity more = Robolectric.buildActivity(FundMoreListActivity.class).setup().get();
        // The feedback entry opens feedback with feedstyle "1", the same extra that openFeedback
        // passes.
        more.findViewById(ViewIds.feed_back).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(FundFeedBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("feedstyle"));

        more.findViewById(ViewIds.more_weibo_account).performClick();
        next = shadowOf(more).getNextStartedActivity();
        assertEquals(FundWeiboManageActivity.class.getName(), next.getComponent().getClassName());
    }
}

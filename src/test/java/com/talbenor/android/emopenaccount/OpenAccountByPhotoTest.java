/*
 * Runs the open-account flows under Robolectric against a StubServer started for each test and
 * stopped after it. EMOpenAccountActivity loads the kaihu page from that server, and its
 * KaihuWebPresenter fragment, found by the tag "kaihu", is called directly as the page's
 * JavaScript would call it. Each screen the presenter starts is captured through the shadow
 * activity, then either built by hand or answered with receiveResult. Uploads are checked through
 * OpenAccountHandler's recorded images (uid, hashcode, type, ocr flag, byte size) and through the
 * latest toast. await is VideoSessionTest's, which pumps the main looper for up to 15 seconds.
 */
package com.talbenor.android.emopenaccount;

import static com.elveza.android.openacc.activity.VideoSessionTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Button;

import com.elveza.android.R;
import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.openacc.activity.AnyChatLoginActivity;
import com.elveza.android.openacc.activity.CSingleVideo;
import com.elveza.android.openacc.activity.CTakePhotoPreview;
import com.elveza.android.openacc.activity.CVideoRecordPreview;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.stub.OpenAccountHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.talbenor.android.emopenaccount.activity.EMOpenAccountActivity;
import com.talbenor.android.emopenaccount.fragment.KaihuWebPresenter;
import com.talbenor.android.emopenaccount.idscan.IdCardImageHelper;
import com.talbenor.android.emopenaccount.idscan.IdCardRecognitionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Open an account by photo and video: the open-account page (EMOpenAccountActivity and its
 * KaihuWebPresenter, whose JavaScript bridge the page calls) starts the ID card scan, which finds
 * no card with the stand-in scanner; the photo taken instead comes back as the scan's result and
 * is uploaded to the stand-in image service; the video chat (the stand-in SDK's simulated service
 * and agent) goes through the photo and the recording back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountByPhotoTest {
    /**
     * A new server per test keeps the recorded images of one test out of the next.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.start(app);
        // CustomInfo is a process-wide singleton that VideoSessionTest leaves at a later step, so
        // the index is put back to 0.
        CustomInfo.getInstance().setCurProcessIndex(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EMOpenAccountActivity openPage() {
        Intent intent = new Intent(app, EMOpenAccountActivity.class);
        // The page address comes from the emopenaccounturl extra and points at the test server.
        intent.putExtra("emopenaccounturl", server.baseUrl() + "/kaihu/index.html");
        return Robolectric.buildActivity(EMOpenAccountActivity.class, intent).setup().get();
    }

    private static KaihuWebPresenter presenter(EMOpenAccountActivity activity) {
        // Returns null when no fragment carries that tag, which the scan test checks.
        return (KaihuWebPresenter) activity.getSupportFragmentManager().findFragmentByTag("kaihu");
    }

    @Test
    public void backFromThePageOpenedByTheCoinPage_leavesTheCoinPageOpen() {
        // the home's 财富币 opens its web page, whose native=emopenaccount link opens this page
        FundAdActivity coins = Robolectric.buildActivity(FundAdActivity.class,
                new Intent(app, FundAdActivity.class).putExtra("html5type", 3)).setup().get();
        // The WebView is taken from the BaseWebFragment tagged "web".
        android.webkit.WebView web = ((BaseWebFragment) coins.getSupportFragmentManager().findFragmentByTag("web")).webView;
        // Calling the client directly plays the page following the link; the native=emopenaccount
        // query makes the app start EMOpenAccountActivity instead of loading the address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/kaihu/index.html?native=emopenaccount");
        // Robolectric only records started activities, so the page is built by hand from the
        // captured intent.
        Intent opened = shadowOf(coins).getNextStartedActivity();
        EMOpenAccountActivity page = Robolectric.buildActivity(EMOpenAccountActivity.class, opened).setup().get();

        // 返回 closes this page alone: the 财富币 page stays, and the home is not opened over it
        presenter(page).titleBar.getLeftButton().performClick();
        assertFalse(coins.isFinishing());
        // Nothing was started by the back button, so no home screen was opened over the coin page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void thePageOpensWithoutAnAdMessage() throws Exception {
        openPage();
        // the page's intent carries no adid: its card is asked for without Id
        await(() -> server.served().contains("/ad/Detail"));
        // its answer is read within the two seconds that follow
        for (int i = 0; i < 40; i++) {
            // Forty passes of 50 ms of simulated time make the two seconds; the real sleeps let
            // the response thread deliver.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // showedToast looks at every toast shown, not only the latest, so a message that was
        // replaced later would still be caught.
        assertFalse(ShadowToast.showedToast("广告不存在"));
    }

    @Test
    public void scanFindsNoCard_photoTakenInstead_isUploadedForTheApplicant() throws Exception {
        EMOpenAccountActivity page = openPage();
        KaihuWebPresenter presenter = presenter(page);
        assertNotNull(presenter);

        String upload = server.baseUrl() + "/kaihu/UploadImage";
        // Arguments are uid, hashcode, type, upload address and OCR address; type 1 makes the scan
        // screen start with isFront true.
        presenter.openLocalIDScanner("U1001", "H77", 1, upload, upload + "Ocr");

        ShadowActivity shadow = shadowOf(page);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(IdCardRecognitionActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scan screen is started for a result; a photo taken instead returns with result code
        // 4099.
        assertEquals(4097, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("isFront", false));

        // the scan screen, which reads no card, is left by taking a photo: its result (4099) hands
        // the photo's path and the (empty) card data back to the page
        File photo = new File(app.getFilesDir(), "front.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // Twelve ASCII bytes are written, so a reported size of 12 shows the file was sent
        // unchanged.
        out.write("PHOTO-FRONT!".getBytes("US-ASCII"));
        out.close();
        Intent result = new Intent();
        result.putExtra("filepath", photo.getAbsolutePath());
        result.putExtra("cardData", "{\"isFront\":true}");
        // Delivers the result to the page as if the scan screen had returned it.
        shadow.receiveResult(started.intent, 4099, result);

        OpenAccountHandler images = server.area(OpenAccountHandler.class);
        // Waits for both the recorded image and the success toast, since the server may record the
        // image before the app shows its toast.
        await(() -> !images.images.isEmpty() && "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, images.images.size());
        OpenAccountHandler.Image image = images.images.get(0);
        assertEquals("U1001", image.uid);
        assertEquals("H77", image.hashcode);
        assertEquals("1", image.type);
        // The type 1 upload is flagged ocr by the handler.
        assertTrue(image.ocr);
        assertEquals(12, image.size);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanCorrectedWithoutCardData_photoIsUploaded() throws Exception {
        EMOpenAccountActivity page = openPage();
        String upload = server.baseUrl() + "/kaihu/UploadImage";
        presenter(page).openLocalIDScanner("U1003", "H78", 2, upload, upload + "Ocr");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();

        // the scan screen's corrected picture (4101) comes back without the card it read
        File photo = new File(app.getFilesDir(), "back.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // Ten bytes are written, and the size 10 asserted below matches them.
        out.write("PHOTO-BACK".getBytes("US-ASCII"));
        out.close();
        Intent result = new Intent();
        result.putExtra("filepath", photo.getAbsolutePath());
        // No cardData extra is sent; the page must upload the photo anyway.
        shadowOf(page).receiveResult(started.intent, 4101, result);

        OpenAccountHandler images = server.area(OpenAccountHandler.class);
        await(() -> !images.images.isEmpty() && "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, images.images.size());
        assertEquals("U1003", images.images.get(0).uid);
        assertEquals("2", images.images.get(0).type);
        assertEquals(10, images.images.get(0).size);
    }

    @Test
    public void uploadRefusedByTheService_showsTheFailure() throws Exception {
        EMOpenAccountActivity page = openPage();
        KaihuWebPresenter presenter = presenter(page);
        String upload = server.baseUrl() + "/kaihu/UploadImage";
        // no applicant hash: the service answers Status 0
        presenter.openLocalIDScanner("U1002", "", 2, upload, upload + "Ocr");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The default here is true, so only an explicit false for type 2 passes.
        assertFalse(started.intent.getBooleanExtra("isFront", true));

        File photo = new File(app.getFilesDir(), "back.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{1, 2, 3});
        out.close();
        Intent result = new Intent();
        result.putExtra("filepath", photo.getAbsolutePath());
        result.putExtra("cardData", "{\"isFront\":false}");
        shadowOf(page).receiveResult(started.intent, 4099, result);

        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The refused upload leaves no image recorded.
        assertTrue(server.area(OpenAccountHandler.class).images.isEmpty());
    }

    /**
     * NATIVE graphics mode gives real pixel data for Bitmap.compress and BitmapFactory.decodeFile,
     * which this flow uses on the picture before sending it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void idCardPhotoByTheCamera_isReadAndUploaded_aFailedUploadIsTold() throws Exception {
        // External storage is marked mounted before the page opens, for the camera flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        KaihuWebPresenter presenter = presenter(openPage());
        String upload = server.baseUrl() + "/kaihu/UploadImage";
        OpenAccountHandler images = server.area(OpenAccountHandler.class);

        // the picture is read and made ready (BitmapFactory.decodeFile) before it is sent
        takePicture(presenter, "U5001", 1, upload + "Ocr");
        await(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, images.images.size());
        assertEquals("U5001", images.images.get(0).uid);
        assertTrue(images.images.get(0).ocr);

        // a service that does not answer: the user hears it
        takePicture(presenter, "U5001", 2, server.baseUrl() + "/kaihu/NoSuchService");
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // The upload to the address that does not answer is not recorded, so the count stays at
        // one.
        assertEquals(1, images.images.size());
    }

    /**
     * Plays the camera: it opens it through the presenter, writes an 800×500 JPEG where
     * IdCardImageHelper.imagePath points, and returns RESULT_OK with an empty intent, so the
     * picture is read from that path.
     */
    private void takePicture(KaihuWebPresenter presenter, String uid, int type, String ocrUrl) throws Exception {
        presenter.openLocalCamera(uid, "H55", type, ocrUrl);
        Activity page = presenter.getActivity();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        File photo = new File(IdCardImageHelper.imagePath);
        // The parent folder may not exist yet in a fresh environment.
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void videoChat_photoAndRecording_handTheVideoBackToThePage() throws Exception {
        // Clears the shared screen list, so that the next step closes only the screens of this
        // test.
        AnyChatUtils.activities.clear();
        Intent intent = new Intent(app, EMOpenAccountActivity.class);
        intent.putExtra("emopenaccounturl", server.baseUrl() + "/kaihu/index.html");
        ActivityController<EMOpenAccountActivity> pageController = Robolectric.buildActivity(EMOpenAccountActivity.class, intent).setup();
        KaihuWebPresenter presenter = presenter(pageController.get());
        JSONObject para = new JSONObject();
        para.put("uid", "U2001");
        para.put("password", "pw");
        para.put("ip", "127.0.0.1");
        para.put("port", 8906);
        para.put("text", "请正对摄像头");
        // The key is spelled "stratTime"; its 1 and endTime's 9 reach the video screen as its
        // start and end bounds.
        para.put("stratTime", 1);
        para.put("endTime", 9);
        para.put("hashcode", "H88");
        para.put("photoURL", server.baseUrl() + "/kaihu/UploadImage");
        presenter.openAnyChatVideo(para.toString());
        // The video chat begins with AnyChatLoginActivity, started without asking for a result.
        Intent login = shadowOf(pageController.get()).getNextStartedActivity();
        assertEquals(AnyChatLoginActivity.class.getName(), login.getComponent().getClassName());

        // connected, logged in and in a room: the video screen opens
        AnyChatLoginActivity loginScreen = Robolectric.buildActivity(AnyChatLoginActivity.class, login).setup().get();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand back the started intent, since a lambda can
        // capture only effectively final locals.
        await(() -> (next[0] = shadowOf(loginScreen).getNextStartedActivity()) != null);
        assertEquals(9, next[0].getIntExtra("mEndTime", 0));
        ActivityController<CSingleVideo> videoController = Robolectric.buildActivity(CSingleVideo.class, next[0]).setup();
        CSingleVideo video = videoController.get();

        // the snapshot comes back and its preview uploads it as the applicant's photo (type 3)
        video.findViewById(com.soltetra.anychat.R.id.takephotoBtn).performClick();
        await(() -> (next[0] = shadowOf(video).getNextStartedActivity()) != null);
        // The video screen is paused while the photo preview is on top, and resumed after the
        // preview's next step, as the platform would do.
        videoController.pause();
        CTakePhotoPreview photo = Robolectric.buildActivity(CTakePhotoPreview.class, next[0]).setup().get();
        // The upload's address is stored in CustomInfo, so its appearance marks the upload as
        // finished.
        await(() -> CustomInfo.getInstance().getTakePhotoUrlPath() != null);
        OpenAccountHandler.Image image = server.area(OpenAccountHandler.class).images.get(0);
        assertEquals("U2001", image.uid);
        assertEquals("3", image.type);
        photo.findViewById(com.soltetra.anychat.R.id.takephoto_nextstep).performClick();
        videoController.resume();

        // the recording, stopped once it may be, comes back to its preview, whose next step ends
        // the session and hands the recording to the page
        Button record = (Button) video.findViewById(com.soltetra.anychat.R.id.VideorecordingBtn);
        record.performClick();
        // Stopping becomes possible once elapsed time passes the start bound of 1.
        await(record::isEnabled);
        record.performClick();
        await(() -> (next[0] = shadowOf(video).getNextStartedActivity()) != null);
        CVideoRecordPreview recording = Robolectric.buildActivity(CVideoRecordPreview.class, next[0]).setup().get();
        String path = CustomInfo.getInstance().getVideoRecordingPath();
        // The recording path held in CustomInfo must name a file that exists.
        assertTrue(new File(path).isFile());
        recording.findViewById(com.soltetra.anychat.R.id.videoRecord_nextstep).performClick();
        // The preview's next step closes the login and video screens together.
        assertTrue(loginScreen.isFinishing());
        assertTrue(video.isFinishing());

        // Pausing and resuming plays the user coming back to the page, which is when the presenter
        // passes the recording to the page's JavaScript.
        pageController.pause().resume();
        ShadowLooper.idleMainLooper();
        // The page receives uid, recording path and password, in that order, as quoted strings.
        assertEquals("javascript:OutVideo('U2001','" + path + "','pw')", shadowOf(presenter.webView).getLastLoadedUrl());
    }

    @Test
    public void pagePhotoRequest_cameraPicture_isUploadedToThePagesAddress() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EMOpenAccountActivity page = openPage();
        JSONObject request = new JSONObject();
        request.put("autoCamera", true);
        // The uid, hashcode and type travel in the upload address's query rather than as separate
        // fields.
        request.put("uploadurl", server.baseUrl() + "/kaihu/UploadImage?uid=U4001&hashcode=H44&type=4");
        request.put("callback", "onPhotoUploaded");
        presenter(page).emH5UploadPhoto(request.toString());

        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(camera);
        // Either camera request code is accepted.
        assertTrue(camera.requestCode == 4098 || camera.requestCode == 4099);
        File photo = new File(IdCardImageHelper.imagePath);
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        // "PAGE-PHOTO" is 10 bytes, which the asserted size must match.
        out.write("PAGE-PHOTO".getBytes("US-ASCII"));
        out.close();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        OpenAccountHandler images = server.area(OpenAccountHandler.class);
        await(() -> !images.images.isEmpty());
        assertEquals(1, images.images.size());
        assertEquals("U4001", images.images.get(0).uid);
        assertEquals("4", images.images.get(0).type);
        // the page's own upload takes the picture as it is, not through the ID card processing
        assertEquals(10, images.images.get(0).size);
    }

    @Test
    public void scanScreen_noCardRead_photoTakenInstead_finishesForManualEntry() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(app, IdCardRecognitionActivity.class);
        // isFront false must come back unchanged in the card data.
        intent.putExtra("isFront", false);
        IdCardRecognitionActivity scan = Robolectric.buildActivity(IdCardRecognitionActivity.class, intent).setup().get();

        ((Button) scan.findViewById(R.id.takephotoBtn)).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        assertNotNull(camera);
        assertTrue(camera.requestCode == 4098 || camera.requestCode == 4099);

        // the camera leaves its picture at the scan's image path
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // The scan screen reads the picture from IdCardImageHelper.imagePath, not from the
        // returned intent.
        File photo = new File(IdCardImageHelper.imagePath);
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The scan screen finishes on its own once the picture has been processed.
        await(scan::isFinishing);

        assertTrue(scan.isFinishing());
        // Result code 4099 tells the page that a photo was taken instead of a scanned card.
        assertEquals(4099, shadowOf(scan).getResultCode());
        Intent data = shadowOf(scan).getResultIntent();
        // The returned filepath is the same image path that the camera wrote.
        assertEquals(IdCardImageHelper.imagePath, data.getStringExtra("filepath"));
        JSONObject card = new JSONObject(data.getStringExtra("cardData"));
        // the stand-in scanner read nothing: the card data is left for the user to type
        assertFalse(card.has("name"));
        assertFalse(card.getBoolean("isFront"));
    }
}

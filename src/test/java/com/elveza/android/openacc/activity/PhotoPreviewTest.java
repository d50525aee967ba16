/*
 * Robolectric tests start CTakePhotoPreview after filling CustomInfo with a uid, a hashcode, an
 * upload address on the server returned by StandIn.start, and a JPEG written to the files
 * directory. The activity uploads the photo on start. The tests wait with VideoSessionTest.await
 * until an address is stored or the failure toast shows. They then check what OpenAccountHandler
 * recorded, the toasts, the process index, and whether the activity finishes for next and retake.
 */
package com.elveza.android.openacc.activity;

import static com.elveza.android.openacc.activity.VideoSessionTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.openacc.anychat.StateHolder;
import com.elveza.android.stub.OpenAccountHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The photo step of opening an account by photo and video (CTakePhotoPreview): the photo taken in the video session is shown and
 * uploaded (type 3) to the image service the page named; the next step needs the uploaded
 * picture's address, and retaking goes back to the photo step.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandIn.start(app);
        // Clears the static list so activities from an earlier test are not in it.
        AnyChatUtils.activities.clear();
        StateHolder.currentState = 320;
        StateHolder.lastState = 480;
        CustomInfo info = CustomInfo.getInstance();
        info.setUid("U3001");
        info.setHashcode("H99");
        info.setImageLoadServerUrl(server.baseUrl() + "/kaihu/UploadImage");
        // A null address means the success test's await passes only once this upload stores a new
        // one.
        info.setTakePhotoUrlPath(null);
        // Index 2 is the starting step: next moves it to 4, while a failure or a retake leaves it
        // at 2.
        info.setCurProcessIndex(2);
        File photo = new File(app.getFilesDir(), "snapshot.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A 640 by 960 bitmap compressed as JPEG at quality 90 gives a real image file to upload.
        Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        info.setTakePhotoPath(photo.getAbsolutePath());
    }

    @After
    public void tearDown() {
        // Each setUp starts a server, so each test stops it.
        server.stop();
    }

    @Test
    public void photoIsUploaded_thenTheNextStepIsTheRecording() {
        CTakePhotoPreview preview = Robolectric.buildActivity(CTakePhotoPreview.class).setup().get();
        OpenAccountHandler images = server.area(OpenAccountHandler.class);
        // Waits for the upload result to appear in CustomInfo before checking what the server
        // recorded.
        await(() -> CustomInfo.getInstance().getTakePhotoUrlPath() != null);

        assertEquals(1, images.images.size());
        assertEquals("U3001", images.images.get(0).uid);
        assertEquals("3", images.images.get(0).type);
        // The upload recorded no OCR request.
        assertFalse(images.images.get(0).ocr);
        // The stored address contains the url that the handler recorded.
        assertTrue(CustomInfo.getInstance().getTakePhotoUrlPath().contains(images.images.get(0).url));
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());

        preview.findViewById(com.soltetra.anychat.R.id.takephoto_nextstep).performClick();
        // Next moves the index from 2 to 4 and finishes the preview.
        assertEquals(4, CustomInfo.getInstance().getCurProcessIndex());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void uploadFailed_nextStaysWithTheFailure_andRetakeGoesBackToThePhoto() {
        // an image service that does not answer 200: no address comes back
        CustomInfo.getInstance().setImageLoadServerUrl(server.baseUrl() + "/kaihu/NoSuchService");
        CTakePhotoPreview preview = Robolectric.buildActivity(CTakePhotoPreview.class).setup().get();
        await(() -> "图片上传失败,请重试！".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting means the toast checked after clicking next comes from that click and not from
        // the upload.
        ShadowToast.reset();

        preview.findViewById(com.soltetra.anychat.R.id.takephoto_nextstep).performClick();
        assertEquals("图片上传失败,请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
        // The failure keeps the activity open and leaves the index unchanged.
        assertEquals(2, CustomInfo.getInstance().getCurProcessIndex());

        preview.findViewById(com.soltetra.anychat.R.id.retakephotoBtn).performClick();
        // Retake finishes the preview and still leaves the index at 2.
        assertEquals(2, CustomInfo.getInstance().getCurProcessIndex());
        assertTrue(preview.isFinishing());
    }
}

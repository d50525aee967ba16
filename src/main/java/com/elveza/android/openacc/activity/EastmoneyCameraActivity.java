/*
 * Camera screen that captures one photo into the file path passed in its intent.
 * CameraSurfaceCallback owns the camera, and the listener and callback classes work directly on
 * this activity's package-private fields. The UI switches between a live preview with the shutter
 * bar and a review image with confirm and retake buttons. Focus comes either from continuous mode
 * or from tap-to-focus, and two flags track which applies and whether focus is ready.
 */
package com.elveza.android.openacc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltetra.anychat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机activity
 */
public class EastmoneyCameraActivity extends Activity {

    SurfaceView surfaceView;
    Camera camera;
    ImageView previewImage;
    /**
     * takephotoBar holds the shutter button during preview; reviewBar holds confirm and retake and
     * is shown only after a capture.
     */
    LinearLayout takephotoBar, reviewBar;
    Bitmap capturedBitmap;
    /**
     * Filled by surfaceChanged with the camera's current parameters.
     */
    Camera.Parameters cameraParameters = null;

    /**
     * Target of saveImage, replaced in onCreate by the "filepath" intent extra.
     */
    private String filePath = "";

    /**
     * True only when continuous-picture focus was chosen; the shutter then works without waiting
     * for autofocus.
     */
    boolean autoFocusSupported = false;
    /**
     * Result of the latest tap-triggered autofocus. Each new tap resets it to false, so the
     * shutter waits for the new result.
     */
    boolean focusSucceeded = false;

    /**
     * Created on the main thread together with the activity, so its messages run there and may
     * touch views.
     */
    Handler guideHandler = new CameraGuideHandler(this);
    Camera.AutoFocusCallback autoFocusCallback = new CameraAutoFocusCallback(this);

    private Button takePhotoButton;
    private Button sureButton;
    private Button retakeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filepath");

        setContentView(R.layout.eastmoney_camera);

        previewImage = (ImageView) findViewById(R.id.previewPhoto);

        takePhotoButton = (Button) findViewById(R.id.takephotoBtn);
        takePhotoButton.setOnClickListener(new CameraCaptureClickListener(this));

        takephotoBar = (LinearLayout) findViewById(R.id.takephoto_bar);
        reviewBar = (LinearLayout) findViewById(R.id.takephoto_bar2);

        this.sureButton = (Button) findViewById(R.id.sureBtn);
        this.sureButton.setOnClickListener(new CameraConfirmClickListener(this));

        this.retakeButton = (Button) findViewById(R.id.retakephotoBtn);
        this.retakeButton.setOnClickListener(new CameraRetakeClickListener(this));

        // ARGB colour whose 0xCC alpha makes the grey guide backdrop partly see-through.
        findViewById(R.id.guideMsg).setBackgroundColor(0xCC4D4D4D);
        this.surfaceView = (SurfaceView) findViewById(R.id.surface_local);
        // Push-buffer surfaces are what camera preview needs on older Android versions; newer ones
        // ignore this setting.
        this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceView.getHolder().setKeepScreenOn(true);
        // The camera is opened only when this callback sees the surface created, not here in
        // onCreate.
        this.surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
    }

    protected void onDestroy() {
        super.onDestroy();
        // The null and isRecycled checks cover leaving the screen without a capture. Recycling
        // frees the captured bitmap's pixel memory at once.
        if (this.capturedBitmap != null && !this.capturedBitmap.isRecycled()) {
            this.capturedBitmap.recycle();
            this.capturedBitmap = null;
        }
    }

    /**
     * Overwrites the target file with the given bytes. An IOException goes to the caller;
     * CameraPictureCallback only prints it.
     */
    public void saveImage(byte[] photo) throws IOException {
        File file = new File(filePath);
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(photo);
        fos.close();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                // The hardware camera key shoots without the focus checks the shutter button uses.
                // Requiring repeat count 0 stops a held key from taking several shots.
                if (this.camera != null && event.getRepeatCount() == 0) {
                    this.camera.takePicture(null, null, new CameraPictureCallback(this));
                }
                break;
            default:
                break;
        }
        // Passing every key to super keeps default handling, such as the back key.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps display rotation to the angle applied to both the preview and the captured bitmap:
     * ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180 gives 270, ROTATION_270 gives 180.
     * Any other value gives 0.
     */
    public static int getDisplayOrientation(Activity activity) {

        int orientation = 0;

        Display d = activity.getWindowManager().getDefaultDisplay();
        int rotation = d.getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 90;
                break;
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_180:
                orientation = 270;
                break;
            case Surface.ROTATION_270:
                orientation = 180;
                break;
            default:
                break;
        }

        return orientation;

    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tap-to-focus applies only without continuous focus. The flag is cleared and any
                // running pass is cancelled, so the shutter waits for this new pass.
                if (camera != null && !autoFocusSupported) {
                    focusSucceeded = false;
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

}

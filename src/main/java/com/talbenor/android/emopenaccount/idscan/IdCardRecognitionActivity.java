/*
 * Drives the ID card scan: the camera opens when the preview surface is created, and each
 * requestPreviewFrame sets the scanner as a one-shot preview callback, so frames arrive one at a
 * time as they are asked for. The scanner reports back through the ScanCallback methods, which
 * switch the screen between guide frame, detected border, crop and read fields. Buttons and
 * returned activity results go straight to the scanner, which ends the screen through
 * setResultAndFinish.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.R;
import com.intsig.idcardscan.sdk.IDCardScanSDK;
import com.intsig.idcardscan.sdk.ResultData;

/**
 * 身份证识别界面
 * Shows the camera preview with the guide frame and hands each preview frame to the IdCardScanner.
 * Started by the open-account page with "isFront"; finishes with the scanner's result code
 * (4099 taken or picked photo, 4100 scanned, 4101 scanned to modify, 4102 no image), "filepath"
 * and "cardData". When the card is not read the user takes or picks a photo instead and types the
 * data on the page.
 */
public class IdCardRecognitionActivity extends Activity implements ScanCallback, SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Gets this screen as its ScanCallback and also serves as the camera's preview callback.
     */
    IdCardScanner scanner;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; requestPreviewFrame does nothing
     * while it is null.
     */
    Camera camera;
    boolean isFront;

    private SurfaceView surfaceView;
    private View scanFrame;
    private ImageView previewImage;
    private TextView tipText;
    private Button takePhotoButton;
    private Button galleryButton;
    private Button sureButton;
    private Button modifyButton;
    private Button rescanButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the extra is missing, and must be read before the scanner is
        // built, which takes it.
        isFront = getIntent().getBooleanExtra("isFront", true);
        setContentView(R.layout.fragment_scan);
        scanner = new IdCardScanner(this, new IDCardScanSDK(), isFront);

        surfaceView = (SurfaceView) findViewById(R.id.surface_local);
        scanFrame = findViewById(R.id.framelayout_scan_bg);
        previewImage = (ImageView) findViewById(R.id.previewPhoto);
        tipText = (TextView) findViewById(R.id.guideMsg);
        takePhotoButton = (Button) findViewById(R.id.takephotoBtn);
        galleryButton = (Button) findViewById(R.id.gallery);
        sureButton = (Button) findViewById(R.id.sureBtn);
        modifyButton = (Button) findViewById(R.id.tv_modify);
        rescanButton = (Button) findViewById(R.id.retakephotoBtn);
        takePhotoButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
        rescanButton.setOnClickListener(this);

        // The camera is opened in surfaceCreated, not here, because the preview needs the surface
        // holder.
        surfaceView.getHolder().addCallback(this);
        // Starts in the scanning state with the result buttons hidden until the scanner reports.
        showScanFrame();
    }

    /**
     * Each button maps to exactly one scanner call: photo, gallery, accept, accept to modify,
     * rescan.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.takephotoBtn) {
            scanner.startCamera(this);
        } else if (id == R.id.gallery) {
            scanner.pickImage(this);
        } else if (id == R.id.sureBtn) {
            scanner.saveCurrentFrame();
        } else if (id == R.id.tv_modify) {
            scanner.saveCurrentFrameAsCapture();
        } else if (id == R.id.retakephotoBtn) {
            scanner.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the scanner with this screen as callback, so a photo or gallery
        // pick can end the screen from there.
        scanner.onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    protected void onDestroy() {
        // The scanner is told to stop before the activity is torn down.
        scanner.stopProcessing();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any exception here, such as a camera that cannot be opened, is only printed and no frame
        // is requested; surfaceDestroyed still releases a camera that did open.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame, so each further frame needs another
            // requestPreviewFrame call.
            requestPreviewFrame();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Clears the callback before stopping and releasing, so no frame reaches the scanner
            // from a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulled so later requestPreviewFrame calls are ignored.
            camera = null;
        }
    }

    @Override
    public void showScanFrame() {
        scanFrame.setVisibility(View.VISIBLE);
        // Clears any highlight left by setDetectedQuad.
        scanFrame.setSelected(false);
        previewImage.setVisibility(View.GONE);
        sureButton.setVisibility(View.GONE);
        modifyButton.setVisibility(View.GONE);
        rescanButton.setVisibility(View.GONE);
        tipText.setText(isFront ? "请将身份证正面放入框内" : "请将身份证反面放入框内");
    }

    @Override
    public void requestPreviewFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(scanner);
        }
    }

    @Override
    public void setDetectedQuad(int[] quad, boolean stable) {
        // Highlighted only when a border is found and stable; a found but unstable border gives
        // false.
        scanFrame.setSelected(quad != null && stable);
    }

    @Override
    public void showPreviewImage(Bitmap bitmap) {
        // A null bitmap is ignored and the previous image stays.
        if (bitmap != null) {
            previewImage.setImageBitmap(bitmap);
            previewImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showScanResult(ResultData result) {
        // Uses the result's own side, not this screen's isFront: front shows name and id, back
        // shows authority and validity.
        if (result.isFront()) {
            tipText.setText(result.getName() + " " + result.getId());
        } else {
            tipText.setText(result.getIssueauthority() + " " + result.getValidity());
        }
        sureButton.setVisibility(View.VISIBLE);
        modifyButton.setVisibility(View.VISIBLE);
        rescanButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRescanPrompt() {
        // Only the rescan button is shown here; accept and modify keep their visibility.
        tipText.setText(isFront ? "请扫描身份证正面" : "请扫描身份证反面");
        rescanButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSlowScanTip() {
        tipText.setText("未能识别身份证，请拍照或从相册选择后手动填写");
        rescanButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        // The result is set before finish so it reaches the open-account page.
        setResult(resultCode, data);
        finish();
    }
}

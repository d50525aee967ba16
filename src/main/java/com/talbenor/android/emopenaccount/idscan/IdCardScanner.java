/*
 * Connects camera preview frames to background card recognition and reports the outcome to the
 * screen through ScanCallback. onPreviewFrame feeds each frame to one lazily started
 * FrameProcessor, which reads sdk, callback, startTime and cardRecognized directly. That thread
 * calls back into handleResult and the post methods, which hand all UI work to the main looper
 * through small Runnables. Results leave only through finishWithResult, which puts the shared
 * image path and the card as JSON into an Intent. It is reached from the save methods or, via
 * ScanCallbackAdapter, from camera and gallery results.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talbenor.android.emopenaccount.bean.IdCard;
import com.intsig.idcardscan.sdk.IDCardScanSDK;
import com.intsig.idcardscan.sdk.ResultData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证扫描器
 * 负责处理相机预览帧、识别身份证信息、保存图片等核心业务逻辑
 */
public class IdCardScanner implements Camera.PreviewCallback {

    /** 界面回调接口，用于更新UI */
    ScanCallback callback;

    /** 身份证扫描SDK */
    IDCardScanSDK sdk;

    /** 是否为正面（true=正面，false=反面） */
    private boolean frontSide;

    /** 帧处理线程 */
    private FrameProcessor frameProcessor;

    /** 扫描超时时间（毫秒） */
    private final int timeoutMs = 10000;

    /** 主线程Handler，用于切换到主线程更新UI */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 扫描到的身份证信息 */
    private IdCard idCard;

    /** 开始扫描的时间戳，用于判断是否超时 */
    long startTime = 0l;

    /** 是否已成功识别身份证 */
    boolean cardRecognized;

    /**
     * 构造函数
     *
     * @param callback  界面回调接口
     * @param sdk       身份证扫描SDK
     * @param isFront   true=正面, false=反面
     */
    public IdCardScanner(ScanCallback callback, IDCardScanSDK sdk, boolean isFront) {
        this.sdk = sdk;
        this.callback = callback;
        this.frontSide = isFront;
        idCard = new IdCard();
        // idCard starts empty, so a finish before any recognition still sends JSON built from an
        // empty card.
        cardRecognized = false;
    }

    /**
     * 相机预览帧回调
     * 每次相机捕获新帧时调用
     *
     * @param data    图像数据（YUV格式）
     * @param camera  相机对象
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 获取预览尺寸
        Camera.Size previewSize = camera.getParameters().getPreviewSize();

        // 启动帧处理线程
        if (frameProcessor == null) {
            // The thread starts on the first frame. The field is never cleared, so each scanner
            // starts at most one processor thread.
            frameProcessor = new FrameProcessor(this);
            frameProcessor.start();
        }

        // 将帧数据保存到队列，供处理线程处理
        frameProcessor.offerFrame(data, previewSize.width, previewSize.height);
    }

    /**
     * 停止帧处理线程
     */
    public void stopProcessing() {
        if (frameProcessor != null) {
            frameProcessor.stopThread();
        }
    }

    /**
     * 重置扫描器状态并重新请求预览帧
     */
    public void reset() {
        // The flag and startTime are cleared before the frame request, so the next frame restarts
        // the 10-second window and is processed rather than dropped.
        cardRecognized = false;
        callback.showScanFrame();
        startTime = 0l;
        callback.requestPreviewFrame();

        // 清空 frameProcessor 中保留的 bitmap 引用
        if (frameProcessor != null) {
            // Dropping the crop means a save made before the next crop finds no bitmap and
            // finishes with 4102.
            frameProcessor.setCardBitmap(null);
        }
    }

    /**
     * 保存当前帧的图片
     * 保存帧处理线程裁剪出的身份证区域
     */
    public void saveCurrentFrame() {
        boolean success = false;
        if (frameProcessor != null) {
            success = IdCardImageHelper.saveBitmapToFile(frameProcessor.getCardBitmap(), IdCardImageHelper.imagePath);
        }

        // Finishes with 4100 on success and 4102 on failure; the shared path is sent either way.
        finishWithResult(success ? 4100 : 4102, IdCardImageHelper.imagePath);
    }

    /**
     * 保存当前帧的图片（拍摄结果）
     * 保存帧处理线程裁剪出的身份证区域
     */
    public void saveCurrentFrameAsCapture() {
        boolean success = false;
        if (frameProcessor != null) {
            success = IdCardImageHelper.saveBitmapToFile(frameProcessor.getCardBitmap(), IdCardImageHelper.imagePath);
        }

        // Same save as saveCurrentFrame, but success finishes with 4101.
        finishWithResult(success ? 4101 : 4102, IdCardImageHelper.imagePath);
    }

    /**
     * 启动相机（系统相机或自定义相机）
     */
    public void startCamera(Activity activity) {
        IdCardImageHelper.startCamera(activity, IdCardImageHelper.imagePath);
    }

    /**
     * 启动图片选择器
     */
    public void pickImage(Activity activity) {
        IdCardImageHelper.startImagePicker(activity);
    }

    /**
     * 处理 Activity 结果（相机拍摄或图片选择）
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        // A new adapter wraps each result. The handled flag from the helper is ignored, so unknown
        // request codes simply do nothing.
        IdCardImageHelper.handleActivityResult(activity, requestCode, resultCode, data,new ScanCallbackAdapter(this));
    }

    /**
     * 发送预览图片到主线程
     * 用于通知 UI 更新（超时时显示预览）
     */
    void postPreviewBitmap(Bitmap bitmap) {
        // Called from the processor thread; the post moves the UI work onto the main looper.
        mainHandler.post(new ShowPreviewRunnable(this, bitmap));
    }

    /**
     * 处理身份证识别结果
     * 根据正反面是否匹配决定提示重新扫描还是显示结果
     */
    void handleResult(ResultData resultData, Bitmap cardBitmap){
        // A wrong side leaves cardRecognized false and idCard untouched; only the rescan prompt
        // and the crop are shown.
        if (frontSide != resultData.isFront()) {
            // 翻面状态不匹配，提示用户重新拍摄
            mainHandler.post(new ShowFailureRunnable(this, cardBitmap));
        } else {
            // Set before posting, so the processor drops any frames that arrive after this.
            cardRecognized = true;
            // 翻面状态匹配，显示扫描结果
            mainHandler.post(new ShowResultRunnable(this, resultData, cardBitmap));

            // 构建身份证信息对象
            idCard.setFront(resultData.isFront());
            idCard.setName(resultData.getName());
            idCard.setSex(resultData.getSex());
            idCard.setPeople(resultData.getNational());
            idCard.setAddress(resultData.getAddress());
            idCard.setId_number(resultData.getId());
            idCard.setIssue_authority(resultData.getIssueauthority());

            // 解析有效期（格式：开始日期-结束日期）
            if (!TextUtils.isEmpty(resultData.getValidity())
                    && resultData.getValidity().split("-").length >= 2) {
                // Validity is split on '-'. A value X-Y gives start X and end Y, and extra
                // dash-separated parts are ignored. A value with no dash, or an empty one, goes
                // unchanged into the start date with an empty end.
                idCard.setValidstartdate(resultData.getValidity().split("-")[0]);
                idCard.setValidenddate(resultData.getValidity().split("-")[1]);
            } else {
                idCard.setValidstartdate(resultData.getValidity());
                idCard.setValidenddate("");
            }
        }
    }

    /**
     * 发送边框检测结果到主线程
     * 用于绘制预览框上的四边形
     */
    void postBorderResult(int[] quadPoints, boolean stable) {
        // quadPoints is null when no border was found; stable marks a border that matched the
        // guide box.
        mainHandler.post(new ShowBorderRunnable(this, quadPoints, stable));
    }

    /**
     * 完成扫描，通过回调返回结果
     */
    void finishWithResult(int resultCode, String imagePath) {
        // buildCardJson always returns a non-empty string, so cardData is always attached next to
        // filepath.
        String dataStr = buildCardJson(idCard);

        Intent intent = new Intent();
        intent.putExtra("filepath", imagePath);
        if (!TextUtils.isEmpty(dataStr)) {
            intent.putExtra("cardData", dataStr);
        }

        callback.setResultAndFinish(resultCode, intent);
    }

    /**
     * 构建身份证 JSON 数据
     */
    private String buildCardJson(IdCard card) {
        String resultJson;
        try {
            // org.json drops a key whose value is null, so unset card fields are left out rather
            // than written as null. If put fails, the result falls back to an empty object.
            JSONObject json = new JSONObject();
            json.put("name", card.getName());
            json.put("id_number", card.getId_number());
            json.put("birthday", card.getBirthday());
            json.put("sex", card.getSex());
            json.put("people", card.getPeople());
            json.put("address", card.getAddress());
            json.put("issue_authority", card.getIssue_authority());
            json.put("validstartdate", card.getValidstartdate());
            json.put("validenddate", card.getValidenddate());
            json.put("isFront", card.isFront());

            resultJson = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            resultJson = "{}";
        }
        return resultJson;
    }

}

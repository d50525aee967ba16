/*
 * Hosts an account-opening web page and exposes methods to its JavaScript for ID-card scanning,
 * camera and gallery capture, photo upload, video calls, title changes, closing and device info.
 * Bridge calls store the page's uid, hashcode, type and upload URLs in the CustomInfo singleton
 * and launch a native activity, and onActivityResult routes the returned image or card data into
 * an ImageUploadTask. Results go back to the page through runJs. uploadPending picks between the
 * page-driven upload path (uploadUrl and callbackName) and the CustomInfo-driven path built by
 * doImageUpdate.
 */
package com.talbenor.android.emopenaccount.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elveza.android.encrypt.StringHasher;
import com.elveza.android.device.DeviceIdUtils;
import com.elveza.android.fund.base.webview.BaseWebFragment;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.openacc.activity.AnyChatLoginActivity;
import com.elveza.android.openacc.anychat.CustomInfo;
import com.elveza.android.util.log.Logger;
import com.talbenor.android.emopenaccount.bean.IdCard;
import com.talbenor.android.emopenaccount.idscan.IdCardImageHelper;
import com.talbenor.android.emopenaccount.idscan.IdCardRecognitionActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class KaihuWebPresenter extends BaseWebFragment {

    /**
     * Card fields merged from front and back scans by copyCardData and sent as JSON in every
     * getphoto and modifyInfo call; setupWebView replaces it with an empty card.
     */
    IdCard idCard;

    /**
     * Target URL set by emH5UploadPhoto; used only while uploadPending is true.
     */
    String uploadUrl;

    /**
     * Name of the page function UploadResultCallback calls with the upload response.
     */
    String callbackName;

    /**
     * True only after emH5UploadPhoto; the scanner, camera and gallery entry points clear it, so
     * ScanResultHandler then sends the next image through doImageUpdate instead of to uploadUrl.
     */
    boolean uploadPending = false;

    private String goBackAction = "goBack";

    private Handler handler = new ScanLaunchHandler(this);

    @Override
    protected void requestNewCToken() {
        setupWebView();
    }

    /**
     * The JavaScript interface is registered before stopLoading calls loadUrl, because an
     * interface added to a WebView only becomes visible to pages loaded afterwards.
     */
    private void setupWebView() {
        webView.addJavascriptInterface(this, "eastmoney");
        idCard = new IdCard();
        stopLoading();
    }

    @Override
    protected void stopLoading() {
        // The start URL comes from the activity's emopenaccounturl extra, falling back to
        // ApiUrls.statUrl when that extra is empty.
        webHelper.extraUrl = getActivityIntent().getStringExtra("emopenaccounturl");
        if (TextFormatUtil.isEmptyValue(webHelper.extraUrl))
            webHelper.extraUrl = ApiUrls.statUrl;
        DebugLogger.info(webHelper.extraUrl);
        webView.loadUrl(webHelper.extraUrl);
        super.stopLoading();
    }


    @Override
    public boolean shouldOverride(WebView view, String url) {
        boolean res = false;
        if (url.equals("dfcft://trade")) {
            PackageManager pm = AppContext.getContext().getPackageManager();
            // A null launch intent means the package in AppConfig.berlinPackage is not installed,
            // so the else branch opens its store page instead of the trade tab deep link.
            Intent mIntent = pm.getLaunchIntentForPackage(AppConfig.berlinPackage);
            if (mIntent != null) {
                Uri uri = Uri.parse("dfcft://homepage/tab/trade");
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setPackage(AppConfig.berlinPackage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                String marketUrl = "market://details?id=" + AppConfig.berlinPackage;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(marketUrl));
                startActivity(intent);
            }
            res = true;
        }
        return res;
    }

    @JavascriptInterface
    public void openLocalIDScanner(String uid, String hashcode, int type, String imageLoadServerUrl, String imageLoadServerUrlOcr) {
        DebugLogger.debug("KaihuWebPresenter", "openLocalIDScanner " + uid +
                " " + hashcode + " " + type + " " + imageLoadServerUrl + " " + imageLoadServerUrlOcr);
        CustomInfo.getInstance().setUid(uid);
        CustomInfo.getInstance().setHashcode(hashcode);
        CustomInfo.getInstance().setType(String.valueOf(type));
        CustomInfo.getInstance().setImageLoadServerUrl(imageLoadServerUrl);
        CustomInfo.getInstance().setImageLoadServerUrlOcr(imageLoadServerUrlOcr);
        boolean isFront = (type == 1);
        startIdCardScan(isFront);
    }

    @JavascriptInterface
    public void openLocalCamera(String uid, String hashcode, int type, String imageLoadServerUrlOcr) {
        DebugLogger.debug("KaihuWebPresenter", "openLocalCamera " + uid +
                " " + hashcode + " " + type + " " + imageLoadServerUrlOcr);
        CustomInfo.getInstance().setUid(uid);
        CustomInfo.getInstance().setHashcode(hashcode);
        CustomInfo.getInstance().setType(String.valueOf(type));
        CustomInfo.getInstance().setImageLoadServerUrlOcr(imageLoadServerUrlOcr);
        // Clearing uploadPending routes the captured photo through doImageUpdate with the OCR URL
        // rather than the page's uploadUrl.
        uploadPending = false;
        IdCardImageHelper.startCamera(getActivity(), IdCardImageHelper.imagePath);
    }

    @JavascriptInterface
    public void openLocalGallery(String uid, String hashcode, int type, String imageLoadServerUrlOcr) {
        DebugLogger.debug("KaihuWebPresenter", "openLocalGallery " + uid +
                " " + hashcode + " " + type + " " + imageLoadServerUrlOcr);
        // The picked image reaches ScanResultHandler.onImageReady, which uploads it to the OCR URL
        // stored here because uploadPending is now false.
        uploadPending = false;
        CustomInfo.getInstance().setUid(uid);
        CustomInfo.getInstance().setHashcode(hashcode);
        CustomInfo.getInstance().setType(String.valueOf(type));
        CustomInfo.getInstance().setImageLoadServerUrlOcr(imageLoadServerUrlOcr);
        IdCardImageHelper.startImagePicker(getActivity());
    }

    @JavascriptInterface
    public void openAnyChatVideo(String para) {
        isBlankUrl(para);
    }

    @JavascriptInterface
    public void emH5UploadPhoto(String v) {
        try {
            JSONObject json = new JSONObject(v);
            // autoCamera true opens the camera, otherwise the image picker; missing keys give
            // false and empty strings.
            boolean autoCamera = json.optBoolean("autoCamera", false);
            uploadUrl = json.optString("uploadurl");
            callbackName = json.optString("callback");
            // Set before launching so ScanResultHandler uploads the chosen image to uploadUrl and
            // reports through callbackName.
            uploadPending = true;
            if (autoCamera) {
                IdCardImageHelper.startCamera(getActivity(), IdCardImageHelper.imagePath);
            } else {
                IdCardImageHelper.startImagePicker(getActivity());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the video call settings from the page's JSON, using the fallback shown for each
     * missing key, saves uid, password, hashcode and photo URL in CustomInfo, and starts the video
     * login activity with the rest as extras. Malformed JSON or a launch failure is only logged.
     */
    private void isBlankUrl(String para) {
        DebugLogger.debug("KaihuWebPresenter", "openAnyChatVideo");
        try {
            JSONObject jo = new JSONObject(para);
            String uid = jo.optString("uid", "test");
            String pwd = jo.optString("password", "123456");
            String url = jo.optString("ip", "video.example");
            int port = jo.optInt("port", 8906);
            String hint = jo.optString("text", "");
            // The key read is stratTime; without it the start time defaults to 5.
            int startTime = jo.optInt("stratTime", 5);
            int endTime = jo.optInt("endTime", 15);
            String callPhoneNum = jo.optString("hashcode", "");
            String loadUrl = jo.optString("photoURL", "http://photo.example");
            CustomInfo.getInstance().setUid(uid);
            CustomInfo.getInstance().setPassword(pwd);
            CustomInfo.getInstance().setHashcode(callPhoneNum);
            CustomInfo.getInstance().setImageLoadServerUrl(loadUrl);
            Intent intent = new Intent();
            intent.setClass(AppContext.getContext(), AnyChatLoginActivity.class);
            intent.putExtra("mStrName", uid);
            intent.putExtra("mStrPass", pwd);
            intent.putExtra("mIP", url);
            intent.putExtra("mPort", port);
            intent.putExtra("mHint", hint);
            intent.putExtra("mStartTime", startTime);
            intent.putExtra("mEndTime", endTime);
            getActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 4097 is the one onActivityResult checks to read the recognition result.
     */
    private void startIdCardScan(boolean isFront) {
        uploadPending = false;
        Intent intent = new Intent(AppContext.getContext(), IdCardRecognitionActivity.class);
        intent.putExtra("isFront", isFront);
        getActivity().startActivityForResult(intent, 4097);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IdCardImageHelper gets the first chance to handle camera and picker results through
        // ScanResultHandler; only unhandled 4097 results with data are read as scan output.
        boolean handled = IdCardImageHelper.handleActivityResult(getActivity(), requestCode, resultCode,
                data, new ScanResultHandler(this));
        if (!handled && requestCode == 4097 && data != null) {
            String json = data.getStringExtra("cardData");
            // This local idCard shadows the field; copyCardData merges it into the field, and a
            // null parse skips the merge but the file path is still processed.
            IdCard idCard = JsonUtils.fromJson(json, IdCard.class);
            if (idCard != null) {
                DebugLogger.error("KaihuWebPresenter", "scan fragment " + "isFront : " + idCard.isFront() + " id : " + idCard.getId_number()
                        + "  name : " + idCard.getName() + "  address : " + idCard.getAddress() + " birthday : " + idCard.getBirthday()
                        + " Issueauthority : " + idCard.getIssue_authority() + " national : " + idCard.getPeople() + "  sex : " + idCard.getSex()
                        + " validity : " + idCard.getValidstartdate() + "-----" + idCard.getValidenddate());
                copyCardData(idCard);
            }
            String filePath = data.getStringExtra("filepath");
            // 4101 uploads to the non-OCR URL as a modification, later calling modifyInfo with the
            // scanned card's side; 4102 only logs; 4099 uploads to the OCR URL; 4100 to the
            // non-OCR URL. Other codes do nothing.
            switch (resultCode) {
                case 4101:
                    DebugLogger.error("KaihuWebPresenter", "onActivityResult scan motify");
                    // isFront is false when the card data failed to parse, so modifyInfo would
                    // then report type 2.
                    doImageUpdate(filePath, true, idCard != null && idCard.isFront(), false);
                    break;
                case 4102:
                    DebugLogger.error("KaihuWebPresenter", "onActivityResult image get error");
                    break;
                case 4099:
                    DebugLogger.error("KaihuWebPresenter", "onActivityResult image get from local");
                    updateImage(filePath, true);
                    break;
                case 4100:
                    DebugLogger.error("KaihuWebPresenter", "onActivityResult scan");
                    updateImage(filePath, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used for page-requested uploads: UploadResultCallback forwards the raw response to
     * callbackName.
     */
    void uploadImage(String url, String filePath) {
        ImageUploadTask task = new ImageUploadTask(this, filePath, new UploadResultCallback(this));
        task.execute(url);
    }

    /**
     * Upload without the modify follow-up; isOCR picks which stored URL receives the file.
     */
    void updateImage(String filePath, boolean isOCR) {
        doImageUpdate(filePath, false, false, isOCR);
    }

    /**
     * Builds the upload URL from the values the bridge calls stored in CustomInfo, e.g. base B,
     * uid 7, hashcode ab, type 1 gives B?uid=7&hashcode=ab&type=1, then uploads with a
     * PhotoUploadCallback that reports back to the page through getphoto.
     */
    private void doImageUpdate(String pathName, boolean isModify, boolean isFront, boolean isOCR) {
        Logger.info("KaihuWebPresenter", "doImageUpdate...  isModify:" + isModify + " isFront:" + isFront + " isOCR:" + isOCR);
        StringBuilder buf = new StringBuilder();
        buf.append(isOCR ? CustomInfo.getInstance().getImageLoadServerUrlOcr() : CustomInfo.getInstance().getImageLoadServerUrl());
        buf.append("?uid=");
        buf.append(CustomInfo.getInstance().getUid());
        buf.append("&hashcode=");
        buf.append(CustomInfo.getInstance().getHashcode());
        buf.append("&type=");
        buf.append(CustomInfo.getInstance().getType());
        String url = buf.toString();
        DebugLogger.info("KaihuWebPresenter", "doImageUpdate url:" + url);
        ImageUploadTask task = new ImageUploadTask(this, pathName, new PhotoUploadCallback(this, isModify, isFront));
        task.execute(url);
    }

    /**
     * Posts the script to the web view's message queue so it runs on the UI thread, since bridge
     * methods call it from the WebView's background bridge thread.
     */
    final void runJs(String script) {
        webView.post(new RunJsTask(this, script));
    }

    /**
     * Front scans fill name, sex, people, birthday, address and ID number; back scans fill issuing
     * authority and validity dates, so scanning both sides builds one complete card without either
     * side erasing the other.
     */
    private void copyCardData(IdCard cardData) {
        if (cardData.isFront()) {
            idCard.setName(cardData.getName());
            idCard.setSex(cardData.getSex());
            idCard.setPeople(cardData.getPeople());
            idCard.setBirthday(cardData.getBirthday());
            idCard.setAddress(cardData.getAddress());
            idCard.setId_number(cardData.getId_number());
        } else {
            idCard.setIssue_authority(cardData.getIssue_authority());
            idCard.setValidstartdate(cardData.getValidstartdate());
            idCard.setValidenddate(cardData.getValidenddate());
        }
    }

    @Override
    public void onResume() {
        DebugLogger.info("AnyChatx", "onResume " + (CustomInfo.getInstance().getCurProcessIndex() == 6));
        super.onResume();
        // Process index 6 is reset to 0 here so OutVideo is sent only on the first resume after it
        // is set; the script hands the page the uid, recording path and password from CustomInfo.
        if (CustomInfo.getInstance().getCurProcessIndex() == 6) {
            CustomInfo.getInstance().setCurProcessIndex(0);
            String js = "OutVideo('" + CustomInfo.getInstance().getUid() + "','" +
                    CustomInfo.getInstance().getVideoRecordingPath() + "','" +
                    CustomInfo.getInstance().getPassword() + "')";
            DebugLogger.info("KaihuWebPresenter", "onResume  js:" + js);
            runJs(js);
        }
    }

    @Override
    protected String getInitialUrl() {
        return "dckh";
    }

    @JavascriptInterface
    public void emH5Title(String title) {
        Log.d("KaihuWebPresenter", "emH5Title " + title);
        try {
            JSONObject json = new JSONObject(title);
            if (json.has("title1")) {
                final String title1 = json.getString("title1");
                getActivity().runOnUiThread(new SetTitleTask(this, title1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goWhere() {
        // Closing touches views and the activity, so it is posted to the UI thread as well.
        getActivity().runOnUiThread(new CloseWebTask(this));
    }

    /**
     * Steps back one page in the web view's history, or finishes the activity when there is no
     * history; refreshPage calls it, so a refresh acts as a back step.
     */
    protected void initWebView() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (getActivity() != null)
                    getActivity().finish();
            }
        }
    }

    @Override
    public void refreshPage() {
        initWebView();
    }

    @JavascriptInterface
    public void callTel(String phone) {
        // Without a network connection only a toast is shown and no dialog opens.
        if (!AppUtils.hasNetwork(AppContext.getContext())) {
            loadingHelper.postToast("请确认您的设备是否具有通话功能。");
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            loadingHelper.postPhoneCallDialog(getActivity(), phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getDeviceInfo(String json) {
        try {
            DebugLogger.info("KaihuWebPresenter", "getDeviceInfo    str:" + json);
            JSONObject jo = new JSONObject(json);
            String callbackname = jo.optString("callbackname");
            String UniqueID = KaihuWebPresenter.getUniqueId();
            String DeviceType = "Android" + Build.VERSION.RELEASE;
            String Version = AppUtils.getVersionName(AppContext.getContext());
            String Model = Build.MODEL;
            JSONObject result = new JSONObject();
            result.put("Sys", "android");
            result.put("ProductType", "TTJJ");
            result.put("Version", Version);
            result.put("DeviceType", DeviceType);
            result.put("DeviceModel", Model);
            result.put("UniqueID", UniqueID);
            String js = callbackname + "( '" + buildJsResult(true, "", result) + "' )";
            DebugLogger.info("KaihuWebPresenter", "getDeviceInfo    js:" + js);
            runJs(js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Base64-encodes the device ID and splices its hash into it: the first four hash characters go
     * after the first character and the last four before the last one. E.g. encoded ID wxyz with
     * hash 0123456789 becomes w0123xy6789z; a one-character w becomes w01236789. A null ID returns
     * null, an empty one stays empty, and a null or shorter-than-four hash leaves the encoded ID
     * unchanged.
     */
    public static String getUniqueId() {
        String UniqueID = DeviceIdUtils.getDeviceId(AppContext.getContext());
        if (UniqueID != null && !UniqueID.equals("")) {
            UniqueID = Base64.encodeToString(UniqueID.getBytes(), Base64.NO_WRAP);
        }
        if (UniqueID != null) {
            int length = UniqueID.length();
            if (length >= 1) {
                String hash = StringHasher.hash(UniqueID);
                if (hash != null) {
                    int hashLength = hash.length();
                    if (hashLength >= 4) {
                        // first char + first 4 hash chars + middle + last 4 hash chars + last char
                        String hashHead = hash.substring(0, 4);
                        hashLength -= 4;
                        String hashTail = hash.substring(hashLength);
                        String first = UniqueID.substring(0, 1);
                        String last = "";
                        String middle = "";
                        if (length >= 2) {
                            if (length > 2) {
                                middle = UniqueID.substring(1, length - 1);
                            }
                            last = UniqueID.substring(length - 1);
                        }
                        UniqueID = new StringBuilder(first).append(hashHead).append(middle).append(hashTail).append(last).toString();
                    }
                }
            }
        }
        return UniqueID;
    }

    /**
     * Maps success to code 0 and failure to 1.
     */
    private String buildJsResult(boolean isSuccess, String msg, JSONObject data) {
        return buildJsonResult(isSuccess ? 0 : 1, msg, data);
    }

    /**
     * A put failure is logged and the fields added so far are still returned.
     */
    private String buildJsonResult(int code, String msg, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", msg);
            result.put("code", code);
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

}

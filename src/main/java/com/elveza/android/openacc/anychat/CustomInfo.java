/*
 * Keeps one shared set of values: a step index, photo and video paths, a photo URL path, uid,
 * password, hashcode, type and hint strings, and two upload URLs. Each field is a plain value with
 * a getter and setter, without validation or synchronization, so every caller of getInstance reads
 * and writes the same object.
 */
package com.elveza.android.openacc.anychat;

/**
 * 自定义信息
 *
 */
public class CustomInfo {
    /**
     * 当前流程步骤索引
     */
    private int curProcessIndex;
    /**
     * 拍摄照片路径
     */
    private String takePhotoPath;
    /**
     * 视频录制路径
     */
    private String videoRecordingPath;
    /**
     * 拍摄照片URL路径
     */
    private String takePhotoUrlPath;

    private String uid;
    private String password;
    private String hashcode;
    private String type;
    private String hint;
    /**
     * 图片上传路径
     */
    private String imageLoadServerUrl;
    /**
     * ocr上传路径
     */
    private String imageLoadServerUrlOcr;

    /**
     * Created when the class loads, so getInstance never returns null; strings start as null and
     * the index as 0 until set.
     */
    private static CustomInfo instance = new CustomInfo();

    public static CustomInfo getInstance() {
        return instance;
    }

    /**
     * Any int is stored as given, including negatives.
     */
    public void setCurProcessIndex(int curProcessIndex) {
        this.curProcessIndex = curProcessIndex;
    }

    public int getCurProcessIndex() {
        return curProcessIndex;
    }

    /**
     * Stores the string as given; null is accepted and later returned by the getter.
     */
    public void setTakePhotoPath(String takePhotoPath) {
        this.takePhotoPath = takePhotoPath;
    }

    public String getTakePhotoPath() {
        return takePhotoPath;
    }

    public void setVideoRecordingPath(String videoRecordingPath) {
        this.videoRecordingPath = videoRecordingPath;
    }

    public String getVideoRecordingPath() {
        return videoRecordingPath;
    }

    public void setTakePhotoUrlPath(String takePhotoUrlPath) {
        this.takePhotoUrlPath = takePhotoUrlPath;
    }

    public String getTakePhotoUrlPath() {
        return takePhotoUrlPath;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setImageLoadServerUrl(String imageLoadServerUrl) {
        this.imageLoadServerUrl = imageLoadServerUrl;
    }

    public String getImageLoadServerUrl() {
        return imageLoadServerUrl;
    }

    public void setImageLoadServerUrlOcr(String imageLoadServerUrlOcr) {
        this.imageLoadServerUrlOcr = imageLoadServerUrlOcr;
    }

    public String getImageLoadServerUrlOcr() {
        return imageLoadServerUrlOcr;
    }

    /**
     * Lists all eleven fields, password included, under fixed labels that differ from the field
     * names.
     */
    @Override
    public String toString() {
        return "CustomInfo{" +
                "mCurProcessIndex=" + curProcessIndex +
                ", mStrTakePhotoPath='" + takePhotoPath + '\'' +
                ", mStrVideoRecordingPath='" + videoRecordingPath + '\'' +
                ", mStrTakePhotoUrlPath='" + takePhotoUrlPath + '\'' +
                ", uid='" + uid + '\'' +
                ", password='" + password + '\'' +
                ", hashcode='" + hashcode + '\'' +
                ", type='" + type + '\'' +
                ", mHint='" + hint + '\'' +
                ", mImageLoadServerUrl='" + imageLoadServerUrl + '\'' +
                ", mImageLoadServerUrlOCR='" + imageLoadServerUrlOcr + '\'' +
                '}';
    }
}

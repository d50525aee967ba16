/*
 * Holds one advert's display data together with share fields whose text may carry placeholders,
 * filled from the current user each time they are read. logEvent is transient and is written and
 * read by hand, so a null map and an empty map survive serialization as distinct states. The local
 * share image path is resolved lazily, falling back from a cached download to a default icon.
 * Changing the image clears that path, so the next read resolves it again.
 */
package com.elveza.android.fund.bean;

import android.content.Context;
import android.util.SparseArray;

import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.regex.Matcher;

public class AdBean implements Serializable {
    public static final String KEY = "AdBean";
    private static final long serialVersionUID = 1L;
    private String id = "";
    private String name = "";
    private String title = "";
    private String url = "";
    private String image = "";
    private boolean HasWx = false;
    private String WxTitle = "";
    private String WxContent = "";
    private String WxUrl = "";
    private String WxBackUrl = "";
    /**
     * Cached local path of the share image. Null or empty means not yet resolved, and setImage
     * resets it to null.
     */
    String WxLocalImage = "";
    private boolean isInfoContent = false;
    private boolean isNeedLogin = false;
    /**
     * Resource id used for the fallback icon; it stays -1 until set.
     */
    private int wxDefaultImageResource = -1;
    /**
     * Transient because SparseArray is not Serializable. writeObject and readObject carry its
     * entries instead.
     */
    private transient SparseArray<String> logEvent = new SparseArray<>();

    public AdBean() {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // -1 marks a null map, so readObject can restore null rather than an empty map. A map with
        // two entries writes 2, followed by two key/value pairs.
        int size = logEvent == null ? -1 : logEvent.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(logEvent.keyAt(i));
            out.writeObject(logEvent.valueAt(i));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        // The loop body never runs when size is -1 or 0, so null stays null and an empty map stays
        // empty.
        logEvent = size < 0 ? null : new SparseArray<String>();
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            logEvent.put(key, (String) in.readObject());
        }
    }


    public SparseArray<String> getLogEvent() {
        return logEvent;
    }

    public void setLogEvent(SparseArray<String> logEvent) {
        this.logEvent = logEvent;
    }

    public void setNeedLogin(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    public boolean isInfoContent() {
        return isInfoContent;
    }

    public void setIsInfoContent(boolean isInfoContent) {
        this.isInfoContent = isInfoContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        //!!!修改图片路径的时候，重置微信分享的图片
        WxLocalImage = null;
    }

    public boolean isHasWx() {
        return HasWx;
    }

    public void setHasWx(boolean hasWx) {
        HasWx = hasWx;
    }

    /**
     * Replaces #name#, #realName#, #mobile# and #uid# with the current user's values.
     * quoteReplacement keeps any $ or backslash in those values literal instead of reading them as
     * group references. #realName# uses the nick name only when hasCurrentKey is true, otherwise a
     * fixed word. Empty input returns "" without touching the account.
     */
    private String replaceNameAndMobile(Context context, String value) {
        if (TextFormatUtil.isEmptyValue(value))
            return "";


        return value
                .replaceAll("\\#name\\#", Matcher.quoteReplacement(AccountManager.getInstance().getUser().getNickName(context)))
                .replaceAll("\\#realName\\#", Matcher.quoteReplacement(
                        AccountManager.getInstance().hasCurrentKey(context) ? AccountManager
                                .getInstance().getUser().getNickName(context)
                                : "我"))
                .replaceAll("\\#mobile\\#", Matcher.quoteReplacement(
                        AccountManager.getInstance().getUser().getMobilePhone(context)))
                .replaceAll("\\#uid\\#", Matcher.quoteReplacement(
                        AccountManager.getInstance().getUser().getCustomerNo(context)));
    }

    public String getWxTitle(Context context) {
        String ttl = replaceNameAndMobile(context, WxTitle);
        // Falls back to the advert title when the share title is empty after substitution.
        return (TextFormatUtil.isEmptyValue(ttl)) ? title : ttl;
    }

    public void setWxTitle(String wxTitle) {
        WxTitle = wxTitle;
    }

    public String getWxContent(Context context) {
        return replaceNameAndMobile(context, WxContent);
    }

    public void setWxContent(String wxContent) {
        WxContent = wxContent;
    }

    public String getWxUrl(Context context) {
        return replaceNameAndMobile(context, WxUrl);
    }

    public void setWxUrl(String wxUrl) {
        WxUrl = wxUrl;
    }

    public String getWxBackUrl(Context context) {
        return replaceNameAndMobile(context, WxBackUrl);
    }


    public void setWxBackUrl(String wxBackUrl) {
        WxBackUrl = wxBackUrl;
    }

    /**
     * Does nothing without an image URL. Otherwise it starts a load whose result is handed to an
     * AdImageCallback bound to this bean.
     */
    public void downloadWxSharePic(Context context) {
        if (!TextFormatUtil.isEmptyValue(getImage())) {//先加载微信分享的图片
            ImageLoader mImageLoader = new ImageLoader();
            mImageLoader.loadDrawable(context, getImage(),
                    true, true, new AdImageCallback(this));
        }
    }

    /**
     * 微信分享专用的方法
     */
    public String getWxLocalImage(Context context) {
        if (TextFormatUtil.isEmptyValue(getImage())) {//标识为空的时候，直接反馈为本地的图片
            WxLocalImage = ImageLoader.getIconPath(context
                    ,getWxDefaultImageResource());
        } else {
            if (TextFormatUtil.isEmptyValue(WxLocalImage)) {
                // 去取之前分享的图片
                WxLocalImage = ImageLoader.getCachedPath(context, getImage());
            }
            if (TextFormatUtil.isEmptyValue(WxLocalImage)) {//分享图片还未获取，使用默认图片
                WxLocalImage = ImageLoader.getIconPath(context
                        ,getWxDefaultImageResource());
            }
        }
        // With an image set, a found path stays in WxLocalImage, so later calls skip the cache
        // lookup until setImage clears it. With no image, the icon path is looked up again on
        // every call.
        return WxLocalImage;
    }


    @Override
    public String toString() {
        // isNeedLogin, wxDefaultImageResource and logEvent are left out of this text.
        return "AdBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", image='" + image + '\'' +
                ", HasWx=" + HasWx +
                ", WxTitle='" + WxTitle + '\'' +
                ", WxContent='" + WxContent + '\'' +
                ", WxUrl='" + WxUrl + '\'' +
                ", WxBackUrl='" + WxBackUrl + '\'' +
                ", WxLocalImage='" + WxLocalImage + '\'' +
                ", isInfoContent=" + isInfoContent +
                '}';
    }

    /**
     * @return the wxDefaultImageResource
     */
    public int getWxDefaultImageResource() {
        return wxDefaultImageResource;
    }

    /**
     * @param wxDefaultImageResource the wxDefaultImageResource to set
     */
    public void setWxDefaultImageResource(int wxDefaultImageResource) {
        this.wxDefaultImageResource = wxDefaultImageResource;
    }


}

/*
 * Describes one tile of a grid menu. Image URLs are resolved to locally cached files through
 * ImageLoader on first request. Those paths are then decoded into Drawables, which are held in
 * transient fields; after deserialization they are rebuilt from the paths on the next call. The
 * Hot, HotBg and BackgroundWordVersion strings double as keys in the shared preferences from
 * PrefsHelper. A true flag under a key is written by the matching set-click method and read by the
 * matching has-clicked method.
 */
package com.elveza.android.fund.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;

public class FundSudokuItems implements Serializable {
    private int Id;
    private int TypeId;
    private String TypeName;
    private String FrontImg;
    private String frontImgLocal;
    private String backgroundImg;
    private String backgroundImgLocal;
    private String Title;
    private String SubTitle;
    private String Hot;//消灭小红点
    private String HotBg;//背景消灭小红点
    /**
     * Transient, so it is not written out with the object; getFrontImgDraw(Context) recreates it
     * from the cached file when it is null.
     */
    private transient Drawable frontImgDraw;
    private transient Drawable backImgDraw;
    private String BackgroundWord;
    private String BackgroundWordVersion;
    private int NewTypeId;
    private String NewTypeName;
    private FundHomeMoreLinkItem Link;

    /**
     * -1 means no id has been set.
     */
    private int frontImgId = -1;


    public Drawable getFrontImgDraw(Context context) {
        // Decodes only while the cache is empty. Drawable.createFromPath returns null when the
        // path is null or the file cannot be decoded, so a failed decode is tried again on the
        // next call.
        if (frontImgDraw == null) {
            frontImgDraw = Drawable.createFromPath(getFrontImgLocal(context));
        }
        return frontImgDraw;
    }

    public void setFrontImgDraw(Drawable frontImgDraw) {
        this.frontImgDraw = frontImgDraw;
    }

    public Drawable getBackImgDraw(Context context) {
        // Same lazy decode as the front image, driven by the background image's cached path.
        if (backImgDraw == null) {
            backImgDraw = Drawable.createFromPath(getBackgroundImgLocal(context));
        }
        return backImgDraw;
    }

    public void setBackImgDraw(Drawable backImgDraw) {
        this.backImgDraw = backImgDraw;
    }

    public int getFrontImgId() {
        return frontImgId;
    }

    public void setFrontImgId(int frontImgId) {
        this.frontImgId = frontImgId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getFrontImg() {
        return FrontImg;
    }

    public void setFrontImg(String frontImg) {
        FrontImg = frontImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBackgroundWordVersion() {
        return BackgroundWordVersion;
    }

    public void setBackgroundWordVersion(String backgroundWordVersion) {
        BackgroundWordVersion = backgroundWordVersion;
    }

    public String getHot() {
        return Hot;
    }

    public void setHot(String hot) {
        Hot = hot;
    }

    public void setClickedHot(Context context) {
        // Stores true with the Hot string as the key. commit writes synchronously before
        // returning. Tiles that share the same Hot string share the flag.
        PrefsHelper.getPreferences(context).edit().putBoolean(Hot, true).commit();
    }

    public boolean hasClickedHot(Context context) {
        // Defaults to false, so a key that was never written counts as not clicked.
        return PrefsHelper.getPreferences(context).getBoolean(Hot, false);
    }

    public void setClickHotBg(Context context) {
        PrefsHelper.getPreferences(context).edit().putBoolean(HotBg, true).commit();
    }

    public boolean hasClickedHotBg(Context context) {
        return PrefsHelper.getPreferences(context).getBoolean(HotBg, false);
    }

    public boolean hasClickBackgroundWordVersion(Context content) {
        // Keyed by the version string, so a new BackgroundWordVersion value starts unclicked while
        // the flags of older versions stay true.
        return PrefsHelper.getPreferences(content).getBoolean(BackgroundWordVersion, false);
    }

    public void setClickBackgroundWordVersion(Context context) {
        PrefsHelper.getPreferences(context).edit().putBoolean(BackgroundWordVersion, true).commit();

    }

    public String getFrontImgLocal(Context context) {
        // Asks ImageLoader for the cached file only while no path is stored. A path set through
        // setFrontImgLocal takes precedence over the lookup.
        if (TextFormatUtil.isEmptyValue(frontImgLocal))
            frontImgLocal = ImageLoader.getCachedPath(context, getFrontImg());
        return frontImgLocal;
    }

    public String getBackgroundImgLocal(Context context) {
        if (TextFormatUtil.isEmptyValue(backgroundImgLocal))
            backgroundImgLocal = ImageLoader.getCachedPath(context, getBackgroundImg());
        return backgroundImgLocal;
    }

    public void setFrontImgLocal(String frontImgLocal) {
        this.frontImgLocal = frontImgLocal;
    }

    /**
     * Writes the same field as setBackgroundImgLocal.
     */
    public void setBackImageLocal(String backgroundImgLocal) {
        this.backgroundImgLocal = backgroundImgLocal;
    }

    public String getHotBg() {
        return HotBg;
    }

    public void setHotBg(String hotBg) {
        HotBg = hotBg;
    }

    public String getBackgroundWord() {
        return BackgroundWord;
    }

    public void setBackgroundWord(String backgroundWord) {
        BackgroundWord = backgroundWord;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

    /**
     * Returns only what is already stored, without asking ImageLoader. It can be null until the
     * Context overload or the setter has run.
     */
    public String getFrontImgLocal() {
        return frontImgLocal;
    }

    public String getBackgroundImgLocal() {
        return backgroundImgLocal;
    }

    public void setBackgroundImgLocal(String backgroundImgLocal) {
        this.backgroundImgLocal = backgroundImgLocal;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    /**
     * Returns the cached Drawable without decoding. It is null until the Context overload or
     * setFrontImgDraw has filled it.
     */
    public Drawable getFrontImgDraw() {
        return frontImgDraw;
    }

    public Drawable getBackImgDraw() {
        return backImgDraw;
    }

    public int getNewTypeId() {
        return NewTypeId;
    }

    public void setNewTypeId(int newTypeId) {
        NewTypeId = newTypeId;
    }

    public String getNewTypeName() {
        return NewTypeName;
    }

    public void setNewTypeName(String newTypeName) {
        NewTypeName = newTypeName;
    }

    @Override
    public String toString() {
        return "FundSudokuItems{" +
                "Id=" + Id +
                ", TypeId=" + TypeId +
                ", TypeName='" + TypeName + '\'' +
                ", FrontImg='" + FrontImg + '\'' +
                ", frontImgLocal='" + frontImgLocal + '\'' +
                ", backgroundImg='" + backgroundImg + '\'' +
                ", backgroundImgLocal='" + backgroundImgLocal + '\'' +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", Hot='" + Hot + '\'' +
                ", HotBg='" + HotBg + '\'' +
                ", frontImgDraw=" + frontImgDraw +
                ", backImgDraw=" + backImgDraw +
                ", BackgroundWord='" + BackgroundWord + '\'' +
                ", NewTypeId=" + NewTypeId +
                ", NewTypeName='" + NewTypeName + '\'' +
                ", Link=" + Link +
                ", frontImgId=" + frontImgId +
                '}';
    }
}

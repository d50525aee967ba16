/*
 * Holds one card module's type, code, titles and item list, plus two static flag arrays shared by
 * all instances that record by index whether the front page and the back image have finished
 * downloading. Nothing in this class creates the arrays, so they must be assigned before the tag
 * methods can record anything.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.util.log.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable covers only the instance fields; the static flag arrays are never written, so they
 * exist only in the running process.
 */
public class FundSudokuBean implements Serializable {
    /**
     * 卡片类型
     */
    private int ModuldType;

    /**
     * 模块代码
     */
    private String ModuleCode;

    /**
     * 标题
     */
    private String Title;

    /**
     * 子标题
     */
    private String SubTitle;

    /**
     * 卡片数据
     */
    private ArrayList<FundSudokuItems> Items;

    /**
     * 前面静态页是否下载完成
     */
    public static boolean[] hasFrontPageDownloadOver;
    /**
     * 反面静态页是否下载完成
     */
    public static boolean[] hasBackImageDownloadOver;

    /**
     * 标记静态页面是否下载完成
     * 
     * @param index
     */
    public static void tagFrontImageDownloadOver(int index) {
        // The index is logged under the "AAA" tag before any check, so a call is logged even when
        // nothing is recorded.
        DebugLog.log("AAA", "IndexFront:" + index);
        // A null array turns the call into a no-op; an index outside the array's length throws
        // ArrayIndexOutOfBoundsException.
        if (hasFrontPageDownloadOver != null)
            hasFrontPageDownloadOver[index] = true;
    }

    /**
     * 标记静态页面是否下载完成
     * 
     * @param index
     */
    public static void tagBackImageDownLoadOver(int index) {
        DebugLog.log("AAA", "IndexBack:" + index);
        // Same null guard and index range rule as tagFrontImageDownloadOver, applied to the
        // back-image array.
        if (hasBackImageDownloadOver != null)
            hasBackImageDownloadOver[index] = true;
    }

    public int getModuldType() {
        return ModuldType;
    }

    public void setModuldType(int moduldType) {
        ModuldType = moduldType;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        ModuleCode = moduleCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this bean.
     */
    public ArrayList<FundSudokuItems> getItems() {
        return Items;
    }

    public void setItems(ArrayList<FundSudokuItems> items) {
        Items = items;
    }

    @Override
    public String toString() {
        // Items is rendered by ArrayList's own toString, which prints each FundSudokuItems
        // element's toString in order.
        return "FundSudokuBean{" + "ModuldType=" + ModuldType + ", ModuleCode='" + ModuleCode + '\'' + ", Title='" + Title + '\'' + ", SubTitle='" + SubTitle + '\'' + ", Items="
                + Items + '}';
    }
}

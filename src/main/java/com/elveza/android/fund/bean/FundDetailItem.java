/*
 * Holds one fund row for display. The value and tips setters turn numeric strings into
 * fixed-decimal text or "--", and the date getter trims a leading prefix. The local path is looked
 * up from WatchlistManager by fund code on first request and then cached.
 */
package com.elveza.android.fund.bean;

import android.content.Context;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.WatchlistManager;

public class FundDetailItem {

    public boolean selected;
    private String code;
    private String name;
    private String value;
    private String tips;
    public String date;
    private String remark;
    private String localPath;

    private int level;
    private String title;

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        // Drops the first five characters of a non-empty date, so a "YYYY-MM-DD" value reads as
        // "MM-DD". A non-empty value shorter than five characters throws
        // StringIndexOutOfBoundsException. Values that TextFormatUtil treats as empty are returned
        // as stored.
        return !TextFormatUtil.isEmptyValue(date) ? date.substring(5) : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocalPath(Context context) {
        // Looks the path up only while the cached one is empty, so the code must be set first.
        // Once a non-empty result is stored, later calls skip the lookup.
        if (TextFormatUtil.isEmptyValue(localPath)) {
            localPath = WatchlistManager.lookupPrimary(context, this.code);
        }
        return localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Empty input is stored as the "--" placeholder rather than as null.
        if (!TextFormatUtil.isEmptyValue(value)) {
            this.value = TextFormatUtil.formatFourDecimals(value);
        } else {
            this.value = "--";
        }
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        if (!TextFormatUtil.isEmptyValue(tips)) {
            this.tips = TextFormatUtil.formatTwoDecimals(tips);
        } else {
            this.tips = "--";
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}

/*
 * One entry of the config's "UpgradeList", built by GlobalConfigManager.getUpgradeList, which
 * copies each JSON field through the setters. String fields hold "" when the JSON lacks them, and
 * verNumber holds 0. The two version values are read by the update check and dialogs through the
 * getters described below.
 */
package com.elveza.android.fund.util;

/**
 * 版本信息
 */
public class UpgradeInfo
{
    /**
     * Copied from each entry's "Key"; getUpgradeList does not filter on it, so all entries come
     * back in their JSON order.
     */
    private String key;
    private int verNumber; // 版本号
    private String version; // 版本名称
    private String updateDate; // 更新日期
    private String updateTips; // 更新内容简述
    private String downloadUrl; // 客户端下载链接
    /**
     * Kept as the raw "RequireLevel" string; nothing in this class interprets it.
     */
    private String requireLevel; // 强制等级
    final GlobalConfigManager owner;
    private String title; // 标题
    private String subTitle; // 副标题
    private String bottomTitle; // 底部标题
    private String bottomSubTitle; // 底部副标题
    
    public UpgradeInfo(GlobalConfigManager globalConfigManager)
    {
        this.owner = globalConfigManager;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getBottomTitle()
    {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle)
    {
        this.bottomTitle = bottomTitle;
    }

    public String getBottomSubTitle()
    {
        return bottomSubTitle;
    }

    public void setBottomSubTitle(String bottomSubTitle)
    {
        this.bottomSubTitle = bottomSubTitle;
    }

    public String getSubTitle()
    {
        return subTitle;
    }

    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    public String getRequireLevel()
    {
        return requireLevel;
    }

    public void setRequireLevel(String requireLevel)
    {
        this.requireLevel = requireLevel;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    /**
     * The version name, as the update dialogs show it ("V" + this); the callers read the name
     * under this getter and the number under getVersion.
     */
    public String getVerNumber()
    {
        return version;
    }

    /**
     * Stores the version name, which getVerNumber returns.
     */
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * The version number, which the update check compares with the installed one.
     */
    public int getVersion()
    {
        return verNumber;
    }
    
    public void setUpdateDate(String updateDate)
    {
        this.updateDate = updateDate;
    }

    public String getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateTips(String updateTips)
    {
        this.updateTips = updateTips;
    }

    public String getUpdateTips()
    {
        return updateTips;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    /**
     * Stores the numeric version, which getVersion returns; getUpgradeList passes optInt's 0 when
     * the number is missing.
     */
    public void setVerNumber(int verNumber)
    {
        this.verNumber = verNumber;
    }

}

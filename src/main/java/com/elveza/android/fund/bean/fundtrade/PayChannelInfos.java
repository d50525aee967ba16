/*
 * Describes one payment channel as the server sends it. The constructor copies each JSON key into
 * a String field. The is… methods and getPayChannelName classify the channel by comparing
 * PayChannel with the constants below, and for channel "8" they also compare Sponsor. Every field
 * stays a String, so the boolean checks compare against the text "true".
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

import org.json.JSONObject;

public class PayChannelInfos implements Serializable { // 支付渠道类
    private static final long serialVersionUID = 1L;

    private String PayChannel; // 支付渠道ID
    private String PayChannelName;// 渠道名称
    private String PayLimit;// 默认限额
    private String PayLimitMax;// 每笔限额
    private String Description;// 描述
    private String Platform; // 支持的平台
    private String IsAvailable; // 是否可用
    private String Sponsor; // 发起方 1 银联快捷非SDK 2 银联SDK
    private String DownMessage;// 下载提示信息
    private String NeedMobilePhone; // 需要手机号

    public static final String PAYCHANNEL_NHHUIFU = "2";// 汇付
    public static final String PAYCHANNEL_UNIONPAY = "8"; // 银联快捷
    public static final String PAYCHANNEL_TLKJ = "9"; // 通联快捷
    public static final String PAYCHANNEL_JHKJ = "3022"; // 建行快捷
    public static final String PAYCHANNEL_JHZHILIAN = "302"; // 建行直连
    public static final String PAYCHANNEL_JIAOTONGZL = "303"; // 交行直连
    public static final String PAYCHANNEL_NHZL = "305"; // 农行直连
    public static final String PAYCHANNEL_ZHAOSHANGZL = "306"; // 招商直连

    public static final String SPONSER_YLKJ = "1"; // 银联快捷（非SDK）
    public static final String SPONSER_YLSDK = "2"; // 银联SDK

    public String getPayChannel() {
        return PayChannel;
    }

    public void setPayChannel(String payChannel) {
        PayChannel = payChannel;
    }

    public void setPayChannelName(String payChannelName) {
        PayChannelName = payChannelName;
    }

    public String getPayLimit() {
        return PayLimit;
    }

    public void setPayLimit(String payLimit) {
        PayLimit = payLimit;
    }

    public String getPayLimitMax() {
        return PayLimitMax;
    }

    public void setPayLimitMax(String payLimitMax) {
        PayLimitMax = payLimitMax;
    }

    /**
     * A null iJsonObj throws NullPointerException. optString yields "" for a missing key and turns
     * a JSON true into "true", so isNeedMobilePhone and isAvalable work whether the server sends a
     * boolean or a string.
     */
    public PayChannelInfos(JSONObject iJsonObj) {
        super();
        PayChannel = iJsonObj.optString("PayChannel");
        PayChannelName = iJsonObj.optString("PayChannelName");
        PayLimit = iJsonObj.optString("PayLimit");
        PayLimitMax = iJsonObj.optString("PayLimitMax");
        IsAvailable = iJsonObj.optString("IsAvailable");
        Platform = iJsonObj.optString("Platform");
        Description = iJsonObj.optString("Description");
        DownMessage = iJsonObj.optString("DownMessage");
        Sponsor = iJsonObj.optString("Sponsor");
        NeedMobilePhone = iJsonObj.optString("NeedMobilePhone");
    }

    /**
     * Only the exact lowercase "true" counts; "True", "1" or "" give false.
     */
    public boolean isNeedMobilePhone() {
        return NeedMobilePhone != null && NeedMobilePhone.equals("true");
    }

    public String getDownMessage() {
        return DownMessage;
    }

    public void setDownMessage(String downMessage) {
        DownMessage = downMessage;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvaliable) {
        IsAvailable = isAvaliable;
    }

    /**
     * Unlike isNeedMobilePhone it has no null check, so calling it after setIsAvailable(null)
     * throws NullPointerException.
     */
    public boolean isAvalable() {
        return IsAvailable.equals("true");
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public boolean isPayChannel_NHHUIFU() {
        return PayChannel != null && PayChannel.equals(PAYCHANNEL_NHHUIFU);
    }

    /**
     * True for the codes "302", "306" and "303", so a "303" channel takes the same path as "302".
     * Code "305" is matched separately by isPayChannel_NHZHILIAN.
     */
    public boolean isPayChannel_JHZHILIAN() {
        return PayChannel != null && (PayChannel.equals(PAYCHANNEL_JHZHILIAN) || PayChannel.equals(PAYCHANNEL_ZHAOSHANGZL) || PayChannel.equals(PAYCHANNEL_JIAOTONGZL)); // 招商、交通和建行都属于建行直连
    }

    public boolean isPayChannel_NHZHILIAN() {
        return PayChannel != null && PayChannel.equals(PAYCHANNEL_NHZL);
    }

    public boolean isPayChannel_TLKJ() {
        return PayChannel != null && PayChannel.equals(PAYCHANNEL_TLKJ);
    }

    public boolean isPayChannel_JHKJ() {
        return PayChannel != null && PayChannel.equals(PAYCHANNEL_JHKJ);
    }

    /**
     * Both this check and the next need PayChannel "8". Sponsor "1" selects this one and "2" the
     * next, so channel "8" with any other sponsor matches neither.
     */
    public boolean isPayChannel_UNIONPAY_YLKJ() {
        return PayChannel != null && Sponsor != null && PayChannel.equals(PAYCHANNEL_UNIONPAY) && Sponsor.equals(SPONSER_YLKJ);
    }

    public boolean isPayChannel_UNIONPAY_YLSDK() {
        return PayChannel != null && Sponsor != null && PayChannel.equals(PAYCHANNEL_UNIONPAY) && Sponsor.equals(SPONSER_YLSDK);
    }

    /**
     * Looks only at Sponsor, so Sponsor "1" returns true on any channel, not just "8".
     */
    public boolean isOldVersion() {
        return Sponsor != null && Sponsor.equals(SPONSER_YLKJ);
    }

    /**
     * Known codes map to fixed labels, tested in the order of the chain. For "8" the label depends
     * on Sponsor: "1" gives 银联快捷|非SDK, "2" gives 银联快捷|SDK, and anything else gives 银联快捷. An
     * unknown code such as "999" falls through to "新:" plus the stored PayChannelName. A null
     * PayChannel, or channel "8" with a null Sponsor, throws NullPointerException.
     */
    public String getPayChannelName() {
        return PayChannel.equals(PAYCHANNEL_NHHUIFU) ? "汇付" : PayChannel.equals(PAYCHANNEL_UNIONPAY) ? (getSponsor().equals(SPONSER_YLKJ) ? "银联快捷|非SDK" : (getSponsor().equals(SPONSER_YLSDK)) ? "银联快捷|SDK" : "银联快捷") : PayChannel.equals(PAYCHANNEL_TLKJ) ? "通联快捷"
            : PayChannel.equals(PAYCHANNEL_JHZHILIAN) ? "建行直连" : PayChannel.equals(PAYCHANNEL_NHZL) ? "农行直连" : PayChannel.equals(PAYCHANNEL_ZHAOSHANGZL) ? "招商直连" : PayChannel.equals(PAYCHANNEL_JIAOTONGZL) ? "交行直连"
                : PayChannel.equals(PAYCHANNEL_JHKJ) ? "建行快捷" : "新:" + PayChannelName;
    }

    /**
     * For example, PayChannel "8" with Sponsor "2" gives "8 银联快捷|SDK Sponsor:2".
     */
    public String getPayChannelHint() {
        return PayChannel + " " + getPayChannelName() + " Sponsor:" + Sponsor;
    }

    @Override
    public String toString() {
        return "PayChannelInfos [PayChannel=" + PayChannel + ", PayChannelName=" + PayChannelName + ", PayLimit=" + PayLimit + ", PayLimitMax=" + PayLimitMax
            + ", Description=" + Description + ", Platform=" + Platform + ", IsAvailable=" + IsAvailable + ", DownMessage=" + DownMessage + ", Sponsor="
            + Sponsor + "]";
    }

}

/*
 * Holds one bank from the account-opening bank list. The JSON constructor keeps only the pay
 * channels that pass the platform check and report themselves available, then points a cursor at
 * the first of them. The cursor drives the selection: changeSelectedPayChannel steps it
 * round-robin, initSeletedPayChannel rewinds it, and getSelectedPayChannel reads the list at it.
 * The list, the cursor and SelectedPayChannel are shared state, so replacing the list through its
 * setter does not move the cursor.
 */
package com.elveza.android.fund.funduser.util;

import com.elveza.android.fund.bean.fundtrade.PayChannelInfos;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenAccountBankInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String CLASSNAME = "OpenAccountBankInfo";

    /**
     * The JSON constructor never fills BankFullName, so it stays null until setBankFullName is
     * called.
     */
    private String BankName, BankFullName, BankCode;

    /**
     * Cursor into this bank's channel list. Building or re-initialising a bank moves its
     * selection back to the first channel.
     */
    private int index = 0;

    private PayChannelInfos SelectedPayChannel;

    private String Description;

    /**
     * Kept as text; isAvalable turns it into a boolean by exact comparison with "true".
     */
    private String IsAvailable;

    private String DownMessage;

    private String BankBranch;//开户支行

    public OpenAccountBankInfo() {
        PsyChannelsInfosList = new ArrayList<PayChannelInfos>();
    }

    private boolean NeedBranch;//是否需要开户支行
    public boolean isNeedBranch() {
        return NeedBranch;
    }

    /**
     * Holds only the filtered, available channel objects, while PayChannels holds the raw channel
     * strings from the same JSON, so the two can differ in length.
     */
    private ArrayList<PayChannelInfos> PsyChannelsInfosList;

    // 获取私有的PsyChannelsInfosList
    public ArrayList<PayChannelInfos> getPayChannelsInfosList() {
        // Returns the live list rather than a copy, so edits by callers change what the cursor
        // indexes.
        return PsyChannelsInfosList;
    }

    public void setPsyChannelsInfosList(ArrayList<PayChannelInfos> payChannelsInfosList) {
        // Replaces the list without touching index or SelectedPayChannel; call
        // initSeletedPayChannel afterwards if the cursor may now be past the end.
        this.PsyChannelsInfosList = payChannelsInfosList;
    }

    private String[] PayChannels;

    /**
     * BankName, BankCode, Description, IsAvailable and DownMessage are read with getString, so a
     * missing key throws JSONException and no object is built.
     */
    public OpenAccountBankInfo(JSONObject jsonobj) throws JSONException {
        PsyChannelsInfosList = new ArrayList<PayChannelInfos>();
        index = 0;
        this.setBankName(jsonobj.getString("BankName"));
        this.setBankCode(jsonobj.getString("BankCode"));

        // A missing NeedBranch defaults to true, so the bank asks for a branch unless the JSON
        // says otherwise.
        NeedBranch = jsonobj.optBoolean("NeedBranch",true);

        JSONArray PayChannelsJSON = jsonobj.optJSONArray("PayChannels");
        // The raw entries are copied as text by position and are not filtered the way the channel
        // objects below are.
        PayChannels = new String[PayChannelsJSON.length()];
        for (int i = 0; i < PayChannelsJSON.length(); i++) {
            PayChannels[i] = PayChannelsJSON.optString(i);
        }

        if (jsonobj.optJSONArray("PayChannelInfos") != null) {
            for (int i = 0; i < jsonobj.optJSONArray("PayChannelInfos").length(); i++) {
                // A platform string shorter than 4 characters is kept. For example, "1110" is
                // skipped, while "1111" is kept if available.
                if (new PayChannelInfos(jsonobj.optJSONArray("PayChannelInfos").optJSONObject(i)).getPlatform()
                        .startsWith("0", 3)) {//跳过平台标识第4位为0的渠道
                    continue;
                } else {
                    // Built again from the same JSON object after the platform check; a channel
                    // that passes that check is still dropped when isAvalable is false.
                    PayChannelInfos payChannelBean = new PayChannelInfos(jsonobj.optJSONArray("PayChannelInfos")
                            .optJSONObject(i));
                    if (payChannelBean.isAvalable()) {
                        PsyChannelsInfosList.add(payChannelBean);
                    }
                }
            }
        }
        // With no channel left, SelectedPayChannel stays null.
        if (PsyChannelsInfosList.size() > 0) {
            SelectedPayChannel = PsyChannelsInfosList.get(index);
        }

        this.setDescription(jsonobj.getString("Description"));
        this.setIsAvailable(jsonobj.getString("IsAvailable"));
        this.setDownMessage(jsonobj.getString("DownMessage"));
    }

    public String[] getPayChannels() {
        return PayChannels;
    }

    public void setPayChannels(String[] payChannels) {
        PayChannels = payChannels;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankFullName() {
        return BankFullName;
    }

    public void setBankFullName(String bankFullName) {
        BankFullName = bankFullName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    /**
     * Re-reads this bank's index each time. It returns null when that index is out of range for
     * this bank's list, for example when the list is empty.
     */
    public PayChannelInfos getSelectedPayChannel() {
        try {
            SelectedPayChannel = PsyChannelsInfosList.get(index);
        } catch (Exception e) {
            return null;
        }

        return SelectedPayChannel;
    }

    /**
     * The value set here lasts only until the next getSelectedPayChannel call, which overwrites it
     * with the list entry at the cursor.
     */
    public void setSelectedPayChannel(PayChannelInfos selectedPayChannel) {
        this.SelectedPayChannel = selectedPayChannel;
    }

    /**
     * With three channels, index 2 becomes 3, and since size 3 is less than 3 + 1 it wraps to 0.
     * At least one channel is needed: on an empty list index wraps to 0 and get(0) throws
     * IndexOutOfBoundsException.
     */
    public void changeSelectedPayChannel() {
        index = index + 1;
        if (PsyChannelsInfosList.size() < index + 1) {
            index = 0;
        }
        SelectedPayChannel = PsyChannelsInfosList.get(index);
    }

    /**
     * Resets this bank's cursor. The selection is left untouched when there are no channels.
     */
    public void initSeletedPayChannel() {
        index = 0;
        if (PsyChannelsInfosList.size() > 0) {
            SelectedPayChannel = PsyChannelsInfosList.get(index);
        }

    }

    /**
     * Counts the filtered channel list, not the raw PayChannels array, so a bank with several raw
     * channels but only one available channel reports false.
     */
    public boolean hasMultiplePayChannels() {
        return PsyChannelsInfosList.size() > 1;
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

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    public String getDownMessage() {
        return DownMessage;
    }

    public void setDownMessage(String downMessage) {
        DownMessage = downMessage;
    }

    /**
     * 是否为可用
     */
    public boolean isAvalable() {
        // The match is case-sensitive, so "True" or "1" give false. IsAvailable must be set first,
        // because after the no-argument constructor it is null and this call throws
        // NullPointerException.
        return IsAvailable.equals("true");
    }

    public String getBankBranch() {
        return BankBranch;
    }

    public void setBankBranch(String bankBranch) {
        BankBranch = bankBranch;
    }

    @Override
    public String toString() {
        // Leaves out BankFullName, NeedBranch and the raw PayChannels array.
        return "OpenAccountBankInfo [BankName=" + BankName + ", BankCode=" + BankCode + ", SelectedPayChannel="
                + SelectedPayChannel + ", PsyChannelsInfosList=" + PsyChannelsInfosList + ", Description="
                + Description + ", IsAvailable=" + IsAvailable + ", DownMessage=" + DownMessage + ", BankBranch="
                + BankBranch + "]";
    }
}

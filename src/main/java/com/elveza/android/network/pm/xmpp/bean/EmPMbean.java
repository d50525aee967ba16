/*
 * A push-message record of seventeen strings and an int message mode, with a getter and a setter
 * for each field and no other logic. It is Parcelable, so it can travel in Intents and Bundles
 * between components. writeToParcel flattens the fields in a fixed order and CREATOR rebuilds
 * them; that order is the only contract between the two.
 */
package com.elveza.android.network.pm.xmpp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息实体；写入 Parcel 的顺序与 EmPMbeanCreator 读取的顺序一致：十七个字符串之后是消息模式。
 */
public class EmPMbean implements Parcelable {

	/**
	 * Android looks this field up by the exact name CREATOR when it rebuilds the object from a
	 * Parcel, so it must stay public, static and final. It is declared with a raw type.
	 */
	public static final Parcelable.Creator CREATOR = new EmPMbeanCreator();

	/**
	 * None of the string fields is checked, so any of them may be null; Parcel.writeString accepts
	 * null.
	 */
	private String uid;
	private String type;
	private String marketCode;
	private String stockCode;
	private String messageText;
	private String gubaArticleId;
	private String dataTime;
	private String newsId;
	private String section;
	private String windowTitle;
	private String newsUrl;
	private String cid;
	private String cUid;
	private String cName;
	private String content;
	private String cType;
	private String stockName;
	/** 消息模式 */
	private int messageMode;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMarketCode() {
		return marketCode;
	}

	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public String getGubaArticleId() {
		return gubaArticleId;
	}

	public void setGubaArticleId(String gubaArticleId) {
		this.gubaArticleId = gubaArticleId;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getcUid() {
		return cUid;
	}

	public void setcUid(String cUid) {
		this.cUid = cUid;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getcType() {
		return cType;
	}

	public void setcType(String cType) {
		this.cType = cType;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public int getMessageMode() {
		return messageMode;
	}

	public void setMessageMode(int messageMode) {
		this.messageMode = messageMode;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the bean holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding, removing or reordering a write here needs the same change in EmPMbeanCreator's
		// reads. Otherwise every later field is read into the wrong slot.
		dest.writeString(uid);
		dest.writeString(type);
		dest.writeString(marketCode);
		dest.writeString(stockCode);
		dest.writeString(messageText);
		dest.writeString(gubaArticleId);
		dest.writeString(dataTime);
		dest.writeString(newsId);
		dest.writeString(section);
		dest.writeString(windowTitle);
		dest.writeString(newsUrl);
		dest.writeString(cid);
		dest.writeString(cUid);
		dest.writeString(cName);
		dest.writeString(content);
		dest.writeString(cType);
		dest.writeString(stockName);
		// Written last, so the creator reads it after the seventeenth string.
		dest.writeInt(messageMode);
	}
}

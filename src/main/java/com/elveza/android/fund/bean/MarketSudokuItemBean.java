/*
 * Mutable holder for one grid entry, filled through setters. Only frontImgId, typeId, frontImg,
 * title and adId can be read back by getters. Every other field except linkUrl is visible only
 * through toString().
 */
package com.elveza.android.fund.bean;

import android.graphics.drawable.Drawable;

/**
 * Grid entry bean. frontImgId defaults to -1, which marks that no local drawable resource has been
 * set.
 */
public class MarketSudokuItemBean {

	/**
	 * id, typeName, backgroundImg, subtitle and hot have setters but no getters, so code outside
	 * this class sees them only in the toString() text.
	 */
	private int id;
	private int typeId;
	private String typeName;
	private String frontImg;
	private String frontImgLocal;
	private String backgroundImg;
	private String title;
	private String subtitle;
	private String adId;
	private String hot;
	private String linkUrl;
	
	/**
	 * frontImgDraw and frontImgLocal appear only in toString here, so nothing in this class fills
	 * them.
	 */
	private Drawable frontImgDraw;
	private int frontImgId = -1;
	
	
	public int getFrontImgId() {
		return frontImgId;
	}

	public void setFrontImgId(int frontImgId) {
		this.frontImgId = frontImgId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getFrontImg() {
		return frontImg;
	}

	public void setFrontImg(String frontImg) {
		this.frontImg = frontImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	

	/**
	 * Prints every field, including the drawable and the resource id.
	 */
	@Override
	public String toString() {
		// The text starts with the label FundSudokuBean rather than this class's name, so log
		// searches must use that label.
		return "FundSudokuBean{" +
				"id=" + id +
				", typeId=" + typeId +
				", typeName='" + typeName + '\'' +
				", frontImg='" + frontImg + '\'' +
				", frontImgLocal='" + frontImgLocal + '\'' +
				", backgroundImg='" + backgroundImg + '\'' +
				", title='" + title + '\'' +
				", subtitle='" + subtitle + '\'' +
				", adId='" + adId + '\'' +
				", hot='" + hot + '\'' +
				", frontImgDraw=" + frontImgDraw +
				", frontImgId=" + frontImgId +
				'}';
	}

	/**
	 * linkUrl is the one field that neither toString() nor any getter reads, so a value set here
	 * leaves no trace in logs.
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}

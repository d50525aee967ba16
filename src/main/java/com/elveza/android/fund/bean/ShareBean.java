/*
 * Carries the data for one share action as plain strings with getters and setters: link, title,
 * text, a yield value, a multiple value and a cut-off date.
 */
package com.elveza.android.fund.bean;

import java.io.Serializable;

/**
 * 分享Bean
 *
 */
public class ShareBean implements Serializable {
	/**
	 * Fixed serial version, so serialized instances keep loading while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 分享的连接
	 */
	private  String shareUrl;
	/**
	 * 七日年化率的值
	 */
	private  String qrnhValue;
	/**
	 * 倍数的值
	 */
	private  String beiShuValue;
	/**
	 * 分享的标题
	 */
	private  String shareTitle;
	
	/**
	 * 分享文案
	 */
	private  String shareScript;
	/**
	 * 截至日期
	 */
	private String date;
	
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public String getQrnhValue() {
		return qrnhValue;
	}
	public void setQrnhValue(String qrnhValue) {
		this.qrnhValue = qrnhValue;
	}
	public String getBeiShuValue() {
		return beiShuValue;
	}
	
	public void setBeiShuValue(String beiShuValue) {
		this.beiShuValue = beiShuValue;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public String getShareScript() {
		return shareScript;
	}
	public void setShareScript(String shareScript) {
		this.shareScript = shareScript;
	}
	
	 public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * Lists every field for logging.
	 */
	@Override
	public String toString() {
		return "ShareBean{" +
				"shareUrl='" + shareUrl + '\'' +
				", qrnhValue='" + qrnhValue + '\'' +
				", beiShuValue='" + beiShuValue + '\'' +
				", shareTitle='" + shareTitle + '\'' +
				", shareScript='" + shareScript + '\'' +
				", date='" + date + '\'' +
				'}';
	}
}

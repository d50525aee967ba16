package com.elveza.android.fund.news.bean;

import org.json.JSONObject;

/**
 * Holds one news link entry with up to three URL variants and two integer codes parsed from JSON.
 */
public class NewsEntry {
	/** 编号 */
	private String id;

	/** 资讯编号 */
	private String infoId;

	/** 标题 */
	private String label;

	/** 链接地址 */
	private String urlW;
	/** 链接地址 */
	private String urlM;
	/** 链接地址 */
	private String urlApp;

	/** 链接样式 */
	private String style;

	/** 类名 */
	private String cssClass;

	/** 链接形式 */
	private String target;

	/** 标题 */
	private String text;

	/** 资讯来源 */
	private int source;

	/** 资讯类型 */
	private int type;

	private String code;
	/** 关联基金代码 */
	private String fundCode;
	private String createTime;
	private String updateTime;

	/**
	 * 将 JSONObject 对象实例化为 NewsEntry 对象。
	 */
	public static NewsEntry fromJson(JSONObject json) {
		// Returns null for a null input; otherwise every string field is non-null, because
		// optString yields an empty string for a missing key.
		NewsEntry info = null;
		if (json != null) {
			info = new NewsEntry();
			info.setId(json.optString("Id"));
			info.setInfoId(json.optString("InfoId"));
			info.setLabel(json.optString("Label"));
			info.setUrlW(json.optString("Url_W"));
			info.setUrlM(json.optString("Url_M"));
			info.setUrlApp(json.optString("Url_App"));
			info.setStyle(json.optString("Style"));
			info.setCssClass(json.optString("Class"));
			info.setTarget(json.optString("Target"));
			info.setText(json.optString("Text"));
			// Source and Type fall back to 0 when the key is missing or not numeric, so 0 cannot
			// be told apart from an absent value.
			info.setSource(json.optInt("Source", 0));
			info.setType(json.optInt("Type", 0));
			info.setCode(json.optString("Code"));
			info.fundCode = json.optString("FundCode");
			info.setCreateTime(json.optString("CreateTime"));
			info.setUpdateTime(json.optString("UpdateTime"));
		}

		return info;
	}
	
	/**
	 * Picks the first usable URL in the order app, M, W. A value that is null, empty or the
	 * literal text "null" counts as unusable. For example, an empty app URL with an M URL present
	 * returns the M URL. If all three are unusable, the W value is returned as it is.
	 */
	public String getFundCode() {
		return fundCode;
	}

	public String getUrl() {
		String url = getUrlApp();
		if( url == null || url.equals("") || url.equals("null") ) url = getUrlM();
		if( url == null || url.equals("") || url.equals("null") ) url = getUrlW();
		return url;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param infoId
	 *            the infoId to set
	 */
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the urlw
	 */
	public String getUrlW() {
		return urlW;
	}

	/**
	 * @param urlw
	 *            the urlw to set
	 */
	public void setUrlW(String urlw) {
		this.urlW = urlw;
	}

	/**
	 * @return the urlm
	 */
	public String getUrlM() {
		return urlM;
	}

	/**
	 * @param urlm
	 *            the urlm to set
	 */
	public void setUrlM(String urlm) {
		this.urlM = urlm;
	}

	/**
	 * @param urlApp
	 *            the urlApp to set
	 */
	public void setUrlApp(String urlApp) {
		this.urlApp = urlApp;
	}

	/**
	 * @return the urlApp
	 */
	public String getUrlApp() {
		return urlApp;
	}

	/**
	 * @param style
	 *            the style to set
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param cssClass
	 *            the cssClass to set
	 */
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	/**
	 * @param target
	 *            the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param updateTime
	 *            the updateTime to set
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}

package com.elveza.android.fund.news.bean;

import org.json.JSONObject;

/**
 * Holds one image entry parsed from JSON. Every string field comes straight from optString, so a
 * missing key gives an empty string, not null.
 */
public class NewsImage {
	/**
	 * 编号	
	 */
	private String id;
	/**
	 * 资讯Id	
	 */
	private String infoId;
	/**
	 * 标签	
	 */
	private String label;
	/**
	 * style样式	
	 */
	private String style;
	/**
	 * 边框大小	
	 */
	private String border;
	/**
	 * mouseover显示文本	
	 */
	private String alt;
	/**
	 * 图片路径	
	 */
	private String src;
	/**
	 * 图片宽度	
	 */
	private String width;
	/**
	 * 图片高度	
	 */
	private String height;
	/**
	 * jQuery
	 */
	private String jqueryValue;
	/**
	 * 外链	
	 */
	private String link;
	
	private String createTime;
	/**
	 * 更新时间	
	 */
	private String updateTime;
	/**
	 * 将 JSONObject 对象实例化为 NewsImage 对象。
	 */
	public static NewsImage fromJson(JSONObject json) {
		// Stays null when the input is null, so callers must check the result before use.
		NewsImage info = null;
		if (json != null) {
			info = new NewsImage();
			
			info.setId(json.optString("Id"));
			info.setInfoId(json.optString("InfoId"));
			info.setLabel(json.optString("Label"));
			info.setStyle(json.optString("Style"));
			
			info.setBorder(json.optString("Border"));
			info.setAlt(json.optString("Alt"));
			// Leading and trailing whitespace is trimmed from the source path before the object is
			// returned; the other fields are kept as received.
			info.setSrc(json.optString("Src"));
			if( info.getSrc()!= null){
				info.setSrc(info.getSrc().trim());
			}
			info.setWidth(json.optString("Width"));
			info.setHeight(json.optString("Height"));
			info.setJqueryValue(json.optString("JqueryValue"));
			info.setLink(json.optString("Link"));
			info.setCreateTime(json.optString("CreateTime"));
			info.setUpdateTime(json.optString("UpdateTime"));
		}
		
		return info;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param infoId the infoId to set
	 */
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @param style the style to set
	 */
	public void setStyle(String style) {
		this.style = style;
	}

	/**
	 * @param border the border to set
	 */
	public void setBorder(String border) {
		this.border = border;
	}

	/**
	 * @return the alt
	 */
	public String getAlt() {
		return alt;
	}

	/**
	 * @param alt the alt to set
	 */
	public void setAlt(String alt) {
		this.alt = alt;
	}

	/**
	 * @return the src
	 */
	public String getSrc() {
		return src;
	}

	/**
	 * @param src the src to set
	 */
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * @return the width
	 */
	public String getWidth() {
		return width;
	}

	/**
	 * @param width the width to set
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}

	/**
	 * @param height the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * @param jqueryValue the jqueryValue to set
	 */
	public void setJqueryValue(String jqueryValue) {
		this.jqueryValue = jqueryValue;
	}

	/**
	 * @param link the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}	
	
}

package com.elveza.android.fund.news.bean;

import org.json.JSONObject;

/**
 * Holds one news column parsed from JSON. It keeps three URL forms (web, wap, app) for the same
 * column.
 */
public class NewsColumn {
	/**
	 * 编号
	 */
	private String id;
	/**
	 * 资讯编号
	 */
	private String infoId;	
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 编码
	 */
	private String code;
	/**
	 * 是否删除	
	 */
	private boolean deleted;
	/**
	 * 备注	
	 */
	private String remark;
	/**
	 * 类型	
	 */
	private String typename;
	
	/**
	 * 本站链接
	 */
	private String webUrl;
	
	/**
	 * wap站链接
	 */
	private String wapUrl;
	/**
	 * app 
	 */
	private String appUrl;

	private String createTime;

	private String updateTime;
	/**
	 * 将 JSONObject 对象实例化为 NewsColumn 对象。 
	 */
	public static NewsColumn fromJson(JSONObject json) {
		// Returns null for a null input. String fields are never null after parsing.
		NewsColumn info = null;
		if (json != null) {
			info = new NewsColumn();

			info.setId(json.optString("Id"));
			info.setInfoId(json.optString("InfoId"));
			info.setName(json.optString("Name"));
			info.setCode(json.optString("Code"));
			
			// A missing or non-boolean IsDel value gives false, so the column is treated as not
			// deleted.
			info.setDeleted(json.optBoolean("IsDel"));
			info.setRemark(json.optString("Remark"));
			info.setTypename(json.optString("Typename"));
			// These three keys are lowercase, unlike the other keys in this object. JSON key
			// lookup is case-sensitive, so the exact spelling must match.
			info.setWebUrl(json.optString("weburl"));
			info.setWapUrl(json.optString("wapurl"));
			info.setAppUrl(json.optString("appurl"));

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
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}


	/**
	 * @param deleted the deleted to set
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}


	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}


	/**
	 * @param typename the typename to set
	 */
	public void setTypename(String typename) {
		this.typename = typename;
	}

	/**
	 * @param webUrl the webUrl to set
	 */
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}


	/**
	 * @return the webUrl
	 */
	public String getWebUrl() {
		return webUrl;
	}


	/**
	 * @param wapUrl the wapUrl to set
	 */
	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}


	/**
	 * @return the wapUrl
	 */
	public String getWapUrl() {
		return wapUrl;
	}
	
	
	
	/**
	 * @param appUrl the appUrl to set
	 */
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}


	/**
	 * @return the appUrl
	 */
	public String getAppUrl() {
		return appUrl;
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

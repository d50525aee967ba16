package com.elveza.android.fund.news.bean;

import org.json.JSONObject;

/**
 * 关联文章
 */
public class ArticleRef {

	/** 文章ID */
	private String articleCode;

	/** 文章标题 */
	private String articleTitle;
	/** 资讯ID */
	private int infoId;

	/**
	 * 将 JSONObject 对象实例化为 ArticleRef 对象。
	 */
	public static ArticleRef fromJson(JSONObject json) {
		ArticleRef ref = null;
		if (json != null) {
			ref = new ArticleRef();
			ref.setArticleCode(json.optString("Art_Code"));
			ref.setArticleTitle(json.optString("Art_Title"));
			// InfoId becomes 0 when missing or not numeric, and the article code and title become
			// empty strings. A null input returns null.
			ref.setInfoId(json.optInt("InfoId"));
		}
		return ref;
	}

	/**
	 * @return the articleCode
	 */
	public String getArticleCode() {
		return articleCode;
	}

	/**
	 * @param articleCode
	 *            the articleCode to set
	 */
	public void setArticleCode(String articleCode) {
		this.articleCode = articleCode;
	}

	/**
	 * @return the articleTitle
	 */
	public String getArticleTitle() {
		return articleTitle;
	}

	/**
	 * @param articleTitle
	 *            the articleTitle to set
	 */
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	/**
	 * @param infoId
	 *            the infoId to set
	 */
	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}
}

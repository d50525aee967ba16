/*
 * Plain data holder for one account-info entry with a title, content text and URL. Each field has
 * a getter and a setter with no validation, and all three start as null.
 */
package com.elveza.android.fund.funduser.activity.bean;

public class AccountInfo {


	private String title;
	private String content;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}

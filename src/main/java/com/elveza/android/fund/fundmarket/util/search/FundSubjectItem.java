package com.elveza.android.fund.fundmarket.util.search;

import org.json.JSONObject;

/**
 * One investment topic from the topic search ("FundSubjectSearch"): its id goes into the topic
 * page URL, title and content are matched against the keyword.
 */
public class FundSubjectItem {
	private String url;
	private String title;
	private String content;

	public FundSubjectItem(JSONObject item) {
		// Missing keys become empty strings.
		url = item.optString("TTYPE");
		title = item.optString("TTYPENAME");
		content = item.optString("CONTENT");
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}

package com.elveza.android.fund.fundmarket.util.search;

import org.json.JSONObject;

/**
 * One row of the company and manager search ("FundCompanyManagerSearch"): type 0 is a fund
 * company, any other type a fund manager; the id goes into the matching page URL.
 */
public class FundCompanyManagerItem {
	private int type;
	private String id;
	private String name;
	private String pinyin;
	private String company;

	public FundCompanyManagerItem(JSONObject item) {
		// Missing keys become 0 or empty strings.
		type = item.optInt("TYPE");
		id = item.optString("ID");
		name = item.optString("NAME");
		pinyin = item.optString("PINYIN");
		company = item.optString("COMPANY");
	}

	public int getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getCompany() {
		return company;
	}
}

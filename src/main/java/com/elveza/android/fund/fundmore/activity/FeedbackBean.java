/*
 * Holds one feedback submission as strings. Every field starts as an empty string rather than
 * null, so getters and toString return empty text for anything not yet set. Plat and CustomerNo
 * are kept in the ptype and operator fields, so these accessor names differ from the field names.
 */
package com.elveza.android.fund.fundmore.activity;

class FeedbackBean {

	private String			operator;

	private String			ptype;

	private String			category;

	private String			version;

	private String			tel;

	private String			content;

	private String			lx;

	private String			image;

	private String			extra;

	private String			feedbackId;

	final FundFeedBackActivity	activity;

	public FeedbackBean(FundFeedBackActivity activity){
		this.activity = activity;
		operator = "";
		ptype = "";
		category = "";
		version = "";
		tel = "";
		content = "";
		lx = "";
		image = "";
		extra = "";
		feedbackId = "";
	}

	public String getFeedbackId() {
		return feedbackId;
	}

	/**
	 * Setters store the value as passed, so passing null replaces the empty default.
	 */
	public void setFeedbackId(String feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/** The phone's model and system, sent as Plat. */
	public String getPlat() {
		return ptype;
	}

	public void setPlat(String plat) {
		this.ptype = plat;
	}

	/** The trade customer number of the user who sends it, sent as Customno. */
	public String getCustomerNo() {
		return operator;
	}

	public void setCustomerNo(String customerNo) {
		this.operator = customerNo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * The output leaves out category and extra, and labels feedbackId as feedbackID.
	 */
	@Override
	public String toString() {
		return "FeedBean [operator=" + operator + ", ptype=" + ptype + ", version=" + version + ", tel=" + tel
				+ ", content=" + content + ", lx=" + lx + ", image=" + image + ", feedbackID=" + feedbackId + "]";
	}

}

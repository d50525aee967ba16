/*
 * Holds one news item of a list and carries it in three forms: an Android Parcel, a JSONObject and
 * a debug string. The Parcel order in writeToParcel must match the read order in
 * FundInfoListBeanCreator, and the JSON keys must match between convert2JSONObject and
 * convert2Bean. Publish times become comparable numbers by stripping separators, and a clicked
 * flag can be set from a list of codes already seen.
 */
package com.elveza.android.fund.busi.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FundInfoListBean implements Parcelable {

	/**
	 * Unmarshalling is handled by a separate package-private creator class that assigns the
	 * package-private fields directly.
	 */
	public static final Parcelable.Creator<FundInfoListBean> CREATOR = new FundInfoListBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the wire format; reordering or adding a field needs the same change
		// in FundInfoListBeanCreator.readFromParcel.
		dest.writeString(url);
		dest.writeString(infoCode);
		dest.writeString(infoTitle);
		dest.writeString(infoSimTitle);
		dest.writeString(infoShowTime);
		dest.writeString(infoAuthor);
		dest.writeString(infoSource);
		dest.writeString(infoCommentId);
		dest.writeLong(timeNum);
		// The boolean travels as an int, 1 for clicked and 0 otherwise.
		dest.writeInt(bClicked ? 1 : 0);
	}

	public void setClicked() {
		bClicked = true;
	}

	/** 摘要地址 */
	String url = "";
	/** 资讯ID */
	String infoCode = "";
	/** 资讯标题 */
	String infoTitle = "";
	/** 显示的简短标题 */
	String infoSimTitle = "";
	/** 发布时间 */
	String infoShowTime = "";
	/** 发布作者 */
	String infoAuthor = "";
	/** 文章来源 */
	String infoSource = "";
	/** 用于判断评论数 */
	String infoCommentId = "";
	/**
	 * Numeric form of infoShowTime, kept in step only by setInfoShowTime; the creator and
	 * convert2Bean set it from their own input instead.
	 */
	long timeNum;
	/** 记录单个信息是否被点击过 */
	boolean bClicked = false;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public boolean getClicked() {
		return bClicked;
	}

	public String getInfoCommentId() {
		return infoCommentId;
	}

	public void setInfoCommentId(String infoCommentId) {
		this.infoCommentId = infoCommentId;
	}

	public String getInfoAuthor() {
		return infoAuthor;
	}

	public void setInfoAuthor(String infoAuthor) {
		this.infoAuthor = infoAuthor;
	}

	public String getInfoSource() {
		return infoSource;
	}

	public void setInfoSource(String infoSource) {
		this.infoSource = infoSource;
	}

	public String getInfoCode() {
		return infoCode;
	}

	public void setInfoCode(String infoCode) {
		this.infoCode = infoCode;
	}

	public String getInfoTitle() {
		return infoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	public String getInfoSimTitle() {
		return infoSimTitle;
	}

	public void setInfoSimTitle(String infoSimTitle) {
		this.infoSimTitle = infoSimTitle;
	}

	public String getInfoShowTime() {
		return infoShowTime;
	}

	public void setInfoShowTime(String infoShowTime) {
		this.infoShowTime = infoShowTime;
		// Recomputes timeNum so the cached number follows the new text.
		timeNum = timeToNum(infoShowTime);
	}

	public boolean compareDate(FundInfoListBean bean) {
		// Parses both times afresh rather than using timeNum; true only when this item is strictly
		// later, so equal times, or two unparsable ones that both give 0, compare false.
		return timeToNum(getInfoShowTime()) > timeToNum(bean.getInfoShowTime());
	}

	/**
	 * Strips spaces, dashes and colons and parses the rest as a long, so 12-34 56:78 becomes
	 * 12345678; null, any other character or a value beyond the long range returns 0.
	 */
	private static long timeToNum(String time) {
		try {
			return Long.parseLong(time.replace(" ", "").replace("-", "")
					.replace(":", ""));
		} catch (Exception e) {
			return 0;
		}
	}

	public void checkClicked(ArrayList<String> list) {
		// A null list is ignored; this method can only set the flag, never clear it.
		if (list != null && list.contains(getInfoCode())) {
			setClicked();
		}
	}

	@Override
	public String toString() {
		return "InfoModel [infoCode=" + infoCode + ", infoTitle=" + infoTitle
				+ ", infoSimTitle=" + infoSimTitle + ", infoShowTime="
				+ infoShowTime + ", infoAuthor=" + infoAuthor + ", infoSource="
				+ infoSource + ", infoCommentId=" + infoCommentId
				+ ", timeNum=" + timeNum + "]";
	}

	/**
	 * JSONException is only printed, so a failure returns a partly filled object rather than
	 * throwing.
	 */
	public JSONObject convert2JSONObject() {
		JSONObject object = new JSONObject();
		try {
			object.put("url", url);
			object.put("infoCode", infoCode);
			object.put("infoTitle", infoTitle);
			object.put("infoSimTitle", infoSimTitle);
			object.put("infoShowTime", infoShowTime);
			object.put("infoAuthor", infoAuthor);
			object.put("infoSource", infoSource);
			object.put("infoCommentId", infoCommentId);
			object.put("timeNum", timeNum);
			object.put("bClicked", bClicked);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	public static FundInfoListBean convert2Bean(JSONObject object) {
		FundInfoListBean info = new FundInfoListBean();
		try {
			// A missing key aborts the remaining reads, leaving later fields at their defaults,
			// and the partial bean is still returned; timeNum is taken from the JSON, not
			// recomputed from infoShowTime.
			info.url = object.getString("url");
			info.infoCode = object.getString("infoCode");
			info.infoTitle = object.getString("infoTitle");
			info.infoSimTitle = object.getString("infoSimTitle");
			info.infoShowTime = object.getString("infoShowTime");
			info.infoAuthor = object.getString("infoAuthor");
			info.infoSource = object.getString("infoSource");
			info.infoCommentId = object.getString("infoCommentId");
			info.timeNum = object.getLong("timeNum");
			info.bClicked = object.getBoolean("bClicked");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

}

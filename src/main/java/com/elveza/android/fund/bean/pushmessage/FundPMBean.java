package com.elveza.android.fund.bean.pushmessage;

import android.os.Parcel;
import android.os.Parcelable;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.TextFormatUtil;

import org.json.JSONObject;

/**
 * 类描述 推送消息实体类.
 * 功能  存放单条推送消息相关信息
 */
public class FundPMBean implements Parcelable, Comparable<FundPMBean> {

	/**
	 * split() takes a regex, so the pipes are escaped; this matches the literal two-character
	 * separator "||".
	 */
	private static final String DIVIDE2 = "\\|\\|";
	/************** static variables **************/
	public static final Parcelable.Creator<FundPMBean> CREATOR = new FundPMBeanCreator();
	public static final String KEY_MESSAGE_ID = "fundPMMessageID";
	public static final String KEY_SET_COUNT = "fundPMSetCount";
	/** bean所携带数据信息 */
	long iMessageID;
	String mCustomerNo = null;
	String mTargetID = null;
	int iOpenType;
	String mPushUrl = null;
	int iMessageType;
	String mAlert = null;
	String mContent = null;
	String mDetail = null;
	int iDeviceType;
	String mPushTime = null;
	String mRemark = null;
	int iPushType = 0; //0为基金要闻，1为热门活动，2为资讯要闻，3为公告

	/**
	 * bean内部状态信息
	 */
	boolean bHasRead = false;
	boolean bHasDeleted = false;

	/************** constructors **************/
	public FundPMBean() {
	}

	/**
	 * Parses a "||"-separated message by position. Fields 0 to 10 map in declaration order, and
	 * index 11 is not read. At least 11 fields are needed; a missing remark at index 12 leaves
	 * mRemark null. A non-numeric id, open type, message type or device type throws
	 * NumberFormatException.
	 */
	public FundPMBean(String strMessage) {
		String[] args = strMessage.split(DIVIDE2);

		iMessageID = Long.parseLong(args[0]);
		mCustomerNo = args[1];
		mTargetID = args[2];
		iOpenType = Integer.parseInt(args[3]);
		mPushUrl = args[4];
		iMessageType = Integer.parseInt(args[5]);
		mAlert = args[6];
		mContent = args[7];
		mDetail = args[8];
		iDeviceType = Integer.parseInt(args[9]);
		mPushTime = args[10];
		// An empty remark field leaves mRemark null rather than storing the raw text.
		if (args.length > 12 && !TextFormatUtil.isEmptyValue(args[12])) {
			mRemark = args[12];
		}
		// Push type is an optional 14th field. Without it, iPushType keeps its default of 0.
		if (args.length > 13) {
			iPushType = Integer.parseInt(args[13]);
		}

		DebugLogger.info("Androidpn_FundPMTag", toString());
	}

	/**
	 * The opt* getters return 0 or "" for missing keys, so fields built here are never null. The
	 * string constructor can leave mRemark null.
	 */
	public FundPMBean(JSONObject obj) {
		iMessageID = obj.optLong("MessageId");
		mCustomerNo = obj.optString("CustomerNo");
		mTargetID = obj.optString("TargetId");
		iOpenType = obj.optInt("OpenType");
		mPushUrl = obj.optString("PushUrl");
		iMessageType = obj.optInt("MessageType");
		mAlert = obj.optString("Alert");
		mContent = obj.optString("Content");
		mDetail = obj.optString("Detail");
		iDeviceType = obj.optInt("DeviceType");
		mPushTime = obj.optString("PushTime");
		mRemark = obj.optString("Remark");
		// An explicit fallback of 0 keeps a missing PushType consistent with the field default.
		iPushType = obj.optInt("PushType", 0);
		DebugLogger.info("Androidpn_FundPMTag", toString());
	}

	/************** methods **************/
	@Override
	public String toString() {
		return "iMessageID = " + iMessageID + "\nmCustomerNo = " + mCustomerNo
				+ "\nmTargetID = " + mTargetID + "\niOpenType = " + iOpenType
				+ "\nmPushUrl = " + mPushUrl + "\niMessageType = "
				+ iMessageType + "\nmAlert = " + mAlert + "\nmContent = "
				+ mContent + "\nmDetail = " + mDetail + "\niDeviceType = "
				+ iDeviceType + "\nmPushTime = " + mPushTime + "\nmRemark = "
				+ mRemark + "\nPushType" + iPushType;
	}

	// getters
	public long getMessageID() {
		return iMessageID;
	}

	public String getCustomerNo() {
		return mCustomerNo;
	}

	public String getTargetID() {
		return mTargetID;
	}

	public int getOpenType() {
		return iOpenType;
	}

	public String getPushUrl() {
		return mPushUrl;
	}

	public int getMessageType() {
		return iMessageType;
	}

	public String getAlert() {
		return mAlert;
	}

	public String getContent() {
		return mContent;
	}

	public String getDetail() {
		return mDetail;
	}

	public int getDeviceType() {
		return iDeviceType;
	}

	public String getPushTime() {
		return mPushTime;
	}

	public String getRemark() {
		return mRemark;
	}

	public boolean hasRead() {
		return bHasRead;
	}

	public boolean hasDeleted() {
		return bHasDeleted;
	}

	public int getPushType() {
		return iPushType;
	}

	// setters
	public void setHasRead(boolean hasRead) {
		bHasRead = hasRead;
	}

	public void setMessageID(int messageID) {
		iMessageID = messageID;
	}

	public void setCustomerNo(String customerNo) {
		mCustomerNo = customerNo;
	}

	public void setTargetID(String targetID) {
		mTargetID = targetID;
	}

	public void setOpenType(int openType) {
		iOpenType = openType;
	}

	public void setPushUrl(String pushUrl) {
		mPushUrl = pushUrl;
	}

	public void setMessageType(int messageType) {
		iMessageType = messageType;
	}

	public void setAlert(String alert) {
		mAlert = alert;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setDetail(String detail) {
		mDetail = detail;
	}

	public void setDeviceType(int deviceType) {
		iDeviceType = deviceType;
	}

	public void setPushTime(String pushTime) {
		mPushTime = pushTime;
	}

	public void setRemark(String remark) {
		mRemark = remark;
	}

	public void setHasDeleted(boolean hasDeleted) {
		bHasDeleted = hasDeleted;
	}

	public void setPushType(int pushType) {
		iPushType = pushType;
	}

	/** Parcelable 方法 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match FundPMBeanCreator.readBean exactly, because a Parcel is read back
	 * positionally. Booleans are written as 1 or 0 ints.
	 */
	@Override
	public void writeToParcel(Parcel out, int flag) {
		out.writeLong(iMessageID);
		out.writeString(mCustomerNo);
		out.writeString(mTargetID);
		out.writeInt(iOpenType);
		out.writeString(mPushUrl);
		out.writeInt(iMessageType);
		out.writeString(mAlert);
		out.writeString(mContent);
		out.writeString(mDetail);
		out.writeInt(iDeviceType);
		out.writeString(mPushTime);
		out.writeString(mRemark);
		int iReadState = 0;
		if (bHasRead) {
			iReadState = 1;
		}
		int iDeleteState = 0;
		if (bHasDeleted) {
			iDeleteState = 1;
		}
		out.writeInt(iReadState);
		out.writeInt(iDeleteState);
		out.writeInt(iPushType);
	}

	/** Object 方法 实现这个方法过滤后以 iMessageID 为根据 */
	@Override
	public boolean equals(Object obj) {
		// Two beans are equal whenever their message ids match, whatever the other fields hold.
		return ((obj instanceof FundPMBean) && (iMessageID == ((FundPMBean) obj).iMessageID));
	}

	/** Comparable 方法 实现这个方法过滤后以 mPushTime 为根据(从新到旧排序) */
	@Override
	public int compareTo(FundPMBean another) {
		// Negated so newer push times sort first. Order is by String comparison, so it is
		// chronological only if the time text sorts lexically. A null mPushTime on this bean
		// throws NullPointerException.
		return -mPushTime.compareTo(another.getPushTime());
	}

	/** 自定义方法区 */
	public String getTitle() {
		// Any push type other than 0 to 3 yields an empty title.
		String title = "";
		switch (iPushType) {
			case 0:
				title = "基金要闻";
				break;
			case 1:
				title = "热门活动";
				break;
			case 2:
				title = "资讯要闻";
				break;
			case 3:
				title = "公告";
				break;
		}
		return title;
	}
}

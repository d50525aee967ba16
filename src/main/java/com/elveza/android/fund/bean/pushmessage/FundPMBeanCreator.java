package com.elveza.android.fund.bean.pushmessage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for FundPMBean, exposed through FundPMBean.CREATOR.
 */
final class FundPMBeanCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel in) {
		return readBean(in);
	}

	@Override
	public Object[] newArray(int size) {
		return newBeanArray(size);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Any change on one side must be
	 * mirrored on the other. For the flags, only the value 1 sets true; any other value leaves
	 * false.
	 */
	public FundPMBean readBean(Parcel in) {
		FundPMBean pmBean = new FundPMBean();
		pmBean.iMessageID = in.readLong();
		pmBean.mCustomerNo = in.readString();
		pmBean.mTargetID = in.readString();
		pmBean.iOpenType = in.readInt();
		pmBean.mPushUrl = in.readString();
		pmBean.iMessageType = in.readInt();
		pmBean.mAlert = in.readString();
		pmBean.mContent = in.readString();
		pmBean.mDetail = in.readString();
		pmBean.iDeviceType = in.readInt();
		pmBean.mPushTime = in.readString();
		pmBean.mRemark = in.readString();
		int iReadState = in.readInt();
		if (iReadState == 1) {
			pmBean.bHasRead = true;
		}
		int iDeleteState = in.readInt();
		if (iDeleteState == 1) {
			pmBean.bHasDeleted = true;
		}
		pmBean.iPushType = in.readInt();
		return pmBean;
	}

	public FundPMBean[] newBeanArray(int size) {
		return new FundPMBean[size];
	}

}

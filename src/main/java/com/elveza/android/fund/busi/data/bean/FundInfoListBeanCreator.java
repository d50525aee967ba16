/*
 * Rebuilds FundInfoListBean objects from a Parcel and sizes arrays for them, serving as the bean's
 * CREATOR.
 */
package com.elveza.android.fund.busi.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FundInfoListBeanCreator implements
		Parcelable.Creator<FundInfoListBean> {

	@Override
	public FundInfoListBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public FundInfoListBean[] newArray(int size) {
		return newBeanArray(size);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; an int of 1 restores the
	 * clicked flag and any other value leaves it false.
	 */
	public FundInfoListBean readFromParcel(Parcel in) {
		FundInfoListBean bean = new FundInfoListBean();
		bean.url = in.readString();
		bean.infoCode = in.readString();
		bean.infoTitle = in.readString();
		bean.infoSimTitle = in.readString();
		bean.infoShowTime = in.readString();
		bean.infoAuthor = in.readString();
		bean.infoSource = in.readString();
		bean.infoCommentId = in.readString();
		bean.timeNum = in.readLong();
		bean.bClicked = in.readInt() == 1;
		return bean;
	}

	public FundInfoListBean[] newBeanArray(int size) {
		return new FundInfoListBean[size];
	}
}

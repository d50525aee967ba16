/*
 * Rebuilds EmPMbean objects from a Parcel; createFromParcel and newArray delegate to helpers typed
 * as EmPMbean.
 */
package com.elveza.android.network.pm.xmpp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EmPMbean的Parcelable.Creator
 */
final class EmPMbeanCreator implements Parcelable.Creator {
	@Override
	public EmPMbean createFromParcel(Parcel in) {
		return readFromParcel(in);
	}

	@Override
	public EmPMbean[] newArray(int size) {
		return newTypedArray(size);
	}

	/**
	 * Returns an array of nulls of the given size.
	 */
	public EmPMbean[] newTypedArray(int size) {
		return (new EmPMbean[size]);
	}

	/**
	 * Reads seventeen strings and then one int; a Parcel carries no field names, so this order
	 * must match the write order or later fields receive the wrong values.
	 */
	public EmPMbean readFromParcel(Parcel in) {
		EmPMbean bean = new EmPMbean();

		bean.setUid(in.readString());
		bean.setType(in.readString());
		bean.setMarketCode(in.readString());
		bean.setStockCode(in.readString());
		bean.setMessageText(in.readString());
		bean.setGubaArticleId(in.readString());
		bean.setDataTime(in.readString());
		bean.setNewsId(in.readString());
		bean.setSection(in.readString());
		bean.setWindowTitle(in.readString());
		bean.setNewsUrl(in.readString());
		bean.setCid(in.readString());
		bean.setcUid(in.readString());
		bean.setcName(in.readString());
		bean.setContent(in.readString());
		bean.setcType(in.readString());
		bean.setStockName(in.readString());
		// 消息模式
		bean.setMessageMode(in.readInt());

		return bean;
	}

}

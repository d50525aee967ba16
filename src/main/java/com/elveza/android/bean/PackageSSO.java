/*
 * A mutable holder for one int result and five strings, each read and written through a plain
 * getter and setter pair with no checks, so callers may fill it in any order.
 */
package com.elveza.android.bean;

public class PackageSSO {
	/**
	 * Defaults are -1 and empty strings, so an unfilled object never reads as null unless a setter
	 * was passed null.
	 */
	private int mRet = -1;
	private String mSZLogin3Req = "";
	private String mSZSessionKey = "";
	private String mSZSSOCookie = "";
	private String mSZErr = "";
	private String mCID = "";
	public int getRet() {
		return mRet;
	}
	public void setRet(int mRet) {
		this.mRet = mRet;
	}
	public String getSZLogin3Req() {
		return mSZLogin3Req;
	}
	public void setSZLogin3Req(String mSZLogin3Req) {
		this.mSZLogin3Req = mSZLogin3Req;
	}
	public String getSZSessionKey() {
		return mSZSessionKey;
	}
	public void setSZSessionKey(String mSZSessionKey) {
		this.mSZSessionKey = mSZSessionKey;
	}
	public String getSZSSOCookie() {
		return mSZSSOCookie;
	}
	public void setSZSSOCookie(String mSZSSOCookie) {
		this.mSZSSOCookie = mSZSSOCookie;
	}
	public String getSZErr() {
		return mSZErr;
	}
	public void setSZErr(String mSZErr) {
		this.mSZErr = mSZErr;
	}
	
	public String getCID() {
		return mCID;
	}
	public void setCID(String cid) {
		this.mCID = cid;
	}
	
}

/*
 * Tracks paged requests for a list: the server page index, request count and total, whether the
 * last request succeeded, and whether it was initial, upward or downward. Callers take the page to
 * request from getInitialRequestIndex, getUpRequestIndex or getDownRequestIndex, which also record
 * the direction, then report the outcome through setSuccessRefresh; FundThrowList reads
 * isInitialRequest and isUpLoad when merging the result.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * 分页请求状态
 * */
public class PagingState {

	// 每次向上或向下请求的数据数目
	public static int CACHE_DATA_COUNT = 30;

	// runtime status
	private int mItemStartPosition = 0; // 列表中存放的数据开始的位置
	private int mRequestPosition = 0; // 请求的数据开始的位置
	private int mRequestIndex = 1; // 请求时服务器分页数目,第一次请求是从1开始的
	private int mRequestCount = 30; // 请求的count
	private int mTotalCount = 0; // 返回的总数
	private boolean isEnd; // 是否加载完毕

	// 上次请求是否成功
	private boolean isSucceedRefresh = true;
	// 是否为初次请求
	private boolean isInitialRequest;

	private boolean isUpLoad;

	private boolean haveLoaded;

	public boolean isHaveLoaded() {
		return haveLoaded;
	}

	public void setHaveLoaded(boolean haveLoaded) {
		this.haveLoaded = haveLoaded;
	}

	public int getItemStartPosition() {
		return mItemStartPosition;
	}

	public void setItemStartPosition(int mItemStartPosition) {
		this.mItemStartPosition = mItemStartPosition;
	}

	public int getRequestPosition() {
		return mRequestPosition;
	}

	public void setRequestPosition(int mRequestPosition) {
		this.mRequestPosition = mRequestPosition;
	}

	public int getRequestCount() {
		return mRequestCount;
	}

	public void setRequestCount(int mRequestCount) {
		this.mRequestCount = mRequestCount;
	}

	public int getTotalCount() {
		return mTotalCount;
	}

	public void setTotalCount(int mTotalCount) {
		this.mTotalCount = mTotalCount;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public int getRequestIndex() {

		DebugLogger.info("MKT", "setFalse");

		return mRequestIndex;
	}

	/**
	 * Resets to page 1 and clears the success flag until setSuccessRefresh reports the result.
	 */
	public int getInitialRequestIndex() {

		DebugLogger.info("MKT", "setFalse");
		isSucceedRefresh = false;
		isInitialRequest = true;
		mRequestIndex = 1;
		isUpLoad = false;

		return mRequestIndex;
	}

	/**
	 * Steps mRequestIndex down only after a successful refresh, so a failed upward request asks
	 * for the same page again; it returns one below the stored index, so a stored 3 becomes 2 and
	 * page 1 is requested.
	 */
	public int getUpRequestIndex() {

		DebugLogger.info("MKT", "setFalse");
		isUpLoad = true;
		if (isSucceedRefresh == true) {
			isSucceedRefresh = false;
			mRequestIndex--;
		}
		return mRequestIndex - 1;
	}

	/**
	 * Same guard for the downward direction: a stored 2 becomes 3 after success and page 3 is
	 * requested, while after a failure page 2 is requested again.
	 */
	public int getDownRequestIndex() {

		isUpLoad = false;
		if (isSucceedRefresh == true) {
			isSucceedRefresh = false;
			mRequestIndex++;
		}
		return mRequestIndex;
	}

	/**
	 * Ignored unless the last refresh succeeded, so a failed request cannot move the page index.
	 */
	public void setRequestIndex(int mRequestIndex) {

		DebugLogger.info("MKT", "setRequestIndex-->" + isSucceedRefresh);
		if (isSucceedRefresh) {
			this.mRequestIndex = mRequestIndex;
		}
	}

	public boolean isUpLoad() {
		return isUpLoad;
	}

	public void setUpLoad(boolean isUpLoad) {
		this.isUpLoad = isUpLoad;
	}

	public boolean isInitialRequest() {
		return isInitialRequest;
	}

	public void setInitial(boolean isInitialRequest) {
		this.isInitialRequest = isInitialRequest;
	}

	public void setSuccessRefresh(boolean isSucceed) {
		isSucceedRefresh = isSucceed;
		DebugLogger.info("MKT", "setSuccessRefresh-->" + isSucceed);
	}
}

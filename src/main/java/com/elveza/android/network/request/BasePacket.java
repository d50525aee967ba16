/*
 * Default Request implementation that the frame classes extend. Content accessors return null or
 * zero, while idList, meta, the start, end and response times and the retry limit are plain stored
 * fields with matching getters and setters.
 */
package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

public class BasePacket implements Request {
	/**
	 * Subclass constructors append each sub-request code followed by a comma, so codes 5 and 7
	 * give 5,7, here.
	 */
	protected String idList = "";
	protected Request parent;
	protected ResponseListener meta;
	protected long startTime = 0l;
	private long endTime = 0l;
	private long responseTime = 0l;
	/**
	 * Starts at 3 until setRetryLimit changes it.
	 */
	private int retryLimit = 3;

	@Override
	public byte[] getBody() {
		return null;
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public int getLength() {
		return 0;
	}

	@Override
	public Hashtable<?, ?> getHeaders() {
		return null;
	}

	@Override
	public List<Request> getChildren() {
		return null;
	}

	@Override
	public byte getFlag() {
		return 0;
	}

	@Override
	public String getIdList() {
		return idList;
	}

	@Override
	public Request getParent() {
		// Returns this object rather than the parent field; the frame subclasses override it to
		// return the parent they were built with.
		return this;
	}

	@Override
	public void setMeta(ResponseListener meta) {
		this.meta = meta;
	}

	@Override
	public ResponseListener getMeta() {
		return meta;
	}

	@Override
	public void setStartTime(long time) {
		startTime = time;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public void setResponseTime(long time) {
		this.responseTime = time;
	}

	@Override
	public long getResponseTime() {
		return responseTime;
	}

	/**
	 * 设置当前 Request 重试次数
	 */
	public void setRetryLimit(int retryLimit) {
		this.retryLimit = retryLimit;
	}

	/**
	 * 获取当前 Request 重试次数
	 */
	@Override
	public int getRetryLimit() {
		return retryLimit;
	}

}

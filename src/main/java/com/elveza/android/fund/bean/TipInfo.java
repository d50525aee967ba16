package com.elveza.android.fund.bean;

import java.io.Serializable;

/**
 * One rolling tip of the trade page: its text, its link and how many seconds it shows.
 */
public class TipInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String message;
	private String url;
	private int seconds;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

}

package com.elveza.android.fund.bean;

import java.io.Serializable;

/**
 * The common head of a JSON answer that Gson reads: result 1 on success, and the message to show.
 */
public class FundHttpResultCommonBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int result;
	private String message;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}

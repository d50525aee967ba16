package com.elveza.android.fund.util;

/**
 * The third-party account types of a passport sign-in (HtmlLoginFragment's QQ_LOGIN_TYPE,
 * WEIBO_LOGIN_TYPE and WECHAT_LOGIN_TYPE).
 */
public class ResultCode {
	public static final String code100 = "100";
	public static final String code200 = "200";
	public static final String code500 = "500";
}

package com.elveza.android.fund.util;

/**
 * The third-party account types of a passport sign-in (HtmlLoginFragment's QQ_LOGIN_TYPE,
 * WEIBO_LOGIN_TYPE and WECHAT_LOGIN_TYPE).
 */
public class ThirdPartyLoginType {
	public static final String QQ_LOGIN_TYPE = "100";
	public static final String WEIBO_LOGIN_TYPE = "200";
	public static final String WECHAT_LOGIN_TYPE = "500";
}

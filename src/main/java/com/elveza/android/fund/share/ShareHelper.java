package com.elveza.android.fund.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.elveza.android.fund.util.url.ApiUrls;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share panel of web and ad pages and of the settings' invitation: offers WeChat (chat and
 * timeline) and QQ (friend and Qzone) for the page's share data, an AdBean (the title, text,
 * address and picture that the ad's "Wx" fields give).
 */
public class ShareHelper implements ShareTarget {

	/** The panel's entries, in the order of its list. */
	static final String[] TARGETS = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间"};

	private final Activity activity;
	private ShareManager shareManager;
	private AdBean adBean = new AdBean();
	private AlertDialog panel;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	public ShareHelper init() {
		shareManager = new ShareManager(activity);
		shareManager.setShareTarget(this);
		shareManager.setNewShare(true);
		shareManager.init();
		return this;
	}

	public AdBean getAdBean() {
		return adBean;
	}

	/** The share data; the page's answer (request 2207) fills it in. */
	public AdBean getShareInfo() {
		return adBean;
	}

	public void setAdInfo(AdBean bean) {
		adBean = bean;
		if (shareManager != null) {
			// makes the handle of a target that the new data supports (the invitation's WeChat)
			shareManager.init();
		}
	}

	/** Opens the panel; each entry shares the current share data to its target. */
	public void showShare() {
		if (shareManager == null) {
			init();
		} else {
			// the handles of the targets that the data supports now (an ad page's answer turns on HasWx after init)
			shareManager.init();
		}
		if (isShowing()) {
			return;
		}
		panel = new AlertDialog.Builder(activity).setTitle("分享到")
				.setItems(TARGETS, new TargetClickListener(this)).setNegativeButton("取消", null).create();
		panel.show();
	}

	/** The settings' invitation: shares the app's own page, then opens the panel. */
	public void showInviteShare() {
		AdBean invite = new AdBean();
		String appName = activity.getString(StringRes.app_name);
		invite.setTitle(appName);
		invite.setHasWx(true);
		invite.setWxTitle(appName);
		invite.setWxContent("我在用" + appName + "买基金，推荐给你");
		invite.setWxUrl(ApiUrls.fundSoftUrl);
		setAdInfo(invite);
		showShare();
	}

	public boolean isShowing() {
		return panel != null && panel.isShowing();
	}

	Activity activityForToast() {
		return activity;
	}

	public void dismiss() {
		if (panel != null) {
			panel.dismiss();
		}
	}

	/** Shares to the panel's entry at index which. */
	void shareTo(int which) {
		switch (which) {
			case 0:
				reportWeixin(shareManager.getWxApi(), shareToWeixin(shareManager.getWxApi()));
				break;
			case 1:
				reportWeixin(shareManager.getWxApi(), shareToWeixinTimeline(shareManager.getWxApi()));
				break;
			case 2:
				shareToQQ(shareManager.getTencent());
				break;
			case 3:
				shareToQzone(shareManager.getTencent());
				break;
		}
	}

	/**
	 * WeChat gives only whether it took the share; one it did not take closes the panel with the
	 * reason, as QQ's failures do (QQShareListener).
	 */
	private void reportWeixin(IWXAPI api, boolean sent) {
		if (!sent) {
			dismiss();
			String text = api != null && !api.isWXAppInstalled() ? "分享失败：您没有安装微信" : "分享失败";
			Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (shareManager != null) {
			shareManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onShareDone() {
		dismiss();
	}

	@Override
	public boolean shareToWeixin(IWXAPI api) {
		return api != null && WeixinShare.shareWebpageFile(activity, api, getShareUrl(), adBean.getWxTitle(activity),
				adBean.getWxContent(activity), adBean.getWxLocalImage(activity), true);
	}

	@Override
	public boolean shareToWeixinTimeline(IWXAPI api) {
		return api != null && WeixinShare.shareWebpageFile(activity, api, getShareUrl(), adBean.getWxTitle(activity),
				adBean.getWxContent(activity), adBean.getWxLocalImage(activity), false);
	}

	@Override
	public boolean shareToQQ(c qqApi) {
		qqApi.b(activity, buildQQParams(), new QQShareListener(this));
		return true;
	}

	@Override
	public boolean shareToQzone(c qqApi) {
		Bundle params = buildQQParams();
		params.putInt("req_type", 1);
		qqApi.a(activity, params, new QQShareListener(this));
		return true;
	}

	private Bundle buildQQParams() {
		Bundle params = new Bundle();
		params.putString("title", adBean.getWxTitle(activity));
		params.putString("summary", adBean.getWxContent(activity));
		params.putString("targetUrl", getShareUrl());
		params.putString("imageUrl", adBean.getImage());
		params.putString("appName", activity.getString(StringRes.app_name));
		return params;
	}

	/** Ads that ask for it share only for a signed-in user. */
	@Override
	public boolean isLoggedIn() {
		return !adBean.isNeedLogin() || com.elveza.android.fund.util.account.WatchlistManager.getInstance().loadPassFlag();
	}

	/** The share address: the WeChat address, else the ad's own. */
	@Override
	public String getShareUrl() {
		String url = adBean.getWxUrl(activity);
		return TextUtils.isEmpty(url) ? adBean.getUrl() : url;
	}

	@Override
	public boolean supportsWeixin() {
		return adBean.isHasWx();
	}

	@Override
	public boolean supportsQQ() {
		return true;
	}

	/**
	 * The server's answer to a share report (request 28569): shows the message it carries, or
	 * nothing when it carries none.
	 */
	public static void parseShareResponse(Activity activity, String content, DialogManager dialogManager) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(content);
			String message = json.optString("Message", json.optString("FirstError", ""));
			if (!TextUtils.isEmpty(message) && activity != null && !activity.isFinishing()) {
				dialogManager.showDialog(dialogManager.showAlertDialog("温馨提示", message, "知道了", null));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	static class TargetClickListener implements DialogInterface.OnClickListener {
		final ShareHelper helper;

		TargetClickListener(ShareHelper helper) {
			this.helper = helper;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			helper.shareTo(which);
		}
	}
}

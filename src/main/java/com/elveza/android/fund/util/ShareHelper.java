/*
 * Supplies share content to the ShareManager it creates and registers itself as that manager's
 * target, and sends the current item by SMS, mail, QQ, Qzone, Weixin, Weixin timeline or Weibo.
 * Most paths read shareData, so it must be set first, or getShareUrl throws NullPointerException.
 * customShareData replaces title and summary only on the Weixin paths, and adShareData replaces
 * only the Weibo title. The finish listener is called right after launch for SMS, mail, Weixin and
 * Weibo, but for QQ and Qzone only when the SDK callback reports completion.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.bean.FundTextItem;
import com.elveza.android.fund.share.ShareManager;
import com.elveza.android.fund.share.ShareSinaWeiboActivity;
import com.elveza.android.fund.share.ShareTarget;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.c;

import java.util.ArrayList;

public class ShareHelper implements ShareTarget {
	Activity activity;
	private ShareManager shareManager;
	private FundTextItem shareData;
	/**
	 * This is optional, and every notification checks it for null.
	 */
	private ShareFinishListener listener;
	private FundTextItem customShareData;
	private FundTextItem adShareData;

	@Override
	public void onShareDone() {
		if (listener != null)
			listener.onFinished();
	}

	public void setListener(ShareFinishListener listener) {
		this.listener = listener;
	}

	public ShareHelper(Activity context) {
		activity = context;
		if (shareManager == null) {
			// The target and the new-share flag are set before init runs.
			shareManager = new ShareManager(context);
			shareManager.setShareTarget(this);
			shareManager.setNewShare(true);
			shareManager.init();
		}
	}

	public FundTextItem getShareData() {
		return shareData;
	}

	public void setCustomShareData(FundTextItem data) {
		customShareData = data;
	}

	public void setAdShareData(FundTextItem data) {
		adShareData = data;
	}

	public void setShareData(FundTextItem data) {
		shareData = data;
		// Only setShareData refreshes the manager; the shareVia and WithData methods replace
		// shareData without refreshing.
		if (shareManager != null) {
			shareManager.refresh();
		}
	}

	@Override
	public String getShareUrl() {
		return shareData.getUrl();
	}

	public boolean shareBySms() {
		Intent it = new Intent("android.intent.action.VIEW");
		// The summary and the URL are joined with no separator.
		it.putExtra("sms_body", shareData.getSummary() + getShareUrl());
		it.setType("vnd.android-dir/mms-sms");
		try {
			activity.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener != null)
			listener.onFinished();
		return true;
	}

	public boolean shareByMail() {
		Intent it = new Intent(Intent.ACTION_SEND);
		it.setType("plain/text");
		it.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
		it.putExtra(Intent.EXTRA_TEXT, shareData.getSummary() + getShareUrl());
		// Unlike the SMS path, a failure to start the chooser is not caught here.
		activity.startActivity(Intent.createChooser(it, "mail sending"));
		if (listener != null)
			listener.onFinished();
		return true;
	}

	@Override
	public boolean shareToQQ(c tencent) {
		Bundle params = new Bundle();
		params.putString("title", shareData.getTitle());
		params.putString("summary", shareData.getSummary());
		params.putString("targetUrl", getShareUrl());
		ArrayList<String> imgUrls = new ArrayList<String>();
		imgUrls.add(getShareImageUrl(activity));
		params.putStringArrayList("imageUrl", imgUrls);
		// Completion reaches the listener through ShareSuccessCallback, which also shows a toast.
		tencent.b(activity, params,
				new ShareSuccessCallback(this));
		return true;
	}

	@Override
	public boolean shareToQzone(c tencent) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareData.getTitle());
		params.putString("summary", shareData.getSummary());
		params.putString("targetUrl", getShareUrl());
		params.putString("imageUrl", getShareImageUrl(activity));
		params.putString("appName", activity.getResources().getString(StringRes.app_name));

		// ShareCompleteCallback notifies the listener without showing a toast.
		tencent.a(activity, params, new ShareCompleteCallback(this));
		return true;
	}

	@Override
	public boolean shareToWeixin(IWXAPI api) {
		// The URL and the image still come from shareData even when customShareData supplies the
		// text.
		if (customShareData != null) {
			WeixinShare.shareWebpageFile(activity, api, getShareUrl(),
					customShareData.getTitle(), customShareData.getSummary(),
					getShareImageUrl(activity), true);
		} else {
			WeixinShare.shareWebpageFile(activity, api, getShareUrl(),
					shareData.getTitle(), shareData.getSummary(), getShareImageUrl(activity),
					true);
		}
		if (listener != null)
			listener.onFinished();
		return true;
	}

	@Override
	public boolean shareToWeixinTimeline(IWXAPI api) {
		// Same as shareToWeixin, except that the last argument is false instead of true.
		if (customShareData != null) {
			WeixinShare.shareWebpageFile(activity, api, getShareUrl(),
					customShareData.getTitle(), customShareData.getSummary(),
					getShareImageUrl(activity), false);
		} else {
			WeixinShare.shareWebpageFile(activity, api, getShareUrl(),
					shareData.getTitle(), shareData.getSummary(), getShareImageUrl(activity),
					false);
		}
		if (listener != null)
			listener.onFinished();
		return true;
	}

	public void shareViaAd(FundTextItem data) {
		// Replaces shareData and posts it to Qzone using the manager's getTencent object.
		shareData = data;
		shareToQzone(shareManager.getTencent());
	}

	public void shareViaCustom(FundTextItem data) {
		// Replaces shareData and posts it to QQ.
		shareData = data;
		shareToQQ(shareManager.getTencent());
	};

	public void shareToWeiboWithData(FundTextItem data) {
		shareData = data;
		shareToWeibo();
	}

	public boolean shareToWeibo() {
		Bundle map = new Bundle();
		// The static source value is set before the Weibo activity is started.
		ShareSinaWeiboActivity.shareSource = 999;
		Intent in = new Intent(activity, ShareSinaWeiboActivity.class);
		if (adShareData != null) {
			map.putString("title", adShareData.getTitle());
		} else {
			// Without adShareData, the title is the item's own title inside 【】 brackets.
			map.putString("title", "【" + shareData.getTitle() + "】");
		}
		map.putBoolean("Adshare", true);
		map.putBoolean("fromNews", true);// 是不是资讯的文章
		map.putString("url", getShareUrl());
		map.putBoolean("isFromAdActivity", false);
		in.putExtras(map);
		activity.startActivity(in);
		// The host is flagged only after the Weibo activity has started.
		if (activity instanceof GoBackListener) {
			((GoBackListener) activity).setGoBack();
		}
		if (listener != null)
			listener.onFinished();
		return true;
	}

	public String getShareImageUrl(Context context) {
		String iconPath;
		// Order of precedence: a non-empty image URL, then a positive icon resource resolved
		// through ImageLoader, then ImageLoader's default path. The default is also used when the
		// icon resolves to null or shareData is null.
		if (shareData != null && shareData.getImageUrl() != null
				&& shareData.getImageUrl().length() > 0) {
			iconPath = shareData.getImageUrl();
		} else if (shareData != null && shareData.getIconRes() > 0) {
			iconPath = ImageLoader.getResourceIconPath(context,
					shareData.getIconRes());
			if (iconPath == null)
				iconPath = ImageLoader.getDefaultIconPath(context);
		} else {
			iconPath = ImageLoader.getDefaultIconPath(context);
		}
		return iconPath;

	}

	/**
	 * The hosting activity must pass its results here so that the manager receives them.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (shareManager != null)
			shareManager.onActivityResult(requestCode, resultCode, data);
	}

	/** This helper offers every target the share panel shows. */
	@Override
	public boolean supportsWeixin() {
		return true;
	}

	@Override
	public boolean supportsQQ() {
		return true;
	}

	/** Whether a passport user is signed in, for the targets that share as that user. */
	@Override
	public boolean isLoggedIn() {
		return com.elveza.android.fund.util.account.WatchlistManager.getInstance().loadPassFlag();
	}
}

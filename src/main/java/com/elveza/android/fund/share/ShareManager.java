package com.elveza.android.fund.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.ShareHelper;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Holds, for one screen, the WeChat and QQ APIs that a ShareTarget shares through, created for the
 * targets that the ShareTarget supports.
 */
public class ShareManager {

	/** The app's registration at QQ. */
	public static final String qqAppId = "QQ_APP_ID_PLACEHOLDER";

	/** The targets that util.ShareHelper shares to, in the order of its share panel. */
	static final String[] TARGETS = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "新浪微博", "短信", "邮件"};

	private final Activity activity;
	private ShareTarget shareTarget;
	/** Set for the newer share panel, which offers WeChat and QQ besides Weibo. */
	private boolean newShare;
	private IWXAPI wxApi;
	private Tencent tencent;
	private boolean weixinEnabled;
	private boolean qqEnabled;

	public ShareManager(Activity activity) {
		this.activity = activity;
	}

	public void setShareTarget(ShareTarget target) {
		shareTarget = target;
	}

	public void setNewShare(boolean newShare) {
		this.newShare = newShare;
	}

	/** Creates the APIs of the targets that the share target supports. */
	public void init() {
		readTargets();
		if (weixinEnabled && wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(activity, WeixinShare.defaultTitle, true);
			wxApi.registerApp(WeixinShare.defaultTitle);
		}
		if (qqEnabled && tencent == null) {
			tencent = Tencent.createInstance(qqAppId, activity.getApplicationContext());
		}
	}

	/**
	 * util.ShareHelper has set its share data: reads again which targets it supports and opens the
	 * share panel, whose entry goes to the helper's share method of that target.
	 */
	public void refresh() {
		readTargets();
		new AlertDialog.Builder(activity).setTitle("分享到").setItems(TARGETS, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				shareTo((ShareHelper) shareTarget, which);
			}
		}).setNegativeButton("取消", null).show();
	}

	/** Shares to the panel's entry at index which. */
	void shareTo(ShareHelper helper, int which) {
		switch (which) {
			case 0:
				helper.shareToWeixin(wxApi);
				break;
			case 1:
				helper.shareToWeixinTimeline(wxApi);
				break;
			case 2:
				helper.shareToQQ(getTencent());
				break;
			case 3:
				helper.shareToQzone(getTencent());
				break;
			case 4:
				helper.shareToWeibo();
				break;
			case 5:
				helper.shareBySms();
				break;
			case 6:
				helper.shareByMail();
				break;
		}
	}

	/** Reads again which targets the share target supports (its data may have changed). */
	private void readTargets() {
		weixinEnabled = newShare && shareTarget != null && shareTarget.supportsWeixin();
		qqEnabled = newShare && shareTarget != null && shareTarget.supportsQQ();
	}

	public IWXAPI getWxApi() {
		return wxApi;
	}

	public Tencent getTencent() {
		if (tencent == null) {
			tencent = Tencent.createInstance(qqAppId, activity.getApplicationContext());
		}
		return tencent;
	}

	/**
	 * QQ reports a share to the listener given with it; WeChat answers through WXEntryActivity. So
	 * a result that comes back here only ends the share.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && shareTarget != null) {
			shareTarget.onShareDone();
		}
	}
}

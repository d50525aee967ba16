package com.elveza.android.fund.share;

import android.app.Activity;
import android.content.Intent;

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
		refresh();
		if (weixinEnabled && wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(activity, WeixinShare.defaultTitle, true);
			wxApi.registerApp(WeixinShare.defaultTitle);
		}
		if (qqEnabled && tencent == null) {
			tencent = Tencent.createInstance(qqAppId, activity.getApplicationContext());
		}
	}

	/** Reads again which targets the share target supports (its data may have changed). */
	public void refresh() {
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

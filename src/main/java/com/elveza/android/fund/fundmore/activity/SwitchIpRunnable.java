/*
 * Completes an environment switch. It logs the user out, shows a message naming the selected
 * environment, clears stored addresses and applies the activity's serverType. It then shows the
 * new trade and config urls and stops the splash ad service.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;

class SwitchIpRunnable implements Runnable {
	final FundIPSelectActivity activity;
	SwitchIpRunnable(FundIPSelectActivity a){ activity = a; }

	@Override
	public void run()
	{
		// 切换环境后登出
		AccountManager.logout(activity, true);
		// The name is read before selectEnvironment runs, so the message shows whatever
		// AppEnvironment holds as selected at that moment.
		activity.dialogUtil.showMessage("切换为：" + AppEnvironment.getInstance(activity).getSelectedEnvironmentName()+ "\n请检查配置地址是否正确切换");
		AppEnvironment.getInstance(activity).clearAddresses(activity.getPreference());
		AppEnvironment.getInstance(activity).selectEnvironment(activity.getPreference(), activity.serverType);
		// For a backup environment, the saved index is overwritten with 3 after selection.
		if (AppEnvironment.getInstance(activity).isBackupEnvironment()) {
			AppEnvironment.getInstance(activity).saveIndex(activity.getPreference(), 3);
		}
		activity.ipInfoText.setText("请选择对应版本服务器地址，当前地址：\n" +
                ApiUrls.tradeApiBaseUrl
                + "\n"
                + "配置地址接口：\n"
                + ApiUrls.appConfig2Url);
		Intent serverIntent = new Intent();
		serverIntent.setClassName(activity,
				"com.elveza.android.fund.centralis.activity.FundSplashAdService");
		activity.stopService(serverIntent);
	}
}

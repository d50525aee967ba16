/*
 * Lists recommended apps and offers downloads. onCreate sets a title bar whose right second button
 * reads "刷新", binds AppListAdapter, shows progress and asks the AppConfigLoader singleton for the
 * ad config, with results sent to AppListHandler. The refresh button repeats the same request.
 * createProgressDialog reports whether a package has an installed launcher activity, and
 * showDownloadDialog asks before handing the package name to DownloadConfirmListener.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.List;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.adapter.AppListAdapter;
import com.elveza.android.fund.fundmore.util.loader.AppConfigLoader;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.network.request.NetworkResponse;

public class FundMoreAppActivity extends FundBaseActivity implements
		RightSecondButtonListener
{
	ListView appListView;
	AppListAdapter appAdapter;
	private GTitleBar titleBar;


	/**
	 * Bound to this activity at construction and handed to the loader before each request, so the
	 * shared loader reports to the current instance.
	 */
	private Handler refreshHandler = new AppListHandler(this);
	/**
	 * Static, so it is shared across instances. It is reset to false each time a load is started.
	 */
	public static boolean needRefresh = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_more_app);
		titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				88, "更多精彩应用");
		titleBar.getRightSecondButton().setText("刷新");
		appListView = (ListView) findViewById(ViewIds.more_app_list);

		appAdapter = new AppListAdapter(this);
		appListView.setAdapter(appAdapter);

		showProgress();
		AppConfigLoader loader = AppConfigLoader.getInstance(this);
		// The handler must be set before requestAdConfig, or the result would go to whichever
		// handler the singleton held before.
		loader.setHandler(refreshHandler);
		loader.requestAdConfig();
		needRefresh = false;

	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (needRefresh)
		{
		}

	}
	@Override
	public void httpCompleted(NetworkResponse response)
	{

	}

	/**
	 * Despite its name, this returns whether packageName has a launcher activity installed. It
	 * walks all launcher activities and returns true at the first package-name match. An empty
	 * list, or a null or unmatched name, gives false.
	 */
	public boolean createProgressDialog(String packageName)
	{
		PackageManager manager;
		manager = this.getPackageManager();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		/* 通过getPackageManager()的queryIntentActivities方法遍历 */
		List<ResolveInfo> resolveInfoList = manager.queryIntentActivities(
				mainIntent, 0);

		for (ResolveInfo reInfo : resolveInfoList)
		{
			String pkgName = reInfo.activityInfo.packageName; // 获得应用程序的包名
			String activityName = reInfo.activityInfo.name; // 获得该应用程序的启动Activity的name

			if (!pkgName.equals(packageName))
			{
				continue;
			}
			PackageInfo packinfo = null;
			try
			{
				packinfo = manager.getPackageInfo(pkgName, 0);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			String version = packinfo.versionName;
			int versionCode = packinfo.versionCode;

			return true;
		}

		return false;
	}

	/**
	 * The positive button carries packageName into DownloadConfirmListener, and the negative
	 * button uses AppDismissListener. Being cancelable, the dialog also closes on back with
	 * neither listener called.
	 */
	final void showDownloadDialog(String packageName)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您还未下载该软件，是否确定立即进行下载？");
		builder.setTitle("温馨提示");
		builder.setPositiveButton("确定", new DownloadConfirmListener(this,
				packageName));
		builder.setNegativeButton("关闭", new AppDismissListener(this));
		builder.setCancelable(true);
		builder.create().show();
	}

	@Override
	public void onRightSecondButtonClick()
	{
		// Repeats onCreate's load sequence exactly, re-pointing the loader's handler at this
		// activity first.
		showProgress();
		AppConfigLoader loader = AppConfigLoader.getInstance(this);
		loader.setHandler(refreshHandler);
		loader.requestAdConfig();
		needRefresh = false;
	}

	@Override
	protected GTitleBar getTitleBar()
	{
		// Null until onCreate has run.
		return titleBar;
	}
}

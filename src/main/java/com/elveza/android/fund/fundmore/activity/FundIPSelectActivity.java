/*
 * Debug screen for switching server addresses and log output. onCreate reads the selected server
 * index, and onDownloadComplete builds the whole UI: a title bar, a list of address choices from
 * IpSelectAdapter, the current trade API and config URLs, the channel, a log toggle and an
 * extra-functions menu. Clicking the log label flips the persisted debug flag, and clicking the
 * crash-test label opens a dialog handled by IpSelectDialogListener. HTTP results with request id
 * 2328 save the global config. Results with id 2325 save the URL config, then run SwitchIpRunnable
 * on the UI thread.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

/**
 * 说明:具体地址切换类
 */
public class FundIPSelectActivity extends FundBaseActivity implements
		View.OnClickListener, GoBackListener
{
	private GTitleBar titleBar;
	public static boolean outputLogEnabled;

	private ListView ipListView;
	IpSelectAdapter ipAdapter;

	TextView ipInfoText;
	/**
	 * Index of the selected server, read once in onCreate.
	 */
	int serverType;

	private TextView channelText;

	private TextView debugText;

	private TextView crashTestText;

	/**
	 * Dialog labels. Android passes the tapped item's position in this array to
	 * IpSelectDialogListener as the selected index.
	 */
	private String[] menuItems = { "ip替换", "日志", "崩溃测试", "动态配置地址",
			"其他功能" };

	/** 创建对象 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.ip_select);
		serverType = AppEnvironment.getInstance(this).getSelectedIndex();
		// Despite its name, this does all view setup synchronously and must run after
		// setContentView.
		onDownloadComplete();
	}

	private void onDownloadComplete()
	{
		titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "IP切换");

		ipListView = (ListView) findViewById(ViewIds.lviplist);
		ipAdapter = new IpSelectAdapter(this);

		ipListView.setAdapter(ipAdapter);

		ipInfoText = (TextView) findViewById(ViewIds.tvIPActivity);
		ipInfoText.setText("请选择对应版本服务器地址，当前地址：\n"
				+ ApiUrls.tradeApiBaseUrl + "\n配置地址接口：\n"
				+ ApiUrls.appConfig2Url);

		channelText = (TextView) findViewById(ViewIds.tv_umengchannel);
		channelText.setText(AppUtils.getChannel(this));

		debugText = (TextView) findViewById(ViewIds.tv_debug);
		debugText.setOnClickListener(this);
		// Forces debug mode on when it is stored as off, so the label below can safely start as
		// "是" (yes).
		if (!AppEnvironment.getInstance(this).loadDebugMode(getPreference()))
		{
			AppEnvironment.getInstance(this).setDebugMode(getPreference(), true);
		}
		debugText.setText("是否输出日志：" + "是  " + AppConfig.buildVersion);

		crashTestText = (TextView) findViewById(ViewIds.tv_testcrash);
		crashTestText.setOnClickListener(this);
	}

	@Override
	protected void onResume()
	{
		// Rebuilds the address text from the static ApiUrls fields whenever the screen returns to
		// the front, so values saved while away are shown.
		ipInfoText.setText("请选择对应版本服务器地址，当前地址：\n"
				+ ApiUrls.tradeApiBaseUrl + "\n配置地址接口：\n"
				+ ApiUrls.appConfig2Url);
		super.onResume();
	}
	@Override
	protected void initView()
	{

	}

	@Override
	protected void initListener()
	{

	}

	@Override
	protected void initData()
	{

	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == (debugText.getId()))
		{

			// The toggle reads the stored flag, not the label, and writes the opposite value.
			// Label and preference stay in step: stored true becomes false with "否", and stored
			// false becomes true with "是".
			if (AppEnvironment.getInstance(this).loadDebugMode(getPreference()))
			{
				AppEnvironment.getInstance(this).setDebugMode(getPreference(),
						false);
				debugText.setText("是否输出日志：" + "否  " + AppConfig.buildVersion);
			}
			else
			{
				AppEnvironment.getInstance(this).setDebugMode(getPreference(),
						true);
				debugText.setText("是否输出日志：" + "是  " + AppConfig.buildVersion);
			}
		}
		else if (v.getId() == crashTestText.getId())
		{
			// Despite the view's name, this opens the "其他功能" menu built from menuItems.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("其他功能");
			builder.setItems(menuItems, new IpSelectDialogListener(this));
			builder.create().show();

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean superd = true;
		if (!this.isFinishing())
		{
			// Unlike the help page, every back event (repeats included) goes through GoBackStack.
			// When finishing, true is returned and nothing is dispatched.
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				GoBackStack.goBack(this);
			}
			else
			{
				superd = super.onKeyDown(keyCode, event);
			}
		}

		return superd;
	}

	@Override
	public void setGoBack()
	{
		Bundle savebundle = new Bundle();
		// Pushes this class name under "back2" so GoBackStack can return to this screen later.
		savebundle.putString("back2", getClass().getName());

		GoBackStack.pushBundle(savebundle);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public boolean acceptResponse(Request request)
	{
		// Every request's response is accepted.
		return true;
	}

	@Override
	public void httpCompleted(NetworkResponse response)
	{
		// Null and non-string responses are dropped before the request id is read.
		if (response == null || !(response instanceof StringResponse))
		{
			return;
		}
		StringResponse resp = (StringResponse) response;
		switch (resp.requestId)
		{
			case 2328:
				GlobalConfigManager.getInstance().saveConfig(
						this,
						resp.content);
				break;
			case 2325:
				DebugLogger.info("AAA", "response:" + resp.content);
				UrlConfig.getInstance().saveUrlConfig(this, resp.content); // 保存原始配置文件

				// runOnUiThread runs SwitchIpRunnable on the main thread whether or not this
				// callback arrives there, and only after the URL config is saved.
				this.runOnUiThread(new SwitchIpRunnable(this));
				break;
			default:
				break;
		}

	}

	@Override
	public void exception(Exception exception, RequestError requestError)
	{

	}

}

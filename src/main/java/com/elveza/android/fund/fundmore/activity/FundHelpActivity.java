/*
 * Shows a static help page with a product introduction and a usage guide. onCreate inflates the
 * layout, builds the introduction HTML around the app name, then calls initView. initView sets the
 * title bar and renders both HTML strings into two TextViews through Html.fromHtml. The back key
 * goes through GoBackStack instead of the default finish, and the menu and search keys are
 * consumed and do nothing.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.StringIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * 说明：帮助说明页面
 */
public class FundHelpActivity extends BaseFundActivity
{
	/**
	 * Filled in onCreate, so it stays null until then; initView() must not run earlier.
	 */
	private String introHtml;
	/**
	 * Fixed guide text, so it can be built at declaration. Its <br/> tags become line breaks once
	 * Html.fromHtml renders it.
	 */
	private final String guideHtml = "<b>使用指南：</b><br/>" +
			 "1.快捷查股：软件右上角的查询按钮,可让您通过“代码及简拼”快速找到您所关注的个股,智能快捷。<br/>" +
			 "2.自选股中心：包含行情、新闻、公告、研报、管理5大功能,全面囊括用户自选股的实时行情和即时资讯,增删管理方便。 <br/>" +
			 "3.资金流向：采用先进的云计算技术,精确分析成交单的交易瞬时流向和单数差关系,盘中即时还原揭示市场大单的流向。<br/>" +
			 "4.涨跌排行：将沪深个股按当天的涨跌幅排列,方便用户了解当天股价异动的个股。<br/>" +
			 "5.板块追踪：全面呈现行业、地区、概念各类板块的当前表现,便于抓住热点板块,并跟踪到各个行业的领涨股。<br/>" +
			 "6.委托交易：智能识别100多家券商电话交易,操作简单迅捷,盘中调用方便。<br/>" +
			 "7.社区股吧：股民互动交流的平台,第一时间与他人分享炒股心得。<br/>" +
			 "8.窗口小控件：用户可以自定义放置在桌面,方便用户实时了解自选股及沪深指数的最新行情。";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_help);
		// introHtml is built here rather than at declaration because it reads the app name from
		// resources, which needs the activity context; it must be set before initView() renders
		// it.
		introHtml = "<b>产品简介：</b><br/>" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+  getResources().getString(StringIds.app_name)  +"手机版(android版)是一款集行情、资讯、社区于一体的新一代免费手机炒股软件。软件在设计和操作上充分考虑到android平台的特性与使用习惯,为该平台用户量身打造。<br>" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;行情囊括沪深主板、中小板、创业板、股指期货、港股、全球指数等全方位金融市场行情数据。资讯包括24小时即时滚动新闻、股市直播、公司新闻、公司研究、报刊头条等多栏目海量资讯。特色功能包括资金排名、资金明细、信息地雷(新闻、公告、研报)、股吧等。";
		// Called directly rather than through a base-class hook, and only after introHtml is set,
		// so the introduction never renders as null.
		initView();
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void initListener()
	{

	}

	@Override
	public void initView()
	{
		GTitleBar bar = (GTitleBar) findViewById(ViewIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, bar,
				10, "帮助说明");
		((TextView)findViewById(ViewIds.introduction)).setText(Html.fromHtml(introHtml));
		((TextView)findViewById(ViewIds.guide)).setText(Html.fromHtml(guideHtml));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean superd = true;
		// While finishing, the key is reported as handled (true) without being dispatched, so no
		// second back navigation starts.
		if (this.isFinishing())
		{
			return superd;
		}
		else
		{
			switch (keyCode)
			{
				// Menu and search leave superd at true, so the key is swallowed with no action.
				case KeyEvent.KEYCODE_MENU:
				{
					break;
				}
				// 退出
				case KeyEvent.KEYCODE_BACK:
				{
					// Only the first back event navigates through GoBackStack. Auto-repeats from a
					// held key go to the superclass, so holding back does not pop several screens.
					if (event.getRepeatCount() == 0)
					{
						GoBackStack.goBack(this);
					}
					else
					{
						superd = super.onKeyDown(keyCode, event);
					}
					break;
				}
				case KeyEvent.KEYCODE_SEARCH:
				{
					break;
				}
				default:
					// Every other key returns whatever the superclass decides.
					superd = super.onKeyDown(keyCode, event);
					break;
			}
		}

		return superd;
	}
	
}

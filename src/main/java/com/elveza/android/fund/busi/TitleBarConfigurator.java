/*
 * Sets a GTitleBar's title text, button visibility, backgrounds and click handlers for a screen.
 * configure picks one of five fixed layouts by mode code, and each layout acts only if the context
 * implements the listener interface it needs; otherwise the bar is left untouched. setupTitleBar
 * first wires whichever button handlers the context supports, then applies a default layout (back
 * button shown, other buttons gone, title from args[0]), then lets a flags code override parts of
 * it. The small listener classes in this package hold the context or host and forward each click
 * to it.
 */
package com.elveza.android.fund.busi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.LeftSpecialButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.busi.guide.DismissGuideListener;
import com.elveza.android.fund.busi.guide.FullGuideListener;
import com.elveza.android.fund.busi.guide.GuideButtonListener;
import com.elveza.android.fund.busi.guide.LeftButtonGuideListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.AppLog;

public class TitleBarConfigurator {

	/**
	 * Codes other than 0, 1, 2, 32 and 33 match no case and change nothing. args is read only by
	 * mode 1, which needs at least two entries.
	 */
	public static void configure(GTitleBar gtb, int mode, Context context,
			String... args) {
		switch (mode) {
		case 0:
			configureTianTianHome(gtb, context);
			break;
		case 1:
			configureSearch(gtb, context, args);
			break;
		case 2:
			configureFundSearch(gtb, context);
			break;
		case 32:
			configureSinaShare(gtb, context);
			break;
		case 33:
			configureTencentShare(gtb, context);
			break;
		}
	}

	/**
	 * The second-right button is hidden with GONE, the left and right buttons are shown, and their
	 * clicks go to the host's onLeftButtonClick and onDismiss.
	 */
	private static void configureSinaShare(GTitleBar gtb, Context context) {
		if (context instanceof FullGuideListener) {
			FullGuideListener fgl = (FullGuideListener) context;

			TextView titlename = gtb.getTitleNameView();
			TextView leftbutton = gtb.getLeftButton();
			TextView rightbutton = gtb.getRightButton();

			gtb.setSecondToRightButtonVisibility(View.GONE);
			leftbutton.setVisibility(View.VISIBLE);
			leftbutton.setEnabled(true);
			rightbutton.setVisibility(View.VISIBLE);
			gtb.refreshLayout();

			rightbutton.setBackgroundResource(DrawableIds.titlebar_share);

			// The left button's text is cleared so only its drawable shows; the right one sends.
			leftbutton.setText("");
			rightbutton.setText("发送");

			titlename.setText("新浪微博分享"); // 新浪分享微标题

			leftbutton.setOnClickListener(new ShareLeftListener(fgl));

			rightbutton.setOnClickListener(new ShareRightListener(fgl));
		}
	}

	/**
	 * Same steps as configureSinaShare; only the title text differs.
	 */
	private static void configureTencentShare(GTitleBar gtb, Context context) {
		if (context instanceof FullGuideListener) {
			FullGuideListener fgl = (FullGuideListener) context;

			TextView titlename = gtb.getTitleNameView();
			TextView leftbutton = gtb.getLeftButton();
			TextView rightbutton = gtb.getRightButton();

			gtb.setSecondToRightButtonVisibility(View.GONE);

			leftbutton.setVisibility(View.VISIBLE);
			leftbutton.setEnabled(true);
			rightbutton.setVisibility(View.VISIBLE);
			gtb.refreshLayout();

			rightbutton.setBackgroundResource(DrawableIds.titlebar_share);

			leftbutton.setText("");
			rightbutton.setText("发送");

			titlename.setText("腾讯微博分享");

			leftbutton.setOnClickListener(new ShareLeftListener(fgl));

			rightbutton.setOnClickListener(new ShareRightListener(fgl));
		}
	}

	/**
	 * The left button is INVISIBLE rather than GONE, so it keeps its layout space; only the right
	 * button gets a handler.
	 */
	private static void configureTianTianHome(GTitleBar gtb, Context context) {
		if (context instanceof DismissGuideListener) {
			DismissGuideListener dgl = (DismissGuideListener) context;

			TextView titlename = gtb.getTitleNameView();
			TextView leftbutton = gtb.getLeftButton();
			TextView rightbutton = gtb.getRightButton();

			leftbutton.setVisibility(View.INVISIBLE);
			rightbutton.setVisibility(View.VISIBLE);
			gtb.refreshLayout();
			titlename.setText("天天基金网");
			rightbutton.setOnClickListener(new FundSiteRightListener(dgl));

		}
	}


	/**
	 * args[0] is the title and args[1] the count text; fewer than two entries throws
	 * ArrayIndexOutOfBoundsException. Both right-side buttons get the search background, but only
	 * the left and right buttons receive handlers.
	 */
	private static void configureSearch(GTitleBar gtb, Context context,
			String[] args) {
		if (context instanceof GuideButtonListener) {
			GuideButtonListener gbl = (GuideButtonListener) context;
			TextView titlename = gtb.getTitleNameView();
			TextView leftbutton = gtb.getLeftButton();
			TextView rightbutton = gtb.getRightButton();
			TextView secondTorightbutton = gtb.getRightSecondButton();

			leftbutton.setVisibility(View.VISIBLE);
			rightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton.setVisibility(View.VISIBLE);

			secondTorightbutton.setBackgroundResource(DrawableIds.searchbutton);
			rightbutton.setBackgroundResource(DrawableIds.searchbutton);
			// The title mode and two-line text are both set before refreshLayout, so the refresh
			// runs after both changes.
			gtb.setTitleMode(2);
			setTwoLineTitle(args[0], args[1], titlename);
			gtb.refreshLayout();
			leftbutton.setOnClickListener(new SearchLeftListener(gbl));
			rightbutton.setOnClickListener(new SearchRightListener(gbl));

		}
	}

	/**
	 * Only the left button stays visible, with its text cleared; the two right buttons are
	 * INVISIBLE and get no handlers.
	 */
	private static void configureFundSearch(GTitleBar gtb, Context context) {
		if (context instanceof LeftButtonGuideListener) {
			LeftButtonGuideListener lbgl = (LeftButtonGuideListener) context;

			TextView titlename = gtb.getTitleNameView();
			TextView leftbutton = gtb.getLeftButton();
			TextView rightbutton = gtb.getRightButton();
			TextView secondTorightbutton = gtb.getRightSecondButton();

			leftbutton.setVisibility(View.VISIBLE);
			rightbutton.setVisibility(View.INVISIBLE);
			secondTorightbutton.setVisibility(View.INVISIBLE);
			leftbutton.setText("");
			gtb.refreshLayout();
			titlename.setText("基金搜索");
			leftbutton.setOnClickListener(new FundSearchLeftListener(lbgl));

		}
	}

	/**
	 * Titles of eight or more characters are left-aligned, matching the break after the eighth
	 * character in buildTwoLineTitle; shorter titles are centered.
	 */
	private static void setTwoLineTitle(String title, String countInfo,
			TextView view) {

		if (title.length() >= 8) {
			view.setGravity(Gravity.LEFT);

		} else {
			view.setGravity(Gravity.CENTER);
		}
		String tmp = buildTwoLineTitle(title, countInfo);

		view.setText(tmp);
	}

	/**
	 * Appends title, two carriage returns and countInfo, then inserts a newline at min(title
	 * length, 8). Example: title "ABCDEFGHIJ" with count "12" gives "ABCDEFGH\nIJ\r\r12"; title
	 * "ABC" gives "ABC\n\r\r12".
	 */
	private static String buildTwoLineTitle(String title, String countInfo) {
		StringBuilder sb = new StringBuilder();
		sb.append(title);
		sb.append("\r").append("\r");
		sb.append(countInfo);
		// 换行
		int offset = title.length() >= 8 ? 8 : title.length();
		sb.insert(offset, '\n');
		return sb.toString();
	}

	/**
	 * args must hold at least one entry, the title; a second entry becomes the visible subtitle
	 * and is reused by flags 77 and 21 as right-button text. Flags that match no case keep the
	 * default layout.
	 */
	public static void setupTitleBar(Context context, GTitleBar gtb, int flags,
			String... args) {
		TextView titlename = gtb.getTitleNameView();
		TextView subtitlename = gtb.getSubTitleNameView();
		TextView leftbutton = gtb.getLeftButton();
		TextView rightbutton = gtb.getRightButton();
		TextView secondTorightbutton = gtb.getRightSecondButton();
		TextView leftspecialbutton = gtb.getLeftSpecialButton();
		// The back button always gets a handler: the context's own LeftButtonListener callback
		// when it implements one, otherwise BackActivityListener.
		if (context instanceof LeftButtonListener) {

			leftbutton.setOnClickListener(new TitleBarBackListener(gtb, context));

		} else {
			leftbutton.setOnClickListener(new BackActivityListener(context));
		}

		// The other three buttons get a handler only when the context implements the matching
		// interface; otherwise no handler is set here.
		if (context instanceof DismissListener) {
			rightbutton.setOnClickListener(new RightButtonListener(context));
		}

		if (context instanceof RightSecondButtonListener) {
			secondTorightbutton.setOnClickListener(new RightSecondButtonClickListener(
					context));
		}

		if (context instanceof LeftSpecialButtonListener) {
			leftspecialbutton.setOnClickListener(new LeftSpecialButtonClickListener(
					context));
		}

		// Defaults applied before the switch for every flags value. refreshLayout runs here and is
		// not called again after the switch changes visibility.
		leftbutton.setText("返回");
		leftbutton.setVisibility(View.VISIBLE);
		rightbutton.setVisibility(View.GONE);
		secondTorightbutton.setVisibility(View.GONE);
		leftspecialbutton.setVisibility(View.GONE);
		gtb.refreshLayout();
		gtb.setTitleName(args[0]);

		if (args.length > 1) {
			subtitlename.setVisibility(View.VISIBLE);
			subtitlename.setText(args[1]);

		}

		switch (flags) {
		case 3:
			gtb.applyAlternateStyle();
			break;

		case 11:
			secondTorightbutton.setVisibility(View.VISIBLE);
			break;
		case 16:
			leftbutton.setVisibility(View.GONE);
			rightbutton.setVisibility(View.VISIBLE);
			break;
		case 23:
			leftbutton.setVisibility(View.VISIBLE);
			rightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton.setVisibility(View.VISIBLE);
			break;

		case 12:
			leftbutton.setVisibility(View.GONE);
			break;
		case 20:
			secondTorightbutton.setVisibility(View.VISIBLE);
			break;

		case 88:
			secondTorightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton
					.setBackgroundResource(DrawableIds.mainrefresh);
			secondTorightbutton.setText("刷新");
			break;

		case 9999:
			secondTorightbutton.setVisibility(View.VISIBLE);
			titlename.setTextSize(17);
			break;
		case 99:
			secondTorightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton.setBackgroundResource(DrawableIds.btn_zt_share);
			break;

		// args[1] was first put in the subtitle; here the subtitle is hidden, the text moves to
		// the right button, and resource id 0 clears that button's background.
		case 77:
			subtitlename.setVisibility(View.GONE);
			rightbutton.setVisibility(View.VISIBLE);
			rightbutton.setBackgroundResource(0);
			if (args.length > 1) {
				rightbutton.setText(args[1]);
			}
			break;
		case 31:
			leftbutton.setVisibility(View.GONE);
			break;
		case 89:
			titlename.setText("");
			titlename.setBackgroundResource(DrawableIds.dqb_titlebar_logo);
			secondTorightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton
					.setBackgroundResource(DrawableIds.mainrefresh);
			break;

		// Text and backgrounds change for the left special and second-right buttons, but both stay
		// GONE; case 18 shows the second-right button.
		case 17:
			AppLog.info("AAA","TITLE_TYPE_LEFT_TWOBTNS");
			leftspecialbutton.setBackgroundResource(0);
			leftspecialbutton.setText("关闭");

			leftbutton.setVisibility(View.VISIBLE);
			leftbutton.setBackgroundResource(0);
			leftbutton.setText("返回");

			rightbutton.setVisibility(View.GONE);
			secondTorightbutton.setBackgroundResource(0);
			secondTorightbutton.setText("分享");
			secondTorightbutton.setVisibility(View.GONE);

			break;

		case 18:
			AppLog.info("AAA","TITLE_TYPE_LEFT_TWOBTNS_REGHTSHARE");
			leftspecialbutton.setBackgroundResource(0);
			leftspecialbutton.setBackgroundResource(0);
			leftspecialbutton.setText("关闭");

			leftbutton.setVisibility(View.VISIBLE);
			leftbutton.setBackgroundResource(0);
			leftbutton.setText("返回");

			rightbutton.setVisibility(View.GONE);
			secondTorightbutton.setText("分享");
			secondTorightbutton.setVisibility(View.VISIBLE);
			secondTorightbutton.setBackgroundResource(0);
			break;

		case 30:
			secondTorightbutton.setVisibility(View.VISIBLE);
			rightbutton.setVisibility(View.VISIBLE);
			break;

		// Example: a 12-character title gets size 15; a 10-character title gets 18.
		case 66:
			// long titles get a smaller font
			if (args[0].length() > 10) {
				titlename.setTextSize(15);
			} else {
				titlename.setTextSize(18);
			}
			break;

		// The only case that makes the left special button visible.
		case 67:
			leftspecialbutton.setVisibility(View.VISIBLE);
			AppLog.info("AAA","TITLE_TYPE_LEFT_TWOBTNS");
			leftspecialbutton.setBackgroundResource(0);
			leftspecialbutton.setText("重置");

			leftbutton.setVisibility(View.VISIBLE);
			leftbutton.setBackgroundResource(0);
			leftbutton.setText("返回");

			rightbutton.setVisibility(View.VISIBLE);
			rightbutton.setText("确定");
			rightbutton.setBackgroundResource(0);
			secondTorightbutton.setVisibility(View.GONE);
			break;

		case 111:
			rightbutton.setVisibility(View.VISIBLE);
			rightbutton.setBackgroundResource(0);
			// The cast requires the right button's layout params to be LinearLayout.LayoutParams;
			// any other type throws ClassCastException.
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) rightbutton
					.getLayoutParams();
			//text width
			params.width = DeviceUtils.dpToPx(context, (float) Dimen.dp_50);
			rightbutton.setGravity(Gravity.CENTER);
			rightbutton.setTextSize(16);
			rightbutton.setLayoutParams(params);
			break;
		case 21:
			rightbutton.setVisibility(View.VISIBLE);
			rightbutton.setBackgroundResource(0);
			ViewGroup.LayoutParams rightButtonParams = rightbutton.getLayoutParams();
			// 40dp in pixels, rounded by adding 0.5 before truncating: density 1.5 gives 60.5,
			// stored as 60; density 3 gives 120.5, stored as 120.
			rightButtonParams.width = (int) ((40* context.getResources().getDisplayMetrics().density) + 0.5f);
			rightbutton.setGravity(Gravity.CENTER);
			rightbutton.setLayoutParams(rightButtonParams);
			// When args[1] is missing or null, the right button keeps its current text.
			if (args.length > 1 && args[1] != null) {
				rightbutton.setText(args[1]);
			}
			rightbutton.setEms(2);

			// args[1] is already in the subtitle; when it equals one of these three labels, the
			// subtitle is hidden and the label stays only on the right button.
			if (subtitlename.getText().equals("A+")
					|| subtitlename.getText().equals("A-")
					|| subtitlename.getText().equals("发表")) {
				subtitlename.setVisibility(View.GONE);
			}
			break;
		// INVISIBLE, unlike GONE in cases 12, 16 and 31, keeps the left button's layout space.
		case 22:
			rightbutton.setVisibility(View.VISIBLE);
			leftbutton.setVisibility(View.INVISIBLE);
			secondTorightbutton.setVisibility(View.GONE);
			break;
		}

	}
}

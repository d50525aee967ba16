/*
 * Presents one ForumPost as a search result row. setData stores the post and builds highlighted
 * spans for its title and content. getView inflates the row once and refreshes its texts on every
 * call. A click logs an event chosen by the hosting activity, then opens the post page unless
 * AppUtils.isRapidClick returns true.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.logevent.ClickEventLogger;

public class PostResultItem implements View.OnClickListener, SearchItem {
	public static String firstLabel;
	public static String secondLabel;
	public static String thirdLabel;
	private View itemView;
	private TextView titleView;
	private SpannableString highlightedTitle;
	private SpannableString highlightedContent;
	private TextView contentView;
	private TextView clickView;
	private TextView commentView;
	private TextView likeView;
	private TextView barNameView;

	private ForumPost post;

	public PostResultItem(ForumPost post, String highlight) {

		setData(post, highlight);

	}

	@Override
	public View getView(Context context) {
		// The row is inflated once; refresh still runs on every call so that data set later is
		// shown.
		if (itemView == null) {

			LayoutInflater inflater = LayoutInflater.from(context);

			itemView = inflater.inflate(LayoutResIds.f_fund_search_result_bar,
					null);

			titleView = (TextView) itemView
					.findViewById(FundMarketIds.textview_title);
			contentView = (TextView) itemView
					.findViewById(FundMarketIds.textview_content);
			clickView = (TextView) itemView
					.findViewById(FundMarketIds.textview_click);

			commentView = (TextView) itemView
					.findViewById(FundMarketIds.textview_comment);

			likeView = (TextView) itemView
					.findViewById(FundMarketIds.textview_like);
			barNameView = (TextView) itemView
					.findViewById(FundMarketIds.textview_barname);

			// The whole row acts as the click target.
			itemView.setOnClickListener(this);
		}

		refresh();

		return itemView;
	}

	@Override
	public void openDetail(Context context) {

		if (!AppUtils.isRapidClick()) {

			FundWebLauncher.openFundPage(context, post.postId);
		}
	}

	@Override
	public void setData(Object object, String highlight) {
		// An object of another type keeps the previous post, re-highlighted with the new keyword.
		if (object instanceof ForumPost) {
			post = (ForumPost) object;
		}
		highlightedTitle = TextFormatUtil.buildHighlightSpanDefault(post.title,
				highlight);
		highlightedContent = TextFormatUtil.buildHighlightSpanDefault(
				post.content, highlight);

	}

	@Override
	public void refresh() {
		// Uses views found in getView, so getView must have run first.
		if (post != null) {
			// A null or empty title hides the title view. Content always shows, as raw text when
			// no span was built.
			if (post.title != null && !"".equals(post.title)) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(highlightedTitle != null ? highlightedTitle
						: post.title);
			} else {
				titleView.setVisibility(View.GONE);
			}
			contentView.setText(highlightedContent != null ? highlightedContent
					: post.content);
			clickView.setText(post.clickCount + "");
			commentView.setText(post.commentCount + "");
			likeView.setText(post.likeCount + "");
			barNameView.setText(post.stockbarName);
		}
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		// The event name depends on the hosting activity; any other host logs nothing but still
		// opens the post.
		if (context instanceof FundSearchActivity) {
			ClickEventLogger.logEventOld(context, "search.jg.jjb");
		} else if (context instanceof FundMoreSearchActivity) {
			ClickEventLogger.logEventOld(context, "search.jjb.pz");
		}
		openDetail(v.getContext());

	}
}

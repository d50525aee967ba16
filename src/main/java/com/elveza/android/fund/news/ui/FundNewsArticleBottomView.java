/*
 * Inflates the article page's bottom bar and lets a caller attach click listeners to its comment
 * and share areas and show their counts. Each listener setter first puts an Integer tag on the
 * view it wires: 0 for the comment layout, 1 for the comment button, 6 for the share layout. One
 * shared listener can then tell the areas apart by reading the tag.
 */
package com.elveza.android.fund.news.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.news.LayoutResources;

/**
 * 
 * 新闻详情页最底部的评论,分享等按钮View
 */
public class FundNewsArticleBottomView extends LinearLayout {
	private LinearLayout commentLayout;//评论
	private RelativeLayout commentButton;//评论
	private RelativeLayout shareLayout;//分享
	private TextView shareButton;//分享
	private View rootView;
	private TextView commentCountView;//评论
	private TextView shareCountView;//分享
	private Context context;
	private TextView hideView;

	@SuppressLint("NewApi")
	public FundNewsArticleBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public FundNewsArticleBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FundNewsArticleBottomView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		rootView = inflate(context, LayoutResources.f_ui_news_article_bottom_view, this);
		commentLayout = (LinearLayout) findViewById(CentralisResourceIds.ll_bottom_comment);
		commentButton = (RelativeLayout) findViewById(CentralisResourceIds.btn_bottom_comment);
		commentCountView = (TextView) findViewById(CentralisResourceIds.tv_comment_count);
		shareLayout = (RelativeLayout) findViewById(CentralisResourceIds.btn_bottom_share_layout);
		shareButton = (TextView) findViewById(CentralisResourceIds.btn_bottom_share);
		shareCountView = (TextView) findViewById(CentralisResourceIds.tv_share_count);
		hideView=(TextView) findViewById(CentralisResourceIds.tv_hide);
	}
	/**
	 * Share clicks are wired on shareLayout, not on this returned view.
	 */
	public TextView getBtnShare(){
		return shareButton;
	}
	public TextView getHideTextView(){
		return hideView;
	}
	/**
	 * Same effect as calling setOnCommentsClickListener and setOnCommentClickListener with one
	 * listener.
	 */
	public void setOnAllButtonClickListener(OnClickListener listener) {
		commentButton.setTag(1);
		commentButton.setOnClickListener(listener);
		commentLayout.setTag(0);
		commentLayout.setOnClickListener(listener);
	}

	public void setOnCommentsClickListener(OnClickListener listener) {
		commentButton.setTag(1);
		commentButton.setOnClickListener(listener);
	}

	public void setOnCommentClickListener(OnClickListener listener) {
		commentLayout.setTag(0);
		commentLayout.setOnClickListener(listener);
	}

	public void setOnShareClickListener(OnClickListener listener) {
		shareLayout.setTag(6);
		shareLayout.setOnClickListener(listener);
	}

	/**
	 * 
	 * 设置评论数量，不足10000时显示数量，否则显示传入的文字
	 * 
	 * @param count
	 * @param nums
	 */
	public void setCommentCount(int count,String nums) {
		// Zero or a negative count hides the label; for example 25 shows "25" and ignores nums,
		// while 12000 shows nums as passed in.
		if (count <= 0) {
			commentCountView.setVisibility(View.GONE);
		} else {
			commentCountView.setVisibility(View.VISIBLE);
			if (count < 10000) {
				nums = "" + count;
			}
			commentCountView.setText(nums);
		}
	}

	/**
	 * 
	 * 设置分享数量，不足10000时显示数量，否则显示传入的文字
	 * 
	 * @param count
	 * @param nums
	 */
	public void setShareCount(int count,String nums) {
		// Same rules as setCommentCount: 0 hides, 9999 shows "9999", and 10000 or more shows nums.
		if (count <= 0) {
			shareCountView.setVisibility(View.GONE);
		} else {
			shareCountView.setVisibility(View.VISIBLE);
			if (count < 10000) {
				nums = "" + count;
			}
			shareCountView.setText(nums);
		}
	}

	/**
	 * Changes the share button's label, separate from the share count label.
	 */
	public void setShareText(CharSequence text) {
		shareButton.setText(text);
	}

}

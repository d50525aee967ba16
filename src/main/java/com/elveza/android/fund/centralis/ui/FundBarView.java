/*
 * Builds the fund-bar card on the home page, a list of posts, from a JSON string. setData parses
 * the JSON into FundHomeFundBarBean. When it has posts, the title, subtitle and footer text are
 * copied from it, and one row per post is built with title, abstract, author, badge, like and
 * comment counts, avatar and a click listener. Rows go to the base card through setContentViews,
 * and the footer becomes clickable when there is more text and a more link. A response without
 * posts leaves rows already shown in place.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeFundBarBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeFundBarItem;
import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;

import java.util.ArrayList;

public class FundBarView extends BaseHomeCardView{

    public FundBarView(Context context) {
    	this(context, null);
    }

    public FundBarView(Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }

	public FundBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	FundHomeFundBarBean data;
	FundHomeFundBarItem[] items;
	private String title = "";
	private String subTitle;
	private String moreText;
	
	ArrayList<View> contentViews = new ArrayList<>();
	ArrayList<FundHomeBarViewHolder> itemHolders = new ArrayList<>();
	
	@Override
	protected String getTitleName() {
		return title;
	}
	
	@Override
	protected String getTitleHint() {
		return subTitle;
	}
	
	@Override
	protected String getFootName() {
		return moreText;
	}
	
	@Override
	protected boolean hasMore() {
		return false;
	}
	
	public void setData(String json) {
		data = JsonUtils.fromJson(json, FundHomeFundBarBean.class);
		// A failed parse gives null data and is handled the same as an empty post list.
		if (data == null || data.getItems() == null || data.getItems().length == 0){
			showDefaultText();
		}else {
			getData();
            initLayout();
		}
	}
	
	/**
	 * Used when a module brings no posts: posts already shown stay, and a card that never had any
	 * stays hidden.
	 */
	private void showDefaultText() {
		if (contentViews.isEmpty()) {
			clearViews();
		}
	}

	private void getData(){
		items = data.getItems();
			
		title = data.getTitle();
		// An empty title falls back to the built-in default.
		if(TextFormatUtil.isEmptyValue(title)){
			title = "基金吧";
		}
		subTitle = data.getSubTitle();
		moreText = data.getMoreText();
	}
	
	private com.elveza.android.fund.util.ImageLoader asyncImageLoader;
	/**
	 * Created on first use and then reused for every avatar load of this view.
	 */
	private com.elveza.android.fund.util.ImageLoader getAsyncImageLoader() {
		if(asyncImageLoader == null){
			asyncImageLoader = new com.elveza.android.fund.util.ImageLoader("news");
		}
		return asyncImageLoader;
	}

	private void initLayout() {
		// Both lists are cleared, so a second setData replaces the earlier views.
		contentViews.clear();
		itemHolders.clear();
		// Each post adds its row and a divider, so n posts give 2n views.
		for (int i = 0; i < items.length; i++){
			final FundHomeFundBarItem itemData = items[i];
			
			View itemView = getLayoutInflater().inflate(LayoutIds.f_fundhome_fundbar_item_layout, getContentView(), false);
            FundHomeBarViewHolder holder = new FundHomeBarViewHolder(this, itemView);
			
			holder.titleView.setText(itemData.getTitle());
			if(TextFormatUtil.isEmptyValue(itemData.getPostAbstract())){
				holder.subtitleView.setVisibility(View.GONE);
			}else {
				holder.subtitleView.setVisibility(View.VISIBLE);
			}
			holder.subtitleView.setText(itemData.getPostAbstract());
			holder.usernameView.setText(itemData.getUserNickname());
            // The visibility that remains is set by setVipIcon on the next line, which shows the
            // icon only for levels 1 and 2.
            holder.vipIconView.setVisibility(itemData.getUserV() == 0 ? View.VISIBLE : View.GONE);
			setVipIcon(holder.vipIconView, itemData.getUserV());
			String count = buildLikeText(itemData);
            holder.commentCountView.setText(count);
            loadUserAvatar(itemData.getUserId(), holder.headImageView);

            itemView.setOnClickListener(new FundBarItemClickListener(this,i + 1, itemData));

            contentViews.add(itemView);
			contentViews.add(getDivider());
			itemHolders.add(holder);
		}
		setContentViews(contentViews);
		
		FundHomeMoreLinkItem link = data.getMoreLink();
		// The footer is wired only when both the more text and the more link are present;
		// otherwise no listener is set here.
		if(!TextFormatUtil.isEmptyValue(moreText) && link != null){
			getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
			getFootView().setOnClickListener(new FundBarMoreClickListener(this));
		}
	}

	/**
	 * Chooses the text by which counts are zero. No likes with some comments gives the comment
	 * value with 评, and neither gives an empty string. When both are non-zero, the result is the
	 * like value with 赞, a bar, then the comment value with 评.
	 */
	private String buildLikeText(FundHomeFundBarItem itemData) {
		String count;
		if(itemData.getLike() == 0 && itemData.getComment() != 0){
			count = itemData.getCommentValue()+"评";
		}else if(itemData.getLike() != 0 && itemData.getComment() == 0){
			count = itemData.getLikeValue()+"赞";
		}else if(itemData.getLike() == 0 && itemData.getComment() == 0){
			count = "";
		}else {
			count = itemData.getLikeValue()+"赞"+"  |  "+itemData.getCommentValue()+"评";
		}
		return count;
	}

	/**
	 * Level 1 shows the blue badge, level 2 the other badge, and any other value hides the view.
	 */
	private void setVipIcon(View view, int u) {
		if(u == 1){// 蓝色V
			view.setBackgroundResource(DrawableIds.icon_vip_blue);
			view.setVisibility(View.VISIBLE);
		}else if(u == 2){
			view.setBackgroundResource(DrawableIds.icon_vip);
			view.setVisibility(View.VISIBLE);
		}else {
			view.setVisibility(View.GONE);
		}
	}

	public void loadAvatar(String imgUrl, final FundRoundCornerImageView imageView, final boolean isBorder) {
		if(!TextFormatUtil.isEmptyValue(imgUrl)){
			// A drawable already held by the loader is returned at once and shown here; otherwise
			// the callback sets it when loading finishes. Empty URLs load nothing.
			Drawable tmpDrawable = getAsyncImageLoader().loadDrawable(context, imgUrl, isBorder, isBorder, new FundBarImageCallback(this,imageView));
			if (tmpDrawable != null) {
				imageView.setNewDrawable(tmpDrawable);
				imageView.invalidate();
			}
		}
	}

    private void loadUserAvatar(String userId, final FundRoundCornerImageView imageView) {
        if (!TextFormatUtil.isEmptyValue(userId)) {
            // Round is false only for the signed-in user's own avatar, compared by passport id.
            boolean isRound = AccountManager.getInstance()
                    .getUser().getPassportId(context)
                    .equals(userId) ? false : true;
            // The random t parameter makes each request URL different.
            loadAvatar(UrlConfig.avatarUrl + userId + "/50" + "?t=" + TextFormatUtil.randomInt(), imageView, isRound);
        }
    }
}

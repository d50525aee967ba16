/*
 * Binds NewsTopic entries to ListView rows and tracks scrolling so rows fade in while the list
 * moves forward. getView inflates one layout per row, caches its views in a SpecialNewsViewHolder,
 * and shows either a three-image gallery section or a normal section with one image, text, a label
 * and a comment line, chosen by the topic's getCount(). Images come from an ImageLoader; each
 * image view is tagged with a key so NewsImageCallback and GalleryImageCallback can find it later
 * through listView. Clicks reach actionListener with action 0 for the row and 2 for the comment
 * line. onScroll and onScrollStateChanged maintain isScrolling, which getView reads.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsColorResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.bean.NewsSubItem;
import com.elveza.android.fund.news.bean.NewsTopic;
import com.elveza.android.fund.news.content.NewsJsonParser;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.PrefsHelper;

import java.util.List;

public class NewsListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	private static final String TAG = NewsListAdapter.class.getSimpleName();
	private List<NewsTopic> newsList;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Set to true by onScroll when the content moves up. It stays true until the scroll state
	 * returns to idle.
	 */
	private boolean isScrolling;
	/**
	 * Top pixel of the first attached child as seen by the previous onScroll; it is compared with
	 * the current top.
	 */
	private int lastTop;
	/**
	 * Adapter position of the first visible item as seen by the previous onScroll.
	 */
	private int lastFirstVisibleItem;


	/**
	 * Package-private so the image callbacks can search it by tag; clearChildAnimations also walks
	 * its children.
	 */
	ListView listView;

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	private ImageLoader imageLoader;
	/**
	 * Passed to ReadNewsRecords to decide whether a row's text is drawn as read.
	 */
	private SharedPreferences sharedPreferences;

	public NewsListAdapter(Context context, List<NewsTopic> newsList, ListView listView) {
		super();
		this.context = context;
		this.newsList = newsList;
		this.fadeInAnimation = AnimationUtils.loadAnimation(context,
				AnimationResources.s_show_gradually);

		this.inflater = LayoutInflater.from(this.context);
		imageLoader = new ImageLoader("news");
		fadeInAnimation = AnimationUtils.loadAnimation(context, AnimationResources.s_show_gradually);
		sharedPreferences = PrefsHelper.getPreferences(context);
		this.listView = listView;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return newsList != null ? newsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or past the end. For example, with 5
		// items, position 5 gives null. shouldShowDate relies on this when it probes a neighbour.
		return newsList != null && position < getCount() ? newsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change whenever the list order changes.
		return position;
	}

	/**
	 * Receives row clicks (0) and comment clicks (2) through the click listener classes. It is
	 * null until setActionListener is called.
	 */
	NewsActionListener actionListener;

	/**
	 * One instance shared by every row and by both image callbacks.
	 */
	Animation fadeInAnimation;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SpecialNewsViewHolder holder;

		// A new row inflates the layout once and caches every child in the holder. A recycled row
		// takes its holder back from the tag, so anything not set below on each bind keeps the
		// previous item's value.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutResources.f_item_special_news, null);
			holder = new SpecialNewsViewHolder(this);
			holder.normalView = convertView.findViewById(NewsResourceIds.normal);
			holder.galleryView = convertView.findViewById(NewsResourceIds.gallery);

			holder.image1View = (ImageView) convertView.findViewById(NewsResourceIds.img1);
			holder.image2View = (ImageView) convertView.findViewById(NewsResourceIds.img2);
			holder.image3View = (ImageView) convertView.findViewById(NewsResourceIds.img3);
			holder.dateView = (TextView) convertView.findViewById(NewsResourceIds.date);
			holder.imageView = (ImageView) convertView.findViewById(NewsResourceIds.img);
			holder.contentView = (TextView) convertView.findViewById(NewsResourceIds.content);
			holder.subtitleView = (TextView) convertView.findViewById(NewsResourceIds.subtitle);
			holder.loadedView = (TextView) convertView.findViewById(NewsResourceIds.loaded);

			holder.labelView = (TextView) convertView.findViewById(NewsResourceIds.label);

			holder.commentView = (TextView) convertView.findViewById(NewsResourceIds.comment);

			holder.lineView = convertView.findViewById(NewsResourceIds.line);

			holder.itemView = convertView.findViewById(NewsResourceIds.item);

			convertView.setTag(holder);
		} else {
			holder = (SpecialNewsViewHolder) convertView.getTag();
		}

		NewsTopic info = (NewsTopic) getItem(position);

		if (info.getCount() == 0) {
		} else if (info.getCount() == 2) { // 图片新闻
			holder.normalView.setVisibility(View.GONE);
			holder.galleryView.setVisibility(View.VISIBLE);
			NewsSubItem[] items = info.getItems();

			if (items.length > 0) {
				// The tag description+key equals the prefix+postfix handed to the loader, which is
				// how GalleryImageCallback finds this view. Rebinding changes the tag, so a late
				// result for the old item matches nothing.
				holder.image1View.setTag(info.getDescription() + items[0].getKey());

				// A non-null result is shown at once; a null result leaves the default drawable
				// until a callback finds the view by its tag.
				Drawable drawable =
						imageLoader.loadDrawableWithSource(context, info.getDescription(), items[0].getKey(), true, true, new GalleryImageCallback(this));
				if (drawable != null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						holder.image1View.setBackgroundDrawable(drawable);
					} else {
						holder.image1View.setBackground(drawable);
					}
				} else {
					holder.image1View.setBackgroundResource(NewsDrawable.f_news_default);
				}
			} else {
				// Slots beyond items.length lose their tag and show the default, so a recycled row
				// keeps no earlier picture or key. For example, two items fill slots 1 and 2 and
				// reset slot 3.
				holder.image1View.setTag(null);
				holder.image1View.setBackgroundResource(NewsDrawable.f_news_default);
			}

			if (items.length > 1) {
				holder.image2View.setTag(info.getDescription() + items[1].getKey());

				Drawable drawable =
						imageLoader.loadDrawableWithSource(context, info.getDescription(), items[1].getKey(), true, true, new GalleryImageCallback(this));
				if (drawable != null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						holder.image2View.setBackgroundDrawable(drawable);
					} else {
						holder.image2View.setBackground(drawable);
					}
				} else {
					holder.image2View.setBackgroundResource(NewsDrawable.f_news_default);
				}
			} else {
				holder.image2View.setTag(null);
				holder.image2View.setBackgroundResource(NewsDrawable.f_news_default);
			}

			if (items.length > 2) {
				holder.image3View.setTag(info.getDescription() + items[2].getKey());

				Drawable drawable =
						imageLoader.loadDrawableWithSource(context, info.getDescription(), items[2].getKey(), true, true, new GalleryImageCallback(this));
				if (drawable != null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						holder.image3View.setBackgroundDrawable(drawable);
					} else {
						holder.image3View.setBackground(drawable);
					}
				} else {
					holder.image3View.setBackgroundResource(NewsDrawable.f_news_default);
				}
			} else {
				holder.image3View.setTag(null);
				holder.image3View.setBackgroundResource(NewsDrawable.f_news_default);
			}

		} else { // 正常新闻
			holder.normalView.setVisibility(View.VISIBLE);
			holder.galleryView.setVisibility(View.GONE);

			// Both tags use the description as prefix, matching what NewsImageCallback builds from
			// the prefix it receives.
			holder.imageView.setTag(info.getDescription() + info.getSummary());
			holder.loadedView.setTag(info.getDescription() + "loaded");

			Drawable drawable = imageLoader.loadDrawableWithSource(context, info.getDescription(), info.getSummary(), true, true, new NewsImageCallback(this));
			if (drawable != null) {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					holder.imageView.setBackgroundDrawable(drawable);
				} else {
					holder.imageView.setBackground(drawable);
				}

				// The first time an image is shown on this row view, the "0" flag starts the fade
				// and becomes "1". getView never resets it, so a recycled row that already faded
				// shows later images without the fade.
				if (holder.loadedView.getText().equals("0")) {
					holder.loadedView.setText("1");
					holder.imageView.startAnimation(fadeInAnimation);
				}

			} else {
				holder.imageView.setBackgroundResource(NewsDrawable.f_news_default);
			}

			// Read state is keyed by getCreateTime(): read items use grey_999999 and unread items
			// grey_333333.
			if (ReadNewsRecords.getInstance(context).isNewsRead(sharedPreferences, info.getCreateTime())) {
				holder.contentView.setTextColor(context.getResources().getColor(NewsColorResources.grey_999999));
			} else {
				holder.contentView.setTextColor(context.getResources().getColor(NewsColorResources.grey_333333));
			}
			holder.contentView.setText(info.getDescription());
			holder.subtitleView.setText(info.getImageUrl());

			// While the list moves forward, every child's animation is cleared and this whole row
			// fades in. Binding while idle or while scrolling back shows the row without
			// animation.
			if (isScrolling) {
				clearChildAnimations();

				convertView.startAnimation(fadeInAnimation);
			}

			// A sort order of 2 shows the label with its fixed text; any other value hides the
			// label.
			if (info.getSortOrder() == 2) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("专题");
			} else {
				holder.labelView.setVisibility(View.GONE);
			}

			// A null getUpdateTime(), or one that trims to "0" (for example " 0 "), blanks the
			// comment line. Otherwise the line shows a fixed prefix followed by getIcon().
			if (info.getUpdateTime() == null || info.getUpdateTime().trim().equals("0")) {
				holder.commentView.setText("");
			} else {
				holder.commentView.setText("评论 " + info.getIcon());
			}

			// A fresh listener on each bind captures the current position.
			holder.commentView.setOnClickListener(new CommentClickListener(this, position));
		}

		// When shown, the header reads getTitle(), a slash, NewsJsonParser.getModuleCount(),
		// spaces and getName(); when hidden, the separator line takes its place.
		if (shouldShowDate(position)) {
			holder.dateView.setText(info.getTitle() + "/" + NewsJsonParser.getModuleCount() + "      " + info.getName());
			holder.dateView.setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.VISIBLE);
		}

		// The row click listener is rebound on every bind, for gallery and normal rows alike.
		holder.itemView.setOnClickListener(new NewsItemClickListener(this, position));

		return convertView;
	}

	public void setActionListener(NewsActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Stops any running animation on each child currently attached to listView, so only the row
	 * being bound animates.
	 */
	private void clearChildAnimations() {
		int length = listView.getChildCount();
		for (int i = 0; i < length; i++) {
			listView.getChildAt(i).clearAnimation();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Keeps the pinned header in step with the first visible position when the list is that
		// subclass.
		if (view instanceof com.elveza.android.fund.ui.FundPinnedHeaderListView) {
			((com.elveza.android.fund.ui.FundPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);

		}
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			//到底了

		}

		// Uses the first attached child; when there is none, the state is left unchanged. For
		// example, if the first item was 3 at top -10 and is now 3 at top -40, lastTop > top, so
		// isScrolling becomes true. Moving back to item 2 with a larger top sets it to false.
		View topChild = view.getChildAt(0);
		if (topChild != null) {
			int top = topChild.getTop();
			isScrolling = firstVisibleItem > lastFirstVisibleItem || lastTop > top;

			lastTop = top;
			lastFirstVisibleItem = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state clears the flag; fling and touch-scroll leave it as onScroll set it.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			isScrolling = false;
		}
	}

	/**
	 * Position 0 always shows the header and negative positions never do. Any other position shows
	 * it only when it and its predecessor both exist and their getName() values are both non-null
	 * and differ. For example, "A" after "A" hides the header, "B" after "A" shows it, and any
	 * null name hides it.
	 */
	private boolean shouldShowDate(int currentPosition) {
		boolean isTrue = false;
		if (currentPosition == 0) {
			isTrue = true;
		} else if (currentPosition < 0) {
			isTrue = false;
		} else if (getItem(currentPosition) != null && getItem(currentPosition - 1) != null) {
			NewsTopic first = (NewsTopic) getItem(currentPosition);
			NewsTopic second = (NewsTopic) getItem(currentPosition - 1);
			String month1 = first.getName();
			String month2 = second.getName();
			isTrue = month1 == null || month2 == null ? false : !month1.equals(month2);
		}
		return isTrue;
	}

	/**
	 * Redraws visible rows from the current newsList contents.
	 */
	public void refreshData() {
		notifyDataSetChanged();
	}

}

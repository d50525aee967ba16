/*
 * Binds a list of NewsInfo items to list rows grouped into runs of equal subtitle, and acts as the
 * list's scroll listener, pinned-header source and handler callback. getView fills a cached
 * ViewHolder, sets text colour from read state and type, and posts a delayed message with the row
 * view; obtainMsg handles it on the handler and redoes the line limit and sign label once the text
 * has a layout. onScroll updates the pinned header, asks for more items near the end, and tracks
 * scroll direction so rows bound while scrolling fade in. Section starts and ends are found by
 * comparing subtitles of neighbouring items.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsColorResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.ui.FundPinnedHeaderListView;
import com.elveza.android.fund.ui.PinnedHeaderAdapter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;

import java.util.List;

public class NewsAdapter extends BaseAdapter implements OnScrollListener,
		PinnedHeaderAdapter, MessageCallback {
	private static final String TAG = NewsAdapter.class.getSimpleName();
	private ListView listView;
	private List<NewsInfo> items;
	ItemClickCallback itemClickCallback;
	ActionListener actionListener;
	private SharedPreferences preferences;
	private LayoutInflater inflater;
	private Animation fadeInAnimation;
	/**
	 * Handler from HandlerManager that delivers this adapter's delayed row messages to obtainMsg.
	 */
	protected WeakHandler messageHandler;
	private Context context;
	/**
	 * Index and top offset of the first visible child from the previous onScroll call; they are
	 * compared on the next call to tell the scroll direction.
	 */
	private int lastFirstVisibleItem;
	private int lastChildTop;
	/**
	 * True while the content moves toward later items; onScrollStateChanged clears it when the
	 * list goes idle.
	 */
	private boolean scrolling;

	public NewsAdapter(Context context, List<NewsInfo> items) {
		this.context = context;
		this.items = items;

		try {
			this.fadeInAnimation = AnimationUtils.loadAnimation(this.context,
					AnimationResources.s_show_gradually);
			this.inflater = LayoutInflater.from(this.context);
			this.preferences = PrefsHelper.getPreferences(this.context);
			// If any step in this block throws, the remaining fields after it stay null.
			messageHandler = HandlerManager.getInstance().getHandler(this);
		} catch (Exception e) {

		}
	}

	/**
	 * Reports whether the last laid-out line was cut with an ellipsis. It defaults to true and
	 * returns false only when a layout exists, has at least one line and its last line has no
	 * ellipsis. Before the first layout getLayout() is null, so a freshly bound row counts as
	 * ellipsized; the 100 ms message from getView runs the check again after layout.
	 */
	private boolean isEllipsized(TextView textView) {
		boolean ellipsized = true;
		try {
			Layout layout = textView.getLayout();
			if (layout != null) {
				int lines = layout.getLineCount();
				if (lines > 0) {
					int ellipsisCount = layout.getEllipsisCount(lines - 1);
					if (ellipsisCount <= 0) {
						ellipsized = false;
					}
				}
			}
		} catch (Exception e) {

		}
		return ellipsized;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {
		final ViewHolder viewHolder;

		// Inflates without a parent, then caches each child view in a ViewHolder stored as the
		// view's tag, so a recycled view skips the findViewById calls.
		if (view == null) {
			view = inflater.inflate(LayoutResources.f_item_sub_date, null);
			viewHolder = new ViewHolder(this);

			viewHolder.itemView = view.findViewById(NewsResourceIds.item);
			viewHolder.dateView = (TextView) view
					.findViewById(NewsResourceIds.date);
			viewHolder.timeView = (TextView) view
					.findViewById(NewsResourceIds.time);
			viewHolder.contentView = (TextView) view
					.findViewById(NewsResourceIds.content);
			viewHolder.signView = (TextView) view
					.findViewById(NewsResourceIds.sign);
			viewHolder.shareView = (TextView) view
					.findViewById(NewsResourceIds.share);

			viewHolder.commentView = (TextView) view
					.findViewById(NewsResourceIds.comment);
			viewHolder.lineView = view.findViewById(NewsResourceIds.line);
			setLeftDrawable(viewHolder.shareView, NewsDrawable.f_news_share);
			setLeftDrawable(viewHolder.commentView, NewsDrawable.f_news_comment);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Each row binds one item; read items are grey_999999, unread type 0 items grey_333333,
		// and any other unread type red.
		NewsInfo item = (NewsInfo) getItem(pos);

		if (ReadNewsRecords.getInstance(context).isNewsRead(preferences,
				item.getId())) {
			viewHolder.contentView.setTextColor(context.getResources()
					.getColor(NewsColorResources.grey_999999));
		} else {
			switch (item.getType()) {
				case 0:
					viewHolder.contentView.setTextColor(context.getResources()
							.getColor(NewsColorResources.grey_333333));
					break;
				default:
					viewHolder.contentView.setTextColor(context.getResources()
							.getColor(NewsColorResources.red));
					break;
			}
		}

		// Commentable items can expand. item.isEnabled() picks the expanded state, and arg1
		// carries that flag to obtainMsg, which applies the same limits again after 100 ms.
		if (item.isCommentable()) {
			viewHolder.contentView.setText(TextFormatUtil
					.fullWidthToHalfWidth(TextFormatUtil
							.normalizePunctuation(item.getContent())));
			Message msg = Message.obtain();
			msg.what = 0;
			msg.obj = viewHolder.itemView;
			if (item.isEnabled()) {
				msg.arg1 = 1;
			} else {
				msg.arg1 = 0;
			}
			messageHandler.sendMessageDelayed(msg, 100);
			// Expanded rows allow up to 1000 lines. Collapsed rows allow 4, and the sign label
			// shows only when isEllipsized says the text was cut.
			if (item.isEnabled()) {
				viewHolder.signView.setText("收起");
				viewHolder.contentView.setMaxLines(1000);
			} else {
				viewHolder.contentView.setMaxLines(4);
				viewHolder.signView.setText("");

				// 全文按钮显示与否
				if (isEllipsized(viewHolder.contentView)) {
					viewHolder.signView.setVisibility(View.VISIBLE);
					viewHolder.signView.setText("全文");
				} else {
					viewHolder.signView.setVisibility(View.GONE);
				}
			}

		} else {
			// Other items always keep four lines and a visible sign label; message what=1 sets
			// that label again after 50 ms.
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = viewHolder.itemView;
			messageHandler.sendMessageDelayed(msg, 50);
			viewHolder.contentView.setMaxLines(4);
			viewHolder.signView.setVisibility(View.VISIBLE);
			viewHolder.signView.setText("详情 ");

			viewHolder.contentView.setText(TextFormatUtil
					.fullWidthToHalfWidth(TextFormatUtil
							.normalizePunctuation(item.getContent())));
		}

		// 时间显示
		if (isSectionStart(pos)) {
			// Only the first row of each subtitle run shows the date view and hides the divider
			// line; for subtitles A, A, B, rows 0 and 2 show dates.
			viewHolder.dateView.setText(item.getSubtitle());
			viewHolder.dateView.setVisibility(View.VISIBLE);
			viewHolder.lineView.setVisibility(View.GONE);
		} else {
			viewHolder.dateView.setVisibility(View.GONE);
			viewHolder.lineView.setVisibility(View.VISIBLE);
		}
		viewHolder.timeView.setText(item.getKeywords());
		viewHolder.signView.setOnClickListener(new DateClickListener(this, pos));
		viewHolder.shareView.setOnClickListener(new ShareClickListener(this,
				pos));
		// An author value of "0" after trimming gives a fixed label; otherwise the label shows
		// item.getImageUrl().
		if (item.getAuthor().trim().equals("0")) {
			viewHolder.commentView.setText(" 评论");
		} else {
			viewHolder.commentView.setText(" " + item.getImageUrl());
		}

		viewHolder.commentView.setOnClickListener(new NewsCommentClickListener(
				this, pos));
		// Apply animation
		if (scrolling) {
			// Clears animations on every child of listView before the fade-in, so setListView must
			// have been called before rows are bound while scrolling is true.
			clearAnimations();
			view.startAnimation(fadeInAnimation);
		}

		// Every bind creates new click listeners holding this row's position, so a recycled view
		// always reports the position it shows now.
		viewHolder.itemView.setOnClickListener(new RowClickListener(this, pos));
		return view;
	}

	public void setItemClickCallback(ItemClickCallback itemClickCallback) {
		this.itemClickCallback = itemClickCallback;
	}

	private void clearAnimations() {
		int count = listView.getChildCount();
		for (int i = 0; i < count; i++) {
			listView.getChildAt(i).clearAnimation();
		}
	}

	public void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int pos) {
		// Positions at or past the end give null rather than throwing.
		return items != null && pos < getCount() ? items.get(pos) : null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	/**
	 * Passes firstVisibleItem to a FundPinnedHeaderListView, asks for more items, then updates the
	 * scroll direction from the first child.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof FundPinnedHeaderListView) {
			((FundPinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
		Log.v("BBB", view.getLastVisiblePosition() + "  getLastVisiblePosition");
		Log.v("BBB", view.getCount() + "  getCount()");
		Log.v("BBB", totalItemCount + "  totalItemCount");
		// Fires when the last visible index is at least count minus 2 and above 0; with 20 rows,
		// reaching index 18 triggers it. It is called again on each onScroll while this holds.
		if (view.getLastVisiblePosition() > 0
				&& view.getLastVisiblePosition() >= view.getCount() - 2
				&& loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
		View firstChild = view.getChildAt(0);
		if (firstChild != null) {
			int top = firstChild.getTop();
			// Scrolling is true when the first visible index grew, or the first child's top moved
			// up; for example, a top going from -10 to -40 at the same index sets it.
			scrolling = firstVisibleItem > lastFirstVisibleItem
					|| lastChildTop > top;
			lastChildTop = top;
			lastFirstVisibleItem = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			scrolling = false;
		}
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * Optional; onScroll skips the load-more call while this is null.
	 */
	private LoadMoreListener loadMoreListener;

	public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * Returns 0 for an empty list or negative position, 2 when pos is the last row of its subtitle
	 * run, and 1 otherwise.
	 */
	@Override
	public int format(int pos) {
		if (getCount() == 0 || pos < 0) {
			return 0;
		}
		if (isSectionEnd(pos)) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void bindItem(View headerView, int sectionID, int position) {
		String title = ((NewsInfo) getItem(sectionID)).getSubtitle();
		Log.e(TAG, "header = " + title);
		if (!TextUtils.isEmpty(title)) {
			((TextView) headerView.findViewById(NewsResourceIds.header))
					.setText(title);
		}
	}

	/**
	 * Position 0 always starts a section. Any other position starts one only when both subtitles
	 * are non-null and differ from the previous item's.
	 */
	private boolean isSectionStart(int pos) {
		if (pos == 0) {
			return true;
		} else if (pos < 0) {
			return false;
		} else {
			NewsInfo section = (NewsInfo) getItem(pos);
			NewsInfo prevSection = (NewsInfo) getItem(pos - 1);
			if (section == null || prevSection == null) {
				return false;
			}
			String title = section.getSubtitle();
			String prevTitle = prevSection.getSubtitle();
			if (null == prevTitle || null == title) {
				return false;
			}
			return !title.equals(prevTitle);
		}
	}

	/**
	 * The last item never counts as a section end, because getItem(pos + 1) returns null there;
	 * for subtitles A, A, B, only position 1 ends a section.
	 */
	private boolean isSectionEnd(int pos) {
		NewsInfo section = (NewsInfo) getItem(pos);
		NewsInfo nextSection = (NewsInfo) getItem(pos + 1);
		if (section == null || nextSection == null) {
			return false;
		}

		String title = section.getSubtitle();
		String nextTitle = nextSection.getSubtitle();
		if (null == nextTitle || null == title) {
			return false;
		}
		return !title.equals(nextTitle);
	}

	/**
	 * setCompoundDrawables uses the drawable's own bounds, so they are set first to a 20 dp
	 * square.
	 */
	private void setLeftDrawable(TextView view, int resourceId) {
		Drawable drawable = context.getResources().getDrawable(resourceId);
		drawable.setBounds(0, 0, TextFormatUtil.dpToPx(context, 20.0F),
				TextFormatUtil.dpToPx(context, 20.0F));
		view.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * Runs from messageHandler after the delay; msg.obj must be a LinearLayout holding the content
	 * and sign views.
	 */
	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
			case 0:
				LinearLayout layout = (LinearLayout) msg.obj;
				final TextView contentView = (TextView) layout
						.findViewById(NewsResourceIds.content);
				final TextView signView = (TextView) layout
						.findViewById(NewsResourceIds.sign);

				// Repeats getView's line limit and sign label logic now that the text has a
				// layout, so isEllipsized can read the real ellipsis count.
				if (msg.arg1 == 1) {
					signView.setText("收起");
					contentView.setMaxLines(1000);
				} else {
					contentView.setMaxLines(4);
					signView.setText("");

					// 全文按钮显示与否
					if (isEllipsized(contentView)) {
						signView.setVisibility(View.VISIBLE);
						signView.setText("全文");
					} else {
						signView.setVisibility(View.GONE);
					}
				}
				break;
			// Sets the sign label text again for items that are not commentable.
			case 1:
				LinearLayout ll = (LinearLayout) msg.obj;
				TextView signView1 = (TextView) ll
						.findViewById(NewsResourceIds.sign);
				signView1.setText("详情 ");
				break;
		}
	}

}

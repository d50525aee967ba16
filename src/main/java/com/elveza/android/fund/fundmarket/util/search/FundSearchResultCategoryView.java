/*
 * Shows one category of search results as a block with a title bar, result rows and a "more" row.
 * bindItems turns each datum into a SearchItem row. It reuses the row at the same position when
 * its type fits and replaces it otherwise. updateVisibleItems then adds rows up to the smallest of
 * count, the bound size and maxCount, and decides whether the block and the more row show. setData
 * and setDataWithCount both bind first and update second. maxCount comes from the maxCount
 * attribute and defaults to Integer.MAX_VALUE.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.R;
import com.elveza.android.fund.util.stock.StockSearchItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 基金搜索结果类别组合控件
 */
public class FundSearchResultCategoryView extends LinearLayout {

	private TextView titleView;
	private LinearLayout contentLayout;
	private RelativeLayout titleLayout;
	private LinearLayout moreLayout;
	private TextView moreView;
	private ImageView arrowView;
	private ArrayList<SearchItem> items = new ArrayList<SearchItem>();
	/**
	 * The items list never shrinks, so this value limits display to rows from the latest bind.
	 */
	private int boundCount = 0;// 最近一次绑定的数据条数
	private final int maxCount;
	private boolean moreAlwaysVisible = false;// 设置"更多"布局是否始终可见

	public FundSearchResultCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FundSearchCategory);
		String tilteName = a
				.getString(R.styleable.FundSearchCategory_titleName);
		String moreName = a.getString(R.styleable.FundSearchCategory_moreText);
		maxCount = a.getInt(R.styleable.FundSearchCategory_maxCount,
				Integer.MAX_VALUE);
		// maxCount is read before initViews, which checks it. A value of 0 hides the title and
		// content, leaving only the more row.
		initViews();// 初始化view
		// 初始化值
		titleView.setText(tilteName);
		moreView.setText(moreName);
		a.recycle();
	}

	public void initViews() {
		LayoutInflater.from(getContext()).inflate(
				LayoutResIds.f_search_result_category_view, this);
		titleView = (TextView) findViewById(FundMarketIds.title);
		moreView = (TextView) findViewById(FundMarketIds.more);
		contentLayout = (LinearLayout) findViewById(FundMarketIds.layout_content);
		titleLayout = (RelativeLayout) findViewById(FundMarketIds.layout_title);
		moreLayout = (LinearLayout) findViewById(FundMarketIds.layout_more);
		arrowView = (ImageView) findViewById(FundMarketIds.arrow);

		// Hidden until updateVisibleItems finds content.
		this.setVisibility(View.GONE);

		if (maxCount == 0) {
			this.setSingleLine(true);
		}

		// 打开缓存
		titleLayout.setDrawingCacheEnabled(true);
		// 设置缓存为高质量
		titleLayout.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);

	}

	public void setData(List data, HashSet<String> codes, String keyword) {
		bindItems(data, keyword);
		if (codes != null) {

			// All rows get the codes, including rows left from earlier binds beyond the current
			// data.
			for (SearchItem item : items) {
				if (item instanceof FundSearchItem) {
					((FundSearchItem) item).updateAddState(codes);
				}
			}
		}
		updateVisibleItems(data == null ? 0 : data.size());
	}

	/**
	 * count may exceed the data size. Example: maxCount 3, three items and count 10 show three
	 * rows plus the more row.
	 */
	public void setDataWithCount(List data, int count, String keyword) {
		bindItems(data, keyword);
		updateVisibleItems(count);
	}

	/**
	 * 绑定数据项，不处理是否显示的问题
	 * 
	 * @param datas
	 * @param keyword
	 */
	private void bindItems(List datas, String keyword) {
		boundCount = datas == null ? 0 : datas.size();
		if (datas != null) {
			// Only the first maxCount data are bound.
			for (int i = 0; i < datas.size() && i < maxCount; i++) {
				Object data = datas.get(i);
				SearchItem item = null;
				// A row at this index is reused when its type fits the data and replaced
				// otherwise, so it keeps its position.
				if (items.size() > i) {
					item = items.get(i);
					if (data instanceof Fund) {
						if (item instanceof FundSearchItem) {
							item.setData(data, keyword);
						} else {
							FundSearchItem fundsItem = new FundSearchItem(
									(Fund) data, keyword);
							items.set(i, fundsItem);
						}
					} else if (data instanceof StockSearchItem) {
						if (item instanceof FundManagerItemPresenter) {
							item.setData(data, keyword);
						} else {
							FundManagerItemPresenter managerItem = new FundManagerItemPresenter(
									(StockSearchItem) data, keyword);
							items.set(i, managerItem);

						}
					} else if (data instanceof FundSubjectItem) {
						if (item instanceof TopicSearchItem) {
							item.setData(data, keyword);
						} else {
							TopicSearchItem topicSearchItem = new TopicSearchItem(
									(FundSubjectItem) data, keyword);
							items.set(i, topicSearchItem);

						}
					} else if (data instanceof FundCompanyManagerItem) {

						if (item instanceof ManagerSearchItem) {
							item.setData(data, keyword);
						} else {
							ManagerSearchItem managerSearchItem = new ManagerSearchItem(
									(FundCompanyManagerItem) data, keyword);
							items.set(i, managerSearchItem);

						}
					}
				} else {
					// Past the end, a new row is appended; data of any other type gets no row.
					SearchItem newItem = null;
					if (data instanceof Fund) {
						newItem = new FundSearchItem((Fund) data, keyword);

					} else if (data instanceof StockSearchItem) {
						newItem = new FundManagerItemPresenter(
								(StockSearchItem) data, keyword);
					} else if (data instanceof FundSubjectItem) {
						newItem = new TopicSearchItem((FundSubjectItem) data,
								keyword);
					} else if (data instanceof FundCompanyManagerItem) {
						newItem = new ManagerSearchItem(
								(FundCompanyManagerItem) data, keyword);
					}
					if (newItem != null) {
						items.add(newItem);
					}
				}
			}
		}
	}

	/**
	 * 更新基金项的添加状态并刷新添加图标
	 * 
	 * @param addedCodes
	 */
	public void highlightKeywords(HashSet<String> addedCodes) {
		// Refreshes the add state and add icon of FundSearchItem rows within the first maxCount,
		// whether or not they belong to the latest bind.
		for (int i = 0; i < maxCount && i < items.size(); i++) {
			SearchItem item = items.get(i);

			if (item instanceof FundSearchItem) {
				FundSearchItem searchItem = (FundSearchItem) item;

				// 更新添加状态
				searchItem.updateAddState(addedCodes);
				searchItem.refreshAddIcon();
			}

		}

	}

	/**
	 * 根据数量更新当前可见view
	 * 
	 * @param count
	 */
	public void updateVisibleItems(int count) {
		// Rows are detached and re-added on each call, so the displayed order follows items.
		contentLayout.removeAllViews();
		// Example: count 10, six rows, boundCount 4 and maxCount 5 add four rows.
		for (int i = 0; i < count && i < items.size() && i < boundCount && i < maxCount; i++) {

			contentLayout.addView(items.get(i).getView(getContext()));

		}

		// More than maxCount shows the block and the more row. A count from 1 to maxCount shows
		// only the block, and 0 or less hides the block.
		if (count > maxCount) {
			this.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.VISIBLE);
		} else if (count <= maxCount && count > 0) {// 不超过limit条不显示更多按钮，有内容的时候显示
			this.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.GONE);
		}

		// This forces only the more row visible; a hidden block stays hidden.
		if (moreAlwaysVisible) {
			moreLayout.setVisibility(View.VISIBLE);
		}
	}

	public void setMoreLayoutAlwaysVisible(boolean alwaysvisible) {
		moreAlwaysVisible = alwaysvisible;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setMoreText(String more) {
		moreView.setText(more);
	}

	/**
	 * Hides the title and content; called when maxCount is 0.
	 */
	private void setSingleLine(boolean isSingleLine) {
		titleLayout.setVisibility(isSingleLine ? View.GONE : View.VISIBLE);
		contentLayout.setVisibility(isSingleLine ? View.GONE : View.VISIBLE);
	}

	public void setOnMoreClickedListener(View.OnClickListener listener) {
		moreLayout.setOnClickListener(listener);

	}

	public View getMoreLayout() {
		return moreLayout;
	}

	public void setMoreTextGravity(int gravity) {
		moreView.setGravity(gravity);
	}

	public void setArrowVisibility(int visibility) {
		arrowView.setVisibility(visibility);
	}

	public void setMoreTextColor(int color) {
		moreView.setTextColor(color);
	}

	public CharSequence getTitleText() {
		return titleView.getText();
	}

	public RelativeLayout getTitleLayout() {
		return titleLayout;
	}

	/**
	 * May return a row from an earlier bind when the latest data was empty, and returns null only
	 * before any row exists.
	 */
	public SearchItem getFirstResultItem() {
		return items.size() > 0 ? items.get(0) : null;
	}

}

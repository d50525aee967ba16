/*
 * A ListView that shows a header summarising a fund trade record above a list of its child
 * products, plus an optional bottom menu whose alpha follows vertical drags. setProduct fills the
 * header according to the record's subtype and installs a fresh FundProductAdapter and item click
 * listener; setDisplayType and setAssetLabel do nothing until that has happened. onLayout
 * recomputes whether the content is too short to scroll, and onTouchEvent skips the menu fading
 * when it is. The drag state in shouldShowAnimation is shared with MenuHideAnimatorListener, which
 * clears it when the closing fade ends. Package-private fields are read by the listener classes in
 * this package.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.FundShareDetail;
import com.elveza.android.fund.fundtrade.bean.FundTradeRecord;
import com.elveza.android.fund.fundtrade.bean.FundTransferItem;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppLog;

public class FundProductListView extends ListView implements
        View.OnClickListener {
	Context context;
	LayoutInflater inflater;

    /**
     * Set through setFundType and sent on by ExpireProductsClickListener as a string extra.
     */
    int fundType;

	private TextView myAssetView;
	private TextView totalEarningView;
	private TextView expireDateView;
	private TextView ljykView;
	private RelativeLayout expireDateLayout;
    private RelativeLayout ljykDqrylLayout;
    private ImageView assetHintIcon;
	private LinearLayout assetHintLayout;
	private ImageView expireDateArrowIcon;

    /**
     * Null until the first setProduct call with a non-null record, and replaced by a new adapter
     * on every bind.
     */
    FundProductAdapter adapter;
	private FundTradeRecord product;
	private LinearLayout headerLayout;
	private TextView lbExpireDateView;
	private TextView assetLabelView;
	private DialogManager dialogManager;

    boolean ljykVisible;
	/**
	 * Set through setButtomMenu; while it is null, the drag fading and the short-content check are
	 * both skipped.
	 */
	View bottomMenu;
	/**
	 * Recomputed after every layout pass; when true, touches go straight to the ListView.
	 */
	private boolean noScrollNeeded;
	private View footerView;

    /**
     * Y position of the last processed touch event, reset on ACTION_DOWN and after each applied
     * move.
     */
    private float mLastY;
	private int touchSlop;
	/**
	 * Set once a drag passes touchSlop and cleared by MenuHideAnimatorListener when the closing
	 * fade ends.
	 */
	boolean shouldShowAnimation;

    /**
     * Pixels of drag that change the menu alpha by a full 1.0; a 50 px downward move adds 0.25.
     */
    private float dragDistance = 200f;
	private float mLastDeltaY;
	/**
	 * Product of the last two non-zero move deltas, so a negative value means the drag direction
	 * just reversed.
	 */
	private float judgeSuddenReverce;

	public void setFundType(int fundType) {
        this.fundType = fundType;
    }

	public FundProductListView(Context context) {
		super(context);
		init(context);
	}

	public FundProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The header is added as a non-selectable view at list position 0, so adapter indexes sit one
	 * below list positions.
	 */
	private void init(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerLayout = (LinearLayout) inflater.inflate(
				FundTradeLayout.f_layout_fund_products, null);
		addHeaderView(headerLayout, null, false);

		dialogManager = new DialogManager(context);

		// Runs after addHeaderView because ListView's view lookup also searches header views,
		// which is how the header's widgets are found.
		findViews();

		// Minimum movement in pixels before a drag starts fading the bottom menu.
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	private void findViews() {
		assetLabelView = (TextView) findViewById(FundTradeIds.tv_asset_label);
		myAssetView = (TextView) findViewById(FundTradeIds.tv_myasset);
		totalEarningView = (TextView) findViewById(FundTradeIds.tv_totalearning);
		expireDateView = (TextView) findViewById(FundTradeIds.tv_expire_date);
		ljykView = (TextView) findViewById(FundTradeIds.ljyk);
		lbExpireDateView = (TextView) findViewById(FundTradeIds.tv_lb_expire_date);

		expireDateLayout = (RelativeLayout) findViewById(FundTradeIds.rl_expire_date);
		setFadingEdgeLength(0);
        ljykDqrylLayout = (RelativeLayout) findViewById(FundTradeIds.rl_ljyk_dqryl);

		assetHintIcon = (ImageView) findViewById(FundTradeIds.iv_asset_hint);
		assetHintLayout = (LinearLayout) findViewById(FundTradeIds.ll_asset_hint);
		expireDateArrowIcon = (ImageView) findViewById(FundTradeIds.iv_expiredate_arror);
	}

    /**
     * Must run after setProduct has created the adapter; the adapter is notified so rows redraw
     * with the new flag.
     */
    public void setLJYK_DQRLY_LayoutVisibility(int visibility){
        ljykDqrylLayout.setVisibility(visibility);
        // Holds true when the layout is set to GONE or INVISIBLE.
        ljykVisible = visibility != View.VISIBLE;
        adapter.notifyDataSetChanged();
    }

	/**
	 * Pushes a bundle whose "back2" key holds the hosting context's class name; both click
	 * listeners call it before starting another activity.
	 */
	public void saveBackPage() {
		Bundle bundle = new Bundle();
		bundle.putString("back2", context.getClass().getName());
		ActivityNavigator.pushBundle(bundle);
	}


	/**
	 * A null record is ignored and the previous content stays; otherwise the bottom menu is shown
	 * again at full opacity.
	 */
	public void setProduct(FundTradeRecord record, int displayType) {
		if (null != record) {
			product = record;
			bindProduct(displayType);
			if (null != bottomMenu) {
				bottomMenu.setVisibility(View.VISIBLE);
				bottomMenu.setAlpha(1);
			}
		}
	}

	/**
	 * Header texts and listeners depend on the record subtype; for any other subtype only the
	 * asset name, adapter and item listener change.
	 */
	private void bindProduct(int displayType) {


		myAssetView.setText(product.getRecordName());
		if (product instanceof FundTransferItem) {
			FundTransferItem transferItem = (FundTransferItem) product;
			ljykView.setText("持仓盈亏");

			totalEarningView.setText(transferItem.getRecordCode());
			// The int from getRecordCodeInt is used as a color resource id.
			totalEarningView.setTextColor(context.getResources().getColor(
					transferItem.getRecordCodeInt()));
			lbExpireDateView.setText("到期日一览");
			// Label and value are wrapped as HTML font-color markup by TextFormatUtil and rendered
			// through Html.fromHtml.
			expireDateView.setText(Html.fromHtml(TextFormatUtil.wrapFontColor(
					transferItem.getLabel(), transferItem.getValue())));
			expireDateLayout
					.setOnClickListener(new ExpireProductsClickListener(this));

			assetHintIcon.setVisibility(View.VISIBLE);
			assetHintLayout.setOnClickListener(this);
			expireDateArrowIcon.setVisibility(View.VISIBLE);
		} else if (product instanceof FundShareDetail) {
			FundShareDetail shareDetail = (FundShareDetail) product;

			ljykView.setText("最新日盈亏");
			totalEarningView.setText(shareDetail.getShareNo());
			totalEarningView.setTextColor(context.getResources().getColor(
					shareDetail.getShareNoInt()));
			lbExpireDateView.setText("持仓盈亏");
			expireDateView.setText(shareDetail.getRecordCode());
			expireDateView.setTextColor(context.getResources().getColor(
					shareDetail.getRecordCodeInt()));
			// Clearing the listeners stops a share-detail header from opening the expire list or
			// the asset hint dialog left over from an earlier transfer item.
			expireDateLayout.setOnClickListener(null);

			assetHintIcon.setVisibility(View.GONE);
			assetHintLayout.setOnClickListener(null);
			expireDateArrowIcon.setVisibility(View.GONE);
		}

		// Sorting before setAdapter means the first draw already uses the chosen order.
		adapter = new FundProductAdapter(this, product.getChildren());
        adapter.sortBy(displayType);
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
        invalidate();

		// A new item listener is installed on every bind, replacing the previous one.
		setOnItemClickListener(new ProductItemClickListener(this));
	}

	/**
	 * Re-sorts the current rows and scrolls back to the top; does nothing before a product is
	 * bound.
	 */
	public void setDisplayType(int displayType) {
		if (null != adapter) {
            adapter.sortBy(displayType);
			setSelection(0);
		}
	}

	/**
	 * Does nothing unless both the label view and the adapter exist, so it has no effect before
	 * the first bind.
	 */
	public void setAssetLabel(String text){
		if (null != assetLabelView && null != adapter){
			assetLabelView.setText(text);
			adapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onClick(View v) {
		// Only the asset hint row is handled; it is clickable only for FundTransferItem records.
		if (v.getId() == assetHintLayout.getId()) {
			dialogManager.showDialog(dialogManager.showAlertDialog(null,
					"根据您选择的筛选条件来统计资产，不同分类可能会有交叉。", "知道了", null));
		}
	}

	public void setButtomMenu(View v) {
		bottomMenu = v;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
        boolean ret;
		// With no menu or short content, the event goes straight to the ListView.
		if (bottomMenu != null && !noScrollNeeded) {
			float y = ev.getY();
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mLastY = y;
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // mLastY holds the down position here, so the slop is measured from where the
                // finger landed.
                if (Math.abs(y - mLastY) > touchSlop) {
					if (!shouldShowAnimation) {
                        // The first time the slop is passed, the baseline moves to the current y
                        // so the fade starts from here without a jump.
                        mLastY = y;
						bottomMenu.setVisibility(VISIBLE);
					}
					shouldShowAnimation = true;
				}
				AppLog.info("fff", "shouldShowAnimation:"
						+ shouldShowAnimation);
				if (shouldShowAnimation) {
                    float deltaY = y - mLastY;
                    // Moving the finger up gives a negative delta and fades the menu out; e.g.
                    // alpha 1.0 and a 40 px upward move give 1.0 - 40/200 = 0.8, clamped to 0..1.
                    float newAplha = bottomMenu.getAlpha() + deltaY
                            / dragDistance;
					if (newAplha < 0) {
                        newAplha = 0;
					} else if (newAplha > 1) {
                        newAplha = 1;
					}
					bottomMenu.setAlpha(newAplha);
                    mLastY = y;
					// Zero deltas are skipped so a pause does not erase the last direction.
					if (0 != deltaY) {
						// 上一次是向上，这一次是向下,或者上一次是向下，这一次是向上
                        judgeSuddenReverce = mLastDeltaY * deltaY;
                        mLastDeltaY = deltaY;
					}
					AppLog.info("fff", "mLastDeltaY:"
							+ mLastDeltaY + " judgeSuddenReverce:"
							+ judgeSuddenReverce);
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				if (shouldShowAnimation) {
					ObjectAnimator animator = null;
					// Fades out when the last two moves were both upward (product positive, last
					// negative) or the last move turned downward after an upward one; every other
					// case, including a product of 0, fades back to 1.
					if ((mLastDeltaY < 0 && judgeSuddenReverce > 0)
							|| (mLastDeltaY > 0 && judgeSuddenReverce < 0)) {
						animator = ObjectAnimator.ofFloat(bottomMenu, "alpha",
								0f);
					} else {
						animator = ObjectAnimator.ofFloat(bottomMenu, "alpha",
								1f);
					}
					// A 100 ms linear fade; its listener then clears the drag state and hides the
					// menu if alpha ended at 0.
					animator.setDuration(100);
					animator.setInterpolator(AnimationUtils.loadInterpolator(
							getContext(), android.R.interpolator.linear));
					animator.addListener(new MenuHideAnimatorListener(this));
					animator.start();

				}
			}
			// The ListView still gets every event, so normal scrolling runs alongside the fading.
			ret = super.onTouchEvent(ev);
		} else {
			ret = super.onTouchEvent(ev);
		}
		return ret;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		super.onLayout(changed, left, top, right, bottom);
        // Child count and heights change with each layout, so the flag is refreshed here.
        noScrollNeeded = isContentShort();
	}

	/**
	 * Returns false when there is no menu; true for an empty adapter or no children; otherwise it
	 * estimates content height as header height plus row count times one row's height.
	 */
	private boolean isContentShort() {
        boolean ret = false;
		if (bottomMenu != null) {

            if (adapter != null && adapter.getCount() == 0) {
				ret = true;
			} else if (getChildCount() == 0) {
                ret = true;
			} else {
                int contentHeight = this.getMeasuredHeight()
                        - bottomMenu.getMeasuredHeight();
                int listHeight = this.getMeasuredHeight();
                // Child 0 is taken as the header and child 1 as a sample row, which holds while
                // the list shows its top.
                int lineHeight = getChildAt(1).getMeasuredHeight();
                // Example: list 1000, menu 100 gives contentHeight 900; header 300 with 5 rows of
                // 120 gives 900, which is not greater, so the content counts as short.
                int childHeight = getChildAt(0).getMeasuredHeight() + adapter.getCount() * lineHeight;
				// 如果child高度+bottom高度小于总高度，那么不能滑动
				if (contentHeight < childHeight) {
					// If the rows overflow the space above the menu but fit the whole list, e.g.
					// 950 against 900 and 1000, one blank row-high footer is added so the list can
					// scroll far enough; the footer count check adds it only once.
					if (listHeight > childHeight
							&& getFooterViewsCount() == 0) {
                        //如果内容差一点撑不满 则护着bottomLayout就行了
                        // 所以需要测量差值
						// 添加一个footer view
                        footerView = new View(getContext());
                        footerView.setEnabled(false);
                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
								AbsListView.LayoutParams.MATCH_PARENT,
                                lineHeight);
                        footerView.setLayoutParams(params);
						addFooterView(footerView, null, false);
					}
					ret = false;
				} else {
					ret = true;
				}
			}
		}
		return ret;
	}


}

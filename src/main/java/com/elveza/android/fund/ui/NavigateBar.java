/*
 * Segmented tab bar built as a RelativeLayout. It holds an indicator view with a horizontal row of
 * equal-width text buttons drawn over it. setButtonCount must run before setSelectIndex, because
 * it builds the buttons the other calls index into. A click records the index and slides the
 * indicator from fromX to the clicked button's left edge minus indicatorBase. The animation
 * listener, handler and pre-draw listeners all receive this bar and can reach its package-visible
 * fields.
 */
package com.elveza.android.fund.ui;

import android.graphics.Color;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.R;
import com.elveza.android.fund.util.DeviceUtils;

public class NavigateBar extends RelativeLayout implements View.OnClickListener {
	private Context context;
	/**
	 * 根布局
	 */
	private RelativeLayout root;
	/**
	 * 当前选中的项目指示标记
	 */
	TextView selectedIndicator;
	/**
	 * 根布局内边距
	 */
	private final int Padding = 5;

	int offsetX, selectedIndex;
	/**
	 * Default drawables for the bar and the indicator; the XML constructor may replace both.
	 */
	private int mDeBg = DrawableIds.btn_blue_bg, mPcBg = DrawableIds.btn_blue_bg;

	TextView[] buttons;
	/**
	 * 默认文字颜色，选中文字颜色
	 */
	private int mCnormal = 0xFFFFFFFF;
	int selectedTextColor = 0xFFFFFFFF;

	/**
	 * 点击回调接口
	 */
	NavigateClickListener navigateListener;
	private int buttonCount = 0;

	private String[] navigateTitle;
	private LinearLayout linearLayout;

	private boolean weight;
	int fromX = -1;
	boolean changeTextAppearance;
	/**
	 * Used only when changeTextAppearance is true.
	 */
	int unselectedTextColor = -1;

	Handler handler = new NavigateBarHandler(this);

	public NavigateBar(Context context) {
		super(context);
		this.context = context;
		// root always refers to this view.
		root = this;
		init();
	}

	public NavigateBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		root = this;

		// Without attrs, the field initializers stand: both text colors keep the same default, and
		// the bar and indicator share one drawable.
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.NavigateBar);
			// 设置根布局的背景
			mDeBg = array.getResourceId(
					R.styleable.NavigateBar_defaultbg,
					DrawableIds.btn_blue_bg);
			mPcBg = array
					.getResourceId(R.styleable.NavigateBar_pressedbg,
							DrawableIds.btn_blue_bg);
			mCnormal = array.getColor(R.styleable.NavigateBar_textColor,
					0xffffffff);
			selectedTextColor = array.getColor(
					R.styleable.NavigateBar_selecttextColor,
					0xffffffff);
			array.recycle();
		}

		init();
	}

	private void init() {
		// The indicator is added before the button row, so it draws beneath the buttons.
		root.setBackgroundResource(mDeBg);
		// 设置根布局的间距
		root.setPadding(Padding, Padding, Padding, Padding);
		// 设置指示条
		selectedIndicator = new TextView(context);
		selectedIndicator.setBackgroundResource(mPcBg);
		root.addView(selectedIndicator);
		// addView gave the indicator default wrap-content params, which are adjusted here. Its
		// size is not set in this method.
		LayoutParams params = (LayoutParams) selectedIndicator.getLayoutParams();
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		selectedIndicator.setLayoutParams(params);

		linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setBackgroundColor(Color.TRANSPARENT);

		root.addView(linearLayout);
		// 居中
		LayoutParams linearLayoutParams = (LayoutParams) linearLayout.getLayoutParams();
		linearLayoutParams.width = LayoutParams.MATCH_PARENT;
		linearLayoutParams.height = LayoutParams.MATCH_PARENT;
		linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		linearLayout.setLayoutParams(linearLayoutParams);
	}

	/**
	 * Removes the padding and lets the button row wrap its content instead of filling the bar.
	 */
	public void collapse() {
		root.setPadding(0, 0, 0, 0);
		LayoutParams params;
		params = (LayoutParams) linearLayout.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		linearLayout.setLayoutParams(params);
	}

	/**
	 * Does nothing for a count of 0 or less, so buttons stays null and setSelectIndex would fail.
	 */
	private void createButtons() {
		if (buttonCount > 0) {
			buttons = new TextView[buttonCount];

			for (int i = 0; i < buttonCount; i++) {
				TextView button = new TextView(context);
				button.setSingleLine();
				buttons[i] = button;
				linearLayout.addView(button);
				if (i == 0) {
					// Only the first button starts in the selected color; the rest use the normal
					// color.
					button.setTextColor(selectedTextColor);
				} else {
					button.setTextColor(mCnormal);
				}
				// 保存button的tag
				button.setTag(i);
				// 设置文字居中
				button.setGravity(Gravity.CENTER);
				button.setClickable(true);
				button.setOnClickListener(this);

				// The first value from DeviceUtils.getScreenInfo sets the text size. For example,
				// 720 gives 16 and 640 gives 12.
				if (DeviceUtils.getScreenInfo(context)[0] > 640) {
					button.setTextSize(16);
				} else {
					button.setTextSize(12);
				}
				// 均分Button
				LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) button
						.getLayoutParams();
				// Zero width plus weight shares the row space. For example, four buttons each get
				// a quarter. When weight is true, the last button gets 2 parts of 5, making it
				// twice as wide.
				p.height = LayoutParams.MATCH_PARENT;
				p.width = 0;
				p.weight = 1;
				if (weight && i == buttonCount - 1) {
					p.weight = 2;
				}
				button.setLayoutParams(p);
				// Titles from an earlier setButtonText call are applied by index.
				if (navigateTitle != null) {
					String btnText = navigateTitle[i];
					if (btnText != null)
						button.setText(btnText);
				}

			}// end for
			// A pre-draw listener runs after layout, when the buttons have real sizes and
			// positions.
			buttons[0].getViewTreeObserver().addOnPreDrawListener(
					new NavigateBarSizeListener(this));
		}// end if

	}

	@Override
	public void onClick(View v) {
		// The index comes from the tag set in createButtons. For example, a button with left 200
		// and an indicatorBase of 5 gives offsetX 195, so the indicator ends 195 pixels right of
		// its laid-out position.
		selectedIndex = (Integer) v.getTag();
		offsetX = v.getLeft() - indicatorBase;
		final TranslateAnimation animation = new TranslateAnimation(
				Animation.ABSOLUTE, fromX, Animation.ABSOLUTE, offsetX,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		// fillAfter keeps the indicator at its end position, because only the drawing moves, not
		// the layout.
		animation.setFillAfter(true);
		animation.setFillBefore(true);
		animation.setDuration(200);
		// The shared listener runs when the slide finishes. This method does not call
		// navigateListener.
		animation.setAnimationListener(animationListener);
		selectedIndicator.startAnimation(animation);

	}

	/**
	 * Subtracted from a button's left edge to turn that edge into an indicator offset.
	 */
	int indicatorBase = 0;

	private Animation.AnimationListener animationListener = new NavigateBarAnimationListener(this);

	/**
	 * 通过此方法可以设置具体选中那个元素
	 * 
	 * @param index
	 */
	public void setSelectIndex(int index) {
		// Defers the selection to the next pre-draw pass, so positions are read after layout.
		buttons[0].getViewTreeObserver().addOnPreDrawListener(
				new NavigateBarOffsetListener(this, index));
	}

	/**
	 * 设置回调接口
	 * 
	 * @param listener
	 */
	public void setOnNavigateClickedListener(NavigateClickListener listener) {
		navigateListener = listener;
	}

	/**
	 * 设置按钮数，必须设置，否则无法初始化
	 * 
	 * @param count
	 */
	public void setButtonCount(int count) {
		// Every call builds a new array and appends new buttons to the row; existing buttons are
		// not removed.
		this.buttonCount = count;
		createButtons();
	}

	public void setButtonText(String[] title) {
		navigateTitle = title;
		// Assumes title is no longer than buttons, or it will go out of bounds.
		if (buttons != null)
			for (int i = 0; i < navigateTitle.length; i++) {
				if (buttons[i] != null) {
					buttons[i].setText(navigateTitle[i]);
					// With changeTextAppearance set, every button except the first is recolored to
					// unselectedTextColor. The first button keeps its color.
					if (changeTextAppearance) {
						if (i != 0) {
							buttons[i].setTextColor(unselectedTextColor);
						}
					}
				}

			}
	}

	/**
	 * 返回所有按钮
	 */
	public TextView[] getmButtons() {
		return buttons;
	}

	/**
	 * Replaces the bar and indicator drawables; text colors are left unchanged.
	 */
	public void setBackgrounds(int normal, int pressed) {
		root.setBackgroundResource(normal);
		selectedIndicator.setBackgroundResource(pressed);
	}

	/**
	 * Takes effect only on later setButtonText calls.
	 */
	public void setShouldChangeTextAppearance(boolean change) {
		changeTextAppearance = change;
	}

}

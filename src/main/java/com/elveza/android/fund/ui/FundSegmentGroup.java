/*
 * RadioGroup that styles each visible RadioButton child as a segment. Each gets checked/unchecked
 * text colors and backgrounds built from two GradientDrawable resources named by
 * SegmentBackgroundDrawer, with per-child corner radii. The background is a StateListDrawable:
 * unchecked-and-pressed shows a translucent tint overlay, and every other state shows a
 * TransitionDrawable from unchecked to checked, kept in transitionMap by view id. Adjacent
 * segments get a negative margin of borderWidth, so their borders overlap. initButtons runs after
 * inflation and on setTintColor, and installs SegmentCheckListener as the group's real listener.
 * The public setter only stores the caller's listener in checkedListener.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.base.R;

import java.util.HashMap;

/**
 * 定制复杂的segmentcontroller：
 * 
 * <pre>
 * 1. 支持ios风格的四角定制,即 可以任意控制圆角位置
 * 2. 使用xml布局的大小参数，可自动适应。
 * </pre>
 * 
 */
public class FundSegmentGroup extends RadioGroup {

	/**
	 * 描边区域的四个角管理器
	 */
	private SegmentBackgroundDrawer cornerHelper;

	/**
	 * set a non background children's tap listener. e.g. we want to do some
	 * filters in onClickListener
	 * (android.widget.RadioGroup.OnCheckedChangeListener)
	 */
	RadioGroup.OnCheckedChangeListener checkedListener;
	/**
	 * 边框线的宽度
	 */
	private int borderWidth;
	/**
	 * RadioButton选中后的文字颜色
	 */
	private int checkedTextColor = -1;
	/**
	 * Used for unchecked text, borders, the checked fill and the pressed overlay.
	 */
	private int tintColor;
	/**
	 * RadioButton未选中时的背景颜色
	 */
	private int uncheckedTintColor;
	private Resources resources;
	private Float cornerRadius;
	/**
	 * Rebuilt on each initButtons call, so entries from earlier styling are dropped.
	 */
	HashMap<Integer, TransitionDrawable> transitionMap;

	/**
	 * Index among all children of the last visible RadioButton.
	 */
	int lastRadioIndex;// 最后一个RadioButton的子项id
	int checkedId = -1;// 当前RadioButton选中的子项id

	public FundSegmentGroup(Context context) {
		super(context);
		lastRadioIndex = -1;
		resources = getResources();
		tintColor = resources.getColor(ColorResources.grey_999999);
		uncheckedTintColor = resources.getColor(ColorResources.white);
		borderWidth = 1;
		cornerRadius = getResources().getDimension(Dimen.dip_5);
		cornerHelper = new SegmentBackgroundDrawer(this, cornerRadius);
	}

	public FundSegmentGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastRadioIndex = -1;
		resources = getResources();
		tintColor = resources.getColor(ColorResources.grey_999999);
		uncheckedTintColor = resources.getColor(ColorResources.white);
		borderWidth = 1;
		cornerRadius = getResources().getDimension(Dimen.dip_5);
		// Attributes are read before cornerHelper is created, so an XML corner radius reaches it.
		readAttributes(attrs);
		cornerHelper = new SegmentBackgroundDrawer(this, cornerRadius);
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
				attrs, R.styleable.FundSegmentGroup, 0, 0);

		try {
			// The float pixel size is truncated: 1.5px becomes 1.
			borderWidth = (int) attributes.getDimension(
					R.styleable.FundSegmentGroup_sc_border_width,
					borderWidth);
			cornerRadius = attributes.getDimension(
					R.styleable.FundSegmentGroup_sc_corner_radius,
					cornerRadius);
			tintColor = attributes.getColor(
					R.styleable.FundSegmentGroup_sc_tint_color, tintColor);
			// Defaults to white when the attribute is absent. Without attributes the field stays
			// -1, which as a color is 0xFFFFFFFF, also opaque white.
			checkedTextColor = attributes.getColor(
					R.styleable.FundSegmentGroup_sc_checked_text_color,
					getResources().getColor(android.R.color.white));
			uncheckedTintColor = attributes
					.getColor(
							R.styleable.FundSegmentGroup_sc_unchecked_tint_color,
							uncheckedTintColor);
		} finally {
			// Recycled in finally, even if a lookup throws.
			attributes.recycle();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children exist only once inflation has finished, so styling must wait until here.
		initButtons();
	}

	/**
	 * Sets the tint color used for checked state
	 * 
	 * @param color
	 */
	public void setTintColor(int color) {
		tintColor = color;
		initButtons();
	}

	/**
	 * select the child by manual operation. If the id is checked and you want
	 * to trigger the listener, you must call this method to deal with.
	 * 
	 */
	public void selectById(int i) {
		// Checking the already-checked id does not trigger a change in RadioGroup, so the stored
		// listener is called directly to re-fire it.
		if (checkedListener == null || i != getCheckedRadioButtonId()) {
			check(i);
		} else
			checkedListener.onCheckedChanged(this, getCheckedRadioButtonId());
	}

	public void initButtons() {
		int rc = super.getChildCount();
		// First pass: find the last visible RadioButton, whose margins are left alone.
		for (int x = 0; x < rc; x++) {
			View v = getChildAt(x);
			if (v instanceof RadioButton && v.getVisibility() == View.VISIBLE) {
				// 如果设置visibility显示,需要最后更新最后一个RadioButton的index
				lastRadioIndex = x;
			}
		}

		transitionMap = new HashMap<Integer, TransitionDrawable>();

		for (int x = 0; x < rc; x++) {
			View v = getChildAt(x);
			// Every visible child reached here must be a RadioButton, because styleButton casts to
			// Button and RadioButton.
			if (v.getVisibility() == View.VISIBLE) {
				styleButton(v);
				// The loop stops at the last visible RadioButton, so visible children after it are
				// not styled.
				if (x == lastRadioIndex)
					break;
				
				// 负边距使相邻按钮的边框重合
				LayoutParams layoutParams = ((LayoutParams) v
						.getLayoutParams());
				// The new params copy only width, height and weight; other settings of the old
				// params are not carried over.
				LayoutParams newLayoutParams = new LayoutParams(
						layoutParams.width, layoutParams.height,
						layoutParams.weight);
				if (getOrientation() == LinearLayout.HORIZONTAL)
					newLayoutParams.setMargins(0, 0, -borderWidth, 0);
				else
					newLayoutParams.setMargins(0, 0, 0, -borderWidth);
				v.setLayoutParams(newLayoutParams);
			}
		}

		// make sure to add a lister here , in case the user has his own lister.
		// by which, we can have several lister of one button without
		// conflictions.
		super.setOnCheckedChangeListener(new SegmentCheckListener(this));
	}

	private void styleButton(View v) {
		int leftOrRightId = cornerHelper.getCheckedResId();
		int middleId = cornerHelper.getUncheckedResId();

		// 文字颜色,16进制,透明度 RGB
		ColorStateList sl = new ColorStateList(new int[][] {
				new int[] { -android.R.attr.state_checked },
				new int[] { android.R.attr.state_checked } }, new int[] {
				tintColor, checkedTextColor });
		// button字体颜色
		((Button) v).setTextColor(sl);

		// 获取默认的样式 前景色，选中时，有个方框效果，就是实际占位子
		Drawable foreground = resources.getDrawable(leftOrRightId).mutate();
		Drawable background = resources.getDrawable(middleId).mutate();

		((GradientDrawable) foreground).setColor(tintColor);
		((GradientDrawable) foreground).setStroke(borderWidth, tintColor);
		((GradientDrawable) background).setStroke(borderWidth, tintColor);
		((GradientDrawable) background).setColor(uncheckedTintColor);
		((GradientDrawable) foreground).setCornerRadii(cornerHelper
				.getRadiiFor(v));
		((GradientDrawable) background).setCornerRadii(cornerHelper
				.getRadiiFor(v));

		// 新的Pressed样式
		GradientDrawable backgroundPressed = ((GradientDrawable) resources
				.getDrawable(middleId).mutate());
		backgroundPressed.setStroke(borderWidth, tintColor);
		backgroundPressed.setColor(uncheckedTintColor);
		backgroundPressed.setCornerRadii(cornerHelper.getRadiiFor(v));
		// 设置透明背景颜色
		backgroundPressed.setColor(Color.argb(50, Color.red(tintColor),
				Color.green(tintColor), Color.blue(tintColor)));

		// Layers the translucent overlay on top of the normal unchecked background.
		LayerDrawable pressed = new LayerDrawable(new Drawable[] { background,
				backgroundPressed });
		Drawable[] layerList = new Drawable[] { background, foreground };

		// Layer 0 is the unchecked background and layer 1 the checked foreground; a new transition
		// shows layer 0.
		TransitionDrawable transitionDrawable = new TransitionDrawable(
				layerList);
		if (((RadioButton) v).isChecked()) {
			// On a fresh transition this jumps straight to the foreground layer, so a button
			// checked at styling time starts out showing it.
			transitionDrawable.reverseTransition(0);
		}

		StateListDrawable drawable = new StateListDrawable();
		// A StateListDrawable uses the first matching state, so the wildcard entry must be added
		// last.
		drawable.addState(new int[] { -android.R.attr.state_checked,
				android.R.attr.state_pressed }, pressed);
		drawable.addState(StateSet.WILD_CARD, transitionDrawable);

		transitionMap.put(v.getId(), transitionDrawable);
		// setBackground exists only from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(drawable);
		} else {
			v.setBackgroundDrawable(drawable);
		}
	}

	@Override
	public void removeView(View view) {
		super.removeView(view);
		// Keeps transitionMap from holding a drawable for a child that is gone.
		if (transitionMap != null)
			transitionMap.remove(view.getId());
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// Does not call super, so SegmentCheckListener stays the group's own listener.
		this.checkedListener = listener;
	}

}

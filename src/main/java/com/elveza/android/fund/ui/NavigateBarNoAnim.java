package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab bar of equal text buttons; the selected one is marked at once, without the sliding
 * indicator of {@link NavigateBar}. A tap selects the button and tells the listener its index.
 */
public class NavigateBarNoAnim extends LinearLayout implements View.OnClickListener {
	TextView[] buttons;
	String[] titles;
	int selectedIndex;
	private int textSize = -1;
	private MenuSelectListener listener;

	int normalTextColor = 0xFF0066BB;
	int selectedTextColor = 0xFFFFFFFF;
	int normalColor = 0xFFFFFFFF;
	int selectedColor = 0xFF0066BB;

	public NavigateBarNoAnim(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public NavigateBarNoAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Makes count buttons that share the width equally; must be called before the other methods.
	 */
	public void setButtonCount(int count) {
		setButtonCountWeighted(count, false);
	}

	/**
	 * As {@link #setButtonCount(int)}; with weighted the last button gets a double share.
	 */
	public void setButtonCountWeighted(int count, boolean weighted) {
		removeAllViews();
		buttons = new TextView[count];
		for (int i = 0; i < count; i++) {
			TextView button = new TextView(getContext());
			button.setSingleLine();
			button.setGravity(Gravity.CENTER);
			button.setTag(i);
			button.setClickable(true);
			button.setOnClickListener(this);
			if (textSize > 0) {
				button.setTextSize(textSize);
			}
			if (titles != null && i < titles.length) {
				button.setText(titles[i]);
			}
			LayoutParams p = new LayoutParams(0, LayoutParams.MATCH_PARENT, weighted && i == count - 1 ? 2 : 1);
			addView(button, p);
			buttons[i] = button;
		}
		selectButton(selectedIndex < count ? selectedIndex : 0);
	}

	public void setButtonText(String[] title) {
		titles = title;
		if (buttons != null) {
			for (int i = 0; i < title.length && i < buttons.length; i++) {
				buttons[i].setText(title[i]);
			}
		}
	}

	public void setButtonTextSize(int size) {
		textSize = size;
		if (buttons != null) {
			for (TextView button : buttons) {
				button.setTextSize(size);
			}
		}
	}

	/** Sets the label of the last button, the one that opens the "more" choices. */
	public void setQTText(String text) {
		if (buttons != null && buttons.length > 0) {
			buttons[buttons.length - 1].setText(text);
		}
		if (titles != null && titles.length > 0) {
			titles[titles.length - 1] = text;
		}
	}

	/** Marks the button at index as selected, without telling the listener. */
	public void selectButton(int index) {
		selectedIndex = index;
		if (buttons == null) {
			return;
		}
		for (int i = 0; i < buttons.length; i++) {
			boolean selected = i == index;
			buttons[i].setSelected(selected);
			buttons[i].setTextColor(selected ? selectedTextColor : normalTextColor);
			buttons[i].setBackgroundDrawable(makeBackground(selected ? selectedColor : normalColor));
		}
	}

	/** Selects the button at index and tells the listener, as a tap on it does. */
	public void clickButton(int index) {
		selectButton(index);
		notifySelected(index);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setOnNavigateClickedListener(MenuSelectListener listener) {
		this.listener = listener;
	}

	void notifySelected(int index) {
		if (listener != null) {
			listener.onMenuSelected(index);
		}
	}

	@Override
	public void onClick(View v) {
		clickButton((Integer) v.getTag());
	}

	private GradientDrawable makeBackground(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setStroke(1, selectedColor);
		return drawable;
	}
}

/*
 * TextView that handles link taps through ClickableLinkMovement and cuts its text to the last
 * max-lines limit set, ending it with "...". When setText, setGravity or onMeasure throws
 * ArrayIndexOutOfBoundsException, it retries with the text as a plain String without spans. A
 * touch counts as consumed only when linkClicked is set during handling, unless consumeTouch is
 * switched off.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elveza.android.util.log.Logger;

public class SpannableTextView extends TextView {

	SpannableStringBuilder builder = new SpannableStringBuilder();
	boolean consumeTouch = true;
	boolean linkClicked;
	boolean longClickSet;
	/**
	 * -1 means no truncation; setMaxLines stores any value, but only a positive one truncates.
	 */
	private volatile int maxLinesLimit = -1;

	public SpannableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMovementMethod(ClickableLinkMovement.getInstance());
	}
	
	public SpannableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMovementMethod(ClickableLinkMovement.getInstance());
	}
	
	public SpannableTextView(Context context) {
		super(context);
		setMovementMethod(ClickableLinkMovement.getInstance());
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			if (maxLinesLimit > 0 && getLineCount() > maxLinesLimit) {
				// With a limit of 2 and the second line ending at character 40, characters 0 to 36
				// are kept and "..." is appended, which keeps the text at 40 characters.
				int lastCharShown = getLayout().getLineEnd(maxLinesLimit - 1);
				builder.clear();
				builder.append(getText().subSequence(0, lastCharShown - 3)).append("...");
				setText(builder);
			}
		} catch (ArrayIndexOutOfBoundsException anop) {
			Logger.log("TTT", "ArrayIndexOutOfBoundsException--------onMeasure");
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (ArrayIndexOutOfBoundsException anop) {
			Logger.log("TTT", "ArrayIndexOutOfBoundsException--------setGravity");
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		try {
			super.setText(text, type);
		} catch (ArrayIndexOutOfBoundsException anop) {
			Logger.log("TTT", "ArrayIndexOutOfBoundsException--------setText");
			setText(text.toString());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cleared before each event so a value left from an earlier touch is never returned.
		linkClicked = false;
		boolean isTouchEventExecuted = super.onTouchEvent(event);
		if (consumeTouch) {
			return linkClicked;
		} else {
			return isTouchEventExecuted;
		}
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		// Records that a long-click listener was attached.
		longClickSet = true;
		super.setOnLongClickListener(l);
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		maxLinesLimit = maxlines;
	}
}

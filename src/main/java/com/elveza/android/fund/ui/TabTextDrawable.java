/*
 * Drawable that renders a text string, so text can be placed wherever a Drawable is expected. The
 * constructor reads the size, typeface, style and color from the theme's textAppearance, falling
 * back to 15 px, black and the default typeface. The setters for text, size and typeface rebuild a
 * StaticLayout sized to the text and set the bounds to it; those bounds are what getIntrinsicWidth
 * and getIntrinsicHeight report. The paint color follows the drawable state through a
 * ColorStateList.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TabTextDrawable extends Drawable {
	
	private static final int[] TEXT_APPEARANCE_ATTRS = {
		android.R.attr.textAppearance
	};

	/**
	 * The constructor's switch matches on these positions, so reordering the entries changes which
	 * value each case reads.
	 */
	private static final int[] TEXT_ATTRS = {
		android.R.attr.textSize,
		android.R.attr.typeface,
		android.R.attr.textStyle,
		android.R.attr.textColor,
	};
	
    private TextPaint paint;
    private Resources resources;
    private ColorStateList textColors;
    private Rect bounds;
    private StaticLayout layout;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private Path path;
    private CharSequence text = "";
    
	
	
	public TabTextDrawable(Context context) {
        this.resources = context.getResources();
        this.bounds = new Rect();

        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Gives the paint the screen density for measuring and drawing.
        this.paint.density = resources.getDisplayMetrics().density;
        this.paint.setDither(true);
        
        ColorStateList textColor = null;
		int textSize = 15;
		int style = -1;
		int font = -1;

		Theme theme = context.getTheme();
		// Resolves the theme's textAppearance style id. When there is none, the id is -1, no style
		// is read and the defaults stay.
		TypedArray a = theme.obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		int ap = a.getResourceId(0, -1);
		a.recycle();

		if (ap != -1) {
			a = context.obtainStyledAttributes(ap, TEXT_ATTRS);
		} else {
			a = null;
		}

		if (a != null) {
            // Only attributes actually present in the style are iterated, so absent ones keep
            // their defaults; getIndex gives the position in TEXT_ATTRS.
            for (int index = 0; index < a.getIndexCount(); index ++) {
                switch (a.getIndex(index)) {
                case 0:
                	textSize = a.getDimensionPixelSize(a.getIndex(index), textSize);
                    break;
                case 1:
                    font = a.getInt(a.getIndex(index), font);
                    break;
                case 2:
                    style = a.getInt(a.getIndex(index), style);
                    break;
                case 3:
                	textColor = a.getColorStateList(a.getIndex(index));
                    break;
                }
            }
			a.recycle();
		}
		
		if (textColor != null) {
			textColors = textColor;
		} else {
			// With no color in the style, the text is opaque black in every state.
			textColors = ColorStateList.valueOf(0xFF000000);
		}
		
		setTextColorStates(textColors);
		// The text size is set in pixels, and the layout is rebuilt only if it differs from the
		// paint's current size.
		setTextSizePx(textSize);
        

		Typeface typeface = null;
		// Values 1 to 3 select sans-serif, serif and monospace. Any other value, including the
		// default -1, leaves the typeface null.
		switch (font) {
		case 1:
			typeface = Typeface.SANS_SERIF;
			break;

		case 2:
			typeface = Typeface.SERIF;
			break;

		case 3:
			typeface = Typeface.MONOSPACE;
			break;
		}

		setTypefaceStyle(typeface, style);
    }
	
	
    public void setText(CharSequence text) {
        // null becomes empty text, so measuring and drawing always have a string.
        this.text = (text != null ? text : "");
        rebuildLayout();
    }
    
	
	public void setTextSize (int unit, float size) {
		setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
	}
	
	private void setTextSizePx(float size) {
		// An unchanged size skips the layout rebuild and the redraw.
		if (size != this.paint.getTextSize()) {
            this.paint.setTextSize(size);
            rebuildLayout();
        }
	}
	

	public void setTypeface(Typeface tf) {
		if (paint.getTypeface() != tf) {
			paint.setTypeface(tf);

			rebuildLayout();
		}
	}
	
    public void setTypefaceStyle(Typeface tf, int style) {
        // Whatever style the chosen font cannot supply is faked. Style 3 (bold and italic) on a
        // font that has only bold gives need = 3 & ~1 = 2, so italic comes from a -0.25 skew and
        // no fake bold is applied.
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setTypeface(tf);
            int need = style & ~(tf != null ? tf.getStyle() : Typeface.NORMAL);
            paint.setFakeBoldText((need & Typeface.BOLD) != 0);
            paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        } else {
            // A style of 0 or less clears any earlier fake bold and skew before the plain typeface
            // is set.
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
            setTypeface(tf);
        }
    }
	
	public void setTextColor(int color) {
        ColorStateList stateList = ColorStateList.valueOf(color);
        setTextColorStates(stateList);
    }
	
	public void setTextColorStates(ColorStateList colors) {
		textColors = colors;
		updateColor(getState());
	}
	

    private void rebuildLayout() {
        if (path != null) {
        	layout = null;
        	bounds.setEmpty();
        } else {
            // The width is the rounded-up natural width of the text, so the layout is just wide
            // enough and the intrinsic size matches the text.
            double layoutWidth = Math.ceil(Layout.getDesiredWidth(text, paint));
            layout = new StaticLayout(text, paint, (int) layoutWidth, alignment, 1.0f, 0.0f, false);
            // A later setBounds replaces these bounds through onBoundsChange, and the intrinsic
            // size then reports the new bounds.
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }
        invalidateSelf();
    }
    
    private boolean updateColor(int[] state) {
        // White is used when the color list has no entry for the state.
        int currentColor = textColors.getColorForState(state, 0xFFFFFFFF);
        // Returns true only when the color really changed, which tells the caller of onStateChange
        // whether a redraw is needed.
        if (paint.getColor() != currentColor) {
            paint.setColor(currentColor);
            return true;
        }
        return false;
    }
    

	@Override
	protected void onBoundsChange(Rect bounds) {
		this.bounds.set(bounds);
	}


	@Override
	public boolean isStateful() {
		// The drawable is stateful only when its color list varies by state.
		return textColors.isStateful();
	}
	
    @Override
    protected boolean onStateChange(int[] state) {
        return updateColor(state);
    }
    
    @Override
    public int getIntrinsicHeight() {
        // -1 means no intrinsic size, which is reported while the bounds are empty.
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }
    

    @Override
    public void draw(Canvas canvas) {
    	// This local shadows the field and holds the bounds given by setBounds, not the measured
    	// text size.
    	Rect bounds = getBounds();
    	// Saving and restoring keeps the translation from leaking into later drawing on the same
    	// canvas.
    	int save = canvas.save();
    	canvas.translate(bounds.left, bounds.top);
    	
    	if (path == null) {
    		layout.draw(canvas);
    	} else {
    		canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
    	}
    	
    	canvas.restoreToCount(save);
    }

	@Override
	public void setAlpha(int alpha) {
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}


	@Override
	public int getOpacity() {
		return paint.getAlpha();
	}
	

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (paint.getColorFilter() != cf) {
			paint.setColorFilter(cf);
		}
	}

}

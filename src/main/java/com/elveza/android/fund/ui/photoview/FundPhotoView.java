package com.elveza.android.fund.ui.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that zooms and moves its photo by gestures (PhotoViewAttacher). The scale type given
 * to it places the photo; the view itself always draws through the attacher's matrix.
 */
public class FundPhotoView extends ImageView {

	private PhotoViewAttacher attacher;
	private ScaleType pendingScaleType;

	public FundPhotoView(Context context) {
		this(context, null);
	}

	public FundPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoViewAttacher(this);
		if (pendingScaleType != null) {
			attacher.setScaleType(pendingScaleType);
			pendingScaleType = null;
		}
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		attacher.setOnViewTapListener(listener);
	}

	@Override
	public ScaleType getScaleType() {
		return attacher != null ? attacher.getScaleType() : super.getScaleType();
	}

	/**
	 * ImageView's constructor sets the XML scale type before the attacher exists; it is kept for
	 * the attacher.
	 */
	@Override
	public void setScaleType(ScaleType scaleType) {
		if (attacher == null) {
			if (scaleType == ScaleType.MATRIX) {
				super.setScaleType(scaleType);
			} else {
				pendingScaleType = scaleType;
			}
		} else if (scaleType == ScaleType.MATRIX) {
			super.setScaleType(scaleType);
		} else {
			attacher.setScaleType(scaleType);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		if (attacher != null) {
			attacher.update();
		}
	}
}

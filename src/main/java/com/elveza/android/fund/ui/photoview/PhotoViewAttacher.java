package com.elveza.android.fund.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.OverScroller;

/**
 * Makes an ImageView zoomable: pinch to scale, drag and fling to move, double tap to zoom in and
 * out, single tap reported to an OnViewTapListener. The image is placed by the chosen scale type
 * (base matrix) and moved by the gestures (supplementary matrix); the view draws with their
 * product.
 */
public class PhotoViewAttacher implements GestureCallback, View.OnTouchListener, View.OnLayoutChangeListener {

	/**
	 * The tap listener under the attacher's name.
	 */
	public interface OnViewTapListener extends com.elveza.android.fund.ui.photoview.OnViewTapListener {
	}

	static final float MIN_SCALE = 1.0f;
	static final float MID_SCALE = 2.0f;
	static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	private final BaseGestureDetector scaleDragDetector;
	private final GestureDetector tapDetector;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];

	private ScaleType scaleType = ScaleType.FIT_CENTER;
	private com.elveza.android.fund.ui.photoview.OnViewTapListener viewTapListener;
	private FlingRunnable currentFling;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		imageView.setScaleType(ScaleType.MATRIX);
		scaleDragDetector = new ScaleTouchDetector(imageView.getContext());
		scaleDragDetector.setOnGestureListener(this);
		tapDetector = new GestureDetector(imageView.getContext(), new TapListener());
		update();
	}

	public void setOnViewTapListener(com.elveza.android.fund.ui.photoview.OnViewTapListener listener) {
		viewTapListener = listener;
	}

	public ScaleType getScaleType() {
		return scaleType;
	}

	/**
	 * MATRIX is the attacher's own way of drawing and is not a placement; it is ignored.
	 */
	public void setScaleType(ScaleType scaleType) {
		if (scaleType != null && scaleType != ScaleType.MATRIX && scaleType != this.scaleType) {
			this.scaleType = scaleType;
			update();
		}
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Places a new drawable by the scale type and drops the zoom.
	 */
	public void update() {
		updateBaseMatrix(imageView.getDrawable());
		suppMatrix.reset();
		applyMatrix();
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			updateBaseMatrix(imageView.getDrawable());
			applyMatrix();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// A finger on the photo stops a running fling, and the pager must not take the
			// drag away while the photo moves.
			cancelFling();
			if (v.getParent() != null) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		boolean handled = scaleDragDetector.onTouchEvent(ev);
		handled |= tapDetector.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Zoomed out below the fitting size, the photo goes back to it.
			if (getScale() < MIN_SCALE) {
				suppMatrix.reset();
				applyMatrix();
			}
		}
		return handled;
	}

	@Override
	public void onDrag(float dx, float dy) {
		if (scaleDragDetector.isScaling()) {
			return;
		}
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
		// At an edge of the photo (or with the photo not zoomed), the parent pager may take over
		// the horizontal drag again.
		RectF rect = getDisplayRect();
		if (imageView.getParent() != null && rect != null) {
			boolean atLeft = rect.left >= 0 && dx > 0;
			boolean atRight = rect.right <= imageView.getWidth() && dx < 0;
			if (atLeft || atRight) {
				imageView.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		currentFling = new FlingRunnable();
		currentFling.fling((int) velocityX, (int) velocityY);
		imageView.post(currentFling);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE / 2 || scaleFactor > 1f)) {
			suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			applyMatrix();
		}
	}

	private void cancelFling() {
		if (currentFling != null) {
			currentFling.cancel();
			currentFling = null;
		}
	}

	private void applyMatrix() {
		checkBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(suppMatrix);
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(displayRect);
		return displayRect;
	}

	/**
	 * Keeps the photo on screen: a side smaller than the view is centred, a larger one may not
	 * leave a gap at its edges.
	 */
	private void checkBounds() {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		float height = rect.height(), width = rect.width();
		int viewHeight = imageView.getHeight(), viewWidth = imageView.getWidth();
		float deltaX = 0, deltaY = 0;
		if (height <= viewHeight) {
			deltaY = (viewHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}
		if (width <= viewWidth) {
			deltaX = (viewWidth - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
		}
		suppMatrix.postTranslate(deltaX, deltaY);
	}

	private void updateBaseMatrix(Drawable d) {
		baseMatrix.reset();
		if (d == null) {
			return;
		}
		final float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		final float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		final int drawableWidth = d.getIntrinsicWidth();
		final int drawableHeight = d.getIntrinsicHeight();
		if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
			return;
		}
		final float widthScale = viewWidth / drawableWidth;
		final float heightScale = viewHeight / drawableHeight;

		if (scaleType == ScaleType.CENTER) {
			baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
		} else if (scaleType == ScaleType.CENTER_CROP) {
			float scale = Math.max(widthScale, heightScale);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
		} else if (scaleType == ScaleType.CENTER_INSIDE) {
			float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F, (viewHeight - drawableHeight * scale) / 2F);
		} else {
			RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			Matrix.ScaleToFit fit;
			if (scaleType == ScaleType.FIT_START) {
				fit = Matrix.ScaleToFit.START;
			} else if (scaleType == ScaleType.FIT_END) {
				fit = Matrix.ScaleToFit.END;
			} else if (scaleType == ScaleType.FIT_XY) {
				fit = Matrix.ScaleToFit.FILL;
			} else {
				fit = Matrix.ScaleToFit.CENTER;
			}
			baseMatrix.setRectToRect(src, dst, fit);
		}
	}

	/**
	 * Single tap to the listener; double tap zooms to the middle scale, then to the maximum, then
	 * back to the fitting size.
	 */
	private class TapListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (viewTapListener != null) {
				viewTapListener.onViewTap(imageView, e.getX(), e.getY());
				return true;
			}
			return false;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			float scale = getScale();
			float target;
			if (scale < MID_SCALE) {
				target = MID_SCALE;
			} else if (scale < MAX_SCALE) {
				target = MAX_SCALE;
			} else {
				target = MIN_SCALE;
			}
			suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
			applyMatrix();
			return true;
		}
	}

	/**
	 * Moves a zoomed photo on after the finger left it, until the scroller stops or an edge is
	 * reached.
	 */
	private class FlingRunnable implements Runnable {

		private final OverScroller scroller = new OverScroller(imageView.getContext());
		private int currentX, currentY;

		void fling(int velocityX, int velocityY) {
			RectF rect = getDisplayRect();
			if (rect == null) {
				return;
			}
			int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
			int startX = Math.round(-rect.left);
			int startY = Math.round(-rect.top);
			int minX = 0, maxX = Math.max(0, Math.round(rect.width() - viewWidth));
			int minY = 0, maxY = Math.max(0, Math.round(rect.height() - viewHeight));
			currentX = startX;
			currentY = startY;
			if (startX != maxX || startY != maxY) {
				scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
			}
		}

		void cancel() {
			scroller.forceFinished(true);
		}

		@Override
		public void run() {
			if (scroller.isFinished()) {
				return;
			}
			if (scroller.computeScrollOffset()) {
				int newX = scroller.getCurrX();
				int newY = scroller.getCurrY();
				suppMatrix.postTranslate(currentX - newX, currentY - newY);
				applyMatrix();
				currentX = newX;
				currentY = newY;
				imageView.postOnAnimation(this);
			}
		}
	}
}

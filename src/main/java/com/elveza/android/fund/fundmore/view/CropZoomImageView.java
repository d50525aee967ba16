/*
 * Shows a local image behind a square crop window, lets the user drag, pinch and double-tap it,
 * and cuts the window out as a bitmap. The first draw after setPicFilePath starts a
 * BitmapDecodeThread. LoadHandler installs the decoded bitmap and calls fitImage, which derives
 * vPadding and the scale limits. Each gesture edits the shared matrix, calls center and applies
 * the result, and DoubleTapListener and ZoomRunnable work on the same matrix and zooming flag.
 */
package com.elveza.android.fund.fundmore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.fundmore.util.BitmapDecodeThread;

public class CropZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener {
    /**
     * Smallest allowed scale; fitImage sets it to the scale the image starts at.
     */
    float minScale = 1.0f;
    /**
     * MAX_SCALE and MID_SCALE are static, so each fitImage call on any instance overwrites them
     * for all instances.
     */
    public static float MAX_SCALE = 4.0f;
    static float MID_SCALE = 2.0f;

    public String picFilePath;

    final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];

    private ScaleGestureDetector scaleDetector = null;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    private int lastPointerCount;
    /**
     * DoubleTapListener sets this when an animated zoom starts and ZoomRunnable clears it when the
     * zoom ends; double taps are ignored while it is true.
     */
    boolean zooming;
    private int hPadding;
    private int vPadding;

    BitmapDecodeThread loadTask;
    public Handler handler = new LoadHandler(this);

    public CropZoomImageView(Context context) {
        this(context, null);
    }

    public CropZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {// 初始化，主要是设置touch的监听事件
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {// 响应touch事件
        // Events consumed by the double-tap detector skip the pinch and drag handling below.
        if (!gestureDetector.onTouchEvent(event)){
            scaleDetector.onTouchEvent(event);

            float x = 0, y = 0;
            final int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x = x / pointerCount;
            y = y / pointerCount;
            // Adding or lifting a finger makes the centroid jump, so the reference point is reset.
            // For example, one finger at (100, 200) plus a second at (300, 400) moves the centroid
            // to (200, 300), which would otherwise read as a 100-pixel drag.
            if (pointerCount != lastPointerCount) {
                lastX = x;
                lastY = y;
            }
            lastPointerCount = pointerCount;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (getDrawable() != null) {
                        // 图片范围限制
                        RectF rect = getMatrixRectF();
                        // An axis on which the image is no wider or taller than the crop window
                        // cannot be dragged.
                        dx = rect.width() <= (getWidth() - hPadding * 2) ? 0 : dx;
                        dy = rect.height() <= (getHeight() - vPadding * 2) ? 0 : dy;

                        matrix.postTranslate(dx, dy);
                        center();
                        setImageMatrix(matrix);
                    }
                    lastX = x;
                    lastY = y;
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastPointerCount = 0;
                    break;

            }

        }
        return true;
    }

    /**
     * 图片缩放
     *
     * @param scaleGestureDetector
     * @return boolean
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scale = getScale();
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (getDrawable() == null) {
            return true;
        }

        // 设置缩放范围限制：最小为设置图片的初始比例，最大为最大倍数
        if ((scale < MAX_SCALE && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            // The factor is trimmed so the result lands exactly on a limit. With minScale 0.5,
            // scale 0.6 and factor 0.8, the product 0.48 falls below 0.5, so the factor becomes
            // 0.5 / 0.6 and the new scale is 0.5.
            if ((scaleFactor * scale) < minScale) {
                scaleFactor = minScale / scale;
            }
            if ((scaleFactor * scale) > MAX_SCALE) {
                scaleFactor = MAX_SCALE / scale;
            }
            matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(),
                    scaleGestureDetector.getFocusY());
            center();
            setImageMatrix(matrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * Gets the drawable matrix rect f.
     *
     * @return the matrix rect f
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
        }
        return rect;
    }

    public final float getScale() {
        matrix.getValues(matrixValues);
        // Returns the X scale, which equals the Y scale because every change to the matrix scales
        // both axes by the same factor.
        return matrixValues[Matrix.MSCALE_X];
    }

    //绘制图片
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // loadPicture does nothing once a drawable is set. Until then, each draw interrupts any
        // running decode and starts a new one sized to the crop side.
        if (w > 0 && h > 0 && picFilePath != null) {
            loadPicture(w - hPadding * 2);
        }
    }

    final void center() {
        RectF rect = getMatrixRectF();
        int w = getWidth();
        int h = getHeight();
        float deltaX = 0;
        float deltaY = 0;
        // Each axis is corrected only when the image spans the crop side, with 0.01 of slack for
        // float rounding, and then a gap at either edge is closed. For example, hPadding 40 and
        // rect.left 60 give deltaX -20.
        if (rect.width() + 0.01 >= (w - hPadding * 2)) {
            if (rect.left > hPadding) {
                deltaX = -rect.left + hPadding;
            }
            if (rect.right < (w - hPadding)) {
                deltaX = (w - hPadding) - rect.right;
            }
        }
        if (rect.height() + 0.01 >= (h - vPadding * 2)) {
            if (rect.top > vPadding) {
                deltaY = -rect.top + vPadding;
            }
            if (rect.bottom < (h - vPadding)) {
                deltaY = (h - vPadding) - rect.bottom;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    public void setHPadding(int hPadding) {
        this.hPadding = hPadding;
    }

    /**
     * 将本地图片路径赋值给图片展示控件
     *
     * @param path
     */
    public void setPicFilePath(String path) {

        picFilePath = path;
    }

    /**
     * 加载本地图片
     *
     * @param length
     */
    private void loadPicture(int length) {
        // 先停止已有的加载线程
        if (getDrawable() == null) {
            if (loadTask != null) {
                loadTask.interrupt();
                loadTask = null;
            }
            // 开启新线程加载图片
            loadTask = new BitmapDecodeThread(handler, picFilePath, length);
            loadTask.start();
        }
    }

    /**
     * 按裁剪区域初始化图片缩放
     */
    final void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // vPadding makes the window a square of side width - 2 * hPadding, centred vertically:
        // width 1080, height 1920 and hPadding 40 give a side of 1000 and a vPadding of 460.
        int width = getWidth();
        int height = getHeight();
        // 裁剪区域为正方形，边长为宽度减去两侧水平边距
        vPadding = (height - (width - hPadding * 2)) / 2;

        int dWidth = drawable.getIntrinsicWidth();
        int dHeight = drawable.getIntrinsicHeight();
        // The start scale enlarges an image that is smaller than the window along one side so that
        // side fills it. With a side of 1000, images of 800x1200 and 1200x800 both get 1.25, and
        // 500x800 gets max(2, 1.25) = 2. An image at least as large as the window both ways keeps
        // 1.
        float scale = 1.0f;

        // 图片尺寸处理
        if ((dWidth < (width - hPadding * 2)) && (dHeight > (height - vPadding * 2))) {
            scale = (width * 1.0f - hPadding * 2) / dWidth;
        }
        if ((dHeight < (height - vPadding * 2)) && (dWidth > (width - hPadding * 2))) {
            scale = (height * 1.0f - vPadding * 2) / dHeight;
        }
        if ((dWidth < (width - hPadding * 2)) && (dHeight < (height - vPadding * 2))) {
            scale = Math.max((width * 1.0f - hPadding * 2) / dWidth, (height * 1.0f - vPadding * 2) / dHeight);
        }

        minScale = scale;
        MID_SCALE = minScale * 2;
        MAX_SCALE = minScale * 4;

        // 初始缩放到设置的最小比例，居中
        matrix.postTranslate((width - dWidth) / 2, (height - dHeight) / 2);
        // The translation centres the unscaled image in the view, and scaling about the view
        // centre keeps it centred. Both steps add to the current matrix, so this relies on running
        // once per image; LoadHandler calls it only when the view had no drawable.
        matrix.postScale(scale, scale, width / 2, height / 2);

        setImageMatrix(matrix);
    }

    /**
     * 图片剪切
     * length - 截取图片长度
     *
     * @param length
     * @return bitmap
     */
    public Bitmap cropBitmap(int length) {
        Bitmap bitmap = null;
        if (length > 0 && picFilePath != null) {
            if (getDrawable() != null) {
                // The whole view, with the image as currently transformed, is drawn into an
                // ARGB_8888 bitmap the size of the view.
                Bitmap source = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(source);
                draw(canvas);
                // The square starts at the window's top-left corner, and length must fit inside
                // the view from there or createBitmap throws. The method returns null when length
                // is not positive or when no path or drawable is set.
                bitmap = Bitmap.createBitmap(source, hPadding, vPadding, length, length);
            }
        }
        return bitmap;
    }

}

/*
 * Animates a double-tap zoom by scaling the view's matrix 7% per frame about the tap point, and
 * re-posts itself every 16 ms until the target scale is reached or passed.
 */
package com.elveza.android.fund.fundmore.view;

/**
 * Desc:缩放时的动画效果
 *
 */
class ZoomRunnable implements Runnable {
    final CropZoomImageView view;
    /**
     * 图片放大或缩小的最终目标比例
     */
    private float targetScale;
    /**
     * 缩放中心
     */
    private float focusX;
    private float focusY;
    /**
     * 缩放比例
     */
    private float stepScale;

    /**
     * @param target 图片目标比例
     * @param x      缩放中心点x
     * @param y      缩放中心点y
     */
    public ZoomRunnable(CropZoomImageView view, float target, float x, float y) {
        this.view = view;
        this.targetScale = target;
        this.focusX = x;
        this.focusY = y;

        // 比较初始比例前后，判断执行的是方法是图片放大还是缩小
        if (view.getScale() < targetScale) {
            stepScale = 1.07f;
        } else {
            stepScale = 0.93f;
        }

    }

    @Override
    public void run() {
        view.matrix.postScale(stepScale, stepScale, focusX, focusY);
        view.center();
        view.setImageMatrix(view.matrix);

        float currentScale = view.getScale();
        // Example: going from scale 1 to target 2, the steps reach 1.967 after ten frames and
        // 2.105 after eleven. The final branch then scales by 2 / 2.105 to land exactly on 2 and
        // clears zooming.
        if ((stepScale > 1f && currentScale < targetScale) || (stepScale < 1f && targetScale < currentScale)) {
            // 进行迭代缩放
            view.postDelayed(this, 16);
        } else {
            // 已经缩放到了最接近目标比例，强行设置为目标比例
            float scale = targetScale / currentScale;
            view.matrix.postScale(scale, scale, focusX, focusY);
            view.center();
            view.setImageMatrix(view.matrix);
            view.zooming = false;
        }

    }
}

/*
 * Tracks one pull gesture: the press and latest touch points, the damped per-move distance and the
 * content position, plus the thresholds derived from the header height. Callers feed touches
 * through startTouch, moveTo and endTouch and positions through updatePos; the predicate methods
 * then compare the current and previous positions against the offset and header height. Subclasses
 * can change damping through updateOffset and react to moves through onPosChanged.
 */
package com.elveza.android.fund.ui.ptrviews.state;

import android.graphics.PointF;

public class PullState {
    protected int headerHeight;
    /**
     * Example: headerHeight 100 with ratio 1.2 gives 120; recalculated whenever the height or
     * ratio changes.
     */
    protected int offsetPx = 0; // 触发刷新的偏移量，ratio * headerHeight
    private PointF downPoint = new PointF(); // 按下时的点
    private PointF lastPoint = new PointF(); // 最后移动的点
    /**
     * Damped distance of the latest move only, not the total since the press.
     */
    private float offsetX, offsetY; // 临时缓存最近一次移动的距离
    //下面的属性是用于标识View的滚动状态的
    private int currentPos = 0, lastPos = 0, pressPos = 0;
    /**
     * 设置阻尼比例  
     */
    private float ratio = 1.2f, maxRatio = 1.7f;
    private boolean touching = false;

    /**
     * 移动过程中的距离和手指移动的距离有一个maxRatio的比例,缓冲作用
     */
    protected void updateOffset(float touchX, float touchY, float deltaX, float deltaY) {
        // Example: a 17 px finger move with maxRatio 1.7 stores an offsetY of 10; horizontal
        // distance is not damped.
        setDelta(deltaX, deltaY / maxRatio);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        this.offsetPx = (int) (headerHeight * ratio);
    }

    public float getRatio() {
        return ratio;
    }

    public int getOffset() {
        return offsetPx;
    }

    public void setOffset(int offset) {
        // With headerHeight 0 the float division gives Infinity or NaN rather than throwing.
        this.ratio = offset * 1.0f / headerHeight;
        this.offsetPx = offset;
    }

    public boolean isTouching() {
        return touching;
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    public void setMaxRatio(float maxRatio) {
        this.maxRatio = maxRatio;
    }

    public void startTouch(float x, float y) {
        this.touching = true;
        this.pressPos = currentPos;
        downPoint.set(x, y);
        lastPoint.set(x, y);
    }

    public final void moveTo(float x, float y) {
        // The delta is measured from the previous move, while getDeltaX and getDeltaY measure from
        // the press point.
        updateOffset(x, y, x - lastPoint.x, y - lastPoint.y);
        lastPoint.set(x, y);
    }

    protected void setDelta(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getDeltaX() {
        return lastPoint.x - downPoint.x;
    }

    public float getDeltaY() {
        return lastPoint.y - downPoint.y;
    }

    public int getLastPos() {
        return lastPos;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * Update current position
     */
    public final void updatePos(int value) {
        // The old value is kept in lastPos before the hook runs, so crossing checks see both sides
        // of the step.
        lastPos = currentPos;
        currentPos = value;
        onPosChanged(currentPos, lastPos);
    }


    protected void onPosChanged(int currentPos, int lastPos) {
    }

    public void setHeaderHeight(int height) {
        this.headerHeight = height;
        recalcOffset();
    }

    protected void recalcOffset() {
        offsetPx = (int) (ratio * headerHeight);
    }

    public void copyFrom(PullState ptrState) {
        // Only the positions and header height are copied; ratio, offsets, touch points and marks
        // stay as they were.
        currentPos = ptrState.currentPos;
        lastPos = ptrState.lastPos;
        headerHeight = ptrState.headerHeight;
    }

    public boolean hasPulled() {
        return currentPos > 0;
    }

    public boolean isStartingPull() {
        // True only on the first step away from zero.
        return lastPos == 0 && hasPulled();
    }

    public boolean isLeavingTop() {
        return lastPos != 0 && isAtStart();
    }

    public boolean isOverOffset() {
        return currentPos >= getOffset();
    }

    public boolean hasPosChanged() {
        return currentPos != pressPos;
    }

    public boolean isAtStart() {
        return currentPos == 0;
    }

    public boolean isCrossingOffset() {
        // Example: offset 120, lastPos 110 and currentPos 125 gives true; the next step from 125
        // gives false.
        return lastPos < getOffset() && currentPos >= getOffset();
    }

    public boolean isCrossingHeader() {
        return lastPos < headerHeight && currentPos >= headerHeight;
    }

    public boolean isBeyondRefresh() {
        return currentPos > getRefreshOffset();
    }

    private int customRefreshOffset = -1;

    public void setRefreshOffset(int refreshOffset) {
        customRefreshOffset = refreshOffset;
    }

    public int getRefreshOffset() {
        // A custom value of zero or more wins; the default of -1 falls back to the header height.
        if (customRefreshOffset >= 0)
            return customRefreshOffset;
        return headerHeight;
    }

    public boolean isAtPosition(int pos) {
        return currentPos == pos;
    }

    public boolean isNegative(int currentPos) {
        // Tests its argument, not the stored position.
        return currentPos < 0;
    }

    private int markedPos = 0;

    public void markPosition() {
        markedPos = currentPos;
    }


    public boolean hasMovedSinceMark() {
        // Also true when the position has not changed since markPosition.
        return currentPos >= markedPos;
    }

    public void endTouch() {
        touching = false;
    }
}

package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.ui.loading.FundLoadImage;
import com.elveza.android.fund.util.MarketTimeUtil;

/**
 * Pull-to-refresh scroll view. It puts a header above the caller's content and hides that header
 * with a negative top padding equal to its measured height. While scrolled to the top, a downward
 * drag reveals the header at a third of the finger distance and moves it from PULL_TO_REFRESH to
 * RELEASE_TO_REFRESH. Lifting past the threshold switches to REFRESHING and calls the listener.
 * The owner must then call finishRefresh to return to DONE. Pulling does nothing until
 * setonRefreshListener is called.
 */
public class ElasticScrollView extends ScrollView {
    private final static String tag ="ElasticScrollView";
    
    /**
     * State codes: DONE keeps the header hidden and idle, and REFRESHING holds until finishRefresh
     * is called.
     */
    private final static int DONE = 3;//完成
    private final static int RELEASE_TO_REFRESH = 0; //释放刷新
    private final static int PULL_TO_REFRESH = 1;	//下拉刷新
    private final static int REFRESHING = 2;	//正在刷新中
	/**
	 * Measured once in init. Both the hiding padding and the drag threshold are based on this
	 * height.
	 */
	private int headHeight ;		//刷新头   的高
	private int headWidth ;		//刷新头   的宽

    //用于保证downY的值在一个完整的touch事件中只被记录一次
    private boolean touching;
    
    private OnRefreshListener refreshListener;

    /**
     * Current header state, one of the codes above; it starts at DONE.
     */
    private int state;
    /**
     * Set on entering RELEASE_TO_REFRESH, so that a drop back to PULL_TO_REFRESH plays the reverse
     * arrow flip. It is cleared after that flip or on ACTION_UP.
     */
    private boolean pendingRelease;
    /**
     * Set when a move event was handled as a header pull, so onTouchEvent consumes it instead of
     * letting the ScrollView scroll.
     */
    private boolean moved;

    //向上，向下的动画
    private RotateAnimation flipUpAnimation, flipDownAnimation;

    private LinearLayout contentLayout;
    private LinearLayout headerLayout;
    private ImageView arrowImage;
    private FundLoadImage progressImage;
    private TextView tipsText;
    private TextView lastUpdatedText;
    /**
     * Y position where the current pull began; it is recorded only while the view is scrolled to
     * the top.
     */
    private int downY;
    private boolean refreshEnabled;

    public ElasticScrollView(Context context) {
        super(context);
        init(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        //创建一个线性布局容器
        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        //创建下拉刷新头 真正的下拉刷新头显示。
        headerLayout = (LinearLayout) inflater.inflate(LayoutRes.item_refresh_head, null);
        arrowImage = (ImageView) headerLayout.findViewById(ViewIds.head_arrowImageView);
        progressImage = (FundLoadImage) headerLayout.findViewById(ViewIds.head_progressBar);
        tipsText = (TextView) headerLayout.findViewById(ViewIds.head_tipsTextView);
        lastUpdatedText = (TextView) headerLayout.findViewById(ViewIds.head_lastUpdatedTextView);

        // Measured before attachment so headHeight is known in the constructor. Inflating with a
        // null root leaves no layout params, which measureView replaces with defaults.
        measureView(headerLayout);
        headHeight = headerLayout.getMeasuredHeight();
        headWidth = headerLayout.getMeasuredWidth();
        // A negative top padding equal to the header's height pushes it fully above the visible
        // area.
        headerLayout.setPadding(0, -1 * headHeight, 0, 0);
        headerLayout.invalidate();
        Log.i("size", "width:" + headWidth + " height:"+ headHeight);
        contentLayout.addView(headerLayout);
        // ScrollView accepts a single direct child, so every other view goes into contentLayout
        // below the header.
        addView(contentLayout);

        /**
         * 初始化滚动提示的UP以及DOWN动画
         */

        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the arrow at its final angle. flipUp turns it from 0 to -180 degrees and
        // flipDown turns it back.
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(250);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(200);
        flipDownAnimation.setFillAfter(true);
        //初始化为完成状态
        state = DONE;

        refreshEnabled = false;
        moved = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshEnabled){
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //如果没有竖直滚动，那么就直接启动该滚动监听
                    if (getScrollY() == 0 && touching == false){
                        // Recorded only at the top and only once per gesture, so downY stays fixed
                        // until ACTION_UP.
                        touching = true;
                        downY = (int) ev.getY();
                        Log.i(tag, "在down时候记录当前位置‘");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //正在刷新时不处理
                    if (state != REFRESHING && state != 4){
                        // Lifting before the threshold snaps back to DONE. Lifting past it starts
                        // refreshing and calls the listener once.
                        if (state == PULL_TO_REFRESH)
                        {
                            state = DONE;
                            updateHeaderState();
                            Log.i(tag, "由下拉刷新状态，到done状态");
                        }
                        if (state == RELEASE_TO_REFRESH)
                        {
                            state = REFRESHING;
                            updateHeaderState();
                            notifyRefresh();
                            Log.i(tag, "由松开刷新状态，到done状态");
                        }
                    }
                    // Ends the gesture so the next down or move event can record a new start
                    // point.
                    touching = false;
                    pendingRelease = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int currentY = (int) ev.getY();
                    // Tracking can also start on a move, when the down happened away from the top
                    // and the list has since reached it.
                    if (touching == false && getScrollY() == 0){
                        Log.i(tag, "在move时候记录下位置");
                        touching = true;
                        downY = currentY;
                    }
                    // Drags during a refresh leave the header alone and go straight to normal
                    // scrolling.
                    if (state == REFRESHING){
                        break;
                    }
                    //如果既没有处于刷新的状态下，又不是初始化时候的状态
                    if (touching && state != REFRESHING && state != 4)
                    {
                        // These checks run in order within one event. RELEASE may drop to PULL or
                        // DONE, PULL may rise to RELEASE or drop to DONE, and DONE with a downward
                        // drag becomes PULL. Thresholds compare headHeight with the drag distance
                        // divided by 3 in integer arithmetic.
                        if (state == RELEASE_TO_REFRESH )
                        {
                            moved = true;

                            if( (((currentY - downY )  / 3  ) < headHeight) && ( currentY - downY) > 0)
                            {
                                state = PULL_TO_REFRESH;
                                updateHeaderState();
                                Log.i(tag, "由松开刷新状态转变到下拉刷新状态");
                            }

                            else if (( currentY - downY  ) <= 0 )
                            {
                                state = DONE ;
                                updateHeaderState();
                                Log.i(tag, "由松开刷新状态转变到done状态");
                            }
                        }
                        if (state == PULL_TO_REFRESH)
                        {
                            moved = true;
                            //进入松开刷新状态
                            if((((currentY - downY) / 3) >= headHeight ) )
                            {
                                // Example: with headHeight 60, a drag of at least 180px is needed,
                                // since 180 / 3 = 60.
                                state = RELEASE_TO_REFRESH;
                                pendingRelease = true;
                                updateHeaderState();
                                Log.i(tag, "由done或者下拉刷新状态转变到松开刷新");
                            }
                            else if (( currentY - downY  ) <= 0 )
                            {
                                state = DONE;
                                updateHeaderState();
                                Log.i(tag, "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }

                        // Entering PULL from DONE does not set moved, so this first event still
                        // reaches the ScrollView.
                        if (state == DONE && ( currentY - downY) > 0)
                        {
                            state = PULL_TO_REFRESH;
                            updateHeaderState();
                        }
                        //更新header的padding
                        if (state == PULL_TO_REFRESH)
                        {
                            // The header follows a third of the drag. With headHeight 60 and a
                            // 90px drag, the top padding is -60 + 30 = -30.
                            headerLayout.setPadding(0,					 //left
                                    -1 * headHeight+(((currentY - downY)  / 3  ) )  ,	//top
                                    0, 					//right
                                    0);
                        }
                        if (state == RELEASE_TO_REFRESH )
                        {
                            // Same value as the pull case, so the padding keeps growing past zero
                            // as the drag continues.
                            headerLayout.setPadding(0,					 //left
                                    (((currentY - downY)  / 3  ) - headHeight),	//top
                                    0, 					//right
                                    0);
                        }
                        // Consumes the move so the ScrollView does not scroll while the header is
                        // being pulled.
                        if (moved){
                            moved = false;
                            return true;
                        }
                    }
                    break;
            }
        }

        // Down events, up events and unconsumed moves still reach ScrollView for normal scrolling.
        return super.onTouchEvent(ev);
    }
    /**
     * 根据当前状态更新刷新提示信息
     */
    private void updateHeaderState(){
        // Brings the arrow, progress and text in line with state and is called after each state
        // change. The REFRESHING and DONE cases also reset the header padding.
        switch (state) {
            case RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressImage.stop();
                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);

                arrowImage.clearAnimation();
                arrowImage.startAnimation(flipUpAnimation);
                tipsText.setText("松开刷新");
                Log.i(tag, "当前状态，松开刷新");
                break;

            case PULL_TO_REFRESH:
                progressImage.stop();

                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);

                //之前是松开刷新的状态，刚变化到当前状态
                //用于回调的动画
                if (pendingRelease) {
                    // On the way back from RELEASE_TO_REFRESH, the arrow is turned back down once.
                    pendingRelease = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(flipDownAnimation);
                    tipsText.setText("下拉刷新");
                }
                else {
                    tipsText.setText("下拉刷新");
                }
                Log.i(tag, "当前状态，下拉刷新");
                break;

            case REFRESHING:
                // Zero padding shows the whole header during the refresh, however far the user
                // dragged.
                headerLayout.setPadding(0, 0, 0, 0);

                progressImage.start();
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipsText.setText("正在刷新...");
                lastUpdatedText.setVisibility(View.VISIBLE);
                Log.i(tag, "当前状态,正在刷新...");
                break;
            case DONE:
                // Hides the header again and restores the arrow image, which was GONE during the
                // refresh.
                headerLayout.setPadding(0, -1 * headHeight, 0, 0);
                progressImage.stop();
                arrowImage.clearAnimation();
                arrowImage.setImageResource(DrawableIds.arrow_down);
                tipsText.setText("下拉刷新");
                lastUpdatedText.setVisibility(View.VISIBLE);

                Log.i(tag, "当前状态，done");
                break;
        }
    }

    /**
     * 此处是“估计”headView的width以及height
     */
    private void measureView(View child) {
        // Measures a view that is not yet attached. Width comes from its params against an
        // unconstrained parent. Height is unconstrained unless the params give a positive fixed
        // height, so getMeasuredHeight reports the natural height.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * This is the only place refreshEnabled becomes true, so pulling stays off until a listener is
     * set.
     */
    public void setonRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        this.refreshEnabled = true;
    }
    /**
     * Returns from REFRESHING to DONE, writes the last-update label, hides the header and scrolls
     * to the top.
     */
    public void finishRefresh(){
        state = DONE;
        String date = MarketTimeUtil.getFormattedTime();
        // Takes fixed character ranges from the formatted time, so that string must be at least 13
        // characters long or substring throws.
        String time = date.substring(4, 6) + "-" + date.substring(6, 8) + " " + date.substring(9, 11) + ":" + date.substring(11, 13);
        lastUpdatedText.setText("最近更新:" + time);
        updateHeaderState();
        invalidate();
        this.scrollTo(0, 0);
    }
    /**
     * Does nothing when no listener has been set.
     */
    private void notifyRefresh(){
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
    /**
     * Content goes below the header inside contentLayout, because a second direct child added to
     * the ScrollView makes it throw.
     */
    public void addContentView(View contentView){
        contentLayout.addView(contentView);
    }
}

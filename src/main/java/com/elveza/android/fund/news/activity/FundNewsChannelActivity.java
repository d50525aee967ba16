/*
 * A channel management screen with two grids: the user's selected channels, draggable through
 * ChannelGridAdapter, and the remaining channels. onCreate binds the views, then loads both lists
 * from the ChannelManager singleton and marks names listed in the "newchannel" preference as new.
 * Tapping another channel snapshots its cell, adds the channel to the user grid and starts a
 * delayed fly animation. Tapping a user channel outside edit mode returns that channel. On exit,
 * finishWithResult rewrites both lists to the database and sets result code 10 with a "change"
 * flag and a "currentItem". The locked flag makes taps do nothing while set.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.ChannelAdapter;
import com.elveza.android.fund.news.adapter.ChannelGridAdapter;
import com.elveza.android.fund.news.bean.ChannelManager;
import com.elveza.android.fund.news.ui.FundDragGrid;
import com.elveza.android.fund.news.ui.FundOtherGridView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DatabaseManager;
import com.elveza.android.fund.util.sqlite.ChannelItem;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

/**
 * 频道管理
 */
@SuppressWarnings("rawtypes")
public class FundNewsChannelActivity extends BaseFundActivity implements AdapterView.OnItemClickListener {

    /**
     * 用户栏目的GRIDVIEW
     */
    FundDragGrid userGrid;
    /**
     * 其它栏目的GRIDVIEW
     */
    FundOtherGridView otherGrid;
    /**
     * 用户栏目对应的适配器，可以拖动
     */
    ChannelGridAdapter userAdapter;
    /**
     * 其它栏目对应的适配器
     */
    ChannelAdapter otherAdapter;
    /**
     * 其它栏目列表
     */
    private ArrayList<ChannelItem> otherChannels = new ArrayList();
    /**
     * 用户栏目列表
     */
    private ArrayList<ChannelItem> userChannels = new ArrayList();
    /**
     * 是否在移动，移动时点击不生效
     */
    boolean locked = false;

    public static String LOG_TAG = "ChannelActivity";
    private GTitleBar titleBar;
    private TextView managerButton;
    private TextView tipView;
    /**
     * This channel is reported as "currentItem" when finishWithResult gets null. It is seeded from
     * the launching intent and replaced whenever a channel from the other grid is added.
     */
    ChannelItem currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.f_activity_channel);
        // initView must run first, because loadChannels uses the grids and preferences found
        // there.
        initView();
        loadChannels();
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(NewsResourceIds.titleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 12, "频道管理");
        titleBar.getLeftSpecialButton().setVisibility(View.VISIBLE);
        titleBar.getLeftSpecialButton().setText("关闭");
        titleBar.getLeftSpecialButton().setOnClickListener(new CloseClickListener(this));
        userGrid = (FundDragGrid) findViewById(NewsResourceIds.userGridView);
        otherGrid = (FundOtherGridView) findViewById(NewsResourceIds.otherGridView);
        managerButton = (TextView) findViewById(NewsResourceIds.manager);
        tipView = (TextView) findViewById(NewsResourceIds.tip);
        managerButton.setOnClickListener(new ManagerClickListener(this));
    }

    @SuppressWarnings("unchecked")
    private void loadChannels() {
        // When the intent has no "currentItem" extra, currentItem stays null.
        if (getIntent() != null && getIntent().getSerializableExtra("currentItem") != null) {
            currentItem = (ChannelItem) getIntent().getSerializableExtra("currentItem");
        }
        // Both lists come from the same ChannelManager singleton over the app database helper. The
        // raw casts need it to return ArrayList instances, or a ClassCastException is thrown here.
        userChannels = (ArrayList) ChannelManager.getInstance(DatabaseManager.getInstance(this).getHelper()).getSelectedChannels();
        otherChannels = (ArrayList) ChannelManager.getInstance(DatabaseManager.getInstance(this).getHelper()).getUnselectedChannels();

        userAdapter = new ChannelGridAdapter(this, userChannels);
        userGrid.setOnChange(new ChannelChangeListener(this));
        userGrid.setOnLongClick(new ChannelEditModeListener(this));

        userGrid.setAdapter(userAdapter);
        userGrid.setNoEditCount(userAdapter.getNoEditCount());
        // 标记新增的频道
        String newChannels = preferences.getString("newchannel", "");
        if (newChannels.contains(",")) {
            String[] tempChannels = newChannels.split(",");
            for (int i = 0; i < tempChannels.length; i++) {
                for (int j = 0; j < otherChannels.size(); j++) {
                    ChannelItem item = otherChannels.get(j);
                    if (item.getName().equals(tempChannels[i])) {
                        item.setNew("1");
                        otherChannels.set(j, item);
                    }
                }
            }
        }
        // The preference is emptied after every load, so new markers appear on only one visit.
        // commit writes synchronously.
        preferences.edit().putString("newchannel", "").commit();

        otherAdapter = new ChannelAdapter(this, otherChannels);
        otherGrid.setAdapter(otherAdapter);
        // 设置监听器
        otherGrid.setOnItemClickListener(this);
        // Both grids share one listener; onItemClick tells them apart by the parent view id.
        userGrid.setOnItemClickListener(this);

    }

    /**
     * 切换编辑状态
     */
    final void toggleEditMode() {
        if (userAdapter.isEditMode() == false) {
            managerButton.setText("完成");
            tipView.setVisibility(View.VISIBLE);
            userAdapter.setEditMode(true);
        } else {
            managerButton.setText("管理");
            tipView.setVisibility(View.INVISIBLE);
            userAdapter.setEditMode(false);
        }
        ClickEventLogger.logEventOld(this, "news.pd.gl");
    }

    /**
     * 设置GRIDVIEW的选择
     */
    final void scrollToPosition(int position) {
        // Marks the user list as changed, which finishWithResult later reads, and runs
        // ChannelItemClickTask on the grid after 50 ms.
        if (locked == false) {// 只有不动的时候才可以点击
            userAdapter.setChanged(true);
            userGrid.postDelayed(new ChannelItemClickTask(this, position), 50);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 点击ITEM时调用
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        if (locked == false) {
            if (parent.getId() == NewsResourceIds.otherGridView) {// 点击其它频道
                // If the snapshot fails, nothing is added and the tap only logs the event.
                ImageView moveImageView = snapshotView(view);
                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(NewsResourceIds.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    final ChannelItem channel = ((ChannelAdapter) parent.getAdapter()).getChannelItem(position);
                    currentItem = channel;

                    // The channel is added with the last cell hidden. After 50 ms,
                    // ChannelLastScrollTask gets the snapshot, the text's window location, the
                    // channel and the tapped position.
                    userAdapter.setLastItemVisible(false);
                    userAdapter.addItem(channel);
                    Handler handler = new Handler();
                    handler.postDelayed(new ChannelLastScrollTask(this, moveImageView, startLocation, channel, position), 50L);
                }
            }
            if (parent.getId() == NewsResourceIds.userGridView) {// 点击自己的频道
                // A tap ends any pending long-click state before it is handled as a selection.
                if (userGrid.getLongClickState()) {
                    userGrid.setLongClickState(false);
                }
                if (!userAdapter.isEditMode()) {// 执行点击操作
                    // Outside edit mode, a tap saves and finishes with this channel. In edit mode
                    // it does nothing further here.
                    finishWithResult(((ChannelGridAdapter) parent.getAdapter()).getChannelItem(position));
                }
            }
            ClickEventLogger.logEventOld(this, "news.pd.label");
        }
    }

    /**
     * 点击添加时的移动动画
     */
    final void flyItemAnimation(View animationSnapShootView, int[] startLocation, int[] endLocation, ChannelItem moveChannel, GridView clickGridView) {
        int[] initLocation = new int[2];

        animationSnapShootView.getLocationInWindow(initLocation);

        ViewGroup moveViewGroup = addOverlayLayer();

        View moveView = placeViewAt(moveViewGroup, animationSnapShootView, initLocation);

        TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        moveAnimation.setDuration(300L);
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);
        moveAnimationSet.addAnimation(moveAnimation);

        moveView.startAnimation(moveAnimationSet);
        // The listener is attached in the same call as startAnimation, before the next frame draws
        // the animation.
        moveAnimationSet.setAnimationListener(
                new ChannelAnimationListener(this, moveViewGroup, moveView, clickGridView));
    }

    /**
     * 添加视图到布局文件中
     */
    private View placeViewAt(final ViewGroup moveViewGroup, final View moveView, int[] startLocation) {
        int translateX = startLocation[0];
        int translateY = startLocation[1];
        moveViewGroup.addView(moveView);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = translateX;
        mLayoutParams.topMargin = translateY;
        moveView.setLayoutParams(mLayoutParams);
        return moveView;
    }

    /**
     * 创建移动动画的浮层View
     */
    private ViewGroup addOverlayLayer() {
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(this);
        // The overlay covers the whole decor view.
        overlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        decor.addView(overlay);
        return overlay;
    }

    /**
     * 快照
     */
    final ImageView snapshotView(View v) {
        try {
            ImageView iv = null;
            v.destroyDrawingCache();
            v.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            iv = new ImageView(this);
            iv.setImageBitmap(bm);
            return iv;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 退出时候保存选择后数据库的设置
     */
    private void saveChannels() {
        ChannelManager.getInstance(DatabaseManager.getInstance(this).getHelper()).clearChannels();
        ChannelManager.getInstance(DatabaseManager.getInstance(this).getHelper()).saveSelectedChannels(userAdapter.getChannelList());
        ChannelManager.getInstance(DatabaseManager.getInstance(this).getHelper()).saveUnselectedChannels(otherAdapter.getItems());
    }

    @Override
    public void onBackPressed() {
        if (userAdapter.isEditMode() == true) {
            toggleEditMode();
        } else {
            if (!finishWithResult(null)) {
                ClickEventLogger.logEventOld(this, "news.pd.close");
                super.onBackPressed();
            }
        }
    }

    /**
     * Always saves first, then returns whether the activity finished. If the list changed, result
     * 10 carries change=true and the given item, or currentItem when the item is null. If nothing
     * changed, it finishes with change=false only when an item was given. For example, Back with
     * no change passes null, so it returns false and the caller falls back to the default Back,
     * which sets no result.
     */
    public boolean finishWithResult(ChannelItem channelItem) {
        saveChannels();

        if (userAdapter.isChanged()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("change", true);
            if (channelItem == null) {
                bundle.putSerializable("currentItem", currentItem);
            } else {
                bundle.putSerializable("currentItem", channelItem);
            }
            intent.putExtras(bundle);
            setResult(10, intent);
            finish();
            return true;
        } else {
            if (channelItem != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("change", false);
                bundle.putSerializable("currentItem", channelItem);
                intent.putExtras(bundle);
                setResult(10, intent);
                finish();
                return true;
            } else {
                return false;
            }
        }

    }


}

/*
 * Shows the user's footprint history in a ListView, with a transparent spacer header, a footer and
 * an empty-state view. The title bar's right button clears the history after a confirmation
 * dialog. onResume refreshes the list and enables that button only when entries exist. setGoBack
 * pushes a back-stack bundle whose "back2" names this class. onDestroy removes every such bundle
 * again.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FootprintStore;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.Stack;

/**
 * 我的足迹
 */
public class FundHomeFootprintsActivity extends BaseFundActivity implements DismissListener, GoBackListener {
    GTitleBar titleBar;
    ListView listView;
    FootprintAdapter footprintsAdapter;
    FootprintStore footprintStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_home_footprints);
        titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_bar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 77, "我的足迹", "清空");
        footprintStore = FootprintStore.getInstance(this);
        initView();
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(CentralisResourceIds.f_home_footprints);
        Resources res = getResources();

        // 设置头部为15dp高度
        View headerView = new View(this);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        // ListView children need AbsListView.LayoutParams, so the spacer height is set through
        // that type rather than a generic ViewGroup one.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(DimenResources.dip_15)));
        listView.addHeaderView(headerView);

        // 设置尾部
        View footerView = getLayoutInflater().inflate(LayoutIds.f_view_home_footprints_footer, listView, false);
        listView.addFooterView(footerView);
        // 设置空页面
        View emptyView = findViewById(CentralisResourceIds.f_home_footprints_empty);
        // The empty view appears when the wrapped footprint adapter has no entries, even though a
        // header and a footer are attached.
        listView.setEmptyView(emptyView);

        footprintsAdapter = new FootprintAdapter(this);
        listView.setAdapter(footprintsAdapter);

        listView.setOnItemClickListener(new FootprintItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (footprintsAdapter != null) {
            footprintsAdapter.notifyDataSetChanged();
        }

        TextView rigthButton = titleBar.getRightButton();
        Resources res = getResources();
        // getCount is the footprint adapter's own count, which leaves out the header and footer.
        // With zero entries the clear button turns grey and is disabled, so the clear dialog
        // cannot be opened.
        if (footprintsAdapter.getCount() > 0) {
            rigthButton.setTextColor(res.getColor(ColorResources.white));
            rigthButton.setEnabled(true);
        } else {
            rigthButton.setTextColor(res.getColor(ColorResources.grey_999999));
            rigthButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Stack<Bundle> bundle = GoBackStack.backStack;
        if(bundle != null){
            for(int i = bundle.size() - 1 ; i >= 0 ; i--){
                // Iterating from the end keeps the remaining indices valid while removing; entries
                // without "back2" are left in place.
                if(this.getClass().getName().equals(bundle.get(i).getString("back2"))){
                    bundle.remove(i);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDismiss() {
        dialogUtil
                .showStyledTwoButtonDialog(null, "清空后将删除您的足迹", "取消", 0, "确认删除", getResources().getColor(ColorResources.red_ff4400), null,
                        new ClearFootprintsDialogListener(this)).show();
    }

    @Override
    public void setGoBack() {
        Bundle extras = new Bundle();
        extras.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(extras);
    }

}

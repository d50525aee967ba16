/*
 * Hosts a single SpecialNewsFragment under a fixed tag and gives it the "newsCode" and "newsId"
 * intent extras as arguments. When the activity is recreated, it reuses the fragment that
 * FragmentManager restored instead of adding a second one.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.network.request.NetworkResponse;

public class FundSpecialNewsActivity extends FundBaseActivity {
    private FragmentManager fragmentManager;
    private String fragmentTag = "specialNews";
    private String newsCode;
    private String newsId;
    private SpecialNewsFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.f_activity_special_news);
        // initData must run first, because initView copies the extras into the fragment's
        // arguments.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            newsCode = intent.getStringExtra("newsCode");
            newsId = intent.getStringExtra("newsId");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        Fragment restored = fragmentManager.findFragmentByTag(fragmentTag);
        // After recreation, the restored fragment is found by tag, and returning here avoids
        // stacking a duplicate.
        if (restored instanceof SpecialNewsFragment) {
            contentFragment = (SpecialNewsFragment) restored;
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        contentFragment = new SpecialNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsCode", newsCode);
        bundle.putString("newsId", newsId);
        contentFragment.setArguments(bundle);
        transaction.add(NewsResourceIds.id_content, contentFragment, fragmentTag);
        // Commits even if state has already been saved; such a commit can be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Restored fragments attach during super.onCreate, before initView, so this picks up the
        // reference early. It never replaces one that is already set.
        if (contentFragment == null && fragment instanceof SpecialNewsFragment) {
            contentFragment = (SpecialNewsFragment) fragment;
        }
    }

    @Override
    public void httpCompleted(NetworkResponse response) {

    }
}

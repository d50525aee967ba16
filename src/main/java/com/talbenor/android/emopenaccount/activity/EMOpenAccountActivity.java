package com.talbenor.android.emopenaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.network.request.NetworkResponse;
import com.talbenor.android.emopenaccount.fragment.KaihuWebPresenter;

/**
 * Open an account by photo and video: hosts the open-account web page (KaihuWebPresenter), which
 * reads its address from this activity's "emopenaccounturl" extra, and hands it the results of
 * the camera, gallery and ID card scan screens that the page starts.
 */
public class EMOpenAccountActivity extends FundBaseActivity implements LeftButtonListener {

    private static final String TAG_WEB = "kaihu";

    private KaihuWebPresenter webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_WEB);
        if (fragment instanceof KaihuWebPresenter) {
            webFragment = (KaihuWebPresenter) fragment;
        } else {
            webFragment = new KaihuWebPresenter();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, webFragment, TAG_WEB).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webFragment != null && webFragment.isAdded() && webFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick() {
        // 返回 (and the back key, which presses it) goes back in the page, else closes this page alone (refreshPage)
        webFragment.refreshPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
    }
}

/*
 * Abstract activity that receives network responses through ResponseListener and passes each one
 * to handleResponse; an exception thrown there becomes a generic error dialog. Progress feedback
 * has two paths: the title bar's refresh state when getTitleBar returns a bar, or a small
 * ProgressBar added to the window. Every show, hide and title bar change is sent to a Handler
 * bound to the thread that constructs the activity. onResume creates requestError if absent;
 * onPause stops and drops it, removes the window bar and clears MarketTimeUtil's cache, and
 * onDestroy also removes the bar.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.serverchoose.NetWorkManager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.ResponseListener;

public abstract class BaseNetActivity extends BaseFundActivity implements ResponseListener {
    public boolean loadingEnabled = true;
    protected boolean canShowDialog = true;
    protected String networkErrorMessage = "网络连接失败";
    protected AlertDialog progressDialog;
    protected ProgressBar progressBar;
    private boolean pendingFlag = false;
    /**
     * Set in onResume and stopped and nulled in onPause.
     */
    protected RequestError requestError;

    private final Handler errorDialogHandler = new NetErrorDialogHandler(this);

    @Override
    public boolean acceptResponse(Request request) {
        // Accepts the response of every request; subclasses override this to filter.
        return true;
    }

    private Handler titleBarHandler = new NetTitleBarRefreshHandler(this);

    @Override
    public void completed(NetworkResponse response) {
        // Any exception from the subclass's handleResponse is printed and turned into a "network
        // poor, retry later" message instead of propagating out of completed.
        try {
            handleResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage("网络不给力，请稍后重试");
        }
    }

    @Override
    public void exception(Exception container, RequestError task) {

    }


    protected abstract void handleResponse(NetworkResponse response);

    /**
     * Returns whether showErrorMessage should go on. With a title bar: offline gives true, an idle
     * bar gives false, and a busy bar gives true; in both true cases a restore of the bar is
     * queued. Without a title bar, the result comes from tryShowProgress.
     */
    public boolean checkNetworkReady() {
        boolean bRet = false;
        // Queues a hide of the window bar first, whichever branch follows.
        progressHideHandler.sendEmptyMessage(0);
        if (getTitleBar() != null) {
            // Counts as offline only when both checks fail.
            if (!NetWorkManager.isNetworkAvailable() && !NetWorkManager.isNetworkConnected(this)) {
                // no network
                titleBarStateHandler.sendEmptyMessage(0);
                bRet = true;
            } else {
                if (getTitleBar().isProgressIdle()) {
                    bRet = false;
                } else {
                    bRet = true;
                    titleBarStateHandler.sendEmptyMessage(0);
                }
            }
        } else {
            // MAX_VALUE is never below the stored level, so the result depends only on whether the
            // bar is visible.
            bRet = tryShowProgress(Integer.MAX_VALUE);
        }

        return bRet;
    }

    /**
     * Returns true, and queues a hide, only when the bar exists, level is at least the level
     * stored in its tag, and the bar is visible. A missing tag counts as MAX_VALUE; for example,
     * level 5 against tag "3" on a visible bar gives true, and level 2 gives false.
     */
    public boolean tryShowProgress(int level) {
        boolean bRet = false;
        if (progressBar == null) {
            return false;
        }

        String tag = (String) progressBar.getTag();
        int oldLevel = tag != null ? Integer.parseInt(tag) : Integer.MAX_VALUE;

        if (level < oldLevel) {
            return false;
        }

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressHideHandler.sendEmptyMessage(0);
            bRet = true;
        }

        return bRet;
    }

    protected final void showErrorMessage(String message) {
        // The message is dropped whenever checkNetworkReady reports false.
        if (!checkNetworkReady()) {
            return;
        }

        String errorMessage;
        // A null or empty message is replaced by the text meaning "data is empty".
        if (message == null || message.equals("")) {
            errorMessage = "数据为空";
        } else {
            errorMessage = message;
        }

        Message msg = new Message();
        msg.obj = errorMessage;
        // Sent through errorDialogHandler rather than shown directly, so the dialog work runs on
        // that handler's thread even when it is called from a network callback.
        errorDialogHandler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (requestError == null) {
            requestError = new RequestError(this, 1000);
        }
    }

    protected GTitleBar getTitleBar() {
        // The default has no title bar, which sends progress feedback down the window ProgressBar
        // path; subclasses with a GTitleBar override this.
        return null;
    }

    @Override
    public void onPause() {

        if (requestError != null) {
            requestError.stop();
            requestError = null;
        }

        if (progressBar != null) {
            try {
                // If removeView throws, for example because the bar was never added, the exception
                // is swallowed and progressBar is not cleared.
                getWindowManager().removeView(progressBar);
                progressBar = null;
            } catch (Exception e) {

            }
        }

        MarketTimeUtil.clearCache();

        super.onPause();
    }

    /**
     * what 0 restores the title bar refresh state, and what 1 resets it.
     */
    private Handler titleBarStateHandler = new TitleBarStateHandler(this);

    /**
     * The what value of a message becomes the level tag that tryShowProgress compares against.
     */
    private Handler progressShowHandler = new ProgressShowHandler(this);

    private Handler progressHideHandler = new ProgressHideHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (progressBar != null) {
            try {
                getWindowManager().removeView(progressBar);
                progressBar = null;
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }
}

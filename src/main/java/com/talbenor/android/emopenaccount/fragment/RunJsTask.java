/*
 * Runs one script string in the presenter's web view through WebViewJsUtil; runJs posts it so it
 * executes on the UI thread.
 */
package com.talbenor.android.emopenaccount.fragment;

import com.elveza.android.fund.util.WebViewJsUtil;

class RunJsTask implements Runnable {
    final KaihuWebPresenter presenter;
    final String script;

    RunJsTask(KaihuWebPresenter presenter, String script) {
        this.presenter = presenter;
        this.script = script;
    }

    @Override
    public void run() {
        WebViewJsUtil.evaluateScript(presenter.webView, script);
    }
}

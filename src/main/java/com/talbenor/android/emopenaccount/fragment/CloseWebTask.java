/*
 * Clears the web view's history if one exists, then finishes the hosting activity; goWhere posts
 * it on the UI thread.
 */
package com.talbenor.android.emopenaccount.fragment;

class CloseWebTask implements Runnable {
    final KaihuWebPresenter presenter;

    CloseWebTask(KaihuWebPresenter fragment) {
        this.presenter = fragment;
    }

    @Override
    public void run() {
        if (presenter.webView != null)
            presenter.webView.clearHistory();
        presenter.getActivity().finish();
    }
}

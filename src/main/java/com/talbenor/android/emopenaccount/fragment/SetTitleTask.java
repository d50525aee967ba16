/*
 * Sets the title bar text; emH5Title posts it to the UI thread because views must change there.
 */
package com.talbenor.android.emopenaccount.fragment;

class SetTitleTask implements Runnable {
    final KaihuWebPresenter presenter;
    final String title;

    SetTitleTask(KaihuWebPresenter fragment, String title) {
        presenter = fragment;
        this.title = title;
    }

    @Override
    public void run() {
        presenter.titleBar.setTitleName(title);
    }
}

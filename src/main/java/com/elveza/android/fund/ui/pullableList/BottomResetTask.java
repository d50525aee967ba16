package com.elveza.android.fund.ui.pullableList;

/**
 * Deferred task that removes the list's single footer view, then turns off bottom loading.
 */
class BottomResetTask implements Runnable {
    final PullableList list;

    BottomResetTask(PullableList list) {
        this.list = list;
    }
    @Override
    public void run() {
        if (list.getFooterViewsCount() == 1) {
            list.removeFooterView(list.footerView);
        }
        list.bottomEnabled = false;
    }
}

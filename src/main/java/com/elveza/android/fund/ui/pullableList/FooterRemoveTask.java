package com.elveza.android.fund.ui.pullableList;

/**
 * Deferred task that removes the list's footer view when it is the only footer.
 */
class FooterRemoveTask implements Runnable {
    final PullableList list;

    FooterRemoveTask(PullableList list) {
        this.list = list;
    }
    @Override
    public void run() {
        if (list.getFooterViewsCount() == 1) {
            list.removeFooterView(list.footerView);
        }
    }
}

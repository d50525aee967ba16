package com.elveza.android.fund.fundtrade.activity.trade;

/**
 * Has the activity rebuild its bank card views.
 */
class ShowBankCardsRunnable implements Runnable {
    final FundPurchasePayActivity activity;

    ShowBankCardsRunnable(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted as a Runnable so the card views are rebuilt on the UI thread.
        activity.showBankCards();
    }
}

package com.elveza.android.fund.fundtrade.activity.trade;

/**
 * Requests a new token from the activity.
 */
class TokenRequestRunnable implements Runnable {
    final FundPurchasePayActivity activity;

    TokenRequestRunnable(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted as a Runnable so the token request can be queued rather than run inline.
        activity.showBankCards();
    }
}

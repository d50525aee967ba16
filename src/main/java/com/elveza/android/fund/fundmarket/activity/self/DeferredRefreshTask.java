/*
 * Runnable that calls resetChangeStates on the owning SelfFundFragment, so that reset can be
 * scheduled to run later.
 */
package com.elveza.android.fund.fundmarket.activity.self;

class DeferredRefreshTask implements Runnable {
    final SelfFundFragment owner;

    DeferredRefreshTask(SelfFundFragment selfFundFragment) {
        owner = selfFundFragment;
    }

    @Override
    public void run() {
        owner.resetChangeStates();
    }
}

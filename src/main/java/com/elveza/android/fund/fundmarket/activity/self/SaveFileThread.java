/*
 * Background thread that writes the owner's serializeFunds output to an internal file:
 * syncstock.txt when the watchlist pass flag is set, blog.txt otherwise.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import com.elveza.android.fund.util.FileUtils;
import com.elveza.android.fund.util.account.WatchlistManager;

class SaveFileThread extends Thread {
    final FundSelfSelectFundManagerActivity owner;

    SaveFileThread(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void run() {
        try {
            sleep(0L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            String filename = "blog.txt";
            if (WatchlistManager.getInstance().loadPassFlag()) {
                filename = "syncstock.txt";
            }
            // Any exception from serializing or writing is caught and dropped, so a failed save is
            // never reported.
            FileUtils.writeInternalFile(owner, filename, owner.serializeFunds());
        } catch (Exception e) {

        }
    }
}

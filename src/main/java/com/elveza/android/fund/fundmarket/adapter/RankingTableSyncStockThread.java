/*
 * Writes the adapter's serialized stock list to the internal file fileName on its own thread once
 * started. serializeStocks also runs on that thread, and exceptions from the write end the thread
 * quietly.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.util.FileUtils;

class RankingTableSyncStockThread extends Thread {

    final FundRankingTableAdapter owner;
    private String fileName;

    public RankingTableSyncStockThread(FundRankingTableAdapter owner, String fileName) {
        super();
        this.owner = owner;
        this.fileName = fileName;

    }

    @Override
    public void run() {
        try {
            sleep(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            FileUtils.writeInternalFile(owner.activity, fileName, owner.serializeStocks());

        } catch (Exception e) {

        }
    }
}

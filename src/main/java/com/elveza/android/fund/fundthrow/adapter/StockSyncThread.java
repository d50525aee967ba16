/*
 * Writes the watchlist, as built by buildSyncString, to the internal file named at construction.
 * It is started from removeStockLocal and addStockLocal after each local edit.
 */
package com.elveza.android.fund.fundthrow.adapter;

import com.elveza.android.fund.util.FileUtils;

class StockSyncThread extends Thread {
    public StockSyncThread(FundThrowListAdapter adapter, String syncFileName) {
        this.adapter = adapter;
        this.syncFileName = syncFileName;
    }

    @Override
    public void run() {
        try {
            sleep(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Any exception while building or writing the text ends the run without being reported.
        try {
            FileUtils.writeInternalFile(adapter.context, syncFileName, adapter.buildSyncString());
        } catch (Exception e) {
            return;
        }
        return;
    }

    final FundThrowListAdapter adapter;
    private String syncFileName;
}

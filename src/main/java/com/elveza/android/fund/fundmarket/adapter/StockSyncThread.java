/*
 * Writes the adapter's serialized watchlist to the internal file named at construction. Exceptions
 * from the write are caught and dropped, so the adapter that started it gets no result.
 */
package com.elveza.android.fund.fundmarket.adapter;

import com.elveza.android.fund.util.FileUtils;

class StockSyncThread extends Thread {
    private String syncFileName;
    final EstimateListAdapter adapter;

    public StockSyncThread(EstimateListAdapter adapter, String syncFileName) {
        super();
        this.adapter = adapter;
        this.syncFileName = syncFileName;
    }

    @Override
    public void run() {
        try {
            super.sleep(0);
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
        try {
            FileUtils.writeInternalFile(adapter.context, syncFileName, adapter.serializeStocks());
        } catch (Exception e) {
        }
    };
}

/*
 * Copies the formatted text of a tapped history row to the system clipboard and confirms with a
 * short toast. The record is fetched through the adapter, so while a search is active the position
 * indexes the filtered list. Below Honeycomb a tap does nothing.
 */
package com.elveza.android.activity;

import android.content.Context;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryAdapter historyAdapter;
    final FundRequestHistoryActivity activity;

    HistoryItemClickListener(final FundRequestHistoryActivity activity, final HistoryAdapter historyAdapter) {
        this.activity = activity;
        this.historyAdapter = historyAdapter;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // This clipboard class first appears in API 11, which is why the call is guarded and
        // matches the TargetApi annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final ClipboardManager cm = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(this.activity.formatRecord(this.historyAdapter.getRecord(position)));
            Toast.makeText(this.activity, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show();
        }
    }
}

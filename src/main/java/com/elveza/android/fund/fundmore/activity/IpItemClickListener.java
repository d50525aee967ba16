/*
 * Selects a server environment when its title row is tapped. The loop sets only the tapped index
 * to true in the shared environmentFlags array. If that index differs from the activity's current
 * serverType, the listener records it, enables output logging, switches the base url, and requests
 * fresh app info and global config.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.UrlConfig;

class IpItemClickListener implements View.OnClickListener {
	final IpSelectAdapter adapter;
	final int position;
	IpItemClickListener(IpSelectAdapter a, int p){ adapter = a; position = p; }
	@Override
	public void onClick(View v)
	{
		for (int i = 0; i < AppEnvironment.environmentFlags.length; i++) {
			if (i == position) {
				AppEnvironment.environmentFlags[i] = true;
				if (adapter.activity.serverType == i) {
					// Tapping the environment that is already selected returns here, before any
					// request and before the notify for this index.
					return;
				}
				adapter.activity.serverType = i;
				FundIPSelectActivity.outputLogEnabled = true;
                // Indexes 3 and 4 map to base url 2, index 1 maps to 1, and every other index maps
                // to 0. For example, tapping index 4 calls setBaseUrl(2).
                if (i == 3 || i == 4) {
                    AppEnvironment.getInstance(adapter.activity).setBaseUrl(2);
                } else if (i == 1) {
                    AppEnvironment.getInstance(adapter.activity).setBaseUrl(1);
                } else {
                    AppEnvironment.getInstance(adapter.activity).setBaseUrl(0);
                }
				adapter.activity.sendRequest(UrlConfig.getInstance()
						.buildAppInfoUrl(adapter.activity, (short) 0));
				adapter.activity.sendRequest(GlobalConfigManager.getInstance().buildConfigRequest(adapter.activity, (short) 0));
			} else {
				AppEnvironment.environmentFlags[i] = false;
			}
			// Notify runs on every pass of the loop, not once after it.
			adapter.activity.ipAdapter.notifyDataSetChanged();
		}
		
	}
}

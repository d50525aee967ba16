/*
 * No-argument callback that ServerGroup stores and passes on to its copies.
 */
package com.elveza.android.network.net;

public interface OnServerChangeListener{
	public void onServerChanged();
}

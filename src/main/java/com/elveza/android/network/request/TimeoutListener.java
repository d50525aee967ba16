/*
 * Callback that TimeoutMonitor calls once the watched idle time is exceeded.
 */
package com.elveza.android.network.request;

public interface TimeoutListener {

    void onTimeout();

}

/*
 * Callback pair that marks the start and end of a pull.
 */
package com.elveza.android.fund.ui;

public interface PullStateListener {
    public void onPullStart();
    public void onPullEnd();
}

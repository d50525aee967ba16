package com.elveza.android.fund.centralis.ui;

public interface RefreshCallback2 {
    void onRefresh();
}

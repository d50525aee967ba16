/*
 * Callback that receives a request code; AdImageCallback sends 899.
 */
package com.elveza.android.fund.util;

public interface ConfigListener
{
    public void onNotify(int reqType);
}

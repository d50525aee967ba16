/*
 * Declares no methods; SelectedFundAdapter only stores an instance through setExtraListener.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface SelectedExtraListener {

}

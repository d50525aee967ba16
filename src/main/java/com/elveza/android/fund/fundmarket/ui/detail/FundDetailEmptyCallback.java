/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

public interface FundDetailEmptyCallback {

}

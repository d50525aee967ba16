/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.elveza.android.fund.fundthrow.adapter;

class EmptyHolder {
}

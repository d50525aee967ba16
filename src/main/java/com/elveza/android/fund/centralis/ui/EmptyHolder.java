/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.elveza.android.fund.centralis.ui;

class EmptyHolder {

}

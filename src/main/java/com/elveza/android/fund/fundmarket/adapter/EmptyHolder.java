/*
 * Declares a package-private class with no fields or methods.
 */
package com.elveza.android.fund.fundmarket.adapter;

class EmptyHolder {
}

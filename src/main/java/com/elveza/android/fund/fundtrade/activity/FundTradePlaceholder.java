/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elveza.android.fund.fundtrade.activity;

class FundTradePlaceholder {
}

/*
 * Declares a final, empty public class with no fields or methods.
 */
package com.elveza.android.fund.fundtrade;

public final class FundTradeEmptyHolder {
}

/*
 * Declares an empty final class in this package with no members.
 */
package com.elveza.android.fund.fundmarket;

public final class FundMarketPlaceholder {
}

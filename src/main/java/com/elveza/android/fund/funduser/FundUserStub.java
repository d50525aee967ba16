/*
 * Declares an empty final class with no fields or methods.
 */
package com.elveza.android.fund.funduser;

public final class FundUserStub {
}

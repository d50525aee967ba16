/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.elveza.android.fund.fundmore;

public final class FundMoreUtils {
}

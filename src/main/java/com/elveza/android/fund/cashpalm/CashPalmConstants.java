/*
 * Final class with no members, holding no constants or behavior.
 */
package com.elveza.android.fund.cashpalm;

public final class CashPalmConstants {
}

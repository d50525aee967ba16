package com.elveza.android.fund.util.data;

/**
 * FundDatabase (the local fund list) under the name the investment plan screens import.
 */
public class FundDao extends FundDatabase {
}

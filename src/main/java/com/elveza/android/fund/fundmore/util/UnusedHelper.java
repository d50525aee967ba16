/*
 * Declares an empty package-private class with no members.
 */
package com.elveza.android.fund.fundmore.util;

class UnusedHelper {
}

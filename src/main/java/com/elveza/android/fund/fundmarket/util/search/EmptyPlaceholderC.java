/*
 * Declares another empty package-private class that has no members at all.
 */
package com.elveza.android.fund.fundmarket.util.search;

class EmptyPlaceholderC {

}

/*
 * An empty package-private class with no fields or methods.
 */
package com.elveza.android.fund.news.ui;

class EmptyPlaceholder {
}

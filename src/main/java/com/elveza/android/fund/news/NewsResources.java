/*
 * Declares an empty final class with no fields or methods.
 */
package com.elveza.android.fund.news;

public final class NewsResources {
}

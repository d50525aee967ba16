/*
 * Base for list items, carrying a public checked flag that starts false.
 */
package com.elveza.android.fund.news.ui;

public abstract class ItemBase{
	public boolean checked = false;

	public ItemBase() {
	}
}

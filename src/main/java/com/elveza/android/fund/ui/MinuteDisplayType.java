/*
 * Plain enum of three display modes with no fields or methods.
 */
package com.elveza.android.fund.ui;

public enum MinuteDisplayType{
		Range,QuatePrice,QuateDetail
	}

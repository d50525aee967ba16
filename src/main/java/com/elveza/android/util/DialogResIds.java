/*
 * Exposes two layout ids as int constants, fixed when the class initializes.
 */
package com.elveza.android.util;

/**
 * 公共对话框使用的资源Id
 * 
 */
public final class DialogResIds {
	
	public static final int activity_dialog = R.layout.activity_dialog;
	
	public static final int dialog_confirm = R.layout.dialog_confirm;

}

/*
 * Holds one static FundPhotoFolderSelectActivity reference that any code in the process can read;
 * it is null until assigned.
 */
package com.elveza.android.fund.fundmore.util;

import com.elveza.android.fund.fundmore.activity.FundPhotoFolderSelectActivity;

public class ActivityHolder {

	public static FundPhotoFolderSelectActivity activity;

}

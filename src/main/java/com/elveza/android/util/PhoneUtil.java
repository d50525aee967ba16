/*
 * Returns the device phone type from TelephonyManager, or 0 if the service lookup or the call
 * throws, such as with a null context.
 */
package com.elveza.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {
	public static int getPhoneType(Context context){
		int type = 0;
        try{
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            type = phoneMgr.getPhoneType();
        }catch (Exception e){
            return type;
        }
        return type;
    }
}

/*
 * Stores one token string under the key qq_token in the shared preferences file qq_login_info, and
 * reads it back, using the context from AppContext.
 */
package com.elveza.android.fund.util.login;

import android.content.Context;
import com.elveza.android.fund.util.AppContext;

public class QqLoginTokens {
    /**
     * commit() writes synchronously before returning.
     */
    public static void saveToken(String token) {
        AppContext.getContext().getSharedPreferences("qq_login_info", Context.MODE_APPEND).edit().putString("qq_token", token).commit();
    }

    public static String getToken() {
        // Returns an empty string when no token has been saved.
        return AppContext.getContext().getSharedPreferences("qq_login_info", Context.MODE_APPEND).getString("qq_token", "");
    }
}

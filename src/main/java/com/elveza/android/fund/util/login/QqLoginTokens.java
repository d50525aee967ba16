package com.elveza.android.fund.util.login;

import com.elveza.android.fund.util.AppContext;

public class QqLoginTokens {
    /**
     * Mode 32768 is Context.MODE_MULTI_PROCESS; commit() writes synchronously before returning.
     */
    public static void saveToken(String str) {
        AppContext.getContext().getSharedPreferences("qq_login_info", 32768).edit().putString("qq_token", str).commit();
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token has been saved.
        return AppContext.getContext().getSharedPreferences("qq_login_info", 32768).getString("qq_token", "");
    }
}

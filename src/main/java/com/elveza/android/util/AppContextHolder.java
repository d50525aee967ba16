package com.elveza.android.util;

import android.content.Context;

public class AppContextHolder {

	static Context context;
}

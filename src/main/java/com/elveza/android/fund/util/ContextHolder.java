package com.elveza.android.fund.util;

/**
 * AppContext under the name the favourites synchroniser imports.
 */
public class ContextHolder extends AppContext {
}

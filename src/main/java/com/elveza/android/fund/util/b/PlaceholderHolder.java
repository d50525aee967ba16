/*
 * Empty class with only a default constructor; it holds no state or behaviour.
 */
package com.elveza.android.fund.util.b;

class PlaceholderHolder {
    public PlaceholderHolder() {
        super();
    }
}

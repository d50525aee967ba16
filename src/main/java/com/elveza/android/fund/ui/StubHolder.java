/*
 * Declares no fields or methods, only an empty package-private constructor.
 */
package com.elveza.android.fund.ui;

class StubHolder {

    StubHolder() {
    }
}

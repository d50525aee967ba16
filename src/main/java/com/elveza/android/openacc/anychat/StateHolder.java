/*
 * Two shared static ints for current and previous state, both starting at zero.
 */
package com.elveza.android.openacc.anychat;

public class StateHolder {
    public static int currentState;
    public static int lastState;
}

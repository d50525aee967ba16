/*
 * Declares two compile-time int constants whose values, 0x7f0c0000 and 0x7f0c0001, are
 * consecutive.
 */
package com.elveza.android.fund.base;

public final class IntegerResources {
    public static final int abc_max_action_buttons = 0x7f0c0000;
    public static final int default_circle_indicator_orientation = 0x7f0c0001;
}

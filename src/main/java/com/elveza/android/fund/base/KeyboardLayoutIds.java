package com.elveza.android.fund.base;

/**
 * Resource ids for keyboard layouts; the values must match the generated resource table, so edit
 * them only together with the resources.
 */
public final class KeyboardLayoutIds {
    // aapt resource value: 0x7f050000
    public static final int left_symbos = 0x7f050000;

    // aapt resource value: 0x7f050001
    public static final int left_symbos_land = 0x7f050001;

    // aapt resource value: 0x7f050002
    public static final int qwerty = 0x7f050002;

    // aapt resource value: 0x7f050003
    public static final int stock = 0x7f050003;

    // aapt resource value: 0x7f050004
    public static final int stock_land = 0x7f050004;

    // aapt resource value: 0x7f050005
    public static final int symbols = 0x7f050005;

    // aapt resource value: 0x7f050006
    public static final int symbols_land = 0x7f050006;
}

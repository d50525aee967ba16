/*
 * Publishes a fixed table of int constants, one per animation, for other classes to pass wherever
 * an animation is looked up by integer id. There are no methods, no mutable state and no call
 * order; each field is a compile-time constant, so the Java compiler copies its value into every
 * class that reads it, and a changed value here only reaches callers once they are recompiled.
 * Values rise from 0x7f040000 to 0x7f04003e in the character-code order of the names.
 */
package com.elveza.android.fund.fundthrow;

/**
 * Animation resource ids.
 */

public final class AnimResourceIds {
    /**
     * The two abc_fade constants take the first two values, 0x7f040000 and 0x7f040001; every field
     * is public static final, so nothing can reassign it at run time.
     */
    public static final int abc_fade_in=0x7f040000;
    public static final int abc_fade_out=0x7f040001;
    public static final int abc_slide_in_bottom=0x7f040002;
    public static final int abc_slide_in_top=0x7f040003;
    public static final int abc_slide_out_bottom=0x7f040004;
    public static final int abc_slide_out_top=0x7f040005;
    public static final int alpha_in=0x7f040006;
    public static final int base_slide_remain=0x7f040007;
    public static final int base_slide_right_in=0x7f040008;
    public static final int base_slide_right_out=0x7f040009;
    public static final int bottom_dialog_in=0x7f04000a;
    public static final int bottom_dialog_out=0x7f04000b;
    /**
     * The sequence skips here: bottom_dialog_out is 0x7f04000b and bottom_in is 0x7f04000e, so
     * adding 1 to one id does not reliably give the next constant.
     */
    public static final int bottom_in=0x7f04000e;
    public static final int bottom_out=0x7f04000f;
    public static final int bottom_scale_in=0x7f040010;
    public static final int bottom_scale_out=0x7f040011;
    public static final int bottom_translate_in=0x7f040012;
    public static final int bottom_translate_out=0x7f040013;
    public static final int cpay_push_left_in=0x7f040014;
    public static final int cpay_push_left_out=0x7f040015;
    public static final int cpay_slide_down_out=0x7f040016;
    public static final int cpay_slide_up_in=0x7f040017;
    public static final int dialog_push_up_in=0x7f040018;
    public static final int f_scale_to_bigger=0x7f040019;
    public static final int f_scale_to_bigger2=0x7f04001a;
    public static final int fade_in=0x7f04001b;
    public static final int fade_out=0x7f04001c;
    public static final int flip_horizontal_in=0x7f04001d;
    public static final int flip_horizontal_out=0x7f04001e;
    public static final int in_from_left=0x7f04001f;
    public static final int in_from_right=0x7f040020;
    /**
     * Another skip: in_from_right is 0x7f040020 and out_to_left is 0x7f040022, and no field holds
     * 0x7f040021.
     */
    public static final int out_to_left=0x7f040022;
    public static final int out_to_right=0x7f040023;
    public static final int popwindow_in=0x7f040024;
    public static final int popwindow_out=0x7f040025;
    public static final int push_left_in=0x7f040026;
    public static final int push_left_out=0x7f040027;
    public static final int push_right_in=0x7f040028;
    public static final int push_right_out=0x7f040029;
    public static final int rotate_anim=0x7f04002a;
    public static final int rotate_anim_180=0x7f04002b;
    public static final int rotate_anim_2=0x7f04002c;
    public static final int rotate_anim_ni_180=0x7f04002d;
    public static final int s_disappear_gradually=0x7f04002e;
    public static final int s_show_gradually=0x7f04002f;
    public static final int s_show_gradually2=0x7f040030;
    public static final int scale_animation=0x7f040031;
    /**
     * No field holds 0x7f040032, which lies between scale_animation and slide_in_from_bottom.
     */
    public static final int slide_in_from_bottom=0x7f040033;
    public static final int slide_in_from_top=0x7f040034;
    public static final int slide_out_to_bottom=0x7f040035;
    public static final int slide_out_to_top=0x7f040036;
    public static final int slide_up_enter=0x7f040037;
    public static final int slide_up_exit=0x7f040038;
    public static final int top_dialog_in=0x7f040039;
    public static final int top_dialog_out=0x7f04003a;
    public static final int top_right_scale_in=0x7f04003b;
    public static final int top_right_scale_out=0x7f04003c;
    public static final int top_scale_in=0x7f04003d;
    public static final int top_scale_out=0x7f04003e;
}

/*
 * Holds a fixed table of int constants named after animations, with no methods and no mutable
 * state; other code reads the values only through these static fields.
 */
package com.elveza.android.fund.fundmarket;

/**
 * Declared final, so it cannot be subclassed; it has only the implicit default constructor and no
 * instance fields.
 */
public final class AnimResIds {

    /**
     * Values rise by one in declaration order, with gaps: bottom_dialog_out is 2130968587 and
     * bottom_in is 2130968590, so two values are skipped. Being static final ints set from
     * literals, these are compile-time constants that Java inlines into the classes using them, so
     * a changed value takes effect there only after those classes are recompiled.
     */
    public static final int abc_fade_in = 2130968576, abc_fade_out = 2130968577, abc_slide_in_bottom = 2130968578,
            abc_slide_in_top = 2130968579, abc_slide_out_bottom = 2130968580, abc_slide_out_top = 2130968581,
            alpha_in = 2130968582, base_slide_remain = 2130968583, base_slide_right_in = 2130968584,
            base_slide_right_out = 2130968585, bottom_dialog_in = 2130968586, bottom_dialog_out = 2130968587,
            bottom_in = 2130968590, bottom_out = 2130968591, bottom_scale_in = 2130968592, bottom_scale_out = 2130968593,
            bottom_translate_in = 2130968594, bottom_translate_out = 2130968595, cpay_push_left_in = 2130968596,
            cpay_push_left_out = 2130968597, cpay_slide_down_out = 2130968598, cpay_slide_up_in = 2130968599,
            dialog_push_up_in = 2130968600, f_scale_to_bigger = 2130968601, f_scale_to_bigger2 = 2130968602,
            fade_in = 2130968603, fade_out = 2130968604, flip_horizontal_in = 2130968605, flip_horizontal_out = 2130968606,
            in_from_left = 2130968607, in_from_right = 2130968608, out_to_left = 2130968610,
            out_to_right = 2130968611, popwindow_in = 2130968612, popwindow_out = 2130968613,
            push_left_in = 2130968614, push_left_out = 2130968615, push_right_in = 2130968616,
            push_right_out = 2130968617, rotate_anim = 2130968618, rotate_anim_180 = 2130968619,
            rotate_anim_2 = 2130968620, rotate_anim_ni_180 = 2130968621, s_disappear_gradually = 2130968622,
            s_show_gradually = 2130968623, s_show_gradually2 = 2130968624, scale_animation = 2130968625,
            slide_in_from_bottom = 2130968627, slide_in_from_top = 2130968628, slide_out_to_bottom = 2130968629,
            slide_out_to_top = 2130968630, slide_up_enter = 2130968631, slide_up_exit = 2130968632,
            top_dialog_in = 2130968633, top_dialog_out = 2130968634, top_right_scale_in = 2130968635,
            top_right_scale_out = 2130968636, top_scale_in = 2130968637, top_scale_out = 2130968638;
}

/*
 * Collects the integer resource ids of animation resources as static constants, so code can refer
 * to an animation by field name. Each value is used as-is as an id. The values are not
 * consecutive, so one cannot be worked out from another by arithmetic.
 */
package com.elveza.android.fund.fundmore;

/**
 * The class is final and holds only static fields, so it is used through the class name alone.
 */
public final class AnimRes {

  /**
   * Fields with constant initializers are compile-time constants, so javac copies their values
   * into the classes that use them. A change here reaches those callers only once they are
   * recompiled.
   */
  public static final int abc_fade_in = 2130968576;

  public static final int abc_fade_out = 2130968577;

  public static final int abc_slide_in_bottom = 2130968578;

  public static final int abc_slide_in_top = 2130968579;

  public static final int abc_slide_out_bottom = 2130968580;

  public static final int abc_slide_out_top = 2130968581;

  public static final int alpha_in = 2130968582;

  public static final int base_slide_remain = 2130968583;

  public static final int base_slide_right_in = 2130968584;

  public static final int base_slide_right_out = 2130968585;

  public static final int bottom_dialog_in = 2130968586;

  public static final int bottom_dialog_out = 2130968587;

  public static final int bottom_in = 2130968590;

  public static final int bottom_out = 2130968591;

  public static final int bottom_scale_in = 2130968592;

  public static final int bottom_scale_out = 2130968593;

  public static final int bottom_translate_in = 2130968594;

  public static final int bottom_translate_out = 2130968595;

  public static final int cpay_push_left_in = 2130968596;

  public static final int cpay_push_left_out = 2130968597;

  public static final int cpay_slide_down_out = 2130968598;

  public static final int cpay_slide_up_in = 2130968599;

  public static final int dialog_push_up_in = 2130968600;

  public static final int f_scale_to_bigger = 2130968601;

  public static final int f_scale_to_bigger2 = 2130968602;

  public static final int fade_in = 2130968603;

  public static final int fade_out = 2130968604;

  /**
   * Declared blank and assigned in the static block, so unlike the fields around it this is not a
   * compile-time constant. It cannot label a switch case, and callers read it at run time.
   */
  public static final int flip_horizontal_in;

  public static final int flip_horizontal_out = 2130968606;

  public static final int in_from_left = 2130968607;

  public static final int in_from_right = 2130968608;

  public static final int out_to_left = 2130968610;

  public static final int out_to_right = 2130968611;

  public static final int popwindow_in = 2130968612;

  public static final int popwindow_out = 2130968613;

  public static final int push_left_in = 2130968614;

  public static final int push_left_out = 2130968615;

  public static final int push_right_in = 2130968616;

  public static final int push_right_out = 2130968617;

  public static final int rotate_anim = 2130968618;

  public static final int rotate_anim_180 = 2130968619;

  public static final int rotate_anim_2 = 2130968620;

  public static final int rotate_anim_ni_180 = 2130968621;

  public static final int s_disappear_gradually = 2130968622;

  public static final int s_show_gradually = 2130968623;

  public static final int s_show_gradually2 = 2130968624;

  public static final int scale_animation = 2130968625;

  public static final int slide_in_from_bottom = 2130968627;

  public static final int slide_in_from_top = 2130968628;

  public static final int slide_out_to_bottom = 2130968629;

  public static final int slide_out_to_top = 2130968630;

  public static final int slide_up_enter = 2130968631;

  public static final int slide_up_exit = 2130968632;

  public static final int top_dialog_in = 2130968633;

  public static final int top_dialog_out = 2130968634;

  public static final int top_right_scale_in = 2130968635;

  public static final int top_right_scale_out = 2130968636;

  public static final int top_scale_in = 2130968637;

  public static final int top_scale_out = 2130968638;

  static {
    // Runs when the class is initialized. A blank static final must be assigned exactly once here,
    // or javac rejects the class.
    flip_horizontal_in = 2130968605;
  }

}

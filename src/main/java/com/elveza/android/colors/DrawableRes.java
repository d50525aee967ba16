/*
 * Declares a flat table of int identifiers as static final fields, with no methods and no state
 * beyond the values themselves. Every value shares the upper half 0x7f02, and only the low 16 bits
 * differ, from 0x0000 up to 0x03f6. Most fields are compile-time constants, so any class that
 * reads them gets the literal copied in when that class is compiled. The two fields assigned in
 * the static block at the end are the exception: they are read at run time, after this class
 * initializes. Declaration order departs from value order in several places, so take each number
 * from its own field, never from its position.
 */
package com.elveza.android.colors;

/**
 * Being final, the class cannot be subclassed to add or shadow fields under this name, and every
 * member is reached statically, as in DrawableRes.abc_ic_clear_mtrl_alpha. Changing any constant
 * initializer here means recompiling every class that reads it. The compiler inlines constant
 * variables at their use sites, so a stale class keeps the old number with no error.
 */
public final class DrawableRes {
    /**
     * a2 through a5 hold the four lowest values in the table, 0x7f020000 to 0x7f020003, one apart
     * with no gap. In decimal the first is 2130837504: 0x7f times 2^24 plus 2 times 2^16.
     */
    public static final int a2 = 0x7f020000;
    public static final int a3 = 0x7f020001;
    public static final int a4 = 0x7f020002;
    public static final int a5 = 0x7f020003;

    /**
     * This takes 0x7f020004, directly after a5. The next value, 0x7f020005, is on
     * abc_ab_share_pack_holo_light below. yellow is declared between the two although its value
     * lies far outside this stretch.
     */
    public static final int abc_ab_share_pack_holo_dark = 0x7f020004;

    /**
     * yellow is declared out of value order: 0x7f0203f6 is the largest value in the class,
     * 2130838518 in decimal (2130837504 plus 0x3f6, which is 1014). Its top byte is 0x7f, below
     * 0x80, so like every value here it is positive as a signed int and compares the same way
     * signed or unsigned. Moving this line changes nothing at run time, because the value, not the
     * position, is what readers get.
     */
    public static final int yellow = 0x7f0203f6;

    /**
     * This resumes the sequence at 0x7f020005. From here through abc_textfield_search_material at
     * 0x7f020036, fifty fields in a row each sit exactly one above the line before, with no value
     * skipped.
     */
    public static final int abc_ab_share_pack_holo_light = 0x7f020005;
    public static final int abc_btn_check_material = 0x7f020006;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_radio_material = 0x7f020009;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
    public static final int abc_cab_background_internal_bg = 0x7f02000e;
    public static final int abc_cab_background_top_material = 0x7f02000f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020010;
    public static final int abc_edit_text_material = 0x7f020011;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020012;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020013;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020016;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020017;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020019;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_item_background_holo_dark = 0x7f02001e;
    public static final int abc_item_background_holo_light = 0x7f02001f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020020;
    public static final int abc_list_focused_holo = 0x7f020021;
    public static final int abc_list_longpressed_holo = 0x7f020022;
    public static final int abc_list_pressed_holo_dark = 0x7f020023;
    public static final int abc_list_pressed_holo_light = 0x7f020024;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020026;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020028;
    public static final int abc_list_selector_holo_dark = 0x7f020029;
    public static final int abc_list_selector_holo_light = 0x7f02002a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002b;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002d;
    public static final int abc_switch_thumb_material = 0x7f02002e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f02002f;
    public static final int abc_tab_indicator_material = 0x7f020030;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020031;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020032;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020033;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020034;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_search_material = 0x7f020036;
    /**
     * Values jump here from 0x7f020036 to 0x7f020039, so 0x7f020037 and 0x7f020038 belong to no
     * field in this class. Just below, alaph_list_corner at 0x7f02003a is followed by
     * alpha_center_corner at 0x7f02003c, skipping 0x7f02003b. Walking IDs by adding one can
     * therefore land on values with no name here.
     */
    public static final int addstockbutton = 0x7f020039;
    public static final int alaph_list_corner = 0x7f02003a;
    public static final int alpha_center_corner = 0x7f02003c;
    public static final int appicon = 0x7f02003d;
    public static final int arrow_down = 0x7f02003e;
    public static final int arrow_indicate_up = 0x7f02003f;
    public static final int arrow_left = 0x7f020040;
    public static final int arrow_qt009 = 0x7f020041;
    public static final int arrow_qt_009 = 0x7f020042;
    public static final int arrow_right = 0x7f020043;
    public static final int arrow_trademain = 0x7f020044;
    public static final int arrow_up = 0x7f020045;
    public static final int backbg = 0x7f020046;
    public static final int background_edittext_fundpurchase = 0x7f020047;
    public static final int background_edittext_fundpurchase_focused = 0x7f020048;
    public static final int background_edittext_fundpurchase_unfocused = 0x7f020049;
    /**
     * From 0x7f02004a each plain entry is followed by its _grey entry at the next value, for
     * example 0x7f02004a and 0x7f02004b. bank_icon_huaxia at 0x7f020052 has no _grey partner. The
     * pairs after it therefore start on odd values, such as bank_icon_jianhang at 0x7f020053 with
     * its grey entry at 0x7f020054.
     */
    public static final int bank_icon_chuxu = 0x7f02004a;
    public static final int bank_icon_chuxu_grey = 0x7f02004b;
    public static final int bank_icon_gongshang = 0x7f02004c;
    public static final int bank_icon_gongshang_grey = 0x7f02004d;
    public static final int bank_icon_guangda = 0x7f02004e;
    public static final int bank_icon_guangda_grey = 0x7f02004f;
    public static final int bank_icon_guangfa = 0x7f020050;
    public static final int bank_icon_guangfa_grey = 0x7f020051;
    public static final int bank_icon_huaxia = 0x7f020052;
    public static final int bank_icon_jianhang = 0x7f020053;
    public static final int bank_icon_jianhang_grey = 0x7f020054;
    public static final int bank_icon_jiaohang = 0x7f020055;
    public static final int bank_icon_jiaohang_grey = 0x7f020056;
    public static final int bank_icon_minsheng = 0x7f020057;
    public static final int bank_icon_minsheng_grey = 0x7f020058;
    public static final int bank_icon_nonghang = 0x7f020059;
    public static final int bank_icon_nonghang_grey = 0x7f02005a;
    public static final int bank_icon_pingan = 0x7f02005b;
    public static final int bank_icon_pingan_grey = 0x7f02005c;
    public static final int bank_icon_pufa = 0x7f02005d;
    public static final int bank_icon_pufa_grey = 0x7f02005e;
    public static final int bank_icon_shanghai = 0x7f02005f;
    public static final int bank_icon_shanghai_grey = 0x7f020060;
    public static final int bank_icon_xinye = 0x7f020061;
    public static final int bank_icon_xinye_grey = 0x7f020062;
    public static final int bank_icon_zhaohang = 0x7f020063;
    public static final int bank_icon_zhaohang_grey = 0x7f020064;
    public static final int bank_icon_zhonghang = 0x7f020065;
    public static final int bank_icon_zhonghang_grey = 0x7f020066;
    public static final int bank_icon_zhongxin = 0x7f020067;
    public static final int bank_icon_zhongxin_grey = 0x7f020068;
    /**
     * The logo run covers sixteen one-apart values, 0x7f020069 to 0x7f020078, with no _grey
     * entries between them. A name's offset within this run therefore differs from its offset in
     * the icon run above. For example, huaxia is the fifth logo at 0x7f02006d, but its icon sits
     * nine values past the start of that run.
     */
    public static final int bank_logo_chuxu = 0x7f020069;
    public static final int bank_logo_gongshang = 0x7f02006a;
    public static final int bank_logo_guangda = 0x7f02006b;
    public static final int bank_logo_guangfa = 0x7f02006c;
    public static final int bank_logo_huaxia = 0x7f02006d;
    public static final int bank_logo_jianhang = 0x7f02006e;
    public static final int bank_logo_jiaohang = 0x7f02006f;
    public static final int bank_logo_minsheng = 0x7f020070;
    public static final int bank_logo_nonghang = 0x7f020071;
    public static final int bank_logo_pingan = 0x7f020072;
    public static final int bank_logo_pufa = 0x7f020073;
    public static final int bank_logo_shanghai = 0x7f020074;
    public static final int bank_logo_xinye = 0x7f020075;
    public static final int bank_logo_zhaohang = 0x7f020076;
    public static final int bank_logo_zhonghang = 0x7f020077;
    public static final int bank_logo_zhongxin = 0x7f020078;
    /**
     * 0x7f020079 is followed by 0x7f02007b, skipping 0x7f02007a. The six bg_appointment_list_
     * fields then run from 0x7f02007b to 0x7f020080 one apart, with the bottom names before the
     * top names because that is their alphabetical order.
     */
    public static final int bg_above_rounded_corner = 0x7f020079;
    public static final int bg_appointment_list_bottom = 0x7f02007b;
    public static final int bg_appointment_list_bottom_normal = 0x7f02007c;
    public static final int bg_appointment_list_bottom_pressed = 0x7f02007d;
    public static final int bg_appointment_list_top = 0x7f02007e;
    public static final int bg_appointment_list_top_normal = 0x7f02007f;
    public static final int bg_appointment_list_top_pressed = 0x7f020080;
    /**
     * Values 0x7f020081 to 0x7f020083, three in all, lie between bg_appointment_list_top_pressed
     * and this field with no field holding them. After bg_below_rounded_corner at 0x7f020085,
     * bg_blue takes 0x7f020087, so 0x7f020086 is skipped as well.
     */
    public static final int bg_bankinvalidate = 0x7f020084;
    public static final int bg_below_rounded_corner = 0x7f020085;
    public static final int bg_blue = 0x7f020087;
    public static final int bg_blue_corner = 0x7f020088;
    public static final int bg_bottomhint = 0x7f020090;
    public static final int bg_bottomindex = 0x7f020091;
    public static final int bg_button_blue_round_corner = 0x7f020092;
    public static final int bg_button_blue_round_corner_pressed = 0x7f020093;
    public static final int bg_button_blue_round_corner_unpress = 0x7f020094;
    /**
     * The base name and its _disabled, _normal and _pressed variants take 0x7f020095 to 0x7f020098
     * in that alphabetical order, so the base name is numerically first. 0x7f020099 to 0x7f02009b
     * go unused before bg_button_frame at 0x7f02009c.
     */
    public static final int bg_button_common = 0x7f020095;
    public static final int bg_button_common_disabled = 0x7f020096;
    public static final int bg_button_common_normal = 0x7f020097;
    public static final int bg_button_common_pressed = 0x7f020098;
    public static final int bg_button_frame = 0x7f02009c;
    public static final int bg_button_frame_normal = 0x7f02009d;
    public static final int bg_button_grey_orange = 0x7f02009e;
    public static final int bg_button_grey_round_corner = 0x7f02009f;
    public static final int bg_button_grey_round_corner_normal = 0x7f0200a0;
    public static final int bg_button_grey_round_corner_pressed = 0x7f0200a1;
    public static final int bg_button_left_side_round_black = 0x7f0200a2;
    public static final int bg_button_left_side_round_grey = 0x7f0200a3;
    public static final int bg_button_left_side_round_white = 0x7f0200a4;
    public static final int bg_button_left_side_round_white_2 = 0x7f0200a5;
    public static final int bg_button_left_side_round_white_line = 0x7f0200a6;
    public static final int bg_button_orange = 0x7f0200a7;
    public static final int bg_button_orange_disable = 0x7f0200a8;
    public static final int bg_button_orange_frame = 0x7f0200a9;
    public static final int bg_button_orange_frame_2 = 0x7f0200aa;
    public static final int bg_button_orange_frame_normal = 0x7f0200ab;
    public static final int bg_button_orange_frame_normal_small = 0x7f0200ac;
    public static final int bg_button_orange_frame_pressed = 0x7f0200ad;
    public static final int bg_button_orange_frame_pressed_small = 0x7f0200ae;
    public static final int bg_button_orange_frame_small = 0x7f0200af;
    public static final int bg_button_orange_normal = 0x7f0200b0;
    public static final int bg_button_orange_pressed = 0x7f0200b1;
    public static final int bg_button_orange_rect = 0x7f0200b2;
    public static final int bg_button_orange_red = 0x7f0200b3;
    public static final int bg_button_orange_red_normal = 0x7f0200b4;
    public static final int bg_button_orange_red_pressed = 0x7f0200b5;
    public static final int bg_button_orange_round_corner = 0x7f0200b6;
    public static final int bg_button_orange_round_corner_2 = 0x7f0200b7;
    public static final int bg_button_orange_round_corner_normal = 0x7f0200b8;
    public static final int bg_button_orange_round_corner_pressed = 0x7f0200b9;
    public static final int bg_button_orange_round_corner_unable = 0x7f0200ba;
    public static final int bg_button_red_pressed = 0x7f0200bb;
    public static final int bg_button_right_side_round_black = 0x7f0200bc;
    public static final int bg_button_right_side_round_grey = 0x7f0200bd;
    public static final int bg_button_right_side_round_white = 0x7f0200be;
    public static final int bg_button_right_side_round_white_2 = 0x7f0200bf;
    public static final int bg_button_right_side_round_white_line = 0x7f0200c0;
    public static final int bg_button_square_grey = 0x7f0200c1;
    public static final int bg_button_square_selector = 0x7f0200c2;
    public static final int bg_button_square_white = 0x7f0200c3;
    public static final int bg_button_square_white_line = 0x7f0200c4;
    public static final int bg_button_white_nostroke = 0x7f0200c5;
    public static final int bg_button_white_round_corner = 0x7f0200c6;
    public static final int bg_button_white_round_corner_disabled = 0x7f0200c7;
    public static final int bg_button_white_round_corner_no_frame = 0x7f0200c8;
    public static final int bg_button_white_round_corner_no_frame_pressed = 0x7f0200c9;
    public static final int bg_button_white_round_corner_no_frame_unpress = 0x7f0200ca;
    public static final int bg_button_white_round_corner_normal = 0x7f0200cb;
    public static final int bg_button_white_round_corner_pressed = 0x7f0200cc;
    public static final int bg_button_white_round_oval = 0x7f0200cd;
    /**
     * bg_cell at 0x7f0200ce through bg_cell_top_pressed at 0x7f0200d9 is twelve consecutive
     * values. The change of hex digit from 0xcf to 0xd0 between bg_cell_bottom and
     * bg_cell_bottom_normal is an ordinary carry, not a break in the run.
     */
    public static final int bg_cell = 0x7f0200ce;
    public static final int bg_cell_bottom = 0x7f0200cf;
    public static final int bg_cell_bottom_normal = 0x7f0200d0;
    public static final int bg_cell_bottom_pressed = 0x7f0200d1;
    public static final int bg_cell_grey = 0x7f0200d2;
    public static final int bg_cell_item = 0x7f0200d3;
    public static final int bg_cell_normal = 0x7f0200d4;
    public static final int bg_cell_pressed = 0x7f0200d5;
    public static final int bg_cell_table_header = 0x7f0200d6;
    public static final int bg_cell_top = 0x7f0200d7;
    public static final int bg_cell_top_normal = 0x7f0200d8;
    public static final int bg_cell_top_pressed = 0x7f0200d9;
    public static final int bg_checkbox = 0x7f0200da;
    public static final int bg_checkbox_selected = 0x7f0200db;
    public static final int bg_fixedfundappointblue = 0x7f0200dd;
    public static final int bg_hold_buy_click_red = 0x7f0200de;
    public static final int bg_item_9grid_click_grey = 0x7f0200df;
    public static final int bg_item_click_dark_grey = 0x7f0200e0;
    public static final int bg_item_click_grey = 0x7f0200e1;
    public static final int bg_item_green = 0x7f0200e3;
    public static final int bg_item_pay_onway = 0x7f0200e4;
    public static final int bg_item_red = 0x7f0200e5;
    public static final int bg_item_share_9grid_click_grey = 0x7f0200e6;
    public static final int bg_linkblue_corner = 0x7f0200e7;
    public static final int bg_listitem_round_corner_normal = 0x7f0200e8;
    public static final int bg_listitem_round_corner_pressed = 0x7f0200e9;
    public static final int bg_listitem_round_corner_sigle = 0x7f0200ea;
    public static final int bg_menu = 0x7f0200eb;
    public static final int bg_popup_window_purchase = 0x7f0200ee;
    public static final int bg_price_minus_big = 0x7f0200ef;
    public static final int bg_radio = 0x7f0200f1;
    public static final int bg_radio_selected = 0x7f0200f2;
    public static final int bg_red_corner = 0x7f0200f3;
    public static final int bg_rounded_corner = 0x7f0200f5;
    public static final int bg_segmented_group_checked = 0x7f0200f7;
    public static final int bg_segmented_group_unchecked = 0x7f0200f8;
    public static final int bg_semi_black_corner = 0x7f0200f9;
    public static final int bg_semi_black_oval = 0x7f0200fa;
    public static final int bg_semi_orange_frame = 0x7f0200fb;
    public static final int bg_text_num_round = 0x7f0200fc;
    public static final int bg_tip_cell_bottom = 0x7f0200fd;
    /**
     * bg_tip_cell_bottom above holds 0x7f0200fd, so 0x7f0200fe goes unused before this 0x7f0200ff.
     * bg_tv_red then takes 0x7f020100, where the entry part carries into its second byte. That is
     * 255 then 256 in the low 16 bits, while the upper 0x7f02 stays the same.
     */
    public static final int bg_transparent = 0x7f0200ff;
    public static final int bg_tv_red = 0x7f020100;
    public static final int bg_white_no_frame = 0x7f020101;
    public static final int bgback = 0x7f020103;
    public static final int black_dot = 0x7f020104;
    public static final int btn_backbg_normal = 0x7f020106;
    public static final int btn_blue_bg = 0x7f020108;
    public static final int btn_delete = 0x7f020109;
    public static final int btn_fundredemp_all_normal = 0x7f02010a;
    public static final int btn_fundredemp_all_pressed = 0x7f02010b;
    public static final int btn_fundredemp_all_selected = 0x7f02010c;
    public static final int btn_login = 0x7f02010d;
    public static final int btn_style_alert_dialog_background = 0x7f020110;
    public static final int btn_style_alert_dialog_button = 0x7f020111;
    public static final int btn_style_alert_dialog_button_normal = 0x7f020112;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f020113;
    public static final int btn_style_alert_dialog_cancel = 0x7f020114;
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f020115;
    public static final int btn_style_alert_dialog_special = 0x7f020116;
    public static final int btn_style_alert_dialog_special_normal = 0x7f020117;
    public static final int btn_style_alert_dialog_special_pressed = 0x7f020118;
    public static final int btn_style_one = 0x7f020119;
    public static final int btn_style_one_disabled = 0x7f02011a;
    public static final int btn_style_one_focused = 0x7f02011b;
    public static final int btn_style_one_normal = 0x7f02011c;
    public static final int btn_style_one_pressed = 0x7f02011d;
    public static final int btn_warting = 0x7f02011e;
    public static final int btn_zt_share = 0x7f020125;
    public static final int bubble_sharp_corner = 0x7f020126;
    public static final int button_dark_myassets = 0x7f020128;
    public static final int button_fundpurchase = 0x7f020129;
    public static final int button_light_myassets = 0x7f02012b;
    public static final int button_login = 0x7f02012c;
    public static final int button_myassets = 0x7f02012d;
    public static final int button_normal_fundpurchase = 0x7f02012e;
    public static final int button_open_account = 0x7f020130;
    public static final int button_pressed_fundpurchase = 0x7f020131;
    public static final int buttonpresscornersstyle = 0x7f020133;
    public static final int buttonpresscornersstyle1 = 0x7f020134;
    public static final int buttonpresscornersstyle2 = 0x7f020135;
    public static final int cashtreasure_back = 0x7f020136;
    public static final int check_s = 0x7f02013d;
    public static final int check_s_null = 0x7f02013e;
    public static final int check_s_red = 0x7f02013f;
    public static final int checkbox_protocol = 0x7f020140;
    public static final int checkbox_protocol_change_card = 0x7f020141;
    /**
     * The step from checkbox_protocol_change_card at 0x7f020141 to this 0x7f020192 is 0x51, so the
     * 80 values from 0x7f020142 to 0x7f020191 belong to no field in this class. This is the
     * largest single jump between textual neighbours in the main ascending run.
     */
    public static final int curve_reg_bg = 0x7f020192;
    /**
     * dark_gray sits here by name, between curve_reg_bg at 0x7f020192 and default_ptr_flip at
     * 0x7f020193, yet holds 0x7f0203ef from the closing name-ordered run. Its two textual
     * neighbours are one apart, so this line takes no value from the main run.
     */
    public static final int dark_gray = 0x7f0203ef;

    public static final int default_ptr_flip = 0x7f020193;
    public static final int delete_grey = 0x7f020195;
    public static final int delete_red = 0x7f020196;
    public static final int deletetext = 0x7f020197;
    public static final int divider_bottominfo = 0x7f020199;
    public static final int divider_inner = 0x7f02019a;
    public static final int divider_title_myasserts = 0x7f02019b;
    public static final int divider_trademain = 0x7f02019c;
    public static final int done = 0x7f02019d;
    public static final int dqb_ad_icon = 0x7f02019f;
    public static final int dqb_titlebar_logo = 0x7f0201a0;
    public static final int dragpic = 0x7f0201a1;
    public static final int drawable_right_down = 0x7f0201a2;
    public static final int drawable_right_up = 0x7f0201a3;
    public static final int error = 0x7f0201a6;

    /**
     * green is declared between error at 0x7f0201a6 and exit_bg at 0x7f0201a8, but is valued
     * 0x7f0203f0, one above dark_gray. 0x7f0201a7, the value between its textual neighbours, is
     * held by no field.
     */
    public static final int green = 0x7f0203f0;

    public static final int exit_bg = 0x7f0201a8;
    public static final int exit_bg_click = 0x7f0201a9;
    public static final int exit_bg_selector = 0x7f0201aa;
    /**
     * After exit_bg_selector at 0x7f0201aa, the ten values 0x7f0201ab to 0x7f0201b4 go unused
     * before this 0x7f0201b5. Three triples of base, _pressed and _unpress names then follow,
     * starting at 0x7f0201b6, 0x7f0201b9 and 0x7f0201bc, each triple filling three consecutive
     * values.
     */
    public static final int f_bg_beige_round_corner = 0x7f0201b5;
    public static final int f_bg_bottom_corner_beige = 0x7f0201b6;
    public static final int f_bg_bottom_corner_beige_pressed = 0x7f0201b7;
    public static final int f_bg_bottom_corner_beige_unpress = 0x7f0201b8;
    public static final int f_bg_bottom_left_corner_beige = 0x7f0201b9;
    public static final int f_bg_bottom_left_corner_beige_pressed = 0x7f0201ba;
    public static final int f_bg_bottom_left_corner_beige_unpress = 0x7f0201bb;
    public static final int f_bg_bottom_right_corner_beige = 0x7f0201bc;
    public static final int f_bg_bottom_right_corner_beige_pressed = 0x7f0201bd;
    public static final int f_bg_bottom_right_corner_beige_unpress = 0x7f0201be;
    public static final int f_bg_gray_round_corner = 0x7f0201bf;
    public static final int f_bg_round_transparent = 0x7f0201c0;
    public static final int f_bg_search_edit = 0x7f0201c1;
    public static final int f_bg_shadow = 0x7f0201c4;
    public static final int f_bg_white_round_corner = 0x7f0201c5;
    public static final int f_bottom_corner_orange_selector = 0x7f0201c6;
    public static final int f_circle_loading = 0x7f0201cb;
    public static final int f_circle_red = 0x7f0201cc;
    public static final int f_corner_blue_triangle = 0x7f0201cd;
    public static final int f_corner_orange_triangle = 0x7f0201ce;
    public static final int f_ev_color_cursor = 0x7f0201d0;
    public static final int f_home_caifu_bg = 0x7f0201de;
    public static final int f_home_caifu_logo = 0x7f0201df;
    public static final int f_ic_common_trans = 0x7f0201e2;
    public static final int f_icon_home_notification = 0x7f0201e3;
    public static final int f_icon_info_small_grey = 0x7f0201e4;
    public static final int f_icon_info_small_red = 0x7f0201e5;
    public static final int f_icon_search_clear = 0x7f0201e9;
    public static final int f_icon_top_close = 0x7f0201f4;
    public static final int f_icon_top_close_2 = 0x7f0201f5;
    public static final int f_icon_top_tip = 0x7f0201f6;
    public static final int f_in =  0x7f0201f8;
    public static final int f_loading_logo = 0x7f0201fa;
    public static final int f_news_frame = 0x7f020200;
    public static final int f_oval_bg = 0x7f020202;
    public static final int f_potrait = 0x7f020203;
    public static final int f_rotate = 0x7f020204;
    public static final int f_round_corner_red_stroke = 0x7f020205;
    public static final int f_round_corner_red_stroke_normal = 0x7f020206;
    public static final int f_round_corner_red_stroke_pressed = 0x7f020207;
    public static final int f_selector_tabtext = 0x7f020208;
    public static final int f_shadow_left = 0x7f020209;
    public static final int f_share_default_logo = 0x7f02020b;
    public static final int f_sign_in_caifu = 0x7f02020c;
    public static final int f_special = 0x7f02020d;
    public static final int f_svstatus_loading = 0x7f02020e;
    public static final int f_tab_background_tab = 0x7f02020f;
    public static final int f_tab_left = 0x7f020210;
    public static final int f_tab_middle = 0x7f020211;
    public static final int f_tab_right = 0x7f020212;
    public static final int f_top = 0x7f020213;
    public static final int f_top_info = 0x7f020214;
    public static final int f_top_info_rec = 0x7f020215;
    /**
     * The six numbered names take 0x7f020216 to 0x7f02021b, so within this run the value is
     * 0x7f020215 plus the suffix: type_4 is 0x7f020219. The relation stops at the run's edges:
     * 0x7f020215 itself is f_top_info_rec, not a type_0.
     */
    public static final int f_transfer_record_type_1 = 0x7f020216;
    public static final int f_transfer_record_type_2 = 0x7f020217;
    public static final int f_transfer_record_type_3 = 0x7f020218;
    public static final int f_transfer_record_type_4 = 0x7f020219;
    public static final int f_transfer_record_type_5 = 0x7f02021a;
    public static final int f_transfer_record_type_6 = 0x7f02021b;
    public static final int f_update_close = 0x7f02021c;
    public static final int f_update_new = 0x7f02021d;
    public static final int f_update_title = 0x7f02021e;
    public static final int fixed_home_arrorw = 0x7f020222;
    public static final int fixed_home_help = 0x7f020229;
    public static final int fixed_home_help_pressed = 0x7f02022a;
    public static final int fixed_home_help_unpressed = 0x7f02022b;
    /**
     * down, middle and up each get three values in a row, ordered base, _pressed then _selector:
     * 0x7f02022c to 0x7f02022e, 0x7f02022f to 0x7f020231, and 0x7f020232 to 0x7f020234. 0x7f020235
     * is then skipped before fixed_home_up_bg at 0x7f020236.
     */
    public static final int fixed_home_item_down_bg = 0x7f02022c;
    public static final int fixed_home_item_down_bg_pressed = 0x7f02022d;
    public static final int fixed_home_item_down_bg_selector = 0x7f02022e;
    public static final int fixed_home_item_middle_bg = 0x7f02022f;
    public static final int fixed_home_item_middle_bg_pressed = 0x7f020230;
    public static final int fixed_home_item_middle_bg_selector = 0x7f020231;
    public static final int fixed_home_item_up_bg = 0x7f020232;
    public static final int fixed_home_item_up_bg_pressed = 0x7f020233;
    public static final int fixed_home_item_up_bg_selector = 0x7f020234;
    public static final int fixed_home_up_bg = 0x7f020236;
    public static final int fixedfund_arrow = 0x7f02023c;
    public static final int fixedfund_bluebg = 0x7f02023d;
    public static final int fixedfund_lightblue = 0x7f02023e;
    public static final int fixedfund_shadow = 0x7f02023f;
    public static final int friendly_remind_bg = 0x7f020240;
    public static final int friendly_remind_download = 0x7f020241;
    public static final int friendly_remind_logo = 0x7f020242;
    public static final int fund_auto_refresh_green_bg = 0x7f020246;
    public static final int fund_auto_refresh_red_bg = 0x7f020247;
    public static final int fund_buy = 0x7f02024b;
    public static final int fund_buy_disable = 0x7f02024c;
    public static final int fund_buy_logo = 0x7f02024d;
    public static final int fund_buy_selected = 0x7f02024e;
    public static final int fund_buy_unselected = 0x7f02024f;
    public static final int fund_change_card_result_detail = 0x7f020250;
    public static final int fund_dash_line = 0x7f020253;
    public static final int fund_detail_redeem_selected = 0x7f020257;
    public static final int fund_detail_redeem_selector = 0x7f020258;
    public static final int fund_detail_redeem_unselected = 0x7f020259;
    public static final int fund_division_line = 0x7f02025a;
    public static final int fund_empty_img = 0x7f02025b;
    public static final int fund_home_call_bg = 0x7f02025f;
    public static final int fund_home_call_bg_trans = 0x7f020260;
    public static final int fund_list_buy_disable = 0x7f020263;
    public static final int fund_market_pai_tag = 0x7f020264;
    public static final int fund_net_error_img = 0x7f020265;
    /**
     * fund_net_error_img above holds 0x7f020265 and this field holds 0x7f020281. That leaves the
     * 27 values 0x7f020266 through 0x7f020280 with no field in this class, even though the names
     * are adjacent alphabetically.
     */
    public static final int fund_not_search_result = 0x7f020281;
    public static final int fund_product_not_found = 0x7f020286;
    public static final int fund_rate_down_state = 0x7f020291;
    public static final int fund_rate_up_state = 0x7f020292;
    public static final int fund_search_icon = 0x7f020293;
    public static final int fund_selected = 0x7f020295;
    public static final int fund_trend_left_selected = 0x7f02029e;
    public static final int fund_user_change_card_record = 0x7f0202a9;
    public static final int gray_star = 0x7f0202ad;
    public static final int graydot = 0x7f0202ae;
    public static final int grey_frame = 0x7f0202af;
    public static final int grey_frame_r = 0x7f0202b0;
    public static final int gridiconxjb_unpressed = 0x7f0202b1;
    /**
     * The numeric suffixes do not follow a formula. gridpic11 is 0x7f0202b2 and gridpic21 is
     * 0x7f0202b6, four apart because 12 to 14 sit between them. gridpic26 at 0x7f0202ba directly
     * follows gridpic24 at 0x7f0202b9, since no gridpic25 is declared.
     */
    public static final int gridpic11_unpressed = 0x7f0202b2;
    public static final int gridpic12_unpressed = 0x7f0202b3;
    public static final int gridpic13_unpressed = 0x7f0202b4;
    public static final int gridpic14_unpressed = 0x7f0202b5;
    public static final int gridpic21_unpressed = 0x7f0202b6;
    public static final int gridpic22_unpressed = 0x7f0202b7;
    public static final int gridpic23_unpressed = 0x7f0202b8;
    public static final int gridpic24_unpressed = 0x7f0202b9;
    public static final int gridpic26_unpressed = 0x7f0202ba;
    public static final int gridpic31_unpressed = 0x7f0202bb;
    public static final int gridpic32_unpressed = 0x7f0202bc;
    public static final int gridpic41_unpressed = 0x7f0202bd;
    public static final int gridpic_eastmoney = 0x7f0202be;
    public static final int gridpic_gslc = 0x7f0202bf;
    public static final int gridpic_more = 0x7f0202c0;
    public static final int gridpicjjjy_unpressed = 0x7f0202c1;
    public static final int guide_confirm_btn = 0x7f0202c6;
    public static final int guide_round = 0x7f0202c8;
    /**
     * Here the suffix does give the value: guideprocess_n is 0x7f0202ca plus n for n from 1 to 4,
     * so guideprocess_3 is 0x7f0202cd. 0x7f0202ca itself is not a field in this class.
     */
    public static final int guideprocess_1 = 0x7f0202cb;
    public static final int guideprocess_2 = 0x7f0202cc;
    public static final int guideprocess_3 = 0x7f0202cd;
    public static final int guideprocess_4 = 0x7f0202ce;
    public static final int hint_close = 0x7f0202d0;
    public static final int hint_close_normal = 0x7f0202d1;
    public static final int hint_close_pressed = 0x7f0202d2;
    public static final int home_user_logo = 0x7f0202d3;
    public static final int hqb_share_bg = 0x7f0202d5;
    public static final int huoqibao_icon = 0x7f0202d6;
    public static final int ic_add_card = 0x7f0202d7;
    public static final int ic_bank = 0x7f0202da;
    public static final int ic_bank_new = 0x7f0202db;
    public static final int ic_close_eye = 0x7f0202dc;
    public static final int ic_dialog_alert = 0x7f0202de;
    public static final int ic_empty_record = 0x7f0202df;
    public static final int ic_footprints = 0x7f0202e0;
    public static final int ic_grey_info = 0x7f0202e1;
    public static final int ic_home = 0x7f0202e2;
    public static final int ic_hqb = 0x7f0202e3;
    public static final int ic_info = 0x7f0202e4;
    public static final int ic_menu = 0x7f0202e5;
    public static final int ic_menu_refresh = 0x7f0202e6;
    public static final int ic_open_eye = 0x7f0202e7;
    public static final int ic_qt020 = 0x7f0202ee;
    public static final int ic_qt020_normal = 0x7f0202ef;
    public static final int ic_qt020_unable = 0x7f0202f0;
    public static final int ic_refresh = 0x7f0202f2;
    public static final int ic_search = 0x7f0202f4;
    public static final int ic_settings = 0x7f0202f5;
    public static final int ic_state_error = 0x7f0202f6;
    public static final int icon = 0x7f0202f7;
    public static final int icon_card = 0x7f0202fe;
    public static final int icon_deal_alerter = 0x7f0202ff;
    public static final int icon_error = 0x7f020300;
    public static final int icon_loading = 0x7f020306;
    public static final int icon_notify_small = 0x7f020307;
    public static final int icon_right = 0x7f02030a;
    public static final int icon_share_copy = 0x7f02030b;
    public static final int icon_share_default = 0x7f02030c;
    public static final int icon_share_email = 0x7f02030d;
    public static final int icon_share_qq = 0x7f02030e;
    public static final int icon_share_qzone = 0x7f02030f;
    public static final int icon_share_sina = 0x7f020310;
    public static final int icon_share_sms = 0x7f020311;
    public static final int icon_share_weixin = 0x7f020312;
    public static final int icon_share_weixinfriends = 0x7f020313;
    public static final int icon_show_safe = 0x7f020314;
    public static final int indicator_arrow = 0x7f020317;
    public static final int indicator_bg_bottom = 0x7f020318;
    public static final int indicator_bg_top = 0x7f020319;
    public static final int indicator_code_lock_drag_direction_green_up_holo = 0x7f02031a;
    public static final int indicator_code_lock_drag_direction_red_up_holo = 0x7f02031b;
    public static final int indicator_code_lock_point_area_default_holo = 0x7f02031c;
    public static final int indicator_code_lock_point_area_green_holo = 0x7f02031d;
    public static final int indicator_code_lock_point_area_red_holo = 0x7f02031e;
    public static final int info = 0x7f02031f;
    public static final int ios_off = 0x7f020321;
    public static final int ios_thumb = 0x7f020322;
    public static final int iptip = 0x7f020323;
    public static final int item_dragitemlist_blue_bg = 0x7f020324;
    public static final int item_list_rightpart_type_fundthrow = 0x7f020325;
    public static final int jump_down = 0x7f020327;
    public static final int jump_down_click = 0x7f020328;
    public static final int jump_down_normal = 0x7f020329;
    public static final int jump_up = 0x7f02032a;
    public static final int jump_up_click = 0x7f02032b;
    public static final int jump_up_normal = 0x7f02032c;
    public static final int key_click = 0x7f02032d;
    public static final int key_normal = 0x7f02032e;
    public static final int keyboard_key = 0x7f02032f;
    public static final int keyboard_key_feedback = 0x7f020330;
    public static final int keyboard_key_pressed = 0x7f020331;
    public static final int keyboard_key_select = 0x7f020332;
    public static final int kh_buttonraw = 0x7f020333;
    /**
     * This pair holds 0x7f0203f1 and 0x7f0203f2 from the closing name-ordered run. Its textual
     * neighbours, kh_buttonraw at 0x7f020333 and lgbuttondraw at 0x7f020335, leave 0x7f020334 held
     * by no field.
     */
    public static final int landmain_list_item_bg = 0x7f0203f1;
    public static final int landmain_list_item_bg_pressed = 0x7f0203f2;
    public static final int lgbuttondraw = 0x7f020335;
    /**
     * light_gray is another closing-run entry, at 0x7f0203f3. Its neighbours lgbuttondraw and
     * list_above_bg are 0x7f020335 and 0x7f020336, so sorting by value would move this line far
     * down, while sorting by name keeps it here.
     */
    public static final int light_gray = 0x7f0203f3;
    public static final int list_above_bg = 0x7f020336;
    public static final int list_above_nor = 0x7f020337;
    public static final int list_above_sel = 0x7f020338;
    public static final int list_below_bg = 0x7f020339;
    public static final int list_below_nor = 0x7f02033a;
    public static final int list_below_sel = 0x7f02033b;
    public static final int list_bg = 0x7f02033c;
    public static final int list_bg_2 = 0x7f02033d;
    public static final int list_bg_dark_myassets = 0x7f02033e;
    public static final int list_bg_light_myassets = 0x7f02033f;
    public static final int list_itembg = 0x7f020340;
    public static final int list_itembg_pressed = 0x7f020341;
    public static final int list_mid_bg = 0x7f020342;
    public static final int list_mid_nor = 0x7f020343;
    public static final int list_mid_sel = 0x7f020344;
    public static final int listview_divider = 0x7f020345;
    public static final int listview_selector = 0x7f020346;
    public static final int login_login_normal = 0x7f02034b;
    public static final int login_login_pressed = 0x7f02034c;
    public static final int login_open_account_normal = 0x7f02034d;
    public static final int login_open_account_pressed = 0x7f02034e;
    public static final int logo_sina = 0x7f020351;
    public static final int logo_tx = 0x7f020352;
    public static final int m_stroke_black_round_corner_unpressed = 0x7f020353;
    public static final int m_stroke_grey_round_corner_unpressed = 0x7f020354;
    public static final int m_stroke_white_round_corner_unpressed = 0x7f020355;
    public static final int mainrefresh = 0x7f020356;
    public static final int mainrefresh_normal_1 = 0x7f020357;
    public static final int mm_trans = 0x7f02035d;
    public static final int nametip = 0x7f020368;
    public static final int number_tip_bg = 0x7f020374;
    /**
     * This is a blank final: it gets no value here and is assigned exactly once in the static
     * block below. The compiler enforces that through definite assignment, so dropping that
     * assignment or adding a second one fails to compile. Without a constant initializer it is not
     * a constant variable, so it cannot serve as a switch case label or annotation element.
     */
    public static final int ocr_idcard_back;
    /**
     * This has the same form as ocr_idcard_back. Reading either field from another class forces
     * this class to initialize first and fetches the value at run time. Reading any constant field
     * does not trigger initialization, because the compiler replaces that read with the literal.
     */
    public static final int ocr_idcard_front;
    /**
     * Counting the two static-block values, the run reads 0x7f020374, 0x7f020375, 0x7f020376 and
     * then this 0x7f020378. That leaves 0x7f020377 held by no field.
     */
    public static final int orange_round_corner = 0x7f020378;
    public static final int pagechanger_bg = 0x7f02037a;
    public static final int porttip = 0x7f02037f;
    public static final int radio_item_background = 0x7f020381;
    public static final int red_dot = 0x7f020386;
    public static final int redpackets = 0x7f020387;
    public static final int right_ture = 0x7f020388;
    public static final int row_first_left = 0x7f02038a;
    public static final int row_first_left_drawable = 0x7f02038b;
    public static final int row_first_right = 0x7f02038c;
    public static final int row_first_right_drawable = 0x7f02038d;
    public static final int row_second_left = 0x7f02038e;
    public static final int row_second_left_drawable = 0x7f02038f;
    public static final int row_second_right = 0x7f020390;
    public static final int row_second_right_drawable = 0x7f020391;
    public static final int rowbtn_apply = 0x7f020392;
    public static final int search_icon = 0x7f02039a;
    public static final int search_icon_2 = 0x7f02039b;
    public static final int searchbutton = 0x7f02039c;
    public static final int selected_radio_default = 0x7f02039d;
    public static final int selected_radio_facouce = 0x7f02039e;
    public static final int shape_title_bar_back = 0x7f0203a3;
    public static final int share_edittext = 0x7f0203a4;
    public static final int share_point_success = 0x7f0203a5;
    public static final int sortdownarrow = 0x7f0203b3;
    public static final int sortheader_bg = 0x7f0203b4;
    public static final int sortuparrow = 0x7f0203b5;
    public static final int star = 0x7f0203b6;
    public static final int state_checkbox = 0x7f0203b7;
    public static final int state_radio = 0x7f0203b8;
    public static final int state_right_selector = 0x7f0203b9;
    public static final int state_right_selector_checked = 0x7f0203ba;
    public static final int state_right_selector_unchecked = 0x7f0203bb;
    public static final int sym_keyboard_delete = 0x7f0203be;
    public static final int sym_keyboard_shift = 0x7f0203bf;
    public static final int sym_keyboard_space = 0x7f0203c0;
    public static final int tab_unread_bg = 0x7f0203c5;
    public static final int takephotoself = 0x7f0203c6;
    public static final int tick = 0x7f0203c8;
    public static final int title_bar_back = 0x7f0203c9;
    public static final int title_bar_back_select = 0x7f0203ca;
    public static final int title_bg_myassets = 0x7f0203cb;
    public static final int title_message_logo = 0x7f0203cc;
    public static final int title_richcoin_logo = 0x7f0203cd;
    public static final int titlebar_share = 0x7f0203ce;
    public static final int trademain_selector = 0x7f0203d1;
    /**
     * transparentresult holds 0x7f0203f4, third from the top of the closing run. Its textual
     * neighbours are trademain_selector at 0x7f0203d1 and tri_indicator at 0x7f0203d3, and
     * 0x7f0203d2 between them is unused.
     */
    public static final int transparentresult = 0x7f0203f4;
    public static final int tri_indicator = 0x7f0203d3;
    public static final int tri_indicator_normal = 0x7f0203d4;
    public static final int tri_indicator_pressed = 0x7f0203d5;
    public static final int tri_indicator_white = 0x7f0203d6;
    public static final int triangle = 0x7f0203d7;
    public static final int triangle_up = 0x7f0203d8;
    public static final int undone = 0x7f0203d9;
    public static final int video_bg = 0x7f0203dd;
    public static final int video_mask = 0x7f0203de;
    public static final int video_pre_default = 0x7f0203df;
    public static final int vpi__tab_indicator = 0x7f0203e0;
    public static final int vpi__tab_selected_holo = 0x7f0203e1;
    public static final int vpi__tab_unselected_holo = 0x7f0203e2;
    public static final int weibo_binding = 0x7f0203e3;
    public static final int weibo_binding_btn = 0x7f0203e4;
    public static final int weibo_binding_clicked = 0x7f0203e5;
    public static final int weixin_share_tt_logo = 0x7f0203e7;
    /**
     * white is one below yellow at 0x7f0203f5. It is declared among the w names between
     * weixin_share_tt_logo at 0x7f0203e7 and white_dot at 0x7f0203e8, which are consecutive, so it
     * displaces nothing in the main run.
     */
    public static final int white = 0x7f0203f5;
    public static final int white_dot = 0x7f0203e8;
    public static final int whitedot = 0x7f0203e9;
    /**
     * At 0x7f0203ec this is the highest value of the main ascending run. whitedot above is
     * 0x7f0203e9, so 0x7f0203ea and 0x7f0203eb are unused, and the closing run starts right after
     * at 0x7f0203ed.
     */
    public static final int wx_default_image = 0x7f0203ec;
    /**
     * black and blue, at 0x7f0203ed and 0x7f0203ee, open the closing run. It continues in name
     * order through dark_gray, green, the two landmain fields, light_gray, transparentresult,
     * white and yellow, making ten values one apart ending at 0x7f0203f6.
     */
    public static final int black = 0x7f0203ed;
    public static final int blue = 0x7f0203ee;

    static {
        // The block runs once during class initialization, after the constant fields already hold
        // their values. The two assignments can be swapped with no effect, since neither reads the
        // other. 0x7f020375 and 0x7f020376 sit right after number_tip_bg at 0x7f020374, so by
        // value they belong to the main run despite being assigned here.
        ocr_idcard_back = 0x7f020375;
        ocr_idcard_front = 0x7f020376;
    }
}

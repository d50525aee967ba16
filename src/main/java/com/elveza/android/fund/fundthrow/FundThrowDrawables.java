/*
 * Holds a flat, read-only table of 624 named int constants, with no methods, no state that changes
 * and no call order to respect. Each value is a compile-time constant, so javac copies the number
 * into every class that reads it. After changing a value here, every class that references it must
 * be recompiled, or that class keeps the old number. Names are declared in name order, and values
 * rise with that order except for ten entries drawn from a separate block, 2130838509 to
 * 2130838518. Values skip integers in many places, so no constant can be derived from another by
 * adding an offset.
 */
package com.elveza.android.fund.fundthrow;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance can be created even though it carries nothing. Every
 * member is read statically, as in FundThrowDrawables.appicon.
 */
public final class FundThrowDrawables {
    /**
     * a2 holds 2130837504, the smallest value in the table, and a2 through a5 take the four
     * consecutive values up to 2130837507. All values here lie between 2130837504 and 2130838518,
     * below Integer.MAX_VALUE (2147483647), so none overflow int. That span covers 1015 integers
     * for 624 names, which is why gaps appear further down.
     */
    public static final int a2 = 2130837504;
    public static final int a3 = 2130837505;
    public static final int a4 = 2130837506;
    public static final int a5 = 2130837507;
    /**
     * The abc_ run, from here to abc_textfield_search_material, takes 51 consecutive values,
     * 2130837508 to 2130837558, with no gaps. Inside this run, value minus 2130837508 equals the
     * entry's position. That formula holds only inside the run and breaks at the very next
     * declaration.
     */
    public static final int abc_ab_share_pack_holo_dark = 2130837508;
    public static final int abc_ab_share_pack_holo_light = 2130837509;
    public static final int abc_btn_check_material = 2130837510;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_radio_material = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    public static final int abc_cab_background_internal_bg = 2130837518;
    public static final int abc_cab_background_top_material = 2130837519;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
    public static final int abc_edit_text_material = 2130837521;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837522;
    public static final int abc_ic_clear_mtrl_alpha = 2130837523;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837524;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837526;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837527;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837529;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837531;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837532;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837533;
    public static final int abc_item_background_holo_dark = 2130837534;
    public static final int abc_item_background_holo_light = 2130837535;
    public static final int abc_list_divider_mtrl_alpha = 2130837536;
    public static final int abc_list_focused_holo = 2130837537;
    public static final int abc_list_longpressed_holo = 2130837538;
    public static final int abc_list_pressed_holo_dark = 2130837539;
    public static final int abc_list_pressed_holo_light = 2130837540;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837541;
    public static final int abc_list_selector_background_transition_holo_light = 2130837542;
    public static final int abc_list_selector_disabled_holo_dark = 2130837543;
    public static final int abc_list_selector_disabled_holo_light = 2130837544;
    public static final int abc_list_selector_holo_dark = 2130837545;
    public static final int abc_list_selector_holo_light = 2130837546;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837547;
    public static final int abc_popup_background_mtrl_mult = 2130837548;
    public static final int abc_spinner_mtrl_am_alpha = 2130837549;
    public static final int abc_switch_thumb_material = 2130837550;
    public static final int abc_switch_track_mtrl_alpha = 2130837551;
    public static final int abc_tab_indicator_material = 2130837552;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837553;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837554;
    public static final int abc_textfield_default_mtrl_alpha = 2130837555;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837556;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837557;
    public static final int abc_textfield_search_material = 2130837558;
    /**
     * Numbering skips here: 2130837559 and 2130837560 belong to no constant in this table. So
     * addstockbutton is 2130837561, not the previous value plus one.
     */
    public static final int addstockbutton = 2130837561;
    public static final int alaph_list_corner = 2130837562;
    /**
     * Another skip leaves 2130837563 unused, so alpha_center_corner sits two above
     * alaph_list_corner. The two spellings, alaph and alpha, stand exactly as declared, and a
     * caller must use the exact identifier.
     */
    public static final int alpha_center_corner = 2130837564;
    public static final int appicon = 2130837565;
    public static final int arrow_down = 2130837566;
    public static final int arrow_indicate_up = 2130837567;
    public static final int arrow_left = 2130837568;
    /**
     * arrow_qt009 (2130837569) and arrow_qt_009 (2130837570) differ only by an underscore, yet
     * they are separate constants with separate values. Writing one where the other was meant
     * compiles without error and silently selects the other entry.
     */
    public static final int arrow_qt009 = 2130837569;
    public static final int arrow_qt_009 = 2130837570;
    public static final int arrow_right = 2130837571;
    public static final int arrow_trademain = 2130837572;
    public static final int arrow_up = 2130837573;
    public static final int backbg = 2130837574;
    public static final int background_edittext_fundpurchase = 2130837575;
    public static final int background_edittext_fundpurchase_focused = 2130837576;
    public static final int background_edittext_fundpurchase_unfocused = 2130837577;
    /**
     * Most bank_icon_ names come in pairs: the plain name at n and its _grey form at n+1. For
     * example, bank_icon_gongshang is 2130837580 and bank_icon_gongshang_grey is 2130837581. The
     * 16 names here yield 31 constants, 2130837578 to 2130837608, because one name has no grey
     * partner.
     */
    public static final int bank_icon_chuxu = 2130837578;
    public static final int bank_icon_chuxu_grey = 2130837579;
    public static final int bank_icon_gongshang = 2130837580;
    public static final int bank_icon_gongshang_grey = 2130837581;
    public static final int bank_icon_guangda = 2130837582;
    public static final int bank_icon_guangda_grey = 2130837583;
    public static final int bank_icon_guangfa = 2130837584;
    public static final int bank_icon_guangfa_grey = 2130837585;
    /**
     * bank_icon_huaxia (2130837586) has no _grey counterpart, so the value one above it,
     * 2130837587, is bank_icon_jianhang. Code that finds a grey icon by adding one to the value,
     * or by appending _grey to the name, needs a separate case for this entry.
     */
    public static final int bank_icon_huaxia = 2130837586;
    public static final int bank_icon_jianhang = 2130837587;
    public static final int bank_icon_jianhang_grey = 2130837588;
    public static final int bank_icon_jiaohang = 2130837589;
    public static final int bank_icon_jiaohang_grey = 2130837590;
    public static final int bank_icon_minsheng = 2130837591;
    public static final int bank_icon_minsheng_grey = 2130837592;
    public static final int bank_icon_nonghang = 2130837593;
    public static final int bank_icon_nonghang_grey = 2130837594;
    public static final int bank_icon_pingan = 2130837595;
    public static final int bank_icon_pingan_grey = 2130837596;
    public static final int bank_icon_pufa = 2130837597;
    public static final int bank_icon_pufa_grey = 2130837598;
    public static final int bank_icon_shanghai = 2130837599;
    public static final int bank_icon_shanghai_grey = 2130837600;
    public static final int bank_icon_xinye = 2130837601;
    public static final int bank_icon_xinye_grey = 2130837602;
    public static final int bank_icon_zhaohang = 2130837603;
    public static final int bank_icon_zhaohang_grey = 2130837604;
    public static final int bank_icon_zhonghang = 2130837605;
    public static final int bank_icon_zhonghang_grey = 2130837606;
    public static final int bank_icon_zhongxin = 2130837607;
    public static final int bank_icon_zhongxin_grey = 2130837608;
    /**
     * bank_logo_ lists the same 16 names in the same order as bank_icon_, on consecutive values
     * 2130837609 to 2130837624. So the logo at index i is 2130837609 + i; bank_logo_jianhang, at
     * index 5, is 2130837614. The icon range has no such single formula because of the unpaired
     * huaxia entry.
     */
    public static final int bank_logo_chuxu = 2130837609;
    public static final int bank_logo_gongshang = 2130837610;
    public static final int bank_logo_guangda = 2130837611;
    public static final int bank_logo_guangfa = 2130837612;
    public static final int bank_logo_huaxia = 2130837613;
    public static final int bank_logo_jianhang = 2130837614;
    public static final int bank_logo_jiaohang = 2130837615;
    public static final int bank_logo_minsheng = 2130837616;
    public static final int bank_logo_nonghang = 2130837617;
    public static final int bank_logo_pingan = 2130837618;
    public static final int bank_logo_pufa = 2130837619;
    public static final int bank_logo_shanghai = 2130837620;
    public static final int bank_logo_xinye = 2130837621;
    public static final int bank_logo_zhaohang = 2130837622;
    public static final int bank_logo_zhonghang = 2130837623;
    public static final int bank_logo_zhongxin = 2130837624;
    /**
     * The bg_ entries span 2130837625 to 2130837763 with many skipped values. For example,
     * 2130837626 and 2130837633 to 2130837635 are used by no constant here.
     */
    public static final int bg_above_rounded_corner = 2130837625;
    /**
     * Several bg_ names form a triple of a base name plus _normal and _pressed forms on
     * consecutive values. For example, bg_appointment_list_bottom is 2130837627, its _normal form
     * 2130837628 and its _pressed form 2130837629. In each triple here, the base name sorts first
     * and so takes the lowest value.
     */
    public static final int bg_appointment_list_bottom = 2130837627;
    public static final int bg_appointment_list_bottom_normal = 2130837628;
    public static final int bg_appointment_list_bottom_pressed = 2130837629;
    public static final int bg_appointment_list_top = 2130837630;
    public static final int bg_appointment_list_top_normal = 2130837631;
    public static final int bg_appointment_list_top_pressed = 2130837632;
    public static final int bg_bankinvalidate = 2130837636;
    public static final int bg_below_rounded_corner = 2130837637;
    public static final int bg_blue_corner = 2130837640;
    public static final int bg_bottomhint = 2130837648;
    public static final int bg_bottomindex = 2130837649;
    /**
     * The suffix sets are not uniform. bg_button_blue_round_corner pairs _pressed with _unpress
     * (2130837651, 2130837652), while bg_button_common uses _disabled, _normal and _pressed
     * (2130837654 to 2130837656). A lookup that builds names from one fixed suffix list would miss
     * some entries.
     */
    public static final int bg_button_blue_round_corner = 2130837650;
    public static final int bg_button_blue_round_corner_pressed = 2130837651;
    public static final int bg_button_blue_round_corner_unpress = 2130837652;
    public static final int bg_button_common = 2130837653;
    public static final int bg_button_common_disabled = 2130837654;
    public static final int bg_button_common_normal = 2130837655;
    public static final int bg_button_common_pressed = 2130837656;
    public static final int bg_button_frame = 2130837660;
    public static final int bg_button_frame_normal = 2130837661;
    public static final int bg_button_grey_orange = 2130837662;
    public static final int bg_button_grey_round_corner = 2130837663;
    public static final int bg_button_grey_round_corner_normal = 2130837664;
    public static final int bg_button_grey_round_corner_pressed = 2130837665;
    public static final int bg_button_left_side_round_black = 2130837666;
    public static final int bg_button_left_side_round_grey = 2130837667;
    public static final int bg_button_left_side_round_white = 2130837668;
    public static final int bg_button_left_side_round_white_2 = 2130837669;
    public static final int bg_button_left_side_round_white_line = 2130837670;
    /**
     * The bg_button_orange family alone spans 2130837671 to 2130837690. Its suffixes include both
     * _disable (here) and _unable (bg_button_orange_round_corner_unable, 2130837690), so the exact
     * spelling decides which constant is read.
     */
    public static final int bg_button_orange = 2130837671;
    public static final int bg_button_orange_disable = 2130837672;
    public static final int bg_button_orange_frame = 2130837673;
    public static final int bg_button_orange_frame_2 = 2130837674;
    public static final int bg_button_orange_frame_normal = 2130837675;
    public static final int bg_button_orange_frame_normal_small = 2130837676;
    public static final int bg_button_orange_frame_pressed = 2130837677;
    public static final int bg_button_orange_frame_pressed_small = 2130837678;
    public static final int bg_button_orange_frame_small = 2130837679;
    public static final int bg_button_orange_normal = 2130837680;
    public static final int bg_button_orange_pressed = 2130837681;
    public static final int bg_button_orange_rect = 2130837682;
    public static final int bg_button_orange_red = 2130837683;
    public static final int bg_button_orange_red_normal = 2130837684;
    public static final int bg_button_orange_red_pressed = 2130837685;
    public static final int bg_button_orange_round_corner = 2130837686;
    public static final int bg_button_orange_round_corner_2 = 2130837687;
    public static final int bg_button_orange_round_corner_normal = 2130837688;
    public static final int bg_button_orange_round_corner_pressed = 2130837689;
    public static final int bg_button_orange_round_corner_unable = 2130837690;
    public static final int bg_button_red_pressed = 2130837691;
    public static final int bg_button_right_side_round_black = 2130837692;
    public static final int bg_button_right_side_round_grey = 2130837693;
    public static final int bg_button_right_side_round_white = 2130837694;
    public static final int bg_button_right_side_round_white_2 = 2130837695;
    public static final int bg_button_right_side_round_white_line = 2130837696;
    public static final int bg_button_square_grey = 2130837697;
    public static final int bg_button_square_selector = 2130837698;
    public static final int bg_button_square_white = 2130837699;
    public static final int bg_button_square_white_line = 2130837700;
    public static final int bg_button_white_nostroke = 2130837701;
    public static final int bg_button_white_round_corner = 2130837702;
    public static final int bg_button_white_round_corner_disabled = 2130837703;
    public static final int bg_button_white_round_corner_no_frame = 2130837704;
    public static final int bg_button_white_round_corner_no_frame_pressed = 2130837705;
    public static final int bg_button_white_round_corner_no_frame_unpress = 2130837706;
    public static final int bg_button_white_round_corner_normal = 2130837707;
    public static final int bg_button_white_round_corner_pressed = 2130837708;
    public static final int bg_button_white_round_oval = 2130837709;
    public static final int bg_cell = 2130837710;
    public static final int bg_cell_bottom = 2130837711;
    public static final int bg_cell_bottom_normal = 2130837712;
    public static final int bg_cell_bottom_pressed = 2130837713;
    public static final int bg_cell_grey = 2130837714;
    public static final int bg_cell_item = 2130837715;
    public static final int bg_cell_normal = 2130837716;
    public static final int bg_cell_pressed = 2130837717;
    public static final int bg_cell_table_header = 2130837718;
    public static final int bg_cell_top = 2130837719;
    public static final int bg_cell_top_normal = 2130837720;
    public static final int bg_cell_top_pressed = 2130837721;
    /**
     * bg_checkbox and bg_checkbox_selected take 2130837722 and 2130837723. The matching bg_radio
     * pair sits at 2130837745 and 2130837746, with bg_price_minus_big and two unused values
     * between.
     */
    public static final int bg_checkbox = 2130837722;
    public static final int bg_checkbox_selected = 2130837723;
    public static final int bg_fixedfundappointblue = 2130837725;
    public static final int bg_hold_buy_click_red = 2130837726;
    public static final int bg_item_9grid_click_grey = 2130837727;
    public static final int bg_item_click_dark_grey = 2130837728;
    public static final int bg_item_click_grey = 2130837729;
    public static final int bg_item_green = 2130837731;
    public static final int bg_item_pay_onway = 2130837732;
    public static final int bg_item_red = 2130837733;
    public static final int bg_item_share_9grid_click_grey = 2130837734;
    public static final int bg_linkblue_corner = 2130837735;
    public static final int bg_listitem_round_corner_normal = 2130837736;
    public static final int bg_listitem_round_corner_pressed = 2130837737;
    public static final int bg_listitem_round_corner_sigle = 2130837738;
    public static final int bg_menu = 2130837739;
    public static final int bg_popup_window_purchase = 2130837742;
    public static final int bg_price_minus_big = 2130837743;
    public static final int bg_radio = 2130837745;
    public static final int bg_radio_selected = 2130837746;
    public static final int bg_red_corner = 2130837747;
    public static final int bg_rounded_corner = 2130837749;
    public static final int bg_segmented_group_checked = 2130837751;
    public static final int bg_segmented_group_unchecked = 2130837752;
    public static final int bg_semi_black_corner = 2130837753;
    public static final int bg_semi_black_oval = 2130837754;
    public static final int bg_semi_orange_frame = 2130837755;
    public static final int bg_text_num_round = 2130837756;
    public static final int bg_tip_cell_bottom = 2130837757;
    public static final int bg_tv_red = 2130837760;
    public static final int bg_white_no_frame = 2130837761;
    public static final int bgback = 2130837763;
    /**
     * black is the first of ten constants whose values come from a separate block, 2130838509 to
     * 2130838518, above every other value in the table. It is declared here in name order, but its
     * value does not lie between its neighbours bgback (2130837763) and black_dot (2130837764).
     */
    public static final int black = 2130838509;
    public static final int black_dot = 2130837764;
    /**
     * blue takes 2130838510, next after black in the high block. The rest of that block, in value
     * order, is dark_gray, green, landmain_list_item_bg, landmain_list_item_bg_pressed,
     * light_gray, transparentresult, white and yellow.
     */
    public static final int blue = 2130838510;
    public static final int btn_backbg_normal = 2130837766;
    public static final int btn_blue_bg = 2130837768;
    public static final int btn_delete = 2130837769;
    public static final int btn_fundredemp_all_normal = 2130837770;
    public static final int btn_fundredemp_all_pressed = 2130837771;
    public static final int btn_fundredemp_all_selected = 2130837772;
    public static final int btn_login = 2130837773;
    /**
     * The btn_style_alert_dialog_ group (2130837776 to 2130837784) is uneven. Its _button and
     * _special forms each have _normal and _pressed variants, while _cancel has only _normal.
     */
    public static final int btn_style_alert_dialog_background = 2130837776;
    public static final int btn_style_alert_dialog_button = 2130837777;
    public static final int btn_style_alert_dialog_button_normal = 2130837778;
    public static final int btn_style_alert_dialog_button_pressed = 2130837779;
    public static final int btn_style_alert_dialog_cancel = 2130837780;
    public static final int btn_style_alert_dialog_cancel_normal = 2130837781;
    public static final int btn_style_alert_dialog_special = 2130837782;
    public static final int btn_style_alert_dialog_special_normal = 2130837783;
    public static final int btn_style_alert_dialog_special_pressed = 2130837784;
    /**
     * btn_style_one and its four forms, _disabled, _focused, _normal and _pressed, sit on five
     * consecutive values, 2130837785 to 2130837789.
     */
    public static final int btn_style_one = 2130837785;
    public static final int btn_style_one_disabled = 2130837786;
    public static final int btn_style_one_focused = 2130837787;
    public static final int btn_style_one_normal = 2130837788;
    public static final int btn_style_one_pressed = 2130837789;
    public static final int btn_warting = 2130837790;
    /**
     * btn_warting is 2130837790 and btn_zt_share is 2130837797, so the six values between them are
     * used by no constant here.
     */
    public static final int btn_zt_share = 2130837797;
    public static final int bubble_sharp_corner = 2130837798;
    public static final int button_dark_myassets = 2130837800;
    public static final int button_fundpurchase = 2130837801;
    public static final int button_light_myassets = 2130837803;
    public static final int button_login = 2130837804;
    public static final int button_myassets = 2130837805;
    public static final int button_normal_fundpurchase = 2130837806;
    public static final int button_open_account = 2130837808;
    public static final int button_pressed_fundpurchase = 2130837809;
    public static final int buttonpresscornersstyle = 2130837811;
    public static final int buttonpresscornersstyle1 = 2130837812;
    public static final int buttonpresscornersstyle2 = 2130837813;
    public static final int cashtreasure_back = 2130837814;
    public static final int check_s = 2130837821;
    public static final int check_s_null = 2130837822;
    public static final int check_s_red = 2130837823;
    public static final int checkbox_protocol = 2130837824;
    public static final int checkbox_protocol_change_card = 2130837825;
    /**
     * curve_reg_bg jumps to 2130837906 from checkbox_protocol_change_card at 2130837825. The 80
     * values between them are not used by any constant in this table.
     */
    public static final int curve_reg_bg = 2130837906;
    /**
     * dark_gray is the third high-block entry, at 2130838511. It is again out of numeric order
     * with its neighbours, curve_reg_bg (2130837906) and default_ptr_flip (2130837907).
     */
    public static final int dark_gray = 2130838511;
    public static final int default_ptr_flip = 2130837907;
    public static final int delete_grey = 2130837909;
    public static final int delete_red = 2130837910;
    public static final int deletetext = 2130837911;
    public static final int divider_bottominfo = 2130837913;
    public static final int divider_inner = 2130837914;
    public static final int divider_title_myasserts = 2130837915;
    public static final int divider_trademain = 2130837916;
    /**
     * done (2130837917) and undone (2130838489) are unrelated values far apart, even though their
     * names read as a pair. Neither can be found from the other by arithmetic.
     */
    public static final int done = 2130837917;
    public static final int dqb_ad_icon = 2130837919;
    public static final int dqb_titlebar_logo = 2130837920;
    public static final int dragpic = 2130837921;
    public static final int drawable_right_down = 2130837922;
    public static final int drawable_right_up = 2130837923;
    public static final int error = 2130837926;
    public static final int exit_bg = 2130837928;
    public static final int exit_bg_click = 2130837929;
    public static final int exit_bg_selector = 2130837930;
    public static final int f_bg_beige_round_corner = 2130837941;
    /**
     * The three f_bg_bottom_ beige corner groups each take three consecutive values in the order
     * base, _pressed, _unpress: 2130837942 to 2130837944, 2130837945 to 2130837947, and 2130837948
     * to 2130837950.
     */
    public static final int f_bg_bottom_corner_beige = 2130837942;
    public static final int f_bg_bottom_corner_beige_pressed = 2130837943;
    public static final int f_bg_bottom_corner_beige_unpress = 2130837944;
    public static final int f_bg_bottom_left_corner_beige = 2130837945;
    public static final int f_bg_bottom_left_corner_beige_pressed = 2130837946;
    public static final int f_bg_bottom_left_corner_beige_unpress = 2130837947;
    public static final int f_bg_bottom_right_corner_beige = 2130837948;
    public static final int f_bg_bottom_right_corner_beige_pressed = 2130837949;
    public static final int f_bg_bottom_right_corner_beige_unpress = 2130837950;
    public static final int f_bg_gray_round_corner = 2130837951;
    public static final int f_bg_round_transparent = 2130837952;
    public static final int f_bg_search_edit = 2130837953;
    public static final int f_bg_shadow = 2130837956;
    public static final int f_bg_white_round_corner = 2130837957;
    public static final int f_bottom_corner_orange_selector = 2130837958;
    public static final int f_card_button_right_yellow = 2130837960;
    public static final int f_card_strip_left_grey = 2130837961;
    public static final int f_card_strip_left_orange = 2130837962;
    public static final int f_circle_loading = 2130837963;
    public static final int f_circle_red = 2130837964;
    public static final int f_corner_blue_triangle = 2130837965;
    public static final int f_corner_orange_triangle = 2130837966;
    public static final int f_ev_color_cursor = 2130837968;
    public static final int f_home_caifu_bg = 2130837982;
    public static final int f_home_caifu_logo = 2130837983;
    public static final int f_ic_common_trans = 2130837986;
    public static final int f_icon_home_notification = 2130837987;
    public static final int f_icon_info_small_grey = 2130837988;
    public static final int f_icon_info_small_red = 2130837989;
    public static final int f_icon_search_clear = 2130837993;
    /**
     * f_icon_top_close (2130838004) follows f_icon_search_clear (2130837993) by eleven. Ten values
     * between them are unused here, although the two names sort next to each other.
     */
    public static final int f_icon_top_close = 2130838004;
    public static final int f_icon_top_close_2 = 2130838005;
    public static final int f_icon_top_tip = 2130838006;
    public static final int f_in = 2130838008;
    public static final int f_loading_logo = 2130838010;
    public static final int f_news_frame = 2130838016;
    public static final int f_oval_bg = 2130838018;
    public static final int f_potrait = 2130838019;
    public static final int f_rotate = 2130838020;
    public static final int f_round_corner_red_stroke = 2130838021;
    public static final int f_round_corner_red_stroke_normal = 2130838022;
    public static final int f_round_corner_red_stroke_pressed = 2130838023;
    public static final int f_selector_tabtext = 2130838024;
    public static final int f_shadow_left = 2130838025;
    public static final int f_share_default_logo = 2130838027;
    public static final int f_sign_in_caifu = 2130838028;
    public static final int f_special = 2130838029;
    public static final int f_svstatus_loading = 2130838030;
    public static final int f_tab_background_tab = 2130838031;
    public static final int f_tab_left = 2130838032;
    public static final int f_tab_middle = 2130838033;
    public static final int f_tab_right = 2130838034;
    public static final int f_top = 2130838035;
    public static final int f_top_info = 2130838036;
    public static final int f_top_info_rec = 2130838037;
    /**
     * f_transfer_record_type_1 to _6 take the consecutive values 2130838038 to 2130838043, so type
     * k is 2130838037 + k; type_3, for example, is 2130838040. Code using that formula must keep k
     * between 1 and 6. With k = 0 it lands on f_top_info_rec (2130838037), and with k = 7 on
     * f_update_close (2130838044).
     */
    public static final int f_transfer_record_type_1 = 2130838038;
    public static final int f_transfer_record_type_2 = 2130838039;
    public static final int f_transfer_record_type_3 = 2130838040;
    public static final int f_transfer_record_type_4 = 2130838041;
    public static final int f_transfer_record_type_5 = 2130838042;
    public static final int f_transfer_record_type_6 = 2130838043;
    public static final int f_update_close = 2130838044;
    public static final int f_update_new = 2130838045;
    public static final int f_update_title = 2130838046;
    /**
     * fixed_home_arrorw is spelled as declared, and callers must match that spelling.
     */
    public static final int fixed_home_arrorw = 2130838050;
    public static final int fixed_home_help = 2130838057;
    public static final int fixed_home_help_pressed = 2130838058;
    public static final int fixed_home_help_unpressed = 2130838059;
    /**
     * fixed_home_item_ has three parallel triples, down, middle and up. Each triple holds _bg,
     * _bg_pressed and _bg_selector on consecutive values, starting at 2130838060, 2130838063 and
     * 2130838066.
     */
    public static final int fixed_home_item_down_bg = 2130838060;
    public static final int fixed_home_item_down_bg_pressed = 2130838061;
    public static final int fixed_home_item_down_bg_selector = 2130838062;
    public static final int fixed_home_item_middle_bg = 2130838063;
    public static final int fixed_home_item_middle_bg_pressed = 2130838064;
    public static final int fixed_home_item_middle_bg_selector = 2130838065;
    public static final int fixed_home_item_up_bg = 2130838066;
    public static final int fixed_home_item_up_bg_pressed = 2130838067;
    public static final int fixed_home_item_up_bg_selector = 2130838068;
    public static final int fixed_home_up_bg = 2130838070;
    public static final int fixedfund_arrow = 2130838076;
    public static final int fixedfund_bluebg = 2130838077;
    public static final int fixedfund_lightblue = 2130838078;
    public static final int fixedfund_shadow = 2130838079;
    public static final int friendly_remind_bg = 2130838080;
    public static final int friendly_remind_download = 2130838081;
    public static final int friendly_remind_logo = 2130838082;
    public static final int fund_auto_refresh_green_bg = 2130838086;
    public static final int fund_auto_refresh_red_bg = 2130838087;
    /**
     * The fund_buy family, 2130838091 to 2130838095, holds the base plus _disable, _logo,
     * _selected and _unselected. fund_list_buy_disable, at 2130838115, is a separate constant
     * outside that run.
     */
    public static final int fund_buy = 2130838091;
    public static final int fund_buy_disable = 2130838092;
    public static final int fund_buy_logo = 2130838093;
    public static final int fund_buy_selected = 2130838094;
    public static final int fund_buy_unselected = 2130838095;
    public static final int fund_change_card_result_detail = 2130838096;
    public static final int fund_dash_line = 2130838099;
    public static final int fund_detail_redeem_selected = 2130838103;
    public static final int fund_detail_redeem_selector = 2130838104;
    public static final int fund_detail_redeem_unselected = 2130838105;
    public static final int fund_division_line = 2130838106;
    public static final int fund_empty_img = 2130838107;
    public static final int fund_home_call_bg = 2130838111;
    public static final int fund_home_call_bg_trans = 2130838112;
    public static final int fund_list_buy_disable = 2130838115;
    public static final int fund_market_pai_tag = 2130838116;
    public static final int fund_net_error_img = 2130838117;
    public static final int fund_not_search_result = 2130838145;
    public static final int fund_product_not_found = 2130838150;
    /**
     * The fund_rank_arraw_ group skips 2130838154. So _up_default is 2130838155, two above
     * _down_selected (2130838153).
     */
    public static final int fund_rank_arraw_down_default = 2130838152;
    public static final int fund_rank_arraw_down_selected = 2130838153;
    public static final int fund_rank_arraw_up_default = 2130838155;
    public static final int fund_rank_arraw_up_selected = 2130838156;
    public static final int fund_rate_down_state = 2130838161;
    public static final int fund_rate_up_state = 2130838162;
    public static final int fund_search_icon = 2130838163;
    public static final int fund_selected = 2130838165;
    public static final int fund_trend_left_selected = 2130838174;
    public static final int fund_user_change_card_record = 2130838185;
    public static final int gray_star = 2130838189;
    public static final int graydot = 2130838190;
    /**
     * green holds 2130838512, the fourth high-block value. It does not lie between gray_star and
     * graydot (2130838189, 2130838190) and grey_frame (2130838191).
     */
    public static final int green = 2130838512;
    public static final int grey_frame = 2130838191;
    public static final int grey_frame_r = 2130838192;
    public static final int gridiconxjb_unpressed = 2130838193;
    /**
     * The digits in the gridpic names run 11, 12, 13, 14, 21, 22, 23, 24, 26, 31, 32, 41, while
     * the values run consecutively from 2130838194 to 2130838205. The name digits are not an
     * index: gridpic26 is 2130838202, and no gridpic25 is declared.
     */
    public static final int gridpic11_unpressed = 2130838194;
    public static final int gridpic12_unpressed = 2130838195;
    public static final int gridpic13_unpressed = 2130838196;
    public static final int gridpic14_unpressed = 2130838197;
    public static final int gridpic21_unpressed = 2130838198;
    public static final int gridpic22_unpressed = 2130838199;
    public static final int gridpic23_unpressed = 2130838200;
    public static final int gridpic24_unpressed = 2130838201;
    public static final int gridpic26_unpressed = 2130838202;
    public static final int gridpic31_unpressed = 2130838203;
    public static final int gridpic32_unpressed = 2130838204;
    public static final int gridpic41_unpressed = 2130838205;
    public static final int gridpic_eastmoney = 2130838206;
    public static final int gridpic_gslc = 2130838207;
    public static final int gridpic_more = 2130838208;
    public static final int gridpicjjjy_unpressed = 2130838209;
    public static final int guide_confirm_btn = 2130838214;
    public static final int guide_round = 2130838216;
    public static final int guide_throw = 2130838217;
    /**
     * guideprocess_1 to _4 take consecutive values 2130838219 to 2130838222, so step k is
     * 2130838218 + k for k from 1 to 4. 2130838218 itself is used by no constant here, and
     * guide_throw sits at 2130838217.
     */
    public static final int guideprocess_1 = 2130838219;
    public static final int guideprocess_2 = 2130838220;
    public static final int guideprocess_3 = 2130838221;
    public static final int guideprocess_4 = 2130838222;
    public static final int hint_close = 2130838224;
    public static final int hint_close_normal = 2130838225;
    public static final int hint_close_pressed = 2130838226;
    public static final int home_user_logo = 2130838227;
    public static final int hqb_share_bg = 2130838229;
    public static final int huoqibao_icon = 2130838230;
    public static final int ic_add_card = 2130838231;
    public static final int ic_bank = 2130838234;
    public static final int ic_bank_new = 2130838235;
    public static final int ic_close_eye = 2130838236;
    public static final int ic_dialog_alert = 2130838238;
    public static final int ic_empty_record = 2130838239;
    public static final int ic_footprints = 2130838240;
    public static final int ic_grey_info = 2130838241;
    public static final int ic_home = 2130838242;
    public static final int ic_hqb = 2130838243;
    public static final int ic_info = 2130838244;
    public static final int ic_menu = 2130838245;
    public static final int ic_menu_refresh = 2130838246;
    public static final int ic_open_eye = 2130838247;
    public static final int ic_pause = 2130838249;
    public static final int ic_qt020 = 2130838254;
    public static final int ic_qt020_normal = 2130838255;
    public static final int ic_qt020_unable = 2130838256;
    public static final int ic_refresh = 2130838258;
    public static final int ic_restart = 2130838259;
    public static final int ic_search = 2130838260;
    public static final int ic_settings = 2130838261;
    public static final int ic_state_error = 2130838262;
    public static final int icon = 2130838263;
    public static final int icon_card = 2130838270;
    public static final int icon_deal_alerter = 2130838271;
    public static final int icon_error = 2130838272;
    public static final int icon_loading = 2130838278;
    public static final int icon_notify_small = 2130838279;
    public static final int icon_right = 2130838282;
    /**
     * The icon_share_ constants run consecutively from icon_share_copy at 2130838283 to the last
     * icon_share_ entry at 2130838291, nine in all. icon_show_safe follows directly at 2130838292,
     * so a range check on values would sweep it in.
     */
    public static final int icon_share_copy = 2130838283;
    public static final int icon_share_default = 2130838284;
    public static final int icon_share_email = 2130838285;
    public static final int icon_share_qq = 2130838286;
    public static final int icon_share_qzone = 2130838287;
    public static final int icon_share_sina = 2130838288;
    public static final int icon_share_sms = 2130838289;
    public static final int icon_share_weixin = 2130838290;
    public static final int icon_share_weixinfriends = 2130838291;
    public static final int icon_show_safe = 2130838292;
    public static final int indicator_arrow = 2130838295;
    public static final int indicator_bg_bottom = 2130838296;
    public static final int indicator_bg_top = 2130838297;
    /**
     * Five indicator_code_lock_ constants occupy 2130838298 to 2130838302: two drag_direction
     * entries followed by three point_area entries.
     */
    public static final int indicator_code_lock_drag_direction_green_up_holo = 2130838298;
    public static final int indicator_code_lock_drag_direction_red_up_holo = 2130838299;
    public static final int indicator_code_lock_point_area_default_holo = 2130838300;
    public static final int indicator_code_lock_point_area_green_holo = 2130838301;
    public static final int indicator_code_lock_point_area_red_holo = 2130838302;
    public static final int info = 2130838303;
    public static final int ios_off = 2130838305;
    public static final int ios_thumb = 2130838306;
    public static final int iptip = 2130838307;
    public static final int item_dragitemlist_blue_bg = 2130838308;
    public static final int item_list_rightpart_type_fundthrow = 2130838309;
    public static final int jump_down = 2130838311;
    public static final int jump_down_click = 2130838312;
    public static final int jump_down_normal = 2130838313;
    public static final int jump_up = 2130838314;
    public static final int jump_up_click = 2130838315;
    public static final int jump_up_normal = 2130838316;
    /**
     * key_click and key_normal (2130838317, 2130838318) are separate names from keyboard_key and
     * its _feedback, _pressed and _select forms, which take 2130838319 to 2130838322.
     */
    public static final int key_click = 2130838317;
    public static final int key_normal = 2130838318;
    public static final int keyboard_key = 2130838319;
    public static final int keyboard_key_feedback = 2130838320;
    public static final int keyboard_key_pressed = 2130838321;
    public static final int keyboard_key_select = 2130838322;
    public static final int kh_buttonraw = 2130838323;
    /**
     * landmain_list_item_bg and its _pressed form take 2130838513 and 2130838514 from the high
     * block. Meanwhile kh_buttonraw before them is 2130838323 and lgbuttondraw after them is
     * 2130838325, and 2130838324 is used by no constant here.
     */
    public static final int landmain_list_item_bg = 2130838513;
    public static final int landmain_list_item_bg_pressed = 2130838514;
    public static final int lgbuttondraw = 2130838325;
    /**
     * light_gray holds 2130838515, the seventh high-block value, between the main-range values of
     * lgbuttondraw and list_above_bg.
     */
    public static final int light_gray = 2130838515;
    /**
     * list_above_, list_below_ and list_mid_ each come in _bg, _nor and _sel forms. The above and
     * below triples are consecutive, starting at 2130838326 and 2130838329. list_mid_ starts at
     * 2130838338, because list_bg, list_bg_2, the two myassets entries and the two list_itembg
     * entries sort between them.
     */
    public static final int list_above_bg = 2130838326;
    public static final int list_above_nor = 2130838327;
    public static final int list_above_sel = 2130838328;
    public static final int list_below_bg = 2130838329;
    public static final int list_below_nor = 2130838330;
    public static final int list_below_sel = 2130838331;
    public static final int list_bg = 2130838332;
    public static final int list_bg_2 = 2130838333;
    public static final int list_bg_dark_myassets = 2130838334;
    public static final int list_bg_light_myassets = 2130838335;
    public static final int list_itembg = 2130838336;
    public static final int list_itembg_pressed = 2130838337;
    public static final int list_mid_bg = 2130838338;
    public static final int list_mid_nor = 2130838339;
    public static final int list_mid_sel = 2130838340;
    public static final int listview_divider = 2130838341;
    public static final int listview_selector = 2130838342;
    public static final int login_login_normal = 2130838347;
    public static final int login_login_pressed = 2130838348;
    public static final int login_open_account_normal = 2130838349;
    public static final int login_open_account_pressed = 2130838350;
    public static final int logo_sina = 2130838353;
    public static final int logo_tx = 2130838354;
    public static final int m_stroke_black_round_corner_unpressed = 2130838355;
    public static final int m_stroke_grey_round_corner_unpressed = 2130838356;
    public static final int m_stroke_white_round_corner_unpressed = 2130838357;
    /**
     * mainrefresh and mainrefresh_normal_1 take consecutive values 2130838358 and 2130838359. The
     * _1 suffix is part of the name, and no other numbered sibling is declared.
     */
    public static final int mainrefresh = 2130838358;
    public static final int mainrefresh_normal_1 = 2130838359;
    public static final int mm_trans = 2130838365;
    public static final int nametip = 2130838376;
    public static final int number_tip_bg = 2130838388;
    public static final int orange_round_corner = 2130838392;
    public static final int pagechanger_bg = 2130838394;
    public static final int porttip = 2130838399;
    public static final int radio_item_background = 2130838401;
    public static final int red_dot = 2130838406;
    public static final int redpackets = 2130838407;
    public static final int right_ture = 2130838408;
    /**
     * row_first_ and row_second_ each pair a name with a _drawable form on consecutive values,
     * covering 2130838410 to 2130838417. In each row, left comes before right.
     */
    public static final int row_first_left = 2130838410;
    public static final int row_first_left_drawable = 2130838411;
    public static final int row_first_right = 2130838412;
    public static final int row_first_right_drawable = 2130838413;
    public static final int row_second_left = 2130838414;
    public static final int row_second_left_drawable = 2130838415;
    public static final int row_second_right = 2130838416;
    public static final int row_second_right_drawable = 2130838417;
    public static final int rowbtn_apply = 2130838418;
    public static final int s_filter_text_bg = 2130838419;
    public static final int s_filter_text_bg_unselected = 2130838420;
    public static final int s_filter_text_color = 2130838421;
    public static final int s_filter_text_select = 2130838422;
    public static final int s_fund_arraw_down = 2130838423;
    public static final int s_fund_arraw_up = 2130838424;
    public static final int search_icon = 2130838426;
    public static final int search_icon_2 = 2130838427;
    public static final int searchbutton = 2130838428;
    public static final int selected_radio_default = 2130838429;
    public static final int selected_radio_facouce = 2130838430;
    public static final int shape_title_bar_back = 2130838435;
    public static final int share_edittext = 2130838436;
    /**
     * share_point_success is 2130838437 and sortdownarrow is 2130838451, so thirteen values
     * between these neighbours are unused here.
     */
    public static final int share_point_success = 2130838437;
    public static final int sortdownarrow = 2130838451;
    public static final int sortheader_bg = 2130838452;
    public static final int sortuparrow = 2130838453;
    public static final int star = 2130838454;
    public static final int state_checkbox = 2130838455;
    public static final int state_radio = 2130838456;
    public static final int state_right_selector = 2130838457;
    public static final int state_right_selector_checked = 2130838458;
    public static final int state_right_selector_unchecked = 2130838459;
    public static final int sym_keyboard_delete = 2130838462;
    public static final int sym_keyboard_shift = 2130838463;
    public static final int sym_keyboard_space = 2130838464;
    public static final int tab_unread_bg = 2130838469;
    public static final int takephotoself = 2130838470;
    public static final int tick = 2130838472;
    public static final int title_bar_back = 2130838473;
    public static final int title_bar_back_select = 2130838474;
    public static final int title_bg_myassets = 2130838475;
    public static final int title_message_logo = 2130838476;
    public static final int title_richcoin_logo = 2130838477;
    public static final int titlebar_share = 2130838478;
    public static final int trademain_selector = 2130838481;
    /**
     * transparentresult holds 2130838516 from the high block. Its name neighbours are
     * trademain_selector (2130838481) and tri_indicator (2130838483), and 2130838482 is used by no
     * constant here.
     */
    public static final int transparentresult = 2130838516;
    public static final int tri_indicator = 2130838483;
    public static final int tri_indicator_normal = 2130838484;
    public static final int tri_indicator_pressed = 2130838485;
    public static final int tri_indicator_white = 2130838486;
    public static final int triangle = 2130838487;
    public static final int triangle_up = 2130838488;
    public static final int undone = 2130838489;
    public static final int video_bg = 2130838493;
    public static final int video_mask = 2130838494;
    public static final int video_pre_default = 2130838495;
    /**
     * The vpi__ names contain a double underscore. They are distinct identifiers from any
     * single-underscore spelling.
     */
    public static final int vpi__tab_indicator = 2130838496;
    public static final int vpi__tab_selected_holo = 2130838497;
    public static final int vpi__tab_unselected_holo = 2130838498;
    public static final int weibo_binding = 2130838499;
    public static final int weibo_binding_btn = 2130838500;
    public static final int weibo_binding_clicked = 2130838501;
    public static final int weixin_share_tt_logo = 2130838503;
    /**
     * white holds 2130838517 in the high block. white_dot (2130838504) and whitedot (2130838505)
     * are separate main-range constants whose names differ only by an underscore.
     */
    public static final int white = 2130838517;
    public static final int white_dot = 2130838504;
    public static final int whitedot = 2130838505;
    public static final int wx_default_image = 2130838508;
    /**
     * yellow holds 2130838518, the largest value in the table and the last of the high block.
     * wx_default_image just above it is 2130838508, the top of the main range, so the two ranges
     * meet with no unused value between them.
     */
    public static final int yellow = 2130838518;
}

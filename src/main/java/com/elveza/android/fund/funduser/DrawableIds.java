/*
 * Defines a flat table of named int constants that other code reads by field name; there are no
 * methods, no mutable state and no call order to respect. Each field is a compile-time constant,
 * so every class that references one has the number copied into its own bytecode when it compiles.
 * A value edited here therefore reaches those classes only after they are recompiled too. Values
 * run from 2130837504 to 2130838518, but they are neither dense nor in name order: gaps break the
 * runs, ten colour-like names sit in a separate high block, and the last four fields hold the
 * lowest values. Code should pick a constant by its name, not compute one from a neighbour's
 * value.
 */
package com.elveza.android.fund.funduser;

/**
 * Every member is a public static final int with a literal initializer, so each is a constant
 * variable. Reading one does not trigger class initialization, and each can serve as a case label
 * in a switch statement. Two case labels in one switch must differ, which holds for the fields of
 * this class because their values do not repeat. All values are positive and fit in an int: the
 * largest, 2130838518, is 16645129 below Integer.MAX_VALUE.
 */
public final class DrawableIds {
	public final static int abc_ab_share_pack_holo_dark = 2130837508;
	public final static int abc_ab_share_pack_holo_light = 2130837509;
	public final static int abc_btn_check_material = 2130837510;
	public final static int abc_btn_check_to_on_mtrl_000 = 2130837511;
	public final static int abc_btn_check_to_on_mtrl_015 = 2130837512;
	public final static int abc_btn_radio_material = 2130837513;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2130837514;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2130837515;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
	public final static int abc_cab_background_internal_bg = 2130837518;
	public final static int abc_cab_background_top_material = 2130837519;
	public final static int abc_cab_background_top_mtrl_alpha = 2130837520;
	public final static int abc_edit_text_material = 2130837521;
	public final static int abc_ic_ab_back_mtrl_am_alpha = 2130837522;
	public final static int abc_ic_clear_mtrl_alpha = 2130837523;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2130837524;
	public final static int abc_ic_go_search_api_mtrl_alpha = 2130837525;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2130837526;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2130837527;
	public final static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837528;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2130837529;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2130837530;
	public final static int abc_ic_menu_share_mtrl_alpha = 2130837531;
	public final static int abc_ic_search_api_mtrl_alpha = 2130837532;
	public final static int abc_ic_voice_search_api_mtrl_alpha = 2130837533;
	public final static int abc_item_background_holo_dark = 2130837534;
	public final static int abc_item_background_holo_light = 2130837535;
	public final static int abc_list_divider_mtrl_alpha = 2130837536;
	public final static int abc_list_focused_holo = 2130837537;
	public final static int abc_list_longpressed_holo = 2130837538;
	public final static int abc_list_pressed_holo_dark = 2130837539;
	public final static int abc_list_pressed_holo_light = 2130837540;
	/**
	 * The transition and disabled variants for dark and light sit in adjacent pairs
	 * (2130837541/542 and 2130837543/544). Code that picks dark or light by theme must use the
	 * matching name from each pair. Adding one to a dark value happens to land on its light twin
	 * here, but that spacing is not kept across the whole table.
	 */
	public final static int abc_list_selector_background_transition_holo_dark = 2130837541;
	public final static int abc_list_selector_background_transition_holo_light = 2130837542;
	public final static int abc_list_selector_disabled_holo_dark = 2130837543;
	public final static int abc_list_selector_disabled_holo_light = 2130837544;
	public final static int abc_list_selector_holo_dark = 2130837545;
	public final static int abc_list_selector_holo_light = 2130837546;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2130837547;
	public final static int abc_popup_background_mtrl_mult = 2130837548;
	public final static int abc_spinner_mtrl_am_alpha = 2130837549;
	public final static int abc_switch_thumb_material = 2130837550;
	public final static int abc_switch_track_mtrl_alpha = 2130837551;
	public final static int abc_tab_indicator_material = 2130837552;
	public final static int abc_tab_indicator_mtrl_alpha = 2130837553;
	public final static int abc_textfield_activated_mtrl_alpha = 2130837554;
	public final static int abc_textfield_default_mtrl_alpha = 2130837555;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2130837556;
	public final static int abc_textfield_search_default_mtrl_alpha = 2130837557;
	public final static int abc_textfield_search_material = 2130837558;
	public final static int add_account_icon_safe_info = 2130837560;
	public final static int addstockbutton = 2130837561;
	public final static int alaph_list_corner = 2130837562;
	public final static int alpha_center_corner = 2130837564;
	public final static int appicon = 2130837565;
	public final static int arrow_down = 2130837566;
	public final static int arrow_indicate_up = 2130837567;
	public final static int arrow_left = 2130837568;
	/**
	 * arrow_qt009 and arrow_qt_009 differ only by an underscore but hold different values,
	 * 2130837569 and 2130837570. Mistyping one for the other still compiles and silently selects
	 * the other entry.
	 */
	public final static int arrow_qt009 = 2130837569;
	public final static int arrow_qt_009 = 2130837570;
	public final static int arrow_right = 2130837571;
	public final static int arrow_trademain = 2130837572;
	public final static int arrow_up = 2130837573;
	public final static int backbg = 2130837574;
	/**
	 * The base, focused and unfocused fundpurchase names take three consecutive values, 2130837575
	 * to 2130837577. The base name comes first, as it does in the other state-suffixed groups in
	 * this table.
	 */
	public final static int background_edittext_fundpurchase = 2130837575;
	public final static int background_edittext_fundpurchase_focused = 2130837576;
	public final static int background_edittext_fundpurchase_unfocused = 2130837577;
	/**
	 * Bank icons come in base and _grey pairs, with the grey value one above its base: chuxu is
	 * 2130837578 and chuxu_grey is 2130837579, gongshang is 2130837580 and gongshang_grey is
	 * 2130837581. The +1 relation holds within each pair, but the pairs do not keep a fixed stride
	 * across the whole list.
	 */
	public final static int bank_icon_chuxu = 2130837578;
	public final static int bank_icon_chuxu_grey = 2130837579;
	public final static int bank_icon_gongshang = 2130837580;
	public final static int bank_icon_gongshang_grey = 2130837581;
	public final static int bank_icon_guangda = 2130837582;
	public final static int bank_icon_guangda_grey = 2130837583;
	public final static int bank_icon_guangfa = 2130837584;
	public final static int bank_icon_guangfa_grey = 2130837585;
	/**
	 * bank_icon_huaxia is the one bank_icon name here with no _grey partner. That shifts the
	 * pairing after it: jianhang takes 2130837587, directly after huaxia's 2130837586, and
	 * jianhang_grey takes 2130837588. Any lookup that appends "_grey" to a bank_icon name has no
	 * field to find for huaxia.
	 */
	public final static int bank_icon_huaxia = 2130837586;
	public final static int bank_icon_jianhang = 2130837587;
	public final static int bank_icon_jianhang_grey = 2130837588;
	public final static int bank_icon_jiaohang = 2130837589;
	public final static int bank_icon_jiaohang_grey = 2130837590;
	public final static int bank_icon_minsheng = 2130837591;
	public final static int bank_icon_minsheng_grey = 2130837592;
	public final static int bank_icon_nonghang = 2130837593;
	public final static int bank_icon_nonghang_grey = 2130837594;
	public final static int bank_icon_pingan = 2130837595;
	public final static int bank_icon_pingan_grey = 2130837596;
	public final static int bank_icon_pufa = 2130837597;
	public final static int bank_icon_pufa_grey = 2130837598;
	public final static int bank_icon_shanghai = 2130837599;
	public final static int bank_icon_shanghai_grey = 2130837600;
	public final static int bank_icon_xinye = 2130837601;
	public final static int bank_icon_xinye_grey = 2130837602;
	public final static int bank_icon_zhaohang = 2130837603;
	public final static int bank_icon_zhaohang_grey = 2130837604;
	public final static int bank_icon_zhonghang = 2130837605;
	public final static int bank_icon_zhonghang_grey = 2130837606;
	public final static int bank_icon_zhongxin = 2130837607;
	public final static int bank_icon_zhongxin_grey = 2130837608;
	/**
	 * The 16 bank_logo fields run contiguously from 2130837609 to 2130837624, in the same name
	 * order as the 16 bank_icon bases above. Unlike the icons, no bank here lacks an entry, so
	 * bank_logo_huaxia sits at 2130837613, exactly four above bank_logo_chuxu.
	 */
	public final static int bank_logo_chuxu = 2130837609;
	public final static int bank_logo_gongshang = 2130837610;
	public final static int bank_logo_guangda = 2130837611;
	public final static int bank_logo_guangfa = 2130837612;
	public final static int bank_logo_huaxia = 2130837613;
	public final static int bank_logo_jianhang = 2130837614;
	public final static int bank_logo_jiaohang = 2130837615;
	public final static int bank_logo_minsheng = 2130837616;
	public final static int bank_logo_nonghang = 2130837617;
	public final static int bank_logo_pingan = 2130837618;
	public final static int bank_logo_pufa = 2130837619;
	public final static int bank_logo_shanghai = 2130837620;
	public final static int bank_logo_xinye = 2130837621;
	public final static int bank_logo_zhaohang = 2130837622;
	public final static int bank_logo_zhonghang = 2130837623;
	public final static int bank_logo_zhongxin = 2130837624;
	/**
	 * The bg_ group has gaps between subgroups. 2130837625 is followed by 2130837627, and the
	 * appointment list ends at 2130837632 before bg_bankcard at 2130837635. Runs only stay
	 * consecutive inside a subgroup such as the six appointment list fields.
	 */
	public final static int bg_above_rounded_corner = 2130837625;
	/**
	 * Each appointment list position has a base name and _normal and _pressed siblings on three
	 * consecutive values. Bottom uses 2130837627 to 2130837629 and top uses 2130837630 to
	 * 2130837632.
	 */
	public final static int bg_appointment_list_bottom = 2130837627;
	public final static int bg_appointment_list_bottom_normal = 2130837628;
	public final static int bg_appointment_list_bottom_pressed = 2130837629;
	public final static int bg_appointment_list_top = 2130837630;
	public final static int bg_appointment_list_top_normal = 2130837631;
	public final static int bg_appointment_list_top_pressed = 2130837632;
	public final static int bg_bankcard = 2130837635;
	public final static int bg_bankinvalidate = 2130837636;
	public final static int bg_below_rounded_corner = 2130837637;
	public final static int bg_blue_corner = 2130837640;
	public final static int bg_bottomhint = 2130837648;
	public final static int bg_bottomindex = 2130837649;
	/**
	 * The blue round-corner trio uses _pressed and _unpress as its state suffixes, while other
	 * groups use _normal, _disabled or _unable. Code that builds a name from a state word has to
	 * follow each group's own spelling.
	 */
	public final static int bg_button_blue_round_corner = 2130837650;
	public final static int bg_button_blue_round_corner_pressed = 2130837651;
	public final static int bg_button_blue_round_corner_unpress = 2130837652;
	/**
	 * bg_button_common carries a _disabled variant alongside _normal and _pressed, four
	 * consecutive values from 2130837653 to 2130837656. The jump to bg_button_frame at 2130837660
	 * skips three values.
	 */
	public final static int bg_button_common = 2130837653;
	public final static int bg_button_common_disabled = 2130837654;
	public final static int bg_button_common_normal = 2130837655;
	public final static int bg_button_common_pressed = 2130837656;
	public final static int bg_button_frame = 2130837660;
	public final static int bg_button_frame_normal = 2130837661;
	public final static int bg_button_grey_orange = 2130837662;
	public final static int bg_button_grey_round_corner = 2130837663;
	public final static int bg_button_grey_round_corner_normal = 2130837664;
	public final static int bg_button_grey_round_corner_pressed = 2130837665;
	/**
	 * The left-side and right-side round button sets have the same five suffixes in the same
	 * order. Left takes 2130837666 to 2130837670 and right takes 2130837692 to 2130837696, so each
	 * right value is its left twin plus 26 within these two runs. Adding a field to either run
	 * would break that offset.
	 */
	public final static int bg_button_left_side_round_black = 2130837666;
	public final static int bg_button_left_side_round_grey = 2130837667;
	public final static int bg_button_left_side_round_white = 2130837668;
	public final static int bg_button_left_side_round_white_2 = 2130837669;
	public final static int bg_button_left_side_round_white_line = 2130837670;
	public final static int bg_button_orange = 2130837671;
	public final static int bg_button_orange_disable = 2130837672;
	/**
	 * The orange frame set mixes plain, numbered and _small variants.
	 * bg_button_orange_frame_normal_small (2130837676) and bg_button_orange_frame_pressed_small
	 * (2130837678) are not adjacent, because the pressed full-size name sits between them at
	 * 2130837677.
	 */
	public final static int bg_button_orange_frame = 2130837673;
	public final static int bg_button_orange_frame_2 = 2130837674;
	public final static int bg_button_orange_frame_normal = 2130837675;
	public final static int bg_button_orange_frame_normal_small = 2130837676;
	public final static int bg_button_orange_frame_pressed = 2130837677;
	public final static int bg_button_orange_frame_pressed_small = 2130837678;
	public final static int bg_button_orange_frame_small = 2130837679;
	public final static int bg_button_orange_normal = 2130837680;
	public final static int bg_button_orange_pressed = 2130837681;
	public final static int bg_button_orange_rect = 2130837682;
	public final static int bg_button_orange_red = 2130837683;
	public final static int bg_button_orange_red_normal = 2130837684;
	public final static int bg_button_orange_red_pressed = 2130837685;
	public final static int bg_button_orange_round_corner = 2130837686;
	public final static int bg_button_orange_round_corner_2 = 2130837687;
	public final static int bg_button_orange_round_corner_normal = 2130837688;
	public final static int bg_button_orange_round_corner_pressed = 2130837689;
	public final static int bg_button_orange_round_corner_unable = 2130837690;
	public final static int bg_button_red_pressed = 2130837691;
	public final static int bg_button_right_side_round_black = 2130837692;
	public final static int bg_button_right_side_round_grey = 2130837693;
	public final static int bg_button_right_side_round_white = 2130837694;
	public final static int bg_button_right_side_round_white_2 = 2130837695;
	public final static int bg_button_right_side_round_white_line = 2130837696;
	public final static int bg_button_square_grey = 2130837697;
	public final static int bg_button_square_selector = 2130837698;
	public final static int bg_button_square_white = 2130837699;
	public final static int bg_button_square_white_line = 2130837700;
	public final static int bg_button_white_nostroke = 2130837701;
	public final static int bg_button_white_round_corner = 2130837702;
	public final static int bg_button_white_round_corner_disabled = 2130837703;
	public final static int bg_button_white_round_corner_no_frame = 2130837704;
	public final static int bg_button_white_round_corner_no_frame_pressed = 2130837705;
	public final static int bg_button_white_round_corner_no_frame_unpress = 2130837706;
	public final static int bg_button_white_round_corner_normal = 2130837707;
	public final static int bg_button_white_round_corner_pressed = 2130837708;
	public final static int bg_button_white_round_oval = 2130837709;
	/**
	 * The cell group covers 2130837710 to 2130837721 with no gaps. bg_cell_bottom and bg_cell_top
	 * each take a base plus _normal and _pressed on three consecutive values, just like the plain
	 * bg_cell base at 2130837710 with its siblings at 2130837716 and 2130837717.
	 */
	public final static int bg_cell = 2130837710;
	public final static int bg_cell_bottom = 2130837711;
	public final static int bg_cell_bottom_normal = 2130837712;
	public final static int bg_cell_bottom_pressed = 2130837713;
	public final static int bg_cell_grey = 2130837714;
	public final static int bg_cell_item = 2130837715;
	public final static int bg_cell_normal = 2130837716;
	public final static int bg_cell_pressed = 2130837717;
	public final static int bg_cell_table_header = 2130837718;
	public final static int bg_cell_top = 2130837719;
	public final static int bg_cell_top_normal = 2130837720;
	public final static int bg_cell_top_pressed = 2130837721;
	public final static int bg_checkbox = 2130837722;
	public final static int bg_checkbox_selected = 2130837723;
	public final static int bg_fixedfundappointblue = 2130837725;
	public final static int bg_hold_buy_click_red = 2130837726;
	public final static int bg_item_9grid_click_grey = 2130837727;
	public final static int bg_item_click_dark_grey = 2130837728;
	public final static int bg_item_click_grey = 2130837729;
	public final static int bg_item_green = 2130837731;
	public final static int bg_item_pay_onway = 2130837732;
	public final static int bg_item_red = 2130837733;
	public final static int bg_item_share_9grid_click_grey = 2130837734;
	public final static int bg_linkblue_corner = 2130837735;
	public final static int bg_listitem_round_corner_normal = 2130837736;
	public final static int bg_listitem_round_corner_pressed = 2130837737;
	public final static int bg_listitem_round_corner_sigle = 2130837738;
	public final static int bg_menu = 2130837739;
	public final static int bg_popup_window_purchase = 2130837742;
	public final static int bg_price_minus_big = 2130837743;
	public final static int bg_radio = 2130837745;
	public final static int bg_radio_selected = 2130837746;
	public final static int bg_red_corner = 2130837747;
	public final static int bg_rounded_corner = 2130837749;
	public final static int bg_saved_account = 2130837750;
	public final static int bg_segmented_group_checked = 2130837751;
	public final static int bg_segmented_group_unchecked = 2130837752;
	public final static int bg_semi_black_corner = 2130837753;
	public final static int bg_semi_black_oval = 2130837754;
	public final static int bg_semi_orange_frame = 2130837755;
	public final static int bg_text_num_round = 2130837756;
	public final static int bg_tip_cell_bottom = 2130837757;
	public final static int bg_tv_red = 2130837760;
	public final static int bg_white_no_frame = 2130837761;
	public final static int bgback = 2130837763;
	public final static int black = 2130838509;
	public final static int black_dot = 2130837764;
	public final static int blue = 2130838510;
	public final static int btn_backbg_normal = 2130837766;
	public final static int btn_blue_bg = 2130837768;
	public final static int btn_delete = 2130837769;
	/**
	 * The fundredemp_all states are _normal, _pressed and _selected, with no bare base name, on
	 * 2130837770 to 2130837772.
	 */
	public final static int btn_fundredemp_all_normal = 2130837770;
	public final static int btn_fundredemp_all_pressed = 2130837771;
	public final static int btn_fundredemp_all_selected = 2130837772;
	public final static int btn_login = 2130837773;
	/**
	 * The alert dialog styles split into button, cancel and special families on 2130837776 to
	 * 2130837784. The cancel family has only _normal, while button and special each have _normal
	 * and _pressed.
	 */
	public final static int btn_style_alert_dialog_background = 2130837776;
	public final static int btn_style_alert_dialog_button = 2130837777;
	public final static int btn_style_alert_dialog_button_normal = 2130837778;
	public final static int btn_style_alert_dialog_button_pressed = 2130837779;
	public final static int btn_style_alert_dialog_cancel = 2130837780;
	public final static int btn_style_alert_dialog_cancel_normal = 2130837781;
	public final static int btn_style_alert_dialog_special = 2130837782;
	public final static int btn_style_alert_dialog_special_normal = 2130837783;
	public final static int btn_style_alert_dialog_special_pressed = 2130837784;
	/**
	 * btn_style_one has four state variants after its base: disabled, focused, normal and pressed,
	 * on 2130837786 to 2130837789. That is the widest state set among the btn_ names.
	 */
	public final static int btn_style_one = 2130837785;
	public final static int btn_style_one_disabled = 2130837786;
	public final static int btn_style_one_focused = 2130837787;
	public final static int btn_style_one_normal = 2130837788;
	public final static int btn_style_one_pressed = 2130837789;
	public final static int btn_warting = 2130837790;
	public final static int btn_zt_share = 2130837797;
	public final static int bubble_sharp_corner = 2130837798;
	public final static int button_dark_myassets = 2130837800;
	public final static int button_fundpurchase = 2130837801;
	public final static int button_light_myassets = 2130837803;
	public final static int button_login = 2130837804;
	public final static int button_myassets = 2130837805;
	public final static int button_normal_fundpurchase = 2130837806;
	public final static int button_open_account = 2130837808;
	public final static int button_pressed_fundpurchase = 2130837809;
	public final static int buttonpresscornersstyle = 2130837811;
	public final static int buttonpresscornersstyle1 = 2130837812;
	public final static int buttonpresscornersstyle2 = 2130837813;
	public final static int cashtreasure_back = 2130837814;
	/**
	 * check_s, check_s_null and check_s_red take 2130837821 to 2130837823. They are followed at
	 * once by the two checkbox_protocol names at 2130837824 and 2130837825.
	 */
	public final static int check_s = 2130837821;
	public final static int check_s_null = 2130837822;
	public final static int check_s_red = 2130837823;
	public final static int checkbox_protocol = 2130837824;
	public final static int checkbox_protocol_change_card = 2130837825;
	/**
	 * The valbedor names form one unbroken run of 17 values, 2130837826 to 2130837842. The first
	 * four use a double underscore after the prefix and the rest use a single one, so code that
	 * builds these names from parts must match each spelling exactly.
	 */
	public final static int valbedor__help_botitem_click = 2130837826;
	public final static int valbedor__help_miditem_click = 2130837827;
	public final static int valbedor__help_telitem_click = 2130837828;
	public final static int valbedor__help_topitem_click = 2130837829;
	public final static int valbedor_btn_letter = 2130837830;
	public final static int valbedor_btn_number = 2130837831;
	public final static int valbedor_btn_password = 2130837832;
	public final static int valbedor_btn_symbol = 2130837833;
	public final static int valbedor_enter_click = 2130837834;
	public final static int valbedor_help_bank_list_icon1 = 2130837835;
	public final static int valbedor_help_bank_list_icon2 = 2130837836;
	public final static int valbedor_help_click = 2130837837;
	public final static int valbedor_input_spinner_bg = 2130837838;
	public final static int valbedor_keyboard_btn_clear = 2130837839;
	public final static int valbedor_keyboard_btn_enter = 2130837840;
	public final static int valbedor_keyboard_btn_l_clear = 2130837841;
	public final static int valbedor_return_click = 2130837842;
	/**
	 * The cpay names fill a contiguous run of 61 values, 2130837845 to 2130837905, after a skip of
	 * two values from the valbedor run. Many come in base and _on pairs one apart, for example
	 * cpay_btn_enter at 2130837845 and cpay_btn_enter_on at 2130837846.
	 */
	public final static int cpay_btn_enter = 2130837845;
	public final static int cpay_btn_enter_on = 2130837846;
	public final static int cpay_frame_bg = 2130837847;
	public final static int cpay_frame_bot = 2130837848;
	public final static int cpay_frame_icon1 = 2130837849;
	public final static int cpay_frame_icon2 = 2130837850;
	public final static int cpay_frame_title = 2130837851;
	public final static int cpay_frame_top = 2130837852;
	public final static int cpay_help_bank_list_icon1 = 2130837853;
	public final static int cpay_help_bank_list_icon2 = 2130837854;
	public final static int cpay_help_input = 2130837855;
	public final static int cpay_help_item_bot = 2130837856;
	public final static int cpay_help_item_bot_on = 2130837857;
	public final static int cpay_help_item_mid = 2130837858;
	public final static int cpay_help_item_mid_on = 2130837859;
	public final static int cpay_help_item_top = 2130837860;
	public final static int cpay_help_item_top_on = 2130837861;
	public final static int cpay_help_list_jt = 2130837862;
	public final static int cpay_help_tel_bg = 2130837863;
	public final static int cpay_help_tel_bg_on = 2130837864;
	public final static int cpay_ic_launcher = 2130837865;
	public final static int cpay_info_bot = 2130837866;
	/**
	 * cpay_info_bot has _down and _up variants rather than _on, at 2130837867 and 2130837868,
	 * directly after the base at 2130837866.
	 */
	public final static int cpay_info_bot_down = 2130837867;
	public final static int cpay_info_bot_up = 2130837868;
	public final static int cpay_input = 2130837869;
	public final static int cpay_input_btn_current = 2130837870;
	public final static int cpay_input_btn_init = 2130837871;
	public final static int cpay_input_spinner_bg_current = 2130837872;
	public final static int cpay_input_spinner_bg_init = 2130837873;
	public final static int cpay_jy_icon1 = 2130837874;
	public final static int cpay_jy_icon2 = 2130837875;
	public final static int cpay_keyboard_bg = 2130837876;
	/**
	 * Each keyboard button uses _default and _on rather than a bare base name. btn1 takes
	 * 2130837877 and 2130837878, clear takes 2130837879 and 2130837880, and enter takes 2130837881
	 * and 2130837882.
	 */
	public final static int cpay_keyboard_btn1_default = 2130837877;
	public final static int cpay_keyboard_btn1_on = 2130837878;
	public final static int cpay_keyboard_btn_clear_default = 2130837879;
	public final static int cpay_keyboard_btn_clear_on = 2130837880;
	public final static int cpay_keyboard_btn_enter_default = 2130837881;
	public final static int cpay_keyboard_btn_enter_on = 2130837882;
	public final static int cpay_keyboard_fh_bg = 2130837883;
	public final static int cpay_keyboard_fh_bg_on = 2130837884;
	public final static int cpay_keyboard_input_bg = 2130837885;
	/**
	 * The letter names a1 and a2 are plain suffixes of the field names, at 2130837886 and
	 * 2130837887. The letter background pairs that follow use the base and _on pattern.
	 */
	public final static int cpay_keyboard_letter_a1 = 2130837886;
	public final static int cpay_keyboard_letter_a2 = 2130837887;
	public final static int cpay_keyboard_letter_bg = 2130837888;
	public final static int cpay_keyboard_letter_bg_on = 2130837889;
	public final static int cpay_keyboard_letter_clear_bg = 2130837890;
	public final static int cpay_keyboard_letter_clear_bg_on = 2130837891;
	public final static int cpay_keyboard_nav_bg = 2130837892;
	public final static int cpay_keyboard_number_bg = 2130837893;
	public final static int cpay_keyboard_number_bg_on = 2130837894;
	public final static int cpay_keyboard_pw_bg = 2130837895;
	public final static int cpay_loading_bg = 2130837896;
	public final static int cpay_loading_logo = 2130837897;
	public final static int cpay_logo = 2130837898;
	public final static int cpay_title_bg = 2130837899;
	public final static int cpay_title_btn1 = 2130837900;
	public final static int cpay_title_btn1_on = 2130837901;
	public final static int cpay_title_btn2 = 2130837902;
	public final static int cpay_title_btn2_on = 2130837903;
	public final static int cpay_toast_bg = 2130837904;
	public final static int cpay_xx = 2130837905;
	public final static int curve_reg_bg = 2130837906;
	/**
	 * dark_gray belongs to the high out-of-order block at 2130838511, not to the 2130837906 to
	 * 2130837907 neighbourhood around it.
	 */
	public final static int dark_gray = 2130838511;
	public final static int default_ptr_flip = 2130837907;
	public final static int delete_grey = 2130837909;
	public final static int delete_red = 2130837910;
	public final static int deletetext = 2130837911;
	public final static int divider_bottominfo = 2130837913;
	public final static int divider_inner = 2130837914;
	public final static int divider_title_myasserts = 2130837915;
	public final static int divider_trademain = 2130837916;
	public final static int done = 2130837917;
	public final static int dqb_ad_icon = 2130837919;
	public final static int dqb_titlebar_logo = 2130837920;
	public final static int dragpic = 2130837921;
	public final static int drawable_right_down = 2130837922;
	public final static int drawable_right_up = 2130837923;
	public final static int drawableleft_password = 2130837924;
	public final static int drawableleft_username = 2130837925;
	public final static int error = 2130837926;
	/**
	 * exit_bg, exit_bg_click and exit_bg_selector take 2130837928 to 2130837930. The next field,
	 * f_bg_beige_round_corner at 2130837941, skips ten values.
	 */
	public final static int exit_bg = 2130837928;
	public final static int exit_bg_click = 2130837929;
	public final static int exit_bg_selector = 2130837930;
	public final static int f_bg_beige_round_corner = 2130837941;
	/**
	 * The beige corner fields come in triples of base, _pressed and _unpress, for the bottom,
	 * bottom-left and bottom-right names. Together they cover 2130837942 to 2130837950 with no
	 * gaps.
	 */
	public final static int f_bg_bottom_corner_beige = 2130837942;
	public final static int f_bg_bottom_corner_beige_pressed = 2130837943;
	public final static int f_bg_bottom_corner_beige_unpress = 2130837944;
	public final static int f_bg_bottom_left_corner_beige = 2130837945;
	public final static int f_bg_bottom_left_corner_beige_pressed = 2130837946;
	public final static int f_bg_bottom_left_corner_beige_unpress = 2130837947;
	public final static int f_bg_bottom_right_corner_beige = 2130837948;
	public final static int f_bg_bottom_right_corner_beige_pressed = 2130837949;
	public final static int f_bg_bottom_right_corner_beige_unpress = 2130837950;
	public final static int f_bg_gray_round_corner = 2130837951;
	public final static int f_bg_round_transparent = 2130837952;
	public final static int f_bg_search_edit = 2130837953;
	public final static int f_bg_shadow = 2130837956;
	public final static int f_bg_white_round_corner = 2130837957;
	public final static int f_bottom_corner_orange_selector = 2130837958;
	public final static int f_circle_loading = 2130837963;
	public final static int f_circle_red = 2130837964;
	public final static int f_corner_blue_triangle = 2130837965;
	public final static int f_corner_orange_triangle = 2130837966;
	public final static int f_ev_color_cursor = 2130837968;
	public final static int f_home_caifu_bg = 2130837982;
	public final static int f_home_caifu_logo = 2130837983;
	public final static int f_ic_common_trans = 2130837986;
	public final static int f_icon_home_notification = 2130837987;
	public final static int f_icon_info_small_grey = 2130837988;
	public final static int f_icon_info_small_red = 2130837989;
	public final static int f_icon_not_read = 2130837990;
	public final static int f_icon_notification = 2130837991;
	public final static int f_icon_notification_small = 2130837992;
	public final static int f_icon_search_clear = 2130837993;
	public final static int f_icon_top_close = 2130838004;
	public final static int f_icon_top_close_2 = 2130838005;
	public final static int f_icon_top_tip = 2130838006;
	public final static int f_in = 2130838008;
	public final static int f_loading_logo = 2130838010;
	public final static int f_news_frame = 2130838016;
	public final static int f_oval_bg = 2130838018;
	public final static int f_potrait = 2130838019;
	public final static int f_rotate = 2130838020;
	public final static int f_round_corner_red_stroke = 2130838021;
	public final static int f_round_corner_red_stroke_normal = 2130838022;
	public final static int f_round_corner_red_stroke_pressed = 2130838023;
	public final static int f_selector_tabtext = 2130838024;
	public final static int f_shadow_left = 2130838025;
	public final static int f_share_default_logo = 2130838027;
	public final static int f_sign_in_caifu = 2130838028;
	public final static int f_special = 2130838029;
	public final static int f_svstatus_loading = 2130838030;
	public final static int f_tab_background_tab = 2130838031;
	public final static int f_tab_left = 2130838032;
	public final static int f_tab_middle = 2130838033;
	public final static int f_tab_right = 2130838034;
	public final static int f_top = 2130838035;
	public final static int f_top_info = 2130838036;
	public final static int f_top_info_rec = 2130838037;
	/**
	 * The six transfer record types are consecutive. Type n equals f_transfer_record_type_1 plus n
	 * minus 1, so type 4 is 2130838038 + 3 = 2130838041. A seventh type would need its own field
	 * and value.
	 */
	public final static int f_transfer_record_type_1 = 2130838038;
	public final static int f_transfer_record_type_2 = 2130838039;
	public final static int f_transfer_record_type_3 = 2130838040;
	public final static int f_transfer_record_type_4 = 2130838041;
	public final static int f_transfer_record_type_5 = 2130838042;
	public final static int f_transfer_record_type_6 = 2130838043;
	public final static int f_update_close = 2130838044;
	public final static int f_update_new = 2130838045;
	public final static int f_update_title = 2130838046;
	public final static int false_pic = 2130838048;
	public final static int fixed_bg_spinner = 2130838049;
	public final static int fixed_home_arrorw = 2130838050;
	/**
	 * Each fixed_home help or item position has a base plus _pressed and often _unpressed or
	 * _selector. The item groups run down, middle and up, each over three consecutive values from
	 * 2130838060 to 2130838068.
	 */
	public final static int fixed_home_help = 2130838057;
	public final static int fixed_home_help_pressed = 2130838058;
	public final static int fixed_home_help_unpressed = 2130838059;
	public final static int fixed_home_item_down_bg = 2130838060;
	public final static int fixed_home_item_down_bg_pressed = 2130838061;
	public final static int fixed_home_item_down_bg_selector = 2130838062;
	public final static int fixed_home_item_middle_bg = 2130838063;
	public final static int fixed_home_item_middle_bg_pressed = 2130838064;
	public final static int fixed_home_item_middle_bg_selector = 2130838065;
	public final static int fixed_home_item_up_bg = 2130838066;
	public final static int fixed_home_item_up_bg_pressed = 2130838067;
	public final static int fixed_home_item_up_bg_selector = 2130838068;
	public final static int fixed_home_up_bg = 2130838070;
	public final static int fixedfund_arrow = 2130838076;
	public final static int fixedfund_bluebg = 2130838077;
	public final static int fixedfund_lightblue = 2130838078;
	public final static int fixedfund_shadow = 2130838079;
	public final static int friendly_remind_bg = 2130838080;
	public final static int friendly_remind_download = 2130838081;
	public final static int friendly_remind_logo = 2130838082;
	/**
	 * The fund_ names are spread with wide gaps. fund_net_error_img is 2130838117 and the next,
	 * fund_not_search_result, is 2130838145, which is 28 higher.
	 */
	public final static int fund_auto_refresh_green_bg = 2130838086;
	public final static int fund_auto_refresh_red_bg = 2130838087;
	public final static int fund_buy = 2130838091;
	public final static int fund_buy_disable = 2130838092;
	public final static int fund_buy_logo = 2130838093;
	public final static int fund_buy_selected = 2130838094;
	public final static int fund_buy_unselected = 2130838095;
	public final static int fund_change_card_result_detail = 2130838096;
	public final static int fund_dash_line = 2130838099;
	public final static int fund_detail_redeem_selected = 2130838103;
	public final static int fund_detail_redeem_selector = 2130838104;
	public final static int fund_detail_redeem_unselected = 2130838105;
	public final static int fund_division_line = 2130838106;
	public final static int fund_empty_img = 2130838107;
	public final static int fund_home_call_bg = 2130838111;
	public final static int fund_home_call_bg_trans = 2130838112;
	public final static int fund_list_buy_disable = 2130838115;
	public final static int fund_market_pai_tag = 2130838116;
	public final static int fund_net_error_img = 2130838117;
	public final static int fund_not_search_result = 2130838145;
	public final static int fund_product_not_found = 2130838150;
	public final static int fund_rate_down_state = 2130838161;
	public final static int fund_rate_up_state = 2130838162;
	public final static int fund_search_icon = 2130838163;
	public final static int fund_selected = 2130838165;
	public final static int fund_trend_left_selected = 2130838174;
	public final static int fund_user_change_card_record = 2130838185;
	public final static int gradual_color_gesture = 2130838188;
	public final static int gray_star = 2130838189;
	public final static int graydot = 2130838190;
	/**
	 * green is part of the out-of-order block at 2130838512.
	 */
	public final static int green = 2130838512;
	public final static int grey_frame = 2130838191;
	public final static int grey_frame_r = 2130838192;
	/**
	 * The grid names run contiguously from 2130838193 to 2130838209. The two-digit suffixes skip
	 * 25, so gridpic26_unpressed directly follows gridpic24_unpressed at 2130838202. Name digits
	 * therefore do not map to value offsets.
	 */
	public final static int gridiconxjb_unpressed = 2130838193;
	public final static int gridpic11_unpressed = 2130838194;
	public final static int gridpic12_unpressed = 2130838195;
	public final static int gridpic13_unpressed = 2130838196;
	public final static int gridpic14_unpressed = 2130838197;
	public final static int gridpic21_unpressed = 2130838198;
	public final static int gridpic22_unpressed = 2130838199;
	public final static int gridpic23_unpressed = 2130838200;
	public final static int gridpic24_unpressed = 2130838201;
	public final static int gridpic26_unpressed = 2130838202;
	public final static int gridpic31_unpressed = 2130838203;
	public final static int gridpic32_unpressed = 2130838204;
	public final static int gridpic41_unpressed = 2130838205;
	public final static int gridpic_eastmoney = 2130838206;
	public final static int gridpic_gslc = 2130838207;
	public final static int gridpic_more = 2130838208;
	public final static int gridpicjjjy_unpressed = 2130838209;
	public final static int guide_confirm_btn = 2130838214;
	public final static int guide_round = 2130838216;
	/**
	 * guideprocess_1 to _4 hold 2130838219 to 2130838222, so step n is guideprocess_1 plus n minus
	 * 1.
	 */
	public final static int guideprocess_1 = 2130838219;
	public final static int guideprocess_2 = 2130838220;
	public final static int guideprocess_3 = 2130838221;
	public final static int guideprocess_4 = 2130838222;
	public final static int hint_close = 2130838224;
	public final static int hint_close_normal = 2130838225;
	public final static int hint_close_pressed = 2130838226;
	public final static int home_user_logo = 2130838227;
	public final static int hqb_share_bg = 2130838229;
	public final static int huoqibao_icon = 2130838230;
	public final static int ic_add_card = 2130838231;
	public final static int ic_bank = 2130838234;
	public final static int ic_bank_new = 2130838235;
	public final static int ic_close_eye = 2130838236;
	public final static int ic_dialog_alert = 2130838238;
	public final static int ic_empty_record = 2130838239;
	public final static int ic_footprints = 2130838240;
	public final static int ic_grey_info = 2130838241;
	public final static int ic_home = 2130838242;
	public final static int ic_hqb = 2130838243;
	public final static int ic_info = 2130838244;
	public final static int ic_menu = 2130838245;
	public final static int ic_menu_refresh = 2130838246;
	public final static int ic_open_eye = 2130838247;
	public final static int ic_qt020 = 2130838254;
	public final static int ic_qt020_normal = 2130838255;
	public final static int ic_qt020_unable = 2130838256;
	public final static int ic_refresh = 2130838258;
	public final static int ic_search = 2130838260;
	public final static int ic_settings = 2130838261;
	public final static int ic_state_error = 2130838262;
	public final static int icon = 2130838263;
	public final static int icon_bankcardhint = 2130838269;
	public final static int icon_card = 2130838270;
	public final static int icon_deal_alerter = 2130838271;
	public final static int icon_error = 2130838272;
	public final static int icon_loading = 2130838278;
	public final static int icon_notify_small = 2130838279;
	public final static int icon_right = 2130838282;
	public final static int icon_share_copy = 2130838283;
	public final static int icon_share_default = 2130838284;
	/**
	 * The share icons take nine consecutive values, 2130838283 to 2130838291, in the order of
	 * their name suffixes.
	 */
	public final static int icon_share_email = 2130838285;
	public final static int icon_share_qq = 2130838286;
	public final static int icon_share_qzone = 2130838287;
	public final static int icon_share_sina = 2130838288;
	public final static int icon_share_sms = 2130838289;
	public final static int icon_share_weixin = 2130838290;
	public final static int icon_share_weixinfriends = 2130838291;
	public final static int icon_show_safe = 2130838292;
	public final static int indicator_arrow = 2130838295;
	public final static int indicator_bg_bottom = 2130838296;
	public final static int indicator_bg_top = 2130838297;
	/**
	 * The code lock indicators split into two drag-direction names and three point-area names,
	 * 2130838298 to 2130838302, on consecutive values.
	 */
	public final static int indicator_code_lock_drag_direction_green_up_holo = 2130838298;
	public final static int indicator_code_lock_drag_direction_red_up_holo = 2130838299;
	public final static int indicator_code_lock_point_area_default_holo = 2130838300;
	public final static int indicator_code_lock_point_area_green_holo = 2130838301;
	public final static int indicator_code_lock_point_area_red_holo = 2130838302;
	public final static int info = 2130838303;
	public final static int info_safe = 2130838304;
	public final static int ios_off = 2130838305;
	public final static int ios_thumb = 2130838306;
	public final static int iptip = 2130838307;
	public final static int item_dragitemlist_blue_bg = 2130838308;
	public final static int item_list_rightpart_type_fundthrow = 2130838309;
	/**
	 * jump_down and jump_up each have _click and _normal after the base: down uses 2130838311 to
	 * 2130838313 and up uses 2130838314 to 2130838316.
	 */
	public final static int jump_down = 2130838311;
	public final static int jump_down_click = 2130838312;
	public final static int jump_down_normal = 2130838313;
	public final static int jump_up = 2130838314;
	public final static int jump_up_click = 2130838315;
	public final static int jump_up_normal = 2130838316;
	public final static int key_click = 2130838317;
	public final static int key_normal = 2130838318;
	public final static int keyboard_key = 2130838319;
	public final static int keyboard_key_feedback = 2130838320;
	public final static int keyboard_key_pressed = 2130838321;
	public final static int keyboard_key_select = 2130838322;
	public final static int kh_buttonraw = 2130838323;
	/**
	 * The two landmain_list_item_bg names sit in the high block at 2130838513 and 2130838514, next
	 * to light_gray at 2130838515 rather than to the list_ names around them.
	 */
	public final static int landmain_list_item_bg = 2130838513;
	public final static int landmain_list_item_bg_pressed = 2130838514;
	public final static int lgbuttondraw = 2130838325;
	public final static int light_gray = 2130838515;
	/**
	 * The list above, below and mid names each come as a bg, nor and sel triple. Above uses
	 * 2130838326 to 2130838328, below uses 2130838329 to 2130838331 and mid uses 2130838338 to
	 * 2130838340. The other list_ names fill the values in between.
	 */
	public final static int list_above_bg = 2130838326;
	public final static int list_above_nor = 2130838327;
	public final static int list_above_sel = 2130838328;
	public final static int list_below_bg = 2130838329;
	public final static int list_below_nor = 2130838330;
	public final static int list_below_sel = 2130838331;
	public final static int list_bg = 2130838332;
	public final static int list_bg_2 = 2130838333;
	public final static int list_bg_dark_myassets = 2130838334;
	public final static int list_bg_light_myassets = 2130838335;
	public final static int list_itembg = 2130838336;
	public final static int list_itembg_pressed = 2130838337;
	public final static int list_mid_bg = 2130838338;
	public final static int list_mid_nor = 2130838339;
	public final static int list_mid_sel = 2130838340;
	public final static int listview_divider = 2130838341;
	public final static int listview_selector = 2130838342;
	/**
	 * The login names pair _normal and _pressed for two buttons, 2130838347 to 2130838350, after
	 * the two item backgrounds at 2130838345 and 2130838346.
	 */
	public final static int login_item_down_bg = 2130838345;
	public final static int login_item_up_bg = 2130838346;
	public final static int login_login_normal = 2130838347;
	public final static int login_login_pressed = 2130838348;
	public final static int login_open_account_normal = 2130838349;
	public final static int login_open_account_pressed = 2130838350;
	public final static int logo_sina = 2130838353;
	public final static int logo_tx = 2130838354;
	public final static int m_stroke_black_round_corner_unpressed = 2130838355;
	public final static int m_stroke_grey_round_corner_unpressed = 2130838356;
	public final static int m_stroke_white_round_corner_unpressed = 2130838357;
	public final static int mainrefresh = 2130838358;
	public final static int mainrefresh_normal_1 = 2130838359;
	public final static int mm_trans = 2130838365;
	public final static int name_arrow = 2130838374;
	public final static int name_arrow_click = 2130838375;
	public final static int nametip = 2130838376;
	public final static int notice = 2130838387;
	public final static int number_tip_bg = 2130838388;
	public final static int ok_pic = 2130838391;
	public final static int orange_round_corner = 2130838392;
	public final static int pagechanger_bg = 2130838394;
	public final static int phone_call = 2130838396;
	public final static int phone_call_click = 2130838397;
	public final static int phone_call_normal = 2130838398;
	public final static int porttip = 2130838399;
	public final static int radio_item_background = 2130838401;
	public final static int red_dot = 2130838406;
	public final static int redpackets = 2130838407;
	public final static int right_ture = 2130838408;
	/**
	 * Each row position has a partner ending in _drawable one value above it. row_first_left is
	 * 2130838410 and row_first_left_drawable is 2130838411, and so on up to
	 * row_second_right_drawable at 2130838417.
	 */
	public final static int row_first_left = 2130838410;
	public final static int row_first_left_drawable = 2130838411;
	public final static int row_first_right = 2130838412;
	public final static int row_first_right_drawable = 2130838413;
	public final static int row_second_left = 2130838414;
	public final static int row_second_left_drawable = 2130838415;
	public final static int row_second_right = 2130838416;
	public final static int row_second_right_drawable = 2130838417;
	public final static int rowbtn_apply = 2130838418;
	public final static int search_bar_icon_normal = 2130838425;
	public final static int search_icon = 2130838426;
	public final static int search_icon_2 = 2130838427;
	public final static int searchbutton = 2130838428;
	public final static int selected_radio_default = 2130838429;
	public final static int selected_radio_facouce = 2130838430;
	public final static int shape_title_bar_back = 2130838435;
	public final static int share_edittext = 2130838436;
	public final static int share_point_success = 2130838437;
	public final static int show_head_toast_bg = 2130838450;
	public final static int sortdownarrow = 2130838451;
	public final static int sortheader_bg = 2130838452;
	public final static int sortuparrow = 2130838453;
	public final static int star = 2130838454;
	/**
	 * state_right_selector is followed by _checked and _unchecked at 2130838458 and 2130838459,
	 * after state_checkbox and state_radio at 2130838455 and 2130838456.
	 */
	public final static int state_checkbox = 2130838455;
	public final static int state_radio = 2130838456;
	public final static int state_right_selector = 2130838457;
	public final static int state_right_selector_checked = 2130838458;
	public final static int state_right_selector_unchecked = 2130838459;
	public final static int sym_keyboard_delete = 2130838462;
	public final static int sym_keyboard_shift = 2130838463;
	public final static int sym_keyboard_space = 2130838464;
	public final static int tab_unread_bg = 2130838469;
	public final static int takephotoself = 2130838470;
	public final static int tick = 2130838472;
	public final static int title_bar_back = 2130838473;
	public final static int title_bar_back_select = 2130838474;
	public final static int title_bg_myassets = 2130838475;
	public final static int title_message_logo = 2130838476;
	public final static int title_richcoin_logo = 2130838477;
	public final static int titlebar_share = 2130838478;
	public final static int trademain_selector = 2130838481;
	/**
	 * transparentresult is in the high block at 2130838516, while the names around it hold values
	 * near 2130838481 and 2130838483.
	 */
	public final static int transparentresult = 2130838516;
	/**
	 * tri_indicator has _normal, _pressed and _white variants on 2130838484 to 2130838486.
	 */
	public final static int tri_indicator = 2130838483;
	public final static int tri_indicator_normal = 2130838484;
	public final static int tri_indicator_pressed = 2130838485;
	public final static int tri_indicator_white = 2130838486;
	public final static int triangle = 2130838487;
	public final static int triangle_up = 2130838488;
	public final static int undone = 2130838489;
	public final static int verify_pwd = 2130838491;
	public final static int video_bg = 2130838493;
	public final static int video_mask = 2130838494;
	public final static int video_pre_default = 2130838495;
	/**
	 * The vpi__ names use a double underscore and take 2130838496 to 2130838498.
	 */
	public final static int vpi__tab_indicator = 2130838496;
	public final static int vpi__tab_selected_holo = 2130838497;
	public final static int vpi__tab_unselected_holo = 2130838498;
	public final static int weibo_binding = 2130838499;
	public final static int weibo_binding_btn = 2130838500;
	public final static int weibo_binding_clicked = 2130838501;
	public final static int weixin_share_tt_logo = 2130838503;
	public final static int white = 2130838517;
	public final static int white_dot = 2130838504;
	public final static int whitedot = 2130838505;
	public final static int wx_default_image = 2130838508;
	public final static int yellow = 2130838518;

	/**
	 * These four fields, placed last, hold the four smallest values in the class: 2130837504 to
	 * 2130837507. They sit directly below abc_ab_share_pack_holo_dark at 2130837508, so the lowest
	 * values are declared at the bottom of the class.
	 */
	public final static int a2 = 2130837504;
	public final static int a3 = 2130837505;
	public final static int a4 = 2130837506;
	public final static int a5 = 2130837507;
}

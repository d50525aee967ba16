/*
 * Gives each named resource a fixed int identifier as a public static final field, so other code
 * can name an image or selector instead of writing its number. Of the 770 fields, 756 have an
 * initializer and are therefore compile-time constants that the compiler copies into every caller.
 * The other 14 are blank finals that are set in the static block when the class is first
 * initialized, and callers read them from the field at run time. Values mostly climb by one in
 * declaration order from 2130837504, with gaps and one separate run at the top. No field is
 * written after initialization, so no call order is needed.
 */
package com.elveza.android.fund.fixedpalm;

/**
 * Wrapper for resource integers.
 */
public final class DrawableResources {
    /**
     * Lowest value in the class. From here through abc_textfield_search_material the values run
     * without a gap, 2130837504 to 2130837558, fifty-five consecutive ints. Because the
     * initializer is a constant expression, a reference from another class compiles to the literal
     * itself. That reference does not load or initialize this class, and it keeps the old number
     * until the caller is rebuilt if this value changes.
     */
    public static final int a2 = 2130837504;
    public static final int a3 = 2130837505;
    public static final int a4 = 2130837506;
    public static final int a5 = 2130837507;
    /**
     * Inside the gapless run each entry is exactly one more than the one before it, so this field
     * is 2130837504 + 4 = 2130837508. The adjacency holds only within runs like this one, so
     * stepping from one field to another by adding to an id is not reliable across the class.
     */
    public static final int abc_ab_share_pack_holo_dark = 2130837508;
    public static final int abc_ab_share_pack_holo_light = 2130837509;
    /**
     * Three distinct abc_btn_check names hold consecutive values: 2130837510, 2130837511 and
     * 2130837512. Code that compares an id with == must name the exact field, because a mix-up
     * between near-identical names still compiles and quietly selects the neighbouring resource.
     */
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
    /**
     * Dark and light variants of the same name sit side by side, 2130837534 and 2130837535, and
     * the same pairing recurs below for the list_pressed, transition, disabled and selector names.
     */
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
    /**
     * Activated and default text field variants come in adjacent pairs: 2130837554/2130837555 for
     * the plain names and 2130837556/2130837557 for the search names.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2130837554;
    public static final int abc_textfield_default_mtrl_alpha = 2130837555;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837556;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837557;
    public static final int abc_textfield_search_material = 2130837558;
    /**
     * The gapless run breaks here. abc_textfield_search_material ends at 2130837558 and this field
     * takes 2130837560, so 2130837559 belongs to no field in this class. Gaps like this recur
     * throughout, so the number of fields cannot be worked out from the first and last values.
     */
    public static final int add_account_icon_safe_info = 2130837560;
    public static final int addstockbutton = 2130837561;
    /**
     * alaph_list_corner is 2130837562 and alpha_center_corner is 2130837564, leaving 2130837563
     * between them unassigned. The two spellings are separate identifiers, so referring to one by
     * the other's spelling fails at compile time rather than at run time.
     */
    public static final int alaph_list_corner = 2130837562;
    public static final int alpha_center_corner = 2130837564;
    public static final int appicon = 2130837565;
    public static final int arrow_down = 2130837566;
    public static final int arrow_indicate_up = 2130837567;
    public static final int arrow_left = 2130837568;
    /**
     * arrow_qt009 and arrow_qt_009 differ only by an underscore yet hold different values,
     * 2130837569 and 2130837570. Swapping them compiles without complaint and silently yields the
     * other resource.
     */
    public static final int arrow_qt009 = 2130837569;
    public static final int arrow_qt_009 = 2130837570;
    public static final int arrow_right = 2130837571;
    public static final int arrow_trademain = 2130837572;
    public static final int arrow_up = 2130837573;
    /**
     * backbg is 2130837574, and the three background_edittext_fundpurchase names follow as
     * 2130837575, 2130837576 and 2130837577: the base first, then focused, then unfocused.
     */
    public static final int backbg = 2130837574;
    public static final int background_edittext_fundpurchase = 2130837575;
    public static final int background_edittext_fundpurchase_focused = 2130837576;
    public static final int background_edittext_fundpurchase_unfocused = 2130837577;
    /**
     * From here each bank_icon_ name is followed by its _grey partner one higher. For example,
     * chuxu is 2130837578 and its grey is 2130837579. Every pair before huaxia starts on an even
     * value.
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
     * This is the one bank_icon_ entry with no _grey partner. The next value, 2130837587, already
     * belongs to bank_icon_jianhang, so each pair after this point starts on an odd value instead
     * of an even one.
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
     * The bank_logo_ fields cover the same sixteen suffixes in the same order, consecutively from
     * 2130837609 to 2130837624. A logo's value is therefore 2130837609 plus its position, so
     * huaxia, fifth in the list, is 2130837609 + 4 = 2130837613. There is no fixed offset from a
     * bank's icon to its logo, because huaxia's missing grey entry shifts the icons: chuxu differs
     * by 31 (2130837609 − 2130837578), but minsheng differs by 25 (2130837616 − 2130837591).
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
     * This field is 2130837625 and the next initialized field is 2130837627, so 2130837626 is
     * assigned to no field here.
     */
    public static final int bg_above_rounded_corner = 2130837625;
    public static final int bg_appointment_list_bottom = 2130837627;
    /**
     * This field has no initializer, so the static block gives it 2130837628, the value between
     * bg_appointment_list_bottom (2130837627) and its _pressed partner (2130837629). Another class
     * reads it from the field at run time, and the first such read triggers initialization of this
     * class. Unlike its initialized neighbours, it cannot serve as a case label in a switch or as
     * an annotation element value.
     */
    public static final int bg_appointment_list_bottom_normal;
    public static final int bg_appointment_list_bottom_pressed = 2130837629;
    public static final int bg_appointment_list_top = 2130837630;
    public static final int bg_appointment_list_top_normal = 2130837631;
    public static final int bg_appointment_list_top_pressed = 2130837632;
    /**
     * The appointment list names end at 2130837632 with top_pressed and this field starts at
     * 2130837635, so 2130837633 and 2130837634 go to no field.
     */
    public static final int bg_bankcard = 2130837635;
    public static final int bg_bankinvalidate = 2130837636;
    public static final int bg_below_rounded_corner = 2130837637;
    public static final int bg_blue_corner = 2130837640;
    /**
     * bg_blue_corner is 2130837640 and this field is 2130837648, leaving the seven values
     * 2130837641 through 2130837647 unassigned in this class.
     */
    public static final int bg_bottomhint = 2130837648;
    public static final int bg_bottomindex = 2130837649;
    public static final int bg_button_blue_round_corner = 2130837650;
    public static final int bg_button_blue_round_corner_pressed = 2130837651;
    public static final int bg_button_blue_round_corner_unpress = 2130837652;
    /**
     * Four bg_button_common states take 2130837653 to 2130837656: base, disabled, normal and
     * pressed. bg_button_frame then jumps to 2130837660, skipping three values.
     */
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
    /**
     * Five orange round corner names are consecutive from 2130837686 to 2130837690, in the order
     * base, _2, normal, pressed and unable. Any of them can be found from the base by adding its
     * position.
     */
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
    /**
     * The seven bg_button_white_round_corner names fill 2130837702 through 2130837708 without a
     * gap, including the three no_frame variants in the middle.
     */
    public static final int bg_button_white_round_corner = 2130837702;
    public static final int bg_button_white_round_corner_disabled = 2130837703;
    public static final int bg_button_white_round_corner_no_frame = 2130837704;
    public static final int bg_button_white_round_corner_no_frame_pressed = 2130837705;
    public static final int bg_button_white_round_corner_no_frame_unpress = 2130837706;
    public static final int bg_button_white_round_corner_normal = 2130837707;
    public static final int bg_button_white_round_corner_pressed = 2130837708;
    public static final int bg_button_white_round_oval = 2130837709;
    /**
     * Twelve bg_cell names run without a gap from 2130837710 to 2130837721. The top variants sit
     * at the end, and the bottom variants sit right after the plain bg_cell.
     */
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
     * The checkbox pair takes 2130837722 and 2130837723. bg_fixedfundappointblue follows at
     * 2130837725, so 2130837724 is unassigned.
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
    public static final int bg_point = 2130837741;
    public static final int bg_popup_window_purchase = 2130837742;
    public static final int bg_price_minus_big = 2130837743;
    public static final int bg_radio = 2130837745;
    public static final int bg_radio_selected = 2130837746;
    public static final int bg_red_corner = 2130837747;
    public static final int bg_rounded_corner = 2130837749;
    public static final int bg_saved_account = 2130837750;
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
     * This value is out of step with its alphabetical neighbours. bgback is 2130837763, but black
     * is 2130838509, far above it. It opens a run of ten fields, from black through yellow, that
     * hold 2130838509 through 2130838518 in declaration order. The run carries on directly after
     * wx_default_image at 2130838508, so these fields are scattered by name but contiguous by
     * value.
     */
    public static final int black = 2130838509;
    /**
     * The main ascending sequence resumes here at 2130837764, one above bgback's 2130837763, after
     * the out-of-sequence black entry.
     */
    public static final int black_dot = 2130837764;
    public static final int blue = 2130838510;
    /**
     * Here the sequence skips 2130837765: black_dot is 2130837764 and this field is 2130837766.
     * The blue field declared between them belongs to the high run at 2130838510.
     */
    public static final int btn_backbg_normal = 2130837766;
    public static final int btn_blue_bg = 2130837768;
    public static final int btn_delete = 2130837769;
    public static final int btn_fundredemp_all_normal = 2130837770;
    public static final int btn_fundredemp_all_pressed = 2130837771;
    public static final int btn_fundredemp_all_selected = 2130837772;
    public static final int btn_login = 2130837773;
    /**
     * btn_login is 2130837773 and this field is 2130837776, leaving 2130837774 and 2130837775
     * unassigned.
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
    public static final int btn_style_one = 2130837785;
    public static final int btn_style_one_disabled = 2130837786;
    public static final int btn_style_one_focused = 2130837787;
    public static final int btn_style_one_normal = 2130837788;
    public static final int btn_style_one_pressed = 2130837789;
    public static final int btn_warting = 2130837790;
    /**
     * btn_warting is 2130837790 and this field is 2130837797, so six values, 2130837791 to
     * 2130837796, belong to no field here.
     */
    public static final int btn_zt_share = 2130837797;
    public static final int bubble_sharp_corner = 2130837798;
    public static final int button_dark_myassets = 2130837800;
    public static final int button_fundpurchase = 2130837801;
    public static final int button_fundpurchase_list = 2130837802;
    public static final int button_light_myassets = 2130837803;
    public static final int button_login = 2130837804;
    public static final int button_myassets = 2130837805;
    public static final int button_normal_fundpurchase = 2130837806;
    /**
     * The static block sets this blank final to 2130837807, which falls between
     * button_normal_fundpurchase (2130837806) and button_open_account (2130837808). That single
     * static assignment is its only write. The compiler rejects the class if the assignment is
     * removed or repeated.
     */
    public static final int button_normal_fundpurchase_list;
    public static final int button_open_account = 2130837808;
    public static final int button_pressed_fundpurchase = 2130837809;
    public static final int button_unable_fundpurchase_list = 2130837810;
    public static final int buttonpresscornersstyle = 2130837811;
    public static final int buttonpresscornersstyle1 = 2130837812;
    public static final int buttonpresscornersstyle2 = 2130837813;
    public static final int cashtreasure_back = 2130837814;
    /**
     * cashtreasure_back is 2130837814 and this field is 2130837821, so the six values 2130837815
     * through 2130837820 are unassigned.
     */
    public static final int check_s = 2130837821;
    public static final int check_s_null = 2130837822;
    public static final int check_s_red = 2130837823;
    public static final int checkbox_protocol = 2130837824;
    public static final int checkbox_protocol_change_card = 2130837825;
    /**
     * The valbedor_ names break alphabetical order by sitting between checkbox_ and cpay_, but
     * their values carry on the ascending sequence: checkbox_protocol_change_card is 2130837825
     * and this field is 2130837826. The first four valbedor entries use a double underscore, which
     * is a different identifier from any single-underscore spelling.
     */
    public static final int valbedor__help_botitem_click = 2130837826;
    public static final int valbedor__help_miditem_click = 2130837827;
    public static final int valbedor__help_telitem_click = 2130837828;
    public static final int valbedor__help_topitem_click = 2130837829;
    public static final int valbedor_btn_letter = 2130837830;
    public static final int valbedor_btn_number = 2130837831;
    public static final int valbedor_btn_password = 2130837832;
    public static final int valbedor_btn_symbol = 2130837833;
    public static final int valbedor_enter_click = 2130837834;
    public static final int valbedor_help_bank_list_icon1 = 2130837835;
    public static final int valbedor_help_bank_list_icon2 = 2130837836;
    public static final int valbedor_help_click = 2130837837;
    public static final int valbedor_input_spinner_bg = 2130837838;
    public static final int valbedor_keyboard_btn_clear = 2130837839;
    public static final int valbedor_keyboard_btn_enter = 2130837840;
    public static final int valbedor_keyboard_btn_l_clear = 2130837841;
    public static final int valbedor_return_click = 2130837842;
    /**
     * The valbedor_ run ends at 2130837842 and cpay_ starts at 2130837845, skipping 2130837843 and
     * 2130837844.
     */
    public static final int cpay_btn_enter = 2130837845;
    public static final int cpay_btn_enter_on = 2130837846;
    public static final int cpay_frame_bg = 2130837847;
    public static final int cpay_frame_bot = 2130837848;
    public static final int cpay_frame_icon1 = 2130837849;
    public static final int cpay_frame_icon2 = 2130837850;
    public static final int cpay_frame_title = 2130837851;
    public static final int cpay_frame_top = 2130837852;
    public static final int cpay_help_bank_list_icon1 = 2130837853;
    public static final int cpay_help_bank_list_icon2 = 2130837854;
    public static final int cpay_help_input = 2130837855;
    public static final int cpay_help_item_bot = 2130837856;
    public static final int cpay_help_item_bot_on = 2130837857;
    public static final int cpay_help_item_mid = 2130837858;
    public static final int cpay_help_item_mid_on = 2130837859;
    public static final int cpay_help_item_top = 2130837860;
    public static final int cpay_help_item_top_on = 2130837861;
    public static final int cpay_help_list_jt = 2130837862;
    public static final int cpay_help_tel_bg = 2130837863;
    public static final int cpay_help_tel_bg_on = 2130837864;
    public static final int cpay_ic_launcher = 2130837865;
    public static final int cpay_info_bot = 2130837866;
    public static final int cpay_info_bot_down = 2130837867;
    public static final int cpay_info_bot_up = 2130837868;
    public static final int cpay_input = 2130837869;
    public static final int cpay_input_btn_current = 2130837870;
    public static final int cpay_input_btn_init = 2130837871;
    public static final int cpay_input_spinner_bg_current = 2130837872;
    public static final int cpay_input_spinner_bg_init = 2130837873;
    public static final int cpay_jy_icon1 = 2130837874;
    public static final int cpay_jy_icon2 = 2130837875;
    public static final int cpay_keyboard_bg = 2130837876;
    /**
     * Keyboard button states come in adjacent default/on pairs: btn1 at 2130837877/2130837878,
     * clear at 2130837879/2130837880 and enter at 2130837881/2130837882. The on state is always
     * the default plus one within these pairs.
     */
    public static final int cpay_keyboard_btn1_default = 2130837877;
    public static final int cpay_keyboard_btn1_on = 2130837878;
    public static final int cpay_keyboard_btn_clear_default = 2130837879;
    public static final int cpay_keyboard_btn_clear_on = 2130837880;
    public static final int cpay_keyboard_btn_enter_default = 2130837881;
    public static final int cpay_keyboard_btn_enter_on = 2130837882;
    public static final int cpay_keyboard_fh_bg = 2130837883;
    public static final int cpay_keyboard_fh_bg_on = 2130837884;
    public static final int cpay_keyboard_input_bg = 2130837885;
    public static final int cpay_keyboard_letter_a1 = 2130837886;
    public static final int cpay_keyboard_letter_a2 = 2130837887;
    public static final int cpay_keyboard_letter_bg = 2130837888;
    public static final int cpay_keyboard_letter_bg_on = 2130837889;
    public static final int cpay_keyboard_letter_clear_bg = 2130837890;
    public static final int cpay_keyboard_letter_clear_bg_on = 2130837891;
    public static final int cpay_keyboard_nav_bg = 2130837892;
    public static final int cpay_keyboard_number_bg = 2130837893;
    public static final int cpay_keyboard_number_bg_on = 2130837894;
    public static final int cpay_keyboard_pw_bg = 2130837895;
    public static final int cpay_loading_bg = 2130837896;
    public static final int cpay_loading_logo = 2130837897;
    public static final int cpay_logo = 2130837898;
    public static final int cpay_title_bg = 2130837899;
    public static final int cpay_title_btn1 = 2130837900;
    public static final int cpay_title_btn1_on = 2130837901;
    public static final int cpay_title_btn2 = 2130837902;
    public static final int cpay_title_btn2_on = 2130837903;
    public static final int cpay_toast_bg = 2130837904;
    public static final int cpay_xx = 2130837905;
    /**
     * This blank final receives 2130837906 in the static block, between cpay_xx (2130837905) and
     * default_ptr_flip (2130837907). The dark_gray field declared between them belongs to the high
     * run at 2130838511, not to this gap.
     */
    public static final int curve_reg_bg;
    public static final int dark_gray = 2130838511;
    public static final int default_ptr_flip = 2130837907;
    public static final int delete_grey = 2130837909;
    public static final int delete_red = 2130837910;
    public static final int deletetext = 2130837911;
    public static final int dividend = 2130837912;
    public static final int divider_bottominfo = 2130837913;
    public static final int divider_inner = 2130837914;
    public static final int divider_title_myasserts = 2130837915;
    public static final int divider_trademain = 2130837916;
    public static final int done = 2130837917;
    /**
     * done is 2130837917 and this field is 2130837919, so 2130837918 belongs to no field.
     */
    public static final int dqb_ad_icon = 2130837919;
    public static final int dqb_titlebar_logo = 2130837920;
    public static final int dragpic = 2130837921;
    public static final int drawable_right_down = 2130837922;
    public static final int drawable_right_up = 2130837923;
    public static final int drawableleft_password = 2130837924;
    public static final int drawableleft_username = 2130837925;
    public static final int error = 2130837926;
    public static final int exit_bg = 2130837928;
    public static final int exit_bg_click = 2130837929;
    public static final int exit_bg_selector = 2130837930;
    public static final int f_arrow_down_grey = 2130837933;
    public static final int f_arrow_down_white = 2130837934;
    public static final int f_arrow_up = 2130837935;
    public static final int f_arrow_up_grey = 2130837936;
    public static final int f_arrow_up_orange = 2130837937;
    public static final int f_arrow_up_white = 2130837938;
    /**
     * f_arrow_up_white is 2130837938 and this field is 2130837941, skipping two values. The corner
     * names that follow form triples of base, pressed and unpress: bottom at 2130837942 to
     * 2130837944, left at 2130837945 to 2130837947, and right at 2130837948 to 2130837950.
     */
    public static final int f_bg_beige_round_corner = 2130837941;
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
    /**
     * f_ev_color_cursor is 2130837968 and this field is 2130837971. The next field,
     * f_hold_detail_advance, is 2130837979, leaving seven values, 2130837972 to 2130837978,
     * unassigned.
     */
    public static final int f_fund_detail_transfer_tag = 2130837971;
    public static final int f_hold_detail_advance = 2130837979;
    public static final int f_hold_detail_off = 2130837980;
    public static final int f_home_caifu_bg = 2130837982;
    public static final int f_home_caifu_logo = 2130837983;
    public static final int f_ic_common_trans = 2130837986;
    public static final int f_icon_home_notification = 2130837987;
    public static final int f_icon_info_small_grey = 2130837988;
    public static final int f_icon_info_small_red = 2130837989;
    public static final int f_icon_not_read = 2130837990;
    public static final int f_icon_notification = 2130837991;
    public static final int f_icon_notification_small = 2130837992;
    public static final int f_icon_search_clear = 2130837993;
    /**
     * f_icon_search_clear is 2130837993 and this field is 2130838004, so ten values, 2130837994
     * through 2130838003, go to no field.
     */
    public static final int f_icon_top_close = 2130838004;
    public static final int f_icon_top_close_2 = 2130838005;
    public static final int f_icon_top_tip = 2130838006;
    public static final int f_icon_trade_notification = 2130838007;
    public static final int f_in = 2130838008;
    public static final int f_loading_logo = 2130838010;
    public static final int f_me_community_line = 2130838011;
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
     * The six transfer record types are consecutive, so type n is 2130838037 + n. For example,
     * type_4 = 2130838037 + 4 = 2130838041.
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
    public static final int false_pic = 2130838048;
    public static final int fixed_bg_spinner = 2130838049;
    public static final int fixed_home_arrorw = 2130838050;
    public static final int fixed_home_cunkuan_left_pressed = 2130838051;
    public static final int fixed_home_cunkuan_left_selector = 2130838052;
    public static final int fixed_home_cunkuan_left_unpressed = 2130838053;
    public static final int fixed_home_cunkuan_right_pressed = 2130838054;
    public static final int fixed_home_cunkuan_right_selector = 2130838055;
    public static final int fixed_home_cunkuan_right_unpressed = 2130838056;
    public static final int fixed_home_help = 2130838057;
    public static final int fixed_home_help_pressed = 2130838058;
    public static final int fixed_home_help_unpressed = 2130838059;
    /**
     * This blank final receives 2130838060 in the static block. Its _pressed and _selector
     * partners follow at 2130838061 and 2130838062. The middle and up names below repeat the same
     * triple, each with its base left blank for the static block.
     */
    public static final int fixed_home_item_down_bg;
    public static final int fixed_home_item_down_bg_pressed = 2130838061;
    public static final int fixed_home_item_down_bg_selector = 2130838062;
    public static final int fixed_home_item_middle_bg;
    public static final int fixed_home_item_middle_bg_pressed = 2130838064;
    public static final int fixed_home_item_middle_bg_selector = 2130838065;
    public static final int fixed_home_item_up_bg;
    public static final int fixed_home_item_up_bg_pressed = 2130838067;
    public static final int fixed_home_item_up_bg_selector = 2130838068;
    public static final int fixed_home_search_detail = 2130838069;
    public static final int fixed_home_up_bg = 2130838070;
    public static final int fixed_withdrawal_btn_bg = 2130838074;
    public static final int fixed_withdrawal_btn_bg_pressed = 2130838075;
    public static final int fixedfund_arrow = 2130838076;
    public static final int fixedfund_bluebg = 2130838077;
    public static final int fixedfund_lightblue = 2130838078;
    public static final int fixedfund_shadow = 2130838079;
    public static final int friendly_remind_bg = 2130838080;
    public static final int friendly_remind_download = 2130838081;
    public static final int friendly_remind_logo = 2130838082;
    /**
     * friendly_remind_logo is 2130838082 and this field is 2130838086, leaving 2130838083 to
     * 2130838085 unassigned.
     */
    public static final int fund_auto_refresh_green_bg = 2130838086;
    public static final int fund_auto_refresh_red_bg = 2130838087;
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
    public static final int fund_fedemption_btn_true = 2130838108;
    public static final int fund_fedemption_btn_true_pressed = 2130838109;
    public static final int fund_hold_detail_no_data = 2130838110;
    public static final int fund_home_call_bg = 2130838111;
    public static final int fund_home_call_bg_trans = 2130838112;
    /**
     * This blank final gets 2130838115 in the static block. fund_home_call_bg_trans is 2130838112
     * and fund_market_pai_tag is 2130838116, so 2130838113 and 2130838114 still belong to no
     * field.
     */
    public static final int fund_list_buy_disable;
    public static final int fund_market_pai_tag = 2130838116;
    public static final int fund_net_error_img = 2130838117;
    /**
     * fund_net_error_img is 2130838117 and this field is 2130838145, so twenty-seven values,
     * 2130838118 through 2130838144, go to no field in this class.
     */
    public static final int fund_not_search_result = 2130838145;
    public static final int fund_product_not_found = 2130838150;
    /**
     * The sort arrows skip a value: down_default and down_selected are 2130838152 and 2130838153,
     * but up_default is 2130838155, leaving 2130838154 unassigned.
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
    /**
     * fund_trend_left_selected is 2130838174 and this field is 2130838185, leaving ten values,
     * 2130838175 to 2130838184, unassigned.
     */
    public static final int fund_user_change_card_record = 2130838185;
    public static final int gradual_color_gesture = 2130838188;
    public static final int gray_star = 2130838189;
    public static final int graydot = 2130838190;
    public static final int green = 2130838512;
    public static final int grey_frame = 2130838191;
    public static final int grey_frame_r = 2130838192;
    /**
     * The digits in gridpic names do not follow the values. gridpic14_unpressed is 2130838197 and
     * gridpic21_unpressed is 2130838198, consecutive despite the jump in the name, and the whole
     * grid set runs without a gap up to gridpicjjjy_unpressed at 2130838209.
     */
    public static final int gridiconxjb_unpressed = 2130838193;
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
    public static final int guide_hold = 2130838215;
    public static final int guide_round = 2130838216;
    public static final int guide_throw = 2130838217;
    public static final int guide_trademain = 2130838218;
    /**
     * guideprocess_n is 2130838218 + n for n from 1 to 4. For example, guideprocess_3 = 2130838218
     * + 3 = 2130838221, and guide_trademain holds 2130838218 itself.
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
    /**
     * The static block sets this blank final to 2130838230, the value between hqb_share_bg
     * (2130838229) and ic_add_card (2130838231).
     */
    public static final int huoqibao_icon;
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
    public static final int ic_other = 2130838248;
    public static final int ic_pause = 2130838249;
    /**
     * ic_pause is 2130838249 and this field is 2130838254, skipping four values. Its normal and
     * unable variants follow at 2130838255 and 2130838256.
     */
    public static final int ic_qt020 = 2130838254;
    public static final int ic_qt020_normal = 2130838255;
    public static final int ic_qt020_unable = 2130838256;
    public static final int ic_question = 2130838257;
    public static final int ic_refresh = 2130838258;
    public static final int ic_restart = 2130838259;
    public static final int ic_search = 2130838260;
    public static final int ic_settings = 2130838261;
    public static final int ic_state_error = 2130838262;
    public static final int icon = 2130838263;
    public static final int icon_bankcardhint = 2130838269;
    public static final int icon_card = 2130838270;
    /**
     * This field and icon_error below are both blank finals, receiving 2130838271 and 2130838272
     * between icon_card (2130838270) and icon_fundthrow (2130838273).
     */
    public static final int icon_deal_alerter;
    public static final int icon_error;
    public static final int icon_fundthrow = 2130838273;
    public static final int icon_home_buy = 2130838274;
    public static final int icon_home_cancel = 2130838275;
    public static final int icon_home_check = 2130838276;
    public static final int icon_home_sale = 2130838277;
    public static final int icon_loading = 2130838278;
    public static final int icon_notify_small = 2130838279;
    public static final int icon_portfolio_fund = 2130838280;
    public static final int icon_portfolio_fund_big = 2130838281;
    /**
     * This blank final gets 2130838282, which sits between icon_portfolio_fund_big (2130838281)
     * and icon_share_copy (2130838283).
     */
    public static final int icon_right;
    /**
     * The nine icon_share_ names run without a gap from 2130838283 to 2130838291.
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
    public static final int indicator_code_lock_drag_direction_green_up_holo = 2130838298;
    public static final int indicator_code_lock_drag_direction_red_up_holo = 2130838299;
    public static final int indicator_code_lock_point_area_default_holo = 2130838300;
    public static final int indicator_code_lock_point_area_green_holo = 2130838301;
    public static final int indicator_code_lock_point_area_red_holo = 2130838302;
    public static final int info = 2130838303;
    public static final int info_safe = 2130838304;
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
    public static final int key_click = 2130838317;
    public static final int key_normal = 2130838318;
    public static final int keyboard_key = 2130838319;
    public static final int keyboard_key_feedback = 2130838320;
    public static final int keyboard_key_pressed = 2130838321;
    public static final int keyboard_key_select = 2130838322;
    public static final int kh_buttonraw = 2130838323;
    /**
     * This field is declared among the k and l names, but it and its _pressed partner take
     * 2130838513 and 2130838514 from the high run. kh_buttonraw above is 2130838323 and
     * lgbuttondraw below is 2130838325, so 2130838324 is assigned to no field.
     */
    public static final int landmain_list_item_bg = 2130838513;
    public static final int landmain_list_item_bg_pressed = 2130838514;
    public static final int lgbuttondraw = 2130838325;
    public static final int light_gray = 2130838515;
    public static final int list_above_bg = 2130838326;
    public static final int list_above_nor = 2130838327;
    public static final int list_above_sel = 2130838328;
    public static final int list_below_bg = 2130838329;
    public static final int list_below_nor = 2130838330;
    public static final int list_below_sel = 2130838331;
    public static final int list_bg = 2130838332;
    public static final int list_bg_2 = 2130838333;
    /**
     * This field and list_bg_light_myassets are blank finals set to 2130838334 and 2130838335 in
     * the static block. They fill the space between list_bg_2 (2130838333) and list_itembg
     * (2130838336).
     */
    public static final int list_bg_dark_myassets;
    public static final int list_bg_light_myassets;
    public static final int list_itembg = 2130838336;
    public static final int list_itembg_pressed = 2130838337;
    public static final int list_mid_bg = 2130838338;
    public static final int list_mid_nor = 2130838339;
    public static final int list_mid_sel = 2130838340;
    public static final int listview_divider = 2130838341;
    public static final int listview_selector = 2130838342;
    public static final int login_item_down_bg = 2130838345;
    public static final int login_item_up_bg = 2130838346;
    public static final int login_login_normal = 2130838347;
    public static final int login_login_pressed = 2130838348;
    public static final int login_open_account_normal = 2130838349;
    public static final int login_open_account_pressed = 2130838350;
    public static final int logo_sina = 2130838353;
    public static final int logo_tx = 2130838354;
    public static final int m_stroke_black_round_corner_unpressed = 2130838355;
    public static final int m_stroke_grey_round_corner_unpressed = 2130838356;
    public static final int m_stroke_white_round_corner_unpressed = 2130838357;
    public static final int mainrefresh = 2130838358;
    public static final int mainrefresh_normal_1 = 2130838359;
    public static final int mm_trans = 2130838365;
    public static final int name_arrow = 2130838374;
    public static final int name_arrow_click = 2130838375;
    public static final int nametip = 2130838376;
    /**
     * nametip is 2130838376 and this field is 2130838387, leaving ten values, 2130838377 to
     * 2130838386, unassigned.
     */
    public static final int notice = 2130838387;
    public static final int number_tip_bg = 2130838388;
    public static final int ok_pic = 2130838391;
    public static final int orange_round_corner = 2130838392;
    public static final int pagechanger_bg = 2130838394;
    public static final int phone_call = 2130838396;
    public static final int phone_call_click = 2130838397;
    public static final int phone_call_normal = 2130838398;
    public static final int porttip = 2130838399;
    public static final int radio_item_background = 2130838401;
    public static final int red_dot = 2130838406;
    public static final int redpackets = 2130838407;
    public static final int right_ture = 2130838408;
    public static final int row_first_left = 2130838410;
    public static final int row_first_left_drawable = 2130838411;
    public static final int row_first_right = 2130838412;
    public static final int row_first_right_drawable = 2130838413;
    public static final int row_second_left = 2130838414;
    public static final int row_second_left_drawable = 2130838415;
    public static final int row_second_right = 2130838416;
    public static final int row_second_right_drawable = 2130838417;
    /**
     * This blank final gets 2130838418 in the static block, between row_second_right_drawable
     * (2130838417) and s_filter_text_bg (2130838419).
     */
    public static final int rowbtn_apply;
    public static final int s_filter_text_bg = 2130838419;
    public static final int s_filter_text_bg_unselected = 2130838420;
    public static final int s_filter_text_color = 2130838421;
    public static final int s_filter_text_select = 2130838422;
    public static final int s_fund_arraw_down = 2130838423;
    public static final int s_fund_arraw_up = 2130838424;
    public static final int search_bar_icon_normal = 2130838425;
    public static final int search_icon = 2130838426;
    public static final int search_icon_2 = 2130838427;
    public static final int searchbutton = 2130838428;
    public static final int selected_radio_default = 2130838429;
    public static final int selected_radio_facouce = 2130838430;
    public static final int shape_title_bar_back = 2130838435;
    public static final int share_edittext = 2130838436;
    public static final int share_point_success = 2130838437;
    /**
     * share_point_success is 2130838437 and this field is 2130838450, so twelve values, 2130838438
     * through 2130838449, go to no field.
     */
    public static final int show_head_toast_bg = 2130838450;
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
    /**
     * sym_keyboard_space is 2130838464 and this field is 2130838469, skipping four values.
     */
    public static final int tab_unread_bg = 2130838469;
    public static final int takephotoself = 2130838470;
    public static final int tick = 2130838472;
    public static final int title_bar_back = 2130838473;
    public static final int title_bar_back_select = 2130838474;
    public static final int title_bg_myassets = 2130838475;
    public static final int title_message_logo = 2130838476;
    public static final int title_richcoin_logo = 2130838477;
    public static final int titlebar_share = 2130838478;
    public static final int trade_myassert_headbar_bg = 2130838479;
    public static final int trade_myassert_upview_bg = 2130838480;
    public static final int trademain_selector = 2130838481;
    public static final int transform = 2130838482;
    /**
     * This field is part of the high run at 2130838516, declared between transform (2130838482)
     * and tri_indicator (2130838483), which stay consecutive around it.
     */
    public static final int transparentresult = 2130838516;
    public static final int tri_indicator = 2130838483;
    public static final int tri_indicator_normal = 2130838484;
    public static final int tri_indicator_pressed = 2130838485;
    public static final int tri_indicator_white = 2130838486;
    public static final int triangle = 2130838487;
    public static final int triangle_up = 2130838488;
    public static final int undone = 2130838489;
    public static final int verify_pwd = 2130838491;
    public static final int video_bg = 2130838493;
    public static final int video_mask = 2130838494;
    public static final int video_pre_default = 2130838495;
    /**
     * The vpi__ names use a double underscore and take three consecutive values, 2130838496 to
     * 2130838498. weibo_binding then continues at 2130838499.
     */
    public static final int vpi__tab_indicator = 2130838496;
    public static final int vpi__tab_selected_holo = 2130838497;
    public static final int vpi__tab_unselected_holo = 2130838498;
    public static final int weibo_binding = 2130838499;
    public static final int weibo_binding_btn = 2130838500;
    public static final int weibo_binding_clicked = 2130838501;
    public static final int weixin_share_tt_logo = 2130838503;
    /**
     * This field is in the high run at 2130838517. white_dot right after it returns to the main
     * sequence at 2130838504, one above weixin_share_tt_logo's 2130838503.
     */
    public static final int white = 2130838517;
    public static final int white_dot = 2130838504;
    public static final int whitedot = 2130838505;
    public static final int withdrawals_btn_bg_selector = 2130838507;
    public static final int wx_default_image = 2130838508;
    /**
     * This is the highest value in the class, 1014 above a2's 2130837504. It still fits in a
     * positive int, 16645129 below Integer.MAX_VALUE (2147483647), so no value here overflows or
     * turns negative.
     */
    public static final int yellow = 2130838518;

    // Assigned here, so these are not compile-time constants
    static {
        // The JVM runs these assignments once, in textual order, when it initializes the class.
        // That happens on the first outside read of any of these fourteen fields. Reading only the
        // initialized fields never triggers it, because their values are already copied into the
        // caller. Each statement is the only definite assignment of its blank final.
        bg_appointment_list_bottom_normal = 2130837628;
        button_normal_fundpurchase_list = 2130837807;
        curve_reg_bg = 2130837906;
        // The three fixed_home_item bases sit three apart, 2130838060 + 3k for down, middle and up
        // with k = 0, 1, 2. For example, middle = 2130838060 + 3 = 2130838063. This holds because
        // each base is followed by its own pressed and selector values.
        fixed_home_item_down_bg = 2130838060;
        fixed_home_item_middle_bg = 2130838063;
        fixed_home_item_up_bg = 2130838066;
        // This value leaves 2130838113 and 2130838114 below it still unassigned, so it does not
        // close the whole gap after fund_home_call_bg_trans.
        fund_list_buy_disable = 2130838115;
        huoqibao_icon = 2130838230;
        // This assignment and the one below give out the adjacent values 2130838271 and
        // 2130838272. Apart from the list_bg pair, they are the only consecutive values in this
        // block.
        icon_deal_alerter = 2130838271;
        icon_error = 2130838272;
        icon_right = 2130838282;
        // The dark variant is assigned before the light one, matching their declaration order and
        // giving them 2130838334 and 2130838335.
        list_bg_dark_myassets = 2130838334;
        list_bg_light_myassets = 2130838335;
        // This is the last assignment, so after it every field holds its final value. The class
        // declares no methods and no other writes, so values stay fixed for as long as the class
        // is loaded.
        rowbtn_apply = 2130838418;
    }
}

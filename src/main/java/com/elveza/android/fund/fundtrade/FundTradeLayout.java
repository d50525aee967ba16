/*
 * Maps a list of names to fixed int values, each in the 0x7f03xxxx range, for other code to read
 * by name. There are no methods, no mutable state and no required call order. The values rise
 * strictly from the first declaration to the last, so no two names share a value. All of them
 * share the upper half 0x7f03, and only the low 16 bits tell entries apart. The low halves skip
 * numbers in many places, so neither an entry's position nor adding one to a value reliably finds
 * its neighbour.
 */
package com.elveza.android.fund.fundtrade;

/**
 * Being final, the class cannot be subclassed. Because it declares no constructor, Java supplies a
 * public no-argument one, but an instance holds nothing, since every member is static. Each field
 * is a static final int set from a literal, which makes it a compile-time constant. Referencing
 * code gets the literal copied in when that code is compiled, and these names can serve as switch
 * case labels. Changing a value here therefore reaches other classes only once they are recompiled
 * as well.
 */
public final class FundTradeLayout {
    /**
     * This is the lowest value in the table, with a low half of zero. The abc_ run that starts
     * here climbs by exactly one per line up to abc_simple_dropdown_hint at 0x7f030016. That makes
     * 23 entries: 0x16 is 22, plus this zero entry.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_include = 0x7f030008;
    public static final int abc_activity_chooser_view_list_item = 0x7f030009;
    public static final int abc_expanded_menu_layout = 0x7f03000a;
    public static final int abc_list_menu_item_checkbox = 0x7f03000b;
    public static final int abc_list_menu_item_icon = 0x7f03000c;
    public static final int abc_list_menu_item_layout = 0x7f03000d;
    public static final int abc_list_menu_item_radio = 0x7f03000e;
    public static final int abc_popup_menu_item_layout = 0x7f03000f;
    public static final int abc_screen_content_include = 0x7f030010;
    public static final int abc_screen_simple = 0x7f030011;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abc_screen_toolbar = 0x7f030013;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030014;
    public static final int abc_search_view = 0x7f030015;
    public static final int abc_simple_dropdown_hint = 0x7f030016;
    /**
     * The values jump from 0x16 to 0x19, skipping 0x17 and 0x18. Taking the previous value plus
     * one would land on a number no name here holds.
     */
    public static final int activity_dialog = 0x7f030019;
    /**
     * The step from 0x19 to 0x2d is 20, because 45 minus 25 is 20. This entry and its _result
     * sibling then sit next to each other at 0x2d and 0x2e, and 0x2f is skipped before the next
     * line.
     */
    public static final int activity_fund_withdrawals = 0x7f03002d;
    public static final int activity_fund_withdrawals_result = 0x7f03002e;
    public static final int activity_index_fund_redemption_next_content = 0x7f030030;
    public static final int activity_pay = 0x7f030031;
    /**
     * From 0x32 through 0x38, this entry, the five alert_dialog entries and the one after them run
     * without a gap. Then 0x39 is skipped.
     */
    public static final int add_card_relevance_bankcard_layout = 0x7f030032;
    public static final int alert_dialog_menu_layout = 0x7f030033;
    public static final int alert_dialog_menu_list_layout = 0x7f030034;
    public static final int alert_dialog_menu_list_layout_cancel = 0x7f030035;
    public static final int alert_dialog_menu_list_layout_special = 0x7f030036;
    public static final int alert_dialog_menu_list_layout_title = 0x7f030037;
    public static final int anychat_login = 0x7f030038;
    /**
     * The valbedor entries fill 0x3a to 0x46 with no gap, 13 constants in all (0x46 minus 0x3a is
     * 12, plus one). Elsewhere in the table the names mostly rise alphabetically along with the
     * values. This block breaks that pattern by sitting just before dialog_confirm, so sorting by
     * name and sorting by value disagree here.
     */
    public static final int valbedor_bank_item = 0x7f03003a;
    public static final int valbedor_debitcard_auth = 0x7f03003b;
    public static final int valbedor_help_main = 0x7f03003c;
    public static final int valbedor_info_main = 0x7f03003d;
    public static final int valbedor_input_bankcard = 0x7f03003e;
    public static final int valbedor_keyboard_dialog = 0x7f03003f;
    public static final int valbedor_keyboard_letter = 0x7f030040;
    public static final int valbedor_keyboard_num = 0x7f030041;
    public static final int valbedor_keyboard_symbol = 0x7f030042;
    public static final int valbedor_main = 0x7f030043;
    public static final int valbedor_result_info = 0x7f030044;
    public static final int valbedor_sujestion_info = 0x7f030045;
    public static final int valbedor_sustainbanklist = 0x7f030046;
    /**
     * The values resume at 0x47, directly after the valbedor block, and continue at 0x48 and 0x49.
     * Then 0x4a and 0x4b are skipped before the f_ entries begin.
     */
    public static final int dialog_confirm = 0x7f030047;
    public static final int eastmoney_camera = 0x7f030048;
    public static final int eastmoney_camera_session = 0x7f030049;
    /**
     * The f_ entries run from here down to f_view_top_info at 0x1cb and form the largest group.
     * Their values are dense in stretches: 0x4c to 0x56 is eleven in a row. Skips such as 0x57 and
     * 0x5c break up the stretches.
     */
    public static final int f_activity_ad_layout = 0x7f03004c;
    public static final int f_activity_apply_accepted = 0x7f03004d;
    public static final int f_activity_bank_branch_validate = 0x7f03004e;
    public static final int f_activity_bankcard_addjh_web = 0x7f03004f;
    public static final int f_activity_bankcard_invalidate = 0x7f030050;
    public static final int f_activity_bankcard_management = 0x7f030051;
    public static final int f_activity_bankcard_managementdetail = 0x7f030052;
    public static final int f_activity_bankcardlist = 0x7f030053;
    public static final int f_activity_change_bankcard_record = 0x7f030054;
    public static final int f_activity_change_card_result_detail = 0x7f030055;
    public static final int f_activity_changeip = 0x7f030056;
    public static final int f_activity_detail_fund_conversion = 0x7f030058;
    public static final int f_activity_dividend_modify = 0x7f030059;
    public static final int f_activity_dividend_result_simple = 0x7f03005a;
    public static final int f_activity_divident_main = 0x7f03005b;
    public static final int f_activity_expire_products = 0x7f03005d;
    /**
     * The three numbered steps take 0x61, 0x62 and 0x63 in step order, with f_activity_forget_pwd
     * following at 0x64. The values 0x5e to 0x60 are skipped before them.
     */
    public static final int f_activity_forget_password_step1 = 0x7f030061;
    public static final int f_activity_forget_password_step2 = 0x7f030062;
    public static final int f_activity_forget_password_step3 = 0x7f030063;
    public static final int f_activity_forget_pwd = 0x7f030064;
    public static final int f_activity_fund_cancel_main = 0x7f030066;
    /**
     * The next value after 0x6a is 0x79, a step of 15 (121 minus 106). These two adjacent lines
     * are therefore not neighbours by value.
     */
    public static final int f_activity_fund_hold_fund_detail = 0x7f03006a;
    public static final int f_activity_fund_my_hold_products = 0x7f030079;
    public static final int f_activity_fund_products = 0x7f03007a;
    public static final int f_activity_fund_purchase = 0x7f03007b;
    /**
     * 0x7c is skipped here. The accept, confirm and next variants then follow at 0x7e, 0x7f and
     * 0x80, and the result entry sits at 0x81.
     */
    public static final int f_activity_fund_redemption1 = 0x7f03007d;
    public static final int f_activity_fund_redemption_accept = 0x7f03007e;
    public static final int f_activity_fund_redemption_confirm = 0x7f03007f;
    public static final int f_activity_fund_redemption_next = 0x7f030080;
    public static final int f_activity_fund_result = 0x7f030081;
    /**
     * The values 0x82 to 0x84 are skipped. This entry and the five transfer entries after it then
     * fill 0x85 through 0x8a without a gap.
     */
    public static final int f_activity_fund_throw = 0x7f030085;
    public static final int f_activity_fund_transfer_almight_choose = 0x7f030086;
    public static final int f_activity_fund_transfer_banks = 0x7f030087;
    public static final int f_activity_fund_transfer_confirm = 0x7f030088;
    public static final int f_activity_fund_transfer_from = 0x7f030089;
    public static final int f_activity_fund_transfer_to = 0x7f03008a;
    public static final int f_activity_fundpm_setting = 0x7f03008f;
    /**
     * The fundthrow block occupies 0x92 to 0xaf with no gap, thirty constants (0xaf minus 0x92 is
     * 29, plus one). Each _result or _preview sibling sits one above the entry it follows. For
     * example, create is 0x96 and create_result is 0x97.
     */
    public static final int f_activity_fundthrow = 0x7f030092;
    public static final int f_activity_fundthrow_ad = 0x7f030093;
    public static final int f_activity_fundthrow_apply_accepted = 0x7f030094;
    public static final int f_activity_fundthrow_cancel = 0x7f030095;
    public static final int f_activity_fundthrow_create = 0x7f030096;
    public static final int f_activity_fundthrow_create_result = 0x7f030097;
    public static final int f_activity_fundthrow_detail = 0x7f030098;
    public static final int f_activity_fundthrow_detail_product = 0x7f030099;
    public static final int f_activity_fundthrow_detail_recovery = 0x7f03009a;
    public static final int f_activity_fundthrow_detail_remark = 0x7f03009b;
    public static final int f_activity_fundthrow_detail_suspend = 0x7f03009c;
    public static final int f_activity_fundthrow_detail_terminate = 0x7f03009d;
    public static final int f_activity_fundthrow_detail_withdrawal = 0x7f03009e;
    public static final int f_activity_fundthrow_historialdeduction = 0x7f03009f;
    public static final int f_activity_fundthrow_home = 0x7f0300a0;
    public static final int f_activity_fundthrow_modify = 0x7f0300a1;
    public static final int f_activity_fundthrow_modify_preview = 0x7f0300a2;
    public static final int f_activity_fundthrow_modify_result = 0x7f0300a3;
    public static final int f_activity_fundthrow_purchase_layout = 0x7f0300a4;
    public static final int f_activity_fundthrow_purchase_preview = 0x7f0300a5;
    public static final int f_activity_fundthrow_query_detail_apply = 0x7f0300a6;
    public static final int f_activity_fundthrow_query_detail_confirm = 0x7f0300a7;
    public static final int f_activity_fundthrow_recover = 0x7f0300a8;
    public static final int f_activity_fundthrow_recover_result = 0x7f0300a9;
    public static final int f_activity_fundthrow_select_banklist = 0x7f0300aa;
    public static final int f_activity_fundthrow_select_fund_layout = 0x7f0300ab;
    public static final int f_activity_fundthrow_suspend = 0x7f0300ac;
    public static final int f_activity_fundthrow_suspend_result = 0x7f0300ad;
    public static final int f_activity_fundthrow_terminate = 0x7f0300ae;
    public static final int f_activity_fundthrow_terminate_result = 0x7f0300af;
    /**
     * The gesture_pattern pair continues the fundthrow run at 0xb0 and 0xb1. Then three values,
     * 0xb2 to 0xb4, are skipped before the input_ entries start at 0xb5.
     */
    public static final int f_activity_gesture_pattern = 0x7f0300b0;
    public static final int f_activity_gesture_pattern_comfirm = 0x7f0300b1;
    public static final int f_activity_input_name_password = 0x7f0300b5;
    public static final int f_activity_input_phone_num = 0x7f0300b6;
    public static final int f_activity_input_phone_verification = 0x7f0300b7;
    public static final int f_activity_login = 0x7f0300b8;
    public static final int f_activity_modify_password = 0x7f0300b9;
    /**
     * After modify_password at 0xb9 the values jump by four to 0xbd. They then climb by one
     * through the open_account and openaccount entries to 0xc2.
     */
    public static final int f_activity_my_wallet = 0x7f0300bd;
    public static final int f_activity_notification_center = 0x7f0300be;
    public static final int f_activity_open_account_relevance_bank_cardverify = 0x7f0300bf;
    public static final int f_activity_open_account_select_paychannel = 0x7f0300c0;
    public static final int f_activity_openaccount_bankcard = 0x7f0300c1;
    public static final int f_activity_openaccount_complete = 0x7f0300c2;
    /**
     * The values 0xc4, 0xc7, 0xc8, 0xca, 0xcf and 0xd2 are spaced unevenly, with steps of 3, 1, 2,
     * 5 and 3. Only the gap sizes vary; the rising order still holds.
     */
    public static final int f_activity_otherfunctions = 0x7f0300c4;
    public static final int f_activity_preview = 0x7f0300c7;
    public static final int f_activity_purchase_preview = 0x7f0300c8;
    public static final int f_activity_request_history = 0x7f0300ca;
    public static final int f_activity_select_new_bank_card = 0x7f0300cf;
    public static final int f_activity_share = 0x7f0300d2;
    /**
     * This entry opens a gapless run of seven values, 0xd7 through 0xdd. The run ends at
     * url_config, the last f_activity_ constant.
     */
    public static final int f_activity_trade_account_setting = 0x7f0300d7;
    public static final int f_activity_trade_main = 0x7f0300d8;
    public static final int f_activity_trade_purchase_main = 0x7f0300d9;
    public static final int f_activity_trade_query = 0x7f0300da;
    public static final int f_activity_transfer_almight_buy = 0x7f0300db;
    public static final int f_activity_transfer_buy_main = 0x7f0300dc;
    public static final int f_activity_url_config = 0x7f0300dd;
    /**
     * These footer and header entries take 0xe7 to 0xe9. Nine values, 0xde to 0xe6, are skipped
     * before them.
     */
    public static final int f_bank_branch_validate_list_footer = 0x7f0300e7;
    public static final int f_bank_branch_validate_list_footer_2 = 0x7f0300e8;
    public static final int f_bank_branch_validate_list_header = 0x7f0300e9;
    public static final int f_bottominfo = 0x7f0300eb;
    public static final int f_category_tab = 0x7f0300ed;
    public static final int f_category_tab2 = 0x7f0300ee;
    /**
     * The f_dialog entries sit in a row at 0xf6 to 0xf9. select_hqb and withdrawals follow at 0xfc
     * and 0xfe, and f_dividend_main_list_item at 0xff is the last value below 0x100.
     */
    public static final int f_dialog = 0x7f0300f6;
    public static final int f_dialog_intelligent_create = 0x7f0300f7;
    public static final int f_dialog_notification_center = 0x7f0300f8;
    public static final int f_dialog_progress = 0x7f0300f9;
    public static final int f_dialog_select_hqb = 0x7f0300fc;
    public static final int f_dialog_withdrawals = 0x7f0300fe;
    public static final int f_dividend_main_list_item = 0x7f0300ff;
    /**
     * 0x107 is 263 in decimal, the first low half that does not fit in one byte. From here on the
     * lowest 8 bits alone no longer separate entries. For example, 0x7f030107 and
     * abc_activity_chooser_view at 0x7f030007 end in the same byte, 0x07.
     */
    public static final int f_fragement_me = 0x7f030107;
    public static final int f_fragment_hold_profit = 0x7f03010b;
    public static final int f_fragment_hot = 0x7f03010c;
    public static final int f_fragment_me_logout = 0x7f030111;
    public static final int f_fragment_selected = 0x7f030113;
    public static final int f_fragment_total_profit = 0x7f030117;
    public static final int f_fragment_trade_main = 0x7f030118;
    /**
     * The f_fund_hold_header entries fill 0x119 to 0x120 with no gap, eight constants. The three
     * type_ variants come last and are consecutive, so type_1, type_2 and type_3 differ from one
     * another by exactly one.
     */
    public static final int f_fund_hold_header_buy_in_way = 0x7f030119;
    public static final int f_fund_hold_header_sell_in_way = 0x7f03011a;
    public static final int f_fund_hold_header_tag = 0x7f03011b;
    public static final int f_fund_hold_header_tag_item = 0x7f03011c;
    public static final int f_fund_hold_header_total = 0x7f03011d;
    public static final int f_fund_hold_header_type_1 = 0x7f03011e;
    public static final int f_fund_hold_header_type_2 = 0x7f03011f;
    public static final int f_fund_hold_header_type_3 = 0x7f030120;
    public static final int f_fund_select_footer_view = 0x7f030127;
    /**
     * The five f_fundthrow_home entries and the header and hold entries after them run unbroken
     * from 0x130 to 0x13c. That is thirteen constants, since 0x13c minus 0x130 is 12, plus one.
     */
    public static final int f_fundthrow_home_add_investment_item = 0x7f030130;
    public static final int f_fundthrow_home_cancel_list_item = 0x7f030131;
    public static final int f_fundthrow_home_list_item_with_right_arrow = 0x7f030132;
    public static final int f_fundthrow_home_plan_list_item = 0x7f030133;
    public static final int f_fundthrow_home_top_button_layout = 0x7f030134;
    public static final int f_header_holdfund_detail = 0x7f030135;
    public static final int f_header_myfund_detail = 0x7f030136;
    public static final int f_header_myfund_total_profit = 0x7f030137;
    public static final int f_hold_detail_activity = 0x7f030138;
    public static final int f_hold_detail_empty_view = 0x7f030139;
    public static final int f_hold_fund_buy_view = 0x7f03013a;
    public static final int f_hold_fund_more_view = 0x7f03013b;
    public static final int f_hold_fund_sell_view = 0x7f03013c;
    /**
     * This entry follows a skip of seven values, 0x13d to 0x143, after f_hold_fund_sell_view.
     */
    public static final int f_icode_dialog = 0x7f030144;
    public static final int f_item_bank = 0x7f030147;
    public static final int f_item_bank_places = 0x7f030148;
    public static final int f_item_bank_places_2 = 0x7f030149;
    public static final int f_item_dividend_main = 0x7f03014d;
    public static final int f_item_expire_product = 0x7f03014e;
    public static final int f_item_fragment_hot = 0x7f03014f;
    public static final int f_item_fragment_hot_transfer = 0x7f030150;
    public static final int f_item_fragment_selected = 0x7f030152;
    public static final int f_item_fragment_selected_transfer = 0x7f030153;
    /**
     * The f_item_ entries carry on with scattered skips: 0x151 falls between hot_transfer and
     * selected, and 0x154 and 0x155 come before this line. The _option sibling here is one higher,
     * at 0x157.
     */
    public static final int f_item_fund_products = 0x7f030156;
    public static final int f_item_fund_products_option = 0x7f030157;
    public static final int f_item_fund_throw = 0x7f030159;
    public static final int f_item_fund_throw_tag = 0x7f03015a;
    public static final int f_item_fund_transfer = 0x7f03015b;
    public static final int f_item_hold_fund_financial_share = 0x7f03015e;
    public static final int f_item_hold_fund_share = 0x7f03015f;
    public static final int f_item_hold_linecart_header = 0x7f030160;
    public static final int f_item_holdfund_deatil = 0x7f030161;
    public static final int f_item_hqb = 0x7f030162;
    public static final int f_item_logout_grid = 0x7f030164;
    public static final int f_item_myfund_deatil = 0x7f030166;
    public static final int f_item_myfund_deatil_transfer_record = 0x7f030167;
    public static final int f_item_pay_on_way = 0x7f030168;
    public static final int f_item_purchase_list = 0x7f030169;
    public static final int f_item_result_step = 0x7f03016a;
    /**
     * The values 0x16b to 0x170 are skipped. This entry and the five after it then run from 0x171
     * to 0x176 without a gap.
     */
    public static final int f_item_throw_card_menu = 0x7f030171;
    public static final int f_item_trademain_bottom = 0x7f030172;
    public static final int f_item_transfer_bank = 0x7f030173;
    public static final int f_item_transfer_destination = 0x7f030174;
    public static final int f_item_transfer_group_header = 0x7f030175;
    public static final int f_item_transfer_position = 0x7f030176;
    /**
     * The f_layout_ entries start at 0x178 and include two steps of six, from 0x17c to 0x182 and
     * from 0x182 to 0x188. Later, 0x190 to 0x19a runs eleven in a row across the layout, listview,
     * load, loading and market entries.
     */
    public static final int f_layout_cat_tip_dialog = 0x7f030178;
    public static final int f_layout_change_card_hint = 0x7f030179;
    public static final int f_layout_custom_dialog = 0x7f03017a;
    public static final int f_layout_custom_dialog_with_arrow = 0x7f03017b;
    public static final int f_layout_double_tab = 0x7f03017c;
    public static final int f_layout_fund_products = 0x7f030182;
    public static final int f_layout_me_community = 0x7f030188;
    public static final int f_layout_me_info = 0x7f030189;
    public static final int f_layout_my_fund_detail_bottom = 0x7f03018a;
    public static final int f_layout_notification_center_list = 0x7f03018c;
    public static final int f_layout_phone_tip_dialog = 0x7f03018d;
    public static final int f_layout_point_dialog = 0x7f03018e;
    public static final int f_layout_super_transfer_hint = 0x7f030190;
    public static final int f_layout_throw_detail_dialog = 0x7f030191;
    public static final int f_layout_throw_detail_product_view = 0x7f030192;
    public static final int f_layout_throw_detail_recovery_view = 0x7f030193;
    public static final int f_layout_trade_menu = 0x7f030194;
    public static final int f_layout_transfer_confirm = 0x7f030195;
    public static final int f_layout_update_dialog = 0x7f030196;
    public static final int f_listview_item_header = 0x7f030197;
    public static final int f_load_footer_view = 0x7f030198;
    public static final int f_loading_view = 0x7f030199;
    public static final int f_market_header_item = 0x7f03019a;
    /**
     * The values from 0x19f to 0x1ae form two gapless runs: 0x19f to 0x1a2, then 0x1a6 to 0x1ae,
     * which ends at f_trade_top_layout. Between them 0x1ae and 0x1b0 skip only 0x1af.
     */
    public static final int f_open_account_html5 = 0x7f03019f;
    public static final int f_purchase_search_item = 0x7f0301a0;
    public static final int f_refresh_view = 0x7f0301a1;
    public static final int f_search_edit_text = 0x7f0301a2;
    public static final int f_special_news_header = 0x7f0301a6;
    public static final int f_stockinfo = 0x7f0301a7;
    public static final int f_stockinfo_2 = 0x7f0301a8;
    public static final int f_tag_myfund_deatil_profit_header = 0x7f0301a9;
    public static final int f_throw_detail_product_item = 0x7f0301aa;
    public static final int f_trade_main_item = 0x7f0301ab;
    public static final int f_trade_purchase_main_header = 0x7f0301ac;
    public static final int f_trade_pwd_check_frame = 0x7f0301ad;
    public static final int f_trade_top_layout = 0x7f0301ae;
    public static final int f_update_bottom_view = 0x7f0301b0;
    /**
     * The step from f_update_bottom_view at 0x1b0 to 0x1c5 is 21. It is the largest step between
     * neighbouring values anywhere in the table, one more than the 20 between 0x19 and 0x2d.
     */
    public static final int f_view_fund_hold_guide = 0x7f0301c5;
    public static final int f_view_fund_throw_guide = 0x7f0301c6;
    public static final int f_view_fund_throw_plan_head = 0x7f0301c7;
    public static final int f_view_top_info = 0x7f0301cb;
    /**
     * The last f_ constant sits at 0x1cb. From 0x1ce onward the entries carry no f_ prefix, and
     * their names again mostly rise alphabetically with their values.
     */
    public static final int fixed_radio_button_item = 0x7f0301ce;
    public static final int footview_fundwithdraws = 0x7f0301d3;
    public static final int footview_select_newbankcard = 0x7f0301d4;
    public static final int fundlist_qt = 0x7f0301d9;
    public static final int gtitlebar = 0x7f0301da;
    public static final int hqb_select_web_layout = 0x7f0301e2;
    public static final int info_share_layout = 0x7f0301e7;
    public static final int ip_select = 0x7f0301e8;
    /**
     * The item_ entries span 0x1e9 to 0x222. The item_list_ part opens with a gapless run from
     * 0x1f3 to 0x1ff, thirteen values, which ends at leftpart_tradequery.
     */
    public static final int item_apply_accepted = 0x7f0301e9;
    public static final int item_bottommenu = 0x7f0301ea;
    public static final int item_fund_throw_history_list = 0x7f0301ed;
    public static final int item_grid_share = 0x7f0301ef;
    public static final int item_hold_profit = 0x7f0301f0;
    public static final int item_list_fund_bankcard_management = 0x7f0301f3;
    public static final int item_list_fund_changecard_record = 0x7f0301f4;
    public static final int item_list_fund_changecard_relevance_fund = 0x7f0301f5;
    public static final int item_list_fund_mbankcard = 0x7f0301f6;
    public static final int item_list_fund_openaccountbankcard = 0x7f0301f7;
    public static final int item_list_fund_redemption1 = 0x7f0301f8;
    public static final int item_list_fund_select_new_bank = 0x7f0301f9;
    public static final int item_list_fund_throw_select_bank = 0x7f0301fa;
    public static final int item_list_fund_throw_select_cashpalm = 0x7f0301fb;
    public static final int item_list_fund_withdrawals = 0x7f0301fc;
    public static final int item_list_hqb_select_choose = 0x7f0301fd;
    public static final int item_list_hqb_select_choose_640 = 0x7f0301fe;
    public static final int item_list_leftpart_tradequery = 0x7f0301ff;
    /**
     * After 0x1ff the values go 0x201, 0x204 and 0x205. They then jump by nine to 0x20e and by
     * sixteen more to item_preview at 0x21e.
     */
    public static final int item_list_leftpart_type_self = 0x7f030201;
    public static final int item_list_rightpart_tradequery = 0x7f030204;
    public static final int item_list_rightpart_tradequery1 = 0x7f030205;
    public static final int item_list_rightpart_type_fundthrow = 0x7f03020e;
    public static final int item_preview = 0x7f03021e;
    public static final int item_purchase_preview = 0x7f03021f;
    public static final int item_refresh_head = 0x7f030220;
    public static final int item_save_account = 0x7f030222;
    /**
     * This entry sits four above item_save_account. The left_sortheader and list_fund entries then
     * take 0x229, 0x22a and 0x22c to 0x22e.
     */
    public static final int keyboard_key_preview = 0x7f030226;
    public static final int left_sortheader_tradequery = 0x7f030229;
    public static final int left_sortheader_type_other = 0x7f03022a;
    public static final int list_fund_products_daoqi = 0x7f03022c;
    public static final int list_fund_products_detail = 0x7f03022d;
    public static final int list_fund_purchase = 0x7f03022e;
    public static final int listview_item_header = 0x7f030231;
    public static final int listview_more_data = 0x7f030232;
    public static final int more_item = 0x7f030235;
    public static final int myassert_detail_list_item = 0x7f030237;
    public static final int myassert_list_detail_layout = 0x7f030238;
    public static final int pagechanger_all = 0x7f03023a;
    public static final int pic_preview = 0x7f03023b;
    /**
     * From here the values run unbroken through ptr_classic_default_header, the four
     * pull_to_refresh entries and pwd_check_frame, up to query_delete_footview at 0x244.
     */
    public static final int protocol_web_layout = 0x7f03023d;
    public static final int ptr_classic_default_header = 0x7f03023e;
    public static final int pull_to_refresh_footer = 0x7f03023f;
    public static final int pull_to_refresh_footer_2 = 0x7f030240;
    public static final int pull_to_refresh_header_horizontal = 0x7f030241;
    public static final int pull_to_refresh_header_vertical = 0x7f030242;
    public static final int pwd_check_frame = 0x7f030243;
    public static final int query_delete_footview = 0x7f030244;
    public static final int radio_button_item = 0x7f030246;
    public static final int rarely_word_layout = 0x7f030247;
    public static final int refresh_top_item = 0x7f030248;
    public static final int relevance_bankcard_layout = 0x7f030249;
    /**
     * The three tradequery variants are consecutive at 0x24a to 0x24c. The type6items entry after
     * them jumps by eleven to 0x257.
     */
    public static final int right_sortheader_tradequery = 0x7f03024a;
    public static final int right_sortheader_tradequery1 = 0x7f03024b;
    public static final int right_sortheader_tradequery2 = 0x7f03024c;
    public static final int right_sortheader_type6items = 0x7f030257;
    public static final int s_item_fund_type_grid = 0x7f03025b;
    public static final int s_layout_fund_type_fliter = 0x7f03025d;
    public static final int sample_fund_product_list_view = 0x7f03025e;
    public static final int select_fund_drag_list_item = 0x7f03025f;
    public static final int share_to_wx_pic = 0x7f030260;
    public static final int sina_oauth_webview = 0x7f030261;
    public static final int sort_list_item = 0x7f030262;
    public static final int support_simple_spinner_dropdown_item = 0x7f030264;
    /**
     * The ui_ entries, update_notification_downloading and the four video_ entries form one
     * gapless run of sixteen values. It runs from 0x266 to 0x275, since 0x275 minus 0x266 is 15,
     * plus one.
     */
    public static final int ui_adlayout = 0x7f030266;
    public static final int ui_bottomhint = 0x7f030267;
    public static final int ui_bottommenu = 0x7f030268;
    public static final int ui_moremenu = 0x7f030269;
    public static final int ui_mytablerow = 0x7f03026a;
    public static final int ui_openaccount_stephint = 0x7f03026b;
    public static final int ui_pricebar = 0x7f03026c;
    public static final int ui_share_weibo = 0x7f03026d;
    public static final int ui_tableview = 0x7f03026e;
    public static final int ui_titlebar = 0x7f03026f;
    public static final int ui_weibomanage = 0x7f030270;
    public static final int update_notification_downloading = 0x7f030271;
    public static final int video_frame = 0x7f030272;
    public static final int video_preview = 0x7f030273;
    public static final int video_session = 0x7f030274;
    public static final int video_titlebar = 0x7f030275;
    /**
     * The last four constants sit at 0x27a to 0x27d, after a skip of four values.
     * view_openaccountbankcard at 0x27d is the highest value; its low half is 637 in decimal. A
     * value added here must differ from every one listed, because callers compare these as plain
     * ints and two names sharing a value could not be told apart.
     */
    public static final int view_header_placeholder = 0x7f03027a;
    public static final int view_header_trans_holder = 0x7f03027b;
    public static final int view_item_preview = 0x7f03027c;
    public static final int view_openaccountbankcard = 0x7f03027d;
}

/*
 * Maps layout names to integer IDs, each a public static final int that other code reads by name;
 * the class has no methods and no mutable state. Most fields are set in place with a literal,
 * which makes them compile-time constants that javac copies into every class reading them. The
 * other 34 are blank finals, assigned once by the static block at the end, so readers fetch their
 * values from this class after it is initialized. In declaration order, with the static block's
 * values slotted in, the numbers rise strictly from 2130903040 to 2130903677, so no two fields
 * share a value.
 */
package com.elveza.android.fund.fixedpalm;

/**
 * 所有的XML布局文件ID。
 */
public final class FixedPalmLayouts
{
    /**
     * Fields like this one get an int literal in their declaration, so each is a constant
     * variable. Javac puts the number itself into every class that reads the field, and the field
     * can serve as a switch case label or an annotation element. A changed literal here reaches
     * other classes only after they are recompiled.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout = 2130903050;
    public static final int abc_list_menu_item_checkbox = 2130903051;
    public static final int abc_list_menu_item_icon = 2130903052;
    public static final int abc_list_menu_item_layout = 2130903053;
    public static final int abc_list_menu_item_radio = 2130903054;
    public static final int abc_popup_menu_item_layout = 2130903055;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple = 2130903057;
    public static final int abc_screen_simple_overlay_action_mode = 2130903058;
    public static final int abc_screen_toolbar = 2130903059;
    public static final int abc_search_dropdown_item_icons_2line = 2130903060;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;
    /**
     * Here activity_dialog holds 2130903065. The blank field below it gets 2130903066 from the
     * static block, and the literal after that is 2130903067, so the values keep rising one field
     * at a time even where blank and literal fields alternate.
     */
    public static final int activity_dialog = 2130903065;
    /**
     * Blank final: it has no initializer, so the language requires exactly one assignment in a
     * static initializer, which the block at the end supplies. Its value is not a constant
     * expression, so it is loaded from this class at run time instead of being copied into
     * callers. It also cannot be a case label in a switch statement, though an equality comparison
     * works.
     */
    public static final int activity_fixed_pay;
    public static final int activity_fixedfund_appoint_next_content = 2130903067;
    /**
     * This field and the _640 field below are blank finals that the static block sets to
     * 2130903068 and 2130903069. They sit between the literal 2130903067 above and the literal
     * 2130903073 further down, which holds the three blank values in between.
     */
    public static final int activity_fixedfund_purchase_choose;
    public static final int activity_fixedfund_purchase_choose_640;
    public static final int activity_fixedfund_purchase_next;
    public static final int activity_fixedfund_purchase_preview;
    public static final int activity_fixedfund_purchase_result;
    public static final int activity_fixedfund_redemption_next_content = 2130903073;
    /**
     * The next four blank fields take 2130903074 through 2130903077 in the static block, in the
     * order they are declared here. A new blank field added to this run needs both a declaration
     * and an assignment, or the class will not compile.
     */
    public static final int activity_fixedfund_sell_and_appoint;
    public static final int activity_fixedfund_sell_appiont_result;
    public static final int activity_fixedfund_sell_appoint_next;
    public static final int activity_fixedfund_sell_appoint_preview;
    public static final int activity_fixedfund_sell_choose = 2130903078;
    /**
     * These four blank finals receive 2130903079 to 2130903082. That places them just after
     * activity_fixedfund_sell_choose's literal 2130903078 and before
     * activity_fund_redemption_next_content's literal 2130903084.
     */
    public static final int activity_fixedfund_sell_details;
    public static final int activity_fixedfund_sell_next;
    public static final int activity_fixedfund_sell_preview;
    public static final int activity_fixedfund_sell_result;
    public static final int activity_fund_redemption_next_content = 2130903084;
    public static final int activity_fund_withdrawals = 2130903085;
    public static final int activity_fund_withdrawals_result = 2130903086;
    public static final int activity_index_fund_redemption_next_content = 2130903088;
    public static final int activity_pay = 2130903089;
    public static final int add_card_relevance_bankcard_layout = 2130903090;
    public static final int alert_dialog_menu_layout = 2130903091;
    public static final int alert_dialog_menu_list_layout = 2130903092;
    public static final int alert_dialog_menu_list_layout_cancel = 2130903093;
    public static final int alert_dialog_menu_list_layout_special = 2130903094;
    public static final int alert_dialog_menu_list_layout_title = 2130903095;
    public static final int anychat_login = 2130903096;
    /**
     * The valbedor_ entries break the alphabetical run of names but continue the numeric ascent
     * from 2130903098 to 2130903110. Declaration order in this class therefore follows the values,
     * not the names.
     */
    public static final int valbedor_bank_item = 2130903098;
    public static final int valbedor_debitcard_auth = 2130903099;
    public static final int valbedor_help_main = 2130903100;
    public static final int valbedor_info_main = 2130903101;
    public static final int valbedor_input_bankcard = 2130903102;
    public static final int valbedor_keyboard_dialog = 2130903103;
    public static final int valbedor_keyboard_letter = 2130903104;
    public static final int valbedor_keyboard_num = 2130903105;
    public static final int valbedor_keyboard_symbol = 2130903106;
    public static final int valbedor_main = 2130903107;
    public static final int valbedor_result_info = 2130903108;
    public static final int valbedor_sujestion_info = 2130903109;
    public static final int valbedor_sustainbanklist = 2130903110;
    public static final int dialog_confirm = 2130903111;
    public static final int eastmoney_camera = 2130903112;
    public static final int eastmoney_camera_session = 2130903113;
    /**
     * The f_ fields form the largest block. Eight of them are blank finals that the static block
     * assigns: f_activity_my_fixed_home, f_activity_result, f_dialog, f_fixed_trade_query_detail,
     * f_fixedfund_radio_style, f_hold_fund_sell_view, f_item_hold_fixed_fund_financial_share and
     * f_trade_pwd_check_frame. Every other f_ field is a literal constant.
     */
    public static final int f_activity_ad_layout = 2130903116;
    public static final int f_activity_apply_accepted = 2130903117;
    public static final int f_activity_bank_branch_validate = 2130903118;
    public static final int f_activity_bankcard_addjh_web = 2130903119;
    public static final int f_activity_bankcard_invalidate = 2130903120;
    public static final int f_activity_bankcard_management = 2130903121;
    public static final int f_activity_bankcard_managementdetail = 2130903122;
    public static final int f_activity_bankcardlist = 2130903123;
    public static final int f_activity_change_bankcard_record = 2130903124;
    public static final int f_activity_change_card_result_detail = 2130903125;
    public static final int f_activity_changeip = 2130903126;
    public static final int f_activity_detail_fund_conversion = 2130903128;
    public static final int f_activity_dividend_modify = 2130903129;
    public static final int f_activity_dividend_result_simple = 2130903130;
    public static final int f_activity_divident_main = 2130903131;
    public static final int f_activity_expire_products = 2130903133;
    public static final int f_activity_forget_password_step1 = 2130903137;
    public static final int f_activity_forget_password_step2 = 2130903138;
    public static final int f_activity_forget_password_step3 = 2130903139;
    public static final int f_activity_forget_pwd = 2130903140;
    public static final int f_activity_fund_cancel_main = 2130903142;
    public static final int f_activity_fund_hold_fund_detail = 2130903146;
    public static final int f_activity_fund_my_hold_products = 2130903161;
    public static final int f_activity_fund_products = 2130903162;
    //fund 购买
    public static final int f_activity_fund_purchase = 2130903163;
    public static final int f_activity_fund_redemption1 = 2130903165;
    public static final int f_activity_fund_redemption_accept = 2130903166;
    public static final int f_activity_fund_redemption_confirm = 2130903167;
    public static final int f_activity_fund_redemption_next = 2130903168;
    //购买结果
    public static final int f_activity_fund_result = 2130903169;
    /**
     * Reading a literal field such as this one from another class does not initialize this class,
     * because the number is already compiled into the reader. Only the first read of a blank field
     * runs the static block.
     */
    public static final int f_activity_fund_throw = 2130903173;
    public static final int f_activity_fund_transfer_almight_choose = 2130903174;
    public static final int f_activity_fund_transfer_banks = 2130903175;
    public static final int f_activity_fund_transfer_confirm = 2130903176;
    public static final int f_activity_fund_transfer_from = 2130903177;
    public static final int f_activity_fund_transfer_to = 2130903178;
    public static final int f_activity_fundpm_setting = 2130903183;
    public static final int f_activity_fundthrow = 2130903186;
    public static final int f_activity_fundthrow_ad = 2130903187;
    public static final int f_activity_fundthrow_apply_accepted = 2130903188;
    public static final int f_activity_fundthrow_cancel = 2130903189;
    public static final int f_activity_fundthrow_create = 2130903190;
    public static final int f_activity_fundthrow_create_result = 2130903191;
    public static final int f_activity_fundthrow_detail = 2130903192;
    public static final int f_activity_fundthrow_detail_product = 2130903193;
    public static final int f_activity_fundthrow_detail_recovery = 2130903194;
    public static final int f_activity_fundthrow_detail_remark = 2130903195;
    public static final int f_activity_fundthrow_detail_suspend = 2130903196;
    public static final int f_activity_fundthrow_detail_terminate = 2130903197;
    public static final int f_activity_fundthrow_detail_withdrawal = 2130903198;
    public static final int f_activity_fundthrow_historialdeduction = 2130903199;
    public static final int f_activity_fundthrow_home = 2130903200;
    public static final int f_activity_fundthrow_modify = 2130903201;
    public static final int f_activity_fundthrow_modify_preview = 2130903202;
    public static final int f_activity_fundthrow_modify_result = 2130903203;
    public static final int f_activity_fundthrow_purchase_layout = 2130903204;
    public static final int f_activity_fundthrow_purchase_preview = 2130903205;
    public static final int f_activity_fundthrow_query_detail_apply = 2130903206;
    public static final int f_activity_fundthrow_query_detail_confirm = 2130903207;
    public static final int f_activity_fundthrow_recover = 2130903208;
    public static final int f_activity_fundthrow_recover_result = 2130903209;
    public static final int f_activity_fundthrow_select_banklist = 2130903210;
    public static final int f_activity_fundthrow_select_fund_layout = 2130903211;
    public static final int f_activity_fundthrow_suspend = 2130903212;
    public static final int f_activity_fundthrow_suspend_result = 2130903213;
    public static final int f_activity_fundthrow_terminate = 2130903214;
    public static final int f_activity_fundthrow_terminate_result = 2130903215;
    public static final int f_activity_gesture_pattern = 2130903216;
    public static final int f_activity_gesture_pattern_comfirm = 2130903217;
    public static final int f_activity_input_name_password = 2130903221;
    public static final int f_activity_input_phone_num = 2130903222;
    public static final int f_activity_input_phone_verification = 2130903223;
    public static final int f_activity_login = 2130903224;
    public static final int f_activity_modify_password = 2130903225;
    /**
     * Blank final, set to 2130903228 in the static block. It falls between
     * f_activity_modify_password (2130903225) and f_activity_my_wallet (2130903229). A switch over
     * layout IDs cannot list this field as a case.
     */
    public static final int f_activity_my_fixed_home;
    public static final int f_activity_my_wallet = 2130903229;
    public static final int f_activity_notification_center = 2130903230;
    public static final int f_activity_open_account_relevance_bank_cardverify = 2130903231;
    public static final int f_activity_open_account_select_paychannel = 2130903232;
    public static final int f_activity_openaccount_bankcard = 2130903233;
    public static final int f_activity_openaccount_complete = 2130903234;
    public static final int f_activity_otherfunctions = 2130903236;
    public static final int f_activity_preview = 2130903239;
    //确认购买
    public static final int f_activity_purchase_preview = 2130903240;
    public static final int f_activity_request_history = 2130903242;
    /**
     * Gets 2130903243 from the static block. Because it is not a constant, a changed value here
     * reaches readers without recompiling them, unlike f_activity_request_history just above.
     */
    public static final int f_activity_result;
    public static final int f_activity_select_new_bank_card = 2130903247;
    public static final int f_activity_share = 2130903250;
    public static final int f_activity_trade_account_setting = 2130903255;
    public static final int f_activity_trade_main = 2130903256;
    public static final int f_activity_trade_purchase_main = 2130903257;
    public static final int f_activity_trade_query = 2130903258;
    public static final int f_activity_transfer_almight_buy = 2130903259;
    public static final int f_activity_transfer_buy_main = 2130903260;
    public static final int f_activity_url_config = 2130903261;
    public static final int f_bank_branch_validate_list_footer = 2130903271;
    public static final int f_bank_branch_validate_list_footer_2 = 2130903272;
    public static final int f_bank_branch_validate_list_header = 2130903273;
    public static final int f_bottominfo = 2130903275;
    public static final int f_category_tab = 2130903277;
    public static final int f_category_tab2 = 2130903278;
    /**
     * f_dialog is blank and takes 2130903286 from the static block. That value falls after
     * f_category_tab2 (2130903278) and before f_dialog_intelligent_create (2130903287).
     */
    public static final int f_dialog;
    public static final int f_dialog_intelligent_create = 2130903287;
    public static final int f_dialog_notification_center = 2130903288;
    public static final int f_dialog_progress = 2130903289;
    public static final int f_dialog_select_hqb = 2130903292;
    public static final int f_dialog_withdrawals = 2130903294;
    public static final int f_dividend_main_list_item = 2130903295;
    /**
     * This field and f_fixedfund_radio_style below are blank finals, assigned 2130903297 and
     * 2130903301. Together they fill the span between f_dividend_main_list_item (2130903295) and
     * f_fragement_me (2130903303).
     */
    public static final int f_fixed_trade_query_detail;
    public static final int f_fixedfund_radio_style;
    public static final int f_fragement_me = 2130903303;
    public static final int f_fragment_hold_profit = 2130903307;
    public static final int f_fragment_hot = 2130903308;
    public static final int f_fragment_me_logout = 2130903313;
    public static final int f_fragment_selected = 2130903315;
    public static final int f_fragment_total_profit = 2130903319;
    public static final int f_fragment_trade_main = 2130903320;
    public static final int f_fund_hold_header_buy_in_way = 2130903321;
    public static final int f_fund_hold_header_sell_in_way = 2130903322;
    public static final int f_fund_hold_header_tag = 2130903323;
    public static final int f_fund_hold_header_tag_item = 2130903324;
    public static final int f_fund_hold_header_total = 2130903325;
    public static final int f_fund_hold_header_type_1 = 2130903326;
    public static final int f_fund_hold_header_type_2 = 2130903327;
    public static final int f_fund_hold_header_type_3 = 2130903328;
    public static final int f_fund_select_footer_view = 2130903335;
    public static final int f_fundthrow_home_add_investment_item = 2130903344;
    public static final int f_fundthrow_home_cancel_list_item = 2130903345;
    public static final int f_fundthrow_home_list_item_with_right_arrow = 2130903346;
    public static final int f_fundthrow_home_plan_list_item = 2130903347;
    public static final int f_fundthrow_home_top_button_layout = 2130903348;
    public static final int f_header_holdfund_detail = 2130903349;
    public static final int f_header_myfund_detail = 2130903350;
    public static final int f_header_myfund_total_profit = 2130903351;
    public static final int f_hold_detail_activity = 2130903352;
    public static final int f_hold_detail_empty_view = 2130903353;
    public static final int f_hold_fund_buy_view = 2130903354;
    public static final int f_hold_fund_more_view = 2130903355;
    /**
     * Assigned 2130903356 in the static block. It follows f_hold_fund_more_view (2130903355) and
     * comes before f_icode_dialog (2130903364).
     */
    public static final int f_hold_fund_sell_view;
    public static final int f_icode_dialog = 2130903364;
    public static final int f_item_bank = 2130903367;
    public static final int f_item_bank_places = 2130903368;
    public static final int f_item_bank_places_2 = 2130903369;
    public static final int f_item_dividend_main = 2130903373;
    public static final int f_item_expire_product = 2130903374;
    public static final int f_item_fragment_hot = 2130903375;
    public static final int f_item_fragment_hot_transfer = 2130903376;
    public static final int f_item_fragment_selected = 2130903378;
    public static final int f_item_fragment_selected_transfer = 2130903379;
    public static final int f_item_fund_products = 2130903382;
    public static final int f_item_fund_products_option = 2130903383;
    public static final int f_item_fund_throw = 2130903385;
    public static final int f_item_fund_throw_tag = 2130903386;
    public static final int f_item_fund_transfer = 2130903387;
    /**
     * Blank final that gets 2130903389 from the static block. It comes directly before the literal
     * f_item_hold_fund_financial_share at 2130903390.
     */
    public static final int f_item_hold_fixed_fund_financial_share;
    public static final int f_item_hold_fund_financial_share = 2130903390;
    public static final int f_item_hold_fund_share = 2130903391;
    public static final int f_item_hold_linecart_header = 2130903392;
    public static final int f_item_holdfund_deatil = 2130903393;
    public static final int f_item_hqb = 2130903394;
    public static final int f_item_logout_grid = 2130903396;
    public static final int f_item_myfund_deatil = 2130903398;
    public static final int f_item_myfund_deatil_transfer_record = 2130903399;
    public static final int f_item_pay_on_way = 2130903400;
    public static final int f_item_purchase_list = 2130903401;
    public static final int f_item_result_step = 2130903402;
    public static final int f_item_throw_card_menu = 2130903409;
    public static final int f_item_trademain_bottom = 2130903410;
    public static final int f_item_transfer_bank = 2130903411;
    public static final int f_item_transfer_destination = 2130903412;
    public static final int f_item_transfer_group_header = 2130903413;
    public static final int f_item_transfer_position = 2130903414;
    public static final int f_layout_cat_tip_dialog = 2130903416;
    public static final int f_layout_change_card_hint = 2130903417;
    public static final int f_layout_custom_dialog = 2130903418;
    public static final int f_layout_custom_dialog_with_arrow = 2130903419;
    public static final int f_layout_double_tab = 2130903420;
    public static final int f_layout_fund_products = 2130903426;
    public static final int f_layout_me_community = 2130903432;
    public static final int f_layout_me_info = 2130903433;
    public static final int f_layout_my_fund_detail_bottom = 2130903434;
    public static final int f_layout_notification_center_list = 2130903436;
    public static final int f_layout_phone_tip_dialog = 2130903437;
    public static final int f_layout_point_dialog = 2130903438;
    public static final int f_layout_super_transfer_hint = 2130903440;
    public static final int f_layout_throw_detail_dialog = 2130903441;
    public static final int f_layout_throw_detail_product_view = 2130903442;
    public static final int f_layout_throw_detail_recovery_view = 2130903443;
    public static final int f_layout_trade_menu = 2130903444;
    public static final int f_layout_transfer_confirm = 2130903445;
    public static final int f_layout_update_dialog = 2130903446;
    public static final int f_listview_item_header = 2130903447;
    public static final int f_load_footer_view = 2130903448;
    public static final int f_loading_view = 2130903449;
    public static final int f_market_header_item = 2130903450;
    public static final int f_open_account_html5 = 2130903455;
    public static final int f_purchase_search_item = 2130903456;
    public static final int f_refresh_view = 2130903457;
    public static final int f_search_edit_text = 2130903458;
    public static final int f_special_news_header = 2130903462;
    public static final int f_stockinfo = 2130903463;
    public static final int f_stockinfo_2 = 2130903464;
    public static final int f_tag_myfund_deatil_profit_header = 2130903465;
    public static final int f_throw_detail_product_item = 2130903466;
    public static final int f_trade_main_item = 2130903467;
    public static final int f_trade_purchase_main_header = 2130903468;
    /**
     * This is the last of the eight blank f_ fields. The static block gives it 2130903469, between
     * the literals 2130903468 above and 2130903470 below.
     */
    public static final int f_trade_pwd_check_frame;
    public static final int f_trade_top_layout = 2130903470;
    public static final int f_update_bottom_view = 2130903472;
    public static final int f_view_fund_hold_guide = 2130903493;
    public static final int f_view_fund_throw_guide = 2130903494;
    public static final int f_view_fund_throw_plan_head = 2130903495;
    public static final int f_view_top_info = 2130903499;
    /**
     * Of the five fixed_ fields here, only fixed_radio_button_item (2130903502) is a literal. The
     * other four are blank and get 2130903500, 2130903501, 2130903503 and 2130903504 from the
     * static block. The values therefore run without a break from 2130903500 to
     * fixedfund_item_apply_accepted at 2130903505.
     */
    public static final int fixed_content_layout;
    public static final int fixed_home_list_item;
    public static final int fixed_radio_button_item = 2130903502;
    public static final int fixed_trade_query_layout;
    public static final int fixed_trade_query_list_item;
    public static final int fixedfund_item_apply_accepted = 2130903505;
    public static final int fixedfund_item_purchase_preview = 2130903506;
    public static final int footview_fundwithdraws = 2130903507;
    public static final int footview_select_newbankcard = 2130903508;
    public static final int fundlist_qt = 2130903513;
    public static final int gtitlebar = 2130903514;
    public static final int hqb_select_web_layout = 2130903522;
    public static final int info_share_layout = 2130903527;
    public static final int ip_select = 2130903528;
    public static final int item_apply_accepted = 2130903529;
    /**
     * 底部更多操作里头
     */
    public static final int item_bottommenu = 2130903530;
    public static final int item_fund_throw_history_list = 2130903533;
    public static final int item_grid_share = 2130903535;
    public static final int item_hold_profit = 2130903536;
    /**
     * This blank pair is assigned 2130903537 and 2130903538, just ahead of
     * item_list_fund_bankcard_management's literal 2130903539. The hqb _640 pair further down is
     * literal instead.
     */
    public static final int item_list_fixedfund_purchase_choose;
    public static final int item_list_fixedfund_purchase_choose_640;
    public static final int item_list_fund_bankcard_management = 2130903539;
    public static final int item_list_fund_changecard_record = 2130903540;
    public static final int item_list_fund_changecard_relevance_fund = 2130903541;
    public static final int item_list_fund_mbankcard = 2130903542;
    public static final int item_list_fund_openaccountbankcard = 2130903543;
    public static final int item_list_fund_redemption1 = 2130903544;
    public static final int item_list_fund_select_new_bank = 2130903545;
    public static final int item_list_fund_throw_select_bank = 2130903546;
    public static final int item_list_fund_throw_select_cashpalm = 2130903547;
    public static final int item_list_fund_withdrawals = 2130903548;
    public static final int item_list_hqb_select_choose = 2130903549;
    public static final int item_list_hqb_select_choose_640 = 2130903550;
    public static final int item_list_leftpart_tradequery = 2130903551;
    public static final int item_list_leftpart_type_self = 2130903553;
    public static final int item_list_rightpart_tradequery = 2130903556;
    public static final int item_list_rightpart_tradequery1 = 2130903557;
    public static final int item_list_rightpart_type_fundthrow = 2130903566;
    public static final int item_preview = 2130903582;
    public static final int item_purchase_preview = 2130903583;
    public static final int item_refresh_head = 2130903584;
    /**
     * item_reservation is blank and takes 2130903585 from the static block. That puts it between
     * item_refresh_head (2130903584) and item_save_account (2130903586).
     */
    public static final int item_reservation;
    public static final int item_save_account = 2130903586;
    public static final int keyboard_key_preview = 2130903590;
    public static final int left_sortheader_tradequery = 2130903593;
    public static final int left_sortheader_type_other = 2130903594;
    public static final int list_fund_products_daoqi = 2130903596;
    public static final int list_fund_products_detail = 2130903597;
    public static final int list_fund_purchase = 2130903598;
    /**
     * list_my_fixedfundassets (2130903600) and listview_more_data (2130903602) are blank finals.
     * They sit on either side of the literal listview_item_header at 2130903601.
     */
    public static final int list_my_fixedfundassets;
    public static final int listview_item_header = 2130903601;
    public static final int listview_more_data;
    public static final int more_item = 2130903605;
    public static final int myassert_detail_list_item = 2130903607;
    public static final int myassert_list_detail_layout = 2130903608;
    public static final int pagechanger_all = 2130903610;
    public static final int pic_preview = 2130903611;
    public static final int protocol_web_layout = 2130903613;
    public static final int ptr_classic_default_header = 2130903614;
    public static final int pull_to_refresh_footer = 2130903615;
    public static final int pull_to_refresh_footer_2 = 2130903616;
    public static final int pull_to_refresh_header_horizontal = 2130903617;
    public static final int pull_to_refresh_header_vertical = 2130903618;
    public static final int pwd_check_frame = 2130903619;
    public static final int query_delete_footview = 2130903620;
    public static final int radio_button_item = 2130903622;
    public static final int rarely_word_layout = 2130903623;
    public static final int refresh_top_item = 2130903624;
    public static final int relevance_bankcard_layout = 2130903625;
    public static final int right_sortheader_tradequery = 2130903626;
    public static final int right_sortheader_tradequery1 = 2130903627;
    public static final int right_sortheader_tradequery2 = 2130903628;
    public static final int right_sortheader_type6items = 2130903639;
    public static final int s_item_fund_type_grid = 2130903643;
    public static final int s_layout_fund_type_fliter = 2130903645;
    public static final int sample_fund_product_list_view = 2130903646;
    public static final int select_fund_drag_list_item = 2130903647;
    public static final int share_to_wx_pic = 2130903648;
    public static final int sina_oauth_webview = 2130903649;
    public static final int sort_list_item = 2130903650;
    /**
     * spinner_item gets 2130903651 in the static block, one below
     * support_simple_spinner_dropdown_item's literal 2130903652.
     */
    public static final int spinner_item;
    public static final int support_simple_spinner_dropdown_item = 2130903652;
    public static final int ui_adlayout = 2130903654;
    public static final int ui_bottomhint = 2130903655;
    public static final int ui_bottommenu = 2130903656;
    public static final int ui_moremenu = 2130903657;
    public static final int ui_mytablerow = 2130903658;
    public static final int ui_openaccount_stephint = 2130903659;
    public static final int ui_pricebar = 2130903660;
    public static final int ui_share_weibo = 2130903661;
    public static final int ui_tableview = 2130903662;
    public static final int ui_titlebar = 2130903663;
    public static final int ui_weibomanage = 2130903664;
    public static final int update_notification_downloading = 2130903665;
    public static final int video_frame = 2130903666;
    public static final int video_preview = 2130903667;
    public static final int video_session = 2130903668;
    public static final int video_titlebar = 2130903669;
    /**
     * These three are the last blank finals, assigned 2130903671, 2130903672 and 2130903673. They
     * come before the literal view_header_placeholder at 2130903674.
     */
    public static final int view_fixedfundinfo;
    public static final int view_fixedfundinfo_footview;
    public static final int view_fixedfundlist;
    public static final int view_header_placeholder = 2130903674;
    public static final int view_header_trans_holder = 2130903675;
    public static final int view_item_preview = 2130903676;
    /**
     * This is the highest ID in the class, 2130903677. A field added after it keeps the values
     * strictly ascending only if its value is larger.
     */
    public static final int view_openaccountbankcard = 2130903677;

    static {
        // Runs once, when the class is initialized, for example on the first read of a blank
        // field. It gives each of the 34 blank finals its only value, and the assignments follow
        // the same order as the declarations above.
        activity_fixed_pay = 2130903066;
        activity_fixedfund_purchase_choose = 2130903068;
        activity_fixedfund_purchase_choose_640 = 2130903069;
        activity_fixedfund_purchase_next = 2130903070;
        activity_fixedfund_purchase_preview = 2130903071;
        activity_fixedfund_purchase_result = 2130903072;
        activity_fixedfund_sell_and_appoint = 2130903074;
        activity_fixedfund_sell_appiont_result = 2130903075;
        activity_fixedfund_sell_appoint_next = 2130903076;
        activity_fixedfund_sell_appoint_preview = 2130903077;
        activity_fixedfund_sell_details = 2130903079;
        activity_fixedfund_sell_next = 2130903080;
        activity_fixedfund_sell_preview = 2130903081;
        activity_fixedfund_sell_result = 2130903082;
        // This single f_ assignment sits between the activity_ group and the rest because the
        // assignments follow declaration order, not a grouping by prefix.
        f_activity_my_fixed_home = 2130903228;
        f_activity_result = 2130903243;
        f_dialog = 2130903286;
        f_fixed_trade_query_detail = 2130903297;
        f_fixedfund_radio_style = 2130903301;
        f_hold_fund_sell_view = 2130903356;
        f_item_hold_fixed_fund_financial_share = 2130903389;
        f_trade_pwd_check_frame = 2130903469;
        // The four fixed_ assignments here skip 2130903502, since fixed_radio_button_item already
        // holds that value as a literal in its declaration.
        fixed_content_layout = 2130903500;
        fixed_home_list_item = 2130903501;
        fixed_trade_query_layout = 2130903503;
        fixed_trade_query_list_item = 2130903504;
        item_list_fixedfund_purchase_choose = 2130903537;
        item_list_fixedfund_purchase_choose_640 = 2130903538;
        item_reservation = 2130903585;
        list_my_fixedfundassets = 2130903600;
        listview_more_data = 2130903602;
        spinner_item = 2130903651;
        view_fixedfundinfo = 2130903671;
        view_fixedfundinfo_footview = 2130903672;
        // Removing any line from this block, or assigning a field a second time, stops the class
        // from compiling. Each blank final must be definitely assigned exactly once.
        view_fixedfundlist = 2130903673;
    }
}

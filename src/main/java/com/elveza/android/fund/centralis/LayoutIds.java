/*
 * Maps layout names to fixed int resource ids, one public static final field per layout, in a
 * class that holds only data and has no methods. Most fields get their value from an initializer,
 * so Java copies the number into every class that reads it. The rest are declared blank and get
 * their value in the static block at the end, so readers fetch them from this class at run time.
 * Both groups share one numbering: every value has the high half 0x7f03, and the low half rises by
 * one per field in declaration order, from 0x0000 to 0x027d. The blank fields fill the gaps that
 * the initialized fields leave. Nothing here checks that a number matches a layout that exists.
 */
package com.elveza.android.fund.centralis;

/**
 * Java allows only constant expressions as switch case labels and annotation element values. So
 * code that branches on a layout id with switch can use the fields that have initializers here,
 * but not the ones declared blank and set in the static block.
 */
public final class LayoutIds {

	/**
	 * 定义布局资源id
	 * */
	public final static int abc_action_bar_title_item = 0x7f030000;
	/**
	 * Java inlines values set by an initializer into the classes that read them. Renumbering one
	 * of these fields therefore changes only this line, but every class that read it keeps the old
	 * number until it is recompiled. Renaming a field instead breaks each use at compile time,
	 * which makes renames easier to track than renumbering.
	 */
	public final static int abc_action_bar_up_container = 0x7f030001;
	public final static int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public final static int abc_action_menu_item_layout = 0x7f030003;
	public final static int abc_action_menu_layout = 0x7f030004;
	public final static int abc_action_mode_bar = 0x7f030005;
	public final static int abc_action_mode_close_item_material = 0x7f030006;
	public final static int abc_activity_chooser_view = 0x7f030007;
	public final static int abc_activity_chooser_view_include = 0x7f030008;
	public final static int abc_activity_chooser_view_list_item = 0x7f030009;
	public final static int abc_expanded_menu_layout = 0x7f03000a;
	public final static int abc_list_menu_item_checkbox = 0x7f03000b;
	public final static int abc_list_menu_item_icon = 0x7f03000c;
	public final static int abc_list_menu_item_layout = 0x7f03000d;
	public final static int abc_list_menu_item_radio = 0x7f03000e;
	public final static int abc_popup_menu_item_layout = 0x7f03000f;
	public final static int abc_screen_content_include = 0x7f030010;
	public final static int abc_screen_simple = 0x7f030011;
	public final static int abc_screen_simple_overlay_action_mode = 0x7f030012;
	public final static int abc_screen_toolbar = 0x7f030013;
	public final static int abc_search_dropdown_item_icons_2line = 0x7f030014;
	public final static int abc_search_view = 0x7f030015;
	public final static int abc_simple_dropdown_hint = 0x7f030016;
	/**
	 * account_activity_crop_pic at 0x7f030017 and activity_crop_pic at 0x7f030018 are separate ids
	 * with adjacent values. Names that look alike never share a number in this class, so using one
	 * in place of the other selects a different layout.
	 */
	public final static int account_activity_crop_pic = 0x7f030017;
	public final static int activity_crop_pic = 0x7f030018;
	public final static int activity_dialog = 0x7f030019;
	public final static int activity_fixed_pay = 0x7f03001a;
	public final static int activity_fixedfund_appoint_next_content = 0x7f03001b;
	public final static int activity_fixedfund_purchase_choose = 0x7f03001c;
	/**
	 * The _640 field is its own id, 0x7f03001d, one above the plain name's 0x7f03001c. Neither
	 * value is derived from the other, so calling code must name the one it wants.
	 */
	public final static int activity_fixedfund_purchase_choose_640 = 0x7f03001d;
	public final static int activity_fixedfund_purchase_next = 0x7f03001e;
	public final static int activity_fixedfund_purchase_preview = 0x7f03001f;
	public final static int activity_fixedfund_purchase_result = 0x7f030020;
	public final static int activity_fixedfund_redemption_next_content = 0x7f030021;
	public final static int activity_fixedfund_sell_and_appoint = 0x7f030022;
	public final static int activity_fixedfund_sell_appiont_result = 0x7f030023;
	public final static int activity_fixedfund_sell_appoint_next = 0x7f030024;
	public final static int activity_fixedfund_sell_appoint_preview = 0x7f030025;
	public final static int activity_fixedfund_sell_choose = 0x7f030026;
	public final static int activity_fixedfund_sell_details = 0x7f030027;
	public final static int activity_fixedfund_sell_next = 0x7f030028;
	public final static int activity_fixedfund_sell_preview = 0x7f030029;
	public final static int activity_fixedfund_sell_result = 0x7f03002a;
	public final static int activity_fund_index_palm_purchase_choose2 = 0x7f03002b;
	public final static int activity_fund_redemption_next_content = 0x7f03002c;
	public final static int activity_fund_withdrawals = 0x7f03002d;
	public final static int activity_fund_withdrawals_result = 0x7f03002e;
	public final static int activity_id_card_recognition = 0x7f03002f;
	public final static int activity_index_fund_redemption_next_content = 0x7f030030;
	public final static int activity_pay = 0x7f030031;
	public final static int add_card_relevance_bankcard_layout = 0x7f030032;
	/**
	 * The alert_dialog_menu_ fields here run from 0x7f030033 to 0x7f030037. The
	 * f_alert_dialog_menu_ fields further down run from 0x7f0300e0 to 0x7f0300e4. The suffixes
	 * appear in the same order in both groups, so each matching pair differs by exactly 0xad: for
	 * example 0x7f0300e0 minus 0x7f030033.
	 */
	public final static int alert_dialog_menu_layout = 0x7f030033;
	public final static int alert_dialog_menu_list_layout = 0x7f030034;
	public final static int alert_dialog_menu_list_layout_cancel = 0x7f030035;
	public final static int alert_dialog_menu_list_layout_special = 0x7f030036;
	public final static int alert_dialog_menu_list_layout_title = 0x7f030037;
	public final static int anychat_login = 0x7f030038;
	public final static int article_newheadview = 0x7f030039;
	/**
	 * Values follow declaration order, not name order. This valbedor_ run sits between
	 * article_newheadview and dialog_confirm and takes 0x7f03003a to 0x7f030046. A new field
	 * should get its value from the numbering, not from where its name would sort.
	 */
	public final static int valbedor_bank_item = 0x7f03003a;
	public final static int valbedor_debitcard_auth = 0x7f03003b;
	public final static int valbedor_help_main = 0x7f03003c;
	public final static int valbedor_info_main = 0x7f03003d;
	public final static int valbedor_input_bankcard = 0x7f03003e;
	public final static int valbedor_keyboard_dialog = 0x7f03003f;
	public final static int valbedor_keyboard_letter = 0x7f030040;
	public final static int valbedor_keyboard_num = 0x7f030041;
	public final static int valbedor_keyboard_symbol = 0x7f030042;
	public final static int valbedor_main = 0x7f030043;
	public final static int valbedor_result_info = 0x7f030044;
	public final static int valbedor_sujestion_info = 0x7f030045;
	public final static int valbedor_sustainbanklist = 0x7f030046;
	/**
	 * Continues right after the valbedor_ run: 0x7f030046 + 1 = 0x7f030047.
	 */
	public final static int dialog_confirm = 0x7f030047;
	public final static int eastmoney_camera = 0x7f030048;
	public final static int eastmoney_camera_session = 0x7f030049;
	public final static int f_acitivity_about = 0x7f03004a;
	public final static int f_activity_account_info = 0x7f03004b;
	public final static int f_activity_ad_layout = 0x7f03004c;
	public final static int f_activity_apply_accepted = 0x7f03004d;
	public final static int f_activity_bank_branch_validate = 0x7f03004e;
	public final static int f_activity_bankcard_addjh_web = 0x7f03004f;
	public final static int f_activity_bankcard_invalidate = 0x7f030050;
	public final static int f_activity_bankcard_management = 0x7f030051;
	public final static int f_activity_bankcard_managementdetail = 0x7f030052;
	public final static int f_activity_bankcardlist = 0x7f030053;
	public final static int f_activity_change_bankcard_record = 0x7f030054;
	public final static int f_activity_change_card_result_detail = 0x7f030055;
	public final static int f_activity_changeip = 0x7f030056;
	public final static int f_activity_channel = 0x7f030057;
	public final static int f_activity_detail_fund_conversion = 0x7f030058;
	public final static int f_activity_dividend_modify = 0x7f030059;
	public final static int f_activity_dividend_result_simple = 0x7f03005a;
	public final static int f_activity_divident_main = 0x7f03005b;
	public final static int f_activity_eastmoney_pass = 0x7f03005c;
	public final static int f_activity_expire_products = 0x7f03005d;
	public final static int f_activity_expsms = 0x7f03005e;
	public final static int f_activity_feedback1 = 0x7f03005f;
	public final static int f_activity_font_set = 0x7f030060;
	/**
	 * The three step layouts take consecutive values, 0x7f030061 to 0x7f030063, in step order.
	 * Nothing in this class links them into a flow; the numbering only mirrors declaration order.
	 */
	public final static int f_activity_forget_password_step1 = 0x7f030061;
	public final static int f_activity_forget_password_step2 = 0x7f030062;
	public final static int f_activity_forget_password_step3 = 0x7f030063;
	public final static int f_activity_forget_pwd = 0x7f030064;
	public final static int f_activity_friendly_remind = 0x7f030065;
	public final static int f_activity_fund_cancel_main = 0x7f030066;
	/**
	 * f_activity_fund_detail at 0x7f030067 and f_activity_fund_detail_html at 0x7f030068 are two
	 * distinct ids, one step apart.
	 */
	public final static int f_activity_fund_detail = 0x7f030067;
	public final static int f_activity_fund_detail_html = 0x7f030068;
	public final static int f_activity_fund_gainsranking = 0x7f030069;
	/**
	 * Last initialized field before the first blank one. Its value, 0x7f03006a, leaves 0x7f03006b
	 * for the next field.
	 */
	public final static int f_activity_fund_hold_fund_detail = 0x7f03006a;
	/**
	 * Declared without an initializer, so the static block must assign it exactly once; the class
	 * will not compile if that assignment is missing or repeated. It gets 0x7f03006b there, the
	 * step between 0x7f03006a above and 0x7f03006c below. It is not a constant variable, so a read
	 * from another class fetches the value from this class and first triggers LayoutIds
	 * initialization. Reading a field that has an initializer does not trigger initialization.
	 */
	public final static int f_activity_fund_home_page;
	public final static int f_activity_fund_index_apply_accepted = 0x7f03006c;
	public final static int f_activity_fund_index_palm_home = 0x7f03006d;
	public final static int f_activity_fund_index_palm_redeem_choose = 0x7f03006e;
	public final static int f_activity_fund_index_purchase = 0x7f03006f;
	public final static int f_activity_fund_index_purchase_content = 0x7f030070;
	public final static int f_activity_fund_index_purchase_pay = 0x7f030071;
	public final static int f_activity_fund_index_query_transation = 0x7f030072;
	public final static int f_activity_fund_index_redeem = 0x7f030073;
	public final static int f_activity_fund_index_redeem_preview = 0x7f030074;
	public final static int f_activity_fund_index_redeem_result = 0x7f030075;
	public final static int f_activity_fund_indexpurchase_preview = 0x7f030076;
	public final static int f_activity_fund_info_content = 0x7f030077;
	public final static int f_activity_fund_info_home = 0x7f030078;
	public final static int f_activity_fund_my_hold_products = 0x7f030079;
	public final static int f_activity_fund_products = 0x7f03007a;
	public final static int f_activity_fund_purchase = 0x7f03007b;
	public final static int f_activity_fund_ranking = 0x7f03007c;
	public final static int f_activity_fund_redemption1 = 0x7f03007d;
	public final static int f_activity_fund_redemption_accept = 0x7f03007e;
	public final static int f_activity_fund_redemption_confirm = 0x7f03007f;
	public final static int f_activity_fund_redemption_next = 0x7f030080;
	public final static int f_activity_fund_result = 0x7f030081;
	public final static int f_activity_fund_search = 0x7f030082;
	public final static int f_activity_fund_select_manager = 0x7f030083;
	public final static int f_activity_fund_selected = 0x7f030084;
	public final static int f_activity_fund_throw = 0x7f030085;
	public final static int f_activity_fund_transfer_almight_choose = 0x7f030086;
	public final static int f_activity_fund_transfer_banks = 0x7f030087;
	public final static int f_activity_fund_transfer_confirm = 0x7f030088;
	public final static int f_activity_fund_transfer_from = 0x7f030089;
	public final static int f_activity_fund_transfer_to = 0x7f03008a;
	public final static int f_activity_fundbar_list = 0x7f03008b;
	public final static int f_activity_fundestimate = 0x7f03008c;
	/**
	 * Blank, and set later to 0x7f03008d, between f_activity_fundestimate at 0x7f03008c and
	 * f_activity_fundnetworth at 0x7f03008e.
	 */
	public final static int f_activity_fundhome_9grid;
	public final static int f_activity_fundnetworth = 0x7f03008e;
	public final static int f_activity_fundpm_setting = 0x7f03008f;
	public final static int f_activity_fundselfselected = 0x7f030090;
	public final static int f_activity_fundstars = 0x7f030091;
	public final static int f_activity_fundthrow = 0x7f030092;
	public final static int f_activity_fundthrow_ad = 0x7f030093;
	public final static int f_activity_fundthrow_apply_accepted = 0x7f030094;
	public final static int f_activity_fundthrow_cancel = 0x7f030095;
	public final static int f_activity_fundthrow_create = 0x7f030096;
	public final static int f_activity_fundthrow_create_result = 0x7f030097;
	/**
	 * The seven f_activity_fundthrow_detail fields, from this one to the _withdrawal variant, hold
	 * 0x7f030098 to 0x7f03009e, one value each in declaration order.
	 */
	public final static int f_activity_fundthrow_detail = 0x7f030098;
	public final static int f_activity_fundthrow_detail_product = 0x7f030099;
	public final static int f_activity_fundthrow_detail_recovery = 0x7f03009a;
	public final static int f_activity_fundthrow_detail_remark = 0x7f03009b;
	public final static int f_activity_fundthrow_detail_suspend = 0x7f03009c;
	public final static int f_activity_fundthrow_detail_terminate = 0x7f03009d;
	public final static int f_activity_fundthrow_detail_withdrawal = 0x7f03009e;
	public final static int f_activity_fundthrow_historialdeduction = 0x7f03009f;
	public final static int f_activity_fundthrow_home = 0x7f0300a0;
	public final static int f_activity_fundthrow_modify = 0x7f0300a1;
	public final static int f_activity_fundthrow_modify_preview = 0x7f0300a2;
	public final static int f_activity_fundthrow_modify_result = 0x7f0300a3;
	public final static int f_activity_fundthrow_purchase_layout = 0x7f0300a4;
	public final static int f_activity_fundthrow_purchase_preview = 0x7f0300a5;
	public final static int f_activity_fundthrow_query_detail_apply = 0x7f0300a6;
	public final static int f_activity_fundthrow_query_detail_confirm = 0x7f0300a7;
	public final static int f_activity_fundthrow_recover = 0x7f0300a8;
	public final static int f_activity_fundthrow_recover_result = 0x7f0300a9;
	public final static int f_activity_fundthrow_select_banklist = 0x7f0300aa;
	public final static int f_activity_fundthrow_select_fund_layout = 0x7f0300ab;
	public final static int f_activity_fundthrow_suspend = 0x7f0300ac;
	public final static int f_activity_fundthrow_suspend_result = 0x7f0300ad;
	public final static int f_activity_fundthrow_terminate = 0x7f0300ae;
	public final static int f_activity_fundthrow_terminate_result = 0x7f0300af;
	public final static int f_activity_gesture_pattern = 0x7f0300b0;
	/**
	 * Two blank fields sit among initialized ones here. This one takes 0x7f0300b1, and
	 * f_activity_home_footprints takes 0x7f0300b3. Each is one step above the initialized field
	 * just before it.
	 */
	public final static int f_activity_gesture_pattern_comfirm;
	public final static int f_activity_help = 0x7f0300b2;
	public final static int f_activity_home_footprints;
	public final static int f_activity_info_content = 0x7f0300b4;
	public final static int f_activity_input_name_password = 0x7f0300b5;
	public final static int f_activity_input_phone_num = 0x7f0300b6;
	public final static int f_activity_input_phone_verification = 0x7f0300b7;
	public final static int f_activity_login = 0x7f0300b8;
	public final static int f_activity_modify_password = 0x7f0300b9;
	public final static int f_activity_more_app = 0x7f0300ba;
	public final static int f_activity_more_search = 0x7f0300bb;
	public final static int f_activity_my_fixed_home = 0x7f0300bc;
	public final static int f_activity_my_wallet = 0x7f0300bd;
	public final static int f_activity_notification_center = 0x7f0300be;
	public final static int f_activity_open_account_relevance_bank_cardverify = 0x7f0300bf;
	public final static int f_activity_open_account_select_paychannel = 0x7f0300c0;
	public final static int f_activity_openaccount_bankcard = 0x7f0300c1;
	public final static int f_activity_openaccount_complete = 0x7f0300c2;
	public final static int f_activity_optional_refresh_setting = 0x7f0300c3;
	public final static int f_activity_otherfunctions = 0x7f0300c4;
	public final static int f_activity_photo_folder_select = 0x7f0300c5;
	public final static int f_activity_photo_select = 0x7f0300c6;
	public final static int f_activity_preview = 0x7f0300c7;
	public final static int f_activity_purchase_preview = 0x7f0300c8;
	public final static int f_activity_reg = 0x7f0300c9;
	public final static int f_activity_request_history = 0x7f0300ca;
	public final static int f_activity_result = 0x7f0300cb;
	public final static int f_activity_roaming_account_manager = 0x7f0300cc;
	public final static int f_activity_roaming_login = 0x7f0300cd;
	/**
	 * Blank. The static block gives it 0x7f0300ce, filling the step between
	 * f_activity_roaming_login at 0x7f0300cd and f_activity_select_new_bank_card at 0x7f0300cf.
	 */
	public final static int f_activity_root;
	public final static int f_activity_select_new_bank_card = 0x7f0300cf;
	public final static int f_activity_settings = 0x7f0300d0;
	public final static int f_activity_settings_password = 0x7f0300d1;
	public final static int f_activity_share = 0x7f0300d2;
	public final static int f_activity_show_one_photo = 0x7f0300d3;
	public final static int f_activity_special_news = 0x7f0300d4;
	public final static int f_activity_splash = 0x7f0300d5;
	public final static int f_activity_sync_modifypswd = 0x7f0300d6;
	public final static int f_activity_trade_account_setting = 0x7f0300d7;
	public final static int f_activity_trade_main = 0x7f0300d8;
	public final static int f_activity_trade_purchase_main = 0x7f0300d9;
	public final static int f_activity_trade_query = 0x7f0300da;
	public final static int f_activity_transfer_almight_buy = 0x7f0300db;
	public final static int f_activity_transfer_buy_main = 0x7f0300dc;
	public final static int f_activity_url_config = 0x7f0300dd;
	/**
	 * f_activityfragment_funddetail at 0x7f0300de and f_fragment_fund_detail at 0x7f030109 are
	 * distinct ids despite their similar names.
	 */
	public final static int f_activityfragment_funddetail = 0x7f0300de;
	public final static int f_adlist_item = 0x7f0300df;
	public final static int f_alert_dialog_menu_layout = 0x7f0300e0;
	public final static int f_alert_dialog_menu_list_layout = 0x7f0300e1;
	public final static int f_alert_dialog_menu_list_layout_cancel = 0x7f0300e2;
	public final static int f_alert_dialog_menu_list_layout_special = 0x7f0300e3;
	public final static int f_alert_dialog_menu_list_layout_title = 0x7f0300e4;
	public final static int f_article_big_image_item = 0x7f0300e5;
	public final static int f_back_base_layout = 0x7f0300e6;
	public final static int f_bank_branch_validate_list_footer = 0x7f0300e7;
	public final static int f_bank_branch_validate_list_footer_2 = 0x7f0300e8;
	public final static int f_bank_branch_validate_list_header = 0x7f0300e9;
	public final static int f_bottom_bar = 0x7f0300ea;
	public final static int f_bottominfo = 0x7f0300eb;
	public final static int f_cash_showpdf_layout = 0x7f0300ec;
	public final static int f_category_tab = 0x7f0300ed;
	public final static int f_category_tab2 = 0x7f0300ee;
	/**
	 * Starts a run of seven blank fields, f_complex_item_dqb through f_complex_product. The static
	 * block assigns them 0x7f0300ef through 0x7f0300f5 in this same order. Their values exist only
	 * once LayoutIds initializes, so none of them can serve as a switch case label or an
	 * annotation value.
	 */
	public final static int f_complex_item_dqb;
	public final static int f_complex_item_hqb;
	public final static int f_complex_item_rmjj;
	public final static int f_complex_item_title;
	public final static int f_complex_item_zcs;
	public final static int f_complex_item_zsb;
	public final static int f_complex_product;
	/**
	 * First initialized value after the seven blank fields. f_category_tab2 is 0x7f0300ee, and
	 * adding 8 gives 0x7f0300f6; the seven steps in between belong to the static-block
	 * assignments.
	 */
	public final static int f_dialog = 0x7f0300f6;
	public final static int f_dialog_intelligent_create = 0x7f0300f7;
	public final static int f_dialog_notification_center = 0x7f0300f8;
	public final static int f_dialog_progress = 0x7f0300f9;
	public final static int f_dialog_select_detail_menu = 0x7f0300fa;
	public final static int f_dialog_select_detail_menu_single = 0x7f0300fb;
	public final static int f_dialog_select_hqb = 0x7f0300fc;
	public final static int f_dialog_text_size = 0x7f0300fd;
	public final static int f_dialog_withdrawals = 0x7f0300fe;
	public final static int f_dividend_main_list_item = 0x7f0300ff;
	public final static int f_feedback_test_input_inner = 0x7f030100;
	public final static int f_fixed_trade_query_detail = 0x7f030101;
	public final static int f_fixed_unavailable_detail_layout = 0x7f030102;
	public final static int f_fixed_unavailable_list_item = 0x7f030103;
	public final static int f_fixed_unavailable_list_layout = 0x7f030104;
	public final static int f_fixedfund_radio_style = 0x7f030105;
	public final static int f_footer_fund_search = 0x7f030106;
	public final static int f_fragement_me = 0x7f030107;
	public final static int f_fragment_comment_list = 0x7f030108;
	public final static int f_fragment_fund_detail = 0x7f030109;
	public final static int f_fragment_fund_info_home = 0x7f03010a;
	public final static int f_fragment_hold_profit = 0x7f03010b;
	public final static int f_fragment_hot = 0x7f03010c;
	public final static int f_fragment_index_palm_purchase_choose = 0x7f03010d;
	public final static int f_fragment_index_palm_purchase_choose2 = 0x7f03010e;
	/**
	 * f_fragment_market_home and f_fragment_market_one are blank and take 0x7f03010f and
	 * 0x7f030110. f_fragment_me_logout then resumes the initialized run at 0x7f030111.
	 */
	public final static int f_fragment_market_home;
	public final static int f_fragment_market_one;
	public final static int f_fragment_me_logout = 0x7f030111;
	public final static int f_fragment_news_home = 0x7f030112;
	public final static int f_fragment_selected = 0x7f030113;
	public final static int f_fragment_special_news = 0x7f030114;
	public final static int f_fragment_sub_date = 0x7f030115;
	public final static int f_fragment_sub_news = 0x7f030116;
	public final static int f_fragment_total_profit = 0x7f030117;
	public final static int f_fragment_trade_main = 0x7f030118;
	/**
	 * The f_fund_hold_header_ fields hold 0x7f030119 to 0x7f030120. The numbered type_1 to type_3
	 * fields take 0x7f03011e, 0x7f03011f and 0x7f030120, in the order of the number in their
	 * names.
	 */
	public final static int f_fund_hold_header_buy_in_way = 0x7f030119;
	public final static int f_fund_hold_header_sell_in_way = 0x7f03011a;
	public final static int f_fund_hold_header_tag = 0x7f03011b;
	public final static int f_fund_hold_header_tag_item = 0x7f03011c;
	public final static int f_fund_hold_header_total = 0x7f03011d;
	public final static int f_fund_hold_header_type_1 = 0x7f03011e;
	public final static int f_fund_hold_header_type_2 = 0x7f03011f;
	public final static int f_fund_hold_header_type_3 = 0x7f030120;
	public final static int f_fund_index_purchase = 0x7f030121;
	public final static int f_fund_info_home_list_item = 0x7f030122;
	public final static int f_fund_search_result_bar = 0x7f030123;
	public final static int f_fund_search_result_fund = 0x7f030124;
	public final static int f_fund_search_result_manager_company = 0x7f030125;
	public final static int f_fund_search_result_topic = 0x7f030126;
	public final static int f_fund_select_footer_view = 0x7f030127;
	/**
	 * Eight blank f_fundhome_ fields follow, assigned 0x7f030128 through 0x7f03012f; the
	 * initialized run resumes at 0x7f030130. Adding or removing one of them means changing both
	 * its declaration here and its assignment in the static block. The gap it leaves or needs must
	 * also be adjusted so that no two fields share a value.
	 */
	public final static int f_fundhome_fundbar_item_layout;
	public final static int f_fundhome_item_bottom_layout;
	public final static int f_fundhome_item_title_layout;
	public final static int f_fundhome_newuserguide_item;
	public final static int f_fundhome_quicklink_app_version;
	public final static int f_fundhome_quicklink_arror;
	public final static int f_fundhome_quicklink_text_arror;
	public final static int f_fundhome_showsafe_layout;
	public final static int f_fundthrow_home_add_investment_item = 0x7f030130;
	public final static int f_fundthrow_home_cancel_list_item = 0x7f030131;
	public final static int f_fundthrow_home_list_item_with_right_arrow = 0x7f030132;
	public final static int f_fundthrow_home_plan_list_item = 0x7f030133;
	public final static int f_fundthrow_home_top_button_layout = 0x7f030134;
	public final static int f_header_holdfund_detail = 0x7f030135;
	public final static int f_header_myfund_detail = 0x7f030136;
	public final static int f_header_myfund_total_profit = 0x7f030137;
	public final static int f_hold_detail_activity = 0x7f030138;
	public final static int f_hold_detail_empty_view = 0x7f030139;
	public final static int f_hold_fund_buy_view = 0x7f03013a;
	public final static int f_hold_fund_more_view = 0x7f03013b;
	public final static int f_hold_fund_sell_view = 0x7f03013c;
	/**
	 * Seven blank f_home_ fields, 0x7f03013d to 0x7f030143 in declaration order. They sit between
	 * f_hold_fund_sell_view at 0x7f03013c and f_icode_dialog at 0x7f030144.
	 */
	public final static int f_home_hot_combination_item;
	public final static int f_home_hot_licai_item;
	public final static int f_home_hot_links_item;
	public final static int f_home_news_item;
	public final static int f_home_right_two_line_item;
	public final static int f_home_signle_product_item;
	public final static int f_home_signle_product_new_item;
	public final static int f_icode_dialog = 0x7f030144;
	public final static int f_image_show_activity = 0x7f030145;
	public final static int f_intro = 0x7f030146;
	public final static int f_item_bank = 0x7f030147;
	public final static int f_item_bank_places = 0x7f030148;
	public final static int f_item_bank_places_2 = 0x7f030149;
	public final static int f_item_channel_drag = 0x7f03014a;
	public final static int f_item_channel_other = 0x7f03014b;
	public final static int f_item_comments_list = 0x7f03014c;
	public final static int f_item_dividend_main = 0x7f03014d;
	public final static int f_item_expire_product = 0x7f03014e;
	public final static int f_item_fragment_hot = 0x7f03014f;
	public final static int f_item_fragment_hot_transfer = 0x7f030150;
	public final static int f_item_fragment_index_purchase_choose = 0x7f030151;
	public final static int f_item_fragment_selected = 0x7f030152;
	public final static int f_item_fragment_selected_transfer = 0x7f030153;
	public final static int f_item_fund_bottom_time = 0x7f030154;
	public final static int f_item_fund_left_nave = 0x7f030155;
	public final static int f_item_fund_products = 0x7f030156;
	public final static int f_item_fund_products_option = 0x7f030157;
	public final static int f_item_fund_selected = 0x7f030158;
	public final static int f_item_fund_throw = 0x7f030159;
	public final static int f_item_fund_throw_tag = 0x7f03015a;
	public final static int f_item_fund_transfer = 0x7f03015b;
	public final static int f_item_fundbar_comment = 0x7f03015c;
	public final static int f_item_hold_fixed_fund_financial_share = 0x7f03015d;
	public final static int f_item_hold_fund_financial_share = 0x7f03015e;
	public final static int f_item_hold_fund_share = 0x7f03015f;
	public final static int f_item_hold_linecart_header = 0x7f030160;
	public final static int f_item_holdfund_deatil = 0x7f030161;
	public final static int f_item_hqb = 0x7f030162;
	public final static int f_item_indicator = 0x7f030163;
	public final static int f_item_logout_grid = 0x7f030164;
	/**
	 * A single blank field in this run: 0x7f030164 + 1 = 0x7f030165, assigned in the static block.
	 */
	public final static int f_item_market_bottom_ad;
	public final static int f_item_myfund_deatil = 0x7f030166;
	public final static int f_item_myfund_deatil_transfer_record = 0x7f030167;
	public final static int f_item_pay_on_way = 0x7f030168;
	public final static int f_item_purchase_list = 0x7f030169;
	public final static int f_item_result_step = 0x7f03016a;
	public final static int f_item_search = 0x7f03016b;
	public final static int f_item_special_news = 0x7f03016c;
	public final static int f_item_sub_date = 0x7f03016d;
	public final static int f_item_sub_news = 0x7f03016e;
	public final static int f_item_sub_simple = 0x7f03016f;
	public final static int f_item_subject = 0x7f030170;
	public final static int f_item_throw_card_menu = 0x7f030171;
	public final static int f_item_trademain_bottom = 0x7f030172;
	public final static int f_item_transfer_bank = 0x7f030173;
	public final static int f_item_transfer_destination = 0x7f030174;
	public final static int f_item_transfer_group_header = 0x7f030175;
	public final static int f_item_transfer_position = 0x7f030176;
	public final static int f_layout_bottom_time = 0x7f030177;
	public final static int f_layout_cat_tip_dialog = 0x7f030178;
	public final static int f_layout_change_card_hint = 0x7f030179;
	public final static int f_layout_custom_dialog = 0x7f03017a;
	public final static int f_layout_custom_dialog_with_arrow = 0x7f03017b;
	public final static int f_layout_double_tab = 0x7f03017c;
	/**
	 * This stretch alternates between the two groups. f_layout_fund_home_competition is blank
	 * (0x7f03017d), and f_layout_fund_home_content is initialized (0x7f03017e). Three more blank
	 * fields take 0x7f03017f to 0x7f030181, and f_layout_fund_products resumes at 0x7f030182.
	 */
	public final static int f_layout_fund_home_competition;
	public final static int f_layout_fund_home_content = 0x7f03017e;
	public final static int f_layout_fund_home_index;
	public final static int f_layout_fund_home_title;
	public final static int f_layout_fund_home_title_ad;
	public final static int f_layout_fund_products = 0x7f030182;
	/**
	 * Four blank fields, 0x7f030183 to 0x7f030186; f_layout_maket_one_content then takes
	 * 0x7f030187.
	 */
	public final static int f_layout_guide_home;
	public final static int f_layout_home_9gridview;
	public final static int f_layout_home_my_account;
	public final static int f_layout_home_newuser_gridview;
	public final static int f_layout_maket_one_content = 0x7f030187;
	public final static int f_layout_me_community = 0x7f030188;
	public final static int f_layout_me_info = 0x7f030189;
	public final static int f_layout_my_fund_detail_bottom = 0x7f03018a;
	public final static int f_layout_newbie_guide_background = 0x7f03018b;
	public final static int f_layout_notification_center_list = 0x7f03018c;
	public final static int f_layout_phone_tip_dialog = 0x7f03018d;
	public final static int f_layout_point_dialog = 0x7f03018e;
	public final static int f_layout_search_tip = 0x7f03018f;
	public final static int f_layout_super_transfer_hint = 0x7f030190;
	public final static int f_layout_throw_detail_dialog = 0x7f030191;
	public final static int f_layout_throw_detail_product_view = 0x7f030192;
	public final static int f_layout_throw_detail_recovery_view = 0x7f030193;
	public final static int f_layout_trade_menu = 0x7f030194;
	public final static int f_layout_transfer_confirm = 0x7f030195;
	public final static int f_layout_update_dialog = 0x7f030196;
	public final static int f_listview_item_header = 0x7f030197;
	public final static int f_load_footer_view = 0x7f030198;
	public final static int f_loading_view = 0x7f030199;
	public final static int f_market_header_item = 0x7f03019a;
	/**
	 * Blank, 0x7f03019b, between f_market_header_item at 0x7f03019a and f_more_clear_cache_dialog
	 * at 0x7f03019c.
	 */
	public final static int f_market_products_item;
	public final static int f_more_clear_cache_dialog = 0x7f03019c;
	public final static int f_news_comment_view = 0x7f03019d;
	public final static int f_news_pull_to_refresh_footer = 0x7f03019e;
	public final static int f_open_account_html5 = 0x7f03019f;
	public final static int f_purchase_search_item = 0x7f0301a0;
	public final static int f_refresh_view = 0x7f0301a1;
	public final static int f_search_edit_text = 0x7f0301a2;
	public final static int f_search_floating_view = 0x7f0301a3;
	public final static int f_search_result_category_view = 0x7f0301a4;
	public final static int f_see_dialogue_activity = 0x7f0301a5;
	public final static int f_special_news_header = 0x7f0301a6;
	public final static int f_stockinfo = 0x7f0301a7;
	public final static int f_stockinfo_2 = 0x7f0301a8;
	public final static int f_tag_myfund_deatil_profit_header = 0x7f0301a9;
	public final static int f_throw_detail_product_item = 0x7f0301aa;
	public final static int f_trade_main_item = 0x7f0301ab;
	public final static int f_trade_purchase_main_header = 0x7f0301ac;
	public final static int f_trade_pwd_check_frame = 0x7f0301ad;
	public final static int f_trade_top_layout = 0x7f0301ae;
	public final static int f_ui_news_article_bottom_view = 0x7f0301af;
	public final static int f_update_bottom_view = 0x7f0301b0;
	public final static int f_view_detail_top_menu = 0x7f0301b1;
	public final static int f_view_fund_detail_bar = 0x7f0301b2;
	public final static int f_view_fund_detail_bottom_menu = 0x7f0301b3;
	public final static int f_view_fund_detail_chart = 0x7f0301b4;
	public final static int f_view_fund_detail_chart_guide = 0x7f0301b5;
	public final static int f_view_fund_detail_chart_marker = 0x7f0301b6;
	public final static int f_view_fund_detail_chart_tabs = 0x7f0301b7;
	public final static int f_view_fund_detail_comments_list = 0x7f0301b8;
	public final static int f_view_fund_detail_guide = 0x7f0301b9;
	public final static int f_view_fund_detail_header = 0x7f0301ba;
	public final static int f_view_fund_detail_header_close = 0x7f0301bb;
	public final static int f_view_fund_detail_header_new = 0x7f0301bc;
	public final static int f_view_fund_detail_header_pt = 0x7f0301bd;
	public final static int f_view_fund_detail_pt_chart = 0x7f0301be;
	public final static int f_view_fund_detail_stage_incoming = 0x7f0301bf;
	public final static int f_view_fund_detail_subjects = 0x7f0301c0;
	public final static int f_view_fund_detail_subscribe_process = 0x7f0301c1;
	public final static int f_view_fund_detail_trade_info = 0x7f0301c2;
	public final static int f_view_fund_detail_web = 0x7f0301c3;
	public final static int f_view_fund_detail_worth_estimation = 0x7f0301c4;
	public final static int f_view_fund_hold_guide = 0x7f0301c5;
	public final static int f_view_fund_throw_guide = 0x7f0301c6;
	public final static int f_view_fund_throw_plan_head = 0x7f0301c7;
	/**
	 * The last run of several blank fields. The three f_view_home_ fields take 0x7f0301c8 to
	 * 0x7f0301ca, and f_view_top_info continues at 0x7f0301cb.
	 */
	public final static int f_view_home_footprint_item;
	public final static int f_view_home_footprints;
	public final static int f_view_home_footprints_footer;
	public final static int f_view_top_info = 0x7f0301cb;
	/**
	 * The fixed_ and fixedfund_ fields continue the same numbering at 0x7f0301cc. A new name
	 * prefix does not start a new block of values.
	 */
	public final static int fixed_content_layout = 0x7f0301cc;
	public final static int fixed_home_list_item = 0x7f0301cd;
	public final static int fixed_radio_button_item = 0x7f0301ce;
	public final static int fixed_trade_query_layout = 0x7f0301cf;
	public final static int fixed_trade_query_list_item = 0x7f0301d0;
	public final static int fixedfund_item_apply_accepted = 0x7f0301d1;
	public final static int fixedfund_item_purchase_preview = 0x7f0301d2;
	public final static int footview_fundwithdraws = 0x7f0301d3;
	public final static int footview_select_newbankcard = 0x7f0301d4;
	public final static int fragment_scan = 0x7f0301d5;
	public final static int fund_index_palm_home_scrollview = 0x7f0301d6;
	public final static int fund_news_ui_face_view = 0x7f0301d7;
	public final static int fund_news_ui_item_face_view = 0x7f0301d8;
	public final static int fundlist_qt = 0x7f0301d9;
	public final static int gtitlebar = 0x7f0301da;
	public final static int guba_stock_query = 0x7f0301db;
	public final static int gubacontent_listitem = 0x7f0301dc;
	public final static int guide_item = 0x7f0301dd;
	public final static int home_info_layout = 0x7f0301de;
	public final static int hot_fund_item_layout = 0x7f0301df;
	/**
	 * Blank, 0x7f0301e0. hot_fund_item_layout above is 0x7f0301df, and hot_investment_more_view
	 * below is 0x7f0301e1.
	 */
	public final static int hot_investment_layout;
	public final static int hot_investment_more_view = 0x7f0301e1;
	public final static int hqb_select_web_layout = 0x7f0301e2;
	public final static int html5_custom_screen = 0x7f0301e3;
	public final static int html5_video_loading_progress = 0x7f0301e4;
	public final static int index_home_list_item = 0x7f0301e5;
	public final static int info_selector_line = 0x7f0301e6;
	public final static int info_share_layout = 0x7f0301e7;
	public final static int ip_select = 0x7f0301e8;
	public final static int item_apply_accepted = 0x7f0301e9;
	public final static int item_bottommenu = 0x7f0301ea;
	public final static int item_folder_list = 0x7f0301eb;
	public final static int item_fund_index_palm_redeem_choose = 0x7f0301ec;
	public final static int item_fund_throw_history_list = 0x7f0301ed;
	/**
	 * The last blank field in declaration order, set to 0x7f0301ee. Its neighbour item_grid_share,
	 * at 0x7f0301ef, is a separate id with an initializer.
	 */
	public final static int item_grid;
	public final static int item_grid_share = 0x7f0301ef;
	public final static int item_hold_profit = 0x7f0301f0;
	public final static int item_list_fixedfund_purchase_choose = 0x7f0301f1;
	public final static int item_list_fixedfund_purchase_choose_640 = 0x7f0301f2;
	public final static int item_list_fund_bankcard_management = 0x7f0301f3;
	public final static int item_list_fund_changecard_record = 0x7f0301f4;
	public final static int item_list_fund_changecard_relevance_fund = 0x7f0301f5;
	public final static int item_list_fund_mbankcard = 0x7f0301f6;
	public final static int item_list_fund_openaccountbankcard = 0x7f0301f7;
	public final static int item_list_fund_redemption1 = 0x7f0301f8;
	public final static int item_list_fund_select_new_bank = 0x7f0301f9;
	public final static int item_list_fund_throw_select_bank = 0x7f0301fa;
	public final static int item_list_fund_throw_select_cashpalm = 0x7f0301fb;
	public final static int item_list_fund_withdrawals = 0x7f0301fc;
	public final static int item_list_hqb_select_choose = 0x7f0301fd;
	public final static int item_list_hqb_select_choose_640 = 0x7f0301fe;
	public final static int item_list_leftpart_tradequery = 0x7f0301ff;
	public final static int item_list_leftpart_type_other = 0x7f030200;
	public final static int item_list_leftpart_type_self = 0x7f030201;
	public final static int item_list_palm_purchase_choose = 0x7f030202;
	public final static int item_list_palm_purchase_choose_640 = 0x7f030203;
	public final static int item_list_rightpart_tradequery = 0x7f030204;
	public final static int item_list_rightpart_tradequery1 = 0x7f030205;
	public final static int item_list_rightpart_type_classdistingished = 0x7f030206;
	public final static int item_list_rightpart_type_classdistingished_a = 0x7f030207;
	public final static int item_list_rightpart_type_currencyfund = 0x7f030208;
	public final static int item_list_rightpart_type_exchangetrade = 0x7f030209;
	public final static int item_list_rightpart_type_financialservice = 0x7f03020a;
	public final static int item_list_rightpart_type_fixedprofit = 0x7f03020b;
	public final static int item_list_rightpart_type_fundestimate = 0x7f03020c;
	public final static int item_list_rightpart_type_fundestimate_exchange = 0x7f03020d;
	public final static int item_list_rightpart_type_fundthrow = 0x7f03020e;
	public final static int item_list_rightpart_type_gainsranking = 0x7f03020f;
	public final static int item_list_rightpart_type_gainsranking2 = 0x7f030210;
	public final static int item_list_rightpart_type_gainsranking_exchangetrade = 0x7f030211;
	public final static int item_list_rightpart_type_openfund = 0x7f030212;
	public final static int item_list_rightpart_type_openfundsf = 0x7f030213;
	public final static int item_list_rightpart_type_selfopenfund = 0x7f030214;
	public final static int item_list_rightpart_type_selftraditionalcloseend = 0x7f030215;
	public final static int item_list_rightpart_type_star = 0x7f030216;
	public final static int item_list_rightpart_type_star_1 = 0x7f030217;
	public final static int item_list_rightpart_type_star_2 = 0x7f030218;
	public final static int item_list_rightpart_type_star_3 = 0x7f030219;
	public final static int item_list_rightpart_type_star_exchange = 0x7f03021a;
	public final static int item_list_rightpart_type_traditionalcloseend = 0x7f03021b;
	public final static int item_photo_list = 0x7f03021c;
	public final static int item_photo_result_list = 0x7f03021d;
	public final static int item_preview = 0x7f03021e;
	public final static int item_purchase_preview = 0x7f03021f;
	public final static int item_refresh_head = 0x7f030220;
	public final static int item_reservation = 0x7f030221;
	public final static int item_save_account = 0x7f030222;
	public final static int item_selectip = 0x7f030223;
	public final static int item_trend_list = 0x7f030224;
	public final static int item_trend_list_2 = 0x7f030225;
	public final static int keyboard_key_preview = 0x7f030226;
	public final static int layout_comment_list_header = 0x7f030227;
	public final static int layout_page_loading = 0x7f030228;
	public final static int left_sortheader_tradequery = 0x7f030229;
	public final static int left_sortheader_type_other = 0x7f03022a;
	public final static int left_sortheader_type_self = 0x7f03022b;
	public final static int list_fund_products_daoqi = 0x7f03022c;
	public final static int list_fund_products_detail = 0x7f03022d;
	public final static int list_fund_purchase = 0x7f03022e;
	public final static int list_my_assets = 0x7f03022f;
	public final static int list_my_fixedfundassets = 0x7f030230;
	public final static int listview_item_header = 0x7f030231;
	public final static int listview_more_data = 0x7f030232;
	public final static int more_app_list_layout = 0x7f030233;
	public final static int more_help_list = 0x7f030234;
	public final static int more_item = 0x7f030235;
	public final static int more_list = 0x7f030236;
	public final static int myassert_detail_list_item = 0x7f030237;
	public final static int myassert_list_detail_layout = 0x7f030238;
	public final static int news_item_tab_head = 0x7f030239;
	public final static int pagechanger_all = 0x7f03023a;
	public final static int pic_preview = 0x7f03023b;
	public final static int pinnedheaderlistview_header_layout = 0x7f03023c;
	public final static int protocol_web_layout = 0x7f03023d;
	/**
	 * pull_to_refresh_footer at 0x7f03023f and f_news_pull_to_refresh_footer at 0x7f03019e are
	 * separate ids, as are the _footer_2 and the header variants.
	 */
	public final static int ptr_classic_default_header = 0x7f03023e;
	public final static int pull_to_refresh_footer = 0x7f03023f;
	public final static int pull_to_refresh_footer_2 = 0x7f030240;
	public final static int pull_to_refresh_header_horizontal = 0x7f030241;
	public final static int pull_to_refresh_header_vertical = 0x7f030242;
	public final static int pwd_check_frame = 0x7f030243;
	public final static int query_delete_footview = 0x7f030244;
	public final static int querytablerow = 0x7f030245;
	public final static int radio_button_item = 0x7f030246;
	public final static int rarely_word_layout = 0x7f030247;
	public final static int refresh_top_item = 0x7f030248;
	public final static int relevance_bankcard_layout = 0x7f030249;
	public final static int right_sortheader_tradequery = 0x7f03024a;
	public final static int right_sortheader_tradequery1 = 0x7f03024b;
	public final static int right_sortheader_tradequery2 = 0x7f03024c;
	/**
	 * Within this group the names are ordered as strings, so type10 to type14 come before type2.
	 * Values follow this text order, not the number in the name: type10items is 0x7f03024d and
	 * type2items is 0x7f030251.
	 */
	public final static int right_sortheader_type10items = 0x7f03024d;
	public final static int right_sortheader_type11items = 0x7f03024e;
	public final static int right_sortheader_type12items = 0x7f03024f;
	public final static int right_sortheader_type14items = 0x7f030250;
	public final static int right_sortheader_type2items = 0x7f030251;
	public final static int right_sortheader_type3items = 0x7f030252;
	public final static int right_sortheader_type4items = 0x7f030253;
	public final static int right_sortheader_type4items_3small = 0x7f030254;
	public final static int right_sortheader_type5items = 0x7f030255;
	public final static int right_sortheader_type5items_5small = 0x7f030256;
	public final static int right_sortheader_type6items = 0x7f030257;
	public final static int right_sortheader_type7items = 0x7f030258;
	public final static int right_sortheader_type8items = 0x7f030259;
	public final static int right_sortheader_type9items = 0x7f03025a;
	/**
	 * The s_ prefixed fields carry on the same sequence at 0x7f03025b.
	 */
	public final static int s_item_fund_type_grid = 0x7f03025b;
	public final static int s_layout_fund_bottom_more_selected = 0x7f03025c;
	public final static int s_layout_fund_type_fliter = 0x7f03025d;
	public final static int sample_fund_product_list_view = 0x7f03025e;
	public final static int select_fund_drag_list_item = 0x7f03025f;
	public final static int share_to_wx_pic = 0x7f030260;
	public final static int sina_oauth_webview = 0x7f030261;
	public final static int sort_list_item = 0x7f030262;
	public final static int spinner_item = 0x7f030263;
	public final static int support_simple_spinner_dropdown_item = 0x7f030264;
	public final static int tel_bind_layout = 0x7f030265;
	public final static int ui_adlayout = 0x7f030266;
	public final static int ui_bottomhint = 0x7f030267;
	public final static int ui_bottommenu = 0x7f030268;
	public final static int ui_moremenu = 0x7f030269;
	public final static int ui_mytablerow = 0x7f03026a;
	public final static int ui_openaccount_stephint = 0x7f03026b;
	public final static int ui_pricebar = 0x7f03026c;
	public final static int ui_share_weibo = 0x7f03026d;
	public final static int ui_tableview = 0x7f03026e;
	public final static int ui_titlebar = 0x7f03026f;
	public final static int ui_weibomanage = 0x7f030270;
	public final static int update_notification_downloading = 0x7f030271;
	public final static int video_frame = 0x7f030272;
	public final static int video_preview = 0x7f030273;
	public final static int video_session = 0x7f030274;
	public final static int video_titlebar = 0x7f030275;
	public final static int view_bankinfo = 0x7f030276;
	public final static int view_fixedfundinfo = 0x7f030277;
	public final static int view_fixedfundinfo_footview = 0x7f030278;
	public final static int view_fixedfundlist = 0x7f030279;
	public final static int view_header_placeholder = 0x7f03027a;
	public final static int view_header_trans_holder = 0x7f03027b;
	public final static int view_item_preview = 0x7f03027c;
	/**
	 * The highest value in the class, 0x7f03027d. Offsets 0x000 to 0x27d give 638 values: 594 come
	 * from initializers and 44 from the static block, one per field.
	 */
	public final static int view_openaccountbankcard = 0x7f03027d;

	// 以下id在静态块中赋值，不作为编译期常量内联
	static {
		// Runs once, when LayoutIds is initialized. Each line gives one blank field its only
		// value, so the block must assign every field declared without an initializer, and each of
		// them exactly once. The lines follow declaration order and the values rise with it, which
		// makes a skipped or repeated step easy to see; Java itself does not require this order.
		f_activity_fund_home_page = 0x7f03006b;
		f_activity_fundhome_9grid = 0x7f03008d;
		f_activity_gesture_pattern_comfirm = 0x7f0300b1;
		f_activity_home_footprints = 0x7f0300b3;
		f_activity_root = 0x7f0300ce;
		// The f_complex_ group takes seven consecutive values, from 0x7f0300ef for
		// f_complex_item_dqb to 0x7f0300f5 for f_complex_product, in declaration order.
		f_complex_item_dqb = 0x7f0300ef;
		f_complex_item_hqb = 0x7f0300f0;
		f_complex_item_rmjj = 0x7f0300f1;
		f_complex_item_title = 0x7f0300f2;
		f_complex_item_zcs = 0x7f0300f3;
		f_complex_item_zsb = 0x7f0300f4;
		f_complex_product = 0x7f0300f5;
		// The two f_fragment_market_ values, 0x7f03010f and 0x7f030110. No other line in this
		// class assigns these fields.
		f_fragment_market_home = 0x7f03010f;
		f_fragment_market_one = 0x7f030110;
		// The eight f_fundhome_ values, 0x7f030128 through 0x7f03012f, in the order the fields are
		// declared.
		f_fundhome_fundbar_item_layout = 0x7f030128;
		f_fundhome_item_bottom_layout = 0x7f030129;
		f_fundhome_item_title_layout = 0x7f03012a;
		f_fundhome_newuserguide_item = 0x7f03012b;
		f_fundhome_quicklink_app_version = 0x7f03012c;
		f_fundhome_quicklink_arror = 0x7f03012d;
		f_fundhome_quicklink_text_arror = 0x7f03012e;
		f_fundhome_showsafe_layout = 0x7f03012f;
		// The seven f_home_ values, 0x7f03013d through 0x7f030143.
		f_home_hot_combination_item = 0x7f03013d;
		f_home_hot_licai_item = 0x7f03013e;
		f_home_hot_links_item = 0x7f03013f;
		f_home_news_item = 0x7f030140;
		f_home_right_two_line_item = 0x7f030141;
		f_home_signle_product_item = 0x7f030142;
		f_home_signle_product_new_item = 0x7f030143;
		// A lone value, 0x7f030165. The f_layout_ assignments that follow skip 0x7f03017e and
		// 0x7f030182, because those values belong to fields with initializers.
		f_item_market_bottom_ad = 0x7f030165;
		f_layout_fund_home_competition = 0x7f03017d;
		f_layout_fund_home_index = 0x7f03017f;
		f_layout_fund_home_title = 0x7f030180;
		f_layout_fund_home_title_ad = 0x7f030181;
		// Four consecutive values, 0x7f030183 to 0x7f030186, for the fields declared together
		// above.
		f_layout_guide_home = 0x7f030183;
		f_layout_home_9gridview = 0x7f030184;
		f_layout_home_my_account = 0x7f030185;
		f_layout_home_newuser_gridview = 0x7f030186;
		// 0x7f03019b, followed by the three f_view_home_ values 0x7f0301c8 to 0x7f0301ca.
		f_market_products_item = 0x7f03019b;
		f_view_home_footprint_item = 0x7f0301c8;
		f_view_home_footprints = 0x7f0301c9;
		f_view_home_footprints_footer = 0x7f0301ca;
		// The last two assignments, 0x7f0301e0 and 0x7f0301ee. After this line every field in
		// LayoutIds holds its value, and since every field is final, none can be reassigned.
		hot_investment_layout = 0x7f0301e0;
		item_grid = 0x7f0301ee;
	}
}

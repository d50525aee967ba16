/*
 * Declares one public static final int per layout name, and no two fields share a value: every
 * value has 0x7f03 in its upper 16 bits, and only the low 16 bits vary. The class has no methods
 * and no mutable state, and callers only read its fields. Every field but html5_custom_screen is
 * set from a literal, so the compiler copies those numbers into each class that reads them, while
 * html5_custom_screen is filled in by the static initializer at the end and read from this class
 * at run time. Values rise with declaration order except for video_frame and the two html5_
 * fields, and many numbers inside the range are left unassigned.
 */
package com.elveza.android.fund.cashpalm;

/**
 * Marked final so no subclass can add or hide identifiers; all members are static, so callers
 * write LayoutIds.name and need no instance.
 */
public final class LayoutIds {

    /**
     * The abc_ fields take the first 23 values, 0x7f030000 through 0x7f030016, with no gap; the
     * low bits count up by one per field, so abc_screen_simple at 0x7f030011 is the 18th entry.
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
     * The unbroken run from the top of the class ends at activity_dialog (0x7f030019); the next
     * field jumps to 0x7f030032, so the 24 values 0x7f03001a to 0x7f030031 are unused in this
     * class.
     */
    public static final int account_activity_crop_pic = 0x7f030017;
    public static final int activity_crop_pic = 0x7f030018;
    /**
     * Because these fields are constant variables, a caller compiled against this class holds a
     * copy of the number itself, so changing a value here only takes effect in classes that are
     * recompiled along with it.
     */
    public static final int activity_dialog = 0x7f030019;
    public static final int add_card_relevance_bankcard_layout = 0x7f030032;
    public static final int alert_dialog_menu_layout = 0x7f030033;
    public static final int alert_dialog_menu_list_layout = 0x7f030034;
    public static final int alert_dialog_menu_list_layout_cancel = 0x7f030035;
    public static final int alert_dialog_menu_list_layout_special = 0x7f030036;
    public static final int alert_dialog_menu_list_layout_title = 0x7f030037;
    public static final int anychat_login = 0x7f030038;
    /**
     * The value 0x7f030039 is skipped after anychat_login, and the valbedor_ fields then run
     * contiguously from 0x7f03003a to 0x7f030046, thirteen entries in declaration order.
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
     * dialog_confirm continues directly after the valbedor_ block at 0x7f030047, so the sequence
     * has no gap from 0x7f03003a to 0x7f03004c.
     */
    public static final int dialog_confirm = 0x7f030047;
    public static final int eastmoney_camera = 0x7f030048;
    public static final int eastmoney_camera_session = 0x7f030049;
    public static final int f_acitivity_about = 0x7f03004a;
    public static final int f_activity_account_info = 0x7f03004b;
    public static final int f_activity_ad_layout = 0x7f03004c;
    /**
     * From here on gaps are common: f_activity_ad_layout is 0x7f03004c and this field is
     * 0x7f03004e, so one value is skipped. A new field must be checked against every existing
     * value, not just its neighbours.
     */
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
    public static final int f_activity_eastmoney_pass = 0x7f03005c;
    public static final int f_activity_expsms = 0x7f03005e;
    public static final int f_activity_feedback1 = 0x7f03005f;
    public static final int f_activity_font_set = 0x7f030060;
    public static final int f_activity_forget_password_step1 = 0x7f030061;
    public static final int f_activity_forget_password_step2 = 0x7f030062;
    public static final int f_activity_forget_password_step3 = 0x7f030063;
    public static final int f_activity_friendly_remind = 0x7f030065;
    public static final int f_activity_fund_detail = 0x7f030067;
    public static final int f_activity_fund_detail_html = 0x7f030068;
    public static final int f_activity_fund_gainsranking = 0x7f030069;
    /**
     * f_activity_fund_gainsranking is 0x7f030069 and this is 0x7f03007c, so the 18 values in
     * between are unused here.
     */
    public static final int f_activity_fund_ranking = 0x7f03007c;
    public static final int f_activity_fund_result = 0x7f030081;
    public static final int f_activity_fund_search = 0x7f030082;
    public static final int f_activity_fund_select_manager = 0x7f030083;
    public static final int f_activity_fund_selected = 0x7f030084;
    public static final int f_activity_fundbar_list = 0x7f03008b;
    public static final int f_activity_fundestimate = 0x7f03008c;
    public static final int f_activity_fundnetworth = 0x7f03008e;
    public static final int f_activity_fundpm_setting = 0x7f03008f;
    public static final int f_activity_fundselfselected = 0x7f030090;
    public static final int f_activity_fundstars = 0x7f030091;
    /**
     * f_activity_fundstars ends at 0x7f030091 and this field jumps to 0x7f0300b0, leaving 30
     * unassigned values between them.
     */
    public static final int f_activity_gesture_pattern = 0x7f0300b0;
    public static final int f_activity_help = 0x7f0300b2;
    public static final int f_activity_input_name_password = 0x7f0300b5;
    public static final int f_activity_input_phone_num = 0x7f0300b6;
    public static final int f_activity_input_phone_verification = 0x7f0300b7;
    public static final int f_activity_login = 0x7f0300b8;
    public static final int f_activity_modify_password = 0x7f0300b9;
    public static final int f_activity_more_app = 0x7f0300ba;
    public static final int f_activity_more_search = 0x7f0300bb;
    public static final int f_activity_notification_center = 0x7f0300be;
    public static final int f_activity_open_account_relevance_bank_cardverify = 0x7f0300bf;
    public static final int f_activity_open_account_select_paychannel = 0x7f0300c0;
    public static final int f_activity_openaccount_bankcard = 0x7f0300c1;
    public static final int f_activity_openaccount_complete = 0x7f0300c2;
    public static final int f_activity_optional_refresh_setting = 0x7f0300c3;
    public static final int f_activity_otherfunctions = 0x7f0300c4;
    public static final int f_activity_photo_folder_select = 0x7f0300c5;
    public static final int f_activity_photo_select = 0x7f0300c6;
    public static final int f_activity_preview = 0x7f0300c7;
    public static final int f_activity_reg = 0x7f0300c9;
    public static final int f_activity_request_history = 0x7f0300ca;
    public static final int f_activity_roaming_account_manager = 0x7f0300cc;
    public static final int f_activity_roaming_login = 0x7f0300cd;
    public static final int f_activity_select_new_bank_card = 0x7f0300cf;
    public static final int f_activity_settings = 0x7f0300d0;
    public static final int f_activity_settings_password = 0x7f0300d1;
    public static final int f_activity_share = 0x7f0300d2;
    public static final int f_activity_sync_modifypswd = 0x7f0300d6;
    public static final int f_activity_trade_account_setting = 0x7f0300d7;
    public static final int f_activity_trade_query = 0x7f0300da;
    public static final int f_activity_url_config = 0x7f0300dd;
    public static final int f_activityfragment_funddetail = 0x7f0300de;
    /**
     * The two footer fields and the header field take three consecutive values, 0x7f0300e7 to
     * 0x7f0300e9, although the header is declared last.
     */
    public static final int f_bank_branch_validate_list_footer = 0x7f0300e7;
    public static final int f_bank_branch_validate_list_footer_2 = 0x7f0300e8;
    public static final int f_bank_branch_validate_list_header = 0x7f0300e9;
    public static final int f_bottominfo = 0x7f0300eb;
    public static final int f_category_tab = 0x7f0300ed;
    public static final int f_category_tab2 = 0x7f0300ee;
    public static final int f_dialog = 0x7f0300f6;
    public static final int f_dialog_notification_center = 0x7f0300f8;
    public static final int f_dialog_progress = 0x7f0300f9;
    public static final int f_dialog_select_detail_menu = 0x7f0300fa;
    public static final int f_dialog_select_detail_menu_single = 0x7f0300fb;
    public static final int f_dialog_withdrawals = 0x7f0300fe;
    public static final int f_feedback_test_input_inner = 0x7f030100;
    public static final int f_footer_fund_search = 0x7f030106;
    /**
     * f_activityfragment_funddetail (0x7f0300de) and this field have close names but hold
     * different values, so swapping one for the other selects a different entry.
     */
    public static final int f_fragment_fund_detail = 0x7f030109;
    public static final int f_fund_info_home_list_item = 0x7f030122;
    public static final int f_fund_search_result_bar = 0x7f030123;
    public static final int f_fund_search_result_fund = 0x7f030124;
    public static final int f_fund_search_result_manager_company = 0x7f030125;
    public static final int f_fund_search_result_topic = 0x7f030126;
    public static final int f_icode_dialog = 0x7f030144;
    public static final int f_item_bank = 0x7f030147;
    public static final int f_item_bank_places = 0x7f030148;
    public static final int f_item_bank_places_2 = 0x7f030149;
    public static final int f_item_fund_bottom_time = 0x7f030154;
    public static final int f_item_fund_left_nave = 0x7f030155;
    public static final int f_item_fund_selected = 0x7f030158;
    public static final int f_item_fund_transfer = 0x7f03015b;
    public static final int f_item_fundbar_comment = 0x7f03015c;
    public static final int f_item_hqb = 0x7f030162;
    public static final int f_item_pay_on_way = 0x7f030168;
    public static final int f_item_result_step = 0x7f03016a;
    public static final int f_item_search = 0x7f03016b;
    public static final int f_item_subject = 0x7f030170;
    public static final int f_layout_bottom_time = 0x7f030177;
    public static final int f_layout_cat_tip_dialog = 0x7f030178;
    public static final int f_layout_change_card_hint = 0x7f030179;
    public static final int f_layout_custom_dialog = 0x7f03017a;
    public static final int f_layout_custom_dialog_with_arrow = 0x7f03017b;
    public static final int f_layout_notification_center_list = 0x7f03018c;
    public static final int f_layout_phone_tip_dialog = 0x7f03018d;
    public static final int f_layout_point_dialog = 0x7f03018e;
    public static final int f_layout_search_tip = 0x7f03018f;
    public static final int f_layout_update_dialog = 0x7f030196;
    public static final int f_listview_item_header = 0x7f030197;
    public static final int f_load_footer_view = 0x7f030198;
    public static final int f_loading_view = 0x7f030199;
    public static final int f_market_header_item = 0x7f03019a;
    public static final int f_more_clear_cache_dialog = 0x7f03019c;
    public static final int f_open_account_html5 = 0x7f03019f;
    public static final int f_purchase_search_item = 0x7f0301a0;
    public static final int f_refresh_view = 0x7f0301a1;
    public static final int f_search_edit_text = 0x7f0301a2;
    public static final int f_search_floating_view = 0x7f0301a3;
    public static final int f_search_result_category_view = 0x7f0301a4;
    public static final int f_special_news_header = 0x7f0301a6;
    public static final int f_stockinfo = 0x7f0301a7;
    public static final int f_stockinfo_2 = 0x7f0301a8;
    public static final int f_trade_pwd_check_frame = 0x7f0301ad;
    /**
     * From f_update_bottom_view at 0x7f0301b0 through f_view_fund_detail_worth_estimation at
     * 0x7f0301c4 the values are contiguous: 21 fields with no gap.
     */
    public static final int f_update_bottom_view = 0x7f0301b0;
    public static final int f_view_detail_top_menu = 0x7f0301b1;
    public static final int f_view_fund_detail_bar = 0x7f0301b2;
    public static final int f_view_fund_detail_bottom_menu = 0x7f0301b3;
    public static final int f_view_fund_detail_chart = 0x7f0301b4;
    public static final int f_view_fund_detail_chart_guide = 0x7f0301b5;
    public static final int f_view_fund_detail_chart_marker = 0x7f0301b6;
    public static final int f_view_fund_detail_chart_tabs = 0x7f0301b7;
    public static final int f_view_fund_detail_comments_list = 0x7f0301b8;
    public static final int f_view_fund_detail_guide = 0x7f0301b9;
    public static final int f_view_fund_detail_header = 0x7f0301ba;
    /**
     * header, header_close, header_new and header_pt are four separate fields with four
     * consecutive values, 0x7f0301ba to 0x7f0301bd.
     */
    public static final int f_view_fund_detail_header_close = 0x7f0301bb;
    public static final int f_view_fund_detail_header_new = 0x7f0301bc;
    public static final int f_view_fund_detail_header_pt = 0x7f0301bd;
    public static final int f_view_fund_detail_pt_chart = 0x7f0301be;
    public static final int f_view_fund_detail_stage_incoming = 0x7f0301bf;
    public static final int f_view_fund_detail_subjects = 0x7f0301c0;
    public static final int f_view_fund_detail_subscribe_process = 0x7f0301c1;
    public static final int f_view_fund_detail_trade_info = 0x7f0301c2;
    public static final int f_view_fund_detail_web = 0x7f0301c3;
    public static final int f_view_fund_detail_worth_estimation = 0x7f0301c4;
    public static final int f_view_top_info = 0x7f0301cb;
    public static final int fixed_radio_button_item = 0x7f0301ce;
    public static final int footview_fundwithdraws = 0x7f0301d3;
    public static final int footview_select_newbankcard = 0x7f0301d4;
    public static final int fundlist_qt = 0x7f0301d9;
    public static final int gtitlebar = 0x7f0301da;
    public static final int guba_stock_query = 0x7f0301db;
    /**
     * The value 0x7f030272 is out of declaration order: it sits between guba_stock_query
     * (0x7f0301db) and info_share_layout (0x7f0301e7), but numerically it falls between
     * update_notification_downloading (0x7f030271) and video_preview (0x7f030273). Finding a free
     * value means scanning the values, not the position of a field.
     */
    public static final int video_frame = 0x7f030272;
    /**
     * Of the numbers between guba_stock_query and this field, only 0x7f0301e3 and 0x7f0301e4 are
     * used, by the html5_ fields further down; the other nine are unassigned.
     */
    public static final int info_share_layout = 0x7f0301e7;
    public static final int ip_select = 0x7f0301e8;
    public static final int item_apply_accepted = 0x7f0301e9;
    public static final int item_bottommenu = 0x7f0301ea;
    public static final int item_folder_list = 0x7f0301eb;
    public static final int item_grid = 0x7f0301ee;
    public static final int item_grid_share = 0x7f0301ef;
    public static final int item_list_fund_bankcard_management = 0x7f0301f3;
    public static final int item_list_fund_changecard_record = 0x7f0301f4;
    public static final int item_list_fund_changecard_relevance_fund = 0x7f0301f5;
    public static final int item_list_fund_mbankcard = 0x7f0301f6;
    public static final int item_list_fund_openaccountbankcard = 0x7f0301f7;
    public static final int item_list_fund_select_new_bank = 0x7f0301f9;
    public static final int item_list_hqb_select_choose = 0x7f0301fd;
    public static final int item_list_hqb_select_choose_640 = 0x7f0301fe;
    public static final int item_list_leftpart_tradequery = 0x7f0301ff;
    public static final int item_list_leftpart_type_other = 0x7f030200;
    public static final int item_list_leftpart_type_self = 0x7f030201;
    /**
     * From item_list_rightpart_tradequery at 0x7f030204 through
     * item_list_rightpart_type_traditionalcloseend at 0x7f03021b the values are contiguous, 24
     * fields in declaration order.
     */
    public static final int item_list_rightpart_tradequery = 0x7f030204;
    public static final int item_list_rightpart_tradequery1 = 0x7f030205;
    public static final int item_list_rightpart_type_classdistingished = 0x7f030206;
    public static final int item_list_rightpart_type_classdistingished_a = 0x7f030207;
    public static final int item_list_rightpart_type_currencyfund = 0x7f030208;
    public static final int item_list_rightpart_type_exchangetrade = 0x7f030209;
    public static final int item_list_rightpart_type_financialservice = 0x7f03020a;
    public static final int item_list_rightpart_type_fixedprofit = 0x7f03020b;
    public static final int item_list_rightpart_type_fundestimate = 0x7f03020c;
    public static final int item_list_rightpart_type_fundestimate_exchange = 0x7f03020d;
    public static final int item_list_rightpart_type_fundthrow = 0x7f03020e;
    public static final int item_list_rightpart_type_gainsranking = 0x7f03020f;
    public static final int item_list_rightpart_type_gainsranking2 = 0x7f030210;
    public static final int item_list_rightpart_type_gainsranking_exchangetrade = 0x7f030211;
    public static final int item_list_rightpart_type_openfund = 0x7f030212;
    public static final int item_list_rightpart_type_openfundsf = 0x7f030213;
    public static final int item_list_rightpart_type_selfopenfund = 0x7f030214;
    public static final int item_list_rightpart_type_selftraditionalcloseend = 0x7f030215;
    /**
     * The four star fields take consecutive values 0x7f030216 to 0x7f030219; the suffix number in
     * each name is not the same as its low bits.
     */
    public static final int item_list_rightpart_type_star = 0x7f030216;
    public static final int item_list_rightpart_type_star_1 = 0x7f030217;
    public static final int item_list_rightpart_type_star_2 = 0x7f030218;
    public static final int item_list_rightpart_type_star_3 = 0x7f030219;
    public static final int item_list_rightpart_type_star_exchange = 0x7f03021a;
    public static final int item_list_rightpart_type_traditionalcloseend = 0x7f03021b;
    public static final int item_photo_list = 0x7f03021c;
    public static final int item_photo_result_list = 0x7f03021d;
    public static final int item_preview = 0x7f03021e;
    public static final int item_refresh_head = 0x7f030220;
    public static final int item_save_account = 0x7f030222;
    public static final int item_selectip = 0x7f030223;
    public static final int item_trend_list = 0x7f030224;
    public static final int item_trend_list_2 = 0x7f030225;
    public static final int keyboard_key_preview = 0x7f030226;
    /**
     * keyboard_key_preview ends at 0x7f030226 and the left_sortheader_ fields start at 0x7f030229,
     * so two values are skipped before this group of three.
     */
    public static final int left_sortheader_tradequery = 0x7f030229;
    public static final int left_sortheader_type_other = 0x7f03022a;
    public static final int left_sortheader_type_self = 0x7f03022b;
    /**
     * f_listview_item_header (0x7f030197) has a similar name but a different value from this
     * field.
     */
    public static final int listview_item_header = 0x7f030231;
    public static final int listview_more_data = 0x7f030232;
    /**
     * A blank final. Java requires exactly one assignment to it in a static initializer, which the
     * block at the end of the class supplies. Since it is not a constant variable, it can't be
     * used as a switch case label, and a reader fetches it from this class at run time. A changed
     * value therefore reaches callers without recompiling them, unlike the literal-initialized
     * fields.
     */
    public static final int html5_custom_screen;
    /**
     * Numerically this is the value just after html5_custom_screen (0x7f0301e3), even though the
     * fields declared around it hold 0x7f030232 and 0x7f030233.
     */
    public static final int html5_video_loading_progress = 0x7f0301e4;
    /**
     * Resumes the rising sequence directly after listview_more_data (0x7f030232).
     */
    public static final int more_app_list_layout = 0x7f030233;
    public static final int more_help_list = 0x7f030234;
    public static final int more_item = 0x7f030235;
    public static final int more_list = 0x7f030236;
    /**
     * more_list ends at 0x7f030236 and this field takes 0x7f03023a, so three values are skipped;
     * the sequence then runs unbroken to 0x7f030257.
     */
    public static final int pagechanger_all = 0x7f03023a;
    public static final int pic_preview = 0x7f03023b;
    public static final int pinnedheaderlistview_header_layout = 0x7f03023c;
    public static final int protocol_web_layout = 0x7f03023d;
    public static final int ptr_classic_default_header = 0x7f03023e;
    public static final int pull_to_refresh_footer = 0x7f03023f;
    public static final int pull_to_refresh_footer_2 = 0x7f030240;
    public static final int pull_to_refresh_header_horizontal = 0x7f030241;
    public static final int pull_to_refresh_header_vertical = 0x7f030242;
    public static final int pwd_check_frame = 0x7f030243;
    public static final int query_delete_footview = 0x7f030244;
    public static final int querytablerow = 0x7f030245;
    public static final int radio_button_item = 0x7f030246;
    public static final int rarely_word_layout = 0x7f030247;
    public static final int refresh_top_item = 0x7f030248;
    public static final int relevance_bankcard_layout = 0x7f030249;
    public static final int right_sortheader_tradequery = 0x7f03024a;
    public static final int right_sortheader_tradequery1 = 0x7f03024b;
    public static final int right_sortheader_tradequery2 = 0x7f03024c;
    /**
     * The count in each right_sortheader_typeNitems name does not follow value order: type10items
     * through type14items are declared first and hold lower values than type2items (0x7f030251),
     * so each field must be looked up by its exact name.
     */
    public static final int right_sortheader_type10items = 0x7f03024d;
    public static final int right_sortheader_type11items = 0x7f03024e;
    public static final int right_sortheader_type12items = 0x7f03024f;
    public static final int right_sortheader_type14items = 0x7f030250;
    public static final int right_sortheader_type2items = 0x7f030251;
    public static final int right_sortheader_type3items = 0x7f030252;
    public static final int right_sortheader_type4items = 0x7f030253;
    public static final int right_sortheader_type4items_3small = 0x7f030254;
    public static final int right_sortheader_type5items = 0x7f030255;
    public static final int right_sortheader_type5items_5small = 0x7f030256;
    public static final int right_sortheader_type6items = 0x7f030257;
    /**
     * type6items is 0x7f030257 and this field is 0x7f030259, so 0x7f030258 is unused.
     */
    public static final int right_sortheader_type8items = 0x7f030259;
    public static final int right_sortheader_type9items = 0x7f03025a;
    /**
     * The s_ fields take 0x7f03025b to 0x7f03025d; 0x7f03025e is skipped before
     * select_fund_drag_list_item.
     */
    public static final int s_item_fund_type_grid = 0x7f03025b;
    public static final int s_layout_fund_bottom_more_selected = 0x7f03025c;
    public static final int s_layout_fund_type_fliter = 0x7f03025d;
    public static final int select_fund_drag_list_item = 0x7f03025f;
    public static final int share_to_wx_pic = 0x7f030260;
    public static final int sina_oauth_webview = 0x7f030261;
    public static final int sort_list_item = 0x7f030262;
    /**
     * 0x7f030263 is skipped between sort_list_item and this field, and 0x7f030265 is skipped after
     * it, before the ui_ group.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f030264;
    /**
     * The ui_ fields take 11 consecutive values, 0x7f030266 through 0x7f030270.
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
    /**
     * With video_frame's 0x7f030272 declared far above, the values from this field through
     * video_titlebar are contiguous, 0x7f030271 to 0x7f030275.
     */
    public static final int update_notification_downloading = 0x7f030271;
    public static final int video_preview = 0x7f030273;
    public static final int video_session = 0x7f030274;
    public static final int video_titlebar = 0x7f030275;
    /**
     * video_titlebar ends at 0x7f030275 and this field is 0x7f03027c, leaving six unused values.
     */
    public static final int view_item_preview = 0x7f03027c;
    /**
     * 0x7f03027d is the largest value in the class.
     */
    public static final int view_openaccountbankcard = 0x7f03027d;

    // Assigned at class initialization, so this value is not a compile-time constant
    static {
        // Runs once, when the class is initialized. Reading one of the literal-initialized fields
        // does not start that initialization, because the number is already copied into the
        // reader, but the first read of html5_custom_screen does, so the field is always set
        // before any caller sees it.
        html5_custom_screen = 0x7f0301e3;
    }
}

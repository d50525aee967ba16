/*
 * Holds int constants, one per name, as a lookup table with no methods and no instance state. Most
 * fields get their value inline and are compile-time constants. The rest are blank finals that the
 * static block fills in when the class is initialized, so callers read their values at run time.
 * Taken in declaration order, the values rise from 2130903040 to 2130903677 with gaps, and no two
 * fields share a value.
 */
package com.elveza.android.fund.funduser;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers reach the fields
 * through the class name and need no instance.
 */
public final class LayoutIds {




    /**
     * The inline initializer makes this a constant variable: javac copies 2130903040 into each
     * class that reads it. A new value here reaches those classes only after they are recompiled,
     * and reading the field does not run the static block.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    /**
     * Values step by one while no value is skipped: abc_action_bar_title_item holds 2130903040 and
     * this field 2130903041, and the run continues unbroken up to 2130903062 at
     * abc_simple_dropdown_hint.
     */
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
     * No field in this class holds 2130903063 or 2130903064, so the sequence that stopped at
     * abc_simple_dropdown_hint's 2130903062 resumes here at 2130903065.
     */
    public static final int activity_dialog = 2130903065;





    /**
     * Blank final with no initializer; the static block assigns 2130903090, which lies between
     * activity_dialog's 2130903065 and alert_dialog_menu_layout's 2130903091, so declaration order
     * stays ascending. Because it is not a constant expression, it cannot serve as a switch case
     * label or an annotation value, and each read fetches the field at run time.
     */
    public static final int add_card_relevance_bankcard_layout;




    /**
     * Starts a run of five consecutive values, 2130903091 through 2130903095, that ends at
     * alert_dialog_menu_list_layout_title.
     */
    public static final int alert_dialog_menu_layout = 2130903091;
    public static final int alert_dialog_menu_list_layout = 2130903092;
    public static final int alert_dialog_menu_list_layout_cancel = 2130903093;
    public static final int alert_dialog_menu_list_layout_special = 2130903094;
    public static final int alert_dialog_menu_list_layout_title = 2130903095;





    /**
     * No field here holds 2130903097: this field has 2130903096, and the next field starts at
     * 2130903098.
     */
    public static final int anychat_login = 2130903096;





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





    public static final int f_activity_ad_layout = 2130903116;




    /**
     * The eight blank finals from here to f_activity_change_card_result_detail get 2130903118
     * through 2130903125 in the static block. Together with f_activity_changeip's inline
     * 2130903126 they form one unbroken run, so a value does not show whether its field is inline
     * or assigned in the static block.
     */
    public static final int f_activity_bank_branch_validate;




    public static final int f_activity_bankcard_addjh_web;




    public static final int f_activity_bankcard_invalidate;




    public static final int f_activity_bankcard_management;




    public static final int f_activity_bankcard_managementdetail;




    public static final int f_activity_bankcardlist;




    public static final int f_activity_change_bankcard_record;




    public static final int f_activity_change_card_result_detail;




    public static final int f_activity_changeip = 2130903126;





    public static final int f_activity_detail_fund_conversion = 2130903128;





    public static final int f_activity_forget_password_step1;




    public static final int f_activity_forget_password_step2;




    public static final int f_activity_forget_password_step3;




    /**
     * Assigned 2130903169 in the static block. The next field, f_activity_fundpm_setting, holds
     * 2130903183, so none of the 13 values between them belongs to a field here.
     */
    public static final int f_activity_fund_result;





    public static final int f_activity_fundpm_setting = 2130903183;





    public static final int f_activity_gesture_pattern;




    public static final int f_activity_input_name_password;




    public static final int f_activity_input_phone_num;




    public static final int f_activity_input_phone_verification;




    public static final int f_activity_login;




    public static final int f_activity_modify_password;





    public static final int f_activity_notification_center = 2130903230;





    /**
     * These four blank finals take 2130903231 to 2130903234 in the static block, directly after
     * f_activity_notification_center's 2130903230. f_activity_otherfunctions then skips 2130903235
     * and holds 2130903236.
     */
    public static final int f_activity_open_account_relevance_bank_cardverify;




    public static final int f_activity_open_account_select_paychannel;




    public static final int f_activity_openaccount_bankcard;




    public static final int f_activity_openaccount_complete;





    public static final int f_activity_otherfunctions = 2130903236;





    public static final int f_activity_preview = 2130903239;





    public static final int f_activity_request_history = 2130903242;





    public static final int f_activity_select_new_bank_card;





    public static final int f_activity_share = 2130903250;





    public static final int f_activity_trade_account_setting;




    public static final int f_activity_trade_query = 2130903258;





    public static final int f_activity_url_config = 2130903261;





    public static final int f_bank_branch_validate_list_footer;




    public static final int f_bank_branch_validate_list_footer_2;




    public static final int f_bank_branch_validate_list_header;





    public static final int f_bottominfo = 2130903275;





    public static final int f_category_tab = 2130903277;




    public static final int f_category_tab2 = 2130903278;





    public static final int f_dialog = 2130903286;





    public static final int f_dialog_notification_center = 2130903288;




    public static final int f_dialog_progress = 2130903289;





    public static final int f_dialog_withdrawals = 2130903294;





    /**
     * Assigned 2130903364 in the static block, 70 above f_dialog_withdrawals' 2130903294. This is
     * the widest step between neighbouring fields in the class, and none of the 69 values in
     * between is used here.
     */
    public static final int f_icode_dialog;





    public static final int f_item_bank = 2130903367;




    public static final int f_item_bank_places;




    public static final int f_item_bank_places_2;




    public static final int f_item_fund_transfer = 2130903387;





    public static final int f_item_hqb = 2130903394;





    public static final int f_item_pay_on_way = 2130903400;





    public static final int f_item_result_step = 2130903402;





    public static final int f_layout_cat_tip_dialog = 2130903416;




    public static final int f_layout_change_card_hint;




    public static final int f_layout_custom_dialog = 2130903418;





    public static final int f_layout_custom_dialog_with_arrow = 2130903419;





    public static final int f_layout_notification_center_list = 2130903436;





    public static final int f_layout_phone_tip_dialog = 2130903437;




    public static final int f_layout_point_dialog = 2130903438;





    public static final int f_layout_update_dialog = 2130903446;





    public static final int f_listview_item_header = 2130903447;





    public static final int f_load_footer_view = 2130903448;





    public static final int f_loading_view = 2130903449;





    public static final int f_market_header_item = 2130903450;





    public static final int f_open_account_html5;





    public static final int f_purchase_search_item = 2130903456;





    public static final int f_refresh_view = 2130903457;





    public static final int f_search_edit_text = 2130903458;





    public static final int f_special_news_header = 2130903462;





    public static final int f_stockinfo = 2130903463;




    public static final int f_stockinfo_2 = 2130903464;





    public static final int f_trade_pwd_check_frame = 2130903469;





    public static final int f_update_bottom_view = 2130903472;





    public static final int f_view_top_info = 2130903499;





    public static final int fixed_radio_button_item = 2130903502;





    public static final int footview_fundwithdraws = 2130903507;




    public static final int footview_select_newbankcard;





    public static final int fundlist_qt = 2130903513;





    public static final int gtitlebar = 2130903514;





    public static final int info_share_layout = 2130903527;





    public static final int ip_select = 2130903528;





    public static final int item_apply_accepted = 2130903529;





    public static final int item_bottommenu = 2130903530;





    public static final int item_grid_share = 2130903535;





    public static final int item_list_fund_bankcard_management;





    public static final int item_list_fund_changecard_record;




    public static final int item_list_fund_changecard_relevance_fund;




    /**
     * The inline value 2130903542 sits between two static-block values:
     * item_list_fund_changecard_relevance_fund's 2130903541 and
     * item_list_fund_openaccountbankcard's 2130903543. The form a field uses decides only whether
     * callers get its value copied at compile time or read it at run time.
     */
    public static final int item_list_fund_mbankcard = 2130903542;





    public static final int item_list_fund_openaccountbankcard;




    public static final int item_list_fund_select_new_bank;





    public static final int item_list_hqb_select_choose = 2130903549;





    public static final int item_list_hqb_select_choose_640 = 2130903550;





    public static final int item_list_leftpart_tradequery = 2130903551;





    public static final int item_list_leftpart_type_self = 2130903553;





    public static final int item_list_rightpart_tradequery = 2130903556;




    public static final int item_list_rightpart_tradequery1 = 2130903557;





    public static final int item_list_rightpart_type_fundthrow = 2130903566;





    public static final int item_preview = 2130903582;





    public static final int item_refresh_head = 2130903584;





    public static final int item_save_account;





    public static final int keyboard_key_preview = 2130903590;





    public static final int left_sortheader_tradequery = 2130903593;




    public static final int left_sortheader_type_other = 2130903594;





    public static final int listview_item_header = 2130903601;





    public static final int listview_more_data = 2130903602;





    public static final int more_item = 2130903605;





    public static final int pagechanger_all = 2130903610;





    public static final int pic_preview = 2130903611;





    public static final int protocol_web_layout;





    public static final int ptr_classic_default_header = 2130903614;





    public static final int pull_to_refresh_footer = 2130903615;





    public static final int pull_to_refresh_footer_2 = 2130903616;





    public static final int pull_to_refresh_header_horizontal = 2130903617;





    public static final int pull_to_refresh_header_vertical = 2130903618;





    public static final int pwd_check_frame = 2130903619;





    public static final int query_delete_footview = 2130903620;





    public static final int radio_button_item = 2130903622;





    public static final int rarely_word_layout;





    public static final int refresh_top_item = 2130903624;





    public static final int relevance_bankcard_layout;





    public static final int right_sortheader_tradequery = 2130903626;




    public static final int right_sortheader_tradequery1 = 2130903627;





    public static final int right_sortheader_tradequery2 = 2130903628;





    public static final int right_sortheader_type6items = 2130903639;





    public static final int select_fund_drag_list_item = 2130903647;





    public static final int share_to_wx_pic = 2130903648;





    public static final int sina_oauth_webview = 2130903649;





    public static final int sort_list_item = 2130903650;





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





    public static final int view_item_preview = 2130903676;





    /**
     * Last field and highest value in the class: the static block gives it 2130903677, one above
     * view_item_preview's 2130903676.
     */
    public static final int view_openaccountbankcard;

    static {
        // Runs once, when the class is initialized on first active use, such as a read of one of
        // the blank finals; it is the only place they are written. Each blank final must be
        // assigned exactly once on this path. Removing a line here, or declaring a new blank final
        // without a matching line, makes compilation fail.
        add_card_relevance_bankcard_layout = 2130903090;
        f_activity_bank_branch_validate = 2130903118;
        f_activity_bankcard_addjh_web = 2130903119;
        f_activity_bankcard_invalidate = 2130903120;
        f_activity_bankcard_management = 2130903121;
        f_activity_bankcard_managementdetail = 2130903122;
        f_activity_bankcardlist = 2130903123;
        f_activity_change_bankcard_record = 2130903124;
        f_activity_change_card_result_detail = 2130903125;
        f_activity_forget_password_step1 = 2130903137;
        f_activity_forget_password_step2 = 2130903138;
        f_activity_forget_password_step3 = 2130903139;
        f_activity_fund_result = 2130903169;
        f_activity_gesture_pattern = 2130903216;
        f_activity_input_name_password = 2130903221;
        f_activity_input_phone_num = 2130903222;
        f_activity_input_phone_verification = 2130903223;
        f_activity_login = 2130903224;
        f_activity_modify_password = 2130903225;
        f_activity_open_account_relevance_bank_cardverify = 2130903231;
        f_activity_open_account_select_paychannel = 2130903232;
        f_activity_openaccount_bankcard = 2130903233;
        f_activity_openaccount_complete = 2130903234;
        f_activity_select_new_bank_card = 2130903247;
        f_activity_trade_account_setting = 2130903255;
        // Assigns three consecutive values, 2130903271 to 2130903273. f_bottominfo's inline
        // 2130903275 follows and skips 2130903274.
        f_bank_branch_validate_list_footer = 2130903271;
        f_bank_branch_validate_list_footer_2 = 2130903272;
        f_bank_branch_validate_list_header = 2130903273;
        f_icode_dialog = 2130903364;
        f_item_bank_places = 2130903368;
        f_item_bank_places_2 = 2130903369;
        f_layout_change_card_hint = 2130903417;
        f_open_account_html5 = 2130903455;
        footview_select_newbankcard = 2130903508;
        item_list_fund_bankcard_management = 2130903539;
        item_list_fund_changecard_record = 2130903540;
        item_list_fund_changecard_relevance_fund = 2130903541;
        item_list_fund_openaccountbankcard = 2130903543;
        item_list_fund_select_new_bank = 2130903545;
        item_save_account = 2130903586;
        protocol_web_layout = 2130903613;
        rarely_word_layout = 2130903623;
        relevance_bankcard_layout = 2130903625;
        // The assignments follow the declaration order, and their values rise from 2130903090 to
        // 2130903677 here. Their order has no effect on the results, since no assignment reads
        // another field.
        view_openaccountbankcard = 2130903677;
    }

}

/*
 * Maps names to fixed int ids, one public static final field per name, with values that rise in
 * declaration order from 2130903040 to 2130903676 and never repeat. Most fields take their value
 * at the declaration. 57 are blank finals that the static initializer assigns in the same order,
 * each with a value that fits between the declared neighbours around it. Callers only read these
 * fields; nothing is computed, and since every field is final no value changes once the class is
 * initialized.
 */
package com.elveza.android.fund.fundthrow;

/**
 * Final and made only of static fields, so callers read values as LayoutIds.name and never need an
 * instance or a subclass.
 */
public final class LayoutIds {
    /**
     * The first 23 values run without a gap, one step per declared field, from 2130903040 here up
     * to 2130903062 on abc_simple_dropdown_hint. Giving each new field the next free value keeps
     * that rising order.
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
     * The sequence skips two values here, jumping from 2130903062 to 2130903065; no field in this
     * class is set to 2130903063 or 2130903064.
     */
    public static final int activity_dialog = 2130903065;
    /**
     * These five fields are consecutive, 2130903091 through 2130903095, and the next field
     * continues at 2130903096.
     */
    public static final int alert_dialog_menu_layout = 2130903091;
    public static final int alert_dialog_menu_list_layout = 2130903092;
    public static final int alert_dialog_menu_list_layout_cancel = 2130903093;
    public static final int alert_dialog_menu_list_layout_special = 2130903094;
    public static final int alert_dialog_menu_list_layout_title = 2130903095;
    public static final int anychat_login = 2130903096;
    public static final int dialog_confirm = 2130903111;
    public static final int eastmoney_camera = 2130903112;
    public static final int eastmoney_camera_session = 2130903113;
    public static final int f_activity_ad_layout = 2130903116;
    public static final int f_activity_changeip = 2130903126;
    public static final int f_activity_detail_fund_conversion = 2130903128;
    public static final int f_activity_fund_result = 2130903169;
    /**
     * A blank final: it has no initializer, so its value comes from the static block below. That
     * value is 2130903173, which places it between the 2130903169 just above and the 2130903236
     * further down. Because it is not a constant expression, it cannot serve as a switch case
     * label.
     */
    public static final int f_activity_fund_throw;
    /**
     * From here to f_activity_fundthrow_terminate_result, 30 blank finals receive the consecutive
     * values 2130903186 through 2130903215 in the static block, in the same order as declared.
     * Adding or removing one means editing both places, since Java requires every blank final to
     * be assigned exactly once.
     */
    public static final int f_activity_fundthrow;
    public static final int f_activity_fundthrow_ad;
    public static final int f_activity_fundthrow_apply_accepted;
    public static final int f_activity_fundthrow_cancel;
    public static final int f_activity_fundthrow_create;
    public static final int f_activity_fundthrow_create_result;
    public static final int f_activity_fundthrow_detail;
    public static final int f_activity_fundthrow_detail_product;
    public static final int f_activity_fundthrow_detail_recovery;
    public static final int f_activity_fundthrow_detail_remark;
    public static final int f_activity_fundthrow_detail_suspend;
    public static final int f_activity_fundthrow_detail_terminate;
    public static final int f_activity_fundthrow_detail_withdrawal;
    public static final int f_activity_fundthrow_historialdeduction;
    public static final int f_activity_fundthrow_home;
    public static final int f_activity_fundthrow_modify;
    public static final int f_activity_fundthrow_modify_preview;
    public static final int f_activity_fundthrow_modify_result;
    public static final int f_activity_fundthrow_purchase_layout;
    public static final int f_activity_fundthrow_purchase_preview;
    public static final int f_activity_fundthrow_query_detail_apply;
    public static final int f_activity_fundthrow_query_detail_confirm;
    public static final int f_activity_fundthrow_recover;
    public static final int f_activity_fundthrow_recover_result;
    public static final int f_activity_fundthrow_select_banklist;
    public static final int f_activity_fundthrow_select_fund_layout;
    public static final int f_activity_fundthrow_suspend;
    public static final int f_activity_fundthrow_suspend_result;
    public static final int f_activity_fundthrow_terminate;
    public static final int f_activity_fundthrow_terminate_result;
    /**
     * Declared constants resume at 2130903236, above the 2130903215 given to the last blank final,
     * so the values keep rising across both kinds of field.
     */
    public static final int f_activity_otherfunctions = 2130903236;
    public static final int f_activity_preview = 2130903239;
    public static final int f_activity_request_history = 2130903242;
    public static final int f_activity_share = 2130903250;
    public static final int f_activity_trade_query = 2130903258;
    public static final int f_activity_url_config = 2130903261;
    public static final int f_bottominfo = 2130903275;
    public static final int f_category_tab = 2130903277;
    public static final int f_category_tab2 = 2130903278;
    public static final int f_dialog = 2130903286;
    /**
     * Given 2130903287 by the static block, which fits it between f_dialog at 2130903286 and
     * f_dialog_progress at 2130903289.
     */
    public static final int f_dialog_intelligent_create;
    public static final int f_dialog_progress = 2130903289;
    public static final int f_dialog_withdrawals = 2130903294;
    /**
     * These four blank finals get 2130903344 through 2130903347 at initialization, directly below
     * the 2130903348 declared on the next field, so the run from 2130903344 to 2130903348 is
     * unbroken.
     */
    public static final int f_fundthrow_home_add_investment_item;
    public static final int f_fundthrow_home_cancel_list_item;
    public static final int f_fundthrow_home_list_item_with_right_arrow;
    public static final int f_fundthrow_home_plan_list_item;
    public static final int f_fundthrow_home_top_button_layout = 2130903348;
    public static final int f_item_bank = 2130903367;
    /**
     * Set to 2130903385 and 2130903386 at initialization, just under f_item_fund_transfer at
     * 2130903387.
     */
    public static final int f_item_fund_throw;
    public static final int f_item_fund_throw_tag;
    public static final int f_item_fund_transfer = 2130903387;
    public static final int f_item_hqb = 2130903394;
    public static final int f_item_pay_on_way = 2130903400;
    public static final int f_item_result_step = 2130903402;
    public static final int f_item_throw_card_menu;
    public static final int f_layout_cat_tip_dialog = 2130903416;
    public static final int f_layout_custom_dialog = 2130903418;
    public static final int f_layout_custom_dialog_with_arrow = 2130903419;
    public static final int f_layout_phone_tip_dialog = 2130903437;
    public static final int f_layout_point_dialog = 2130903438;
    /**
     * These three blank finals take 2130903441 to 2130903443, between 2130903438 above and
     * 2130903446 below.
     */
    public static final int f_layout_throw_detail_dialog;
    public static final int f_layout_throw_detail_product_view;
    public static final int f_layout_throw_detail_recovery_view;
    public static final int f_layout_update_dialog = 2130903446;
    public static final int f_listview_item_header = 2130903447;
    public static final int f_load_footer_view = 2130903448;
    public static final int f_loading_view = 2130903449;
    public static final int f_market_header_item = 2130903450;
    public static final int f_purchase_search_item = 2130903456;
    public static final int f_refresh_view = 2130903457;
    public static final int f_search_edit_text = 2130903458;
    public static final int f_special_news_header = 2130903462;
    public static final int f_stockinfo = 2130903463;
    public static final int f_stockinfo_2 = 2130903464;
    /**
     * Together with the next field, this takes its value from the static block: 2130903466 and
     * 2130903469. Both lie between f_stockinfo_2 at 2130903464 and f_update_bottom_view at
     * 2130903472.
     */
    public static final int f_throw_detail_product_item;
    public static final int f_trade_pwd_check_frame;
    public static final int f_update_bottom_view = 2130903472;
    public static final int f_view_fund_throw_guide = 2130903494;
    public static final int f_view_fund_throw_plan_head;
    public static final int f_view_top_info = 2130903499;
    public static final int fixed_radio_button_item = 2130903502;
    public static final int footview_fundwithdraws = 2130903507;
    public static final int fundlist_qt = 2130903513;
    public static final int gtitlebar = 2130903514;
    public static final int info_share_layout = 2130903527;
    public static final int ip_select = 2130903528;
    public static final int item_apply_accepted = 2130903529;
    public static final int item_bottommenu = 2130903530;
    public static final int item_fund_throw_history_list;
    public static final int item_grid_share = 2130903535;
    /**
     * Four blank finals in a row here get 2130903546, 2130903547, 2130903549 and 2130903550. The
     * static values themselves skip 2130903548, and the next declared field continues at
     * 2130903551.
     */
    public static final int item_list_fund_throw_select_bank;
    public static final int item_list_fund_throw_select_cashpalm;
    public static final int item_list_hqb_select_choose;
    public static final int item_list_hqb_select_choose_640;
    public static final int item_list_leftpart_tradequery = 2130903551;
    public static final int item_list_leftpart_type_self;
    public static final int item_list_rightpart_tradequery = 2130903556;
    public static final int item_list_rightpart_tradequery1 = 2130903557;
    public static final int item_list_rightpart_type_fundthrow;
    public static final int item_preview = 2130903582;
    public static final int item_refresh_head = 2130903584;
    public static final int keyboard_key_preview = 2130903590;
    public static final int left_sortheader_tradequery = 2130903593;
    public static final int left_sortheader_type_other;
    public static final int listview_item_header = 2130903601;
    public static final int listview_more_data = 2130903602;
    public static final int more_item = 2130903605;
    public static final int pagechanger_all = 2130903610;
    public static final int pic_preview = 2130903611;
    public static final int ptr_classic_default_header = 2130903614;
    /**
     * The one blank final among the pull_to_refresh_ fields, set to 2130903615 so it sits between
     * the declared 2130903614 above and 2130903616 below.
     */
    public static final int pull_to_refresh_footer;
    public static final int pull_to_refresh_footer_2 = 2130903616;
    public static final int pull_to_refresh_header_horizontal = 2130903617;
    public static final int pull_to_refresh_header_vertical = 2130903618;
    public static final int query_delete_footview = 2130903620;
    public static final int radio_button_item = 2130903622;
    public static final int refresh_top_item = 2130903624;
    public static final int right_sortheader_tradequery = 2130903626;
    public static final int right_sortheader_tradequery1 = 2130903627;
    public static final int right_sortheader_tradequery2 = 2130903628;
    /**
     * The last three blank finals in declaration order, assigned 2130903639, 2130903643 and
     * 2130903645, the highest values the static block sets.
     */
    public static final int right_sortheader_type6items;
    public static final int s_item_fund_type_grid;
    public static final int s_layout_fund_type_fliter;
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
    /**
     * The final run climbs by one from 2130903665 to 2130903669 over five fields, then jumps to
     * 2130903676 on view_item_preview, the largest value in the class.
     */
    public static final int update_notification_downloading = 2130903665;
    public static final int video_frame = 2130903666;
    public static final int video_preview = 2130903667;
    public static final int video_session = 2130903668;
    public static final int video_titlebar = 2130903669;
    public static final int view_item_preview = 2130903676;

    // Assigned at class init, so these ids are not compile-time constants
    static {
        // Assignments follow the declaration order of the blank finals and so also rise, from
        // 2130903173 to 2130903645. Reading one of these fields from another class forces this
        // block to run. Reading a field that carries its value at the declaration is a constant
        // expression and does not initialize the class.
        f_activity_fund_throw = 2130903173;
        f_activity_fundthrow = 2130903186;
        f_activity_fundthrow_ad = 2130903187;
        f_activity_fundthrow_apply_accepted = 2130903188;
        f_activity_fundthrow_cancel = 2130903189;
        f_activity_fundthrow_create = 2130903190;
        f_activity_fundthrow_create_result = 2130903191;
        f_activity_fundthrow_detail = 2130903192;
        f_activity_fundthrow_detail_product = 2130903193;
        f_activity_fundthrow_detail_recovery = 2130903194;
        f_activity_fundthrow_detail_remark = 2130903195;
        f_activity_fundthrow_detail_suspend = 2130903196;
        f_activity_fundthrow_detail_terminate = 2130903197;
        f_activity_fundthrow_detail_withdrawal = 2130903198;
        f_activity_fundthrow_historialdeduction = 2130903199;
        f_activity_fundthrow_home = 2130903200;
        f_activity_fundthrow_modify = 2130903201;
        f_activity_fundthrow_modify_preview = 2130903202;
        f_activity_fundthrow_modify_result = 2130903203;
        f_activity_fundthrow_purchase_layout = 2130903204;
        f_activity_fundthrow_purchase_preview = 2130903205;
        f_activity_fundthrow_query_detail_apply = 2130903206;
        f_activity_fundthrow_query_detail_confirm = 2130903207;
        f_activity_fundthrow_recover = 2130903208;
        f_activity_fundthrow_recover_result = 2130903209;
        f_activity_fundthrow_select_banklist = 2130903210;
        f_activity_fundthrow_select_fund_layout = 2130903211;
        f_activity_fundthrow_suspend = 2130903212;
        f_activity_fundthrow_suspend_result = 2130903213;
        f_activity_fundthrow_terminate = 2130903214;
        f_activity_fundthrow_terminate_result = 2130903215;
        f_dialog_intelligent_create = 2130903287;
        f_fundthrow_home_add_investment_item = 2130903344;
        f_fundthrow_home_cancel_list_item = 2130903345;
        f_fundthrow_home_list_item_with_right_arrow = 2130903346;
        f_fundthrow_home_plan_list_item = 2130903347;
        f_item_fund_throw = 2130903385;
        f_item_fund_throw_tag = 2130903386;
        f_item_throw_card_menu = 2130903409;
        f_layout_throw_detail_dialog = 2130903441;
        f_layout_throw_detail_product_view = 2130903442;
        f_layout_throw_detail_recovery_view = 2130903443;
        f_throw_detail_product_item = 2130903466;
        f_trade_pwd_check_frame = 2130903469;
        f_view_fund_throw_plan_head = 2130903495;
        item_fund_throw_history_list = 2130903533;
        item_list_fund_throw_select_bank = 2130903546;
        item_list_fund_throw_select_cashpalm = 2130903547;
        item_list_hqb_select_choose = 2130903549;
        item_list_hqb_select_choose_640 = 2130903550;
        item_list_leftpart_type_self = 2130903553;
        item_list_rightpart_type_fundthrow = 2130903566;
        left_sortheader_type_other = 2130903594;
        pull_to_refresh_footer = 2130903615;
        right_sortheader_type6items = 2130903639;
        // These two take 2130903643 and 2130903645, with 2130903644 held by no field of this
        // class.
        s_item_fund_type_grid = 2130903643;
        s_layout_fund_type_fliter = 2130903645;
    }
}

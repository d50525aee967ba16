/*
 * Maps each layout name to a fixed int identifier, one public static final constant per layout, so
 * other code can name a layout by symbol instead of a raw number. The class holds no state and no
 * methods, and every member is a compile-time constant. Because of that, the Java compiler copies
 * each value into any class that reads it, and a changed value reaches those callers only once
 * they are recompiled. Names are listed in ascending alphabetical order and their values rise
 * strictly in the same order, so no two constants share a value.
 */
package com.elveza.android.fund.news;

/**
 * Holds only static members, so callers read values through the class name and never need an
 * instance; final stops it from being subclassed.
 */
public final class LayoutResources {
	/**
	 * Being constant expressions, these fields can serve as case labels in a switch. The first run
	 * is dense: values climb by one from 2130903040 up to 2130903062 on abc_simple_dropdown_hint.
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
	 * The dense run breaks here. abc_simple_dropdown_hint is 2130903062 and this is 2130903065, so
	 * 2130903063 and 2130903064 belong to no constant in this class. Code must never find a layout
	 * by adding an offset to a neighbour's value.
	 */
	public static final int activity_dialog = 2130903065;
	public static final int alert_dialog_menu_layout = 2130903091;
	public static final int alert_dialog_menu_list_layout = 2130903092;
	public static final int alert_dialog_menu_list_layout_cancel = 2130903093;
	public static final int alert_dialog_menu_list_layout_special = 2130903094;
	public static final int alert_dialog_menu_list_layout_title = 2130903095;
	/**
	 * The next value after anychat_login, 2130903096, is one higher, so adding one would work here
	 * only by chance of order, not by any rule the class keeps.
	 */
	public static final int anychat_login = 2130903096;
	public static final int article_newheadview = 2130903097;
	public static final int dialog_confirm = 2130903111;
	public static final int eastmoney_camera = 2130903112;
	public static final int eastmoney_camera_session = 2130903113;
	public static final int f_activity_ad_layout = 2130903116;
	public static final int f_activity_changeip = 2130903126;
	public static final int f_activity_channel = 2130903127;
	public static final int f_activity_detail_fund_conversion = 2130903128;
	/**
	 * A wide gap sits here: f_activity_detail_fund_conversion is 2130903128 and this is
	 * 2130903160, so 31 values in between have no name.
	 */
	public static final int f_activity_fund_info_home = 2130903160;
	public static final int f_activity_fund_result = 2130903169;
	public static final int f_activity_info_content = 2130903220;
	public static final int f_activity_otherfunctions = 2130903236;
	public static final int f_activity_preview = 2130903239;
	public static final int f_activity_request_history = 2130903242;
	public static final int f_activity_share = 2130903250;
	public static final int f_activity_special_news = 2130903252;
	public static final int f_activity_trade_query = 2130903258;
	public static final int f_activity_url_config = 2130903261;
	public static final int f_article_big_image_item = 2130903269;
	public static final int f_back_base_layout = 2130903270;
	public static final int f_bottominfo = 2130903275;
	public static final int f_category_tab = 2130903277;
	/**
	 * The trailing digit makes a separate layout. f_category_tab is 2130903277 and this is
	 * 2130903278, so the two are distinct values, not aliases of one layout.
	 */
	public static final int f_category_tab2 = 2130903278;
	public static final int f_dialog = 2130903286;
	public static final int f_dialog_progress = 2130903289;
	public static final int f_dialog_text_size = 2130903293;
	public static final int f_dialog_withdrawals = 2130903294;
	public static final int f_fragment_comment_list = 2130903304;
	public static final int f_fragment_fund_info_home = 2130903306;
	public static final int f_fragment_news_home = 2130903314;
	public static final int f_fragment_special_news = 2130903316;
	public static final int f_fragment_sub_date = 2130903317;
	public static final int f_fragment_sub_news = 2130903318;
	public static final int f_fund_info_home_list_item = 2130903330;
	public static final int f_image_show_activity = 2130903365;
	public static final int f_item_bank = 2130903367;
	public static final int f_item_channel_drag = 2130903370;
	public static final int f_item_channel_other = 2130903371;
	public static final int f_item_comments_list = 2130903372;
	public static final int f_item_fund_transfer = 2130903387;
	public static final int f_item_hqb = 2130903394;
	public static final int f_item_indicator = 2130903395;
	public static final int f_item_pay_on_way = 2130903400;
	public static final int f_item_result_step = 2130903402;
	public static final int f_item_special_news = 2130903404;
	public static final int f_item_sub_date = 2130903405;
	public static final int f_item_sub_news = 2130903406;
	public static final int f_item_sub_simple = 2130903407;
	public static final int f_layout_cat_tip_dialog = 2130903416;
	public static final int f_layout_custom_dialog = 2130903418;
	public static final int f_layout_custom_dialog_with_arrow = 2130903419;
	public static final int f_layout_phone_tip_dialog = 2130903437;
	public static final int f_layout_point_dialog = 2130903438;
	public static final int f_layout_update_dialog = 2130903446;
	/**
	 * Compare listview_item_header further down at 2130903601. This prefixed name holds
	 * 2130903447, so the two headers are different layouts and swapping one for the other inflates
	 * a different view.
	 */
	public static final int f_listview_item_header = 2130903447;
	public static final int f_load_footer_view = 2130903448;
	public static final int f_loading_view = 2130903449;
	public static final int f_market_header_item = 2130903450;
	public static final int f_news_comment_view = 2130903453;
	public static final int f_news_pull_to_refresh_footer = 2130903454;
	public static final int f_purchase_search_item = 2130903456;
	public static final int f_refresh_view = 2130903457;
	public static final int f_search_edit_text = 2130903458;
	public static final int f_see_dialogue_activity = 2130903461;
	public static final int f_special_news_header = 2130903462;
	public static final int f_stockinfo = 2130903463;
	/**
	 * Like other suffixed names here, this is its own value, 2130903464, one above f_stockinfo at
	 * 2130903463. Code that picks between them must use the exact constant.
	 */
	public static final int f_stockinfo_2 = 2130903464;
	public static final int f_trade_pwd_check_frame = 2130903469;
	public static final int f_ui_news_article_bottom_view = 2130903471;
	public static final int f_update_bottom_view = 2130903472;
	public static final int f_view_top_info = 2130903499;
	public static final int fixed_radio_button_item = 2130903502;
	public static final int footview_fundwithdraws = 2130903507;
	public static final int fund_news_ui_face_view = 2130903511;
	public static final int fund_news_ui_item_face_view = 2130903512;
	public static final int fundlist_qt = 2130903513;
	public static final int gtitlebar = 2130903514;
	public static final int info_selector_line = 2130903526;
	public static final int info_share_layout = 2130903527;
	public static final int ip_select = 2130903528;
	public static final int item_apply_accepted = 2130903529;
	public static final int item_bottommenu = 2130903530;
	public static final int item_grid_share = 2130903535;
	public static final int item_list_hqb_select_choose = 2130903549;
	/**
	 * The numeric suffix names a second layout with value 2130903550, next to the unsuffixed one
	 * at 2130903549. Code that chooses a variant must pick the constant, since neither derives
	 * from the other.
	 */
	public static final int item_list_hqb_select_choose_640 = 2130903550;
	public static final int item_list_leftpart_tradequery = 2130903551;
	public static final int item_list_leftpart_type_self = 2130903553;
	public static final int item_list_rightpart_tradequery = 2130903556;
	/**
	 * Suffixes 1 and 2 on the tradequery names mark separate entries. Here 2130903557 follows the
	 * unsuffixed 2130903556, and the right_sortheader set repeats the pattern at 2130903626 to
	 * 2130903628.
	 */
	public static final int item_list_rightpart_tradequery1 = 2130903557;
	public static final int item_list_rightpart_type_fundthrow = 2130903566;
	public static final int item_preview = 2130903582;
	public static final int item_refresh_head = 2130903584;
	public static final int keyboard_key_preview = 2130903590;
	public static final int layout_comment_list_header = 2130903591;
	public static final int layout_page_loading = 2130903592;
	public static final int left_sortheader_tradequery = 2130903593;
	public static final int left_sortheader_type_other = 2130903594;
	public static final int listview_item_header = 2130903601;
	public static final int listview_more_data = 2130903602;
	public static final int more_item = 2130903605;
	public static final int news_item_tab_head = 2130903609;
	public static final int pagechanger_all = 2130903610;
	public static final int pic_preview = 2130903611;
	/**
	 * From here through pull_to_refresh_header_vertical the pull-to-refresh names are almost
	 * consecutive, 2130903614 to 2130903618. The order still comes from alphabetical naming, not
	 * from any grouping in the values.
	 */
	public static final int ptr_classic_default_header = 2130903614;
	public static final int pull_to_refresh_footer = 2130903615;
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
	 * Values jump from 2130903628 to 2130903639 here, so the sort-header names are not one
	 * contiguous block either.
	 */
	public static final int right_sortheader_type6items = 2130903639;
	public static final int select_fund_drag_list_item = 2130903647;
	public static final int share_to_wx_pic = 2130903648;
	public static final int sina_oauth_webview = 2130903649;
	public static final int sort_list_item = 2130903650;
	public static final int support_simple_spinner_dropdown_item = 2130903652;
	/**
	 * The ui_ names form one unbroken run, 2130903654 through 2130903664.
	 * update_notification_downloading and the video_ names carry on by one to 2130903669.
	 */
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
	 * Last and largest value, 2130903676, six past video_titlebar at 2130903669. Every constant
	 * lies between 2130903040 and this value, all positive and well below Integer.MAX_VALUE, so
	 * each fits an int with no overflow.
	 */
	public static final int view_item_preview = 2130903676;
}

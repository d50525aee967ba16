/*
 * Holds one public static final int per layout name and nothing else: no methods, no state and no
 * lookup logic, so callers read each field directly by name. Each field is a compile-time
 * constant, so javac copies its value into every class that references it, and a changed value
 * only reaches classes recompiled against this one. The values run from 2130903040 to 2130903676
 * and rise strictly with the alphabetical order of the field names, so no two fields share a
 * value.
 */
package com.elveza.android.fund.fundmarket;

/**
 * Final and made only of static constants, so it serves purely as a namespace; fields are grouped
 * loosely by feature in the source, not by value, so declaration order says nothing about numeric
 * order.
 */
public final class LayoutResIds {
	/**
	 * Its neighbour by name, f_category_tab2, is declared much further down yet takes the very
	 * next value, 2130903278, because numbering follows the names rather than where they sit in
	 * this file.
	 */
	public static final int f_category_tab=2130903277;
	/**
	 * The four pull_to_refresh fields take 2130903615 to 2130903618 in name order: footer,
	 * footer_2, header_horizontal, header_vertical. When adding an entry, a value that breaks the
	 * alphabetical rise seen everywhere else here is a sign it was copied wrongly.
	 */
	public static final int pull_to_refresh_footer=2130903615;
	public static final int pull_to_refresh_footer_2=2130903616;
	public static final int pull_to_refresh_header_horizontal=2130903617;
	public static final int pull_to_refresh_header_vertical=2130903618;
	public static final int f_purchase_search_item=2130903456;
	public static final int f_listview_item_header=2130903447;
	public static final int pagechanger_all=2130903610;
	public static final int keyboard_key_preview=2130903590;
	/**
	 * Highest value in the class, 2130903676, since view_item_preview sorts after every other
	 * name; the lowest is abc_action_bar_title_item at 2130903040.
	 */
	public static final int view_item_preview=2130903676;
	public static final int listview_more_data=2130903602;
	public static final int f_footer_fund_search=2130903302;
	public static final int f_loading_view=2130903449;
	public static final int f_market_header_item=2130903450;
	public static final int f_refresh_view=2130903457;
	public static final int f_search_floating_view=2130903459;
	public static final int f_search_result_category_view = 2130903460;
	public static final int refresh_top_item=2130903624;
	public static final int f_search_edit_text=2130903458;
	public static final int f_special_news_header=2130903462;
	public static final int f_stockinfo=2130903463;
	public static final int f_stockinfo_2=2130903464;
	public static final int anychat_login=2130903096;
	public static final int eastmoney_camera=2130903112;
	public static final int eastmoney_camera_session=2130903113;
	public static final int f_trade_pwd_check_frame=2130903469;
	/**
	 * One above f_category_tab (2130903277), as tab2 directly follows tab among these names.
	 */
	public static final int f_category_tab2=2130903278;
	public static final int f_item_fund_transfer=2130903387;
	public static final int f_item_pay_on_way=2130903400;
	public static final int f_dialog=2130903286;
	public static final int f_dialog_progress=2130903289;
	public static final int f_update_bottom_view=2130903472;
	public static final int f_dialog_withdrawals=2130903294;
	public static final int f_layout_cat_tip_dialog=2130903416;
	public static final int f_layout_custom_dialog=2130903418;
	public static final int f_layout_custom_dialog_with_arrow=2130903419;
	public static final int f_layout_bottom_time=2130903415;
	public static final int f_layout_phone_tip_dialog=2130903437;
	public static final int f_layout_point_dialog=2130903438;
	public static final int f_layout_search_tip=2130903439;
	/**
	 * The f_item_ fields are spread over several groups in the source but still order by name,
	 * from f_item_bank at 2130903367 up to f_item_subject at 2130903408.
	 */
	public static final int f_item_bank=2130903367;
	public static final int f_item_search=2130903403;
	public static final int f_item_result_step=2130903402;
	public static final int f_item_hqb=2130903394;
	public static final int more_item=2130903605;
	public static final int ip_select=2130903528;
	public static final int share_to_wx_pic=2130903648;
	public static final int item_preview=2130903582;
	public static final int pic_preview=2130903611;
	public static final int video_preview=2130903667;
	public static final int f_fund_info_home_list_item=2130903330;
	public static final int fundlist_qt=2130903513;
	public static final int gtitlebar=2130903514;
	public static final int footview_fundwithdraws=2130903507;
	public static final int guba_stock_query=2130903515;
	public static final int item_apply_accepted=2130903529;
	public static final int info_share_layout=2130903527;
	/**
	 * The three left sort headers take consecutive values 2130903593 to 2130903595 in the order
	 * tradequery, type_other, type_self, the same order as the three item_list_leftpart rows at
	 * 2130903551 to 2130903553.
	 */
	public static final int left_sortheader_tradequery=2130903593;
	public static final int left_sortheader_type_other=2130903594;
	public static final int left_sortheader_type_self=2130903595;
	public static final int item_list_leftpart_tradequery=2130903551;
	public static final int item_list_leftpart_type_other=2130903552;
	public static final int item_list_leftpart_type_self=2130903553;
	/**
	 * Right sort headers are numbered by string order, not by the count in the name: type10items
	 * to type14items (2130903629 to 2130903632) come before type2items (2130903633), so a larger
	 * item count does not give a larger value.
	 */
	public static final int right_sortheader_tradequery=2130903626;
	public static final int right_sortheader_tradequery1=2130903627;
	public static final int right_sortheader_tradequery2=2130903628;
	public static final int right_sortheader_type2items=2130903633;
	public static final int right_sortheader_type3items=2130903634;
	public static final int right_sortheader_type4items=2130903635;
	public static final int right_sortheader_type4items_3small=2130903636;
	public static final int right_sortheader_type5items=2130903637;
	public static final int right_sortheader_type5items_5small=2130903638;
	public static final int right_sortheader_type6items=2130903639;
	public static final int right_sortheader_type8items=2130903641;
	/**
	 * 2130903640 does not appear in this run; type8items follows type6items with a gap of two.
	 */
	public static final int right_sortheader_type9items=2130903642;
	public static final int right_sortheader_type10items=2130903629;
	public static final int right_sortheader_type11items=2130903630;
	public static final int right_sortheader_type12items=2130903631;
	public static final int right_sortheader_type14items=2130903632;
	/**
	 * The 24 rightpart row fields below run without gaps from 2130903556 to 2130903579, and here
	 * the declaration order happens to match the numeric order.
	 */
	public static final int item_list_rightpart_tradequery=2130903556;
	public static final int item_list_rightpart_tradequery1=2130903557;
	public static final int item_list_rightpart_type_classdistingished=2130903558;
	public static final int item_list_rightpart_type_classdistingished_a=2130903559;
	public static final int item_list_rightpart_type_currencyfund=2130903560;
	public static final int item_list_rightpart_type_exchangetrade=2130903561;
	public static final int item_list_rightpart_type_financialservice=2130903562;
	public static final int item_list_rightpart_type_fixedprofit=2130903563;
	public static final int item_list_rightpart_type_fundestimate=2130903564;
	public static final int item_list_rightpart_type_fundestimate_exchange=2130903565;
	public static final int item_list_rightpart_type_fundthrow=2130903566;
	public static final int item_list_rightpart_type_gainsranking=2130903567;
	public static final int item_list_rightpart_type_gainsranking2=2130903568;
	public static final int item_list_rightpart_type_gainsranking_exchangetrade=2130903569;
	public static final int item_list_rightpart_type_openfund=2130903570;
	public static final int item_list_rightpart_type_openfundsf=2130903571;
	public static final int item_list_rightpart_type_selfopenfund=2130903572;
	public static final int item_list_rightpart_type_selftraditionalcloseend=2130903573;
	public static final int item_list_rightpart_type_star=2130903574;
	public static final int item_list_rightpart_type_star_1=2130903575;
	public static final int item_list_rightpart_type_star_2=2130903576;
	public static final int item_list_rightpart_type_star_3=2130903577;
	public static final int item_list_rightpart_type_star_exchange=2130903578;
	public static final int item_list_rightpart_type_traditionalcloseend=2130903579;
	public static final int query_delete_footview=2130903620;
	public static final int querytablerow=2130903621;
	/**
	 * Declared in a different order from their values: layout is 2130903091, list_layout
	 * 2130903092, cancel 2130903093, special 2130903094 and title 2130903095, since a shorter name
	 * sorts before its longer extensions.
	 */
	public static final int alert_dialog_menu_layout=2130903091;
	public static final int alert_dialog_menu_list_layout_title=2130903095;
	public static final int alert_dialog_menu_list_layout_cancel=2130903093;
	public static final int alert_dialog_menu_list_layout=2130903092;
	public static final int alert_dialog_menu_list_layout_special=2130903094;	
	/**
	 * Sits between sort_list_item (2130903650) and ui_adlayout (2130903654) by name, so it takes
	 * 2130903652 even though it is declared among the dialog entries.
	 */
	public static final int support_simple_spinner_dropdown_item=2130903652;
	public static final int pinnedheaderlistview_header_layout=2130903612;
	public static final int item_grid_share=2130903535;
	/**
	 * The ui_ fields fill 2130903654 to 2130903664 without gaps, eleven names in all, with
	 * ui_share_weibo declared apart from the rest.
	 */
	public static final int ui_moremenu=2130903657;
	/**
	 * Its value is far from fixed_radio_button_item (2130903502) because sorting uses the whole
	 * name, prefix included, not the shared radio_button_item ending.
	 */
	public static final int radio_button_item =2130903622;
	public static final int fixed_radio_button_item =2130903502;
	public static final int ui_mytablerow=2130903658;
	public static final int ui_weibomanage=2130903664;
	public static final int sort_list_item=2130903650;
	public static final int ui_pricebar=2130903660;
	public static final int ui_bottommenu=2130903656;
	public static final int item_bottommenu=2130903530;
	public static final int ui_bottomhint=2130903655;
	public static final int ui_titlebar=2130903663;
	public static final int ui_adlayout=2130903654;
	public static final int ui_tableview=2130903662;
	public static final int ui_openaccount_stephint=2130903659;
	public static final int item_refresh_head=2130903584;
	public static final int listview_item_header=2130903601;
	public static final int s_layout_fund_type_fliter=2130903645;
	public static final int s_layout_fund_bottom_more_selected=2130903644;
	public static final int s_item_fund_type_grid=2130903643;
	/**
	 * The abc_ group starts at the lowest value in the class and runs without gaps to 2130903062,
	 * one step per line in the order they are declared.
	 */
	public static final int abc_action_bar_title_item=2130903040;
	public static final int abc_action_bar_up_container=2130903041;
	public static final int abc_action_bar_view_list_nav_layout=2130903042;
	public static final int abc_action_menu_item_layout=2130903043;
	public static final int abc_action_menu_layout=2130903044;
	public static final int abc_action_mode_bar=2130903045;
	public static final int abc_action_mode_close_item_material=2130903046;
	public static final int abc_activity_chooser_view=2130903047;
	public static final int abc_activity_chooser_view_include=2130903048;
	public static final int abc_activity_chooser_view_list_item=2130903049;
	public static final int abc_expanded_menu_layout=2130903050;
	public static final int abc_list_menu_item_checkbox=2130903051;
	public static final int abc_list_menu_item_icon=2130903052;
	public static final int abc_list_menu_item_layout=2130903053;
	public static final int abc_list_menu_item_radio=2130903054;
	public static final int abc_popup_menu_item_layout=2130903055;
	public static final int abc_screen_content_include=2130903056;
	public static final int abc_screen_simple=2130903057;
	public static final int abc_screen_simple_overlay_action_mode=2130903058;
	public static final int abc_screen_toolbar=2130903059;
	public static final int abc_search_dropdown_item_icons_2line=2130903060;
	public static final int abc_search_view=2130903061;
	public static final int abc_simple_dropdown_hint=2130903062;
	/**
	 * The 19 f_view_fund_detail_ fields fill 2130903474 to 2130903492 without gaps, though they
	 * are split between this block and the one near the end of the class, so an entry in either
	 * block is numbered with both in mind.
	 */
	public static final int f_view_fund_detail_bottom_menu=2130903475;
	public static final int f_view_fund_detail_chart=2130903476;
	public static final int f_view_fund_detail_header=2130903482;
	public static final int f_view_fund_detail_header_new=2130903484;
	public static final int f_view_fund_detail_chart_marker=2130903478;
	public static final int f_view_fund_detail_chart_guide=2130903477;
	public static final int f_view_fund_detail_stage_incoming=2130903487;
	public static final int f_view_fund_detail_comments_list=2130903480;
	public static final int f_view_fund_detail_subjects=2130903488;
	public static final int f_view_fund_detail_worth_estimation=2130903492;
	public static final int f_view_fund_detail_header_pt=2130903485;
	public static final int f_view_fund_detail_pt_chart=2130903486;
	public static final int f_view_fund_detail_trade_info=2130903490;
	public static final int f_view_fund_detail_subscribe_process=2130903489;
	/**
	 * Unrelated in value to f_layout_bottom_time (2130903415) despite the similar suffix, because
	 * the two names differ early in their prefix.
	 */
	public static final int f_item_fund_bottom_time=2130903380;
	public static final int f_activity_preview=2130903239;
	public static final int f_view_fund_detail_web=2130903491;
	public static final int f_activity_request_history=2130903242;
	public static final int f_activity_fundbar_list=2130903179;
	public static final int f_bottominfo=2130903275;
	public static final int f_activity_share=2130903250;
	public static final int f_activity_fund_result=2130903169;
	public static final int f_activity_url_config=2130903261;
	public static final int f_activity_trade_query=2130903258;
	/**
	 * The f_activity_ fields, wherever declared, span 2130903116 to 2130903261;
	 * f_activityfragment_funddetail comes right after them at 2130903262 because an underscore
	 * sorts before a letter.
	 */
	public static final int f_activity_changeip=2130903126;
	public static final int f_activity_ad_layout=2130903116;
	public static final int f_activity_fund_gainsranking=2130903145;
	public static final int f_activity_roaming_account_manager=2130903244;
	public static final int f_activity_detail_fund_conversion=2130903128;
	public static final int f_activity_reg=2130903241;
	public static final int f_activity_sync_modifypswd=2130903254;
	public static final int f_activity_expsms=2130903134;
	public static final int f_activity_otherfunctions=2130903236;
	public static final int f_activity_roaming_login=2130903245;
	/**
	 * The video_ names take 2130903666 to 2130903669 in the order frame, preview, session,
	 * titlebar; video_preview is declared much earlier but fills 2130903667 in this run.
	 */
	public static final int video_session = 2130903668;
	public static final int video_frame = 2130903666;
	public static final int video_titlebar = 2130903669;
	public static final int select_fund_drag_list_item = 2130903647;
	public static final int sina_oauth_webview=2130903649;
    /**
     * 2130903111 falls between anychat_login (2130903096) and eastmoney_camera (2130903112) by
     * name; its different indentation has no effect on the constant.
     */
    public static final int dialog_confirm = 2130903111;
	public static final int item_trend_list = 2130903588;
	public static final int item_trend_list_2 = 2130903589;
	public static final int ui_share_weibo = 2130903661;
	/**
	 * Sorts and numbers just below the pull_to_refresh run (2130903615) since ptr precedes pull.
	 */
	public static final int ptr_classic_default_header = 2130903614;
	public static final int f_activity_fundselfselected=2130903184;
	public static final int f_fragment_fund_detail=2130903305;
	public static final int f_activity_fund_detail=2130903143;
	public static final int f_activity_fund_selected=2130903172;
	public static final int f_item_fund_left_nave=2130903381;
	public static final int f_activity_fundnetworth=2130903182;
	public static final int f_activity_fundestimate=2130903180;
	public static final int f_activity_fundstars=2130903185;
	public static final int f_view_top_info=2130903499;
	public static final int f_activity_fund_select_manager=2130903171;
	public static final int f_activityfragment_funddetail=2130903262;
	public static final int f_activity_fund_ranking=2130903164;
	public static final int f_item_fundbar_comment=2130903388;
	public static final int f_activity_fund_search=2130903170;
	public static final int f_item_subject=2130903408;
	/**
	 * Declared out of value order: bar, fund, manager_company and topic take 2130903331 to
	 * 2130903334 in that order.
	 */
	public static final int f_fund_search_result_bar = 2130903331;
	public static final int f_fund_search_result_topic = 2130903334;
	public static final int f_fund_search_result_fund = 2130903332;
	public static final int f_fund_search_result_manager_company = 2130903333;
	/**
	 * Far from f_dialog (2130903286) because its name begins with activity, near the start of the
	 * alphabet.
	 */
	public static final int activity_dialog=2130903065;
	public static final int f_activity_fund_detail_html=2130903144;
	public static final int f_activity_more_search=2130903227;
	public static final int f_dialog_select_detail_menu=2130903290;
	public static final int f_dialog_select_detail_menu_single=2130903291;
	public static final int f_item_fund_selected=2130903384;
	public static final int f_layout_update_dialog=2130903446;
	public static final int f_load_footer_view=2130903448;
	public static final int f_view_detail_top_menu=2130903473;
	public static final int f_view_fund_detail_bar=2130903474;
	public static final int f_view_fund_detail_chart_tabs=2130903479;
	public static final int f_view_fund_detail_guide=2130903481;
	public static final int f_view_fund_detail_header_close=2130903483;
	/**
	 * The _640 variant only extends the name, so it takes the next value, 2130903550.
	 */
	public static final int item_list_hqb_select_choose=2130903549;
	public static final int item_list_hqb_select_choose_640=2130903550;
	/**
	 * Its value, 2130903665, lies between ui_weibomanage (2130903664) and video_frame
	 * (2130903666), matching its place by name.
	 */
	public static final int update_notification_downloading=2130903665;
}

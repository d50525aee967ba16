/*
 * Gives names to fixed int values for strings, in the same shape as the layout holder: a single
 * final class of public static final int literals. Callers receive these numbers inlined at
 * compile time, so changing a value takes effect only where the calling code is recompiled. The
 * values climb with the names' sort order, from 2131558400 to 2131558554, with a few skipped
 * numbers. That whole range lies above the layout range, so an int taken from one class never
 * equals one taken from the other.
 */
package com.elveza.android.fund.indexpalm;

/**
 * Holds only static constants and no behaviour, so the values are read as StringIds.name. Each
 * value is unique within this class.
 */
public final class StringIds {
    /**
     * The first value, 2131558400, is 655360 above the first layout value, 2130903040. The abc_
     * group here runs consecutively through 2131558415.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_home_description_format = 2131558401;
    public static final int abc_action_bar_home_subtitle_description_format = 2131558402;
    public static final int abc_action_bar_up_description = 2131558403;
    public static final int abc_action_menu_overflow_description = 2131558404;
    public static final int abc_action_mode_done = 2131558405;
    public static final int abc_activity_chooser_view_see_all = 2131558406;
    public static final int abc_activitychooserview_choose_application = 2131558407;
    public static final int abc_searchview_description_clear = 2131558408;
    public static final int abc_searchview_description_query = 2131558409;
    public static final int abc_searchview_description_search = 2131558410;
    public static final int abc_searchview_description_submit = 2131558411;
    public static final int abc_searchview_description_voice = 2131558412;
    public static final int abc_shareactionprovider_share_with = 2131558413;
    public static final int abc_shareactionprovider_share_with_application = 2131558414;
    public static final int abc_toolbar_collapse_description = 2131558415;
    public static final int account = 2131558416;
    public static final int account_email_phone = 2131558417;
    public static final int account_manager = 2131558418;
    /**
     * account_manager is 2131558418 and this is 2131558420, so 2131558419 has no name in this
     * class. Stepping through values by adding 1 would hit it.
     */
    public static final int app_cancel = 2131558420;
    public static final int app_name = 2131558421;
    public static final int app_ok = 2131558422;
    public static final int base_app_name = 2131558423;
    public static final int cancel = 2131558424;
    public static final int cashtrasurecontent = 2131558425;
    public static final int cashtrasuretitle = 2131558426;
    public static final int close = 2131558427;
    /**
     * The cp_ names from here to cp_zhengjian_number fill 2131558428 through 2131558479 without a
     * gap, 52 consecutive values. Inserting a name into this run would need a free value, and none
     * exists inside it.
     */
    public static final int cp_back2shanghu = 2131558428;
    public static final int cp_btn_nextstep = 2131558429;
    public static final int cp_btn_submit = 2131558430;
    public static final int cp_cancel = 2131558431;
    public static final int cp_card_info = 2131558432;
    public static final int cp_card_number = 2131558433;
    public static final int cp_card_type_0 = 2131558434;
    public static final int cp_card_type_1 = 2131558435;
    public static final int cp_company_info = 2131558436;
    public static final int cp_cvn2_hint = 2131558437;
    public static final int cp_dingdan_money = 2131558438;
    public static final int cp_dingdan_number = 2131558439;
    public static final int cp_dingdan_time = 2131558440;
    public static final int cp_email = 2131558441;
    public static final int cp_email_hint = 2131558442;
    public static final int cp_et_idNo_hint = 2131558443;
    public static final int cp_et_idtype_hint = 2131558444;
    public static final int cp_et_name_hint = 2131558445;
    public static final int cp_et_pan_hint = 2131558446;
    public static final int cp_faile_reason = 2131558447;
    public static final int cp_hint_bankcard = 2131558448;
    public static final int cp_loading = 2131558449;
    public static final int cp_money_unit = 2131558450;
    public static final int cp_name = 2131558451;
    public static final int cp_oauth_failed = 2131558452;
    public static final int cp_oauth_sucess = 2131558453;
    public static final int cp_ok = 2131558454;
    public static final int cp_password_hint = 2131558455;
    public static final int cp_pay_failed = 2131558456;
    public static final int cp_pay_sucess = 2131558457;
    public static final int cp_phone = 2131558458;
    public static final int cp_phone_hint = 2131558459;
    public static final int cp_reason_unknow = 2131558460;
    public static final int cp_shanghu_name = 2131558461;
    public static final int cp_shangpin_name = 2131558462;
    public static final int cp_shenfen_info = 2131558463;
    public static final int cp_shenfen_type = 2131558464;
    public static final int cp_sujestion = 2131558465;
    public static final int cp_sujestion_hint = 2131558466;
    public static final int cp_sujestion_hint_phone = 2131558467;
    public static final int cp_sujestion_info_1 = 2131558468;
    public static final int cp_sujestion_info_2 = 2131558469;
    public static final int cp_support_bank = 2131558470;
    public static final int cp_support_bank_info = 2131558471;
    public static final int cp_tel_1 = 2131558472;
    public static final int cp_tel_2 = 2131558473;
    public static final int cp_tel_2_1 = 2131558474;
    public static final int cp_tel_3 = 2131558475;
    public static final int cp_txt_getSupportBank = 2131558476;
    public static final int cp_version_2 = 2131558477;
    public static final int cp_youxiaoqi_hint = 2131558478;
    public static final int cp_zhengjian_number = 2131558479;
    /**
     * The cpay_ names follow the cp_ block because the underscore character sorts before the
     * letter a. They continue the count at 2131558480.
     */
    public static final int cpay_keyboard_clear = 2131558480;
    public static final int cpay_keyboard_letter = 2131558481;
    public static final int cpay_keyboard_number = 2131558482;
    public static final int cpay_keyboard_symbol = 2131558483;
    public static final int crop = 2131558484;
    public static final int details = 2131558485;
    public static final int dial = 2131558486;
    public static final int dialog_title = 2131558487;
    public static final int eastmoney_pehaha = 2131558488;
    public static final int enter_error_hint = 2131558489;
    public static final int enter_password = 2131558490;
    public static final int errcode_cancel = 2131558491;
    public static final int errcode_deny = 2131558492;
    public static final int errcode_success = 2131558493;
    public static final int errcode_unknown = 2131558494;
    public static final int folder_photo_size = 2131558495;
    public static final int forget_password = 2131558496;
    public static final int forget_password_hint = 2131558497;
    public static final int fund_archive_load = 2131558498;
    public static final int fund_buy = 2131558499;
    public static final int fund_hode_profit_tip = 2131558500;
    public static final int fund_purchase_hint = 2131558501;
    public static final int hello = 2131558502;
    /**
     * hello is 2131558502 and hint is 2131558504, so one value is skipped between them.
     */
    public static final int hint = 2131558504;
    public static final int hint_webview_loadfail = 2131558505;
    public static final int home_info_chuangyeban_info = 2131558506;
    public static final int home_info_shangzheng_info = 2131558507;
    public static final int home_info_shenzhen_info = 2131558508;
    public static final int hqb_back = 2131558509;
    /**
     * The four lockscreen_access_pattern names take consecutive values from 2131558510 to
     * 2131558513 and sort by their last word.
     */
    public static final int lockscreen_access_pattern_cell_added = 2131558510;
    public static final int lockscreen_access_pattern_cleared = 2131558511;
    public static final int lockscreen_access_pattern_detected = 2131558512;
    public static final int lockscreen_access_pattern_start = 2131558513;
    public static final int login = 2131558514;
    public static final int logout = 2131558515;
    public static final int password = 2131558516;
    public static final int phone_os = 2131558517;
    public static final int positive = 2131558518;
    /**
     * The from_bottom labels come before pull_to_refresh_pull_label because f sorts before p. This
     * gives the bottom set 2131558519 to 2131558521 and the plain set 2131558522 to 2131558525.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131558519;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131558520;
    public static final int pull_to_refresh_from_bottom_release_label = 2131558521;
    public static final int pull_to_refresh_pull_label = 2131558522;
    public static final int pull_to_refresh_refreshing_label = 2131558523;
    public static final int pull_to_refresh_release_label = 2131558524;
    public static final int pull_to_refresh_tap_label = 2131558525;
    public static final int rectify_password = 2131558526;
    public static final int redemp_weight_left = 2131558527;
    public static final int redemp_weight_right = 2131558528;
    public static final int register = 2131558529;
    public static final int roaming_login_hint = 2131558530;
    public static final int rule_password = 2131558531;
    public static final int selffundhelp = 2131558532;
    public static final int sell_fee = 2131558533;
    public static final int service_number = 2131558534;
    public static final int showsafe = 2131558535;
    public static final int synchronize_text = 2131558536;
    /**
     * The camel-case names sit among the underscore names by plain character order.
     * takePhotoFocusInfo at 2131558537 precedes takePhotoMsg at 2131558538 since F sorts before M.
     */
    public static final int takePhotoFocusInfo = 2131558537;
    public static final int takePhotoMsg = 2131558538;
    public static final int thirdpartreleasetext = 2131558539;
    /**
     * thirdpartreleasetext is 2131558539 and this is 2131558541, so 2131558540 has no name here.
     */
    public static final int title_name = 2131558541;
    public static final int title_openaccount = 2131558542;
    public static final int title_showsafe = 2131558543;
    public static final int trade_result_fail = 2131558544;
    public static final int trade_result_processing = 2131558545;
    public static final int trade_result_succeed = 2131558546;
    public static final int trademain_detail = 2131558547;
    public static final int trademain_unconfirmed = 2131558548;
    public static final int typeright_ttjj = 2131558549;
    public static final int url_showsafe = 2131558550;
    public static final int value_none = 2131558551;
    public static final int videoRecordMsg = 2131558552;
    public static final int waphint = 2131558553;
    /**
     * The largest value in this class, 2131558554. It stays below nothing else here, so a name
     * sorting after zh_modify_divided_tip would need a larger number to keep the order.
     */
    public static final int zh_modify_divided_tip = 2131558554;
}

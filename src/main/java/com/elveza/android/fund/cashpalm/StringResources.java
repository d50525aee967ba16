/*
 * Maps 155 names to int constants numbered 0x7f0d0000 through 0x7f0d009a, one name per value and
 * none repeated. Going down the list, each value is one above the one before, so a field's hex
 * suffix equals its position in the list counting from zero. The names are in ASCII order, so the
 * numbering follows that order. Most fields are compile-time constants, but three are blank finals
 * set in the static initializer at the end, and Java links those differently from the rest.
 */
package com.elveza.android.fund.cashpalm;

/**
 * Final and holding only static fields; with no constructor written, Java supplies a public
 * no-argument one, but an instance carries no state.
 */
public final class StringResources {
	/**
	 * Position zero of the sequence; the low 16 bits count up from here by one per field.
	 */
	public static final int abc_action_bar_home_description = 0x7f0d0000;
	public static final int abc_action_bar_home_description_format = 0x7f0d0001;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0d0002;
	public static final int abc_action_bar_up_description = 0x7f0d0003;
	public static final int abc_action_menu_overflow_description = 0x7f0d0004;
	public static final int abc_action_mode_done = 0x7f0d0005;
	public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
	public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
	public static final int abc_searchview_description_clear = 0x7f0d0008;
	public static final int abc_searchview_description_query = 0x7f0d0009;
	public static final int abc_searchview_description_search = 0x7f0d000a;
	public static final int abc_searchview_description_submit = 0x7f0d000b;
	public static final int abc_searchview_description_voice = 0x7f0d000c;
	public static final int abc_shareactionprovider_share_with = 0x7f0d000d;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0d000e;
	public static final int abc_toolbar_collapse_description = 0x7f0d000f;
	/**
	 * account lands at 0x10, right after the sixteen abc_ entries at 0x00 through 0x0f.
	 */
	public static final int account = 0x7f0d0010;
	public static final int account_email_phone = 0x7f0d0011;
	public static final int account_manager = 0x7f0d0012;
	public static final int action_settings = 0x7f0d0013;
	public static final int app_cancel = 0x7f0d0014;
	/**
	 * Left blank here and set to 0x7f0d0015 in the static block, the value its slot between
	 * app_cancel (0x14) and app_ok (0x16) calls for. As it isn't a constant expression, javac
	 * doesn't copy it into other classes: callers read the field at run time, which first runs
	 * this class's static initializer, and it can't be a switch case label or an annotation value.
	 */
	public static final int app_name;
	public static final int app_ok = 0x7f0d0016;
	public static final int base_app_name = 0x7f0d0017;
	public static final int cancel = 0x7f0d0018;
	/**
	 * Blank final like app_name; the static block gives it 0x7f0d0019, between cancel (0x18) and
	 * close (0x1b), with cashtrasuretitle taking 0x1a.
	 */
	public static final int cashtrasurecontent;
	public static final int cashtrasuretitle;
	public static final int close = 0x7f0d001b;
	/**
	 * The cp_ names fill 0x1c to 0x4f because the values follow ASCII name order; cp_et_idNo_hint
	 * comes before cp_et_idtype_hint since uppercase N sorts before lowercase t.
	 */
	public static final int cp_back2shanghu = 0x7f0d001c;
	public static final int cp_btn_nextstep = 0x7f0d001d;
	public static final int cp_btn_submit = 0x7f0d001e;
	public static final int cp_cancel = 0x7f0d001f;
	public static final int cp_card_info = 0x7f0d0020;
	public static final int cp_card_number = 0x7f0d0021;
	public static final int cp_card_type_0 = 0x7f0d0022;
	public static final int cp_card_type_1 = 0x7f0d0023;
	public static final int cp_company_info = 0x7f0d0024;
	public static final int cp_cvn2_hint = 0x7f0d0025;
	public static final int cp_dingdan_money = 0x7f0d0026;
	public static final int cp_dingdan_number = 0x7f0d0027;
	public static final int cp_dingdan_time = 0x7f0d0028;
	public static final int cp_email = 0x7f0d0029;
	public static final int cp_email_hint = 0x7f0d002a;
	public static final int cp_et_idNo_hint = 0x7f0d002b;
	public static final int cp_et_idtype_hint = 0x7f0d002c;
	public static final int cp_et_name_hint = 0x7f0d002d;
	public static final int cp_et_pan_hint = 0x7f0d002e;
	public static final int cp_faile_reason = 0x7f0d002f;
	public static final int cp_hint_bankcard = 0x7f0d0030;
	public static final int cp_loading = 0x7f0d0031;
	public static final int cp_money_unit = 0x7f0d0032;
	public static final int cp_name = 0x7f0d0033;
	public static final int cp_oauth_failed = 0x7f0d0034;
	public static final int cp_oauth_sucess = 0x7f0d0035;
	public static final int cp_ok = 0x7f0d0036;
	public static final int cp_password_hint = 0x7f0d0037;
	public static final int cp_pay_failed = 0x7f0d0038;
	public static final int cp_pay_sucess = 0x7f0d0039;
	public static final int cp_phone = 0x7f0d003a;
	public static final int cp_phone_hint = 0x7f0d003b;
	public static final int cp_reason_unknow = 0x7f0d003c;
	public static final int cp_shanghu_name = 0x7f0d003d;
	public static final int cp_shangpin_name = 0x7f0d003e;
	public static final int cp_shenfen_info = 0x7f0d003f;
	public static final int cp_shenfen_type = 0x7f0d0040;
	public static final int cp_sujestion = 0x7f0d0041;
	public static final int cp_sujestion_hint = 0x7f0d0042;
	public static final int cp_sujestion_hint_phone = 0x7f0d0043;
	public static final int cp_sujestion_info_1 = 0x7f0d0044;
	public static final int cp_sujestion_info_2 = 0x7f0d0045;
	public static final int cp_support_bank = 0x7f0d0046;
	public static final int cp_support_bank_info = 0x7f0d0047;
	public static final int cp_tel_1 = 0x7f0d0048;
	public static final int cp_tel_2 = 0x7f0d0049;
	public static final int cp_tel_2_1 = 0x7f0d004a;
	public static final int cp_tel_3 = 0x7f0d004b;
	public static final int cp_txt_getSupportBank = 0x7f0d004c;
	public static final int cp_version_2 = 0x7f0d004d;
	public static final int cp_youxiaoqi_hint = 0x7f0d004e;
	public static final int cp_zhengjian_number = 0x7f0d004f;
	/**
	 * The four cpay_keyboard_ entries take 0x50 to 0x53, right after the last cp_ value, because
	 * underscore sorts before the letter a.
	 */
	public static final int cpay_keyboard_clear = 0x7f0d0050;
	public static final int cpay_keyboard_letter = 0x7f0d0051;
	public static final int cpay_keyboard_number = 0x7f0d0052;
	public static final int cpay_keyboard_symbol = 0x7f0d0053;
	public static final int crop = 0x7f0d0054;
	public static final int details = 0x7f0d0055;
	public static final int dial = 0x7f0d0056;
	public static final int dialog_title = 0x7f0d0057;
	public static final int eastmoney_pehaha = 0x7f0d0058;
	public static final int enter_error_hint = 0x7f0d0059;
	public static final int enter_password = 0x7f0d005a;
	/**
	 * The errcode_ names take 0x5b to 0x5e; inserting a name that sorts among them keeps the
	 * one-step sequence only if every later value moves up by one.
	 */
	public static final int errcode_cancel = 0x7f0d005b;
	public static final int errcode_deny = 0x7f0d005c;
	public static final int errcode_success = 0x7f0d005d;
	public static final int errcode_unknown = 0x7f0d005e;
	public static final int folder_photo_size = 0x7f0d005f;
	public static final int forget_password = 0x7f0d0060;
	public static final int forget_password_hint = 0x7f0d0061;
	public static final int fund_archive_load = 0x7f0d0062;
	public static final int fund_buy = 0x7f0d0063;
	public static final int fund_hode_profit_tip = 0x7f0d0064;
	public static final int fund_purchase_hint = 0x7f0d0065;
	public static final int hello = 0x7f0d0066;
	public static final int hello_world = 0x7f0d0067;
	public static final int hint = 0x7f0d0068;
	public static final int hint_webview_loadfail = 0x7f0d0069;
	public static final int home_info_chuangyeban_info = 0x7f0d006a;
	public static final int home_info_shangzheng_info = 0x7f0d006b;
	public static final int home_info_shenzhen_info = 0x7f0d006c;
	public static final int hqb_back = 0x7f0d006d;
	public static final int lockscreen_access_pattern_cell_added = 0x7f0d006e;
	public static final int lockscreen_access_pattern_cleared = 0x7f0d006f;
	public static final int lockscreen_access_pattern_detected = 0x7f0d0070;
	public static final int lockscreen_access_pattern_start = 0x7f0d0071;
	public static final int login = 0x7f0d0072;
	public static final int logout = 0x7f0d0073;
	public static final int password = 0x7f0d0074;
	public static final int phone_os = 0x7f0d0075;
	public static final int positive = 0x7f0d0076;
	/**
	 * The seven pull_to_refresh_ values, 0x77 to 0x7d, list the from_bottom variants first because
	 * f sorts before p, r and t.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0d0077;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0d0078;
	public static final int pull_to_refresh_from_bottom_release_label = 0x7f0d0079;
	public static final int pull_to_refresh_pull_label = 0x7f0d007a;
	public static final int pull_to_refresh_refreshing_label = 0x7f0d007b;
	public static final int pull_to_refresh_release_label = 0x7f0d007c;
	public static final int pull_to_refresh_tap_label = 0x7f0d007d;
	public static final int rectify_password = 0x7f0d007e;
	public static final int redemp_weight_left = 0x7f0d007f;
	public static final int redemp_weight_right = 0x7f0d0080;
	public static final int register = 0x7f0d0081;
	public static final int roaming_login_hint = 0x7f0d0082;
	public static final int rule_password = 0x7f0d0083;
	public static final int selffundhelp = 0x7f0d0084;
	public static final int sell_fee = 0x7f0d0085;
	public static final int service_number = 0x7f0d0086;
	public static final int showsafe = 0x7f0d0087;
	public static final int synchronize_text = 0x7f0d0088;
	public static final int takePhotoFocusInfo = 0x7f0d0089;
	public static final int takePhotoMsg = 0x7f0d008a;
	public static final int thirdpartreleasetext = 0x7f0d008b;
	public static final int title_activity_fund_select_new_bank_card = 0x7f0d008c;
	public static final int title_name = 0x7f0d008d;
	public static final int title_openaccount = 0x7f0d008e;
	public static final int title_showsafe = 0x7f0d008f;
	/**
	 * The trade_result_ values run 0x90 to 0x92 in name order (fail, processing, succeed), not in
	 * any order of outcome.
	 */
	public static final int trade_result_fail = 0x7f0d0090;
	public static final int trade_result_processing = 0x7f0d0091;
	public static final int trade_result_succeed = 0x7f0d0092;
	public static final int trademain_detail = 0x7f0d0093;
	public static final int trademain_unconfirmed = 0x7f0d0094;
	public static final int typeright_ttjj = 0x7f0d0095;
	public static final int url_showsafe = 0x7f0d0096;
	public static final int value_none = 0x7f0d0097;
	public static final int videoRecordMsg = 0x7f0d0098;
	public static final int waphint = 0x7f0d0099;
	/**
	 * Highest value, 0x7f0d009a, at position 154 of 155.
	 */
	public static final int zh_modify_divided_tip = 0x7f0d009a;

	static {
		// Runs once when the class is initialized and is the only place these three blank finals
		// get their values; removing any line here is a compile error, since a static final must
		// be assigned exactly once.
		app_name = 0x7f0d0015;
		cashtrasurecontent = 0x7f0d0019;
		cashtrasuretitle = 0x7f0d001a;
	}
}

/*
 * Holds one public static final int per name and nothing else, with no methods and no state that
 * changes after class initialization. Every value but one is a compile-time constant, so javac
 * copies it into each class that reads it. The exception, recognise_id_card_tip, is assigned in
 * the static block at the end and read at runtime. The values form two ascending runs, each
 * numbered in ASCII order of the names.
 */
package com.elveza.android.colors;

/**
 * 颜色资源
 *
 */

public final class ColorResources {

	/**
	 * First run: values climb from 2131296256 in ASCII order of the names. That is why the sixteen
	 * names starting with a capital (MoneyFlowDetail_BLUE through StockCode_Color, 2131296256 to
	 * 2131296271) come before every lowercase name: 'S' is 83 while 'a' is 97. The run ends at
	 * yellow_tip, 2131296631. Because these are constant expressions, a class compiled against
	 * them holds its own copy, so changing a number here without recompiling those classes leaves
	 * them with the old value.
	 */
	public static final int MoneyFlowDetail_BLUE = 2131296256;
	public static final int MoneyFlowDetail_RED = 2131296257;
	public static final int OrderStatistics_Text_Yellow = 2131296258;
	public static final int PieChart3D_Blue = 2131296259;
	public static final int PieChart3D_Blue_Dark = 2131296260;
	public static final int PieChart3D_Cyan = 2131296261;
	public static final int PieChart3D_Cyan_Dark = 2131296262;
	public static final int PieChart3D_Green = 2131296263;
	public static final int PieChart3D_Green_Dark = 2131296264;
	public static final int PieChart3D_Orange = 2131296265;
	public static final int PieChart3D_Orange_Dark = 2131296266;
	public static final int PieChart3D_Red = 2131296267;
	public static final int PieChart3D_Red_Dark = 2131296268;
	public static final int PieChart3D_Yellow = 2131296269;
	public static final int PieChart3D_Yellow_Dark = 2131296270;
	public static final int StockCode_Color = 2131296271;
	/**
	 * These two open a second run, 2131296632 to 2131296653, which is also numbered in ASCII name
	 * order but is interleaved by name with the first run. So the value jumps here from 2131296271
	 * to 2131296632, and the next first-run value, 2131296272, comes two lines down at
	 * abc_input_method_navigation_guard. Neighbouring lines need not hold neighbouring numbers.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131296632;
	public static final int abc_background_cache_hint_selector_material_light = 2131296633;
	public static final int abc_input_method_navigation_guard = 2131296272;
	/**
	 * abc_primary_text_disable_only sorts before abc_primary_text_material because 'd' (100)
	 * precedes 'm' (109). It therefore takes 2131296634 and 2131296635, and the material pair
	 * takes 2131296636 and 2131296637.
	 */
	public static final int abc_primary_text_disable_only_material_dark = 2131296634;
	public static final int abc_primary_text_disable_only_material_light = 2131296635;
	public static final int abc_primary_text_material_dark = 2131296636;
	public static final int abc_primary_text_material_light = 2131296637;
	public static final int abc_search_url_text = 2131296638;
	public static final int abc_search_url_text_normal = 2131296273;
	public static final int abc_search_url_text_pressed = 2131296274;
	public static final int abc_search_url_text_selected = 2131296275;
	public static final int abc_secondary_text_material_dark = 2131296639;
	public static final int abc_secondary_text_material_light = 2131296640;
	public static final int accent_material_dark = 2131296276;
	public static final int accent_material_light = 2131296277;
	public static final int assert_date_color = 2131296278;
	public static final int background = 2131296279;
	public static final int background_floating_material_dark = 2131296280;
	public static final int background_floating_material_light = 2131296281;
	/**
	 * The first run skips 2131296282, between background_floating_material_light (2131296281) and
	 * this entry (2131296283); no constant in this class holds it.
	 */
	public static final int background_material_dark = 2131296283;
	public static final int background_material_light = 2131296284;
	public static final int background_tab_pressed = 2131296285;
	public static final int beige = 2131296286;
	public static final int beige2 = 2131296287;
	public static final int bg_bottominfo = 2131296288;
	public static final int bg_grey = 2131296289;
	public static final int bg_preview_item_left = 2131296290;
	/**
	 * bg_text_color_black_white, 2131296641, is the second run's tenth value, after the nine abc_
	 * entries 2131296632 to 2131296640, even though it sits among first-run names beginning with
	 * bg_.
	 */
	public static final int bg_text_color_black_white = 2131296641;
	public static final int black = 2131296291;
	public static final int black_a0000000 = 2131296292;
	public static final int black_e4e4e4 = 2131296293;
	public static final int blue = 2131296294;
	public static final int blue_0066bb = 2131296295;
	public static final int blue_007aff = 2131296296;
	public static final int blue_008aff = 2131296297;
	public static final int blue_00a0e9 = 2131296298;
	public static final int blue_00aaff = 2131296299;
	public static final int blue_18437e = 2131296300;
	public static final int blue_3290ff = 2131296301;
	public static final int blue_8cbceb = 2131296302;
	public static final int blue_clicked = 2131296303;
	public static final int blue_unclicked = 2131296304;
	public static final int bottombar_divider = 2131296305;
	public static final int bottommenu_bg = 2131296306;
	public static final int bottommenu_disabled = 2131296307;
	public static final int bottommenu_pressed = 2131296308;
	public static final int bottommenu_unpressed = 2131296309;
	public static final int bright_foreground_disabled_material_dark = 2131296310;
	public static final int bright_foreground_disabled_material_light = 2131296311;
	public static final int bright_foreground_inverse_material_dark = 2131296312;
	public static final int bright_foreground_inverse_material_light = 2131296313;
	public static final int bright_foreground_material_dark = 2131296314;
	public static final int bright_foreground_material_light = 2131296315;
	public static final int butter = 2131296316;
	public static final int button_material_dark = 2131296317;
	public static final int button_material_light = 2131296318;
	public static final int button_text_color = 2131296319;
	public static final int c12 = 2131296320;
	public static final int c4_f5dad0 = 2131296321;
	public static final int cardview_dark_background = 2131296322;
	public static final int cardview_light_background = 2131296323;
	public static final int cardview_shadow_end_color = 2131296324;
	public static final int cardview_shadow_start_color = 2131296325;
	public static final int charge_btn_bg = 2131296326;
	/**
	 * 2131296327 is not assigned here; it falls between charge_btn_bg (2131296326) and
	 * correct_path (2131296328).
	 */
	public static final int correct_path = 2131296328;
	public static final int cp_light_white = 2131296329;
	public static final int cp_red = 2131296330;
	public static final int dark_green = 2131296331;
	public static final int dark_grey = 2131296332;
	public static final int dark_vitelline = 2131296333;
	public static final int datecolor_green = 2131296334;
	public static final int datecolor_red = 2131296335;
	public static final int daterow_textcolor = 2131296336;
	public static final int deep_green = 2131296337;
	public static final int deep_red = 2131296338;
	public static final int default_circle_indicator_fill_color = 2131296339;
	public static final int default_circle_indicator_page_color = 2131296340;
	public static final int default_circle_indicator_stroke_color = 2131296341;
	public static final int detail_dark = 2131296342;
	public static final int detail_light = 2131296343;
	public static final int dim_foreground_disabled_material_dark = 2131296344;
	public static final int dim_foreground_disabled_material_light = 2131296345;
	public static final int dim_foreground_material_dark = 2131296346;
	public static final int dim_foreground_material_light = 2131296347;
	public static final int dqb_color_search_text_gray = 2131296348;
	public static final int dqb_color_search_text_white = 2131296349;
	public static final int dqb_color_sum_red = 2131296350;
	public static final int dqb_home_divide_blue = 2131296351;
	public static final int dqb_home_divide_blue_low = 2131296352;
	public static final int dqb_home_point_gray = 2131296353;
	public static final int dqb_home_yellow = 2131296354;
	public static final int f10_item_bg = 2131296355;
	public static final int f_grey_line_c8c7cc = 2131296356;
	public static final int fail_path = 2131296357;
	public static final int finance_item_select = 2131296358;
	public static final int fixedfund_lightblue = 2131296359;
	public static final int fixedfund_sell_datecolor = 2131296360;
	public static final int frame_edgecolor = 2131296361;
	public static final int frame_linecolor = 2131296362;
	public static final int frame_red = 2131296363;
	public static final int funapp_green = 2131296364;
	public static final int funapp_red = 2131296365;
	public static final int fund_bg_hint = 2131296366;
	public static final int fund_bug_select = 2131296367;
	public static final int fund_bug_unselect = 2131296368;
	public static final int fund_hint = 2131296369;
	public static final int fund_item_select = 2131296370;
	public static final int fund_list_buy_disable = 2131296371;
	public static final int fund_purchase_text_color = 2131296372;
	public static final int fund_select_pay_way = 2131296373;
	public static final int fund_titlebar_color = 2131296374;
	public static final int fundbar_bottom_left = 2131296375;
	public static final int fundbar_left_bule = 2131296376;
	public static final int fundbar_title_color = 2131296377;
	public static final int fundlist_red = 2131296378;
	public static final int fundredemp_dark = 2131296379;
	public static final int fundredemp_light = 2131296380;
	public static final int fundtrade_bg = 2131296381;
	public static final int fundtrade_line = 2131296382;
	public static final int fundtrade_textlight = 2131296383;
	public static final int geture_fail_text = 2131296384;
	/**
	 * gray, gray2 and gray3 take 2131296385 to 2131296387, before gray_c7c7c7 at 2131296388,
	 * because a name sorts before any longer name it prefixes and a digit such as '3' (51)
	 * precedes '_' (95).
	 */
	public static final int gray = 2131296385;
	public static final int gray2 = 2131296386;
	public static final int gray3 = 2131296387;
	public static final int gray_c7c7c7 = 2131296388;
	public static final int gray_d7d7d7 = 2131296389;
	public static final int gray_e0c7c7c7 = 2131296390;
	public static final int green = 2131296391;
	public static final int green_1bc07c = 2131296392;
	public static final int green_1e3bc100 = 2131296393;
	public static final int green_2 = 2131296394;
	public static final int green_21b821 = 2131296395;
	public static final int green_33cc33 = 2131296396;
	public static final int green_3bc100 = 2131296397;
	public static final int green_dark = 2131296398;
	public static final int green_data = 2131296399;
	public static final int green_ios = 2131296400;
	public static final int grey = 2131296401;
	/**
	 * grey6d6d72 sorts before grey_22283a because the digit '6' (54) precedes '_' (95), so it
	 * takes 2131296402. It and grey_6d6d72 (2131296408) are separate constants with separate
	 * values, and changing one leaves the other as it is.
	 */
	public static final int grey6d6d72 = 2131296402;
	public static final int grey_22283a = 2131296403;
	public static final int grey_333333 = 2131296404;
	public static final int grey_666 = 2131296405;
	public static final int grey_666666 = 2131296406;
	public static final int grey_6d6d6d = 2131296407;
	public static final int grey_6d6d72 = 2131296408;
	public static final int grey_747474 = 2131296409;
	public static final int grey_808080 = 2131296410;
	public static final int grey_848484 = 2131296411;
	public static final int grey_888888 = 2131296412;
	public static final int grey_8e8e93 = 2131296413;
	public static final int grey_999999 = 2131296414;
	public static final int grey_bebebe = 2131296415;
	public static final int grey_c8c7cc = 2131296416;
	public static final int grey_cccccc = 2131296417;
	public static final int grey_d4d4d4 = 2131296418;
	public static final int grey_d9d9d9 = 2131296419;
	public static final int grey_dfdfdf = 2131296420;
	public static final int grey_e0f0f0f0 = 2131296421;
	public static final int grey_e3e2e7 = 2131296422;
	public static final int grey_eeeeee = 2131296423;
	public static final int grey_f0f0f0 = 2131296424;
	public static final int grey_f4f4f4 = 2131296425;
	public static final int grey_f5f5f5 = 2131296426;
	public static final int grey_f5f5f9 = 2131296427;
	public static final int grey_f8f8f8 = 2131296428;
	public static final int gubaHome_text_color_blue = 2131296429;
	public static final int gubaHome_text_color_normal = 2131296430;
	/**
	 * The run jumps from gubaHome_text_color_normal's 2131296430 to 2131296439 here; the eight
	 * values 2131296431 to 2131296438 are held by no constant in this class.
	 */
	public static final int guide_btn_down = 2131296439;
	public static final int guide_btn_up = 2131296440;
	public static final int guide_dot_gray = 2131296441;
	public static final int guide_dot_orange = 2131296442;
	public static final int half_translucent = 2131296443;
	public static final int head_guide_color = 2131296444;
	public static final int highlighted_text_material_dark = 2131296445;
	public static final int highlighted_text_material_light = 2131296446;
	public static final int hint_foreground_material_dark = 2131296447;
	public static final int hint_foreground_material_light = 2131296448;
	public static final int home_bg_color = 2131296449;
	public static final int hot_tag = 2131296450;
	public static final int hqb_select_wisdom_bg = 2131296451;
	public static final int hqb_select_wisdom_text = 2131296452;
	public static final int indication_textcolor = 2131296453;
	public static final int item_green_bg = 2131296454;
	public static final int item_red_bg = 2131296455;
	public static final int item_text = 2131296456;
	public static final int keyword_highlight = 2131296457;
	public static final int lavenderBlush = 2131296458;
	public static final int light_blue = 2131296459;
	public static final int light_yellow = 2131296460;
	public static final int line_preview_item = 2131296461;
	public static final int link_text_material_dark = 2131296462;
	public static final int link_text_material_light = 2131296463;
	public static final int list_change_color_deep = 2131296464;
	public static final int list_selector = 2131296465;
	public static final int login_help_call_text_color = 2131296466;
	public static final int map_price_text_gray = 2131296467;
	public static final int material_blue_grey_800 = 2131296468;
	public static final int material_blue_grey_900 = 2131296469;
	public static final int material_blue_grey_950 = 2131296470;
	public static final int material_deep_teal_200 = 2131296471;
	public static final int material_deep_teal_500 = 2131296472;
	public static final int min_btn_text_color = 2131296473;
	public static final int min_green = 2131296474;
	/**
	 * mm_btn_text and the two mm_style entries are second-run values 2131296642 to 2131296644,
	 * placed by name between the first-run neighbours min_green (2131296474) and
	 * myassert_color_red (2131296475).
	 */
	public static final int mm_btn_text = 2131296642;
	public static final int mm_style_one_btn_text = 2131296643;
	public static final int mm_style_two_btn_text = 2131296644;
	public static final int myassert_color_red = 2131296475;
	public static final int myassert_color_yellow = 2131296476;
	/**
	 * The four values 2131296477 to 2131296480 are skipped between myassert_color_yellow and
	 * nomorlbutton.
	 */
	public static final int nomorlbutton = 2131296481;
	public static final int normal_text = 2131296482;
	public static final int normal_text_gray = 2131296483;
	public static final int normal_text_white = 2131296484;
	public static final int openaccount_complete_phone = 2131296485;
	public static final int orange = 2131296486;
	public static final int orange_ff9600 = 2131296487;
	public static final int paint_coordinate_bg = 2131296488;
	public static final int paint_coordinate_bg_up = 2131296489;
	public static final int paint_coordinate_text = 2131296490;
	public static final int paint_frame_line = 2131296491;
	public static final int paint_rate_blue = 2131296492;
	public static final int paint_rate_red = 2131296493;
	public static final int paint_rate_yellow = 2131296494;
	public static final int paintview_frame_bg = 2131296495;
	public static final int paiping_yellow = 2131296496;
	public static final int primary_dark_material_dark = 2131296497;
	public static final int primary_dark_material_light = 2131296498;
	public static final int primary_material_dark = 2131296499;
	public static final int primary_material_light = 2131296500;
	public static final int primary_text_default_material_dark = 2131296501;
	public static final int primary_text_default_material_light = 2131296502;
	public static final int primary_text_disabled_material_dark = 2131296503;
	public static final int primary_text_disabled_material_light = 2131296504;
	public static final int pwd_bg = 2131296505;
	public static final int pwd_text_color = 2131296506;
	/**
	 * Declared final without an initializer, so it is a blank final that the static block at the
	 * end must assign exactly once; the compiler rejects the class if any path leaves it
	 * unassigned or assigns it twice. It is therefore not a constant expression: readers load it
	 * at runtime after class initialization instead of holding a copy, and it cannot serve as a
	 * switch case label. Its value, 2131296507, fills the slot between pwd_text_color (2131296506)
	 * and red (2131296508).
	 */
	public static final int recognise_id_card_tip;
	public static final int red = 2131296508;
	public static final int red_1ef77f27 = 2131296509;
	public static final int red_2 = 2131296510;
	/**
	 * red_CB3232 and red_FC0100 take 2131296511 and 2131296512, ahead of red_e8260c at 2131296513,
	 * because uppercase C (67) and F (70) sort before lowercase e (101), just as red_1ef77f27 and
	 * red_2 come first with digits 1 (49) and 2 (50).
	 */
	public static final int red_CB3232 = 2131296511;
	public static final int red_FC0100 = 2131296512;
	public static final int red_e8260c = 2131296513;
	public static final int red_f24957 = 2131296514;
	public static final int red_f56800 = 2131296515;
	public static final int red_ff0000 = 2131296516;
	public static final int red_ff4400 = 2131296517;
	public static final int red_ff7748 = 2131296518;
	public static final int red_ff7949 = 2131296519;
	public static final int red_fund = 2131296520;
	public static final int red_light = 2131296521;

	/**
	 * From ripple_material_dark (2131296522) to switch_thumb_normal_material_light (2131296577),
	 * values climb by one with no skips.
	 */
	public static final int ripple_material_dark = 2131296522;
	public static final int ripple_material_light = 2131296523;
	public static final int secondary_text_default_material_dark = 2131296524;
	public static final int secondary_text_default_material_light = 2131296525;
	public static final int secondary_text_disabled_material_dark = 2131296526;
	public static final int secondary_text_disabled_material_light = 2131296527;
	public static final int selector_9grid_clickgrey = 2131296528;
	public static final int selector_clickgrey = 2131296529;
	public static final int setting_username = 2131296530;
	public static final int shads_blue = 2131296531;
	public static final int share_bg = 2131296532;
	public static final int shine_blue = 2131296533;
	public static final int shollow_red = 2131296534;
	public static final int showsafe = 2131296535;
	public static final int stockpool_bottombar_textcolor = 2131296536;
	public static final int stockpool_textcolor_white = 2131296537;
	public static final int subscribe_activity_bg = 2131296538;
	public static final int subscribe_activity_bg_night = 2131296539;
	public static final int subscribe_bg = 2131296540;
	public static final int subscribe_bg_night = 2131296541;
	public static final int subscribe_icon_day = 2131296542;
	public static final int subscribe_item_disabled_bg = 2131296543;
	public static final int subscribe_item_disabled_bg_night = 2131296544;
	public static final int subscribe_item_disabled_stroke = 2131296545;
	public static final int subscribe_item_disabled_stroke_night = 2131296546;
	public static final int subscribe_item_drag_bg = 2131296547;
	public static final int subscribe_item_drag_bg_night = 2131296548;
	public static final int subscribe_item_drag_stroke = 2131296549;
	public static final int subscribe_item_drag_stroke_night = 2131296550;
	public static final int subscribe_item_focused_bg_night = 2131296551;
	public static final int subscribe_item_focused_stroke = 2131296552;
	public static final int subscribe_item_focused_stroke_night = 2131296553;
	/**
	 * Each _night name directly follows its partner and takes the next value, as with
	 * subscribe_item_normal_bg at 2131296554 and subscribe_item_normal_bg_night at 2131296555,
	 * because a name sorts right before any longer name it prefixes.
	 */
	public static final int subscribe_item_normal_bg = 2131296554;
	public static final int subscribe_item_normal_bg_night = 2131296555;
	public static final int subscribe_item_normal_stroke = 2131296556;
	public static final int subscribe_item_normal_stroke_night = 2131296557;
	public static final int subscribe_item_pressed_bg = 2131296558;
	public static final int subscribe_item_pressed_bg_night = 2131296559;
	public static final int subscribe_item_pressed_stroke = 2131296560;
	public static final int subscribe_item_pressed_stroke_night = 2131296561;
	public static final int subscribe_item_selected_bg = 2131296562;
	public static final int subscribe_item_selected_bg_night = 2131296563;
	public static final int subscribe_item_selected_stroke = 2131296564;
	public static final int subscribe_item_selected_stroke_night = 2131296565;
	public static final int subscribe_item_text_color_normal = 2131296566;
	public static final int subscribe_item_text_color_normal_night = 2131296567;
	public static final int subscribe_item_text_color_pressed = 2131296568;
	public static final int subscribe_item_text_color_pressed_night = 2131296569;
	public static final int subscribe_line_color = 2131296570;
	public static final int subscribe_line_color_night = 2131296571;
	public static final int subscribe_seperate_line = 2131296572;
	public static final int subscribe_seperate_line_night = 2131296573;
	public static final int subscribe_tip_text = 2131296574;
	public static final int subscribe_tip_text_night = 2131296575;
	public static final int switch_thumb_normal_material_dark = 2131296576;
	public static final int switch_thumb_normal_material_light = 2131296577;
	public static final int text_color = 2131296579;
	/**
	 * text_color_black and text_color_black_orange are second-run values 2131296645 and
	 * 2131296646; the first run continues at text_color_click with 2131296580, right after
	 * text_color's 2131296579.
	 */
	public static final int text_color_black = 2131296645;
	public static final int text_color_black_orange = 2131296646;

	public static final int text_color_click = 2131296580;
	/**
	 * Its value, 2131296578, is lower than that of text_color listed above, because in ASCII order
	 * textC precedes text_ ('C' is 67, '_' is 95), so here the listing order does not follow the
	 * numbering.
	 */
	public static final int textColor_confirm = 2131296578;
	public static final int text_color_nomal = 2131296581;
	public static final int text_color_orange = 2131296647;
	public static final int text_color_orange_frame = 2131296648;
	public static final int text_color_white = 2131296649;
	public static final int text_grey = 2131296582;
	public static final int text_orange = 2131296583;
	public static final int text_segment = 2131296650;
	public static final int text_tab = 2131296651;
	public static final int text_tips = 2131296584;
	/**
	 * A textcolor_ name with lowercase c comes after every text_ name ('c' is 99, '_' is 95), so
	 * it gets 2131296585, following text_tips at 2131296584.
	 */
	public static final int textcolor_preview_item_left_grey = 2131296585;
	public static final int textdatecolor = 2131296586;

	public static final int texthint = 2131296587;
	public static final int texthomegrid = 2131296588;
	public static final int textnav_unselect = 2131296589;
	public static final int textsort = 2131296590;
	public static final int thumb_in_circle = 2131296591;
	public static final int titlebar_bg_color = 2131296592;
	public static final int touming = 2131296593;
	public static final int tran_white = 2131296594;
	public static final int trans = 2131296595;
	public static final int trans_dark_grey = 2131296596;
	public static final int trans_white = 2131296597;
	public static final int translucent = 2131296598;
	public static final int transparent = 2131296599;
	public static final int transparent_background = 2131296600;
	public static final int transparent_background_2 = 2131296601;
	public static final int type_color = 2131296602;
	public static final int up_dr_text_green_color = 2131296603;
	public static final int up_pr_text_red_color = 2131296604;
	public static final int view_down_line_color = 2131296605;
	public static final int view_up_line_color = 2131296606;
	public static final int vitelline = 2131296607;
	public static final int vpi__background_holo_dark = 2131296608;
	public static final int vpi__background_holo_light = 2131296609;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131296610;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131296611;
	public static final int vpi__bright_foreground_holo_dark = 2131296612;
	public static final int vpi__bright_foreground_holo_light = 2131296613;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131296614;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131296615;
	/**
	 * The two vpi__ theme names end the second run at 2131296652 and 2131296653, the highest
	 * values in the class. Every value is positive and sits below Integer.MAX_VALUE (2147483647),
	 * the largest by 16186994, so all fit in int.
	 */
	public static final int vpi__dark_theme = 2131296652;
	public static final int vpi__light_theme = 2131296653;
	public static final int white = 2131296616;
	public static final int white_ccffffff = 2131296617;
	public static final int white_f6f6f6 = 2131296618;
	public static final int window_background = 2131296619;
	public static final int withdrawals_tag_color = 2131296620;
	public static final int xy_main_gray = 2131296621;
	public static final int xy_main_green_1 = 2131296622;
	public static final int xy_min_frame_in = 2131296623;
	public static final int xy_min_frame_out = 2131296624;
	public static final int xy_min_green_1 = 2131296625;
	public static final int xy_min_green_2 = 2131296626;
	public static final int yellow = 2131296627;
	public static final int yellow_fefcea = 2131296628;
	public static final int yellow_ff9600 = 2131296629;

	/**
	 * yellow_ff9c00 and yellow_tip end the first run at 2131296630 and 2131296631; the next
	 * number, 2131296632, is already the second run's first value.
	 */
	public static final int yellow_ff9c00 = 2131296630;
	public static final int yellow_tip = 2131296631;

	static {
		// The only assignment of recognise_id_card_tip. It runs once when the class is
		// initialized, so a read from another class gets 2131296507 at runtime rather than a
		// compile-time copy.
		recognise_id_card_tip = 2131296507;
	}

}

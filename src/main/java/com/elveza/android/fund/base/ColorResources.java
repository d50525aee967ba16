/*
 * Gathers named int constants under one class so other code can write ColorResources.name instead
 * of a bare number. The class has no state and no methods, so using it means only reading a static
 * field. Every value lies between 0x7f090000 and 0x7f09018d, so all share the upper sixteen bits
 * 0x7f09 and differ only in the low sixteen. Because each field is static, final and set from a
 * literal, it is a compile-time constant that javac copies into every class that reads it.
 */
package com.elveza.android.fund.base;

/**
 * Final, so no subclass can add or shadow members. It declares no constructor, so Java supplies a
 * public no-argument one, yet an instance would carry nothing because every field is static.
 */
public final class ColorResources {
	/**
	 * Lowest value in the class: 0x7f090000 is 127 times 16777216 plus 9 times 65536, which is
	 * 2131296256 in decimal. Every other field here equals this base plus its low sixteen bits;
	 * StockCode_Color, for example, is 0x7f09000f, which is 2131296271.
	 */
	public static final int MoneyFlowDetail_BLUE = 0x7f090000;
	public static final int MoneyFlowDetail_RED = 0x7f090001;
	public static final int OrderStatistics_Text_Yellow = 0x7f090002;
	/**
	 * The PieChart3D fields come in plain and _Dark pairs with neighboring values, the _Dark one
	 * higher by one: Blue 0x7f090003 with Blue_Dark 0x7f090004, on through Yellow 0x7f09000d with
	 * Yellow_Dark 0x7f09000e. This holds only because of these literals, and nothing in the code
	 * enforces it.
	 */
	public static final int PieChart3D_Blue = 0x7f090003;
	public static final int PieChart3D_Blue_Dark = 0x7f090004;
	public static final int PieChart3D_Cyan = 0x7f090005;
	public static final int PieChart3D_Cyan_Dark = 0x7f090006;
	public static final int PieChart3D_Green = 0x7f090007;
	public static final int PieChart3D_Green_Dark = 0x7f090008;
	public static final int PieChart3D_Orange = 0x7f090009;
	public static final int PieChart3D_Orange_Dark = 0x7f09000a;
	public static final int PieChart3D_Red = 0x7f09000b;
	public static final int PieChart3D_Red_Dark = 0x7f09000c;
	public static final int PieChart3D_Yellow = 0x7f09000d;
	public static final int PieChart3D_Yellow_Dark = 0x7f09000e;
	/**
	 * Names are in ASCII sort order, so the capitalized names above come before the lowercase abc_
	 * entries that follow. The same order puts red_CB3232 before red_e8260c further down.
	 */
	public static final int StockCode_Color = 0x7f09000f;
	/**
	 * Declaration order does not follow value order. This field comes after 0x7f09000f but holds
	 * 0x7f090178, so the file interleaves two rising runs, 0x7f090000 to 0x7f090177 and 0x7f090178
	 * to 0x7f09018d, each increasing with the names. The last line of the file therefore does not
	 * hold the largest value.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f090178;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f090179;
	/**
	 * Back in the lower run: 0x7f090010 follows StockCode_Color's 0x7f09000f directly, even though
	 * upper-run fields are declared between them.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f090010;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f09017a;
	public static final int abc_primary_text_disable_only_material_light = 0x7f09017b;
	public static final int abc_primary_text_material_dark = 0x7f09017c;
	public static final int abc_primary_text_material_light = 0x7f09017d;
	/**
	 * Shared name prefixes say nothing about nearness of values. abc_search_url_text holds
	 * 0x7f09017e in the upper run, while the _normal, _pressed and _selected fields below hold
	 * 0x7f090011 to 0x7f090013 in the lower one.
	 */
	public static final int abc_search_url_text = 0x7f09017e;
	public static final int abc_search_url_text_normal = 0x7f090011;
	public static final int abc_search_url_text_pressed = 0x7f090012;
	public static final int abc_search_url_text_selected = 0x7f090013;
	public static final int abc_secondary_text_material_dark = 0x7f09017f;
	public static final int abc_secondary_text_material_light = 0x7f090180;
	/**
	 * Fields ending in _material_dark and _material_light are neighbors, with dark first and light
	 * one higher, as here with 0x7f090014 and 0x7f090015. The same pattern runs through the
	 * background_, bright_foreground_, dim_foreground_ and primary_ groups.
	 */
	public static final int accent_material_dark = 0x7f090014;
	public static final int accent_material_light = 0x7f090015;
	public static final int assert_date_color = 0x7f090016;
	/**
	 * Since javac inlines this value, editing the literal here leaves any caller compiled against
	 * the old number still using it until that caller is rebuilt.
	 */
	public static final int background = 0x7f090017;
	public static final int background_floating_material_dark = 0x7f090018;
	public static final int background_floating_material_light = 0x7f090019;
	/**
	 * Values are not always consecutive: the entry above holds 0x7f090019 and this one holds
	 * 0x7f09001b. Code must therefore name each field rather than reach one by adding an offset to
	 * another.
	 */
	public static final int background_material_dark = 0x7f09001b;
	public static final int background_material_light = 0x7f09001c;
	public static final int background_tab_pressed = 0x7f09001d;
	public static final int beige = 0x7f09001e;
	public static final int beige2 = 0x7f09001f;
	public static final int bg_bottominfo = 0x7f090020;
	public static final int bg_grey = 0x7f090021;
	public static final int bg_preview_item_left = 0x7f090022;
	/**
	 * An upper-run field declared among lower-run ones: 0x7f090181 sits between
	 * bg_preview_item_left at 0x7f090022 and black at 0x7f090023.
	 */
	public static final int bg_text_color_black_white = 0x7f090181;
	public static final int black = 0x7f090023;
	/**
	 * The hex-looking suffix belongs to the name only. This field holds 0x7f090024, not the digits
	 * a0000000, and the same goes for every suffixed name below; blue_0066bb, for example, holds
	 * 0x7f090027.
	 */
	public static final int black_a0000000 = 0x7f090024;
	public static final int black_e4e4e4 = 0x7f090025;
	public static final int blue = 0x7f090026;
	public static final int blue_0066bb = 0x7f090027;
	public static final int blue_007aff = 0x7f090028;
	public static final int blue_008aff = 0x7f090029;
	public static final int blue_00a0e9 = 0x7f09002a;
	public static final int blue_00aaff = 0x7f09002b;
	public static final int blue_18437e = 0x7f09002c;
	public static final int blue_3290ff = 0x7f09002d;
	public static final int blue_8cbceb = 0x7f09002e;
	public static final int blue_clicked = 0x7f09002f;
	public static final int blue_unclicked = 0x7f090030;
	public static final int bottombar_divider = 0x7f090031;
	public static final int bottommenu_bg = 0x7f090032;
	public static final int bottommenu_disabled = 0x7f090033;
	public static final int bottommenu_pressed = 0x7f090034;
	public static final int bottommenu_unpressed = 0x7f090035;
	public static final int bright_foreground_disabled_material_dark = 0x7f090036;
	public static final int bright_foreground_disabled_material_light = 0x7f090037;
	public static final int bright_foreground_inverse_material_dark = 0x7f090038;
	public static final int bright_foreground_inverse_material_light = 0x7f090039;
	public static final int bright_foreground_material_dark = 0x7f09003a;
	public static final int bright_foreground_material_light = 0x7f09003b;
	public static final int butter = 0x7f09003c;
	public static final int button_material_dark = 0x7f09003d;
	public static final int button_material_light = 0x7f09003e;
	public static final int button_text_color = 0x7f09003f;
	public static final int c12 = 0x7f090040;
	public static final int c4_f5dad0 = 0x7f090041;
	public static final int cardview_dark_background = 0x7f090042;
	public static final int cardview_light_background = 0x7f090043;
	public static final int cardview_shadow_end_color = 0x7f090044;
	public static final int cardview_shadow_start_color = 0x7f090045;
	public static final int charge_btn_bg = 0x7f090046;
	/**
	 * A step of two in value: charge_btn_bg above holds 0x7f090046 and this field holds
	 * 0x7f090048.
	 */
	public static final int correct_path = 0x7f090048;
	public static final int cp_light_white = 0x7f090049;
	public static final int cp_red = 0x7f09004a;
	public static final int dark_green = 0x7f09004b;
	public static final int dark_grey = 0x7f09004c;
	public static final int dark_vitelline = 0x7f09004d;
	public static final int datecolor_green = 0x7f09004e;
	public static final int datecolor_red = 0x7f09004f;
	public static final int daterow_textcolor = 0x7f090050;
	public static final int deep_green = 0x7f090051;
	public static final int deep_red = 0x7f090052;
	public static final int default_circle_indicator_fill_color = 0x7f090053;
	public static final int default_circle_indicator_page_color = 0x7f090054;
	public static final int default_circle_indicator_stroke_color = 0x7f090055;
	public static final int detail_dark = 0x7f090056;
	public static final int detail_light = 0x7f090057;
	public static final int dim_foreground_disabled_material_dark = 0x7f090058;
	public static final int dim_foreground_disabled_material_light = 0x7f090059;
	public static final int dim_foreground_material_dark = 0x7f09005a;
	public static final int dim_foreground_material_light = 0x7f09005b;
	public static final int dqb_color_search_text_gray = 0x7f09005c;
	public static final int dqb_color_search_text_white = 0x7f09005d;
	public static final int dqb_color_sum_red = 0x7f09005e;
	public static final int dqb_home_divide_blue = 0x7f09005f;
	public static final int dqb_home_divide_blue_low = 0x7f090060;
	public static final int dqb_home_point_gray = 0x7f090061;
	public static final int dqb_home_yellow = 0x7f090062;
	public static final int f10_item_bg = 0x7f090063;
	public static final int f_grey_line_c8c7cc = 0x7f090064;
	public static final int fail_path = 0x7f090065;
	public static final int finance_item_select = 0x7f090066;
	public static final int fixedfund_lightblue = 0x7f090067;
	public static final int fixedfund_sell_datecolor = 0x7f090068;
	public static final int frame_edgecolor = 0x7f090069;
	public static final int frame_linecolor = 0x7f09006a;
	public static final int frame_red = 0x7f09006b;
	public static final int funapp_green = 0x7f09006c;
	public static final int funapp_red = 0x7f09006d;
	public static final int fund_bg_hint = 0x7f09006e;
	public static final int fund_bug_select = 0x7f09006f;
	public static final int fund_bug_unselect = 0x7f090070;
	public static final int fund_hint = 0x7f090071;
	public static final int fund_item_select = 0x7f090072;
	public static final int fund_list_buy_disable = 0x7f090073;
	public static final int fund_purchase_text_color = 0x7f090074;
	public static final int fund_select_pay_way = 0x7f090075;
	public static final int fund_titlebar_color = 0x7f090076;
	public static final int fundbar_bottom_left = 0x7f090077;
	public static final int fundbar_left_bule = 0x7f090078;
	public static final int fundbar_title_color = 0x7f090079;
	public static final int fundlist_red = 0x7f09007a;
	public static final int fundredemp_dark = 0x7f09007b;
	public static final int fundredemp_light = 0x7f09007c;
	public static final int fundtrade_bg = 0x7f09007d;
	public static final int fundtrade_line = 0x7f09007e;
	public static final int fundtrade_textlight = 0x7f09007f;
	public static final int geture_fail_text = 0x7f090080;
	public static final int gray = 0x7f090081;
	public static final int gray2 = 0x7f090082;
	public static final int gray3 = 0x7f090083;
	public static final int gray_c7c7c7 = 0x7f090084;
	public static final int gray_d7d7d7 = 0x7f090085;
	public static final int gray_e0c7c7c7 = 0x7f090086;
	/**
	 * Because these fields are constant expressions, they may serve as case labels in a switch
	 * over an int, where two equal labels would not compile. No two fields here collide: each run
	 * rises strictly, and the lower run ends at 0x7f090177, just below the upper run's first
	 * value, 0x7f090178.
	 */
	public static final int green = 0x7f090087;
	public static final int green_1bc07c = 0x7f090088;
	public static final int green_1e3bc100 = 0x7f090089;
	public static final int green_2 = 0x7f09008a;
	public static final int green_21b821 = 0x7f09008b;
	public static final int green_33cc33 = 0x7f09008c;
	public static final int green_3bc100 = 0x7f09008d;
	public static final int green_dark = 0x7f09008e;
	public static final int green_data = 0x7f09008f;
	public static final int green_ios = 0x7f090090;
	public static final int grey = 0x7f090091;
	/**
	 * Differs from grey_6d6d72 below only by the underscore, yet the two hold 0x7f090092 and
	 * 0x7f090098. Both are plain int, so choosing the wrong one compiles without complaint.
	 */
	public static final int grey6d6d72 = 0x7f090092;
	public static final int grey_22283a = 0x7f090093;
	public static final int grey_333333 = 0x7f090094;
	/**
	 * grey_666 at 0x7f090095 and grey_666666 at 0x7f090096 are separate fields with different
	 * values, whatever their names suggest.
	 */
	public static final int grey_666 = 0x7f090095;
	public static final int grey_666666 = 0x7f090096;
	public static final int grey_6d6d6d = 0x7f090097;
	public static final int grey_6d6d72 = 0x7f090098;
	public static final int grey_747474 = 0x7f090099;
	public static final int grey_808080 = 0x7f09009a;
	public static final int grey_848484 = 0x7f09009b;
	public static final int grey_888888 = 0x7f09009c;
	public static final int grey_8e8e93 = 0x7f09009d;
	public static final int grey_999999 = 0x7f09009e;
	public static final int grey_bebebe = 0x7f09009f;
	public static final int grey_c8c7cc = 0x7f0900a0;
	public static final int grey_cccccc = 0x7f0900a1;
	public static final int grey_d4d4d4 = 0x7f0900a2;
	public static final int grey_d9d9d9 = 0x7f0900a3;
	public static final int grey_dfdfdf = 0x7f0900a4;
	public static final int grey_e0f0f0f0 = 0x7f0900a5;
	public static final int grey_e3e2e7 = 0x7f0900a6;
	public static final int grey_eeeeee = 0x7f0900a7;
	public static final int grey_f0f0f0 = 0x7f0900a8;
	public static final int grey_f4f4f4 = 0x7f0900a9;
	public static final int grey_f5f5f5 = 0x7f0900aa;
	public static final int grey_f5f5f9 = 0x7f0900ab;
	public static final int grey_f8f8f8 = 0x7f0900ac;
	public static final int gubaHome_text_color_blue = 0x7f0900ad;
	public static final int gubaHome_text_color_normal = 0x7f0900ae;
	/**
	 * The widest step in the lower run: gubaHome_text_color_normal above holds 0x7f0900ae and this
	 * field holds 0x7f0900b7, nine higher.
	 */
	public static final int guide_btn_down = 0x7f0900b7;
	public static final int guide_btn_up = 0x7f0900b8;
	public static final int guide_dot_gray = 0x7f0900b9;
	public static final int guide_dot_orange = 0x7f0900ba;
	public static final int half_translucent = 0x7f0900bb;
	public static final int head_guide_color = 0x7f0900bc;
    public static final int highlighted_text_material_dark = 0x7f0900bd;
	public static final int highlighted_text_material_light = 0x7f0900be;
	public static final int hint_foreground_material_dark = 0x7f0900bf;
	public static final int hint_foreground_material_light = 0x7f0900c0;
	public static final int home_bg_color = 0x7f0900c1;
	public static final int hot_tag = 0x7f0900c2;
	public static final int hqb_select_wisdom_bg = 0x7f0900c3;
	public static final int hqb_select_wisdom_text = 0x7f0900c4;
	public static final int indication_textcolor = 0x7f0900c5;
	public static final int item_green_bg = 0x7f0900c6;
	public static final int item_red_bg = 0x7f0900c7;
	public static final int item_text = 0x7f0900c8;
	public static final int keyword_highlight = 0x7f0900c9;
	public static final int lavenderBlush = 0x7f0900ca;
	public static final int light_blue = 0x7f0900cb;
	public static final int light_yellow = 0x7f0900cc;
	public static final int line_preview_item = 0x7f0900cd;
	public static final int link_text_material_dark = 0x7f0900ce;
	public static final int link_text_material_light = 0x7f0900cf;
	public static final int list_change_color_deep = 0x7f0900d0;
	public static final int list_selector = 0x7f0900d1;
	public static final int login_help_call_text_color = 0x7f0900d2;
	public static final int map_price_text_gray = 0x7f0900d3;
	public static final int material_blue_grey_800 = 0x7f0900d4;
	public static final int material_blue_grey_900 = 0x7f0900d5;
	public static final int material_blue_grey_950 = 0x7f0900d6;
	public static final int material_deep_teal_200 = 0x7f0900d7;
	public static final int material_deep_teal_500 = 0x7f0900d8;
	public static final int min_btn_text_color = 0x7f0900d9;
	public static final int min_green = 0x7f0900da;
	/**
	 * This field and the two mm_style fields below, 0x7f090182 to 0x7f090184, belong to the upper
	 * run, though they are declared between min_green at 0x7f0900da and myassert_color_red at
	 * 0x7f0900db.
	 */
	public static final int mm_btn_text = 0x7f090182;
	public static final int mm_style_one_btn_text = 0x7f090183;
	public static final int mm_style_two_btn_text = 0x7f090184;
	public static final int myassert_color_red = 0x7f0900db;
	public static final int myassert_color_yellow = 0x7f0900dc;
	/**
	 * Steps by five, from myassert_color_yellow's 0x7f0900dc up to 0x7f0900e1.
	 */
	public static final int nomorlbutton = 0x7f0900e1;
	public static final int normal_text = 0x7f0900e2;
	public static final int normal_text_gray = 0x7f0900e3;
	public static final int normal_text_white = 0x7f0900e4;
	public static final int openaccount_complete_phone = 0x7f0900e5;
	public static final int orange = 0x7f0900e6;
	/**
	 * Same suffix as yellow_ff9600 further down, but this field holds 0x7f0900e7 and that one
	 * holds 0x7f090175, so the two are not interchangeable.
	 */
	public static final int orange_ff9600 = 0x7f0900e7;
	public static final int paint_coordinate_bg = 0x7f0900e8;
	public static final int paint_coordinate_bg_up = 0x7f0900e9;
	public static final int paint_coordinate_text = 0x7f0900ea;
	public static final int paint_frame_line = 0x7f0900eb;
	public static final int paint_rate_blue = 0x7f0900ec;
	public static final int paint_rate_red = 0x7f0900ed;
	public static final int paint_rate_yellow = 0x7f0900ee;
	public static final int paintview_frame_bg = 0x7f0900ef;
	public static final int paiping_yellow = 0x7f0900f0;
	public static final int primary_dark_material_dark = 0x7f0900f1;
	public static final int primary_dark_material_light = 0x7f0900f2;
	public static final int primary_material_dark = 0x7f0900f3;
	public static final int primary_material_light = 0x7f0900f4;
	public static final int primary_text_default_material_dark = 0x7f0900f5;
	public static final int primary_text_default_material_light = 0x7f0900f6;
	public static final int primary_text_disabled_material_dark = 0x7f0900f7;
	public static final int primary_text_disabled_material_light = 0x7f0900f8;
	public static final int pwd_bg = 0x7f0900f9;
	public static final int pwd_text_color = 0x7f0900fa;
	/**
	 * Holds 0x7f0900fc, two above pwd_text_color's 0x7f0900fa; no field here holds the value
	 * between them.
	 */
	public static final int red = 0x7f0900fc;
	public static final int red_1ef77f27 = 0x7f0900fd;
	public static final int red_2 = 0x7f0900fe;
	public static final int red_CB3232 = 0x7f0900ff;
	public static final int red_FC0100 = 0x7f090100;
	public static final int red_e8260c = 0x7f090101;
	public static final int red_f24957 = 0x7f090102;
	public static final int red_f56800 = 0x7f090103;
	public static final int red_ff0000 = 0x7f090104;
	public static final int red_ff4400 = 0x7f090105;
	public static final int red_ff7748 = 0x7f090106;
	public static final int red_ff7949 = 0x7f090107;
	public static final int red_fund = 0x7f090108;
	public static final int red_light = 0x7f090109;
	public static final int ripple_material_dark = 0x7f09010a;
	public static final int ripple_material_light = 0x7f09010b;
	public static final int secondary_text_default_material_dark = 0x7f09010c;
	public static final int secondary_text_default_material_light = 0x7f09010d;
	public static final int secondary_text_disabled_material_dark = 0x7f09010e;
	public static final int secondary_text_disabled_material_light = 0x7f09010f;
	public static final int selector_9grid_clickgrey = 0x7f090110;
	public static final int selector_clickgrey = 0x7f090111;
	public static final int setting_username = 0x7f090112;
	public static final int shads_blue = 0x7f090113;
	public static final int share_bg = 0x7f090114;
	public static final int shine_blue = 0x7f090115;
	public static final int shollow_red = 0x7f090116;
	public static final int showsafe = 0x7f090117;
	public static final int stockpool_bottombar_textcolor = 0x7f090118;
	public static final int stockpool_textcolor_white = 0x7f090119;
	/**
	 * From here through subscribe_tip_text_night, a field and its _night partner are mostly
	 * neighbors with the _night one higher by one, as with 0x7f09011a and 0x7f09011b here. Nothing
	 * enforces the pairing, and a few names, such as subscribe_icon_day at 0x7f09011e, stand
	 * alone.
	 */
	public static final int subscribe_activity_bg = 0x7f09011a;
	public static final int subscribe_activity_bg_night = 0x7f09011b;
	public static final int subscribe_bg = 0x7f09011c;
	public static final int subscribe_bg_night = 0x7f09011d;
	public static final int subscribe_icon_day = 0x7f09011e;
	public static final int subscribe_item_disabled_bg = 0x7f09011f;
	public static final int subscribe_item_disabled_bg_night = 0x7f090120;
	public static final int subscribe_item_disabled_stroke = 0x7f090121;
	public static final int subscribe_item_disabled_stroke_night = 0x7f090122;
	public static final int subscribe_item_drag_bg = 0x7f090123;
	public static final int subscribe_item_drag_bg_night = 0x7f090124;
	public static final int subscribe_item_drag_stroke = 0x7f090125;
	public static final int subscribe_item_drag_stroke_night = 0x7f090126;
	public static final int subscribe_item_focused_bg_night = 0x7f090127;
	public static final int subscribe_item_focused_stroke = 0x7f090128;
	public static final int subscribe_item_focused_stroke_night = 0x7f090129;
	public static final int subscribe_item_normal_bg = 0x7f09012a;
	public static final int subscribe_item_normal_bg_night = 0x7f09012b;
	public static final int subscribe_item_normal_stroke = 0x7f09012c;
	public static final int subscribe_item_normal_stroke_night = 0x7f09012d;
	public static final int subscribe_item_pressed_bg = 0x7f09012e;
	public static final int subscribe_item_pressed_bg_night = 0x7f09012f;
	public static final int subscribe_item_pressed_stroke = 0x7f090130;
	public static final int subscribe_item_pressed_stroke_night = 0x7f090131;
	public static final int subscribe_item_selected_bg = 0x7f090132;
	public static final int subscribe_item_selected_bg_night = 0x7f090133;
	public static final int subscribe_item_selected_stroke = 0x7f090134;
	public static final int subscribe_item_selected_stroke_night = 0x7f090135;
	public static final int subscribe_item_text_color_normal = 0x7f090136;
	public static final int subscribe_item_text_color_normal_night = 0x7f090137;
	public static final int subscribe_item_text_color_pressed = 0x7f090138;
	public static final int subscribe_item_text_color_pressed_night = 0x7f090139;
	public static final int subscribe_line_color = 0x7f09013a;
	public static final int subscribe_line_color_night = 0x7f09013b;
	public static final int subscribe_seperate_line = 0x7f09013c;
	public static final int subscribe_seperate_line_night = 0x7f09013d;
	public static final int subscribe_tip_text = 0x7f09013e;
	public static final int subscribe_tip_text_night = 0x7f09013f;
	public static final int switch_thumb_normal_material_dark = 0x7f090140;
	public static final int switch_thumb_normal_material_light = 0x7f090141;
	public static final int textColor_confirm = 0x7f090142;
	public static final int text_color = 0x7f090143;
	/**
	 * Another upper-run field declared among lower-run ones: 0x7f090185 sits between text_color at
	 * 0x7f090143 and text_color_click at 0x7f090144.
	 */
	public static final int text_color_black = 0x7f090185;
	public static final int text_color_black_orange = 0x7f090186;
	public static final int text_color_click = 0x7f090144;
	public static final int text_color_nomal = 0x7f090145;
	public static final int text_color_orange = 0x7f090187;
	public static final int text_color_orange_frame = 0x7f090188;
	public static final int text_color_white = 0x7f090189;
	public static final int text_grey = 0x7f090146;
	public static final int text_orange = 0x7f090147;
	/**
	 * text_segment and text_tab, 0x7f09018a and 0x7f09018b, lie between text_orange at 0x7f090147
	 * and text_tips at 0x7f090148 in the file.
	 */
	public static final int text_segment = 0x7f09018a;
	public static final int text_tab = 0x7f09018b;
	public static final int text_tips = 0x7f090148;
	public static final int textcolor_preview_item_left_grey = 0x7f090149;
	public static final int textdatecolor = 0x7f09014a;
	public static final int texthint = 0x7f09014b;
	public static final int texthomegrid = 0x7f09014c;
	public static final int textnav_unselect = 0x7f09014d;
	public static final int textsort = 0x7f09014e;
	public static final int thumb_in_circle = 0x7f09014f;
	public static final int titlebar_bg_color = 0x7f090150;
	public static final int touming = 0x7f090151;
	/**
	 * tran_white at 0x7f090152 and trans_white at 0x7f090155 differ by one letter in name and by
	 * three in value.
	 */
	public static final int tran_white = 0x7f090152;
	public static final int trans = 0x7f090153;
	public static final int trans_dark_grey = 0x7f090154;
	public static final int trans_white = 0x7f090155;
	public static final int translucent = 0x7f090156;
	public static final int transparent = 0x7f090157;
	public static final int transparent_background = 0x7f090158;
	public static final int transparent_background_2 = 0x7f090159;
	public static final int type_color = 0x7f09015a;
	public static final int up_dr_text_green_color = 0x7f09015b;
	public static final int up_pr_text_red_color = 0x7f09015c;
	public static final int view_down_line_color = 0x7f09015d;
	public static final int view_up_line_color = 0x7f09015e;
	public static final int vitelline = 0x7f09015f;
	/**
	 * The vpi__ holo fields follow the dark-then-light neighbor pattern from 0x7f090160 to
	 * 0x7f090167, while vpi__dark_theme and vpi__light_theme below belong to the upper run.
	 */
	public static final int vpi__background_holo_dark = 0x7f090160;
	public static final int vpi__background_holo_light = 0x7f090161;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f090162;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f090163;
	public static final int vpi__bright_foreground_holo_dark = 0x7f090164;
	public static final int vpi__bright_foreground_holo_light = 0x7f090165;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f090166;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f090167;
	public static final int vpi__dark_theme = 0x7f09018c;
	/**
	 * Largest value in the class and the end of the upper run: 0x7f09018d, or 2131296653. Every
	 * value has top byte 0x7f, so each is a positive int well under Integer.MAX_VALUE, 2147483647.
	 */
	public static final int vpi__light_theme = 0x7f09018d;
	/**
	 * Nothing in the type separates these fields from other ints. white is 0x7f090168 and
	 * IntegerResources.abc_max_action_buttons is 0x7f0c0000, both plain int, so passing one where
	 * the other is meant compiles; only the second byte, 0x09 against 0x0c, tells them apart.
	 */
	public static final int white = 0x7f090168;
	public static final int white_ccffffff = 0x7f090169;
	public static final int white_f6f6f6 = 0x7f09016a;
	public static final int window_background = 0x7f09016b;
	public static final int withdrawals_tag_color = 0x7f09016c;
	public static final int xy_main_gray = 0x7f09016d;
	public static final int xy_main_green_1 = 0x7f09016e;
	public static final int xy_min_frame_in = 0x7f09016f;
	public static final int xy_min_frame_out = 0x7f090170;
	public static final int xy_min_green_1 = 0x7f090171;
	public static final int xy_min_green_2 = 0x7f090172;
	public static final int yellow = 0x7f090173;
	public static final int yellow_fefcea = 0x7f090174;
	public static final int yellow_ff9600 = 0x7f090175;
	public static final int yellow_ff9c00 = 0x7f090176;
	/**
	 * The last line of the file, which ends the lower run at 0x7f090177. That run spans 376
	 * numbers, of which fifteen are held by no field, leaving 361 fields. With the upper run's 22,
	 * the class declares 383 fields.
	 */
	public static final int yellow_tip = 0x7f090177;
}

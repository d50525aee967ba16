/*
 * Maps color names to fixed int values through public static final fields, so other code can refer
 * to a color by name instead of by number. Most fields carry their value in the declaration, which
 * makes them compile-time constants that Java inlines into each class that reads them, so a
 * changed value reaches those classes only when they are recompiled. Fourteen fields instead get
 * their values in the static initializer at the bottom, and each of those takes a number left open
 * in the first run. The initialized fields form three runs in declaration order, each sorted by
 * name, with values rising from one run into the next.
 */
package com.elveza.android.fund.funduser;

/**
 * Holds one int constant per named color, and the values run upward with the names in alphabetical
 * order. Every value must stay distinct: two names sharing a number would make them
 * interchangeable wherever the number is used as a key. The class is final with no members besides
 * constants, so it is used only through its static fields.
 */
public final class ColorIds {
    /**
     * The first value, 2131296256, is the lowest in the table. The rest count up from it by one
     * per entry, with a few numbers skipped.
     */
    public final static int MoneyFlowDetail_BLUE = 2131296256;

    /**
     * A new name placed in sorted position in this run has no free number beside it unless the
     * later values are renumbered. Classes holding inlined copies of the old numbers would then
     * disagree with this table until they are recompiled.
     */
    public final static int MoneyFlowDetail_RED = 2131296257;

    public final static int OrderStatistics_Text_Yellow = 2131296258;

    public final static int PieChart3D_Blue = 2131296259;

    /**
     * Each PieChart3D color is followed by its _Dark variant, because a name sorts before any
     * longer name that starts with it. For example, PieChart3D_Blue and PieChart3D_Blue_Dark take
     * 2131296259 and 2131296260.
     */
    public final static int PieChart3D_Blue_Dark = 2131296260;

    public final static int PieChart3D_Cyan = 2131296261;

    public final static int PieChart3D_Cyan_Dark = 2131296262;

    public final static int PieChart3D_Green = 2131296263;

    public final static int PieChart3D_Green_Dark = 2131296264;

    public final static int PieChart3D_Orange = 2131296265;

    public final static int PieChart3D_Orange_Dark = 2131296266;

    public final static int PieChart3D_Red = 2131296267;

    public final static int PieChart3D_Red_Dark = 2131296268;

    public final static int PieChart3D_Yellow = 2131296269;

    public final static int PieChart3D_Yellow_Dark = 2131296270;

    /**
     * StockCode_Color is the last capital-initial name before abc_input_method_navigation_guard.
     * Names here are ordered by character code, and every capital letter comes before every
     * lowercase one: 'S' is 83 and 'a' is 97.
     */
    public final static int StockCode_Color = 2131296271;

    public final static int abc_input_method_navigation_guard = 2131296272;

    public final static int abc_search_url_text_normal = 2131296273;

    public final static int abc_search_url_text_pressed = 2131296274;

    public final static int abc_search_url_text_selected = 2131296275;

    public final static int accent_material_dark = 2131296276;

    public final static int accent_material_light = 2131296277;

    public final static int assert_date_color = 2131296278;

    public final static int background = 2131296279;

    public final static int background_floating_material_dark = 2131296280;

    public final static int background_floating_material_light = 2131296281;

    /**
     * The value jumps from 2131296281 straight to 2131296283, so 2131296282 belongs to no field
     * here. Do not assume that field order and value minus 2131296256 give a position index.
     */
    public final static int background_material_dark = 2131296283;

    public final static int background_material_light = 2131296284;

    public final static int background_tab_pressed = 2131296285;

    /**
     * The bare name beige comes before beige2 because a name that is a prefix of another sorts
     * first, and the values 2131296286 and 2131296287 follow that order. blue and blue_0066bb, at
     * 2131296294 and 2131296295, follow the same rule.
     */
    public final static int beige = 2131296286;

    public final static int beige2 = 2131296287;

    public final static int bg_bottominfo = 2131296288;

    public final static int bg_grey = 2131296289;

    public final static int bg_preview_item_left = 2131296290;

    public final static int black = 2131296291;

    public final static int black_a0000000 = 2131296292;

    public final static int black_e4e4e4 = 2131296293;

    public final static int blue = 2131296294;

    public final static int blue_0066bb = 2131296295;

    public final static int blue_007aff = 2131296296;

    public final static int blue_008aff = 2131296297;

    public final static int blue_00a0e9 = 2131296298;

    public final static int blue_00aaff = 2131296299;

    public final static int blue_18437e = 2131296300;

    public final static int blue_3290ff = 2131296301;

    public final static int blue_8cbceb = 2131296302;

    public final static int blue_clicked = 2131296303;

    public final static int blue_unclicked = 2131296304;

    public final static int bottombar_divider = 2131296305;
    public final static int bottommenu_bg = 2131296306;
    public final static int bottommenu_disabled = 2131296307;
    public final static int bottommenu_pressed = 2131296308;
    public final static int bottommenu_unpressed = 2131296309;
    public final static int bright_foreground_disabled_material_dark = 2131296310;
    public final static int bright_foreground_disabled_material_light = 2131296311;
    public final static int bright_foreground_inverse_material_dark = 2131296312;
    public final static int bright_foreground_inverse_material_light = 2131296313;
    public final static int bright_foreground_material_dark = 2131296314;
    public final static int bright_foreground_material_light = 2131296315;
    public final static int butter = 2131296316;
    public final static int button_material_dark = 2131296317;

    public final static int button_material_light = 2131296318;

    public final static int button_text_color = 2131296319;

    /**
     * c12 precedes c4_f5dad0 because the second characters compare as '1' (49) before '4' (52).
     * The digits are compared as characters, not as the numbers 12 and 4.
     */
    public final static int c12 = 2131296320;
    public final static int c4_f5dad0 = 2131296321;
    public final static int cardview_dark_background = 2131296322;

    public final static int cardview_light_background = 2131296323;

    public final static int cardview_shadow_end_color = 2131296324;

    public final static int cardview_shadow_start_color = 2131296325;

    public final static int charge_btn_bg = 2131296326;

    /**
     * The value skips from 2131296326 to 2131296328 here, so two neighbouring names do not always
     * differ by one.
     */
    public final static int correct_path = 2131296328;
    public final static int cp_light_white = 2131296329;
    public final static int cp_red = 2131296330;

    public final static int dark_green = 2131296331;
    public final static int dark_grey = 2131296332;
    public final static int dark_vitelline = 2131296333;

    public final static int datecolor_green = 2131296334;

    public final static int datecolor_red = 2131296335;
    public final static int daterow_textcolor = 2131296336;
    public final static int deep_green = 2131296337;
    public final static int deep_red = 2131296338;
    public final static int default_circle_indicator_fill_color = 2131296339;

    public final static int default_circle_indicator_page_color = 2131296340;

    public final static int default_circle_indicator_stroke_color = 2131296341;

    public final static int detail_dark = 2131296342;

    public final static int detail_light = 2131296343;
    public final static int dim_foreground_disabled_material_dark = 2131296344;
    public final static int dim_foreground_disabled_material_light = 2131296345;
    public final static int dim_foreground_material_dark = 2131296346;
    public final static int dim_foreground_material_light = 2131296347;
    public final static int dqb_color_search_text_gray = 2131296348;
    public final static int dqb_color_search_text_white = 2131296349;
    public final static int dqb_color_sum_red = 2131296350;
    public final static int dqb_home_divide_blue = 2131296351;

    public final static int dqb_home_divide_blue_low = 2131296352;

    public final static int dqb_home_point_gray = 2131296353;

    public final static int dqb_home_yellow = 2131296354;

    /**
     * f10_item_bg comes before f_grey_line_c8c7cc at 2131296356 because '1' (49) is lower than '_'
     * (95). Underscores sort after digits and capitals but before lowercase letters, which is also
     * why fund_bg_hint (2131296366) precedes fundbar_bottom_left (2131296375).
     */
    public final static int f10_item_bg = 2131296355;

    public final static int f_grey_line_c8c7cc = 2131296356;

    public final static int fail_path = 2131296357;
    public final static int finance_item_select = 2131296358;
    public final static int fixedfund_lightblue = 2131296359;
    public final static int fixedfund_sell_datecolor = 2131296360;
    public final static int frame_edgecolor = 2131296361;
    public final static int frame_linecolor = 2131296362;
    public final static int frame_red = 2131296363;
    public final static int funapp_green = 2131296364;
    public final static int funapp_red = 2131296365;

    public final static int fund_bg_hint = 2131296366;

    public final static int fund_bug_select = 2131296367;
    public final static int fund_bug_unselect = 2131296368;
    public final static int fund_hint = 2131296369;
    public final static int fund_item_select = 2131296370;
    public final static int fund_list_buy_disable = 2131296371;
    public final static int fund_purchase_text_color = 2131296372;
    public final static int fund_select_pay_way = 2131296373;
    public final static int fund_titlebar_color = 2131296374;
    public final static int fundbar_bottom_left = 2131296375;
    public final static int fundbar_left_bule = 2131296376;
    public final static int fundbar_title_color = 2131296377;
    public final static int fundlist_red = 2131296378;
    public final static int fundredemp_dark = 2131296379;

    public final static int fundredemp_light = 2131296380;

    /**
     * 2131296381 is skipped between fundredemp_light and fundtrade_line. It is taken by
     * fundtrade_bg, which is set in the static block below, so the numbering has no gap here.
     */
    public final static int fundtrade_line = 2131296382;

    public final static int fundtrade_textlight = 2131296383;

    public final static int gray = 2131296385;

    public final static int gray2 = 2131296386;

    public final static int gray3 = 2131296387;

    public final static int gray_d7d7d7 = 2131296389;

    public final static int gray_e0c7c7c7 = 2131296390;

    /**
     * The green entries show the character-by-character comparison. green_1e3bc100 comes before
     * green_2 because '1' is lower than '2', and green_2 comes before green_21b821 because it is a
     * prefix of that name.
     */
    public final static int green = 2131296391;
    public final static int green_1bc07c = 2131296392;
    public final static int green_1e3bc100 = 2131296393;
    public final static int green_2 = 2131296394;

    public final static int green_21b821 = 2131296395;

    public final static int green_33cc33 = 2131296396;
    public final static int green_3bc100 = 2131296397;
    public final static int green_dark = 2131296398;
    public final static int green_data = 2131296399;
    public final static int green_ios = 2131296400;
    /**
     * grey6d6d72 at 2131296402 comes before grey_22283a at 2131296403 because '6' is lower than
     * '_'. So a name with no underscore after the stem can sit between grey and the grey_ entries.
     */
    public final static int grey = 2131296401;
    public final static int grey6d6d72 = 2131296402;
    public final static int grey_22283a = 2131296403;

    public final static int grey_666 = 2131296405;
    public final static int grey_666666 = 2131296406;
    public final static int grey_6d6d6d = 2131296407;
    public final static int grey_6d6d72 = 2131296408;

    public final static int grey_747474 = 2131296409;
    public final static int grey_808080 = 2131296410;

    public final static int grey_848484 = 2131296411;
    public final static int grey_888888 = 2131296412;

    public final static int grey_8e8e93 = 2131296413;

    public final static int grey_bebebe = 2131296415;

    public final static int grey_c8c7cc = 2131296416;

    public final static int grey_d4d4d4 = 2131296418;
    public final static int grey_d9d9d9 = 2131296419;
    public final static int grey_dfdfdf = 2131296420;

    public final static int grey_e0f0f0f0 = 2131296421;

    public final static int grey_e3e2e7 = 2131296422;
    public final static int grey_eeeeee = 2131296423;

    public final static int grey_f0f0f0 = 2131296424;
    public final static int grey_f4f4f4 = 2131296425;

    public final static int grey_f5f5f5 = 2131296426;
    public final static int grey_f5f5f9 = 2131296427;

    public final static int grey_f8f8f8 = 2131296428;

    public final static int gubaHome_text_color_blue = 2131296429;

    public final static int gubaHome_text_color_normal = 2131296430;

    /**
     * The value jumps from 2131296430 to 2131296439, so eight numbers between these two fields are
     * not declared in this class.
     */
    public final static int guide_btn_down = 2131296439;

    public final static int guide_btn_up = 2131296440;
    public final static int guide_dot_gray = 2131296441;
    public final static int guide_dot_orange = 2131296442;
    public final static int half_translucent = 2131296443;
    public final static int head_guide_color = 2131296444;
    public final static int highlighted_text_material_dark = 2131296445;
    public final static int highlighted_text_material_light = 2131296446;
    public final static int hint_foreground_material_dark = 2131296447;
    public final static int hint_foreground_material_light = 2131296448;

    public final static int home_bg_color = 2131296449;

    public final static int hot_tag = 2131296450;

    public final static int hqb_select_wisdom_bg = 2131296451;

    public final static int hqb_select_wisdom_text = 2131296452;

    public final static int indication_textcolor = 2131296453;

    public final static int item_green_bg = 2131296454;

    public final static int item_red_bg = 2131296455;

    public final static int item_text = 2131296456;

    public final static int lavenderBlush = 2131296458;

    public final static int light_blue = 2131296459;

    public final static int light_yellow = 2131296460;

    public final static int line_preview_item = 2131296461;
    public final static int link_text_material_dark = 2131296462;

    public final static int link_text_material_light = 2131296463;

    public final static int list_change_color_deep = 2131296464;

    public final static int login_help_call_text_color = 2131296466;

    public final static int map_price_text_gray = 2131296467;
    /**
     * The material_ entries follow numeric order only because their suffixes have equal length.
     * 800, 900 and 950 are compared character by character, which happens to match their size.
     */
    public final static int material_blue_grey_800 = 2131296468;
    public final static int material_blue_grey_900 = 2131296469;
    public final static int material_blue_grey_950 = 2131296470;
    public final static int material_deep_teal_200 = 2131296471;
    public final static int material_deep_teal_500 = 2131296472;
    public final static int min_btn_text_color = 2131296473;

    public final static int min_green = 2131296474;
    public final static int myassert_color_red = 2131296475;
    public final static int myassert_color_yellow = 2131296476;

    /**
     * nomorlbutton takes 2131296481 after myassert_color_yellow at 2131296476. None of 2131296477
     * to 2131296480 is given to any field in this class, neither by an initializer nor in the
     * static block.
     */
    public final static int nomorlbutton = 2131296481;

    public final static int normal_text_gray = 2131296483;

    public final static int normal_text_white = 2131296484;

    public final static int openaccount_complete_phone = 2131296485;

    public final static int orange = 2131296486;

    public final static int orange_ff9600 = 2131296487;

    public final static int paint_coordinate_bg = 2131296488;

    public final static int paint_coordinate_bg_up = 2131296489;

    public final static int paint_coordinate_text = 2131296490;

    public final static int paint_frame_line = 2131296491;

    public final static int paint_rate_blue = 2131296492;

    public final static int paint_rate_red = 2131296493;

    public final static int paint_rate_yellow = 2131296494;

    public final static int paintview_frame_bg = 2131296495;

    public final static int paiping_yellow = 2131296496;

    public final static int primary_dark_material_dark = 2131296497;

    public final static int primary_dark_material_light = 2131296498;

    public final static int primary_material_dark = 2131296499;

    public final static int primary_material_light = 2131296500;

    public final static int primary_text_default_material_dark = 2131296501;

    public final static int primary_text_default_material_light = 2131296502;

    public final static int primary_text_disabled_material_dark = 2131296503;

    public final static int primary_text_disabled_material_light = 2131296504;

    public final static int pwd_bg = 2131296505;

    public final static int pwd_text_color = 2131296506;
    /**
     * red takes 2131296508. 2131296507, just after pwd_text_color at 2131296506, is assigned
     * nowhere in this class, the static block included.
     */
    public final static int red = 2131296508;

    public final static int red_1ef77f27 = 2131296509;
    public final static int red_2 = 2131296510;
    /**
     * Capital hex digits sort first, so red_CB3232 and red_FC0100 precede red_e8260c: 'C' (67) and
     * 'F' (70) are below 'e' (101). A name that differed from another only by letter case would
     * still be a separate field with its own number.
     */
    public final static int red_CB3232 = 2131296511;
    public final static int red_FC0100 = 2131296512;
    public final static int red_e8260c = 2131296513;
    public final static int red_f24957 = 2131296514;
    public final static int red_f56800 = 2131296515;


    /**
     * 2131296516 and 2131296517 are not free. They go to red_ff0000 and red_ff4400 in the static
     * block, so any new value must be checked against that block too.
     */
    public final static int red_ff7748 = 2131296518;

    public final static int red_ff7949 = 2131296519;
    public final static int red_fund = 2131296520;
    public final static int red_light = 2131296521;

    public final static int ripple_material_dark = 2131296522;
    public final static int ripple_material_light = 2131296523;

    public final static int secondary_text_default_material_dark = 2131296524;

    public final static int secondary_text_default_material_light = 2131296525;

    public final static int secondary_text_disabled_material_dark = 2131296526;

    public final static int secondary_text_disabled_material_light = 2131296527;

    /**
     * selector_9grid_clickgrey precedes selector_clickgrey because '9' (57) is lower than 'c'
     * (99).
     */
    public final static int selector_9grid_clickgrey = 2131296528;

    public final static int selector_clickgrey = 2131296529;

    public final static int setting_username = 2131296530;

    public final static int shads_blue = 2131296531;

    public final static int share_bg = 2131296532;

    public final static int shollow_red = 2131296534;
    public final static int showsafe = 2131296535;
    public final static int stockpool_bottombar_textcolor = 2131296536;
    public final static int stockpool_textcolor_white = 2131296537;
    public final static int subscribe_activity_bg = 2131296538;
    public final static int subscribe_activity_bg_night = 2131296539;
    public final static int subscribe_bg = 2131296540;
    public final static int subscribe_bg_night = 2131296541;
    public final static int subscribe_icon_day = 2131296542;
    public final static int subscribe_item_disabled_bg = 2131296543;
    public final static int subscribe_item_disabled_bg_night = 2131296544;
    public final static int subscribe_item_disabled_stroke = 2131296545;
    public final static int subscribe_item_disabled_stroke_night = 2131296546;
    public final static int subscribe_item_drag_bg = 2131296547;
    public final static int subscribe_item_drag_bg_night = 2131296548;
    public final static int subscribe_item_drag_stroke = 2131296549;
    public final static int subscribe_item_drag_stroke_night = 2131296550;
    /**
     * subscribe_item_focused_bg_night has no daytime counterpart, unlike the disabled, drag,
     * normal, pressed and selected entries around it. Its value, 2131296551, directly follows
     * subscribe_item_drag_stroke_night at 2131296550.
     */
    public final static int subscribe_item_focused_bg_night = 2131296551;
    public final static int subscribe_item_focused_stroke = 2131296552;
    public final static int subscribe_item_focused_stroke_night = 2131296553;
    public final static int subscribe_item_normal_bg = 2131296554;
    public final static int subscribe_item_normal_bg_night = 2131296555;
    public final static int subscribe_item_normal_stroke = 2131296556;
    public final static int subscribe_item_normal_stroke_night = 2131296557;
    public final static int subscribe_item_pressed_bg = 2131296558;
    public final static int subscribe_item_pressed_bg_night = 2131296559;
    public final static int subscribe_item_pressed_stroke = 2131296560;
    public final static int subscribe_item_pressed_stroke_night = 2131296561;
    public final static int subscribe_item_selected_bg = 2131296562;
    public final static int subscribe_item_selected_bg_night = 2131296563;
    public final static int subscribe_item_selected_stroke = 2131296564;
    public final static int subscribe_item_selected_stroke_night = 2131296565;
    public final static int subscribe_item_text_color_normal = 2131296566;
    public final static int subscribe_item_text_color_normal_night = 2131296567;
    public final static int subscribe_item_text_color_pressed = 2131296568;
    public final static int subscribe_item_text_color_pressed_night = 2131296569;
    public final static int subscribe_line_color = 2131296570;
    public final static int subscribe_line_color_night = 2131296571;
    public final static int subscribe_seperate_line = 2131296572;
    public final static int subscribe_seperate_line_night = 2131296573;
    public final static int subscribe_tip_text = 2131296574;
    public final static int subscribe_tip_text_night = 2131296575;
    public final static int switch_thumb_normal_material_dark = 2131296576;
    public final static int switch_thumb_normal_material_light = 2131296577;
    /**
     * textColor_confirm sorts ahead of text_color because at the fifth character 'C' (67) is lower
     * than '_' (95). text_color, at 2131296579, is a different field from text_color_black and the
     * other text_color_ names in the last run.
     */
    public final static int textColor_confirm = 2131296578;
    public final static int text_color = 2131296579;
    public final static int text_color_click = 2131296580;
    public final static int text_color_nomal = 2131296581;
    public final static int text_grey = 2131296582;
    public final static int text_orange = 2131296583;
    public final static int text_tips = 2131296584;
    public final static int textcolor_preview_item_left_grey = 2131296585;
    public final static int textdatecolor = 2131296586;
    public final static int texthint = 2131296587;
    public final static int texthomegrid = 2131296588;
    public final static int textnav_unselect = 2131296589;
    public final static int textsort = 2131296590;
    public final static int thumb_in_circle = 2131296591;
    public final static int titlebar_bg_color = 2131296592;
    public final static int touming = 2131296593;
    public final static int tran_white = 2131296594;
    /**
     * tran_white precedes trans, at 2131296594 and 2131296595, because '_' (95) comes before 's'
     * (115). The same comparison puts trans_white before translucent.
     */
    public final static int trans = 2131296595;
    public final static int trans_dark_grey = 2131296596;
    public final static int trans_white = 2131296597;
    public final static int translucent = 2131296598;
    public final static int transparent_background = 2131296600;
    /**
     * transparent_background_2 follows transparent_background because that name is its prefix.
     * With transparent at 2131296599 from the static block, the three names occupy the consecutive
     * numbers 2131296599 to 2131296601.
     */
    public final static int transparent_background_2 = 2131296601;

    public final static int type_color = 2131296602;

    public final static int up_dr_text_green_color = 2131296603;

    public final static int up_pr_text_red_color = 2131296604;
    public final static int view_down_line_color = 2131296605;
    public final static int view_up_line_color = 2131296606;
    public final static int vitelline = 2131296607;
    public final static int vpi__background_holo_dark = 2131296608;
    public final static int vpi__background_holo_light = 2131296609;
    public final static int vpi__bright_foreground_disabled_holo_dark = 2131296610;
    public final static int vpi__bright_foreground_disabled_holo_light = 2131296611;
    public final static int vpi__bright_foreground_holo_dark = 2131296612;
    public final static int vpi__bright_foreground_holo_light = 2131296613;
    public final static int vpi__bright_foreground_inverse_holo_dark = 2131296614;
    public final static int vpi__bright_foreground_inverse_holo_light = 2131296615;
    public final static int white_ccffffff = 2131296617;
    public final static int white_f6f6f6 = 2131296618;
    public final static int window_background = 2131296619;
    public final static int withdrawals_tag_color = 2131296620;
    public final static int xy_main_gray = 2131296621;
    public final static int xy_main_green_1 = 2131296622;
    public final static int xy_min_frame_in = 2131296623;
    public final static int xy_min_frame_out = 2131296624;
    public final static int xy_min_green_1 = 2131296625;
    public final static int xy_min_green_2 = 2131296626;
    public final static int yellow = 2131296627;
    public final static int yellow_fefcea = 2131296628;
    public final static int yellow_ff9600 = 2131296629;
    public final static int yellow_ff9c00 = 2131296630;
    /**
     * yellow_tip at 2131296631 closes the first run. The next declaration starts the names again
     * at abc_, while its value continues at 2131296632.
     */
    public final static int yellow_tip = 2131296631;

    /**
     * From here the modifiers read "static final" instead of "final static". Java treats both
     * orders the same, so the change in wording has no effect.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131296632;

    /**
     * This second run applies the sort again, from the start of the alphabet, over its own ten
     * names: abc_background_cache_hint_selector_material_dark through bg_text_color_black_white,
     * numbered 2131296632 to 2131296641. A search of the first run alone for an abc_ name misses
     * these ten.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131296633;

    public static final int abc_primary_text_disable_only_material_dark = 2131296634;

    public static final int abc_primary_text_disable_only_material_light = 2131296635;

    public static final int abc_primary_text_material_dark = 2131296636;

    public static final int abc_primary_text_material_light = 2131296637;

    /**
     * abc_search_url_text is a different field from abc_search_url_text_normal, _pressed and
     * _selected in the first run, which hold 2131296273 to 2131296275. It has its own number,
     * 2131296638.
     */
    public static final int abc_search_url_text = 2131296638;

    public static final int abc_secondary_text_material_dark = 2131296639;

    public static final int abc_secondary_text_material_light = 2131296640;

    public static final int bg_text_color_black_white = 2131296641;

    /**
     * This field and the thirteen after it have no initializer. They are blank finals, assigned
     * exactly once in the static block at the bottom. Because they are not compile-time constant
     * expressions, they cannot be used as switch case labels or annotation values. Other classes
     * also read them at run time, not as copies fixed when those classes were compiled.
     */
    public static final int fundtrade_bg;

    /**
     * The blank finals are declared in name order, but their values come from holes in the first
     * run, so declaration order is not value order here. For example, geture_fail_text gets
     * 2131296384, far below bg_text_color_black_white at 2131296641, which is declared above it.
     */
    public static final int geture_fail_text;

    public static final int gray_c7c7c7;

    public static final int grey_333333;

    public static final int grey_999999;

    public static final int grey_cccccc;

    public static final int keyword_highlight;

    public static final int list_selector;

    public static final int normal_text;

    public static final int red_ff0000;

    public static final int red_ff4400;

    public static final int shine_blue;

    public static final int transparent;

    public static final int white;

    /**
     * Numbering picks up again at 2131296642, right after bg_text_color_black_white at 2131296641.
     * This places the later entries after the whole alphabetical run.
     */
    public static final int mm_btn_text = 2131296642;

    /**
     * From here the modifiers go back to "final static". As with the switch noted above, the order
     * of the two words makes no difference.
     */
    public final static int mm_style_one_btn_text = 2131296643;
    public final static int mm_style_two_btn_text = 2131296644;
    /**
     * The names text_color_black through text_color_white share the prefix text_color with
     * text_color in the first run at 2131296579, yet they are numbered 2131296645 to 2131296649.
     * Names that sort next to each other across runs can be far apart in value.
     */
    public final static int text_color_black = 2131296645;
    public final static int text_color_black_orange = 2131296646;
    public final static int text_color_orange = 2131296647;
    public final static int text_color_orange_frame = 2131296648;
    public final static int text_color_white = 2131296649;
    public final static int text_segment = 2131296650;
    public final static int text_tab = 2131296651;
    /**
     * vpi__dark_theme at 2131296652 pairs with vpi__light_theme at 2131296653. The other vpi__
     * names sit in the first run, from 2131296608 to 2131296615.
     */
    public final static int vpi__dark_theme = 2131296652;


    /**
     * This is the last and highest value, 2131296653. A new entry placed after it would need a
     * number not used by any field above, including the blank finals.
     */
    public final static int vpi__light_theme = 2131296653;

    static {
        // Each blank final must be assigned exactly once, here. Leaving one out, or assigning one
        // twice, is a compile error. Every value in this block fills a hole in the alphabetical
        // sequence. For example, fundtrade_bg = 2131296381 sits between fundredemp_light
        // (2131296380) and fundtrade_line (2131296382). Changing a number here must keep it clear
        // of all values declared with initializers.
        fundtrade_bg = 2131296381;
        // geture_fail_text = 2131296384 lies between fundtrade_textlight (2131296383) and gray
        // (2131296385). "geture" sorts between "fundtrade" and "gray", so the first run stays
        // sorted when this value is counted in.
        geture_fail_text = 2131296384;
        // gray_c7c7c7 = 2131296388 lies between gray3 (2131296387) and gray_d7d7d7 (2131296389):
        // '3' sorts before '_', and 'c' before 'd'.
        gray_c7c7c7 = 2131296388;
        // 2131296404 falls between grey_22283a (2131296403) and grey_666 (2131296405), matching
        // where the name sorts.
        grey_333333 = 2131296404;
        // grey_999999 = 2131296414 lies between grey_8e8e93 (2131296413) and grey_bebebe
        // (2131296415), because the digit '9' sorts after '8' and before the letter 'b'.
        grey_999999 = 2131296414;
        // grey_cccccc = 2131296417 lies between grey_c8c7cc (2131296416) and grey_d4d4d4
        // (2131296418), because at the seventh character '8' sorts before 'c'.
        grey_cccccc = 2131296417;
        // 2131296457 fills the place between item_text (2131296456) and lavenderBlush
        // (2131296458).
        keyword_highlight = 2131296457;
        // list_selector = 2131296465 lies between list_change_color_deep (2131296464) and
        // login_help_call_text_color (2131296466), because 's' follows 'c' and "lis" comes before
        // "log".
        list_selector = 2131296465;
        // normal_text = 2131296482 lies between nomorlbutton (2131296481) and normal_text_gray
        // (2131296483). It takes the place a prefix gets, just ahead of the longer names that
        // start with it.
        normal_text = 2131296482;
        // red_ff0000 and red_ff4400 take the two consecutive values 2131296516 and 2131296517.
        // These are the numbers missing between red_f56800 (2131296515) and red_ff7748
        // (2131296518).
        red_ff0000 = 2131296516;
        red_ff4400 = 2131296517;
        // shine_blue = 2131296533 lies between share_bg (2131296532) and shollow_red (2131296534),
        // because 'i' sorts after 'a' and before 'o'.
        shine_blue = 2131296533;
        // transparent = 2131296599 sits just before transparent_background (2131296600) and after
        // translucent (2131296598).
        transparent = 2131296599;
        // white = 2131296616 fills the place just before white_ccffffff (2131296617). This is the
        // last assignment the static block must make before any of these fields is read.
        white = 2131296616;
    }
  }

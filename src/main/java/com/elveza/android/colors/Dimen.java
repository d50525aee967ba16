/*
 * Gathers several hundred named int constants in one holder so other code can use each number by
 * name instead of writing it out. Every member is public, static and final. There are no methods,
 * no instance state and no required order of calls. All fields but one have a literal initializer,
 * which makes them compile-time constants that javac copies into whichever classes read them.
 * scan_result_text_size gets its value in the static block at the bottom, so it is read from this
 * class at run time. The values form one gap-free ascending run that follows the names' character
 * order, plus six values added past the end of that run.
 */
package com.elveza.android.colors;

/**
 * Declared final, so it cannot be subclassed. It has no constructor, so the compiler supplies a
 * public no-argument one, but an instance adds nothing because every field is static and is
 * reached through the class name, as in Dimen.navbar_height.
 */
public final class Dimen {
    /**
     * This is the first and lowest value of the main run, which covers the 460 consecutive values
     * 2131361792 through 2131362251 with none repeated. From here, each field in declaration order
     * is one greater than the field before, up to width_purchasePreview. The exceptions are the
     * six entries placed outside the run and scan_result_text_size. The latter's value,
     * 2131362135, still fills its slot in the run but is assigned in the static block.
     */
    public static final int ColorSquare_Length = 2131361792;
    public static final int ColorSquare_Padding = 2131361793;
    public static final int LargeTextSize = 2131361794;
    /**
     * Each literal-initialized field is a compile-time constant, so classes that read it store the
     * number itself. Changing a value here has no effect on those classes until they are
     * recompiled. scan_result_text_size differs, because it is looked up each time it is read.
     */
    public static final int OrderStatistics_Padding = 2131361795;
    public static final int OrderStatistics_SubTitle_Text_Size = 2131361796;
    public static final int OrderStatistics_Text_Size = 2131361797;
    public static final int OrderStatistics_Title_Text_Size = 2131361798;
    public static final int TitleTextSize = 2131361799;
    /**
     * The declaration order is plain character-code order of the names, which puts every
     * upper-case initial ahead of lower-case ones. That is why ColorSquare_Length through
     * TitleTextSize come before this entry, and the numbering follows the same order.
     */
    public static final int abc_action_bar_default_height_material = 2131361800;
    public static final int abc_action_bar_default_padding_material = 2131361801;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361802;
    public static final int abc_action_bar_progress_bar_size = 2131361803;
    public static final int abc_action_bar_stacked_max_height = 2131361804;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361805;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361806;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361807;
    public static final int abc_action_button_min_height_material = 2131361808;
    public static final int abc_action_button_min_width_material = 2131361809;
    public static final int abc_action_button_min_width_overflow_material = 2131361810;
    public static final int abc_config_prefDialogWidth = 2131361811;
    public static final int abc_control_inset_material = 2131361812;
    public static final int abc_control_padding_material = 2131361813;
    public static final int abc_dropdownitem_icon_width = 2131361814;
    public static final int abc_dropdownitem_text_padding_left = 2131361815;
    public static final int abc_dropdownitem_text_padding_right = 2131361816;
    public static final int abc_panel_menu_list_width = 2131361817;
    public static final int abc_search_view_preferred_width = 2131361818;
    public static final int abc_search_view_text_min_width = 2131361819;
    public static final int abc_text_size_body_1_material = 2131361820;
    public static final int abc_text_size_body_2_material = 2131361821;
    public static final int abc_text_size_button_material = 2131361822;
    public static final int abc_text_size_caption_material = 2131361823;
    public static final int abc_text_size_display_1_material = 2131361824;
    public static final int abc_text_size_display_2_material = 2131361825;
    public static final int abc_text_size_display_3_material = 2131361826;
    public static final int abc_text_size_display_4_material = 2131361827;
    public static final int abc_text_size_headline_material = 2131361828;
    public static final int abc_text_size_large_material = 2131361829;
    public static final int abc_text_size_medium_material = 2131361830;
    public static final int abc_text_size_menu_material = 2131361831;
    public static final int abc_text_size_small_material = 2131361832;
    public static final int abc_text_size_subhead_material = 2131361833;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361834;
    public static final int abc_text_size_title_material = 2131361835;
    public static final int abc_text_size_title_material_toolbar = 2131361836;
    public static final int about_margin_big = 2131361837;
    public static final int about_margin_normal = 2131361838;
    public static final int about_padding = 2131361839;
    public static final int about_text_size = 2131361840;
    public static final int activity_horizontal_margin = 2131361841;
    public static final int activity_vertical_margin = 2131361842;
    public static final int bg_bar_bottomHeight = 2131361843;
    public static final int bg_bar_topHeight = 2131361844;
    public static final int bigcontrat_btn_height = 2131361845;
    public static final int bigcontrat_height1 = 2131361846;
    public static final int bigcontrat_height2 = 2131361847;
    public static final int blackoval_corner_radius = 2131361848;
    public static final int blackoval_heigth = 2131361849;
    public static final int bottominfo_height = 2131361850;
    public static final int bottominfo_textsize = 2131361851;
    public static final int bottommenu_height = 2131361852;
    public static final int bottommenu_item_height = 2131361853;
    public static final int bottommenu_textsize = 2131361854;
    public static final int button_width = 2131361855;
    public static final int buynsale_btn_height = 2131361856;
    public static final int buynsale_textsize_big = 2131361857;
    public static final int buynsale_textsize_one = 2131361858;
    public static final int buynsale_textsize_one_2 = 2131361859;
    public static final int cardview_compat_inset_shadow = 2131361860;
    public static final int cardview_default_elevation = 2131361861;
    public static final int cardview_default_radius = 2131361862;
    public static final int currentprice_padding = 2131361863;
    public static final int cyclerow_height = 2131361864;
    public static final int cyclerow_hit_height = 2131361865;
    public static final int cyclerow_hit_padding = 2131361866;
    public static final int cyclerow_textsize = 2131361867;
    public static final int daterow_height = 2131361868;
    public static final int daterow_textsize = 2131361869;
    public static final int declare_margin = 2131361870;
    public static final int declare_padding = 2131361871;
    public static final int declare_text_size = 2131361872;
    public static final int default_circle_indicator_radius = 2131361873;
    public static final int default_circle_indicator_stroke_width = 2131361874;
    public static final int dialog_fixed_height_major = 2131361875;
    public static final int dialog_fixed_height_minor = 2131361876;
    public static final int dialog_fixed_width_major = 2131361877;
    public static final int dialog_fixed_width_minor = 2131361878;
    /**
     * Within the dip_ group, names sort as text rather than as numbers, so dip_10 and dip_100 come
     * directly after dip_1 and before dip_11. The values follow that text order, so a value's
     * position in the run does not track the numeric suffix. For example, dip_2 gets 2131361901,
     * one above dip_195 at 2131361900.
     */
    public static final int dip_1 = 2131361879;
    public static final int dip_10 = 2131361880;
    public static final int dip_100 = 2131361881;
    public static final int dip_11 = 2131361882;
    public static final int dip_110 = 2131361883;
    public static final int dip_12 = 2131361884;
    public static final int dip_120 = 2131361885;
    public static final int dip_13 = 2131361886;
    public static final int dip_130 = 2131361887;
    public static final int dip_14 = 2131361888;
    public static final int dip_140 = 2131361889;
    public static final int dip_15 = 2131361890;
    public static final int dip_150 = 2131361891;
    public static final int dip_16 = 2131361892;
    public static final int dip_160 = 2131361893;
    public static final int dip_165 = 2131361894;
    public static final int dip_17 = 2131361895;
    public static final int dip_175 = 2131361896;
    public static final int dip_18 = 2131361897;
    public static final int dip_19 = 2131361898;
    public static final int dip_190 = 2131361899;
    public static final int dip_195 = 2131361900;
    public static final int dip_2 = 2131361901;
    public static final int dip_20 = 2131361902;
    public static final int dip_200 = 2131361903;
    public static final int dip_21 = 2131361904;
    public static final int dip_22 = 2131361905;
    public static final int dip_23 = 2131361906;
    public static final int dip_24 = 2131361907;
    public static final int dip_25 = 2131361908;
    public static final int dip_26 = 2131361909;
    public static final int dip_27 = 2131361910;
    public static final int dip_28 = 2131361911;
    public static final int dip_29 = 2131361912;
    public static final int dip_3 = 2131361913;
    public static final int dip_30 = 2131361914;
    public static final int dip_300 = 2131361915;
    public static final int dip_32 = 2131361916;
    public static final int dip_33 = 2131361917;
    public static final int dip_34 = 2131361918;
    public static final int dip_35 = 2131361919;
    public static final int dip_38 = 2131361920;
    public static final int dip_4 = 2131361921;
    public static final int dip_40 = 2131361922;
    public static final int dip_41 = 2131361923;
    public static final int dip_43 = 2131361924;
    public static final int dip_44 = 2131361925;
    public static final int dip_45 = 2131361926;
    public static final int dip_5 = 2131361927;
    public static final int dip_50 = 2131361928;
    public static final int dip_52 = 2131361929;
    public static final int dip_55 = 2131361930;
    public static final int dip_56 = 2131361931;
    public static final int dip_6 = 2131361932;
    public static final int dip_60 = 2131361933;
    public static final int dip_63 = 2131361934;
    public static final int dip_66 = 2131361935;
    public static final int dip_7 = 2131361936;
    public static final int dip_70 = 2131361937;
    public static final int dip_75 = 2131361938;
    public static final int dip_76 = 2131361939;
    public static final int dip_8 = 2131361940;
    public static final int dip_80 = 2131361941;
    public static final int dip_85 = 2131361942;
    public static final int dip_9 = 2131361943;
    public static final int dip_90 = 2131361944;
    public static final int dip_93 = 2131361945;
    /**
     * dip_m10 and dip_p3 keep the same text ordering: m and p sort after every digit, so they
     * close the dip_ group at 2131361946 and 2131361947, just after dip_93.
     */
    public static final int dip_m10 = 2131361946;
    public static final int dip_p3 = 2131361947;
    public static final int disabled_alpha_material_dark = 2131361948;
    public static final int disabled_alpha_material_light = 2131361949;
    public static final int divider_height_reservation = 2131361950;
    /**
     * dp_16 breaks the run. By name it sits between divider_height_reservation and dp_33, yet its
     * value, 2131362252, is one past width_purchasePreview, the last value of the main run. As a
     * result, divider_height_reservation (2131361950) and dp_33 (2131361951) stay adjacent. Code
     * that treats consecutive values as a range, or that assumes declaration order matches value
     * order, has to allow for this entry and the five others like it.
     */
    public static final int dp_16 = 2131362252;
    /**
     * No value is repeated among these fields, so any of them can share one switch statement as
     * distinct case labels. Giving a new field a number already used here would make such a switch
     * fail to compile wherever both labels appear.
     */
    public static final int dp_33 = 2131361951;
    public static final int dp_50 = 2131361952;
    public static final int dp_60 = 2131361953;
    public static final int dp_height_add_layout_150 = 2131361954;
    public static final int dp_height_edittexxt_45 = 2131361955;
    public static final int dp_height_first_item_35 = 2131361956;
    public static final int dp_list_margin_bottom_30 = 2131361957;
    public static final int dp_padding_list_8 = 2131361958;
    public static final int expanded_height = 2131361959;
    public static final int f10_navbar_height = 2131361960;
    public static final int f10_navbar_textsize = 2131361961;
    public static final int feedback_margin_big = 2131361962;
    public static final int feedback_margin_small = 2131361963;
    public static final int feedback_text_size_big = 2131361964;
    public static final int feedback_text_size_small = 2131361965;
    public static final int fixed_edittext_height = 2131361966;
    public static final int fixed_header_width = 2131361967;
    public static final int fixed_preview_leftpadding = 2131361968;
    public static final int fixed_preview_leftwidth = 2131361969;
    public static final int fixed_result_leftpadding = 2131361970;
    public static final int fixed_result_leftwidth = 2131361971;
    public static final int fixed_result_leftwidth_h = 2131361972;
    /**
     * fixed_textsize_bluebtn_h and fixed_textsize_bluebtn_x are two independent constants, like
     * every other pair sharing a stem. Nothing in this class links them or chooses between them,
     * so each must be referenced by its own name.
     */
    public static final int fixed_textsize_bluebtn_h = 2131361973;
    public static final int fixed_textsize_bluebtn_x = 2131361974;
    public static final int footer_height = 2131361975;
    public static final int footer_height_gubalist = 2131361976;
    public static final int footer_padding_bottom = 2131361977;
    public static final int fund_allert_txt_height = 2131361978;
    public static final int fund_archive_bar_textsize = 2131361979;
    public static final int fund_other_list = 2131361980;
    public static final int fund_other_list_height = 2131361981;
    public static final int fund_paintview_margin_top = 2131361982;
    public static final int fund_purchase_bankcard_margintop = 2131361983;
    public static final int fund_trend_month_padding = 2131361984;
    public static final int fundtrade_lineheight = 2131361985;
    public static final int fundtrade_lineheight_edittext = 2131361986;
    public static final int fundtrade_lineheight_editttext_testview = 2131361987;
    public static final int fundtrade_lineheight_textview = 2131361988;
    public static final int fundtrade_width_edittext = 2131361989;
    public static final int gubaHome_padding = 2131361990;
    public static final int gubaHome_text_size_bottom = 2131361991;
    public static final int gubaHome_text_size_title = 2131361992;
    public static final int guba_info_index_hight = 2131361993;
    public static final int guba_reply_height = 2131361994;
    public static final int guba_reply_txt_size = 2131361995;
    public static final int hangqing_jingzhi_right_padding = 2131361996;
    public static final int header_footer_left_right_padding = 2131361997;
    public static final int header_footer_top_bottom_padding = 2131361998;
    public static final int height_reservation = 2131361999;
    public static final int help_margin = 2131362000;
    public static final int help_padding = 2131362001;
    public static final int help_text_size = 2131362002;
    public static final int hkpricebar_small_textsize = 2131362003;
    public static final int hkpricebar_smallest_textsize = 2131362004;
    public static final int hkpricebar_textsize = 2131362005;
    public static final int hqb_share_textsize_big = 2131362006;
    public static final int hqb_share_textsize_small = 2131362007;
    public static final int index_item_height = 2131362008;
    public static final int index_item_text_size = 2131362009;
    public static final int index_item_width = 2131362010;
    public static final int indexrow_height = 2131362011;
    public static final int indexrow_hit_height = 2131362012;
    public static final int indexrow_hit_padding = 2131362013;
    public static final int indexrow_textsize = 2131362014;
    public static final int indexview_height = 2131362015;
    public static final int indication_textsize = 2131362016;
    public static final int indicator_corner_radius = 2131362017;
    public static final int indicator_internal_padding = 2131362018;
    public static final int indicator_right_padding = 2131362019;
    public static final int info_content_content_txt_size = 2131362020;
    public static final int info_content_title_height = 2131362021;
    public static final int info_content_title_txt_size = 2131362022;
    public static final int info_content_titleinfo_txt_size = 2131362023;
    public static final int infolistheader_height = 2131362024;
    public static final int keyboard_height = 2131362025;
    public static final int keyboard_textsize = 2131362026;
    public static final int kline_margin = 2131362027;
    public static final int kline_padding_big = 2131362028;
    public static final int kline_padding_small = 2131362029;
    public static final int klineview_height = 2131362030;
    public static final int left_view_padding = 2131362031;
    public static final int length_edittext_fundpruchase = 2131362032;
    public static final int level2_button_bar_height = 2131362033;
    public static final int listitem1_main_txt_height = 2131362034;
    public static final int listitem1_main_txt_size = 2131362035;
    public static final int listitem1_secondary_txt_height = 2131362036;
    public static final int listitem1_secondary_txt_size = 2131362037;
    public static final int listitem2_all_height = 2131362038;
    public static final int listitem2_info_height = 2131362039;
    public static final int listitem2_info_txt_size = 2131362040;
    public static final int listitem2_title_txt_height = 2131362041;
    public static final int listitem2_title_txt_size = 2131362042;
    public static final int listitem3_all_height = 2131362043;
    public static final int listitem3_txt_size = 2131362044;
    public static final int listitem4_content_txt_size = 2131362045;
    public static final int listitem4_floor_height = 2131362046;
    public static final int listitem4_floor_txt_size = 2131362047;
    public static final int listitem5_height = 2131362048;
    public static final int listitem5_txt_size = 2131362049;
    public static final int listrow_halfheight = 2131362050;
    public static final int listrow_height = 2131362051;
    public static final int listrow_height_double = 2131362052;
    public static final int listrow_height_trade = 2131362053;
    public static final int listrow_left_width = 2131362054;
    public static final int login_delete_grey_padding = 2131362055;
    public static final int login_delete_grey_width = 2131362056;
    public static final int login_delete_red_padding = 2131362057;
    public static final int login_delete_red_width = 2131362058;
    public static final int login_divider_height = 2131362059;
    public static final int login_edittext_drawablepadding = 2131362060;
    public static final int login_edittext_height = 2131362061;
    public static final int login_edittext_padding = 2131362062;
    public static final int login_item_height = 2131362063;
    public static final int login_popup_padding = 2131362064;
    public static final int login_popup_paddingTop = 2131362065;
    public static final int login_right_icon_width = 2131362066;
    public static final int main_list_height = 2131362067;
    public static final int main_list_item_height = 2131362068;
    public static final int main_list_item_stock_num_textsize = 2131362069;
    public static final int main_list_item_stockinfo_textsize = 2131362070;
    public static final int main_list_item_stockname_textsize = 2131362071;
    public static final int margin_fundPurchase = 2131362072;
    public static final int margin_fundRedemption = 2131362073;
    public static final int margin_right = 2131362074;
    public static final int marketlistrow_text_size = 2131362075;
    public static final int marketmain_navigation_bar_height = 2131362076;
    public static final int marketmain_navigation_button_height = 2131362077;
    public static final int marketmain_navigation_text_size = 2131362078;
    public static final int minline_height = 2131362079;
    public static final int minline_textsize_big = 2131362080;
    public static final int minline_textsize_left = 2131362081;
    public static final int minline_textsize_mid = 2131362082;
    public static final int minline_textsize_right = 2131362083;
    public static final int minline_textsize_small = 2131362084;
    public static final int minline_textsize_smallest = 2131362085;
    public static final int minline_textsize_smallestest = 2131362086;
    public static final int minline_textsize_smallestester = 2131362087;
    public static final int minline_textsize_time = 2131362088;
    public static final int minutedeal_textsize = 2131362089;
    public static final int moneyflowdetail_bottom_height = 2131362090;
    public static final int moneyflowdetail_center_height = 2131362091;
    public static final int moneyflowdetail_ddjb_padding = 2131362092;
    public static final int moneyflowdetail_linesize = 2131362093;
    public static final int moneyflowdetail_padding = 2131362094;
    public static final int moneyflowdetail_text_size_big = 2131362095;
    public static final int moneyflowdetail_text_size_small = 2131362096;
    public static final int moneyflowdetail_top_height = 2131362097;
    public static final int moneyflowlist_navigation_bar_height = 2131362098;
    public static final int moneyflowlist_navigation_button_height = 2131362099;
    public static final int moneyflowlist_navigation_text_size = 2131362100;
    public static final int moneyflowlist_navigation_text_size2 = 2131362101;
    public static final int more_list_footer_height = 2131362102;
    public static final int navbar_btn_height = 2131362103;
    public static final int navbar_height = 2131362104;
    public static final int navbar_textsize = 2131362105;
    public static final int normal_height = 2131362106;
    public static final int openaccount_stephint = 2131362107;
    public static final int padding_dialog = 2131362108;
    public static final int padding_edge = 2131362109;
    public static final int padding_listViewItem = 2131362110;
    public static final int padding_pay = 2131362111;
    public static final int padding_purchase_fund = 2131362112;
    public static final int padding_spinner_purchase_fund = 2131362113;
    public static final int padding_text_confirm = 2131362114;
    public static final int pagechanger_bg_halfHeight = 2131362115;
    public static final int pageindicator_height = 2131362116;
    public static final int pricebar_bigtextsize = 2131362117;
    public static final int pricebar_chinesetextsize = 2131362118;
    public static final int pricebar_height = 2131362119;
    public static final int pricebar_left_width = 2131362120;
    public static final int pricebar_middle_width = 2131362121;
    public static final int pricebar_numbertextsize = 2131362122;
    public static final int pricebar_padding = 2131362123;
    public static final int pricebar_right_width = 2131362124;
    public static final int pricebar_update_normal = 2131362125;
    public static final int querytablerow_text_size_big = 2131362126;
    public static final int querytablerow_text_size_small = 2131362127;
    public static final int rank_paint_text_height = 2131362128;
    public static final int rankinglistrow_text_size_big = 2131362129;
    public static final int rankinglistrow_text_size_middle = 2131362130;
    public static final int rankinglistrow_text_size_small = 2131362131;
    public static final int ratebar_height = 2131362132;
    public static final int recognise_id_card_padding = 2131362133;
    public static final int right_sortheader_small = 2131362134;
    /**
     * Declared blank final, with its value 2131362135 supplied by the static block at the end.
     * That number is the one the run expects between right_sortheader_small (2131362134) and
     * scrollinfo_height (2131362136). Because the initializer is not part of the declaration, this
     * field is not a constant variable. Other classes read it through the field at run time, which
     * initializes Dimen on first access. It also cannot be used as a switch case label or an
     * annotation element value, as the literal-initialized fields can.
     */
    public static final int scan_result_text_size;
    public static final int scrollinfo_height = 2131362136;
    public static final int searchbox_height = 2131362137;
    public static final int searchbox_textsize = 2131362138;
    public static final int searchbox_width = 2131362139;
    public static final int searchlayout_height = 2131362140;
    public static final int self_stock_btn_bar_height = 2131362141;
    public static final int self_stock_btn_bar_textsize = 2131362142;
    public static final int self_stock_man_bar_height = 2131362143;
    public static final int self_stock_man_bar_textsize = 2131362144;
    public static final int self_stock_nav_bar_btn_height = 2131362145;
    public static final int self_stock_nav_bar_btn_textsize = 2131362146;
    public static final int self_stock_nav_bar_height = 2131362147;
    /**
     * The sortbar_button_margin entries come in _hdpi and _xhdpi pairs, each a separate constant
     * with its own value. Choosing one of a pair is left to the code that reads them, since
     * nothing here selects between them.
     */
    public static final int sortbar_button_marginbottom_hdpi = 2131362148;
    public static final int sortbar_button_marginbottom_xhdpi = 2131362149;
    public static final int sortbar_button_marginleft_hdpi = 2131362150;
    public static final int sortbar_button_marginleft_xhdpi = 2131362151;
    public static final int sortbar_button_marginright_hdpi = 2131362152;
    public static final int sortbar_button_marginright_xhdpi = 2131362153;
    public static final int sortbar_button_margintop_hdpi = 2131362154;
    public static final int sortbar_button_margintop_xhdpi = 2131362155;
    public static final int sortbar_buttonsize = 2131362156;
    public static final int sortbar_height = 2131362157;
    public static final int sortbar_textmarginright = 2131362158;
    public static final int sortbar_textmarginright_hdpi = 2131362159;
    public static final int sortbar_textmarginright_xhdpi = 2131362160;
    public static final int sortbar_textsize = 2131362161;
    public static final int sortbar_textsize2 = 2131362162;
    public static final int sortbar_textsize2_hdpi = 2131362163;
    public static final int sortbar_textsize2_xhdpi = 2131362164;
    public static final int sortbar_textsize_big = 2131362165;
    public static final int sortbar_textsize_big_hdpi = 2131362166;
    public static final int sortbar_textsize_big_xdpi = 2131362167;
    public static final int sortbar_textsize_normal = 2131362168;
    public static final int sortbar_textsize_small = 2131362169;
    public static final int sortbar_textsize_smallest = 2131362170;
    public static final int sortheader_height_2 = 2131362171;
    public static final int sortlist_textsize_button = 2131362172;
    /**
     * The sp_ group sorts as text, like the dip_ group, so sp_10 and sp_100 precede sp_11, and
     * sp_8 lands after sp_70 at 2131362193.
     */
    public static final int sp_10 = 2131362173;
    public static final int sp_100 = 2131362174;
    public static final int sp_11 = 2131362175;
    public static final int sp_12 = 2131362176;
    /**
     * sp_12_2 is the second out-of-run entry. Its name places it right after sp_12, but its value,
     * 2131362253, follows dp_16's 2131362252, which leaves sp_12 (2131362176) and sp_13
     * (2131362177) adjacent.
     */
    public static final int sp_12_2 = 2131362253;
    public static final int sp_13 = 2131362177;
    public static final int sp_14 = 2131362178;
    public static final int sp_15 = 2131362179;
    public static final int sp_16 = 2131362180;
    /**
     * sp_16_4 takes 2131362254, the next out-of-run value, while sp_16 at 2131362180 and sp_17 at
     * 2131362181 stay consecutive.
     */
    public static final int sp_16_4 = 2131362254;
    public static final int sp_17 = 2131362181;
    public static final int sp_18 = 2131362182;
    public static final int sp_19 = 2131362183;
    public static final int sp_20 = 2131362184;
    public static final int sp_22 = 2131362185;
    public static final int sp_25 = 2131362186;
    public static final int sp_30 = 2131362187;
    public static final int sp_35 = 2131362188;
    public static final int sp_40 = 2131362189;
    public static final int sp_50 = 2131362190;
    public static final int sp_60 = 2131362191;
    public static final int sp_70 = 2131362192;
    public static final int sp_8 = 2131362193;
    public static final int sp_80 = 2131362194;
    public static final int sp_90 = 2131362195;
    public static final int sp_home = 2131362196;
    /**
     * The three sp_hqb_select_ entries take the last three values, 2131362255 to 2131362257. The
     * whole set of 466 fields therefore occupies 2131361792 through 2131362257 with no gap or
     * duplicate, and the next number above the set is 2131362258.
     */
    public static final int sp_hqb_select_btn_height = 2131362255;
    public static final int sp_hqb_select_btn_with = 2131362256;
    public static final int sp_hqb_select_top_height = 2131362257;
    /**
     * This entry resumes the main run at 2131362197, one after sp_home at 2131362196, which
     * confirms that the three entries above sit outside it.
     */
    public static final int stockpool_announcement_textsize = 2131362197;
    public static final int stockpool_bottom_height1 = 2131362198;
    public static final int stockpool_bottom_height2 = 2131362199;
    public static final int synchint_height = 2131362200;
    /**
     * textSize_ names sort before text_ ones because an upper-case S has a lower character code
     * than the underscore. The same rule placed gubaHome_ ahead of guba_.
     */
    public static final int textSize_buy_edit = 2131362201;
    public static final int textSize_confirm = 2131362202;
    public static final int textSize_huge = 2131362203;
    public static final int textSize_large = 2131362204;
    public static final int textSize_largeer = 2131362205;
    public static final int textSize_largeest = 2131362206;
    public static final int textSize_larger = 2131362207;
    public static final int textSize_middle = 2131362208;
    public static final int textSize_normal = 2131362209;
    public static final int textSize_normal_smaller = 2131362210;
    public static final int textSize_normal_smallest = 2131362211;
    public static final int textSize_small = 2131362212;
    public static final int textSize_smaller = 2131362213;
    public static final int textSize_tel = 2131362214;
    public static final int textSize_tradeMain = 2131362215;
    public static final int text_padding = 2131362216;
    public static final int text_size = 2131362217;
    public static final int text_size_large = 2131362218;
    public static final int textview_linespacing = 2131362219;
    public static final int textview_linespacing_date = 2131362220;
    public static final int textview_linespacing_value = 2131362221;
    public static final int title_bg_bottomHeight = 2131362222;
    public static final int title_bg_topHeight = 2131362223;
    public static final int titlebar_height = 2131362224;
    public static final int titlebar_height_landscape = 2131362225;
    public static final int titlebar_margin = 2131362226;
    public static final int titlebar_textsize = 2131362227;
    public static final int titlebar_textsize_doubleLine = 2131362228;
    public static final int titlebar_textsize_landscape = 2131362229;
    public static final int titlebar_textsize_singleLine = 2131362230;
    public static final int titlebar_textsize_small = 2131362231;
    public static final int titlebar_textsize_smalls = 2131362232;
    public static final int trade_bs_bottom_height = 2131362233;
    public static final int trade_bs_height = 2131362234;
    public static final int trade_bs_top_height = 2131362235;
    public static final int trade_buy_and_sell_gap_padding = 2131362236;
    public static final int trade_buy_and_sell_rect_height = 2131362237;
    public static final int trade_buy_and_sell_row_height = 2131362238;
    public static final int trade_buy_and_sell_text_size_big = 2131362239;
    public static final int trade_buy_and_sell_text_size_normal = 2131362240;
    public static final int trade_buy_and_sell_text_size_small = 2131362241;
    public static final int trade_main_item_height = 2131362242;
    public static final int trade_myassert_height = 2131362243;
    public static final int trademain_grid_item_height = 2131362244;
    public static final int trademain_list_item_height = 2131362245;
    public static final int trend_list_item_height = 2131362246;
    public static final int width_fundPurchase_text = 2131362247;
    public static final int width_fundPurchase_text_lager = 2131362248;
    public static final int width_fundRedemption_text = 2131362249;
    public static final int width_pay_text = 2131362250;
    /**
     * This is the highest value of the main run. The six entries outside the run take the numbers
     * immediately above it, in the order dp_16, sp_12_2, sp_16_4 and then the three sp_hqb_select_
     * fields.
     */
    public static final int width_purchasePreview = 2131362251;

    static {
        // Runs once when Dimen is initialized, which happens on the first read of
        // scan_result_text_size or on another initializing use of the class. Reads of the inlined
        // constants do not trigger it. Java requires a blank final static field to be definitely
        // assigned by the end of class initialization, so removing this assignment would stop the
        // class from compiling.
        scan_result_text_size = 2131362135;
    }
}

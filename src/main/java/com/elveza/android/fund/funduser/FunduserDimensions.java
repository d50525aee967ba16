/*
 * Holds a fixed table of named int values, each sharing the upper half 0x7f0a and differing in the
 * low 16 bits, so every name maps to one distinct identifier that other code reads by field name.
 * No methods take part: callers only read the static fields, and the one piece of state is the set
 * of values fixed once the class is initialized. Most fields are constants written inline with
 * their value. Five are blank finals given their value by the static block at the end, so they
 * behave as ordinary static reads rather than as literals copied into callers.
 */
package com.elveza.android.fund.funduser;

/**
 * Declared final, with 464 public static final int fields and no methods, so its whole contract is
 * the name-to-value table. For the inline-initialized fields, Java copies the literal into any
 * class that reads them when that class is compiled. A changed value therefore reaches such a
 * reader only after the reader is recompiled. The five fields set in the static block are read at
 * run time instead.
 */
public final class FunduserDimensions {
    /**
     * The sorted run starts here at 0x7f0a0000 and rises by one per field in the ASCII order of
     * the names. That order puts the capitalised names ColorSquare_Length through TitleTextSize
     * ahead of every lowercase name, because 'A' to 'Z' come before 'a' to 'z'.
     */
    public static final int ColorSquare_Length=0x7f0a0000;
    public static final int ColorSquare_Padding=0x7f0a0001;
    public static final int LargeTextSize=0x7f0a0002;
    public static final int OrderStatistics_Padding=0x7f0a0003;
    public static final int OrderStatistics_SubTitle_Text_Size=0x7f0a0004;
    public static final int OrderStatistics_Text_Size=0x7f0a0005;
    public static final int OrderStatistics_Title_Text_Size=0x7f0a0006;
    public static final int TitleTextSize=0x7f0a0007;
    /**
     * The abc_ names follow on directly after the eight capitalised names. So
     * abc_action_bar_default_height_material is entry 8 of the run, matching its low bits 0x0008,
     * and the group ends at abc_text_size_title_material_toolbar with 0x002c.
     */
    public static final int abc_action_bar_default_height_material=0x7f0a0008;
    public static final int abc_action_bar_default_padding_material=0x7f0a0009;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a000a;
    public static final int abc_action_bar_progress_bar_size=0x7f0a000b;
    public static final int abc_action_bar_stacked_max_height=0x7f0a000c;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0a000d;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a000e;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a000f;
    public static final int abc_action_button_min_height_material=0x7f0a0010;
    public static final int abc_action_button_min_width_material=0x7f0a0011;
    public static final int abc_action_button_min_width_overflow_material=0x7f0a0012;
    public static final int abc_config_prefDialogWidth=0x7f0a0013;
    public static final int abc_control_inset_material=0x7f0a0014;
    public static final int abc_control_padding_material=0x7f0a0015;
    public static final int abc_dropdownitem_icon_width=0x7f0a0016;
    public static final int abc_dropdownitem_text_padding_left=0x7f0a0017;
    public static final int abc_dropdownitem_text_padding_right=0x7f0a0018;
    public static final int abc_panel_menu_list_width=0x7f0a0019;
    public static final int abc_search_view_preferred_width=0x7f0a001a;
    public static final int abc_search_view_text_min_width=0x7f0a001b;
    public static final int abc_text_size_body_1_material=0x7f0a001c;
    public static final int abc_text_size_body_2_material=0x7f0a001d;
    public static final int abc_text_size_button_material=0x7f0a001e;
    public static final int abc_text_size_caption_material=0x7f0a001f;
    public static final int abc_text_size_display_1_material=0x7f0a0020;
    public static final int abc_text_size_display_2_material=0x7f0a0021;
    public static final int abc_text_size_display_3_material=0x7f0a0022;
    public static final int abc_text_size_display_4_material=0x7f0a0023;
    public static final int abc_text_size_headline_material=0x7f0a0024;
    public static final int abc_text_size_large_material=0x7f0a0025;
    public static final int abc_text_size_medium_material=0x7f0a0026;
    public static final int abc_text_size_menu_material=0x7f0a0027;
    public static final int abc_text_size_small_material=0x7f0a0028;
    public static final int abc_text_size_subhead_material=0x7f0a0029;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0a002a;
    public static final int abc_text_size_title_material=0x7f0a002b;
    public static final int abc_text_size_title_material_toolbar=0x7f0a002c;
    /**
     * about_ comes after abc_ because 'c' (0x63) precedes 'o' (0x6f) at the third character, so
     * the four about_ fields continue at 0x7f0a002d to 0x7f0a0030.
     */
    public static final int about_margin_big=0x7f0a002d;
    public static final int about_margin_normal=0x7f0a002e;
    public static final int about_padding=0x7f0a002f;
    public static final int about_text_size=0x7f0a0030;
    public static final int activity_horizontal_margin=0x7f0a0031;
    public static final int activity_vertical_margin=0x7f0a0032;
    public static final int bg_bar_bottomHeight=0x7f0a0033;
    public static final int bg_bar_topHeight=0x7f0a0034;
    public static final int bigcontrat_btn_height=0x7f0a0035;
    public static final int bigcontrat_height1=0x7f0a0036;
    public static final int bigcontrat_height2=0x7f0a0037;
    public static final int blackoval_corner_radius=0x7f0a0038;
    public static final int blackoval_heigth=0x7f0a0039;
    public static final int bottominfo_height=0x7f0a003a;
    public static final int bottominfo_textsize=0x7f0a003b;
    public static final int bottommenu_height=0x7f0a003c;
    public static final int bottommenu_item_height=0x7f0a003d;
    public static final int bottommenu_textsize=0x7f0a003e;
    public static final int button_width=0x7f0a003f;
    public static final int buynsale_btn_height=0x7f0a0040;
    public static final int buynsale_textsize_big=0x7f0a0041;
    public static final int buynsale_textsize_one=0x7f0a0042;
    public static final int buynsale_textsize_one_2=0x7f0a0043;
    public static final int cardview_compat_inset_shadow=0x7f0a0044;
    public static final int cardview_default_elevation=0x7f0a0045;
    public static final int cardview_default_radius=0x7f0a0046;
    public static final int currentprice_padding=0x7f0a0047;
    public static final int cyclerow_height=0x7f0a0048;
    public static final int cyclerow_hit_height=0x7f0a0049;
    public static final int cyclerow_hit_padding=0x7f0a004a;
    public static final int cyclerow_textsize=0x7f0a004b;
    public static final int daterow_height=0x7f0a004c;
    public static final int daterow_textsize=0x7f0a004d;
    public static final int declare_margin=0x7f0a004e;
    public static final int declare_padding=0x7f0a004f;
    public static final int declare_text_size=0x7f0a0050;
    public static final int default_circle_indicator_radius=0x7f0a0051;
    public static final int default_circle_indicator_stroke_width=0x7f0a0052;
    public static final int dialog_fixed_height_major=0x7f0a0053;
    public static final int dialog_fixed_height_minor=0x7f0a0054;
    public static final int dialog_fixed_width_major=0x7f0a0055;
    public static final int dialog_fixed_width_minor=0x7f0a0056;
    /**
     * Within the dip_ group, names compare character by character, not by the number in the
     * suffix. As a result dip_1 (0x0057) is followed by dip_10 (0x0058) and dip_100 (0x0059), and
     * only then by dip_11. The suffix therefore gives no hint of a field's position or value.
     */
    public static final int dip_1=0x7f0a0057;
    public static final int dip_10=0x7f0a0058;
    public static final int dip_100=0x7f0a0059;
    public static final int dip_11=0x7f0a005a;
    public static final int dip_110=0x7f0a005b;
    public static final int dip_12=0x7f0a005c;
    public static final int dip_120=0x7f0a005d;
    public static final int dip_13=0x7f0a005e;
    public static final int dip_130=0x7f0a005f;
    public static final int dip_14=0x7f0a0060;
    public static final int dip_140=0x7f0a0061;
    public static final int dip_15=0x7f0a0062;
    public static final int dip_150=0x7f0a0063;
    public static final int dip_16=0x7f0a0064;
    public static final int dip_160=0x7f0a0065;
    public static final int dip_165=0x7f0a0066;
    public static final int dip_17=0x7f0a0067;
    public static final int dip_175=0x7f0a0068;
    public static final int dip_18=0x7f0a0069;
    public static final int dip_19=0x7f0a006a;
    public static final int dip_190=0x7f0a006b;
    public static final int dip_195=0x7f0a006c;
    /**
     * dip_2 takes 0x7f0a006d, twenty-two places after dip_1 at 0x7f0a0057 (0x6d minus 0x57 is
     * 0x16, that is 22). The gap holds the twenty-one dip_1x and dip_1xx names that sort between
     * them.
     */
    public static final int dip_2=0x7f0a006d;
    public static final int dip_20=0x7f0a006e;
    public static final int dip_200=0x7f0a006f;
    public static final int dip_21=0x7f0a0070;
    public static final int dip_22=0x7f0a0071;
    public static final int dip_23=0x7f0a0072;
    public static final int dip_24=0x7f0a0073;
    public static final int dip_25=0x7f0a0074;
    public static final int dip_26=0x7f0a0075;
    public static final int dip_27=0x7f0a0076;
    public static final int dip_28=0x7f0a0077;
    public static final int dip_29=0x7f0a0078;
    public static final int dip_3=0x7f0a0079;
    public static final int dip_30=0x7f0a007a;
    public static final int dip_300=0x7f0a007b;
    public static final int dip_32=0x7f0a007c;
    public static final int dip_33=0x7f0a007d;
    public static final int dip_34=0x7f0a007e;
    public static final int dip_35=0x7f0a007f;
    public static final int dip_38=0x7f0a0080;
    public static final int dip_4=0x7f0a0081;
    public static final int dip_40=0x7f0a0082;
    public static final int dip_41=0x7f0a0083;
    public static final int dip_43=0x7f0a0084;
    public static final int dip_44=0x7f0a0085;
    public static final int dip_45=0x7f0a0086;
    public static final int dip_5=0x7f0a0087;
    public static final int dip_50=0x7f0a0088;
    public static final int dip_52=0x7f0a0089;
    public static final int dip_55=0x7f0a008a;
    public static final int dip_56=0x7f0a008b;
    public static final int dip_6=0x7f0a008c;
    public static final int dip_60=0x7f0a008d;
    public static final int dip_63=0x7f0a008e;
    public static final int dip_66=0x7f0a008f;
    public static final int dip_7=0x7f0a0090;
    /**
     * A blank final: its value, 0x7f0a0091, is given only in the static block, where it fills the
     * slot between dip_7 at 0x0090 and dip_75 at 0x0092. Because it has no initializer it is not a
     * constant expression. It can't serve as a switch case label or annotation value, and each
     * read goes to the field rather than to a copied literal.
     */
    public static final int dip_70;
    public static final int dip_75=0x7f0a0092;
    public static final int dip_76=0x7f0a0093;
    public static final int dip_8=0x7f0a0094;
    public static final int dip_80=0x7f0a0095;
    public static final int dip_85=0x7f0a0096;
    public static final int dip_9=0x7f0a0097;
    public static final int dip_90=0x7f0a0098;
    public static final int dip_93=0x7f0a0099;
    /**
     * dip_m10 and dip_p3 end the dip_ group because the letters 'm' and 'p' sort after every
     * digit. Their values 0x7f0a009a and 0x7f0a009b continue the run without a break.
     */
    public static final int dip_m10=0x7f0a009a;
    public static final int dip_p3=0x7f0a009b;
    public static final int disabled_alpha_material_dark=0x7f0a009c;
    public static final int disabled_alpha_material_light=0x7f0a009d;
    public static final int divider_height_reservation=0x7f0a009e;
    /**
     * dp_16 sits in name order at the head of the dp_ group, but its value 0x7f0a01cc lies past
     * the end of the sorted run, one above width_purchasePreview at 0x7f0a01cb. dp_33 carries the
     * run on from divider_height_reservation at 0x009e with 0x009f.
     */
    public static final int dp_16=0x7f0a01cc;
    public static final int dp_33=0x7f0a009f;
    public static final int dp_50=0x7f0a00a0;
    public static final int dp_60=0x7f0a00a1;
    public static final int dp_height_add_layout_150=0x7f0a00a2;
    public static final int dp_height_edittexxt_45=0x7f0a00a3;
    public static final int dp_height_first_item_35=0x7f0a00a4;
    public static final int dp_list_margin_bottom_30=0x7f0a00a5;
    public static final int dp_padding_list_8=0x7f0a00a6;
    public static final int expanded_height=0x7f0a00a7;
    public static final int f10_navbar_height=0x7f0a00a8;
    public static final int f10_navbar_textsize=0x7f0a00a9;
    public static final int feedback_margin_big=0x7f0a00aa;
    public static final int feedback_margin_small=0x7f0a00ab;
    public static final int feedback_text_size_big=0x7f0a00ac;
    public static final int feedback_text_size_small=0x7f0a00ad;
    public static final int fixed_edittext_height=0x7f0a00ae;
    public static final int fixed_header_width=0x7f0a00af;
    public static final int fixed_preview_leftpadding=0x7f0a00b0;
    public static final int fixed_preview_leftwidth=0x7f0a00b1;
    public static final int fixed_result_leftpadding=0x7f0a00b2;
    public static final int fixed_result_leftwidth=0x7f0a00b3;
    public static final int fixed_result_leftwidth_h=0x7f0a00b4;
    public static final int fixed_textsize_bluebtn_h=0x7f0a00b5;
    public static final int fixed_textsize_bluebtn_x=0x7f0a00b6;
    public static final int footer_height=0x7f0a00b7;
    public static final int footer_height_gubalist=0x7f0a00b8;
    public static final int footer_padding_bottom=0x7f0a00b9;
    public static final int fund_allert_txt_height=0x7f0a00ba;
    public static final int fund_archive_bar_textsize=0x7f0a00bb;
    public static final int fund_other_list=0x7f0a00bc;
    public static final int fund_other_list_height=0x7f0a00bd;
    public static final int fund_paintview_margin_top=0x7f0a00be;
    public static final int fund_purchase_bankcard_margintop=0x7f0a00bf;
    public static final int fund_trend_month_padding=0x7f0a00c0;
    /**
     * fundtrade_ follows fund_trend_month_padding because '_' (0x5f) sorts before 't' (0x74) at
     * the fifth character. The five fundtrade_ fields take 0x00c1 to 0x00c5.
     */
    public static final int fundtrade_lineheight=0x7f0a00c1;
    public static final int fundtrade_lineheight_edittext=0x7f0a00c2;
    public static final int fundtrade_lineheight_editttext_testview=0x7f0a00c3;
    public static final int fundtrade_lineheight_textview=0x7f0a00c4;
    public static final int fundtrade_width_edittext=0x7f0a00c5;
    /**
     * gubaHome_ sorts before guba_ because 'H' (0x48) precedes '_' (0x5f). So the three gubaHome_
     * fields take 0x00c6 to 0x00c8, ahead of guba_info_index_hight at 0x00c9.
     */
    public static final int gubaHome_padding=0x7f0a00c6;
    public static final int gubaHome_text_size_bottom=0x7f0a00c7;
    public static final int gubaHome_text_size_title=0x7f0a00c8;
    public static final int guba_info_index_hight=0x7f0a00c9;
    public static final int guba_reply_height=0x7f0a00ca;
    public static final int guba_reply_txt_size=0x7f0a00cb;
    public static final int hangqing_jingzhi_right_padding=0x7f0a00cc;
    public static final int header_footer_left_right_padding=0x7f0a00cd;
    public static final int header_footer_top_bottom_padding=0x7f0a00ce;
    public static final int height_reservation=0x7f0a00cf;
    public static final int help_margin=0x7f0a00d0;
    public static final int help_padding=0x7f0a00d1;
    public static final int help_text_size=0x7f0a00d2;
    public static final int hkpricebar_small_textsize=0x7f0a00d3;
    public static final int hkpricebar_smallest_textsize=0x7f0a00d4;
    public static final int hkpricebar_textsize=0x7f0a00d5;
    public static final int hqb_share_textsize_big=0x7f0a00d6;
    public static final int hqb_share_textsize_small=0x7f0a00d7;
    public static final int index_item_height=0x7f0a00d8;
    public static final int index_item_text_size=0x7f0a00d9;
    public static final int index_item_width=0x7f0a00da;
    public static final int indexrow_height=0x7f0a00db;
    public static final int indexrow_hit_height=0x7f0a00dc;
    public static final int indexrow_hit_padding=0x7f0a00dd;
    public static final int indexrow_textsize=0x7f0a00de;
    public static final int indexview_height=0x7f0a00df;
    public static final int indication_textsize=0x7f0a00e0;
    public static final int indicator_corner_radius=0x7f0a00e1;
    public static final int indicator_internal_padding=0x7f0a00e2;
    public static final int indicator_right_padding=0x7f0a00e3;
    public static final int info_content_content_txt_size=0x7f0a00e4;
    public static final int info_content_title_height=0x7f0a00e5;
    public static final int info_content_title_txt_size=0x7f0a00e6;
    public static final int info_content_titleinfo_txt_size=0x7f0a00e7;
    public static final int infolistheader_height=0x7f0a00e8;
    public static final int keyboard_height=0x7f0a00e9;
    public static final int keyboard_textsize=0x7f0a00ea;
    public static final int kline_margin=0x7f0a00eb;
    public static final int kline_padding_big=0x7f0a00ec;
    public static final int kline_padding_small=0x7f0a00ed;
    public static final int klineview_height=0x7f0a00ee;
    public static final int left_view_padding=0x7f0a00ef;
    public static final int length_edittext_fundpruchase=0x7f0a00f0;
    public static final int level2_button_bar_height=0x7f0a00f1;
    public static final int listitem1_main_txt_height=0x7f0a00f2;
    public static final int listitem1_main_txt_size=0x7f0a00f3;
    public static final int listitem1_secondary_txt_height=0x7f0a00f4;
    public static final int listitem1_secondary_txt_size=0x7f0a00f5;
    public static final int listitem2_all_height=0x7f0a00f6;
    public static final int listitem2_info_height=0x7f0a00f7;
    public static final int listitem2_info_txt_size=0x7f0a00f8;
    public static final int listitem2_title_txt_height=0x7f0a00f9;
    public static final int listitem2_title_txt_size=0x7f0a00fa;
    public static final int listitem3_all_height=0x7f0a00fb;
    public static final int listitem3_txt_size=0x7f0a00fc;
    public static final int listitem4_content_txt_size=0x7f0a00fd;
    public static final int listitem4_floor_height=0x7f0a00fe;
    public static final int listitem4_floor_txt_size=0x7f0a00ff;
    public static final int listitem5_height=0x7f0a0100;
    public static final int listitem5_txt_size=0x7f0a0101;
    public static final int listrow_halfheight=0x7f0a0102;
    public static final int listrow_height=0x7f0a0103;
    public static final int listrow_height_double=0x7f0a0104;
    public static final int listrow_height_trade=0x7f0a0105;
    public static final int listrow_left_width=0x7f0a0106;
    public static final int login_delete_grey_padding=0x7f0a0107;
    public static final int login_delete_grey_width=0x7f0a0108;
    public static final int login_delete_red_padding=0x7f0a0109;
    public static final int login_delete_red_width=0x7f0a010a;
    public static final int login_divider_height=0x7f0a010b;
    public static final int login_edittext_drawablepadding=0x7f0a010c;
    public static final int login_edittext_height=0x7f0a010d;
    public static final int login_edittext_padding=0x7f0a010e;
    /**
     * A blank final, set to 0x7f0a010f in the static block; that value fits between
     * login_edittext_padding at 0x010e and login_popup_padding. Like the other four blank finals,
     * reading it from another class goes through this class's initialization rather than a copied
     * literal.
     */
    public static final int login_item_height;
    /**
     * Also a blank final, set to 0x7f0a0110. It precedes login_popup_paddingTop (0x0111) because a
     * name that is a prefix of another sorts first.
     */
    public static final int login_popup_padding;
    public static final int login_popup_paddingTop=0x7f0a0111;
    public static final int login_right_icon_width=0x7f0a0112;
    public static final int main_list_height=0x7f0a0113;
    public static final int main_list_item_height=0x7f0a0114;
    public static final int main_list_item_stock_num_textsize=0x7f0a0115;
    public static final int main_list_item_stockinfo_textsize=0x7f0a0116;
    public static final int main_list_item_stockname_textsize=0x7f0a0117;
    public static final int margin_fundPurchase=0x7f0a0118;
    public static final int margin_fundRedemption=0x7f0a0119;
    public static final int margin_right=0x7f0a011a;
    public static final int marketlistrow_text_size=0x7f0a011b;
    public static final int marketmain_navigation_bar_height=0x7f0a011c;
    public static final int marketmain_navigation_button_height=0x7f0a011d;
    public static final int marketmain_navigation_text_size=0x7f0a011e;
    public static final int minline_height=0x7f0a011f;
    public static final int minline_textsize_big=0x7f0a0120;
    public static final int minline_textsize_left=0x7f0a0121;
    public static final int minline_textsize_mid=0x7f0a0122;
    public static final int minline_textsize_right=0x7f0a0123;
    public static final int minline_textsize_small=0x7f0a0124;
    public static final int minline_textsize_smallest=0x7f0a0125;
    public static final int minline_textsize_smallestest=0x7f0a0126;
    public static final int minline_textsize_smallestester=0x7f0a0127;
    public static final int minline_textsize_time=0x7f0a0128;
    public static final int minutedeal_textsize=0x7f0a0129;
    public static final int moneyflowdetail_bottom_height=0x7f0a012a;
    public static final int moneyflowdetail_center_height=0x7f0a012b;
    public static final int moneyflowdetail_ddjb_padding=0x7f0a012c;
    public static final int moneyflowdetail_linesize=0x7f0a012d;
    public static final int moneyflowdetail_padding=0x7f0a012e;
    public static final int moneyflowdetail_text_size_big=0x7f0a012f;
    public static final int moneyflowdetail_text_size_small=0x7f0a0130;
    public static final int moneyflowdetail_top_height=0x7f0a0131;
    public static final int moneyflowlist_navigation_bar_height=0x7f0a0132;
    public static final int moneyflowlist_navigation_button_height=0x7f0a0133;
    public static final int moneyflowlist_navigation_text_size=0x7f0a0134;
    public static final int moneyflowlist_navigation_text_size2=0x7f0a0135;
    public static final int more_list_footer_height=0x7f0a0136;
    public static final int navbar_btn_height=0x7f0a0137;
    public static final int navbar_height=0x7f0a0138;
    public static final int navbar_textsize=0x7f0a0139;
    public static final int normal_height=0x7f0a013a;
    public static final int openaccount_stephint=0x7f0a013b;
    public static final int padding_dialog=0x7f0a013c;
    public static final int padding_edge=0x7f0a013d;
    public static final int padding_listViewItem=0x7f0a013e;
    public static final int padding_pay=0x7f0a013f;
    public static final int padding_purchase_fund=0x7f0a0140;
    public static final int padding_spinner_purchase_fund=0x7f0a0141;
    public static final int padding_text_confirm=0x7f0a0142;
    public static final int pagechanger_bg_halfHeight=0x7f0a0143;
    public static final int pageindicator_height=0x7f0a0144;
    public static final int pricebar_bigtextsize=0x7f0a0145;
    public static final int pricebar_chinesetextsize=0x7f0a0146;
    public static final int pricebar_height=0x7f0a0147;
    public static final int pricebar_left_width=0x7f0a0148;
    public static final int pricebar_middle_width=0x7f0a0149;
    public static final int pricebar_numbertextsize=0x7f0a014a;
    public static final int pricebar_padding=0x7f0a014b;
    public static final int pricebar_right_width=0x7f0a014c;
    public static final int pricebar_update_normal=0x7f0a014d;
    public static final int querytablerow_text_size_big=0x7f0a014e;
    public static final int querytablerow_text_size_small=0x7f0a014f;
    public static final int rank_paint_text_height=0x7f0a0150;
    public static final int rankinglistrow_text_size_big=0x7f0a0151;
    public static final int rankinglistrow_text_size_middle=0x7f0a0152;
    public static final int rankinglistrow_text_size_small=0x7f0a0153;
    public static final int ratebar_height=0x7f0a0154;
    /**
     * The values step by two around here: ratebar_height is 0x0154, this field is 0x0156 and
     * scrollinfo_height is 0x0158. No field in the class holds 0x7f0a0155 or 0x7f0a0157.
     */
    public static final int right_sortheader_small=0x7f0a0156;
    public static final int scrollinfo_height=0x7f0a0158;
    public static final int searchbox_height=0x7f0a0159;
    public static final int searchbox_textsize=0x7f0a015a;
    public static final int searchbox_width=0x7f0a015b;
    public static final int searchlayout_height=0x7f0a015c;
    public static final int self_stock_btn_bar_height=0x7f0a015d;
    public static final int self_stock_btn_bar_textsize=0x7f0a015e;
    public static final int self_stock_man_bar_height=0x7f0a015f;
    public static final int self_stock_man_bar_textsize=0x7f0a0160;
    public static final int self_stock_nav_bar_btn_height=0x7f0a0161;
    public static final int self_stock_nav_bar_btn_textsize=0x7f0a0162;
    public static final int self_stock_nav_bar_height=0x7f0a0163;
    /**
     * Each _hdpi and _xhdpi pair gets two separate identifiers. The class keeps no link between
     * the members of a pair, so any choice between them is made by whichever code names one.
     */
    public static final int sortbar_button_marginbottom_hdpi=0x7f0a0164;
    public static final int sortbar_button_marginbottom_xhdpi=0x7f0a0165;
    public static final int sortbar_button_marginleft_hdpi=0x7f0a0166;
    public static final int sortbar_button_marginleft_xhdpi=0x7f0a0167;
    public static final int sortbar_button_marginright_hdpi=0x7f0a0168;
    public static final int sortbar_button_marginright_xhdpi=0x7f0a0169;
    public static final int sortbar_button_margintop_hdpi=0x7f0a016a;
    public static final int sortbar_button_margintop_xhdpi=0x7f0a016b;
    public static final int sortbar_buttonsize=0x7f0a016c;
    public static final int sortbar_height=0x7f0a016d;
    public static final int sortbar_textmarginright=0x7f0a016e;
    public static final int sortbar_textmarginright_hdpi=0x7f0a016f;
    public static final int sortbar_textmarginright_xhdpi=0x7f0a0170;
    public static final int sortbar_textsize=0x7f0a0171;
    public static final int sortbar_textsize2=0x7f0a0172;
    public static final int sortbar_textsize2_hdpi=0x7f0a0173;
    public static final int sortbar_textsize2_xhdpi=0x7f0a0174;
    public static final int sortbar_textsize_big=0x7f0a0175;
    public static final int sortbar_textsize_big_hdpi=0x7f0a0176;
    /**
     * Spelled _xdpi, unlike the _xhdpi suffix of the neighbouring sortbar fields. Callers must use
     * the name exactly as declared here.
     */
    public static final int sortbar_textsize_big_xdpi=0x7f0a0177;
    public static final int sortbar_textsize_normal=0x7f0a0178;
    public static final int sortbar_textsize_small=0x7f0a0179;
    public static final int sortbar_textsize_smallest=0x7f0a017a;
    public static final int sortheader_height_2=0x7f0a017b;
    public static final int sortlist_textsize_button=0x7f0a017c;
    /**
     * The sp_ group follows the same character-by-character order as dip_. So sp_10 (0x017d) comes
     * before sp_100 (0x017e) and sp_11 (0x017f).
     */
    public static final int sp_10=0x7f0a017d;
    public static final int sp_100=0x7f0a017e;
    public static final int sp_11=0x7f0a017f;
    public static final int sp_12=0x7f0a0180;
    /**
     * Placed beside sp_12 by name, but its value 0x7f0a01cd sits with the other late additions
     * past the sorted run, after dp_16 at 0x01cc.
     */
    public static final int sp_12_2=0x7f0a01cd;
    public static final int sp_13=0x7f0a0181;
    public static final int sp_14=0x7f0a0182;
    public static final int sp_15=0x7f0a0183;
    /**
     * A blank final, set to 0x7f0a0184 in the static block, which fills the slot between sp_15 at
     * 0x0183 and sp_17 at 0x0185.
     */
    public static final int sp_16;
    /**
     * Out of the sorted run like sp_12_2: its value 0x7f0a01ce is not adjacent to sp_16 (0x0184).
     */
    public static final int sp_16_4=0x7f0a01ce;
    public static final int sp_17=0x7f0a0185;
    /**
     * A blank final, set to 0x7f0a0186, between sp_17 at 0x0185 and sp_19 at 0x0187.
     */
    public static final int sp_18;
    public static final int sp_19=0x7f0a0187;
    public static final int sp_20=0x7f0a0188;
    public static final int sp_22=0x7f0a0189;
    public static final int sp_25=0x7f0a018a;
    public static final int sp_30=0x7f0a018b;
    public static final int sp_35=0x7f0a018c;
    public static final int sp_40=0x7f0a018d;
    public static final int sp_50=0x7f0a018e;
    public static final int sp_60=0x7f0a018f;
    public static final int sp_70=0x7f0a0190;
    /**
     * sp_8 lands at 0x0191, after sp_70 at 0x0190, because '8' sorts after '7' even though 8 is
     * the smallest suffix. sp_80 and sp_90 then follow at 0x0192 and 0x0193.
     */
    public static final int sp_8=0x7f0a0191;
    public static final int sp_80=0x7f0a0192;
    public static final int sp_90=0x7f0a0193;
    /**
     * sp_home at 0x0194 ends the sorted sp_ fields, since 'h' sorts after every digit.
     */
    public static final int sp_home=0x7f0a0194;
    /**
     * The three sp_hqb_ fields take 0x01cf to 0x01d1, the highest values in the class. They
     * continue the late-added block that starts with dp_16 at 0x01cc, not the sorted run.
     */
    public static final int sp_hqb_select_btn_height=0x7f0a01cf;
    public static final int sp_hqb_select_btn_with=0x7f0a01d0;
    public static final int sp_hqb_select_top_height=0x7f0a01d1;
    /**
     * stockpool_ resumes the sorted run at 0x0195 straight after sp_home at 0x0194, so the sp_hqb_
     * fields between them in the text take no slot here.
     */
    public static final int stockpool_announcement_textsize=0x7f0a0195;
    public static final int stockpool_bottom_height1=0x7f0a0196;
    public static final int stockpool_bottom_height2=0x7f0a0197;
    public static final int synchint_height=0x7f0a0198;
    /**
     * textSize_ sorts before text_ because 'S' (0x53) precedes '_' (0x5f). So the fifteen
     * textSize_ fields take 0x0199 to 0x01a7, ahead of text_padding at 0x01a8.
     */
    public static final int textSize_buy_edit=0x7f0a0199;
    public static final int textSize_confirm=0x7f0a019a;
    public static final int textSize_huge=0x7f0a019b;
    public static final int textSize_large=0x7f0a019c;
    public static final int textSize_largeer=0x7f0a019d;
    public static final int textSize_largeest=0x7f0a019e;
    public static final int textSize_larger=0x7f0a019f;
    public static final int textSize_middle=0x7f0a01a0;
    public static final int textSize_normal=0x7f0a01a1;
    public static final int textSize_normal_smaller=0x7f0a01a2;
    public static final int textSize_normal_smallest=0x7f0a01a3;
    public static final int textSize_small=0x7f0a01a4;
    public static final int textSize_smaller=0x7f0a01a5;
    public static final int textSize_tel=0x7f0a01a6;
    public static final int textSize_tradeMain=0x7f0a01a7;
    public static final int text_padding=0x7f0a01a8;
    public static final int text_size=0x7f0a01a9;
    public static final int text_size_large=0x7f0a01aa;
    public static final int textview_linespacing=0x7f0a01ab;
    public static final int textview_linespacing_date=0x7f0a01ac;
    public static final int textview_linespacing_value=0x7f0a01ad;
    /**
     * title_bg_ precedes titlebar_ because '_' (0x5f) sorts before 'b' (0x62). The two title_bg_
     * fields take 0x01ae and 0x01af, and titlebar_height follows at 0x01b0.
     */
    public static final int title_bg_bottomHeight=0x7f0a01ae;
    public static final int title_bg_topHeight=0x7f0a01af;
    public static final int titlebar_height=0x7f0a01b0;
    public static final int titlebar_height_landscape=0x7f0a01b1;
    public static final int titlebar_margin=0x7f0a01b2;
    public static final int titlebar_textsize=0x7f0a01b3;
    public static final int titlebar_textsize_doubleLine=0x7f0a01b4;
    public static final int titlebar_textsize_landscape=0x7f0a01b5;
    public static final int titlebar_textsize_singleLine=0x7f0a01b6;
    public static final int titlebar_textsize_small=0x7f0a01b7;
    public static final int titlebar_textsize_smalls=0x7f0a01b8;
    public static final int trade_bs_bottom_height=0x7f0a01b9;
    public static final int trade_bs_height=0x7f0a01ba;
    public static final int trade_bs_top_height=0x7f0a01bb;
    public static final int trade_buy_and_sell_gap_padding=0x7f0a01bc;
    public static final int trade_buy_and_sell_rect_height=0x7f0a01bd;
    public static final int trade_buy_and_sell_row_height=0x7f0a01be;
    public static final int trade_buy_and_sell_text_size_big=0x7f0a01bf;
    public static final int trade_buy_and_sell_text_size_normal=0x7f0a01c0;
    public static final int trade_buy_and_sell_text_size_small=0x7f0a01c1;
    public static final int trade_main_item_height=0x7f0a01c2;
    public static final int trade_myassert_height=0x7f0a01c3;
    public static final int trademain_grid_item_height=0x7f0a01c4;
    public static final int trademain_list_item_height=0x7f0a01c5;
    public static final int trend_list_item_height=0x7f0a01c6;
    public static final int width_fundPurchase_text=0x7f0a01c7;
    public static final int width_fundPurchase_text_lager=0x7f0a01c8;
    public static final int width_fundRedemption_text=0x7f0a01c9;
    public static final int width_pay_text=0x7f0a01ca;
    /**
     * Last field of the sorted run at 0x01cb, which is 459. The run spans the 460 values 0 through
     * 459, with two unheld, giving 458 fields. Adding the six late values 0x01cc to 0x01d1 gives
     * all 464 fields.
     */
    public static final int width_purchasePreview=0x7f0a01cb;

    static {
        // The static block runs once, when the class is initialized, and each blank final must be
        // assigned here exactly once or the class does not compile. The five values 0x0091,
        // 0x010f, 0x0110, 0x0184 and 0x0186 all fall inside the sorted run. Reading any of these
        // five from elsewhere triggers that initialization, which reading an inline constant does
        // not.
        dip_70=0x7f0a0091;
        login_item_height=0x7f0a010f;
        login_popup_padding=0x7f0a0110;
        // With sp_16 and sp_18 set, every sp_ number from sp_10 to sp_19 has a value inside the
        // sorted run. That leaves sp_12_2, sp_16_4 and the three sp_hqb_ fields as the only sp_
        // names outside it.
        sp_16=0x7f0a0184;
        sp_18=0x7f0a0186;
    }
}

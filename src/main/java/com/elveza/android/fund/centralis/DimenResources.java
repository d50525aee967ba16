/*
 * Republishes this package's generated R.dimen resource ids as public static final int fields of
 * one final class, so callers can name a dimension through DimenResources. Each field is set once,
 * when the class is initialized, to the matching R.dimen id, and the field name matches the
 * resource name character for character. No methods, shared mutable state or call order exist:
 * callers pass a field to the Android Resources API to turn the id into a measured size. R is
 * referenced without an import, so it must be the R class generated into this same package.
 */
package com.elveza.android.fund.centralis;

/**
 * Dimension resource ids.
 */

public final class DimenResources {
    /**
     * Each value is a resource id, not a size in pixels: call
     * getResources().getDimensionPixelSize(DimenResources.ColorSquare_Length) or getDimension on a
     * Context to get the size for the current screen. Using the raw int as a width, padding or
     * text size would give a meaningless number. Deleting or renaming the resource stops this
     * class from compiling, because every initializer reads R.dimen directly.
     */
    public static final int ColorSquare_Length=R.dimen.ColorSquare_Length;
    public static final int ColorSquare_Padding=R.dimen.ColorSquare_Padding;
    /**
     * Text sizes are held as dimensions too, so they resolve to pixels.
     * TextView.setTextSize(float) treats its argument as sp, so a value from getDimension must go
     * through setTextSize(TypedValue.COMPLEX_UNIT_PX, value), or it is scaled a second time.
     */
    public static final int LargeTextSize=R.dimen.LargeTextSize;
    public static final int OrderStatistics_Padding=R.dimen.OrderStatistics_Padding;
    public static final int OrderStatistics_SubTitle_Text_Size=R.dimen.OrderStatistics_SubTitle_Text_Size;
    public static final int OrderStatistics_Text_Size=R.dimen.OrderStatistics_Text_Size;
    public static final int OrderStatistics_Title_Text_Size=R.dimen.OrderStatistics_Title_Text_Size;
    public static final int TitleTextSize=R.dimen.TitleTextSize;
    /**
     * The abc_ entries follow the AppCompat library's resource names. They resolve only while that
     * library's resources are merged into the build.
     */
    public static final int abc_action_bar_default_height_material=R.dimen.abc_action_bar_default_height_material;
    public static final int abc_action_bar_default_padding_material=R.dimen.abc_action_bar_default_padding_material;
    public static final int abc_action_bar_icon_vertical_padding_material=R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static final int abc_action_bar_progress_bar_size=R.dimen.abc_action_bar_progress_bar_size;
    public static final int abc_action_bar_stacked_max_height=R.dimen.abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width=R.dimen.abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material=R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static final int abc_action_bar_subtitle_top_margin_material=R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static final int abc_action_button_min_height_material=R.dimen.abc_action_button_min_height_material;
    public static final int abc_action_button_min_width_material=R.dimen.abc_action_button_min_width_material;
    public static final int abc_action_button_min_width_overflow_material=R.dimen.abc_action_button_min_width_overflow_material;
    public static final int abc_config_prefDialogWidth=R.dimen.abc_config_prefDialogWidth;
    public static final int abc_control_inset_material=R.dimen.abc_control_inset_material;
    public static final int abc_control_padding_material=R.dimen.abc_control_padding_material;
    public static final int abc_dropdownitem_icon_width=R.dimen.abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left=R.dimen.abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right=R.dimen.abc_dropdownitem_text_padding_right;
    public static final int abc_panel_menu_list_width=R.dimen.abc_panel_menu_list_width;
    public static final int abc_search_view_preferred_width=R.dimen.abc_search_view_preferred_width;
    public static final int abc_search_view_text_min_width=R.dimen.abc_search_view_text_min_width;
    public static final int abc_text_size_body_1_material=R.dimen.abc_text_size_body_1_material;
    public static final int abc_text_size_body_2_material=R.dimen.abc_text_size_body_2_material;
    public static final int abc_text_size_button_material=R.dimen.abc_text_size_button_material;
    public static final int abc_text_size_caption_material=R.dimen.abc_text_size_caption_material;
    public static final int abc_text_size_display_1_material=R.dimen.abc_text_size_display_1_material;
    public static final int abc_text_size_display_2_material=R.dimen.abc_text_size_display_2_material;
    public static final int abc_text_size_display_3_material=R.dimen.abc_text_size_display_3_material;
    public static final int abc_text_size_display_4_material=R.dimen.abc_text_size_display_4_material;
    public static final int abc_text_size_headline_material=R.dimen.abc_text_size_headline_material;
    public static final int abc_text_size_large_material=R.dimen.abc_text_size_large_material;
    public static final int abc_text_size_medium_material=R.dimen.abc_text_size_medium_material;
    public static final int abc_text_size_menu_material=R.dimen.abc_text_size_menu_material;
    public static final int abc_text_size_small_material=R.dimen.abc_text_size_small_material;
    public static final int abc_text_size_subhead_material=R.dimen.abc_text_size_subhead_material;
    public static final int abc_text_size_subtitle_material_toolbar=R.dimen.abc_text_size_subtitle_material_toolbar;
    public static final int abc_text_size_title_material=R.dimen.abc_text_size_title_material;
    public static final int abc_text_size_title_material_toolbar=R.dimen.abc_text_size_title_material_toolbar;
    public static final int about_margin_big=R.dimen.about_margin_big;
    public static final int about_margin_normal=R.dimen.about_margin_normal;
    public static final int about_padding=R.dimen.about_padding;
    public static final int about_text_size=R.dimen.about_text_size;
    /**
     * Margins read here feed layout params in pixels. A dimension declared as 16dp on a 1.5
     * density screen reads back as 24 px from getDimension.
     */
    public static final int activity_horizontal_margin=R.dimen.activity_horizontal_margin;
    public static final int activity_vertical_margin=R.dimen.activity_vertical_margin;
    public static final int bg_bar_bottomHeight=R.dimen.bg_bar_bottomHeight;
    public static final int bg_bar_topHeight=R.dimen.bg_bar_topHeight;
    public static final int bigcontrat_btn_height=R.dimen.bigcontrat_btn_height;
    public static final int bigcontrat_height1=R.dimen.bigcontrat_height1;
    public static final int bigcontrat_height2=R.dimen.bigcontrat_height2;
    public static final int blackoval_corner_radius=R.dimen.blackoval_corner_radius;
    public static final int blackoval_heigth=R.dimen.blackoval_heigth;
    public static final int bottominfo_height=R.dimen.bottominfo_height;
    public static final int bottominfo_textsize=R.dimen.bottominfo_textsize;
    public static final int bottommenu_height=R.dimen.bottommenu_height;
    public static final int bottommenu_item_height=R.dimen.bottommenu_item_height;
    public static final int bottommenu_textsize=R.dimen.bottommenu_textsize;
    public static final int button_width=R.dimen.button_width;
    public static final int buynsale_btn_height=R.dimen.buynsale_btn_height;
    public static final int buynsale_textsize_big=R.dimen.buynsale_textsize_big;
    public static final int buynsale_textsize_one=R.dimen.buynsale_textsize_one;
    public static final int buynsale_textsize_one_2=R.dimen.buynsale_textsize_one_2;
    /**
     * The cardview_ entries follow the CardView library's resource names and resolve only while
     * those resources are merged into the build.
     */
    public static final int cardview_compat_inset_shadow=R.dimen.cardview_compat_inset_shadow;
    public static final int cardview_default_elevation=R.dimen.cardview_default_elevation;
    public static final int cardview_default_radius=R.dimen.cardview_default_radius;
    public static final int currentprice_padding=R.dimen.currentprice_padding;
    public static final int cyclerow_height=R.dimen.cyclerow_height;
    public static final int cyclerow_hit_height=R.dimen.cyclerow_hit_height;
    public static final int cyclerow_hit_padding=R.dimen.cyclerow_hit_padding;
    public static final int cyclerow_textsize=R.dimen.cyclerow_textsize;
    public static final int daterow_height=R.dimen.daterow_height;
    public static final int daterow_textsize=R.dimen.daterow_textsize;
    public static final int declare_margin=R.dimen.declare_margin;
    public static final int declare_padding=R.dimen.declare_padding;
    public static final int declare_text_size=R.dimen.declare_text_size;
    /**
     * Radius and stroke ids like these usually go to Paint or Canvas calls, which take float
     * pixels. getDimension keeps the fraction (for example 2.5 px) that the int-returning getters
     * would drop.
     */
    public static final int default_circle_indicator_radius=R.dimen.default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width=R.dimen.default_circle_indicator_stroke_width;
    /**
     * Dialog sizes can be declared as fractions rather than dimensions in some resource sets. In
     * that case getDimension will not read them, and the caller must use TypedValue instead. Check
     * the resource type before changing how these are read.
     */
    public static final int dialog_fixed_height_major=R.dimen.dialog_fixed_height_major;
    public static final int dialog_fixed_height_minor=R.dimen.dialog_fixed_height_minor;
    public static final int dialog_fixed_width_major=R.dimen.dialog_fixed_width_major;
    public static final int dialog_fixed_width_minor=R.dimen.dialog_fixed_width_minor;
    /**
     * The number in a dip_ name is part of the identifier only. The size comes from the resource
     * for the active configuration, so a qualifier folder can give dip_10 a different value from
     * the default. The list is sorted as text (dip_10, dip_100, dip_11), so search by full name,
     * not by numeric order.
     */
    public static final int dip_1=R.dimen.dip_1;
    public static final int dip_10=R.dimen.dip_10;
    public static final int dip_100=R.dimen.dip_100;
    public static final int dip_11=R.dimen.dip_11;
    public static final int dip_110=R.dimen.dip_110;
    public static final int dip_12=R.dimen.dip_12;
    public static final int dip_120=R.dimen.dip_120;
    public static final int dip_13=R.dimen.dip_13;
    public static final int dip_130=R.dimen.dip_130;
    public static final int dip_14=R.dimen.dip_14;
    public static final int dip_140=R.dimen.dip_140;
    public static final int dip_15=R.dimen.dip_15;
    public static final int dip_150=R.dimen.dip_150;
    public static final int dip_16=R.dimen.dip_16;
    public static final int dip_160=R.dimen.dip_160;
    public static final int dip_165=R.dimen.dip_165;
    public static final int dip_17=R.dimen.dip_17;
    public static final int dip_175=R.dimen.dip_175;
    public static final int dip_18=R.dimen.dip_18;
    public static final int dip_19=R.dimen.dip_19;
    public static final int dip_190=R.dimen.dip_190;
    public static final int dip_195=R.dimen.dip_195;
    /**
     * The int getters differ by rounding. For a 1.75 density screen and a 10dp dimension,
     * getDimension gives 17.5, getDimensionPixelOffset truncates to 17, and getDimensionPixelSize
     * rounds to 18. getDimensionPixelSize also returns at least 1 for any non-zero size, so pick
     * one getter per layout to keep edges aligned.
     */
    public static final int dip_2=R.dimen.dip_2;
    public static final int dip_20=R.dimen.dip_20;
    public static final int dip_200=R.dimen.dip_200;
    public static final int dip_21=R.dimen.dip_21;
    public static final int dip_22=R.dimen.dip_22;
    public static final int dip_23=R.dimen.dip_23;
    public static final int dip_24=R.dimen.dip_24;
    public static final int dip_25=R.dimen.dip_25;
    public static final int dip_26=R.dimen.dip_26;
    public static final int dip_27=R.dimen.dip_27;
    public static final int dip_28=R.dimen.dip_28;
    public static final int dip_29=R.dimen.dip_29;
    public static final int dip_3=R.dimen.dip_3;
    public static final int dip_30=R.dimen.dip_30;
    public static final int dip_300=R.dimen.dip_300;
    public static final int dip_32=R.dimen.dip_32;
    public static final int dip_33=R.dimen.dip_33;
    public static final int dip_34=R.dimen.dip_34;
    public static final int dip_35=R.dimen.dip_35;
    public static final int dip_38=R.dimen.dip_38;
    public static final int dip_4=R.dimen.dip_4;
    public static final int dip_40=R.dimen.dip_40;
    public static final int dip_41=R.dimen.dip_41;
    public static final int dip_43=R.dimen.dip_43;
    public static final int dip_44=R.dimen.dip_44;
    public static final int dip_45=R.dimen.dip_45;
    public static final int dip_5=R.dimen.dip_5;
    public static final int dip_50=R.dimen.dip_50;
    public static final int dip_52=R.dimen.dip_52;
    public static final int dip_55=R.dimen.dip_55;
    public static final int dip_56=R.dimen.dip_56;
    public static final int dip_6=R.dimen.dip_6;
    public static final int dip_60=R.dimen.dip_60;
    public static final int dip_63=R.dimen.dip_63;
    public static final int dip_66=R.dimen.dip_66;
    public static final int dip_7=R.dimen.dip_7;
    public static final int dip_70=R.dimen.dip_70;
    public static final int dip_75=R.dimen.dip_75;
    public static final int dip_76=R.dimen.dip_76;
    public static final int dip_8=R.dimen.dip_8;
    public static final int dip_80=R.dimen.dip_80;
    public static final int dip_85=R.dimen.dip_85;
    public static final int dip_9=R.dimen.dip_9;
    public static final int dip_90=R.dimen.dip_90;
    public static final int dip_93=R.dimen.dip_93;
    /**
     * The name is used as it stands. Like every other field, it copies its R.dimen id unchanged.
     */
    public static final int dip_m10=R.dimen.dip_m10;
    public static final int dip_p3=R.dimen.dip_p3;
    public static final int disabled_alpha_material_dark=R.dimen.disabled_alpha_material_dark;
    public static final int disabled_alpha_material_light=R.dimen.disabled_alpha_material_light;

    /**
     * Blank lines between groups have no effect. Each field is independent and may be moved or
     * sorted without changing any value.
     */
    public static final int divider_height_reservation=R.dimen.divider_height_reservation;
    /**
     * The dp_ names form a separate set of resources from the dip_ names. dp_33 and dip_33 are two
     * ids, and changing one resource leaves the other as it is.
     */
    public static final int dp_33=R.dimen.dp_33;
    public static final int dp_50=R.dimen.dp_50;
    public static final int dp_60=R.dimen.dp_60;
    public static final int dp_height_add_layout_150=R.dimen.dp_height_add_layout_150;
    public static final int dp_height_edittexxt_45=R.dimen.dp_height_edittexxt_45;
    public static final int dp_height_first_item_35=R.dimen.dp_height_first_item_35;
    public static final int dp_list_margin_bottom_30=R.dimen.dp_list_margin_bottom_30;
    public static final int dp_padding_list_8=R.dimen.dp_padding_list_8;


    /**
     * A height id fetched once and cached in a field keeps the old pixel value after a
     * configuration change such as rotation. Fetch it again from Resources after the change.
     */
    public static final int expanded_height=R.dimen.expanded_height;
    public static final int f10_navbar_height=R.dimen.f10_navbar_height;
    public static final int f10_navbar_textsize=R.dimen.f10_navbar_textsize;
    public static final int feedback_margin_big=R.dimen.feedback_margin_big;
    public static final int feedback_margin_small=R.dimen.feedback_margin_small;
    public static final int feedback_text_size_big=R.dimen.feedback_text_size_big;
    public static final int feedback_text_size_small=R.dimen.feedback_text_size_small;
    public static final int fixed_edittext_height=R.dimen.fixed_edittext_height;
    public static final int fixed_header_width=R.dimen.fixed_header_width;
    public static final int fixed_preview_leftpadding=R.dimen.fixed_preview_leftpadding;
    public static final int fixed_preview_leftwidth=R.dimen.fixed_preview_leftwidth;
    public static final int fixed_result_leftpadding=R.dimen.fixed_result_leftpadding;
    public static final int fixed_result_leftwidth=R.dimen.fixed_result_leftwidth;
    /**
     * The _h and _x variants are separate resources with their own ids. Nothing here picks one
     * over the other, so the caller decides which to load.
     */
    public static final int fixed_result_leftwidth_h=R.dimen.fixed_result_leftwidth_h;
    public static final int fixed_textsize_bluebtn_h=R.dimen.fixed_textsize_bluebtn_h;
    public static final int fixed_textsize_bluebtn_x=R.dimen.fixed_textsize_bluebtn_x;
    public static final int footer_height=R.dimen.footer_height;
    public static final int footer_height_gubalist=R.dimen.footer_height_gubalist;
    public static final int footer_padding_bottom=R.dimen.footer_padding_bottom;
    public static final int fund_allert_txt_height=R.dimen.fund_allert_txt_height;
    public static final int fund_archive_bar_textsize=R.dimen.fund_archive_bar_textsize;
    public static final int fund_other_list=R.dimen.fund_other_list;
    public static final int fund_other_list_height=R.dimen.fund_other_list_height;
    public static final int fund_paintview_margin_top=R.dimen.fund_paintview_margin_top;
    public static final int fund_purchase_bankcard_margintop=R.dimen.fund_purchase_bankcard_margintop;
    public static final int fund_trend_month_padding=R.dimen.fund_trend_month_padding;
    public static final int fundtrade_lineheight=R.dimen.fundtrade_lineheight;
    public static final int fundtrade_lineheight_edittext=R.dimen.fundtrade_lineheight_edittext;
    public static final int fundtrade_lineheight_editttext_testview=R.dimen.fundtrade_lineheight_editttext_testview;
    public static final int fundtrade_lineheight_textview=R.dimen.fundtrade_lineheight_textview;
    public static final int fundtrade_width_edittext=R.dimen.fundtrade_width_edittext;
    public static final int gubaHome_padding=R.dimen.gubaHome_padding;
    public static final int gubaHome_text_size_bottom=R.dimen.gubaHome_text_size_bottom;
    public static final int gubaHome_text_size_title=R.dimen.gubaHome_text_size_title;
    public static final int guba_info_index_hight=R.dimen.guba_info_index_hight;
    public static final int guba_reply_height=R.dimen.guba_reply_height;
    public static final int guba_reply_txt_size=R.dimen.guba_reply_txt_size;
    public static final int hangqing_jingzhi_right_padding=R.dimen.hangqing_jingzhi_right_padding;
    public static final int header_footer_left_right_padding=R.dimen.header_footer_left_right_padding;
    public static final int header_footer_top_bottom_padding=R.dimen.header_footer_top_bottom_padding;
    public static final int height_reservation=R.dimen.height_reservation;
    public static final int help_margin=R.dimen.help_margin;
    public static final int help_padding=R.dimen.help_padding;
    public static final int help_text_size=R.dimen.help_text_size;
    public static final int hkpricebar_small_textsize=R.dimen.hkpricebar_small_textsize;
    public static final int hkpricebar_smallest_textsize=R.dimen.hkpricebar_smallest_textsize;
    public static final int hkpricebar_textsize=R.dimen.hkpricebar_textsize;
    public static final int hqb_share_textsize_big=R.dimen.hqb_share_textsize_big;
    public static final int hqb_share_textsize_small=R.dimen.hqb_share_textsize_small;
    public static final int index_item_height=R.dimen.index_item_height;
    public static final int index_item_text_size=R.dimen.index_item_text_size;
    public static final int index_item_width=R.dimen.index_item_width;
    public static final int indexrow_height=R.dimen.indexrow_height;
    public static final int indexrow_hit_height=R.dimen.indexrow_hit_height;
    public static final int indexrow_hit_padding=R.dimen.indexrow_hit_padding;
    public static final int indexrow_textsize=R.dimen.indexrow_textsize;
    public static final int indexview_height=R.dimen.indexview_height;
    public static final int indication_textsize=R.dimen.indication_textsize;
    public static final int indicator_corner_radius=R.dimen.indicator_corner_radius;
    public static final int indicator_internal_padding=R.dimen.indicator_internal_padding;
    public static final int indicator_right_padding=R.dimen.indicator_right_padding;
    public static final int info_content_content_txt_size=R.dimen.info_content_content_txt_size;
    public static final int info_content_title_height=R.dimen.info_content_title_height;
    public static final int info_content_title_txt_size=R.dimen.info_content_title_txt_size;
    public static final int info_content_titleinfo_txt_size=R.dimen.info_content_titleinfo_txt_size;
    public static final int infolistheader_height=R.dimen.infolistheader_height;
    public static final int keyboard_height=R.dimen.keyboard_height;
    public static final int keyboard_textsize=R.dimen.keyboard_textsize;
    /**
     * K-line and min-line sizes used inside custom onDraw code should be read once, for example in
     * the constructor. Looking them up on every frame repeats the same Resources call.
     */
    public static final int kline_margin=R.dimen.kline_margin;
    public static final int kline_padding_big=R.dimen.kline_padding_big;
    public static final int kline_padding_small=R.dimen.kline_padding_small;
    public static final int klineview_height=R.dimen.klineview_height;
    public static final int left_view_padding=R.dimen.left_view_padding;
    public static final int length_edittext_fundpruchase=R.dimen.length_edittext_fundpruchase;
    public static final int level2_button_bar_height=R.dimen.level2_button_bar_height;
    public static final int listitem1_main_txt_height=R.dimen.listitem1_main_txt_height;
    public static final int listitem1_main_txt_size=R.dimen.listitem1_main_txt_size;
    public static final int listitem1_secondary_txt_height=R.dimen.listitem1_secondary_txt_height;
    public static final int listitem1_secondary_txt_size=R.dimen.listitem1_secondary_txt_size;
    public static final int listitem2_all_height=R.dimen.listitem2_all_height;
    public static final int listitem2_info_height=R.dimen.listitem2_info_height;
    public static final int listitem2_info_txt_size=R.dimen.listitem2_info_txt_size;
    public static final int listitem2_title_txt_height=R.dimen.listitem2_title_txt_height;
    public static final int listitem2_title_txt_size=R.dimen.listitem2_title_txt_size;
    public static final int listitem3_all_height=R.dimen.listitem3_all_height;
    public static final int listitem3_txt_size=R.dimen.listitem3_txt_size;
    public static final int listitem4_content_txt_size=R.dimen.listitem4_content_txt_size;
    public static final int listitem4_floor_height=R.dimen.listitem4_floor_height;
    public static final int listitem4_floor_txt_size=R.dimen.listitem4_floor_txt_size;
    public static final int listitem5_height=R.dimen.listitem5_height;
    public static final int listitem5_txt_size=R.dimen.listitem5_txt_size;
    public static final int listrow_halfheight=R.dimen.listrow_halfheight;
    public static final int listrow_height=R.dimen.listrow_height;
    public static final int listrow_height_double=R.dimen.listrow_height_double;
    public static final int listrow_height_trade=R.dimen.listrow_height_trade;
    public static final int listrow_left_width=R.dimen.listrow_left_width;
    public static final int login_delete_grey_padding=R.dimen.login_delete_grey_padding;
    public static final int login_delete_grey_width=R.dimen.login_delete_grey_width;
    public static final int login_delete_red_padding=R.dimen.login_delete_red_padding;
    public static final int login_delete_red_width=R.dimen.login_delete_red_width;
    public static final int login_divider_height=R.dimen.login_divider_height;
    public static final int login_edittext_drawablepadding=R.dimen.login_edittext_drawablepadding;
    public static final int login_edittext_height=R.dimen.login_edittext_height;
    public static final int login_edittext_padding=R.dimen.login_edittext_padding;
    public static final int login_item_height=R.dimen.login_item_height;
    public static final int login_popup_padding=R.dimen.login_popup_padding;
    public static final int login_popup_paddingTop=R.dimen.login_popup_paddingTop;
    public static final int login_right_icon_width=R.dimen.login_right_icon_width;
    public static final int main_list_height=R.dimen.main_list_height;
    public static final int main_list_item_height=R.dimen.main_list_item_height;
    public static final int main_list_item_stock_num_textsize=R.dimen.main_list_item_stock_num_textsize;
    public static final int main_list_item_stockinfo_textsize=R.dimen.main_list_item_stockinfo_textsize;
    public static final int main_list_item_stockname_textsize=R.dimen.main_list_item_stockname_textsize;
    public static final int margin_fundPurchase=R.dimen.margin_fundPurchase;
    public static final int margin_fundRedemption=R.dimen.margin_fundRedemption;
    public static final int margin_right=R.dimen.margin_right;
    public static final int marketlistrow_text_size=R.dimen.marketlistrow_text_size;
    public static final int marketmain_navigation_bar_height=R.dimen.marketmain_navigation_bar_height;
    public static final int marketmain_navigation_button_height=R.dimen.marketmain_navigation_button_height;
    public static final int marketmain_navigation_text_size=R.dimen.marketmain_navigation_text_size;
    /**
     * The minline_textsize_* ids are all text sizes, so the setTextSize rule above applies to each
     * of them.
     */
    public static final int minline_height=R.dimen.minline_height;
    public static final int minline_textsize_big=R.dimen.minline_textsize_big;
    public static final int minline_textsize_left=R.dimen.minline_textsize_left;
    public static final int minline_textsize_mid=R.dimen.minline_textsize_mid;
    public static final int minline_textsize_right=R.dimen.minline_textsize_right;
    public static final int minline_textsize_small=R.dimen.minline_textsize_small;
    public static final int minline_textsize_smallest=R.dimen.minline_textsize_smallest;
    public static final int minline_textsize_smallestest=R.dimen.minline_textsize_smallestest;
    public static final int minline_textsize_smallestester=R.dimen.minline_textsize_smallestester;
    public static final int minline_textsize_time=R.dimen.minline_textsize_time;
    public static final int minutedeal_textsize=R.dimen.minutedeal_textsize;
    public static final int moneyflowdetail_bottom_height=R.dimen.moneyflowdetail_bottom_height;
    public static final int moneyflowdetail_center_height=R.dimen.moneyflowdetail_center_height;
    public static final int moneyflowdetail_ddjb_padding=R.dimen.moneyflowdetail_ddjb_padding;
    public static final int moneyflowdetail_linesize=R.dimen.moneyflowdetail_linesize;
    public static final int moneyflowdetail_padding=R.dimen.moneyflowdetail_padding;
    public static final int moneyflowdetail_text_size_big=R.dimen.moneyflowdetail_text_size_big;
    public static final int moneyflowdetail_text_size_small=R.dimen.moneyflowdetail_text_size_small;
    public static final int moneyflowdetail_top_height=R.dimen.moneyflowdetail_top_height;
    public static final int moneyflowlist_navigation_bar_height=R.dimen.moneyflowlist_navigation_bar_height;
    public static final int moneyflowlist_navigation_button_height=R.dimen.moneyflowlist_navigation_button_height;
    public static final int moneyflowlist_navigation_text_size=R.dimen.moneyflowlist_navigation_text_size;
    public static final int moneyflowlist_navigation_text_size2=R.dimen.moneyflowlist_navigation_text_size2;
    public static final int more_list_footer_height=R.dimen.more_list_footer_height;
    public static final int navbar_btn_height=R.dimen.navbar_btn_height;
    public static final int navbar_height=R.dimen.navbar_height;
    public static final int navbar_textsize=R.dimen.navbar_textsize;
    public static final int normal_height=R.dimen.normal_height;
    public static final int openaccount_stephint=R.dimen.openaccount_stephint;
    public static final int padding_dialog=R.dimen.padding_dialog;
    public static final int padding_edge=R.dimen.padding_edge;
    public static final int padding_listViewItem=R.dimen.padding_listViewItem;
    public static final int padding_pay=R.dimen.padding_pay;
    public static final int padding_purchase_fund=R.dimen.padding_purchase_fund;
    public static final int padding_spinner_purchase_fund=R.dimen.padding_spinner_purchase_fund;
    public static final int padding_text_confirm=R.dimen.padding_text_confirm;
    public static final int pagechanger_bg_halfHeight=R.dimen.pagechanger_bg_halfHeight;
    public static final int pageindicator_height=R.dimen.pageindicator_height;
    public static final int pricebar_bigtextsize=R.dimen.pricebar_bigtextsize;
    public static final int pricebar_chinesetextsize=R.dimen.pricebar_chinesetextsize;
    public static final int pricebar_height=R.dimen.pricebar_height;
    public static final int pricebar_left_width=R.dimen.pricebar_left_width;
    public static final int pricebar_middle_width=R.dimen.pricebar_middle_width;
    public static final int pricebar_numbertextsize=R.dimen.pricebar_numbertextsize;
    public static final int pricebar_padding=R.dimen.pricebar_padding;
    public static final int pricebar_right_width=R.dimen.pricebar_right_width;
    public static final int pricebar_update_normal=R.dimen.pricebar_update_normal;
    public static final int querytablerow_text_size_big=R.dimen.querytablerow_text_size_big;
    public static final int querytablerow_text_size_small=R.dimen.querytablerow_text_size_small;
    public static final int rank_paint_text_height=R.dimen.rank_paint_text_height;
    public static final int rankinglistrow_text_size_big=R.dimen.rankinglistrow_text_size_big;
    public static final int rankinglistrow_text_size_middle=R.dimen.rankinglistrow_text_size_middle;
    public static final int rankinglistrow_text_size_small=R.dimen.rankinglistrow_text_size_small;
    public static final int ratebar_height=R.dimen.ratebar_height;
    public static final int recognise_id_card_padding=R.dimen.recognise_id_card_padding;
    public static final int right_sortheader_small=R.dimen.right_sortheader_small;
    public static final int scan_result_text_size=R.dimen.scan_result_text_size;
    public static final int scrollinfo_height=R.dimen.scrollinfo_height;
    public static final int searchbox_height=R.dimen.searchbox_height;
    public static final int searchbox_textsize=R.dimen.searchbox_textsize;
    public static final int searchbox_width=R.dimen.searchbox_width;
    public static final int searchlayout_height=R.dimen.searchlayout_height;
    public static final int self_stock_btn_bar_height=R.dimen.self_stock_btn_bar_height;
    public static final int self_stock_btn_bar_textsize=R.dimen.self_stock_btn_bar_textsize;
    public static final int self_stock_man_bar_height=R.dimen.self_stock_man_bar_height;
    public static final int self_stock_man_bar_textsize=R.dimen.self_stock_man_bar_textsize;
    public static final int self_stock_nav_bar_btn_height=R.dimen.self_stock_nav_bar_btn_height;
    public static final int self_stock_nav_bar_btn_textsize=R.dimen.self_stock_nav_bar_btn_textsize;
    public static final int self_stock_nav_bar_height=R.dimen.self_stock_nav_bar_height;

    /**
     * The _hdpi and _xhdpi suffixes are part of the names only. Android picks density variants by
     * resource folder qualifiers, not by name, so any code that chooses between these two ids must
     * test the density itself.
     */
    public static final int sortbar_button_marginbottom_hdpi=R.dimen.sortbar_button_marginbottom_hdpi;
    public static final int sortbar_button_marginbottom_xhdpi=R.dimen.sortbar_button_marginbottom_xhdpi;
    public static final int sortbar_button_marginleft_hdpi=R.dimen.sortbar_button_marginleft_hdpi;
    public static final int sortbar_button_marginleft_xhdpi=R.dimen.sortbar_button_marginleft_xhdpi;
    public static final int sortbar_button_marginright_hdpi=R.dimen.sortbar_button_marginright_hdpi;
    public static final int sortbar_button_marginright_xhdpi=R.dimen.sortbar_button_marginright_xhdpi;
    public static final int sortbar_button_margintop_hdpi=R.dimen.sortbar_button_margintop_hdpi;
    public static final int sortbar_button_margintop_xhdpi=R.dimen.sortbar_button_margintop_xhdpi;
    public static final int sortbar_buttonsize=R.dimen.sortbar_buttonsize;
    public static final int sortbar_height=R.dimen.sortbar_height;
    public static final int sortbar_textmarginright=R.dimen.sortbar_textmarginright;
    public static final int sortbar_textmarginright_hdpi=R.dimen.sortbar_textmarginright_hdpi;
    public static final int sortbar_textmarginright_xhdpi=R.dimen.sortbar_textmarginright_xhdpi;
    public static final int sortbar_textsize=R.dimen.sortbar_textsize;
    public static final int sortbar_textsize2=R.dimen.sortbar_textsize2;
    public static final int sortbar_textsize2_hdpi=R.dimen.sortbar_textsize2_hdpi;
    public static final int sortbar_textsize2_xhdpi=R.dimen.sortbar_textsize2_xhdpi;
    public static final int sortbar_textsize_big=R.dimen.sortbar_textsize_big;
    public static final int sortbar_textsize_big_hdpi=R.dimen.sortbar_textsize_big_hdpi;
    public static final int sortbar_textsize_big_xdpi=R.dimen.sortbar_textsize_big_xdpi;
    public static final int sortbar_textsize_normal=R.dimen.sortbar_textsize_normal;
    public static final int sortbar_textsize_small=R.dimen.sortbar_textsize_small;
    public static final int sortbar_textsize_smallest=R.dimen.sortbar_textsize_smallest;

    /**
     * Header and list row heights set through LayoutParams take int pixels, so use
     * getDimensionPixelSize. The truncation of getDimensionPixelOffset can leave a one-pixel gap
     * between rows.
     */
    public static final int sortheader_height_2=R.dimen.sortheader_height_2;
    public static final int sortlist_textsize_button=R.dimen.sortlist_textsize_button;
    /**
     * As with dip_, the number in an sp_ name is a label. The pixel size comes from the resource
     * and depends on both density and the user's font scale when the resource is declared in sp.
     */
    public static final int sp_10=R.dimen.sp_10;
    public static final int sp_100=R.dimen.sp_100;
    public static final int sp_11=R.dimen.sp_11;
    public static final int sp_12=R.dimen.sp_12;
    public static final int sp_12_2=R.dimen.sp_12_2;
    public static final int sp_13=R.dimen.sp_13;
    public static final int sp_14=R.dimen.sp_14;
    public static final int sp_15=R.dimen.sp_15;
    public static final int sp_16=R.dimen.sp_16;
    public static final int sp_16_4=R.dimen.sp_16_4;
    public static final int sp_17=R.dimen.sp_17;
    public static final int sp_18=R.dimen.sp_18;
    public static final int sp_19=R.dimen.sp_19;
    public static final int sp_20=R.dimen.sp_20;
    public static final int sp_22=R.dimen.sp_22;
    public static final int sp_25=R.dimen.sp_25;
    public static final int sp_30=R.dimen.sp_30;
    public static final int sp_35=R.dimen.sp_35;
    public static final int sp_40=R.dimen.sp_40;
    public static final int sp_50=R.dimen.sp_50;
    public static final int sp_60=R.dimen.sp_60;
    public static final int sp_70=R.dimen.sp_70;
    public static final int sp_8=R.dimen.sp_8;
    public static final int sp_80=R.dimen.sp_80;
    public static final int sp_90=R.dimen.sp_90;
    public static final int sp_home=R.dimen.sp_home;

    /**
     * These names start with sp_ but, like the others, are plain dimension ids. Read them the same
     * way as any other dimension.
     */
    public static final int sp_hqb_select_btn_height=R.dimen.sp_hqb_select_btn_height;
    public static final int sp_hqb_select_btn_with=R.dimen.sp_hqb_select_btn_with;
    public static final int sp_hqb_select_top_height=R.dimen.sp_hqb_select_top_height;
    public static final int stockpool_announcement_textsize=R.dimen.stockpool_announcement_textsize;
    public static final int stockpool_bottom_height1=R.dimen.stockpool_bottom_height1;
    public static final int stockpool_bottom_height2=R.dimen.stockpool_bottom_height2;
    public static final int synchint_height=R.dimen.synchint_height;
    /**
     * The textSize_ group supplies text sizes through the same id-to-pixel lookup. Apply them with
     * COMPLEX_UNIT_PX after reading them with getDimension.
     */
    public static final int textSize_buy_edit=R.dimen.textSize_buy_edit;
    public static final int textSize_confirm=R.dimen.textSize_confirm;
    public static final int textSize_huge=R.dimen.textSize_huge;
    public static final int textSize_large=R.dimen.textSize_large;
    public static final int textSize_largeer=R.dimen.textSize_largeer;
    public static final int textSize_largeest=R.dimen.textSize_largeest;
    public static final int textSize_larger=R.dimen.textSize_larger;
    public static final int textSize_middle=R.dimen.textSize_middle;
    public static final int textSize_normal=R.dimen.textSize_normal;
    public static final int textSize_normal_smaller=R.dimen.textSize_normal_smaller;
    public static final int textSize_normal_smallest=R.dimen.textSize_normal_smallest;
    public static final int textSize_small=R.dimen.textSize_small;
    public static final int textSize_smaller=R.dimen.textSize_smaller;
    public static final int textSize_tel=R.dimen.textSize_tel;
    public static final int textSize_tradeMain=R.dimen.textSize_tradeMain;
    public static final int text_padding=R.dimen.text_padding;
    public static final int text_size=R.dimen.text_size;
    public static final int text_size_large=R.dimen.text_size_large;
    public static final int textview_linespacing=R.dimen.textview_linespacing;
    public static final int textview_linespacing_date=R.dimen.textview_linespacing_date;
    public static final int textview_linespacing_value=R.dimen.textview_linespacing_value;

    /**
     * The titlebar_*_landscape ids are distinct resources. Portrait and landscape values are not
     * swapped in by name, so the caller must check the orientation and load the right id.
     */
    public static final int title_bg_bottomHeight=R.dimen.title_bg_bottomHeight;
    public static final int title_bg_topHeight=R.dimen.title_bg_topHeight;
    public static final int titlebar_height=R.dimen.titlebar_height;
    public static final int titlebar_height_landscape=R.dimen.titlebar_height_landscape;
    public static final int titlebar_margin=R.dimen.titlebar_margin;
    public static final int titlebar_textsize=R.dimen.titlebar_textsize;
    public static final int titlebar_textsize_doubleLine=R.dimen.titlebar_textsize_doubleLine;
    public static final int titlebar_textsize_landscape=R.dimen.titlebar_textsize_landscape;
    public static final int titlebar_textsize_singleLine=R.dimen.titlebar_textsize_singleLine;
    public static final int titlebar_textsize_small=R.dimen.titlebar_textsize_small;
    public static final int titlebar_textsize_smalls=R.dimen.titlebar_textsize_smalls;
    public static final int trade_bs_bottom_height=R.dimen.trade_bs_bottom_height;
    public static final int trade_bs_height=R.dimen.trade_bs_height;
    public static final int trade_bs_top_height=R.dimen.trade_bs_top_height;
    public static final int trade_buy_and_sell_gap_padding=R.dimen.trade_buy_and_sell_gap_padding;
    public static final int trade_buy_and_sell_rect_height=R.dimen.trade_buy_and_sell_rect_height;
    public static final int trade_buy_and_sell_row_height=R.dimen.trade_buy_and_sell_row_height;
    public static final int trade_buy_and_sell_text_size_big=R.dimen.trade_buy_and_sell_text_size_big;
    public static final int trade_buy_and_sell_text_size_normal=R.dimen.trade_buy_and_sell_text_size_normal;
    public static final int trade_buy_and_sell_text_size_small=R.dimen.trade_buy_and_sell_text_size_small;
    public static final int trade_main_item_height=R.dimen.trade_main_item_height;
    public static final int trade_myassert_height=R.dimen.trade_myassert_height;

    /**
     * Grid and list item heights are read the same way as row heights, through
     * getDimensionPixelSize, to get whole pixels.
     */
    public static final int trademain_grid_item_height=R.dimen.trademain_grid_item_height;
    public static final int trademain_list_item_height=R.dimen.trademain_list_item_height;
    public static final int trend_list_item_height=R.dimen.trend_list_item_height;
    public static final int width_fundPurchase_text=R.dimen.width_fundPurchase_text;
    public static final int width_fundPurchase_text_lager=R.dimen.width_fundPurchase_text_lager;
    public static final int width_fundRedemption_text=R.dimen.width_fundRedemption_text;
    public static final int width_pay_text=R.dimen.width_pay_text;
    public static final int width_purchasePreview=R.dimen.width_purchasePreview;
    /**
     * dp_16 comes after the w entries, out of alphabetical order. Order does not matter here,
     * because each initializer only copies its own R.dimen id.
     */
    public static final int dp_16=R.dimen.dp_16;
}

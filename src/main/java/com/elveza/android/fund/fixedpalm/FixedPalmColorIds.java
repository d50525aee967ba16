/*
 * Maps color resource names to the ids held in the R.color class of the com.elveza.android.fund
 * package, giving code a second name for each. Each public static final int copies the R.color
 * field of the same name. No field reads another, there are no methods, and the class keeps no
 * mutable state. Callers read a field and hand the id to whatever resolves colors. The int is an
 * id, not a color value, and only the resource tables decide which color it yields.
 */
package com.elveza.android.fund.fixedpalm;

// Color resource ids used by this module.
public final class FixedPalmColorIds {
	/**
	 * The right-hand side must name a field that exists in com.elveza.android.fund.R.color.
	 * Deleting or renaming that resource makes this line fail to compile, so the break shows up
	 * here instead of at run time. The left-hand name can be changed freely, but then every reader
	 * of the old field name must change with it.
	 */
	public static final int abc_background_cache_hint_selector_material_dark=com.elveza.android.fund.R.color.abc_background_cache_hint_selector_material_dark;
	public static final int abc_background_cache_hint_selector_material_light=com.elveza.android.fund.R.color.abc_background_cache_hint_selector_material_light;
	/**
	 * Whether this value is fixed at build time depends on the R class. If
	 * R.color.abc_input_method_navigation_guard is a constant variable (final, with a constant
	 * initializer), this field is one too, and javac copies its number into every class that reads
	 * it. Those classes must then be rebuilt whenever resource ids change. If the R fields are not
	 * final, the value is read once, when this class is initialized.
	 */
	public static final int abc_input_method_navigation_guard=com.elveza.android.fund.R.color.abc_input_method_navigation_guard;
	public static final int abc_primary_text_disable_only_material_dark=com.elveza.android.fund.R.color.abc_primary_text_disable_only_material_dark;
	public static final int abc_primary_text_disable_only_material_light=com.elveza.android.fund.R.color.abc_primary_text_disable_only_material_light;
	public static final int abc_primary_text_material_dark=com.elveza.android.fund.R.color.abc_primary_text_material_dark;
	public static final int abc_primary_text_material_light=com.elveza.android.fund.R.color.abc_primary_text_material_light;
	/**
	 * Resource ids and ARGB colors are both plain ints, so the compiler cannot tell them apart.
	 * Passing abc_search_url_text to a method that expects a color value, such as
	 * TextView.setTextColor(int), paints the id's bits as a color instead of failing. Resolve the
	 * id first, for example through Resources.getColor or ContextCompat.getColor.
	 */
	public static final int abc_search_url_text=com.elveza.android.fund.R.color.abc_search_url_text;
	/**
	 * The base name and the three suffixed entries after it are four separate ids. Nothing here
	 * groups them, and any link between them exists only in the resource files.
	 */
	public static final int abc_search_url_text_normal=com.elveza.android.fund.R.color.abc_search_url_text_normal;
	public static final int abc_search_url_text_pressed=com.elveza.android.fund.R.color.abc_search_url_text_pressed;
	public static final int abc_search_url_text_selected=com.elveza.android.fund.R.color.abc_search_url_text_selected;
	public static final int abc_secondary_text_material_dark=com.elveza.android.fund.R.color.abc_secondary_text_material_dark;
	public static final int abc_secondary_text_material_light=com.elveza.android.fund.R.color.abc_secondary_text_material_light;
	/**
	 * Dark and light variants are separate fields, so the caller chooses which one to read. This
	 * class has no theme lookup and never switches between a pair.
	 */
	public static final int accent_material_dark=com.elveza.android.fund.R.color.accent_material_dark;
	public static final int accent_material_light=com.elveza.android.fund.R.color.accent_material_light;
	/**
	 * This class holds only the id. Whether a color exists for the current configuration is
	 * decided when the id is resolved, and that call throws Resources.NotFoundException if no
	 * matching resource is found.
	 */
	public static final int assert_date_color=com.elveza.android.fund.R.color.assert_date_color;
	/**
	 * A short, general name such as background also exists in other classes, R.color among them.
	 * If two classes that both declare background are static-imported, a bare use of background is
	 * ambiguous and does not compile, so qualify it as FixedPalmColorIds.background.
	 */
	public static final int background=com.elveza.android.fund.R.color.background;
	public static final int background_floating_material_dark=com.elveza.android.fund.R.color.background_floating_material_dark;
	public static final int background_floating_material_light=com.elveza.android.fund.R.color.background_floating_material_light;
	public static final int background_material_dark=com.elveza.android.fund.R.color.background_material_dark;
	public static final int background_material_light=com.elveza.android.fund.R.color.background_material_light;
	public static final int background_tab_pressed=com.elveza.android.fund.R.color.background_tab_pressed;
	/**
	 * beige and beige2 copy two unrelated R entries. The trailing digit is part of the resource
	 * name and does not make one derive from the other.
	 */
	public static final int beige=com.elveza.android.fund.R.color.beige;
	public static final int beige2=com.elveza.android.fund.R.color.beige2;
	public static final int bg_bottominfo=com.elveza.android.fund.R.color.bg_bottominfo;
	public static final int bg_grey=com.elveza.android.fund.R.color.bg_grey;
	public static final int bg_preview_item_left=com.elveza.android.fund.R.color.bg_preview_item_left;
	public static final int bg_text_color_black_white=com.elveza.android.fund.R.color.bg_text_color_black_white;
	public static final int black=com.elveza.android.fund.R.color.black;
	/**
	 * Hex-looking suffixes such as the one in black_a0000000 are only part of the name. The color
	 * actually shown comes from the resource definition, and editing that definition changes the
	 * color without any change to this line or its name.
	 */
	public static final int black_a0000000=com.elveza.android.fund.R.color.black_a0000000;
	public static final int black_e4e4e4=com.elveza.android.fund.R.color.black_e4e4e4;
	/**
	 * Each blue_ entry below is a distinct id, even where two resources might define the same
	 * color. Comparing two of these fields with == therefore tests which resource was meant, not
	 * whether the colors match.
	 */
	public static final int blue=com.elveza.android.fund.R.color.blue;
	public static final int blue_0066bb=com.elveza.android.fund.R.color.blue_0066bb;
	public static final int blue_007aff=com.elveza.android.fund.R.color.blue_007aff;
	public static final int blue_008aff=com.elveza.android.fund.R.color.blue_008aff;
	public static final int blue_00a0e9=com.elveza.android.fund.R.color.blue_00a0e9;
	public static final int blue_00aaff=com.elveza.android.fund.R.color.blue_00aaff;
	public static final int blue_18437e=com.elveza.android.fund.R.color.blue_18437e;
	public static final int blue_3290ff=com.elveza.android.fund.R.color.blue_3290ff;
	public static final int blue_8cbceb=com.elveza.android.fund.R.color.blue_8cbceb;
	/**
	 * Clicked and unclicked are two plain ids. No pressed-state logic is built here, and switching
	 * between them is up to the caller.
	 */
	public static final int blue_clicked=com.elveza.android.fund.R.color.blue_clicked;
	public static final int blue_unclicked=com.elveza.android.fund.R.color.blue_unclicked;
	public static final int bottombar_divider=com.elveza.android.fund.R.color.bottombar_divider;
	public static final int bottommenu_bg=com.elveza.android.fund.R.color.bottommenu_bg;
	public static final int bottommenu_disabled=com.elveza.android.fund.R.color.bottommenu_disabled;
	public static final int bottommenu_pressed=com.elveza.android.fund.R.color.bottommenu_pressed;
	public static final int bottommenu_unpressed=com.elveza.android.fund.R.color.bottommenu_unpressed;
	/**
	 * The foreground entries come in disabled, inverse and plain forms, each with a dark and a
	 * light variant. Every entry is independent, so removing one variant leaves its partner
	 * compiling, and any code that names both breaks only where the removed one is read.
	 */
	public static final int bright_foreground_disabled_material_dark=com.elveza.android.fund.R.color.bright_foreground_disabled_material_dark;
	public static final int bright_foreground_disabled_material_light=com.elveza.android.fund.R.color.bright_foreground_disabled_material_light;
	public static final int bright_foreground_inverse_material_dark=com.elveza.android.fund.R.color.bright_foreground_inverse_material_dark;
	public static final int bright_foreground_inverse_material_light=com.elveza.android.fund.R.color.bright_foreground_inverse_material_light;
	public static final int bright_foreground_material_dark=com.elveza.android.fund.R.color.bright_foreground_material_dark;
	public static final int bright_foreground_material_light=com.elveza.android.fund.R.color.bright_foreground_material_light;
	/**
	 * Single-word names like butter copy their R field directly; search this class by exact name,
	 * since no alias or lookup table maps other spellings to it.
	 */
	public static final int butter=com.elveza.android.fund.R.color.butter;
	public static final int button_material_dark=com.elveza.android.fund.R.color.button_material_dark;
	public static final int button_material_light=com.elveza.android.fund.R.color.button_material_light;
	public static final int button_text_color=com.elveza.android.fund.R.color.button_text_color;
	/**
	 * c12 and c4_f5dad0 are used exactly as the resource names spell them. Look up what they hold
	 * in the resource files, not here.
	 */
	public static final int c12=com.elveza.android.fund.R.color.c12;
	public static final int c4_f5dad0=com.elveza.android.fund.R.color.c4_f5dad0;
	/**
	 * The card-view names put dark and light before background, unlike the _material_dark and
	 * _material_light endings above. A search for fields ending in a dark or light suffix will not
	 * find these two.
	 */
	public static final int cardview_dark_background=com.elveza.android.fund.R.color.cardview_dark_background;
	public static final int cardview_light_background=com.elveza.android.fund.R.color.cardview_light_background;
	public static final int cardview_shadow_end_color=com.elveza.android.fund.R.color.cardview_shadow_end_color;
	public static final int cardview_shadow_start_color=com.elveza.android.fund.R.color.cardview_shadow_start_color;
	public static final int charge_btn_bg=com.elveza.android.fund.R.color.charge_btn_bg;
	/**
	 * correct_path and fail_path sit apart only because the list is sorted by name. They copy
	 * independent resources.
	 */
	public static final int correct_path=com.elveza.android.fund.R.color.correct_path;
	public static final int cp_light_white=com.elveza.android.fund.R.color.cp_light_white;
	public static final int cp_red=com.elveza.android.fund.R.color.cp_red;
	public static final int dark_green=com.elveza.android.fund.R.color.dark_green;
	public static final int dark_grey=com.elveza.android.fund.R.color.dark_grey;
	public static final int dark_vitelline=com.elveza.android.fund.R.color.dark_vitelline;
	public static final int datecolor_green=com.elveza.android.fund.R.color.datecolor_green;
	public static final int datecolor_red=com.elveza.android.fund.R.color.datecolor_red;
	public static final int daterow_textcolor=com.elveza.android.fund.R.color.daterow_textcolor;
	public static final int deep_green=com.elveza.android.fund.R.color.deep_green;
	public static final int deep_red=com.elveza.android.fund.R.color.deep_red;
	/**
	 * The three default_circle_indicator ids (fill, page and stroke) are separate. Changing one
	 * resource leaves the other two as they are.
	 */
	public static final int default_circle_indicator_fill_color=com.elveza.android.fund.R.color.default_circle_indicator_fill_color;
	public static final int default_circle_indicator_page_color=com.elveza.android.fund.R.color.default_circle_indicator_page_color;
	public static final int default_circle_indicator_stroke_color=com.elveza.android.fund.R.color.default_circle_indicator_stroke_color;
	public static final int detail_dark=com.elveza.android.fund.R.color.detail_dark;
	public static final int detail_light=com.elveza.android.fund.R.color.detail_light;
	public static final int dim_foreground_disabled_material_dark=com.elveza.android.fund.R.color.dim_foreground_disabled_material_dark;
	public static final int dim_foreground_disabled_material_light=com.elveza.android.fund.R.color.dim_foreground_disabled_material_light;
	public static final int dim_foreground_material_dark=com.elveza.android.fund.R.color.dim_foreground_material_dark;
	public static final int dim_foreground_material_light=com.elveza.android.fund.R.color.dim_foreground_material_light;
	/**
	 * The dqb_ entries keep their resource names as they stand. The shared prefix groups them only
	 * by sort order.
	 */
	public static final int dqb_color_search_text_gray=com.elveza.android.fund.R.color.dqb_color_search_text_gray;
	public static final int dqb_color_search_text_white=com.elveza.android.fund.R.color.dqb_color_search_text_white;
	public static final int dqb_color_sum_red=com.elveza.android.fund.R.color.dqb_color_sum_red;
	public static final int dqb_home_divide_blue=com.elveza.android.fund.R.color.dqb_home_divide_blue;
	public static final int dqb_home_divide_blue_low=com.elveza.android.fund.R.color.dqb_home_divide_blue_low;
	public static final int dqb_home_point_gray=com.elveza.android.fund.R.color.dqb_home_point_gray;
	public static final int dqb_home_yellow=com.elveza.android.fund.R.color.dqb_home_yellow;
	/**
	 * f10_item_bg has digits inside its name. Java identifiers may contain digits anywhere except
	 * the first character, so a resource name that began with a digit could not be mirrored here
	 * under the same name.
	 */
	public static final int f10_item_bg=com.elveza.android.fund.R.color.f10_item_bg;
	public static final int f_grey_line_c8c7cc=com.elveza.android.fund.R.color.f_grey_line_c8c7cc;
	public static final int fail_path=com.elveza.android.fund.R.color.fail_path;
	public static final int finance_item_select=com.elveza.android.fund.R.color.finance_item_select;
	public static final int fixedfund_lightblue=com.elveza.android.fund.R.color.fixedfund_lightblue;
	public static final int fixedfund_sell_datecolor=com.elveza.android.fund.R.color.fixedfund_sell_datecolor;
	public static final int frame_edgecolor=com.elveza.android.fund.R.color.frame_edgecolor;
	public static final int frame_linecolor=com.elveza.android.fund.R.color.frame_linecolor;
	public static final int frame_red=com.elveza.android.fund.R.color.frame_red;
	public static final int funapp_green=com.elveza.android.fund.R.color.funapp_green;
	public static final int funapp_red=com.elveza.android.fund.R.color.funapp_red;
	public static final int fund_bg_hint=com.elveza.android.fund.R.color.fund_bg_hint;
	public static final int fund_bug_select=com.elveza.android.fund.R.color.fund_bug_select;
	public static final int fund_bug_unselect=com.elveza.android.fund.R.color.fund_bug_unselect;
	public static final int fund_hint=com.elveza.android.fund.R.color.fund_hint;
	public static final int fund_item_select=com.elveza.android.fund.R.color.fund_item_select;
	public static final int fund_list_buy_disable=com.elveza.android.fund.R.color.fund_list_buy_disable;
	public static final int fund_purchase_text_color=com.elveza.android.fund.R.color.fund_purchase_text_color;
	public static final int fund_select_pay_way=com.elveza.android.fund.R.color.fund_select_pay_way;
	/**
	 * fund_titlebar_color here and titlebar_bg_color further down are separate ids. Their similar
	 * names are not linked in any way by this class.
	 */
	public static final int fund_titlebar_color=com.elveza.android.fund.R.color.fund_titlebar_color;
	public static final int fundbar_bottom_left=com.elveza.android.fund.R.color.fundbar_bottom_left;
	/**
	 * fundbar_left_bule, geture_fail_text, nomorlbutton and similar names must stay spelled
	 * character for character as in R.color. Changing the letters on one side alone breaks the
	 * build.
	 */
	public static final int fundbar_left_bule=com.elveza.android.fund.R.color.fundbar_left_bule;
	public static final int fundbar_title_color=com.elveza.android.fund.R.color.fundbar_title_color;
	public static final int fundlist_red=com.elveza.android.fund.R.color.fundlist_red;
	public static final int fundredemp_dark=com.elveza.android.fund.R.color.fundredemp_dark;
	public static final int fundredemp_light=com.elveza.android.fund.R.color.fundredemp_light;
	public static final int fundtrade_bg=com.elveza.android.fund.R.color.fundtrade_bg;
	public static final int fundtrade_line=com.elveza.android.fund.R.color.fundtrade_line;
	public static final int fundtrade_textlight=com.elveza.android.fund.R.color.fundtrade_textlight;
	public static final int geture_fail_text=com.elveza.android.fund.R.color.geture_fail_text;
	/**
	 * Both gray and grey appear as families: gray, gray2 and gray3 here, and grey plus the grey_
	 * entries below. They are separate resources, so choose by exact name.
	 */
	public static final int gray=com.elveza.android.fund.R.color.gray;
	public static final int gray2=com.elveza.android.fund.R.color.gray2;
	public static final int gray3=com.elveza.android.fund.R.color.gray3;
	public static final int gray_c7c7c7=com.elveza.android.fund.R.color.gray_c7c7c7;
	public static final int gray_d7d7d7=com.elveza.android.fund.R.color.gray_d7d7d7;
	/**
	 * The eight-digit suffix in gray_e0c7c7c7 is, like the six-digit ones, part of a name and not
	 * a value this code reads.
	 */
	public static final int gray_e0c7c7c7=com.elveza.android.fund.R.color.gray_e0c7c7c7;
	public static final int green=com.elveza.android.fund.R.color.green;
	public static final int green_1bc07c=com.elveza.android.fund.R.color.green_1bc07c;
	public static final int green_1e3bc100=com.elveza.android.fund.R.color.green_1e3bc100;
	public static final int green_2=com.elveza.android.fund.R.color.green_2;
	public static final int green_21b821=com.elveza.android.fund.R.color.green_21b821;
	public static final int green_33cc33=com.elveza.android.fund.R.color.green_33cc33;
	public static final int green_3bc100=com.elveza.android.fund.R.color.green_3bc100;
	public static final int green_dark=com.elveza.android.fund.R.color.green_dark;
	public static final int green_data=com.elveza.android.fund.R.color.green_data;
	public static final int green_ios=com.elveza.android.fund.R.color.green_ios;
	public static final int grey=com.elveza.android.fund.R.color.grey;
	/**
	 * grey6d6d72 and grey_6d6d72 differ only by an underscore and copy two different R entries.
	 * Picking the wrong one compiles without warning and shows a different color whenever the two
	 * resources differ.
	 */
	public static final int grey6d6d72=com.elveza.android.fund.R.color.grey6d6d72;
	public static final int grey_22283a=com.elveza.android.fund.R.color.grey_22283a;
	public static final int grey_333333=com.elveza.android.fund.R.color.grey_333333;
	/**
	 * grey_666 and grey_666666 likewise name two resources. The shorter name is not an
	 * abbreviation that resolves to the longer one.
	 */
	public static final int grey_666=com.elveza.android.fund.R.color.grey_666;
	public static final int grey_666666=com.elveza.android.fund.R.color.grey_666666;
	public static final int grey_6d6d6d=com.elveza.android.fund.R.color.grey_6d6d6d;
	public static final int grey_6d6d72=com.elveza.android.fund.R.color.grey_6d6d72;
	public static final int grey_747474=com.elveza.android.fund.R.color.grey_747474;
	public static final int grey_808080=com.elveza.android.fund.R.color.grey_808080;
	public static final int grey_848484=com.elveza.android.fund.R.color.grey_848484;
	public static final int grey_888888=com.elveza.android.fund.R.color.grey_888888;
	public static final int grey_8e8e93=com.elveza.android.fund.R.color.grey_8e8e93;
	public static final int grey_999999=com.elveza.android.fund.R.color.grey_999999;
	public static final int grey_bebebe=com.elveza.android.fund.R.color.grey_bebebe;
	public static final int grey_c8c7cc=com.elveza.android.fund.R.color.grey_c8c7cc;
	public static final int grey_cccccc=com.elveza.android.fund.R.color.grey_cccccc;
	public static final int grey_d4d4d4=com.elveza.android.fund.R.color.grey_d4d4d4;
	public static final int grey_d9d9d9=com.elveza.android.fund.R.color.grey_d9d9d9;
	public static final int grey_dfdfdf=com.elveza.android.fund.R.color.grey_dfdfdf;
	public static final int grey_e0f0f0f0=com.elveza.android.fund.R.color.grey_e0f0f0f0;
	public static final int grey_e3e2e7=com.elveza.android.fund.R.color.grey_e3e2e7;
	public static final int grey_eeeeee=com.elveza.android.fund.R.color.grey_eeeeee;
	public static final int grey_f0f0f0=com.elveza.android.fund.R.color.grey_f0f0f0;
	public static final int grey_f4f4f4=com.elveza.android.fund.R.color.grey_f4f4f4;
	public static final int grey_f5f5f5=com.elveza.android.fund.R.color.grey_f5f5f5;
	public static final int grey_f5f5f9=com.elveza.android.fund.R.color.grey_f5f5f9;
	public static final int grey_f8f8f8=com.elveza.android.fund.R.color.grey_f8f8f8;
	/**
	 * Field names are case-sensitive in Java, so gubaHome_text_color_blue must keep its capital H
	 * to match the R field.
	 */
	public static final int gubaHome_text_color_blue=com.elveza.android.fund.R.color.gubaHome_text_color_blue;
	public static final int gubaHome_text_color_normal=com.elveza.android.fund.R.color.gubaHome_text_color_normal;
	public static final int guide_btn_down=com.elveza.android.fund.R.color.guide_btn_down;
	public static final int guide_btn_up=com.elveza.android.fund.R.color.guide_btn_up;
	public static final int guide_dot_gray=com.elveza.android.fund.R.color.guide_dot_gray;
	public static final int guide_dot_orange=com.elveza.android.fund.R.color.guide_dot_orange;
	/**
	 * half_translucent here and translucent further down are distinct ids with no computed
	 * relation between them.
	 */
	public static final int half_translucent=com.elveza.android.fund.R.color.half_translucent;
	public static final int head_guide_color=com.elveza.android.fund.R.color.head_guide_color;
	public static final int highlighted_text_material_dark=com.elveza.android.fund.R.color.highlighted_text_material_dark;
	public static final int highlighted_text_material_light=com.elveza.android.fund.R.color.highlighted_text_material_light;
	public static final int hint_foreground_material_dark=com.elveza.android.fund.R.color.hint_foreground_material_dark;
	public static final int hint_foreground_material_light=com.elveza.android.fund.R.color.hint_foreground_material_light;
	public static final int home_bg_color=com.elveza.android.fund.R.color.home_bg_color;
	public static final int hot_tag=com.elveza.android.fund.R.color.hot_tag;
	public static final int hqb_select_wisdom_bg=com.elveza.android.fund.R.color.hqb_select_wisdom_bg;
	public static final int hqb_select_wisdom_text=com.elveza.android.fund.R.color.hqb_select_wisdom_text;
	public static final int indication_textcolor=com.elveza.android.fund.R.color.indication_textcolor;
	public static final int item_green_bg=com.elveza.android.fund.R.color.item_green_bg;
	public static final int item_red_bg=com.elveza.android.fund.R.color.item_red_bg;
	public static final int item_text=com.elveza.android.fund.R.color.item_text;
	public static final int keyword_highlight=com.elveza.android.fund.R.color.keyword_highlight;
	public static final int lavenderBlush=com.elveza.android.fund.R.color.lavenderBlush;
	public static final int light_blue=com.elveza.android.fund.R.color.light_blue;
	public static final int light_yellow=com.elveza.android.fund.R.color.light_yellow;
	public static final int line_preview_item=com.elveza.android.fund.R.color.line_preview_item;
	public static final int link_text_material_dark=com.elveza.android.fund.R.color.link_text_material_dark;
	public static final int link_text_material_light=com.elveza.android.fund.R.color.link_text_material_light;
	public static final int list_change_color_deep=com.elveza.android.fund.R.color.list_change_color_deep;
	public static final int list_selector=com.elveza.android.fund.R.color.list_selector;
	public static final int login_help_call_text_color=com.elveza.android.fund.R.color.login_help_call_text_color;
	public static final int map_price_text_gray=com.elveza.android.fund.R.color.map_price_text_gray;
	/**
	 * The numbered material_blue_grey entries (800, 900 and 950) are three ids. The numbers are
	 * only part of the names and are not ordered or compared anywhere here.
	 */
	public static final int material_blue_grey_800=com.elveza.android.fund.R.color.material_blue_grey_800;
	public static final int material_blue_grey_900=com.elveza.android.fund.R.color.material_blue_grey_900;
	public static final int material_blue_grey_950=com.elveza.android.fund.R.color.material_blue_grey_950;
	public static final int material_deep_teal_200=com.elveza.android.fund.R.color.material_deep_teal_200;
	public static final int material_deep_teal_500=com.elveza.android.fund.R.color.material_deep_teal_500;
	public static final int min_btn_text_color=com.elveza.android.fund.R.color.min_btn_text_color;
	public static final int min_green=com.elveza.android.fund.R.color.min_green;
	public static final int mm_btn_text=com.elveza.android.fund.R.color.mm_btn_text;
	public static final int mm_style_one_btn_text=com.elveza.android.fund.R.color.mm_style_one_btn_text;
	public static final int mm_style_two_btn_text=com.elveza.android.fund.R.color.mm_style_two_btn_text;
	public static final int myassert_color_red=com.elveza.android.fund.R.color.myassert_color_red;
	public static final int myassert_color_yellow=com.elveza.android.fund.R.color.myassert_color_yellow;
	public static final int nomorlbutton=com.elveza.android.fund.R.color.nomorlbutton;
	public static final int normal_text=com.elveza.android.fund.R.color.normal_text;
	public static final int normal_text_gray=com.elveza.android.fund.R.color.normal_text_gray;
	public static final int normal_text_white=com.elveza.android.fund.R.color.normal_text_white;
	public static final int openaccount_complete_phone=com.elveza.android.fund.R.color.openaccount_complete_phone;
	public static final int orange=com.elveza.android.fund.R.color.orange;
	public static final int orange_ff9600=com.elveza.android.fund.R.color.orange_ff9600;
	public static final int paint_coordinate_bg=com.elveza.android.fund.R.color.paint_coordinate_bg;
	public static final int paint_coordinate_bg_up=com.elveza.android.fund.R.color.paint_coordinate_bg_up;
	public static final int paint_coordinate_text=com.elveza.android.fund.R.color.paint_coordinate_text;
	public static final int paint_frame_line=com.elveza.android.fund.R.color.paint_frame_line;
	public static final int paint_rate_blue=com.elveza.android.fund.R.color.paint_rate_blue;
	public static final int paint_rate_red=com.elveza.android.fund.R.color.paint_rate_red;
	public static final int paint_rate_yellow=com.elveza.android.fund.R.color.paint_rate_yellow;
	public static final int paintview_frame_bg=com.elveza.android.fund.R.color.paintview_frame_bg;
	public static final int paiping_yellow=com.elveza.android.fund.R.color.paiping_yellow;
	public static final int primary_dark_material_dark=com.elveza.android.fund.R.color.primary_dark_material_dark;
	public static final int primary_dark_material_light=com.elveza.android.fund.R.color.primary_dark_material_light;
	public static final int primary_material_dark=com.elveza.android.fund.R.color.primary_material_dark;
	public static final int primary_material_light=com.elveza.android.fund.R.color.primary_material_light;
	public static final int primary_text_default_material_dark=com.elveza.android.fund.R.color.primary_text_default_material_dark;
	public static final int primary_text_default_material_light=com.elveza.android.fund.R.color.primary_text_default_material_light;
	public static final int primary_text_disabled_material_dark=com.elveza.android.fund.R.color.primary_text_disabled_material_dark;
	public static final int primary_text_disabled_material_light=com.elveza.android.fund.R.color.primary_text_disabled_material_light;
	public static final int pwd_bg=com.elveza.android.fund.R.color.pwd_bg;
	public static final int pwd_text_color=com.elveza.android.fund.R.color.pwd_text_color;
	public static final int red=com.elveza.android.fund.R.color.red;
	public static final int red_1ef77f27=com.elveza.android.fund.R.color.red_1ef77f27;
	public static final int red_2=com.elveza.android.fund.R.color.red_2;
	/**
	 * red_CB3232 and red_FC0100 use capital letters, while the other red_ names are lower-case.
	 * Each must match its R field's case exactly, and two spellings that differ only in case would
	 * be two distinct fields in Java.
	 */
	public static final int red_CB3232=com.elveza.android.fund.R.color.red_CB3232;
	public static final int red_FC0100=com.elveza.android.fund.R.color.red_FC0100;
	public static final int red_e8260c=com.elveza.android.fund.R.color.red_e8260c;
	public static final int red_f24957=com.elveza.android.fund.R.color.red_f24957;
	public static final int red_f56800=com.elveza.android.fund.R.color.red_f56800;
	public static final int red_ff0000=com.elveza.android.fund.R.color.red_ff0000;
	public static final int red_ff4400=com.elveza.android.fund.R.color.red_ff4400;
	public static final int red_ff7748=com.elveza.android.fund.R.color.red_ff7748;
	public static final int red_ff7949=com.elveza.android.fund.R.color.red_ff7949;
	public static final int red_fund=com.elveza.android.fund.R.color.red_fund;
	public static final int red_light=com.elveza.android.fund.R.color.red_light;
	public static final int ripple_material_dark=com.elveza.android.fund.R.color.ripple_material_dark;
	public static final int ripple_material_light=com.elveza.android.fund.R.color.ripple_material_light;
	public static final int secondary_text_default_material_dark=com.elveza.android.fund.R.color.secondary_text_default_material_dark;
	public static final int secondary_text_default_material_light=com.elveza.android.fund.R.color.secondary_text_default_material_light;
	public static final int secondary_text_disabled_material_dark=com.elveza.android.fund.R.color.secondary_text_disabled_material_dark;
	public static final int secondary_text_disabled_material_light=com.elveza.android.fund.R.color.secondary_text_disabled_material_light;
	/**
	 * An R.color id can point to either a single color or a color state list, and the int does not
	 * say which. For selector-named ids, a call that accepts both kinds, such as
	 * ContextCompat.getColorStateList, avoids depending on that detail.
	 */
	public static final int selector_9grid_clickgrey=com.elveza.android.fund.R.color.selector_9grid_clickgrey;
	public static final int selector_clickgrey=com.elveza.android.fund.R.color.selector_clickgrey;
	public static final int setting_username=com.elveza.android.fund.R.color.setting_username;
	public static final int shads_blue=com.elveza.android.fund.R.color.shads_blue;
	public static final int share_bg=com.elveza.android.fund.R.color.share_bg;
	public static final int shine_blue=com.elveza.android.fund.R.color.shine_blue;
	public static final int shollow_red=com.elveza.android.fund.R.color.shollow_red;
	public static final int showsafe=com.elveza.android.fund.R.color.showsafe;
	public static final int stockpool_bottombar_textcolor=com.elveza.android.fund.R.color.stockpool_bottombar_textcolor;
	public static final int stockpool_textcolor_white=com.elveza.android.fund.R.color.stockpool_textcolor_white;
	public static final int subscribe_activity_bg=com.elveza.android.fund.R.color.subscribe_activity_bg;
	/**
	 * Night variants are separate ids with a _night suffix. This class does not choose between day
	 * and night, so the caller picks which field to read.
	 */
	public static final int subscribe_activity_bg_night=com.elveza.android.fund.R.color.subscribe_activity_bg_night;
	public static final int subscribe_bg=com.elveza.android.fund.R.color.subscribe_bg;
	public static final int subscribe_bg_night=com.elveza.android.fund.R.color.subscribe_bg_night;
	/**
	 * Not every subscribe entry has a partner. subscribe_icon_day has no _night field here, so
	 * pairing names by suffix finds nothing for it.
	 */
	public static final int subscribe_icon_day=com.elveza.android.fund.R.color.subscribe_icon_day;
	public static final int subscribe_item_disabled_bg=com.elveza.android.fund.R.color.subscribe_item_disabled_bg;
	public static final int subscribe_item_disabled_bg_night=com.elveza.android.fund.R.color.subscribe_item_disabled_bg_night;
	public static final int subscribe_item_disabled_stroke=com.elveza.android.fund.R.color.subscribe_item_disabled_stroke;
	public static final int subscribe_item_disabled_stroke_night=com.elveza.android.fund.R.color.subscribe_item_disabled_stroke_night;
	public static final int subscribe_item_drag_bg=com.elveza.android.fund.R.color.subscribe_item_drag_bg;
	public static final int subscribe_item_drag_bg_night=com.elveza.android.fund.R.color.subscribe_item_drag_bg_night;
	public static final int subscribe_item_drag_stroke=com.elveza.android.fund.R.color.subscribe_item_drag_stroke;
	public static final int subscribe_item_drag_stroke_night=com.elveza.android.fund.R.color.subscribe_item_drag_stroke_night;
	/**
	 * subscribe_item_focused_bg_night has no unsuffixed day field in this class, although the
	 * focused stroke below has both forms.
	 */
	public static final int subscribe_item_focused_bg_night=com.elveza.android.fund.R.color.subscribe_item_focused_bg_night;
	public static final int subscribe_item_focused_stroke=com.elveza.android.fund.R.color.subscribe_item_focused_stroke;
	public static final int subscribe_item_focused_stroke_night=com.elveza.android.fund.R.color.subscribe_item_focused_stroke_night;
	public static final int subscribe_item_normal_bg=com.elveza.android.fund.R.color.subscribe_item_normal_bg;
	public static final int subscribe_item_normal_bg_night=com.elveza.android.fund.R.color.subscribe_item_normal_bg_night;
	public static final int subscribe_item_normal_stroke=com.elveza.android.fund.R.color.subscribe_item_normal_stroke;
	public static final int subscribe_item_normal_stroke_night=com.elveza.android.fund.R.color.subscribe_item_normal_stroke_night;
	public static final int subscribe_item_pressed_bg=com.elveza.android.fund.R.color.subscribe_item_pressed_bg;
	public static final int subscribe_item_pressed_bg_night=com.elveza.android.fund.R.color.subscribe_item_pressed_bg_night;
	public static final int subscribe_item_pressed_stroke=com.elveza.android.fund.R.color.subscribe_item_pressed_stroke;
	public static final int subscribe_item_pressed_stroke_night=com.elveza.android.fund.R.color.subscribe_item_pressed_stroke_night;
	public static final int subscribe_item_selected_bg=com.elveza.android.fund.R.color.subscribe_item_selected_bg;
	public static final int subscribe_item_selected_bg_night=com.elveza.android.fund.R.color.subscribe_item_selected_bg_night;
	public static final int subscribe_item_selected_stroke=com.elveza.android.fund.R.color.subscribe_item_selected_stroke;
	public static final int subscribe_item_selected_stroke_night=com.elveza.android.fund.R.color.subscribe_item_selected_stroke_night;
	/**
	 * Normal and pressed text colors for subscribe items come as four ids, a day and a night form
	 * of each.
	 */
	public static final int subscribe_item_text_color_normal=com.elveza.android.fund.R.color.subscribe_item_text_color_normal;
	public static final int subscribe_item_text_color_normal_night=com.elveza.android.fund.R.color.subscribe_item_text_color_normal_night;
	public static final int subscribe_item_text_color_pressed=com.elveza.android.fund.R.color.subscribe_item_text_color_pressed;
	public static final int subscribe_item_text_color_pressed_night=com.elveza.android.fund.R.color.subscribe_item_text_color_pressed_night;
	public static final int subscribe_line_color=com.elveza.android.fund.R.color.subscribe_line_color;
	public static final int subscribe_line_color_night=com.elveza.android.fund.R.color.subscribe_line_color_night;
	public static final int subscribe_seperate_line=com.elveza.android.fund.R.color.subscribe_seperate_line;
	public static final int subscribe_seperate_line_night=com.elveza.android.fund.R.color.subscribe_seperate_line_night;
	public static final int subscribe_tip_text=com.elveza.android.fund.R.color.subscribe_tip_text;
	public static final int subscribe_tip_text_night=com.elveza.android.fund.R.color.subscribe_tip_text_night;
	/**
	 * switch_thumb_normal closes the _material_dark and _material_light pairs. Like the others,
	 * each variant is read on its own.
	 */
	public static final int switch_thumb_normal_material_dark=com.elveza.android.fund.R.color.switch_thumb_normal_material_dark;
	public static final int switch_thumb_normal_material_light=com.elveza.android.fund.R.color.switch_thumb_normal_material_light;
	public static final int textColor_confirm=com.elveza.android.fund.R.color.textColor_confirm;
	public static final int text_color=com.elveza.android.fund.R.color.text_color;
	public static final int text_color_click=com.elveza.android.fund.R.color.text_color_click;
	public static final int text_color_nomal=com.elveza.android.fund.R.color.text_color_nomal;
	public static final int text_grey=com.elveza.android.fund.R.color.text_grey;
	public static final int text_orange=com.elveza.android.fund.R.color.text_orange;
	public static final int text_tips=com.elveza.android.fund.R.color.text_tips;
	public static final int textcolor_preview_item_left_grey=com.elveza.android.fund.R.color.textcolor_preview_item_left_grey;
	public static final int textdatecolor=com.elveza.android.fund.R.color.textdatecolor;
	public static final int texthint=com.elveza.android.fund.R.color.texthint;
	public static final int texthomegrid=com.elveza.android.fund.R.color.texthomegrid;
	public static final int textnav_unselect=com.elveza.android.fund.R.color.textnav_unselect;
	public static final int textsort=com.elveza.android.fund.R.color.textsort;
	public static final int thumb_in_circle=com.elveza.android.fund.R.color.thumb_in_circle;
	public static final int titlebar_bg_color=com.elveza.android.fund.R.color.titlebar_bg_color;
	/**
	 * touming, trans, transparent, the transparent_background entries and the translucent names
	 * are each their own id. If two of them hold the same color, merging them means updating every
	 * reader of the field that is dropped.
	 */
	public static final int touming=com.elveza.android.fund.R.color.touming;
	public static final int tran_white=com.elveza.android.fund.R.color.tran_white;
	public static final int trans=com.elveza.android.fund.R.color.trans;
	public static final int trans_dark_grey=com.elveza.android.fund.R.color.trans_dark_grey;
	public static final int trans_white=com.elveza.android.fund.R.color.trans_white;
	public static final int translucent=com.elveza.android.fund.R.color.translucent;
	public static final int transparent=com.elveza.android.fund.R.color.transparent;
	public static final int transparent_background=com.elveza.android.fund.R.color.transparent_background;
	public static final int transparent_background_2=com.elveza.android.fund.R.color.transparent_background_2;
	public static final int type_color=com.elveza.android.fund.R.color.type_color;
	/**
	 * up_pr_text_red_color and up_dr_text_green_color keep their resource names as they stand.
	 * view_up_line_color and view_down_line_color below form a separate pair.
	 */
	public static final int up_dr_text_green_color=com.elveza.android.fund.R.color.up_dr_text_green_color;
	public static final int up_pr_text_red_color=com.elveza.android.fund.R.color.up_pr_text_red_color;
	public static final int view_down_line_color=com.elveza.android.fund.R.color.view_down_line_color;
	public static final int view_up_line_color=com.elveza.android.fund.R.color.view_up_line_color;
	public static final int vitelline=com.elveza.android.fund.R.color.vitelline;
	/**
	 * The double underscore in the vpi__ names is legal in Java identifiers and must be kept to
	 * match R.
	 */
	public static final int vpi__background_holo_dark=com.elveza.android.fund.R.color.vpi__background_holo_dark;
	public static final int vpi__background_holo_light=com.elveza.android.fund.R.color.vpi__background_holo_light;
	public static final int vpi__bright_foreground_disabled_holo_dark=com.elveza.android.fund.R.color.vpi__bright_foreground_disabled_holo_dark;
	public static final int vpi__bright_foreground_disabled_holo_light=com.elveza.android.fund.R.color.vpi__bright_foreground_disabled_holo_light;
	public static final int vpi__bright_foreground_holo_dark=com.elveza.android.fund.R.color.vpi__bright_foreground_holo_dark;
	public static final int vpi__bright_foreground_holo_light=com.elveza.android.fund.R.color.vpi__bright_foreground_holo_light;
	public static final int vpi__bright_foreground_inverse_holo_dark=com.elveza.android.fund.R.color.vpi__bright_foreground_inverse_holo_dark;
	public static final int vpi__bright_foreground_inverse_holo_light=com.elveza.android.fund.R.color.vpi__bright_foreground_inverse_holo_light;
	/**
	 * vpi__dark_theme and vpi__light_theme follow the dark/light pattern but without the holo
	 * part, which is why they sort after the holo entries.
	 */
	public static final int vpi__dark_theme=com.elveza.android.fund.R.color.vpi__dark_theme;
	public static final int vpi__light_theme=com.elveza.android.fund.R.color.vpi__light_theme;
	/**
	 * white and its suffixed forms (white_ccffffff and white_f6f6f6) are three ids. tran_white and
	 * trans_white above are two more, each copied from its own R field.
	 */
	public static final int white=com.elveza.android.fund.R.color.white;
	public static final int white_ccffffff=com.elveza.android.fund.R.color.white_ccffffff;
	public static final int white_f6f6f6=com.elveza.android.fund.R.color.white_f6f6f6;
	public static final int window_background=com.elveza.android.fund.R.color.window_background;
	public static final int withdrawals_tag_color=com.elveza.android.fund.R.color.withdrawals_tag_color;
	/**
	 * The xy_ entries are copied as they stand. Their main, min and frame parts are names only.
	 */
	public static final int xy_main_gray=com.elveza.android.fund.R.color.xy_main_gray;
	public static final int xy_main_green_1=com.elveza.android.fund.R.color.xy_main_green_1;
	public static final int xy_min_frame_in=com.elveza.android.fund.R.color.xy_min_frame_in;
	public static final int xy_min_frame_out=com.elveza.android.fund.R.color.xy_min_frame_out;
	public static final int xy_min_green_1=com.elveza.android.fund.R.color.xy_min_green_1;
	public static final int xy_min_green_2=com.elveza.android.fund.R.color.xy_min_green_2;
	public static final int yellow=com.elveza.android.fund.R.color.yellow;
	public static final int yellow_fefcea=com.elveza.android.fund.R.color.yellow_fefcea;
	/**
	 * yellow_ff9600 and orange_ff9600 near the top share a suffix but are two separate resources
	 * with two ids. The color each one shows is set by its own resource, not by the shared suffix.
	 */
	public static final int yellow_ff9600=com.elveza.android.fund.R.color.yellow_ff9600;
	public static final int yellow_ff9c00=com.elveza.android.fund.R.color.yellow_ff9c00;
	public static final int yellow_tip=com.elveza.android.fund.R.color.yellow_tip;
	/**
	 * From here on the fields no longer follow the alphabetical order used above. The order is
	 * harmless, because each initializer reads only R and never another field of this class, so
	 * fields can be added or moved anywhere.
	 */
	public static final int text_color_black=com.elveza.android.fund.R.color.text_color_black;
	public static final int text_color_black_orange=com.elveza.android.fund.R.color.text_color_black_orange;
	public static final int text_color_orange=com.elveza.android.fund.R.color.text_color_orange;
	public static final int text_color_orange_frame=com.elveza.android.fund.R.color.text_color_orange_frame;
	public static final int text_color_white=com.elveza.android.fund.R.color.text_color_white;
	public static final int text_segment=com.elveza.android.fund.R.color.text_segment;
	public static final int text_tab=com.elveza.android.fund.R.color.text_tab;
	/**
	 * The PieChart3D entries pair each color with a _Dark form and use capitals, matching the R
	 * field names exactly.
	 */
	public static final int PieChart3D_Blue=com.elveza.android.fund.R.color.PieChart3D_Blue;
	public static final int PieChart3D_Blue_Dark=com.elveza.android.fund.R.color.PieChart3D_Blue_Dark;
	public static final int PieChart3D_Cyan=com.elveza.android.fund.R.color.PieChart3D_Cyan;
	public static final int PieChart3D_Cyan_Dark=com.elveza.android.fund.R.color.PieChart3D_Cyan_Dark;
	public static final int PieChart3D_Green=com.elveza.android.fund.R.color.PieChart3D_Green;
	public static final int PieChart3D_Green_Dark=com.elveza.android.fund.R.color.PieChart3D_Green_Dark;
	public static final int PieChart3D_Orange=com.elveza.android.fund.R.color.PieChart3D_Orange;
	public static final int PieChart3D_Orange_Dark=com.elveza.android.fund.R.color.PieChart3D_Orange_Dark;
	public static final int PieChart3D_Red=com.elveza.android.fund.R.color.PieChart3D_Red;
	public static final int PieChart3D_Red_Dark=com.elveza.android.fund.R.color.PieChart3D_Red_Dark;
	public static final int PieChart3D_Yellow=com.elveza.android.fund.R.color.PieChart3D_Yellow;
	public static final int PieChart3D_Yellow_Dark=com.elveza.android.fund.R.color.PieChart3D_Yellow_Dark;
	/**
	 * MoneyFlowDetail_RED and MoneyFlowDetail_BLUE use upper-case suffixes. Java treats RED and
	 * red as different names, so the case must match R.
	 */
	public static final int MoneyFlowDetail_RED=com.elveza.android.fund.R.color.MoneyFlowDetail_RED;
	public static final int MoneyFlowDetail_BLUE=com.elveza.android.fund.R.color.MoneyFlowDetail_BLUE;
	public static final int StockCode_Color=com.elveza.android.fund.R.color.StockCode_Color;
	/**
	 * To add a color, declare one more public static final int that copies the matching R.color
	 * field. No registration or other step exists in this class.
	 */
	public static final int OrderStatistics_Text_Yellow=com.elveza.android.fund.R.color.OrderStatistics_Text_Yellow;
}

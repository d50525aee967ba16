/*
 * Holds a flat table of named int identifiers for screen elements such as buttons, titles, lists,
 * dialogs and progress bars, with no methods, state or logic. Every entry is a public static final
 * int set from an integer literal, so each is a compile-time constant that callers read as
 * IndexPalmResourceIds.name and may use as a switch case label. Because javac copies such
 * constants into the classes that read them, a changed value reaches a caller only after that
 * caller is recompiled. Several names differ only by letter case or separator, and each of those
 * is a separate field with its own value.
 */
package com.elveza.android.fund.indexpalm;

/**
 * Marked final so it cannot be subclassed. Its members are all static, so callers use the class
 * name and never need an instance.
 */
public final class IndexPalmResourceIds {
    /**
     * EMIp (2131427865) sits in a run of consecutive values with etIp (2131427863), btnChange
     * (2131427864) and btnEMIPChange (2131427866). The field names are not in that order, and
     * nothing in this class relies on the values being adjacent.
     */
    public static final int EMIp = 2131427865;
    /**
     * Java names are case-sensitive. TitleBar (2131427786) is therefore a different constant from
     * title_bar (2131427367), titlebar (2131427444) and rl_titlebar (2131427804), so choose by the
     * exact spelling.
     */
    public static final int TitleBar = 2131427786;
    /**
     * VideorecordingBtn (2131429961) is one above videoRecording_bar (2131429960), but the two
     * names differ in case and suffix and are not interchangeable.
     */
    public static final int VideorecordingBtn = 2131429961;
    /**
     * The values of a1, a2 and a3 are not evenly spaced: 2131429212, 2131429330 and 2131429332.
     * Code must not find one of them by adding an offset to another; it must use each name
     * directly.
     */
    public static final int a1 = 2131429212;
    public static final int a2 = 2131429330;
    public static final int a3 = 2131429332;
    public static final int aaa = 2131429318;
    /**
     * Listing order follows the names, not the values. For example, action_bar is 2131427423 while
     * action_bar_activity_content, listed after it, is the smaller 2131427328.
     */
    public static final int action_bar = 2131427423;
    public static final int action_bar_activity_content = 2131427328;
    public static final int action_bar_container = 2131427422;
    public static final int action_bar_root = 2131427418;
    public static final int action_bar_spinner = 2131427329;
    public static final int action_bar_subtitle = 2131427405;
    public static final int action_bar_title = 2131427404;
    public static final int action_context_bar = 2131427424;
    public static final int action_menu_divider = 2131427330;
    public static final int action_menu_presenter = 2131427331;
    public static final int action_mode_bar = 2131427420;
    public static final int action_mode_bar_stub = 2131427419;
    public static final int action_mode_close_button = 2131427406;
    public static final int activity_adlayout_webview = 2131427807;
    public static final int activity_chooser_view_content = 2131427407;
    public static final int activity_redemption_bankInfo = 2131427568;
    public static final int ad_background = 2131429908;
    public static final int ad_info = 2131428558;
    public static final int ad_item = 2131427522;
    public static final int always = 2131427387;
    public static final int anim_cover = 2131429714;
    public static final int arrow = 2131427332;
    public static final int arrow_jump_down = 2131429549;
    public static final int arrow_jump_up = 2131429545;
    public static final int availavle_num = 2131429620;
    /**
     * The bank_ names are split across two value ranges. bank_layout, bank_post, bank_icon and
     * bank_info run 2131427564 to 2131427567, with activity_redemption_bankInfo next at
     * 2131427568. bank_arrow (2131428945), bank_title (2131428946), bank_info_hint (2131428947)
     * and bank_container_divider (2131428948) form a separate run.
     */
    public static final int bank_arrow = 2131428945;
    public static final int bank_container = 2131428091;
    public static final int bank_container_divider = 2131428948;
    public static final int bank_icon = 2131427566;
    public static final int bank_info = 2131427567;
    public static final int bank_info_hint = 2131428947;
    public static final int bank_layout = 2131427564;
    public static final int bank_post = 2131427565;
    public static final int bank_title = 2131428946;
    public static final int bankcard_discount = 2131427983;
    public static final int beginning = 2131427384;
    public static final int bg = 2131428799;
    public static final int both = 2131427392;
    public static final int bottom_progress_bar = 2131429947;
    public static final int btnChange = 2131427864;
    public static final int btnEMIPChange = 2131427866;
    public static final int btnRecover = 2131428400;
    public static final int btn_accept_continue = 2131427549;
    public static final int btn_add = 2131429716;
    public static final int btn_all_share = 2131427465;
    public static final int btn_api_fund = 2131429650;
    /**
     * btn_confirm (2131427533) and btn_comfirm (2131429349) are separate constants with different
     * values. Likewise button_next (2131427458) and btn_next (2131427524) are distinct, so a
     * lookup with one will not match the other.
     */
    public static final int btn_cancel = 2131428598;
    public static final int btn_comfirm = 2131429349;
    public static final int btn_confirm = 2131427533;
    public static final int btn_next = 2131427524;
    /**
     * btn_purchase_fund (2131429649), btn_api_fund (2131429650), btn_redeem_fund (2131429651) and
     * goto_buy_fund (2131429652) hold consecutive values, although alphabetical listing scatters
     * them.
     */
    public static final int btn_purchase_fund = 2131429649;
    public static final int btn_redeem_fund = 2131429651;
    public static final int button_next = 2131427458;
    public static final int button_purchaseConfirm = 2131427504;
    public static final int catalog = 2131429903;
    public static final int category_text = 2131428561;
    public static final int cd = 2131429293;
    public static final int center_part = 2131429546;
    /**
     * charge_rate_tips_1 to charge_rate_tips_3 are consecutive, 2131429930 to 2131429932. They
     * directly follow state_tips_1 and state_tips_2 (2131429928, 2131429929) and come just before
     * ui_pricebar_btn_redeem (2131429933).
     */
    public static final int charge_rate_tips_1 = 2131429930;
    public static final int charge_rate_tips_2 = 2131429931;
    public static final int charge_rate_tips_3 = 2131429932;
    public static final int checkbox = 2131427415;
    public static final int circle = 2131427370;
    public static final int close = 2131429292;
    public static final int code = 2131428992;
    /**
     * col1 to col4 run 2131429718 to 2131429721. col2_1 and col2_2 then take 2131429722 and
     * 2131429723, and col5 jumps to 2131429725 with col6 at 2131429726. A numeric suffix in these
     * names is therefore not a reliable offset from col1.
     */
    public static final int col1 = 2131429718;
    public static final int col2 = 2131429719;
    public static final int col2_1 = 2131429722;
    public static final int col2_2 = 2131429723;
    public static final int col3 = 2131429720;
    public static final int col4 = 2131429721;
    public static final int col5 = 2131429725;
    public static final int col6 = 2131429726;
    public static final int collapseActionView = 2131427388;
    public static final int content = 2131429097;
    public static final int content_layout = 2131429629;
    public static final int content_list = 2131427598;
    public static final int current_num = 2131429717;
    public static final int data_up_layout = 2131427535;
    public static final int date = 2131428983;
    public static final int de = 2131429294;
    public static final int decor_content_parent = 2131427421;
    public static final int default_activity_button = 2131427410;
    /**
     * dialog_title, dialog_message, dialog_button_ok and dialog_button_cancel take 2131427773 to
     * 2131427776. dialog_btn_one (2131428936), dialog_btn_two (2131428938) and dialog_btn_three
     * (2131429141) sit far apart, with divider_buttons (2131428937) between one and two.
     */
    public static final int dialog = 2131427401;
    public static final int dialog_arrow = 2131429147;
    public static final int dialog_btn_one = 2131428936;
    public static final int dialog_btn_rg = 2131429247;
    public static final int dialog_btn_three = 2131429141;
    public static final int dialog_btn_two = 2131428938;
    public static final int dialog_button_cancel = 2131427776;
    public static final int dialog_button_ok = 2131427775;
    public static final int dialog_content = 2131428930;
    public static final int dialog_message = 2131427774;
    public static final int dialog_title = 2131427773;
    public static final int disableHome = 2131427375;
    public static final int disabled = 2131427393;
    public static final int divider = 2131428228;
    public static final int divider_buttons = 2131428937;
    public static final int double_btn = 2131429251;
    public static final int drag_list_item_image = 2131429899;
    public static final int drag_list_item_text = 2131429898;
    public static final int dropdown = 2131427402;
    public static final int edit_query = 2131427425;
    /**
     * Four separate fields hold fund-code names: edittext_fundCode (2131427976),
     * left_edittext_fundCode (2131427974), text_fundCode (2131427975) and textview_fundCode
     * (2131428797). The plain edittext (2131428205) is yet another value.
     */
    public static final int edittext = 2131428205;
    public static final int edittext_fundCode = 2131427976;
    public static final int edittext_purchaseAmount = 2131427450;
    public static final int edittext_tradePassword = 2131427503;
    public static final int edtContent = 2131429937;
    /**
     * edt_pwd (2131427532) and et_pwd (2131429346) are separate constants whose values are far
     * apart.
     */
    public static final int edt_pwd = 2131427532;
    public static final int edt_redemp_share = 2131427463;
    public static final int empty = 2131428702;
    public static final int end = 2131427385;
    public static final int endpage = 2131429821;
    public static final int error = 2131429320;
    public static final int etIp = 2131427863;
    public static final int et_pwd = 2131429346;
    public static final int ex_lastpage = 2131429818;
    public static final int ex_nextpage = 2131429823;
    public static final int expand_activities_button = 2131427408;
    public static final int expanded_menu = 2131427414;
    public static final int f_result_step = 2131429085;
    public static final int f_result_step1_detail_container = 2131429090;
    public static final int f_result_step_date = 2131429092;
    public static final int f_result_step_detail = 2131429091;
    public static final int f_result_step_line = 2131429087;
    public static final int f_result_step_line_gray = 2131429089;
    public static final int f_result_step_line_green = 2131429088;
    public static final int f_result_step_title = 2131429086;
    public static final int f_result_steps_container = 2131428103;
    public static final int fee = 2131427555;
    public static final int firstpage = 2131429817;
    /**
     * fixed_bottom_guide_two, three and four are consecutive (2131429494 to 2131429496).
     * fund_index_palm_bottom_guide_one, which shares the bottom_guide wording, is 2131429536.
     */
    public static final int fixed_bottom_guide_four = 2131429496;
    public static final int fixed_bottom_guide_three = 2131429495;
    public static final int fixed_bottom_guide_two = 2131429494;
    public static final int fixed_bottom_head_layout = 2131429487;
    public static final int fixed_content_alerter_text = 2131429499;
    public static final int fixed_home_list_item_code = 2131429619;
    public static final int fixed_home_list_item_code_msg = 2131429500;
    public static final int fixed_home_list_item_todate = 2131429502;
    public static final int fixedcontent_data = 2131427971;
    public static final int fl = 2131429555;
    public static final int fl_inner = 2131429835;
    public static final int flip = 2131427399;
    public static final int flipper = 2131428548;
    public static final int foot_tips = 2131429948;
    public static final int fundTopTipView = 2131427578;
    public static final int fund_aip_btn = 2131429535;
    public static final int fund_all_asserts = 2131429474;
    public static final int fund_index_palm_bottom_guide_one = 2131429536;
    /**
     * The fund_index_palm_content_ entries run 2131429530 to 2131429534: estimates_sum_value,
     * deposit_btn, withdrawl_btn, withdrawals_btn and trade_search_btn. fund_aip_btn (2131429535)
     * follows them. withdrawl_btn and withdrawals_btn are two different constants.
     */
    public static final int fund_index_palm_content_deposit_btn = 2131429531;
    public static final int fund_index_palm_content_estimates_sum_value = 2131429530;
    public static final int fund_index_palm_content_trade_search_btn = 2131429534;
    public static final int fund_index_palm_content_withdrawals_btn = 2131429533;
    public static final int fund_index_palm_content_withdrawl_btn = 2131429532;
    public static final int fund_result_hint = 2131428106;
    public static final int fund_transfer_result_confirm_btn = 2131428108;
    public static final int fund_transfer_result_detail_btn = 2131428107;
    public static final int fundtab_ad = 2131427806;
    public static final int goto_buy_fund = 2131429652;
    public static final int goto_deposit = 2131429498;
    public static final int gridview = 2131427333;
    public static final int guideMsg = 2131427784;
    public static final int guideProcess = 2131429968;
    public static final int h1 = 2131429945;
    public static final int h2 = 2131429949;
    /**
     * The head_ entries form a run from head_contentLayout (2131429741) to head_arrowImageView
     * (2131429746). The plain field text (2131429742) falls inside this run, between
     * head_contentLayout and head_tipsTextView (2131429743).
     */
    public static final int head_arrowImageView = 2131429746;
    public static final int head_contentLayout = 2131429741;
    public static final int head_lastUpdatedTextView = 2131429744;
    public static final int head_progressBar = 2131429745;
    public static final int head_tipsTextView = 2131429743;
    public static final int header = 2131429296;
    public static final int headerlayout = 2131429298;
    /**
     * headerlayout1 to headerlayout4 step by two (2131429855, 857, 859, 861) because each
     * sortarrow takes the value in between, for example sortarrow1 at 2131429856. From
     * headerlayout5 (2131429863) to headerlayout6 (2131429867) the step is four, since headview5
     * and sortarrow5 take 864 and 865.
     */
    public static final int headerlayout1 = 2131429855;
    public static final int headerlayout2 = 2131429857;
    public static final int headerlayout3 = 2131429859;
    public static final int headerlayout4 = 2131429861;
    public static final int headerlayout5 = 2131429863;
    public static final int headerlayout6 = 2131429867;
    public static final int headerleft = 2131429940;
    public static final int headerright = 2131429950;
    /**
     * headview1 to headview4 are consecutive (2131429851 to 2131429854), but headview5
     * (2131429864) and headview6 (2131429868) sit among the headerlayout and sortarrow values.
     * Index arithmetic from headview1 works only up to headview4.
     */
    public static final int headview1 = 2131429851;
    public static final int headview2 = 2131429852;
    public static final int headview3 = 2131429853;
    public static final int headview4 = 2131429854;
    public static final int headview5 = 2131429864;
    public static final int headview6 = 2131429868;
    public static final int headview_name = 2131429299;
    public static final int hintLayout = 2131429321;
    public static final int hk_tip = 2131428104;
    public static final int hk_txt = 2131428105;
    public static final int hold_num = 2131429621;
    public static final int home = 2131427334;
    public static final int homeAsUp = 2131427376;
    public static final int horizontal = 2131427382;
    /**
     * The hqb_ names fall into several ranges. hqb_intro (2131427495), hqb_layout through
     * hqb_text_mount (2131427557 to 2131427562), hqb_discount to hqb_hint (2131427980 to
     * 2131427982), and hqb_arrow through hqb_info_hint (2131429058 to 2131429063) are separate
     * runs.
     */
    public static final int hqb_arrow = 2131429058;
    public static final int hqb_balance = 2131427981;
    public static final int hqb_container = 2131428090;
    public static final int hqb_container_divider = 2131429063;
    public static final int hqb_discount = 2131427980;
    public static final int hqb_hint = 2131427982;
    public static final int hqb_icon = 2131427560;
    public static final int hqb_info_hint = 2131429062;
    public static final int hqb_intro = 2131427495;
    public static final int hqb_layout = 2131427557;
    public static final int hqb_post = 2131427559;
    public static final int hqb_select_layout = 2131427516;
    public static final int hqb_text_hint = 2131427561;
    public static final int hqb_text_mount = 2131427562;
    public static final int hqb_title_container = 2131429059;
    public static final int hqb_title_hot = 2131429060;
    public static final int hqb_title_market = 2131429061;
    public static final int icon = 2131427412;
    public static final int icon1 = 2131429957;
    public static final int id_content = 2131428427;
    public static final int ifRoom = 2131427389;
    public static final int image = 2131427409;
    public static final int imageView_icon = 2131427540;
    public static final int imageView_result = 2131427506;
    public static final int imageViewGrid = 2131429659;
    public static final int imageview = 2131428914;
    public static final int imageview_logo = 2131427445;
    public static final int indicator = 2131427551;
    public static final int info = 2131429470;
    /**
     * The numbered info fields are grouped by set, not by kind. infotitle1 (2131428550),
     * scrollblock1 (551), infoprice1 (552) and infodelta1 (553) come first, then infotitle2 to
     * infodelta2 (554 to 557). Set three sits near 2131429331 to 2131429335, and inforatio1 and
     * inforatio2 are 2131429184 and 2131429185.
     */
    public static final int infodelta1 = 2131428553;
    public static final int infodelta2 = 2131428557;
    public static final int infodelta3 = 2131429334;
    public static final int infoprice1 = 2131428552;
    public static final int infoprice2 = 2131428556;
    public static final int infoprice3 = 2131429331;
    public static final int inforatio1 = 2131429184;
    public static final int inforatio2 = 2131429185;
    public static final int inforatio3 = 2131429335;
    public static final int infotitle1 = 2131428550;
    public static final int infotitle2 = 2131428554;
    public static final int instruction = 2131429329;
    public static final int isWeiboBing = 2131429936;
    public static final int item_background = 2131428612;
    public static final int item_divider = 2131429081;
    public static final int item_image = 2131429637;
    public static final int item_name = 2131428995;
    public static final int item_name_container = 2131429078;
    public static final int item_share = 2131429080;
    public static final int item_text = 2131429636;
    public static final int ivTradeMainClose = 2131429473;
    public static final int iv_clearPassword = 2131429347;
    public static final int iv_del = 2131429897;
    public static final int iv_eye = 2131429348;
    public static final int iv_hqbicon = 2131428628;
    public static final int iv_share_point_success = 2131429249;
    public static final int l1 = 2131429939;
    public static final int lastpage = 2131429819;
    public static final int layout = 2131427483;
    public static final int layout_buttons = 2131428935;
    public static final int layout_details = 2131427977;
    public static final int layout_header = 2131429295;
    public static final int layout_tips = 2131428116;
    public static final int leftButton = 2131429541;
    public static final int leftSpecialBtn = 2131429542;
    public static final int left_edittext_fundCode = 2131427974;
    public static final int left_part_layout = 2131429715;
    public static final int leftdivider = 2131429942;
    public static final int leftpartlist = 2131429944;
    public static final int lin_dialog = 2131428574;
    public static final int line = 2131428152;
    /**
     * line0 to line4 are consecutive (2131427498 to 2131427502), but line5 jumps to 2131427509.
     * The gap holds edittext_tradePassword (503), button_purchaseConfirm (504),
     * titlebar_applyAccepted (505), imageView_result (506), textView_result (507) and tv_wronginfo
     * (508). line5 to line7 then run 509 to 511.
     */
    public static final int line0 = 2131427498;
    public static final int line1 = 2131427499;
    public static final int line2 = 2131427500;
    public static final int line3 = 2131427501;
    public static final int line4 = 2131427502;
    public static final int line5 = 2131427509;
    public static final int line6 = 2131427510;
    public static final int line7 = 2131427511;
    public static final int linearlayout = 2131429504;
    public static final int linearlayout_radiobutton = 2131427447;
    public static final int listLayout = 2131427972;
    public static final int listMode = 2131427372;
    public static final int list_item = 2131427411;
    public static final int list_layout_Content = 2131429486;
    public static final int listview = 2131427903;
    public static final int listview_more_data_bt_load = 2131429595;
    public static final int listview_more_data_pg = 2131429784;
    public static final int listview_myProduct = 2131429497;
    public static final int ll = 2131428700;
    public static final int llPreviewItemLeft = 2131429978;
    public static final int llPreviewItemRight = 2131429980;
    /**
     * llTitle (2131429543) and lltitle (2131429544) differ only in letter case. Java treats them
     * as two fields with adjacent but different values.
     */
    public static final int llTitle = 2131429543;
    public static final int llcontent = 2131429250;
    public static final int lltiptext = 2131429976;
    public static final int lltitle = 2131429544;
    public static final int lltitlecontent = 2131429552;
    public static final int loading_board = 2131427553;
    public static final int loading_iv = 2131427963;
    public static final int loading_logo_img = 2131429319;
    public static final int loginName = 2131429794;
    public static final int logo = 2131429357;
    public static final int low_progress_bar = 2131429491;
    public static final int lviplist = 2131429633;
    public static final int manualOnly = 2131427394;
    public static final int mask = 2131429520;
    public static final int maxNumberWord = 2131429935;
    public static final int menubar = 2131429911;
    public static final int middle = 2131427386;
    public static final int more1_1 = 2131429956;
    public static final int more_list_scrollView = 2131429796;
    public static final int more_text = 2131429806;
    public static final int my_assets_data = 2131427519;
    public static final int myassert_alerter_text = 2131429653;
    public static final int myassert_head_layout = 2131429641;
    public static final int mytablelayout = 2131427879;
    public static final int name = 2131428327;
    public static final int navbar = 2131427474;
    public static final int navbarInTitle = 2131429550;
    public static final int never = 2131427390;
    public static final int new_tag = 2131429793;
    public static final int new_tag1 = 2131429958;
    public static final int nextpage = 2131429822;
    public static final int night_mode = 2131428337;
    public static final int no_data_tips = 2131427987;
    public static final int nodata_update_layout = 2131429490;
    public static final int nodata_update_txt = 2131429492;
    public static final int none = 2131427377;
    public static final int normal = 2131427373;
    public static final int note = 2131429792;
    public static final int oauth_webview = 2131429902;
    public static final int pageno = 2131429820;
    public static final int pager = 2131427552;
    public static final int pb = 2131429959;
    public static final int popup_layout = 2131427599;
    public static final int popup_text = 2131427600;
    public static final int previewPhoto = 2131427783;
    public static final int previewVideo = 2131429962;
    public static final int price_layout = 2131428549;
    public static final int product_expand_list = 2131428701;
    public static final int progress = 2131427601;
    /**
     * progress_bar (2131429833), progressbar (2131429557), progress (2131427601) and
     * progress_bar_layout (2131429955) are four distinct values despite their similar names.
     */
    public static final int progress_bar = 2131429833;
    public static final int progress_bar_layout = 2131429955;
    public static final int progress_bar_left = 2131429954;
    public static final int progress_bar_leftlayout = 2131429953;
    public static final int progress_circular = 2131427337;
    public static final int progress_horizontal = 2131427338;
    public static final int progressbar = 2131429557;
    /**
     * The ptr_classic_header_rotate_view entries run 2131429828 to 2131429832, ordered
     * header_text, header_title, header_last_update, the base rotate_view, then progressbar. That
     * order differs from the alphabetical listing.
     */
    public static final int ptr_classic_header_rotate_view = 2131429831;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131429830;
    public static final int ptr_classic_header_rotate_view_header_text = 2131429828;
    public static final int ptr_classic_header_rotate_view_header_title = 2131429829;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131429832;
    /**
     * pullDownFromTop through pullUpFromBottom take 2131427395 to 2131427398 and continue a run
     * with both (2131427392), disabled (2131427393) and manualOnly (2131427394). flip (2131427399)
     * and rotate (2131427400) follow.
     */
    public static final int pullDownFromTop = 2131427395;
    public static final int pullFromEnd = 2131427396;
    public static final int pullFromStart = 2131427397;
    public static final int pullUpFromBottom = 2131427398;
    public static final int pull_to_refresh_header = 2131429313;
    public static final int pull_to_refresh_image = 2131429836;
    public static final int pull_to_refresh_progress = 2131429076;
    public static final int pull_to_refresh_sub_text = 2131429838;
    public static final int pull_to_refresh_text = 2131429837;
    public static final int purchase = 2131428986;
    public static final int query = 2131429559;
    public static final int radio = 2131427417;
    public static final int radioGroup = 2131427486;
    public static final int radio_HQB = 2131427488;
    public static final int radio_bankCard = 2131427494;
    public static final int radio_layout = 2131427558;
    public static final int radiobutton = 2131429503;
    public static final int rdb_cancle = 2131427472;
    public static final int rdb_post = 2131427471;
    public static final int rdg_method = 2131427470;
    public static final int reLoad = 2131429834;
    public static final int reVideoRecordBtn = 2131429965;
    public static final int record_delete_text = 2131429840;
    public static final int red_point = 2131429795;
    public static final int refresh = 2131429297;
    public static final int refresh_container = 2131427961;
    public static final int refresh_hint = 2131429848;
    public static final int refresh_time = 2131429849;
    public static final int refresh_tip = 2131428584;
    public static final int refresh_view = 2131427339;
    public static final int retakephotoBtn = 2131427780;
    public static final int rg_tv = 2131429248;
    public static final int rightdivider = 2131429952;
    public static final int rightpartlist = 2131429946;
    public static final int rigth_hot_dot = 2131429560;
    public static final int rlHintFixedHome = 2131429471;
    public static final int rl_fund_withdrawals_accept_head = 2131427541;
    /**
     * The rl_fundhome_ entries are consecutive from appversion (2131427340) to setting
     * (2131427346). The scale_ entries continue straight on from scale_3n (2131427347) to scale_y
     * (2131427353).
     */
    public static final int rl_fundhome_appversion = 2131427340;
    public static final int rl_fundhome_contectphone = 2131427341;
    public static final int rl_fundhome_faq = 2131427342;
    public static final int rl_fundhome_feedback = 2131427343;
    public static final int rl_fundhome_guide = 2131427344;
    public static final int rl_fundhome_recommond = 2131427345;
    public static final int rl_fundhome_setting = 2131427346;
    public static final int rl_title_refresh = 2131429551;
    public static final int rl_titlebar = 2131427804;
    public static final int root = 2131428176;
    public static final int rootView = 2131427973;
    public static final int root_layout = 2131429909;
    public static final int rotate = 2131427400;
    public static final int round = 2131427371;
    public static final int scale_3n = 2131427347;
    public static final int scale_3y = 2131427348;
    public static final int scale_6y = 2131427349;
    public static final int scale_jn = 2131427350;
    public static final int scale_ln = 2131427351;
    public static final int scale_n = 2131427352;
    public static final int scale_y = 2131427353;
    /**
     * scroll_view (2131427612), scrollview (2131427354) and scrollView_purchase (2131427482) are
     * three separate constants whose spellings differ only in case or separator.
     */
    public static final int scroll_view = 2131427612;
    public static final int scrollView_purchase = 2131427482;
    public static final int scrollblock1 = 2131428551;
    public static final int scrollblock2 = 2131428555;
    public static final int scrollblock3 = 2131429333;
    public static final int scrollview = 2131427354;
    public static final int search_badge = 2131427427;
    public static final int search_bar = 2131427426;
    public static final int search_button = 2131427428;
    public static final int search_close_btn = 2131427433;
    public static final int search_edit_frame = 2131427429;
    public static final int search_go_btn = 2131427435;
    public static final int search_mag_icon = 2131427430;
    public static final int search_plate = 2131427431;
    public static final int search_src_text = 2131427432;
    public static final int search_voice_btn = 2131427436;
    public static final int second_to_right = 2131429556;
    public static final int seekBar = 2131429964;
    public static final int select_hqb_fund = 2131427517;
    public static final int share_grid = 2131429630;
    public static final int share_img = 2131429938;
    public static final int share_weibo_title = 2131429934;
    public static final int shortcut = 2131427416;
    public static final int showCustom = 2131427378;
    public static final int showHome = 2131427379;
    public static final int showTitle = 2131427380;
    public static final int single_btn = 2131429252;
    public static final int sortarrow = 2131429300;
    public static final int sortarrow1 = 2131429856;
    public static final int sortarrow2 = 2131429858;
    public static final int sortarrow3 = 2131429860;
    public static final int sortarrow4 = 2131429862;
    public static final int sortarrow5 = 2131429865;
    public static final int sortarrow6 = 2131429869;
    public static final int split_action_bar = 2131427355;
    public static final int state_tips_1 = 2131429928;
    public static final int state_tips_2 = 2131429929;
    public static final int stockcode = 2131429901;
    public static final int stockinfo = 2131429172;
    public static final int stockname = 2131429900;
    public static final int subTitleName = 2131429548;
    public static final int submit_area = 2131427434;
    public static final int subtitle = 2131429064;
    public static final int sum = 2131428985;
    public static final int sureBtn = 2131427781;
    public static final int surface_local = 2131427782;
    public static final int sv_result_container = 2131428102;
    public static final int tab = 2131428703;
    public static final int tabMode = 2131427374;
    /**
     * tab_7rnh through tab_wfsy run without gaps from 2131427356 to 2131427366, in the same order
     * as their names. title_bar (2131427367) and up (2131427368) follow.
     */
    public static final int tab_7rnh = 2131427356;
    public static final int tab_day = 2131427357;
    public static final int tab_dwjz = 2131427358;
    public static final int tab_jz = 2131427359;
    public static final int tab_jzgs = 2131427360;
    public static final int tab_ljjz = 2131427361;
    public static final int tab_ljsy = 2131427362;
    public static final int tab_min = 2131427363;
    public static final int tab_mon = 2131427364;
    public static final int tab_week = 2131427365;
    public static final int tab_wfsy = 2131427366;
    /**
     * tableview1 to tableview3 are 2131427984 to 2131427986. The same run continues with
     * no_data_tips (987), txt_charge_type (988), txt_redemp_share (989), txt_sale_go (990) and
     * txt_confirm_predict_time (991).
     */
    public static final int tableview1 = 2131427984;
    public static final int tableview2 = 2131427985;
    public static final int tableview3 = 2131427986;
    public static final int tag_1 = 2131428987;
    public static final int tag_2 = 2131428988;
    public static final int takephotoBtn = 2131427778;
    public static final int takephoto_bar = 2131427777;
    public static final int takephoto_bar2 = 2131427779;
    public static final int takephoto_nextstep = 2131429824;
    public static final int text = 2131429742;
    /**
     * text1 (2131429358) and text2 (2131429359) are next to logo (2131429357) and update
     * (2131429360). The unnumbered text (2131429742) belongs to a different range.
     */
    public static final int text1 = 2131429358;
    public static final int text2 = 2131429359;
    /**
     * textView (2131427602) and textview (2131428812) differ only in case and are separate fields.
     * textView_name (2131428722) and textview_name (2131427880) also differ only in case and have
     * different values.
     */
    public static final int textView = 2131427602;
    public static final int textViewGrid = 2131429660;
    public static final int textView_fundDetails = 2131427979;
    public static final int textView_handle = 2131429622;
    public static final int textView_minValue = 2131427452;
    public static final int textView_name = 2131428722;
    public static final int textView_noFund = 2131427521;
    public static final int textView_result = 2131427507;
    public static final int textView_tip = 2131428410;
    public static final int textView_value = 2131429517;
    public static final int text_fundCode = 2131427975;
    public static final int text_hqb_workday_allert = 2131427563;
    public static final int textview = 2131428812;
    public static final int textview_bank = 2131429843;
    public static final int textview_chineseAmount = 2131427454;
    public static final int textview_chineseAmount_left = 2131427453;
    public static final int textview_code = 2131428809;
    public static final int textview_details = 2131427580;
    public static final int textview_discount = 2131427457;
    public static final int textview_estimateFees = 2131427581;
    public static final int textview_fundCode = 2131428797;
    public static final int textview_fundName = 2131427978;
    public static final int textview_fundType = 2131428798;
    public static final int textview_hint = 2131427448;
    public static final int textview_name = 2131427880;
    public static final int textview_payment = 2131427446;
    public static final int textview_rate = 2131427579;
    public static final int textview_tips = 2131428164;
    public static final int textview_title = 2131428802;
    public static final int textview_title_info = 2131429488;
    public static final int textview_title_search_info = 2131429489;
    public static final int time = 2131429104;
    public static final int tips = 2131428324;
    public static final int title = 2131427413;
    public static final int titleName = 2131429547;
    public static final int titleName2 = 2131429969;
    public static final int title_bar = 2131427367;
    public static final int title_bar_right_btn_container = 2131429558;
    public static final int title_fixedfund_choose = 2131427473;
    public static final int title_fund = 2131427523;
    public static final int title_fund_query = 2131427878;
    public static final int title_myAssets = 2131427518;
    public static final int title_myFixed_home = 2131427970;
    public static final int title_progress_bar = 2131429554;
    public static final int title_right_refresh = 2131429553;
    public static final int titlebar = 2131427444;
    public static final int titlebar_ad = 2131427805;
    public static final int titlebar_applyAccepted = 2131427505;
    public static final int titlebar_fundPurchase = 2131427481;
    public static final int titlebar_purchasePreview = 2131427497;
    public static final int topPic = 2131429328;
    public static final int top_progress_bar = 2131429943;
    public static final int toprowleft = 2131429941;
    public static final int toprowright = 2131429951;
    public static final int transfer_arrow = 2131429029;
    public static final int transfer_container_divider = 2131429032;
    public static final int transfer_icon = 2131429028;
    public static final int transfer_info_hint = 2131429031;
    public static final int transfer_title = 2131429030;
    public static final int tri_indicator = 2131429079;
    public static final int tv = 2131429280;
    public static final int tvFundListQT = 2131429540;
    public static final int tvIPActivity = 2131429632;
    public static final int tvLeftLable = 2131429979;
    public static final int tvPreviewItemContent = 2131429981;
    public static final int tvPurchase = 2131427449;
    public static final int tvSharePopCancel = 2131429631;
    public static final int tvTradeMainHint = 2131429472;
    public static final int tv_bottomhint = 2131429910;
    /**
     * The tv_hint and tv_data numbers are interleaved by value. tv_hint1 is 2131429919 and
     * tv_data1 is 921, with ui_pricebar_upstate taking 920 between them. tv_hint3 is 922, tv_data3
     * 923, tv_hint5 924 and tv_data5 925.
     */
    public static final int tv_data1 = 2131429921;
    public static final int tv_data3 = 2131429923;
    public static final int tv_data5 = 2131429925;
    public static final int tv_debug = 2131429615;
    public static final int tv_fixedfund_date = 2131429644;
    public static final int tv_fixedfund_fundname_fundcode = 2131429642;
    public static final int tv_fixedfund_wfsy_qrnh = 2131429643;
    public static final int tv_fund_code = 2131429713;
    public static final int tv_fund_name = 2131428284;
    public static final int tv_fundwithdrawshint = 2131429518;
    public static final int tv_hint1 = 2131429919;
    public static final int tv_hint3 = 2131429922;
    public static final int tv_hint5 = 2131429924;
    public static final int tv_list = 2131428513;
    /**
     * The open-account steps and arrows alternate: tv_openacc_step1 2131429914, arrow_1 915, step2
     * 916, arrow_2 917, step3 918.
     */
    public static final int tv_openacc_arrow_1 = 2131429915;
    public static final int tv_openacc_arrow_2 = 2131429917;
    public static final int tv_openacc_step1 = 2131429914;
    public static final int tv_openacc_step2 = 2131429916;
    public static final int tv_openacc_step3 = 2131429918;
    public static final int tv_testcrash = 2131429635;
    public static final int tv_tingku = 2131428399;
    public static final int tv_umengchannel = 2131429634;
    public static final int tv_wronginfo = 2131427508;
    public static final int tvhint_webviewloadfail = 2131427808;
    public static final int tvperiodhint = 2131428275;
    public static final int tvyuan = 2131427451;
    public static final int txt_bank_card = 2131427528;
    public static final int txt_charge_type = 2131427988;
    /**
     * txt_confirm_date through txt_confirm_upper_money run 2131427543 to 2131427547, in the order
     * date, workday, name, share, upper_money. txt_confirm_predict_time is separate at 2131427991.
     */
    public static final int txt_confirm_date = 2131427543;
    public static final int txt_confirm_name = 2131427545;
    public static final int txt_confirm_predict_time = 2131427991;
    public static final int txt_confirm_share = 2131427546;
    public static final int txt_confirm_upper_money = 2131427547;
    public static final int txt_confirm_workday = 2131427544;
    /**
     * txt_fixedfund_ values run name 2131429663, code 664, wfprofit 665, date 666,
     * sevendaysprofitrate 667, handle 668 and note 669. txt_fixedfund_note_right is at 2131429712,
     * so it is not reachable by stepping from note.
     */
    public static final int txt_fixedfund_code = 2131429664;
    public static final int txt_fixedfund_date = 2131429666;
    public static final int txt_fixedfund_handle = 2131429668;
    public static final int txt_fixedfund_name = 2131429663;
    public static final int txt_fixedfund_note = 2131429669;
    public static final int txt_fixedfund_note_right = 2131429712;
    public static final int txt_fixedfund_sevendaysprofitrate = 2131429667;
    public static final int txt_fixedfund_wfprofit = 2131429665;
    public static final int txt_fund_name = 2131427525;
    public static final int txt_fund_withdrawals_accept_head = 2131427542;
    public static final int txt_key = 2131429912;
    public static final int txt_method = 2131427531;
    public static final int txt_name = 2131427459;
    public static final int txt_redemp_share = 2131427989;
    public static final int txt_sale_go = 2131427990;
    public static final int txt_tip = 2131427466;
    public static final int txt_tip_share = 2131427464;
    public static final int txt_upper_money = 2131427527;
    public static final int txt_usable_share = 2131427554;
    public static final int txt_value = 2131429913;
    public static final int type = 2131428993;
    /**
     * The ui_pricebar buttons do not sit together. btn_buy (2131429926) and btn_throw (2131429927)
     * come before the state and charge-rate tips, and btn_redeem comes after them at 2131429933.
     */
    public static final int ui_pricebar_btn_buy = 2131429926;
    public static final int ui_pricebar_btn_redeem = 2131429933;
    public static final int ui_pricebar_btn_throw = 2131429927;
    public static final int ui_pricebar_upstate = 2131429920;
    public static final int unit = 2131429345;
    public static final int up = 2131427368;
    public static final int up_text = 2131427556;
    public static final int update = 2131429360;
    public static final int useLogo = 2131427381;
    public static final int v_divider = 2131428017;
    /**
     * value_1 (2131428989), value_2 (990) and value_2_1 (991) follow tag_1 and tag_2 (987, 988)
     * and precede code (992) and type (993). The nearby date (983), sum (985) and purchase (986)
     * belong to the same neighbourhood of values.
     */
    public static final int value_1 = 2131428989;
    public static final int value_2 = 2131428990;
    public static final int value_2_1 = 2131428991;
    public static final int version = 2131427646;
    public static final int vertical = 2131427383;
    public static final int videoPlaybackBtn = 2131429966;
    public static final int videoRecordTime = 2131427785;
    public static final int videoRecord_nextstep = 2131429967;
    public static final int videoRecording_bar = 2131429960;
    public static final int videoViewPlay = 2131429963;
    public static final int view = 2131429907;
    public static final int view_PreviewView = 2131429982;
    public static final int view_bankinfo_float_guide = 2131429647;
    public static final int view_fixdfund_dqkq_cyzfe = 2131429645;
    public static final int view_fixedfund_fdsy = 2131429646;
    public static final int view_float = 2131429648;
    /**
     * webview (2131427369), activity_adlayout_webview (2131427807) and oauth_webview (2131429902)
     * are separate constants. Code looking up one will not find the others.
     */
    public static final int webview = 2131427369;
    public static final int withText = 2131427391;
    public static final int withdrawal_bank = 2131428610;
    public static final int withdrawal_dialog_divider = 2131428611;
    /**
     * wrap_content is an int constant like every other field here, with value 2131427403.
     */
    public static final int wrap_content = 2131427403;
}

/*
 * Defines a flat table of named int constants and nothing else: each member is a public static
 * final field set to an integer literal, with no methods and no changing state. Every field is a
 * compile-time constant, so the compiler copies its value into each class that reads it, and
 * readers may use these names as switch case labels. A value edited here reaches already compiled
 * readers only after they are rebuilt. Values run from 2131427328 (action_bar_activity_content) to
 * 2131429982 (view_PreviewView). Names that share a stem with numbered suffixes are not spaced
 * evenly, so callers should name each field rather than add an offset to a base value.
 */
package com.elveza.android.colors;

//auto generated ids
public final class ViewIds {

    /**
     * etIp (2131427863), btnChange (2131427864), EMIp (2131427865) and btnEMIPChange (2131427866)
     * are four consecutive values, though they are declared far apart here; their value order
     * follows neither the names nor the declaration order.
     */
    public static final int EMIp = 2131427865;
	public static final int TitleBar = 2131427786;
	public static final int VideorecordingBtn = 2131429961;
	/**
	 * a1, a2 and a3 are not consecutive: a1 is 2131429212, a2 is 2131429330 and a3 is 2131429332,
	 * so a1 + 1 does not give a2. The value between a2 and a3, 2131429331, belongs to infoprice3,
	 * and aaa (2131429318) lies below a2.
	 */
	public static final int a1 = 2131429212;
	public static final int a2 = 2131429330;
	public static final int a3 = 2131429332;
	public static final int aaa = 2131429318;
	
	public static final int action_bar = 2131427423;
	public static final int action_bar_activity_content = 2131427328;
	
	public static final int action_bar_container = 2131427422;
	/**
	 * Values 2131427418 through 2131427425 form an unbroken run: action_bar_root,
	 * action_mode_bar_stub, action_mode_bar, decor_content_parent, action_bar_container,
	 * action_bar, action_context_bar and edit_query, each one higher than the one before, an order
	 * unlike the one these fields are declared in.
	 */
	public static final int action_bar_root = 2131427418;
	
	public static final int action_bar_spinner = 2131427329;
	public static final int action_bar_subtitle = 2131427405;
	
	/**
	 * action_bar_title (2131427404) is one below action_bar_subtitle (2131427405), and the run
	 * continues without gaps through action_mode_close_button, activity_chooser_view_content,
	 * expand_activities_button, image, default_activity_button, list_item, icon, title,
	 * expanded_menu, checkbox, shortcut and radio at 2131427417.
	 */
	public static final int action_bar_title = 2131427404;
	public static final int action_context_bar = 2131427424;
	
	public static final int action_menu_divider = 2131427330;
	public static final int action_menu_presenter = 2131427331;
	
	public static final int action_mode_bar = 2131427420;
	public static final int action_mode_bar_stub = 2131427419;
	
	public static final int action_mode_close_button = 2131427406;
	public static final int activity_adlayout_webview = 2131427807;
	
	public static final int activity_chooser_view_content = 2131427407;
	public static final int ad_background = 2131429908;
	
	public static final int ad_info = 2131428558;
	
	public static final int ad_item = 2131427522;
	/**
	 * always, collapseActionView, ifRoom, never and withText hold the five consecutive values
	 * 2131427387 to 2131427391 in alphabetical order; both, disabled and manualOnly continue at
	 * 2131427392 to 2131427394, and the pull constants follow from 2131427395.
	 */
	public static final int always = 2131427387;
	
	public static final int anim_cover = 2131429714;
	public static final int arrow = 2131427332;
	
	public static final int arrow_jump_down = 2131429549;
	public static final int arrow_jump_up = 2131429545;
	
	/**
	 * bank_arrow, bank_title, bank_info_hint and bank_container_divider run from 2131428945 to
	 * 2131428948, while bank_container (2131428091) and bank_icon (2131427566) lie far from that
	 * run, so no fixed offset links the bank fields.
	 */
	public static final int bank_arrow = 2131428945;
	public static final int bank_container = 2131428091;
	
	public static final int bank_container_divider = 2131428948;
	public static final int bank_icon = 2131427566;
	
	public static final int bank_info_hint = 2131428947;
	public static final int bank_title = 2131428946;
	public static final int beginning = 2131427384;
	
	public static final int bg = 2131428799;
	public static final int both = 2131427392;
	
	public static final int bottom_progress_bar = 2131429947;
	public static final int btnChange = 2131427864;
	public static final int btnEMIPChange = 2131427866;
	
	public static final int btnRecover = 2131428400;
	public static final int btn_add = 2131429716;
	
	public static final int btn_cancel = 2131428598;
	public static final int btn_comfirm = 2131429349;
	
	public static final int button_ll = 2131429524;
	public static final int button_purchaseConfirm = 2131427504;
	
	public static final int catalog = 2131429903;
	public static final int category_text = 2131428561;
	
	public static final int cd = 2131429293;
	public static final int center_part = 2131429546;
	
	/**
	 * charge_rate_tips_1 to charge_rate_tips_3 are consecutive (2131429930 to 2131429932),
	 * state_tips_1 and state_tips_2 sit just below at 2131429928 and 2131429929, and
	 * ui_pricebar_btn_redeem follows at 2131429933; suffix n maps to first + n - 1 only inside
	 * each of these two groups.
	 */
	public static final int charge_rate_tips_1 = 2131429930;
	public static final int charge_rate_tips_2 = 2131429931;
	public static final int charge_rate_tips_3 = 2131429932;
	public static final int checkbox = 2131427415;
	public static final int circle = 2131427370;
	
	public static final int close = 2131429292;
	public static final int code = 2131428992;
	
	/**
	 * col1 to col4 are consecutive, 2131429718 to 2131429721, but the next two values go to col2_1
	 * and col2_2, and col5 and col6 take 2131429725 and 2131429726; so col1 + 4 gives col2_1, not
	 * col5.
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
	public static final int date = 2131428983;
	public static final int de = 2131429294;
	public static final int decor_content_parent = 2131427421;
	public static final int default_activity_button = 2131427410;
	public static final int dialog = 2131427401;
	public static final int dialog_arrow = 2131429147;
	/**
	 * dialog_btn_one (2131428936) and dialog_btn_two (2131428938) straddle divider_buttons
	 * (2131428937), while dialog_btn_three is 2131429141, so the three buttons share no common
	 * step; layout_buttons sits at 2131428935, just below the first.
	 */
	public static final int dialog_btn_one = 2131428936;
	public static final int dialog_btn_rg = 2131429247;
	public static final int dialog_btn_three = 2131429141;
	public static final int dialog_btn_two = 2131428938;
	/**
	 * dialog_title, dialog_message, dialog_button_ok and dialog_button_cancel take 2131427773
	 * through 2131427776 in that order, the opposite of their declaration order here;
	 * dialog_content (2131428930) is outside that run.
	 */
	public static final int dialog_button_cancel = 2131427776;
	public static final int dialog_button_ok = 2131427775;
	public static final int dialog_content = 2131428930;
	public static final int dialog_message = 2131427774;
	public static final int dialog_title = 2131427773;
	/**
	 * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo are seven
	 * consecutive values, 2131427375 to 2131427381, in alphabetical order; listMode, normal and
	 * tabMode precede them at 2131427372 to 2131427374.
	 */
	public static final int disableHome = 2131427375;
	public static final int disabled = 2131427393;
	public static final int divider = 2131428228;
	public static final int divider_buttons = 2131428937;
	public static final int double_btn = 2131429251;
	public static final int drag_list_item_image = 2131429899;
	public static final int drag_list_item_text = 2131429898;
	public static final int dropdown = 2131427402;
	public static final int edit_query = 2131427425;
	public static final int edittext = 2131428205;
	public static final int edittext_tradePassword = 2131427503;
	public static final int edtContent = 2131429937;
	public static final int end = 2131427385;
	public static final int endpage = 2131429821;
	public static final int error = 2131429320;
	public static final int etIp = 2131427863;
	public static final int et_pwd = 2131429346;
	public static final int ex_lastpage = 2131429818;
	public static final int ex_nextpage = 2131429823;
	public static final int expand_activities_button = 2131427408;
	public static final int expanded_menu = 2131427414;
	/**
	 * f_result_step (2131429085) is followed by f_result_step_title, f_result_step_line,
	 * f_result_step_line_green, f_result_step_line_gray, f_result_step1_detail_container,
	 * f_result_step_detail and f_result_step_date up to 2131429092; f_result_steps_container
	 * (2131428103) stands apart.
	 */
	public static final int f_result_step = 2131429085;
	public static final int f_result_step1_detail_container = 2131429090;
	public static final int f_result_step_date = 2131429092;
	public static final int f_result_step_detail = 2131429091;
	public static final int f_result_step_line = 2131429087;
	public static final int f_result_step_line_gray = 2131429089;
	public static final int f_result_step_line_green = 2131429088;
	public static final int f_result_step_title = 2131429086;
	public static final int f_result_steps_container = 2131428103;

    public static final int fail_tips = 2131429521;

	/**
	 * firstpage (2131429817), ex_lastpage, lastpage, pageno, endpage, nextpage and ex_nextpage
	 * (2131429823) are seven consecutive values, so pageno lies exactly three above firstpage and
	 * three below ex_nextpage.
	 */
	public static final int firstpage = 2131429817;
	public static final int fl = 2131429555;
	public static final int fl_inner = 2131429835;
	public static final int flip = 2131427399;
	public static final int flipper = 2131428548;
	public static final int foot_tips = 2131429948;

    public static final int framelayout_scan_bg = 2131429519;
	public static final int fund_result_hint = 2131428106;
	public static final int fund_transfer_result_confirm_btn = 2131428108;
	public static final int fund_transfer_result_detail_btn = 2131428107;
	public static final int fundtab_ad = 2131427806;
	public static final int gridview = 2131427333;
	public static final int guideMsg = 2131427784;
	public static final int guideProcess = 2131429968;
	/**
	 * h1 (2131429945) and h2 (2131429949) sit in a run from headerleft (2131429940) to
	 * rightdivider (2131429952). headerleft, toprowleft and leftdivider lie exactly 10 below
	 * headerright, toprowright and rightdivider, but leftpartlist (2131429944) is only 2 below
	 * rightpartlist (2131429946).
	 */
	public static final int h1 = 2131429945;
	public static final int h2 = 2131429949;
	/**
	 * head_arrowImageView (2131429746) tops a run that starts at head_contentLayout (2131429741)
	 * and passes through text, head_tipsTextView, head_lastUpdatedTextView and head_progressBar;
	 * the unprefixed text field belongs to this run at 2131429742.
	 */
	public static final int head_arrowImageView = 2131429746;
	public static final int head_contentLayout = 2131429741;
	public static final int head_lastUpdatedTextView = 2131429744;
	public static final int head_progressBar = 2131429745;
	public static final int head_tipsTextView = 2131429743;
	public static final int header = 2131429296;
	public static final int headerlayout = 2131429298;
	/**
	 * headerlayout1 to headerlayout4 (2131429855, 2131429857, 2131429859, 2131429861) each lie one
	 * below the sortarrow with the same suffix, but at suffix 5 headview5 (2131429864) comes
	 * between, so sortarrow5 (2131429865) is two above headerlayout5; suffix 6 fills 2131429867 to
	 * 2131429869.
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
	 * headview1 to headview4 are consecutive (2131429851 to 2131429854), ending just before
	 * headerlayout1, so headview1 + 4 is headerlayout1, not headview5, which is 2131429864.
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
	public static final int home = 2131427334;
	public static final int homeAsUp = 2131427376;
	public static final int horizontal = 2131427382;
	/**
	 * hqb_arrow (2131429058), hqb_title_container, hqb_title_hot, hqb_title_market, hqb_info_hint
	 * and hqb_container_divider run to 2131429063, with subtitle next; hqb_container (2131428090)
	 * lies one below bank_container, and hqb_icon (2131427560) is far from both.
	 */
	public static final int hqb_arrow = 2131429058;
	public static final int hqb_container = 2131428090;
	public static final int hqb_container_divider = 2131429063;
	public static final int hqb_icon = 2131427560;
	public static final int hqb_info_hint = 2131429062;
	public static final int hqb_title_container = 2131429059;
	public static final int hqb_title_hot = 2131429060;
	public static final int hqb_title_market = 2131429061;
	public static final int icon = 2131427412;
	public static final int icon1 = 2131429957;

    public static final int id_content = 2131428427;

	public static final int ifRoom = 2131427389;
	public static final int image = 2131427409;
	public static final int imageViewGrid = 2131429659;
	public static final int imageView_icon = 2131427540;
	public static final int imageview = 2131428914;
	public static final int indicator = 2131427551;
	public static final int info = 2131429470;
	/**
	 * In the first two blocks each field sits 4 above its match: infotitle1, scrollblock1,
	 * infoprice1 and infodelta1 are 2131428550 to 2131428553, and the suffix-2 fields are
	 * 2131428554 to 2131428557. The third block breaks this: infoprice3 is 2131429331, 775 above
	 * infoprice2.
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
	public static final int item_divider = 2131429081;
	public static final int item_image = 2131429637;
	public static final int item_name = 2131428995;
	public static final int item_name_container = 2131429078;
	public static final int item_share = 2131429080;
	public static final int item_text = 2131429636;

    public static final int iv = 2131429278;

	public static final int iv_clearPassword = 2131429347;
	public static final int iv_del = 2131429897;
	public static final int iv_eye = 2131429348;
	public static final int iv_hqbicon = 2131428628;
	public static final int iv_share_point_success = 2131429249;
	public static final int l1 = 2131429939;
	public static final int lastpage = 2131429819;
	public static final int layout = 2131427483;
	public static final int layout_buttons = 2131428935;
	public static final int layout_header = 2131429295;
	public static final int layout_tips = 2131428116;
	
	/**
	 * leftButton (2131429541) starts a run of twenty values ending with rigth_hot_dot at
	 * 2131429560; within it titleName is 2131429547 and subTitleName 2131429548, so the two title
	 * fields are adjacent.
	 */
	public static final int leftButton = 2131429541;
	public static final int leftSpecialBtn = 2131429542;
	
	public static final int left_part_layout = 2131429715;
	public static final int leftdivider = 2131429942;
	public static final int leftpartlist = 2131429944;
	public static final int lin_dialog = 2131428574;
	public static final int line = 2131428152;
	public static final int linearlayout = 2131429504;
	public static final int listMode = 2131427372;
	public static final int list_item = 2131427411;
	public static final int listview = 2131427903;
	public static final int listview_more_data_bt_load = 2131429595;
	public static final int listview_more_data_pg = 2131429784;
	public static final int llPreviewItemLeft = 2131429978;
	public static final int llPreviewItemRight = 2131429980;
	/**
	 * llTitle (2131429543) and lltitle (2131429544) differ only in letter case; Java names are
	 * case-sensitive, so they are two fields with different values, and the wrong case still
	 * compiles but yields the other value.
	 */
	public static final int llTitle = 2131429543;
	public static final int llcontent = 2131429250;
	public static final int lltitle = 2131429544;
	public static final int lltitlecontent = 2131429552;
	public static final int loading_iv = 2131427963;
	public static final int loading_logo_img = 2131429319;
	public static final int loginName = 2131429794;
	public static final int logo = 2131429357;
	public static final int lviplist = 2131429633;
	public static final int manualOnly = 2131427394;

    /**
     * mask (2131429520) lies inside a run from framelayout_scan_bg (2131429519) through fail_tips,
     * text4, text5, button_ll, rescan, take, select and modify to ok (2131429529); text4 and text5
     * belong to this run rather than following text3.
     */
    public static final int mask = 2131429520;

	public static final int maxNumberWord = 2131429935;
	public static final int menubar = 2131429911;
	public static final int middle = 2131427386;

    public static final int modify = 2131429528;

	public static final int more1_1 = 2131429956;
	public static final int more_list_scrollView = 2131429796;
	public static final int more_text = 2131429806;
	public static final int mytablelayout = 2131427879;
	public static final int name = 2131428327;
	public static final int navbar = 2131427474;
	public static final int navbarInTitle = 2131429550;
	public static final int never = 2131427390;
	public static final int new_tag = 2131429793;
	public static final int new_tag1 = 2131429958;
	public static final int nextpage = 2131429822;
	public static final int night_mode = 2131428337;
	public static final int none = 2131427377;
	public static final int normal = 2131427373;
	public static final int note = 2131429792;
	public static final int oauth_webview = 2131429902;

    public static final int ok = 2131429529;

	public static final int pageno = 2131429820;
	public static final int pb = 2131429959;
	public static final int popup_layout = 2131427599;
	public static final int popup_text = 2131427600;
	public static final int previewPhoto = 2131427783;
	public static final int previewVideo = 2131429962;
	public static final int price_layout = 2131428549;
	public static final int progress = 2131427601;
	public static final int progress_bar = 2131429833;
	public static final int progress_bar_layout = 2131429955;
	public static final int progress_bar_left = 2131429954;
	public static final int progress_bar_leftlayout = 2131429953;
	public static final int progress_circular = 2131427337;
	public static final int progress_horizontal = 2131427338;
	public static final int progressbar = 2131429557;
	/**
	 * The five ptr_classic_header_rotate_view fields take 2131429828 to 2131429832 in the order
	 * header_text, header_title, header_last_update, the bare name and progressbar, so the bare
	 * name is not the lowest of its group; progress_bar, reLoad and fl_inner follow.
	 */
	public static final int ptr_classic_header_rotate_view = 2131429831;
	public static final int ptr_classic_header_rotate_view_header_last_update = 2131429830;
	public static final int ptr_classic_header_rotate_view_header_text = 2131429828;
	public static final int ptr_classic_header_rotate_view_header_title = 2131429829;
	public static final int ptr_classic_header_rotate_view_progressbar = 2131429832;
	public static final int pullDownFromTop = 2131427395;
	public static final int pullFromEnd = 2131427396;
	public static final int pullFromStart = 2131427397;
	public static final int pullUpFromBottom = 2131427398;
	public static final int pull_to_refresh_header = 2131429313;
	public static final int pull_to_refresh_image = 2131429836;
	public static final int pull_to_refresh_progress = 2131429076;
	public static final int pull_to_refresh_sub_text = 2131429838;
	public static final int pull_to_refresh_text = 2131429837;
	public static final int query = 2131429559;
	public static final int radio = 2131427417;
	public static final int radiobutton = 2131429503;

    public static final int rescan = 2131429525;

	public static final int reLoad = 2131429834;
    public static final int reVideoRecordBtn = 2131429965;

	public static final int record_delete_text = 2131429840;
	public static final int red_point = 2131429795;
	public static final int refresh = 2131429297;
	public static final int refresh_hint = 2131429848;
	public static final int refresh_time = 2131429849;
	public static final int refresh_tip = 2131428584;
	public static final int refresh_view = 2131427339;
	public static final int retakephotoBtn = 2131427780;
    public static final int result_rl = 2131427577;
	public static final int rg_tv = 2131429248;
	public static final int rightdivider = 2131429952;
	public static final int rightpartlist = 2131429946;
	public static final int rigth_hot_dot = 2131429560;
	/**
	 * The seven rl_fundhome fields are consecutive, from appversion at 2131427340 to setting at
	 * 2131427346, in alphabetical order, and scale_3n follows at 2131427347.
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
	public static final int rootView = 2131427973;
	public static final int root_layout = 2131429909;
	public static final int rotate = 2131427400;
	public static final int round = 2131427371;
	/**
	 * scale_3n to scale_y take 2131427347 to 2131427353 in alphabetical order, and the run goes on
	 * through scrollview, split_action_bar, the eleven tab fields, title_bar, up and webview up to
	 * 2131427369.
	 */
	public static final int scale_3n = 2131427347;
	public static final int scale_3y = 2131427348;
	public static final int scale_6y = 2131427349;
	public static final int scale_jn = 2131427350;
	public static final int scale_ln = 2131427351;
	public static final int scale_n = 2131427352;
	public static final int scale_y = 2131427353;
    public static final int scan_fl = 2131427576;
	
	/**
	 * scroll_view (2131427612) and scrollview (2131427354) are separate fields 258 apart; using
	 * one for the other compiles without error, so the underscore alone decides the value a reader
	 * gets.
	 */
	public static final int scroll_view = 2131427612;
	public static final int scrollblock1 = 2131428551;
	public static final int scrollblock2 = 2131428555;
	public static final int scrollblock3 = 2131429333;
	public static final int scrollview = 2131427354;
	/**
	 * The search fields fill 2131427426 to 2131427436 together with submit_area (2131427434);
	 * search_bar is lowest and search_voice_btn highest, and their value order is not
	 * alphabetical, as search_badge (2131427427) is above search_bar.
	 */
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
    public static final int select = 2131429527;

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
	public static final int stockname = 2131429900;
	public static final int subTitleName = 2131429548;
	public static final int submit_area = 2131427434;
	public static final int subtitle = 2131429064;
	public static final int sum = 2131428985;
	public static final int sureBtn = 2131427781;
	public static final int surface_local = 2131427782;
	public static final int sv_result_container = 2131428102;
	public static final int tabMode = 2131427374;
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
	public static final int tableview1 = 2131427984;
	public static final int tableview2 = 2131427985;
	public static final int tableview3 = 2131427986;

    public static final int take = 2131429526;

	/**
	 * takephoto_bar (2131427777), takephotoBtn, takephoto_bar2, retakephotoBtn, sureBtn,
	 * surface_local, previewPhoto, guideMsg, videoRecordTime and TitleBar (2131427786) form one
	 * run of ten; takephoto_nextstep (2131429824) is outside it.
	 */
	public static final int takephotoBtn = 2131427778;
	public static final int takephoto_bar = 2131427777;
	public static final int takephoto_bar2 = 2131427779;
	public static final int takephoto_nextstep = 2131429824;

    /**
     * text1 and text2 are adjacent (2131429358, 2131429359), but text3 is 2131429388 and text4 and
     * text5 are 2131429522 and 2131429523, so no fixed step links the five suffixes.
     */
    public static final int text1 = 2131429358;
    public static final int text2 = 2131429359;
    public static final int text3 = 2131429388;
    public static final int text4 = 2131429522;
    public static final int text5 = 2131429523;

	/**
	 * text, textView, textview, textView_name and textview_name are separate fields whose names
	 * differ only by case or suffix; their values lie far apart, for example textView is
	 * 2131427602 and textview 2131428812.
	 */
	public static final int text = 2131429742;
	public static final int textView = 2131427602;
	public static final int textViewGrid = 2131429660;
	public static final int textView_name = 2131428722;
	public static final int textView_tip = 2131428410;
	public static final int textView_value = 2131429517;
	public static final int textview = 2131428812;
	public static final int textview_bank = 2131429843;
	public static final int textview_code = 2131428809;
	public static final int textview_name = 2131427880;
	public static final int textview_tips = 2131428164;
	public static final int textview_title = 2131428802;
	public static final int time = 2131429104;
	public static final int tips = 2131428324;
	public static final int title = 2131427413;
	public static final int titleName = 2131429547;
	public static final int titleName2 = 2131429969;
	public static final int title_bar = 2131427367;
	public static final int title_bar_right_btn_container = 2131429558;
	public static final int title_fund = 2131427523;
	public static final int title_fund_query = 2131427878;
	public static final int title_progress_bar = 2131429554;
	public static final int title_right_refresh = 2131429553;
	/**
	 * titlebar (2131427444), title_bar (2131427367), TitleBar (2131427786) and rl_titlebar
	 * (2131427804) are four separate fields picked only by exact spelling and case; titlebar_ad
	 * (2131427805) sits right after rl_titlebar.
	 */
	public static final int titlebar = 2131427444;
	public static final int titlebar_ad = 2131427805;
	public static final int titlebar_purchasePreview = 2131427497;
	public static final int topPic = 2131429328;
	public static final int top_progress_bar = 2131429943;
	public static final int toprowleft = 2131429941;
	public static final int toprowright = 2131429951;
	/**
	 * transfer_icon (2131429028), transfer_arrow, transfer_title, transfer_info_hint and
	 * transfer_container_divider (2131429032) are consecutive, with the icon inside the run,
	 * unlike bank_icon, which lies outside the bank run.
	 */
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
	public static final int tvSharePopCancel = 2131429631;
	public static final int tv_bottomhint = 2131429910;
	/**
	 * tv_hint1 is 2131429919, ui_pricebar_upstate 2131429920 and tv_data1 2131429921, then
	 * tv_hint3, tv_data3, tv_hint5 and tv_data5 fill 2131429922 to 2131429925; so tv_data1 is two
	 * above its hint but tv_data3 and tv_data5 only one.
	 */
	public static final int tv_data1 = 2131429921;
	public static final int tv_data3 = 2131429923;
	public static final int tv_data5 = 2131429925;
	public static final int tv_debug = 2131429615;
	public static final int tv_fund_code = 2131429713;
	public static final int tv_fund_name = 2131428284;
	public static final int tv_fundwithdrawshint = 2131429518;
	public static final int tv_hint1 = 2131429919;
	public static final int tv_hint3 = 2131429922;
	public static final int tv_hint5 = 2131429924;
	public static final int tv_list = 2131428513;
	/**
	 * tv_openacc_step1 (2131429914), tv_openacc_arrow_1, tv_openacc_step2, tv_openacc_arrow_2 and
	 * tv_openacc_step3 (2131429918) alternate in consecutive values, so step n is 2131429912 + 2n
	 * and arrow n is one above step n.
	 */
	public static final int tv_openacc_arrow_1 = 2131429915;
	public static final int tv_openacc_arrow_2 = 2131429917;
	public static final int tv_openacc_step1 = 2131429914;
	public static final int tv_openacc_step2 = 2131429916;
	public static final int tv_openacc_step3 = 2131429918;
	public static final int tv_testcrash = 2131429635;
	public static final int tv_tingku = 2131428399;
	public static final int tv_umengchannel = 2131429634;
	public static final int tvhint_webviewloadfail = 2131427808;
	public static final int tvperiodhint = 2131428275;
	/**
	 * txt_fixedfund_name (2131429663) starts a run through code, wfprofit, date,
	 * sevendaysprofitrate, handle and note at 2131429669; txt_fixedfund_note_right is 2131429712,
	 * with tv_fund_code next at 2131429713.
	 */
	public static final int txt_fixedfund_code = 2131429664;
	public static final int txt_fixedfund_date = 2131429666;
	public static final int txt_fixedfund_handle = 2131429668;
	public static final int txt_fixedfund_name = 2131429663;
	public static final int txt_fixedfund_note = 2131429669;
	public static final int txt_fixedfund_note_right = 2131429712;
	public static final int txt_fixedfund_sevendaysprofitrate = 2131429667;
	public static final int txt_fixedfund_wfprofit = 2131429665;
	public static final int txt_key = 2131429912;
	public static final int txt_tip = 2131427466;
	public static final int txt_value = 2131429913;
	public static final int type = 2131428993;
	public static final int ui_pricebar_btn_buy = 2131429926;
	public static final int ui_pricebar_btn_redeem = 2131429933;
	public static final int ui_pricebar_btn_throw = 2131429927;
	public static final int ui_pricebar_upstate = 2131429920;
	public static final int unit = 2131429345;
	public static final int up = 2131427368;
	public static final int update = 2131429360;
	public static final int useLogo = 2131427381;
	public static final int v_divider = 2131428017;
	public static final int version = 2131427646;
	public static final int vertical = 2131427383;
	public static final int videoPlaybackBtn = 2131429966;
	public static final int videoRecordTime = 2131427785;
	public static final int videoRecord_nextstep = 2131429967;
	/**
	 * videoRecording_bar (2131429960), VideorecordingBtn, previewVideo, videoViewPlay, seekBar,
	 * reVideoRecordBtn, videoPlaybackBtn and videoRecord_nextstep (2131429967) are consecutive;
	 * videoRecordTime (2131427785) belongs to the photo run instead.
	 */
	public static final int videoRecording_bar = 2131429960;
	public static final int videoViewPlay = 2131429963;
	public static final int view = 2131429907;
	public static final int view_PreviewView = 2131429982;
	public static final int webview = 2131427369;

    public static final int withText = 2131427391;
	/**
	 * withdrawal_bank (2131428610) and withdrawal_dialog_divider (2131428611) are adjacent, while
	 * wrap_content (2131427403) ends the low run that begins with flip and rotate.
	 */
	public static final int withdrawal_bank = 2131428610;
	public static final int withdrawal_dialog_divider = 2131428611;
	public static final int wrap_content = 2131427403;
}

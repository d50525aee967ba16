/*
 * Maps each style name to a fixed int id through 305 public static final int fields and nothing
 * else: there are no methods, no mutable state and no required call order. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and the field
 * can serve as a switch case label; a changed value here reaches those callers only once they are
 * recompiled. Every value is distinct, so an id maps back to at most one name in this class. All
 * values lie between 2131623936 and 2131624242. The order of the fields in the file does not
 * always match the order of their values.
 */
package com.elveza.android.fund.funduser;

/**
 * Style resource ids of this module.
 */
public final class StyleIds {
    /**
     * AnimTop holds 2131623936, the smallest value in the class, and every other field is larger.
     * Each number from here up to 2131624242 is held by exactly one field, except for the two
     * numbers noted further down.
     */
    public static final int AnimTop = 2131623936;

    /**
     * From here, values rise by one per line within each run. A field's value therefore equals the
     * first value of its run plus its offset within the run. Pairs whose values are swapped
     * relative to their position are marked where they occur.
     */
    public static final int Animation_Activity_UpShow = 2131623937;
    /**
     * Animation_Dialog ends a run at 2131623938. No field in this class holds 2131623939, so
     * ArticleAnimation on the next line holds 2131623940, and looking 2131623939 up against this
     * class yields no name.
     */
    public static final int Animation_Dialog = 2131623938;
    public static final int ArticleAnimation = 2131623940;
    /**
     * This Base_TextAppearance run has 41 fields, from 2131623941 to 2131623981, each one above
     * the line before. Worked example: Base_TextAppearance_AppCompat_Display1 is the sixth field
     * of the run, at offset five, so it holds 2131623941 + 5 = 2131623946.
     */
    public static final int Base_TextAppearance_AppCompat = 2131623941;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131623942;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131623943;
    public static final int Base_TextAppearance_AppCompat_Button = 2131623944;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131623945;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131623946;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131623947;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131623948;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131623949;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131623950;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131623951;
    public static final int Base_TextAppearance_AppCompat_Large = 2131623952;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131623953;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131623954;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131623955;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131623956;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131623957;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131623958;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131623959;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131623960;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131623961;
    public static final int Base_TextAppearance_AppCompat_Small = 2131623962;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131623963;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131623964;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131623965;
    public static final int Base_TextAppearance_AppCompat_Title = 2131623966;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131623967;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131623968;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131623969;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131623970;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131623971;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131623972;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131623973;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131623974;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131623975;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131623976;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131623977;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131623978;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131623979;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131623980;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131623981;
    /**
     * The five Base_ThemeOverlay fields hold 2131623992 to 2131623996, yet they are listed before
     * the Base_Theme fields, whose values are lower. Reading a value off its position in the file
     * gives wrong numbers here.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131623992;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131623993;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131623994;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131623995;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131623996;
    /**
     * The Base_Theme fields cover 2131623982 to 2131623991, ten values for ten fields. They
     * continue directly after Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2131623981.
     */
    public static final int Base_Theme_AppCompat = 2131623982;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131623983;
    public static final int Base_Theme_AppCompat_Dialog = 2131623984;
    /**
     * DialogWhenLarge holds 2131623986 but is listed above Dialog_FixedSize, which holds
     * 2131623985, so the value drops by one across these two lines. The Light pair below has the
     * same swap: 2131623991, then 2131623990.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131623986;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131623985;
    public static final int Base_Theme_AppCompat_Light = 2131623987;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131623988;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131623989;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131623991;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131623990;
    /**
     * The twelve Base_V11, Base_V14 and Base_V21 fields hold 2131624231 to 2131624242, the highest
     * values in the class, although they sit mid-file. Each group has four fields: V11 starts at
     * 2131624231, V14 at 2131624235 and V21 at 2131624239.
     */
    public static final int Base_V11_Theme_AppCompat = 2131624231;
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131624232;
    public static final int Base_V11_Theme_AppCompat_Light = 2131624233;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131624234;
    public static final int Base_V14_Theme_AppCompat = 2131624235;
    public static final int Base_V14_Theme_AppCompat_Dialog = 2131624236;
    public static final int Base_V14_Theme_AppCompat_Light = 2131624237;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131624238;
    public static final int Base_V21_Theme_AppCompat = 2131624239;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131624240;
    public static final int Base_V21_Theme_AppCompat_Light = 2131624241;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131624242;
    /**
     * The Base_V7 values, 2131623997 to 2131623999, pick up where
     * Base_ThemeOverlay_AppCompat_Light at 2131623996 left off. They do not follow on from the V21
     * fields just above.
     */
    public static final int Base_V7_Theme_AppCompat = 2131623997;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131623998;
    public static final int Base_V7_Theme_AppCompat_Light = 2131623999;
    /**
     * This Base_Widget run has 38 fields, from 2131624000 to 2131624037, one apart in file order.
     * Worked example: the tenth field, Base_Widget_AppCompat_ActivityChooserView, holds 2131624000
     * + 9 = 2131624009.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131624000;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131624001;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131624002;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131624003;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131624004;
    public static final int Base_Widget_AppCompat_ActionButton = 2131624005;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131624006;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131624007;
    public static final int Base_Widget_AppCompat_ActionMode = 2131624008;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131624009;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131624010;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131624011;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131624012;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131624013;
    public static final int Base_Widget_AppCompat_EditText = 2131624014;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131624015;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131624016;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131624017;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131624018;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624019;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131624020;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 2131624021;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131624022;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131624023;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131624024;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131624025;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131624026;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131624027;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131624028;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131624029;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131624030;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131624031;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131624032;
    public static final int Base_Widget_AppCompat_SearchView = 2131624033;
    public static final int Base_Widget_AppCompat_Spinner = 2131624034;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624035;
    public static final int Base_Widget_AppCompat_Toolbar = 2131624036;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131624037;
    /**
     * The CardView fields start at 2131624038, one above the last Base_Widget value. The run
     * continues without a gap through RadioButton at 2131624071, apart from the one swapped pair
     * marked below.
     */
    public static final int CardView = 2131624038;
    public static final int CardView_Dark = 2131624039;
    public static final int CardView_Light = 2131624040;
    public static final int CellDetailArrow = 2131624041;
    public static final int CellDetailText = 2131624042;
    public static final int CellStyle = 2131624043;
    public static final int CellSubTitleStyle = 2131624044;
    public static final int CellSubTitleText = 2131624045;
    public static final int CellTitleText = 2131624046;
    public static final int CustomActionBar = 2131624047;
    public static final int CustomActionButtonOverflow = 2131624048;
    public static final int CustomTabPageIndicator = 2131624049;
    /**
     * CustomTabPageIndicatorColor holds 2131624051 but is listed above
     * CustomTabPageIndicator_Text, which holds 2131624050. Here again the next line holds the
     * smaller value.
     */
    public static final int CustomTabPageIndicatorColor = 2131624051;
    public static final int CustomTabPageIndicator_Text = 2131624050;
    public static final int CustomTheme = 2131624052;
    public static final int DataSheetAnimation = 2131624053;
    public static final int Dialog_Fullscreen = 2131624054;
    public static final int Divider = 2131624055;
    public static final int EditTextStyle = 2131624056;
    public static final int FullHeightDialog = 2131624057;
    public static final int LargeButtonStyle = 2131624058;
    public static final int MMButton = 2131624059;
    public static final int MMLineActionButton = 2131624060;
    public static final int MMLineButton = 2131624061;
    public static final int MMTheme_DataSheet = 2131624062;
    public static final int MainButtonStyle = 2131624063;
    public static final int MorePageIndicatorDefaults = 2131624064;
    public static final int MyDialogStyleTop = 2131624065;
    public static final int Platform_AppCompat = 2131624066;
    public static final int Platform_AppCompat_Dialog = 2131624067;
    public static final int Platform_AppCompat_Light = 2131624068;
    public static final int Platform_AppCompat_Light_Dialog = 2131624069;
    public static final int PopupAnimation = 2131624070;
    public static final int RadioButton = 2131624071;
    /**
     * The RtlOverlay fields span 2131624072 to 2131624083. However, SearchView_MagIcon, which
     * holds the top value 2131624083, is listed before the five Search_DropDown fields (2131624078
     * to 2131624082), so the run leaves value order at that line.
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131624072;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131624073;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131624074;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131624075;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131624076;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131624077;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131624083;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131624078;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131624079;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131624080;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131624081;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131624082;
    /**
     * SecondTitleText resumes at 2131624084, one above the RtlOverlay maximum. From here, values
     * rise by one per line with no swap through TextLinkStyle at 2131624135.
     */
    public static final int SecondTitleText = 2131624084;
    public static final int SmallButtonStyle = 2131624085;
    public static final int StyledIndicators = 2131624086;
    public static final int SubButtonStyle = 2131624087;
    public static final int SwitchButtonStyle = 2131624088;
    public static final int TabPageIndicator = 2131624089;
    /**
     * This TextAppearance run has 45 fields, from 2131624090 to 2131624134. Worked example:
     * TextAppearance_AppCompat_Widget_Switch is at offset 40, so it holds 2131624090 + 40 =
     * 2131624130.
     */
    public static final int TextAppearance_AppCompat = 2131624090;
    public static final int TextAppearance_AppCompat_Body1 = 2131624091;
    public static final int TextAppearance_AppCompat_Body2 = 2131624092;
    public static final int TextAppearance_AppCompat_Button = 2131624093;
    public static final int TextAppearance_AppCompat_Caption = 2131624094;
    public static final int TextAppearance_AppCompat_Display1 = 2131624095;
    public static final int TextAppearance_AppCompat_Display2 = 2131624096;
    public static final int TextAppearance_AppCompat_Display3 = 2131624097;
    public static final int TextAppearance_AppCompat_Display4 = 2131624098;
    public static final int TextAppearance_AppCompat_Headline = 2131624099;
    public static final int TextAppearance_AppCompat_Inverse = 2131624100;
    public static final int TextAppearance_AppCompat_Large = 2131624101;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131624102;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131624103;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131624104;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131624105;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131624106;
    public static final int TextAppearance_AppCompat_Medium = 2131624107;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131624108;
    public static final int TextAppearance_AppCompat_Menu = 2131624109;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131624110;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131624111;
    public static final int TextAppearance_AppCompat_Small = 2131624112;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131624113;
    public static final int TextAppearance_AppCompat_Subhead = 2131624114;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131624115;
    public static final int TextAppearance_AppCompat_Title = 2131624116;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131624117;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131624118;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131624119;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131624120;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131624121;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131624122;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131624123;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131624124;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131624125;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131624126;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131624127;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131624128;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131624129;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131624130;
    public static final int TextAppearance_MoreTabPageIndicator = 2131624131;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131624132;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131624133;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131624134;
    public static final int TextLinkStyle = 2131624135;
    /**
     * The five ThemeOverlay fields hold 2131624156 to 2131624160, above every Theme_ value listed
     * after them (2131624136 to 2131624155). This is the same mismatch between file order and
     * value order as in the Base_ThemeOverlay group.
     */
    public static final int ThemeOverlay_AppCompat = 2131624156;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131624157;
    public static final int ThemeOverlay_AppCompat_Dark = 2131624158;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131624159;
    public static final int ThemeOverlay_AppCompat_Light = 2131624160;
    /**
     * The Theme_ run starts at 2131624136 and rises by one per line. Worked example:
     * Theme_AppCompat_NoActionBar is at offset nine and holds 2131624145, and Theme_NoBackground2
     * at offset sixteen holds 2131624152.
     */
    public static final int Theme_AppCompat = 2131624136;
    public static final int Theme_AppCompat_CompactMenu = 2131624137;
    public static final int Theme_AppCompat_Dialog = 2131624138;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131624139;
    public static final int Theme_AppCompat_Light = 2131624140;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131624141;
    public static final int Theme_AppCompat_Light_Dialog = 2131624142;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131624143;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131624144;
    public static final int Theme_AppCompat_NoActionBar = 2131624145;
    public static final int Theme_Article = 2131624146;
    public static final int Theme_Dialog_NoTitle = 2131624147;
    public static final int Theme_DialogDetail = 2131624148;
    public static final int Theme_DialogReply = 2131624149;
    public static final int Theme_NewsArticle = 2131624150;
    public static final int Theme_NoBackground = 2131624151;
    public static final int Theme_NoBackground2 = 2131624152;
    /**
     * Theme_UpShow holds 2131624154. The value 2131624153, between it and Theme_NoBackground2,
     * belongs to no field here; it is the second and last such gap inside the class's range.
     */
    public static final int Theme_UpShow = 2131624154;
    public static final int Theme_special = 2131624155;
    /**
     * Transparent holds 2131624161, one above the ThemeOverlay maximum. From here to the last
     * line, values rise by one per line with no gap or swap.
     */
    public static final int Transparent = 2131624161;
    public static final int Widget = 2131624162;
    /**
     * This Widget_AppCompat run has 51 fields, from 2131624163 to 2131624213. Worked example:
     * Widget_AppCompat_Light_ActionBar_Solid_Inverse is at offset 17, so it holds 2131624163 + 17
     * = 2131624180.
     */
    public static final int Widget_AppCompat_ActionBar = 2131624163;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131624164;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131624165;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131624166;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131624167;
    public static final int Widget_AppCompat_ActionButton = 2131624168;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131624169;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131624170;
    public static final int Widget_AppCompat_ActionMode = 2131624171;
    public static final int Widget_AppCompat_ActivityChooserView = 2131624172;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131624173;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131624174;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131624175;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131624176;
    public static final int Widget_AppCompat_EditText = 2131624177;
    public static final int Widget_AppCompat_Light_ActionBar = 2131624178;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131624179;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131624180;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131624181;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131624182;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131624183;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624184;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131624185;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131624186;
    public static final int Widget_AppCompat_Light_ActionButton = 2131624187;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131624188;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131624189;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131624190;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131624191;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131624192;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131624193;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131624194;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131624195;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131624196;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131624197;
    public static final int Widget_AppCompat_Light_SearchView = 2131624198;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131624199;
    public static final int Widget_AppCompat_ListPopupWindow = 2131624200;
    public static final int Widget_AppCompat_ListView_DropDown = 2131624201;
    public static final int Widget_AppCompat_ListView_Menu = 2131624202;
    public static final int Widget_AppCompat_PopupMenu = 2131624203;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131624204;
    public static final int Widget_AppCompat_PopupWindow = 2131624205;
    public static final int Widget_AppCompat_ProgressBar = 2131624206;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131624207;
    public static final int Widget_AppCompat_SearchView = 2131624208;
    public static final int Widget_AppCompat_Spinner = 2131624209;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131624210;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624211;
    public static final int Widget_AppCompat_Toolbar = 2131624212;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131624213;
    public static final int Widget_MoreTabPageIndicator = 2131624214;
    /**
     * The lowercase-named fields from here to the end hold 2131624215 to 2131624230, sixteen
     * values for sixteen fields. They continue directly from Widget_MoreTabPageIndicator at
     * 2131624214.
     */
    public static final int bottomDialog = 2131624215;
    public static final int checkBoxProtocol = 2131624216;
    public static final int checkBoxStyle = 2131624217;
    public static final int cp_Animation = 2131624218;
    public static final int cp_AnimationActivity = 2131624219;
    public static final int cpay_MyDialog = 2131624220;
    public static final int dialog_theme = 2131624221;
    public static final int em_dialog = 2131624222;
    public static final int product_popwin_anim_bottomin = 2131624223;
    public static final int product_popwin_anim_style = 2131624224;
    public static final int pullPush_animation = 2131624225;
    public static final int pullPush_animation_reverse = 2131624226;
    public static final int radioButtonStyle = 2131624227;
    public static final int radioButtonStyleH = 2131624228;
    public static final int rightStyle = 2131624229;
    /**
     * scaleTopRight_animation holds 2131624230. It is the last field listed but not the highest
     * value: 2131624230 + 1 equals the value of Base_V11_Theme_AppCompat, so the next number after
     * the last line is already taken.
     */
    public static final int scaleTopRight_animation = 2131624230;
}

/*
 * Maps style, theme and animation-style names to the int IDs that Android resource lookups take.
 * The class holds only public static final int constants and has no methods or state. Each value
 * follows the platform's packed resource ID layout: every constant here shares the high byte 0x7f
 * and the next byte 0x0e, and only the low 16 bits, which run from 0x0000 to 0x0132, tell the
 * entries apart. Android APIs that take a style resource ID, such as Context.setTheme or the
 * Dialog constructors with a theme argument, accept these values directly.
 */
package com.elveza.android.color;

/**
 * Every field is a compile-time constant, so javac copies the number into each class that reads it
 * rather than loading it from here at run time. After any value changes, every class that uses it
 * must be recompiled, or it keeps the old number. A value is only meaningful if it equals the ID
 * the packaged resource table gives that style. A wrong one makes the lookup land on whatever
 * entry holds that number, or throw Resources.NotFoundException if none does.
 */
public final class StyleResources {
    /**
     * Worked split of the lowest value: 0x7f0e0000 is 2131623936 in decimal, and it breaks into
     * 0x7f, then 0x0e, then entry 0x0000. Because 0x7f is below 0x80, the sign bit stays clear, so
     * each constant here is a positive int. Code that tests an ID with a greater-than-zero check
     * treats all of them as set.
     */
    public final static int AnimTop = 0x7f0e0000;
    public final static int Animation_Activity_UpShow = 0x7f0e0001;
    public final static int Animation_Dialog = 0x7f0e0002;
    /**
     * Entry numbers mostly climb in declaration order but are not the field's position. This one
     * is 0x0004 although it is the fourth field, so never derive an ID by counting lines. Always
     * copy the exact value that belongs to the name.
     */
    public final static int ArticleAnimation = 0x7f0e0004;
    /**
     * Names beginning Base_TextAppearance_ hold one unbroken run, 0x0005 through 0x002d, each one
     * above the previous. The unprefixed TextAppearance_ names further down sit in a separate run
     * starting at 0x009a. A Base_ and a plain constant with the same suffix are therefore never
     * interchangeable.
     */
    public final static int Base_TextAppearance_AppCompat = 0x7f0e0005;
    public final static int Base_TextAppearance_AppCompat_Body1 = 0x7f0e0006;
    public final static int Base_TextAppearance_AppCompat_Body2 = 0x7f0e0007;
    public final static int Base_TextAppearance_AppCompat_Button = 0x7f0e0008;
    public final static int Base_TextAppearance_AppCompat_Caption = 0x7f0e0009;
    public final static int Base_TextAppearance_AppCompat_Display1 = 0x7f0e000a;
    public final static int Base_TextAppearance_AppCompat_Display2 = 0x7f0e000b;
    public final static int Base_TextAppearance_AppCompat_Display3 = 0x7f0e000c;
    public final static int Base_TextAppearance_AppCompat_Display4 = 0x7f0e000d;
    public final static int Base_TextAppearance_AppCompat_Headline = 0x7f0e000e;
    public final static int Base_TextAppearance_AppCompat_Inverse = 0x7f0e000f;
    public final static int Base_TextAppearance_AppCompat_Large = 0x7f0e0010;
    public final static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0e0011;
    public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e0012;
    public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e0013;
    public final static int Base_TextAppearance_AppCompat_Medium = 0x7f0e0014;
    public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0e0015;
    public final static int Base_TextAppearance_AppCompat_Menu = 0x7f0e0016;
    public final static int Base_TextAppearance_AppCompat_SearchResult = 0x7f0e0017;
    public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e0018;
    public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0e0019;
    public final static int Base_TextAppearance_AppCompat_Small = 0x7f0e001a;
    public final static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0e001b;
    public final static int Base_TextAppearance_AppCompat_Subhead = 0x7f0e001c;
    public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e001d;
    public final static int Base_TextAppearance_AppCompat_Title = 0x7f0e001e;
    public final static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0e001f;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e0020;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e0021;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e0022;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e0023;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e0024;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e0025;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e0026;
    public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e0027;
    public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e0028;
    public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e0029;
    public final static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0e002a;
    public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e002b;
    public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e002c;
    public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e002d;
    /**
     * The Base_Theme_ names occupy 0x002e to 0x0037. Within this run, two pairs are declared in a
     * different order from their numbers, as the next comments show.
     */
    public final static int Base_Theme_AppCompat = 0x7f0e002e;
    public final static int Base_Theme_AppCompat_CompactMenu = 0x7f0e002f;
    public final static int Base_Theme_AppCompat_Dialog = 0x7f0e0030;
    /**
     * Here DialogWhenLarge carries 0x0032 and is declared before Dialog_FixedSize, which carries
     * 0x0031. Declaration order and ID order disagree, so sorting these fields by value or
     * renumbering them to match their position would swap which style each name opens.
     */
    public final static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0e0032;
    public final static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0e0031;
    public final static int Base_Theme_AppCompat_Light = 0x7f0e0033;
    public final static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0e0034;
    public final static int Base_Theme_AppCompat_Light_Dialog = 0x7f0e0035;
    /**
     * Same inversion as in the Base_Theme_AppCompat dialog pair: the Light DialogWhenLarge entry
     * is 0x0037 and the Light Dialog_FixedSize entry below it is 0x0036. Keep each name with its
     * own number when editing either line.
     */
    public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e0037;
    public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0e0036;
    /**
     * The Base_ThemeOverlay_ names take 0x0038 to 0x003c, directly after the Base_Theme_ run.
     * Base_V7_Theme_AppCompat continues the sequence at 0x003d.
     */
    public final static int Base_ThemeOverlay_AppCompat = 0x7f0e0038;
    public final static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0e0039;
    public final static int Base_ThemeOverlay_AppCompat_Dark = 0x7f0e003a;
    public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e003b;
    public final static int Base_ThemeOverlay_AppCompat_Light = 0x7f0e003c;
    /**
     * The Base_V11_, Base_V14_ and Base_V21_ names hold 0x0127 through 0x0132, the highest entries
     * in the class. They are declared here but numbered after the last lowercase field at the end.
     * For example, 0x7f0e0127 has low bits 0x127, which is 295 in decimal, while the Base_V7_
     * field declared just after this group has only 0x003d, which is 61.
     */
    public final static int Base_V11_Theme_AppCompat = 0x7f0e0127;
    public final static int Base_V11_Theme_AppCompat_Dialog = 0x7f0e0128;
    public final static int Base_V11_Theme_AppCompat_Light = 0x7f0e0129;
    public final static int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0e012a;
    public final static int Base_V14_Theme_AppCompat = 0x7f0e012b;
    public final static int Base_V14_Theme_AppCompat_Dialog = 0x7f0e012c;
    public final static int Base_V14_Theme_AppCompat_Light = 0x7f0e012d;
    public final static int Base_V14_Theme_AppCompat_Light_Dialog = 0x7f0e012e;
    /**
     * 0x7f0e0132, held by Base_V21_Theme_AppCompat_Light_Dialog three fields below, is the largest
     * value in the class, with 0x132 equal to 306. A constant added later must not reuse any
     * number from 0x0000 to 0x0132 that a name here already holds.
     */
    public final static int Base_V21_Theme_AppCompat = 0x7f0e012f;
    public final static int Base_V21_Theme_AppCompat_Dialog = 0x7f0e0130;
    public final static int Base_V21_Theme_AppCompat_Light = 0x7f0e0131;
    public final static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0e0132;
    /**
     * Numbering picks up from the Base_ThemeOverlay_ run, not from the 0x0132 reached just above.
     * The three Base_V7_ entries take 0x003d, 0x003e and 0x003f.
     */
    public final static int Base_V7_Theme_AppCompat = 0x7f0e003d;
    public final static int Base_V7_Theme_AppCompat_Dialog = 0x7f0e003e;
    public final static int Base_V7_Theme_AppCompat_Light = 0x7f0e003f;
    /**
     * The Base_Widget_AppCompat_ names form one climbing run from 0x0040 to 0x0065, one step per
     * field. The unprefixed Widget_AppCompat_ counterparts are in the separate run from 0x00e3, so
     * a Base_ and a plain widget name with the same suffix have different IDs.
     */
    public final static int Base_Widget_AppCompat_ActionBar = 0x7f0e0040;
    public final static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0e0041;
    public final static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0e0042;
    public final static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0e0043;
    public final static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0e0044;
    public final static int Base_Widget_AppCompat_ActionButton = 0x7f0e0045;
    public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0e0046;
    public final static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0e0047;
    public final static int Base_Widget_AppCompat_ActionMode = 0x7f0e0048;
    public final static int Base_Widget_AppCompat_ActivityChooserView = 0x7f0e0049;
    public final static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0e004a;
    public final static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0e004b;
    public final static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0e004c;
    public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0e004d;
    public final static int Base_Widget_AppCompat_EditText = 0x7f0e004e;
    public final static int Base_Widget_AppCompat_Light_ActionBar = 0x7f0e004f;
    public final static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e0050;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e0051;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e0052;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e0053;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e0054;
    public final static int Base_Widget_AppCompat_Light_ActivityChooserView = 0x7f0e0055;
    public final static int Base_Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e0056;
    public final static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0e0057;
    public final static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e0058;
    public final static int Base_Widget_AppCompat_ListPopupWindow = 0x7f0e0059;
    public final static int Base_Widget_AppCompat_ListView_DropDown = 0x7f0e005a;
    public final static int Base_Widget_AppCompat_ListView_Menu = 0x7f0e005b;
    public final static int Base_Widget_AppCompat_PopupMenu = 0x7f0e005c;
    public final static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0e005d;
    public final static int Base_Widget_AppCompat_PopupWindow = 0x7f0e005e;
    public final static int Base_Widget_AppCompat_ProgressBar = 0x7f0e005f;
    public final static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e0060;
    public final static int Base_Widget_AppCompat_SearchView = 0x7f0e0061;
    public final static int Base_Widget_AppCompat_Spinner = 0x7f0e0062;
    public final static int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e0063;
    public final static int Base_Widget_AppCompat_Toolbar = 0x7f0e0064;
    public final static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e0065;
    /**
     * From here the names switch from the AppCompat families to other styles, yet the numbers keep
     * climbing from 0x0066. The prefix of a name is no guide to which range its ID falls in.
     */
    public final static int CardView = 0x7f0e0066;
    public final static int CardView_Dark = 0x7f0e0067;
    public final static int CardView_Light = 0x7f0e0068;
    public final static int CellDetailArrow = 0x7f0e0069;
    public final static int CellDetailText = 0x7f0e006a;
    public final static int CellStyle = 0x7f0e006b;
    public final static int CellSubTitleStyle = 0x7f0e006c;
    public final static int CellSubTitleText = 0x7f0e006d;
    public final static int CellTitleText = 0x7f0e006e;
    public final static int CustomActionBar = 0x7f0e006f;
    public final static int CustomActionButtonOverflow = 0x7f0e0070;
    public final static int CustomTabPageIndicator = 0x7f0e0071;
    /**
     * Another inversion: CustomTabPageIndicatorColor is 0x0073 but is declared before
     * CustomTabPageIndicator_Text, which is 0x0072. As with the dialog themes, only the
     * name-to-number pairing matters, not the order of the lines.
     */
    public final static int CustomTabPageIndicatorColor = 0x7f0e0073;
    public final static int CustomTabPageIndicator_Text = 0x7f0e0072;
    public final static int CustomTheme = 0x7f0e0074;
    public final static int DataSheetAnimation = 0x7f0e0075;
    public final static int Dialog_Fullscreen = 0x7f0e0076;
    public final static int Divider = 0x7f0e0077;
    public final static int EditTextStyle = 0x7f0e0078;
    public final static int FullHeightDialog = 0x7f0e0079;
    public final static int LargeButtonStyle = 0x7f0e007a;
    public final static int MMButton = 0x7f0e007b;
    public final static int MMLineActionButton = 0x7f0e007c;
    public final static int MMLineButton = 0x7f0e007d;
    public final static int MMTheme_DataSheet = 0x7f0e007e;
    public final static int MainButtonStyle = 0x7f0e007f;
    public final static int MorePageIndicatorDefaults = 0x7f0e0080;
    public final static int MyDialogStyleTop = 0x7f0e0081;
    /**
     * The Platform_AppCompat_ names take 0x0082 to 0x0085. They sit among the app's own style
     * names rather than next to the other AppCompat families, so again a name's prefix does not
     * predict its number.
     */
    public final static int Platform_AppCompat = 0x7f0e0082;
    public final static int Platform_AppCompat_Dialog = 0x7f0e0083;
    public final static int Platform_AppCompat_Light = 0x7f0e0084;
    public final static int Platform_AppCompat_Light_Dialog = 0x7f0e0085;
    public final static int PopupAnimation = 0x7f0e0086;
    public final static int RadioButton = 0x7f0e0087;
    /**
     * The RtlOverlay_ names hold the unbroken run 0x0088 to 0x0093, one per field, in declaration
     * order.
     */
    public final static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0e0088;
    public final static int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 0x7f0e0089;
    public final static int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0e008a;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0e008b;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0e008c;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0e008d;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0e008e;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0e008f;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0e0090;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0e0091;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0e0092;
    public final static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0e0093;
    public final static int SecondTitleText = 0x7f0e0094;
    public final static int SmallButtonStyle = 0x7f0e0095;
    public final static int StyledIndicators = 0x7f0e0096;
    public final static int SubButtonStyle = 0x7f0e0097;
    public final static int SwitchButtonStyle = 0x7f0e0098;
    public final static int TabPageIndicator = 0x7f0e0099;
    /**
     * The names beginning TextAppearance_ run without a break from 0x009a to 0x00c6, one per
     * field. The run includes TextAppearance_MoreTabPageIndicator at 0x00c3, which sorts among
     * them by name.
     */
    public final static int TextAppearance_AppCompat = 0x7f0e009a;
    public final static int TextAppearance_AppCompat_Body1 = 0x7f0e009b;
    public final static int TextAppearance_AppCompat_Body2 = 0x7f0e009c;
    public final static int TextAppearance_AppCompat_Button = 0x7f0e009d;
    public final static int TextAppearance_AppCompat_Caption = 0x7f0e009e;
    public final static int TextAppearance_AppCompat_Display1 = 0x7f0e009f;
    public final static int TextAppearance_AppCompat_Display2 = 0x7f0e00a0;
    public final static int TextAppearance_AppCompat_Display3 = 0x7f0e00a1;
    public final static int TextAppearance_AppCompat_Display4 = 0x7f0e00a2;
    public final static int TextAppearance_AppCompat_Headline = 0x7f0e00a3;
    public final static int TextAppearance_AppCompat_Inverse = 0x7f0e00a4;
    public final static int TextAppearance_AppCompat_Large = 0x7f0e00a5;
    public final static int TextAppearance_AppCompat_Large_Inverse = 0x7f0e00a6;
    public final static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0e00a7;
    public final static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0e00a8;
    public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e00a9;
    public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e00aa;
    public final static int TextAppearance_AppCompat_Medium = 0x7f0e00ab;
    public final static int TextAppearance_AppCompat_Medium_Inverse = 0x7f0e00ac;
    public final static int TextAppearance_AppCompat_Menu = 0x7f0e00ad;
    public final static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e00ae;
    public final static int TextAppearance_AppCompat_SearchResult_Title = 0x7f0e00af;
    public final static int TextAppearance_AppCompat_Small = 0x7f0e00b0;
    public final static int TextAppearance_AppCompat_Small_Inverse = 0x7f0e00b1;
    public final static int TextAppearance_AppCompat_Subhead = 0x7f0e00b2;
    public final static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e00b3;
    public final static int TextAppearance_AppCompat_Title = 0x7f0e00b4;
    public final static int TextAppearance_AppCompat_Title_Inverse = 0x7f0e00b5;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e00b6;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e00b7;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e00b8;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e00b9;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e00ba;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e00bb;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0e00bc;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e00bd;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0e00be;
    public final static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e00bf;
    public final static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e00c0;
    public final static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e00c1;
    public final static int TextAppearance_AppCompat_Widget_Switch = 0x7f0e00c2;
    public final static int TextAppearance_MoreTabPageIndicator = 0x7f0e00c3;
    public final static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e00c4;
    public final static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e00c5;
    public final static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e00c6;
    public final static int TextLinkStyle = 0x7f0e00c7;
    /**
     * The Theme_AppCompat_ names take 0x00c8 to 0x00d1. The Theme_ names that follow go on to
     * 0x00db before the ThemeOverlay_ run begins.
     */
    public final static int Theme_AppCompat = 0x7f0e00c8;
    public final static int Theme_AppCompat_CompactMenu = 0x7f0e00c9;
    public final static int Theme_AppCompat_Dialog = 0x7f0e00ca;
    public final static int Theme_AppCompat_DialogWhenLarge = 0x7f0e00cb;
    public final static int Theme_AppCompat_Light = 0x7f0e00cc;
    public final static int Theme_AppCompat_Light_DarkActionBar = 0x7f0e00cd;
    public final static int Theme_AppCompat_Light_Dialog = 0x7f0e00ce;
    public final static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e00cf;
    public final static int Theme_AppCompat_Light_NoActionBar = 0x7f0e00d0;
    public final static int Theme_AppCompat_NoActionBar = 0x7f0e00d1;
    /**
     * Each of these theme IDs is a plain int, so the compiler accepts any of them, or any other
     * resource type's ID, wherever a style ID is expected. A mix-up only shows at run time, when
     * the wrong entry is applied or the lookup fails.
     */
    public final static int Theme_Article = 0x7f0e00d2;
    public final static int Theme_Dialog_NoTitle = 0x7f0e00d3;
    public final static int Theme_DialogDetail = 0x7f0e00d4;
    public final static int Theme_DialogReply = 0x7f0e00d5;
    public final static int Theme_NewsArticle = 0x7f0e00d6;
    public final static int Theme_NoBackground = 0x7f0e00d7;
    public final static int Theme_NoBackground2 = 0x7f0e00d8;
    public final static int Theme_UpShow = 0x7f0e00da;
    public final static int Theme_special = 0x7f0e00db;
    /**
     * The ThemeOverlay_ names take 0x00dc to 0x00e0. They come after the Theme_ block both in
     * declaration order and in ID order.
     */
    public final static int ThemeOverlay_AppCompat = 0x7f0e00dc;
    public final static int ThemeOverlay_AppCompat_ActionBar = 0x7f0e00dd;
    public final static int ThemeOverlay_AppCompat_Dark = 0x7f0e00de;
    public final static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e00df;
    public final static int ThemeOverlay_AppCompat_Light = 0x7f0e00e0;
    public final static int Transparent = 0x7f0e00e1;
    public final static int Widget = 0x7f0e00e2;
    /**
     * The Widget_AppCompat_ names form the longest unbroken run, from 0x00e3 to 0x0115, one step
     * per field. Widget_MoreTabPageIndicator then takes 0x0116.
     */
    public final static int Widget_AppCompat_ActionBar = 0x7f0e00e3;
    public final static int Widget_AppCompat_ActionBar_Solid = 0x7f0e00e4;
    public final static int Widget_AppCompat_ActionBar_TabBar = 0x7f0e00e5;
    public final static int Widget_AppCompat_ActionBar_TabText = 0x7f0e00e6;
    public final static int Widget_AppCompat_ActionBar_TabView = 0x7f0e00e7;
    public final static int Widget_AppCompat_ActionButton = 0x7f0e00e8;
    public final static int Widget_AppCompat_ActionButton_CloseMode = 0x7f0e00e9;
    public final static int Widget_AppCompat_ActionButton_Overflow = 0x7f0e00ea;
    public final static int Widget_AppCompat_ActionMode = 0x7f0e00eb;
    public final static int Widget_AppCompat_ActivityChooserView = 0x7f0e00ec;
    public final static int Widget_AppCompat_AutoCompleteTextView = 0x7f0e00ed;
    public final static int Widget_AppCompat_CompoundButton_Switch = 0x7f0e00ee;
    public final static int Widget_AppCompat_DrawerArrowToggle = 0x7f0e00ef;
    public final static int Widget_AppCompat_DropDownItem_Spinner = 0x7f0e00f0;
    public final static int Widget_AppCompat_EditText = 0x7f0e00f1;
    public final static int Widget_AppCompat_Light_ActionBar = 0x7f0e00f2;
    public final static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e00f3;
    public final static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0e00f4;
    public final static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e00f5;
    public final static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0e00f6;
    public final static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e00f7;
    public final static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e00f8;
    public final static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e00f9;
    public final static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0e00fa;
    public final static int Widget_AppCompat_Light_ActionButton = 0x7f0e00fb;
    public final static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0e00fc;
    public final static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0e00fd;
    public final static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0e00fe;
    public final static int Widget_AppCompat_Light_ActivityChooserView = 0x7f0e00ff;
    public final static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e0100;
    public final static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0e0101;
    public final static int Widget_AppCompat_Light_ListPopupWindow = 0x7f0e0102;
    public final static int Widget_AppCompat_Light_ListView_DropDown = 0x7f0e0103;
    public final static int Widget_AppCompat_Light_PopupMenu = 0x7f0e0104;
    public final static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e0105;
    public final static int Widget_AppCompat_Light_SearchView = 0x7f0e0106;
    public final static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0e0107;
    public final static int Widget_AppCompat_ListPopupWindow = 0x7f0e0108;
    public final static int Widget_AppCompat_ListView_DropDown = 0x7f0e0109;
    public final static int Widget_AppCompat_ListView_Menu = 0x7f0e010a;
    public final static int Widget_AppCompat_PopupMenu = 0x7f0e010b;
    public final static int Widget_AppCompat_PopupMenu_Overflow = 0x7f0e010c;
    public final static int Widget_AppCompat_PopupWindow = 0x7f0e010d;
    public final static int Widget_AppCompat_ProgressBar = 0x7f0e010e;
    public final static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e010f;
    public final static int Widget_AppCompat_SearchView = 0x7f0e0110;
    public final static int Widget_AppCompat_Spinner = 0x7f0e0111;
    public final static int Widget_AppCompat_Spinner_DropDown = 0x7f0e0112;
    public final static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e0113;
    public final static int Widget_AppCompat_Toolbar = 0x7f0e0114;
    public final static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e0115;
    public final static int Widget_MoreTabPageIndicator = 0x7f0e0116;
    /**
     * The lowercase names start here at 0x0117 and climb one per field to 0x0126. Every uppercase
     * name is declared before them, yet the Base_V prefixed entries still carry higher numbers
     * than any of these.
     */
    public final static int bottomDialog = 0x7f0e0117;
    public final static int checkBoxProtocol = 0x7f0e0118;
    public final static int checkBoxStyle = 0x7f0e0119;
    public final static int cp_Animation = 0x7f0e011a;
    public final static int cp_AnimationActivity = 0x7f0e011b;
    public final static int cpay_MyDialog = 0x7f0e011c;
    public final static int dialog_theme = 0x7f0e011d;
    public final static int em_dialog = 0x7f0e011e;
    public final static int product_popwin_anim_bottomin = 0x7f0e011f;
    public final static int product_popwin_anim_style = 0x7f0e0120;
    public final static int pullPush_animation = 0x7f0e0121;
    public final static int pullPush_animation_reverse = 0x7f0e0122;
    public final static int radioButtonStyle = 0x7f0e0123;
    public final static int radioButtonStyleH = 0x7f0e0124;
    public final static int rightStyle = 0x7f0e0125;
    /**
     * This is the last field declared, but 0x0126 is not the largest value. That is 0x0132, so
     * anyone looking for the next free number must scan the whole list, not read it off the bottom
     * line.
     */
    public final static int scaleTopRight_animation = 0x7f0e0126;

}

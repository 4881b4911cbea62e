/*
 * Maps symbolic names to fixed int identifiers in one contiguous block from 0x7f0a0000 through
 * 0x7f0a03fb, so other code can refer to each identifier by name instead of by number. The class
 * has no state and no behavior beyond these constants: it is final, cannot be instantiated, and
 * each field is a public static final int set from a literal. Values rise by one per declaration,
 * and the declarations follow the character-code order of their names. A constant's value
 * therefore reflects its alphabetical rank, not any grouping or numbering inside its name. Because
 * the fields are compile-time constants, the Java compiler copies their values into the code that
 * uses them.
 */
package com.zalrenix.android;

/**
 * Every value is distinct, so any of these names can be a case label in one switch statement
 * without a duplicate-label error, and == is enough to tell two of them apart. Adding a name in
 * its sorted place while keeping the one-step sequence would move every later value up by one.
 * Callers hold inlined copies of the numbers, so any class compiled against the old values keeps
 * them until it is recompiled as well.
 */
public final class ResourceIds {
  /**
   * ALT opens the block at its lowest value, which is 2131361792 in decimal (0x7f * 16777216 +
   * 0x0a * 65536). The seventeen all-uppercase names from ALT to TOP_START take the low entries
   * 0x0000 to 0x0010. They come first because uppercase letters have lower character codes than
   * lowercase ones, so they sort ahead of every lowercase name.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Java names are case-sensitive, so CENTER (0x7f0a0003) and the lowercase center (0x7f0a0093)
   * are two separate constants 144 apart. A comparison against one never matches the other, and
   * choosing between them needs care when the surrounding code uses both spellings.
   */
  public static final int CENTER = 0x7f0a0003;

  public static final int CTRL = 0x7f0a0004;

  public static final int FUNCTION = 0x7f0a0005;

  /**
   * LEFT (0x7f0a0006) and the lowercase left (0x7f0a01c8) are separate constants with unrelated
   * values. Their positions come only from where each name sorts: one among the uppercase names,
   * the other among the lowercase names beginning with "le".
   */
  public static final int LEFT = 0x7f0a0006;

  public static final int META = 0x7f0a0007;

  public static final int NO_DEBUG = 0x7f0a0008;

  /**
   * RIGHT (0x7f0a0009) and the lowercase right (0x7f0a0276) are distinct fields whose values
   * differ by 0x26d. Like the CENTER and LEFT pairs, they cannot be used in place of one another.
   */
  public static final int RIGHT = 0x7f0a0009;

  public static final int SHIFT = 0x7f0a000a;

  public static final int SHOW_ALL = 0x7f0a000b;

  public static final int SHOW_PATH = 0x7f0a000c;

  public static final int SHOW_PROGRESS = 0x7f0a000d;

  public static final int SYM = 0x7f0a000e;

  public static final int TOP_END = 0x7f0a000f;

  public static final int TOP_START = 0x7f0a0010;

  /**
   * accelerate is the first lowercase name, so it takes 0x0011, the entry right after TOP_START at
   * 0x0010. From here on the order is plain character-code order: digits sort before uppercase
   * letters, uppercase letters before the underscore, and the underscore before lowercase letters.
   */
  public static final int accelerate = 0x7f0a0011;

  public static final int accessibility_action_clickable_span = 0x7f0a0012;

  /**
   * The 32 accessibility_custom_action_ names are sorted as text, not as numbers, so their values
   * do not follow their numeric suffixes. Here _0 is 0x7f0a0013 and _1 is 0x7f0a0014, but _1 is
   * followed by _10, not _2. As a worked example, computing action_0 + 2 gives 0x7f0a0015, which
   * is accessibility_custom_action_10. To reach a suffix n, look up the named constant instead of
   * adding n to the value of _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0013;

  public static final int accessibility_custom_action_1 = 0x7f0a0014;

  /**
   * _10 comes right after _1 because the text "1" is a prefix of "10", and a prefix sorts before
   * any longer name that starts with it. The run _10 through _19 therefore fills 0x15 to 0x1e
   * before _2 appears.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0015;

  public static final int accessibility_custom_action_11 = 0x7f0a0016;

  public static final int accessibility_custom_action_12 = 0x7f0a0017;

  public static final int accessibility_custom_action_13 = 0x7f0a0018;

  public static final int accessibility_custom_action_14 = 0x7f0a0019;

  public static final int accessibility_custom_action_15 = 0x7f0a001a;

  public static final int accessibility_custom_action_16 = 0x7f0a001b;

  public static final int accessibility_custom_action_17 = 0x7f0a001c;

  public static final int accessibility_custom_action_18 = 0x7f0a001d;

  public static final int accessibility_custom_action_19 = 0x7f0a001e;

  /**
   * _2 lands at 0x7f0a001f, after all ten names from _10 to _19. It is 12 entries above _0 (0x13),
   * not 2.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001f;

  public static final int accessibility_custom_action_20 = 0x7f0a0020;

  public static final int accessibility_custom_action_21 = 0x7f0a0021;

  public static final int accessibility_custom_action_22 = 0x7f0a0022;

  public static final int accessibility_custom_action_23 = 0x7f0a0023;

  public static final int accessibility_custom_action_24 = 0x7f0a0024;

  public static final int accessibility_custom_action_25 = 0x7f0a0025;

  public static final int accessibility_custom_action_26 = 0x7f0a0026;

  public static final int accessibility_custom_action_27 = 0x7f0a0027;

  public static final int accessibility_custom_action_28 = 0x7f0a0028;

  public static final int accessibility_custom_action_29 = 0x7f0a0029;

  public static final int accessibility_custom_action_3 = 0x7f0a002a;

  public static final int accessibility_custom_action_30 = 0x7f0a002b;

  public static final int accessibility_custom_action_31 = 0x7f0a002c;

  public static final int accessibility_custom_action_4 = 0x7f0a002d;

  public static final int accessibility_custom_action_5 = 0x7f0a002e;

  public static final int accessibility_custom_action_6 = 0x7f0a002f;

  public static final int accessibility_custom_action_7 = 0x7f0a0030;

  public static final int accessibility_custom_action_8 = 0x7f0a0031;

  /**
   * _9 closes the group at 0x7f0a0032. The 32 suffixes 0 through 31 fill exactly the range
   * 0x7f0a0013 to 0x7f0a0032 (0x32 - 0x13 + 1 = 32). An int inside that inclusive range is
   * therefore one of these actions, but its offset from 0x13 still does not give its suffix. For
   * example, offset 0x0c is _2.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0032;

  public static final int account_hold_button = 0x7f0a0033;

  /**
   * action0 (0x34) sorts before action_bar (0x35) because the digit '0' has a lower character code
   * than the underscore.
   */
  public static final int action0 = 0x7f0a0034;

  public static final int action_bar = 0x7f0a0035;

  public static final int action_bar_activity_content = 0x7f0a0036;

  public static final int action_bar_container = 0x7f0a0037;

  public static final int action_bar_root = 0x7f0a0038;

  public static final int action_bar_spinner = 0x7f0a0039;

  public static final int action_bar_subtitle = 0x7f0a003a;

  public static final int action_bar_title = 0x7f0a003b;

  public static final int action_container = 0x7f0a003c;

  public static final int action_context_bar = 0x7f0a003d;

  public static final int action_divider = 0x7f0a003e;

  public static final int action_image = 0x7f0a003f;

  public static final int action_menu_divider = 0x7f0a0040;

  public static final int action_menu_presenter = 0x7f0a0041;

  public static final int action_mode_bar = 0x7f0a0042;

  public static final int action_mode_bar_stub = 0x7f0a0043;

  public static final int action_mode_close_button = 0x7f0a0044;

  public static final int action_share = 0x7f0a0045;

  public static final int action_text = 0x7f0a0046;

  public static final int actions = 0x7f0a0047;

  public static final int activity_chooser_view_content = 0x7f0a0048;

  public static final int ad_control_button = 0x7f0a0049;

  public static final int ad_controls_view = 0x7f0a004a;

  public static final int ad_presenter_view = 0x7f0a004b;

  public static final int add = 0x7f0a004c;

  public static final int adjust_height = 0x7f0a004d;

  public static final int adjust_width = 0x7f0a004e;

  public static final int alertTitle = 0x7f0a004f;

  public static final int aligned = 0x7f0a0050;

  public static final int all = 0x7f0a0051;

  public static final int always = 0x7f0a0052;

  public static final int animateToEnd = 0x7f0a0053;

  public static final int animateToStart = 0x7f0a0054;

  public static final int anonymous_button = 0x7f0a0055;

  public static final int appBarLayout = 0x7f0a0056;

  public static final int apple_signin_button = 0x7f0a0057;

  public static final int asConfigured = 0x7f0a0058;

  public static final int async = 0x7f0a0059;

  public static final int auto = 0x7f0a005a;

  public static final int autoComplete = 0x7f0a005b;

  public static final int autoCompleteToEnd = 0x7f0a005c;

  public static final int autoCompleteToStart = 0x7f0a005d;

  public static final int automatic = 0x7f0a005e;

  public static final int banner_ad_view_container = 0x7f0a005f;

  public static final int banner_control_button = 0x7f0a0060;

  public static final int banner_control_view = 0x7f0a0061;

  public static final int banner_label = 0x7f0a0062;

  public static final int barrier = 0x7f0a0063;

  public static final int baseline = 0x7f0a0064;

  public static final int beginOnFirstDraw = 0x7f0a0065;

  public static final int beginReadingViewPager = 0x7f0a0066;

  public static final int beginning = 0x7f0a0067;

  /**
   * bg (0x68) is a prefix of the names after it, so it sorts first. bgAdviceCardAd follows at 0x69
   * because its next letter 'A' is lower than the 'B' of bgBottomDeckInfo.
   */
  public static final int bg = 0x7f0a0068;

  public static final int bgAdviceCardAd = 0x7f0a0069;

  public static final int bgBottomDeckInfo = 0x7f0a006a;

  public static final int bgContent = 0x7f0a006b;

  public static final int bgQuestion = 0x7f0a006c;

  public static final int bgTab = 0x7f0a006d;

  public static final int blocking = 0x7f0a006e;

  public static final int body = 0x7f0a006f;

  public static final int bottom = 0x7f0a0070;

  public static final int bounce = 0x7f0a0071;

  public static final int box_count = 0x7f0a0072;

  public static final int browser_actions_header_text = 0x7f0a0073;

  public static final int browser_actions_menu_item_icon = 0x7f0a0074;

  public static final int browser_actions_menu_item_text = 0x7f0a0075;

  public static final int browser_actions_menu_items = 0x7f0a0076;

  public static final int browser_actions_menu_view = 0x7f0a0077;

  /**
   * bt5Star (0x78) precedes btLater (0x79) and btTransfer (0x7a) because a digit sorts before any
   * uppercase letter.
   */
  public static final int bt5Star = 0x7f0a0078;

  public static final int btLater = 0x7f0a0079;

  public static final int btTransfer = 0x7f0a007a;

  public static final int btn_holder = 0x7f0a007b;

  public static final int button = 0x7f0a007c;

  public static final int buttonPanel = 0x7f0a007d;

  public static final int button_continue = 0x7f0a007e;

  public static final int button_create = 0x7f0a007f;

  public static final int button_done = 0x7f0a0080;

  public static final int button_next = 0x7f0a0081;

  public static final int button_resend_email = 0x7f0a0082;

  public static final int button_sign_in = 0x7f0a0083;

  public static final int cache_measures = 0x7f0a0084;

  public static final int calendarView = 0x7f0a0085;

  public static final int cancel_action = 0x7f0a0086;

  public static final int cancel_button = 0x7f0a0087;

  /**
   * The eleven cb-prefixed names fill 0x7f0a0088 through 0x7f0a0092 with no other name between
   * them. A value falls in this group exactly when it lies in that inclusive range.
   */
  public static final int cbBothImageAndMeaning = 0x7f0a0088;

  public static final int cbCardImage = 0x7f0a0089;

  public static final int cbCardMeaning = 0x7f0a008a;

  public static final int cbCheckbox = 0x7f0a008b;

  public static final int cbDeck = 0x7f0a008c;

  public static final int cbFullText = 0x7f0a008d;

  public static final int cbGridOfCards = 0x7f0a008e;

  public static final int cbListOfCards = 0x7f0a008f;

  public static final int cbShortMeaning = 0x7f0a0090;

  public static final int cbSignificator = 0x7f0a0091;

  public static final int cbTopOfDeck = 0x7f0a0092;

  /**
   * This is the lowercase center, which is a different constant from CENTER (0x7f0a0003). It is
   * followed by centerCrop and centerInside, and only then by center_horizontal: uppercase letters
   * sort before the underscore.
   */
  public static final int center = 0x7f0a0093;

  public static final int centerCrop = 0x7f0a0094;

  public static final int centerInside = 0x7f0a0095;

  public static final int center_horizontal = 0x7f0a0096;

  public static final int center_vertical = 0x7f0a0097;

  public static final int chain = 0x7f0a0098;

  public static final int chains = 0x7f0a0099;

  public static final int checkbox = 0x7f0a009a;

  public static final int checked = 0x7f0a009b;

  /**
   * chip (0x9c) is followed directly by chip1, chip2 and chip3, so for n from 1 to 3 the value
   * chip + n equals chipN. For example, 0x9c + 2 = 0x9e, which is chip2. The next value, 0xa0, is
   * chip_group and not a numbered chip.
   */
  public static final int chip = 0x7f0a009c;

  public static final int chip1 = 0x7f0a009d;

  public static final int chip2 = 0x7f0a009e;

  public static final int chip3 = 0x7f0a009f;

  public static final int chip_group = 0x7f0a00a0;

  public static final int chronometer = 0x7f0a00a1;

  public static final int circle_center = 0x7f0a00a2;

  public static final int circular = 0x7f0a00a3;

  public static final int circular_bubble = 0x7f0a00a4;

  public static final int clear_text = 0x7f0a00a5;

  public static final int clip_horizontal = 0x7f0a00a6;

  public static final int clip_vertical = 0x7f0a00a7;

  public static final int clockwise = 0x7f0a00a8;

  public static final int collapseActionView = 0x7f0a00a9;

  /**
   * The ten names starting with com_ form one unbroken run from 0x7f0a00aa to 0x7f0a00b3, ending
   * just before confirm_button at 0xb4.
   */
  public static final int com_facebook_body_frame = 0x7f0a00aa;

  public static final int com_facebook_button_xout = 0x7f0a00ab;

  public static final int com_facebook_device_auth_instructions = 0x7f0a00ac;

  public static final int com_facebook_fragment_container = 0x7f0a00ad;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a00ae;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a00af;

  public static final int com_facebook_smart_instructions_or = 0x7f0a00b0;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a00b1;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a00b2;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a00b3;

  public static final int confirm_button = 0x7f0a00b4;

  public static final int confirmation_code = 0x7f0a00b5;

  public static final int confirmation_code_layout = 0x7f0a00b6;

  public static final int container = 0x7f0a00b7;

  public static final int content = 0x7f0a00b8;

  public static final int contentPanel = 0x7f0a00b9;

  public static final int contiguous = 0x7f0a00ba;

  public static final int coordinator = 0x7f0a00bb;

  public static final int cos = 0x7f0a00bc;

  public static final int counterclockwise = 0x7f0a00bd;

  public static final int country_list = 0x7f0a00be;

  public static final int cross_device_linking_body = 0x7f0a00bf;

  public static final int custom = 0x7f0a00c0;

  public static final int customPanel = 0x7f0a00c1;

  public static final int custom_facebook_signin_button = 0x7f0a00c2;

  public static final int custom_google_signin_button = 0x7f0a00c3;

  public static final int custom_tos_pp = 0x7f0a00c4;

  public static final int custom_twitter_signin_button = 0x7f0a00c5;

  public static final int custom_yahoo_signin_button = 0x7f0a00c6;

  public static final int cut = 0x7f0a00c7;

  public static final int dark = 0x7f0a00c8;

  public static final int dataBinding = 0x7f0a00c9;

  public static final int date_picker_actions = 0x7f0a00ca;

  public static final int decelerate = 0x7f0a00cb;

  public static final int decelerateAndComplete = 0x7f0a00cc;

  public static final int decor_content_parent = 0x7f0a00cd;

  public static final int default_activity_button = 0x7f0a00ce;

  public static final int deltaRelative = 0x7f0a00cf;

  public static final int dependency_ordering = 0x7f0a00d0;

  public static final int design_bottom_sheet = 0x7f0a00d1;

  public static final int design_menu_item_action_area = 0x7f0a00d2;

  public static final int design_menu_item_action_area_stub = 0x7f0a00d3;

  public static final int design_menu_item_text = 0x7f0a00d4;

  public static final int design_navigation_view = 0x7f0a00d5;

  public static final int detailImageView = 0x7f0a00d6;

  public static final int dialog_button = 0x7f0a00d7;

  public static final int dimensions = 0x7f0a00d8;

  public static final int direct = 0x7f0a00d9;

  public static final int disableHome = 0x7f0a00da;

  public static final int disablePostScroll = 0x7f0a00db;

  public static final int disableScroll = 0x7f0a00dc;

  public static final int disjoint = 0x7f0a00dd;

  public static final int display_always = 0x7f0a00de;

  public static final int divider = 0x7f0a00df;

  public static final int dragDown = 0x7f0a00e0;

  public static final int dragEnd = 0x7f0a00e1;

  public static final int dragLeft = 0x7f0a00e2;

  public static final int dragRight = 0x7f0a00e3;

  public static final int dragStart = 0x7f0a00e4;

  public static final int dragUp = 0x7f0a00e5;

  public static final int dropdown_menu = 0x7f0a00e6;

  public static final int dynamic = 0x7f0a00e7;

  public static final int easeIn = 0x7f0a00e8;

  public static final int easeInOut = 0x7f0a00e9;

  public static final int easeOut = 0x7f0a00ea;

  /**
   * The eight camel-case ed names run from edComment (0xeb) to edWidth (0xf2). edit_phone_number
   * comes next at 0xf3 because the lowercase 'i' sorts after every uppercase letter that starts
   * the camel-case suffixes.
   */
  public static final int edComment = 0x7f0a00eb;

  public static final int edIcon = 0x7f0a00ec;

  public static final int edNotificationName = 0x7f0a00ed;

  public static final int edQuestion = 0x7f0a00ee;

  public static final int edSearch = 0x7f0a00ef;

  public static final int edSpreadDes = 0x7f0a00f0;

  public static final int edSpreadName = 0x7f0a00f1;

  public static final int edWidth = 0x7f0a00f2;

  public static final int edit_phone_number = 0x7f0a00f3;

  public static final int edit_query = 0x7f0a00f4;

  public static final int elastic = 0x7f0a00f5;

  public static final int email = 0x7f0a00f6;

  public static final int email_button = 0x7f0a00f7;

  public static final int email_footer_tos_and_pp_text = 0x7f0a00f8;

  public static final int email_layout = 0x7f0a00f9;

  public static final int email_top_layout = 0x7f0a00fa;

  public static final int email_tos_and_pp_text = 0x7f0a00fb;

  public static final int end = 0x7f0a00fc;

  public static final int endToStart = 0x7f0a00fd;

  public static final int end_padder = 0x7f0a00fe;

  public static final int enterAlways = 0x7f0a00ff;

  public static final int enterAlwaysCollapsed = 0x7f0a0100;

  public static final int exitUntilCollapsed = 0x7f0a0101;

  public static final int expand_activities_button = 0x7f0a0102;

  public static final int expandedContainer = 0x7f0a0103;

  public static final int expanded_menu = 0x7f0a0104;

  public static final int fade = 0x7f0a0105;

  public static final int fill = 0x7f0a0106;

  public static final int fill_horizontal = 0x7f0a0107;

  public static final int fill_vertical = 0x7f0a0108;

  public static final int filled = 0x7f0a0109;

  public static final int fitToContents = 0x7f0a010a;

  public static final int fixed = 0x7f0a010b;

  public static final int flip = 0x7f0a010c;

  public static final int floating = 0x7f0a010d;

  public static final int forever = 0x7f0a010e;

  public static final int fragment_container_view_tag = 0x7f0a010f;

  public static final int fragment_phone = 0x7f0a0110;

  public static final int fragment_register_email = 0x7f0a0111;

  public static final int getSpreadLayout = 0x7f0a0112;

  public static final int ghost_view = 0x7f0a0113;

  public static final int ghost_view_holder = 0x7f0a0114;

  public static final int glide_custom_view_target_tag = 0x7f0a0115;

  public static final int gone = 0x7f0a0116;

  public static final int graph = 0x7f0a0117;

  public static final int graph_wrap = 0x7f0a0118;

  public static final int gridView = 0x7f0a0119;

  public static final int groupBottom = 0x7f0a011a;

  public static final int groupReading = 0x7f0a011b;

  public static final int groupReadingToolbar = 0x7f0a011c;

  public static final int group_divider = 0x7f0a011d;

  public static final int grouping = 0x7f0a011e;

  public static final int groups = 0x7f0a011f;

  public static final int guideline = 0x7f0a0120;

  public static final int header = 0x7f0a0121;

  public static final int header_text = 0x7f0a0122;

  public static final int header_title = 0x7f0a0123;

  public static final int heading = 0x7f0a0124;

  public static final int hideable = 0x7f0a0125;

  public static final int home = 0x7f0a0126;

  public static final int homeAsUp = 0x7f0a0127;

  public static final int homeFragment = 0x7f0a0128;

  public static final int homeViewpager = 0x7f0a0129;

  public static final int home_account_hold_message = 0x7f0a012a;

  public static final int home_grace_period_message = 0x7f0a012b;

  public static final int home_membership = 0x7f0a012c;

  public static final int home_paywall_message = 0x7f0a012d;

  public static final int home_restore_message = 0x7f0a012e;

  public static final int home_small_card = 0x7f0a012f;

  public static final int home_transfer_message = 0x7f0a0130;

  public static final int honorRequest = 0x7f0a0131;

  public static final int horizontal = 0x7f0a0132;

  public static final int icon = 0x7f0a0133;

  public static final int icon_group = 0x7f0a0134;

  public static final int icon_only = 0x7f0a0135;

  public static final int ifRoom = 0x7f0a0136;

  public static final int ignore = 0x7f0a0137;

  public static final int ignoreRequest = 0x7f0a0138;

  public static final int image = 0x7f0a0139;

  public static final int imageView = 0x7f0a013a;

  public static final int imgClick = 0x7f0a013b;

  public static final int img_deck = 0x7f0a013c;

  public static final int indicator = 0x7f0a013d;

  /**
   * indicator (0x13d) and indicatorComment (0x13e) come first, and indicatorLevel1 through
   * indicatorLevel5 follow at 0x13f to 0x143. So indicatorLevel1 + (n - 1) gives level n for n
   * from 1 to 5; for example, level 4 is 0x13f + 3 = 0x142.
   */
  public static final int indicatorComment = 0x7f0a013e;

  public static final int indicatorLevel1 = 0x7f0a013f;

  public static final int indicatorLevel2 = 0x7f0a0140;

  public static final int indicatorLevel3 = 0x7f0a0141;

  public static final int indicatorLevel4 = 0x7f0a0142;

  public static final int indicatorLevel5 = 0x7f0a0143;

  public static final int indicator_arrow = 0x7f0a0144;

  public static final int indicator_container = 0x7f0a0145;

  public static final int info = 0x7f0a0146;

  public static final int inline = 0x7f0a0147;

  public static final int inner_parent_layout = 0x7f0a0148;

  public static final int interstitial_control_button = 0x7f0a0149;

  public static final int interstitial_control_view = 0x7f0a014a;

  public static final int invisible = 0x7f0a014b;

  public static final int invisible_frame = 0x7f0a014c;

  public static final int inward = 0x7f0a014d;

  public static final int isb_progress = 0x7f0a014e;

  public static final int italic = 0x7f0a014f;

  public static final int itemDeckParent = 0x7f0a0150;

  public static final int itemParent = 0x7f0a0151;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0152;

  /**
   * The 78 camel-case names starting with iv run without a break from ivAddComment (0x153) to
   * ivWidthPlus (0x1a0), since 0x1a0 - 0x153 + 1 = 78. The snake-case iv_ names come only after
   * this whole run, because the underscore sorts after every uppercase letter.
   */
  public static final int ivAddComment = 0x7f0a0153;

  public static final int ivAddSpread = 0x7f0a0154;

  public static final int ivAdviceCard = 0x7f0a0155;

  public static final int ivAdviceCardAd = 0x7f0a0156;

  public static final int ivAvatar = 0x7f0a0157;

  public static final int ivBackContainer = 0x7f0a0158;

  public static final int ivBgAvatar = 0x7f0a0159;

  public static final int ivBgBlur = 0x7f0a015a;

  public static final int ivBgHeader = 0x7f0a015b;

  public static final int ivBgHoliday = 0x7f0a015c;

  public static final int ivBgReading = 0x7f0a015d;

  public static final int ivBgScreenCoverRoot = 0x7f0a015e;

  public static final int ivBgScreenRoot = 0x7f0a015f;

  /**
   * ivBookmark (0x160) and iv_bookmark (0x1a4) are distinct constants 68 entries apart. Code that
   * means one of them must use exactly that spelling, since nothing here links the two.
   */
  public static final int ivBookmark = 0x7f0a0160;

  public static final int ivCalendar = 0x7f0a0161;

  public static final int ivCard = 0x7f0a0162;

  public static final int ivCardSetting = 0x7f0a0163;

  public static final int ivCardTouch = 0x7f0a0164;

  public static final int ivChooseSpread = 0x7f0a0165;

  public static final int ivClose = 0x7f0a0166;

  public static final int ivCommentTitle = 0x7f0a0167;

  public static final int ivCreateCategory = 0x7f0a0168;

  public static final int ivCustomEmpty = 0x7f0a0169;

  /**
   * ivDeck (0x16a) and iv_deck (0x1a6) are separate values. So are ivDeckSaleOff (0x16d) and
   * iv_deck_sale_off (0x1a7), and ivDelete (0x16e) and iv_delete (0x1a8).
   */
  public static final int ivDeck = 0x7f0a016a;

  public static final int ivDeckInfo = 0x7f0a016b;

  public static final int ivDeckLayout = 0x7f0a016c;

  public static final int ivDeckSaleOff = 0x7f0a016d;

  public static final int ivDelete = 0x7f0a016e;

  public static final int ivDeleteCategory = 0x7f0a016f;

  public static final int ivDeleteDeck = 0x7f0a0170;

  public static final int ivDeleteSpread = 0x7f0a0171;

  public static final int ivDemon = 0x7f0a0172;

  public static final int ivEdit = 0x7f0a0173;

  public static final int ivEfRing = 0x7f0a0174;

  public static final int ivEfRingGetCard = 0x7f0a0175;

  public static final int ivExpanded = 0x7f0a0176;

  public static final int ivExpandedCard = 0x7f0a0177;

  public static final int ivFontSizeDecrease = 0x7f0a0178;

  public static final int ivFontSizeIncrease = 0x7f0a0179;

  /**
   * The four ivFooter names are in alphabetical order (Four, One, Three, Two), not numeric order.
   * They take 0x17a, 0x17b, 0x17c and 0x17d, so ivFooterOne + 1 is ivFooterThree, not ivFooterTwo.
   */
  public static final int ivFooterFour = 0x7f0a017a;

  public static final int ivFooterOne = 0x7f0a017b;

  public static final int ivFooterThree = 0x7f0a017c;

  public static final int ivFooterTwo = 0x7f0a017d;

  public static final int ivGallery = 0x7f0a017e;

  /**
   * ivGetCard0 through ivGetCard3 happen to be consecutive, at 0x17f to 0x182, so ivGetCard0 + n
   * equals ivGetCardN for n from 0 to 3. For example, 0x17f + 3 = 0x182 = ivGetCard3. The next
   * value, 0x183, is ivGridView, so the pattern stops at 3.
   */
  public static final int ivGetCard0 = 0x7f0a017f;

  public static final int ivGetCard1 = 0x7f0a0180;

  public static final int ivGetCard2 = 0x7f0a0181;

  public static final int ivGetCard3 = 0x7f0a0182;

  public static final int ivGridView = 0x7f0a0183;

  public static final int ivHelpContainer = 0x7f0a0184;

  public static final int ivHistoriesEmpty = 0x7f0a0185;

  public static final int ivHomeAlarm = 0x7f0a0186;

  public static final int ivHomeMultiLanguage = 0x7f0a0187;

  public static final int ivIcon = 0x7f0a0188;

  public static final int ivJump = 0x7f0a0189;

  public static final int ivJumpCard = 0x7f0a018a;

  public static final int ivLogo = 0x7f0a018b;

  public static final int ivMyDeckEmpty = 0x7f0a018c;

  public static final int ivNewNotification = 0x7f0a018d;

  public static final int ivPremium = 0x7f0a018e;

  public static final int ivPreview = 0x7f0a018f;

  public static final int ivReadingMultiLanguage = 0x7f0a0190;

  public static final int ivReversed = 0x7f0a0191;

  public static final int ivRing = 0x7f0a0192;

  public static final int ivScale = 0x7f0a0193;

  public static final int ivSearchClear = 0x7f0a0194;

  public static final int ivShareFb = 0x7f0a0195;

  public static final int ivShareOthers = 0x7f0a0196;

  public static final int ivShareTwitter = 0x7f0a0197;

  public static final int ivSpeakerMax = 0x7f0a0198;

  public static final int ivSpeakerMin = 0x7f0a0199;

  public static final int ivSpread = 0x7f0a019a;

  public static final int ivSpreadInfo = 0x7f0a019b;

  public static final int ivStone = 0x7f0a019c;

  public static final int ivSuit = 0x7f0a019d;

  public static final int ivTitleCard = 0x7f0a019e;

  public static final int ivWidthMinus = 0x7f0a019f;

  public static final int ivWidthPlus = 0x7f0a01a0;

  /**
   * The ten snake-case iv_ names fill 0x7f0a01a1 through 0x7f0a01aa, right after the camel-case iv
   * run. iv_spread (0x1aa) is a different constant from ivSpread (0x19a).
   */
  public static final int iv_bg_comming_soon = 0x7f0a01a1;

  public static final int iv_bg_deck_title = 0x7f0a01a2;

  public static final int iv_bg_sw_jump_card = 0x7f0a01a3;

  public static final int iv_bookmark = 0x7f0a01a4;

  public static final int iv_comming_soon = 0x7f0a01a5;

  public static final int iv_deck = 0x7f0a01a6;

  public static final int iv_deck_sale_off = 0x7f0a01a7;

  public static final int iv_delete = 0x7f0a01a8;

  public static final int iv_new = 0x7f0a01a9;

  public static final int iv_spread = 0x7f0a01aa;

  public static final int jumpToEnd = 0x7f0a01ab;

  public static final int jumpToStart = 0x7f0a01ac;

  public static final int labelGroup = 0x7f0a01ad;

  public static final int labeled = 0x7f0a01ae;

  public static final int large = 0x7f0a01af;

  public static final int largeLabel = 0x7f0a01b0;

  public static final int layout = 0x7f0a01b1;

  public static final int layoutAddNote = 0x7f0a01b2;

  public static final int layoutAdviceCard = 0x7f0a01b3;

  public static final int layoutAvatar = 0x7f0a01b4;

  public static final int layoutCardParent = 0x7f0a01b5;

  public static final int layoutConsent = 0x7f0a01b6;

  public static final int layoutDeckBg = 0x7f0a01b7;

  public static final int layoutFeedback = 0x7f0a01b8;

  public static final int layoutFloatButton = 0x7f0a01b9;

  public static final int layoutFooterTabMenu = 0x7f0a01ba;

  public static final int layoutGetCard = 0x7f0a01bb;

  public static final int layoutManageSubscription = 0x7f0a01bc;

  public static final int layoutParent = 0x7f0a01bd;

  public static final int layoutParentDeckIcon = 0x7f0a01be;

  public static final int layoutQuestionAnswer = 0x7f0a01bf;

  public static final int layoutSettingCardOfTheDay = 0x7f0a01c0;

  public static final int layoutSpecialDeck = 0x7f0a01c1;

  public static final int layoutSpreadOrder = 0x7f0a01c2;

  public static final int layoutTop = 0x7f0a01c3;

  public static final int layoutWheel = 0x7f0a01c4;

  public static final int layout_data = 0x7f0a01c5;

  public static final int layout_name = 0x7f0a01c6;

  public static final int layout_temp = 0x7f0a01c7;

  /**
   * This is the lowercase left, which is separate from LEFT (0x7f0a0006). leftToRight follows it
   * directly at 0x1c9.
   */
  public static final int left = 0x7f0a01c8;

  public static final int leftToRight = 0x7f0a01c9;

  public static final int light = 0x7f0a01ca;

  public static final int line = 0x7f0a01cb;

  /**
   * line1 (0x1cc) and line3 (0x1cd) are adjacent values, so line1 + 1 is line3. The camel-case
   * line names follow from 0x1ce, and the snake-case line_ names come after all of them, starting
   * with line_feedback at 0x1d7.
   */
  public static final int line1 = 0x7f0a01cc;

  public static final int line3 = 0x7f0a01cd;

  public static final int lineConsent = 0x7f0a01ce;

  public static final int lineDraw = 0x7f0a01cf;

  public static final int lineFontSize = 0x7f0a01d0;

  public static final int lineLinkedDevices = 0x7f0a01d1;

  public static final int lineMyDecks = 0x7f0a01d2;

  public static final int lineProfile = 0x7f0a01d3;

  public static final int lineQuestionAnswer = 0x7f0a01d4;

  public static final int lineSettingCardOfTheDay = 0x7f0a01d5;

  public static final int lineWhichCardToUse = 0x7f0a01d6;

  public static final int line_feedback = 0x7f0a01d7;

  public static final int line_jump_card = 0x7f0a01d8;

  public static final int line_privacy = 0x7f0a01d9;

  public static final int line_rate = 0x7f0a01da;

  public static final int line_speaker = 0x7f0a01db;

  public static final int line_special_deck = 0x7f0a01dc;

  public static final int linear = 0x7f0a01dd;

  public static final int listMode = 0x7f0a01de;

  public static final int listView = 0x7f0a01df;

  public static final int list_item = 0x7f0a01e0;

  public static final int logo = 0x7f0a01e1;

  public static final int lvSettingSpecialDeck = 0x7f0a01e2;

  public static final int main_tos_and_pp = 0x7f0a01e3;

  public static final int masked = 0x7f0a01e4;

  /**
   * The nineteen material_ names form one unbroken run from 0x7f0a01e5 to 0x7f0a01f7.
   * media_actions at 0x1f8 is the first name outside the group.
   */
  public static final int material_clock_display = 0x7f0a01e5;

  public static final int material_clock_face = 0x7f0a01e6;

  public static final int material_clock_hand = 0x7f0a01e7;

  public static final int material_clock_period_am_button = 0x7f0a01e8;

  public static final int material_clock_period_pm_button = 0x7f0a01e9;

  public static final int material_clock_period_toggle = 0x7f0a01ea;

  public static final int material_hour_text_input = 0x7f0a01eb;

  public static final int material_hour_tv = 0x7f0a01ec;

  public static final int material_label = 0x7f0a01ed;

  public static final int material_minute_text_input = 0x7f0a01ee;

  public static final int material_minute_tv = 0x7f0a01ef;

  public static final int material_textinput_timepicker = 0x7f0a01f0;

  public static final int material_timepicker_cancel_button = 0x7f0a01f1;

  public static final int material_timepicker_container = 0x7f0a01f2;

  public static final int material_timepicker_edit_text = 0x7f0a01f3;

  public static final int material_timepicker_mode_button = 0x7f0a01f4;

  public static final int material_timepicker_ok_button = 0x7f0a01f5;

  public static final int material_timepicker_view = 0x7f0a01f6;

  public static final int material_value_index = 0x7f0a01f7;

  public static final int media_actions = 0x7f0a01f8;

  public static final int message = 0x7f0a01f9;

  public static final int microsoft_signin_button = 0x7f0a01fa;

  public static final int middle = 0x7f0a01fb;

  public static final int mini = 0x7f0a01fc;

  public static final int monospace = 0x7f0a01fd;

  public static final int month_grid = 0x7f0a01fe;

  public static final int month_navigation_bar = 0x7f0a01ff;

  public static final int month_navigation_fragment_toggle = 0x7f0a0200;

  public static final int month_navigation_next = 0x7f0a0201;

  public static final int month_navigation_previous = 0x7f0a0202;

  public static final int month_title = 0x7f0a0203;

  public static final int motion_base = 0x7f0a0204;

  public static final int mrec_ad_view_container = 0x7f0a0205;

  public static final int mrec_control_button = 0x7f0a0206;

  public static final int mrec_control_view = 0x7f0a0207;

  /**
   * The 23 mtrl_ names run without a break from 0x7f0a0208 to 0x7f0a021e. A value in that
   * inclusive range belongs to this group, and multiply at 0x21f follows it.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0208;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0209;

  public static final int mtrl_calendar_days_of_week = 0x7f0a020a;

  public static final int mtrl_calendar_frame = 0x7f0a020b;

  public static final int mtrl_calendar_main_pane = 0x7f0a020c;

  public static final int mtrl_calendar_months = 0x7f0a020d;

  public static final int mtrl_calendar_selection_frame = 0x7f0a020e;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a020f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0210;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0211;

  public static final int mtrl_child_content_container = 0x7f0a0212;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0213;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0214;

  public static final int mtrl_picker_fullscreen = 0x7f0a0215;

  public static final int mtrl_picker_header = 0x7f0a0216;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0217;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0218;

  public static final int mtrl_picker_header_toggle = 0x7f0a0219;

  public static final int mtrl_picker_text_input_date = 0x7f0a021a;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a021b;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a021c;

  public static final int mtrl_picker_title_text = 0x7f0a021d;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a021e;

  public static final int multiply = 0x7f0a021f;

  public static final int name = 0x7f0a0220;

  public static final int name_layout = 0x7f0a0221;

  public static final int native_ad_content_linear_layout = 0x7f0a0222;

  public static final int native_body_text_view = 0x7f0a0223;

  public static final int native_cta_button = 0x7f0a0224;

  public static final int native_icon_and_text_layout = 0x7f0a0225;

  public static final int native_icon_image_view = 0x7f0a0226;

  public static final int native_icon_view = 0x7f0a0227;

  public static final int native_leader_icon_and_text_layout = 0x7f0a0228;

  public static final int native_media_content_view = 0x7f0a0229;

  public static final int native_title_text_view = 0x7f0a022a;

  public static final int navigation_header_container = 0x7f0a022b;

  public static final int nestedScrollView = 0x7f0a022c;

  public static final int never = 0x7f0a022d;

  public static final int never_display = 0x7f0a022e;

  public static final int noScroll = 0x7f0a022f;

  public static final int none = 0x7f0a0230;

  public static final int none_horizontal = 0x7f0a0231;

  public static final int none_vertical = 0x7f0a0232;

  public static final int normal = 0x7f0a0233;

  public static final int note = 0x7f0a0234;

  public static final int notification_background = 0x7f0a0235;

  public static final int notification_main_column = 0x7f0a0236;

  public static final int notification_main_column_container = 0x7f0a0237;

  public static final int off = 0x7f0a0238;

  public static final int on = 0x7f0a0239;

  public static final int onAttachStateChangeListener = 0x7f0a023a;

  public static final int onDateChanged = 0x7f0a023b;

  public static final int open_graph = 0x7f0a023c;

  public static final int options_view = 0x7f0a023d;

  public static final int outline = 0x7f0a023e;

  public static final int outward = 0x7f0a023f;

  public static final int oval = 0x7f0a0240;

  public static final int packed = 0x7f0a0241;

  public static final int page = 0x7f0a0242;

  public static final int parallax = 0x7f0a0243;

  public static final int parent = 0x7f0a0244;

  public static final int parentPanel = 0x7f0a0245;

  public static final int parentRelative = 0x7f0a0246;

  /**
   * parentSpreadIcon (0x247) and parentSpreedIcon (0x248) differ by one letter but are separate
   * constants with adjacent values. A lookup under one name never finds the value of the other.
   */
  public static final int parentSpreadIcon = 0x7f0a0247;

  public static final int parentSpreedIcon = 0x7f0a0248;

  public static final int parent_matrix = 0x7f0a0249;

  public static final int password = 0x7f0a024a;

  public static final int password_layout = 0x7f0a024b;

  public static final int password_toggle = 0x7f0a024c;

  public static final int path = 0x7f0a024d;

  public static final int pathRelative = 0x7f0a024e;

  public static final int peekHeight = 0x7f0a024f;

  public static final int percent = 0x7f0a0250;

  public static final int phone_button = 0x7f0a0251;

  public static final int phone_layout = 0x7f0a0252;

  public static final int phone_number = 0x7f0a0253;

  public static final int pin = 0x7f0a0254;

  public static final int position = 0x7f0a0255;

  public static final int postLayout = 0x7f0a0256;

  public static final int priceProgressBar = 0x7f0a0257;

  /**
   * progressBar (0x258) and progress_bar (0x259) are distinct adjacent constants. The camel-case
   * form comes first because the uppercase 'B' sorts before the underscore.
   */
  public static final int progressBar = 0x7f0a0258;

  public static final int progress_bar = 0x7f0a0259;

  public static final int progress_circular = 0x7f0a025a;

  public static final int progress_horizontal = 0x7f0a025b;

  public static final int radio = 0x7f0a025c;

  /**
   * The seven radio weekday names sort alphabetically: Friday 0x25d, Monday 0x25e, Saturday 0x25f,
   * Sunday 0x260, Thursday 0x261, Tuesday 0x262, Wednesday 0x263. The values do not follow
   * calendar order, so radioMonday + 1 is radioSaturday. Mapping a weekday number to one of these
   * needs an explicit table rather than addition from a base.
   */
  public static final int radioFriday = 0x7f0a025d;

  public static final int radioMonday = 0x7f0a025e;

  public static final int radioSaturday = 0x7f0a025f;

  public static final int radioSunday = 0x7f0a0260;

  public static final int radioThursday = 0x7f0a0261;

  public static final int radioTuesday = 0x7f0a0262;

  public static final int radioWednesday = 0x7f0a0263;

  public static final int ratingBar = 0x7f0a0264;

  public static final int ratio = 0x7f0a0265;

  public static final int reading_container = 0x7f0a0266;

  public static final int realZoom = 0x7f0a0267;

  public static final int rectangle = 0x7f0a0268;

  public static final int rectangles = 0x7f0a0269;

  public static final int recyclerNotifications = 0x7f0a026a;

  public static final int recyclerStep = 0x7f0a026b;

  public static final int recyclerView = 0x7f0a026c;

  public static final int resend_barrier = 0x7f0a026d;

  public static final int resend_code = 0x7f0a026e;

  public static final int resultContainer = 0x7f0a026f;

  public static final int resultLayout = 0x7f0a0270;

  public static final int reverseSawtooth = 0x7f0a0271;

  public static final int rewarded_control_button = 0x7f0a0272;

  public static final int rewarded_control_view = 0x7f0a0273;

  public static final int rewarded_interstitial_control_button = 0x7f0a0274;

  public static final int rewarded_interstitial_control_view = 0x7f0a0275;

  /**
   * This is the lowercase right, separate from RIGHT (0x7f0a0009). rightToLeft, right_icon and
   * right_side follow it at 0x277 to 0x279.
   */
  public static final int right = 0x7f0a0276;

  public static final int rightToLeft = 0x7f0a0277;

  public static final int right_icon = 0x7f0a0278;

  public static final int right_side = 0x7f0a0279;

  public static final int root = 0x7f0a027a;

  public static final int root_home_layout = 0x7f0a027b;

  public static final int rounded = 0x7f0a027c;

  public static final int rounded_rectangle = 0x7f0a027d;

  public static final int row_index_key = 0x7f0a027e;

  /**
   * The fifteen rv-prefixed names fill 0x7f0a027f through 0x7f0a028d with nothing else between
   * them, ending right before sans at 0x28e.
   */
  public static final int rvCards = 0x7f0a027f;

  public static final int rvCategory = 0x7f0a0280;

  public static final int rvComment = 0x7f0a0281;

  public static final int rvDecks = 0x7f0a0282;

  public static final int rvDevice = 0x7f0a0283;

  public static final int rvGallerySpecialDeck = 0x7f0a0284;

  public static final int rvHistory = 0x7f0a0285;

  public static final int rvHistoryCard = 0x7f0a0286;

  public static final int rvLanguage = 0x7f0a0287;

  public static final int rvListCards = 0x7f0a0288;

  public static final int rvMoreApp = 0x7f0a0289;

  public static final int rvQuestionAndAnswer = 0x7f0a028a;

  public static final int rvSelectCard = 0x7f0a028b;

  public static final int rvSettingCardOfTheDay = 0x7f0a028c;

  public static final int rvSuit = 0x7f0a028d;

  public static final int sans = 0x7f0a028e;

  public static final int save_non_transition_alpha = 0x7f0a028f;

  public static final int save_overlay_view = 0x7f0a0290;

  public static final int sawtooth = 0x7f0a0291;

  public static final int scale = 0x7f0a0292;

  public static final int screen = 0x7f0a0293;

  public static final int scroll = 0x7f0a0294;

  public static final int scrollIndicatorDown = 0x7f0a0295;

  public static final int scrollIndicatorUp = 0x7f0a0296;

  public static final int scrollLeft = 0x7f0a0297;

  public static final int scrollRight = 0x7f0a0298;

  public static final int scrollView = 0x7f0a0299;

  public static final int scrollViewContent = 0x7f0a029a;

  public static final int scrollable = 0x7f0a029b;

  public static final int search_badge = 0x7f0a029c;

  public static final int search_bar = 0x7f0a029d;

  public static final int search_button = 0x7f0a029e;

  public static final int search_close_btn = 0x7f0a029f;

  public static final int search_edit_frame = 0x7f0a02a0;

  public static final int search_go_btn = 0x7f0a02a1;

  public static final int search_mag_icon = 0x7f0a02a2;

  public static final int search_plate = 0x7f0a02a3;

  public static final int search_src_text = 0x7f0a02a4;

  public static final int search_voice_btn = 0x7f0a02a5;

  public static final int seekBarFontSize = 0x7f0a02a6;

  public static final int seekProgressFontSize = 0x7f0a02a7;

  public static final int seekProgressVolume = 0x7f0a02a8;

  public static final int seekbarVolume = 0x7f0a02a9;

  public static final int select_dialog_listview = 0x7f0a02aa;

  public static final int selected = 0x7f0a02ab;

  public static final int selection_type = 0x7f0a02ac;

  public static final int send_code = 0x7f0a02ad;

  public static final int send_sms_tos = 0x7f0a02ae;

  /**
   * separateCountdownHour (0x2af) and separateCountdownMinute (0x2b0) are adjacent, so the minute
   * value is the hour value plus one.
   */
  public static final int separateCountdownHour = 0x7f0a02af;

  public static final int separateCountdownMinute = 0x7f0a02b0;

  public static final int serif = 0x7f0a02b1;

  public static final int shortcut = 0x7f0a02b2;

  public static final int showCustom = 0x7f0a02b3;

  public static final int showHome = 0x7f0a02b4;

  public static final int showTitle = 0x7f0a02b5;

  public static final int sign_in_email_sent_header_text = 0x7f0a02b6;

  public static final int sign_in_email_sent_text = 0x7f0a02b7;

  public static final int sin = 0x7f0a02b8;

  public static final int skipCollapsed = 0x7f0a02b9;

  public static final int slide = 0x7f0a02ba;

  public static final int small = 0x7f0a02bb;

  public static final int smallLabel = 0x7f0a02bc;

  public static final int snackbar_action = 0x7f0a02bd;

  public static final int snackbar_text = 0x7f0a02be;

  public static final int snap = 0x7f0a02bf;

  public static final int snapMargins = 0x7f0a02c0;

  public static final int spacer = 0x7f0a02c1;

  public static final int special_effects_controller_view_tag = 0x7f0a02c2;

  public static final int spline = 0x7f0a02c3;

  public static final int split_action_bar = 0x7f0a02c4;

  public static final int spread = 0x7f0a02c5;

  public static final int spreadContainer = 0x7f0a02c6;

  public static final int spread_inside = 0x7f0a02c7;

  public static final int square = 0x7f0a02c8;

  public static final int src_atop = 0x7f0a02c9;

  public static final int src_in = 0x7f0a02ca;

  public static final int src_over = 0x7f0a02cb;

  public static final int standard = 0x7f0a02cc;

  public static final int start = 0x7f0a02cd;

  public static final int startHorizontal = 0x7f0a02ce;

  public static final int startToEnd = 0x7f0a02cf;

  public static final int startVertical = 0x7f0a02d0;

  public static final int staticLayout = 0x7f0a02d1;

  public static final int staticPostLayout = 0x7f0a02d2;

  public static final int status_bar_latest_event_content = 0x7f0a02d3;

  public static final int status_textview = 0x7f0a02d4;

  public static final int stop = 0x7f0a02d5;

  public static final int stretch = 0x7f0a02d6;

  public static final int submenuarrow = 0x7f0a02d7;

  public static final int submit_area = 0x7f0a02d8;

  public static final int suitLayout = 0x7f0a02d9;

  /**
   * The seven camel-case sw names run from swAdviceCard (0x2da) to swUseMajorsOnly (0x2e0).
   * switch_on_off (0x2e1) and switch_view (0x2e2) follow directly because the lowercase 'i' sorts
   * after the uppercase letters that follow "sw".
   */
  public static final int swAdviceCard = 0x7f0a02da;

  public static final int swDrawCardsFaceUp = 0x7f0a02db;

  public static final int swFeathers = 0x7f0a02dc;

  public static final int swJumpCard = 0x7f0a02dd;

  public static final int swOnOff = 0x7f0a02de;

  public static final int swReversedCard = 0x7f0a02df;

  public static final int swUseMajorsOnly = 0x7f0a02e0;

  public static final int switch_on_off = 0x7f0a02e1;

  public static final int switch_view = 0x7f0a02e2;

  public static final int tabMode = 0x7f0a02e3;

  /**
   * The thirteen tag_ names occupy the unbroken range 0x7f0a02e4 to 0x7f0a02f0, and temp at 0x2f1
   * ends the group.
   */
  public static final int tag_accessibility_actions = 0x7f0a02e4;

  public static final int tag_accessibility_clickable_spans = 0x7f0a02e5;

  public static final int tag_accessibility_heading = 0x7f0a02e6;

  public static final int tag_accessibility_pane_title = 0x7f0a02e7;

  public static final int tag_on_apply_window_listener = 0x7f0a02e8;

  public static final int tag_on_receive_content_listener = 0x7f0a02e9;

  public static final int tag_on_receive_content_mime_types = 0x7f0a02ea;

  public static final int tag_screen_reader_focusable = 0x7f0a02eb;

  public static final int tag_state_description = 0x7f0a02ec;

  public static final int tag_transition_group = 0x7f0a02ed;

  public static final int tag_unhandled_key_event_manager = 0x7f0a02ee;

  public static final int tag_unhandled_key_listeners = 0x7f0a02ef;

  public static final int tag_window_insets_animation_callback = 0x7f0a02f0;

  public static final int temp = 0x7f0a02f1;

  /**
   * The four test_ names are consecutive, at 0x2f2 to 0x2f5. The checkbox pair comes before the
   * radiobutton pair, and in each pair android sorts before app.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a02f2;

  public static final int test_checkbox_app_button_tint = 0x7f0a02f3;

  public static final int test_radiobutton_android_button_tint = 0x7f0a02f4;

  public static final int test_radiobutton_app_button_tint = 0x7f0a02f5;

  public static final int text = 0x7f0a02f6;

  public static final int text2 = 0x7f0a02f7;

  public static final int textEnd = 0x7f0a02f8;

  public static final int textSpacerNoButtons = 0x7f0a02f9;

  public static final int textSpacerNoTitle = 0x7f0a02fa;

  public static final int textStart = 0x7f0a02fb;

  public static final int textTop = 0x7f0a02fc;

  public static final int textWatcher = 0x7f0a02fd;

  public static final int text_input_end_icon = 0x7f0a02fe;

  public static final int text_input_error_icon = 0x7f0a02ff;

  public static final int text_input_start_icon = 0x7f0a0300;

  public static final int textinput_counter = 0x7f0a0301;

  public static final int textinput_error = 0x7f0a0302;

  public static final int textinput_helper_text = 0x7f0a0303;

  public static final int textinput_placeholder = 0x7f0a0304;

  public static final int textinput_prefix_text = 0x7f0a0305;

  public static final int textinput_suffix_text = 0x7f0a0306;

  public static final int ticker = 0x7f0a0307;

  public static final int time = 0x7f0a0308;

  public static final int title = 0x7f0a0309;

  public static final int titleDividerNoCustom = 0x7f0a030a;

  public static final int title_template = 0x7f0a030b;

  public static final int toggle = 0x7f0a030c;

  public static final int top = 0x7f0a030d;

  public static final int topPanel = 0x7f0a030e;

  public static final int top_level_view = 0x7f0a030f;

  public static final int top_progress_bar = 0x7f0a0310;

  public static final int touch_outside = 0x7f0a0311;

  public static final int transitionToEnd = 0x7f0a0312;

  public static final int transitionToStart = 0x7f0a0313;

  public static final int transition_current_scene = 0x7f0a0314;

  public static final int transition_layout_save = 0x7f0a0315;

  public static final int transition_position = 0x7f0a0316;

  public static final int transition_scene_layoutid_cache = 0x7f0a0317;

  public static final int transition_transform = 0x7f0a0318;

  public static final int triangle = 0x7f0a0319;

  public static final int trouble_signing_in = 0x7f0a031a;

  public static final int trouble_signing_in_possible_fixes = 0x7f0a031b;

  /**
   * The 156 camel-case tv names run without a break from tvAdviceCard (0x31c) to tvWhichCardToUse
   * (0x3b7), since 0x3b7 - 0x31c + 1 = 0x9c = 156. The snake-case tv_ names come only after this
   * whole run.
   */
  public static final int tvAdviceCard = 0x7f0a031c;

  public static final int tvAdviceCardAd = 0x7f0a031d;

  /**
   * Each name with a Temp suffix sorts right after its base name, so it is exactly the base value
   * plus one. This holds for all five pairs here: tvAllDecks (0x31e / 0x31f), tvAppSpreads (0x324
   * / 0x325), tvOverview (0x378 / 0x379), tvSuggested (0x398 / 0x399) and tvToRead (0x3ac /
   * 0x3ad).
   */
  public static final int tvAllDecks = 0x7f0a031e;

  public static final int tvAllDecksTemp = 0x7f0a031f;

  /**
   * tvAllSpread (0x320) and tvAllSpreads (0x321) are separate adjacent constants. The same holds
   * for tvCustomSpread and tvCustomSpreads (0x33b / 0x33c) and for tvMyDeck and tvMyDecks (0x36f /
   * 0x370). In each pair only the trailing s tells them apart.
   */
  public static final int tvAllSpread = 0x7f0a0320;

  public static final int tvAllSpreads = 0x7f0a0321;

  public static final int tvAnnual = 0x7f0a0322;

  public static final int tvAppName = 0x7f0a0323;

  public static final int tvAppSpreads = 0x7f0a0324;

  public static final int tvAppSpreadsTemp = 0x7f0a0325;

  public static final int tvArchive = 0x7f0a0326;

  public static final int tvBookmarkState = 0x7f0a0327;

  public static final int tvBothImageAndMeaning = 0x7f0a0328;

  public static final int tvCancel = 0x7f0a0329;

  /**
   * tvCardContent1 through tvCardContent3 are consecutive, at 0x32a to 0x32c, so tvCardContent1 +
   * (n - 1) gives content n for n from 1 to 3.
   */
  public static final int tvCardContent1 = 0x7f0a032a;

  public static final int tvCardContent2 = 0x7f0a032b;

  public static final int tvCardContent3 = 0x7f0a032c;

  public static final int tvCardImage = 0x7f0a032d;

  public static final int tvCardIndex = 0x7f0a032e;

  public static final int tvCardMeaning = 0x7f0a032f;

  /**
   * tvCardName (0x330) and tv_card_name (0x3b8) are unrelated values 136 entries apart, despite
   * naming the same words in two styles.
   */
  public static final int tvCardName = 0x7f0a0330;

  public static final int tvCategoryName = 0x7f0a0331;

  public static final int tvChangeAndDownload = 0x7f0a0332;

  public static final int tvClone = 0x7f0a0333;

  public static final int tvClose = 0x7f0a0334;

  public static final int tvCommentTitle = 0x7f0a0335;

  public static final int tvCompleteReading = 0x7f0a0336;

  public static final int tvContent = 0x7f0a0337;

  public static final int tvContinue = 0x7f0a0338;

  public static final int tvCountdown = 0x7f0a0339;

  public static final int tvCreateSpread = 0x7f0a033a;

  public static final int tvCustomSpread = 0x7f0a033b;

  public static final int tvCustomSpreads = 0x7f0a033c;

  public static final int tvDate = 0x7f0a033d;

  public static final int tvDateResult = 0x7f0a033e;

  public static final int tvDateTime = 0x7f0a033f;

  public static final int tvDeckName = 0x7f0a0340;

  public static final int tvDeckSaleOffCount = 0x7f0a0341;

  public static final int tvDesAutoRenew = 0x7f0a0342;

  public static final int tvDesUpgradeToPremium = 0x7f0a0343;

  public static final int tvDesWhenWillBilled = 0x7f0a0344;

  /**
   * tvDesciption (0x345) and tvDescription (0x346) are two different constants with adjacent
   * values. Code must use the exact spelling that matches the value it needs.
   */
  public static final int tvDesciption = 0x7f0a0345;

  public static final int tvDescription = 0x7f0a0346;

  public static final int tvDetail = 0x7f0a0347;

  public static final int tvDevice = 0x7f0a0348;

  public static final int tvDone = 0x7f0a0349;

  public static final int tvDrawCardsFaceUp = 0x7f0a034a;

  public static final int tvDrawFrom = 0x7f0a034b;

  public static final int tvEarnPointCount = 0x7f0a034c;

  public static final int tvEmail = 0x7f0a034d;

  public static final int tvEmpty = 0x7f0a034e;

  public static final int tvExpirationDate = 0x7f0a034f;

  public static final int tvFontSize = 0x7f0a0350;

  public static final int tvFreeVersion = 0x7f0a0351;

  /**
   * The weekday tv names are spread through the tv run in alphabetical order, with other names
   * between them: Friday 0x352, Monday 0x36a, Saturday 0x387, Sunday 0x39b, Thursday 0x39e,
   * Tuesday 0x3b0, Wednesday 0x3b6. No offset from one day leads to the next.
   */
  public static final int tvFriday = 0x7f0a0352;

  public static final int tvFullScreenCardsShow = 0x7f0a0353;

  public static final int tvFullScreenCardsShowAction = 0x7f0a0354;

  public static final int tvFullText = 0x7f0a0355;

  public static final int tvGridOfCard = 0x7f0a0356;

  public static final int tvHolidayHour = 0x7f0a0357;

  public static final int tvHolidayName = 0x7f0a0358;

  /**
   * tvHour (0x359), tvMinute (0x369) and tvSecond (0x38b) are far apart, unlike the adjacent hour
   * and minute pairs in the separateCountdown and wheelPicker names.
   */
  public static final int tvHour = 0x7f0a0359;

  public static final int tvIconName = 0x7f0a035a;

  public static final int tvItemFontSize = 0x7f0a035b;

  public static final int tvJumpCard = 0x7f0a035c;

  public static final int tvLabelPointEarnPerVideo = 0x7f0a035d;

  public static final int tvLabelStone = 0x7f0a035e;

  public static final int tvLanguageName = 0x7f0a035f;

  public static final int tvLessCard = 0x7f0a0360;

  public static final int tvLinkedDevices = 0x7f0a0361;

  public static final int tvListOfCards = 0x7f0a0362;

  public static final int tvLogout = 0x7f0a0363;

  public static final int tvMembership = 0x7f0a0364;

  /**
   * tvMemory (0x365) and tv_memory (0x3bd) are distinct constants. The snake-case form sits in the
   * tv_ run near the end of the tv names.
   */
  public static final int tvMemory = 0x7f0a0365;

  public static final int tvMessage = 0x7f0a0366;

  public static final int tvMessageBuyNow = 0x7f0a0367;

  public static final int tvMessageTrial = 0x7f0a0368;

  public static final int tvMinute = 0x7f0a0369;

  public static final int tvMonday = 0x7f0a036a;

  public static final int tvMonthly = 0x7f0a036b;

  public static final int tvMonthlyPrice = 0x7f0a036c;

  public static final int tvMoreApps = 0x7f0a036d;

  public static final int tvMoreCard = 0x7f0a036e;

  public static final int tvMyDeck = 0x7f0a036f;

  public static final int tvMyDecks = 0x7f0a0370;

  public static final int tvMySpreads = 0x7f0a0371;

  public static final int tvNextDate = 0x7f0a0372;

  public static final int tvNextTime = 0x7f0a0373;

  public static final int tvOnHoldMessage = 0x7f0a0374;

  public static final int tvOnSaleDeckHoliday = 0x7f0a0375;

  public static final int tvOptionUseDeck = 0x7f0a0376;

  public static final int tvOptionsReading = 0x7f0a0377;

  public static final int tvOverview = 0x7f0a0378;

  public static final int tvOverviewTemp = 0x7f0a0379;

  public static final int tvPoint = 0x7f0a037a;

  public static final int tvPremiumVersionAd = 0x7f0a037b;

  public static final int tvPremiumVersionAdCount = 0x7f0a037c;

  public static final int tvPremiumVersionPoint = 0x7f0a037d;

  public static final int tvPrice = 0x7f0a037e;

  public static final int tvPricePerMonth3Months = 0x7f0a037f;

  public static final int tvPricePerMonthAnnual = 0x7f0a0380;

  public static final int tvPriceRoot = 0x7f0a0381;

  public static final int tvQuestion = 0x7f0a0382;

  public static final int tvQuestionTitle = 0x7f0a0383;

  public static final int tvRecentlyViewed = 0x7f0a0384;

  public static final int tvReversed = 0x7f0a0385;

  public static final int tvReversedCard = 0x7f0a0386;

  public static final int tvSaturday = 0x7f0a0387;

  public static final int tvSave = 0x7f0a0388;

  public static final int tvSaveAnnual = 0x7f0a0389;

  public static final int tvSaveThreeMonths = 0x7f0a038a;

  public static final int tvSecond = 0x7f0a038b;

  public static final int tvShortMeanings = 0x7f0a038c;

  public static final int tvSignificator = 0x7f0a038d;

  public static final int tvSignificatorAction = 0x7f0a038e;

  public static final int tvSignificatorDeckName = 0x7f0a038f;

  public static final int tvSpreadIconName = 0x7f0a0390;

  public static final int tvSpreadName = 0x7f0a0391;

  public static final int tvSpreadOrderName = 0x7f0a0392;

  public static final int tvSpreadOrderSummary = 0x7f0a0393;

  public static final int tvStartTime = 0x7f0a0394;

  public static final int tvStone = 0x7f0a0395;

  public static final int tvStoneMessage = 0x7f0a0396;

  public static final int tvSubscribe = 0x7f0a0397;

  public static final int tvSuggested = 0x7f0a0398;

  public static final int tvSuggestedTemp = 0x7f0a0399;

  public static final int tvSuitName = 0x7f0a039a;

  public static final int tvSunday = 0x7f0a039b;

  public static final int tvThisDevice = 0x7f0a039c;

  public static final int tvThreeMonths = 0x7f0a039d;

  public static final int tvThursday = 0x7f0a039e;

  public static final int tvTime = 0x7f0a039f;

  public static final int tvTitle = 0x7f0a03a0;

  public static final int tvTitleAutoRenew = 0x7f0a03a1;

  public static final int tvTitleBooksAndMeanings = 0x7f0a03a2;

  public static final int tvTitleCard = 0x7f0a03a3;

  public static final int tvTitleDraw = 0x7f0a03a4;

  public static final int tvTitleDrawFrom = 0x7f0a03a5;

  public static final int tvTitleFullScreenCardsShow = 0x7f0a03a6;

  public static final int tvTitleNav = 0x7f0a03a7;

  public static final int tvTitleNavContainer = 0x7f0a03a8;

  public static final int tvTitleSignificator = 0x7f0a03a9;

  public static final int tvTitleUpgradeToPremium = 0x7f0a03aa;

  public static final int tvTitleWhenWillBilled = 0x7f0a03ab;

  public static final int tvToRead = 0x7f0a03ac;

  public static final int tvToReadTemp = 0x7f0a03ad;

  public static final int tvTopOfDeck = 0x7f0a03ae;

  public static final int tvTrial = 0x7f0a03af;

  public static final int tvTuesday = 0x7f0a03b0;

  public static final int tvUseFree = 0x7f0a03b1;

  public static final int tvUseMajorsOnly = 0x7f0a03b2;

  public static final int tvUserName = 0x7f0a03b3;

  public static final int tvVersion = 0x7f0a03b4;

  public static final int tvWatchVideoAd = 0x7f0a03b5;

  public static final int tvWednesday = 0x7f0a03b6;

  public static final int tvWhichCardToUse = 0x7f0a03b7;

  /**
   * The nine snake-case tv_ names fill 0x7f0a03b8 through 0x7f0a03c0. txt_deck_title (0x3c1)
   * follows because "tx" sorts after every name beginning with "tv".
   */
  public static final int tv_card_name = 0x7f0a03b8;

  public static final int tv_datetime = 0x7f0a03b9;

  public static final int tv_item_feathers = 0x7f0a03ba;

  public static final int tv_item_rate = 0x7f0a03bb;

  public static final int tv_item_sound = 0x7f0a03bc;

  public static final int tv_memory = 0x7f0a03bd;

  public static final int tv_title_privacy = 0x7f0a03be;

  public static final int tv_title_question = 0x7f0a03bf;

  public static final int tv_title_version = 0x7f0a03c0;

  public static final int txt_deck_title = 0x7f0a03c1;

  public static final int unchecked = 0x7f0a03c2;

  public static final int uniform = 0x7f0a03c3;

  public static final int unknown = 0x7f0a03c4;

  public static final int unlabeled = 0x7f0a03c5;

  public static final int up = 0x7f0a03c6;

  public static final int useLogo = 0x7f0a03c7;

  public static final int vertical = 0x7f0a03c8;

  /**
   * verticalProgressBar (0x3c9) and vertical_progress_bar (0x3ca) are separate adjacent constants,
   * just like progressBar and progress_bar.
   */
  public static final int verticalProgressBar = 0x7f0a03c9;

  public static final int vertical_progress_bar = 0x7f0a03ca;

  public static final int viewAnnual = 0x7f0a03cb;

  public static final int viewBuyNow = 0x7f0a03cc;

  /**
   * viewDivider1 (0x3cd) and viewDivider2 (0x3ce) are adjacent, so viewDivider1 + 1 gives the
   * second one.
   */
  public static final int viewDivider1 = 0x7f0a03cd;

  public static final int viewDivider2 = 0x7f0a03ce;

  public static final int viewDividerAllDecks = 0x7f0a03cf;

  public static final int viewDividerAllSpreads = 0x7f0a03d0;

  public static final int viewDividerAppSpreads = 0x7f0a03d1;

  public static final int viewDividerEnd = 0x7f0a03d2;

  /**
   * The weekday viewDivider names are mixed with other viewDivider names in alphabetical order.
   * Friday 0x3d3 and Monday 0x3d4 come first, then Overview 0x3d5 and Start 0x3d6, then Sunday
   * 0x3d7, Thursday 0x3d8, Top 0x3d9, Tuesday 0x3da and Wednesday 0x3db. Stepping by one from a
   * day can land on a non-day name.
   */
  public static final int viewDividerFriday = 0x7f0a03d3;

  public static final int viewDividerMonday = 0x7f0a03d4;

  public static final int viewDividerOverview = 0x7f0a03d5;

  public static final int viewDividerStart = 0x7f0a03d6;

  public static final int viewDividerSunday = 0x7f0a03d7;

  public static final int viewDividerThursday = 0x7f0a03d8;

  public static final int viewDividerTop = 0x7f0a03d9;

  public static final int viewDividerTuesday = 0x7f0a03da;

  public static final int viewDividerWednesday = 0x7f0a03db;

  public static final int viewMonthly = 0x7f0a03dc;

  public static final int viewShadowBottom = 0x7f0a03dd;

  public static final int viewShare = 0x7f0a03de;

  public static final int viewSubscribe = 0x7f0a03df;

  public static final int viewThreeMonths = 0x7f0a03e0;

  public static final int viewTrial = 0x7f0a03e1;

  public static final int view_offset_helper = 0x7f0a03e2;

  public static final int view_tree_lifecycle_owner = 0x7f0a03e3;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a03e4;

  public static final int view_tree_view_model_store_owner = 0x7f0a03e5;

  public static final int viewpager = 0x7f0a03e6;

  public static final int visible = 0x7f0a03e7;

  public static final int visible_removing_fragment_view_tag = 0x7f0a03e8;

  public static final int welcome_back_email_link_body = 0x7f0a03e9;

  public static final int welcome_back_idp_button = 0x7f0a03ea;

  public static final int welcome_back_idp_prompt = 0x7f0a03eb;

  public static final int welcome_back_password_body = 0x7f0a03ec;

  /**
   * wheelPickerHour (0x3ed) and wheelPickerMinute (0x3ee) are adjacent, so the minute value is the
   * hour value plus one.
   */
  public static final int wheelPickerHour = 0x7f0a03ed;

  public static final int wheelPickerMinute = 0x7f0a03ee;

  public static final int wide = 0x7f0a03ef;

  public static final int withText = 0x7f0a03f0;

  public static final int withinBounds = 0x7f0a03f1;

  public static final int wrap = 0x7f0a03f2;

  public static final int wrap_content = 0x7f0a03f3;

  public static final int wv_feedback = 0x7f0a03f4;

  /**
   * x (0x3f5) and y (0x3f6) are adjacent, but z is not y + 1. yahoo_signin_button sorts between y
   * and z and takes 0x3f7, which pushes z to 0x3f8.
   */
  public static final int x = 0x7f0a03f5;

  public static final int y = 0x7f0a03f6;

  public static final int yahoo_signin_button = 0x7f0a03f7;

  public static final int z = 0x7f0a03f8;

  public static final int zero_corner_chip = 0x7f0a03f9;

  public static final int zoom = 0x7f0a03fa;

  /**
   * zoomLayout is the highest value, 0x7f0a03fb, or 2131362811 in decimal. Any int greater than
   * this, or less than 0x7f0a0000, matches none of the names here. Every value also stays below
   * 0x80000000, so each constant is positive as a Java int.
   */
  public static final int zoomLayout = 0x7f0a03fb;

  /**
   * The private constructor means no instance of ResourceIds can be created from outside the
   * class. Together with the final modifier, this limits the type to a holder of static constants,
   * used only through ResourceIds.NAME.
   */
  private ResourceIds() {
  }
}

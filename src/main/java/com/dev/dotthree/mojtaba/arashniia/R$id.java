/*
 * Declares one final class whose members are all static int fields, each pairing a name with a
 * fixed 32-bit value that begins with 0x7f0a. There are no methods, and the only state is the
 * fields themselves. Most fields are constant variables set by literals at their declarations, so
 * the compiler copies their values into any class that reads them. Four fields (exo_pause,
 * exo_play, iv_repeat and iv_speed) are blank finals that the static block at the end assigns, so
 * their values are read at run time after R$id is initialised. Values mostly rise in the listed
 * order, but several runs are interleaved. A numeric suffix in a name does not let a value be
 * computed from a base plus that number.
 */
package com.dev.dotthree.mojtaba.arashniia;

/**
 * The class is final and declares no constructor, so it gets the default public no-argument
 * constructor. An instance would carry no state, since every member is static. The $ is an
 * ordinary identifier character in Java, so R$id is a top-level class with exactly that name,
 * declared in a file of the same name.
 */
public final class R$id {
    /**
     * Holds the smallest value in the class: the low 16 bits are 0x0000, and 0x7f0a0000 is
     * 2131361792 in decimal. The top byte 0x7f is below 0x80, so this value and every other one
     * here is a positive int, and a signed comparison or sort keeps the same order as the hex
     * digits.
     */
    public static final int ALT = 0x7f0a0000;
    /**
     * Like every field given a literal at its declaration, this is a constant variable. Classes
     * that read it get the value copied in at compile time, and reading it does not trigger
     * initialisation of R$id. A changed value only reaches those classes after they are
     * recompiled.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    /**
     * The fields from ALT down to Wave hold 0x0000 through 0x001c, 29 consecutive values in the
     * same order as they are listed. This block comes ahead of every field whose name starts with
     * a lower-case letter.
     */
    public static final int ChasingDots = 0x7f0a0004;
    public static final int Circle = 0x7f0a0005;
    public static final int CubeGrid = 0x7f0a0006;
    public static final int DoubleBounce = 0x7f0a0007;
    public static final int FUNCTION = 0x7f0a0008;
    public static final int FadingCircle = 0x7f0a0009;
    public static final int FoldingCube = 0x7f0a000a;
    public static final int META = 0x7f0a000b;
    public static final int MultiplePulse = 0x7f0a000c;
    public static final int MultiplePulseRing = 0x7f0a000d;
    public static final int NO_DEBUG = 0x7f0a000e;
    public static final int Pulse = 0x7f0a000f;
    public static final int PulseRing = 0x7f0a0010;
    public static final int RotatingCircle = 0x7f0a0011;
    public static final int RotatingPlane = 0x7f0a0012;
    public static final int SHIFT = 0x7f0a0013;
    public static final int SHOW_ALL = 0x7f0a0014;
    public static final int SHOW_PATH = 0x7f0a0015;
    public static final int SHOW_PROGRESS = 0x7f0a0016;
    public static final int SYM = 0x7f0a0017;
    public static final int TOP_END = 0x7f0a0018;
    public static final int TOP_START = 0x7f0a0019;
    public static final int ThreeBounce = 0x7f0a001a;
    public static final int WanderingCubes = 0x7f0a001b;
    /**
     * Wave ends the leading block at 0x001c, and ac_book_content on the next line continues the
     * count at 0x001d.
     */
    public static final int Wave = 0x7f0a001c;
    public static final int ac_book_content = 0x7f0a001d;
    public static final int accelerate = 0x7f0a001e;
    public static final int accessibility_action_clickable_span = 0x7f0a001f;
    /**
     * The 32 fields with suffixes 0 to 31 fill 0x0020 through 0x003f, but their values follow the
     * text order of the suffix, not its number. For example, _1 is 0x0021, _10 is 0x0022, _2 is
     * 0x002c and _3 is 0x0037. A value for suffix n therefore cannot be computed as 0x7f0a0020 +
     * n; read the named field instead.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0020;
    /**
     * Suffix 1 takes 0x0021, and the next value, 0x0022, goes to suffix 10 rather than suffix 2,
     * because the ten fields 10 through 19 are placed first.
     */
    public static final int accessibility_custom_action_1 = 0x7f0a0021;
    public static final int accessibility_custom_action_10 = 0x7f0a0022;
    public static final int accessibility_custom_action_11 = 0x7f0a0023;
    public static final int accessibility_custom_action_12 = 0x7f0a0024;
    public static final int accessibility_custom_action_13 = 0x7f0a0025;
    public static final int accessibility_custom_action_14 = 0x7f0a0026;
    public static final int accessibility_custom_action_15 = 0x7f0a0027;
    public static final int accessibility_custom_action_16 = 0x7f0a0028;
    public static final int accessibility_custom_action_17 = 0x7f0a0029;
    public static final int accessibility_custom_action_18 = 0x7f0a002a;
    public static final int accessibility_custom_action_19 = 0x7f0a002b;
    /**
     * Suffix 2 holds 0x002c, which is the _0 value plus 12, not plus 2. A loop that adds n to _0
     * would reach this field's value only at n = 12, after landing on the values of _10 through
     * _19.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a002c;
    public static final int accessibility_custom_action_20 = 0x7f0a002d;
    public static final int accessibility_custom_action_21 = 0x7f0a002e;
    public static final int accessibility_custom_action_22 = 0x7f0a002f;
    public static final int accessibility_custom_action_23 = 0x7f0a0030;
    public static final int accessibility_custom_action_24 = 0x7f0a0031;
    public static final int accessibility_custom_action_25 = 0x7f0a0032;
    public static final int accessibility_custom_action_26 = 0x7f0a0033;
    public static final int accessibility_custom_action_27 = 0x7f0a0034;
    public static final int accessibility_custom_action_28 = 0x7f0a0035;
    public static final int accessibility_custom_action_29 = 0x7f0a0036;
    /**
     * Suffix 3 sits at 0x0037, the _0 value plus 23. Suffixes 20 through 29 take the ten values
     * between this field and _2.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0037;
    /**
     * Suffix 30 is 0x0038, and 31 on the next line is 0x0039. Although 31 is the largest suffix,
     * its value is not the largest in the run; that belongs to _9 at 0x003f.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a0038;
    public static final int accessibility_custom_action_31 = 0x7f0a0039;
    /**
     * Suffixes 4 through 9 are the only stretch of this run where the value rises by one as the
     * suffix rises by one: 0x003a up to 0x003f.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a003a;
    public static final int accessibility_custom_action_5 = 0x7f0a003b;
    public static final int accessibility_custom_action_6 = 0x7f0a003c;
    public static final int accessibility_custom_action_7 = 0x7f0a003d;
    public static final int accessibility_custom_action_8 = 0x7f0a003e;
    /**
     * This ends the 32-value run at 0x003f, and action0 on the next line picks up the count at
     * 0x0040.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a003f;
    /**
     * action0 takes 0x0040, and the three names after it take 0x0041 through 0x0043. The names
     * that start with action_ only begin at 0x0044, so value order here is not a simple
     * alphabetical order of the names.
     */
    public static final int action0 = 0x7f0a0040;
    public static final int actionDown = 0x7f0a0041;
    public static final int actionDownUp = 0x7f0a0042;
    public static final int actionUp = 0x7f0a0043;
    public static final int action_bar = 0x7f0a0044;
    public static final int action_bar_activity_content = 0x7f0a0045;
    public static final int action_bar_container = 0x7f0a0046;
    public static final int action_bar_root = 0x7f0a0047;
    public static final int action_bar_spinner = 0x7f0a0048;
    public static final int action_bar_subtitle = 0x7f0a0049;
    public static final int action_bar_title = 0x7f0a004a;
    public static final int action_container = 0x7f0a004b;
    public static final int action_context_bar = 0x7f0a004c;
    public static final int action_divider = 0x7f0a004d;
    public static final int action_image = 0x7f0a004e;
    public static final int action_menu_divider = 0x7f0a004f;
    public static final int action_menu_presenter = 0x7f0a0050;
    public static final int action_mode_bar = 0x7f0a0051;
    public static final int action_mode_bar_stub = 0x7f0a0052;
    public static final int action_mode_close_button = 0x7f0a0053;
    public static final int action_settings = 0x7f0a0054;
    public static final int action_text = 0x7f0a0055;
    public static final int actions = 0x7f0a0056;
    public static final int activity_chooser_view_content = 0x7f0a0057;
    public static final int add = 0x7f0a0058;
    public static final int adjust_height = 0x7f0a0059;
    public static final int adjust_width = 0x7f0a005a;
    public static final int alertTitle = 0x7f0a005b;
    public static final int aligned = 0x7f0a005c;
    public static final int all = 0x7f0a005d;
    public static final int allStates = 0x7f0a005e;
    public static final int always = 0x7f0a005f;
    public static final int androidx_window_activity_scope = 0x7f0a0060;
    public static final int animateToEnd = 0x7f0a0061;
    public static final int animateToStart = 0x7f0a0062;
    public static final int antiClockwise = 0x7f0a0063;
    public static final int anticipate = 0x7f0a0064;
    public static final int app_bar_ac_book2 = 0x7f0a0065;
    public static final int app_bar_ac_book_words = 0x7f0a0066;
    public static final int app_bar_ac_book_words_recycler = 0x7f0a0067;
    public static final int arc = 0x7f0a0068;
    public static final int artwork = 0x7f0a0069;
    public static final int asConfigured = 0x7f0a006a;
    public static final int async = 0x7f0a006b;
    public static final int audioStripCellInline = 0x7f0a006c;
    public static final int author = 0x7f0a006d;
    public static final int auto = 0x7f0a006e;
    public static final int autoComplete = 0x7f0a006f;
    public static final int autoCompleteToEnd = 0x7f0a0070;
    public static final int autoCompleteToStart = 0x7f0a0071;
    public static final int automatic = 0x7f0a0072;
    public static final int back = 0x7f0a0073;
    public static final int background = 0x7f0a0074;
    public static final int barrier = 0x7f0a0075;
    public static final int baseline = 0x7f0a0076;
    public static final int beginOnFirstDraw = 0x7f0a0077;
    public static final int beginning = 0x7f0a0078;
    public static final int bestChoice = 0x7f0a0079;
    public static final int blocking = 0x7f0a007a;
    public static final int bottom = 0x7f0a007b;
    public static final int bottom_separator = 0x7f0a007c;
    public static final int bottom_sheet = 0x7f0a007d;
    public static final int bottom_to_top = 0x7f0a007e;
    public static final int bounce = 0x7f0a007f;
    public static final int bounceBoth = 0x7f0a0080;
    public static final int bounceEnd = 0x7f0a0081;
    /**
     * bounceStart holds 0x0082, but the next value up, 0x0083, is not on the following line: it
     * belongs to btn_submit, which is listed much further down.
     */
    public static final int bounceStart = 0x7f0a0082;
    /**
     * btnCancel begins at 0x0084, one past btn_submit's 0x0083. From here to btn_wifi_setting, the
     * btn fields rise by one per line up to 0x00b2; btn_submit is the one field in that stretch
     * out of its listed place.
     */
    public static final int btnCancel = 0x7f0a0084;
    public static final int btnFastForwardAudio = 0x7f0a0085;
    public static final int btnPlayPauseEmpty = 0x7f0a0086;
    public static final int btnReviewAudio = 0x7f0a0087;
    public static final int btnToggleAudioScript = 0x7f0a0088;
    public static final int btn_ac_loginby_google = 0x7f0a0089;
    public static final int btn_ac_loginby_phone = 0x7f0a008a;
    public static final int btn_acmain_update = 0x7f0a008b;
    public static final int btn_bs_code_resend_sms = 0x7f0a008c;
    public static final int btn_bs_code_resend_voicecall = 0x7f0a008d;
    public static final int btn_bs_enter_name_ok = 0x7f0a008e;
    public static final int btn_bs_rename_change_no = 0x7f0a008f;
    public static final int btn_bs_rename_change_ok = 0x7f0a0090;
    public static final int btn_bs_showcode_checkcode = 0x7f0a0091;
    public static final int btn_bs_yesorno_no = 0x7f0a0092;
    public static final int btn_bs_yesorno_yes = 0x7f0a0093;
    public static final int btn_close_dialog_no = 0x7f0a0094;
    public static final int btn_close_dialog_ok = 0x7f0a0095;
    public static final int btn_conv_mic = 0x7f0a0096;
    public static final int btn_dialog_force_update = 0x7f0a0097;
    public static final int btn_dialog_install_bazar = 0x7f0a0098;
    public static final int btn_dialog_login_alert = 0x7f0a0099;
    public static final int btn_dialog_package_change_no = 0x7f0a009a;
    public static final int btn_dialog_package_change_ok = 0x7f0a009b;
    public static final int btn_dialog_profiel_no = 0x7f0a009c;
    public static final int btn_dialog_profiel_ok = 0x7f0a009d;
    public static final int btn_dialogdownload_pause = 0x7f0a009e;
    public static final int btn_dialogdownload_stop = 0x7f0a009f;
    public static final int btn_dialogerror = 0x7f0a00a0;
    public static final int btn_loginby_email = 0x7f0a00a1;
    public static final int btn_loginby_phone = 0x7f0a00a2;
    public static final int btn_name_entered = 0x7f0a00a3;
    public static final int btn_pay_package = 0x7f0a00a4;
    public static final int btn_pay_package2 = 0x7f0a00a5;
    public static final int btn_play = 0x7f0a00a6;
    public static final int btn_profile_login = 0x7f0a00a7;
    public static final int btn_resend_sms = 0x7f0a00a8;
    public static final int btn_resend_voicecall = 0x7f0a00a9;
    public static final int btn_send_code = 0x7f0a00aa;
    public static final int btn_send_email = 0x7f0a00ab;
    public static final int btn_send_sms = 0x7f0a00ac;
    public static final int btn_start_download = 0x7f0a00ad;
    /**
     * btn_submit holds 0x0083, lower than both the line above (0x00ad) and the line below
     * (0x00ae). Any code that assumes the listing order matches value order would misplace this
     * field.
     */
    public static final int btn_submit = 0x7f0a0083;
    /**
     * btn_try_again continues at 0x00ae, directly after btn_start_download's 0x00ad, because
     * btn_submit's value lies back at 0x0083.
     */
    public static final int btn_try_again = 0x7f0a00ae;
    public static final int btn_try_to_connect = 0x7f0a00af;
    public static final int btn_updateapp_update = 0x7f0a00b0;
    public static final int btn_wifi_netmobile = 0x7f0a00b1;
    public static final int btn_wifi_setting = 0x7f0a00b2;
    /**
     * bulletSymbol resumes the count at 0x00b3, right after btn_wifi_setting's 0x00b2. Every value
     * from 0x0083 to 0x00b2 is therefore taken by a name beginning with btn.
     */
    public static final int bulletSymbol = 0x7f0a00b3;
    public static final int button = 0x7f0a00b4;
    public static final int buttonPanel = 0x7f0a00b5;
    public static final int button_discard = 0x7f0a00b6;
    public static final int button_send = 0x7f0a00b7;
    public static final int ca_ca = 0x7f0a00b8;
    public static final int cache_measures = 0x7f0a00b9;
    public static final int callMeasure = 0x7f0a00ba;
    public static final int cancel_action = 0x7f0a00bb;
    public static final int cancel_button = 0x7f0a00bc;
    public static final int cardView = 0x7f0a00bd;
    public static final int cardView2 = 0x7f0a00be;
    public static final int carryVelocity = 0x7f0a00bf;
    public static final int cb_dialog_login_alert = 0x7f0a00c0;
    public static final int cb_dialog_package = 0x7f0a00c1;
    public static final int cell = 0x7f0a00c2;
    public static final int center = 0x7f0a00c3;
    public static final int centerCrop = 0x7f0a00c4;
    public static final int centerInside = 0x7f0a00c5;
    public static final int center_horizontal = 0x7f0a00c6;
    public static final int center_vertical = 0x7f0a00c7;
    public static final int chain = 0x7f0a00c8;
    public static final int chain2 = 0x7f0a00c9;
    public static final int chains = 0x7f0a00ca;
    public static final int chapterBox = 0x7f0a00cb;
    public static final int checkbox = 0x7f0a00cc;
    public static final int checked = 0x7f0a00cd;
    public static final int chip = 0x7f0a00ce;
    /**
     * chip1, chip2 and chip3 are consecutive at 0x00cf through 0x00d1, so chip1 + 2 equals chip3
     * here. That arithmetic holds only while the three fields stay adjacent, and the plain chip
     * field at 0x00ce is not part of the pattern.
     */
    public static final int chip1 = 0x7f0a00cf;
    public static final int chip2 = 0x7f0a00d0;
    public static final int chip3 = 0x7f0a00d1;
    public static final int chip_group = 0x7f0a00d2;
    public static final int chronometer = 0x7f0a00d3;
    public static final int circle_center = 0x7f0a00d4;
    public static final int circular = 0x7f0a00d5;
    public static final int cl_ac_library_content = 0x7f0a00d6;
    public static final int cl_dialog_quality_download_high = 0x7f0a00d7;
    public static final int cl_dialog_quality_download_low = 0x7f0a00d8;
    public static final int cl_dialog_quality_stream_high = 0x7f0a00d9;
    public static final int cl_dialog_quality_stream_low = 0x7f0a00da;
    public static final int cl_frag_ebook = 0x7f0a00db;
    public static final int clear_text = 0x7f0a00dc;
    public static final int clip_horizontal = 0x7f0a00dd;
    public static final int clip_vertical = 0x7f0a00de;
    public static final int clockwise = 0x7f0a00df;
    public static final int closest = 0x7f0a00e0;
    public static final int collapseActionView = 0x7f0a00e1;
    public static final int column = 0x7f0a00e2;
    public static final int column_reverse = 0x7f0a00e3;
    public static final int compress = 0x7f0a00e4;
    public static final int confirm_button = 0x7f0a00e5;
    public static final int connect_mesage = 0x7f0a00e6;
    public static final int constraint = 0x7f0a00e7;
    public static final int constraintLayout = 0x7f0a00e8;
    public static final int constraintLayout2 = 0x7f0a00e9;
    public static final int constraintLayout3 = 0x7f0a00ea;
    public static final int container = 0x7f0a00eb;
    public static final int content = 0x7f0a00ec;
    public static final int contentPanel = 0x7f0a00ed;
    public static final int content_box = 0x7f0a00ee;
    public static final int contiguous = 0x7f0a00ef;
    public static final int continuousVelocity = 0x7f0a00f0;
    public static final int coordinator = 0x7f0a00f1;
    public static final int cos = 0x7f0a00f2;
    public static final int counterclockwise = 0x7f0a00f3;
    public static final int cover = 0x7f0a00f4;
    public static final int cpb = 0x7f0a00f5;
    public static final int cpb_pdf = 0x7f0a00f6;
    public static final int cpb_podcast = 0x7f0a00f7;
    public static final int currentState = 0x7f0a00f8;
    public static final int custom = 0x7f0a00f9;
    public static final int customPanel = 0x7f0a00fa;
    public static final int cut = 0x7f0a00fb;
    public static final int cv_banner = 0x7f0a00fc;
    /**
     * From here the cv_ names are split between two interleaved runs. Nine fields (cv_book_text,
     * cv_container, cv_download, cv_pv, cv_pv_inner, cv_record_res, cv_speech, cv_speech_res and
     * cv_user_text) take 0x00fd through 0x0105. The other 21 cv_ fields take 0x0106 through
     * 0x011a.
     */
    public static final int cv_book_text = 0x7f0a00fd;
    /**
     * cv_change_font jumps to 0x0106, although cv_book_text just above holds 0x00fd. The eight
     * values in between, 0x00fe to 0x0105, belong to cv_ fields scattered further down this block.
     */
    public static final int cv_change_font = 0x7f0a0106;
    public static final int cv_change_lang = 0x7f0a0107;
    public static final int cv_code = 0x7f0a0108;
    /**
     * cv_container holds 0x00fe and continues the first run, even though it is listed among
     * second-run names such as cv_countryCode at 0x0109.
     */
    public static final int cv_container = 0x7f0a00fe;
    public static final int cv_countryCode = 0x7f0a0109;
    public static final int cv_dialog_net = 0x7f0a010a;
    public static final int cv_dialog_shop = 0x7f0a010b;
    /**
     * cv_download takes 0x00ff, the third value of the first run; its neighbours hold 0x010b and
     * 0x010c.
     */
    public static final int cv_download = 0x7f0a00ff;
    public static final int cv_email = 0x7f0a010c;
    public static final int cv_item_dict = 0x7f0a010d;
    public static final int cv_item_message = 0x7f0a010e;
    public static final int cv_item_message_visited = 0x7f0a010f;
    public static final int cv_item_package_file = 0x7f0a0110;
    public static final int cv_item_pichart_color = 0x7f0a0111;
    public static final int cv_item_section2 = 0x7f0a0112;
    public static final int cv_itemstoresingle = 0x7f0a0113;
    public static final int cv_loginBy = 0x7f0a0114;
    public static final int cv_message_image_container = 0x7f0a0115;
    public static final int cv_name = 0x7f0a0116;
    public static final int cv_phone = 0x7f0a0117;
    public static final int cv_player = 0x7f0a0118;
    /**
     * cv_pv and cv_pv_inner are consecutive at 0x0100 and 0x0101, yet the line above holds 0x0118.
     * The first run resumes here, not where the names would suggest.
     */
    public static final int cv_pv = 0x7f0a0100;
    public static final int cv_pv_inner = 0x7f0a0101;
    /**
     * cv_record and cv_record_res sit on adjacent lines but hold 0x0119 and 0x0102, which are 23
     * apart. Their values are unrelated despite the shared prefix.
     */
    public static final int cv_record = 0x7f0a0119;
    public static final int cv_record_res = 0x7f0a0102;
    public static final int cv_speech = 0x7f0a0103;
    public static final int cv_speech_res = 0x7f0a0104;
    /**
     * cv_toast_root ends the second run at 0x011a, and dark on the next line continues at 0x011b,
     * so the two cv_ runs together occupy 0x00fd through 0x011a without reaching beyond it.
     */
    public static final int cv_toast_root = 0x7f0a011a;
    public static final int cv_user_text = 0x7f0a0105;
    public static final int dark = 0x7f0a011b;
    public static final int dataBinding = 0x7f0a011c;
    public static final int date_picker_actions = 0x7f0a011d;
    public static final int decelerate = 0x7f0a011e;
    public static final int decelerateAndComplete = 0x7f0a011f;
    public static final int decor_content_parent = 0x7f0a0120;
    public static final int default_activity_button = 0x7f0a0121;
    public static final int deltaRelative = 0x7f0a0122;
    public static final int dependency_ordering = 0x7f0a0123;
    public static final int description = 0x7f0a0124;
    public static final int design_bottom_sheet = 0x7f0a0125;
    public static final int design_menu_item_action_area = 0x7f0a0126;
    public static final int design_menu_item_action_area_stub = 0x7f0a0127;
    public static final int design_menu_item_text = 0x7f0a0128;
    public static final int design_navigation_view = 0x7f0a0129;
    public static final int dialog_button = 0x7f0a012a;
    public static final int dimensions = 0x7f0a012b;
    public static final int direct = 0x7f0a012c;
    public static final int disableHome = 0x7f0a012d;
    public static final int disableIntraAutoTransition = 0x7f0a012e;
    public static final int disablePostScroll = 0x7f0a012f;
    public static final int disableScroll = 0x7f0a0130;
    public static final int disjoint = 0x7f0a0131;
    public static final int done = 0x7f0a0132;
    /**
     * The eight names from dragAnticlockwise to dragUp hold 0x0133 through 0x013a in listed order,
     * one value apart each.
     */
    public static final int dragAnticlockwise = 0x7f0a0133;
    public static final int dragClockwise = 0x7f0a0134;
    public static final int dragDown = 0x7f0a0135;
    public static final int dragEnd = 0x7f0a0136;
    public static final int dragLeft = 0x7f0a0137;
    public static final int dragRight = 0x7f0a0138;
    public static final int dragStart = 0x7f0a0139;
    public static final int dragUp = 0x7f0a013a;
    public static final int drawer_layout = 0x7f0a013b;
    public static final int dropdown_menu = 0x7f0a013c;
    public static final int dsfsadf = 0x7f0a013d;
    public static final int dynamic = 0x7f0a013e;
    public static final int eFab = 0x7f0a013f;
    public static final int easeIn = 0x7f0a0140;
    public static final int easeInOut = 0x7f0a0141;
    public static final int easeOut = 0x7f0a0142;
    public static final int east = 0x7f0a0143;
    public static final int edit_query = 0x7f0a0144;
    public static final int edt_user_name = 0x7f0a0145;
    public static final int elastic = 0x7f0a0146;
    public static final int end = 0x7f0a0147;
    public static final int endToStart = 0x7f0a0148;
    public static final int end_padder = 0x7f0a0149;
    public static final int enterAlways = 0x7f0a014a;
    public static final int enterAlwaysCollapsed = 0x7f0a014b;
    /**
     * The et_ names are also split into two runs. et_name, et_phone3, et_search_book and et_text
     * hold 0x014c through 0x014f, directly after enterAlwaysCollapsed's 0x014b. The other 17 et_
     * fields, starting here, take 0x0150 through 0x0160.
     */
    public static final int et_acWord_search = 0x7f0a0150;
    public static final int et_ac_dict_search = 0x7f0a0151;
    /**
     * et_bs_code_1 through et_bs_code_4 are consecutive at 0x0152 through 0x0155. The k-th one
     * equals et_bs_code_1 + (k - 1) for k from 1 to 4; for example, k = 3 gives 0x0154. This holds
     * only while the four stay adjacent.
     */
    public static final int et_bs_code_1 = 0x7f0a0152;
    public static final int et_bs_code_2 = 0x7f0a0153;
    public static final int et_bs_code_3 = 0x7f0a0154;
    public static final int et_bs_code_4 = 0x7f0a0155;
    public static final int et_bs_phone = 0x7f0a0156;
    public static final int et_dialog_profile_email = 0x7f0a0157;
    public static final int et_dialog_profile_name = 0x7f0a0158;
    public static final int et_email = 0x7f0a0159;
    public static final int et_frag1_search = 0x7f0a015a;
    public static final int et_frag_show_country_search = 0x7f0a015b;
    /**
     * et_name is listed between the 0x015b and 0x015c entries yet holds 0x014c, the first value of
     * the four-field et_ run. The similarly named et_name_name on the next line is a different
     * field, at 0x015c.
     */
    public static final int et_name = 0x7f0a014c;
    public static final int et_name_name = 0x7f0a015c;
    public static final int et_pay_discount = 0x7f0a015d;
    public static final int et_pay_discount2 = 0x7f0a015e;
    public static final int et_phone = 0x7f0a015f;
    /**
     * et_phone3 holds 0x014d, which is lower than et_phone's 0x015f on the line above.
     */
    public static final int et_phone3 = 0x7f0a014d;
    public static final int et_search_book = 0x7f0a014e;
    public static final int et_sms_code = 0x7f0a0160;
    /**
     * et_text closes the four-field run at 0x014f. The next value up, 0x0150, is et_acWord_search
     * at the head of this block.
     */
    public static final int et_text = 0x7f0a014f;
    public static final int exitUntilCollapsed = 0x7f0a0161;
    /**
     * exo_ac_fileplayer starts at 0x0164, because 0x0162 and 0x0163 went to exo_play_pron and
     * exo_play_user_voice, which are listed further down.
     */
    public static final int exo_ac_fileplayer = 0x7f0a0164;
    public static final int exo_ad_overlay = 0x7f0a0165;
    public static final int exo_artwork = 0x7f0a0166;
    public static final int exo_basic_controls = 0x7f0a0167;
    public static final int exo_bottom_bar = 0x7f0a0168;
    public static final int exo_bottom_line = 0x7f0a0169;
    public static final int exo_buffering = 0x7f0a016a;
    public static final int exo_center_view = 0x7f0a016b;
    public static final int exo_center_view_background = 0x7f0a016c;
    public static final int exo_check = 0x7f0a016d;
    public static final int exo_content_frame = 0x7f0a016e;
    public static final int exo_controller = 0x7f0a016f;
    public static final int exo_controller_placeholder = 0x7f0a0170;
    public static final int exo_duration = 0x7f0a0171;
    public static final int exo_embedded_transport_controls = 0x7f0a0172;
    public static final int exo_error_message = 0x7f0a0173;
    public static final int exo_extra_controls = 0x7f0a0174;
    public static final int exo_extra_controls_scroll_view = 0x7f0a0175;
    public static final int exo_ffwd = 0x7f0a0176;
    public static final int exo_ffwd_with_amount = 0x7f0a0177;
    public static final int exo_frame_center_controllers = 0x7f0a0178;
    public static final int exo_fullscreen = 0x7f0a0179;
    public static final int exo_icon = 0x7f0a017a;
    public static final int exo_main_text = 0x7f0a017b;
    public static final int exo_minimal_controls = 0x7f0a017c;
    public static final int exo_next = 0x7f0a017d;
    public static final int exo_overflow_hide = 0x7f0a017e;
    public static final int exo_overflow_show = 0x7f0a017f;
    public static final int exo_overlay = 0x7f0a0180;
    /**
     * exo_pause is declared without an initializer, which makes it a blank final rather than a
     * constant variable. The compiler does not copy its value into other classes, and it cannot
     * serve as a switch case label. A read from another class first triggers initialisation of
     * R$id, so that reader sees 0x7f0a0181.
     */
    public static final int exo_pause;
    /**
     * exo_play is the second blank final of the pair. Together with exo_pause it fills 0x0181 and
     * 0x0182, the gap between exo_overlay at 0x0180 and exo_play_pause at 0x0183.
     */
    public static final int exo_play;
    public static final int exo_play_pause = 0x7f0a0183;
    /**
     * exo_play_pron is out of sequence. It holds 0x0162, below exo_ac_fileplayer's 0x0164, while
     * the line above holds 0x0183.
     */
    public static final int exo_play_pron = 0x7f0a0162;
    /**
     * exo_play_user_voice holds 0x0163, one below exo_ac_fileplayer. With exo_play_pron, it
     * occupies the two values ahead of the rest of the exo_ run.
     */
    public static final int exo_play_user_voice = 0x7f0a0163;
    public static final int exo_position = 0x7f0a0184;
    public static final int exo_prev = 0x7f0a0185;
    public static final int exo_progress = 0x7f0a0186;
    public static final int exo_progress_placeholder = 0x7f0a0187;
    public static final int exo_repeat_toggle = 0x7f0a0188;
    public static final int exo_rew = 0x7f0a0189;
    public static final int exo_rew_with_amount = 0x7f0a018a;
    public static final int exo_settings = 0x7f0a018b;
    public static final int exo_settings_listview = 0x7f0a018c;
    public static final int exo_shuffle = 0x7f0a018d;
    public static final int exo_shutter = 0x7f0a018e;
    public static final int exo_sub_text = 0x7f0a018f;
    public static final int exo_subtitle = 0x7f0a0190;
    public static final int exo_subtitles = 0x7f0a0191;
    public static final int exo_text = 0x7f0a0192;
    public static final int exo_time = 0x7f0a0193;
    public static final int exo_track_selection_view = 0x7f0a0194;
    public static final int exo_vr = 0x7f0a0195;
    public static final int exoplayer2 = 0x7f0a0196;
    public static final int exoplayer_504 = 0x7f0a0197;
    public static final int exoplayer_book = 0x7f0a0198;
    public static final int expand_activities_button = 0x7f0a0199;
    public static final int expanded_menu = 0x7f0a019a;
    /**
     * The values rise through fab, fab_sale, fab_support and fab_ac_word_speech (0x019b to
     * 0x019e), which is not the order in which the four fields are listed.
     */
    public static final int fab = 0x7f0a019b;
    /**
     * fab_ac_word_speech holds 0x019e, the largest of the four fab values, although it is listed
     * second.
     */
    public static final int fab_ac_word_speech = 0x7f0a019e;
    public static final int fab_sale = 0x7f0a019c;
    public static final int fab_support = 0x7f0a019d;
    public static final int fade = 0x7f0a019f;
    public static final int fakeImage = 0x7f0a01a0;
    public static final int fill = 0x7f0a01a1;
    public static final int fill_horizontal = 0x7f0a01a2;
    public static final int fill_vertical = 0x7f0a01a3;
    public static final int filled = 0x7f0a01a4;
    public static final int fit = 0x7f0a01a5;
    public static final int fitCenter = 0x7f0a01a6;
    public static final int fitEnd = 0x7f0a01a7;
    public static final int fitStart = 0x7f0a01a8;
    public static final int fitToContents = 0x7f0a01a9;
    public static final int fitXY = 0x7f0a01aa;
    public static final int fixed = 0x7f0a01ab;
    public static final int fixed_height = 0x7f0a01ac;
    public static final int fixed_width = 0x7f0a01ad;
    /**
     * fl_504_titlebar starts at 0x01b0, because fl_container2 (0x01ae) and fl_wordlist (0x01af),
     * both listed later, take the two values before it.
     */
    public static final int fl_504_titlebar = 0x7f0a01b0;
    public static final int fl_600_playback_vertical = 0x7f0a01b1;
    public static final int fl_600_titlebar = 0x7f0a01b2;
    public static final int fl_container = 0x7f0a01b3;
    /**
     * fl_container2 holds 0x01ae, which is below fl_container on the line above at 0x01b3. The
     * suffix does not follow the base field's value.
     */
    public static final int fl_container2 = 0x7f0a01ae;
    public static final int fl_section_back = 0x7f0a01b4;
    public static final int fl_section_back2 = 0x7f0a01b5;
    public static final int fl_setting_bar = 0x7f0a01b6;
    public static final int fl_title_bar = 0x7f0a01b7;
    public static final int fl_wordlist = 0x7f0a01af;
    public static final int flex_end = 0x7f0a01b8;
    public static final int flex_start = 0x7f0a01b9;
    public static final int flip = 0x7f0a01ba;
    public static final int floating = 0x7f0a01bb;
    public static final int flowLayout = 0x7f0a01bc;
    public static final int forever = 0x7f0a01bd;
    public static final int fragment_container_view_tag = 0x7f0a01be;
    public static final int frameDiscount = 0x7f0a01bf;
    public static final int frameLayout = 0x7f0a01c0;
    public static final int frameLayout2 = 0x7f0a01c1;
    public static final int frost = 0x7f0a01c2;
    public static final int fullscreen_content_controls = 0x7f0a01c3;
    public static final int ghost_view = 0x7f0a01c4;
    public static final int ghost_view_holder = 0x7f0a01c5;
    public static final int glide_custom_view_target_tag = 0x7f0a01c6;
    public static final int gone = 0x7f0a01c7;
    public static final int grammarImg = 0x7f0a01c8;
    public static final int graph = 0x7f0a01c9;
    public static final int graph_wrap = 0x7f0a01ca;
    public static final int group_divider = 0x7f0a01cb;
    public static final int group_settings2 = 0x7f0a01cc;
    public static final int grouping = 0x7f0a01cd;
    public static final int groups = 0x7f0a01ce;
    public static final int guideline = 0x7f0a01cf;
    public static final int hardware = 0x7f0a01d0;
    public static final int header_title = 0x7f0a01d1;
    public static final int hideable = 0x7f0a01d2;
    public static final int home = 0x7f0a01d3;
    public static final int homeAsUp = 0x7f0a01d4;
    public static final int honorRequest = 0x7f0a01d5;
    public static final int horizontal = 0x7f0a01d6;
    public static final int horizontal_only = 0x7f0a01d7;
    public static final int ib_player_close = 0x7f0a01d8;
    public static final int ib_player_play = 0x7f0a01d9;
    public static final int icAudioWave = 0x7f0a01da;
    public static final int ic_show_isvideo = 0x7f0a01db;
    public static final int icon = 0x7f0a01dc;
    public static final int icon_group = 0x7f0a01dd;
    public static final int icon_only = 0x7f0a01de;
    public static final int ifRoom = 0x7f0a01df;
    public static final int ignore = 0x7f0a01e0;
    public static final int ignoreRequest = 0x7f0a01e1;
    public static final int image = 0x7f0a01e2;
    public static final int imageView = 0x7f0a01e3;
    /**
     * The imageView names fill 0x01e3 through 0x01f3 with suffixes in text order: imageView10 is
     * 0x01e4, while imageView2 is 0x01eb. Suffixes 1, 6, 14, 17 and 18 have no field, so no
     * formula maps a suffix to a value.
     */
    public static final int imageView10 = 0x7f0a01e4;
    public static final int imageView11 = 0x7f0a01e5;
    public static final int imageView12 = 0x7f0a01e6;
    public static final int imageView13 = 0x7f0a01e7;
    public static final int imageView15 = 0x7f0a01e8;
    public static final int imageView16 = 0x7f0a01e9;
    public static final int imageView19 = 0x7f0a01ea;
    /**
     * imageView2 is imageView + 8 (0x01eb against 0x01e3), because the seven fields with suffixes
     * 10 through 19 come first.
     */
    public static final int imageView2 = 0x7f0a01eb;
    public static final int imageView20 = 0x7f0a01ec;
    public static final int imageView3 = 0x7f0a01ed;
    public static final int imageView4 = 0x7f0a01ee;
    public static final int imageView5 = 0x7f0a01ef;
    public static final int imageView7 = 0x7f0a01f0;
    public static final int imageView8 = 0x7f0a01f1;
    public static final int imageView9 = 0x7f0a01f2;
    /**
     * imageView9d closes the run at 0x01f3, and imageViewZoom follows at 0x01f4. The suffix 9d is
     * taken as it stands and sorts after 9.
     */
    public static final int imageView9d = 0x7f0a01f3;
    public static final int imageViewZoom = 0x7f0a01f4;
    public static final int img = 0x7f0a01f5;
    public static final int imgCenterDecoration = 0x7f0a01f6;
    public static final int img_filter_files_alpha = 0x7f0a01f7;
    public static final int img_filter_files_date = 0x7f0a01f8;
    public static final int img_filter_files_size = 0x7f0a01f9;
    public static final int immediateStop = 0x7f0a01fa;
    public static final int included = 0x7f0a01fb;
    public static final int indicator_container = 0x7f0a01fc;
    public static final int info = 0x7f0a01fd;
    public static final int invisible = 0x7f0a01fe;
    public static final int inward = 0x7f0a01ff;
    public static final int italic = 0x7f0a0200;
    /**
     * item1 through item4 are consecutive at 0x0201 through 0x0204, so item1 + 3 equals item4
     * while they stay adjacent.
     */
    public static final int item1 = 0x7f0a0201;
    public static final int item2 = 0x7f0a0202;
    public static final int item3 = 0x7f0a0203;
    public static final int item4 = 0x7f0a0204;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0205;
    public static final int iv_banner = 0x7f0a0206;
    public static final int iv_book_cover = 0x7f0a0207;
    public static final int iv_change_en_font = 0x7f0a0208;
    public static final int iv_change_en_size = 0x7f0a0209;
    public static final int iv_change_fa_font = 0x7f0a020a;
    public static final int iv_change_fa_size = 0x7f0a020b;
    public static final int iv_close = 0x7f0a020c;
    public static final int iv_format = 0x7f0a020d;
    public static final int iv_image = 0x7f0a020e;
    public static final int iv_library_back = 0x7f0a020f;
    public static final int iv_mic = 0x7f0a0210;
    public static final int iv_openDict = 0x7f0a0211;
    public static final int iv_pause = 0x7f0a0212;
    public static final int iv_play = 0x7f0a0213;
    public static final int iv_playVoice = 0x7f0a0214;
    public static final int iv_search = 0x7f0a0215;
    public static final int iv_stop = 0x7f0a0216;
    public static final int iv_trash = 0x7f0a0217;
    /**
     * ivParallaxBook continues the count at 0x0218, after iv_trash's 0x0217, and ivPlay follows at
     * 0x0219. iv_parallax_book further down is a separate field with its own value, 0x0289.
     */
    public static final int ivParallaxBook = 0x7f0a0218;
    public static final int ivPlay = 0x7f0a0219;
    public static final int iv_484651 = 0x7f0a021a;
    public static final int iv_504_choose_file = 0x7f0a021b;
    public static final int iv_504_choose_file2 = 0x7f0a021c;
    public static final int iv_504_player_setting = 0x7f0a021d;
    public static final int iv_504_prepare_voice = 0x7f0a021e;
    public static final int iv_504_word = 0x7f0a021f;
    public static final int iv_5251 = 0x7f0a0220;
    public static final int iv_584426 = 0x7f0a0221;
    public static final int iv_600_choose_file = 0x7f0a0222;
    public static final int iv_600_choose_file2 = 0x7f0a0223;
    public static final int iv_600_gradient_top = 0x7f0a0224;
    public static final int iv_600_player_setting = 0x7f0a0225;
    public static final int iv_600_word = 0x7f0a0226;
    public static final int iv_815161 = 0x7f0a0227;
    public static final int iv_aboutus_dialog_insta = 0x7f0a0228;
    public static final int iv_aboutus_dialog_site = 0x7f0a0229;
    public static final int iv_aboutus_dialog_telegram = 0x7f0a022a;
    public static final int iv_acWord_back = 0x7f0a022b;
    public static final int iv_acWord_clearbox = 0x7f0a022c;
    public static final int iv_acWord_speech = 0x7f0a022d;
    public static final int iv_acWord_speech_UK = 0x7f0a022e;
    public static final int iv_acWord_speech_US = 0x7f0a022f;
    public static final int iv_ac_dic_back = 0x7f0a0230;
    public static final int iv_ac_dic_clear_box = 0x7f0a0231;
    public static final int iv_ac_dic_speech = 0x7f0a0232;
    public static final int iv_ac_dict_toolbar = 0x7f0a0233;
    public static final int iv_ac_fileplayer_back = 0x7f0a0234;
    public static final int iv_ac_fileplayer_setting = 0x7f0a0235;
    /**
     * The term lock fields from term1 to term6 are consecutive, 0x0236 to 0x023b. termN_lock
     * equals 0x7f0a0235 + N for N from 1 to 6; for example, N = 4 gives 0x0239. This holds only
     * while the six stay in this order.
     */
    public static final int iv_ac_main_term1_lock = 0x7f0a0236;
    public static final int iv_ac_main_term2_lock = 0x7f0a0237;
    public static final int iv_ac_main_term3_lock = 0x7f0a0238;
    public static final int iv_ac_main_term4_lock = 0x7f0a0239;
    public static final int iv_ac_main_term5_lock = 0x7f0a023a;
    public static final int iv_ac_main_term6_lock = 0x7f0a023b;
    public static final int iv_ac_message_back = 0x7f0a023c;
    public static final int iv_ac_message_trash = 0x7f0a023d;
    public static final int iv_ac_pdf_back = 0x7f0a023e;
    public static final int iv_back_504 = 0x7f0a023f;
    public static final int iv_back_600 = 0x7f0a0240;
    public static final int iv_back_play = 0x7f0a0241;
    public static final int iv_back_term = 0x7f0a0242;
    public static final int iv_book_choose_file = 0x7f0a0243;
    public static final int iv_book_player_setting = 0x7f0a0244;
    public static final int iv_bs_code_back = 0x7f0a0245;
    public static final int iv_bs_phone_flag = 0x7f0a0246;
    public static final int iv_bs_rename_close = 0x7f0a0247;
    public static final int iv_change_font = 0x7f0a0248;
    public static final int iv_close_daily = 0x7f0a0249;
    public static final int iv_code_back = 0x7f0a024a;
    public static final int iv_country_flag = 0x7f0a024b;
    public static final int iv_cover = 0x7f0a024c;
    public static final int iv_dialog_504_download_trash1 = 0x7f0a024d;
    public static final int iv_dialog_504_download_trash2 = 0x7f0a024e;
    public static final int iv_dialog_504_download_video = 0x7f0a024f;
    public static final int iv_dialog_504_download_voice1 = 0x7f0a0250;
    public static final int iv_dialog_quality_high2 = 0x7f0a0251;
    public static final int iv_dialog_quality_high22 = 0x7f0a0252;
    public static final int iv_dialogdownload_cancel_download = 0x7f0a0253;
    public static final int iv_dialogshop = 0x7f0a0254;
    public static final int iv_drawer_menu = 0x7f0a0255;
    public static final int iv_drawer_message = 0x7f0a0256;
    public static final int iv_drawer_message_badge = 0x7f0a0257;
    public static final int iv_earth = 0x7f0a0258;
    public static final int iv_email_back = 0x7f0a0259;
    /**
     * download_file0 through download_file4 take 0x025a through 0x025e, and trash0 through trash4
     * follow at 0x025f through 0x0263. For index i from 0 to 4, the trash value is the download
     * value plus 5; for example, i = 2 gives 0x025c + 5 = 0x0261.
     */
    public static final int iv_fileSelect_504_download_file0 = 0x7f0a025a;
    public static final int iv_fileSelect_504_download_file1 = 0x7f0a025b;
    public static final int iv_fileSelect_504_download_file2 = 0x7f0a025c;
    public static final int iv_fileSelect_504_download_file3 = 0x7f0a025d;
    public static final int iv_fileSelect_504_download_file4 = 0x7f0a025e;
    /**
     * trash0 at 0x025f sits five above download_file0 at 0x025a, matching the +5 step noted for
     * the download fields.
     */
    public static final int iv_fileSelect_504_trash0 = 0x7f0a025f;
    public static final int iv_fileSelect_504_trash1 = 0x7f0a0260;
    public static final int iv_fileSelect_504_trash2 = 0x7f0a0261;
    public static final int iv_fileSelect_504_trash3 = 0x7f0a0262;
    public static final int iv_fileSelect_504_trash4 = 0x7f0a0263;
    /**
     * The 600 set repeats the same layout ten values higher: download_file0 here is 0x0264 against
     * 0x025a in the 504 set. Its trash values again sit five above the matching download value,
     * for example trash3 at 0x026c against download_file3 at 0x0267.
     */
    public static final int iv_fileSelect_600_download_file0 = 0x7f0a0264;
    public static final int iv_fileSelect_600_download_file1 = 0x7f0a0265;
    public static final int iv_fileSelect_600_download_file2 = 0x7f0a0266;
    public static final int iv_fileSelect_600_download_file3 = 0x7f0a0267;
    public static final int iv_fileSelect_600_download_file4 = 0x7f0a0268;
    public static final int iv_fileSelect_600_trash0 = 0x7f0a0269;
    public static final int iv_fileSelect_600_trash1 = 0x7f0a026a;
    public static final int iv_fileSelect_600_trash2 = 0x7f0a026b;
    public static final int iv_fileSelect_600_trash3 = 0x7f0a026c;
    public static final int iv_fileSelect_600_trash4 = 0x7f0a026d;
    public static final int iv_filemanager_back = 0x7f0a026e;
    public static final int iv_filemanager_menu = 0x7f0a026f;
    public static final int iv_frag1_504 = 0x7f0a0270;
    public static final int iv_frag1_600 = 0x7f0a0271;
    public static final int iv_frag1_daily_expression = 0x7f0a0272;
    public static final int iv_frag1_dict = 0x7f0a0273;
    public static final int iv_frag1_gr1 = 0x7f0a0274;
    public static final int iv_frag1_gr2 = 0x7f0a0275;
    public static final int iv_frag1_interactive = 0x7f0a0276;
    public static final int iv_frag_home_banner = 0x7f0a0277;
    public static final int iv_full_screen = 0x7f0a0278;
    public static final int iv_item_filemanager_packimage = 0x7f0a0279;
    public static final int iv_item_package_icon = 0x7f0a027a;
    public static final int iv_item_package_lock = 0x7f0a027b;
    public static final int iv_item_pichart_icon = 0x7f0a027c;
    public static final int iv_item_section_icon = 0x7f0a027d;
    public static final int iv_itemstoresingle_package_logo = 0x7f0a027e;
    public static final int iv_lock_player = 0x7f0a027f;
    public static final int iv_message_close = 0x7f0a0280;
    public static final int iv_message_image = 0x7f0a0281;
    public static final int iv_nav_image_profile = 0x7f0a0282;
    public static final int iv_open_setting = 0x7f0a0283;
    public static final int iv_package_files_back = 0x7f0a0284;
    public static final int iv_package_files_filter = 0x7f0a0285;
    public static final int iv_package_files_trash = 0x7f0a0286;
    public static final int iv_package_icon_down = 0x7f0a0287;
    public static final int iv_package_voice_play = 0x7f0a0288;
    /**
     * iv_parallax_book holds 0x0289, which is 113 above ivParallaxBook's 0x0218. The two names
     * look alike but are separate fields with unrelated values.
     */
    public static final int iv_parallax_book = 0x7f0a0289;
    public static final int iv_pay_dialog_ico = 0x7f0a028a;
    public static final int iv_pay_package_logo2 = 0x7f0a028b;
    public static final int iv_phone_back = 0x7f0a028c;
    /**
     * Eight consecutive values run from 0x028d to 0x0294. The player_speed_ fields further down,
     * without this prefix, carry the same suffixes at 0x03a3 through 0x03aa. Fields with matching
     * suffixes therefore differ by 0x0116 (278); for example, _1 is 0x0290 here and 0x03a6 there.
     */
    public static final int iv_player_speed_025 = 0x7f0a028d;
    public static final int iv_player_speed_05 = 0x7f0a028e;
    public static final int iv_player_speed_075 = 0x7f0a028f;
    public static final int iv_player_speed_1 = 0x7f0a0290;
    public static final int iv_player_speed_125 = 0x7f0a0291;
    public static final int iv_player_speed_15 = 0x7f0a0292;
    public static final int iv_player_speed_175 = 0x7f0a0293;
    public static final int iv_player_speed_2 = 0x7f0a0294;
    public static final int iv_profile_image = 0x7f0a0295;
    /**
     * iv_repeat is a blank final assigned 0x0296 in the static block. That value sits between
     * iv_profile_image (0x0295) on the line above and iv_section_gradient_top (0x0297) below, so
     * reading it at run time gives the same ordering as a literal would.
     */
    public static final int iv_repeat;
    public static final int iv_section_gradient_top = 0x7f0a0297;
    public static final int iv_section_gradient_top2 = 0x7f0a0298;
    public static final int iv_section_six_top = 0x7f0a0299;
    public static final int iv_section_six_top2 = 0x7f0a029a;
    public static final int iv_setting = 0x7f0a029b;
    public static final int iv_setting_menu = 0x7f0a029c;
    public static final int iv_settings_back = 0x7f0a029d;
    public static final int iv_show_audio_visualizer = 0x7f0a029e;
    public static final int iv_show_choose_file = 0x7f0a029f;
    public static final int iv_show_fullscreen = 0x7f0a02a0;
    public static final int iv_show_setting = 0x7f0a02a1;
    public static final int iv_show_sub = 0x7f0a02a2;
    /**
     * iv_speed is another blank final, set to 0x02a3 in the static block. It lies between
     * iv_show_sub at 0x02a2 and iv_start at 0x02a4, and because it is not a constant variable it
     * cannot appear as a switch case label.
     */
    public static final int iv_speed;
    public static final int iv_start = 0x7f0a02a4;
    public static final int iv_updateapp_back = 0x7f0a02a5;
    public static final int jumpToEnd = 0x7f0a02a6;
    public static final int jumpToStart = 0x7f0a02a7;
    public static final int labeled = 0x7f0a02a8;
    public static final int layout = 0x7f0a02a9;
    public static final int layoutFa = 0x7f0a02aa;
    public static final int left = 0x7f0a02ab;
    /**
     * leftToRight (0x02ac) and left_to_right on the next line (0x02ad) are different fields. An
     * int taken from one will not compare equal to the other.
     */
    public static final int leftToRight = 0x7f0a02ac;
    public static final int left_to_right = 0x7f0a02ad;
    public static final int legacy = 0x7f0a02ae;
    public static final int light = 0x7f0a02af;
    /**
     * The eleven lin names from linAudioPartTop to linView take 0x02b0 through 0x02ba in listed
     * order, one value apart each.
     */
    public static final int linAudioPartTop = 0x7f0a02b0;
    public static final int linAudioScript = 0x7f0a02b1;
    public static final int linCellDownload = 0x7f0a02b2;
    public static final int linChapterLabelPart = 0x7f0a02b3;
    public static final int linChapterSubtitlePart = 0x7f0a02b4;
    public static final int linGlossaryTable = 0x7f0a02b5;
    public static final int linInnerContentForBox = 0x7f0a02b6;
    public static final int linRootSubtranscript = 0x7f0a02b7;
    public static final int linSectionName = 0x7f0a02b8;
    public static final int linSubtranscriptInnerContent = 0x7f0a02b9;
    public static final int linView = 0x7f0a02ba;
    /**
     * line1 and line3 hold adjacent values, 0x02bb and 0x02bc, and no field has suffix 2. The
     * suffix is therefore not an offset.
     */
    public static final int line1 = 0x7f0a02bb;
    public static final int line3 = 0x7f0a02bc;
    public static final int linear = 0x7f0a02bd;
    public static final int linearLayout = 0x7f0a02be;
    public static final int listMode = 0x7f0a02bf;
    public static final int list_item = 0x7f0a02c0;
    /**
     * ll_account_data starts at 0x02c5, because the four values before it, 0x02c1 to 0x02c4, went
     * to ll_container2, ll_record, ll_title_book_list and ll_title_visited_book, which are listed
     * further down.
     */
    public static final int ll_account_data = 0x7f0a02c5;
    public static final int ll_account_login_btn = 0x7f0a02c6;
    public static final int ll_av_message_empty = 0x7f0a02c7;
    public static final int ll_back_video = 0x7f0a02c8;
    public static final int ll_bs_code_counter = 0x7f0a02c9;
    public static final int ll_bs_code_resend_code = 0x7f0a02ca;
    public static final int ll_call_poshtibani = 0x7f0a02cb;
    public static final int ll_call_register = 0x7f0a02cc;
    public static final int ll_call_whatsup = 0x7f0a02cd;
    public static final int ll_clear_cache = 0x7f0a02ce;
    public static final int ll_collaps_player = 0x7f0a02cf;
    /**
     * ll_container2 holds 0x02c1, below both neighbours (0x02cf and 0x02d0). It is one of the four
     * ll_ fields placed ahead of the main ll_ run.
     */
    public static final int ll_container2 = 0x7f0a02c1;
    public static final int ll_counter = 0x7f0a02d0;
    public static final int ll_cover_play = 0x7f0a02d1;
    public static final int ll_dialog_quality_downloaded_high = 0x7f0a02d2;
    public static final int ll_dialog_quality_downloaded_low = 0x7f0a02d3;
    public static final int ll_dialog_quality_high = 0x7f0a02d4;
    public static final int ll_dialog_quality_low = 0x7f0a02d5;
    public static final int ll_dialog_select_voice2 = 0x7f0a02d6;
    public static final int ll_dotthree = 0x7f0a02d7;
    /**
     * ll_fileSelect_504_file0 through file4 take 0x02d8 through 0x02dc, and the 600 set follows at
     * 0x02dd through 0x02e1. The 600 field for index i is the 504 field for i plus 5; for example,
     * i = 1 gives 0x02d9 + 5 = 0x02de.
     */
    public static final int ll_fileSelect_504_file0 = 0x7f0a02d8;
    public static final int ll_fileSelect_504_file1 = 0x7f0a02d9;
    public static final int ll_fileSelect_504_file2 = 0x7f0a02da;
    public static final int ll_fileSelect_504_file3 = 0x7f0a02db;
    public static final int ll_fileSelect_504_file4 = 0x7f0a02dc;
    /**
     * ll_fileSelect_600_file0 holds 0x02dd, which is five above ll_fileSelect_504_file0's 0x02d8,
     * consistent with the +5 step between the two sets.
     */
    public static final int ll_fileSelect_600_file0 = 0x7f0a02dd;
    public static final int ll_fileSelect_600_file1 = 0x7f0a02de;
    public static final int ll_fileSelect_600_file2 = 0x7f0a02df;
    public static final int ll_fileSelect_600_file3 = 0x7f0a02e0;
    public static final int ll_fileSelect_600_file4 = 0x7f0a02e1;
    public static final int ll_frag1_dict = 0x7f0a02e2;
    public static final int ll_frag_en_container = 0x7f0a02e3;
    public static final int ll_frag_fa_container = 0x7f0a02e4;
    public static final int ll_fraghome_content = 0x7f0a02e5;
    public static final int ll_main = 0x7f0a02e6;
    public static final int ll_main_player = 0x7f0a02e7;
    public static final int ll_pack_rename = 0x7f0a02e8;
    public static final int ll_player = 0x7f0a02e9;
    public static final int ll_record = 0x7f0a02c2;
    public static final int ll_refresh_app = 0x7f0a02ea;
    public static final int ll_resend = 0x7f0a02eb;
    public static final int ll_reset_app = 0x7f0a02ec;
    public static final int ll_show_gradient_top = 0x7f0a02ed;
    public static final int ll_splash_try_again = 0x7f0a02ee;
    public static final int ll_term_back = 0x7f0a02ef;
    public static final int ll_title_book_list = 0x7f0a02c3;
    public static final int ll_title_visited_book = 0x7f0a02c4;
    public static final int ll_update_app = 0x7f0a02f0;
    public static final int ll_updateapp = 0x7f0a02f1;
    public static final int loading = 0x7f0a02f2;
    public static final int loading_by_back = 0x7f0a02f3;
    public static final int locale = 0x7f0a02f4;
    public static final int lock = 0x7f0a02f5;
    public static final int lote_anim = 0x7f0a02f6;
    public static final int lote_anim_wave = 0x7f0a02f7;
    public static final int lottie_layer_name = 0x7f0a02f8;
    public static final int ltr = 0x7f0a02f9;
    public static final int main = 0x7f0a02fa;
    public static final int main_appbar = 0x7f0a02fb;
    public static final int main_collapsing = 0x7f0a02fc;
    public static final int main_framelayout_title = 0x7f0a02fd;
    public static final int main_linearlayout_title = 0x7f0a02fe;
    public static final int main_textview_title = 0x7f0a02ff;
    public static final int main_toolbar = 0x7f0a0300;
    public static final int masked = 0x7f0a0301;
    public static final int match_constraint = 0x7f0a0302;
    public static final int match_parent = 0x7f0a0303;
    public static final int material_clock_display = 0x7f0a0304;
    public static final int material_clock_face = 0x7f0a0305;
    public static final int material_clock_hand = 0x7f0a0306;
    public static final int material_clock_period_am_button = 0x7f0a0307;
    public static final int material_clock_period_pm_button = 0x7f0a0308;
    public static final int material_clock_period_toggle = 0x7f0a0309;
    public static final int material_hour_text_input = 0x7f0a030a;
    public static final int material_hour_tv = 0x7f0a030b;
    public static final int material_label = 0x7f0a030c;
    public static final int material_minute_text_input = 0x7f0a030d;
    public static final int material_minute_tv = 0x7f0a030e;
    public static final int material_textinput_timepicker = 0x7f0a030f;
    public static final int material_timepicker_cancel_button = 0x7f0a0310;
    public static final int material_timepicker_container = 0x7f0a0311;
    public static final int material_timepicker_edit_text = 0x7f0a0312;
    public static final int material_timepicker_mode_button = 0x7f0a0313;
    public static final int material_timepicker_ok_button = 0x7f0a0314;
    public static final int material_timepicker_view = 0x7f0a0315;
    public static final int material_value_index = 0x7f0a0316;
    public static final int matrix = 0x7f0a0317;
    public static final int md_buttonDefaultNegative = 0x7f0a0318;
    public static final int md_buttonDefaultNeutral = 0x7f0a0319;
    public static final int md_buttonDefaultPositive = 0x7f0a031a;
    public static final int md_colorA = 0x7f0a031b;
    public static final int md_colorALabel = 0x7f0a031c;
    public static final int md_colorAValue = 0x7f0a031d;
    public static final int md_colorB = 0x7f0a031e;
    public static final int md_colorBLabel = 0x7f0a031f;
    public static final int md_colorBValue = 0x7f0a0320;
    public static final int md_colorChooserCustomFrame = 0x7f0a0321;
    public static final int md_colorG = 0x7f0a0322;
    public static final int md_colorGLabel = 0x7f0a0323;
    public static final int md_colorGValue = 0x7f0a0324;
    public static final int md_colorIndicator = 0x7f0a0325;
    public static final int md_colorR = 0x7f0a0326;
    public static final int md_colorRLabel = 0x7f0a0327;
    public static final int md_colorRValue = 0x7f0a0328;
    public static final int md_content = 0x7f0a0329;
    public static final int md_contentListViewFrame = 0x7f0a032a;
    public static final int md_contentRecyclerView = 0x7f0a032b;
    public static final int md_contentScrollView = 0x7f0a032c;
    public static final int md_control = 0x7f0a032d;
    public static final int md_customViewFrame = 0x7f0a032e;
    public static final int md_grid = 0x7f0a032f;
    public static final int md_hexInput = 0x7f0a0330;
    public static final int md_icon = 0x7f0a0331;
    public static final int md_label = 0x7f0a0332;
    public static final int md_minMax = 0x7f0a0333;
    public static final int md_promptCheckbox = 0x7f0a0334;
    public static final int md_root = 0x7f0a0335;
    public static final int md_title = 0x7f0a0336;
    public static final int md_titleFrame = 0x7f0a0337;
    public static final int media_actions = 0x7f0a0338;
    public static final int message = 0x7f0a0339;
    public static final int middle = 0x7f0a033a;
    public static final int midline = 0x7f0a033b;
    public static final int mini = 0x7f0a033c;
    public static final int month_grid = 0x7f0a033d;
    public static final int month_navigation_bar = 0x7f0a033e;
    public static final int month_navigation_fragment_toggle = 0x7f0a033f;
    public static final int month_navigation_next = 0x7f0a0340;
    public static final int month_navigation_previous = 0x7f0a0341;
    public static final int month_title = 0x7f0a0342;
    public static final int motion_base = 0x7f0a0343;
    public static final int mtrl_anchor_parent = 0x7f0a0344;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0345;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0346;
    public static final int mtrl_calendar_frame = 0x7f0a0347;
    public static final int mtrl_calendar_main_pane = 0x7f0a0348;
    public static final int mtrl_calendar_months = 0x7f0a0349;
    public static final int mtrl_calendar_selection_frame = 0x7f0a034a;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a034b;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a034c;
    public static final int mtrl_card_checked_layer_id = 0x7f0a034d;
    public static final int mtrl_child_content_container = 0x7f0a034e;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a034f;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0350;
    public static final int mtrl_picker_fullscreen = 0x7f0a0351;
    public static final int mtrl_picker_header = 0x7f0a0352;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0353;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0354;
    public static final int mtrl_picker_header_toggle = 0x7f0a0355;
    public static final int mtrl_picker_text_input_date = 0x7f0a0356;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0357;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0358;
    public static final int mtrl_picker_title_text = 0x7f0a0359;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a035a;
    public static final int multiply = 0x7f0a035b;
    public static final int nav_about_us = 0x7f0a035c;
    public static final int nav_book_font_size2 = 0x7f0a035d;
    public static final int nav_book_switch_lang = 0x7f0a035e;
    public static final int nav_callus = 0x7f0a035f;
    public static final int nav_controller_view_tag = 0x7f0a0360;
    public static final int nav_exit = 0x7f0a0361;
    public static final int nav_host_fragment_container = 0x7f0a0362;
    public static final int nav_insta = 0x7f0a0363;
    public static final int nav_reminder = 0x7f0a0364;
    public static final int nav_settings = 0x7f0a0365;
    public static final int nav_view = 0x7f0a0366;
    public static final int nav_view_setting = 0x7f0a0367;
    public static final int nav_website = 0x7f0a0368;
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a0369;
    public static final int navigation_bar_item_icon_container = 0x7f0a036a;
    public static final int navigation_bar_item_icon_view = 0x7f0a036b;
    public static final int navigation_bar_item_labels_group = 0x7f0a036c;
    public static final int navigation_bar_item_large_label_view = 0x7f0a036d;
    public static final int navigation_bar_item_small_label_view = 0x7f0a036e;
    public static final int navigation_bottom = 0x7f0a036f;
    public static final int navigation_dashboard = 0x7f0a0370;
    public static final int navigation_header_container = 0x7f0a0371;
    public static final int navigation_home = 0x7f0a0372;
    public static final int navigation_store = 0x7f0a0373;
    public static final int nestedScrollingView = 0x7f0a0374;
    public static final int never = 0x7f0a0375;
    public static final int neverCompleteToEnd = 0x7f0a0376;
    public static final int neverCompleteToStart = 0x7f0a0377;
    public static final int next = 0x7f0a0378;
    public static final int noScroll = 0x7f0a0379;
    public static final int noState = 0x7f0a037a;
    public static final int none = 0x7f0a037b;
    public static final int normal = 0x7f0a037c;
    public static final int north = 0x7f0a037d;
    public static final int notification_background = 0x7f0a037e;
    public static final int notification_main_column = 0x7f0a037f;
    public static final int notification_main_column_container = 0x7f0a0380;
    public static final int nowrap = 0x7f0a0381;
    public static final int ns_support = 0x7f0a0382;
    public static final int off = 0x7f0a0383;
    public static final int on = 0x7f0a0384;
    public static final int onAttachStateChangeListener = 0x7f0a0385;
    public static final int onDateChanged = 0x7f0a0386;
    public static final int onInterceptTouchReturnSwipe = 0x7f0a0387;
    public static final int one = 0x7f0a0388;
    public static final int outline = 0x7f0a0389;
    public static final int outward = 0x7f0a038a;
    public static final int overshoot = 0x7f0a038b;
    public static final int packed = 0x7f0a038c;
    public static final int parallax = 0x7f0a038d;
    public static final int parent = 0x7f0a038e;
    public static final int parentPanel = 0x7f0a038f;
    public static final int parentRelative = 0x7f0a0390;
    public static final int parent_matrix = 0x7f0a0391;
    public static final int password_toggle = 0x7f0a0392;
    public static final int path = 0x7f0a0393;
    public static final int pathRelative = 0x7f0a0394;
    public static final int pb_dialog = 0x7f0a0395;
    public static final int pb_filemanager_size = 0x7f0a0396;
    public static final int pb_filemanager_size_app = 0x7f0a0397;
    public static final int pb_splash = 0x7f0a0398;
    public static final int pdfViewPager = 0x7f0a0399;
    public static final int pdfViewPager_ac_pdf = 0x7f0a039a;
    public static final int pdf_page_container = 0x7f0a039b;
    public static final int peekHeight = 0x7f0a039c;
    public static final int percent = 0x7f0a039d;
    public static final int pieChart_view = 0x7f0a039e;
    public static final int pin = 0x7f0a039f;
    /**
     * playerView (0x03a0) and player_view further down (0x03ab) are different fields, so an int
     * taken from one will not compare equal to the other.
     */
    public static final int playerView = 0x7f0a03a0;
    public static final int player_control_view = 0x7f0a03a1;
    public static final int player_control_view2 = 0x7f0a03a2;
    /**
     * player_speed_025 through player_speed_2 are consecutive at 0x03a3 through 0x03aa. Each one
     * is 278 above the iv_player_speed_ field with the same suffix.
     */
    public static final int player_speed_025 = 0x7f0a03a3;
    public static final int player_speed_05 = 0x7f0a03a4;
    public static final int player_speed_075 = 0x7f0a03a5;
    public static final int player_speed_1 = 0x7f0a03a6;
    public static final int player_speed_125 = 0x7f0a03a7;
    public static final int player_speed_15 = 0x7f0a03a8;
    public static final int player_speed_175 = 0x7f0a03a9;
    public static final int player_speed_2 = 0x7f0a03aa;
    public static final int player_view = 0x7f0a03ab;
    public static final int position = 0x7f0a03ac;
    public static final int postLayout = 0x7f0a03ad;
    public static final int pr_item_top_lib_words = 0x7f0a03ae;
    public static final int progress = 0x7f0a03af;
    public static final int progress_circular = 0x7f0a03b0;
    public static final int progress_horizontal = 0x7f0a03b1;
    public static final int pullToRefresh_frag3 = 0x7f0a03b2;
    public static final int pullToRefresh_frag_home = 0x7f0a03b3;
    public static final int pullToRefresh_section = 0x7f0a03b4;
    public static final int pullToRefresh_video = 0x7f0a03b5;
    public static final int pv_daily = 0x7f0a03b6;
    public static final int radial = 0x7f0a03b7;
    public static final int radio = 0x7f0a03b8;
    public static final int ratio = 0x7f0a03b9;
    public static final int rb_finance = 0x7f0a03ba;
    public static final int rb_learn = 0x7f0a03bb;
    public static final int rb_sale = 0x7f0a03bc;
    public static final int rb_tech = 0x7f0a03bd;
    public static final int rec_vp_book_words = 0x7f0a03be;
    public static final int rectangles = 0x7f0a03bf;
    /**
     * recycler_view (0x03c0) and recyclerview on the next line (0x03c1) are separate fields one
     * value apart, and they are not interchangeable.
     */
    public static final int recycler_view = 0x7f0a03c0;
    public static final int recyclerview = 0x7f0a03c1;
    public static final int reminder_btn_cancel = 0x7f0a03c2;
    public static final int reminder_btn_save = 0x7f0a03c3;
    public static final int reminder_switch = 0x7f0a03c4;
    public static final int reminder_tp_alarm = 0x7f0a03c5;
    public static final int restart = 0x7f0a03c6;
    public static final int reverse = 0x7f0a03c7;
    public static final int reverseSawtooth = 0x7f0a03c8;
    public static final int rg_type = 0x7f0a03c9;
    public static final int right = 0x7f0a03ca;
    public static final int rightToLeft = 0x7f0a03cb;
    public static final int right_icon = 0x7f0a03cc;
    public static final int right_side = 0x7f0a03cd;
    public static final int right_to_left = 0x7f0a03ce;
    public static final int rounded = 0x7f0a03cf;
    public static final int row = 0x7f0a03d0;
    public static final int row_index_key = 0x7f0a03d1;
    public static final int row_reverse = 0x7f0a03d2;
    public static final int rtl = 0x7f0a03d3;
    /**
     * rv_downloads, rv_search_book and rv_visited_library take 0x03d4 through 0x03d6, ahead of
     * rv_ac_dict's 0x03d7. Value order here follows the listing, not an alphabetical order of the
     * suffixes.
     */
    public static final int rv_downloads = 0x7f0a03d4;
    public static final int rv_search_book = 0x7f0a03d5;
    public static final int rv_visited_library = 0x7f0a03d6;
    public static final int rv_ac_dict = 0x7f0a03d7;
    public static final int rv_ac_message = 0x7f0a03d8;
    public static final int rv_bookpager = 0x7f0a03d9;
    public static final int rv_bs_file_manager = 0x7f0a03da;
    public static final int rv_content_book = 0x7f0a03db;
    public static final int rv_content_book2 = 0x7f0a03dc;
    public static final int rv_country = 0x7f0a03dd;
    public static final int rv_daily = 0x7f0a03de;
    public static final int rv_frag_home = 0x7f0a03df;
    public static final int rv_frag_store = 0x7f0a03e0;
    public static final int rv_library = 0x7f0a03e1;
    public static final int rv_pack_file = 0x7f0a03e2;
    public static final int rv_pichart_help = 0x7f0a03e3;
    public static final int rv_termlist = 0x7f0a03e4;
    public static final int sampleSymbol = 0x7f0a03e5;
    public static final int save_non_transition_alpha = 0x7f0a03e6;
    public static final int save_overlay_view = 0x7f0a03e7;
    public static final int sawtooth = 0x7f0a03e8;
    public static final int sb_player_seek = 0x7f0a03e9;
    public static final int sb_player_setting_repeat = 0x7f0a03ea;
    public static final int scale = 0x7f0a03eb;
    public static final int screen = 0x7f0a03ec;
    public static final int scroll = 0x7f0a03ed;
    public static final int scrollIndicatorDown = 0x7f0a03ee;
    public static final int scrollIndicatorUp = 0x7f0a03ef;
    public static final int scrollView = 0x7f0a03f0;
    public static final int scrollable = 0x7f0a03f1;
    public static final int search_badge = 0x7f0a03f2;
    public static final int search_bar = 0x7f0a03f3;
    public static final int search_button = 0x7f0a03f4;
    public static final int search_close_btn = 0x7f0a03f5;
    public static final int search_edit_frame = 0x7f0a03f6;
    public static final int search_go_btn = 0x7f0a03f7;
    public static final int search_mag_icon = 0x7f0a03f8;
    public static final int search_plate = 0x7f0a03f9;
    public static final int search_src_text = 0x7f0a03fa;
    public static final int search_voice_btn = 0x7f0a03fb;
    public static final int section_label = 0x7f0a03fc;
    public static final int select_dialog_listview = 0x7f0a03fd;
    public static final int selected = 0x7f0a03fe;
    public static final int selection_type = 0x7f0a03ff;
    public static final int sharedValueSet = 0x7f0a0400;
    public static final int sharedValueUnset = 0x7f0a0401;
    public static final int shimer_ac_book = 0x7f0a0402;
    public static final int shimer_ebook_tab = 0x7f0a0403;
    public static final int shimer_frag_home = 0x7f0a0404;
    public static final int shortcut = 0x7f0a0405;
    public static final int showCustom = 0x7f0a0406;
    public static final int showHome = 0x7f0a0407;
    public static final int showTitle = 0x7f0a0408;
    public static final int showcase_button = 0x7f0a0409;
    public static final int showcase_sub_text = 0x7f0a040a;
    public static final int showcase_title_text = 0x7f0a040b;
    public static final int sin = 0x7f0a040c;
    public static final int skip = 0x7f0a040d;
    public static final int skipCollapsed = 0x7f0a040e;
    public static final int skipped = 0x7f0a040f;
    public static final int slide = 0x7f0a0410;
    public static final int sliding_pane_detail_container = 0x7f0a0411;
    public static final int sliding_pane_layout = 0x7f0a0412;
    public static final int snackbar_action = 0x7f0a0413;
    public static final int snackbar_text = 0x7f0a0414;
    public static final int snap = 0x7f0a0415;
    public static final int snapMargins = 0x7f0a0416;
    public static final int software = 0x7f0a0417;
    public static final int south = 0x7f0a0418;
    public static final int space_around = 0x7f0a0419;
    public static final int space_between = 0x7f0a041a;
    public static final int space_evenly = 0x7f0a041b;
    public static final int spacer = 0x7f0a041c;
    public static final int special_effects_controller_view_tag = 0x7f0a041d;
    public static final int spherical_gl_surface_view = 0x7f0a041e;
    public static final int spin_kit = 0x7f0a041f;
    public static final int spline = 0x7f0a0420;
    public static final int split_action_bar = 0x7f0a0421;
    public static final int spread = 0x7f0a0422;
    public static final int spread_inside = 0x7f0a0423;
    public static final int spring = 0x7f0a0424;
    public static final int square = 0x7f0a0425;
    public static final int src_atop = 0x7f0a0426;
    public static final int src_in = 0x7f0a0427;
    public static final int src_over = 0x7f0a0428;
    public static final int standard = 0x7f0a0429;
    public static final int start = 0x7f0a042a;
    public static final int startHorizontal = 0x7f0a042b;
    public static final int startToEnd = 0x7f0a042c;
    public static final int startVertical = 0x7f0a042d;
    public static final int staticLayout = 0x7f0a042e;
    public static final int staticPostLayout = 0x7f0a042f;
    public static final int status_bar_latest_event_content = 0x7f0a0430;
    public static final int stop = 0x7f0a0431;
    public static final int stretch = 0x7f0a0432;
    public static final int subTitle = 0x7f0a0433;
    public static final int subTitleFa = 0x7f0a0434;
    public static final int submenuarrow = 0x7f0a0435;
    public static final int submit_area = 0x7f0a0436;
    public static final int subsamplingImageView = 0x7f0a0437;
    public static final int supportScrollUp = 0x7f0a0438;
    public static final int surface_view = 0x7f0a0439;
    public static final int synonym = 0x7f0a043a;
    public static final int synonymFa = 0x7f0a043b;
    public static final int tabMode = 0x7f0a043c;
    public static final int tab_main = 0x7f0a043d;
    public static final int tabs = 0x7f0a043e;
    public static final int tabs2 = 0x7f0a043f;
    /**
     * The thirteen tag_ names from tag_accessibility_actions to
     * tag_window_insets_animation_callback take 0x0440 through 0x044c in listed order, one value
     * apart each.
     */
    public static final int tag_accessibility_actions = 0x7f0a0440;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0441;
    public static final int tag_accessibility_heading = 0x7f0a0442;
    public static final int tag_accessibility_pane_title = 0x7f0a0443;
    public static final int tag_on_apply_window_listener = 0x7f0a0444;
    public static final int tag_on_receive_content_listener = 0x7f0a0445;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0446;
    public static final int tag_screen_reader_focusable = 0x7f0a0447;
    public static final int tag_state_description = 0x7f0a0448;
    public static final int tag_transition_group = 0x7f0a0449;
    public static final int tag_unhandled_key_event_manager = 0x7f0a044a;
    public static final int tag_unhandled_key_listeners = 0x7f0a044b;
    public static final int tag_window_insets_animation_callback = 0x7f0a044c;
    public static final int task_action_btn = 0x7f0a044d;
    public static final int task_name_tv = 0x7f0a044e;
    public static final int task_pb = 0x7f0a044f;
    public static final int task_status_tv = 0x7f0a0450;
    public static final int tb_landing = 0x7f0a0451;
    public static final int tb_title = 0x7f0a0452;
    public static final int test_checkbox_android_button_tint = 0x7f0a0453;
    public static final int test_checkbox_app_button_tint = 0x7f0a0454;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0455;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0456;
    public static final int text = 0x7f0a0457;
    public static final int text1 = 0x7f0a0458;
    public static final int text2 = 0x7f0a0459;
    public static final int textAudioInfoEmpty1 = 0x7f0a045a;
    public static final int textAudioInfoEmpty2 = 0x7f0a045b;
    public static final int textAudioScript = 0x7f0a045c;
    public static final int textBoxContent = 0x7f0a045d;
    public static final int textBoxNumber = 0x7f0a045e;
    public static final int textBoxTitle = 0x7f0a045f;
    public static final int textChapterLabel = 0x7f0a0460;
    public static final int textChapterNumber = 0x7f0a0461;
    public static final int textChapterSub = 0x7f0a0462;
    public static final int textEnd = 0x7f0a0463;
    public static final int textGlossaryEn = 0x7f0a0464;
    public static final int textGlossaryFa = 0x7f0a0465;
    public static final int textSectionDesc = 0x7f0a0466;
    public static final int textSectionName = 0x7f0a0467;
    public static final int textSpacerNoButtons = 0x7f0a0468;
    public static final int textSpacerNoTitle = 0x7f0a0469;
    public static final int textStart = 0x7f0a046a;
    public static final int textTop = 0x7f0a046b;
    public static final int textView = 0x7f0a046c;
    /**
     * The textView names use text order for their suffixes, as the imageView names do: textView10
     * is 0x046d, while textView2 is 0x047b and textView3 is 0x0486. Suffixes such as 11t2, 1e3 and
     * 7r are taken as they stand and fall between their digit-only neighbours.
     */
    public static final int textView10 = 0x7f0a046d;
    public static final int textView11 = 0x7f0a046e;
    public static final int textView112 = 0x7f0a046f;
    public static final int textView11t2 = 0x7f0a0470;
    public static final int textView12 = 0x7f0a0471;
    public static final int textView124 = 0x7f0a0472;
    public static final int textView13 = 0x7f0a0473;
    public static final int textView14 = 0x7f0a0474;
    public static final int textView15 = 0x7f0a0475;
    public static final int textView16 = 0x7f0a0476;
    public static final int textView17 = 0x7f0a0477;
    public static final int textView18 = 0x7f0a0478;
    public static final int textView19 = 0x7f0a0479;
    public static final int textView1e3 = 0x7f0a047a;
    /**
     * textView2 is textView + 15 (0x047b against 0x046c), because fourteen fields whose suffix
     * starts with 1 come before it.
     */
    public static final int textView2 = 0x7f0a047b;
    public static final int textView20 = 0x7f0a047c;
    public static final int textView21 = 0x7f0a047d;
    public static final int textView22 = 0x7f0a047e;
    public static final int textView23 = 0x7f0a047f;
    public static final int textView24 = 0x7f0a0480;
    public static final int textView25 = 0x7f0a0481;
    public static final int textView26 = 0x7f0a0482;
    public static final int textView27 = 0x7f0a0483;
    public static final int textView28 = 0x7f0a0484;
    public static final int textView29 = 0x7f0a0485;
    public static final int textView3 = 0x7f0a0486;
    public static final int textView30 = 0x7f0a0487;
    public static final int textView31 = 0x7f0a0488;
    public static final int textView32 = 0x7f0a0489;
    public static final int textView33 = 0x7f0a048a;
    public static final int textView333 = 0x7f0a048b;
    public static final int textView34 = 0x7f0a048c;
    public static final int textView35 = 0x7f0a048d;
    public static final int textView36 = 0x7f0a048e;
    public static final int textView37 = 0x7f0a048f;
    public static final int textView38 = 0x7f0a0490;
    public static final int textView39 = 0x7f0a0491;
    public static final int textView4 = 0x7f0a0492;
    public static final int textView40 = 0x7f0a0493;
    public static final int textView41 = 0x7f0a0494;
    public static final int textView42 = 0x7f0a0495;
    public static final int textView43 = 0x7f0a0496;
    public static final int textView44 = 0x7f0a0497;
    public static final int textView444 = 0x7f0a0498;
    public static final int textView45 = 0x7f0a0499;
    public static final int textView46 = 0x7f0a049a;
    public static final int textView47 = 0x7f0a049b;
    public static final int textView48 = 0x7f0a049c;
    public static final int textView49 = 0x7f0a049d;
    public static final int textView5 = 0x7f0a049e;
    public static final int textView55 = 0x7f0a049f;
    public static final int textView56 = 0x7f0a04a0;
    public static final int textView57 = 0x7f0a04a1;
    public static final int textView58 = 0x7f0a04a2;
    public static final int textView59 = 0x7f0a04a3;
    public static final int textView6 = 0x7f0a04a4;
    public static final int textView7 = 0x7f0a04a5;
    public static final int textView7r = 0x7f0a04a6;
    public static final int textView8 = 0x7f0a04a7;
    /**
     * textView9 holds 0x04a8, the last of the textView run, and textViewSansReg3 continues at
     * 0x04a9.
     */
    public static final int textView9 = 0x7f0a04a8;
    public static final int textViewSansReg3 = 0x7f0a04a9;
    public static final int textViewSansReg4 = 0x7f0a04aa;
    public static final int textWatcher = 0x7f0a04ab;
    public static final int text_input_end_icon = 0x7f0a04ac;
    public static final int text_input_error_icon = 0x7f0a04ad;
    public static final int text_input_start_icon = 0x7f0a04ae;
    public static final int text_version = 0x7f0a04af;
    public static final int textinput_counter = 0x7f0a04b0;
    public static final int textinput_error = 0x7f0a04b1;
    public static final int textinput_helper_text = 0x7f0a04b2;
    public static final int textinput_placeholder = 0x7f0a04b3;
    public static final int textinput_prefix_text = 0x7f0a04b4;
    public static final int textinput_suffix_text = 0x7f0a04b5;
    public static final int texture_view = 0x7f0a04b6;
    public static final int til_bs_frag_enter_name = 0x7f0a04b7;
    public static final int til_bs_frag_loginbyphone_phone = 0x7f0a04b8;
    public static final int time = 0x7f0a04b9;
    public static final int title = 0x7f0a04ba;
    public static final int titleDividerNoCustom = 0x7f0a04bb;
    public static final int titleLayout = 0x7f0a04bc;
    public static final int title_template = 0x7f0a04bd;
    public static final int toggle = 0x7f0a04be;
    public static final int toolbar = 0x7f0a04bf;
    public static final int toolbar2 = 0x7f0a04c0;
    public static final int toolbar_layout = 0x7f0a04c1;
    public static final int toolbar_title = 0x7f0a04c2;
    public static final int top = 0x7f0a04c3;
    public static final int topPanel = 0x7f0a04c4;
    public static final int top_to_bottom = 0x7f0a04c5;
    public static final int touch_outside = 0x7f0a04c6;
    public static final int transitionToEnd = 0x7f0a04c7;
    public static final int transitionToStart = 0x7f0a04c8;
    public static final int transition_current_scene = 0x7f0a04c9;
    public static final int transition_layout_save = 0x7f0a04ca;
    public static final int transition_position = 0x7f0a04cb;
    public static final int transition_scene_layoutid_cache = 0x7f0a04cc;
    public static final int transition_transform = 0x7f0a04cd;
    public static final int triangle = 0x7f0a04ce;
    /**
     * tv_author starts a run through tv_user_text at 0x04cf to 0x04df, and tv_504_name then
     * continues at 0x04e0. As with the rv_ fields, names with digits after tv_ come after this run
     * rather than ahead of it.
     */
    public static final int tv_author = 0x7f0a04cf;
    public static final int tv_book_text = 0x7f0a04d0;
    public static final int tv_bookName = 0x7f0a04d1;
    public static final int tv_description = 0x7f0a04d2;
    public static final int tv_en_text = 0x7f0a04d3;
    public static final int tv_fa_text = 0x7f0a04d4;
    public static final int tv_mic_status = 0x7f0a04d5;
    public static final int tv_name = 0x7f0a04d6;
    public static final int tv_res_percent = 0x7f0a04d7;
    public static final int tv_res_status = 0x7f0a04d8;
    public static final int tv_season = 0x7f0a04d9;
    public static final int tv_season_num = 0x7f0a04da;
    public static final int tv_short_description = 0x7f0a04db;
    public static final int tv_size = 0x7f0a04dc;
    public static final int tv_title_form = 0x7f0a04dd;
    public static final int tv_title_form_badge = 0x7f0a04de;
    public static final int tv_user_text = 0x7f0a04df;
    /**
     * tv_504_name holds 0x04e0, directly after tv_user_text's 0x04df, although 504 would sort
     * before letters in a plain text order.
     */
    public static final int tv_504_name = 0x7f0a04e0;
    public static final int tv_600_name = 0x7f0a04e1;
    public static final int tv_88 = 0x7f0a04e2;
    public static final int tv_99 = 0x7f0a04e3;
    public static final int tv_ac_fileplayer_name = 0x7f0a04e4;
    /**
     * The tv_ac_main_term1 to term6 fields are consecutive at 0x04e5 through 0x04ea. Each one is
     * 687 (0x02af) above the iv_ac_main_term lock field with the same number; for example, term2
     * is 0x04e6 against 0x0237.
     */
    public static final int tv_ac_main_term1 = 0x7f0a04e5;
    public static final int tv_ac_main_term2 = 0x7f0a04e6;
    public static final int tv_ac_main_term3 = 0x7f0a04e7;
    public static final int tv_ac_main_term4 = 0x7f0a04e8;
    public static final int tv_ac_main_term5 = 0x7f0a04e9;
    public static final int tv_ac_main_term6 = 0x7f0a04ea;
    public static final int tv_ac_message_title = 0x7f0a04eb;
    public static final int tv_ac_pdf_name = 0x7f0a04ec;
    public static final int tv_ac_show_package_fa_name = 0x7f0a04ed;
    public static final int tv_ac_word_title = 0x7f0a04ee;
    public static final int tv_bs_code_counter = 0x7f0a04ef;
    public static final int tv_bs_phone_code = 0x7f0a04f0;
    public static final int tv_bs_rename_content = 0x7f0a04f1;
    public static final int tv_bs_show_code_country_code = 0x7f0a04f2;
    public static final int tv_bs_show_code_description = 0x7f0a04f3;
    public static final int tv_bs_show_code_phone = 0x7f0a04f4;
    public static final int tv_bs_yesorno_msg = 0x7f0a04f5;
    public static final int tv_code_description = 0x7f0a04f6;
    public static final int tv_code_title = 0x7f0a04f7;
    public static final int tv_content = 0x7f0a04f8;
    public static final int tv_country_code = 0x7f0a04f9;
    public static final int tv_country_code2 = 0x7f0a04fa;
    public static final int tv_country_name = 0x7f0a04fb;
    public static final int tv_dialog_504_video = 0x7f0a04fc;
    public static final int tv_dialog_504_voice1 = 0x7f0a04fd;
    public static final int tv_dialog_exit_content = 0x7f0a04fe;
    public static final int tv_dialog_login_alert_content = 0x7f0a04ff;
    public static final int tv_dialog_package_content = 0x7f0a0500;
    public static final int tv_dialog_quality_del_high = 0x7f0a0501;
    public static final int tv_dialog_quality_del_low = 0x7f0a0502;
    public static final int tv_dialogdownload_percent = 0x7f0a0503;
    public static final int tv_dialogdownload_size = 0x7f0a0504;
    public static final int tv_dialogdownload_title = 0x7f0a0505;
    public static final int tv_dialogerror_content = 0x7f0a0506;
    public static final int tv_dialogerror_title = 0x7f0a0507;
    public static final int tv_dismiss = 0x7f0a0508;
    public static final int tv_emailphone = 0x7f0a0509;
    public static final int tv_exo_controller_file_name = 0x7f0a050a;
    /**
     * tv_fileSelect_504_file0 through file4 take 0x050b through 0x050f, and the 600 set follows at
     * 0x0510 through 0x0514. Each value is 563 (0x0233) above the ll_fileSelect field with the
     * same set and index; for example, 0x050b against 0x02d8.
     */
    public static final int tv_fileSelect_504_file0 = 0x7f0a050b;
    public static final int tv_fileSelect_504_file1 = 0x7f0a050c;
    public static final int tv_fileSelect_504_file2 = 0x7f0a050d;
    public static final int tv_fileSelect_504_file3 = 0x7f0a050e;
    public static final int tv_fileSelect_504_file4 = 0x7f0a050f;
    /**
     * tv_fileSelect_600_file0 holds 0x0510, which is five above the 504 file0 value, the same +5
     * step seen in the ll_ and iv_ fileSelect fields.
     */
    public static final int tv_fileSelect_600_file0 = 0x7f0a0510;
    public static final int tv_fileSelect_600_file1 = 0x7f0a0511;
    public static final int tv_fileSelect_600_file2 = 0x7f0a0512;
    public static final int tv_fileSelect_600_file3 = 0x7f0a0513;
    public static final int tv_fileSelect_600_file4 = 0x7f0a0514;
    public static final int tv_filemanager_free = 0x7f0a0515;
    public static final int tv_filemanager_used = 0x7f0a0516;
    public static final int tv_filemanager_used_app = 0x7f0a0517;
    public static final int tv_filter_files_alpha = 0x7f0a0518;
    public static final int tv_filter_files_date = 0x7f0a0519;
    public static final int tv_filter_files_size = 0x7f0a051a;
    public static final int tv_frag_home_banner = 0x7f0a051b;
    public static final int tv_item_504_name = 0x7f0a051c;
    public static final int tv_item_504_number = 0x7f0a051d;
    public static final int tv_item_600_name = 0x7f0a051e;
    public static final int tv_item_600_number = 0x7f0a051f;
    public static final int tv_item_book_font_size = 0x7f0a0520;
    public static final int tv_item_dict_means = 0x7f0a0521;
    public static final int tv_item_dict_pronone = 0x7f0a0522;
    public static final int tv_item_dict_rol = 0x7f0a0523;
    public static final int tv_item_dict_word = 0x7f0a0524;
    public static final int tv_item_filemanager_packfilecount = 0x7f0a0525;
    public static final int tv_item_filemanager_packfilesize = 0x7f0a0526;
    public static final int tv_item_filemanager_packname = 0x7f0a0527;
    public static final int tv_item_message_content = 0x7f0a0528;
    public static final int tv_item_message_date = 0x7f0a0529;
    public static final int tv_item_message_tag = 0x7f0a052a;
    public static final int tv_item_message_title = 0x7f0a052b;
    public static final int tv_item_package_en_name = 0x7f0a052c;
    public static final int tv_item_package_fa_name = 0x7f0a052d;
    public static final int tv_item_package_number = 0x7f0a052e;
    public static final int tv_item_section_description = 0x7f0a052f;
    public static final int tv_item_section_name = 0x7f0a0530;
    public static final int tv_item_section_number = 0x7f0a0531;
    public static final int tv_item_video_name = 0x7f0a0532;
    public static final int tv_itemstoresingle_buy = 0x7f0a0533;
    public static final int tv_itemstoresingle_packname = 0x7f0a0534;
    public static final int tv_message_content = 0x7f0a0535;
    public static final int tv_message_title = 0x7f0a0536;
    public static final int tv_nav_name = 0x7f0a0537;
    public static final int tv_nav_phone = 0x7f0a0538;
    public static final int tv_package_files_title = 0x7f0a0539;
    public static final int tv_pay_dialog_title = 0x7f0a053a;
    public static final int tv_pay_dialog_title2 = 0x7f0a053b;
    public static final int tv_pay_package_description2 = 0x7f0a053c;
    public static final int tv_pay_package_name = 0x7f0a053d;
    public static final int tv_pay_package_name2 = 0x7f0a053e;
    public static final int tv_pay_package_price = 0x7f0a053f;
    public static final int tv_pay_package_price2 = 0x7f0a0540;
    public static final int tv_pay_package_price_hide = 0x7f0a0541;
    public static final int tv_player_desc = 0x7f0a0542;
    public static final int tv_player_setting_repeat = 0x7f0a0543;
    public static final int tv_player_setting_speed = 0x7f0a0544;
    public static final int tv_profile_email = 0x7f0a0545;
    public static final int tv_profile_name = 0x7f0a0546;
    public static final int tv_profile_phone = 0x7f0a0547;
    public static final int tv_reminder_time = 0x7f0a0548;
    public static final int tv_section_name = 0x7f0a0549;
    public static final int tv_settings_app_version = 0x7f0a054a;
    public static final int tv_settings_file_management = 0x7f0a054b;
    public static final int tv_settings_file_management2 = 0x7f0a054c;
    public static final int tv_settings_file_management3 = 0x7f0a054d;
    public static final int tv_settings_pack_rename = 0x7f0a054e;
    public static final int tv_settings_update = 0x7f0a054f;
    public static final int tv_show_name = 0x7f0a0550;
    public static final int tv_skip = 0x7f0a0551;
    public static final int tv_sms_cornometer = 0x7f0a0552;
    public static final int tv_title = 0x7f0a0553;
    public static final int tv_title_term = 0x7f0a0554;
    public static final int tv_title_toolbar = 0x7f0a0555;
    public static final int tv_toast = 0x7f0a0556;
    public static final int tv_updateapp_size = 0x7f0a0557;
    public static final int tv_updateapp_updateList = 0x7f0a0558;
    public static final int tv_updateapp_version = 0x7f0a0559;
    public static final int txtCard = 0x7f0a055a;
    public static final int txt_counter = 0x7f0a055b;
    public static final int txt_counter_item_top_lib_words = 0x7f0a055c;
    public static final int txt_item_top_lib_words = 0x7f0a055d;
    public static final int txt_vp_book_words = 0x7f0a055e;
    public static final int txt_vp_book_words_position = 0x7f0a055f;
    public static final int txt_vp_sub_book_words = 0x7f0a0560;
    public static final int uk = 0x7f0a0561;
    public static final int unchecked = 0x7f0a0562;
    public static final int uniform = 0x7f0a0563;
    public static final int unlabeled = 0x7f0a0564;
    public static final int up = 0x7f0a0565;
    public static final int us = 0x7f0a0566;
    public static final int useLogo = 0x7f0a0567;
    public static final int userSubNoteBarLeftContainer = 0x7f0a0568;
    public static final int username_text_input_layout = 0x7f0a0569;
    public static final int vertical_only = 0x7f0a056a;
    /**
     * view_cover holds 0x056c and sits in value between video_decoder_gl_surface_view (0x056b) and
     * viewPager (0x056d), both listed a few lines further down.
     */
    public static final int view_cover = 0x7f0a056c;
    public static final int view_offset_helper = 0x7f0a056e;
    /**
     * view_pager (0x056f) and viewPager (0x056d) are different fields two values apart, so an int
     * taken from one will not compare equal to the other.
     */
    public static final int view_pager = 0x7f0a056f;
    public static final int view_pager2 = 0x7f0a0570;
    public static final int view_transition = 0x7f0a0571;
    public static final int view_tree_lifecycle_owner = 0x7f0a0572;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0573;
    public static final int view_tree_view_model_store_owner = 0x7f0a0574;
    /**
     * video_decoder_gl_surface_view holds 0x056b, below the view_ fields listed above it, which
     * start at 0x056c.
     */
    public static final int video_decoder_gl_surface_view = 0x7f0a056b;
    public static final int viewPager = 0x7f0a056d;
    /**
     * vp_podcast, vp_ac_word2 and vp_ac_word3 take 0x0577 through 0x0579, while visible and
     * visible_removing_fragment_view_tag below them hold 0x0575 and 0x0576. Within this group,
     * value order runs opposite to the listing.
     */
    public static final int vp_podcast = 0x7f0a0577;
    public static final int vp_ac_word2 = 0x7f0a0578;
    public static final int vp_ac_word3 = 0x7f0a0579;
    /**
     * visible holds 0x0575, two below vp_podcast's 0x0577 on the lines above.
     */
    public static final int visible = 0x7f0a0575;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0576;
    /**
     * west continues at 0x057a, directly after vp_ac_word3's 0x0579.
     */
    public static final int west = 0x7f0a057a;
    public static final int when_playing = 0x7f0a057b;
    public static final int wide = 0x7f0a057c;
    public static final int withText = 0x7f0a057d;
    public static final int withinBounds = 0x7f0a057e;
    public static final int wrap = 0x7f0a057f;
    public static final int wrap_content = 0x7f0a0580;
    public static final int wrap_content_constrained = 0x7f0a0581;
    public static final int wrap_reverse = 0x7f0a0582;
    public static final int wv_landing = 0x7f0a0583;
    public static final int xBoxView = 0x7f0a0584;
    public static final int x_left = 0x7f0a0585;
    public static final int x_right = 0x7f0a0586;
    public static final int xplaceholder = 0x7f0a0587;
    public static final int zero_corner_chip = 0x7f0a0588;
    /**
     * zoom holds the largest value shown. 0x0589 is 1417, so the span from ALT's 0x0000 holds 1418
     * values, the same as the number of fields declared from ALT to zoom.
     */
    public static final int zoom = 0x7f0a0589;

    static {
        // These four assignments run once, when R$id is initialised. Java requires each blank
        // final static field to be assigned exactly once, so deleting one of these lines, or
        // adding an initializer at the declaration while keeping the line here, stops the class
        // from compiling.
        exo_pause = 0x7f0a0181;
        // exo_play gets 0x0182, one above exo_pause, which keeps the pair between exo_overlay
        // (0x0180) and exo_play_pause (0x0183).
        exo_play = 0x7f0a0182;
        // iv_repeat gets 0x0296, between iv_profile_image (0x0295) and iv_section_gradient_top
        // (0x0297).
        iv_repeat = 0x7f0a0296;
        // iv_speed gets 0x02a3, between iv_show_sub (0x02a2) and iv_start (0x02a4). Moving this
        // value into the declaration would make the field a constant variable, after which other
        // classes would embed 0x7f0a02a3 at compile time and would need recompiling whenever it
        // changed.
        iv_speed = 0x7f0a02a3;
    }
}

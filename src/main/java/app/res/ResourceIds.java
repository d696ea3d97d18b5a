/*
 * Maps names to fixed int identifiers, all exposed as public static final fields on one class with
 * no methods and no state that changes. Every value is a compile-time constant, so it can serve as
 * a switch case label and is copied into the bytecode of each class that reads it rather than
 * looked up at run time. In declaration order, each value is larger than the one above it, so no
 * two names share a value. The values are not contiguous, and code must not assume one identifier
 * can be computed from another.
 */
package app.res;

/**
 * Final, so nothing can extend it; with only static fields, callers read constants by class name
 * and never need an instance.
 */
public final class ResourceIds {
	/**
	 * Changing any value here does not reach classes already compiled against it, because the
	 * constant was inlined into them; every class that references a changed field has to be
	 * recompiled together with this one.
	 */
	public static final int BL_TR = 2131296257;
	public static final int BOTTOM_END = 2131296258;
	public static final int BOTTOM_START = 2131296259;
	public static final int BOTTOM_TOP = 2131296260;
	/**
	 * The values skip after this one: BR_TL is 2131296261 and LEFT_RIGHT is 2131296264, leaving
	 * 2131296262 and 2131296263 unused in this class, so adding 1 to an identifier can yield a
	 * number with no name here.
	 */
	public static final int BR_TL = 2131296261;
	/**
	 * The uppercase names run first because declarations follow character-code order, in which
	 * capitals come before lowercase letters; keeping that order lets values rise down the list.
	 */
	public static final int LEFT_RIGHT = 2131296264;
	public static final int RIGHT_LEFT = 2131296266;
	public static final int TL_BR = 2131296269;
	public static final int TOP_BOTTOM = 2131296270;
	public static final int TOP_END = 2131296271;
	public static final int TOP_START = 2131296272;
	public static final int TR_BL = 2131296273;
	/**
	 * a4Tv is the first lowercase name and continues the sequence at 2131296274, right after TR_BL
	 * at 2131296273, so the ordering ignores the switch from uppercase to lowercase.
	 */
	public static final int a4Tv = 2131296274;
	/**
	 * The clickable-span id takes 2131296275 just ahead of the numbered custom actions, which fill
	 * a block of 32 consecutive values from 2131296276 through 2131296307.
	 */
	public static final int accessibility_action_clickable_span = 2131296275;
	/**
	 * The numbered actions are sorted as text, not as numbers: after _0 and _1 come _10 through
	 * _19, so _10 is 2131296278 while _2 is 2131296288.
	 */
	public static final int accessibility_custom_action_0 = 2131296276;
	public static final int accessibility_custom_action_1 = 2131296277;
	public static final int accessibility_custom_action_10 = 2131296278;
	public static final int accessibility_custom_action_11 = 2131296279;
	public static final int accessibility_custom_action_12 = 2131296280;
	public static final int accessibility_custom_action_13 = 2131296281;
	public static final int accessibility_custom_action_14 = 2131296282;
	public static final int accessibility_custom_action_15 = 2131296283;
	public static final int accessibility_custom_action_16 = 2131296284;
	public static final int accessibility_custom_action_17 = 2131296285;
	public static final int accessibility_custom_action_18 = 2131296286;
	public static final int accessibility_custom_action_19 = 2131296287;
	/**
	 * Worked case: _2 sits after twelve entries (_0, _1, _10 to _19) from 2131296276, giving
	 * 2131296288; an index n therefore cannot be turned into an identifier as 2131296276 + n, and
	 * a lookup must name the field.
	 */
	public static final int accessibility_custom_action_2 = 2131296288;
	public static final int accessibility_custom_action_20 = 2131296289;
	public static final int accessibility_custom_action_21 = 2131296290;
	public static final int accessibility_custom_action_22 = 2131296291;
	public static final int accessibility_custom_action_23 = 2131296292;
	public static final int accessibility_custom_action_24 = 2131296293;
	public static final int accessibility_custom_action_25 = 2131296294;
	public static final int accessibility_custom_action_26 = 2131296295;
	public static final int accessibility_custom_action_27 = 2131296296;
	public static final int accessibility_custom_action_28 = 2131296297;
	public static final int accessibility_custom_action_29 = 2131296298;
	/**
	 * _3 lands at 2131296299 because _2 and the ten names _20 to _29 come before it; _4 at
	 * 2131296302 follows _3, _30 and _31 the same way.
	 */
	public static final int accessibility_custom_action_3 = 2131296299;
	public static final int accessibility_custom_action_30 = 2131296300;
	public static final int accessibility_custom_action_31 = 2131296301;
	public static final int accessibility_custom_action_4 = 2131296302;
	public static final int accessibility_custom_action_5 = 2131296303;
	public static final int accessibility_custom_action_6 = 2131296304;
	public static final int accessibility_custom_action_7 = 2131296305;
	public static final int accessibility_custom_action_8 = 2131296306;
	public static final int accessibility_custom_action_9 = 2131296307;
	/**
	 * action0 sorts before action_bar since the digit 0 has a lower character code than the
	 * underscore; 2131296309 between them is skipped.
	 */
	public static final int action0 = 2131296308;
	public static final int action_bar = 2131296310;
	public static final int action_bar_activity_content = 2131296311;
	public static final int action_bar_container = 2131296312;
	public static final int action_bar_root = 2131296313;
	public static final int action_bar_spinner = 2131296314;
	public static final int action_bar_subtitle = 2131296315;
	public static final int action_bar_title = 2131296316;
	public static final int action_container = 2131296317;
	public static final int action_context_bar = 2131296318;
	public static final int action_divider = 2131296319;
	public static final int action_image = 2131296320;
	public static final int action_menu_divider = 2131296321;
	public static final int action_menu_presenter = 2131296322;
	public static final int action_mode_bar = 2131296323;
	public static final int action_mode_bar_stub = 2131296324;
	public static final int action_mode_close_button = 2131296325;
	public static final int action_text = 2131296326;
	public static final int actions = 2131296327;
	public static final int activity_chooser_view_content = 2131296328;
	/**
	 * adView precedes add because the capital V has a lower character code than lowercase d, the
	 * same character-code ordering that governs the whole list.
	 */
	public static final int adView = 2131296329;
	public static final int add = 2131296330;
	public static final int addBtn = 2131296331;
	public static final int adsMogoView = 2131296332;
	public static final int advBannerView = 2131296333;
	/**
	 * alertTitle is 2131296336 while advBannerView is 2131296333, another gap of unused values, so
	 * neighbouring names carry no arithmetic relationship.
	 */
	public static final int alertTitle = 2131296336;
	public static final int appCancelBtn = 2131296339;
	public static final int appDescTv = 2131296340;
	public static final int appDownloadInstallBtn = 2131296341;
	public static final int appIcon = 2131296342;
	public static final int appInstalledTv = 2131296343;
	public static final int appLogoImg = 2131296344;
	public static final int appMarketInstallBtn = 2131296345;
	public static final int appNameTv = 2131296346;
	/**
	 * app_logo follows appIcon through appNameTv: capital letters sort before the underscore, and
	 * the underscore sorts before lowercase s, which is why appsLayout comes next.
	 */
	public static final int app_logo = 2131296347;
	public static final int appsLayout = 2131296349;
	public static final int appsTitleTv = 2131296350;
	public static final int async = 2131296351;
	public static final int auto = 2131296352;
	public static final int autoLayout = 2131296353;
	public static final int autoTv = 2131296354;
	/**
	 * The bass5 entries form one set of four names ending in Head, Layout, StringBtnLayout and
	 * StringLightView; several later prefixes repeat that same four-part pattern, each with its
	 * own values.
	 */
	public static final int bass5Head = 2131296357;
	public static final int bass5Layout = 2131296358;
	public static final int bass5StringBtnLayout = 2131296359;
	public static final int bass5StringLightView = 2131296360;
	/**
	 * The bass set uses 2131296361 to 2131296364 and the bass5 set 2131296357 to 2131296360; the
	 * two share no value, so code that picks a set by name cannot confuse them.
	 */
	public static final int bassHead = 2131296361;
	public static final int bassLayout = 2131296362;
	public static final int bassStringBtnLayout = 2131296363;
	public static final int bassStringLightView = 2131296364;
	/**
	 * bigNoteLayout jumps to 2131296373 from bassStringLightView at 2131296364, skipping eight
	 * values.
	 */
	public static final int bigNoteLayout = 2131296373;
	public static final int bigNoteNameTv = 2131296374;
	public static final int blocking = 2131296375;
	public static final int bottom = 2131296377;
	public static final int bottomLayout = 2131296378;
	public static final int buttonPanel = 2131296379;
	public static final int cancelBtn = 2131296380;
	public static final int cancelPermissionBtn = 2131296381;
	public static final int cancel_action = 2131296382;
	public static final int cancel_button = 2131296383;
	public static final int cdeMode = 2131296384;
	public static final int centTv = 2131296385;
	public static final int center = 2131296386;
	public static final int checkbox = 2131296393;
	public static final int checked = 2131296394;
	public static final int chip = 2131296395;
	/**
	 * chip1 to chip3 are consecutive, 2131296396 to 2131296398, directly after the plain chip at
	 * 2131296395.
	 */
	public static final int chip1 = 2131296396;
	public static final int chip2 = 2131296397;
	public static final int chip3 = 2131296398;
	public static final int chip_group = 2131296399;
	public static final int chronometer = 2131296400;
	/**
	 * circle1 to circle8 run without a gap from 2131296401 to 2131296408, so circleN equals
	 * 2131296400 + N for N from 1 to 8; that holds only while no name is added between them, so
	 * reading each field by name stays correct if the list changes.
	 */
	public static final int circle1 = 2131296401;
	public static final int circle2 = 2131296402;
	public static final int circle3 = 2131296403;
	public static final int circle4 = 2131296404;
	public static final int circle5 = 2131296405;
	public static final int circle6 = 2131296406;
	public static final int circle7 = 2131296407;
	public static final int circle8 = 2131296408;
	public static final int clamp = 2131296409;
	public static final int clear_text = 2131296410;
	public static final int closeBtn = 2131296413;
	public static final int confirm_button = 2131296415;
	public static final int container = 2131296416;
	public static final int content = 2131296417;
	public static final int contentLayout = 2131296418;
	public static final int contentPanel = 2131296419;
	public static final int contentTv = 2131296420;
	public static final int content_splash_ad_container = 2131296421;
	public static final int coordinator = 2131296422;
	public static final int current = 2131296423;
	public static final int custom = 2131296424;
	public static final int customPanel = 2131296425;
	public static final int cut = 2131296426;
	public static final int dashboardLayout = 2131296427;
	public static final int date_picker_actions = 2131296428;
	public static final int decor_content_parent = 2131296429;
	public static final int default_activity_button = 2131296430;
	public static final int descriptionTv = 2131296431;
	public static final int design_bottom_sheet = 2131296432;
	public static final int design_menu_item_action_area = 2131296433;
	public static final int design_menu_item_action_area_stub = 2131296434;
	public static final int design_menu_item_text = 2131296435;
	public static final int design_navigation_view = 2131296436;
	public static final int dialog_button = 2131296437;
	public static final int downBtn = 2131296441;
	public static final int drawable = 2131296442;
	public static final int dropdown_menu = 2131296443;
	public static final int editText = 2131296444;
	public static final int edit_query = 2131296445;
	public static final int end = 2131296446;
	public static final int end_padder = 2131296447;
	/**
	 * The erhu entries follow the four-part set pattern at 2131296450 to 2131296453.
	 */
	public static final int erhuHead = 2131296450;
	public static final int erhuLayout = 2131296451;
	public static final int erhuStringBtnLayout = 2131296452;
	public static final int erhuStringLightView = 2131296453;
	public static final int expand_activities_button = 2131296455;
	public static final int expanded_menu = 2131296456;
	public static final int fade = 2131296457;
	public static final int fill = 2131296461;
	public static final int filled = 2131296464;
	public static final int fixed = 2131296466;
	public static final int floating = 2131296467;
	public static final int forever = 2131296469;
	public static final int ghost_view = 2131296470;
	public static final int ghost_view_holder = 2131296471;
	/**
	 * The value of this tag key differs from every other field, like all the others.
	 */
	public static final int glide_custom_view_target_tag = 2131296472;
	public static final int goPermissionBtn = 2131296473;
	public static final int goPermissionLayout = 2131296474;
	public static final int goSettingBtn = 2131296475;
	public static final int gone = 2131296476;
	public static final int gridLayout = 2131296477;
	public static final int groupTv = 2131296479;
	public static final int group_divider = 2131296480;
	/**
	 * The guitar prefix has only Head and Layout, unlike the four-part sets, so code that builds a
	 * set name from a prefix plus a suffix cannot count on each suffix existing.
	 */
	public static final int guitarHead = 2131296482;
	public static final int guitarLayout = 2131296483;
	/**
	 * The guqin prefix adds a CoverLayout field to the four-part set, and because guqinCoverLayout
	 * sorts before guqinHead it takes 2131296484, the lowest value of the group.
	 */
	public static final int guqinCoverLayout = 2131296484;
	public static final int guqinHead = 2131296485;
	public static final int guqinLayout = 2131296486;
	public static final int guqinStringBtnLayout = 2131296487;
	public static final int guqinStringLightView = 2131296488;
	/**
	 * guzhengScrollView and the gz-prefixed fields are separate names; the gz group has a fifth
	 * member, gzStringImage, placed between gzStringBtnLayout and gzStringLightView by sort order.
	 */
	public static final int guzhengScrollView = 2131296489;
	public static final int gzLayout = 2131296490;
	public static final int gzStringBtnLayout = 2131296491;
	public static final int gzStringImage = 2131296492;
	public static final int gzStringLightView = 2131296493;
	public static final int home = 2131296496;
	public static final int hzTv = 2131296500;
	public static final int icon = 2131296501;
	public static final int icon_group = 2131296503;
	public static final int image = 2131296505;
	public static final int info = 2131296506;
	public static final int instrumentLayout = 2131296507;
	public static final int instrumentSwitch = 2131296508;
	public static final int invisible = 2131296509;
	public static final int italic = 2131296510;
	public static final int itemRoot = 2131296511;
	public static final int item_touch_helper_previous_elevation = 2131296512;
	public static final int jianpuTitle = 2131296513;
	public static final int kalimbaPanel = 2131296514;
	public static final int kalimbaView = 2131296515;
	public static final int keyLayout = 2131296516;
	public static final int keyView = 2131296517;
	public static final int labelTv = 2131296518;
	public static final int labeled = 2131296519;
	public static final int largeLabel = 2131296520;
	public static final int layout = 2131296521;
	public static final int left = 2131296522;
	public static final int line = 2131296523;
	/**
	 * line1 and line3 are 2131296524 and 2131296526; the value between them, 2131296525, has no
	 * field here, so a loop stepping by one from line1 would meet an unnamed identifier.
	 */
	public static final int line1 = 2131296524;
	public static final int line3 = 2131296526;
	public static final int linear = 2131296530;
	public static final int listMode = 2131296531;
	public static final int listView = 2131296532;
	public static final int list_item = 2131296533;
	public static final int listenTv = 2131296534;
	public static final int live_progress_cancel = 2131296535;
	public static final int loading = 2131296536;
	public static final int loadingLayout = 2131296537;
	public static final int loadingTv = 2131296538;
	public static final int lv_dislike_custom = 2131296540;
	public static final int masked = 2131296542;
	public static final int media_actions = 2131296543;
	public static final int message = 2131296544;
	public static final int middle = 2131296548;
	public static final int mini = 2131296551;
	public static final int mirror = 2131296552;
	public static final int month_grid = 2131296553;
	public static final int month_navigation_bar = 2131296554;
	public static final int month_navigation_fragment_toggle = 2131296555;
	public static final int month_navigation_next = 2131296556;
	public static final int month_navigation_previous = 2131296557;
	public static final int month_title = 2131296558;
	public static final int msgTv = 2131296560;
	public static final int mtrl_calendar_day_selector_frame = 2131296561;
	public static final int mtrl_calendar_days_of_week = 2131296562;
	public static final int mtrl_calendar_frame = 2131296563;
	public static final int mtrl_calendar_main_pane = 2131296564;
	public static final int mtrl_calendar_months = 2131296565;
	public static final int mtrl_calendar_selection_frame = 2131296566;
	public static final int mtrl_calendar_text_input_frame = 2131296567;
	public static final int mtrl_calendar_year_selector_frame = 2131296568;
	public static final int mtrl_card_checked_layer_id = 2131296569;
	public static final int mtrl_child_content_container = 2131296570;
	public static final int mtrl_internal_children_alpha_tag = 2131296571;
	public static final int mtrl_motion_snapshot_view = 2131296572;
	public static final int mtrl_picker_fullscreen = 2131296573;
	public static final int mtrl_picker_header = 2131296574;
	public static final int mtrl_picker_header_selection_text = 2131296575;
	public static final int mtrl_picker_header_title_and_selection = 2131296576;
	public static final int mtrl_picker_header_toggle = 2131296577;
	public static final int mtrl_picker_text_input_date = 2131296578;
	public static final int mtrl_picker_text_input_range_end = 2131296579;
	public static final int mtrl_picker_text_input_range_start = 2131296580;
	public static final int mtrl_picker_title_text = 2131296581;
	public static final int multiply = 2131296582;
	/**
	 * The mzq entries take the three members Layout, StringBtnLayout and StringLightView, with no
	 * Head field.
	 */
	public static final int mzqLayout = 2131296583;
	public static final int mzqStringBtnLayout = 2131296584;
	public static final int mzqStringLightView = 2131296585;
	public static final int nameTv = 2131296586;
	public static final int navigation_header_container = 2131296587;
	public static final int noPermissionView = 2131296589;
	public static final int none = 2131296591;
	public static final int normal = 2131296592;
	public static final int note = 2131296593;
	public static final int noteModeTv = 2131296595;
	public static final int noteNameView = 2131296596;
	public static final int noticeView = 2131296600;
	public static final int notification_background = 2131296601;
	public static final int notification_main_column = 2131296602;
	public static final int notification_main_column_container = 2131296603;
	public static final int off = 2131296604;
	public static final int okBtn = 2131296605;
	public static final int okImage = 2131296606;
	public static final int okTv = 2131296607;
	public static final int okView = 2131296608;
	public static final int on = 2131296609;
	/**
	 * option_1 to option_6 run in an unbroken block, 2131296610 to 2131296615, right after on at
	 * 2131296609.
	 */
	public static final int option_1 = 2131296610;
	public static final int option_2 = 2131296611;
	public static final int option_3 = 2131296612;
	public static final int option_4 = 2131296613;
	public static final int option_5 = 2131296614;
	public static final int option_6 = 2131296615;
	public static final int outline = 2131296616;
	public static final int packed = 2131296617;
	public static final int pageTv = 2131296618;
	public static final int parallax = 2131296619;
	public static final int parent = 2131296620;
	public static final int parentPanel = 2131296621;
	public static final int parent_matrix = 2131296622;
	public static final int password_toggle = 2131296623;
	public static final int percent = 2131296625;
	public static final int permissionRequestBtn = 2131296626;
	public static final int permissionRequestView = 2131296627;
	public static final int pin = 2131296628;
	/**
	 * The pipa entries follow the full four-part pattern at 2131296629 to 2131296632.
	 */
	public static final int pipaHead = 2131296629;
	public static final int pipaLayout = 2131296630;
	public static final int pipaStringBtnLayout = 2131296631;
	public static final int pipaStringLightView = 2131296632;
	public static final int pitch = 2131296633;
	public static final int pitch_div = 2131296634;
	public static final int playBtn = 2131296635;
	public static final int pointer = 2131296636;
	public static final int pointerCircle = 2131296637;
	public static final int pointerTv = 2131296638;
	public static final int privacyLayout = 2131296639;
	public static final int progress = 2131296641;
	public static final int progress_bar = 2131296642;
	public static final int progress_circular = 2131296643;
	public static final int progress_horizontal = 2131296644;
	public static final int radial = 2131296645;
	public static final int radio = 2131296646;
	public static final int recyclerView = 2131296647;
	public static final int reduceBtn = 2131296648;
	public static final int repeat = 2131296649;
	public static final int resetBtn = 2131296650;
	public static final int right = 2131296653;
	public static final int rightIcon = 2131296654;
	public static final int right_icon = 2131296655;
	public static final int right_side = 2131296656;
	public static final int rootView = 2131296657;
	public static final int rounded = 2131296660;
	public static final int row_index_key = 2131296661;
	/**
	 * The ruan entries follow the full four-part pattern at 2131296662 to 2131296665.
	 */
	public static final int ruanHead = 2131296662;
	public static final int ruanLayout = 2131296663;
	public static final int ruanStringBtnLayout = 2131296664;
	public static final int ruanStringLightView = 2131296665;
	public static final int sanjiaoView = 2131296667;
	public static final int saveBtn = 2131296668;
	public static final int save_non_transition_alpha = 2131296669;
	public static final int save_overlay_view = 2131296670;
	public static final int scale = 2131296671;
	public static final int screen = 2131296672;
	public static final int scrollIndicatorDown = 2131296674;
	public static final int scrollIndicatorUp = 2131296675;
	public static final int scrollView = 2131296676;
	public static final int scrollable = 2131296677;
	public static final int search_badge = 2131296678;
	public static final int search_bar = 2131296679;
	public static final int search_button = 2131296680;
	public static final int search_close_btn = 2131296681;
	public static final int search_edit_frame = 2131296682;
	public static final int search_go_btn = 2131296683;
	public static final int search_mag_icon = 2131296684;
	public static final int search_plate = 2131296685;
	public static final int search_src_text = 2131296686;
	public static final int search_voice_btn = 2131296687;
	public static final int select_dialog_listview = 2131296690;
	public static final int selected = 2131296691;
	public static final int shortcut = 2131296696;
	public static final int slide = 2131296701;
	/**
	 * The sltz-prefixed names form one contiguous block from 2131296702 to 2131296716, ordered by
	 * the character codes of their suffixes. The spellings Pricey and Recject are the field names,
	 * and callers must use them exactly as written.
	 */
	public static final int sltzBaseGoBackBtn = 2131296702;
	public static final int sltzBasePriceyAppLogo = 2131296703;
	public static final int sltzBasePrivacyLogo = 2131296704;
	public static final int sltzBasePrivacyLogoLayout = 2131296705;
	public static final int sltzBasePrivacyOkBtn = 2131296706;
	public static final int sltzBasePrivacyRecjectBtn = 2131296707;
	public static final int sltzBasePrivacyTitleTv = 2131296708;
	public static final int sltzBasePrivacyTv = 2131296709;
	public static final int sltzBaseRewardConfirmContentTv = 2131296710;
	public static final int sltzBaseRewardConfirmOkBtn = 2131296711;
	public static final int sltzBaseRewardConfirmRejectBtn = 2131296712;
	public static final int sltzBaseRewardConfirmTitleTv = 2131296713;
	public static final int sltzBaseTipoffBtn = 2131296714;
	public static final int sltzCommitBtn = 2131296715;
	public static final int sltzTipoffReasonLayout = 2131296716;
	public static final int smallLabel = 2131296717;
	public static final int snackbar_action = 2131296718;
	public static final int snackbar_text = 2131296719;
	public static final int soundBtn = 2131296722;
	public static final int spacer = 2131296728;
	public static final int splash_ad_container = 2131296729;
	public static final int splash_container = 2131296730;
	public static final int splash_holder = 2131296731;
	public static final int split_action_bar = 2131296732;
	public static final int spread = 2131296733;
	public static final int spread_inside = 2131296734;
	public static final int src_atop = 2131296735;
	public static final int src_in = 2131296736;
	public static final int src_over = 2131296737;
	public static final int standard = 2131296738;
	public static final int start = 2131296739;
	public static final int status_bar_latest_event_content = 2131296742;
	public static final int stretch = 2131296743;
	/**
	 * stringBtnLayout, stringLightView and stringNameTv carry no prefix and hold values distinct
	 * from every prefixed set, so a prefixed lookup never resolves to them.
	 */
	public static final int stringBtnLayout = 2131296744;
	public static final int stringLightView = 2131296745;
	public static final int stringNameTv = 2131296746;
	public static final int submenuarrow = 2131296747;
	public static final int submit_area = 2131296749;
	public static final int supportBtn = 2131296753;
	public static final int surfaceView = 2131296756;
	public static final int sweep = 2131296757;
	public static final int switch1 = 2131296758;
	public static final int tabMode = 2131296759;
	/**
	 * The tag_ names take eleven consecutive values, 2131296760 to 2131296770; like every field
	 * here they are plain ints, so the compiler does not stop one from being passed where a
	 * different kind of identifier is expected.
	 */
	public static final int tag_accessibility_actions = 2131296760;
	public static final int tag_accessibility_clickable_spans = 2131296761;
	public static final int tag_accessibility_heading = 2131296762;
	public static final int tag_accessibility_pane_title = 2131296763;
	public static final int tag_note = 2131296764;
	public static final int tag_position = 2131296765;
	public static final int tag_screen_reader_focusable = 2131296766;
	public static final int tag_transition_group = 2131296767;
	public static final int tag_unhandled_key_event_manager = 2131296768;
	public static final int tag_unhandled_key_listeners = 2131296769;
	public static final int tag_use = 2131296770;
	public static final int target_pitch = 2131296771;
	/**
	 * The four test_ names sit in one consecutive run, 2131296772 to 2131296775.
	 */
	public static final int test_checkbox_android_button_tint = 2131296772;
	public static final int test_checkbox_app_button_tint = 2131296773;
	public static final int test_radiobutton_android_button_tint = 2131296774;
	public static final int test_radiobutton_app_button_tint = 2131296775;
	public static final int text = 2131296776;
	public static final int text2 = 2131296777;
	public static final int textSpacerNoButtons = 2131296779;
	public static final int textSpacerNoTitle = 2131296780;
	public static final int textView = 2131296782;
	public static final int text_input_end_icon = 2131296783;
	public static final int text_input_start_icon = 2131296784;
	public static final int textinput_counter = 2131296785;
	public static final int textinput_error = 2131296786;
	public static final int textinput_helper_text = 2131296787;
	public static final int textinput_placeholder = 2131296788;
	public static final int textinput_prefix_text = 2131296789;
	public static final int textinput_suffix_text = 2131296790;
	public static final int time = 2131296791;
	public static final int title = 2131296792;
	public static final int titleDividerNoCustom = 2131296793;
	public static final int titleLayout = 2131296794;
	public static final int titleTv = 2131296795;
	public static final int title_template = 2131296796;
	public static final int toolbar = 2131296797;
	public static final int top = 2131296798;
	public static final int topLayout = 2131296799;
	public static final int topPanel = 2131296800;
	public static final int touch_outside = 2131296801;
	public static final int transition_current_scene = 2131296802;
	public static final int transition_layout_save = 2131296803;
	public static final int transition_position = 2131296804;
	public static final int transition_scene_layoutid_cache = 2131296805;
	public static final int transition_transform = 2131296806;
	/**
	 * The tt_ names form the longest unbroken run in the class, 23 values from 2131296807 to
	 * 2131296829, followed by tunerCover at 2131296830.
	 */
	public static final int tt_appdownloader_action = 2131296807;
	public static final int tt_appdownloader_desc = 2131296808;
	public static final int tt_appdownloader_download_progress = 2131296809;
	public static final int tt_appdownloader_download_progress_new = 2131296810;
	public static final int tt_appdownloader_download_size = 2131296811;
	public static final int tt_appdownloader_download_status = 2131296812;
	public static final int tt_appdownloader_download_success = 2131296813;
	public static final int tt_appdownloader_download_success_size = 2131296814;
	public static final int tt_appdownloader_download_success_status = 2131296815;
	public static final int tt_appdownloader_download_text = 2131296816;
	public static final int tt_appdownloader_icon = 2131296817;
	public static final int tt_appdownloader_root = 2131296818;
	public static final int tt_install_button = 2131296819;
	public static final int tt_install_desc = 2131296820;
	public static final int tt_install_icon = 2131296821;
	public static final int tt_install_root = 2131296822;
	public static final int tt_install_subtitle = 2131296823;
	public static final int tt_mediation_admob_developer_view_root_tag_key = 2131296824;
	public static final int tt_mediation_admob_developer_view_tag_key = 2131296825;
	public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131296826;
	public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131296827;
	public static final int tt_mediation_gdt_developer_view_tag_key = 2131296828;
	public static final int tt_mediation_mtg_ad_choice = 2131296829;
	/**
	 * tunerDashboardView is 2131296832, so 2131296831 is unused between it and tunerCover;
	 * tuningForkBtn at 2131296835 leaves 2131296834 unused too.
	 */
	public static final int tunerCover = 2131296830;
	public static final int tunerDashboardView = 2131296832;
	public static final int tunerLayout = 2131296833;
	public static final int tuningForkBtn = 2131296835;
	public static final int tv_personalize_prompt = 2131296837;
	/**
	 * The uk prefix has two parallel sets, one unnumbered and one ending in 2 for Layout,
	 * StringBtnLayout and StringLightView, with the heads named ukHead1 and ukHead2; because of
	 * sort order they interleave, so ukLayout and ukLayout2 are consecutive values.
	 */
	public static final int ukHead1 = 2131296839;
	public static final int ukHead2 = 2131296840;
	public static final int ukLayout = 2131296841;
	public static final int ukLayout2 = 2131296842;
	public static final int ukStringBtnLayout = 2131296843;
	public static final int ukStringBtnLayout2 = 2131296844;
	public static final int ukStringLightView = 2131296845;
	public static final int ukStringLightView2 = 2131296846;
	public static final int unchecked = 2131296847;
	public static final int uniform = 2131296848;
	public static final int unlabeled = 2131296849;
	public static final int up = 2131296850;
	public static final int viewPager = 2131296852;
	public static final int view_offset_helper = 2131296853;
	/**
	 * The violin entries follow the full four-part pattern at 2131296854 to 2131296857.
	 */
	public static final int violinHead = 2131296854;
	public static final int violinLayout = 2131296855;
	public static final int violinStringBtnLayout = 2131296856;
	public static final int violinStringLightView = 2131296857;
	public static final int visible = 2131296858;
	public static final int withinBounds = 2131296861;
	public static final int wrap = 2131296862;
	public static final int wrap_content = 2131296863;
	public static final int yinmingTv = 2131296864;
	/**
	 * The largest value in the class is 2131296865, still below the int maximum of 2147483647.
	 * Summing any two identifiers overflows int, however, so none should be combined
	 * arithmetically.
	 */
	public static final int zero_corner_chip = 2131296865;
}

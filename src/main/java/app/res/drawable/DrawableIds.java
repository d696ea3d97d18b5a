/*
 * Holds int identifiers, one public static final field per name, with no methods and no mutable
 * state. Most fields get their value in their own declaration, which makes them compile-time
 * constants that javac copies into every class that reads them. The rest are declared blank and
 * filled in by the single static initializer at the end, so each read of one of those goes through
 * this class and triggers its initialization. The numbers rise by one in the character-code order
 * of the names, with some values skipped. No field refers to another, so the JVM's class
 * initialization is the only ordering the class depends on.
 */
package app.res.drawable;

/**
 * Final and made up only of static fields, so callers read every value through the class name and
 * no instance holds state.
 */
public final class DrawableIds
{
	/**
	 * Lowest value in the class, 2131165203. Each later field is one more than the name before it
	 * unless a number is skipped, so a new entry must not reuse a number another field already
	 * holds.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165203;
	public static final int abc_action_bar_item_background_material = 2131165204;
	public static final int abc_btn_borderless_material = 2131165205;
	public static final int abc_btn_check_material = 2131165206;
	public static final int abc_btn_check_material_anim = 2131165207;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165208;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165209;
	public static final int abc_btn_colored_material = 2131165210;
	public static final int abc_btn_default_mtrl_shape = 2131165211;
	public static final int abc_btn_radio_material = 2131165212;
	public static final int abc_btn_radio_material_anim = 2131165213;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165214;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165215;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165216;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165217;
	public static final int abc_cab_background_internal_bg = 2131165218;
	public static final int abc_cab_background_top_material = 2131165219;
	public static final int abc_cab_background_top_mtrl_alpha = 2131165220;
	public static final int abc_control_background_material = 2131165221;
	public static final int abc_dialog_material_background = 2131165222;
	public static final int abc_edit_text_material = 2131165223;
	public static final int abc_ic_ab_back_material = 2131165224;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165225;
	public static final int abc_ic_clear_material = 2131165226;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165227;
	public static final int abc_ic_go_search_api_material = 2131165228;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165229;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165230;
	public static final int abc_ic_menu_overflow_material = 2131165231;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165232;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165233;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165234;
	public static final int abc_ic_search_api_material = 2131165235;
	public static final int abc_ic_star_black_16dp = 2131165236;
	public static final int abc_ic_star_black_36dp = 2131165237;
	public static final int abc_ic_star_black_48dp = 2131165238;
	public static final int abc_ic_star_half_black_16dp = 2131165239;
	public static final int abc_ic_star_half_black_36dp = 2131165240;
	public static final int abc_ic_star_half_black_48dp = 2131165241;
	public static final int abc_ic_voice_search_api_material = 2131165242;
	public static final int abc_item_background_holo_dark = 2131165243;
	public static final int abc_item_background_holo_light = 2131165244;
	public static final int abc_list_divider_material = 2131165245;
	public static final int abc_list_divider_mtrl_alpha = 2131165246;
	public static final int abc_list_focused_holo = 2131165247;
	public static final int abc_list_longpressed_holo = 2131165248;
	public static final int abc_list_pressed_holo_dark = 2131165249;
	public static final int abc_list_pressed_holo_light = 2131165250;
	public static final int abc_list_selector_background_transition_holo_dark = 2131165251;
	public static final int abc_list_selector_background_transition_holo_light = 2131165252;
	public static final int abc_list_selector_disabled_holo_dark = 2131165253;
	public static final int abc_list_selector_disabled_holo_light = 2131165254;
	public static final int abc_list_selector_holo_dark = 2131165255;
	public static final int abc_list_selector_holo_light = 2131165256;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165257;
	public static final int abc_popup_background_mtrl_mult = 2131165258;
	public static final int abc_ratingbar_indicator_material = 2131165259;
	public static final int abc_ratingbar_material = 2131165260;
	public static final int abc_ratingbar_small_material = 2131165261;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165262;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165263;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165264;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165265;
	public static final int abc_scrubber_track_mtrl_alpha = 2131165266;
	public static final int abc_seekbar_thumb_material = 2131165267;
	public static final int abc_seekbar_tick_mark_material = 2131165268;
	public static final int abc_seekbar_track_material = 2131165269;
	public static final int abc_spinner_mtrl_am_alpha = 2131165270;
	public static final int abc_spinner_textfield_background_material = 2131165271;
	public static final int abc_switch_thumb_material = 2131165272;
	public static final int abc_switch_track_mtrl_alpha = 2131165273;
	public static final int abc_tab_indicator_material = 2131165274;
	public static final int abc_tab_indicator_mtrl_alpha = 2131165275;
	public static final int abc_text_cursor_material = 2131165276;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131165277;
	public static final int abc_text_select_handle_left_mtrl_light = 2131165278;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165279;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131165280;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131165281;
	public static final int abc_text_select_handle_right_mtrl_light = 2131165282;
	public static final int abc_textfield_activated_mtrl_alpha = 2131165283;
	public static final int abc_textfield_default_mtrl_alpha = 2131165284;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165285;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165286;
	public static final int abc_textfield_search_material = 2131165287;
	public static final int abc_vector_test = 2131165288;
	/**
	 * 2131165289 is skipped: abc_vector_test has 2131165288 and this field has 2131165290. The
	 * numbering leaves a gap wherever a value belongs to no field of this class.
	 */
	public static final int avd_hide_password = 2131165290;
	public static final int avd_show_password = 2131165291;
	public static final int btn_checkbox_checked_mtrl = 2131165293;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165294;
	public static final int btn_checkbox_unchecked_mtrl = 2131165295;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165296;
	public static final int btn_radio_off_mtrl = 2131165299;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165300;
	public static final int btn_radio_on_mtrl = 2131165301;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165302;
	public static final int design_bottom_navigation_item_background = 2131165305;
	public static final int design_fab_background = 2131165306;
	public static final int design_ic_visibility = 2131165307;
	public static final int design_ic_visibility_off = 2131165308;
	public static final int design_password_eye = 2131165309;
	public static final int design_snackbar_background = 2131165310;
	public static final int gdt_ic_express_pause = 2131165312;
	public static final int gdt_ic_express_play = 2131165313;
	public static final int ic_mtrl_checked_circle = 2131165314;
	public static final int ic_mtrl_chip_checked_black = 2131165315;
	public static final int ic_mtrl_chip_checked_circle = 2131165316;
	public static final int ic_mtrl_chip_close_circle = 2131165317;
	/**
	 * The jump from 2131165317 to 2131165336 skips eighteen values, the widest gap in the class so
	 * far.
	 */
	public static final int jpush_im_activity_header_bg = 2131165336;
	public static final int jpush_im_goback = 2131165337;
	public static final int live_loading_anim = 2131165339;
	public static final int live_loading_background = 2131165340;
	public static final int material_ic_calendar_black_24dp = 2131165343;
	public static final int material_ic_clear_black_24dp = 2131165344;
	public static final int material_ic_edit_black_24dp = 2131165345;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165346;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165347;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131165348;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131165349;
	public static final int metro_add = 2131165350;
	/**
	 * A blank final, so unlike metro_add it is not a constant expression. It cannot serve as a
	 * switch case label, and readers fetch 2131165351 from the static initializer at run time. It
	 * still fills its place between 2131165350 and 2131165353.
	 */
	public static final int metro_beat_info_bg;
	public static final int metro_beat_info_playing_bg;
	public static final int metro_beat_setting_note_item_bg = 2131165353;
	public static final int metro_beats_2_1 = 2131165354;
	public static final int metro_bg_main_beat = 2131165355;
	public static final int metro_close = 2131165356;
	public static final int metro_dialog_bg = 2131165357;
	public static final int metro_dialog_bpm_bg = 2131165358;
	public static final int metro_item_select = 2131165359;
	public static final int metro_option_bg = 2131165360;
	public static final int metro_option_center = 2131165361;
	public static final int metro_option_left = 2131165362;
	public static final int metro_option_right = 2131165363;
	/**
	 * Blank as well. The static initializer gives it 2131165364, between metro_option_right
	 * (2131165363) and metro_po_seekbar (2131165365), which keeps the one-step run unbroken.
	 */
	public static final int metro_play_white;
	public static final int metro_po_seekbar = 2131165365;
	public static final int metro_reduce = 2131165366;
	public static final int metro_reset = 2131165367;
	public static final int metro_reset_bg = 2131165368;
	public static final int metro_rhythm_icon_bg = 2131165369;
	public static final int metro_rotate_disc_bg = 2131165370;
	/**
	 * Blank. The static initializer assigns it 2131165371, the value between metro_rotate_disc_bg
	 * and metro_rotate_view_shadow_bg.
	 */
	public static final int metro_rotate_disc_scale_ic_normal;
	public static final int metro_rotate_view_shadow_bg = 2131165372;
	public static final int metro_sanjiao = 2131165373;
	public static final int metro_seekbar_thumb = 2131165374;
	public static final int metro_seekbar_thumb_normal = 2131165375;
	public static final int metro_seekbar_thumb_pressed = 2131165376;
	public static final int metro_setting = 2131165377;
	public static final int metro_share_icon_cancel = 2131165378;
	public static final int metro_sound_item_bg = 2131165379;
	public static final int metro_start_btn = 2131165380;
	/**
	 * Blank. The static initializer assigns it 2131165381, between metro_start_btn (2131165380)
	 * and metro_switch (2131165382).
	 */
	public static final int metro_stop_white;
	public static final int metro_switch = 2131165382;
	public static final int metro_switch_normal = 2131165383;
	public static final int metro_switch_pressed = 2131165384;
	public static final int metro_voice_icon = 2131165385;
	public static final int metrosdk_body_bg = 2131165386;
	public static final int metrosdk_header_bg = 2131165387;
	public static final int mtrl_dialog_background = 2131165390;
	public static final int mtrl_dropdown_arrow = 2131165391;
	public static final int mtrl_ic_arrow_drop_down = 2131165392;
	public static final int mtrl_ic_arrow_drop_up = 2131165393;
	public static final int mtrl_ic_cancel = 2131165394;
	public static final int mtrl_ic_error = 2131165395;
	public static final int mtrl_popupmenu_background = 2131165396;
	public static final int mtrl_popupmenu_background_dark = 2131165397;
	public static final int mtrl_tabs_default_indicator = 2131165398;
	/**
	 * 2131165399 through 2131165407 are skipped, nine values, before navigation_empty_icon takes
	 * 2131165408.
	 */
	public static final int navigation_empty_icon = 2131165408;
	public static final int notification_action_background = 2131165410;
	public static final int notification_bg = 2131165411;
	public static final int notification_bg_low = 2131165412;
	public static final int notification_bg_low_normal = 2131165413;
	public static final int notification_bg_low_pressed = 2131165414;
	public static final int notification_bg_normal = 2131165415;
	public static final int notification_bg_normal_pressed = 2131165416;
	public static final int notification_icon_background = 2131165417;
	public static final int notification_template_icon_bg = 2131165418;
	public static final int notification_template_icon_low_bg = 2131165419;
	public static final int notification_tile_bg = 2131165420;
	public static final int notify_panel_notification_icon_bg = 2131165421;
	public static final int seekbar_thumb_normal = 2131165427;
	public static final int seekbar_thumb_pressed = 2131165428;
	/**
	 * The prefix group from here runs without gaps from 2131165437 to 2131165457.
	 */
	public static final int sltz_base_ad_close = 2131165437;
	public static final int sltz_base_dialog_permission_notice_bg = 2131165438;
	public static final int sltz_base_list_dialog_bg = 2131165439;
	public static final int sltz_base_loading_bg = 2131165440;
	public static final int sltz_base_more_app_close_btn = 2131165441;
	public static final int sltz_base_more_app_market_btn = 2131165442;
	public static final int sltz_base_privacy_bg = 2131165443;
	public static final int sltz_base_privacy_ok = 2131165444;
	public static final int sltz_base_privacy_reject = 2131165445;
	public static final int sltz_base_rewardadv_confirm_bg = 2131165446;
	public static final int sltz_base_rewardadv_confirm_btn_ok = 2131165447;
	public static final int sltz_base_rewardadv_confirm_btn_reject = 2131165448;
	public static final int sltz_base_sandian = 2131165449;
	public static final int sltz_base_shape_pageindicator_gray = 2131165450;
	public static final int sltz_base_splash_skip = 2131165451;
	public static final int sltz_base_switch_close = 2131165452;
	public static final int sltz_base_switch_open = 2131165453;
	public static final int sltz_base_tipoff_gou = 2131165454;
	public static final int sltz_base_vidcontrol_fullscreen_on = 2131165455;
	public static final int sltz_base_videoview_download = 2131165456;
	public static final int sltz_more_apps_open = 2131165457;
	public static final int test_custom_background = 2131165459;
	public static final int tooltip_frame_dark = 2131165462;
	public static final int tooltip_frame_light = 2131165463;
	public static final int tt_ugen_rating_star = 2131165469;
	/**
	 * After tt_ugen_rating_star (2131165469) the numbering skips 97 values. Each prefix group from
	 * here has 45 fields: indexes 1 to 15, each as a plain name plus _black and _white variants
	 * (15 × 3 = 45). This group spans 2131165567 to 2131165611.
	 */
	public static final int xifen1_1 = 2131165567;
	public static final int xifen1_10 = 2131165568;
	public static final int xifen1_10_black = 2131165569;
	public static final int xifen1_10_white = 2131165570;
	public static final int xifen1_11 = 2131165571;
	public static final int xifen1_11_black = 2131165572;
	public static final int xifen1_11_white = 2131165573;
	public static final int xifen1_12 = 2131165574;
	public static final int xifen1_12_black = 2131165575;
	public static final int xifen1_12_white = 2131165576;
	public static final int xifen1_13 = 2131165577;
	public static final int xifen1_13_black = 2131165578;
	public static final int xifen1_13_white = 2131165579;
	public static final int xifen1_14 = 2131165580;
	public static final int xifen1_14_black = 2131165581;
	public static final int xifen1_14_white = 2131165582;
	public static final int xifen1_15 = 2131165583;
	public static final int xifen1_15_black = 2131165584;
	public static final int xifen1_15_white = 2131165585;
	/**
	 * Names sort by character code and '_' (0x5F) comes after the digits (0x30 to 0x39), so
	 * xifen1_1_black sorts after xifen1_15_white. As a result, xifen1_1 gets 2131165567 while its
	 * two variants get 2131165586 and 2131165587, nineteen and twenty places later.
	 */
	public static final int xifen1_1_black = 2131165586;
	public static final int xifen1_1_white = 2131165587;
	public static final int xifen1_2 = 2131165588;
	public static final int xifen1_2_black = 2131165589;
	public static final int xifen1_2_white = 2131165590;
	public static final int xifen1_3 = 2131165591;
	public static final int xifen1_3_black = 2131165592;
	public static final int xifen1_3_white = 2131165593;
	public static final int xifen1_4 = 2131165594;
	public static final int xifen1_4_black = 2131165595;
	public static final int xifen1_4_white = 2131165596;
	public static final int xifen1_5 = 2131165597;
	public static final int xifen1_5_black = 2131165598;
	public static final int xifen1_5_white = 2131165599;
	public static final int xifen1_6 = 2131165600;
	public static final int xifen1_6_black = 2131165601;
	public static final int xifen1_6_white = 2131165602;
	public static final int xifen1_7 = 2131165603;
	public static final int xifen1_7_black = 2131165604;
	public static final int xifen1_7_white = 2131165605;
	public static final int xifen1_8 = 2131165606;
	public static final int xifen1_8_black = 2131165607;
	public static final int xifen1_8_white = 2131165608;
	public static final int xifen1_9 = 2131165609;
	public static final int xifen1_9_black = 2131165610;
	public static final int xifen1_9_white = 2131165611;
	/**
	 * The layout matches the previous group shifted by 45. For example, xifen2_1 is 2131165567 +
	 * 45 = 2131165612, and xifen2_10_black is 2131165614 against xifen1_10_black's 2131165569.
	 */
	public static final int xifen2_1 = 2131165612;
	public static final int xifen2_10 = 2131165613;
	public static final int xifen2_10_black = 2131165614;
	public static final int xifen2_10_white = 2131165615;
	public static final int xifen2_11 = 2131165616;
	public static final int xifen2_11_black = 2131165617;
	public static final int xifen2_11_white = 2131165618;
	public static final int xifen2_12 = 2131165619;
	public static final int xifen2_12_black = 2131165620;
	public static final int xifen2_12_white = 2131165621;
	public static final int xifen2_13 = 2131165622;
	public static final int xifen2_13_black = 2131165623;
	public static final int xifen2_13_white = 2131165624;
	public static final int xifen2_14 = 2131165625;
	public static final int xifen2_14_black = 2131165626;
	public static final int xifen2_14_white = 2131165627;
	public static final int xifen2_15 = 2131165628;
	public static final int xifen2_15_black = 2131165629;
	public static final int xifen2_15_white = 2131165630;
	public static final int xifen2_1_black = 2131165631;
	public static final int xifen2_1_white = 2131165632;
	public static final int xifen2_2 = 2131165633;
	public static final int xifen2_2_black = 2131165634;
	public static final int xifen2_2_white = 2131165635;
	public static final int xifen2_3 = 2131165636;
	public static final int xifen2_3_black = 2131165637;
	public static final int xifen2_3_white = 2131165638;
	public static final int xifen2_4 = 2131165639;
	public static final int xifen2_4_black = 2131165640;
	public static final int xifen2_4_white = 2131165641;
	public static final int xifen2_5 = 2131165642;
	public static final int xifen2_5_black = 2131165643;
	public static final int xifen2_5_white = 2131165644;
	public static final int xifen2_6 = 2131165645;
	public static final int xifen2_6_black = 2131165646;
	public static final int xifen2_6_white = 2131165647;
	public static final int xifen2_7 = 2131165648;
	public static final int xifen2_7_black = 2131165649;
	public static final int xifen2_7_white = 2131165650;
	public static final int xifen2_8 = 2131165651;
	public static final int xifen2_8_black = 2131165652;
	public static final int xifen2_8_white = 2131165653;
	public static final int xifen2_9 = 2131165654;
	public static final int xifen2_9_black = 2131165655;
	public static final int xifen2_9_white = 2131165656;
	/**
	 * In this group every plain name and every _white name is a blank final filled in by the
	 * static initializer, while each _black name keeps its value inline. The numbers still follow
	 * the same name order from 2131165657 to 2131165701. For example, xifen4_10 is 2131165658,
	 * xifen4_10_black is 2131165659 and xifen4_10_white is 2131165660.
	 */
	public static final int xifen4_1;
	public static final int xifen4_10;
	/**
	 * Only the _black variant of each index in this group is a compile-time constant. Classes
	 * compiled against it hold 2131165659 itself, while its two neighbours are read from this
	 * class at run time.
	 */
	public static final int xifen4_10_black = 2131165659;
	public static final int xifen4_10_white;
	public static final int xifen4_11;
	public static final int xifen4_11_black = 2131165662;
	public static final int xifen4_11_white;
	public static final int xifen4_12;
	public static final int xifen4_12_black = 2131165665;
	public static final int xifen4_12_white;
	public static final int xifen4_13;
	public static final int xifen4_13_black = 2131165668;
	public static final int xifen4_13_white;
	public static final int xifen4_14;
	public static final int xifen4_14_black = 2131165671;
	public static final int xifen4_14_white;
	public static final int xifen4_15;
	public static final int xifen4_15_black = 2131165674;
	public static final int xifen4_15_white;
	/**
	 * Inline 2131165676 sits between two static-initializer values: xifen4_15_white's 2131165675
	 * and xifen4_1_white's 2131165677.
	 */
	public static final int xifen4_1_black = 2131165676;
	public static final int xifen4_1_white;
	public static final int xifen4_2;
	public static final int xifen4_2_black = 2131165679;
	public static final int xifen4_2_white;
	public static final int xifen4_3;
	public static final int xifen4_3_black = 2131165682;
	public static final int xifen4_3_white;
	public static final int xifen4_4;
	public static final int xifen4_4_black = 2131165685;
	public static final int xifen4_4_white;
	public static final int xifen4_5;
	public static final int xifen4_5_black = 2131165688;
	public static final int xifen4_5_white;
	public static final int xifen4_6;
	public static final int xifen4_6_black = 2131165691;
	public static final int xifen4_6_white;
	public static final int xifen4_7;
	public static final int xifen4_7_black = 2131165694;
	public static final int xifen4_7_white;
	public static final int xifen4_8;
	public static final int xifen4_8_black = 2131165697;
	public static final int xifen4_8_white;
	public static final int xifen4_9;
	public static final int xifen4_9_black = 2131165700;
	public static final int xifen4_9_white;
	/**
	 * This group returns to values written in the declarations. It starts at 2131165702, one past
	 * the last value of the previous group, and follows the same 45-entry layout.
	 */
	public static final int xifen8_1 = 2131165702;
	public static final int xifen8_10 = 2131165703;
	public static final int xifen8_10_black = 2131165704;
	public static final int xifen8_10_white = 2131165705;
	public static final int xifen8_11 = 2131165706;
	public static final int xifen8_11_black = 2131165707;
	public static final int xifen8_11_white = 2131165708;
	public static final int xifen8_12 = 2131165709;
	public static final int xifen8_12_black = 2131165710;
	public static final int xifen8_12_white = 2131165711;
	public static final int xifen8_13 = 2131165712;
	public static final int xifen8_13_black = 2131165713;
	public static final int xifen8_13_white = 2131165714;
	public static final int xifen8_14 = 2131165715;
	public static final int xifen8_14_black = 2131165716;
	public static final int xifen8_14_white = 2131165717;
	public static final int xifen8_15 = 2131165718;
	public static final int xifen8_15_black = 2131165719;
	public static final int xifen8_15_white = 2131165720;
	public static final int xifen8_1_black = 2131165721;
	public static final int xifen8_1_white = 2131165722;
	public static final int xifen8_2 = 2131165723;
	public static final int xifen8_2_black = 2131165724;
	public static final int xifen8_2_white = 2131165725;
	public static final int xifen8_3 = 2131165726;
	public static final int xifen8_3_black = 2131165727;
	public static final int xifen8_3_white = 2131165728;
	public static final int xifen8_4 = 2131165729;
	public static final int xifen8_4_black = 2131165730;
	public static final int xifen8_4_white = 2131165731;
	public static final int xifen8_5 = 2131165732;
	public static final int xifen8_5_black = 2131165733;
	public static final int xifen8_5_white = 2131165734;
	public static final int xifen8_6 = 2131165735;
	public static final int xifen8_6_black = 2131165736;
	public static final int xifen8_6_white = 2131165737;
	public static final int xifen8_7 = 2131165738;
	public static final int xifen8_7_black = 2131165739;
	public static final int xifen8_7_white = 2131165740;
	public static final int xifen8_8 = 2131165741;
	public static final int xifen8_8_black = 2131165742;
	public static final int xifen8_8_white = 2131165743;
	public static final int xifen8_9 = 2131165744;
	public static final int xifen8_9_black = 2131165745;
	/**
	 * Highest value in the class, 2131165746 = 2131165702 + 44, which closes the last group.
	 */
	public static final int xifen8_9_white = 2131165746;

	/**
	 * Runs once when the JVM initializes the class, before any blank field can be read. Java
	 * requires each blank final static field to be assigned exactly once here, so dropping or
	 * duplicating a line fails to compile. Moving a value into its declaration turns the field
	 * into a compile-time constant, so classes compiled against it would keep that number until
	 * they are recompiled.
	 */
	static
	{
		// No assignment here reads another field, so the order of these lines has no effect on any
		// value.
		metro_beat_info_bg = 2131165351;
		metro_beat_info_playing_bg = 2131165352;
		metro_play_white = 2131165364;
		metro_rotate_disc_scale_ic_normal = 2131165371;
		metro_stop_white = 2131165381;
		// Takes the first number of its group, 2131165657, directly after xifen2_9_white's
		// 2131165656.
		xifen4_1 = 2131165657;
		xifen4_10 = 2131165658;
		xifen4_10_white = 2131165660;
		xifen4_11 = 2131165661;
		xifen4_11_white = 2131165663;
		xifen4_12 = 2131165664;
		xifen4_12_white = 2131165666;
		xifen4_13 = 2131165667;
		xifen4_13_white = 2131165669;
		xifen4_14 = 2131165670;
		xifen4_14_white = 2131165672;
		xifen4_15 = 2131165673;
		xifen4_15_white = 2131165675;
		// Listed in declaration order rather than numeric order. Its 2131165677 follows
		// xifen4_15_white's 2131165675, with 2131165676 held inline by xifen4_1_black.
		xifen4_1_white = 2131165677;
		xifen4_2 = 2131165678;
		xifen4_2_white = 2131165680;
		xifen4_3 = 2131165681;
		xifen4_3_white = 2131165683;
		xifen4_4 = 2131165684;
		xifen4_4_white = 2131165686;
		xifen4_5 = 2131165687;
		xifen4_5_white = 2131165689;
		xifen4_6 = 2131165690;
		xifen4_6_white = 2131165692;
		xifen4_7 = 2131165693;
		xifen4_7_white = 2131165695;
		xifen4_8 = 2131165696;
		xifen4_8_white = 2131165698;
		xifen4_9 = 2131165699;
		// Last assignment, 2131165701, the top of its group. The next number, 2131165702, is
		// xifen8_1's inline constant.
		xifen4_9_white = 2131165701;
	}
}

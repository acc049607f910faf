/*
 * Holds one int constant per layout resource. Names are in ASCII order and values rise strictly
 * down the list, so no two fields share a number. Each field is initialised with a literal and so
 * is a compile-time constant: the Java compiler copies it into any class that reads it, and it may
 * serve as a switch case label. A change here reaches those readers only after they are rebuilt.
 * The values are not contiguous, so an id can never be derived from a neighbour's id plus an
 * offset; only the named field gives it.
 */
package app.editor;

/** Layout resource ids. */
public final class LayoutIds {
    /**
     * This first entry holds the lowest value, 2131558400, which is 0x7f0d0000 in hex. Every later
     * field adds a 16-bit offset to it; for example, abc_tooltip's 2131558435 is offset 35, or
     * 0x23. Underscores sort ahead of lowercase letters in ASCII, which is why the __picker_ names
     * open the list.
     */
    public static final int __picker_activity_photo_pager = 2131558400;
    public static final int __picker_activity_photo_picker = 2131558401;
    public static final int __picker_fragment_photo_picker = 2131558402;
    public static final int __picker_item_directory = 2131558403;
    public static final int __picker_item_photo = 2131558404;
    public static final int __picker_picker_fragment_image_pager = 2131558405;
    public static final int __picker_picker_item_pager = 2131558406;
    public static final int __picker_toolbar = 2131558407;
    /**
     * From __picker_activity_photo_pager at offset 0 through abc_tooltip at offset 35, the numbers
     * climb by exactly one per line. In this opening run a field's position and its value agree,
     * but further down that link breaks at several points.
     */
    public static final int abc_action_bar_title_item = 2131558408;
    public static final int abc_action_bar_up_container = 2131558409;
    public static final int abc_action_menu_item_layout = 2131558410;
    public static final int abc_action_menu_layout = 2131558411;
    public static final int abc_action_mode_bar = 2131558412;
    public static final int abc_action_mode_close_item_material = 2131558413;
    public static final int abc_activity_chooser_view = 2131558414;
    public static final int abc_activity_chooser_view_list_item = 2131558415;
    public static final int abc_alert_dialog_button_bar_material = 2131558416;
    public static final int abc_alert_dialog_material = 2131558417;
    public static final int abc_alert_dialog_title_material = 2131558418;
    public static final int abc_cascading_menu_item_layout = 2131558419;
    public static final int abc_dialog_title_material = 2131558420;
    public static final int abc_expanded_menu_layout = 2131558421;
    public static final int abc_list_menu_item_checkbox = 2131558422;
    public static final int abc_list_menu_item_icon = 2131558423;
    public static final int abc_list_menu_item_layout = 2131558424;
    public static final int abc_list_menu_item_radio = 2131558425;
    public static final int abc_popup_menu_header_item_layout = 2131558426;
    public static final int abc_popup_menu_item_layout = 2131558427;
    public static final int abc_screen_content_include = 2131558428;
    public static final int abc_screen_simple = 2131558429;
    public static final int abc_screen_simple_overlay_action_mode = 2131558430;
    public static final int abc_screen_toolbar = 2131558431;
    public static final int abc_search_dropdown_item_icons_2line = 2131558432;
    public static final int abc_search_view = 2131558433;
    public static final int abc_select_dialog_material = 2131558434;
    public static final int abc_tooltip = 2131558435;
    public static final int activity_add_frame_image = 2131558436;
    /**
     * The value jumps from activity_add_frame_image's 2131558436 to 2131558438, so offset 0x25
     * belongs to no field in this class. Code that counted fields or indexed by offset would be
     * off by one from this line on.
     */
    public static final int activity_change_background_color = 2131558438;
    public static final int activity_change_skye_new = 2131558439;
    public static final int activity_edit_image = 2131558440;
    public static final int activity_endisable_service = 2131558441;
    public static final int activity_gallery_main = 2131558442;
    public static final int activity_main = 2131558443;
    public static final int activity_photo_edit = 2131558444;
    public static final int activity_picture_effect = 2131558445;
    public static final int activity_remove_object_new = 2131558446;
    public static final int activity_select_shape = 2131558447;
    public static final int activity_smoother = 2131558448;
    /**
     * activity_touch_retouch at 2131558450 follows activity_smoother at 2131558448. This is
     * another step of two, which leaves 2131558449, offset 0x31, to none of these fields.
     */
    public static final int activity_touch_retouch = 2131558450;
    public static final int add_text_dialog = 2131558451;
    public static final int adjust_light_ray_view = 2131558452;
    public static final int adjust_view = 2131558453;
    public static final int appglobal_linear_main = 2131558454;
    public static final int banner = 2131558455;
    public static final int beauty_layout = 2131558456;
    public static final int boobs_instruction = 2131558457;
    public static final int bottom_toolbar_item = 2131558458;
    public static final int browser_actions_context_menu_page = 2131558459;
    public static final int browser_actions_context_menu_row = 2131558460;
    public static final int carousel_picker = 2131558461;
    public static final int chin_instruction = 2131558462;
    public static final int color_item = 2131558463;
    public static final int color_splash = 2131558464;
    public static final int component_app_rate_dialog = 2131558465;
    public static final int component_custom_rating_bar = 2131558466;
    public static final int crop_image_activity = 2131558467;
    public static final int crop_image_view = 2131558468;
    public static final int crop_layout = 2131558469;
    public static final int custom_dialog = 2131558470;
    public static final int custom_tab_1 = 2131558471;
    public static final int default_indicator = 2131558472;
    public static final int design_bottom_navigation_item = 2131558473;
    public static final int design_bottom_sheet_dialog = 2131558474;
    public static final int design_layout_snackbar = 2131558475;
    public static final int design_layout_snackbar_include = 2131558476;
    public static final int design_layout_tab_icon = 2131558477;
    public static final int design_layout_tab_text = 2131558478;
    public static final int design_menu_item_action_area = 2131558479;
    public static final int design_navigation_item = 2131558480;
    public static final int design_navigation_item_header = 2131558481;
    public static final int design_navigation_item_separator = 2131558482;
    public static final int design_navigation_item_subheader = 2131558483;
    public static final int design_navigation_menu = 2131558484;
    public static final int design_navigation_menu_item = 2131558485;
    public static final int design_text_input_end_icon = 2131558486;
    public static final int design_text_input_start_icon = 2131558487;
    public static final int df_ad_fb_view = 2131558488;
    public static final int df_ad_layout_new = 2131558489;
    public static final int dialog_cartoon_draw = 2131558490;
    public static final int dialog_check_people = 2131558491;
    public static final int dialog_check_sky = 2131558492;
    public static final int dialog_color_picker = 2131558493;
    public static final int dialog_download_effect = 2131558494;
    public static final int dialog_glitch_image = 2131558495;
    public static final int dialog_loading = 2131558496;
    public static final int dialog_none_people = 2131558497;
    public static final int dialog_pixel_image = 2131558498;
    public static final int dialog_portrait_separate = 2131558499;
    public static final int dialog_progress_download_font = 2131558500;
    public static final int dialog_register_premium_success = 2131558501;
    public static final int dialog_remove_ads = 2131558502;
    /**
     * double_exposure_activity is 2131558504, while dialog_remove_ads above is 2131558502, so
     * 2131558503 (offset 0x67) is held by no field. Ids on either side of such a step are still
     * distinct and still rising.
     */
    public static final int double_exposure_activity = 2131558504;
    public static final int dp_example = 2131558505;
    public static final int draw_splash = 2131558506;
    public static final int drip_background_recycler_view_item = 2131558507;
    public static final int drip_effect_layout = 2131558508;
    public static final int drip_recycler_view_item = 2131558509;
    public static final int ex_ad_exit_view = 2131558510;
    public static final int exo_list_divider = 2131558511;
    public static final int exo_playback_control_view = 2131558512;
    public static final int exo_player_control_view = 2131558513;
    public static final int exo_player_view = 2131558514;
    public static final int exo_simple_player_view = 2131558515;
    public static final int exo_track_selection_dialog = 2131558516;
    public static final int exomedia_default_controls_leanback = 2131558517;
    public static final int exomedia_default_controls_mobile = 2131558518;
    public static final int exomedia_default_exo_surface_video_view = 2131558519;
    public static final int exomedia_default_exo_texture_video_view = 2131558520;
    public static final int exomedia_default_native_surface_video_view = 2131558521;
    public static final int exomedia_default_native_texture_video_view = 2131558522;
    public static final int exomedia_video_view_layout = 2131558523;
    public static final int expand_button = 2131558524;
    /**
     * From double_exposure_activity at 2131558504 to fragment_menu at 2131558531, the values rise
     * one apart with no break: twenty-eight fields, offsets 0x68 through 0x83. Inside this run,
     * the n-th field is 2131558504 + n - 1.
     */
    public static final int filter_layout = 2131558525;
    public static final int filter_right_ray_layout = 2131558526;
    public static final int font_adapter = 2131558527;
    public static final int fragment_intro = 2131558528;
    public static final int fragment_intro2 = 2131558529;
    public static final int fragment_intro_content = 2131558530;
    public static final int fragment_menu = 2131558531;
    /**
     * full_fragment_effect, 2131558533, follows fragment_menu at 2131558531. That leaves a gap of
     * one value, offset 0x84.
     */
    public static final int full_fragment_effect = 2131558533;
    public static final int fullsnap = 2131558534;
    public static final int hip_instruction = 2131558535;
    public static final int hms_download_progress = 2131558536;
    public static final int horizontal_fragment_effect = 2131558537;
    public static final int image_frame = 2131558538;
    public static final int insta_layout = 2131558539;
    public static final int intro_layout = 2131558540;
    public static final int intro_layout2 = 2131558541;
    public static final int item_aspect_ratio = 2131558542;
    public static final int item_aspect_ratio_effect = 2131558543;
    public static final int item_background = 2131558544;
    public static final int item_effect = 2131558545;
    public static final int item_font_download = 2131558546;
    public static final int item_frames_type = 2131558547;
    /**
     * item_list_sky is 2131558549, two above item_frames_type's 2131558547, and the next line
     * jumps four more to 2131558553. So offset 0x94 and offsets 0x96 through 0x98 belong to no
     * field here.
     */
    public static final int item_list_sky = 2131558549;
    public static final int item_pick_color = 2131558553;
    public static final int item_pick_sew = 2131558554;
    public static final int item_puzzle = 2131558555;
    public static final int item_shape_image = 2131558556;
    public static final int item_tab_light = 2131558557;
    /**
     * keyboard_popup at 2131558561 follows item_tab_light at 2131558557, so the three values
     * 2131558558 to 2131558560 are held by none of these fields.
     */
    public static final int keyboard_popup = 2131558561;
    /**
     * A field named simply layout is legal Java. It sorts before layout_banner_control because a
     * name that is a prefix of another comes first in ASCII order, and its value, 2131558562, is
     * one above keyboard_popup's.
     */
    public static final int layout = 2131558562;
    public static final int layout_banner_control = 2131558563;
    public static final int layout_edit_advance_sky = 2131558564;
    public static final int layout_more_font_text = 2131558565;
    public static final int layout_portrait = 2131558566;
    public static final int layout_spiral = 2131558567;
    /**
     * This is the widest jump in the list. layout_spiral ends at 2131558567 and link_root_view
     * starts at 2131558577, so nine values, offsets 0xa8 through 0xb0, have no field. Stepping
     * from one id to the next by adding one would pass through all nine before reaching this one.
     */
    public static final int link_root_view = 2131558577;
    public static final int link_webview = 2131558578;
    public static final int load_banner = 2131558579;
    public static final int magic_brush_item = 2131558580;
    public static final int makebeautys_activity_album = 2131558581;
    public static final int makebeautys_activity_view = 2131558582;
    public static final int makebeautys_dialog_confirm = 2131558583;
    public static final int makebeautys_dialog_properties = 2131558584;
    public static final int makebeautys_dialog_save_eraser = 2131558585;
    public static final int makebeautys_dialog_save_quality = 2131558586;
    public static final int makebeautys_item_album = 2131558587;
    public static final int makebeautys_showphoto_item = 2131558588;
    public static final int material_chip_input_combo = 2131558589;
    public static final int material_clock_display = 2131558590;
    public static final int material_clock_display_divider = 2131558591;
    public static final int material_clock_period_toggle = 2131558592;
    public static final int material_clock_period_toggle_land = 2131558593;
    public static final int material_clockface_textview = 2131558594;
    public static final int material_clockface_view = 2131558595;
    public static final int material_radial_view_group = 2131558596;
    public static final int material_textinput_timepicker = 2131558597;
    public static final int material_time_chip = 2131558598;
    public static final int material_time_input = 2131558599;
    public static final int material_timepicker = 2131558600;
    public static final int material_timepicker_dialog = 2131558601;
    public static final int material_timepicker_textinput_display = 2131558602;
    public static final int material_view_toolbar = 2131558603;
    public static final int mirror_image_activity = 2131558604;
    public static final int mosaic_layout = 2131558605;
    public static final int motion_effect_layout = 2131558606;
    public static final int mtrl_alert_dialog = 2131558607;
    public static final int mtrl_alert_dialog_actions = 2131558608;
    public static final int mtrl_alert_dialog_title = 2131558609;
    public static final int mtrl_alert_select_dialog_item = 2131558610;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558611;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558612;
    /**
     * mtrl_calendar_day at 2131558613 starts ten fields that rise one apart to mtrl_calendar_year
     * at 2131558622. Within the run, mtrl_calendar_month, the fifth, is 2131558613 + 4 =
     * 2131558617.
     */
    public static final int mtrl_calendar_day = 2131558613;
    public static final int mtrl_calendar_day_of_week = 2131558614;
    public static final int mtrl_calendar_days_of_week = 2131558615;
    public static final int mtrl_calendar_horizontal = 2131558616;
    public static final int mtrl_calendar_month = 2131558617;
    public static final int mtrl_calendar_month_labeled = 2131558618;
    public static final int mtrl_calendar_month_navigation = 2131558619;
    public static final int mtrl_calendar_months = 2131558620;
    public static final int mtrl_calendar_vertical = 2131558621;
    public static final int mtrl_calendar_year = 2131558622;
    public static final int mtrl_layout_snackbar = 2131558623;
    public static final int mtrl_layout_snackbar_include = 2131558624;
    public static final int mtrl_picker_actions = 2131558625;
    public static final int mtrl_picker_dialog = 2131558626;
    public static final int mtrl_picker_fullscreen = 2131558627;
    public static final int mtrl_picker_header_dialog = 2131558628;
    public static final int mtrl_picker_header_fullscreen = 2131558629;
    public static final int mtrl_picker_header_selection_text = 2131558630;
    public static final int mtrl_picker_header_title_text = 2131558631;
    public static final int mtrl_picker_header_toggle = 2131558632;
    public static final int mtrl_picker_text_input_date = 2131558633;
    public static final int mtrl_picker_text_input_date_range = 2131558634;
    /**
     * notification_action at 2131558636 follows mtrl_picker_text_input_date_range at 2131558634,
     * skipping offset 0xeb.
     */
    public static final int notification_action = 2131558636;
    public static final int notification_action_tombstone = 2131558637;
    public static final int notification_media_action = 2131558638;
    public static final int notification_media_cancel_action = 2131558639;
    public static final int notification_template_big_media = 2131558640;
    public static final int notification_template_big_media_custom = 2131558641;
    public static final int notification_template_big_media_narrow = 2131558642;
    public static final int notification_template_big_media_narrow_custom = 2131558643;
    public static final int notification_template_custom_big = 2131558644;
    public static final int notification_template_icon_group = 2131558645;
    public static final int notification_template_lines_media = 2131558646;
    public static final int notification_template_media = 2131558647;
    public static final int notification_template_media_custom = 2131558648;
    public static final int notification_template_part_chronometer = 2131558649;
    public static final int notification_template_part_time = 2131558650;
    public static final int op1_item_rcv_frame = 2131558651;
    public static final int op1_layout_2 = 2131558652;
    /**
     * piclist_activity_album, 2131558654, follows op1_layout_2 at 2131558652, so 2131558653,
     * offset 0xfd, belongs to no field.
     */
    public static final int piclist_activity_album = 2131558654;
    public static final int piclist_item_selected = 2131558655;
    public static final int piclist_row_album = 2131558656;
    public static final int piclist_row_list_album = 2131558657;
    public static final int pinch_to_zoom_splash = 2131558658;
    public static final int plaid_input_layout = 2131558659;
    public static final int plaid_list_banner_layout = 2131558660;
    public static final int plaid_list_item_institution_layout = 2131558661;
    public static final int plaid_list_item_multi_line_selection_layout = 2131558662;
    public static final int powerads_ad_dialog_moreapp = 2131558663;
    public static final int powerads_install_plugin = 2131558664;
    public static final int powerads_item_top_sug = 2131558665;
    /**
     * preference at 2131558666, offset 0x10a, opens a run of sixteen fields. The run climbs by
     * exactly one through preference_widget_switch_compat at 2131558681, offset 0x119.
     */
    public static final int preference = 2131558666;
    public static final int preference_category = 2131558667;
    public static final int preference_category_material = 2131558668;
    public static final int preference_dialog_edittext = 2131558669;
    public static final int preference_dropdown = 2131558670;
    public static final int preference_dropdown_material = 2131558671;
    public static final int preference_information = 2131558672;
    public static final int preference_information_material = 2131558673;
    public static final int preference_list_fragment = 2131558674;
    public static final int preference_material = 2131558675;
    public static final int preference_recyclerview = 2131558676;
    public static final int preference_widget_checkbox = 2131558677;
    public static final int preference_widget_seekbar = 2131558678;
    public static final int preference_widget_seekbar_material = 2131558679;
    public static final int preference_widget_switch = 2131558680;
    public static final int preference_widget_switch_compat = 2131558681;
    public static final int progress_indicator = 2131558682;
    public static final int psts_tab = 2131558683;
    public static final int puzzle_layout = 2131558684;
    public static final int recycler_view_item = 2131558685;
    public static final int row_color_portrait = 2131558686;
    public static final int row_editing_tools = 2131558687;
    public static final int row_editing_tools_theme_6 = 2131558688;
    public static final int row_filter_light_ray = 2131558689;
    public static final int row_filter_view = 2131558690;
    public static final int row_overlay = 2131558691;
    public static final int row_piece_tools = 2131558692;
    public static final int row_shape_3d = 2131558693;
    public static final int row_spiral = 2131558694;
    public static final int row_title_spiral = 2131558695;
    public static final int save_and_share_layout = 2131558696;
    public static final int sdp_example = 2131558697;
    public static final int select_dialog_item_material = 2131558698;
    public static final int select_dialog_multichoice_material = 2131558699;
    public static final int select_dialog_singlechoice_material = 2131558700;
    public static final int select_frame_image = 2131558701;
    public static final int setting_layout = 2131558702;
    public static final int shadow_adapter = 2131558703;
    public static final int splash_layout = 2131558704;
    public static final int splash_view = 2131558705;
    public static final int square_view_item = 2131558706;
    public static final int star_button_layout = 2131558707;
    public static final int sticker_item = 2131558708;
    public static final int sticker_items = 2131558709;
    public static final int support_simple_spinner_dropdown_item = 2131558710;
    /**
     * test_action_chip is 2131558712, two above support_simple_spinner_dropdown_item's 2131558710.
     * That leaves 2131558711, offset 0x137, unused by any field.
     */
    public static final int test_action_chip = 2131558712;
    public static final int test_chip_zero_corner_radius = 2131558713;
    public static final int test_design_checkbox = 2131558714;
    public static final int test_design_radiobutton = 2131558715;
    public static final int test_reflow_chipgroup = 2131558716;
    public static final int test_toolbar = 2131558717;
    public static final int test_toolbar_custom_background = 2131558718;
    public static final int test_toolbar_elevation = 2131558719;
    public static final int test_toolbar_surface = 2131558720;
    public static final int text_view_with_line_height_from_appearance = 2131558721;
    public static final int text_view_with_line_height_from_layout = 2131558722;
    public static final int text_view_with_line_height_from_style = 2131558723;
    public static final int text_view_with_theme_line_height = 2131558724;
    public static final int text_view_without_line_height = 2131558725;
    public static final int top_defaults_view_color_picker_popup = 2131558726;
    public static final int top_tab_view = 2131558727;
    /**
     * ucrop_activity_photobox at 2131558728 starts seven fields one apart, ending with ucrop_view
     * at 2131558734, offset 0x14e.
     */
    public static final int ucrop_activity_photobox = 2131558728;
    public static final int ucrop_aspect_ratio = 2131558729;
    public static final int ucrop_controls = 2131558730;
    public static final int ucrop_fragment_photobox = 2131558731;
    public static final int ucrop_layout_rotate_wheel = 2131558732;
    public static final int ucrop_layout_scale_wheel = 2131558733;
    public static final int ucrop_view = 2131558734;
    public static final int upsdk_app_dl_progress_dialog = 2131558735;
    public static final int upsdk_ota_update_view = 2131558736;
    public static final int view_photo_editor_image = 2131558737;
    public static final int view_sample_collage = 2131558738;
    public static final int viewitem = 2131558739;
    /**
     * waise_instruction closes the list at 2131558740, offset 340 or 0x154, the highest value in
     * this class. The span from 2131558400 holds 341 numbers, but the jumps noted above mean fewer
     * fields than that. A new field must take a number no other field here holds: two equal
     * constants cannot both be case labels in one switch, and an int comparison could not tell
     * them apart.
     */
    public static final int waise_instruction = 2131558740;
}

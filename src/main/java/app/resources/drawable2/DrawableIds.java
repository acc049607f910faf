/*
 * Holds a flat table of named int identifiers, one public static final field per name, with no
 * methods and no instance state. Most fields get their value in their own declaration, which makes
 * them compile-time constants. Ten fields are blank finals that only the static initializer at the
 * end of the class fills in. Callers just read fields by name. The only order the code needs is
 * that the static block runs before any of those ten fields is read, and Java's
 * class-initialization rules ensure this on first access. In this listing the values rise as the
 * names go down in alphabetical order, but the sequence has gaps.
 */
package app.resources.drawable2;

/**
 * Every member is static, so the class acts only as a namespace: code writes the class name and a
 * field name to get a number. The final modifier stops subclasses from adding to or shadowing the
 * table. Two fields that held the same number could not be told apart by any code that compares
 * the numbers, so a new value should not repeat one already listed.
 */
public final class DrawableIds {
    /**
     * A field with an initializer like this is a constant variable. javac copies its value,
     * 2131230732, into every class that reads it, so changing the number here reaches those
     * callers only after they are recompiled as well. Reading it also does not start this class's
     * initialization.
     */
    public static final int a0b = 2131230732;
    /**
     * Here the step from the previous field is exactly one: 2131230733 − 2131230732 = 1. The
     * pattern is not general. The next field is 2131230749, a step of 16, so no id should be
     * computed by adding an offset to another field.
     */
    public static final int a0b_press = 2131230733;
    /**
     * These three names take 2131230749, 2131230750 and 2131230751 in a row. The abc_ run then
     * starts at the very next value, 2131230752, with no gap.
     */
    public static final int ab_picker_camera = 2131230749;
    public static final int ab_picker_camera2 = 2131230750;
    public static final int ab_picker_video = 2131230751;
    /**
     * The abc_ names run from 2131230752 to 2131230830 without a gap: 2131230830 − 2131230752 + 1
     * = 79 values for the 79 declarations in the run. Adding a name inside this run therefore
     * means renumbering every later field, or breaking the ascending order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230752;
    public static final int abc_action_bar_item_background_material = 2131230753;
    public static final int abc_btn_borderless_material = 2131230754;
    public static final int abc_btn_check_material = 2131230755;
    public static final int abc_btn_check_material_anim = 2131230756;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230757;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230758;
    public static final int abc_btn_colored_material = 2131230759;
    public static final int abc_btn_default_mtrl_shape = 2131230760;
    public static final int abc_btn_radio_material = 2131230761;
    public static final int abc_btn_radio_material_anim = 2131230762;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230763;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230764;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230765;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230766;
    public static final int abc_cab_background_internal_bg = 2131230767;
    public static final int abc_cab_background_top_material = 2131230768;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230769;
    public static final int abc_control_background_material = 2131230770;
    public static final int abc_dialog_material_background = 2131230771;
    public static final int abc_edit_text_material = 2131230772;
    public static final int abc_ic_ab_back_material = 2131230773;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230774;
    public static final int abc_ic_clear_material = 2131230775;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230776;
    public static final int abc_ic_go_search_api_material = 2131230777;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230778;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230779;
    public static final int abc_ic_menu_overflow_material = 2131230780;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230781;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230782;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230783;
    public static final int abc_ic_search_api_material = 2131230784;
    public static final int abc_ic_voice_search_api_material = 2131230785;
    public static final int abc_item_background_holo_dark = 2131230786;
    public static final int abc_item_background_holo_light = 2131230787;
    public static final int abc_list_divider_material = 2131230788;
    public static final int abc_list_divider_mtrl_alpha = 2131230789;
    public static final int abc_list_focused_holo = 2131230790;
    public static final int abc_list_longpressed_holo = 2131230791;
    public static final int abc_list_pressed_holo_dark = 2131230792;
    public static final int abc_list_pressed_holo_light = 2131230793;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230794;
    public static final int abc_list_selector_background_transition_holo_light = 2131230795;
    public static final int abc_list_selector_disabled_holo_dark = 2131230796;
    public static final int abc_list_selector_disabled_holo_light = 2131230797;
    public static final int abc_list_selector_holo_dark = 2131230798;
    public static final int abc_list_selector_holo_light = 2131230799;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230800;
    public static final int abc_popup_background_mtrl_mult = 2131230801;
    public static final int abc_ratingbar_indicator_material = 2131230802;
    public static final int abc_ratingbar_material = 2131230803;
    public static final int abc_ratingbar_small_material = 2131230804;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230805;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230806;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230807;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230808;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230809;
    public static final int abc_seekbar_thumb_material = 2131230810;
    public static final int abc_seekbar_tick_mark_material = 2131230811;
    public static final int abc_seekbar_track_material = 2131230812;
    public static final int abc_spinner_mtrl_am_alpha = 2131230813;
    public static final int abc_spinner_textfield_background_material = 2131230814;
    public static final int abc_star_black_48dp = 2131230815;
    public static final int abc_star_half_black_48dp = 2131230816;
    public static final int abc_switch_thumb_material = 2131230817;
    public static final int abc_switch_track_mtrl_alpha = 2131230818;
    public static final int abc_tab_indicator_material = 2131230819;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230820;
    public static final int abc_text_cursor_material = 2131230821;
    public static final int abc_text_select_handle_left_mtrl = 2131230822;
    public static final int abc_text_select_handle_middle_mtrl = 2131230823;
    public static final int abc_text_select_handle_right_mtrl = 2131230824;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230825;
    public static final int abc_textfield_default_mtrl_alpha = 2131230826;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230827;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_material = 2131230829;
    public static final int abc_vector_test = 2131230830;
    /**
     * The value jumps from 2131230830 to 2131230833, skipping two numbers. Code that loops from
     * one field's value up to another's by steps of one would visit numbers that no field here
     * holds.
     */
    public static final int ad_label = 2131230833;
    public static final int art_painting = 2131230854;
    public static final int avd_hide_password = 2131230855;
    public static final int avd_show_password = 2131230856;
    /**
     * From here the steps are uneven, for example 2131230856 to 2131230892 and 2131230895 to
     * 2131230909. Only the order of the numbers stays fixed, not their spacing.
     */
    public static final int bg_btn_try_now = 2131230892;
    public static final int bg_circle = 2131230895;
    public static final int bg_native_premium = 2131230909;
    public static final int bg_premium_dialog = 2131230911;
    /**
     * The four body_ names fill 2131230936 to 2131230939 in a row, in alphabetical order: boobs,
     * face, hip, waist.
     */
    public static final int body_boobs = 2131230936;
    public static final int body_face = 2131230937;
    public static final int body_hip = 2131230938;
    public static final int body_waist = 2131230939;
    public static final int border_circle = 2131230944;
    public static final int border_radius_accent_5 = 2131230948;
    public static final int border_style = 2131230949;
    /**
     * The checkbox group takes 2131230956 to 2131230959 and the radio group 2131230965 to
     * 2131230968. The gap of six values between them means the two groups are not at a fixed
     * distance from each other.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230956;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230957;
    public static final int btn_checkbox_unchecked_mtrl = 2131230958;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230959;
    public static final int btn_radio_off_mtrl = 2131230965;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230966;
    public static final int btn_radio_on_mtrl = 2131230967;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230968;
    public static final int button_circle_background = 2131230979;
    public static final int camera_icon = 2131230997;
    /**
     * From 2131231018 to 2131231037 the run is contiguous: nineteen common_ names followed by
     * compare at 2131231037, which is 2131231036 + 1.
     */
    public static final int common_full_open_on_phone = 2131231018;
    public static final int common_google_signin_btn_icon_dark = 2131231019;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231020;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231021;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231022;
    public static final int common_google_signin_btn_icon_disabled = 2131231023;
    public static final int common_google_signin_btn_icon_light = 2131231024;
    public static final int common_google_signin_btn_icon_light_focused = 2131231025;
    public static final int common_google_signin_btn_icon_light_normal = 2131231026;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231027;
    public static final int common_google_signin_btn_text_dark = 2131231028;
    public static final int common_google_signin_btn_text_dark_focused = 2131231029;
    public static final int common_google_signin_btn_text_dark_normal = 2131231030;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231031;
    public static final int common_google_signin_btn_text_disabled = 2131231032;
    public static final int common_google_signin_btn_text_light = 2131231033;
    public static final int common_google_signin_btn_text_light_focused = 2131231034;
    public static final int common_google_signin_btn_text_light_normal = 2131231035;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231036;
    public static final int compare = 2131231037;
    public static final int custom_btn_more_font = 2131231062;
    public static final int custom_btn_next = 2131231063;
    public static final int custom_select_local = 2131231068;
    public static final int default_image = 2131231073;
    public static final int default_preload = 2131231076;
    public static final int design_bottom_navigation_item_background = 2131231078;
    public static final int design_fab_background = 2131231079;
    public static final int design_ic_visibility = 2131231080;
    public static final int design_ic_visibility_off = 2131231081;
    public static final int design_password_eye = 2131231082;
    public static final int design_snackbar_background = 2131231083;
    public static final int download = 2131231119;
    public static final int drip_tab_icon = 2131231124;
    public static final int edit_text_background = 2131231129;
    public static final int googleg_disabled_color_18 = 2131231195;
    public static final int googleg_standard_color_18 = 2131231196;
    /**
     * The ic_ names begin at 2131231261, which is 65 above googleg_standard_color_18 at
     * 2131231196. This is one of the larger steps in the table.
     */
    public static final int ic_3d_shape_tab_layout = 2131231261;
    public static final int ic_add_frame = 2131231276;
    public static final int ic_add_image = 2131231277;
    public static final int ic_add_user = 2131231278;
    /**
     * Each ic_adjust_ name is followed by its _selected name at the next value, for example
     * brightness 2131231279 and brightness_selected 2131231280. The twelve fields cover 2131231279
     * to 2131231290 with no gap, so in this run each plain value is odd and its _selected partner
     * is the next even number.
     */
    public static final int ic_adjust_brightness = 2131231279;
    public static final int ic_adjust_brightness_selected = 2131231280;
    public static final int ic_adjust_contrast = 2131231281;
    public static final int ic_adjust_contrast_selected = 2131231282;
    public static final int ic_adjust_saturation = 2131231283;
    public static final int ic_adjust_saturation_selected = 2131231284;
    public static final int ic_adjust_sharpen = 2131231285;
    public static final int ic_adjust_sharpen_selected = 2131231286;
    public static final int ic_adjust_temp = 2131231287;
    public static final int ic_adjust_temp_selected = 2131231288;
    public static final int ic_adjust_vignette = 2131231289;
    public static final int ic_adjust_vignette_selected = 2131231290;
    public static final int ic_back = 2131231296;
    public static final int ic_background = 2131231299;
    public static final int ic_background_story = 2131231302;
    /**
     * The same pairing holds at first: boobs 2131231305 and selected 2131231306, face 2131231307
     * and 2131231308, hip 2131231309 and 2131231310. Then ic_beauty_story takes 2131231311. That
     * shifts the waist pair to 2131231312 and 2131231313, so the odd/even pattern of the adjust
     * run does not carry over.
     */
    public static final int ic_beauty_boobs = 2131231305;
    public static final int ic_beauty_boobs_selected = 2131231306;
    public static final int ic_beauty_face = 2131231307;
    public static final int ic_beauty_face_selected = 2131231308;
    public static final int ic_beauty_hip = 2131231309;
    public static final int ic_beauty_hip_selected = 2131231310;
    public static final int ic_beauty_story = 2131231311;
    public static final int ic_beauty_waist = 2131231312;
    public static final int ic_beauty_waist_selected = 2131231313;
    public static final int ic_beforeafter = 2131231314;
    public static final int ic_blur_change_bg = 2131231316;
    public static final int ic_border = 2131231317;
    public static final int ic_brush_story = 2131231319;
    public static final int ic_changephoto = 2131231320;
    public static final int ic_clock_black_24dp = 2131231323;
    public static final int ic_close = 2131231324;
    public static final int ic_close_dialog_premium = 2131231325;
    public static final int ic_color_change_background = 2131231328;
    public static final int ic_crop_strory = 2131231329;
    /**
     * This field has no initializer, so it is a blank final and not a compile-time constant. The
     * static block gives it 2131231332, a value that lies in order between ic_crop_strory
     * (2131231329) and ic_delete2 (2131231334). It cannot be used as a case label in a switch.
     * Every read goes through this class at run time, and the first read starts the class's
     * initialization.
     */
    public static final int ic_crown_row;
    public static final int ic_delete2 = 2131231334;
    public static final int ic_delete_main = 2131231335;
    public static final int ic_dispersion = 2131231336;
    public static final int ic_done_black_24 = 2131231338;
    public static final int ic_drip_background_tab_icon = 2131231341;
    public static final int ic_drip_tab_icon = 2131231342;
    public static final int ic_edit_main = 2131231345;
    public static final int ic_edit_story = 2131231346;
    public static final int ic_filter_change_background = 2131231350;
    public static final int ic_frame_strory = 2131231353;
    public static final int ic_free_style_3 = 2131231356;
    public static final int ic_free_style_m = 2131231357;
    public static final int ic_free_style_main = 2131231358;
    public static final int ic_h_flip_frame = 2131231362;
    public static final int ic_horizontal_pic_sew = 2131231365;
    public static final int ic_information_main = 2131231368;
    public static final int ic_item_click_main = 2131231369;
    public static final int ic_item_click_main_theme = 2131231370;
    public static final int ic_item_click_theme = 2131231371;
    public static final int ic_item_main_theme = 2131231372;
    public static final int ic_item_normal_main = 2131231375;
    public static final int ic_item_normal_theme = 2131231376;
    public static final int ic_item_spiral = 2131231377;
    public static final int ic_item_spiral_click = 2131231378;
    public static final int ic_justification = 2131231379;
    public static final int ic_keyboard = 2131231380;
    public static final int ic_keyboard_black_24dp = 2131231381;
    public static final int ic_lib_color = 2131231384;
    public static final int ic_longpic_framer = 2131231385;
    public static final int ic_longpic_framer_n = 2131231386;
    public static final int ic_main_add_image = 2131231388;
    public static final int ic_main_add_people = 2131231389;
    /**
     * The ic_main_ run covers 2131231390 to 2131231428 with one skipped value. It goes from
     * ic_main_adjust at 2131231390 straight to ic_main_animation at 2131231392. That gives 38
     * fields for 39 numbers.
     */
    public static final int ic_main_adjust = 2131231390;
    public static final int ic_main_animation = 2131231392;
    public static final int ic_main_art = 2131231393;
    public static final int ic_main_beauty = 2131231394;
    public static final int ic_main_bg = 2131231395;
    public static final int ic_main_bg_tool = 2131231396;
    public static final int ic_main_blur = 2131231397;
    public static final int ic_main_border = 2131231398;
    public static final int ic_main_brush = 2131231399;
    public static final int ic_main_change_bg = 2131231400;
    public static final int ic_main_change_sky = 2131231401;
    public static final int ic_main_color_pop = 2131231402;
    public static final int ic_main_crop = 2131231403;
    public static final int ic_main_dispersion = 2131231404;
    public static final int ic_main_double = 2131231405;
    public static final int ic_main_drip = 2131231406;
    public static final int ic_main_eraser = 2131231407;
    public static final int ic_main_filter = 2131231408;
    public static final int ic_main_frame = 2131231409;
    public static final int ic_main_glitch_image = 2131231410;
    public static final int ic_main_layout = 2131231411;
    public static final int ic_main_lightray = 2131231412;
    public static final int ic_main_mirror = 2131231413;
    public static final int ic_main_motion = 2131231414;
    public static final int ic_main_overlay = 2131231415;
    public static final int ic_main_paint = 2131231416;
    public static final int ic_main_picsew = 2131231417;
    public static final int ic_main_portrait = 2131231418;
    public static final int ic_main_ratio = 2131231419;
    public static final int ic_main_remove_bg = 2131231420;
    public static final int ic_main_remove_object = 2131231421;
    public static final int ic_main_sketch = 2131231422;
    public static final int ic_main_smooth = 2131231423;
    public static final int ic_main_spiral = 2131231424;
    public static final int ic_main_square = 2131231425;
    public static final int ic_main_sticker = 2131231426;
    public static final int ic_main_tattoo = 2131231427;
    public static final int ic_main_text = 2131231428;
    /**
     * The undo and redo names are ordered by name, so ic_menu_redo takes the lower value,
     * 2131231430, and ic_menu_undo the higher, 2131231431. Neither value says anything about which
     * action comes first.
     */
    public static final int ic_menu_redo = 2131231430;
    public static final int ic_menu_undo = 2131231431;
    public static final int ic_mirror_tab_layout = 2131231432;
    public static final int ic_mosaic_story = 2131231433;
    public static final int ic_mtrl_checked_circle = 2131231435;
    public static final int ic_mtrl_chip_checked_black = 2131231436;
    public static final int ic_mtrl_chip_checked_circle = 2131231437;
    public static final int ic_mtrl_chip_close_circle = 2131231438;
    public static final int ic_next_new = 2131231442;
    public static final int ic_pain = 2131231445;
    public static final int ic_pic_sew = 2131231447;
    public static final int ic_picsew_story = 2131231448;
    public static final int ic_pixel_image = 2131231449;
    public static final int ic_plus = 2131231451;
    public static final int ic_ratio_tab_layout = 2131231455;
    public static final int ic_set_main = 2131231464;
    public static final int ic_share_main = 2131231467;
    public static final int ic_sketch = 2131231468;
    public static final int ic_square_story = 2131231473;
    public static final int ic_star_empty_48dp = 2131231474;
    public static final int ic_star_full_48dp = 2131231475;
    public static final int ic_sun_light_rays = 2131231476;
    public static final int ic_text_color = 2131231478;
    public static final int ic_text_select = 2131231479;
    public static final int ic_transparent_pattern = 2131231481;
    public static final int ic_v_flip_frame = 2131231484;
    public static final int ic_vertical_pic_sew = 2131231485;
    public static final int ico_share_more = 2131231489;
    public static final int icon_cut = 2131231491;
    public static final int image_premium_dialog = 2131231500;
    /**
     * The three alignment names take 2131231502 to 2131231504, ordered center, left, right by name
     * rather than by position on screen.
     */
    public static final int img_alignment_center = 2131231502;
    public static final int img_alignment_left = 2131231503;
    public static final int img_alignment_right = 2131231504;
    public static final int img_confirm = 2131231507;
    public static final int item_selected_spiral = 2131231531;
    public static final int left_arrow = 2131231537;
    public static final int logo = 2131231550;
    /**
     * From makebeautys_btn_bg_dialog at 2131231561 to material_icon_download at 2131231587 the run
     * has no gap: 2131231587 − 2131231561 + 1 = 27 values for 27 fields.
     */
    public static final int makebeautys_btn_bg_dialog = 2131231561;
    public static final int makebeautys_btn_border = 2131231562;
    public static final int makebeautys_btn_close = 2131231563;
    public static final int makebeautys_btn_close_pressed = 2131231564;
    public static final int makebeautys_btn_close_state = 2131231565;
    public static final int makebeautys_btn_simple_bg_dialog = 2131231566;
    public static final int makebeautys_fbads_border = 2131231567;
    public static final int makebeautys_icon_confirm_q = 2131231568;
    public static final int makebeautys_trang_alpha = 2131231569;
    public static final int makebeautys_transparent_pattern = 2131231570;
    public static final int makeup_pro = 2131231571;
    public static final int material_btn_cta = 2131231572;
    public static final int material_btn_skip = 2131231573;
    public static final int material_btn_wall = 2131231574;
    public static final int material_cursor_drawable = 2131231575;
    public static final int material_ex_btn_common = 2131231576;
    public static final int material_ex_item_selector = 2131231577;
    public static final int material_ic_calendar_black_24dp = 2131231578;
    public static final int material_ic_clear_black_24dp = 2131231579;
    public static final int material_ic_edit_black_24dp = 2131231580;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231581;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231582;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231583;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231584;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231585;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231586;
    public static final int material_icon_download = 2131231587;
    public static final int mtrl_dialog_background = 2131231605;
    public static final int mtrl_dropdown_arrow = 2131231606;
    public static final int mtrl_ic_arrow_drop_down = 2131231607;
    public static final int mtrl_ic_arrow_drop_up = 2131231608;
    public static final int mtrl_ic_cancel = 2131231609;
    public static final int mtrl_ic_error = 2131231610;
    public static final int mtrl_popupmenu_background = 2131231611;
    public static final int mtrl_popupmenu_background_dark = 2131231612;
    public static final int mtrl_tabs_default_indicator = 2131231613;
    public static final int navigation_empty_icon = 2131231614;
    public static final int none = 2131231618;
    public static final int notification_action_background = 2131231620;
    public static final int notification_bg = 2131231621;
    public static final int notification_bg_low = 2131231622;
    public static final int notification_bg_low_normal = 2131231623;
    public static final int notification_bg_low_pressed = 2131231624;
    public static final int notification_bg_normal = 2131231625;
    public static final int notification_bg_normal_pressed = 2131231626;
    public static final int notification_icon_background = 2131231627;
    public static final int notification_template_icon_bg = 2131231628;
    public static final int notification_template_icon_low_bg = 2131231629;
    public static final int notification_tile_bg = 2131231630;
    public static final int notify_panel_notification_icon_bg = 2131231631;
    /**
     * The op1_ run starts at 2131231636, then skips 2131231639 between op1_layout2_bg_autumn
     * (2131231638) and op1_layout2_ic_ad (2131231640).
     */
    public static final int op1_ic_infor = 2131231636;
    public static final int op1_layout2_bg = 2131231637;
    public static final int op1_layout2_bg_autumn = 2131231638;
    /**
     * From 2131231640 to op2_ic_more at 2131231672 the values are contiguous: 33 numbers for the
     * 33 fields, including the three op2_ names at the end.
     */
    public static final int op1_layout2_ic_ad = 2131231640;
    public static final int op1_layout2_ic_animal = 2131231641;
    public static final int op1_layout2_ic_art = 2131231642;
    public static final int op1_layout2_ic_autumn = 2131231643;
    public static final int op1_layout2_ic_baby = 2131231644;
    public static final int op1_layout2_ic_beach = 2131231645;
    public static final int op1_layout2_ic_books = 2131231646;
    public static final int op1_layout2_ic_change_frame = 2131231647;
    public static final int op1_layout2_ic_fashion = 2131231648;
    public static final int op1_layout2_ic_film = 2131231649;
    public static final int op1_layout2_ic_flower = 2131231650;
    public static final int op1_layout2_ic_food = 2131231651;
    public static final int op1_layout2_ic_frame = 2131231652;
    public static final int op1_layout2_ic_funny = 2131231653;
    public static final int op1_layout2_ic_halloween = 2131231654;
    public static final int op1_layout2_ic_heart = 2131231655;
    public static final int op1_layout2_ic_journal = 2131231656;
    public static final int op1_layout2_ic_love = 2131231657;
    public static final int op1_layout2_ic_man = 2131231658;
    public static final int op1_layout2_ic_marry = 2131231659;
    public static final int op1_layout2_ic_nature = 2131231660;
    public static final int op1_layout2_ic_newspaper = 2131231661;
    public static final int op1_layout2_ic_others = 2131231662;
    public static final int op1_layout2_ic_rose = 2131231663;
    public static final int op1_layout2_ic_school = 2131231664;
    public static final int op1_layout2_ic_space = 2131231665;
    public static final int op1_layout2_ic_style = 2131231666;
    public static final int op1_layout2_ic_travel = 2131231667;
    public static final int op1_layout2_ic_wing = 2131231668;
    public static final int op1_layout2_ic_xmas = 2131231669;
    public static final int op2_ic_gift = 2131231670;
    public static final int op2_ic_infor = 2131231671;
    public static final int op2_ic_more = 2131231672;
    public static final int pibs_ic_toolbar_back = 2131231674;
    public static final int pibs_ic_toolbar_read_all = 2131231675;
    public static final int powerads_icon_close = 2131231734;
    public static final int powerads_rate = 2131231735;
    public static final int powerads_show_more = 2131231736;
    public static final int powerads_top_sug = 2131231737;
    public static final int prepare_load = 2131231739;
    /**
     * Each ratio name has its _click name at the next value. The ten pairs fill 2131231745 to
     * 2131231764 without a gap. The pairs are ordered by the text of the name, so ratio_16_9 comes
     * before ratio_1_1 and does not follow the numeric size of the ratio.
     */
    public static final int ratio_16_9 = 2131231745;
    public static final int ratio_16_9_click = 2131231746;
    public static final int ratio_1_1 = 2131231747;
    public static final int ratio_1_1_click = 2131231748;
    public static final int ratio_1_2 = 2131231749;
    public static final int ratio_1_2_click = 2131231750;
    public static final int ratio_2_3 = 2131231751;
    public static final int ratio_2_3_click = 2131231752;
    public static final int ratio_3_2 = 2131231753;
    public static final int ratio_3_2_click = 2131231754;
    public static final int ratio_3_4 = 2131231755;
    public static final int ratio_3_4_click = 2131231756;
    public static final int ratio_4_3 = 2131231757;
    public static final int ratio_4_3_click = 2131231758;
    public static final int ratio_4_5 = 2131231759;
    public static final int ratio_4_5_click = 2131231760;
    public static final int ratio_5_4 = 2131231761;
    public static final int ratio_5_4_click = 2131231762;
    public static final int ratio_9_16 = 2131231763;
    public static final int ratio_9_16_click = 2131231764;
    public static final int ripple = 2131231769;
    /**
     * The share_ names are not contiguous. 2131231798 and 2131231802 are skipped, so share_insta
     * is two above share_fb, and share_sms is two above share_messenger.
     */
    public static final int share_fb = 2131231797;
    public static final int share_insta = 2131231799;
    public static final int share_line = 2131231800;
    public static final int share_messenger = 2131231801;
    public static final int share_sms = 2131231803;
    public static final int share_snapchat = 2131231804;
    public static final int share_telegram = 2131231805;
    public static final int share_twiter = 2131231806;
    public static final int share_wechat = 2131231807;
    public static final int share_whatshap = 2131231808;
    public static final int swich_slider_new = 2131231863;
    public static final int test_custom_background = 2131231870;
    public static final int tooltip_frame_dark = 2131231876;
    public static final int tooltip_frame_light = 2131231877;
    /**
     * The six upsdk_ names take 2131231907 to 2131231912 in a row. This is the highest run of
     * initialized constants.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 2131231907;
    public static final int upsdk_cancel_bg = 2131231908;
    public static final int upsdk_cancel_normal = 2131231909;
    public static final int upsdk_cancel_pressed_bg = 2131231910;
    public static final int upsdk_third_download_bg = 2131231911;
    public static final int upsdk_update_all_button = 2131231912;
    /**
     * This blank final gets 2131231921 in the static block, the largest value in the class, nine
     * above upsdk_update_all_button at 2131231912. It comes after all the initialized fields both
     * by name and by value. It behaves like ic_crown_row: no switch labels, and reading it is a
     * run-time access that can start class initialization.
     */
    public static final int yes;
    /**
     * These eight blank finals are declared after the initialized fields, but their values fall in
     * among them. circle_color_drip is 2131231003, between camera_icon (2131230997) and
     * common_full_open_on_phone (2131231018). color_default is 2131231017, just below that. Where
     * a field is declared has no effect on its number.
     */
    public static final int circle_color_drip;
    public static final int color_default;
    /**
     * Together with default_image (2131231073) and default_preload (2131231076), these two fields
     * make 2131231073 to 2131231076 one unbroken run: 2131231074 for the error name and 2131231075
     * for the load-image name.
     */
    public static final int default_load_error;
    public static final int default_load_image;
    /**
     * The four select_ fields get 2131231784 to 2131231787 in the static block: circle,
     * circle_trans, rect, rect_trans. These values fall between ripple (2131231769) and share_fb
     * (2131231797).
     */
    public static final int select_circle;
    public static final int select_circle_trans;
    public static final int select_rect;
    public static final int select_rect_trans;

    static {
        // This block runs once, when the class is first initialized, and the order of its
        // assignments does not matter because no assignment reads another field. Java's
        // definite-assignment rules require each of the ten blank finals to be assigned exactly
        // once here. If one assignment is dropped or repeated, the class does not compile.
        circle_color_drip = 2131231003;
        color_default = 2131231017;
        default_load_error = 2131231074;
        default_load_image = 2131231075;
        // This sets the value for the blank final declared among the ic_ names far above. A
        // maintainer looking only at that declaration would find no value there.
        ic_crown_row = 2131231332;
        // The four select_ values are consecutive and follow their alphabetical names, so their
        // spacing matches the initialized runs elsewhere in the table.
        select_circle = 2131231784;
        select_circle_trans = 2131231785;
        select_rect = 2131231786;
        select_rect_trans = 2131231787;
        // Being last in the block has no effect on when yes becomes readable. The whole block
        // finishes before any other class can see a value from it.
        yes = 2131231921;
    }
}

/*
 * Maps drawable names to int resource identifiers, held as public static final int fields in one
 * final class that has no methods. Most fields hold a fixed literal. The rest copy the value of
 * the generated R.drawable member of the same name from the imported R class, so their value is
 * only known once R is built. Fields appear in name order, and the literals rise with that order,
 * leaving gaps wherever no field is declared for a value. Callers only read the fields, so there
 * is no shared state and no order of calls to keep.
 */
package app.resources.drawable;

import com.collagemaker.photoeditor.changesky.R;

/**
 * Declared final, so no subclass can add or hide ids. The literal fields are compile-time
 * constants, so javac copies their values into each class that reads them. After a literal
 * changes, every reader must be recompiled, or it keeps the old number.
 */
public final class DrawableIds {

    /**
     * The literal run starts here, and each next field in name order is one higher:
     * abc_action_bar_item_background_material is this value plus one. Nothing in this class checks
     * a literal against the generated R value, so a literal that drifts from R still compiles.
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
    /**
     * The two switch frames hold adjacent values, 2131230765 and 2131230766, although the digits
     * in their names are far apart. The values follow field order, not the numbers inside the
     * names.
     */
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
    /**
     * The linked AppCompat and Material hold these drawables, but no number was fixed for them, so
     * they take the generated R value and stand outside the rising order.
     */
    public static final int abc_ic_star_black_16dp = R.drawable.abc_ic_star_black_16dp;
    /**
     * Each field in this star group copies its own R.drawable member of the same name. A rename on
     * either side therefore stops the build instead of leaving a field pointing at the wrong
     * drawable.
     */
    public static final int abc_ic_star_black_36dp = R.drawable.abc_ic_star_black_36dp;
    public static final int abc_ic_star_black_48dp = R.drawable.abc_ic_star_black_48dp;
    public static final int abc_ic_star_half_black_16dp = R.drawable.abc_ic_star_half_black_16dp;
    public static final int abc_ic_star_half_black_36dp = R.drawable.abc_ic_star_half_black_36dp;
    public static final int abc_ic_star_half_black_48dp = R.drawable.abc_ic_star_half_black_48dp;
    /**
     * The literal count picks up at 2131230785, one past abc_ic_search_api_material's 2131230784.
     * The six R-based fields above therefore take none of the literal values between those two.
     */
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
    /**
     * Values jump from 2131230814 to 2131230817, leaving 2131230815 and 2131230816 with no field
     * here. The rule the literals keep is that they rise, not that they are consecutive.
     */
    public static final int abc_switch_thumb_material = 2131230817;
    public static final int abc_switch_track_mtrl_alpha = 2131230818;
    public static final int abc_tab_indicator_material = 2131230819;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230820;
    public static final int abc_text_cursor_material = 2131230821;
    /**
     * These six selection-handle fields read R directly. Around them the literals go from
     * 2131230821 to 2131230825, so three values are skipped while six fields sit between. The
     * R-based fields cannot be assumed to fill that gap.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230825;
    public static final int abc_textfield_default_mtrl_alpha = 2131230826;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230827;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_material = 2131230829;
    public static final int abc_vector_test = 2131230830;
    /**
     * Values jump from 2131230830 to 2131230855 here, so 24 values between them have no field in
     * this class.
     */
    public static final int avd_hide_password = 2131230855;
    public static final int avd_show_password = 2131230856;
    /**
     * The checkbox states and their transitions form one contiguous run, 2131230956 to 2131230959.
     * The radio run then starts at 2131230965, after five values with no field.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230956;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230957;
    public static final int btn_checkbox_unchecked_mtrl = 2131230958;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230959;
    public static final int btn_radio_off_mtrl = 2131230965;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230966;
    public static final int btn_radio_on_mtrl = 2131230967;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230968;
    /**
     * These six fields cover 2131231078 through 2131231083 with no gaps.
     */
    public static final int design_bottom_navigation_item_background = 2131231078;
    public static final int design_fab_background = 2131231079;
    public static final int design_ic_visibility = 2131231080;
    public static final int design_ic_visibility_off = 2131231081;
    public static final int design_password_eye = 2131231082;
    public static final int design_snackbar_background = 2131231083;
    /**
     * The three chip fields are consecutive, 2131231436 to 2131231438.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231436;
    public static final int ic_mtrl_chip_checked_circle = 2131231437;
    public static final int ic_mtrl_chip_close_circle = 2131231438;
    /**
     * This lone R-based field sits between the literals 2131231438 and 2131231613. Its value comes
     * from R at build time and is not checked against either neighbour.
     */
    public static final int mtrl_snackbar_background = R.drawable.mtrl_snackbar_background;
    public static final int mtrl_tabs_default_indicator = 2131231613;
    public static final int navigation_empty_icon = 2131231614;
    /**
     * The notification group runs without gaps from 2131231620 to 2131231631 over twelve fields.
     * notify_panel_notification_icon_bg closes it because it sorts after every notification_ name.
     */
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
     * Forty-seven fields run from 2131231681 to 2131231727, each one higher than the one before.
     * This is the longest gap-free stretch in the class, longer than the 33-field opening run from
     * 2131230752 to 2131230784.
     */
    public static final int plaid_alert = 2131231681;
    public static final int plaid_arrow_left = 2131231682;
    public static final int plaid_arrow_right = 2131231683;
    public static final int plaid_barchart = 2131231684;
    public static final int plaid_book = 2131231685;
    public static final int plaid_call = 2131231686;
    public static final int plaid_chat = 2131231687;
    public static final int plaid_check = 2131231688;
    public static final int plaid_chevron_down = 2131231689;
    public static final int plaid_chevron_left = 2131231690;
    public static final int plaid_chevron_right = 2131231691;
    public static final int plaid_chevron_up = 2131231692;
    public static final int plaid_drive = 2131231693;
    public static final int plaid_info = 2131231694;
    public static final int plaid_input_box_border_color = 2131231695;
    public static final int plaid_institution = 2131231696;
    public static final int plaid_list = 2131231697;
    public static final int plaid_list_item_background = 2131231698;
    public static final int plaid_list_item_ripple_background = 2131231699;
    public static final int plaid_loading_background = 2131231700;
    public static final int plaid_lock = 2131231701;
    public static final int plaid_mail = 2131231702;
    public static final int plaid_mobile = 2131231703;
    public static final int plaid_onepassword = 2131231704;
    public static final int plaid_piechart = 2131231705;
    public static final int plaid_primary_button_background = 2131231706;
    public static final int plaid_primary_default_background = 2131231707;
    public static final int plaid_primary_disabled_background = 2131231708;
    public static final int plaid_primary_focused_background = 2131231709;
    public static final int plaid_primary_pressed_background = 2131231710;
    public static final int plaid_search = 2131231711;
    public static final int plaid_secondary_button_background = 2131231712;
    public static final int plaid_secondary_button_text_color = 2131231713;
    public static final int plaid_secondary_default_background = 2131231714;
    public static final int plaid_secondary_disabled_background = 2131231715;
    public static final int plaid_secondary_focused_background = 2131231716;
    public static final int plaid_secondary_pressed_background = 2131231717;
    public static final int plaid_shield = 2131231718;
    public static final int plaid_tertiary_button_text_color = 2131231719;
    public static final int plaid_text_select_handle_end = 2131231720;
    public static final int plaid_text_select_handle_middle = 2131231721;
    public static final int plaid_text_select_handle_start = 2131231722;
    public static final int plaid_transfer = 2131231723;
    public static final int plaid_twitter = 2131231724;
    public static final int plaid_user = 2131231725;
    public static final int plaid_vertical_progress_background = 2131231726;
    public static final int plaid_x = 2131231727;
    /**
     * The table ends with the two tooltip frames, 2131231876 and 2131231877, the largest literals
     * in the class. They come after plaid_x's 2131231727, with 148 values between that have no
     * field.
     */
    public static final int tooltip_frame_dark = 2131231876;
    public static final int tooltip_frame_light = 2131231877;
}

/*
 * Re-exports drawable resource identifiers under the app.ui.ids package: every field is a static
 * final int copied from the field of the same name in DrawableIds, so code importing this class
 * reads exactly the values that table holds. There are no methods, and no initializer reads
 * another field of this class, so the values never depend on declaration order. The one rule the
 * file keeps is a name-for-name match with DrawableIds, and the compiler checks it for every line.
 */
package app.ui.ids;

import app.resources.drawable.DrawableIds;

/**
 * Declared final and holding only static fields, so callers use it through qualified reads such as
 * ResourceIds.abc_vector_test, and no subclass can hide its entries. If the DrawableIds fields are
 * constant variables, these are constant variables too, and javac copies their numbers into
 * callers, which must then be recompiled when the numbers change. Otherwise each value is read
 * when ResourceIds is initialized, which first initializes DrawableIds.
 */
public final class ResourceIds {
  /**
   * Every entry follows this form: the name on the left matches the DrawableIds name exactly, and
   * the value is read, not recomputed, so both hold the same int. To add an ID, declare it in
   * DrawableIds first, then add a line here at its sorted position.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = DrawableIds.abc_ab_share_pack_mtrl_alpha;
  public static final int abc_action_bar_item_background_material = DrawableIds.abc_action_bar_item_background_material;
  public static final int abc_btn_borderless_material = DrawableIds.abc_btn_borderless_material;
  public static final int abc_btn_check_material = DrawableIds.abc_btn_check_material;
  /**
   * The plain and _anim names are separate fields, each copying its own DrawableIds entry.
   * Changing one source field never changes the other.
   */
  public static final int abc_btn_check_material_anim = DrawableIds.abc_btn_check_material_anim;
  /**
   * Numeric suffixes are part of the identifier and are carried over verbatim, leading zeros
   * included. The two entries of each pair differ only in those digits. If a suffix is mistyped
   * and DrawableIds happens to have a field with the mistyped name, the line still compiles and
   * copies the other ID without warning.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = DrawableIds.abc_btn_check_to_on_mtrl_000;
  public static final int abc_btn_check_to_on_mtrl_015 = DrawableIds.abc_btn_check_to_on_mtrl_015;
  public static final int abc_btn_colored_material = DrawableIds.abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape = DrawableIds.abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material = DrawableIds.abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim = DrawableIds.abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = DrawableIds.abc_btn_radio_to_on_mtrl_000;
  public static final int abc_btn_radio_to_on_mtrl_015 = DrawableIds.abc_btn_radio_to_on_mtrl_015;
  /**
   * The same suffix rule as the check and radio pairs above applies here. The digits are copied
   * exactly and are never parsed or compared anywhere in this class.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = DrawableIds.abc_btn_switch_to_on_mtrl_00001;
  public static final int abc_btn_switch_to_on_mtrl_00012 = DrawableIds.abc_btn_switch_to_on_mtrl_00012;
  public static final int abc_cab_background_internal_bg = DrawableIds.abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material = DrawableIds.abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha = DrawableIds.abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = DrawableIds.abc_control_background_material;
  public static final int abc_dialog_material_background = DrawableIds.abc_dialog_material_background;
  public static final int abc_edit_text_material = DrawableIds.abc_edit_text_material;
  public static final int abc_ic_ab_back_material = DrawableIds.abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = DrawableIds.abc_ic_arrow_drop_right_black_24dp;
  public static final int abc_ic_clear_material = DrawableIds.abc_ic_clear_material;
  public static final int abc_ic_commit_search_api_mtrl_alpha = DrawableIds.abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = DrawableIds.abc_ic_go_search_api_material;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = DrawableIds.abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha = DrawableIds.abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = DrawableIds.abc_ic_menu_overflow_material;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = DrawableIds.abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha = DrawableIds.abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha = DrawableIds.abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = DrawableIds.abc_ic_search_api_material;
  public static final int abc_ic_star_black_16dp = DrawableIds.abc_ic_star_black_16dp;
  public static final int abc_ic_star_black_36dp = DrawableIds.abc_ic_star_black_36dp;
  public static final int abc_ic_star_black_48dp = DrawableIds.abc_ic_star_black_48dp;
  /**
   * Each size variant is its own field, and nothing here looks up an entry by size. A caller
   * choosing among the 16dp, 36dp and 48dp forms names the field directly.
   */
  public static final int abc_ic_star_half_black_16dp = DrawableIds.abc_ic_star_half_black_16dp;
  public static final int abc_ic_star_half_black_36dp = DrawableIds.abc_ic_star_half_black_36dp;
  public static final int abc_ic_star_half_black_48dp = DrawableIds.abc_ic_star_half_black_48dp;
  public static final int abc_ic_voice_search_api_material = DrawableIds.abc_ic_voice_search_api_material;
  /**
   * Dark and light pairs recur from here down. Each half maps on its own, and nothing in this
   * class checks that both halves of a pair exist.
   */
  public static final int abc_item_background_holo_dark = DrawableIds.abc_item_background_holo_dark;
  public static final int abc_item_background_holo_light = DrawableIds.abc_item_background_holo_light;
  public static final int abc_list_divider_material = DrawableIds.abc_list_divider_material;
  public static final int abc_list_divider_mtrl_alpha = DrawableIds.abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = DrawableIds.abc_list_focused_holo;
  public static final int abc_list_longpressed_holo = DrawableIds.abc_list_longpressed_holo;
  public static final int abc_list_pressed_holo_dark = DrawableIds.abc_list_pressed_holo_dark;
  public static final int abc_list_pressed_holo_light = DrawableIds.abc_list_pressed_holo_light;
  /**
   * The long names follow the same rule. The whole identifier must match DrawableIds, so
   * shortening one side alone breaks compilation.
   */
  public static final int abc_list_selector_background_transition_holo_dark = DrawableIds.abc_list_selector_background_transition_holo_dark;
  public static final int abc_list_selector_background_transition_holo_light = DrawableIds.abc_list_selector_background_transition_holo_light;
  public static final int abc_list_selector_disabled_holo_dark = DrawableIds.abc_list_selector_disabled_holo_dark;
  public static final int abc_list_selector_disabled_holo_light = DrawableIds.abc_list_selector_disabled_holo_light;
  public static final int abc_list_selector_holo_dark = DrawableIds.abc_list_selector_holo_dark;
  public static final int abc_list_selector_holo_light = DrawableIds.abc_list_selector_holo_light;
  public static final int abc_menu_hardkey_panel_mtrl_mult = DrawableIds.abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult = DrawableIds.abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material = DrawableIds.abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material = DrawableIds.abc_ratingbar_material;
  public static final int abc_ratingbar_small_material = DrawableIds.abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = DrawableIds.abc_scrubber_control_off_mtrl_alpha;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = DrawableIds.abc_scrubber_control_to_pressed_mtrl_000;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = DrawableIds.abc_scrubber_control_to_pressed_mtrl_005;
  public static final int abc_scrubber_primary_mtrl_alpha = DrawableIds.abc_scrubber_primary_mtrl_alpha;
  public static final int abc_scrubber_track_mtrl_alpha = DrawableIds.abc_scrubber_track_mtrl_alpha;
  public static final int abc_seekbar_thumb_material = DrawableIds.abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material = DrawableIds.abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material = DrawableIds.abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha = DrawableIds.abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material = DrawableIds.abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material = DrawableIds.abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha = DrawableIds.abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material = DrawableIds.abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = DrawableIds.abc_tab_indicator_mtrl_alpha;
  /**
   * The sort is by character code. For example, abc_text_cursor_material precedes
   * abc_textfield_activated_mtrl_alpha because the underscore (0x5F) comes before 'f' (0x66), and
   * the abc_text_select_handle entries fall between them for the same reason.
   */
  public static final int abc_text_cursor_material = DrawableIds.abc_text_cursor_material;
  /**
   * Six entries cover three names in two variants each. Sorted order groups them by name first and
   * variant second, so left_dark, left_light and middle_dark follow one another.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = DrawableIds.abc_text_select_handle_left_mtrl_dark;
  public static final int abc_text_select_handle_left_mtrl_light = DrawableIds.abc_text_select_handle_left_mtrl_light;
  public static final int abc_text_select_handle_middle_mtrl_dark = DrawableIds.abc_text_select_handle_middle_mtrl_dark;
  public static final int abc_text_select_handle_middle_mtrl_light = DrawableIds.abc_text_select_handle_middle_mtrl_light;
  public static final int abc_text_select_handle_right_mtrl_dark = DrawableIds.abc_text_select_handle_right_mtrl_dark;
  public static final int abc_text_select_handle_right_mtrl_light = DrawableIds.abc_text_select_handle_right_mtrl_light;
  public static final int abc_textfield_activated_mtrl_alpha = DrawableIds.abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha = DrawableIds.abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha = DrawableIds.abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha = DrawableIds.abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material = DrawableIds.abc_textfield_search_material;
  public static final int abc_vector_test = DrawableIds.abc_vector_test;
  /**
   * The abc_ block ends here. The sort continues across the other prefixes, and a before b before
   * d places the avd_, btn_ and design_ entries next.
   */
  public static final int avd_hide_password = DrawableIds.avd_hide_password;
  public static final int avd_show_password = DrawableIds.avd_show_password;
  /**
   * Static and _animation names interleave because of the sort. For example,
   * btn_checkbox_checked_mtrl comes before btn_checkbox_checked_to_unchecked_mtrl_animation since
   * 'm' precedes 't' at the first differing character.
   */
  public static final int btn_checkbox_checked_mtrl = DrawableIds.btn_checkbox_checked_mtrl;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = DrawableIds.btn_checkbox_checked_to_unchecked_mtrl_animation;
  public static final int btn_checkbox_unchecked_mtrl = DrawableIds.btn_checkbox_unchecked_mtrl;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = DrawableIds.btn_checkbox_unchecked_to_checked_mtrl_animation;
  public static final int btn_radio_off_mtrl = DrawableIds.btn_radio_off_mtrl;
  public static final int btn_radio_off_to_on_mtrl_animation = DrawableIds.btn_radio_off_to_on_mtrl_animation;
  public static final int btn_radio_on_mtrl = DrawableIds.btn_radio_on_mtrl;
  public static final int btn_radio_on_to_off_mtrl_animation = DrawableIds.btn_radio_on_to_off_mtrl_animation;
  /**
   * Another prefix block of plain copies with no transformation. These fields are added or removed
   * only together with their DrawableIds counterparts.
   */
  public static final int design_bottom_navigation_item_background = DrawableIds.design_bottom_navigation_item_background;
  public static final int design_fab_background = DrawableIds.design_fab_background;
  public static final int design_ic_visibility = DrawableIds.design_ic_visibility;
  public static final int design_ic_visibility_off = DrawableIds.design_ic_visibility_off;
  public static final int design_password_eye = DrawableIds.design_password_eye;
  public static final int design_snackbar_background = DrawableIds.design_snackbar_background;
  public static final int ic_mtrl_chip_checked_black = DrawableIds.ic_mtrl_chip_checked_black;
  public static final int ic_mtrl_chip_checked_circle = DrawableIds.ic_mtrl_chip_checked_circle;
  public static final int ic_mtrl_chip_close_circle = DrawableIds.ic_mtrl_chip_close_circle;
  public static final int mtrl_snackbar_background = DrawableIds.mtrl_snackbar_background;
  public static final int mtrl_tabs_default_indicator = DrawableIds.mtrl_tabs_default_indicator;
  /**
   * navigation_empty_icon sits before the notification entries because 'a' precedes 'o' at the
   * second character.
   */
  public static final int navigation_empty_icon = DrawableIds.navigation_empty_icon;
  public static final int notification_action_background = DrawableIds.notification_action_background;
  public static final int notification_bg = DrawableIds.notification_bg;
  public static final int notification_bg_low = DrawableIds.notification_bg_low;
  public static final int notification_bg_low_normal = DrawableIds.notification_bg_low_normal;
  public static final int notification_bg_low_pressed = DrawableIds.notification_bg_low_pressed;
  public static final int notification_bg_normal = DrawableIds.notification_bg_normal;
  public static final int notification_bg_normal_pressed = DrawableIds.notification_bg_normal_pressed;
  public static final int notification_icon_background = DrawableIds.notification_icon_background;
  public static final int notification_template_icon_bg = DrawableIds.notification_template_icon_bg;
  public static final int notification_template_icon_low_bg = DrawableIds.notification_template_icon_low_bg;
  public static final int notification_tile_bg = DrawableIds.notification_tile_bg;
  /**
   * notify_panel_notification_icon_bg follows every notification_ entry because 'c' precedes 'y'
   * where "notific" and "notify" first differ.
   */
  public static final int notify_panel_notification_icon_bg = DrawableIds.notify_panel_notification_icon_bg;
  /**
   * A block of entries sharing one prefix. Like the rest, each is a direct copy, and nothing in
   * the name changes how the value is obtained.
   */
  public static final int plaid_alert = DrawableIds.plaid_alert;
  public static final int plaid_arrow_left = DrawableIds.plaid_arrow_left;
  public static final int plaid_arrow_right = DrawableIds.plaid_arrow_right;
  public static final int plaid_barchart = DrawableIds.plaid_barchart;
  public static final int plaid_book = DrawableIds.plaid_book;
  public static final int plaid_call = DrawableIds.plaid_call;
  public static final int plaid_chat = DrawableIds.plaid_chat;
  public static final int plaid_check = DrawableIds.plaid_check;
  public static final int plaid_chevron_down = DrawableIds.plaid_chevron_down;
  public static final int plaid_chevron_left = DrawableIds.plaid_chevron_left;
  public static final int plaid_chevron_right = DrawableIds.plaid_chevron_right;
  public static final int plaid_chevron_up = DrawableIds.plaid_chevron_up;
  public static final int plaid_drive = DrawableIds.plaid_drive;
  public static final int plaid_info = DrawableIds.plaid_info;
  /**
   * The name mentions a border color, but the source is the same DrawableIds table as every other
   * line. The int type records nothing about what kind of resource the value refers to.
   */
  public static final int plaid_input_box_border_color = DrawableIds.plaid_input_box_border_color;
  public static final int plaid_institution = DrawableIds.plaid_institution;
  public static final int plaid_list = DrawableIds.plaid_list;
  public static final int plaid_list_item_background = DrawableIds.plaid_list_item_background;
  public static final int plaid_list_item_ripple_background = DrawableIds.plaid_list_item_ripple_background;
  public static final int plaid_loading_background = DrawableIds.plaid_loading_background;
  public static final int plaid_lock = DrawableIds.plaid_lock;
  public static final int plaid_mail = DrawableIds.plaid_mail;
  public static final int plaid_mobile = DrawableIds.plaid_mobile;
  public static final int plaid_onepassword = DrawableIds.plaid_onepassword;
  public static final int plaid_piechart = DrawableIds.plaid_piechart;
  /**
   * A button entry is followed by four siblings named for default, disabled, focused and pressed.
   * Each is exported separately, so code that needs one reads that field and does not derive it
   * from the button entry.
   */
  public static final int plaid_primary_button_background = DrawableIds.plaid_primary_button_background;
  public static final int plaid_primary_default_background = DrawableIds.plaid_primary_default_background;
  public static final int plaid_primary_disabled_background = DrawableIds.plaid_primary_disabled_background;
  public static final int plaid_primary_focused_background = DrawableIds.plaid_primary_focused_background;
  public static final int plaid_primary_pressed_background = DrawableIds.plaid_primary_pressed_background;
  public static final int plaid_search = DrawableIds.plaid_search;
  /**
   * This secondary group has the same shape as the primary one above, with one button entry
   * followed by four state-named siblings. Keep the sets in step when one of them changes.
   */
  public static final int plaid_secondary_button_background = DrawableIds.plaid_secondary_button_background;
  /**
   * Like the border entry above, this name mentions a text color but still copies an int from
   * DrawableIds unchanged.
   */
  public static final int plaid_secondary_button_text_color = DrawableIds.plaid_secondary_button_text_color;
  public static final int plaid_secondary_default_background = DrawableIds.plaid_secondary_default_background;
  public static final int plaid_secondary_disabled_background = DrawableIds.plaid_secondary_disabled_background;
  public static final int plaid_secondary_focused_background = DrawableIds.plaid_secondary_focused_background;
  public static final int plaid_secondary_pressed_background = DrawableIds.plaid_secondary_pressed_background;
  public static final int plaid_shield = DrawableIds.plaid_shield;
  public static final int plaid_tertiary_button_text_color = DrawableIds.plaid_tertiary_button_text_color;
  /**
   * Sorted order puts these three as end, middle, start rather than in reading order. Callers
   * select them by name, so the order has no effect.
   */
  public static final int plaid_text_select_handle_end = DrawableIds.plaid_text_select_handle_end;
  public static final int plaid_text_select_handle_middle = DrawableIds.plaid_text_select_handle_middle;
  public static final int plaid_text_select_handle_start = DrawableIds.plaid_text_select_handle_start;
  public static final int plaid_transfer = DrawableIds.plaid_transfer;
  public static final int plaid_twitter = DrawableIds.plaid_twitter;
  public static final int plaid_user = DrawableIds.plaid_user;
  public static final int plaid_vertical_progress_background = DrawableIds.plaid_vertical_progress_background;
  public static final int plaid_x = DrawableIds.plaid_x;
  /**
   * The last pair in sort order. A new entry whose name sorts after tooltip_frame_light belongs
   * below this line.
   */
  public static final int tooltip_frame_dark = DrawableIds.tooltip_frame_dark;
  public static final int tooltip_frame_light = DrawableIds.tooltip_frame_light;
}

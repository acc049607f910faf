/*
 * Maps animation names to int resource ids. Almost every field is a literal, which makes it a
 * compile-time constant: the Java compiler copies its number into each class that reads it, so a
 * change here reaches those readers only once they are rebuilt. Names run in ASCII order and the
 * literal values rise with them, one apart, from 2130771968 (0x7f010000 in hex) to 2130772038
 * (0x7f010046). Two fields, in_from_button and out_from_bottom, take their values from R.anim
 * instead, and the literals skip one value at each of them: 2130772012 and 2130772018.
 */
package app.editor;

/** Animation resource ids. */
public final class AnimIds {
    /**
     * As the lowest id here, 2130771968 is the base, and each following literal adds one. So
     * abc_tooltip_exit, the twelfth field, is 2130771968 + 11 = 2130771979.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int add_stickeranim = 2130771980;
    public static final int anim_hand_1 = 2130771981;
    public static final int anim_hand_2 = 2130771982;
    public static final int bounce_down = 2130771983;
    public static final int bounce_down_center = 2130771984;
    public static final int bounce_down_quick = 2130771985;
    public static final int bounce_up = 2130771986;
    public static final int bounce_up_center = 2130771987;
    public static final int bounce_up_quick = 2130771988;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
    public static final int cycle_interpolator = 2130772001;
    public static final int design_bottom_sheet_slide_in = 2130772002;
    public static final int design_bottom_sheet_slide_out = 2130772003;
    public static final int design_snackbar_in = 2130772004;
    public static final int design_snackbar_out = 2130772005;
    public static final int down_hide_anim_quick = 2130772006;
    public static final int down_show_anim = 2130772007;
    public static final int fade = 2130772008;
    public static final int fragment_fast_out_extra_slow_in = 2130772009;
    public static final int hide_bar_anim = 2130772010;
    public static final int hide_hint_control_anim = 2130772011;
    /**
     * The two the spiral dialog plays take R's number: Debian's aapt gives type 0x01 only to attr,
     * so no anim can stand at 0x7f01.
     */
    public static final int in_from_button = R.anim.in_from_button;
    /**
     * in_from_up keeps a literal, 2130772013, two above hide_hint_control_anim's 2130772011. No
     * literal in this class holds 2130772012. The field just above reads R.anim.in_from_button, so
     * its number is set wherever R is built, not in this file.
     */
    public static final int in_from_up = 2130772013;
    public static final int makebeautys_show_list_alpha = 2130772014;
    public static final int mtrl_bottom_sheet_slide_in = 2130772015;
    public static final int mtrl_bottom_sheet_slide_out = 2130772016;
    public static final int mtrl_card_lowers_interpolator = 2130772017;
    /**
     * Like in_from_button, this field copies an R.anim field instead of holding a literal, and the
     * literals around it jump from 2130772017 to 2130772019. Whether it is a compile-time
     * constant, inlined into readers and usable as a switch case label, depends on how
     * R.anim.out_from_bottom is declared, not on this line.
     */
    public static final int out_from_bottom = R.anim.out_from_bottom;
    public static final int powerads_fade_in = 2130772019;
    public static final int powerads_fade_out = 2130772020;
    public static final int rich_ad_anim_out = 2130772021;
    public static final int rich_ad_shake = 2130772022;
    public static final int rich_ad_slide_up = 2130772023;
    public static final int show_hint_control_anim = 2130772024;
    public static final int slide_down = 2130772025;
    public static final int slide_in_left = 2130772026;
    public static final int slide_in_right = 2130772027;
    public static final int slide_left = 2130772028;
    public static final int slide_out_left = 2130772029;
    public static final int slide_out_right = 2130772030;
    public static final int slide_right = 2130772031;
    public static final int slide_up = 2130772032;
    public static final int top_defaults_view_color_picker_popup_hide = 2130772033;
    public static final int top_defaults_view_color_picker_popup_show = 2130772034;
    public static final int ucrop_loader_circle_path = 2130772035;
    public static final int ucrop_loader_circle_scale = 2130772036;
    public static final int up_show_anim = 2130772037;
    /**
     * up_show_anim_quick ends the list at the base plus 70. Any new literal must differ from every
     * value here and from the two R.anim fields. Two equal ints could not share one switch as case
     * labels, and an int comparison could not tell them apart.
     */
    public static final int up_show_anim_quick = 2130772038;
}

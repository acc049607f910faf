/*
 * Declares int constants for array resources, one literal per name, in ASCII order. The first,
 * 2130903040, is 0x7f030000 in hex, and each later field is exactly one higher than the field
 * before it.
 */
package app.editor;

/** Array resource ids. */
public final class ArrayIds {
    public static final int array_sort_value = 2130903040;
    public static final int colors_arr = 2130903041;
    public static final int entries_list_preference = 2130903042;
    public static final int entriesvalue_list_preference = 2130903043;
    public static final int eye_lash_colors2 = 2130903044;
    public static final int photo_editor_emoji = 2130903045;
    public static final int sewen = 2130903046;
    public static final int sewen_blue = 2130903047;
    public static final int sewen_green = 2130903048;
    public static final int sewen_red = 2130903049;
    public static final int string_arr = 2130903050;
    public static final int string_tag = 2130903051;
}

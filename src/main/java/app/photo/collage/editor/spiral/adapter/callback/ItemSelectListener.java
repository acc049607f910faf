package app.photo.collage.editor.spiral.adapter.callback;

/** Taps in the spiral lists: a pattern of the open group, or a group. */
public interface ItemSelectListener {
    void onItemSelected(int position);

    void onGroupSelected(int position);
}

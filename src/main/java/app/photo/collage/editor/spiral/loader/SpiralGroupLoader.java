package app.photo.collage.editor.spiral.loader;

import android.content.Context;

import app.R;
import app.photo.collage.editor.spiral.model.GroupItem;

import java.util.ArrayList;

/** Fills the list with the eleven spiral groups (First… to EleventhPatternLoader, in order). */
public class SpiralGroupLoader {
    public SpiralGroupLoader(ArrayList<GroupItem> groups, Context context) {
        for (int i = 1; i <= 11; i++) {
            groups.add(new GroupItem(context.getString(R.string.spiral_group, i)));
        }
    }
}

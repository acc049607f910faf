package app.photo.collage.editor.spiral.loader;

import android.content.Context;

import app.photo.collage.editor.spiral.model.SpiralItem;

import java.util.ArrayList;

/** Fills the list with the patterns of spiral group 2. */
public class SecondPatternLoader {
    public SecondPatternLoader(ArrayList<SpiralItem> items, Context context) {
        SpiralPatterns.fill(items, 1);
    }
}

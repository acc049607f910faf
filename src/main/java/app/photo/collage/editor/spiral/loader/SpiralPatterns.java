package app.photo.collage.editor.spiral.loader;

import app.photo.collage.editor.spiral.model.SpiralItem;

import java.util.ArrayList;

/**
 * The patterns of one group: twelve pairings of the placeholder back and front layers, shifted by
 * the group so each group pairs them differently. The thumb is the back layer.
 */
final class SpiralPatterns {
    private static final int PATTERNS = 12;
    private static final int LAYERS = 4;

    private SpiralPatterns() {
    }

    static void fill(ArrayList<SpiralItem> items, int group) {
        for (int i = 0; i < PATTERNS; i++) {
            String back = "spiral_back_" + (i % LAYERS + 1);
            String front = "spiral_front_" + ((i / LAYERS + group) % LAYERS + 1);
            items.add(new SpiralItem(back, back, front));
        }
    }
}

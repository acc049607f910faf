package app.resources;

import app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The bundled images the packs and the spiral tool show, by key: pack previews (page banner and
 * tab icon) and the spiral pattern layers. resolveImage turns a key into something Glide loads.
 */
public final class SkyResources {
    private static final int PREVIEWS = 6;
    private static final Map<String, Integer> IMAGES = new HashMap<>();

    static {
        IMAGES.put("pack_preview_1", R.drawable.pack_preview_1);
        IMAGES.put("pack_preview_2", R.drawable.pack_preview_2);
        IMAGES.put("pack_preview_3", R.drawable.pack_preview_3);
        IMAGES.put("pack_preview_4", R.drawable.pack_preview_4);
        IMAGES.put("pack_preview_5", R.drawable.pack_preview_5);
        IMAGES.put("pack_preview_6", R.drawable.pack_preview_6);
        IMAGES.put("spiral_back_1", R.drawable.spiral_back_1);
        IMAGES.put("spiral_back_2", R.drawable.spiral_back_2);
        IMAGES.put("spiral_back_3", R.drawable.spiral_back_3);
        IMAGES.put("spiral_back_4", R.drawable.spiral_back_4);
        IMAGES.put("spiral_front_1", R.drawable.spiral_front_1);
        IMAGES.put("spiral_front_2", R.drawable.spiral_front_2);
        IMAGES.put("spiral_front_3", R.drawable.spiral_front_3);
        IMAGES.put("spiral_front_4", R.drawable.spiral_front_4);
    }

    /** The preview the light-ray packs are listed with. */
    public static final String defaultThumb = "pack_preview_1";
    /** Preview keys by page position: at least as many as each pager has packs. */
    public static final String[] stickerImageKeys = previewKeys(42, 0);
    public static final String[] tattooImageKeys = previewKeys(12, 2);
    public static final String[] lightRayImageKeys = previewKeys(12, 4);

    private SkyResources() {
    }

    /** The drawable resource id of a key. */
    public static Object resolveImage(String key) {
        return IMAGES.get(key);
    }

    private static String[] previewKeys(int count, int first) {
        String[] keys = new String[count];
        for (int i = 0; i < count; i++) {
            keys[i] = "pack_preview_" + ((first + i) % PREVIEWS + 1);
        }
        return keys;
    }
}

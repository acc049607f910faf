package app.studio.editor.core.controller;

/**
 * A filter for the photo view, named by its filter configuration. ADJUST builds one from its
 * values; FILTER picks one from its list.
 */
public class ImageFilter {
    public String config;

    public ImageFilter(String config) {
        this.config = config;
    }
}

package app.editor;

/** The theme colour attributes of AttrRes, under the name the compare button uses. */
public class ColorTheme extends AttrRes {
}

package app.editor.feature.tool.text;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * What the text dialog hands back: the text and how TextSticker draws it. A zero
 * backgroundColor means no box behind the text; a null typeface means the default one.
 */
public class TextInfo {
    public String text = "";
    public int textColor = Color.WHITE;
    public float textSize = 64f;
    public Typeface typeface;
    public int backgroundColor;
}

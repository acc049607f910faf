package app.editor.feature.tool.text;

import android.graphics.Color;
import android.graphics.Typeface;

import app.editor.feature.tools.text.EditedItem;

/**
 * What the text dialog hands back: the text and how TextSticker draws it, an EditedItem that the
 * EDIT icon opens again. A zero backgroundColor means no box behind the text; a null typeface
 * means the default one.
 */
public class TextInfo extends EditedItem {
    public Typeface typeface;

    public TextInfo() {
        textColor = Color.WHITE;
        textSize = 64f;
        backgroundColor = 0;
    }
}

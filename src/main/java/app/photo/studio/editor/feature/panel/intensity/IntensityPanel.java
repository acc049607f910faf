/*
 * A TextView that shows a number. updateCount replaces the text with count in decimal, and the two
 * constructors let it be made in code or inflated from layout XML.
 */
package app.photo.studio.editor.feature.panel.intensity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the usage count the editor keeps in PreferenceHelper. */
public class IntensityPanel extends TextView {

    public IntensityPanel(Context context) {
        super(context);
    }

    public IntensityPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateCount(int count) {
        setText(String.valueOf(count));
    }
}

package lib.photo.editor.main.brush;

/**
 * One entry of the magic-brush list: a named glow colour. The brush draws a blurred stroke in
 * this colour with a thin white core.
 */
public class BrushEffect {
    public String name;
    public int color;

    public BrushEffect(String name, int color) {
        this.name = name;
        this.color = color;
    }
}

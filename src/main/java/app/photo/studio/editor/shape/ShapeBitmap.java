package app.photo.studio.editor.shape;

import java.io.Serializable;

/** A photo path and the shape to cut it to, handed to the editor under "shape_bitmap". */
public class ShapeBitmap implements Serializable {
    public String path;
    public int type;

    public ShapeBitmap(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}

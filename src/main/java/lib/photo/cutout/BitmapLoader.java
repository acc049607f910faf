package lib.photo.cutout;

import android.graphics.Bitmap;

/** Pending: CUT_OUT. Takes the photo picked for the cut-out ("selectImageCutout"). */
public class BitmapLoader {

    public void setImage(Bitmap bitmap) {
        throw new UnsupportedOperationException("pending: CUT_OUT");
    }
}

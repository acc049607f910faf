package lib.photo.cutout;

import android.graphics.Bitmap;

/** Takes the photo picked for the cut-out ("selectImageCutout"); CutOutDialog is one. */
public interface BitmapLoader {

    void setImage(Bitmap bitmap);
}

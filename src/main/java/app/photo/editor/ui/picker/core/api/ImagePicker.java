package app.photo.editor.ui.picker.core.api;

import android.app.Activity;
import android.content.Intent;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.EditImageActivity;

import java.util.Map;

/**
 * Starts the photo picker for one photo (or setMaxCount photos). Started from home, the picked
 * photo opens in the editor in the given mode; started by the editor with one of its pick codes,
 * the path goes back under the extra the editor reads for that code.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 233;
    public static final String EXTRA_MODE = "picker_mode";
    /** The editor's own picks: add people, add an image, a custom sky, the second photo of DOUBLE, a frame, COLOR_SP, CUT_OUT. */
    public static final int PICK_ADD_PEOPLE = 999;
    public static final int PICK_ADD_IMAGE = 99;
    public static final int PICK_SKY = 100;
    public static final int PICK_DOUBLE = 101;
    public static final int PICK_FRAME = 102;
    public static final int PICK_COLOR = 103;
    public static final int PICK_CUTOUT = 104;
    public static final Map<Integer, String> RESULT_EXTRAS = Map.of(
            PICK_ADD_PEOPLE, "selectImageAddPeople",
            PICK_ADD_IMAGE, "selectAddImage",
            PICK_SKY, "selectImageSky",
            PICK_DOUBLE, "selectImageLocalDouble",
            PICK_FRAME, "selectImage",
            PICK_COLOR, "selectImageColor",
            PICK_CUTOUT, "selectImageCutout");

    public static ImagePickerBuilder newBuilder() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Called by the picker screen with the photo the user chose. */
    public static void deliver(Activity picker, int mode, String path) {
        String extra = RESULT_EXTRAS.get(mode);
        if (extra != null) {
            picker.setResult(Activity.RESULT_OK, new Intent().putExtra(extra, path));
        } else {
            Intent editor = new Intent(picker, EditImageActivity.class);
            if (mode != 0) editor.putExtra("TYPE_SELECT_SKY", mode);
            editor.putExtra("SELECTED_PHOTOS", path);
            picker.startActivity(editor);
        }
        picker.finish();
    }

    public static class ImagePickerBuilder {
        private int maxCount = 1;

        public ImagePickerBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ImagePickerBuilder setSelectionLimit(int limit) {
            return setMaxCount(limit);
        }

        public ImagePickerBuilder setPhotoCount(int count) {
            return setMaxCount(count);
        }

        // The picker lists the device's photos only: no camera, video or GIF entries to switch.
        public ImagePickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public ImagePickerBuilder setShowVideo(boolean showVideo) {
            return this;
        }

        public ImagePickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        public ImagePickerBuilder setShowGallery(boolean showGallery) {
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE, 0);
        }

        public void start(Activity activity, int requestCode, int mode) {
            Intent intent = new Intent(activity, PickImageActivity.class);
            intent.putExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, maxCount);
            intent.putExtra(EXTRA_MODE, mode);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static class Builder extends ImagePickerBuilder {
        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }
    }
}

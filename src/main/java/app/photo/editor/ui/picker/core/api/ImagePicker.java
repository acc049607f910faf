package app.photo.editor.ui.picker.core.api;

import android.app.Activity;
import android.content.Intent;

import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

/** Starts the photo picker for one photo (or setMaxCount photos). */
public class ImagePicker {
    public static final int REQUEST_CODE = 233;

    public static ImagePickerBuilder newBuilder() {
        return new ImagePickerBuilder();
    }

    public static class ImagePickerBuilder {
        private int maxCount = 1;
        private boolean showCamera;
        private boolean showVideo;

        public ImagePickerBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ImagePickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public ImagePickerBuilder setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE, 0);
        }

        public void start(Activity activity, int requestCode, int mode) {
            Intent intent = new Intent(activity, PickImageActivity.class);
            intent.putExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, maxCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

package app.photo.studio.editor.features.panels.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.lib.shape.image.ShapesImage;

import app.editor.R;
import app.editor.feature.common.ToolDialog;

/**
 * Launch mode 23: the photo cut to a shape of ShapesImage, as the shape launch (type_shape_image
 * 2) builds it, in a tool dialog; "Next shape" steps through the shapes (circle, rounded square,
 * diamond). Apply hands the shaped photo to onBitmapUpdated, which replaces the photo as a crop
 * does.
 */
public class ShapeHelper {
    /** How many shapes ShapesImage draws. */
    public static final int SHAPES = 3;

    public static void apply(AppCompatActivity activity, Listener listener, Bitmap bitmap) {
        new ShapeDialog(listener).open(activity, bitmap);
    }

    public interface Listener {
        void onBitmapUpdated(Bitmap bitmap);
    }

    public static class ShapeDialog extends ToolDialog {
        public final Listener listener;
        public int shape;

        public ShapeDialog(Listener listener) {
            this.listener = listener;
        }

        /** A shape has no strength: the bar is hidden. */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            view.findViewById(R.id.toolStrength).setVisibility(View.GONE);
        }

        @Override
        protected int getTitle() {
            return R.string.tool_shape;
        }

        @Override
        protected int getExtraAction() {
            return R.string.next_shape;
        }

        @Override
        protected void onExtraAction() {
            shape = (shape + 1) % SHAPES;
            refresh();
        }

        @Override
        protected Bitmap render(Bitmap source, int strength) {
            ShapesImage shapesImage = new ShapesImage(requireContext());
            shapesImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapesImage.setImageBitmap(source);
            shapesImage.setShapeDrawable(shape);
            Bitmap shaped = Bitmap.createBitmap(shapesImage.getWidth(), shapesImage.getHeight(), Bitmap.Config.ARGB_8888);
            shapesImage.draw(new Canvas(shaped));
            return shaped;
        }

        @Override
        protected void deliver(Bitmap result) {
            listener.onBitmapUpdated(result);
        }
    }
}

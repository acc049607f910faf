package com.obravia.photoeditor.collage.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.image.api.gallery.album.FolderAdapter;
import app.photo.analyze.engine.ImageLoader;
import app.photo.analyze.engine.SegmentTransactor;
import app.photo.blend.dialog.EffectDialog;
import app.photo.common.unlock.dialog.PremiumDialog;
import app.photo.common.unlock.dialog.RewardDialog;
import app.photo.common.unlock.dialog.UnlockDialog;
import app.photo.common.util.GalleryUtils;
import app.photo.effect.helper.EffectHelper;
import app.photo.nav.menu.MenuAdapter;
import app.photo.render.gpu.GpuFilter;
import app.photo.sketch.SketchDialog;
import app.photo.studio.editor.AttrRes;
import app.editor.DrawableRes;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.photo.studio.editor.data.StickerItem;
import app.photo.studio.editor.draw.tool.DrawTool;
import app.photo.studio.editor.engine.EditorController;
import app.photo.studio.editor.engine.EditorListener;
import app.photo.studio.editor.engine.ViewType;
import app.photo.studio.editor.extra.panel.ExtraFragment;
import app.photo.studio.editor.feature.common.ColorPanel;
import app.photo.studio.editor.feature.common.EditCallback;
import app.photo.studio.editor.feature.model.AdjustValues;
import app.photo.studio.editor.feature.model.DrawableSticker;
import app.photo.studio.editor.feature.panel.crop.CropListener;
import app.photo.studio.editor.feature.panel.effect.EffectFragment;
import app.photo.studio.editor.feature.panel.filter.FilterListener;
import app.photo.studio.editor.feature.panel.filter.FilterSaveListener;
import app.photo.studio.editor.feature.panel.graphic.brush.BrushListener;
import app.photo.studio.editor.feature.panel.hue.HueFragment;
import app.photo.studio.editor.feature.panel.intensity.IntensityPanel;
import app.photo.studio.editor.feature.panel.kit.KitFragment;
import app.photo.studio.editor.feature.panel.overlay.OverlayFragment;
import app.photo.studio.editor.feature.panel.picker.ImagePicker;
import app.photo.studio.editor.feature.panel.sticker.adapter.LightRayItemAdapter;
import app.photo.studio.editor.feature.panel.sticker.adapter.StickerItemAdapter;
import app.photo.studio.editor.feature.panel.sticker.adapter.TattooItemAdapter;
import app.photo.studio.editor.frame.adapter.FrameAdapter;
import app.photo.studio.editor.prefs.PreferenceHelper;
import app.photo.studio.editor.tools.dialog.CutoutDialog;
import app.photo.studio.editor.tools.dialog.LayerDialog;
import app.photo.studio.editor.tools.dialog.MaskDialog;
import app.editor.state.EditorToolType;
import app.photo.studio.editor.tools.type.ToolAdapter;
import app.photo.studio.editor.tools.type.ToolHelper;
import app.photo.wallpaper.core.ui.list.item.action.ActionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen that takes callbacks from every panel, dialog and adapter. A loading overlay that
 * blocks touch covers its background bitmap work.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        StickerItemAdapter.Listener, TattooItemAdapter.Listener, LightRayItemAdapter.Listener,
        EffectFragment.Listener, FilterListener, FilterSaveListener, BrushListener, KitFragment.Listener,
        OverlayFragment.Listener, HueFragment.Listener, ToolAdapter.Listener, EditCallback, CropListener,
        ExtraFragment.Listener, EffectHelper.Listener, DrawTool.Listener, GpuFilter.Listener,
        EffectDialog.Listener, CutoutDialog.Listener, UnlockDialog.Listener, RewardDialog.Listener,
        FrameAdapter.Listener, MenuAdapter.Listener, StickerPagerAdapter.Listener,
        LightRayPagerAdapter.Listener, TattooPagerAdapter.Listener, ColorPanel.Listener,
        FolderAdapter.Listener, PremiumDialog.Listener, ToolHelper.Listener, MaskDialog.Listener,
        SegmentTransactor.Listener, SketchDialog.Listener, ActionListener {
    public IntensityPanel intensityPanel;
    public SegmentTransactor adHelper;
    public MLImageSegmentationSetting segmentationSetting;
    public SeekBar seekEraseSize;
    public LinearLayout adjustLayout;
    public LinearLayout effectPanel;
    public RelativeLayout loadingLayout;
    public TattooPagerAdapter cutoutHelper;
    public LightRayPagerAdapter lightRayPagerAdapter;
    public TextView filterLabel;
    public ToolAdapter toolAdapter;
    public TextView adjustLabel;
    public TextView blurLabel;
    public TextView stickerLabel;
    public EditorController brushController;
    public TextView stickerHueText;
    public PhotoEditorView photoEditorView;
    public TextView extraLabel;
    public ConstraintLayout toolbarLayout;
    public TextView borderedTabText;
    public ImageView backImage;
    public RecyclerView toolRecycler;
    public ImageView saveImage;
    public CutoutDialog loadingDialog;
    public RecyclerView filterRecycler;
    public ImageView compareImage;
    public String overlayPath;
    public String outputPath;
    public ViewPager firstPager;
    public String outputPath2;
    public SeekBar intensitySeekBar;
    public ViewPager tattooPager;
    public ImageView addStickerButton;
    public ImageView addTattooButton;
    public ImageView undoImage;
    public ImageView redoImage;
    public ConstraintLayout rootLayout;
    public GpuFilter gpuFilter;
    public TextView titleText;
    public LayerDialog layerDialog;
    public EffectDialog activeEffect;
    public SeekBar adjustSeekBar;
    public ConstraintLayout contentLayout;
    public ImageLoader adManager;
    public SeekBar brushSizeSeekBar;
    public ImageView previewImage;
    public ImageView eraseImage;
    public GraphicOverlay maskOverlay;
    public ImageView brushImage;
    /**
     * The editor starts with no tool active, and saving or updating the photo returns it to NONE.
     */
    public EditorToolType editMode = EditorToolType.NONE;
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    public boolean bitmapReady = false;
    public boolean hasResult;
    public int currentPosition;
    public int filterType;
    public int adjustMode;

    /**
     * Static setters like this one return the value they assign, so callers can use them inside an
     * expression.
     */
    public static EditorToolType setMode(EditImageActivity editImageActivity, EditorToolType editorToolType) {
        editImageActivity.editMode = editorToolType;
        return editorToolType;
    }

    public static LayerDialog setLayerDialog(EditImageActivity editImageActivity, LayerDialog layerDialog) {
        editImageActivity.layerDialog = layerDialog;
        return layerDialog;
    }

    public static void requestSegmentation(EditImageActivity editImageActivity, Bitmap bitmap,
                                           MLImageSegmentationSetting setting, EditorToolType editorToolType) {
        editImageActivity.applySegmentation(bitmap, setting, editorToolType);
    }

    /**
     * Negative or zero values store their magnitude as the used count, so -3 stores 3 and 0 stores
     * 0. Positive values add to the stored count, but only while intensityPanel is set. With a
     * count of 5 and i2 = 2, the panel shows 7 and 7 is stored. If the panel is null, a positive
     * value is dropped.
     */
    public static void adjustStoredValue(EditImageActivity editImageActivity, int i2) {
        if (i2 <= 0) {
            PreferenceHelper.putUsedCount(editImageActivity.getApplicationContext(), -i2);
        } else {
            IntensityPanel panel = editImageActivity.intensityPanel;
            if (panel != null) {
                panel.updateCount(PreferenceHelper.getCount(editImageActivity.getApplicationContext()) + i2);
                PreferenceHelper.setCount(editImageActivity.getApplicationContext(),
                        i2 + PreferenceHelper.getCount(editImageActivity.getApplicationContext()));
            }
        }
    }

    @Override
    public void onRequestResult(boolean z, String str) {
        // Saving starts only on success. A false result does nothing.
        if (z) {
            new SaveImageTask(1).execute(new Void[0]);
        }
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int i2) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + i2 + "]");
    }

    @Override
    public void onAddViewListener(ViewType viewType, int i2) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + i2 + "]");
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onRemoveViewListener(int i2) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + i2 + "]");
    }

    @Override
    public void onPickImage(int i2) {
        // Picks exactly one photo, with no camera and no GIFs. The result returns under request
        // code 233, and i2 is passed along.
        ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
        builder.setPhotoCount(1);
        builder.setShowCamera(false);
        builder.setShowGif(false);
        builder.start(this, 233, i2);
    }

    @Override
    public void onColorSelected(String str) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        this.brushController.setBrushColor(Color.parseColor(str));
    }

    @Override
    public void onFilterSelected(String str) {
        this.brushController.setFilter(str);
        // Picking a filter resets both sliders to their defaults of 100 and 70.
        seekEraseSize.setProgress(100);
        intensitySeekBar.setProgress(70);
        if (this.editMode == EditorToolType.OVERLAY) {
            // In OVERLAY mode the surface gets 0.7f directly, matching the 70 set on
            // intensitySeekBar above.
            this.photoEditorView.getGLSurfaceView().setFilterIntensity(0.7f);
        }
    }

    @Override
    public void onStickerBitmapSelected(Bitmap bitmap) {
        this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        slideDown(this.adjustLayout);
        // The tab is highlighted again only when filterType is 1.
        if (this.filterType == 1) {
            this.borderedTabText.setBackgroundResource(DrawableRes.border_bottom);
            this.borderedTabText.setTextColor(GalleryUtils.getThemeColor(this, AttrRes.colorMainSelected));
        }
        this.addStickerButton.setVisibility(View.VISIBLE);
        this.stickerLabel.setVisibility(View.GONE);
        this.borderedTabText.setVisibility(View.VISIBLE);
        this.stickerHueText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEffectSaved(Bitmap bitmap) {
        // Unlike onBitmapUpdated, this sets hasResult, and it also drops the finished effect
        // dialog.
        this.hasResult = true;
        setPhotoBitmap(bitmap);
        this.editMode = EditorToolType.NONE;
        this.activeEffect = null;
        fitPhotoViewToScreen();
    }

    @Override
    public void onBitmapSaved(Bitmap bitmap) {
        this.hasResult = true;
        setPhotoBitmap(bitmap);
        this.editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        // This replaces the photo without setting hasResult.
        setPhotoBitmap(bitmap);
        this.editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    public class ApplyBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SketchDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }

        /**
         * The current bitmap is read off the UI thread. onPostExecute then uses it on the UI
         * thread and hides the loading overlay.
         */
        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }
    }

    @Override
    public void onLightRayDownloaded(String str, int i2) {
        if (loadStickerFiles(str) != null) {
            StickerItem loadStickerFiles = loadStickerFiles(str);
            for (int i3 = 0; i3 < loadStickerFiles.getPaths().size(); i3++) {
                Log.e("pathStickerLightRayFile", loadStickerFiles.getPaths().get(i3));
            }
            // i2 must be a valid index into lightRayItems. The item is switched to the local files
            // and marked as downloaded.
            this.lightRayItems.get(i2).setPaths(loadStickerFiles.getPaths());
            this.lightRayItems.get(i2).setDownloaded(true);
            this.lightRayItems.get(i2).setRemote(false);
        }
        // The adapter is reset even when no files were found, which rebuilds the pager. It then
        // jumps back to the item at i2.
        this.firstPager.setAdapter(this.lightRayPagerAdapter);
        this.firstPager.setCurrentItem(i2);
    }

    @Override
    public void onTattooDownloaded(String str, int i2) {
        if (loadTattooFiles(str) != null) {
            StickerItem loadTattooFiles = loadTattooFiles(str);
            for (int i3 = 0; i3 < loadTattooFiles.getPaths().size(); i3++) {
                Log.e("pathStickerTattooFile", loadTattooFiles.getPaths().get(i3));
            }
            this.tattooItems.get(i2).setPaths(loadTattooFiles.getPaths());
            this.tattooItems.get(i2).setDownloaded(true);
            this.tattooItems.get(i2).setRemote(false);
        }
        // The adapter is reset even when no files were found, and the pager returns to position
        // i2.
        this.tattooPager.setAdapter(this.cutoutHelper);
        this.tattooPager.setCurrentItem(i2);
    }

    public class ApplyOverlayTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            OverlayFragment.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }
    }

    public class EditDialogTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The same bitmap is passed twice. The dialog is stored in the field first, because
            // the next two lines read it back through getLoadingDialog.
            EditImageActivity.setOverlayDialog(EditImageActivity.this,
                    new CutoutDialog(bitmap, bitmap, EditImageActivity.this, EditImageActivity.this));
            EditImageActivity.getLoadingDialog(EditImageActivity.this).setCallback(EditImageActivity.this);
            EditImageActivity.getLoadingDialog(EditImageActivity.this)
                    .show(EditImageActivity.this.getSupportFragmentManager(), "EditImageActivity");
            EditImageActivity.this.setLoading(false);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }
    }

    public class MotionImageTask extends AsyncTask<Void, String, Void> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @SuppressLint({"WrongConstant"})
        @Override
        public void onPostExecute(Void voidR) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            EditImageActivity.this.startActivity(intent);
            EditImageActivity.this.setLoading(false);
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            EditImageActivity editImageActivity = EditImageActivity.this;
            // The result travels through the static MainApp.sharedBitmap, not the Intent. It is
            // assigned here, before onPostExecute starts EditMotionImageActivity, so the next
            // screen can read it.
            MainApp.sharedBitmap = EditImageActivity.processBitmap(editImageActivity, editImageActivity.photoEditorView.getCurrentBitmap());
            return null;
        }
    }

    @Override
    public void onTattooBitmapSelected(Bitmap bitmap) {
        this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        slideDown(this.effectPanel);
        // blurLabel is highlighted again only when currentPosition is 1.
        if (this.currentPosition == 1) {
            this.blurLabel.setBackgroundResource(DrawableRes.border_bottom);
            this.blurLabel.setTextColor(GalleryUtils.getThemeColor(this, AttrRes.colorMainSelected));
        }
        this.addTattooButton.setVisibility(View.VISIBLE);
        this.filterLabel.setVisibility(View.GONE);
        this.blurLabel.setVisibility(View.VISIBLE);
        this.adjustLabel.setVisibility(View.VISIBLE);
    }

    public class ChainBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Loading is not cleared here. The overlay stays up while SaveBitmapForRemoveTask runs
            // with the captured bitmap.
            new SaveBitmapForRemoveTask(bitmap).execute(new Void[0]);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }
    }

    public final void loadPhotoSky(Bitmap bitmap) {
        try {
            if (adHelper != null) {
                // Any earlier transactor is stopped before a new one replaces it, so only one
                // segmentation runs at a time.
                adHelper.stop();
            }
            setLoading(true);

            this.segmentationSetting = new MLImageSegmentationSetting.Factory().setAnalyzerType(1).create();
            adHelper = new SegmentTransactor(getApplicationContext(), segmentationSetting, bitmap, previewImage, 2);
            adHelper.setListener(this);

            // A fully transparent mask colour means the mask shows no tint.
            adHelper.setMaskColor(Color.parseColor("#00000000"));
            // adManager and adHelper point to the same transactor from here on.
            this.adManager = adHelper;
            Log.d("EditImageActivity", "loadPhotoSky: imageTransactor " + this.adManager);

            this.adManager.process(bitmap, maskOverlay);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Cuts the shape of the second bitmap out of the first one.
    public final Bitmap subtractBitmap(Bitmap bitmap, Bitmap bitmap2) {
        Log.d("EditImageActivity", "getBitmapSky:  bitmap " + bitmap + " bitmap2 " + bitmap2);
        Paint paint = new Paint();
        // ARGB_8888 is needed so the output can hold the partial and zero alpha produced by the
        // cut.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT keeps the first bitmap only where the second is transparent, since the result
        // alpha is dst alpha times (1 - src alpha). A mask pixel at alpha 255 clears the pixel
        // fully, and one at alpha 128 leaves about half. The mask is drawn at the origin, and any
        // part outside the first bitmap's size is clipped.
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    public final Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                // Uses the measured size, so the view must already be measured.
                // Bitmap.createBitmap throws on a zero width or height, and this method then
                // returns null, as it does for a null view.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;
    }

    public final void refreshOverlayItems() {
        // The final list is refilled in place, so anything holding a reference to it sees the new
        // items.
        this.stickerItems.clear();
        this.stickerItems.addAll(getStickers());
        // Only items with a local folder get their paths replaced and are marked as downloaded.
        // The others keep what getStickers returned.
        for (int i2 = 0; i2 < this.stickerItems.size(); i2++) {
            if (loadOverlayFiles(this.stickerItems.get(i2).getName()) != null) {
                StickerItem item = loadOverlayFiles(this.stickerItems.get(i2).getName());
                this.stickerItems.get(i2).setPaths(item.getPaths());
                this.stickerItems.get(i2).setDownloaded(true);
                this.stickerItems.get(i2).setRemote(false);
            }
        }
    }

    public static CutoutDialog setOverlayDialog(EditImageActivity editImageActivity, CutoutDialog cutoutDialog) {
        editImageActivity.loadingDialog = cutoutDialog;
        return cutoutDialog;
    }

    public static GpuFilter setGpuFilter(EditImageActivity editImageActivity, GpuFilter gpuFilter) {
        editImageActivity.gpuFilter = gpuFilter;
        return gpuFilter;
    }

    // Scales the bitmap so that its longer side is 1000 px.
    public final Bitmap scaleToMaxSize(Bitmap bitmap) {
        float f2;
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        if (width > height) {
            f2 = 1000.0f / width;
        } else {
            f2 = 1000.0f / height;
        }
        // 4000x3000 gives a factor of 0.25 and 1000x750. Smaller images are scaled up, so 500x400
        // gives a factor of 2 and 1000x800. Square images take the height branch, with the same
        // result.
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * f2), Math.round(height * f2), true);
    }

    @Override
    public void onFinish() {
        finish();
    }

    public final void updateAdjustSeekBar(AdjustValues adjustValues) {
        // Modes 1 to 8 pick which adjust value the slider shows. Any other mode leaves the slider
        // unchanged.
        int i2 = this.adjustMode;
        if (i2 == 1) {
            this.adjustSeekBar.setProgress(adjustValues.getBrightness());
        } else if (i2 == 2) {
            this.adjustSeekBar.setProgress(adjustValues.getContrast());
        } else if (i2 == 3) {
            this.adjustSeekBar.setProgress(adjustValues.getSaturation());
        } else if (i2 == 4) {
            this.adjustSeekBar.setProgress(adjustValues.getSharpen());
        } else if (i2 == 5) {
            this.adjustSeekBar.setProgress(adjustValues.getHue());
        } else if (i2 == 6) {
            this.adjustSeekBar.setProgress(adjustValues.getWarmth());
        } else if (i2 == 7) {
            this.adjustSeekBar.setProgress(adjustValues.getHighlight());
        } else if (i2 == 8) {
            this.adjustSeekBar.setProgress(adjustValues.getShadow());
        }
    }

    @Override
    public void onBitmapReady() {
        // Nothing in this class sets this back to false.
        this.bitmapReady = true;
    }

    public final StickerItem loadStickerFiles(String str) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            // outputPath2 and str are joined as plain strings, so any separator must already end
            // outputPath2. listFiles returns null when the path is missing or not a directory, and
            // this method then returns null.
            File[] listFiles = new File(this.outputPath2 + str).listFiles();
            if (listFiles == null) {
                return null;
            }
            Log.d("Files", "Size: " + listFiles.length);
            Log.e("downloadedStatus", "sizeFile downloaded  " + listFiles.length);
            // Paths keep the order listFiles gives, which is not sorted. An empty directory yields
            // an item with no paths, not null.
            for (int i2 = 0; i2 < listFiles.length; i2++) {
                arrayList.add(listFiles[i2].getPath());
            }
            return new StickerItem(str, arrayList, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final StickerItem loadTattooFiles(String str) {
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            // Same as loadStickerFiles, but this one reads from outputPath.
            File[] listFiles = new File(this.outputPath + str).listFiles();
            if (listFiles == null) {
                return null;
            }
            Log.d("Files", "Size: " + listFiles.length);
            Log.e("downloadedStatus", "sizeFile downloaded        " + listFiles.length);
            for (int i2 = 0; i2 < listFiles.length; i2++) {
                arrayList.add(listFiles[i2].getPath());
            }
            return new StickerItem(str, arrayList, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public void setLoading(boolean to) {
        // This is a no-op until loadingLayout is set, so calls made before the layout exists do
        // nothing.
        if (this.loadingLayout == null) {
            return;
        }
        try {
            if (to) {
                // Block touches while the loading overlay is shown.
                getWindow().setFlags(16, 16);
                this.loadingLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Clearing the same flag lets the window take touches again. Every setLoading(true)
            // needs a later setLoading(false), or the screen stays unresponsive.
            getWindow().clearFlags(16);
            this.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

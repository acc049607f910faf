package com.obravia.photoeditor.collage.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.ads.RewardedAdManager;
import app.photo.common.ui.dialog.RewardDialog;
import app.photo.common.ui.dialog.RewardPrompt;
import app.photo.common.ui.dialog.UnlockDialog;
import app.photo.common.util.GalleryUtils;
import drip.effect.DripEffectDialog;
import app.photo.enhance.EnhancerDialog;
import g.q.d.exposure.DoubleExposureFragment;
import app.photo.motion.panel.MotionPanel;
import app.photo.progress.listener.ProgressListener;
import app.photo.render.gpu.EffectProcessor;
import app.photo.security.check.core.verify.IntegrityCheck;
import app.photo.share.helper.ShareHelper;
import app.photo.studio.assets.sky.SkyResources;
import app.photo.studio.editor.AttrRes;
import app.editor.DrawableRes;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.photo.studio.editor.brush.EditorController;
import app.photo.studio.editor.brush.EditorListener;
import app.photo.studio.editor.dialog.overlay.OverlayEditDialog;
import app.photo.studio.editor.dialog.overlay.SelectDialog;
import app.editor.state.EditorToolType;
import app.editor.state.StickerController;
import app.photo.studio.editor.dialog.tool.ToolPanel;
import app.photo.studio.editor.feature.drawable.OverlayDrawable;
import app.photo.studio.editor.feature.overlay.BorderAdapter;
import app.photo.studio.editor.feature.overlay.OverlayController;
import app.photo.studio.editor.feature.panel.banner.BannerCallback;
import app.photo.studio.editor.feature.panel.color.ColorListener;
import app.photo.studio.editor.feature.panel.color.TextListener;
import app.photo.studio.editor.feature.panel.filter.list.FilterListener;
import app.photo.studio.editor.feature.panel.font.FontAdapter;
import app.photo.studio.editor.feature.panel.pattern.PatternAdapter;
import app.photo.studio.editor.feature.panel.shape.ShapeAdapter;
import app.photo.studio.editor.feature.panel.sticker.adapter.LightRayItemAdapter;
import app.photo.studio.editor.feature.panel.sticker.adapter.StickerItemAdapter;
import app.photo.studio.editor.feature.panel.sticker.adapter.TattooItemAdapter;
import app.photo.studio.editor.feature.panel.texture.TextureAdapter;
import app.photo.studio.editor.model.StickerItem;
import app.photo.studio.editor.picker.filter.FilterPicker;
import image.sky.change.ChangeSkyDialog;
import app.spiral.dialog.SpiralDialog;
import app.photo.studio.editor.util.DimenUtils;
import app.photo.studio.editor.util.ScreenUtils;
import app.photo.timer.ui.view.widget.base.callback.TimerCallback;
import app.support.lifecycle.LifecycleLoader;
import java.util.ArrayList;

public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
        StickerItemAdapter.StickerItemAdapterListener, TattooItemAdapter.TattooItemAdapterListener,
        LightRayItemAdapter.LightRayItemAdapterListener, FontAdapter.FontListener, ColorListener, TextListener,
        FilterListener, PatternAdapter.PatternListener, ShapeAdapter.ShapeListener, TextureAdapter.TextureListener,
        StickerController.StickerListener, OverlayController, BannerCallback, SpiralDialog.BitmapCallback,
        DripEffectDialog.ResultListener, ChangeSkyDialog.OnSkyChangeListener, EffectProcessor.ProcessListener,
        DoubleExposureFragment.Listener, OverlayEditDialog.OverlayListener, RewardPrompt.Callback,
        RewardDialog.RewardListener, FilterPicker.PickerListener, MotionPanel.MotionListener,
        StickerPagerAdapter.StickerListener, LightRayPagerAdapter.LightRayListener,
        TattooPagerAdapter.TattooListener, BorderAdapter.BorderListener, RewardedAdManager.RewardedAdListener,
        UnlockDialog.UnlockListener, ToolPanel.Listener, SelectDialog.OnSelectListener,
        ShareHelper.ShareListener, ProgressListener, TimerCallback {

    /**
     * Static, so it outlives a single activity instance until onDestroy stops it.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public PhotoEditorView photoEditorView;
    public RecyclerView toolRecycler;

    public LinearLayout bottomPanel;
    public SeekBar intensitySeekBar2;
    public String imagePath;
    public ImageView btnRedo, btnShare, btnCancel;
    public LinearLayout adjustLayout;
    public StickerController toolAdapter;
    public EditorController brushController;
    public RecyclerView brushRecycler;
    public SeekBar brushSeekBar;
    public ConstraintLayout adjustLayout2, brushLayout;
    public DegreeSeekBar degreeSeekBar;
    public TextView adjustTitle,
            adjustLabel, titleText, stickerLabel, blurLabel, filterLabel, lightRayTitleText, stickerHueText, borderedTabText;
    public RecyclerView effectRecycler;
    public LinearLayout effectPanel;
    public ImageView addStickerButton, addLightRayButton, addTattooButton, addTextButton,
            zoomButton, eraseButton;
    public ImageView backButton;
    public ImageView closeButton;
    public EffectProcessor gpuFilter;
    public Bitmap cachedBitmap;
    public ImageView compareOverlayImage;
    public RecyclerView lightRayRecycler;
    public RelativeLayout brushAnchorLayout;
    public ConstraintLayout bottomPanel2;
    public boolean isPeopleMode;
    public String outputPath, outputPath2;
    /**
     * -1 means no state has been recorded yet, so the first recordHistory call moves it to 0.
     */
    public int currentIndex = -1;
    // Internal state
    public EditorToolType editMode = EditorToolType.NONE;
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    /**
     * One bitmap per history step. currentIndex selects the one that is shown.
     */
    public ArrayList<Bitmap> historyStates = new ArrayList<>();

    public boolean isErasing = false;
    public LifecycleLoader loader;
    public int tattooTabIndex, filterType;
    public ImageView btnText;

    public boolean hasResult;
    public int currentPosition;

    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        /**
         * Runs off the main thread. The dialog is then built in onPostExecute on the main thread,
         * where fragment transactions are allowed.
         */
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // setLoading(true) in onPreExecute is always paired with setLoading(false) here once
            // the dialog is shown.
            new EnhancerDialog(EditImageActivity.this, bitmap).show(getSupportFragmentManager(), "EnhancerImage");
            setLoading(false);
        }
    }

    public class MotionImageTask extends AsyncTask<Void, String, Void> {

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The result is handed over through the static MainApp.c and not through the Intent.
            // onResume reads it back when this activity returns.
            MainApp.c = emptyBitmap(EditImageActivity.this, photoEditorView.getCurrentBitmap());
            return null;
        }


        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            Intent intent = new Intent(EditImageActivity.this, EditMotionImageActivity.class);
            startActivity(intent);
            setLoading(false);

        }
    }


    public class EditDialogTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The same bitmap is passed as both bitmap arguments. The dialog is stored first so
            // that the following getEditDialog calls return this instance.
            setEditDialog(EditImageActivity.this, new OverlayEditDialog(bitmap, bitmap, EditImageActivity.this, EditImageActivity.this));
            getEditDialog(EditImageActivity.this).setListener(EditImageActivity.this);
            getEditDialog(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
            setLoading(false);
        }
    }

    /**
     * The analyzer is static, so it is shared by every instance of this activity. Stop failures
     * are only logged so that destruction goes on. The field stays set after stop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when no segmentation has been started.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (Exception e) {
                Log.e("EditImageActivity", "onDestroyStop analyzer failed: " + e.getMessage());
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        loader.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the check fails the process exits here, before the loader resumes or any pending
        // result is recorded.
        if (!IntegrityCheck.isValid(this.appContext)) {
            System.exit(0);
        }
        loader.resume();
        Log.e("onResumeStatus", "onResum");

        // MainApp.c is filled by MotionImageTask before EditMotionImageActivity starts. After a
        // 500 ms delay on the main looper it is recorded as a history step and then cleared, so a
        // later resume does not record it again.
        if (MainApp.c != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                recordHistory(MainApp.c);
                MainApp.c = null;
            }, 500); // delay 500ms
        }
    }

    /**
     * Moves the view down by its own current height. A view that has not been laid out yet has
     * height 0, so it does not move.
     */
    public void slideDown(View view){
        ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()).start();
    }

    /**
     * The reverse of slideDown: starts one height below and animates back to the laid-out
     * position.
     */
    public void slideUp(View view){
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0).start();
    }



    /**
     * Restores main bottom panel UI with animation.
     */
    public static void restoreMainPanel(EditImageActivity activity) {
        activity.brushController.setDrawingEnabled(false);
        activity.btnShare.setVisibility(View.GONE);
        activity.btnCancel.setVisibility(View.GONE);
        activity.eraseButton.setVisibility(View.GONE);
        activity.slideDown(activity.brushLayout);
        activity.slideUp(activity.brushRecycler);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.bottomPanel2);
        if (!ScreenUtils.isFullScreen(activity.getApplicationContext())) {
            // These ConstraintSet side constants are TOP=3, LEFT=1, BOTTOM=4 and RIGHT=2. Outside
            // full screen, the anchor's top is offset 50dp from the panel top. In full screen the
            // offset is 0.
            constraintSet.connect(activity.brushAnchorLayout.getId(), 3, activity.bottomPanel2.getId(), 3, DimenUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            constraintSet.connect(activity.brushAnchorLayout.getId(), 3, activity.bottomPanel2.getId(), 3, 0);
        }
        constraintSet.connect(activity.brushAnchorLayout.getId(), 1, activity.bottomPanel2.getId(), 1, 0);
        // The anchor's bottom is tied to the top of brushRecycler, so the anchor fills the space
        // above the brush list.
        constraintSet.connect(activity.brushAnchorLayout.getId(), 4, activity.brushRecycler.getId(), 3, 0);
        constraintSet.connect(activity.brushAnchorLayout.getId(), 2, activity.bottomPanel2.getId(), 2, 0);
        constraintSet.applyTo(activity.bottomPanel2);
        // The brush strokes are drawn onto the current bitmap and recorded before the controller
        // is cleared. Clearing first would lose the strokes.
        activity.recordHistory(activity.brushController.getBrushDrawer().drawOn(activity.photoEditorView.getCurrentBitmap()));
        activity.brushController.clear();
        activity.setLoading(false);
        activity.fitPhotoViewToScreen();
    }

    /**
     * Returns the value so callers in other classes can assign the field inside an expression.
     */
    public static Bitmap setCachedBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.cachedBitmap = bitmap;
        return bitmap;
    }

    public static boolean setPeopleMode(EditImageActivity activity, boolean value) {
        activity.isPeopleMode = value;
        return value;
    }

    public static void callApplyMode(EditImageActivity activity, boolean value) {
        activity.applyMode(value);
    }

    public static void callApplyBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.applyBitmap(bitmap);
    }

    public static boolean setErasing(EditImageActivity activity, boolean value) {
        activity.isErasing = value;
        return value;
    }

    @Override
    public void onItemSelected(int index) {
        // Stores a 1-based position. For example, index 0 is stored as 1.
        currentPosition = index + 1;
    }


    @Override
    public void onStickerPreview(Bitmap bitmap) {
        // Replace overlay
        photoEditorView.a(new OverlayDrawable(new BitmapDrawable(this.getResources(), bitmap)));
        this.slideDown(adjustLayout);
        // filterType 1 gets the selected underline and color on the bordered tab before it is
        // shown.
        if (filterType == 1){
            borderedTabText.setBackgroundResource(DrawableRes.border_bottom);
            borderedTabText.setTextColor(GalleryUtils.getColor(EditImageActivity.this, AttrRes.colorMainSelected));
        }
        addStickerButton.setVisibility(View.VISIBLE);
        adjustLabel.setVisibility(View.GONE);
        borderedTabText.setVisibility(View.VISIBLE);
        stickerHueText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFilterApplied(Bitmap bitmap) {
        // Every apply callback follows the same order: record the bitmap as a new history step,
        // leave the current tool, then refit the photo view.
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    @Override
    public void onAdjustApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    @Override
    public void onBlurApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    @Override
    public void onLightRayPreview(Bitmap bitmap) {

        photoEditorView.a(new OverlayDrawable(new BitmapDrawable(this.getResources(), bitmap)));
        this.slideDown(bottomPanel);
        addLightRayButton.setVisibility(View.VISIBLE);
        filterLabel.setVisibility(View.GONE);
        lightRayRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSkyApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    @Override
    public void onDripApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    @Override
    public void onCutoutApplied(Bitmap bitmap) {
        // Unlike the other apply callbacks, this one also marks that a result exists and drops
        // gpuFilter.
        hasResult = true;
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        gpuFilter = null;
        fitPhotoViewToScreen();
    }

    @Override
    public void onTattooPreview(Bitmap bitmap) {
        Log.d("EditImageActivity","Tattoo addStickerTattoo: ");

        photoEditorView.a(new OverlayDrawable(new BitmapDrawable(this.getResources(), bitmap)));
        this.slideDown(effectPanel);
        // Only tab index 1 gets the selected underline and color on stickerLabel.
        if (tattooTabIndex == 1) {
            stickerLabel.setBackgroundResource(DrawableRes.border_bottom);
            stickerLabel.setTextColor(GalleryUtils.getColor(EditImageActivity.this, AttrRes.colorMainSelected));
        }
        addTattooButton.setVisibility(View.VISIBLE);
        blurLabel.setVisibility(View.GONE);
        stickerLabel.setVisibility(View.VISIBLE);
        lightRayTitleText.setVisibility(View.VISIBLE);
    }



    @Override
    public void onSpiralApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    /**
     * Keeps historyStates and currentIndex in step: currentIndex always ends on the bitmap just
     * added, so it indexes the shown state. When the user has undone steps, the states past
     * currentIndex are dropped first, so a new edit discards the redo branch. For example, with 5
     * states and currentIndex 2, items 0..2 are kept, the new bitmap lands at index 3, and the
     * size becomes 4.
     */
    public final void recordHistory(Bitmap bitmap) {
        // Update the current image in editor
        photoEditorView.setImageSource(bitmap);

        // Drop the states after the current position before adding a new one
        if (historyStates.size() > 1 && currentIndex < (historyStates.size() - 1)) {
            // Keep only items 0..currentIndex
            ArrayList<Bitmap> prunedList = new ArrayList<>();
            for (int i = 0; i <= currentIndex; i++) {
                prunedList.add(historyStates.get(i));
            }
            historyStates.clear();
            historyStates.addAll(prunedList);
        }

        // Add new state to history
        currentIndex++;
        historyStates.add(bitmap);

        // Update UI buttons
        updateUndoRedoButtons();
    }

    /**
     * Creates the light-ray overlay list.
     */
    public final ArrayList<StickerItem> createLightRayList() {
        ArrayList<StickerItem> arrayList = new ArrayList<>();
            // Builds 12 entries that all share the default thumbnail. "LensFlare" appears twice,
            // so a refresh that looks items up by name gives both entries the same files.
            arrayList.add(new StickerItem("LensFlare", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("SunLight", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Light", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Smoke", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Asthetic", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Leaf", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("HeartSaedw", SkyResources.defaultThumb, true, Boolean.valueOf(false)));

            arrayList.add(new StickerItem("Cloud", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("LensFlare", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("LightLeak", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Nilon", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
            arrayList.add(new StickerItem("Scatch", SkyResources.defaultThumb, true, Boolean.valueOf(false)));
        Log.e("sizeDataStickerTattoo",arrayList.size()+"             s");
        return arrayList;
    }

    /**
     * Reloads light-ray items and copies the files of the already loaded ones.
     */
    public final void refreshLightRayItems() {
        lightRayItems.clear();
        lightRayItems.addAll(createLightRayList());
        // Entries whose files are found by name are marked downloaded and not downloading. Entries
        // with no files keep the flags set when the list was built.
        for (int i2 = 0; i2 < lightRayItems.size(); i2++) {
            if (loadTattooFiles(lightRayItems.get(i2).getName()) != null) {
                StickerItem loadStickerFiles = loadTattooFiles(lightRayItems.get(i2).getName());
                lightRayItems.get(i2).setFiles(loadStickerFiles.getFiles());
                lightRayItems.get(i2).setDownloaded(Boolean.valueOf(true));
                lightRayItems.get(i2).setDownloading(Boolean.valueOf(false));
            }
        }
    }

    /**
     * Reloads tattoo items and copies the files of the already loaded ones.
     */
    public final void refreshStickerTattoos() {
        if (tattooItems == null) {
            return;
        }
        // The final list is cleared and refilled in place, so adapters that hold this same list
        // see the new contents.
        tattooItems.clear();
        tattooItems.addAll(getStickerTattoos());
        // Same rule as the light-ray refresh: a match by name copies the files and sets the
        // downloaded flags.
        for (int i2 = 0; i2 < tattooItems.size(); i2++) {
            if (loadStickerFiles(tattooItems.get(i2).getName()) != null) {
                StickerItem loadStickerFiles = loadStickerFiles(tattooItems.get(i2).getName());
                tattooItems.get(i2).setFiles(loadStickerFiles.getFiles());
                tattooItems.get(i2).setDownloaded(Boolean.valueOf(true));
                tattooItems.get(i2).setDownloading(Boolean.valueOf(false));
            }
        }
    }
}

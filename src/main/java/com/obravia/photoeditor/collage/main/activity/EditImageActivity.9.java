package com.obravia.photoeditor.collage.main.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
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
import androidx.viewpager.widget.ViewPager;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.ads.sdk.interstitial.manager.AdLoadingDialog;
import app.ads.InterstitialAdManager;
import app.studio.cartoon.CartoonDialog;
import app.studio.drip.ui.DripDialog;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.studio.editor.core.controller.EditorController;
import app.studio.editor.core.controller.EditorListener;
import app.studio.editor.core.controller.ImageFilter;
import app.studio.editor.core.features.effects.BitmapEffects;
import app.studio.editor.core.features.effects.EffectDialog;
import app.studio.editor.core.features.effects.EffectListener;
import app.studio.editor.core.features.tools.ColorDialog;
import app.studio.editor.core.features.tools.adjust.AdjustAdapter;
import app.studio.editor.core.features.tools.adjust.AdjustListener;
import app.studio.editor.core.features.tools.beauty.BeautyDialog;
import app.studio.editor.core.features.tools.crop.CropDialog;
import app.studio.editor.core.features.tools.layers.LayerFragment;
import app.studio.editor.core.features.tools.mosaic.MosaicDialog;
import app.studio.editor.core.features.tools.picker.PhotoPicker;
import app.studio.editor.core.features.tools.shape.ShapeDialog;
import app.studio.editor.core.features.tools.splash.dialog.SplashListener;
import app.studio.editor.core.features.tools.stickers.adapters.EmojiAdapter;
import app.studio.editor.core.features.tools.stickers.adapters.StickerAdapter;
import app.studio.editor.core.features.tools.stickers.adapters.StickerCategoryAdapter;
import app.studio.editor.core.features.tools.stickers.adapters.TattooAdapter;
import app.studio.editor.core.features.tools.text.TextAddListener;
import app.studio.editor.core.features.tools.text.TextEditListener;
import app.studio.editor.core.features.widget.Sticker;
import app.studio.editor.core.features.widget.StickerIcon;
import app.studio.editor.core.filters.ui.FilterDialog;
import app.studio.editor.core.frames.ui.FrameDialog;
import app.studio.editor.core.menu.dialogs.EffectsDialog;
import app.studio.editor.core.menu.dialogs.PixelDialog;
import app.editor.state.EditorToolType;
import app.editor.state.FilterAdapter;
import app.studio.editor.core.menu.state.ToolAdapter;
import app.studio.editor.core.segment.detect.SegmentationHelper;
import app.studio.editor.core.segment.ui.SegmentDialog;
import app.studio.editor.core.sticker.StickerItem;
import app.studio.editor.core.util.AppPreferences;
import app.studio.editor.core.util.DisplayUtils;
import g.q.d.exposure.DoubleExposureFragment;
import app.studio.glitch.ui.GlitchDialog;
import app.studio.media.loader.ImageLoader;
import app.studio.media.loader.LoaderDialog;
import app.studio.portrait.ui.dialogs.PortraitListener;
import app.studio.remover.engine.EngineConfig;
import app.studio.remover.ui.dialogs.EraseDialog;
import app.studio.remover.ui.dialogs.RemoveDialog;
import app.studio.remover.ui.dialogs.RemoveSession;
import app.studio.remover.ui.dialogs.RestoreDialog;
import app.studio.sketch.engine.core.ui.view.SketchDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main photo-editing screen. It implements the listener interfaces of every tool dialog and
 * adapter it opens, so each tool reports its result back to this activity.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener, StickerAdapter.OnStickerClickListener,
  TattooAdapter.OnTattooClickListener, EmojiAdapter.OnEmojiClickListener, CropDialog.OnCropListener, TextAddListener,
  TextEditListener, SplashListener, ShapeDialog.Listener, BeautyDialog.Listener, MosaicDialog.Listener,
  ToolAdapter.OnToolSelectedListener, EffectListener, AdjustListener, FilterDialog.Listener, DripDialog.Listener,
  SegmentDialog.Listener, PortraitListener, DoubleExposureFragment.Listener,
  EffectsDialog.Listener, RemoveDialog.Listener,
  EraseDialog.Listener, FrameDialog.Listener,
  GlitchDialog.Listener, StickerPagerAdapter.StickerListener,
  LightRayPagerAdapter.LightRayListener, TattooPagerAdapter.TattooListener,
  EffectDialog.Callback, AdLoadingDialog.Listener, RestoreDialog.Listener,
  FilterAdapter.OnFilterSelectedListener, PixelDialog.Listener, LoaderDialog.Listener, CartoonDialog.Listener,
  SketchDialog.Listener {

    /**
     * Used as a directory prefix with the folder name appended directly, so it must end with a
     * path separator.
     */
    public String imagePath;
    public LayerFragment.LayerState editorModel;
    public StickerIcon editSticker, alignSticker, firstFilterOption, cropLayer, fourthFilterOption, primaryLayer;

    public FilterAdapter effectAdapter;

    public ConstraintLayout bottomBar, adjustLayout2, adjustPanel, brushLayout, bottomPanel2, adjustPanel3, adjustPanel2, glitchPanel;
    public ImageView btnText, addTextButton, addTattooButton, addLightRayButton;
    public RecyclerView effectListView;
    public RecyclerView brushRecycler, toolRecycler, colorBrushList;
    public RelativeLayout brushAnchorLayout, loadingLayout, lightRaySaveLayout;
    public RemoveSession blurHelper;
    public LinearLayout adjustLayout;
    public SeekBar intensitySeekBar2;
    public TextView borderedTabText, stickerHueText, adjustLabel, contrastText, blurLabel, infoText, titleText;
    public EditorController brushController;
    public String outputPath, outputPath2;
    public ImageView btnRedo, backButton, previewImage;
    public ToolAdapter toolAdapter;
    public StickerCategoryAdapter categoryAdapter;
    public PhotoEditorView photoEditorView;
    /**
     * Stays NONE until a tool is picked. onToolSelected overwrites it for every tool, including
     * ones the switch ignores.
     */
    public EditorToolType editMode = EditorToolType.NONE;
    /**
     * editMode2 and stickerMode start at 1. ADDPEOPLE sets editMode2 to 2 and ADDIMAGE to 3;
     * CUT_OUT sets stickerMode to 2 and REMOVE_BACKGROUND to 3.
     */
    public int editMode2 = 1, stickerMode = 1, adjustMode;
    public DegreeSeekBar degreeSeekBar;
    public ConstraintLayout eraseLayout;
    public Bitmap cachedBitmap;
    public ImageLoader adManager;

    public Sticker activeSticker;
    public AdjustAdapter adjustConfig;
    public ImageView zoomButton, closeButton;
    public ViewPager tattooPager, firstPager;

    @Override
    public void onToolSelected(EditorToolType tool) {
        // Recorded before the switch, so the selected tool is kept even when the switch falls
        // through to default.
        this.editMode = tool;
        Handler handler = new Handler();
        switch (tool) {
            case BRUSH:
                setOverlayVisible(true);
                this.showBrushMode();
                this.brushController.setBrushDrawingMode(true);
                slideDown(this.brushRecycler);
                slideUp(this.brushLayout);
                this.brushLayout.setVisibility(View.VISIBLE);
                this.hideBottomPanel();
                this.setToolbarVisible(true);
                // clone() copies the panel's current constraints, so only the four
                // brushAnchorLayout sides below change. applyTo() must come last, or nothing takes
                // effect.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.bottomPanel2);
                // ConstraintSet side ids are 1 = LEFT, 2 = RIGHT, 3 = TOP, 4 = BOTTOM. Non-premium
                // users get a 50dp gap between the anchor's top and the panel's top; premium users
                // get none.
                if (!AppPreferences.isPremium(getApplicationContext()))
                    constraintSet.connect(this.brushAnchorLayout.getId(), 3, this.bottomPanel2.getId(), 3, DisplayUtils.dpToPx(getApplicationContext(), 50));
                else
                    constraintSet.connect(this.brushAnchorLayout.getId(), 3, this.bottomPanel2.getId(), 3, 0);
                constraintSet.connect(this.brushAnchorLayout.getId(), 1, this.bottomPanel2.getId(), 1, 0);
                // The anchor's bottom sits on brushLayout's top, so the anchor fills the space
                // above the brush controls.
                constraintSet.connect(this.brushAnchorLayout.getId(), 4, this.brushLayout.getId(), 3, 0);
                constraintSet.connect(this.brushAnchorLayout.getId(), 2, this.bottomPanel2.getId(), 2, 0);
                constraintSet.applyTo(this.bottomPanel2);
                this.brushController.setBrushType(1);
                this.fitPhotoViewToScreen();
                break;
            case TEXT:
                setOverlayVisible(true);
                this.photoEditorView.setIcons(Arrays.asList(this.firstFilterOption, this.fourthFilterOption, this.editSticker, this.cropLayer));
                this.bottomBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.setupSegmentation();
                slideDown(this.brushRecycler);
                slideUp(this.adjustPanel);
                this.addTextButton.setVisibility(View.VISIBLE);
                break;
            case ADJUST:
                this.hideOptionsPanel();
                this.btnText.setVisibility(View.VISIBLE);
                this.degreeSeekBar.setCurrentDegrees(0);
                // A fresh adapter on every ADJUST selection, so earlier adjust values are not
                // carried over. Its filter is handed to brushController right after.
                this.adjustConfig = new AdjustAdapter(EditImageActivity.this.getApplicationContext(), EditImageActivity.this);
                this.toolRecycler.setAdapter(adjustConfig);
                this.brushController.setFilterEffect(this.adjustConfig.getAdjustFilter());
                slideUp(this.adjustLayout2);
                slideDown(this.brushRecycler);
                InterstitialAdManager.getInstance().onAdTrigger(3);
                break;
            case FILTER:
                this.hideOptionsPanel();
                InterstitialAdManager.getInstance().onAdTrigger(5);
                (new ThumbnailLoadTask()).execute(new Void[0]);
                break;
            case SPIRAL:
                this.applyEffect(EditorToolType.SPIRAL, this.photoEditorView.getCurrentBitmap());
                break;
            case STICKER:
                setOverlayVisible(true);
                this.adjustLayout.setVisibility(View.VISIBLE);
                this.bottomBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                slideDown(this.brushRecycler);
                this.slideUp(this.adjustPanel2);
                this.adjustPanel2.setVisibility(View.VISIBLE);
                this.borderedTabText.setVisibility(View.GONE);
                this.stickerHueText.setVisibility(View.GONE);
                this.infoText.setVisibility(View.GONE);
                break;
            case STICKER_TATTOO:
                setOverlayVisible(true);
                this.bottomBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.slideDown(this.brushRecycler);
                this.slideUp(this.glitchPanel);
                this.glitchPanel.setVisibility(View.VISIBLE);
                this.blurLabel.setVisibility(View.GONE);
                this.adjustLabel.setVisibility(View.GONE);
                this.contrastText.setVisibility(View.GONE);
                break;
            case OVERLAY:
                InterstitialAdManager.getInstance().onAdTrigger(5);
                this.hideOptionsPanel();
                (new ThumbnailTask()).execute(new Void[0]);
                break;
            case INSTA:
                InterstitialAdManager.getInstance().onAdTrigger(5);
                (new BlurTask()).execute(new Void[0]);
                break;
            case ADDPEOPLE:
                setOverlayVisible(true);
                this.photoEditorView.setIcons(Arrays.asList(this.firstFilterOption, this.primaryLayer, this.cropLayer, this.alignSticker));
                // ADDPEOPLE and ADDIMAGE share request code 233 and the same single-photo picker.
                // editMode2 (2 or 3) and the last argument (999 or 99) are all that tell them
                // apart.
                this.editMode2 = 2;
                PhotoPicker.Builder builder = PhotoPicker.builder();
                builder.setPhotoCount(1);
                builder.setShowCamera(false);
                builder.setPreviewEnabled(false);
                builder.start(EditImageActivity.this, 233, 999);
                break;
            case ADDIMAGE:
                this.photoEditorView.setIcons(Arrays.asList(this.firstFilterOption, this.primaryLayer, this.cropLayer, this.alignSticker));
                this.editMode2 = 3;
                PhotoPicker.Builder builder0 = PhotoPicker.builder();
                builder0.setPhotoCount(1);
                builder0.setShowCamera(false);
                builder0.setPreviewEnabled(false);
                builder0.start(EditImageActivity.this, 233, 99);
                break;
            case SPLASH:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new FilterPreviewTask(true)).execute(new Void[0]);
                break;
            case BLUR:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new FilterPreviewTask(false)).execute(new Void[0]);
                break;
            case MOSAIC:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new BlurPreviewTask()).execute(new Void[0]);
                break;
            case COLOR:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                ColorDialog.show(this, this.photoEditorView.getCurrentBitmap());
                break;
            case CROP:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                CropDialog.show(this, this, this.photoEditorView.getCurrentBitmap());
                break;
            case SKY:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                // With no cached bitmap, checkPeople runs first. Once cachedBitmap is set, the sky
                // tool opens straight away on the current bitmap.
                if (this.cachedBitmap == null) {
                    this.checkPeople(this.photoEditorView.getCurrentBitmap(), tool);
                } else {
                    this.loadPhotoSky(this.photoEditorView.getCurrentBitmap());
                }

                Log.d("EditImageActivity", "onToolSelected: toolType " + tool);
                break;
            case REMOVE_OFJECT:
                try {
                    InterstitialAdManager.getInstance().onAdTrigger(3);
                    // The legacy chain is used only on API 29 or lower and only when the legacy
                    // engine is enabled. Every other case goes to RemoveObjectTask.
                    if (Build.VERSION.SDK_INT <= 29 && EngineConfig.isLegacyEngineEnabled()) {
                        Log.d("EditImageActivity", "onToolSelected: android < 11");
                        (new ChainBitmapTask()).execute(new Void[0]);
                    } else {
                        Log.d("EditImageActivity", "onToolSelected: android > 11");
                        (new RemoveObjectTask()).execute(new Void[0]);
                    }
                } catch (Exception e) {
                    Log.d("EditImageActivity", "onToolSelected: oll lib error");
                    e.printStackTrace();
                }
                break;
            case GLITCH:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new GlitchEffectTask()).execute(new Void[0]);
                break;
            case CUT_OUT:
                // Set before the task starts, so the mode is already 2 when the task's callbacks
                // run.
                this.stickerMode = 2;
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new CutOutTask(1)).execute(new Void[0]);
                break;
            case REMOVE_BACKGROUND:
                this.stickerMode = 3;
                this.applyEffect(EditorToolType.REMOVE_BACKGROUND, this.photoEditorView.getCurrentBitmap());
                break;
            case SMOOTHER:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new SmootherTask()).execute(new Void[0]);
                break;
            case DOUBLE:
                this.applyEffect(EditorToolType.DOUBLE, this.photoEditorView.getCurrentBitmap());
                break;
            case MOTION:
                this.applyEffect(EditorToolType.MOTION, this.photoEditorView.getCurrentBitmap());
                break;
            case COLOR_SP:
                this.applyEffect(EditorToolType.COLOR_SP, this.photoEditorView.getCurrentBitmap());
                break;
            case FRAMES:
                (new EditDialogTask()).execute(new Void[0]);
                break;
            case BEAUTY:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new ApplyOverlayTask()).execute(new Void[0]);
                break;
            case DRIP:
                this.applyEffect(EditorToolType.DRIP, this.photoEditorView.getCurrentBitmap());
                break;
            case PORTRAIT:
                this.applyEffect(EditorToolType.PORTRAIT, this.photoEditorView.getCurrentBitmap());
                break;
            case MOTION_EFFECT:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new MotionImageTask()).execute(new Void[0]);
                break;
            case LIGHT_RAY:
                setOverlayVisible(true);
                this.photoEditorView.setIcons(Arrays.asList(this.firstFilterOption, this.primaryLayer, this.cropLayer, this.alignSticker));
                this.bottomBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.slideDown(this.brushRecycler);
                this.slideUp(this.adjustPanel3);
                this.adjustPanel3.setVisibility(View.VISIBLE);
                this.effectListView.setVisibility(View.GONE);
                break;
            case DISPERSION:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new DispersionEditTask()).execute(new Void[0]);
                break;
            case ART_IMAGE:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new ArtImageTask()).execute(new Void[0]);
                break;
            case MIRROR:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new ApplyProcessingTask()).execute(new Void[0]);
                break;
            case ENHANCER:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new EnhanceImageTask()).execute(new Void[0]);
                break;
            case SKETCH:
                (new ApplyImageProcessingTask()).execute(new Void[0]);
                break;
            case PIXEL:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new ApplyDecorationTask()).execute(new Void[0]);
                break;
            case CARTOON_EFFECT:
                (new ApplyBitmapTask()).execute(new Void[0]);
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so no sticker stays selected once a tool is
        // chosen.
        this.photoEditorView.setHandlingSticker(null);

    }

    // Maps the item's current value from its [min, max] range onto -50..50.
    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem adjustTool) {
        this.degreeSeekBar.setCurrentDegrees((int) ((adjustTool.currentValue - adjustTool.minValue) / ((adjustTool.maxValue - (adjustTool.minValue + adjustTool.maxValue) / 2.0F) / 50.0F)) - 50);
    }

    @Override
    public void onFilterSelected(ImageFilter filterLayer) {
        this.brushController.setFilterEffect(filterLayer);
    }

    @Override
    public void onStickerSelected(String folderName, int position) {
        Log.e("downloadedStatus", "downloaded ");
        // Any failure (for example a missing folder) returns null and leaves stickerItems
        // untouched. The pager is still reset below either way.
        if (getDownloadedSticker(folderName) != null) {
            StickerItem item = getDownloadedSticker(folderName);
            for (int i = 0; i < item.getPaths().size(); i++) {
                Log.e("pathStickerFile", item.getPaths().get(i));
            }
            // position must be a valid index into stickerItems. Copying the paths and flipping the
            // flags turns the entry from downloading to downloaded.
            stickerItems.get(position).setPaths(item.getPaths());
            stickerItems.get(position).setDownloaded(true);
            stickerItems.get(position).setDownloading(false);
        }

        // Setting the adapter again makes the pager rebuild its pages from the updated items.
        // setAdapter also returns the pager to the first page, so setCurrentItem has to come after
        // it.
        pager.setAdapter(editorController);
        pager.setCurrentItem(position);
    }

    /**
     * Builds a StickerItem from whatever files are in imagePath + folderName. The scan is not
     * recursive and file order is whatever listFiles returns.
     */
    public final StickerItem getDownloadedSticker(String folderName) {
        Log.e("downloadedStatus", "getFile downloaded ");
        try {
            ArrayList<String> filePath = new ArrayList<>();
            File directory = new File(imagePath + folderName);
            // listFiles returns null when the path is not a directory. The NullPointerException on
            // files.length is caught below and turns into a null result.
            File[] files = directory.listFiles();
            Log.d("Files", "Size: " + files.length);
            Log.e("downloadedStatus", "sizeFile downloaded        " + files.length);
            for (int i = 0; i < files.length; i++) {
                filePath.add(files[i].getPath());
            }
            return new StickerItem(folderName, filePath, false, true);
        } catch (Exception e) {
            Log.e("downloadedStatus", "error downloaded  " + e.getMessage());
            return null;

        }
    }

    @Override
    public void onSaveRequested() {
        // Saving runs on an AsyncTask, so this returns before the image is written.
        new SaveImageTask(1).execute(new Void[0]);
    }

    /**
     * Subtracts bitmap0 from bitmap1; the argument order matters for subtractBitmap. It then asks
     * colorFilterHolder whether the difference has changes, using 3 as the second argument.
     */
    public final boolean checkSky(Bitmap bitmap0, Bitmap bitmap1) {
        Log.d("EditImageActivity", "checkSky: bitmap " + bitmap0 + " bitmap2 " + bitmap1);
        Bitmap bitmap2 = EditImageActivity.this.subtractBitmap(bitmap1, bitmap0);
        return EditImageActivity.this.colorFilterHolder.hasChanges(bitmap2, 3);
    }

    /**
     * All the preview tasks below follow one pattern. The loading view appears on the UI thread,
     * the bitmap is fetched on a worker thread, and the result opens a dialog back on the UI
     * thread.
     */
    public class ApplyBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The dialog opens before loading is cleared, so the loading view stays up until show
            // returns.
            CartoonDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }
    }

    public class ApplyDecorationTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            PixelDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }
    }

    public class ApplyOverlayTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            BeautyDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }
    }

    public class ArtImageTask extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        /**
         * The bitmap reaches FilterActivity through the static MainApp.sharedBitmap rather than
         * the Intent. AsyncTask runs onPostExecute only after doInBackground returns, so the field
         * is always set before the activity starts.
         */
        @Override
        public String doInBackground(Void... voids) {
            MainApp.sharedBitmap = EditImageActivity.this.photoEditorView.getCurrentBitmap();
            // The string result is unused. It exists only so onPostExecute runs on the UI thread.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            EditImageActivity.this.startActivity(new Intent(EditImageActivity.this, FilterActivity.class));
            EditImageActivity.this.setLoading(false);
        }
    }

    public class BlurPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            // Order is significant. Index 0 holds the mosaic and index 1 the blur with radius 8,
            // and MosaicDialog reads them by those positions.
            ArrayList<Bitmap> filters = new ArrayList<>();
            filters.add(BitmapEffects.createMosaic(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            filters.add(BitmapEffects.createBlur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0F));
            return filters;
        }

        @Override
        public void onPostExecute(List<Bitmap> filters) {
            // Unlike the other tasks, loading is hidden before the dialog is shown.
            EditImageActivity.this.setLoading(false);
            MosaicDialog.show(EditImageActivity.this, (Bitmap) filters.get(0), (Bitmap) filters.get(1), EditImageActivity.this);
        }
    }


}

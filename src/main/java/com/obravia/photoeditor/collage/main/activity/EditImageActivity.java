/*
 * Runs the photo editing screen. It loads one photo, lets the user pick a tool from a horizontal
 * menu, and folds each tool's result back into an undo history. Panel tools (brush, text, filter,
 * adjust, overlay, stickers, tattoos, light rays) slide up inside the screen. The other tools open
 * a dialog or activity on a bitmap read from photoEditorView, usually through a small AsyncTask
 * that first shows the loading overlay. Most results go through recordHistory, which drops any
 * redo branch, appends the bitmap to historyStates and shows it. editMode holds the open tool and
 * decides what back, save and the shared pager callbacks do; people and sky tools first segment
 * the photo and cache the foreground in cachedBitmap.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chipo.richads.networking.basesdk.app.MainApp;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.lib.shape.image.ShapesImage;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.common.dialog.PremiumDialog;
import app.dialog.UnlockDialog;
import app.editor.AttrRes;
import app.editor.ColorRes;
import app.editor.ColorTheme;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LayoutIds;
import app.editor.LightRayPagerAdapter;
import app.editor.R;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.editor.dialog.OverlayDialog;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.overlay.OverlayAdapter;
import app.editor.feature.sticker.ItemSticker;
import app.editor.feature.sticker.Sticker;
import app.editor.feature.sticker.StickerIcon;
import app.editor.feature.sticker.TextSticker;
import app.editor.feature.sticker.action.AlignSticker;
import app.editor.feature.sticker.action.EditSticker;
import app.editor.feature.sticker.action.FlipSticker;
import app.editor.feature.sticker.action.RemoveSticker;
import app.editor.feature.sticker.action.ScaleSticker;
import app.editor.feature.tool.blur.BlurDialog;
import app.editor.feature.tool.text.TextEditorDialog;
import app.editor.feature.tool.text.TextInfo;
import app.editor.feature.tools.picker.permission.PermissionHelper;
import app.editor.feature.tools.processing.BitmapProcessor;
import app.editor.feature.tools.sticker.adapter.LightRayTabAdapter;
import app.editor.feature.tools.sticker.adapter.StickerTabAdapter;
import app.editor.feature.tools.sticker.adapter.TattooTabAdapter;
import app.editor.feature.tools.text.EditedItem;
import app.editor.feature.tools.text.StickerEditDialog;
import app.editor.model.StickerItem;
import app.editor.photo.BitmapReadyListener;
import app.editor.state.EditorToolType;
import app.editor.state.FilterAdapter;
import app.editor.state.StickerController;
import app.effect.EffectProcessor;
import app.modules.editor.core.utils.PrefUtils;
import app.photo.analyze.segment.SegmentationProcessor;
import app.photo.analyze.segment.SegmentationTask;
import app.photo.collage.editor.io.FileSaver;
import app.photo.common.base.util.activity.ActivityChecker;
import app.photo.common.utils.GalleryUtils;
import app.photo.cutout.CutOutDialog;
import app.photo.editor.ui.picker.core.api.ImagePicker;
import app.photo.enhance.EnhancerDialog;
import app.photo.filter.gpu.GpuFilterDialog;
import app.photo.filters.helper.FilterHelper;
import app.photo.security.check.core.verify.IntegrityCheck;
import app.photo.sketch.SketchDialog;
import app.photo.studio.editor.engine.EditorController;
import app.photo.studio.editor.engine.EditorListener;
import app.photo.studio.editor.engine.ViewType;
import app.photo.studio.editor.feature.model.AdjustValues;
import app.photo.studio.editor.feature.model.DrawableSticker;
import app.photo.studio.editor.feature.panel.intensity.IntensityPanel;
import app.photo.studio.editor.feature.panel.overlay.OverlayFragment;
import app.photo.studio.editor.features.filter.BitmapUtils;
import app.photo.studio.editor.features.filter.EffectAdapter;
import app.photo.studio.editor.features.filter.EffectHost;
import app.photo.studio.editor.features.panels.blend.BlendEffect;
import app.photo.studio.editor.features.panels.brush.BrushListAdapter;
import app.photo.studio.editor.features.panels.brush.ColorBrushAdapter;
import app.photo.studio.editor.features.panels.brush.ItemClickListener;
import app.photo.studio.editor.features.panels.brush.PreviewListener;
import app.photo.studio.editor.features.panels.glitch.GlitchHelper;
import app.photo.studio.editor.features.panels.shape.ShapeHelper;
import app.photo.studio.editor.features.panels.sky.SkyHelper;
import app.photo.studio.editor.features.panels.text.TextHelper;
import app.photo.studio.editor.light.ui.LightEffectDialog;
import app.photo.studio.editor.mode.dialog.ColorSplashDialog;
import app.photo.studio.editor.prefs.PreferenceHelper;
import app.photo.studio.editor.shape.ShapeBitmap;
import app.photo.studio.editor.sky.effect.SkyEffectProcessor;
import app.photo.studio.editor.tools.common.FilterUtils;
import app.photo.studio.editor.tools.dialog.LayerDialog;
import app.photo.studio.editor.util.DimenUtils;
import app.photo.studio.editor.util.DpUtils;
import app.photo.studio.editor.util.ScreenUtils;
import app.photo.style.art.render.ui.dialog.StyleTransferHelper;
import app.photo.transfer.TransferHelper;
import app.photo.widget.dialog.common.LoadingDialog;
import app.prefs.AdPrefs;
import app.resources.SkyResources;
import app.screen.observer.ScreenObserver;
import app.spiral.dialog.SpiralDialog;
import app.studio.cartoon.CartoonDialog;
import app.studio.editor.core.controller.ImageFilter;
import app.studio.editor.core.features.effects.BitmapEffects;
import app.studio.editor.core.features.tools.ColorDialog;
import app.studio.editor.core.features.tools.adjust.AdjustAdapter;
import app.studio.editor.core.features.tools.adjust.AdjustListener;
import app.studio.editor.core.features.tools.beauty.BeautyDialog;
import app.studio.editor.core.features.tools.crop.CropDialog;
import app.studio.editor.core.features.tools.mosaic.MosaicDialog;
import app.studio.editor.core.menu.dialogs.DispersionDialog;
import app.studio.editor.core.menu.dialogs.MirrorDialog;
import app.studio.editor.core.menu.dialogs.PixelDialog;
import app.studio.editor.core.util.AppPreferences;
import app.studio.editor.core.util.DisplayUtils;
import app.studio.remover.engine.EngineConfig;
import app.studio.remover.ui.dialogs.RemoveDialog;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import lib.photo.common.ui.dialog.SaveDialog;
import lib.photo.cutout.BitmapLoader;
import lib.photo.editor.main.brush.BrushEffect;
import lib.photo.editor.main.feature.overlay.DrawableOverlay;
import lib.photo.studio.assets.stickers.StickerAssets;
import drip.effect.DripEffectDialog;
import effects.engine.EffectEngine;
import g.q.d.exposure.DoubleExposureFragment;
import image.sky.change.ChangeSkyDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Main editing screen. It implements the listener interface of each tool, dialog, adapter and ad
 * helper it opens, so they all report back to this one activity.
 * <p>
 * Hosts every editing tool; each shown helper assumes the view fields below are bound before it is
 * called.
 * <p>
 * One activity hosts every editing tool and acts as the listener for each of them. Only one tool
 * is active at a time, and it is tracked in editMode.
 * <p>
 * Photo editing screen. Opens the editing mode requested by the launching intent's
 * TYPE_SELECT_SKY extra.
 * <p>
 * Main editing screen. It registers itself as the listener for the pickers, pagers, dialogs,
 * processors and ad callbacks it uses, so most events come back to methods of this activity.
 * historyStates holds the bitmaps shown by the compare button: index 0 while it is pressed, and
 * currentIndex once it is released.
 * <p>
 * Editor screen that takes callbacks from every panel, dialog and adapter. A loading overlay that
 * blocks touch covers its background bitmap work.
 */
public class EditImageActivity extends BaseActivity implements EditorListener,
        View.OnClickListener,
        BlurDialog.BlurListener, StickerController.Listener,
        AdjustListener,
        ChangeSkyDialog.OnSkyChangeListener,
        GpuFilterDialog.GpuFilterListener, DoubleExposureFragment.Listener, OverlayDialog.OverlayListener,
        PremiumDialog.PremiumListener, SaveDialog.Listener,
        StickerPagerAdapter.StickerListener,
        LightRayPagerAdapter.LightRayListener,
        TattooPagerAdapter.TattooListener,
        RewardedAdManager.RewardedAdListener, UnlockDialog.UnlockListener,
        FilterAdapter.OnFilterSelectedListener,
        SpiralDialog.BitmapCallback, DripEffectDialog.ResultListener, LightEffectDialog.Listener,
        SegmentationProcessor.Callback, ItemClickListener, PreviewListener, EffectHost.EffectListener,
        OverlayAdapter.Listener, CropDialog.OnCropListener, MosaicDialog.Listener, BlendEffect.Callback,
        EffectProcessor.Listener, EffectProcessor.ProcessCallback, BitmapProcessor.ProcessListener,
        OverlayFragment.Listener, CartoonDialog.Listener, PixelDialog.Listener, BeautyDialog.Listener,
        SkyHelper.Listener, FilterHelper.Listener, TextHelper.Listener, ShapeHelper.Listener,
        GlitchHelper.Listener, TransferHelper.TransferListener, StyleTransferHelper.TransferCallback,
        MirrorDialog.Listener, DispersionDialog.Listener,
        SketchDialog.Listener {

    /**
     * Turns the live GPU filter into a plain bitmap and records it as a history step. The adjust,
     * filter and overlay save buttons all use it. doInBackground asks photoEditorView for the
     * filtered bitmap and then checks a one-element array every 100 ms. It returns only once the
     * listener has stored a non-null bitmap, so the worker thread stays blocked until that
     * callback has run.
     */
    public class CaptureBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array lets the anonymous listener write its result. A plain local
            // would have to be effectively final and could not be assigned from inside the
            // callback.
            final Bitmap[] result = {null};

            EditImageActivity.this.photoEditorView.saveFilterBitmap(new BitmapReadyListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    result[0] = bitmap;
                }
            });
            // Waits until the editor hands back the rendered bitmap.
            while (result[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return result[0];
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // recordHistory runs before setFilterEffect. The captured bitmap is therefore already
            // the editor image when the view's filter name is replaced, and loading is only
            // cleared after both steps.
            recordHistory(result);
            EditImageActivity.this.photoEditorView.setFilterEffect("");

            EditImageActivity.this.setLoading(false);
        }
    }

    /**
     * Prepares the two inputs of BlurDialog off the UI thread: a scaled-down copy of the current
     * photo and a copy blurred with strength 8.0. The list order is a contract with onPostExecute,
     * which passes element 0 and then element 1. The INSTA tool starts this task.
     */
    public class BlurTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> effectBitmaps = new ArrayList<>();
            effectBitmaps.add(BitmapBlur.scaleDown(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            effectBitmaps.add(BitmapBlur.blur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0F));
            return effectBitmaps;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            EditImageActivity.this.setLoading(false);

            // Loading is cleared before the dialog opens. This activity is passed as the dialog's
            // listener, so the finished result comes back to one of its callbacks.
            BlurDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    /**
     * Opens the overlay dialog on the current photo for the FRAMES tool. The same bitmap is passed
     * twice to OverlayDialog, and this activity is given both as a constructor argument and
     * through setListener. A gallery pick made from the dialog later reaches it through the
     * selectImage branch of onActivityResult.
     */
    public class OverlayDialogTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Only the bitmap is read on the worker thread. The dialog is built and shown in
            // onPostExecute on the UI thread, because fragments can only be shown from there.
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap fullBitmap) {
            setOverlayDialog(EditImageActivity.this,
                    new OverlayDialog(fullBitmap, fullBitmap, EditImageActivity.this, EditImageActivity.this));
            // getOverlayDialog returns overlayDialog, so these two calls depend on
            // setOverlayDialog having stored the dialog created just above.
            getOverlayDialog(EditImageActivity.this).setListener(EditImageActivity.this);
            getOverlayDialog(EditImageActivity.this)
                    .show(EditImageActivity.this.getSupportFragmentManager(), "EditImageActivity");

            EditImageActivity.this.setLoading(false);
        }
    }

    /**
     * First step of the remover path used on API level Q or lower when the legacy engine is
     * enabled. It captures the current photo and passes it to SaveBitmapForRemoveTask, which opens
     * RemoveDialog on that bitmap. Loading is turned on here and only turned off by the second
     * task's onPostExecute.
     */
    public class ChainBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap fullBitmap) {
            // Starting the second task from onPostExecute keeps the two in order. Its own
            // onPreExecute sets loading again, which leaves the overlay as it already is.
            new SaveBitmapForRemoveTask(fullBitmap).execute();
        }
    }

    /**
     * Holds the most recently created activity. onCreate sets it, and nothing in this class clears
     * it.
     */
    public static EditImageActivity instance;
    /**
     * This is static, so a single analyzer is shared by every instance. Back from the tool at
     * ordinal 36 stops it.
     * Static, so it outlives a single activity instance until onDestroy stops it.
     * Static, so it is shared by all instances and replaced on every cutPeople call.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView addTextButton;
    public TextEditorDialog textEditorDialog;
    public ConstraintLayout textLayout;
    /**
     * Extras of the launching intent, kept from onCreate. The normal load path reads
     * SELECTED_PHOTOS from this bundle when it starts LoadImageTask.
     */
    public Bundle extrasBundle;
    public ImageView eraseButton;
    public ImageView filterCompareButton;
    public SeekBar eraseSizeSeekBar;
    public RelativeLayout lightRaySaveLayout;
    /**
     * Rebuilt by every checkPeople call (analyzer type 0) and every loadPhotoSky call (analyzer
     * type 1), so it holds the setting of whichever segmentation started last.
     */
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView addStickerButton;
    public SeekBar lightRayAlphaSeekBar;
    public ImageView addTattooButton;
    public ConstraintLayout filterLayout;
    public LinearLayout stickerListLayout;
    public SkyEffectProcessor filterProcessor;
    public RelativeLayout loadingLayout;
    /**
     * Overlay handed to the sky segmentation in loadPhotoSky. The people check uses graphicOverlay
     * instead, so the two segmentations draw into different views.
     */
    public GraphicOverlay maskOverlay;
    public StickerPagerAdapter stickerPagerAdapter;
    public boolean isPeopleMode;
    public TattooPagerAdapter tattooPagerAdapter;
    public LightRayPagerAdapter lightRayPagerAdapter;
    public int cachedColor;
    /**
     * Set to the open cut-out dialog by openCutOut and cleared by that dialog's onClose. While it
     * is set, onActivityResult loads the selectImageCutout pick into it.
     */
    public BitmapLoader bitmapLoader;
    /**
     * Set to true by onBitmapReady, which a rewarded-ad reward reaches. The magic brush tab reads
     * it to choose between opening the brush and showing the unlock dialog. Nothing in this class
     * sets it back to false.
     */
    public boolean bitmapReady;
    public boolean rewardLoaded;
    /**
     * Foreground cut from the photo by the last person segmentation. While it is null,
     * applyEffect, needsPerson and the SKY tool run segmentation first. The sky path can store
     * null here when no foreground was found.
     */
    public Bitmap cachedBitmap;
    public AdjustAdapter adjustAdapter;
    public RecyclerView colorBrushList;
    public TextView stickerContrastText;
    /**
     * Adapter of toolRecycler, the main tool menu. It is built in onCreate before initViews binds
     * toolRecycler, and it is only attached afterwards.
     */
    public StickerController toolAdapter;
    public TextView tattooContrastText;
    public TextView stickerHueText;
    public TextView tattooOpacityText;
    public RecyclerView brushList;
    public TextView stickerTitleText;
    /**
     * Built in onCreate over photoEditorView. Brush drawing and erasing, brush colour and size,
     * filter and adjust effects, and the brush panel's undo and redo all go through it.
     */
    public EditorController editorController;
    public TextView tattooTitleText;
    /**
     * The canvas that shows the current photo, its GPU filter surface and the stickers. Most tasks
     * read getCurrentBitmap from it, and recordHistory and undo/redo write the chosen state back
     * with setImageSource.
     */
    public PhotoEditorView photoEditorView;
    public TextView tattooHueText;
    public ImageView addLightRayButton;
    public ConstraintLayout overlayLayout;
    public TextView stickerOpacityText;
    /**
     * Given to the sky SegmentationProcessor as its image view. The light-ray bar also shows the
     * sticker's bitmap here before filtering it.
     */
    public ImageView previewImage;
    public RecyclerView overlayRecycler;
    public ImageView adjustCompareButton;
    /**
     * While non-null, onActivityResult loads the selectImage pick into this dialog and then
     * returns, skipping its later branches. onOverlayDialogClosed dismisses it and sets it back to
     * null.
     */
    public OverlayDialog overlayDialog;
    /**
     * GPU image engine used for one-off renders of sticker bitmaps. Each use loads an image, sets
     * a filter and reads back the filtered bitmap.
     */
    public EffectEngine effectEngine;
    public ImageView brushUndoButton;
    public RecyclerView adjustRecycler;
    public ImageView adjustCompareImage;
    public RecyclerView toolRecycler;
    /**
     * Built in onCreate from the app files directory and ending in a slash, so a pack folder name
     * can be appended directly. The tattoo and light-ray paths follow the same form.
     */
    public String stickerPath;
    public TextView magicBrushText;
    public String tattooPath;
    public ViewPager stickerPager;
    public String lightRayPath;
    public SeekBar stickerAlphaSeekBar;
    public ViewPager lightRayPager;
    public ImageView addCollageButton;
    public ConstraintLayout rootLayout;
    public ViewPager tattooPager;
    public ImageView backButton;
    public ImageView backgroundImageView;
    /**
     * The sticker that the light-ray bar edits. onStickerEdited sets it, and so does every release
     * of the light-ray bar, which re-reads the view's current sticker.
     */
    public Sticker activeSticker;
    public ImageView redoButton;
    public Button saveButton;
    public RecyclerView lightRayFilterList;
    public ImageView downloadButton;
    public ConstraintLayout topBar;
    public FilterAdapter filterAdapter;
    /**
     * Created by SkyDialogTask. While it is set, onActivityResult loads the selectImageSky pick
     * into it together with that path.
     */
    public ChangeSkyDialog changeSkyDialog;
    public StickerIcon flipIcon;
    public DegreeSeekBar degreeSeekBar;
    public GpuFilterDialog gpuFilterDialog;
    public StickerIcon zoomIcon;
    public TextView drawText;
    public StickerIcon editIcon;
    /**
     * The open double-exposure fragment. While it is set, onActivityResult loads
     * selectImageLocalDouble into it as the second image. onDoubleExposureClosed and onEffectSaved
     * set it back to null.
     */
    public DoubleExposureFragment doubleExposureFragment;
    public StickerIcon alignIcon;
    public SeekBar filterIntensitySeekBar;
    public StickerIcon flipSticker;
    public SeekBar tattooAlphaSeekBar;
    public StickerIcon zoomSticker;
    public SeekBar overlayIntensitySeekBar;
    public TextView blurBrushText;
    public ConstraintLayout adjustPanel;
    public RelativeLayout photoContainer;
    public ConstraintLayout brushLayout;
    public ConstraintLayout lightRayLayout;
    public SeekBar brushSizeSeekBar;
    public ConstraintLayout tattooLayout;
    public ImageView addCropButton;
    public ImageView overlayCompareButton;
    public TextEditorDialog.TextEditorListener textEditorListener;
    public GraphicOverlay graphicOverlay;
    /**
     * The last sky mask delivered to onMaskReady.
     */
    public Bitmap maskBitmap;
    public int colorCode = -1;
    /**
     * These bitmaps are dropped when backing out of the tool at ordinal 7, after which
     * effectRecycler is refreshed.
     * Holds the thumbnail list for the effect adapter in mode 7; cleared and refilled on each
     * load.
     * Shared preview list for colour splash. It is cleared and refilled each time previews are
     * built.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Sticker packs shown by stickerPagerAdapter. The field is final, and refreshStickerItems
     * refills the same list in place, so the adapter built over it in initViews always sees the
     * current items. The tattoo and light-ray lists below work the same way with their own
     * adapters.
     */
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    public List<Bitmap> effectBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> previewBitmaps = new ArrayList<>();
    /**
     * Lets the CGE native library load images by asset name. onCreate registers it. It returns
     * null when the asset cannot be opened, and the IOException is not rethrown.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try (java.io.InputStream stream = EditImageActivity.this.getAssets().open(name)) {
                return BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bitmap, Object arg) {
            // The bitmap is recycled as soon as loadImageOK reports it, so nothing may use it
            // after this call.
            bitmap.recycle();
        }
    };
    // Hides the filtered surface while pressed so the original image shows through.
    public View.OnTouchListener compareTouchListener = (view, event) -> {
        // The adjust, filter and overlay compare buttons share this listener. All three show the
        // unfiltered photo the same way, by making the filter surface fully transparent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                photoEditorView.getFilterSurfaceView().setAlpha(0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                photoEditorView.getFilterSurfaceView().setAlpha(1);
                // Returns false on release or cancel, while the other actions return true.
                return false;
            default:
                return true;
        }
    };
    public boolean isLoading = false;
    public int brushMode = 1;
    /**
     * True when launch mode 20 opened the text tool directly. While it is true, both text editor
     * callbacks bring the text panel back up and hide the tool menu. Backing out of the text tool
     * resets it.
     */
    public boolean launchedInTextMode = false;
    /**
     * Copied from AdPrefs.isNativeReady in onCreate. When true, the magic brush tab opens the
     * brush without checking drawLevel or bitmapReady.
     */
    public boolean glSupported;
    public int tattooTabIndex;
    /**
     * The 1-based light-ray adjustment chosen in lightRayFilterAdapter. When the bar is released,
     * 1 sets opacity, 2 hue, 3 contrast, 4 warmth, 5 vignette, 6 blur, 7 tone and 8 sharpen.
     * onOverlaySelected also uses it to pick the bar's starting value.
     */
    public int lightRayFilterIndex;
    public int fourthIndex;

    // Loads the native library and records whether loading succeeded.
    static {
        try {
            // Error is caught as well as Exception because a library that is missing or fails to
            // link throws UnsatisfiedLinkError, which is an Error, not an Exception. Either way
            // the flag records that native code is unavailable.
            System.loadLibrary("totocaso");
            AdPrefs.setNativeLoaded(true);
        } catch (Exception e) {
            AdPrefs.setNativeLoaded(false);
            e.printStackTrace();
        } catch (Error er) {
            AdPrefs.setNativeLoaded(false);
            er.printStackTrace();
        }
    }

    /**
     * Starts the tattoo, light-ray and fourth index at 1, so the tattoo bar begins in its opacity
     * mode and the light-ray bar in its opacity mode. glSupported stays false until onCreate reads
     * AdPrefs.
     */
    public EditImageActivity() {
        new Handler();
        glSupported = false;
        tattooTabIndex = 1;
        lightRayFilterIndex = 1;
        fourthIndex = 1;
    }

    /**
     * Static accessors and setters like this one give the anonymous callbacks and other classes a
     * direct way to read or write a field. Each returns or stores the value as it is, including
     * null.
     */
    public static ImageView getHiddenImage(EditImageActivity activity) {
        return activity.hiddenImage;
    }

    /**
     * Slides every tool panel down by its own height. onCreate posts this to the root view so it
     * runs after layout, when getHeight returns the real height and the panels actually move off
     * screen. A panel still at height 0 would not move.
     */
    public static void hideToolPanels(EditImageActivity activity) {
        activity.slideDown(activity.brushLayout);
        activity.slideDown(activity.textLayout);
        activity.slideDown(activity.filterLayout);
        activity.slideDown(activity.adjustPanel);
        activity.slideDown(activity.lightRayLayout);
        activity.slideDown(activity.tattooLayout);
        activity.slideDown(activity.stickerLayout);
        activity.slideDown(activity.overlayLayout);
    }

    /**
     * Makes every tool panel opaque again. onCreate first sets their alpha to 0 and calls this
     * after one second, so the panels stay unseen while the posted hideToolPanels moves them away.
     */
    public static void resetToolPanelsAlpha(EditImageActivity activity) {
        activity.brushLayout.setAlpha(1.0F);
        activity.textLayout.setAlpha(1.0F);
        activity.filterLayout.setAlpha(1.0F);
        activity.adjustPanel.setAlpha(1.0F);
        activity.lightRayLayout.setAlpha(1.0F);
        activity.tattooLayout.setAlpha(1.0F);
        activity.stickerLayout.setAlpha(1.0F);
        activity.overlayLayout.setAlpha(1.0F);
    }

    public static MLImageSegmentationAnalyzer getSegmentationAnalyzer() {
        return segmentationAnalyzer;
    }

    public static Bitmap getCachedBitmap(EditImageActivity activity) {
        return activity.cachedBitmap;
    }

    public static ConstraintLayout getLightRayLayout(EditImageActivity editImageActivity) {
        return editImageActivity.lightRayLayout;
    }

    public static ConstraintLayout getAdjustPanel(EditImageActivity activity) {
        return activity.adjustPanel;
    }

    public static ConstraintLayout getBrushLayout(EditImageActivity activity) {
        return activity.brushLayout;
    }

    public static ConstraintLayout getOverlayLayout(EditImageActivity activity) {
        return activity.overlayLayout;
    }

    public static ChangeSkyDialog getChangeSkyDialog(EditImageActivity activity) {
        return activity.changeSkyDialog;
    }

    public static EffectEngine getEffectEngine(EditImageActivity activity) {
        return activity.effectEngine;
    }

    public static int getLightRayFilterIndex(EditImageActivity activity) {
        return activity.lightRayFilterIndex;
    }

    public static int getTattooTabIndex(EditImageActivity activity) {
        return activity.tattooTabIndex;
    }

    public static Sticker getActiveSticker(EditImageActivity activity) {
        return activity.activeSticker;
    }

    public static int getFourthIndex(EditImageActivity activity) {
        return activity.fourthIndex;
    }

    public static ImageView getAdjustCompareButton(EditImageActivity activity) {
        return activity.adjustCompareButton;
    }

    public static ImageView getPreviewImage(EditImageActivity activity) {
        return activity.previewImage;
    }

    public static BitmapLoader getBitmapLoader(EditImageActivity activity) {
        return activity.bitmapLoader;
    }

    public static boolean isGlSupported(EditImageActivity activity) {
        return activity.glSupported;
    }

    public static DoubleExposureFragment getDoubleExposureFragment(EditImageActivity activity) {
        return activity.doubleExposureFragment;
    }

    public static ColorSplashDialog getColorSplashDialog(EditImageActivity activity) {
        return activity.colorSplashDialog;
    }

    /**
     * Used by the add-people Glide callback in onActivityResult when applying the picked bitmap
     * throws.
     */
    public static void openDialogNonePeople(EditImageActivity activity) {
        activity.showDialogNonePeople();
    }

    public static RelativeLayout getLoadingLayout(EditImageActivity activity) {
        return activity.loadingLayout;
    }

    public static LoadingDialog getLoadingDialog(EditImageActivity activity) {
        return activity.loadingDialog;
    }

    public static int getAddImageMode(EditImageActivity activity) {
        return activity.addImageMode;
    }

    public static GpuFilterDialog getGpuFilterDialog(EditImageActivity activity) {
        return activity.gpuFilterDialog;
    }

    public static OverlayDialog getOverlayDialog(EditImageActivity activity) {
        return activity.overlayDialog;
    }

    public static boolean isLaunchedInTextMode(EditImageActivity activity) {
        return activity.launchedInTextMode;
    }

    public static ConstraintLayout getTextLayout(EditImageActivity activity) {
        return activity.textLayout;
    }

    public static ConstraintLayout getTopBar(EditImageActivity activity) {
        return activity.topBar;
    }

    /**
     * Opens the text editor dialog and installs its listener. When the user is done, the text
     * becomes a TextSticker on the photo. On back, the activity's back handling runs only if no
     * sticker has been added yet. In the launch-in-text-mode flow, both paths then bring the text
     * panel up and the tool menu down again.
     */
    public void showTextEditor() {
        textEditorDialog = TextEditorDialog.show(this);
        textEditorListener = new TextEditorDialog.TextEditorListener() {
            @Override
            public void onDone(TextInfo sticker) {
                photoEditorView.addSticker(new TextSticker(getApplicationContext(), sticker));
                // If launched in text mode, the text panel returns and the tool menu hides once the
                // text dialog closes.
                if (launchedInTextMode) {
                    slideUp(getTextLayout(EditImageActivity.this));
                    slideDown(toolRecycler);
                }
            }

            @Override
            public void onBackButton() {
                // Back leaves the tool only while the photo has no stickers. With stickers present
                // nothing else happens here, so text already placed is kept.
                if (photoEditorView.getStickers().isEmpty()) {
                    onBackPressed();
                    if (launchedInTextMode) {
                        slideUp(getTextLayout(EditImageActivity.this));
                        slideDown(toolRecycler);
                    }
                }
            }
        };
        textEditorDialog.setListener(textEditorListener);
    }

    /**
     * Switches the brush panel to blur brushing. It shows the size bar and colour list, hides the
     * eraser bar and magic-brush list, and moves the colour selection back to the first entry. It
     * then underlines the blur tab and sets brush mode 2 with drawing on.
     */
    public void showBlurBrushMode() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.VISIBLE);
        // The list's adapter must be a ColorBrushAdapter, or this cast throws ClassCastException.
        ColorBrushAdapter colorAdapter = (ColorBrushAdapter) colorBrushList.getAdapter();
        colorAdapter.setSelectedIndex(0);
        colorBrushList.scrollToPosition(0);
        colorAdapter.notifyDataSetChanged();
        eraseSizeSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableRes.erase);

        magicBrushText.setBackgroundResource(0);
        magicBrushText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorTextTitle));
        drawText.setBackgroundResource(0);
        drawText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorTextTitle));
        blurBrushText.setBackgroundResource(DrawableRes.border_bottom);
        blurBrushText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorMainSelected));
        editorController.setBrushMode(2);
        editorController.setBrushDrawingMode(true);
        // setProgress calls the listener only when the value changes. From another value, 20
        // becomes a brush size of 20 + 10 = 30. If the bar is already at 20, the brush size is
        // left as it was.
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Same layout changes as showBlurBrushMode, but drawText gets the underline and selected colour,
     * and the brush mode is 1.
     */
    public void showBrushMode() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.VISIBLE);
        // The list is scrolled before the selection is changed, which is the reverse of
        // showBlurBrushMode. Both end with the first entry selected and visible.
        colorBrushList.scrollToPosition(0);
        ColorBrushAdapter brushColorAdapter = (ColorBrushAdapter) colorBrushList.getAdapter();
        brushColorAdapter.setSelectedIndex(0);
        brushColorAdapter.notifyDataSetChanged();
        eraseSizeSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableRes.erase);

        magicBrushText.setBackgroundResource(0);
        magicBrushText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorTextTitle));
        drawText.setBackgroundResource(DrawableRes.border_bottom);
        drawText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorMainSelected));
        blurBrushText.setBackgroundResource(0);
        blurBrushText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorTextTitle));
        // Mode 1 with drawing on. Both the BRUSH tool and launch mode 26 call this method to enter
        // the brush panel.
        editorController.setBrushMode(1);
        editorController.setBrushDrawingMode(true);
        brushSizeSeekBar.setProgress(20);
    }

    /**
     * Shown by onMaskReady when checkSky reports false for the current photo. Touching outside
     * does not close it. Its OK button dismisses it and stops the running sky segmentation.
     */
    public final void showDialogCheckSky() {
        Log.d("EditImageActivity", "showDialogCheckSky: ");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_check_sky);
        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(IdRes.tv_ok)).setOnClickListener(view -> {
            dialog.dismiss();
            // skySegmentation may not exist yet, so stop() is called only when it is set.
            SegmentationTask skyTask = skySegmentation;
            if (skyTask != null) {
                skyTask.stop();
            }
        });
        dialog.show();
    }

    public final void showPremiumDialog() {
        PremiumDialog premiumDialog = new PremiumDialog(this);
        premiumDialog.setListener(this);
        premiumDialog.show(getSupportFragmentManager(), "TAG");
    }

    /**
     * Shown when applying an added-people image throws. Its close text is the only handler set on
     * it, and that handler only dismisses the dialog.
     */
    public final void showDialogNonePeople() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_none_people);
        ((TextView) dialog.findViewById(IdRes.tv_close_dialog_people)).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Starts at -1, below any valid index into historyStates, so the first checks in
     * updateUndoRedoButtons treat the history as having no earlier state.
     * An index of -1 means no history state is selected yet. Undo and redo move it only within
     * historyStates.
     * -1 means no state has been recorded yet, so the first recordHistory call moves it to 0.
     * -1 means no history entry is selected yet. Set it to a valid index into historyStates before
     * the compare button can be released, or historyStates.get(currentIndex) throws.
     */
    public int currentIndex = -1;

    /**
     * This names the tool currently open. NONE means no tool is open, and back then shows the tip
     * dialog.
     * The editor starts with no tool active, and saving or updating the photo returns it to NONE.
     * Stays NONE until a tool is picked. onToolSelected overwrites it for every tool, including
     * ones the switch ignores.
     */
    public EditorToolType editMode = EditorToolType.NONE;
    public List<Bitmap> extraBitmaps = new ArrayList<>();
    public ImageView undoButton;
    public ArrayList<Bitmap> historyStates = new ArrayList<>();
    /**
     * Only the values 2 and 3 select an add-image branch in onActivityResult; at its initial 1
     * those branches do nothing.
     * addImageMode and stickerMode start at 1. ADDPEOPLE sets addImageMode to 2 and ADDIMAGE to 3;
     * CUT_OUT sets stickerMode to 2 and REMOVE_BACKGROUND to 3.
     * A value of 2 makes applyEffect segment again every time.
     */
    public int addImageMode = 1;


    /**
     * Opens UnlockDialog with this activity as its listener. The magic brush tab opens it when
     * native support is off, drawLevel is above 14 and bitmapReady is false. A finished rewarded
     * ad later sets bitmapReady through onRewardEarned.
     */
    public final void showMenuDialog() {
        UnlockDialog unlockDialog = new UnlockDialog(this);
        unlockDialog.setListener(this);
        unlockDialog.show(getSupportFragmentManager(), "TAG");
    }

    /**
     * The save button shows this only after PermissionHelper.check passes. The dialog gets this
     * activity twice, and its choices return to this activity's save callbacks.
     */
    public final void showSaveDialog() {

        SaveDialog saveDialog = new SaveDialog(this, this);
        saveDialog.show(getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Switches the brush panel to erasing. Only the eraser size bar stays visible, every tab loses
     * its underline and the erase icon shows its selected state. The eraser bar is set to 20,
     * which reaches setEraseSize only if the value changes, and releasing a drag on it calls
     * endEdit.
     */
    public void switchToEraseMode() {
        brushSizeSeekBar.setVisibility(View.GONE);
        colorBrushList.setVisibility(View.GONE);
        eraseSizeSeekBar.setVisibility(View.VISIBLE);
        brushList.setVisibility(View.GONE);
        drawText.setBackgroundResource(0);
        drawText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));
        magicBrushText.setBackgroundResource(0);
        magicBrushText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));
        blurBrushText.setBackgroundResource(0);
        blurBrushText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));
        eraseButton.setImageResource(DrawableRes.erase_selected);
        editorController.setEraserMode();
        eraseSizeSeekBar.setProgress(20);
    }

    /**
     * Switching back to brushing always restarts at the first brush. The list selection is reset
     * to match the brush given to editorController.
     */
    public void showMagicBrushMode() {
        brushSizeSeekBar.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.GONE);
        eraseSizeSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.VISIBLE);
        eraseButton.setImageResource(DrawableRes.erase);
        magicBrushText.setBackgroundResource(DrawableRes.border_bottom);
        magicBrushText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));
        drawText.setBackgroundResource(0);
        drawText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));
        blurBrushText.setBackgroundResource(0);
        blurBrushText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));
        // BrushListAdapter.getBrushList is read again to pass its first entry to the controller,
        // so that list must not be empty. The cast assumes its entries are BrushEffect.
        editorController.setBrushEffect((BrushEffect) BrushListAdapter.getBrushList(this.getApplicationContext()).get(0));
        editorController.setBrushMode(3);
        editorController.setBrushDrawingMode(true);

        // Assumes the brushList adapter is a BrushListAdapter; any other adapter throws
        // ClassCastException here.
        BrushListAdapter brushAdapter = (BrushListAdapter) brushList.getAdapter();
        brushAdapter.setSelectedPosition(0);
        brushList.scrollToPosition(0);
        brushAdapter.notifyDataSetChanged();
    }

    /**
     * showTopBar and showOptionsPanel both only make topBar visible, and hideTopBar and
     * hideOptionsPanel both hide it with GONE. Tools that keep its space while hiding it set
     * INVISIBLE directly instead.
     */
    public void showTopBar() {
        topBar.setVisibility(View.VISIBLE);
    }

    public void showOptionsPanel() {
        topBar.setVisibility(View.VISIBLE);
    }

    public void hideTopBar() {
        topBar.setVisibility(View.GONE);
    }

    public void hideOptionsPanel() {
        topBar.setVisibility(View.GONE);
    }

    public ImageView shareButton;
    public ImageView homeButton;

    /**
     * Sizes photoEditorView so the photo fits photoContainer at its aspect ratio. It runs 300 ms
     * after the call so the render viewport and the container height are known. If the photo at
     * full screen width fits the container's height, the view fills the width and wraps its
     * height; otherwise it takes the container's height and a matching width. Any exception is
     * swallowed.
     */
    public void fitPhotoViewToScreen() {
        photoEditorView.postDelayed(() -> {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                // Read inside the delayed runnable, because the container reports a height of 0
                // before it has been laid out.
                int containerHeight = photoContainer.getHeight();

                // Lấy kích thước của FilterSurfaceView
                int viewWidth = photoEditorView.getFilterSurfaceView().getRenderViewport().width;
                // viewHeight is a float, so the products below use float arithmetic and are only
                // truncated to int at the end.
                float viewHeight = photoEditorView.getFilterSurfaceView().getRenderViewport().height;
                
                // Tính toán lại chiều cao của FilterSurfaceView khi đạt tối đa chiều rộng của màn hình
                int newHeight = (int) (screenWidth * viewHeight / viewWidth);

                // For a 1080 px wide screen and a 1000x750 viewport, newHeight = 1080 * 750 / 1000
                // = 810. In a 1500 px tall container that fits, so this width-filling branch is
                // taken.
                if (newHeight <= containerHeight) {
                    // Nếu chiều cao mới < hoặc = chiều cao của container, đặt RelativeLayout theo chiều rộng
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(layoutParams);
                    // initViews leaves the view INVISIBLE, and it first becomes visible here, once
                    // its size has been set.
                    photoEditorView.setVisibility(View.VISIBLE);
                } else {
                    // Nếu chiều cao mới > chiều cao của container, đặt RelativeLayout theo chiều cao
                    int newWidth = (int) (containerHeight * (float) viewWidth / viewHeight);
                    
                    // For a 3000x4000 viewport on the same screen, newHeight = 1080 * 4000 / 3000
                    // = 1440. In a 1200 px container that is too tall, so newWidth = 1200 * 3000 /
                    // 4000 = 900 and the view is 900 px wide, centred.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(layoutParams);
                    photoEditorView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            // Outside the try, so the loading overlay is cleared even when sizing fails. Every
            // recordHistory ends up here through updateUndoRedoButtons, which is how the load and
            // save paths hide their overlay.
            setLoading(false);
        }, 300L);
    }

    /**
     * The check uses currentIndex as a position in historyStates. With 3 states and index 1, both
     * buttons are highlighted. At index 0, only redoButton is highlighted, and at index 2 only
     * undoButton.
     */
    public final void updateUndoRedoButtons() {
        // Cập nhật trạng thái của ImageButton dựa trên số lần chỉnh sửa
        if (historyStates.size() > 1 && currentIndex > 0) {
            // Undo lights up only when an earlier state exists: at least two states and
            // currentIndex above 0.
            undoButton.setColorFilter(GalleryUtils.getColor(this, ColorRes.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            undoButton.setColorFilter(GalleryUtils.getColor(this, ColorRes.colorMain), PorterDuff.Mode.SRC_IN);
        }

        // Redo lights up while states exist past currentIndex. The method then refits the photo,
        // so every recordHistory, undo and redo also refits the view and clears loading 300 ms
        // later.
        if (historyStates.size() > 1 && currentIndex < historyStates.size() - 1) {
            redoButton.setColorFilter(GalleryUtils.getColor(this, ColorRes.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            redoButton.setColorFilter(GalleryUtils.getColor(this, ColorRes.colorMain), PorterDuff.Mode.SRC_IN);
        }

        // fit view
        fitPhotoViewToScreen();
    }

    /**
     * Sends an image picked in another screen to whichever tool is waiting for it. The routing
     * uses only which dialog fields are non-null and the value of addImageMode; requestCode and
     * resultCode are only logged. Each branch reads its own extra name from the intent and loads
     * it with Glide. Each branch has its own try, so a null intent or missing extra skips only
     * that branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("tagRequest", requestCode + "               " + resultCode + "tag");
        try {
            if (this.changeSkyDialog != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageSky"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // The path is read from the intent again when the bitmap arrives
                                // and passed to the sky dialog along with it.
                                EditImageActivity.getChangeSkyDialog(EditImageActivity.this).setSkyImage(bitmap, intent.getStringExtra("selectImageSky"));
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e) {

        }
        try {
            if (this.doubleExposureFragment != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageLocalDouble"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getDoubleExposureFragment(EditImageActivity.this).setSecondImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e2) {

        }
        try {
            if (this.overlayDialog != null) {
                // When overlayDialog is set, the return below skips the colorSplashDialog, addImageMode
                // and bitmapLoader branches for this result.
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImage"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getOverlayDialog(EditImageActivity.this).setImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
                return;
            }
        } catch (Exception e3) {
            Log.e("errorasdf", e3.getMessage());
        }
        try {
            if (this.colorSplashDialog != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageColor"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getColorSplashDialog(EditImageActivity.this).setImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e4) {

        }
        // addImageMode chooses which add-image flow, if any, receives the picked image.
        try {
            if (addImageMode == 2) {
                Log.d("EditImageActivity", "==2 onActivityResult:");
                if (intent.getStringExtra("selectImageAddPeople") != null) {
                    // editMode is set to the sticker tool before the image arrives. Later
                    // tool-dependent callbacks, such as onStickerPicked and back, then treat the
                    // panel as the sticker panel.
                    editMode = EditorToolType.STICKER;
                    Glide.with(this)
                            .asBitmap().load(intent.getStringExtra("selectImageAddPeople"))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(Drawable drawable1) {
                                    Log.d("EditImageActivity", "==2 onLoadCleared:");
                                }

                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // Any exception while applying the bitmap shows the
                                    // openDialogNonePeople dialog instead.
                                    try {
                                        Log.d("EditImageActivity", "==2 onResourceReady");
                                        // With addImageMode at 2, applyEffect always segments the
                                        // picked photo. ApplyEffectTask then adds the trimmed
                                        // foreground as a sticker instead of opening a tool
                                        // dialog.
                                        applyEffect(EditorToolType.STICKER, bitmap);
                                    } catch (Exception e) {
                                        EditImageActivity.openDialogNonePeople(EditImageActivity.this);
                                    }
                                }
                            });
                }
            } else if (addImageMode == 3 && intent.getStringExtra("selectAddImage") != null) {
                editMode = EditorToolType.STICKER;
                // The loading view is shown directly, not through setLoading, so touches are not
                // blocked. Either Glide callback then calls setLoading(false) to hide it.
                loadingLayout.setVisibility(View.VISIBLE);
                // Add-image skips segmentation: the whole picked image becomes a DrawableOverlay
                // sticker on the photo.
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectAddImage"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                                photoEditorView.setLocked(false);
                                slideDown(toolRecycler);
                                slideUp(EditImageActivity.getStickerLayout(EditImageActivity.this));
                                EditImageActivity.getStickerLayout(EditImageActivity.this).setVisibility(View.VISIBLE);
                                photoEditorView.addSticker(new DrawableOverlay(new BitmapDrawable(getResources(), bitmap)));
                                slideDown(stickerListLayout);
                                addStickerButton.setVisibility(View.VISIBLE);
                                EditImageActivity.getStickerTitleText(EditImageActivity.this).setVisibility(View.GONE);
                                setLoading(false);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // onLoadFailed also hides the loading view, so an unreadable path
                                // does not leave the screen covered.
                                setLoading(false);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e5) {

        }
        try {
            // This runs alongside any earlier branch that matched, unless the overlayDialog return
            // was taken.
            if (this.bitmapLoader != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageCutout"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getBitmapLoader(EditImageActivity.this).setImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e6) {

        }
    }


    public LinearLayout lightRayListLayout;
    public StickerController stickerController;
    /**
     * Shows the same history state as the main view after undo and redo, and the last hue-filtered
     * light-ray bitmap. It is bound at the very end of onCreate, after initViews.
     */
    public ImageView hiddenImage;
    public TextView lightRayTitleText;
    public RecyclerView effectRecycler;
    /**
     * A second name for the stickerAlpha view, bound by setupAlphaSeekBars. The sticker save hides
     * the bar through this name; the tattoo and light-ray names below work the same way.
     */
    public SeekBar stickerSeekBar;
    public SeekBar tattooSeekBar;
    public SeekBar lightRaySeekBar;
    public ConstraintLayout stickerLayout;
    /**
     * These bitmaps are dropped when backing out of the tool at ordinal 13, after which
     * overlayRecycler is refreshed.
     */
    public List<Bitmap> overlayBitmaps = new ArrayList<>();
    /**
     * Both addImageMode and stickerMode start at 1 and are set back to 1 when a tool is closed or a
     * sticker is saved.
     */
    public int stickerMode = 1;
    /**
     * Starts at 0, which matches none of the sticker bar's modes. Until a sticker tab is tapped, a
     * drag on that bar only loads the sticker into effectEngine.
     */
    public int stickerTabIndex;

    /**
     * ENHANCER: reads the current photo off the UI thread and opens EnhancerDialog on it, clearing
     * loading once the dialog has been shown.
     */
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EnhancerDialog enhancerDialog = new EnhancerDialog(EditImageActivity.this, bitmap);
            enhancerDialog.show(getSupportFragmentManager(), "EnhancerImage");
            setLoading(false);
        }
    }

    /**
     * MOTION_EFFECT: stores the current photo in MainApp.sharedBitmap, scaled so its longer side
     * is 1000 px, and starts EditMotionImageActivity. When this activity resumes, onResume records
     * any bitmap still in that field as a new history step.
     */
    public class MotionImageTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... voidArr) {
            Bitmap bitmapFromView = photoEditorView.getCurrentBitmap();
            MainApp.sharedBitmap = scaleToMaxSize(bitmapFromView);
            return null;
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            startActivity(new Intent(EditImageActivity.this, EditMotionImageActivity.class));
            setLoading(false);
        }
    }

    /**
     * Closes the open tool, chosen by the ordinal of editMode. The case numbers follow the
     * declaration order of EditorToolType, so reordering that enum changes what back does. Panel
     * cases slide their panel down, bring the tool menu back and reset editMode. The sticker,
     * tattoo and light-ray cases go back in two steps, from the adjust tabs to the pack list and
     * then out. Several ordinals show the tip dialog, ordinals without a case use the default
     * back, and any exception is swallowed.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        int toolOrdinal;
        hideHistoryButtons(false);

        // For a null editMode the tip dialog is shown, then the ordinal call below throws and is
        // caught, so nothing else runs.
        if (editMode == null) {
            showTipDialog();
        }

        try {
            toolOrdinal = editMode.ordinal();

            switch (toolOrdinal) {
                case 0:
                    showTipDialog();
                    break;
                case 1:
                    hideHistoryButtons(false);
                    slideDown(brushLayout);
                    slideUp(toolRecycler);
                    setToolbarVisible(false);
                    brushUndoButton.setVisibility(View.GONE);
                    brushRedoButton.setVisibility(View.GONE);
                    eraseButton.setVisibility(View.GONE);
                    editorController.setBrushDrawingMode(false);

                    // This rebuilds photoContainer's constraints inside rootLayout. The side
                    // constants follow ConstraintSet: 1 is LEFT, 2 is RIGHT, 3 is TOP and 4 is
                    // BOTTOM. The top is pinned to the panel's top, 50 dp down for non-premium
                    // users and flush for premium ones. The bottom sits on top of toolRecycler,
                    // and both sides stretch to the panel.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(rootLayout);
                    if (!PrefUtils.isPremium(getApplicationContext())) {
                        constraintSet.connect(photoContainer.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, DimenUtils.dpToPx(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(photoContainer.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, 0);
                    }
                    constraintSet.connect(photoContainer.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT, 0);
                    constraintSet.connect(photoContainer.getId(), ConstraintSet.BOTTOM, toolRecycler.getId(), ConstraintSet.TOP, 0);
                    constraintSet.connect(photoContainer.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT, 0);
                    constraintSet.applyTo(rootLayout);

                    // The strokes are cleared without being drawn onto the photo, so backing out
                    // of the brush discards them. The brush save goes through restoreMainPanel,
                    // which records them before clearing.
                    editorController.clearBrushDrawing();
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    fitPhotoViewToScreen();
                    break;
                case 2:
                    hideHistoryButtons(false);
                    // Backing out of this case drops every sticker placed with the tool; only the
                    // matching save button renders them into the photo.
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }
                    slideDown(textLayout);
                    addTextButton.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(toolRecycler);
                    // setLocked(true) undoes the setLocked(false) the tool made when it opened.
                    photoEditorView.setLocked(true);
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    launchedInTextMode = false;
                    break;
                case 4:
                    showTipDialog();
                    break;
                case 5:
                    showTipDialog();
                    break;
                case 7:
                    slideUp(toolRecycler);
                    filterLayout.setVisibility(View.GONE);
                    showOptionsPanel();
                    editorController.setFilterEffect("");
                    filterCompareButton.setVisibility(View.GONE);
                    bitmapList.clear();
                    effectRecycler.getAdapter().notifyDataSetChanged();
                    editMode = EditorToolType.NONE;
                    break;
                case 9:
                case 19:
                    showTipDialog();
                    break;
                case 10:
                    // If stickers exist and the add button is showing, the stickers are removed
                    // and the tool closes. If stickers exist but the pack list is up, the list
                    // slides away and the add button and adjust tabs return. With no stickers,
                    // back closes the tool at once.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addStickerButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addStickerButton.setVisibility(View.GONE);
                            stickerTitleText.setVisibility(View.VISIBLE);
                            stickerOpacityText.setVisibility(View.GONE);
                            stickerHueText.setVisibility(View.GONE);
                            stickerContrastText.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(stickerListLayout);
                            slideDown(stickerLayout);
                            slideUp(toolRecycler);
                            editMode = EditorToolType.NONE;
                        } else {
                            slideDown(stickerListLayout);
                            addStickerButton.setVisibility(View.VISIBLE);
                            stickerTitleText.setVisibility(View.GONE);
                            stickerOpacityText.setVisibility(View.VISIBLE);
                            stickerHueText.setVisibility(View.VISIBLE);
                            stickerContrastText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        slideUp(stickerListLayout);
                        slideDown(stickerLayout);
                        addStickerButton.setVisibility(View.GONE);
                        stickerTitleText.setVisibility(View.VISIBLE);
                        stickerOpacityText.setVisibility(View.GONE);
                        stickerHueText.setVisibility(View.GONE);
                        stickerContrastText.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(toolRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                case 11:
                    // Same two-step back as the case above, for the tattoo panel and its own texts
                    // and list.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addTattooButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addTattooButton.setVisibility(View.GONE);
                            tattooTitleText.setVisibility(View.VISIBLE);
                            tattooOpacityText.setVisibility(View.GONE);
                            tattooHueText.setVisibility(View.GONE);
                            tattooContrastText.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(tattooListLayout);
                            slideDown(tattooLayout);
                            slideUp(toolRecycler);
                            editMode = EditorToolType.NONE;
                        } else {
                            slideDown(tattooListLayout);
                            addTattooButton.setVisibility(View.VISIBLE);
                            tattooTitleText.setVisibility(View.GONE);
                            tattooOpacityText.setVisibility(View.VISIBLE);
                            tattooHueText.setVisibility(View.VISIBLE);
                            tattooContrastText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        slideUp(tattooListLayout);
                        slideDown(tattooLayout);
                        addTattooButton.setVisibility(View.GONE);
                        tattooTitleText.setVisibility(View.VISIBLE);
                        tattooOpacityText.setVisibility(View.GONE);
                        tattooHueText.setVisibility(View.GONE);
                        tattooContrastText.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(toolRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                case 12:
                    editorController.setFilterEffect("");
                    adjustCompareImage.setVisibility(View.GONE);
                    slideDown(adjustPanel);
                    slideUp(toolRecycler);
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    break;
                case 13:
                    editorController.setFilterEffect("");
                    overlayCompareButton.setVisibility(View.GONE);
                    overlayBitmaps.clear();
                    slideUp(toolRecycler);
                    slideDown(overlayLayout);
                    showOptionsPanel();
                    overlayRecycler.getAdapter().notifyDataSetChanged();
                    editMode = EditorToolType.NONE;
                    break;
                case 15:
                case 16:
                case 17:
                    showTipDialog();
                    break;
                case 36:
                    if (segmentationAnalyzer != null) {
                        try {
                            segmentationAnalyzer.stop();
                        } catch (Exception e2) {
                            Log.e("EditImageActivity", "onDestroyStop analyzer failed: " + e2.getMessage());
                        }
                    }
                    showTipDialog();
                    break;
                case 43:
                    hideHistoryButtons(false);

                    // Same two-step back for light rays, with the filter list in the place of the
                    // adjust tabs.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addLightRayButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();

                            addLightRayButton.setVisibility(View.GONE);
                            lightRayTitleText.setVisibility(View.VISIBLE);
                            lightRayFilterList.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(lightRayListLayout);
                            slideDown(lightRayLayout);
                            slideUp(toolRecycler);

                            editMode = EditorToolType.NONE;

                        } else {

                            slideDown(lightRayListLayout);
                            addLightRayButton.setVisibility(View.VISIBLE);
                            lightRayTitleText.setVisibility(View.GONE);
                            lightRayFilterList.setVisibility(View.VISIBLE);
                        }

                    } else {
                        slideUp(lightRayListLayout);
                        slideDown(lightRayLayout);

                        addLightRayButton.setVisibility(View.GONE);
                        lightRayTitleText.setVisibility(View.VISIBLE);
                        lightRayFilterList.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(toolRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                default:
                    // super.onBackPressed normally finishes the activity, so only editMode values
                    // without a case here leave the screen on back.
                    super.onBackPressed();
                    break;
            }


        } catch (Exception e3) {

        }
    }

    /**
     * Handles the close and save buttons of the tool panels, the tattoo and sticker adjust tabs,
     * the brush panel's undo and redo, and the main undo and redo. Each save either captures the
     * filtered photo with CaptureBitmapTask or renders the stickers with RenderBitmapTask, then
     * closes its panel and resets editMode. The main undo and redo move currentIndex through
     * historyStates and show that state.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every tool's close icon resets stickerMode and addImageMode to 1, then reuses
        // onBackPressed, so closing behaves exactly like a back press in that tool.
        if (id == IdRes.imgCloseAdjust || id == IdRes.imgCloseBrush || id == IdRes.imgCloseFilter || id == IdRes.imgCloseOverlay || id == IdRes.imgCloseSticker ||
                id == IdRes.imgCloseStickerTatoo || id == IdRes.imgCloseStickerLightRay || id == IdRes.imgCloseText) {

            stickerMode = 1;
            addImageMode = 1;
            showOptionsPanel();
            hideHistoryButtons(false);
            onBackPressed();
        } else if (id == IdRes.imgSaveAdjust) {

            // execute runs onPreExecute at once on this thread, so the loading overlay covers the
            // screen before the panel starts closing. The capture finishes in the background
            // afterwards.
            new CaptureBitmapTask().execute(new Void[0]);
            adjustCompareImage.setVisibility(View.GONE);
            slideDown(adjustPanel);
            slideUp(toolRecycler);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveBrush) {

            hideHistoryButtons(false);
            // Loading set here is cleared by restoreMainPanel once the strokes have been drawn and
            // recorded.
            setLoading(true);
            // onClick already runs on the UI thread, so runOnUiThread executes restoreMainPanel
            // immediately. It finishes before showOptionsPanel and the mode reset below.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public final void run() {
                            EditImageActivity.restoreMainPanel(EditImageActivity.this);
                        }
                    });

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveFilter) {

            new CaptureBitmapTask().execute(new Void[0]);
            filterCompareButton.setVisibility(View.GONE);
            slideDown(filterLayout);
            slideUp(toolRecycler);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveOverlay) {

            new CaptureBitmapTask().execute(new Void[0]);
            slideDown(overlayLayout);
            slideUp(toolRecycler);
            overlayCompareButton.setVisibility(View.GONE);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveSticker) {

            hideHistoryButtons(false);
            // The sticker save resets both add modes to 1, so the add button goes back to opening
            // the pack list.
            stickerMode = 1;
            addImageMode = 1;


            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            stickerSeekBar.setVisibility(View.GONE);
            addStickerButton.setVisibility(View.GONE);

            // Rendering only runs when something is on the photo, so a save with no stickers adds
            // no history step.
            if (!photoEditorView.getStickers().isEmpty()){

                new RenderBitmapTask().execute(new Void[0]);

            }

            slideUp(stickerListLayout);
            slideDown(stickerLayout);

            slideUp(toolRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveStickerTatoo){

            hideHistoryButtons(false);

            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            tattooSeekBar.setVisibility(View.GONE);
            addTattooButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()){

                new RenderBitmapTask().execute(new Void[0]);

            }

            slideUp(tattooListLayout);
            slideDown(tattooLayout);

            slideUp(toolRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveStickerLightRay){

            hideHistoryButtons(false);

            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            lightRaySeekBar.setVisibility(View.GONE);
            addLightRayButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()){

                // The light-ray save uses CaptureDrawingTask, which behaves exactly like
                // RenderBitmapTask.
                new CaptureDrawingTask().execute(new Void[0]);

            }

            slideUp(lightRayListLayout);
            slideDown(lightRayLayout);

            slideUp(toolRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveText) {

            // Unlike the other saves, the text save is inside a try. A failure partway leaves the
            // rest of its steps undone, and only the trace is printed.
            try {

                hideHistoryButtons(false);


                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);
                addTextButton.setVisibility(View.GONE);

                if (!photoEditorView.getStickers().isEmpty()){

                    new RenderBitmapTask().execute(new Void[0]);

                }

                slideDown(textLayout);

                slideUp(toolRecycler);

                showOptionsPanel();
                editMode = EditorToolType.NONE;

            } catch (Exception ep){
                ep.printStackTrace();
            }

        } else if (id == IdRes.redo) {

            // These ids belong to the brush panel's own undo and redo. They act on brush strokes
            // through editorController, not on historyStates.
            editorController.redo();

        }else if (id == IdRes.undo){

            editorController.undo();

        } else if (id == IdRes.opacity) {

            tattooSeekBar.setVisibility(View.VISIBLE);

            // tattooTabIndex tells the tattoo seek bar which property it edits: 1 after the
            // opacity tab, 2 after the hue tab, 3 after the contrast tab. The chosen tab gets the
            // bottom border and selected colour, and the others are reset.
            tattooTabIndex = 1;

            tattooOpacityText.setBackgroundResource(DrawableRes.border_bottom);
            tattooOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            tattooHueText.setBackgroundResource(0);
            tattooHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            tattooContrastText.setBackgroundResource(0);
            tattooContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.hue) {

            tattooSeekBar.setVisibility(View.VISIBLE);

            tattooTabIndex = 2;

            tattooOpacityText.setBackgroundResource(0);
            tattooOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            tattooHueText.setBackgroundResource(DrawableRes.border_bottom);
            tattooHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            tattooContrastText.setBackgroundResource(0);
            tattooContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.contrast) {

            tattooSeekBar.setVisibility(View.VISIBLE);

            tattooTabIndex = 3;

            tattooOpacityText.setBackgroundResource(0);
            tattooOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            tattooHueText.setBackgroundResource(0);
            tattooHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            tattooContrastText.setBackgroundResource(DrawableRes.border_bottom);
            tattooContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

        } else if (id == IdRes.opacity_sticker){

            // stickerTabIndex tells the sticker seek bar which property it edits: 1 after the opacity
            // tab, 2 after the hue tab, 3 after the contrast tab.
            stickerTabIndex = 1;
            stickerSeekBar.setVisibility(View.VISIBLE);

            stickerOpacityText.setBackgroundResource(DrawableRes.border_bottom);
            stickerOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            stickerHueText.setBackgroundResource(0);
            stickerHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            stickerContrastText.setBackgroundResource(0);
            stickerContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.hue_sticker){

            stickerTabIndex = 2;
            stickerSeekBar.setVisibility(View.VISIBLE);

            stickerOpacityText.setBackgroundResource(0);
            stickerOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            stickerHueText.setBackgroundResource(DrawableRes.border_bottom);
            stickerHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));


            stickerContrastText.setBackgroundResource(0);
            stickerContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.contrast_sticker) {

            stickerTabIndex = 3;
            stickerSeekBar.setVisibility(View.VISIBLE);

            stickerOpacityText.setBackgroundResource(0);
            stickerOpacityText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            stickerHueText.setBackgroundResource(0);
            stickerHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            stickerContrastText.setBackgroundResource(DrawableRes.border_bottom);
            stickerContrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

        } else if (id == IdRes.img_undo_main) {

            // Nothing happens at the first state or with fewer than two states. Otherwise the
            // index steps back one: with states [A, B, C] at index 2, undo shows B and keeps C for
            // redo.
            if (historyStates.size() <= 1 || currentIndex <= 0) {

            } else {

                currentIndex--;
                photoEditorView.setImageSource(historyStates.get(currentIndex));

                // The hidden image is kept on the same history state as the main view.
                hiddenImage.setImageBitmap(historyStates.get(currentIndex));

                updateUndoRedoButtons();
                fitPhotoViewToScreen();
            }
        } else if (id == IdRes.img_redo_main) {

            // Redo is the mirror of undo: with [A, B, C] at index 1 it shows C, and at the last
            // index it does nothing.
            if (historyStates.size() <= 1 || currentIndex >= historyStates.size() - 1) {

            } else {

                currentIndex++;
                photoEditorView.setImageSource(historyStates.get(currentIndex));
                hiddenImage.setImageBitmap(historyStates.get(currentIndex));

                updateUndoRedoButtons();
                fitPhotoViewToScreen();
            }

        }
    }

    public ImageView checkPeopleImage;
    /**
     * Paused in onPause and resumed in onResume. Its values go to adjustStoredValue through the
     * listener set in onCreate.
     */
    public ScreenObserver screenObserver;
    /**
     * Used by checkSky to test the photo with the sky mask taken out.
     */
    public SkyEffectProcessor skyEffectProcessor;
    public ConstraintLayout optionLayout;
    public ImageView rotateImageButton;
    public FilterAdapter lightRayFilterAdapter;


    /**
     * Reads the current photo and passes it to EffectProcessor.apply, with this activity as both
     * of its callbacks.
     */
    public class EffectApplyTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... params) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bmp) {
            EffectProcessor.apply(EditImageActivity.this, bmp, EditImageActivity.this, EditImageActivity.this);
            setLoading(false);
        }
    }

    /**
     * The same preparation as launch mode 25: a preview copy and a copy blurred with 8, passed to
     * BlendEffect in that order.
     */
    public class BlendPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... params) {
            List<Bitmap> list = new ArrayList<>();
            list.add(BitmapUtils.createPreview(photoEditorView.getCurrentBitmap()));
            list.add(BitmapUtils.createBlurred(photoEditorView.getCurrentBitmap(), 8));
            return list;
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bmp) {
            setLoading(false);
            BlendEffect.apply(EditImageActivity.this, bmp.get(0), bmp.get(1), EditImageActivity.this);
        }
    }

    /**
     * Sets up the window, the pack paths, every view and adapter and the brush controller, then
     * opens the photo. TYPE_SELECT_SKY can name a tool that opens on SELECTED_PHOTOS once Glide
     * loads it. Separately, type_shape_image 2 makes a shaped capture the first history state;
     * otherwise LoadImageTask decodes SELECTED_PHOTOS from the extras. So a launch tool works on
     * its Glide copy while the history is filled in parallel.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        // These three paths must be set before initViews, which reads them while refreshing the
        // pack lists.
        stickerPath = this.getFilesDir().toString() + "/PhotoEditor/Sticker/";
        tattooPath = this.getFilesDir().toString() + "/PhotoEditor/TattooSticker/";
        lightRayPath = this.getFilesDir().toString() + "/PhotoEditor/LightRaySticker/";

        setContentView(R.layout.activity_edit_image);

        // initViews binds most views and also builds lightRayFilterAdapter, so it must run before
        // the recyclers below are configured.
        initViews();
        maskOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay3);
        previewImage = (ImageView) findViewById(R.id.img_test_sky_eidt);
        skyEffectProcessor = new SkyEffectProcessor();
        checkPeopleImage = (ImageView) findViewById(R.id.img_check_people);

        graphicOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay2);
        // toolAdapter is created here but attached to toolRecycler only further down, once
        // initViews has bound that view.
        toolAdapter = new StickerController(this, this);

        // Must run before isNativeReady is read on the next line.
        AdPrefs.init();

        glSupported = AdPrefs.isNativeReady();

        // Registers the asset loader before any CGE filter can ask for an image.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        // Below API level O the window is told not to resize or pan for the soft keyboard.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolRecycler.setAdapter(toolAdapter);
        lightRayFilterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        lightRayFilterList.setAdapter(lightRayFilterAdapter);
        lightRayFilterAdapter.setListener(this);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effectRecycler.setHasFixedSize(true);
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        overlayRecycler.setHasFixedSize(true);
        adjustRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adjustRecycler.setHasFixedSize(true);
        adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
        adjustRecycler.setAdapter(adjustAdapter);
        colorBrushList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorBrushList.setHasFixedSize(true);
        ColorBrushAdapter colorBrushAdapter = new ColorBrushAdapter(getApplicationContext(), this);
        colorBrushList.setAdapter(colorBrushAdapter);
        brushList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        brushList.setHasFixedSize(true);
        BrushListAdapter brushListAdapter = new BrushListAdapter(getApplicationContext(), this);
        brushList.setAdapter(brushListAdapter);

        // The controller is built over photoEditorView with preview turned on, and this activity
        // receives its view add, remove and change callbacks, which only log.
        EditorController.Builder brushBuilder = new EditorController.Builder(this, photoEditorView);
        brushBuilder.setShowPreview(true);
        editorController = brushBuilder.build();
        editorController.setListener(this);

        setToolbarVisible(false);
        // All panels start transparent so they are not seen while the posted hideToolPanels moves
        // them off screen. resetToolPanelsAlpha shows them again one second later.
        brushLayout.setAlpha(0);
        adjustPanel.setAlpha(0);
        filterLayout.setAlpha(0);
        stickerLayout.setAlpha(0);
        tattooLayout.setAlpha(0);
        lightRayLayout.setAlpha(0);
        textLayout.setAlpha(0);
        overlayLayout.setAlpha(0);
        effectEngine = new EffectEngine(this);
        slideUp(filterLayout);
        filterLayout.setVisibility(View.GONE);

        slideUp(brushLayout);
        brushLayout.setVisibility(View.GONE);

        // loadingDialog must exist before any checkPeople call, which shows it. Launch modes that
        // segment reach checkPeople after this point.
        loadingDialog = new LoadingDialog(this);

        View rootView = findViewById(R.id.activitylayout);

        rootView.post(() -> hideToolPanels(EditImageActivity.this)
        );

        new Handler().postDelayed(() ->
                resetToolPanelsAlpha(EditImageActivity.this
                ), 1000);

        ScreenUtils.initDensity(getApplicationContext(), 0);

        screenObserver = new ScreenObserver(this);
        // Values from screenObserver update the stored used count through adjustStoredValue.
        screenObserver.setListener(value -> adjustStoredValue(this, value));
        instance = this;

        Intent intent = getIntent();

        extrasBundle = intent.getExtras();

        // baseActivity comes from BaseActivity. When ActivityChecker rejects it, that activity is
        // finished, but this method keeps running.
        if (!ActivityChecker.isValid(baseActivity)) {
            baseActivity.finish();
        }

        // Launch modes 4 to 33 each wait for Glide to load SELECTED_PHOTOS and then open one tool
        // on it. The extra is read again for each comparison, and a missing extra falls back to 1,
        // which matches no branch.
        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 4) {
            if (getIntent().getStringExtra("SELECTED_PHOTOS") != null) {
                Glide.with(this)
                        .asBitmap()
                        .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                // With no cached foreground, checkPeople runs first and its SKY
                                // branch goes on into loadPhotoSky. That call works on
                                // photoEditorView's current bitmap, not on this resource. With a
                                // cached foreground, sky segmentation starts at once on the loaded
                                // photo.
                                if (getCachedBitmap(EditImageActivity.this) == null) {
                                    checkPeople(resource, EditorToolType.SKY);
                                } else {
                                    loadPhotoSky(resource);
                                }

                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });


            }
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 5) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.SPIRAL, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 6) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.PORTRAIT, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 7) {

            // Opens the filter panel directly on 150x150 thumbnail previews of the loaded photo,
            // without the slide animations the FILTER tool uses.
            hideOptionsPanel();
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    setMode(EditImageActivity.this, EditorToolType.FILTER);
                    bitmapList.clear();
                    bitmapList.addAll(BitmapUtils.toBitmapList(ThumbnailUtils.extractThumbnail(resource, 150, 150)));
                    try {
                        if (bitmapList != null && bitmapList.size() > 0) {
                            effectRecycler.setAdapter(new EffectAdapter(bitmapList, EditImageActivity.this, getApplicationContext(), BitmapUtils.getEffectList(), EffectAdapter.DEFAULT_STYLE));
                            filterLayout.setVisibility(View.VISIBLE);
                            filterCompareButton.setVisibility(View.VISIBLE);
                            filterIntensitySeekBar.setProgress(100);
                        }
                        setLoading(false);
                    } catch (Exception e) {
                        Log.e("sadfasdfe", "asdfe");
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 8) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(resource);
                    // The same inputs as the SPLASH tool: the photo and its mask, null in the blur
                    // slot, and true as the last flag.
                    bitmaps.add(BitmapUtils.createMask(resource));
                    SkyHelper.apply(EditImageActivity.this, bitmaps.get(0), null, bitmaps.get(1), EditImageActivity.this, true);
                    setLoading(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 9) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.DOUBLE, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 10) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.MOTION, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 11) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {


                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(resource);
                    // The same inputs as the BLUR tool: the photo and a copy blurred with 3, null
                    // in the mask slot, and false as the last flag.
                    bitmaps.add(BitmapUtils.createBlurred(resource, 3.0f));
                    SkyHelper.apply(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), null, EditImageActivity.this, false);
                    setLoading(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 12) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.DRIP, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });

        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 13) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    FilterHelper.apply(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                    setLoading(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 14) {

            loadingLayout.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyEffect(EditorToolType.COLOR_SP, resource);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 15) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // The same steps as OverlayDialogTask, but on the freshly loaded photo.
                    setOverlayDialog(EditImageActivity.this, new OverlayDialog(resource, resource, EditImageActivity.this, EditImageActivity.this));
                    getOverlayDialog(EditImageActivity.this).setListener(EditImageActivity.this);
                    getOverlayDialog(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                    setLoading(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 19) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    TextHelper.apply(EditImageActivity.this, resource, EditImageActivity.this);
                    setLoading(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 20) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Close to the TEXT tool's setup, plus launchedInTextMode, so the editor
                    // callbacks reopen the text panel after the dialog.
                    setMode(EditImageActivity.this, EditorToolType.TEXT);
                    photoEditorView.setImageSource(resource);

                    setLaunchedInTextMode(EditImageActivity.this, true);
                    slideDown(toolRecycler);
                    slideUp(getTextLayout(EditImageActivity.this));
                    photoEditorView.setLocked(false);
                    getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    showTextEditor();
                    getAddTextButton(EditImageActivity.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 21) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Opens the tattoo panel the way the STICKER_TATTOO tool does. The loaded
                    // photo is not set on the view here; the history load fills it.
                    setMode(EditImageActivity.this, EditorToolType.STICKER_TATTOO);
                    hideHistoryButtons(true);
                    slideDown(toolRecycler);
                    slideUp(getTattooLayout(EditImageActivity.this));
                    getTattooLayout(EditImageActivity.this).setVisibility(View.VISIBLE);
                    getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setLocked(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 22) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // Opens the sticker panel on the loaded photo, as the STICKER tool does.
                    setMode(EditImageActivity.this, EditorToolType.STICKER);
                    photoEditorView.setImageSource(resource);
                    slideDown(toolRecycler);
                    slideUp(getStickerLayout(EditImageActivity.this));
                    getStickerLayout(EditImageActivity.this).setVisibility(View.VISIBLE);
                    getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setLocked(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 23) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    ShapeHelper.apply(EditImageActivity.this, EditImageActivity.this, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 24) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    Bitmap filterResource = BitmapUtils.createBlurred(resource, 5.0f);
                    GlitchHelper.apply(EditImageActivity.this, EditImageActivity.this, resource, filterResource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 25) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(BitmapUtils.createPreview(resource));
                    bitmaps.add(BitmapUtils.createBlurred(resource, 8));
                    BlendEffect.apply(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 26) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The same steps as the BRUSH tool, except that ScreenUtils.isTablet chooses
                    // the top margin instead of the premium check.
                    setMode(EditImageActivity.this, EditorToolType.BRUSH);
                    photoEditorView.setImageSource(resource);
                    slideDown(toolRecycler);
                    slideUp(getBrushLayout(EditImageActivity.this));
                    setToolbarVisible(true);
                    getBrushLayout(EditImageActivity.this).setVisibility(View.VISIBLE);

                    hideTopBar();
                    showBrushMode();
                    editorController.setBrushDrawingMode(true);
                    hideHistoryButtons(true);

                    ConstraintSet set = new ConstraintSet();
                    set.clone(getRootLayout(EditImageActivity.this));

                    if (!ScreenUtils.isTablet(getApplicationContext())) {
                        set.connect(photoContainer.getId(), ConstraintSet.TOP, getRootLayout(EditImageActivity.this).getId(), ConstraintSet.TOP, DpUtils.dp(getApplicationContext(), 50));
                    } else {
                        set.connect(photoContainer.getId(), ConstraintSet.TOP, getRootLayout(EditImageActivity.this).getId(), ConstraintSet.TOP, 0);
                    }
                    set.connect(photoContainer.getId(), ConstraintSet.LEFT, getRootLayout(EditImageActivity.this).getId(), ConstraintSet.LEFT, 0);
                    set.connect(photoContainer.getId(), ConstraintSet.BOTTOM, getBrushLayout(EditImageActivity.this).getId(), ConstraintSet.TOP, 0);
                    set.connect(photoContainer.getId(), ConstraintSet.RIGHT, getRootLayout(EditImageActivity.this).getId(), ConstraintSet.RIGHT, 0);
                    set.applyTo(getRootLayout(EditImageActivity.this));

                    editorController.setBrushType(1);
                    fitPhotoViewToScreen();

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 27) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // The glitch result becomes a history step and closes the tool. This launch
                    // path also clears skyDialog, which GlitchEffectTask does not.
                    PictureEffectActivity glitchDialog = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, resource);
                    glitchDialog.setOnResultListener(new PictureEffectActivity.OnResultListener() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            recordHistory(bitmap);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            setSkyDialog(EditImageActivity.this, null);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    glitchDialog.show(getSupportFragmentManager(), "GLITCH");

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 29) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    TransferHelper.apply(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 30) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    StyleTransferHelper.apply(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 31) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // FilterActivity gets the photo through MainApp.sharedBitmap. If that field is
                    // still set when this activity resumes, onResume records it as a history step.
                    MainApp.sharedBitmap = resource;
                    startActivity(new Intent(EditImageActivity.this, FilterActivity.class));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 32) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    StyleTransferHelper.apply(EditImageActivity.this, resource, EditImageActivity.this, EditImageActivity.this);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 33) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // Same hand-off as mode 31, but the bitmap is passed through scaleToMaxSize
                    // before it is stored.
                    MainApp.sharedBitmap = scaleToMaxSize(resource);
                    startActivity(new Intent(EditImageActivity.this, EditMotionImageActivity.class));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }


        // Mode 2 builds the first history state from a ShapesImage view instead of decoding
        // SELECTED_PHOTOS. The shape_bitmap extra must be present, or map.getPath() throws.
        if (getIntent().getIntExtra("type_shape_image", 1) == 2) {
            ShapeBitmap map = (ShapeBitmap) getIntent().getSerializableExtra("shape_bitmap");

            String shapeIconUrl = map.getPath();
            int shapeType = map.getType();

            ShapesImage shapesImage = new ShapesImage(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(5, 5, 5, 5);
            shapesImage.setLayoutParams(params);
            shapesImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapesImage.setImageURI(Uri.parse(shapeIconUrl));
            shapesImage.setShapeDrawable(shapeType);

            // captureView draws the view at its measured size into a new ARGB_8888 bitmap, or
            // returns null if that fails.
            Bitmap shapeImage = captureView(shapesImage);

            // The shaped photo is the first state of the history.
            recordHistory(shapeImage);

            fitPhotoViewToScreen();

        } else {

            InterstitialAdManager.getInstance().onAdTrigger(2);

            // LoadImageTask decodes and scales the photo and records it as the first history
            // state. If it fails, it shows a toast and finishes the activity.
            new LoadImageTask().execute(extrasBundle.getString("SELECTED_PHOTOS"));
        }

        // hiddenImage and lightRaySaveLayout are bound last. Undo, redo and the light-ray bar only
        // use hiddenImage after user actions, which come after this point.
        hiddenImage = (ImageView) findViewById(R.id.img_test_1);
        lightRaySaveLayout = (RelativeLayout) findViewById(R.id.rl_save_lightray_new);
    }

    public RecyclerView lightRayRecycler;
    public boolean hasResult;

    /**
     * Stops the static analyzer if one exists. The field keeps the stopped object, and the next
     * cutPeople call stops it again and replaces it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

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
        screenObserver.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If IntegrityCheck fails, the whole process ends with System.exit(0) before anything else
        // resumes.
        if (!IntegrityCheck.isValid(this.appContext)) {
            System.exit(0);
        }
        screenObserver.resume();
        Log.e("onResumeStatus", "onResum");

        // MainApp.sharedBitmap is filled by MotionImageTask before EditMotionImageActivity starts. It is
        // taken and cleared at once, so a later resume does not record it again, and after a 500 ms
        // delay on the main looper it is recorded as a history step.
        if (MainApp.sharedBitmap != null) {
            Bitmap motionBitmap = MainApp.sharedBitmap;
            MainApp.sharedBitmap = null;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                recordHistory(motionBitmap);
            }, 500); // delay 500ms
        }
    }

    /**
     * Animates translationY from 0 to the view's height, moving the view down by its own height.
     * Layout and visibility stay as they are, so callers that need the view gone also set GONE. A
     * view of height 0 does not move.
     */
    public void slideDown(View view){
        ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()).start();
    }

    /**
     * Animates translationY from the view's height back to 0, so the view always starts one height
     * down and ends in place, whatever its translation was before.
     */
    public void slideUp(View view){
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0).start();
    }



    /**
     * Restores main bottom panel UI with animation.
     */
    public static void restoreMainPanel(EditImageActivity activity) {
        activity.editorController.setBrushDrawingMode(false);
        activity.brushUndoButton.setVisibility(View.GONE);
        activity.brushRedoButton.setVisibility(View.GONE);
        activity.eraseButton.setVisibility(View.GONE);
        activity.slideDown(activity.brushLayout);
        activity.slideUp(activity.toolRecycler);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.rootLayout);
        // ScreenUtils.isFullScreen chooses the 50 dp top margin here, while the brush back case
        // uses the premium check. Both otherwise pin photoContainer the same way.
        if (!ScreenUtils.isFullScreen(activity.getApplicationContext())) {
            constraintSet.connect(activity.photoContainer.getId(), ConstraintSet.TOP, activity.rootLayout.getId(), ConstraintSet.TOP, DimenUtils.dpToPx(activity.getApplicationContext(), 50));
        } else {
            constraintSet.connect(activity.photoContainer.getId(), ConstraintSet.TOP, activity.rootLayout.getId(), ConstraintSet.TOP, 0);
        }
        constraintSet.connect(activity.photoContainer.getId(), ConstraintSet.LEFT, activity.rootLayout.getId(), ConstraintSet.LEFT, 0);
        // The anchor's bottom is tied to the top of toolRecycler, so the anchor fills the space
        // above the tool menu.
        constraintSet.connect(activity.photoContainer.getId(), ConstraintSet.BOTTOM, activity.toolRecycler.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(activity.photoContainer.getId(), ConstraintSet.RIGHT, activity.rootLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(activity.rootLayout);
        // The strokes are drawn onto the current photo and recorded before clearBrushDrawing,
        // because clearing first would leave nothing to draw.
        activity.recordHistory(activity.editorController.getBrushDrawer().drawOn(activity.photoEditorView.getCurrentBitmap()));
        activity.editorController.clearBrushDrawing();
        activity.setLoading(false);
        activity.fitPhotoViewToScreen();
    }

    /**
     * Setters like this return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static Bitmap setCachedBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.cachedBitmap = bitmap;
        return bitmap;
    }

    public static boolean setPeopleMode(EditImageActivity activity, boolean value) {
        activity.isPeopleMode = value;
        return value;
    }

    public static boolean setLaunchedInTextMode(EditImageActivity activity, boolean value) {
        activity.launchedInTextMode = value;
        return value;
    }

    @Override
    public void onItemSelected(int index) {
        // Stores a 1-based position for the light-ray bar. For example, index 0 is stored as 1.
        lightRayFilterIndex = index + 1;
    }



    /**
     * Each apply callback from here on makes the tool's bitmap a history step, closes the tool by
     * setting editMode to NONE and refits the view. Some also mark the photo as edited or drop a
     * dialog reference.
     */
    @Override
    public void onFilterApplied(Bitmap bitmap) {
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
    public void onDripApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    @Override
    public void onMotionBlurApplied(Bitmap bitmap) {
        // Unlike the other apply callbacks, this one also marks that a result exists and drops
        // gpuFilterDialog.
        hasResult = true;
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        gpuFilterDialog = null;
        fitPhotoViewToScreen();
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();

    }

    /**
     * Shows the bitmap, drops any redo states, then appends it. With states [A, B, C] at
     * currentIndex 0, recording D keeps [A], then gives [A, D] with currentIndex 1. The first call
     * moves currentIndex from -1 to 0. Only the reference is stored, and every state stays in
     * memory until it is pruned.
     */
    public final void recordHistory(Bitmap bitmap) {
        // Update the current image in editor
        photoEditorView.setImageSource(bitmap);

        // Drop the states after the current position before adding a new one
        if (historyStates.size() > 1 && currentIndex < (historyStates.size() - 1)) {
            // Keep only items 0..currentIndex
            ArrayList<Bitmap> prunedList = new ArrayList<>();
            // Copies states 0 to currentIndex inclusive. clear and addAll then replace the
            // contents while keeping the same list object.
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
            // Each name is also the folder looked up under lightRayPath, so the two LensFlare
            // entries read the same folder.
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
        for (int i = 0; i < lightRayItems.size(); i++) {
            // loadLightRayFiles is called twice for each item, once to test and once to use, so
            // each folder is listed twice.
            if (loadLightRayFiles(lightRayItems.get(i).getName()) != null) {
                StickerItem item = loadLightRayFiles(lightRayItems.get(i).getName());
                lightRayItems.get(i).setPaths(item.getPaths());
                lightRayItems.get(i).setDownloaded(true);
                lightRayItems.get(i).setDownloadRequired(false);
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
        tattooItems.clear();
        tattooItems.addAll(getStickerTattoos());
        for (int i = 0; i < tattooItems.size(); i++) {
            if (loadTattooFiles(tattooItems.get(i).getName()) != null) {
                StickerItem item = loadTattooFiles(tattooItems.get(i).getName());
                tattooItems.get(i).setPaths(item.getPaths());
                tattooItems.get(i).setDownloaded(true);
                tattooItems.get(i).setDownloadRequired(false);
            }
        }
    }

    public ImageView compareButton;
    public DripEffectDialog dripDialog;
    public boolean isBlurMode;
    public TextView effectTitleText;
    public OverlayAdapter overlayAdapter;
    public ChangeSkyDialog skyDialog;
    public SpiralDialog spiralDialog;
    public boolean isEdited;
    // Read by updateAdjustSeekBar to choose which adjust value the slider shows.
    public int adjustMode;

    /**
     * Builds the fixed sticker pack list in tab order. Each name is also the folder that
     * refreshStickerItems looks up under stickerPath.
     */
    public final ArrayList<StickerItem> getStickers() {
        ArrayList<StickerItem> stickerItems = new ArrayList<>();
        stickerItems.add(new StickerItem("StickerAvatar", StickerAssets.STICKER_AVATAR, true, false));
        stickerItems.add(new StickerItem("StickerBaby", StickerAssets.STICKER_BABY, true, false));
        stickerItems.add(new StickerItem("StickerBirthday", StickerAssets.STICKER_BIRTHDAY, true, false));
        stickerItems.add(new StickerItem("StickerCat", StickerAssets.STICKER_CAT, true, false));
        stickerItems.add(new StickerItem("StickerCatFace", StickerAssets.STICKER_CATFACE, true, false));
        stickerItems.add(new StickerItem("StickerCheek", StickerAssets.STICKER_CHEEK, true, false));
        stickerItems.add(new StickerItem("StickerChristmas", StickerAssets.STICKER_CHRISTMAS, true, false));
        stickerItems.add(new StickerItem("StickerCream", StickerAssets.STICKER_CREAM, true, false));
        stickerItems.add(new StickerItem("StickerCrown", StickerAssets.STICKER_CROWN, true, false));
        stickerItems.add(new StickerItem("StickerDate", StickerAssets.STICKER_DATE, true, false));
        stickerItems.add(new StickerItem("StickerDiadem", StickerAssets.STICKER_DIADEM, true, false));
        stickerItems.add(new StickerItem("StickerEmoji", StickerAssets.STICKER_EMOJI, true, false));
        stickerItems.add(new StickerItem("StickerEye", StickerAssets.STICKER_EYE, true, false));
        stickerItems.add(new StickerItem("StickerFace", StickerAssets.STICKER_FACE, true, false));
        stickerItems.add(new StickerItem("StickerFruit", StickerAssets.STICKER_FRUIT, true, false));
        stickerItems.add(new StickerItem("StickerGiddy", StickerAssets.STICKER_GIDDY, true, false));
        stickerItems.add(new StickerItem("StickerGlasses", StickerAssets.STICKER_GLASSES, true, false));
        stickerItems.add(new StickerItem("StickerHair", StickerAssets.STICKER_HAIR, true, false));
        stickerItems.add(new StickerItem("StickerHalloween", StickerAssets.STICKER_HALLOWEEN, true, false));
        stickerItems.add(new StickerItem("StickerHat", StickerAssets.STICKER_HAT, true, false));
        stickerItems.add(new StickerItem("StickerHeard", StickerAssets.STICKER_HEARD, true, false));
        stickerItems.add(new StickerItem("StickerHeart", StickerAssets.STICKER_HEART, true, false));
        stickerItems.add(new StickerItem("StickerJewelry", StickerAssets.STICKER_JEWELRY, true, false));
        stickerItems.add(new StickerItem("StickerLove", StickerAssets.STICKER_LOVE, true, false));
        stickerItems.add(new StickerItem("StickerMakeup", StickerAssets.STICKER_MAKEUP, true, false));
        stickerItems.add(new StickerItem("StickerMuscle", StickerAssets.STICKER_MUSCLE, true, false));
        stickerItems.add(new StickerItem("StickerNewYear", StickerAssets.STICKER_NEWYEAR, true, false));
        stickerItems.add(new StickerItem("StickerOther", StickerAssets.STICKER_OTHER, true, false));
        stickerItems.add(new StickerItem("StickerPet", StickerAssets.STICKER_PET, true, false));
        stickerItems.add(new StickerItem("StickerRings", StickerAssets.STICKER_RINGS, true, false));
        stickerItems.add(new StickerItem("StickerSale", StickerAssets.STICKER_SALE, true, false));
        stickerItems.add(new StickerItem("StickerSchool", StickerAssets.STICKER_SCHOOL, true, false));
        stickerItems.add(new StickerItem("StickerSixpack", StickerAssets.STICKER_SIXPACK, true, false));
        stickerItems.add(new StickerItem("StickerSpace", StickerAssets.STICKER_SPACE, true, false));
        stickerItems.add(new StickerItem("StickerTatoo", StickerAssets.STICKER_TATOO, true, false));
        stickerItems.add(new StickerItem("StickerText", StickerAssets.STICKER_TEXT, true, false));
        stickerItems.add(new StickerItem("StickerTie", StickerAssets.STICKER_TIE, true, false));
        stickerItems.add(new StickerItem("StickerTravel", StickerAssets.STICKER_TRAVEL, true, false));
        stickerItems.add(new StickerItem("StickerTypo", StickerAssets.STICKER_TYPO, true, false));
        stickerItems.add(new StickerItem("StickerWeather", StickerAssets.STICKER_WEATHER, true, false));
        stickerItems.add(new StickerItem("StickerWings", StickerAssets.STICKER_WINGS, true, false));
        stickerItems.add(new StickerItem("StikerAnimal", StickerAssets.STIKER_ANIMAL, true, false));


        Log.e("sizeDataSticker", stickerItems.size() + "             s");
        return stickerItems;
    }

    public static boolean setEdited(EditImageActivity activity, boolean edited) {
        activity.isEdited = edited;
        return edited;
    }

    /**
     * The sky result is recorded like the other apply results. This callback also drops the sky
     * dialog reference and marks the photo as edited.
     */
    @Override
    public void onSkyApplied(Bitmap bitmap) {
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        skyDialog = null;
        isEdited = true;
        fitPhotoViewToScreen();
    }

    public static boolean setBlurMode(EditImageActivity activity, boolean blurMode) {
        activity.isBlurMode = blurMode;
        return blurMode;
    }

    public static void selectSticker(EditImageActivity activity, Sticker sticker) {
        activity.selectSticker(sticker);
    }

    /**
     * true hides the main undo, redo and compare buttons with GONE while a panel tool is open;
     * false shows all three again.
     */
    public final void hideHistoryButtons(boolean hide) {
        undoButton.setVisibility(hide ? View.GONE : View.VISIBLE);
        redoButton.setVisibility(hide ? View.GONE : View.VISIBLE);
        compareButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBeautySaved(Bitmap bitmap) {
        isEdited = true;
        recordHistory(bitmap);
        editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    public static ChangeSkyDialog setSkyDialog(EditImageActivity activity, ChangeSkyDialog dialog) {
        activity.skyDialog = dialog;
        return dialog;
    }

    // Expects overlayDialog to be set. It is cleared after dismiss, so the next OverlayDialogTask builds
    // a new one.
    @Override
    public void onOverlayDialogClosed() {
        overlayDialog.dismiss();
        overlayDialog = null;
    }

    @Override
    public void onRequestGallery() {
        openGallery();
    }

    public void onSpiralDialogClosed() {
        spiralDialog = null;
    }

    /**
     * Saves in FileSaver.MODE_PNG instead of mode 1, the mode that onSaveRequested and
     * onRequestResult use.
     */
    public void onSavePngRequested() {
        new SaveImageTask(FileSaver.MODE_PNG).execute(new Void[0]);
    }

    public static Sticker setActiveSticker(EditImageActivity activity, Sticker sticker) {
        activity.activeSticker = sticker;
        return sticker;
    }

    public static DripEffectDialog setDripDialog(EditImageActivity activity, DripEffectDialog dialog) {
        activity.dripDialog = dialog;
        return dialog;
    }

    @Override
    public void onOverlaySelected(Bitmap bitmap) {
        // From the sixth overlay pack on, the bitmap is scaled to the size of the current image
        Bitmap overlayBitmap = lightRayPager.getCurrentItem() >= 5
                ? Bitmap.createScaledBitmap(bitmap, photoEditorView.getCurrentBitmap().getWidth(),
                photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
        slideDown(lightRayListLayout);
        // The sticker is added before the bar is preset. The light-ray bar's onProgressChanged is
        // empty, so these presets only move the thumb, and the filter applies when the user next
        // lifts a drag.
        photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), overlayBitmap)));
        // Each light-ray option (lightRayFilterIndex) gets a starting strength: option 2 starts at 90,
        // option 3 at 65, options 4 to 8 at 50. Any other option leaves the seek bar where it was.
        switch (lightRayFilterIndex) {
            case 2:
                lightRayAlphaSeekBar.setProgress(90);
                break;
            case 3:
                lightRayAlphaSeekBar.setProgress(65);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                lightRayAlphaSeekBar.setProgress(50);
                break;
        }
        // After an overlay is picked, the add button and filter list are shown and the light-ray
        // title is hidden.
        addLightRayButton.setVisibility(View.VISIBLE);
        lightRayTitleText.setVisibility(View.GONE);
        lightRayFilterList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoubleExposureClosed() {
        doubleExposureFragment = null;
    }

    /**
     * Shows or hides the brush panel's tab texts, erase button and brush undo and redo together.
     * The brush tool turns them on, and its back and save turn them off.
     */
    public final void setToolbarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        drawText.setVisibility(visibility);
        magicBrushText.setVisibility(visibility);
        blurBrushText.setVisibility(visibility);
        eraseButton.setVisibility(visibility);
        brushUndoButton.setVisibility(visibility);
        brushRedoButton.setVisibility(visibility);
    }

    /**
     * Points the shared rewarded-ad manager's callbacks at this activity.
     */
    public void onRewardRequested() {
        RewardedAdManager.getInstance().setListener(this);
    }

    // Marks the image as edited even though no bitmap is applied here. editMode is left unchanged
    // and fitPhotoViewToScreen is not called.
    @Override
    public void onSkyDismissed() {
        skyDialog = null;
        isEdited = true;
    }

    public static DoubleExposureFragment setDoubleExposureFragment(EditImageActivity activity, DoubleExposureFragment fragment) {
        activity.doubleExposureFragment = fragment;
        return fragment;
    }

    /**
     * The same pattern as getStickers, for the tattoo packs looked up under tattooPath.
     */
    public final ArrayList<StickerItem> getStickerTattoos() {
        ArrayList<StickerItem> stickerItemArrayList = new ArrayList<>();
        stickerItemArrayList.add(new StickerItem("anchor", StickerAssets.TATOO_ANCHOR, true, false));
        stickerItemArrayList.add(new StickerItem("animal", StickerAssets.TATOO_ANIMAL, true, false));
        stickerItemArrayList.add(new StickerItem("cross", StickerAssets.TATOO_CROSS, true, false));
        stickerItemArrayList.add(new StickerItem("demonic", StickerAssets.TATOO_DEMONIC, true, false));
        stickerItemArrayList.add(new StickerItem("dragons", StickerAssets.TATOO_DRAGONS, true, false));
        stickerItemArrayList.add(new StickerItem("flower", StickerAssets.TATOO_FLOWER, true, false));
        stickerItemArrayList.add(new StickerItem("love", StickerAssets.TATOO_LOVE, true, false));
        stickerItemArrayList.add(new StickerItem("men", StickerAssets.TATOO_MEN, true, false));
        stickerItemArrayList.add(new StickerItem("other", StickerAssets.TATOO_OTHER, true, false));
        stickerItemArrayList.add(new StickerItem("pattern", StickerAssets.TATOO_PATTERN, true, false));
        stickerItemArrayList.add(new StickerItem("phoenix", StickerAssets.TATOO_PHOENIX, true, false));
        stickerItemArrayList.add(new StickerItem("text", StickerAssets.TATOO_TEXT, true, false));

        Log.e("sizeDataStickerTattoo", stickerItemArrayList.size() + "             s");
        return stickerItemArrayList;
    }

    public StickerEditDialog stickerEditDialog;
    public LinearLayout tattooListLayout;
    /**
     * Compared with 14 by the magic brush tab when native support is off.
     */
    public int drawLevel;
    public LightRayTabAdapter lightRayTabAdapter;
    public String originalPath;
    public String resultPath;
    public ImageView brushRedoButton;
    public StickerIcon removeIcon;
    public StickerIcon rotateIcon;
    public StickerEditDialog.EditListener stickerEditListener;

    /**
     * Binds and wires every view in one pass. It starts ad preloading, refreshes the pack lists,
     * and sets up the compare, undo and redo buttons, every panel, the brush tabs and size bars,
     * and the three sticker adjust bars. It then sets up the add buttons, the adjust dial, the
     * sticker icons and listeners, the intensity bars, and the three pagers with their tab strips.
     * The pack lists are refreshed first because the pager adapters built at the end wrap those
     * same list objects.
     */
    public final void initViews() {
        RewardedAdManager.getInstance().init(getApplicationContext());
        if (!RewardedAdManager.getInstance().isRewardedAdLoaded()) {
            RewardedAdManager.getInstance().loadRewardedAd(getApplicationContext());
        }

        refreshStickerItems();
        refreshStickerTattoos();
        refreshLightRayItems();

        setupCompareButtons();
        setupAlphaSeekBars();

        compareButton = (ImageView) findViewById(R.id.img_compare_main);
        // Pressing shows the first history state and releasing returns to currentIndex. The
        // listener consumes every event, so the button never gets a click.
        compareButton.setOnTouchListener((v, event) -> {
                    if (R.id.img_compare_main == v.getId()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // historyStates must already hold the loaded photo here, or get(0)
                            // throws.
                            photoEditorView.setImageSource(historyStates.get(0));
                            compareButton.setColorFilter(GalleryUtils.getColor(this, ColorTheme.colorMainSelected), PorterDuff.Mode.SRC_IN);
                        } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
                            photoEditorView.setImageSource(historyStates.get(currentIndex));
                            compareButton.setColorFilter(GalleryUtils.getColor(this, ColorTheme.colorMain), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    return true;
                }
        );
        redoButton = (ImageView) findViewById(R.id.img_redo_main);
        redoButton.setOnClickListener(this);

        undoButton = (ImageView) findViewById(R.id.img_undo_main);
        undoButton.setOnClickListener(this);

        stickerListLayout = (LinearLayout) findViewById(R.id.wrapStickerList);
        tattooListLayout = (LinearLayout) findViewById(R.id.wrapStickerListTatoo);
        lightRayListLayout = (LinearLayout) findViewById(R.id.wrapStickerListLightRay);

        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        photoEditorView.setVisibility(View.INVISIBLE);

        toolRecycler = (RecyclerView) findViewById(R.id.rvConstraintTools);
        effectRecycler = (RecyclerView) findViewById(R.id.rvFilterView);
        overlayRecycler = (RecyclerView) findViewById(R.id.rvOverlayView);
        adjustRecycler = (RecyclerView) findViewById(R.id.rvAdjustView);
        rootLayout = (ConstraintLayout) findViewById(R.id.rootView);
        filterLayout = (ConstraintLayout) findViewById(R.id.filterLayout);
        overlayLayout = (ConstraintLayout) findViewById(R.id.overlayLayout);
        adjustPanel = (ConstraintLayout) findViewById(R.id.adjustLayout);
        stickerLayout = (ConstraintLayout) findViewById(R.id.stickerLayout);
        tattooLayout = (ConstraintLayout) findViewById(R.id.stickerTatooLayout);
        lightRayLayout = (ConstraintLayout) findViewById(R.id.stickerLightRayLayout);
        textLayout = (ConstraintLayout) findViewById(R.id.textControl);

        stickerPager = (ViewPager) findViewById(R.id.sticker_viewpaper);
        tattooPager = (ViewPager) findViewById(R.id.sticker_viewpaper_tatoo);
        lightRayPager = (ViewPager) findViewById(R.id.sticker_viewpaper_light_ray);
        filterIntensitySeekBar = (SeekBar) findViewById(R.id.filterIntensity);
        overlayIntensitySeekBar = (SeekBar) findViewById(R.id.overlayIntensity);

        stickerAlphaSeekBar = (SeekBar) findViewById(R.id.stickerAlpha);
        stickerAlphaSeekBar.setVisibility(View.GONE);
        tattooAlphaSeekBar = (SeekBar) findViewById(R.id.stickerTatooAlpha);
        tattooAlphaSeekBar.setVisibility(View.GONE);

        lightRayAlphaSeekBar = (SeekBar) findViewById(R.id.stickerLightRayAlpha);
        lightRayAlphaSeekBar.setVisibility(View.GONE);

        brushLayout = (ConstraintLayout) findViewById(R.id.brushLayout);
        colorBrushList = (RecyclerView) findViewById(R.id.rvColorBush);
        brushList = (RecyclerView) findViewById(R.id.rvMagicBush);
        photoContainer = (RelativeLayout) findViewById(R.id.wrap_photo_view);
        drawText = (TextView) findViewById(R.id.draw);
        magicBrushText = (TextView) findViewById(R.id.brush_magic);

        eraseButton = (ImageView) findViewById(R.id.erase);
        brushUndoButton = (ImageView) findViewById(R.id.undo);
        brushUndoButton.setVisibility(View.GONE);

        brushRedoButton = (ImageView) findViewById(R.id.redo);
        brushRedoButton.setVisibility(View.GONE);

        blurBrushText = (TextView) findViewById(R.id.brush_blur);

        brushSizeSeekBar = (SeekBar) findViewById(R.id.brushSize);
        eraseSizeSeekBar = (SeekBar) findViewById(R.id.eraseSize);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingView);
        // The loading view starts visible and stays up until the first recorded state has been
        // fitted to the screen.
        loadingLayout.setVisibility(View.VISIBLE);

        saveButton = (Button) findViewById(R.id.save);

        tattooOpacityText = (TextView) findViewById(R.id.opacity);
        tattooOpacityText.setOnClickListener(this);
        tattooTitleText = (TextView) findViewById(R.id.title_Tattoo);
        tattooHueText = (TextView) findViewById(R.id.hue);
        tattooHueText.setOnClickListener(this);
        tattooContrastText = (TextView) findViewById(R.id.contrast);
        tattooContrastText.setOnClickListener(this);

        stickerOpacityText = (TextView) findViewById(R.id.opacity_sticker);
        stickerOpacityText.setOnClickListener(this);
        stickerTitleText = (TextView) findViewById(R.id.title_sticker);
        stickerHueText = (TextView) findViewById(R.id.hue_sticker);
        stickerHueText.setOnClickListener(this);
        stickerContrastText = (TextView) findViewById(R.id.contrast_sticker);
        stickerContrastText.setOnClickListener(this);

        lightRayTitleText = (TextView) findViewById(R.id.title_light_ray);
        lightRayFilterList = (RecyclerView) findViewById(R.id.rv_filter_light_ray);
        lightRayFilterAdapter = new FilterAdapter(this, this);

        new LoadingDialog(this);
        topBar = (ConstraintLayout) findViewById(R.id.saveControl);
        saveButton.setOnClickListener(v -> {
            // Save is offered only after PermissionHelper.check passes.
            if (PermissionHelper.check(EditImageActivity.this)) {
                showSaveDialog();
            }
        });

        adjustCompareButton = (ImageView) findViewById(R.id.compareAdjust);
        adjustCompareButton.setOnTouchListener(compareTouchListener);
        adjustCompareButton.setVisibility(View.GONE);

        filterCompareButton = (ImageView) findViewById(R.id.compareFilter);
        filterCompareButton.setOnTouchListener(compareTouchListener);
        filterCompareButton.setVisibility(View.GONE);

        overlayCompareButton = (ImageView) findViewById(R.id.compareOverlay);
        overlayCompareButton.setOnTouchListener(compareTouchListener);
        overlayCompareButton.setVisibility(View.GONE);

        findViewById(R.id.exitEditMode).setOnClickListener(v -> showTipDialog());

        eraseButton.setOnClickListener(v -> switchToEraseMode());

        drawText.setOnClickListener(v -> {
            showBrushMode();
        });

        magicBrushText.setOnClickListener(v -> {
            // With native support off, the magic brush is free while drawLevel is 14 or less.
            // Above 14 it needs bitmapReady, which a rewarded ad sets, or the unlock dialog opens
            // instead. With native support it always opens.
            if (!this.glSupported) {
                if (this.drawLevel > 14) {
                    if (this.bitmapReady) {
                        showMagicBrushMode();
                    } else {
                        showMenuDialog();
                    }
                } else {
                    showMagicBrushMode();
                }
            } else {
                showMagicBrushMode();
            }

        });

        blurBrushText.setOnClickListener(v -> {
            showBlurBrushMode();
        });

        eraseSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                editorController.setEraseSize(i);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                editorController.endEdit();
            }
        });

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is offset by 10, so progress 0 gives brush size 10 and progress 20
                // gives 30.
                editorController.setBrushSize(progress + 10);
            }
        });

        // The max is only raised when stickerTabIndex is already 2 or 3 at the moment initViews runs.
        // Changing stickerTabIndex later does not resize the bar.
        if (stickerTabIndex == 2 || this.stickerTabIndex == 3) {
            stickerAlphaSeekBar.setMax(256);
        }
        stickerAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // The tab index selects the mode: 1 sets the sticker alpha to the progress, while
            // 2 and 3 rebuild the sticker's drawable from its original bitmap through the effect
            // engine. The drawable must be a BitmapDrawable, or the cast throws
            // ClassCastException. Only the user's own moves act, with a current sticker.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "onProgressChanged: currentSticker " + currentSticker);
                if (!fromUser || currentSticker == null) return;
                Drawable drawable = currentSticker.getDrawable();


                if (getEffectEngine(EditImageActivity.this) != null && drawable != null) {
                    getEffectEngine(EditImageActivity.this).setImage(((BitmapDrawable) drawable).getBitmap());

                }
                // 1: opacity, 2: hue, 3: contrast
                if (getStickerTabIndex(EditImageActivity.this) == 1 && currentSticker != null) {
                    currentSticker.setAlpha(progress);


                }
                // Each step of modes 2 and 3 runs setImage(bitmap), setFilter(filter) and then
                // getBitmapWithFilterApplied(). A new BitmapDrawable is then set on the current
                // sticker, so every progress change replaces its drawable.
                if (getStickerTabIndex(EditImageActivity.this) == 2) {


                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + bitmapDrawable.getBitmap());
                    getEffectEngine(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    // The filter is built with 90 and then set to the raw progress, so only the
                    // progress matters and it reaches setHue unscaled.
                    GPUImageHueFilter hueAdjustFilter = new GPUImageHueFilter(90.0f);
                    hueAdjustFilter.setHue(progress);
                    getEffectEngine(EditImageActivity.this).setFilter(hueAdjustFilter);
                    Bitmap bitmap1 = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + bitmap1);
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap1));
                } else if (getStickerTabIndex(EditImageActivity.this) == 3) {
                    getEffectEngine(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0f);
                    // Contrast also gets the raw progress, so a progress of 50 asks for contrast
                    // 50. The light-ray bar divides its value by 130 instead.
                    contrastFilter.setContrast(progress);
                    getEffectEngine(EditImageActivity.this).setFilter(contrastFilter);
                    Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));
                }

            }
        });

        // As with the sticker bar, the 256 max depends on tattooTabIndex at init time only.
        if (tattooTabIndex == 2 || tattooTabIndex == 3) {
            tattooAlphaSeekBar.setMax(256);
        }
        tattooAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener follows the same modes as the sticker bar but is keyed by
                // getTattooTabIndex. Modes 2 and 3 take their input from currentSticker.getBitmap()
                // instead of the drawable.
                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "Tattoo onProgressChanged: currentSticker " + currentSticker);
                if (!fromUser || currentSticker == null) return;

                Drawable drawable = currentSticker.getDrawable();
                // The drawable must be a non-null BitmapDrawable here, since it is cast without a
                // check before any mode is tested.
                getEffectEngine(EditImageActivity.this).setImage(((BitmapDrawable) drawable).getBitmap());

                if (getTattooTabIndex(EditImageActivity.this) == 1 && currentSticker != null) {
                    currentSticker.setAlpha(progress);

                }
                if (getTattooTabIndex(EditImageActivity.this) == 2) {


                    getEffectEngine(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    GPUImageHueFilter hueAdjustFilter = new GPUImageHueFilter(90.0f);
                    hueAdjustFilter.setHue(progress);
                    getEffectEngine(EditImageActivity.this).setFilter(hueAdjustFilter);
                    Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));
                } else if (getTattooTabIndex(EditImageActivity.this) == 3) {

                    getEffectEngine(EditImageActivity.this).setImage(currentSticker.getBitmap());
                    GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(2.0f);
                    contrastFilter.setContrast(progress);
                    getEffectEngine(EditImageActivity.this).setFilter(contrastFilter);
                    Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                }

            }
        });

        Log.d("EditImageActivity", "initViews: typeFilterLightRay " + adjustMode);

        // Light-ray changes apply only when the user lifts the thumb, not while dragging, so each
        // drag costs one GPU render.
        lightRayAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();


                try {
                    // The current sticker is read again and stored in activeSticker on each
                    // release, so the bar always acts on the sticker selected at that moment.
                    setActiveSticker(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity", "LightRay onProgressChanged: currentSticker " + getActiveSticker(EditImageActivity.this));
                    if (getActiveSticker(EditImageActivity.this) != null && getActiveSticker(EditImageActivity.this).getBitmap() != null) {
                        if (getLightRayFilterIndex(EditImageActivity.this) == 1) {
                            if (getActiveSticker(EditImageActivity.this) != null) {
                                getActiveSticker(EditImageActivity.this).setAlpha(progress);
                            }

                        } else {
                            // The engine is loaded with the sticker's getBitmap before any mode
                            // below renders. Each mode then sets its own filter on that image.
                            getPreviewImage(EditImageActivity.this).setImageBitmap(getActiveSticker(EditImageActivity.this).getBitmap());


                            getEffectEngine(EditImageActivity.this).setImage(getActiveSticker(EditImageActivity.this).getBitmap());

                            if (getLightRayFilterIndex(EditImageActivity.this) == 2) {


                                GPUImageHueFilter hueAdjustFilter = new GPUImageHueFilter(90.0f);
                                hueAdjustFilter.setHue(progress);

                                getEffectEngine(EditImageActivity.this).setFilter(hueAdjustFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                // Only the hue mode shows its result in hiddenImage, clears the
                                // engine's filter, and resets and refreshes the sticker before
                                // setting the new drawable.
                                getHiddenImage(EditImageActivity.this).setImageBitmap(bitmap);
                                getEffectEngine(EditImageActivity.this).clearFilter();

                                photoEditorView.getCurrentSticker().reset();
                                photoEditorView.refreshStickers();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));


                                // The new progress is also stored on the overlay, after the filtered
                                // drawable has been set.
                                getActiveSticker(EditImageActivity.this).setHue(progress);

                                hueAdjustFilter.destroy();

                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 3) {
                                // The new progress is scaled before being passed to the filters and
                                // then stored on the overlay. Contrast and warmth are divided by
                                // 130, vignette by 1700, and blur, tone and sharpen by 100. For
                                // example, a contrast of 65 gives 0.5, and a blur of 50 gives 0.5.
                                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(progress / 130.0f);

                                getEffectEngine(EditImageActivity.this).setFilter(contrastFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                Log.d("EditImageActivity", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + bitmap);
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setContrast(progress);
                                contrastFilter.destroy();

                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 4) {
                                GPUImageWhiteBalanceFilter warmthAdjustFilter = new GPUImageWhiteBalanceFilter(progress / 130.0f);

                                getEffectEngine(EditImageActivity.this).setFilter(warmthAdjustFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();

                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setWarmth(progress);

                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 5) {

                                GPUImageVignetteFilter vignetteFilter = new GPUImageVignetteFilter(progress / 1700.0f);
                                getEffectEngine(EditImageActivity.this).setFilter(vignetteFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setVignette(progress);

                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 6) {
                                GPUImageBoxBlurFilter blurAdjustFilter = new GPUImageBoxBlurFilter(progress / 100.0f);
                                getEffectEngine(EditImageActivity.this).setFilter(blurAdjustFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setBlur(progress);
                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 7) {
                                // Tone takes the scaled progress as its first argument and a fixed
                                // 1.0f as the second.
                                GPUImageHighlightShadowFilter toneAdjustFilter = new GPUImageHighlightShadowFilter(progress / 100.0f, 1.0f);
                                getEffectEngine(EditImageActivity.this).setFilter(toneAdjustFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setTone(progress);
                            } else if (getLightRayFilterIndex(EditImageActivity.this) == 8) {
                                GPUImageSharpenFilter sharpenAdjustFilter = new GPUImageSharpenFilter(progress / 100.0f);
                                getEffectEngine(EditImageActivity.this).setFilter(sharpenAdjustFilter);
                                Bitmap bitmap = getEffectEngine(EditImageActivity.this).getBitmapWithFilterApplied();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getActiveSticker(EditImageActivity.this).setSharpen(progress);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        addStickerButton = (ImageView) findViewById(R.id.addNewSticker);
        addStickerButton.setVisibility(View.GONE);
        addStickerButton.setOnClickListener(v -> {
            // A cut-out task is only started when stickerMode is 2. The addImageMode branches below
            // run in every case.
            if (stickerMode == 2) {

                stickerMode = 2;
                new CutOutTask(1).execute();
            }

            if (addImageMode == 1) {
                addStickerButton.setVisibility(View.GONE);
                stickerTitleText.setVisibility(View.VISIBLE);
                stickerOpacityText.setVisibility(View.GONE);
                stickerHueText.setVisibility(View.GONE);
                stickerContrastText.setVisibility(View.GONE);
                slideUp(stickerListLayout);


            } else if (addImageMode == 2) {
                // In add-people mode the button opens the single-photo picker again with
                // PICK_ADD_PEOPLE, so onActivityResult segments and adds another person.
                ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
                builder.setSelectionLimit(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                builder.start(this, ImagePicker.REQUEST_CODE, ImagePicker.PICK_ADD_PEOPLE);
            } else {
                // Any other value, 3 in add-image mode, picks a plain image with PICK_ADD_IMAGE.
                ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
                builder.setSelectionLimit(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                builder.start(this, ImagePicker.REQUEST_CODE, ImagePicker.PICK_ADD_IMAGE);
            }
        });

        addTattooButton = (ImageView) findViewById(R.id.addNewStickerTatoo);
        addTattooButton.setVisibility(View.GONE);
        // Takes the tattoo panel from the adjust tabs back to the pack list, the reverse of
        // onTattooBitmapSelected.
        addTattooButton.setOnClickListener(v -> {
            addTattooButton.setVisibility(View.GONE);

            slideUp(tattooListLayout);
            tattooTitleText.setVisibility(View.VISIBLE);
            tattooContrastText.setVisibility(View.GONE);
            tattooHueText.setVisibility(View.GONE);
            tattooOpacityText.setVisibility(View.GONE);

        });

        addLightRayButton = (ImageView) findViewById(R.id.addNewStickerLightRay);
        addLightRayButton.setVisibility(View.GONE);
        // The light-ray version: it goes back to the pack list and hides the filter list.
        addLightRayButton.setOnClickListener(v -> {
            addLightRayButton.setVisibility(View.GONE);

            slideUp(lightRayListLayout);
            lightRayTitleText.setVisibility(View.VISIBLE);
            lightRayFilterList.setVisibility(View.GONE);

        });

        addTextButton = (ImageView) findViewById(R.id.addNewText);
        addTextButton.setVisibility(View.GONE);
        // Clears the handled sticker, then opens a new text editor dialog.
        addTextButton.setOnClickListener(v -> {
            photoEditorView.setHandlingSticker(null);
            showTextEditor();

        });


        // The dial's -50 to 50 range is the input of the mapping in onDegreeChanged and the output
        // of onAdjustSelected.
        degreeSeekBar = (DegreeSeekBar) findViewById(R.id.adjustLevel);
        degreeSeekBar.setDegreeRange(-50, 50);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd() {

            }

            @Override
            public void onDegreeChanged(int degree) {
                // maps -50..50 linearly onto minValue..maxValue
                AdjustAdapter.Params params = adjustAdapter.getParams();
                // With min 0 and max 100, f4 = (100 - 50) / 50 = 1, so degree -50 gives 0, 0 gives
                // 50 and 50 gives 100. With min -100 and max 100, f4 = 2 and degree 0 gives 50 * 2
                // - 100 = 0.
                float degreePercent = Math.abs(degree + 50);
                float f4 = (params.maxValue - ((params.maxValue + params.minValue) / 2.0f)) / 50.0f;
                params.value = (degreePercent * f4) + params.minValue;

                // Every dial move rebuilds the adjust filter and applies it live. Nothing is
                // recorded until the adjust save button captures it.
                editorController.apply(adjustAdapter.build());
            }
        });

        // rotateIcon also uses ScaleSticker. The text tool swaps in remove, rotate, edit and flip,
        // while the other sticker tools use remove, zoom, flip and align.
        removeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0, "REMOVE");
        removeIcon.setAction(new RemoveSticker());

        zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3, "ZOOM");
        zoomIcon.setAction(new ScaleSticker());

        flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1, "FLIP");
        flipIcon.setAction(new FlipSticker());

        rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_rotate), 3, "ROTATE");
        rotateIcon.setAction(new ScaleSticker());

        editIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_edit), 1, "EDIT");
        editIcon.setAction(new EditSticker());

        alignIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_center), 2, "ALIGN_HORIZONTALLY");
        alignIcon.setAction(new AlignSticker());

        photoEditorView.setIcons(Arrays.asList(removeIcon, zoomIcon, flipIcon, alignIcon));
        photoEditorView.setBackgroundColor(Color.BLACK);
        photoEditorView.setStickersLocked(false);
        photoEditorView.setStickerInteractive(true);
        photoEditorView.setStickerListener(new StickerView.Listener() {
            @Override
            public void onStickerAdded(Sticker sticker) {


            }

            @Override
            public void onStickerEdited(Sticker sticker) {
                // An edited ItemSticker gets a red border and is removed from the view, which is
                // then redrawn.
                if (sticker instanceof ItemSticker) {
                    ((ItemSticker) sticker).setBorderColor(Color.RED);
                    photoEditorView.removeSticker(sticker);
                    photoEditorView.invalidate();
                }
                stickerAlphaSeekBar.setVisibility(View.VISIBLE);
                // setProgress calls onProgressChanged whenever the value changes. The listeners
                // above act only on the user's own moves, so showing a sticker changes nothing.
                stickerAlphaSeekBar.setProgress(sticker.getAlpha());

                tattooAlphaSeekBar.setVisibility(View.VISIBLE);
                tattooAlphaSeekBar.setProgress(sticker.getAlpha());

                // The light-ray bar is only shown here, without a new progress, unlike the sticker
                // and tattoo bars.
                lightRayAlphaSeekBar.setVisibility(View.VISIBLE);

                setActiveSticker(EditImageActivity.this, sticker);
            }

            @Override
            public void onStickerDropped(Sticker sticker) {

            }

            @Override
            public void onStickerSelected(Sticker sticker) {
                stickerAlphaSeekBar.setVisibility(View.VISIBLE);
                // Selecting a sticker loads its alpha into all three bars, whatever tool is open.
                // This causes no edit, because the first two listeners skip changes not made by
                // the user and the light-ray listener acts only on release.
                stickerAlphaSeekBar.setProgress(sticker.getAlpha());

                tattooAlphaSeekBar.setVisibility(View.VISIBLE);
                tattooAlphaSeekBar.setProgress(sticker.getAlpha());
                lightRayAlphaSeekBar.setVisibility(View.VISIBLE);
                lightRayAlphaSeekBar.setProgress(sticker.getAlpha());

            }

            @Override
            public void onStickerDeselected(Sticker sticker) {
                stickerAlphaSeekBar.setVisibility(View.GONE);
                tattooAlphaSeekBar.setVisibility(View.GONE);
                lightRayAlphaSeekBar.setVisibility(View.GONE);

            }

            @Override
            public void onDoubleTap(Sticker sticker) {

            }

            @Override
            public void onSingleTap(Sticker sticker) {

            }

            @Override
            public void onCanvasTouched() {
                stickerAlphaSeekBar.setVisibility(View.GONE);
                tattooAlphaSeekBar.setVisibility(View.GONE);
                lightRayAlphaSeekBar.setVisibility(View.GONE);
            }

            @Override
            public void onTouchDown(float x, float y) {

            }

            @Override
            public void onTouchMove(float x, float y) {

            }

            @Override
            public void onTouchUp(float x, float y) {

            }

            @Override
            public void onIconClicked(Sticker sticker) {
                // Only ItemStickers open the edit dialog. When it is done, the last handled
                // sticker is replaced by a new ItemSticker built from the result; cancel clears
                // the handling state.
                if (sticker instanceof ItemSticker) {
                    sticker.setLocked(false);
                    photoEditorView.setHandlingSticker(null);
                    stickerEditDialog = StickerEditDialog.create(EditImageActivity.this, ((ItemSticker) sticker).getItem());
                    stickerEditListener = new StickerEditDialog.EditListener() {
                        @Override
                        public void onEdited(EditedItem item) {
                            photoEditorView.getStickers().remove(photoEditorView.getLastHandlingSticker());
                            photoEditorView.addSticker(new ItemSticker(EditImageActivity.this, item));
                        }

                        @Override
                        public void onCancel() {
                            photoEditorView.clearHandling();
                        }
                    };

                    stickerEditDialog.setListener(stickerEditListener);
                }
            }
        });

        // Both intensity bars set the same view intensity at progress / 100, so 70 gives 0.7 and
        // 100 gives 1.0.
        filterIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditorView.setFilterIntensity(progress / 100f);
            }
        });
        overlayIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                photoEditorView.setFilterIntensity(progress / 100f);

            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);


        // Each pager adapter wraps the list refreshed at the top of this method. The download
        // callbacks edit those items in place and reset the adapter so the change shows.
        stickerPagerAdapter = new StickerPagerAdapter(stickerItems, this, this);
        stickerPagerAdapter.setListener(this);
        stickerPager.setAdapter(stickerPagerAdapter);


        tattooPagerAdapter = new TattooPagerAdapter(tattooItems, this, this);
        tattooPagerAdapter.setListener(this);
        tattooPager.setAdapter(tattooPagerAdapter);

        lightRayPagerAdapter = new LightRayPagerAdapter(lightRayItems, this, this);
        lightRayPagerAdapter.setListener(this);
        lightRayPager.setAdapter(lightRayPagerAdapter);

        // The three tab strips are set up the same way, each on its own pager, and differ only in
        // background colour.
        RecyclerTabLayout stickerTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        stickerTabs.setUpWithAdapter(new StickerTabAdapter(stickerPager, getApplicationContext()));
        stickerTabs.setPositionThreshold(0.5f);

        stickerTabs.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));
        RecyclerTabLayout tattooTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout_tatoo);
        tattooTabs.setUpWithAdapter(new TattooTabAdapter(tattooPager, getApplicationContext()));
        tattooTabs.setPositionThreshold(0.5f);

        tattooTabs.setBackgroundColor(getResources().getColor(ColorRes.white));

        RecyclerTabLayout lightRayTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout_light_ray);
        lightRayTabAdapter = new LightRayTabAdapter(lightRayPager, getApplicationContext());
        lightRayTabs.setUpWithAdapter(lightRayTabAdapter);
        lightRayTabs.setPositionThreshold(0.5f);

        lightRayTabs.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));


    }

    /**
     * Reads the current photo and passes it to EffectProcessor.process, with this activity as both
     * listener and callback.
     */
    public class EffectProcessTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            EffectProcessor.process(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            setLoading(false);
        }
    }

    /**
     * Same flow as EffectProcessTask, but the bitmap goes to BitmapProcessor with this activity as
     * its only listener.
     */
    public class BitmapProcessorTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            BitmapProcessor.process(EditImageActivity.this, bitmap, EditImageActivity.this);
            setLoading(false);
        }
    }



    public IntensityPanel usedCountPanel;
    public TextView extraLabel;
    public ConstraintLayout toolbarLayout;
    public ImageView backImage;
    public ImageView saveImage;
    public RecyclerView filterRecycler;
    public ImageView compareImage;
    public String overlayPath;
    public ImageView undoImage;
    public ImageView redoImage;
    public LayerDialog layerDialog;
    public ConstraintLayout contentLayout;
    public SegmentationTask skySegmentation;
    public ImageView eraseImage;
    public ImageView brushImage;

    public static EditorToolType setMode(EditImageActivity editImageActivity, EditorToolType editorToolType) {
        editImageActivity.editMode = editorToolType;
        return editorToolType;
    }

    public static LayerDialog setLayerDialog(EditImageActivity editImageActivity, LayerDialog layerDialog) {
        editImageActivity.layerDialog = layerDialog;
        return layerDialog;
    }

    /**
     * Negative or zero values store their magnitude as the used count, so -3 stores 3 and 0 stores
     * 0. Positive values add to the stored count, but only while usedCountPanel is set. With a
     * count of 5 and value = 2, the panel shows 7 and 7 is stored. If the panel is null, a positive
     * value is dropped.
     */
    public static void adjustStoredValue(EditImageActivity editImageActivity, int value) {
        if (value <= 0) {
            PreferenceHelper.putUsedCount(editImageActivity.getApplicationContext(), -value);
        } else {
            IntensityPanel panel = editImageActivity.usedCountPanel;
            if (panel != null) {
                panel.updateCount(PreferenceHelper.getCount(editImageActivity.getApplicationContext()) + value);
                PreferenceHelper.setCount(editImageActivity.getApplicationContext(),
                        value + PreferenceHelper.getCount(editImageActivity.getApplicationContext()));
            }
        }
    }

    /**
     * A granted request saves in mode 1. A refusal does nothing, and message is not used.
     */
    @Override
    public void onRequestResult(boolean granted, String message) {
        if (granted) {
            new SaveImageTask(1).execute(new Void[0]);
        }
    }

    /**
     * These view-change callbacks from the editor controller only log.
     */
    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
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
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
    }

    @Override
    public void onPickImage(int pickMode) {
        // Picks exactly one photo, with no camera and no GIFs. The result returns under request
        // code 233, and pickMode is passed along.
        ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
        builder.setPhotoCount(1);
        builder.setShowCamera(false);
        builder.setShowGif(false);
        builder.start(this, ImagePicker.REQUEST_CODE, pickMode);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without a leading #.
     */
    @Override
    public void onColorSelected(String color) {
        this.editorController.setBrushColor(Color.parseColor(color));
    }

    @Override
    public void onMagicBrushSelected(BrushEffect brush) {
        this.editorController.setBrushEffect(brush);
    }

    /**
     * Picking a filter sets it on the controller and resets the filter bar to 100 and the overlay
     * bar to 70. Each reset that changes a bar's value runs that bar's listener.
     */
    @Override
    public void onFilterSelected(String filter) {
        this.editorController.setFilterEffect(filter);
        filterIntensitySeekBar.setProgress(100);
        overlayIntensitySeekBar.setProgress(70);
        if (this.editMode == EditorToolType.OVERLAY) {
            // In OVERLAY mode the surface gets 0.7f directly, matching the 70 set on
            // overlayIntensitySeekBar above.
            this.photoEditorView.getFilterSurfaceView().setFilterIntensity(0.7f);
        }
    }

    /**
     * Adds the picked pack image as a sticker and switches the panel from the pack list to the
     * adjust tabs. onStickerPicked sends bitmaps here while neither the tattoo nor the light-ray
     * tool is open.
     */
    public void onStickerBitmapSelected(Bitmap bitmap) {
        this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        slideDown(this.stickerListLayout);
        // The tab is highlighted again only when stickerTabIndex is 1.
        if (this.stickerTabIndex == 1) {
            this.stickerOpacityText.setBackgroundResource(DrawableRes.border_bottom);
            this.stickerOpacityText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorMainSelected));
        }
        this.addStickerButton.setVisibility(View.VISIBLE);
        this.stickerTitleText.setVisibility(View.GONE);
        this.stickerOpacityText.setVisibility(View.VISIBLE);
        this.stickerHueText.setVisibility(View.VISIBLE);
        this.stickerContrastText.setVisibility(View.VISIBLE);
    }

    /**
     * The result is recorded like the other apply results. This callback also marks that a result
     * exists and drops doubleExposureFragment, so later gallery picks are no longer forwarded to
     * it.
     */
    @Override
    public void onEffectSaved(Bitmap bitmap) {
        this.hasResult = true;
        recordHistory(bitmap);
        this.editMode = EditorToolType.NONE;
        this.doubleExposureFragment = null;
        fitPhotoViewToScreen();
    }

    @Override
    public void onBitmapSaved(Bitmap bitmap) {
        this.hasResult = true;
        recordHistory(bitmap);
        this.editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    @Override
    public void onBitmapUpdated(Bitmap bitmap) {
        recordHistory(bitmap);
        this.editMode = EditorToolType.NONE;
        fitPhotoViewToScreen();
    }

    /**
     * SKETCH: reads the current photo off the UI thread and opens SketchDialog on it, with this
     * activity as both callbacks.
     */
    public class SketchDialogTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            SketchDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }

        @Override
        public Bitmap doInBackground(Void... voidArr) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }
    }

    /**
     * Reached through onPackDownloaded while the light-ray tool is open. The found file paths are
     * logged one by one before the item is updated.
     */
    public void onLightRayDownloaded(String folderName, int position) {
        if (loadLightRayFiles(folderName) != null) {
            StickerItem item = loadLightRayFiles(folderName);
            for (int i = 0; i < item.getPaths().size(); i++) {
                Log.e("pathStickerLightRayFile", item.getPaths().get(i));
            }
            // position must be a valid index into lightRayItems. The item is switched to the local files
            // and marked as downloaded.
            this.lightRayItems.get(position).setPaths(item.getPaths());
            this.lightRayItems.get(position).setDownloaded(true);
            this.lightRayItems.get(position).setDownloadRequired(false);
        }
        // The adapter is reset even when no files were found, which rebuilds the pager. It then
        // jumps back to the item at position.
        this.lightRayPager.setAdapter(this.lightRayPagerAdapter);
        this.lightRayPager.setCurrentItem(position);
    }

    public void onTattooDownloaded(String folderName, int position) {
        if (loadTattooFiles(folderName) != null) {
            StickerItem item = loadTattooFiles(folderName);
            for (int i = 0; i < item.getPaths().size(); i++) {
                Log.e("pathStickerTattooFile", item.getPaths().get(i));
            }
            this.tattooItems.get(position).setPaths(item.getPaths());
            this.tattooItems.get(position).setDownloaded(true);
            this.tattooItems.get(position).setDownloadRequired(false);
        }
        // The adapter is reset even when no files were found, and the pager returns to position
        // position.
        this.tattooPager.setAdapter(this.tattooPagerAdapter);
        this.tattooPager.setCurrentItem(position);
    }

    /**
     * Reads the current photo off the UI thread and shows OverlayFragment on it, with this
     * activity as listener.
     */
    public class OverlayFragmentTask extends AsyncTask<Void, Void, Bitmap> {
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

    /**
     * The tattoo counterpart of onStickerBitmapSelected, reached through onStickerPicked while the
     * tattoo tool is open.
     */
    public void onTattooBitmapSelected(Bitmap bitmap) {
        this.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        slideDown(this.tattooListLayout);
        // tattooOpacityText is highlighted again only when tattooTabIndex is 1.
        if (this.tattooTabIndex == 1) {
            this.tattooOpacityText.setBackgroundResource(DrawableRes.border_bottom);
            this.tattooOpacityText.setTextColor(GalleryUtils.getColor(this, AttrRes.colorMainSelected));
        }
        this.addTattooButton.setVisibility(View.VISIBLE);
        this.tattooTitleText.setVisibility(View.GONE);
        this.tattooOpacityText.setVisibility(View.VISIBLE);
        this.tattooHueText.setVisibility(View.VISIBLE);
        this.tattooContrastText.setVisibility(View.VISIBLE);
    }

    /**
     * Starts sky segmentation on bitmap. It stops any running processor, shows loading, and builds
     * a processor with analyzer type 1 that writes into previewImage and maskOverlay. With this
     * activity as listener, the mask comes back through onMaskReady, which either opens the sky
     * dialog or shows the no-sky message.
     */
    public final void loadPhotoSky(Bitmap bitmap) {
        try {
            if (segmentationProcessor != null) {
                // Any earlier processor is stopped before a new one replaces it, so only one
                // segmentation runs at a time.
                segmentationProcessor.stop();
            }
            setLoading(true);

            // Analyzer type 1 here differs from the type 0 that checkPeople uses for people.
            this.segmentationSetting = new MLImageSegmentationSetting.Factory().setAnalyzerType(1).create();
            segmentationProcessor = new SegmentationProcessor(getApplicationContext(), segmentationSetting, bitmap, previewImage, 2);
            segmentationProcessor.setListener(this);

            segmentationProcessor.setMaskColor(Color.parseColor("#00000000"));
            // skySegmentation and segmentationProcessor point to the same processor from here on.
            this.skySegmentation = segmentationProcessor;
            Log.d("EditImageActivity", "loadPhotoSky: imageTransactor " + this.skySegmentation);

            this.skySegmentation.process(bitmap, maskOverlay);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Cuts the shape of the second bitmap out of the first one.
    public final Bitmap subtractBitmap(Bitmap source, Bitmap mask) {
        Log.d("EditImageActivity", "getBitmapSky:  bitmap " + source + " bitmap2 " + mask);
        Paint paint = new Paint();
        // The result has the source's size. A larger mask is clipped, and a smaller one leaves the
        // uncovered part of the source untouched.
        Bitmap cutOut = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cutOut);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        // DST_OUT keeps the destination where the mask is transparent. Each pixel's alpha becomes
        // source alpha times (1 - mask alpha), so an opaque mask pixel clears it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        return cutOut;
    }

    /**
     * Returns null for a null view, or when creating the bitmap or drawing throws, for example
     * when the measured size is 0.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * The sticker counterpart of refreshLightRayItems. It uses getDownloadedSticker, which returns
     * null for a missing folder.
     */
    public final void refreshStickerItems() {
        this.stickerItems.clear();
        this.stickerItems.addAll(getStickers());
        for (int i2 = 0; i2 < this.stickerItems.size(); i2++) {
            if (getDownloadedSticker(this.stickerItems.get(i2).getName()) != null) {
                StickerItem item = getDownloadedSticker(this.stickerItems.get(i2).getName());
                this.stickerItems.get(i2).setPaths(item.getPaths());
                this.stickerItems.get(i2).setDownloaded(true);
                this.stickerItems.get(i2).setDownloadRequired(false);
            }
        }
    }

    public static OverlayDialog setOverlayDialog(EditImageActivity editImageActivity, OverlayDialog cutoutDialog) {
        editImageActivity.overlayDialog = cutoutDialog;
        return cutoutDialog;
    }

    public static GpuFilterDialog setGpuFilterDialog(EditImageActivity editImageActivity, GpuFilterDialog gpuFilterDialog) {
        editImageActivity.gpuFilterDialog = gpuFilterDialog;
        return gpuFilterDialog;
    }

    // Scales the bitmap so that its longer side is 1000 px.
    public final Bitmap scaleToMaxSize(Bitmap bitmap) {
        float factor;
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        // For 4000x3000, factor = 1000 / 4000 = 0.25, giving 1000x750. For 500x800, factor = 1.25,
        // giving 625x1000, so small photos are scaled up. Square images take the height branch.
        if (width > height) {
            factor = 1000.0f / width;
        } else {
            factor = 1000.0f / height;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * factor), Math.round(height * factor), true);
    }

    public void onFinish() {
        finish();
    }

    /**
     * adjustMode 1 to 8 chooses which AdjustValues field the light-ray bar shows. Any other value
     * leaves the bar as it is.
     */
    public final void updateAdjustSeekBar(AdjustValues adjustValues) {
        int mode = this.adjustMode;
        if (mode == 1) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getBrightness());
        } else if (mode == 2) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getContrast());
        } else if (mode == 3) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getSaturation());
        } else if (mode == 4) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getSharpen());
        } else if (mode == 5) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getHue());
        } else if (mode == 6) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getWarmth());
        } else if (mode == 7) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getHighlight());
        } else if (mode == 8) {
            this.lightRayAlphaSeekBar.setProgress(adjustValues.getShadow());
        }
    }

    /**
     * Reached from onRewardEarned. It unlocks the magic brush through bitmapReady, which nothing
     * here resets.
     */
    public void onBitmapReady() {
        this.bitmapReady = true;
    }

    public final StickerItem loadLightRayFiles(String folderName) {
        try {
            ArrayList<String> filePaths = new ArrayList<>();
            // lightRayPath and folderName are joined as plain strings, so any separator must already end
            // lightRayPath. listFiles returns null when the path is missing or not a directory, and
            // this method then returns null.
            File[] folderFiles = new File(this.lightRayPath + folderName).listFiles();
            if (folderFiles == null) {
                return null;
            }
            // The paths keep the order in which listFiles returns them, and that order is not
            // sorted.
            Log.d("Files", "Size: " + folderFiles.length);
            Log.e("downloadedStatus", "sizeFile downloaded  " + folderFiles.length);
            for (int i = 0; i < folderFiles.length; i++) {
                filePaths.add(folderFiles[i].getPath());
            }
            return new StickerItem(folderName, filePaths, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final StickerItem loadTattooFiles(String folderName) {
        try {
            ArrayList<String> filePaths = new ArrayList<>();
            // Same as loadLightRayFiles, but this one reads from tattooPath.
            File[] folderFiles = new File(this.tattooPath + folderName).listFiles();
            if (folderFiles == null) {
                return null;
            }
            Log.d("Files", "Size: " + folderFiles.length);
            Log.e("downloadedStatus", "sizeFile downloaded        " + folderFiles.length);
            for (int i = 0; i < folderFiles.length; i++) {
                filePaths.add(folderFiles[i].getPath());
            }
            return new StickerItem(folderName, filePaths, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Shows or hides loadingLayout together with the window's FLAG_NOT_TOUCHABLE, so no touch
     * reaches the activity while loading. It does nothing before initViews has bound
     * loadingLayout, and it does not change the isLoading field.
     */
    public void setLoading(boolean to) {
        if (this.loadingLayout == null) {
            return;
        }
        try {
            if (to) {
                // Block touches while the loading overlay is shown.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                this.loadingLayout.setVisibility(View.VISIBLE);
                return;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point of the main tool menu. It stores the tool in editMode first, then either opens
     * an in-screen panel, starts a task that reads the photo and opens the tool's dialog, or goes
     * through applyEffect for tools that need the person cut out. After every branch the handled
     * sticker is cleared.
     */
    @Override
    public void onToolSelected(EditorToolType tool) {
        this.editMode = tool;
        Handler handler = new Handler();
        switch (tool) {
            case BRUSH:
                hideHistoryButtons(true);
                this.showBrushMode();
                this.editorController.setBrushDrawingMode(true);
                slideDown(this.toolRecycler);
                slideUp(this.brushLayout);
                this.brushLayout.setVisibility(View.VISIBLE);
                this.hideTopBar();
                this.setToolbarVisible(true);
                // clone() copies the panel's current constraints, so only the four
                // photoContainer sides below change. applyTo() must come last, or nothing takes
                // effect.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.rootLayout);
                if (!AppPreferences.isPremium(getApplicationContext()))
                    constraintSet.connect(this.photoContainer.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(getApplicationContext(), 50));
                else
                    constraintSet.connect(this.photoContainer.getId(), ConstraintSet.TOP, this.rootLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(this.photoContainer.getId(), ConstraintSet.LEFT, this.rootLayout.getId(), ConstraintSet.LEFT, 0);
                constraintSet.connect(this.photoContainer.getId(), ConstraintSet.BOTTOM, this.brushLayout.getId(), ConstraintSet.TOP, 0);
                constraintSet.connect(this.photoContainer.getId(), ConstraintSet.RIGHT, this.rootLayout.getId(), ConstraintSet.RIGHT, 0);
                constraintSet.applyTo(this.rootLayout);
                this.editorController.setBrushType(1);
                this.fitPhotoViewToScreen();
                break;
            case TEXT:
                hideHistoryButtons(true);
                this.photoEditorView.setIcons(Arrays.asList(this.removeIcon, this.rotateIcon, this.editIcon, this.flipIcon));
                this.topBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.showTextEditor();
                slideDown(this.toolRecycler);
                slideUp(this.textLayout);
                this.addTextButton.setVisibility(View.VISIBLE);
                break;
            case ADJUST:
                this.hideOptionsPanel();
                this.adjustCompareImage.setVisibility(View.VISIBLE);
                // The dial goes back to 0 before a fresh adapter replaces the old one.
                this.degreeSeekBar.setCurrentDegrees(0);
                // A fresh adapter on every ADJUST selection, so earlier adjust values are not
                // carried over. Its filter is handed to editorController right after.
                this.adjustAdapter = new AdjustAdapter(EditImageActivity.this.getApplicationContext(), EditImageActivity.this);
                // The new adapter's filter becomes the live effect, so the photo shows the adjust
                // filter from the first dial move.
                this.adjustRecycler.setAdapter(adjustAdapter);
                this.editorController.setFilterEffect(this.adjustAdapter.getAdjustFilter());
                slideUp(this.adjustPanel);
                slideDown(this.toolRecycler);
                InterstitialAdManager.getInstance().onAdTrigger(3);
                break;
            case FILTER:
                // FILTER and OVERLAY both build effect thumbnails off the UI thread, and their
                // panel slides up only once the thumbnails are ready.
                this.hideOptionsPanel();
                InterstitialAdManager.getInstance().onAdTrigger(5);
                (new FilterThumbnailTask()).execute(new Void[0]);
                break;
            case SPIRAL:
                this.applyEffect(EditorToolType.SPIRAL, this.photoEditorView.getCurrentBitmap());
                break;
            case STICKER:
                hideHistoryButtons(true);
                this.stickerListLayout.setVisibility(View.VISIBLE);
                this.topBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                slideDown(this.toolRecycler);
                this.slideUp(this.stickerLayout);
                this.stickerLayout.setVisibility(View.VISIBLE);
                this.stickerOpacityText.setVisibility(View.GONE);
                this.stickerHueText.setVisibility(View.GONE);
                this.stickerContrastText.setVisibility(View.GONE);
                break;
            case STICKER_TATTOO:
                hideHistoryButtons(true);
                this.topBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.slideDown(this.toolRecycler);
                this.slideUp(this.tattooLayout);
                this.tattooLayout.setVisibility(View.VISIBLE);
                this.tattooOpacityText.setVisibility(View.GONE);
                this.tattooHueText.setVisibility(View.GONE);
                this.tattooContrastText.setVisibility(View.GONE);
                break;
            case OVERLAY:
                InterstitialAdManager.getInstance().onAdTrigger(5);
                this.hideOptionsPanel();
                (new OverlayThumbnailTask()).execute(new Void[0]);
                break;
            case INSTA:
                InterstitialAdManager.getInstance().onAdTrigger(5);
                (new BlurTask()).execute(new Void[0]);
                break;
            case ADDPEOPLE:
                hideHistoryButtons(true);
                this.photoEditorView.setIcons(Arrays.asList(this.removeIcon, this.zoomIcon, this.flipIcon, this.alignIcon));
                // ADDPEOPLE and ADDIMAGE share request code 233 and the same single-photo picker.
                // addImageMode (2 or 3) and the last argument (999 or 99) are all that tell them
                // apart.
                this.addImageMode = 2;
                ImagePicker.Builder builder = ImagePicker.builder();
                builder.setPhotoCount(1);
                builder.setShowCamera(false);
                builder.setPreviewEnabled(false);
                builder.start(EditImageActivity.this, ImagePicker.REQUEST_CODE, ImagePicker.PICK_ADD_PEOPLE);
                break;
            case ADDIMAGE:
                this.photoEditorView.setIcons(Arrays.asList(this.removeIcon, this.zoomIcon, this.flipIcon, this.alignIcon));
                this.addImageMode = 3;
                ImagePicker.Builder builder0 = ImagePicker.builder();
                builder0.setPhotoCount(1);
                builder0.setShowCamera(false);
                builder0.setPreviewEnabled(false);
                builder0.start(EditImageActivity.this, ImagePicker.REQUEST_CODE, ImagePicker.PICK_ADD_IMAGE);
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
                (new MosaicDialogTask()).execute(new Void[0]);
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
                // Sky needs the person foreground first. Without cachedBitmap the people check
                // runs and then continues into the sky segmentation.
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
                    // The legacy remover path runs only at API level Q or lower with the legacy
                    // engine enabled. Otherwise RemoveObjectTask opens the remover directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && EngineConfig.isLegacyEngineEnabled()) {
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
                // stickerMode 2 makes the sticker add button start the cut-out again.
                this.stickerMode = 2;
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new CutOutTask(1)).execute(new Void[0]);
                break;
            case REMOVE_BACKGROUND:
                // REMOVE_BACKGROUND goes through applyEffect, whose ordinal switch decides which
                // dialog, if any, opens.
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
                (new OverlayDialogTask()).execute(new Void[0]);
                break;
            case BEAUTY:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new BeautyDialogTask()).execute(new Void[0]);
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
                hideHistoryButtons(true);
                this.photoEditorView.setIcons(Arrays.asList(this.removeIcon, this.zoomIcon, this.flipIcon, this.alignIcon));
                this.topBar.setVisibility(View.INVISIBLE);
                this.photoEditorView.setLocked(false);
                this.slideDown(this.toolRecycler);
                this.slideUp(this.lightRayLayout);
                this.lightRayLayout.setVisibility(View.VISIBLE);
                this.lightRayFilterList.setVisibility(View.GONE);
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
                (new MirrorDialogTask()).execute(new Void[0]);
                break;
            case ENHANCER:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new EnhanceImageTask()).execute(new Void[0]);
                break;
            case SKETCH:
                (new SketchDialogTask()).execute(new Void[0]);
                break;
            case PIXEL:
                InterstitialAdManager.getInstance().onAdTrigger(3);
                (new PixelDialogTask()).execute(new Void[0]);
                break;
            case CARTOON_EFFECT:
                (new CartoonDialogTask()).execute(new Void[0]);
                break;
            default:
                break;
        }
        // Runs after every branch, so a newly opened tool starts with no sticker selected.
        this.photoEditorView.setHandlingSticker(null);

    }

    // Maps the item's current value from its [min, max] range onto -50..50.
    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem adjustTool) {
        // With min 0, max 100 and current 75: 75 / ((100 - 50) / 50) = 75, minus 50 gives a dial
        // of 25. That is the inverse of the dial listener's mapping.
        this.degreeSeekBar.setCurrentDegrees((int) ((adjustTool.currentValue - adjustTool.minValue) / ((adjustTool.maxValue - (adjustTool.minValue + adjustTool.maxValue) / 2.0F) / 50.0F)) - 50);
    }

    public void onFilterSelected(ImageFilter filter) {
        this.editorController.setFilterEffect(filter);
    }

    @Override
    public void onPackDownloaded(String folderName, int position) {
        // The sticker, tattoo and light-ray pagers share this callback; the open tool tells
        // which list the finished download belongs to.
        if (this.editMode == EditorToolType.STICKER_TATTOO) {
            onTattooDownloaded(folderName, position);
            return;
        } else if (this.editMode == EditorToolType.LIGHT_RAY) {
            onLightRayDownloaded(folderName, position);
            return;
        }
        Log.e("downloadedStatus", "downloaded ");
        if (getDownloadedSticker(folderName) != null) {
            StickerItem item = getDownloadedSticker(folderName);
            for (int i = 0; i < item.getPaths().size(); i++) {
                Log.e("pathStickerFile", item.getPaths().get(i));
            }
            // position must be a valid index into stickerItems. The pager adapter is reset
            // afterwards even when no folder was found.
            stickerItems.get(position).setPaths(item.getPaths());
            stickerItems.get(position).setDownloaded(true);
            stickerItems.get(position).setDownloadRequired(false);
        }

        stickerPager.setAdapter(stickerPagerAdapter);
        stickerPager.setCurrentItem(position);
    }

    // The three pagers also share this one: a picked bitmap goes to the panel of the open tool.
    @Override
    public void onStickerPicked(Bitmap bitmap) {
        if (this.editMode == EditorToolType.STICKER_TATTOO) {
            onTattooBitmapSelected(bitmap);
        } else if (this.editMode == EditorToolType.LIGHT_RAY) {
            onOverlaySelected(bitmap);
        } else {
            onStickerBitmapSelected(bitmap);
        }
    }

    /**
     * Builds a StickerItem from whatever files are in stickerPath + folderName. The scan is not
     * recursive and file order is whatever listFiles returns.
     */
    public final StickerItem getDownloadedSticker(String folderName) {
        Log.e("downloadedStatus", "getFile downloaded ");
        try {
            ArrayList<String> filePath = new ArrayList<>();
            File directory = new File(stickerPath + folderName);
            File[] files = directory.listFiles();
            // For a missing folder listFiles returns null and files.length throws. The catch turns
            // that into the null result.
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
        new SaveImageTask(1).execute(new Void[0]);
    }

    /**
     * Subtracts mask from photo; the argument order matters for subtractBitmap. It then asks
     * skyEffectProcessor whether the difference has changes, using 3 as the second argument.
     */
    public final boolean checkSky(Bitmap mask, Bitmap photo) {
        Log.d("EditImageActivity", "checkSky: bitmap " + mask + " bitmap2 " + photo);
        Bitmap difference = EditImageActivity.this.subtractBitmap(photo, mask);
        return EditImageActivity.this.skyEffectProcessor.hasChanges(difference, 3);
    }

    /**
     * CARTOON_EFFECT: reads the current photo and opens CartoonDialog on it, clearing loading once
     * it is shown.
     */
    public class CartoonDialogTask extends AsyncTask<Void, Void, Bitmap> {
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
            CartoonDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this, EditImageActivity.this);
            EditImageActivity.this.setLoading(false);
        }
    }

    /**
     * PIXEL: reads the current photo and opens PixelDialog on it, with this activity as both
     * callbacks.
     */
    public class PixelDialogTask extends AsyncTask<Void, Void, Bitmap> {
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

    /**
     * BEAUTY: reads the current photo and opens BeautyDialog. The saved result comes back through
     * onBeautySaved.
     */
    public class BeautyDialogTask extends AsyncTask<Void, Void, Bitmap> {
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

    /**
     * ART_IMAGE: puts the current photo in MainApp.sharedBitmap and starts FilterActivity. If the
     * field is still set when this activity resumes, onResume records it.
     */
    public class ArtImageTask extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public String doInBackground(Void... voids) {
            MainApp.sharedBitmap = EditImageActivity.this.photoEditorView.getCurrentBitmap();
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            EditImageActivity.this.startActivity(new Intent(EditImageActivity.this, FilterActivity.class));
            EditImageActivity.this.setLoading(false);
        }
    }

    /**
     * MOSAIC: prepares a mosaic copy and a copy blurred with 8.0 and passes them to MosaicDialog
     * in that order.
     */
    public class MosaicDialogTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> filters = new ArrayList<>();
            filters.add(BitmapEffects.createMosaic(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            filters.add(BitmapEffects.createBlur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0F));
            return filters;
        }

        @Override
        public void onPostExecute(List<Bitmap> filters) {
            EditImageActivity.this.setLoading(false);
            MosaicDialog.show(EditImageActivity.this, filters.get(0), filters.get(1), EditImageActivity.this);
        }
    }



    /**
     * The latest processor from either checkPeople or loadPhotoSky. loadPhotoSky stops the
     * previous one, whichever method started it.
     */
    public SegmentationProcessor segmentationProcessor;
    public SegmentationTask peopleSegmentation;
    public ColorSplashDialog colorSplashDialog;
    public LoadingDialog loadingDialog;

    /**
     * Finds the person in bitmap in two steps. A SegmentationProcessor with analyzer type 0 runs
     * first on graphicOverlay. When it reports a segment, cutPeople runs the analyzer on the same
     * bitmap for mode. loadingDialog is shown here and dismissed on the end paths of cutPeople and
     * ApplyEffectTask.
     */
    public final void checkPeople(Bitmap bitmap, EditorToolType mode) {
        loadingDialog.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        segmentationSetting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0).create();
        segmentationProcessor = new SegmentationProcessor(this, segmentationSetting,
                bitmap, checkPeopleImage, 1);
        // The setting is copied to a local so the listener captures this call's value. The field
        // can be replaced by a later call before the segment arrives.
        MLImageSegmentationSetting finalSegmentationSetting = segmentationSetting;
        segmentationProcessor.setOnSegmentListener(new SegmentationProcessor.OnSegmentListener() {
            @Override
            public void onSegment(Bitmap result) {
                Log.e("statusCheckPeople", "get people");
                cutPeople(bitmap, finalSegmentationSetting, mode);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        segmentationProcessor.setMaskColor(Color.parseColor("#00000000"));
        peopleSegmentation = segmentationProcessor;
        peopleSegmentation.process(bitmap, graphicOverlay);
    }

    /**
     * Runs MLImageSegmentationAnalyzer on bitmap and routes the foreground by mode. SKY stores it
     * in cachedBitmap and continues into loadPhotoSky; any other mode hands it to ApplyEffectTask
     * with the full bitmap. A null foreground still continues the sky path, with cachedBitmap
     * null, and shows the error for other modes.
     */
    public final void cutPeople(Bitmap bitmap, MLImageSegmentationSetting segmentationSetting, EditorToolType mode) {
        Log.e("statusGetPeoPle", "cut people");
        // The analyzer lives in a static field, so each call stops and replaces the one held for
        // every instance of this activity.
        if (segmentationAnalyzer != null) {
            try {
                segmentationAnalyzer.stop();
            } catch (Exception e) {
                Log.e("EditImageActivity", "cutPeople stop analyzer failed: " + e.getMessage());
            }
        }
        segmentationAnalyzer = MLAnalyzerFactory
                .getInstance().getImageSegmentationAnalyzer(segmentationSetting);
        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator()
                    .setBitmap(bitmap)
                    .create();

            // The listeners run later, when the analysis completes; this method returns right
            // after adding them.
            Task<MLImageSegmentation> task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(mlImageSegmentationValue -> {
                if (mlImageSegmentationValue != null) {
                    try {
                        Bitmap foregroundBitmap = mlImageSegmentationValue.getForeground();
                        if (foregroundBitmap != null) {
                            // For SKY, loadPhotoSky works on the editor's current bitmap rather
                            // than the bitmap that was segmented.
                            if (mode == EditorToolType.SKY) {
                                loadingDialog.dismiss();
                                cachedBitmap = foregroundBitmap;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                new ApplyEffectTask(foregroundBitmap, mode, bitmap).execute();
                            }
                        } else {
                            loadingDialog.dismiss();
                            if (mode == EditorToolType.SKY) {
                                cachedBitmap = foregroundBitmap;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                BitmapUtils.showError(EditImageActivity.this);
                            }
                        }
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        BitmapUtils.showError(EditImageActivity.this);
                    }
                } else {
                    loadingDialog.dismiss();
                }
            });

            task.addOnFailureListener(e -> {
                loadingDialog.dismiss();
                BitmapUtils.showError(EditImageActivity.this);
                Log.e("statusGetPeoPle", "not have people");
            });

            Log.e("statusGetPeoPle", "cut people2");
        }
    }

    /**
     * Prepares a segmented foreground off the UI thread, then opens the matching tool.
     * sourceBitmap is the foreground and originalBitmap the full image. previewBitmap is set only
     * when the addImageMode value is 2.
     */
    public class ApplyEffectTask extends AsyncTask<Void, Void, Boolean> {
        public Bitmap sourceBitmap;
        public EditorToolType effectType;
        public Bitmap originalBitmap;
        public Bitmap previewBitmap;

        public ApplyEffectTask(Bitmap bitmap, EditorToolType mode, Bitmap orig) {
            this.sourceBitmap = bitmap;
            this.effectType = mode;
            this.originalBitmap = orig;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Log.d("EditImageActivity", "doInBackground: 1");
            if (sourceBitmap == null) {
                return false;
            }
            try {
                if (sourceBitmap != null) {
                    // Colour splash needs preview thumbnails of the full photo. They are built
                    // here off the UI thread into the shared bitmapList that the dialog receives.
                    if (effectType == EditorToolType.COLOR_SP) {
                        if (originalBitmap == null) {
                            originalBitmap = photoEditorView.getCurrentBitmap();
                        }
                        if (originalBitmap != null) {
                            bitmapList.clear();
                            bitmapList.addAll(FilterUtils.createColorPreviews(ThumbnailUtils.extractThumbnail(originalBitmap, 150, 150)));
                        }
                    } else if (getAddImageMode(EditImageActivity.this) == 2) {
                        // With addImageMode at 2 a trimmed copy of the foreground is prepared, to
                        // be added as a sticker instead of opening a dialog.
                        previewBitmap = BitmapUtils.trimBitmap(sourceBitmap);
                    }

                    // The result is hasContent of the foreground, and false sends onPostExecute
                    // down the error path.
                    return BitmapUtils.hasContent(sourceBitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("EditImageActivity", "doInBackground: 3");
            return false;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            Log.d("TAG", "onPostExecute: " + aBoolean);
            if (aBoolean) {
                if (sourceBitmap != null) {
                    setCachedBitmap(EditImageActivity.this, sourceBitmap);
                    getLoadingDialog(EditImageActivity.this).dismiss();
                    if (isLoading(EditImageActivity.this)) {
                        setHasResult(EditImageActivity.this, false);
                    }

                    // With addImageMode at 2 the foreground goes onto the photo as a sticker. Photo
                    // touch is disabled and the hasResult flag is set, and no tool dialog opens.
                    if (getAddImageMode(EditImageActivity.this) == 2 && previewBitmap != null) {
                        getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                        photoEditorView.setLocked(false);
                        slideDown(toolRecycler);
                        slideUp(getStickerLayout(EditImageActivity.this));
                        photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), previewBitmap)));
                        slideDown(stickerListLayout);
                        addStickerButton.setVisibility(View.VISIBLE);
                        setHasResult(EditImageActivity.this, true);
                        return;
                    }
                    // Opens the dialog of the selected tool with the cut-out foreground
                    switch (effectType.ordinal()) {
                        // These ordinals match the switch in applyEffect, plus 39 and 45, which
                        // only this path handles.
                        case 4:
                            SpiralDialog.show(EditImageActivity.this, originalBitmap,
                                    getCachedBitmap(EditImageActivity.this),
                                    EditImageActivity.this, EditImageActivity.this);
                            return;
                        case 5:
                            DripEffectDialog.showDripEffect(EditImageActivity.this, originalBitmap,
                                    getCachedBitmap(EditImageActivity.this),
                                    EditImageActivity.this,
                                    EditImageActivity.this);
                            return;
                        case 6:
                            LightEffectDialog.show(EditImageActivity.this, originalBitmap,
                                    getCachedBitmap(EditImageActivity.this), EditImageActivity.this,
                                    EditImageActivity.this);
                            return;
                        case 40: {
                            CutOutDialog cutOutDialog = new CutOutDialog(EditImageActivity.this,
                                    EditImageActivity.this,
                                    originalBitmap,
                                    3,
                                    getCachedBitmap(EditImageActivity.this));
                            cutOutDialog.setListener(new CutOutDialog.Listener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onApply(Bitmap bitmap) {
                                    // The dialog's result passes through BitmapUtils.trimBitmap
                                    // before it replaces the photo in history.
                                    Bitmap bitmap2 = BitmapUtils.trimBitmap(bitmap);
                                    recordHistory(bitmap2);
                                    setMode(EditImageActivity.this, EditorToolType.NONE);
                                    fitPhotoViewToScreen();
                                    setSkyDialog(EditImageActivity.this, null);
                                    setHasResult(EditImageActivity.this, true);
                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onUpdate(Bitmap bitmap) {

                                }
                            });
                            cutOutDialog.show(getSupportFragmentManager(), "CUT_OUT");
                            return;
                        }
                        case 39:
                            // CUT_OUT's own mode, the one onToolSelected and the add button start
                            openCutOut(originalBitmap, getCachedBitmap(EditImageActivity.this), 1);
                            return;
                        case 45:
                            DispersionDialog.show(EditImageActivity.this, originalBitmap,
                                    getCachedBitmap(EditImageActivity.this), EditImageActivity.this);
                            return;
                        case 32:
                            gpuFilterDialog = new GpuFilterDialog(EditImageActivity.this,
                                    EditImageActivity.this,
                                    originalBitmap,
                                    getCachedBitmap(EditImageActivity.this));
                            getGpuFilterDialog(EditImageActivity.this).setListener(EditImageActivity.this);
                            getGpuFilterDialog(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        case 33:
                            doubleExposureFragment = new DoubleExposureFragment(EditImageActivity.this, EditImageActivity.this,
                                    originalBitmap,
                                    getCachedBitmap(EditImageActivity.this));
                            getDoubleExposureFragment(EditImageActivity.this).setListener(EditImageActivity.this);
                            getDoubleExposureFragment(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        case 34:
                            // bitmapList was filled in doInBackground for this case, so the dialog
                            // gets the previews of the full photo.
                            colorSplashDialog = new ColorSplashDialog(originalBitmap,
                                    EditImageActivity.this, EditImageActivity.this,
                                    bitmapList,
                                    getCachedBitmap(EditImageActivity.this));
                            getColorSplashDialog(EditImageActivity.this).setListener(new ColorSplashDialog.Listener() {
                                @Override
                                public void onCancel() {
                                    getColorSplashDialog(EditImageActivity.this).dismiss();
                                    colorSplashDialog = null;
                                }


                                @Override
                                public void onApply(Bitmap bitmap) {
                                    setHasResult(EditImageActivity.this, true);
                                    recordHistory(bitmap);
                                    setMode(EditImageActivity.this, EditorToolType.NONE);
                                    getColorSplashDialog(EditImageActivity.this).dismiss();
                                    colorSplashDialog = null;
                                    fitPhotoViewToScreen();
                                }

                                @Override
                                public void onPickImage(int requestCode) {
                                    EditImageActivity.this.onPickImage(requestCode);
                                }
                            });
                            getColorSplashDialog(EditImageActivity.this)
                                    .show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        default:
                            return;
                    }
                }
            }
            // Reached when the task reports false or the foreground is null. It clears the result
            // flag and shows the error.
            getLoadingDialog(EditImageActivity.this).dismiss();
            setHasResult(EditImageActivity.this, false);
            BitmapUtils.showError(EditImageActivity.this);
        }
    }

    /**
     * Keeps the sky mask. If checkSky reports false, loading is cleared and the no-sky message is
     * shown; otherwise SkyDialogTask opens the sky dialog with the mask.
     */
    @Override
    public void onMaskReady(Bitmap bitmap) {
        maskBitmap = bitmap;
        boolean hasNormal = checkSky(bitmap, photoEditorView.getCurrentBitmap());

        if (!hasNormal) {
            setLoading(false);
            showDialogCheckSky();
        } else {
            new SkyDialogTask(bitmap).execute();
        }

    }


    public void onDismiss() {

    }


    /**
     * The rewarded-ad lifecycle callbacks are left empty; only onRewardEarned acts.
     */
    @Override
    public void onRewardedAdClosed() {

    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdReset() {

    }

    /**
     * Segmentation reruns when there is no cached foreground, when addImageMode is 2, or when
     * hasResult is true. Otherwise cachedBitmap from an earlier cut-out is passed straight to the
     * tool dialog together with the given bitmap.
     */
    public final void applyEffect(EditorToolType changeMode, Bitmap bitmap) {
        InterstitialAdManager.getInstance().onAdTrigger(3);

        // Segmentation reruns whenever no foreground is cached or add-people is active. It also
        // reruns after a tool has produced a result, because hasResult marks cachedBitmap as
        // coming from an older photo.
        if (cachedBitmap == null || addImageMode == 2) {
            checkPeople(bitmap, changeMode);
        } else if (hasResult) {
            checkPeople(bitmap, changeMode);
        } else {
            // Opens the dialog of the selected tool with the cut-out foreground
            switch (changeMode.ordinal()) {
                // Each case passes the photo first and cachedBitmap second, the same order
                // ApplyEffectTask uses with originalBitmap.
                case 4:
                    SpiralDialog.show(EditImageActivity.this, bitmap, cachedBitmap,
                            EditImageActivity.this, EditImageActivity.this);
                    break;
                case 5:
                    DripEffectDialog.showDripEffect(EditImageActivity.this, bitmap, cachedBitmap,
                            EditImageActivity.this,
                            EditImageActivity.this);
                    break;
                case 6:
                    LightEffectDialog.show(EditImageActivity.this, bitmap, cachedBitmap, EditImageActivity.this,
                            EditImageActivity.this);
                    break;
                case 40:
                    CutOutDialog cutOutDialog = new CutOutDialog(EditImageActivity.this,
                            EditImageActivity.this,
                            bitmap,
                            3,
                            cachedBitmap);
                    cutOutDialog.setListener(new CutOutDialog.Listener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onApply(Bitmap bitmap) {
                            Bitmap bitmap2 = BitmapUtils.trimBitmap(bitmap);
                            recordHistory(bitmap2);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            fitPhotoViewToScreen();
                            setSkyDialog(EditImageActivity.this, null);
                            setHasResult(EditImageActivity.this, true);
                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onUpdate(Bitmap bitmap) {

                        }
                    });
                    cutOutDialog.show(getSupportFragmentManager(), "CUT_OUT");
                    break;
                case 32:
                    gpuFilterDialog = new GpuFilterDialog(EditImageActivity.this,
                            EditImageActivity.this,
                            bitmap,
                            cachedBitmap);
                    gpuFilterDialog.setListener(EditImageActivity.this);
                    gpuFilterDialog.show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                case 33:
                    doubleExposureFragment = new DoubleExposureFragment(EditImageActivity.this, EditImageActivity.this,
                            bitmap,
                            cachedBitmap);
                    doubleExposureFragment.setListener(EditImageActivity.this);
                    doubleExposureFragment.show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                case 34:
                    // Here the colour previews are built on the UI thread, unlike in
                    // ApplyEffectTask, which builds them in doInBackground.
                    bitmapList.clear();
                    bitmapList.addAll(FilterUtils.createColorPreviews(ThumbnailUtils.extractThumbnail(bitmap, 150, 150)));
                    colorSplashDialog = new ColorSplashDialog(bitmap,
                            EditImageActivity.this, EditImageActivity.this,
                            bitmapList,
                            cachedBitmap);
                    colorSplashDialog.setListener(new ColorSplashDialog.Listener() {
                        @Override
                        public void onApply(Bitmap bitmap) {
                            setHasResult(EditImageActivity.this, true);
                            recordHistory(bitmap);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            getColorSplashDialog(EditImageActivity.this).dismiss();
                            colorSplashDialog = null;
                            fitPhotoViewToScreen();
                        }

                        @Override
                        public void onCancel() {
                            getColorSplashDialog(EditImageActivity.this).dismiss();
                            colorSplashDialog = null;
                        }

                        @Override
                        public void onPickImage(int requestCode) {
                            EditImageActivity.this.onPickImage(requestCode);
                        }
                    });
                    colorSplashDialog
                            .show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                default:
                    break;
            }
        }
    }

    /** Binds adjustCompareImage, the second name of the adjust panel's compare button. */
    public void setupCompareButtons() {
        adjustCompareImage = (ImageView) findViewById(R.id.compareAdjust);
    }

    /** Binds the second names of the sticker, tattoo and light-ray alpha bars. */
    public void setupAlphaSeekBars() {
        stickerSeekBar = (SeekBar) findViewById(R.id.stickerAlpha);
        tattooSeekBar = (SeekBar) findViewById(R.id.stickerTatooAlpha);
        lightRaySeekBar = (SeekBar) findViewById(R.id.stickerLightRayAlpha);
    }

    public static boolean isLoading(EditImageActivity activity) {
        return activity.isLoading;
    }

    /**
     * Set to true by the tool results and to false by ApplyEffectTask's error path. applyEffect
     * and needsPerson read it.
     */
    public static boolean setHasResult(EditImageActivity activity, boolean value) {
        activity.hasResult = value;
        return value;
    }

    public static ConstraintLayout getRootLayout(EditImageActivity activity) {
        return activity.rootLayout;
    }

    public static ConstraintLayout getStickerLayout(EditImageActivity activity) {
        return activity.stickerLayout;
    }

    public static ConstraintLayout getTattooLayout(EditImageActivity activity) {
        return activity.tattooLayout;
    }

    public static ImageView getAddTextButton(EditImageActivity activity) {
        return activity.addTextButton;
    }

    public static TextView getStickerTitleText(EditImageActivity activity) {
        return activity.stickerTitleText;
    }

    public static int getStickerTabIndex(EditImageActivity activity) {
        return activity.stickerTabIndex;
    }

    /**
     * Marks sticker as the one the view is handling. The static selectSticker forwards here.
     */
    public void selectSticker(Sticker sticker) {
        photoEditorView.setHandlingSticker(sticker);
    }

    /**
     * A finished rewarded ad unlocks the magic brush by setting bitmapReady.
     */
    @Override
    public void onRewardEarned() {
        onBitmapReady();
    }

    /**
     * Shows the rewarded ad from this activity. The reward returns through the manager's listener,
     * which onRewardRequested points at this activity.
     */
    @Override
    public void onWatchAdClicked() {
        RewardedAdManager.getInstance().showRewardedAd(this);
    }

    /** Loads the photo the editor was opened with; it becomes the first history state. */
    public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(String... paths) {
            // A null path or a file that cannot be decoded gives null. Any decoded photo is scaled
            // so its longer side is 1000 px.
            Bitmap bitmap = paths[0] == null ? null : BitmapFactory.decodeFile(paths[0]);
            return bitmap == null ? null : scaleToMaxSize(bitmap);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                setLoading(false);
                // Without a photo there is nothing to edit, so a toast is shown and the activity
                // finishes.
                Toast.makeText(getApplicationContext(), R.string.photo_not_loaded, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            recordHistory(bitmap);
        }
    }

    /** Saves the current photo (FileSaver mode) into the saved-photos folder, then shows it. */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        public final int mode;
        public final Bitmap bitmap;

        public SaveImageTask(int mode) {
            this.mode = mode;
            // The bitmap is read in the constructor, on the caller's thread, so the save uses the
            // photo as it was when the task was created.
            this.bitmap = photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public String doInBackground(Void... voids) {
            File file = FileSaver.save(bitmap, mode);
            if (file == null) return null;
            // Scanning the new file adds it to the media store. The null callbacks mean nothing
            // waits for the scan to finish.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
            return file.getAbsolutePath();
        }

        @Override
        public void onPostExecute(String path) {
            setLoading(false);
            if (path == null) {
                // A null path means FileSaver returned no file. The user gets a toast and stays in
                // the editor.
                Toast.makeText(getApplicationContext(), R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(EditImageActivity.this, SaveAndShareActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
        }
    }

    /** Draws the stickers into the photo, clears them and records the result. */
    public class RenderBitmapTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // renderStickers runs on the worker thread, drawing the stickers over the current
            // photo.
            return photoEditorView.renderStickers(photoEditorView.getCurrentBitmap());
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The stickers are cleared after rendering, so they are not drawn twice, once inside
            // the new base photo and again on top of it.
            photoEditorView.getStickers().clear();
            photoEditorView.refreshStickers();
            recordHistory(bitmap);
        }
    }

    /** The light-ray save: its overlay sticker is drawn in the same way. */
    public class CaptureDrawingTask extends RenderBitmapTask {
    }

    /** The legacy engine's way in: the remover dialog on the bitmap ChainBitmapTask captured. */
    public class SaveBitmapForRemoveTask extends RemoveObjectTask {
        public final Bitmap bitmap;

        public SaveBitmapForRemoveTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Returns the bitmap that ChainBitmapTask captured instead of reading the view again.
            return bitmap;
        }
    }

    /** REMOVE_OFJECT: the remover dialog on the current photo. */
    public class RemoveObjectTask extends AsyncTask<Void, Void, Bitmap> {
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
            RemoveDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            setLoading(false);
        }
    }

    /** CUT_OUT: the cut-out dialog (in mode) on the current photo and its person (see needsPerson). */
    public class CutOutTask extends AsyncTask<Void, Void, Bitmap> {
        public final int mode;

        public CutOutTask(int mode) {
            this.mode = mode;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap photo) {
            // needsPerson chooses between segmenting again, after which ApplyEffectTask opens the
            // cut-out dialog, and opening it now with cachedBitmap.
            if (needsPerson()) {
                checkPeople(photo, EditorToolType.CUT_OUT);
            } else {
                openCutOut(photo, cachedBitmap, mode);
            }
        }
    }

    /**
     * Whether the person tools that don't go through applyEffect must find the person again, by
     * applyEffect's rule; then checkPeople finds it and ApplyEffectTask opens their dialog.
     */
    public boolean needsPerson() {
        return cachedBitmap == null || addImageMode == 2 || hasResult;
    }

    /**
     * The cut-out dialog, kept as bitmapLoader for the background pick ("selectImageCutout").
     * Apply puts the cut-out on the photo as a sticker, which the sticker save draws in; the add
     * button opens the dialog again (stickerMode 2).
     */
    public void openCutOut(Bitmap photo, Bitmap person, int mode) {
        CutOutDialog cutOutDialog = new CutOutDialog(this, this, photo, mode, person);
        bitmapLoader = cutOutDialog;
        cutOutDialog.setListener(new CutOutDialog.Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onApply(Bitmap bitmap) {
                // Applying switches editMode to the sticker tool, so the shared pager callbacks
                // and back treat the panel as the sticker panel.
                editMode = EditorToolType.STICKER;
                getTopBar(EditImageActivity.this).setVisibility(View.INVISIBLE);
                photoEditorView.setLocked(false);
                slideDown(toolRecycler);
                slideUp(getStickerLayout(EditImageActivity.this));
                getStickerLayout(EditImageActivity.this).setVisibility(View.VISIBLE);
                photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), BitmapUtils.trimBitmap(bitmap))));
                slideDown(stickerListLayout);
                addStickerButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClose() {
                bitmapLoader = null;
            }

            @Override
            public void onUpdate(Bitmap bitmap) {
            }
        });
        cutOutDialog.show(getSupportFragmentManager(), "CUT_OUT");
    }

    /** FILTER: previews of each effect on a thumbnail, in the filter panel. */
    public class FilterThumbnailTask extends AsyncTask<Void, Void, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            // The current photo is read in the background and center-cropped to a 150x150
            // thumbnail before toBitmapList builds the previews.
            return BitmapUtils.toBitmapList(ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 150, 150));
        }

        @Override
        public void onPostExecute(List<Bitmap> previews) {
            bitmapList.clear();
            bitmapList.addAll(previews);
            effectRecycler.setAdapter(new EffectAdapter(bitmapList, EditImageActivity.this, getApplicationContext(), BitmapUtils.getEffectList(), EffectAdapter.DEFAULT_STYLE));
            filterLayout.setVisibility(View.VISIBLE);
            slideUp(filterLayout);
            slideDown(toolRecycler);
            filterCompareButton.setVisibility(View.VISIBLE);
            filterIntensitySeekBar.setProgress(100);
        }
    }

    /** OVERLAY: the effect previews in the overlay panel, with its compare button. */
    public class OverlayThumbnailTask extends FilterThumbnailTask {
        @Override
        public void onPostExecute(List<Bitmap> previews) {
            // Only onPostExecute is overridden. The thumbnails come from FilterThumbnailTask's
            // doInBackground but fill overlayBitmaps and the overlay panel.
            overlayBitmaps.clear();
            overlayBitmaps.addAll(previews);
            overlayRecycler.setAdapter(new EffectAdapter(overlayBitmaps, EditImageActivity.this, getApplicationContext(), BitmapUtils.getEffectList(), EffectAdapter.DEFAULT_STYLE));
            slideUp(overlayLayout);
            slideDown(toolRecycler);
            overlayCompareButton.setVisibility(View.VISIBLE);
        }
    }

    /** SPLASH (the grey photo to brush colour back into) or BLUR (a blurred copy to brush on). */
    public class FilterPreviewTask extends AsyncTask<Void, Void, Bitmap> {
        public final boolean splash;
        public final Bitmap photo;

        public FilterPreviewTask(boolean splash) {
            this.splash = splash;
            // The photo is read in the constructor on the UI thread, and the same object is passed
            // on to SkyHelper.
            this.photo = photoEditorView.getCurrentBitmap();
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return splash ? BitmapUtils.createMask(photo) : BitmapUtils.createBlurred(photo, 3f);
        }

        @Override
        public void onPostExecute(Bitmap prepared) {
            // Splash passes the mask in the fourth slot and null in the third, blur does the
            // reverse, and the last flag equals splash.
            SkyHelper.apply(EditImageActivity.this, photo, splash ? null : prepared, splash ? prepared : null, EditImageActivity.this, splash);
        }
    }

    /** GLITCH: the glitch dialog on the current photo, as launch mode 27 opens it. */
    public class GlitchEffectTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap photo) {
            // Built on the UI thread in onPostExecute, with the photo read in the background. A
            // result is recorded and the tool closed, while cancel changes nothing.
            PictureEffectActivity glitchDialog = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, photo);
            glitchDialog.setOnResultListener(new PictureEffectActivity.OnResultListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    recordHistory(bitmap);
                    setMode(EditImageActivity.this, EditorToolType.NONE);
                }

                @Override
                public void onCancel() {
                }
            });
            glitchDialog.show(getSupportFragmentManager(), "GLITCH");
        }
    }

    /** SMOOTHER: a softened copy to brush over the photo, as launch mode 24 opens it. */
    public class SmootherTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * A field initializer runs when the task is constructed, so the photo is read on the UI
         * thread in onToolSelected.
         */
        public final Bitmap photo = photoEditorView.getCurrentBitmap();

        @Override
        public Bitmap doInBackground(Void... voids) {
            return BitmapUtils.createBlurred(photo, 5.0f);
        }

        @Override
        public void onPostExecute(Bitmap blurred) {
            GlitchHelper.apply(EditImageActivity.this, EditImageActivity.this, photo, blurred);
        }
    }

    /** DISPERSION: the dispersion dialog on the current photo and its person (see needsPerson). */
    public class DispersionEditTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap photo) {
            // Like CutOutTask, it segments again when needsPerson is true, and ApplyEffectTask
            // then opens the dispersion dialog.
            if (needsPerson()) {
                checkPeople(photo, EditorToolType.DISPERSION);
            } else {
                DispersionDialog.show(EditImageActivity.this, photo, cachedBitmap, EditImageActivity.this);
            }
        }
    }

    /** MIRROR: the mirror dialog on the current photo. */
    public class MirrorDialogTask extends AsyncTask<Void, Void, Bitmap> {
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
            MirrorDialog.show(EditImageActivity.this, bitmap, EditImageActivity.this);
            setLoading(false);
        }
    }

    /** SKY: the sky dialog over the photo with the sky mask found. */
    public class SkyDialogTask extends AsyncTask<Void, Void, Bitmap> {
        public final Bitmap mask;

        public SkyDialogTask(Bitmap mask) {
            this.mask = mask;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            return photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPostExecute(Bitmap photo) {
            // loadPhotoSky left loading on until here. The sky dialog is built over the current
            // photo and the mask from onMaskReady, and kept in changeSkyDialog so onActivityResult
            // can give it a picked sky.
            setLoading(false);
            changeSkyDialog = new ChangeSkyDialog(photo, mask, EditImageActivity.this);
            changeSkyDialog.open(EditImageActivity.this, photo);
        }
    }
}

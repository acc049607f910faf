package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.editor.fotoprocess.sticker.adapter.RecyclerTabLayout;
import com.obravia.photoeditor.collage.editor.sticker.StickerView;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.ads.RewardedAdManager;
import app.ads.dialog.AdDialog;
import app.common.loading.LoadingDialog;
import app.common.ui.dialog.PurchaseDialog;
import app.common.ui.dialog.RewardDialog;
import app.common.ui.dialog.UnlockDialog;
import app.common.util.GalleryUtils;
import drip.effect.DripEffectDialog;
import app.editor.ColorRes;
import app.editor.ColorTheme;
import app.editor.LightRayPagerAdapter;
import app.editor.R;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.editor.drawing.EditorController;
import app.editor.drawing.EditorListener;
import app.editor.extras.controller.AdjustController;
import app.editor.extras.controller.SkyHelper;
import app.editor.state.FilterAdapter;
import app.editor.state.StickerController;
import app.editor.feature.overlay.OverlayAdapter;
import app.editor.feature.overlay.OverlayListener;
import app.editor.feature.sticker.ItemSticker;
import app.editor.feature.sticker.Sticker;
import app.editor.feature.sticker.StickerIcon;
import app.editor.feature.sticker.action.AlignSticker;
import app.editor.feature.sticker.action.EditSticker;
import app.editor.feature.sticker.action.FlipSticker;
import app.editor.feature.sticker.action.RemoveSticker;
import app.editor.feature.sticker.action.ScaleSticker;
import app.editor.feature.tools.actions.ActionDispatcher;
import app.editor.feature.tools.adjust.ActionListener;
import app.editor.feature.tools.adjust.AdjustConfig;
import app.editor.feature.tools.brush.callback.BrushListener;
import app.editor.feature.tools.color.ColorPicker;
import app.editor.feature.tools.mode.ModeListener;
import app.editor.feature.tools.mode.ValueListener;
import app.editor.feature.tools.options.OptionsHandler;
import app.editor.feature.tools.picker.ImagePicker;
import app.editor.feature.tools.picker.permission.PermissionHelper;
import app.editor.feature.tools.processing.BitmapProcessor;
import app.editor.feature.tools.sticker.adapter.LightRayItemAdapter;
import app.editor.feature.tools.sticker.adapter.LightRayTabAdapter;
import app.editor.feature.tools.sticker.adapter.StickerItemAdapter;
import app.editor.feature.tools.sticker.adapter.StickerTabAdapter;
import app.editor.feature.tools.sticker.adapter.TattooItemAdapter;
import app.editor.feature.tools.sticker.adapter.TattooTabAdapter;
import app.editor.feature.tools.text.EditedItem;
import app.editor.feature.tools.text.StickerEditDialog;
import app.editor.items.helper.ItemChangeHelper;
import app.editor.model.StickerItem;
import image.sky.change.ChangeSkyDialog;
import app.spiral.dialog.SpiralDialog;
import app.effect.EffectProcessor;
import g.q.d.exposure.DoubleExposureFragment;
import app.photo.picker.ui.PhotoListener;
import app.share.helper.ShareHelper;
import app.toolkit.base.ui.widget.tool.ToolPanel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main editing screen. It registers itself as the listener for the pickers, pagers, dialogs,
 * processors and ad callbacks it uses, so most events come back to methods of this activity.
 * historyStates holds the bitmaps shown by the compare button: index 0 while it is pressed, and
 * currentIndex once it is released.
 */
public class EditImageActivity extends BaseActivity implements EditorListener,
        View.OnClickListener,
        StickerItemAdapter.StickerItemAdapterListener, TattooItemAdapter.TattooItemAdapterListener, LightRayItemAdapter.LightRayItemAdapterListener, ActionDispatcher.Listener, ModeListener, ValueListener, BrushListener, OptionsHandler.Callback, BitmapProcessor.ProcessListener, ColorPicker.Listener, StickerController.Listener, OverlayListener, ActionListener, SpiralDialog.BitmapCallback, DripEffectDialog.ResultListener, ChangeSkyDialog.OnSkyChangeListener, PhotoListener, DoubleExposureFragment.Listener, AdjustController.Listener, RewardDialog.Listener, PurchaseDialog.Listener, ItemChangeHelper.Callback, AdDialog.Callback, StickerPagerAdapter.StickerListener, LightRayPagerAdapter.LightRayListener, TattooPagerAdapter.TattooListener, OverlayAdapter.Listener, RewardedAdManager.RewardedAdListener, UnlockDialog.UnlockListener, FilterAdapter.OnFilterSelectedListener, SkyHelper.Listener, ShareHelper.Listener, EffectProcessor.ProcessCallback, ToolPanel.Listener {
    public ImageView btnRedo;
    public StickerEditDialog intensityPanel;
    public ConstraintLayout btnCancel;
    public ImageView eraseButton;
    public ImageView btnShare;
    public SeekBar brushSeekBar;
    public RelativeLayout brushAnchorLayout;
    public SeekBar filterIntensitySeekBar;
    public LinearLayout effectPanel;
    public LinearLayout tattooPanel;
    public ImageView bottomBarRight;
    public ConstraintLayout eraseLayout;
    public LinearLayout bottomPanel;
    public g.s.a.a loader;
    public RelativeLayout loadingLayout;
    public StickerPagerAdapter editorController;
    public boolean glSupported;
    public TattooPagerAdapter cutoutHelper;
    public LightRayPagerAdapter lightRayPagerAdapter;
    public int drawLevel;
    public AdjustConfig adjustConfig;
    public RecyclerView colorBrushList;
    public TextView filterLabel;
    public TextView adjustLabel;
    public TextView contrastText;
    public TextView blurLabel;
    public RecyclerView brushList;
    public TextView stickerLabel;
    public EditorController brushController;
    public TextView stickerHueText;
    public PhotoEditorView photoEditorView;
    public TextView infoText;
    public ConstraintLayout bottomPanel2;
    public TextView borderedTabText;
    public ImageView backButton;
    public RecyclerView toolRecycler;
    public TextView lightRayTitleText;
    public ImageView addStickerButton2;
    public ImageView bottomBarLeft;
    public RecyclerView effectRecycler;
    public ImageView closeButton;
    public RecyclerView textRecycler;
    public RecyclerView brushRecycler;
    public String imagePath;
    public TextView brushLabel;
    public LightRayTabAdapter editorModel;
    public String originalPath;
    public ViewPager firstPager;
    public String resultPath;
    public SeekBar intensitySeekBar;
    public ViewPager tattooPager;
    public ImageView addStickerButton;
    public ConstraintLayout bottomMenuLayout;
    public ViewPager pager;
    public ImageView addTattooButton;
    public ImageView brushRedoButton;
    public Sticker activeSticker;
    public ImageView addLightRayButton;
    public Button confirmButton;
    public RecyclerView effectListView;
    public ImageView addTextButton;
    public ConstraintLayout bottomBar;
    public FilterAdapter effectAdapter;
    public ConstraintLayout adjustLayout2;
    public StickerIcon firstFilterOption;
    public DegreeSeekBar degreeSeekBar;
    public StickerIcon primaryLayer;
    public TextView titleText;
    public StickerIcon cropLayer;
    public StickerIcon fourthFilterOption;
    public SeekBar contrastSeekBar;
    public StickerIcon editSticker;
    public SeekBar saturationSeekBar;
    public StickerIcon alignSticker;
    public SeekBar adjustSeekBar;
    public TextView adjustTitle;
    public ConstraintLayout adjustPanel2;
    public ConstraintLayout brushLayout;
    public ConstraintLayout glitchPanel;
    public SeekBar intensitySeekBar2;
    public ConstraintLayout adjustPanel3;
    public ImageView compareOverlayImage;
    public StickerEditDialog.EditListener adjustListener;
    public ImageView zoomButton;
    /**
     * -1 means no history entry is selected yet. Set it to a valid index into historyStates before
     * the compare button can be released, or historyStates.get(currentIndex) throws.
     */
    public int currentIndex = -1;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    public ArrayList<Bitmap> historyStates = new ArrayList<>();
    // hides the GL preview while pressed so the original image shows through
    public View.OnTouchListener compareTouchListener = (v, event) -> {
        int action = event.getAction();
        // 0 is ACTION_DOWN and 1 is ACTION_UP. Returning true for DOWN and for every other action
        // keeps the rest of the gesture coming to this listener. On UP it returns false after
        // restoring the alpha.
        if (action != 0) {
            if (action != 1) {
                return true;
            }
            photoEditorView.getGLSurfaceView().setAlpha(1.0f);
            return false;
        }
        photoEditorView.getGLSurfaceView().setAlpha(0.0f);
        return true;
    };
    public int editMode2 = 1;
    public boolean bitmapReady = false;
    public int stickerMode = 1;
    public int currentPosition;
    public int filterType;
    public int adjustMode;

    public final void initViews() {
        // init runs before the loaded check, and a new load is only requested when no rewarded ad
        // is already loaded, so reopening the screen does not queue a second request.
        RewardedAdManager.getInstance().init(getApplicationContext());
        if (!RewardedAdManager.getInstance().isRewardedAdLoaded()) {
            RewardedAdManager.getInstance().loadRewardedAd(getApplicationContext());
        }

        refreshOverlayItems();

        // Compare buttons and alpha bars are set up before any view below is looked up. Their own
        // fields are assigned inside those methods, not here.
        setupCompareButtons();
        setupAlphaSeekBars();

        bottomBarRight = (ImageView) findViewById(R.id.img_compare_main);
        // This listener always returns true, so it consumes every touch on the button and no click
        // listener on it will fire.
        bottomBarRight.setOnTouchListener((v, event) -> {
                    if (R.id.img_compare_main == v.getId()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // historyStates must hold at least one bitmap before this button is
                            // pressed, otherwise get(0) throws IndexOutOfBoundsException.
                            photoEditorView.setImageSource(historyStates.get(0));
                            bottomBarRight.setColorFilter(GalleryUtils.getColor(this, ColorTheme.colorMainSelected), PorterDuff.Mode.SRC_IN);
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            photoEditorView.setImageSource(historyStates.get(currentIndex));
                            bottomBarRight.setColorFilter(GalleryUtils.getColor(this, ColorTheme.colorMain), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    return true;
                }
        );
        closeButton = (ImageView) findViewById(R.id.img_redo_main);
        closeButton.setOnClickListener(this);

        bottomBarLeft = (ImageView) findViewById(R.id.img_undo_main);
        bottomBarLeft.setOnClickListener(this);

        effectPanel = (LinearLayout) findViewById(R.id.wrapStickerList);
        tattooPanel = (LinearLayout) findViewById(R.id.wrapStickerListTatoo);
        bottomPanel = (LinearLayout) findViewById(R.id.wrapStickerListLightRay);

        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        // The editor view starts invisible while the loading view below starts visible.
        photoEditorView.setVisibility(View.INVISIBLE);

        brushRecycler = (RecyclerView) findViewById(R.id.rvConstraintTools);
        effectRecycler = (RecyclerView) findViewById(R.id.rvFilterView);
        textRecycler = (RecyclerView) findViewById(R.id.rvOverlayView);
        toolRecycler = (RecyclerView) findViewById(R.id.rvAdjustView);
        bottomPanel2 = (ConstraintLayout) findViewById(R.id.rootView);
        eraseLayout = (ConstraintLayout) findViewById(R.id.filterLayout);
        bottomMenuLayout = (ConstraintLayout) findViewById(R.id.overlayLayout);
        adjustLayout2 = (ConstraintLayout) findViewById(R.id.adjustLayout);
        adjustPanel2 = (ConstraintLayout) findViewById(R.id.stickerLayout);
        glitchPanel = (ConstraintLayout) findViewById(R.id.stickerTatooLayout);
        adjustPanel3 = (ConstraintLayout) findViewById(R.id.stickerLightRayLayout);
        btnCancel = (ConstraintLayout) findViewById(R.id.textControl);

        pager = (ViewPager) findViewById(R.id.sticker_viewpaper);
        tattooPager = (ViewPager) findViewById(R.id.sticker_viewpaper_tatoo);
        firstPager = (ViewPager) findViewById(R.id.sticker_viewpaper_light_ray);
        filterIntensitySeekBar = (SeekBar) findViewById(R.id.filterIntensity);
        intensitySeekBar = (SeekBar) findViewById(R.id.overlayIntensity);

        contrastSeekBar = (SeekBar) findViewById(R.id.stickerAlpha);
        contrastSeekBar.setVisibility(View.GONE);
        saturationSeekBar = (SeekBar) findViewById(R.id.stickerTatooAlpha);
        saturationSeekBar.setVisibility(View.GONE);

        adjustSeekBar = (SeekBar) findViewById(R.id.stickerLightRayAlpha);
        adjustSeekBar.setVisibility(View.GONE);

        brushLayout = (ConstraintLayout) findViewById(R.id.brushLayout);
        colorBrushList = (RecyclerView) findViewById(R.id.rvColorBush);
        brushList = (RecyclerView) findViewById(R.id.rvMagicBush);
        brushAnchorLayout = (RelativeLayout) findViewById(R.id.wrap_photo_view);
        titleText = (TextView) findViewById(R.id.draw);
        brushLabel = (TextView) findViewById(R.id.brush_magic);

        eraseButton = (ImageView) findViewById(R.id.erase);
        btnShare = (ImageView) findViewById(R.id.undo);
        btnShare.setVisibility(View.GONE);

        brushRedoButton = (ImageView) findViewById(R.id.redo);
        brushRedoButton.setVisibility(View.GONE);

        adjustTitle = (TextView) findViewById(R.id.brush_blur);

        intensitySeekBar2 = (SeekBar) findViewById(R.id.brushSize);
        brushSeekBar = (SeekBar) findViewById(R.id.eraseSize);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingView);
        loadingLayout.setVisibility(View.VISIBLE);

        confirmButton = (Button) findViewById(R.id.save);

        blurLabel = (TextView) findViewById(R.id.opacity);
        blurLabel.setOnClickListener(this);
        filterLabel = (TextView) findViewById(R.id.title_Tattoo);
        adjustLabel = (TextView) findViewById(R.id.hue);
        adjustLabel.setOnClickListener(this);
        contrastText = (TextView) findViewById(R.id.contrast);
        contrastText.setOnClickListener(this);

        borderedTabText = (TextView) findViewById(R.id.opacity_sticker);
        borderedTabText.setOnClickListener(this);
        stickerLabel = (TextView) findViewById(R.id.title_sticker);
        stickerHueText = (TextView) findViewById(R.id.hue_sticker);
        stickerHueText.setOnClickListener(this);
        infoText = (TextView) findViewById(R.id.contrast_sticker);
        infoText.setOnClickListener(this);

        lightRayTitleText = (TextView) findViewById(R.id.title_light_ray);
        effectListView = (RecyclerView) findViewById(R.id.rv_filter_light_ray);
        effectAdapter = new FilterAdapter(this, this);

        new LoadingDialog(this);
        bottomBar = (ConstraintLayout) findViewById(R.id.saveControl);
        // The save dialog only opens when PermissionHelper.check returns true. Otherwise this
        // click does nothing further here.
        confirmButton.setOnClickListener(v -> {
            if (PermissionHelper.check(EditImageActivity.this)) {
                showSaveDialog();
            }
        });

        compareOverlayImage = (ImageView) findViewById(R.id.compareAdjust);
        compareOverlayImage.setOnTouchListener(compareTouchListener);
        compareOverlayImage.setVisibility(View.GONE);

        zoomButton = (ImageView) findViewById(R.id.compareFilter);
        zoomButton.setOnTouchListener(compareTouchListener);
        zoomButton.setVisibility(View.GONE);

        btnRedo = (ImageView) findViewById(R.id.compareOverlay);
        btnRedo.setOnTouchListener(compareTouchListener);
        btnRedo.setVisibility(View.GONE);

        findViewById(R.id.exitEditMode).setOnClickListener(v -> showTipDialog());

        eraseButton.setOnClickListener(v -> switchToEraseMode());

        titleText.setOnClickListener(v -> {
            showBrushMode();
        });

        brushLabel.setOnClickListener(v -> {
            if (!this.glSupported) {
                // The menu dialog is only reached when GL is unsupported, drawLevel is above 14
                // and bitmapReady is still false.
                if (this.drawLevel > 14) {
                    if (this.bitmapReady) {
                        showEraseOptions();
                    } else {
                        showMenuDialog();
                    }
                } else {
                    showEraseOptions();
                }
            } else {
                showEraseOptions();
            }
            showEraseOptions();

        });

        adjustTitle.setOnClickListener(v -> {
            showEraseMode();
        });

        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Erase size is the raw progress value with no offset, unlike the brush size
                // below. endEdit is only called once the finger lifts, not on every step.
                brushController.setEraseSize((float) i);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                brushController.endEdit();
            }
        });

        intensitySeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The +10 offset keeps the brush from reaching zero. Progress 0 gives size 10 and
                // progress 90 gives 100.
                brushController.setBrushSize((float) (progress + 10));
            }
        });

        // The max is only raised when filterType is already 2 or 3 at the moment initViews runs.
        // Changing filterType later does not resize the bar.
        if (filterType == 2 || this.filterType == 3) {
            contrastSeekBar.setMax(256);
        }
        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // The pending index selects the mode: 1 sets the sticker alpha to the progress, while
            // 2 and 3 rebuild the sticker's drawable through the collage helper. The drawable must
            // be a BitmapDrawable, or the cast throws ClassCastException.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "onProgressChanged: currentSticker " + currentSticker);
                Drawable drawable = currentSticker.getDrawable();


                if (getCollageHelper(EditImageActivity.this) != null && drawable != null) {
                    getCollageHelper(EditImageActivity.this).b(((BitmapDrawable) drawable).getBitmap());

                }
                // 1: opacity, 2: hue, 3: contrast
                if (getPendingIndex(EditImageActivity.this) == 1 && currentSticker != null) {
                    currentSticker.setAlpha(progress);


                }
                // Each step of modes 2 and 3 runs b(bitmap), a(filter) and then b(). A new
                // BitmapDrawable is then set on the current sticker, so every progress change
                // replaces its drawable.
                if (getPendingIndex(EditImageActivity.this) == 2) {


                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + bitmapDrawable.getBitmap());
                    getCollageHelper(EditImageActivity.this).b(bitmapDrawable.getBitmap());
                    n.a.a.a.a.f_2 hueAdjustFilter = new n.a.a.a.a.f_2(90.0f);
                    hueAdjustFilter.a((float) progress);
                    getCollageHelper(EditImageActivity.this).a(hueAdjustFilter);
                    Bitmap bitmap1 = getCollageHelper(EditImageActivity.this).b();
                    Log.e("EditImageActivity", "onProgressChanged:  bitmap " + bitmap1);
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap1));
                } else if (getPendingIndex(EditImageActivity.this) == 3) {
                    getCollageHelper(EditImageActivity.this).b(((BitmapDrawable) drawable).getBitmap());
                    n.a.a.a.a.d_2 exposureFilter = new n.a.a.a.a.d_2(2.0f);
                    exposureFilter.a((float) progress);
                    getCollageHelper(EditImageActivity.this).a(exposureFilter);
                    Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));
                }

            }
        });

        // As with the contrast bar, the 256 max depends on currentPosition at init time only.
        if (currentPosition == 2 || currentPosition == 3) {
            saturationSeekBar.setMax(256);
        }
        saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener follows the same modes as the contrast bar but is keyed by
                // getCurrentIndex. Modes 2 and 3 take their input from currentSticker.getBitmap()
                // instead of the drawable.
                Sticker currentSticker = photoEditorView.getCurrentSticker();
                Log.e("EditImageActivity", "Tattoo onProgressChanged: currentSticker " + currentSticker);

                Drawable drawable = currentSticker.getDrawable();
                getCollageHelper(EditImageActivity.this).b(((BitmapDrawable) drawable).getBitmap());

                if (getCurrentIndex(EditImageActivity.this) == 1 && currentSticker != null) {
                    currentSticker.setAlpha(progress);

                }
                if (getCurrentIndex(EditImageActivity.this) == 2) {


                    getCollageHelper(EditImageActivity.this).b(currentSticker.getBitmap());
                    n.a.a.a.a.f_2 hueAdjustFilter = new n.a.a.a.a.f_2(90.0f);
                    hueAdjustFilter.a((float) progress);
                    getCollageHelper(EditImageActivity.this).a(hueAdjustFilter);
                    Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));
                } else if (getCurrentIndex(EditImageActivity.this) == 3) {

                    getCollageHelper(EditImageActivity.this).b(currentSticker.getBitmap());
                    n.a.a.a.a.d_2 exposureFilter = new n.a.a.a.a.d_2(2.0f);
                    exposureFilter.a((float) progress);
                    getCollageHelper(EditImageActivity.this).a(exposureFilter);
                    Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                    photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                }

            }
        });

        Log.d("EditImageActivity", "initViews: typeFilterLightRay " + adjustMode);

        // Nothing happens while dragging. The filter runs once in onStopTrackingTouch, which keeps
        // the bitmap work to one pass per release.
        adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();


                // Any exception thrown here is printed and swallowed, so a failed filter leaves
                // the sticker as it was at the last successful step.
                try {
                    setEditorHelper(EditImageActivity.this, photoEditorView.getCurrentSticker());
                    Log.d("EditImageActivity", "LightRay onProgressChanged: currentSticker " + getStickerOverlay(EditImageActivity.this));
                    // Work only proceeds when the overlay and its bitmap are both non-null. Mode 1
                    // changes alpha only, and every other mode first shows the overlay's bitmap in
                    // the preview.
                    if (getStickerOverlay(EditImageActivity.this) != null && getStickerOverlay(EditImageActivity.this).getBitmap() != null) {
                        if (getThirdIndex(EditImageActivity.this) == 1) {
                            if (getStickerOverlay(EditImageActivity.this) != null) {
                                getStickerOverlay(EditImageActivity.this).setAlpha(progress);
                            }

                        } else {
                            getPreviewImage(EditImageActivity.this).setImageBitmap(getStickerOverlay(EditImageActivity.this).getBitmap());


                            getCollageHelper(EditImageActivity.this).b(getStickerOverlay(EditImageActivity.this).getBitmap());

                            if (getThirdIndex(EditImageActivity.this) == 2) {


                                n.a.a.a.a.f_2 hueAdjustFilter = new n.a.a.a.a.f_2(90.0f);
                                hueAdjustFilter.a(getStickerOverlay(EditImageActivity.this).getHue());

                                getCollageHelper(EditImageActivity.this).a(hueAdjustFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                getFilteredPreview(EditImageActivity.this).setImageBitmap(bitmap);
                                getCollageHelper(EditImageActivity.this).a();

                                photoEditorView.getCurrentSticker().reset();
                                photoEditorView.refreshStickers();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));


                                // The new progress is written back to the overlay only after the
                                // filtered drawable has been set.
                                getStickerOverlay(EditImageActivity.this).setHue(progress);

                                hueAdjustFilter.a();

                            } else if (getThirdIndex(EditImageActivity.this) == 3) {
                                // Stored overlay values are scaled before being passed to the
                                // filters. Contrast and warmth are divided by 130, vignette by
                                // 1700, and blur, tone and sharpen by 100. For example, a stored
                                // contrast of 65 gives 0.5, and a stored blur of 50 gives 0.5.
                                n.a.a.a.a.d_2 exposureFilter = new n.a.a.a.a.d_2(getStickerOverlay(EditImageActivity.this).getContrast() / 130.0f);

                                getCollageHelper(EditImageActivity.this).a(exposureFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                Log.d("EditImageActivity", "LightRay onProgressChanged: typeFilterLightRay = 3 bitmap " + bitmap);
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setContrast(progress);
                                exposureFilter.a();

                            } else if (getThirdIndex(EditImageActivity.this) == 4) {
                                n.a.a.a.a.h_2 warmthAdjustFilter = new n.a.a.a.a.h_2(getStickerOverlay(EditImageActivity.this).getWarmth() / 130.0f);

                                getCollageHelper(EditImageActivity.this).a(warmthAdjustFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();

                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setWarmth(progress);

                            } else if (getThirdIndex(EditImageActivity.this) == 5) {

                                n.a.a.a.a.b vignetteFilter = new n.a.a.a.a.b(getStickerOverlay(EditImageActivity.this).getVignette() / 1700.0f);
                                getCollageHelper(EditImageActivity.this).a(vignetteFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setVignette(progress);

                            } else if (getThirdIndex(EditImageActivity.this) == 6) {
                                n.a.a.a.a.j_2 blurAdjustFilter = new n.a.a.a.a.j_2(getStickerOverlay(EditImageActivity.this).getBlur() / 100.0f);
                                getCollageHelper(EditImageActivity.this).a(blurAdjustFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setBlur(progress);
                            } else if (getThirdIndex(EditImageActivity.this) == 7) {
                                n.a.a.a.a.k_2 toneAdjustFilter = new n.a.a.a.a.k_2(getStickerOverlay(EditImageActivity.this).getTone() / 100.0f, 1.0f);
                                getCollageHelper(EditImageActivity.this).a(toneAdjustFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setTone(progress);
                            } else if (getThirdIndex(EditImageActivity.this) == 8) {
                                n.a.a.a.a.i_2 sharpenAdjustFilter = new n.a.a.a.a.i_2(getStickerOverlay(EditImageActivity.this).getSharpen() / 100.0f);
                                getCollageHelper(EditImageActivity.this).a(sharpenAdjustFilter);
                                Bitmap bitmap = getCollageHelper(EditImageActivity.this).b();
                                photoEditorView.getCurrentSticker().setDrawable(new BitmapDrawable(getResources(), bitmap));

                                getStickerOverlay(EditImageActivity.this).setSharpen(progress);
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
            // A cut-out task is only started when stickerMode is 2. The editMode2 branches below
            // run in every case.
            if (stickerMode == 2) {

                stickerMode = 2;
                new CutOutTask(1).execute();
            }

            // Mode 1 opens the sticker panel and shows only its title label. Modes 2 and others
            // open a single-image picker with camera and gallery hidden, differing only in the
            // last start argument (999 or 99).
            if (editMode2 == 1) {
                addStickerButton.setVisibility(View.GONE);
                stickerLabel.setVisibility(View.VISIBLE);
                borderedTabText.setVisibility(View.GONE);
                stickerHueText.setVisibility(View.GONE);
                infoText.setVisibility(View.GONE);
                slideUp(effectPanel);


            } else if (editMode2 == 2) {
                ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
                builder.setSelectionLimit(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                builder.start(this, 233, 999);
            } else {
                ImagePicker.ImagePickerBuilder builder = ImagePicker.builder();
                builder.setSelectionLimit(1);
                builder.setShowCamera(false);
                builder.setShowGallery(false);
                builder.start(this, 233, 99);
            }
        });

        addTattooButton = (ImageView) findViewById(R.id.addNewStickerTatoo);
        addTattooButton.setVisibility(View.GONE);
        addTattooButton.setOnClickListener(v -> {
            addTattooButton.setVisibility(View.GONE);

            slideUp(tattooPanel);
            filterLabel.setVisibility(View.VISIBLE);
            contrastText.setVisibility(View.GONE);
            adjustLabel.setVisibility(View.GONE);
            blurLabel.setVisibility(View.GONE);

        });
        addTattooButton = (ImageView) findViewById(R.id.addNewStickerTatoo);
        addTattooButton.setVisibility(View.GONE);
        addTattooButton.setOnClickListener(v -> {
            addTattooButton.setVisibility(View.GONE);

            slideUp(tattooPanel);
            filterLabel.setVisibility(View.VISIBLE);
            contrastText.setVisibility(View.GONE);
            adjustLabel.setVisibility(View.GONE);
            blurLabel.setVisibility(View.GONE);

        });

        addLightRayButton = (ImageView) findViewById(R.id.addNewStickerLightRay);
        addLightRayButton.setVisibility(View.GONE);
        addLightRayButton.setOnClickListener(v -> {
            addLightRayButton.setVisibility(View.GONE);

            slideUp(bottomPanel);
            lightRayTitleText.setVisibility(View.VISIBLE);
            effectListView.setVisibility(View.GONE);

        });

        addTextButton = (ImageView) findViewById(R.id.addNewText);
        addTextButton.setVisibility(View.GONE);
        addTextButton.setOnClickListener(v -> {
            // Clearing the handled sticker first means no sticker stays selected while
            // segmentation is set up.
            photoEditorView.setHandlingSticker(null);
            setupSegmentation();

        });


        degreeSeekBar = (DegreeSeekBar) findViewById(R.id.adjustLevel);
        // The range set here is what the mapping in onDegreeChanged assumes.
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
                AdjustConfig.Params params = adjustConfig.getParams();
                // Within -50..50, degree + 50 is never negative, so abs does not change it. f4
                // reduces to (max - min) / 100. With min -1 and max 1, degree 0 gives 50 * 0.02 -
                // 1 = 0, and degree 50 gives 1.
                float degreePercent = Math.abs(degree + 50);
                float f4 = (params.maxValue - ((params.maxValue + params.minValue) / 2.0f)) / 50.0f;
                params.value = (degreePercent * f4) + params.minValue;

                // Each degree change builds a fresh config and applies it right away, with no wait
                // for the scroll to end.
                brushController.apply(adjustConfig.build());
            }
        });

        firstFilterOption = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0, "REMOVE");
        firstFilterOption.setAction(new RemoveSticker());

        primaryLayer = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3, "ZOOM");
        primaryLayer.setAction(new ScaleSticker());

        cropLayer = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1, "FLIP");
        cropLayer.setAction(new FlipSticker());

        fourthFilterOption = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_rotate), 3, "ROTATE");
        fourthFilterOption.setAction(new ScaleSticker());

        editSticker = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_edit), 1, "EDIT");
        editSticker.setAction(new EditSticker());

        alignSticker = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_center), 2, "ALIGN_HORIZONTALLY");
        alignSticker.setAction(new AlignSticker());

        // Only these four icons are attached to the view, in this order.
        photoEditorView.setIcons(Arrays.asList(firstFilterOption, primaryLayer, cropLayer, alignSticker));
        // -16777216 is 0xFF000000, opaque black.
        photoEditorView.setBackgroundColor(-16777216);
        photoEditorView.setStickersLocked(false);
        photoEditorView.setStickerInteractive(true);
        photoEditorView.setStickerListener(new StickerView.Listener() {
            @Override
            public void onStickerAdded(Sticker sticker) {


            }

            @Override
            public void onStickerEdited(Sticker sticker) {
                // An edited ItemSticker is removed from the view after its border is recolored.
                // The seek bars are still shown for it.
                if (sticker instanceof ItemSticker) {
                    ((ItemSticker) sticker).setBorderColor(Color.RED);
                    photoEditorView.removeSticker(sticker);
                    photoEditorView.invalidate();
                }
                contrastSeekBar.setVisibility(View.VISIBLE);
                // setProgress calls onProgressChanged whenever the value changes. The listeners
                // above do not check fromUser, so showing a sticker can run their branches with
                // the sticker's alpha as progress.
                contrastSeekBar.setProgress(sticker.getAlpha());

                saturationSeekBar.setVisibility(View.VISIBLE);
                saturationSeekBar.setProgress(sticker.getAlpha());

                adjustSeekBar.setVisibility(View.VISIBLE);

                setEditorOverlay(EditImageActivity.this, sticker);
            }

            @Override
            public void onStickerDropped(Sticker sticker) {

            }

            @Override
            public void onStickerSelected(Sticker sticker) {
                // Selecting a sticker shows all three bars and moves them to its alpha.
                // Deselecting it or touching the canvas hides them again.
                contrastSeekBar.setVisibility(View.VISIBLE);
                contrastSeekBar.setProgress(sticker.getAlpha());

                saturationSeekBar.setVisibility(View.VISIBLE);
                saturationSeekBar.setProgress(sticker.getAlpha());
                adjustSeekBar.setVisibility(View.VISIBLE);
                adjustSeekBar.setProgress(sticker.getAlpha());

            }

            @Override
            public void onStickerDeselected(Sticker sticker) {
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);

            }

            @Override
            public void onDoubleTap(Sticker sticker) {

            }

            @Override
            public void onSingleTap(Sticker sticker) {

            }

            @Override
            public void onCanvasTouched() {
                contrastSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setVisibility(View.GONE);
                adjustSeekBar.setVisibility(View.GONE);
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
                // Only ItemSticker icons open the edit dialog. The sticker is unlocked and the
                // handled sticker cleared before the dialog is created.
                if (sticker instanceof ItemSticker) {
                    sticker.setLocked(false);
                    photoEditorView.setHandlingSticker((Sticker) null);
                    intensityPanel = StickerEditDialog.create(EditImageActivity.this, ((ItemSticker) sticker).getItem());
                    adjustListener = new StickerEditDialog.EditListener() {
                        @Override
                        public void onEdited(EditedItem item) {
                            // An edit replaces the sticker rather than changing it. The last
                            // handled sticker is removed from the list and a new ItemSticker is
                            // built from the edited item.
                            photoEditorView.getStickers().remove(photoEditorView.getLastHandlingSticker());
                            photoEditorView.addSticker(new ItemSticker(EditImageActivity.this, item));
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling only clears the handled state and leaves the sticker in
                            // place.
                            photoEditorView.clearHandling();
                        }
                    };

                    intensityPanel.setListener(adjustListener);
                }
            }
        });

        filterIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is mapped to a 0..1 fraction, so 50 gives 0.5. Both intensity bars
                // drive the same setFilterIntensity call.
                photoEditorView.setFilterIntensity(progress / 100f);
            }
        });
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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


        // Each pager adapter is given its own item list and registers this activity as its
        // listener before it is attached.
        editorController = new StickerPagerAdapter(stickerItems, this, this);
        editorController.setListener(this);
        pager.setAdapter(editorController);


        cutoutHelper = new TattooPagerAdapter(tattooItems, this, this);
        cutoutHelper.setListener(this);
        tattooPager.setAdapter(cutoutHelper);

        lightRayPagerAdapter = new LightRayPagerAdapter(lightRayItems, this, this);
        lightRayPagerAdapter.setListener(this);
        firstPager.setAdapter(lightRayPagerAdapter);

        RecyclerTabLayout stickerTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout);
        stickerTabs.setUpWithAdapter(new StickerTabAdapter(pager, getApplicationContext()));
        // A threshold of 0.5 moves the tab selection once the pager has scrolled halfway to the
        // next page.
        stickerTabs.setPositionThreshold(0.5f);

        stickerTabs.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));
        RecyclerTabLayout tattooTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout_tatoo);
        tattooTabs.setUpWithAdapter(new TattooTabAdapter(tattooPager, getApplicationContext()));
        tattooTabs.setPositionThreshold(0.5f);

        tattooTabs.setBackgroundColor(getResources().getColor(ColorRes.white));

        RecyclerTabLayout lightRayTabs = (RecyclerTabLayout) findViewById(R.id.recycler_tab_layout_light_ray);
        // This tab adapter is kept in a field, unlike the other two.
        editorModel = new LightRayTabAdapter(firstPager, getApplicationContext());
        lightRayTabs.setUpWithAdapter(editorModel);
        lightRayTabs.setPositionThreshold(0.5f);

        lightRayTabs.setBackgroundColor(getResources().getColor(ColorRes.color_flipper_bottom));


    }

    /**
     * Reads the current bitmap in the background, then hands it to EffectProcessor on the main
     * thread. Loading is turned on in onPreExecute and turned off right after process is called.
     */
    public class ApplyBitmapTask extends AsyncTask<Void, Void, Bitmap> {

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
     * Same flow as ApplyBitmapTask, but the bitmap goes to BitmapProcessor with this activity as
     * its only listener.
     */
    public class ApplyOverlayTask extends AsyncTask<Void, Void, Bitmap> {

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


}

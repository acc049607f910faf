package com.obravia.photoeditor.collage.main.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.RewardedAdManager;
import app.common.dialog.PremiumDialog;
import app.common.dialog.RateDialog;
import app.common.dialog.UnlockDialog;
import app.common.dialog.WaitDialog;
import app.common.utils.AdPrefs;
import app.common.utils.GalleryUtils;
import app.editor.DrawableRes;
import app.editor.state.EditorToolType;
import app.editor.IdRes;
import app.editor.LayoutIds;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.editor.background.dialog.BackgroundDialog;
import app.editor.dialog.BlendDialog;
import app.editor.dialog.OverlayDialog;
import app.editor.dialog.SplitDialog;
import app.editor.feature.common.BitmapBlur;
import app.editor.feature.common.ToolListener;
import app.editor.feature.common.ToolsAdapter;
import app.editor.feature.sticker.Sticker;
import app.editor.feature.sticker.StickerIcon;
import app.editor.feature.sticker.TextSticker;
import app.editor.feature.tool.adjust.AdjustAdapter;
import app.editor.feature.tool.adjust.AdjustListener;
import app.editor.feature.tool.blur.BlurDialog;
import app.editor.feature.tool.crop.CropDialog;
import app.editor.feature.tool.layer.LayerDialog;
import app.editor.feature.tool.mosaic.MosaicDialog;
import app.editor.feature.tool.paint.PaintColorAdapter;
import app.editor.feature.tool.paint.PaintListener;
import app.editor.feature.tool.paint.PaintSizeListener;
import app.editor.feature.tool.splash.view.SplashListener;
import app.editor.feature.tool.sticker.adapter.LightRayItemAdapter;
import app.editor.feature.tool.sticker.adapter.StickerItemAdapter;
import app.editor.feature.tool.sticker.adapter.StickerPackAdapter;
import app.editor.feature.tool.sticker.adapter.TattooItemAdapter;
import app.editor.feature.tool.text.TextEditorDialog;
import app.editor.feature.tool.text.TextInfo;
import app.editor.model.StickerItem;
import app.editor.photo.BitmapReadyListener;
import app.editor.photo.EditorController;
import app.editor.photo.EditorListener;
import image.sky.change.ChangeSkyDialog;
import app.editor.sky.processor.SkyEffectProcessor;
import app.editor.state.EditTool;
import app.editor.state.FilterAdapter;
import app.editor.state.StickerController;
import app.editor.worker.core.BitmapWorker;
import app.effect.dialog.EffectDialog;
import g.q.d.exposure.DoubleExposureFragment;
import app.gpu.filter.GpuFilterDialog;
import app.loader.BitmapLoader;
import app.picker.OnPickListener;
import app.promo.PromoController;
import app.promo.PromoDialog;
import app.shape.dialog.ShapeDialog;
import app.work.render.OnRenderListener;
import effects.engine.EffectEngine;
import media.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Main editing screen. It implements the listener interface of each tool, dialog, adapter and ad
 * helper it opens, so they all report back to this one activity.
 */
public class EditImageActivity extends BaseActivity
        implements EditorListener, View.OnClickListener,
        StickerItemAdapter.StickerItemAdapterListener,
        TattooItemAdapter.TattooItemAdapterListener,
        LightRayItemAdapter.LightRayItemAdapterListener, MosaicDialog.MosaicListener,
        PaintListener, PaintSizeListener,
        SplashListener, CropDialog.CropListener, LayerDialog.LayerListener,
        BlurDialog.BlurListener, StickerController.Listener,
        ToolListener,
        AdjustListener,
        BitmapWorker.BitmapCallback,
        EffectDialog.ResultListener,
        ChangeSkyDialog.OnSkyChangeListener,
        GpuFilterDialog.GpuFilterListener, DoubleExposureFragment.Listener, OverlayDialog.OverlayListener,
        RateDialog.RateListener, PremiumDialog.PremiumListener,
        BackgroundDialog.BackgroundListener,
        ShapeDialog.ShapeListener,
        StickerPagerAdapter.StickerListener,
        LightRayPagerAdapter.LightRayListener,
        TattooPagerAdapter.TattooListener,
        ToolsAdapter.OnToolSelectedListener,
        RewardedAdManager.RewardedAdListener, UnlockDialog.UnlockListener,
        FilterAdapter.OnFilterSelectedListener,
        SplitDialog.SplitListener,
        PromoDialog.PromoListener,
        OnPickListener,
        OnRenderListener {

    public class CaptureBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            // A one-element array lets the anonymous listener store the bitmap, because a captured
            // local must be effectively final. The loop below reads that slot.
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
                    // Polls every 100 ms. The loop ends only once the listener has stored a
                    // non-null bitmap, and an interrupt is just logged before polling resumes.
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
            // The captured bitmap is applied before the filter effect is changed and before
            // loading is cleared.
            applyBitmap(EditImageActivity.this, result);
            EditImageActivity.this.photoEditorView.setFilterEffect("");

            EditImageActivity.this.setLoading(false);
        }
    }

    public class BlurPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            // The order matters because BlurDialog.show takes the scaled-down copy at index 0 and
            // the blurred copy at index 1.
            List<Bitmap> effectBitmaps = new ArrayList<>();
            effectBitmaps.add(BitmapBlur.scaleDown(EditImageActivity.this.photoEditorView.getCurrentBitmap()));
            // Blur radius 8.0 is applied to the full current bitmap, not to the scaled-down copy.
            effectBitmaps.add(BitmapBlur.blur(EditImageActivity.this.photoEditorView.getCurrentBitmap(), 8.0F));
            return effectBitmaps;
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            // Loading is hidden before the dialog appears, so the dialog is not shown under the
            // loading layer.
            EditImageActivity.this.setLoading(false);

            BlurDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    public class EditDialogTask extends AsyncTask<Void, Void, Bitmap> {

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
            // The same bitmap is passed for both bitmap arguments.
            setOverlayDialog(EditImageActivity.this,
                    new OverlayDialog(fullBitmap, fullBitmap, EditImageActivity.this, EditImageActivity.this));
            // getPendingAdjust returns loadingDialog, so these two calls depend on
            // setOverlayDialog having stored the dialog created just above.
            getPendingAdjust(EditImageActivity.this).setListener(EditImageActivity.this);
            getPendingAdjust(EditImageActivity.this)
                    .show(EditImageActivity.this.getSupportFragmentManager(), "EditImageActivity");

            EditImageActivity.this.setLoading(false);
        }
    }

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
            // Loading is turned on in onPreExecute and is not turned off here. The chained save
            // task takes over with the captured bitmap.
            new SaveBitmapForRemoveTask(fullBitmap).execute();
        }
    }

    /**
     * Static references outlive any single activity instance.
     */
    public static EditImageActivity instance;
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView addTextButton;
    public TextEditorDialog intensityPanel;
    public PromoDialog adHelper;
    public ConstraintLayout sliderPanel;
    public Bundle extrasBundle;
    public ImageView eraseButton;
    public ImageView zoomButton;
    public SeekBar brushSeekBar;
    public RelativeLayout lightRaySaveLayout;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView addStickerButton;
    public SeekBar adjustSeekBar;
    public LinearLayout bottomPanel11;
    public ImageView addTattooButton;
    public LinearLayout bottomPanel22;
    public ConstraintLayout eraseLayout;
    public LinearLayout adjustLayout;
    public ImageLoader loader;
    public SkyEffectProcessor filterProcessor;
    public RelativeLayout loadingLayout;
    public GraphicOverlay maskOverlay;
    public StickerPagerAdapter editorController;
    public boolean isPeopleMode;
    public TattooPagerAdapter cutoutHelper;
    public LightRayPagerAdapter lightRayPagerAdapter;
    public int cachedColor;
    public BitmapLoader bitmapLoader;
    public boolean bitmapReady;
    public boolean rewardLoaded;
    public PromoController promoController;
    public Bitmap cachedBitmap;
    public AdjustAdapter adjustConfig;
    public RecyclerView colorBrushList;
    public TextView infoText;
    public StickerController toolAdapter;
    public TextView contrastText;
    public TextView stickerHueText;
    public TextView blurLabel;
    public RecyclerView brushList;
    public TextView stickerLabel;
    public EditorController brushController;
    public TextView filterLabel;
    public PhotoEditorView photoEditorView;
    public TextView adjustLabel;
    public ImageView addLightRayButton;
    public ConstraintLayout bottomMenuLayout;
    public TextView borderedTabText;
    public ImageView previewImage;
    public RecyclerView textRecycler;
    public ImageView compareOverlayImage;
    public OverlayDialog loadingDialog;
    public EffectEngine collageHelper;
    public ImageView btnShare;
    public RecyclerView toolRecycler;
    public ImageView btnText;
    public RecyclerView brushRecycler;
    public RecyclerView effectPanel;
    public String imagePath;
    public TextView brushLabel;
    public StickerPackAdapter editorModel;
    public String outputPath;
    public ViewPager pager;
    public String outputPath2;
    public SeekBar contrastSeekBar;
    public ViewPager firstPager;
    public ImageView addCollageButton;
    public ConstraintLayout bottomPanel2;
    public ViewPager tattooPager;
    public ImageView backButton;
    public ImageView backgroundImageView;
    public Sticker activeSticker;
    public ImageView closeButton;
    public Button confirmButton;
    public RecyclerView effectListView;
    public ImageView downloadButton;
    public ConstraintLayout bottomBar;
    public FilterAdapter filterAdapter;
    public ConstraintLayout adjustPanel;
    public ChangeSkyDialog filterEffect;
    public StickerIcon cropLayer;
    public DegreeSeekBar degreeSeekBar;
    public GpuFilterDialog gpuFilter;
    public StickerIcon primaryLayer;
    public TextView titleText;
    public BlendDialog adjustAdapter;
    public StickerIcon editSticker;
    public DoubleExposureFragment activeEffect;
    public StickerIcon alignSticker;
    public SeekBar filterIntensitySeekBar;
    public StickerIcon flipSticker;
    public SeekBar saturationSeekBar;
    public StickerIcon zoomSticker;
    public SeekBar intensitySeekBar;
    public WaitDialog blurHelper;
    public TextView adjustTitle;
    public ConstraintLayout adjustLayout2;
    public RelativeLayout brushAnchorLayout;
    public ConstraintLayout brushLayout;
    public ConstraintLayout adjustPanel3;
    public PromoController adManager;
    public SeekBar intensitySeekBar2;
    public ConstraintLayout glitchPanel;
    public ImageView addCropButton;
    public ImageView btnRedo;
    public TextEditorDialog.TextEditorListener adjustListener;
    public GraphicOverlay graphicOverlay;
    public ImageView btnCancel;
    public Bitmap maskBitmap;
    /**
     * Starts at -1. editMode starts at EditTool.NONE.
     */
    public int colorCode = -1;
    public EditTool editMode = EditTool.NONE;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    public List<Bitmap> effectBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> previewBitmaps = new ArrayList<>();
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try {
                // Resolves names against the app's assets. If the asset cannot be opened, this
                // returns null instead of throwing.
                return BitmapFactory.decodeStream(EditImageActivity.this.getAssets().open(name));
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bitmap, Object arg) {
            // Recycles the bitmap once the library reports it loaded, so it must not be used after
            // this call.
            bitmap.recycle();
        }
    };
    // Hides the filtered surface while pressed so the original image shows through.
    public View.OnTouchListener compareTouchListener = (view, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                photoEditorView.getGLSurfaceView().setAlpha(0);
                return true;
            case MotionEvent.ACTION_UP:
                photoEditorView.getGLSurfaceView().setAlpha(1);
                // Returns false on release, while the other actions return true.
                return false;
            default:
                return true;
        }
    };
    public int editMode2 = 1;
    public boolean isLoading = false;
    public int brushMode = 1;
    public boolean isErasing = false;
    public boolean glSupported;
    public int currentPosition;
    public int thirdIndex;
    public int fourthIndex;

    // Loads the native library and records whether loading succeeded.
    static {
        try {
            // setNativeLoaded(true) is reached only if the library loads without throwing.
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

    public EditImageActivity() {
        new Handler();
        glSupported = false;
        // The position and the two indices start at 1, not 0.
        currentPosition = 1;
        thirdIndex = 1;
        fourthIndex = 1;
    }

    public static ImageView getBottomImage(EditImageActivity instance) {
        return instance.downloadButton;
    }

    /**
     * Slides down the same eight panels that resetToolPanelsAlpha makes opaque. Keep the two lists
     * in step when adding a panel.
     */
    public static void hideToolPanels(EditImageActivity activity) {
        activity.slideDown(activity.brushLayout);
        activity.slideDown(activity.adjustPanel);
        activity.slideDown(activity.eraseLayout);
        activity.slideDown(activity.adjustLayout2);
        activity.slideDown(activity.adjustPanel3);
        activity.slideDown(activity.glitchPanel);
        activity.slideDown(activity.sliderPanel);
        activity.slideDown(activity.bottomPanel2);
    }

    public static void resetToolPanelsAlpha(EditImageActivity activity) {
        // Restores full opacity on each panel after it has been faded.
        activity.brushLayout.setAlpha(1.0F);
        activity.adjustPanel.setAlpha(1.0F);
        activity.eraseLayout.setAlpha(1.0F);
        activity.adjustLayout2.setAlpha(1.0F);
        activity.adjustPanel3.setAlpha(1.0F);
        activity.glitchPanel.setAlpha(1.0F);
        activity.sliderPanel.setAlpha(1.0F);
        activity.bottomPanel2.setAlpha(1.0F);
    }

    public static MLImageSegmentationAnalyzer getSegmentationAnalyzer() {
        return segmentationAnalyzer;
    }

    public static Bitmap getCachedBitmap(EditImageActivity activity) {
        return activity.cachedBitmap;
    }

    public static ConstraintLayout getBottomPanel(EditImageActivity editImageActivity) {
        return editImageActivity.adjustPanel3;
    }

    public static ConstraintLayout getAdjustLayout2(EditImageActivity activity) {
        return activity.adjustLayout2;
    }

    public static ConstraintLayout getBrushLayout(EditImageActivity activity) {
        return activity.brushLayout;
    }

    public static ConstraintLayout getBottomMenuLayout(EditImageActivity activity) {
        return activity.bottomMenuLayout;
    }

    public static ChangeSkyDialog getFilterEffect(EditImageActivity activity) {
        return activity.filterEffect;
    }

    public static EffectEngine getCollageHelper(EditImageActivity activity) {
        return activity.collageHelper;
    }

    public static int getThirdIndex(EditImageActivity activity) {
        return activity.thirdIndex;
    }

    public static int getCurrentPosition(EditImageActivity activity) {
        return activity.currentPosition;
    }

    public static Sticker getActiveSticker(EditImageActivity activity) {
        return activity.activeSticker;
    }

    public static int getFourthIndex(EditImageActivity activity) {
        return activity.fourthIndex;
    }

    public static ImageView getCompareOverlayImage(EditImageActivity activity) {
        return activity.compareOverlayImage;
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

    public static DoubleExposureFragment getActiveEffect(EditImageActivity activity) {
        return activity.activeEffect;
    }

    public static BlendDialog getAdjustAdapter(EditImageActivity activity) {
        return activity.adjustAdapter;
    }

    public static void openDialogNonePeople(EditImageActivity activity) {
        activity.showDialogNonePeople();
    }

    public static RelativeLayout getLoadingLayout(EditImageActivity activity) {
        return activity.loadingLayout;
    }

    public static WaitDialog getBlurHelper(EditImageActivity activity) {
        return activity.blurHelper;
    }

    public static int getEditMode2(EditImageActivity activity) {
        return activity.editMode2;
    }

    public static GpuFilterDialog getGpuFilter(EditImageActivity activity) {
        return activity.gpuFilter;
    }

    /**
     * Despite the name, this returns the OverlayDialog kept in loadingDialog.
     */
    public static OverlayDialog getPendingAdjust(EditImageActivity activity) {
        return activity.loadingDialog;
    }

    public static boolean isErasingMode(EditImageActivity activity) {
        return activity.isErasing;
    }

    public static ConstraintLayout getSliderPanel(EditImageActivity activity) {
        return activity.sliderPanel;
    }

    public static ConstraintLayout getBottomBar(EditImageActivity activity) {
        return activity.bottomBar;
    }

    public void setupSegmentation() {
        // Shows the text editor dialog and installs its listener. The dialog is shown first, and
        // the listener is attached afterwards.
        intensityPanel = TextEditorDialog.show(this);
        adjustListener = new TextEditorDialog.TextEditorListener() {
            @Override
            public void onDone(TextInfo sticker) {
                // Each confirmed text becomes a new TextSticker. Existing stickers are kept.
                photoEditorView.addSticker(new TextSticker(getApplicationContext(), sticker));
                // In erasing mode, the slider panel returns and the effect panel hides once the
                // text dialog closes.
                if (isErasing) {
                    slideUp(getSliderPanel(EditImageActivity.this));
                    slideDown(effectPanel);
                }
            }

            @Override
            public void onBackButton() {
                // Back from the text dialog only acts when no stickers exist yet. If stickers are
                // present, nothing happens.
                if (photoEditorView.getStickers().isEmpty()) {
                    onBackPressed();
                    if (isErasing) {
                        slideUp(getSliderPanel(EditImageActivity.this));
                        slideDown(effectPanel);
                    }
                }
            }
        };
        intensityPanel.setListener(adjustListener);
    }

    /**
     * Mirrors showBrushMode. The two differ only in which title is underlined and in the mode
     * passed to setBrushMode (2 here, 1 there).
     */
    public void showEraseMode() {
        intensitySeekBar2.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.VISIBLE);
        // The list's adapter must be a PaintColorAdapter, or this cast throws ClassCastException.
        PaintColorAdapter colorAdapter = (PaintColorAdapter) colorBrushList.getAdapter();
        // Switching modes always resets the colour selection to the first entry.
        colorAdapter.setSelectedIndex(0);
        colorBrushList.scrollToPosition(0);
        colorAdapter.notifyDataSetChanged();
        brushSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableRes.erase);

        brushLabel.setBackgroundResource(0);
        brushLabel.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorTextTitle));
        titleText.setBackgroundResource(0);
        titleText.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorTextTitle));
        adjustTitle.setBackgroundResource(DrawableRes.border_bottom);
        adjustTitle.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorMainSelected));
        brushController.setBrushMode(2);
        brushController.setBrushDrawingMode(true);
        // Switching modes resets the size bar to 20 instead of keeping the previous value.
        intensitySeekBar2.setProgress(20);
    }

    /**
     * Same layout changes as showEraseMode, but titleText gets the underline and selected colour,
     * and the brush mode is 1.
     */
    public void showBrushMode() {
        intensitySeekBar2.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.VISIBLE);
        // The list is scrolled before the selection is changed, which is the reverse of
        // showEraseMode. Both end with the first entry selected and visible.
        colorBrushList.scrollToPosition(0);
        PaintColorAdapter brushColorAdapter = (PaintColorAdapter) colorBrushList.getAdapter();
        brushColorAdapter.setSelectedIndex(0);
        brushColorAdapter.notifyDataSetChanged();
        brushSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.GONE);
        eraseButton.setImageResource(DrawableRes.erase);

        brushLabel.setBackgroundResource(0);
        brushLabel.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorTextTitle));
        titleText.setBackgroundResource(DrawableRes.border_bottom);
        titleText.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorMainSelected));
        adjustTitle.setBackgroundResource(0);
        adjustTitle.setTextColor(GalleryUtils.getAttrColor(this, EditorToolType.colorTextTitle));
        brushController.setBrushMode(1);
        brushController.setBrushDrawingMode(true);
        intensitySeekBar2.setProgress(20);
    }

    public final void showDialogCheckSky() {
        Log.d("EditImageActivity", "showDialogCheckSky: ");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_check_sky);
        // A ColorDrawable with colour 0 is fully transparent, so only the dialog layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside the dialog do not close it. The OK button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(IdRes.tv_ok)).setOnClickListener(view -> {
            dialog.dismiss();
            // adManager may not exist yet, so stop() is called only when it is set.
            PromoController controller = adManager;
            if (controller != null) {
                controller.stop();
            }
        });
        dialog.show();
    }

    public final void showPremiumDialog() {
        PremiumDialog premiumDialog = new PremiumDialog(this);
        // This activity receives the premium dialog's callbacks through PremiumListener.
        premiumDialog.setListener(this);
        premiumDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showDialogNonePeople() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.dialog_none_people);
        ((TextView) dialog.findViewById(IdRes.tv_close_dialog_people)).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}

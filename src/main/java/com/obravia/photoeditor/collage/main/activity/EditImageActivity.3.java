package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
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
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import app.ads.RewardedAdManager;
import app.modules.assets.loader.AssetLoader;
import app.modules.assets.loader.DialogHelper;
import app.modules.common.ui.dialogs.PurchaseDialog;
import app.modules.common.ui.dialogs.RewardDialog;
import app.modules.common.ui.dialogs.UnlockDialog;
import app.modules.common.utils.GalleryUtils;
import drip.effect.DripEffectDialog;
import app.modules.editor.core.ColorRes;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.modules.editor.core.features.common.ToolMenu;
import app.modules.editor.core.features.common.ToolSelectListener;
import app.modules.editor.core.features.panels.blend.BlendOptions;
import app.modules.editor.core.features.panels.brush.BrushOptions;
import app.modules.editor.core.features.panels.crop.CropListener;
import app.modules.editor.core.features.panels.draw.DrawOptions;
import app.modules.editor.core.features.panels.effect.EffectOptions;
import app.modules.editor.core.features.panels.frame.FrameChangeListener;
import app.modules.editor.core.features.panels.frame.FrameListener;
import app.modules.editor.core.features.panels.grid.options.GridOptionListener;
import app.modules.editor.core.features.panels.sticker.adapter.LightRayItemAdapter;
import app.modules.editor.core.features.panels.sticker.adapter.StickerItemAdapter;
import app.modules.editor.core.features.panels.sticker.adapter.TattooItemAdapter;
import image.sky.change.ChangeSkyDialog;
import app.spiral.dialog.SpiralDialog;
import app.modules.editor.core.templates.ui.TemplatePicker;
import app.modules.editor.core.tools.dialogs.ToolOptionDialog;
import app.modules.editor.core.tools.dialogs.ToolResultDialog;
import app.editor.state.EditorToolType;
import app.editor.state.FilterAdapter;
import app.editor.state.StickerController;
import app.modules.editor.core.utils.DimenUtils;
import app.modules.editor.core.utils.PrefUtils;
import app.modules.editor.core.view.BitmapReadyCallback;
import app.modules.editor.core.view.EditorController;
import app.modules.editor.core.view.EditorListener;
import app.modules.enhance.EnhancerDialog;
import g.q.d.exposure.DoubleExposureFragment;
import app.modules.filters.menu.FilterMenu;
import app.modules.retouch.tools.ui.RetouchListener;
import app.modules.text.api.TextListener;
import app.modules.widgets.base.core.list.items.events.ItemEventListener;
import lib.collage.layout.view.core.StickerAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity hosts every editing tool and acts as the listener for each of them. Only one tool
 * is active at a time, and it is tracked in editMode.
 */
public class EditImageActivity extends BaseActivity implements EditorListener,
        View.OnClickListener, StickerItemAdapter.StickerItemAdapterListener,
        TattooItemAdapter.TattooItemAdapterListener, LightRayItemAdapter.LightRayItemAdapterListener,
        EffectOptions.Listener, FrameListener, FrameChangeListener, GridOptionListener,
        BrushOptions.Listener, DrawOptions.Listener, BlendOptions.Listener,
        StickerController.Listener, ToolSelectListener,
        CropListener, SpiralDialog.BitmapCallback, DripEffectDialog.ResultListener,
        ChangeSkyDialog.OnSkyChangeListener,
        RetouchListener, DoubleExposureFragment.Listener, ToolOptionDialog.Listener,
        RewardDialog.Listener, PurchaseDialog.Listener,
        TemplatePicker.Listener, FilterMenu.Listener, StickerPagerAdapter.StickerListener,
        LightRayPagerAdapter.LightRayListener, TattooPagerAdapter.TattooListener,
        ToolMenu.Listener, RewardedAdManager.RewardedAdListener,
        UnlockDialog.UnlockListener, FilterAdapter.OnFilterSelectedListener,
        ToolResultDialog.Listener, AssetLoader.Listener, TextListener, ItemEventListener {

    /**
     * This is static, so a single analyzer is shared by every instance. Back from the tool at
     * ordinal 36 stops it.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public ImageView compareOverlayImage;
    public ConstraintLayout adjustPanel;
    public ImageView eraseButton;
    public ImageView btnShare;
    public SeekBar brushSeekBar;
    public RelativeLayout brushAnchorLayout;
    public LinearLayout adjustLayout;
    public LinearLayout effectPanel;
    public ConstraintLayout eraseLayout;
    public LinearLayout bottomPanel;
    public TattooPagerAdapter cutoutHelper;
    public DialogHelper dialogHelper;
    public TextView filterLabel;
    public StickerController stickerController;
    public TextView adjustLabel;
    public TextView contrastText;
    public TextView blurLabel;
    public TextView stickerLabel;
    public EditorController brushController;
    public TextView stickerHueText;
    public PhotoEditorView photoEditorView;
    public TextView infoText;
    public ImageView bottomImage;
    public ConstraintLayout bottomPanel2;
    public TextView borderedTabText;
    public ImageView closeButton;
    public RecyclerView toolRecycler;
    public TextView lightRayTitleText;
    public ImageView backButton;
    public StickerAdapter collageHelper;
    public RecyclerView effectRecycler;
    public ImageView btnRedo;
    public RecyclerView textRecycler;
    public RecyclerView brushRecycler;
    public String imagePath;
    public String outputPath;
    public String outputPath2;
    public ImageView addStickerButton;
    public ConstraintLayout bottomMenuLayout;
    public ImageView addTattooButton;
    public ImageView btnCancel;
    public ImageView addLightRayButton;
    public RecyclerView effectListView;
    public ImageView addTextButton;
    public ConstraintLayout adjustLayout2;
    public TextView titleText;
    public SeekBar stickerSeekBar;
    public SeekBar tattooSeekBar;
    public SeekBar lightRaySeekBar;
    public ConstraintLayout adjustPanel2;
    public ConstraintLayout brushLayout;
    public ConstraintLayout glitchPanel;
    public ConstraintLayout adjustPanel3;
    public ImageView btnText;
    public ImageView zoomButton;
    /**
     * An index of -1 means no history state is selected yet. Undo and redo move it only within
     * historyStates.
     */
    public int currentIndex = -1;
    /**
     * This names the tool currently open. NONE means no tool is open, and back then shows the tip
     * dialog.
     */
    public EditorToolType editMode = EditorToolType.NONE;
    /**
     * These bitmaps are dropped when backing out of the tool at ordinal 7, after which
     * effectRecycler is refreshed.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * These bitmaps are dropped when backing out of the tool at ordinal 13, after which
     * textRecycler is refreshed.
     */
    public List<Bitmap> overlayBitmaps = new ArrayList<>();
    public ArrayList<Bitmap> historyStates = new ArrayList<>();
    /**
     * Both editMode2 and stickerMode start at 1 and are set back to 1 when a tool is closed or a
     * sticker is saved.
     */
    public int editMode2 = 1;
    public int stickerMode = 1;
    public boolean isErasing = false;
    public int currentPosition;
    public int filterType;

    /**
     * This renders the editor's current content on a worker thread. doInBackground returns only
     * once the callback has delivered a non-null bitmap.
     */
    public class CaptureBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override // android.os.AsyncTask
        public Bitmap doInBackground(Void... voidArr) {
            // A one-element array lets the anonymous callback write a result into a local, which
            // Java requires to be effectively final.
            final Bitmap[] bitmapArr = {null};
            photoEditorView.captureBitmap(new BitmapReadyCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    bitmapArr[0] = bitmap;
                }
            });
            // Waits until the editor has delivered the rendered bitmap.
            while (bitmapArr[0] == null) {
                try {
                    // The result is polled every 100 ms. An interrupt is printed and the wait
                    // continues, so the loop ends only when a bitmap arrives.
                    Thread.sleep(100L);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
            return bitmapArr[0];
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            setLoading(true);
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Bitmap bitmap) {
            // The captured bitmap is applied first, then the preview filter is cleared, and the
            // loading state is hidden last.
            EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
            photoEditorView.setFilterEffect("");
            setLoading(false);
        }
    }

    /**
     * This fetches the current bitmap on a worker thread, then opens EnhancerDialog with it under
     * the tag "EnhancerImage".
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
     * The processed bitmap goes through the static MainApp.sharedBitmap field rather than the
     * Intent. It is assigned in doInBackground, which finishes before onPostExecute starts
     * EditMotionImageActivity.
     */
    public class MotionImageTask extends AsyncTask<Void, String, Void> {

        @Override
        public Void doInBackground(Void... voidArr) {
            Bitmap bitmapFromView = photoEditorView.getCurrentBitmap();
            MainApp.sharedBitmap = EditImageActivity.processBitmap(EditImageActivity.this, bitmapFromView);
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
     * Back handling depends on the current tool in editMode. Every branch that leaves a tool sets
     * editMode back to NONE, so a second back press lands in case 0. The case numbers are ordinals
     * of EditorToolType, so reordering that enum changes which branch runs. Ordinals with no case
     * here fall through to the default activity back behaviour.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        int iOrdinal;
        // The overlay is hidden before any branch runs, whatever the tool.
        setOverlayVisible(false);

        // With a null editMode the tip dialog is shown here. The ordinal() call below then throws,
        // and the empty catch swallows it, so no switch branch runs.
        if (editMode == null) {
            showTipDialog();
        }

        try {
            iOrdinal = editMode.ordinal();

            switch (iOrdinal) {
                case 0:
                    showTipDialog();
                    break;
                case 1:
                    setOverlayVisible(false);
                    slideDown(brushLayout);
                    slideUp(brushRecycler);
                    resetPanels();
                    btnShare.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    eraseButton.setVisibility(View.GONE);
                    brushController.setBrushDrawingMode(false);

                    // This rebuilds brushAnchorLayout's constraints inside bottomPanel2. The side
                    // constants follow ConstraintSet: 1 is LEFT, 2 is RIGHT, 3 is TOP and 4 is
                    // BOTTOM. The top is pinned to the panel's top, 50 dp down for non-premium
                    // users and flush for premium ones. The bottom sits on top of brushRecycler,
                    // and both sides stretch to the panel.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(bottomPanel2);
                    if (!PrefUtils.isPremium(getApplicationContext())) {
                        constraintSet.connect(brushAnchorLayout.getId(), 3, bottomPanel2.getId(), 3, DimenUtils.dpToPx(getApplicationContext(), 50));
                    } else {
                        constraintSet.connect(brushAnchorLayout.getId(), 3, bottomPanel2.getId(), 3, 0);
                    }
                    constraintSet.connect(brushAnchorLayout.getId(), 1, bottomPanel2.getId(), 1, 0);
                    constraintSet.connect(brushAnchorLayout.getId(), 4, brushRecycler.getId(), 3, 0);
                    constraintSet.connect(brushAnchorLayout.getId(), 2, bottomPanel2.getId(), 2, 0);
                    constraintSet.applyTo(bottomPanel2);

                    // The brush strokes are cleared only after the layout is restored, so leaving
                    // the brush tool by back never keeps a stroke.
                    brushController.clearBrushDrawing();
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    fitPhotoViewToScreen();
                    break;
                case 2:
                    setOverlayVisible(false);
                    // Backing out of this tool discards any stickers still on the view instead of
                    // committing them.
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }
                    slideDown(adjustPanel);
                    addTextButton.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(brushRecycler);
                    photoEditorView.setLocked(true);
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    isErasing = false;
                    break;
                case 4:
                    showTipDialog();
                    break;
                case 5:
                    showTipDialog();
                    break;
                case 7:
                    slideUp(brushRecycler);
                    eraseLayout.setVisibility(View.GONE);
                    showOptionsPanel();
                    brushController.setFilterEffect("");
                    zoomButton.setVisibility(View.GONE);
                    bitmapList.clear();
                    effectRecycler.getAdapter().notifyDataSetChanged();
                    editMode = EditorToolType.NONE;
                    break;
                case 9:
                case 19:
                    showTipDialog();
                    break;
                case 10:
                    // Back works in two steps here. If stickers exist and the add button is
                    // showing, back drops all stickers and leaves the tool. If stickers exist but
                    // the add button is hidden, back only brings the sticker controls back and
                    // stays in the tool. With no stickers, back leaves at once.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addStickerButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addStickerButton.setVisibility(View.GONE);
                            stickerLabel.setVisibility(View.VISIBLE);
                            borderedTabText.setVisibility(View.GONE);
                            stickerHueText.setVisibility(View.GONE);
                            infoText.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(adjustLayout);
                            slideDown(adjustPanel2);
                            slideUp(brushRecycler);
                            editMode = EditorToolType.NONE;
                        } else {
                            slideDown(adjustLayout);
                            addStickerButton.setVisibility(View.VISIBLE);
                            stickerLabel.setVisibility(View.GONE);
                            borderedTabText.setVisibility(View.VISIBLE);
                            stickerHueText.setVisibility(View.VISIBLE);
                            infoText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        slideUp(adjustLayout);
                        slideDown(adjustPanel2);
                        addStickerButton.setVisibility(View.GONE);
                        stickerLabel.setVisibility(View.VISIBLE);
                        borderedTabText.setVisibility(View.GONE);
                        stickerHueText.setVisibility(View.GONE);
                        infoText.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(brushRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                case 11:
                    // This follows the same two-step back rule as the sticker branch, using the
                    // tattoo controls and panels.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addTattooButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addTattooButton.setVisibility(View.GONE);
                            filterLabel.setVisibility(View.VISIBLE);
                            blurLabel.setVisibility(View.VISIBLE);
                            adjustLabel.setVisibility(View.GONE);
                            contrastText.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(effectPanel);
                            slideDown(glitchPanel);
                            slideUp(brushRecycler);
                            editMode = EditorToolType.NONE;
                        } else {
                            slideDown(effectPanel);
                            addTattooButton.setVisibility(View.VISIBLE);
                            filterLabel.setVisibility(View.GONE);
                            blurLabel.setVisibility(View.VISIBLE);
                            adjustLabel.setVisibility(View.VISIBLE);
                            contrastText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        slideUp(effectPanel);
                        slideDown(glitchPanel);
                        addTattooButton.setVisibility(View.GONE);
                        filterLabel.setVisibility(View.VISIBLE);
                        blurLabel.setVisibility(View.GONE);
                        adjustLabel.setVisibility(View.GONE);
                        contrastText.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(brushRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                case 12:
                    brushController.setFilterEffect("");
                    btnText.setVisibility(View.GONE);
                    slideDown(adjustLayout2);
                    slideUp(brushRecycler);
                    showOptionsPanel();
                    editMode = EditorToolType.NONE;
                    break;
                case 13:
                    brushController.setFilterEffect("");
                    compareOverlayImage.setVisibility(View.GONE);
                    overlayBitmaps.clear();
                    slideUp(brushRecycler);
                    slideDown(bottomMenuLayout);
                    showOptionsPanel();
                    textRecycler.getAdapter().notifyDataSetChanged();
                    editMode = EditorToolType.NONE;
                    break;
                case 15:
                case 16:
                case 17:
                    showTipDialog();
                    break;
                // The shared segmentation analyzer is stopped when leaving this tool. A failure to
                // stop is only logged, so the tip dialog below is still shown.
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
                    setOverlayVisible(false);

                    // This follows the same two-step back rule as the sticker branch, using the
                    // light-ray controls and panels.
                    if (photoEditorView.getStickers().size() > 0) {
                        if (addLightRayButton.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();

                            addLightRayButton.setVisibility(View.GONE);
                            lightRayTitleText.setVisibility(View.VISIBLE);
                            effectListView.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            slideUp(bottomPanel);
                            slideDown(adjustPanel3);
                            slideUp(brushRecycler);

                            editMode = EditorToolType.NONE;

                        } else {

                            slideDown(bottomPanel);
                            addLightRayButton.setVisibility(View.VISIBLE);
                            lightRayTitleText.setVisibility(View.GONE);
                            effectListView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        slideUp(bottomPanel);
                        slideDown(adjustPanel3);

                        addLightRayButton.setVisibility(View.GONE);
                        lightRayTitleText.setVisibility(View.VISIBLE);
                        effectListView.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(brushRecycler);
                        photoEditorView.setLocked(true);
                        editMode = EditorToolType.NONE;
                    }
                    showOptionsPanel();
                    break;
                default:
                    super.onBackPressed();
                    break;
            }


        } catch (Exception e3) {

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every tool's close icon resets stickerMode and editMode2 to 1, then reuses
        // onBackPressed, so closing behaves exactly like a back press in that tool.
        if (id == IdRes.imgCloseAdjust || id == IdRes.imgCloseBrush || id == IdRes.imgCloseFilter || id == IdRes.imgCloseOverlay || id == IdRes.imgCloseSticker ||
                id == IdRes.imgCloseStickerTatoo || id == IdRes.imgCloseStickerLightRay || id == IdRes.imgCloseText) {

            stickerMode = 1;
            editMode2 = 1;
            showOptionsPanel();
            setOverlayVisible(false);
            onBackPressed();
        } else if (id == IdRes.imgSaveAdjust) {

            // The capture runs asynchronously. The panel teardown below happens immediately,
            // before the captured bitmap is applied.
            new CaptureBitmapTask().execute(new Void[0]);
            btnText.setVisibility(View.GONE);
            slideDown(adjustLayout2);
            slideUp(brushRecycler);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveBrush) {

            setOverlayVisible(false);
            setLoading(true);
            // onClick already runs on the UI thread, so runOnUiThread executes saveBrush
            // immediately. It finishes before showOptionsPanel and the mode reset below.
            runOnUiThread(
                    new Runnable() {
                        @Override
                        public final void run() {
                            EditImageActivity.saveBrush(EditImageActivity.this);
                        }
                    });

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveFilter) {

            new CaptureBitmapTask().execute(new Void[0]);
            zoomButton.setVisibility(View.GONE);
            slideDown(eraseLayout);
            slideUp(brushRecycler);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveOverlay) {

            new CaptureBitmapTask().execute(new Void[0]);
            slideDown(bottomMenuLayout);
            slideUp(brushRecycler);
            compareOverlayImage.setVisibility(View.GONE);
            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveSticker) {

            setOverlayVisible(false);
            stickerMode = 1;
            editMode2 = 1;


            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            stickerSeekBar.setVisibility(View.GONE);
            addStickerButton.setVisibility(View.GONE);

            // A render is started only when at least one sticker exists. With none, only the
            // panels are closed.
            if (!photoEditorView.getStickers().isEmpty()){

                new RenderBitmapTask().execute(new Void[0]);

            }

            slideUp(adjustLayout);
            slideDown(adjustPanel2);

            slideUp(brushRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveStickerTatoo){

            setOverlayVisible(false);

            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            tattooSeekBar.setVisibility(View.GONE);
            addTattooButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()){

                new RenderBitmapTask().execute(new Void[0]);

            }

            slideUp(effectPanel);
            slideDown(glitchPanel);

            slideUp(brushRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveStickerLightRay){

            setOverlayVisible(false);

            photoEditorView.setHandlingSticker(null);
            photoEditorView.setLocked(true);
            lightRaySeekBar.setVisibility(View.GONE);
            addLightRayButton.setVisibility(View.GONE);

            if (!photoEditorView.getStickers().isEmpty()){

                // The light-ray save uses CaptureDrawingTask, while the sticker, tattoo and text
                // saves use RenderBitmapTask.
                new CaptureDrawingTask().execute(new Void[0]);

            }

            slideUp(bottomPanel);
            slideDown(adjustPanel3);

            slideUp(brushRecycler);

            showOptionsPanel();
            editMode = EditorToolType.NONE;

        } else if (id == IdRes.imgSaveText) {

            // An exception anywhere in the text save is printed and ignored, and the remaining
            // steps of the block are skipped.
            try {

                setOverlayVisible(false);


                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);
                addTextButton.setVisibility(View.GONE);

                if (!photoEditorView.getStickers().isEmpty()){

                    new RenderBitmapTask().execute(new Void[0]);

                }

                slideDown(adjustPanel);

                slideUp(brushRecycler);

                showOptionsPanel();
                editMode = EditorToolType.NONE;

            } catch (Exception ep){
                ep.printStackTrace();
            }

        } else if (id == IdRes.redo) {

            brushController.redo();

        }else if (id == IdRes.undo){

            brushController.undo();

        } else if (id == IdRes.opacity) {

            tattooSeekBar.setVisibility(View.VISIBLE);

            // currentPosition tells the tattoo seek bar which property it edits: 1 after the
            // opacity tab, 2 after the hue tab. The chosen tab gets the bottom border and selected
            // colour, and the others are reset.
            currentPosition = 1;

            blurLabel.setBackgroundResource(DrawableRes.border_bottom);
            blurLabel.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            adjustLabel.setBackgroundResource(0);
            adjustLabel.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            contrastText.setBackgroundResource(0);
            contrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.hue) {

            tattooSeekBar.setVisibility(View.VISIBLE);

            currentPosition = 2;

            blurLabel.setBackgroundResource(0);
            blurLabel.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            adjustLabel.setBackgroundResource(DrawableRes.border_bottom);
            adjustLabel.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            contrastText.setBackgroundResource(0);
            contrastText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.opacity_sticker){

            // filterType tells the sticker seek bar which property it edits: 1 after the opacity
            // tab, 2 after the hue tab.
            filterType = 1;
            stickerSeekBar.setVisibility(View.VISIBLE);

            borderedTabText.setBackgroundResource(DrawableRes.border_bottom);
            borderedTabText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));

            stickerHueText.setBackgroundResource(0);
            stickerHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            infoText.setBackgroundResource(0);
            infoText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.hue_sticker){

            filterType = 2;
            stickerSeekBar.setVisibility(View.VISIBLE);

            borderedTabText.setBackgroundResource(0);
            borderedTabText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

            stickerHueText.setBackgroundResource(DrawableRes.border_bottom);
            stickerHueText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorMainSelected));


            infoText.setBackgroundResource(0);
            infoText.setTextColor(GalleryUtils.getColor(this, ColorRes.colorTextTitle));

        } else if (id == IdRes.img_undo_main) {

            // Undo needs at least two saved states and a current index above 0. For example, with
            // 3 states at index 2, undo shows state 1. At index 0 nothing happens.
            if (historyStates.size() <= 1 || currentIndex <= 0) {

            } else {

                currentIndex--;
                photoEditorView.setImageSource(historyStates.get(currentIndex));

                // The bottom image is kept on the same history state as the main view.
                bottomImage.setImageBitmap(historyStates.get(currentIndex));

                updateUndoRedoButtons();
                fitPhotoViewToScreen();
            }
        } else if (id == IdRes.img_redo_main) {

            // Redo needs at least two saved states and an index below the last one. For example,
            // with 3 states at index 1, redo shows state 2. At index 2 nothing happens.
            if (historyStates.size() <= 1 || currentIndex >= historyStates.size() - 1) {

            } else {

                currentIndex++;
                photoEditorView.setImageSource(historyStates.get(currentIndex));

                updateUndoRedoButtons();
                fitPhotoViewToScreen();
            }

        }
    }
}

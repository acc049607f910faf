package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.photo.analyze.segment.SegmentationProcessor;
import app.photo.analyze.segment.SegmentationTask;
import app.photo.cutout.CutOutDialog;
import drip.effect.DripEffectDialog;
import g.q.d.exposure.DoubleExposureFragment;
import app.photo.filter.gpu.GpuFilterDialog;
import app.photo.notice.message.NoticeDialog;
import app.photo.studio.editor.EditorHelper;
import app.photo.studio.editor.ExportHelper;
import app.photo.studio.editor.HistoryHelper;
import app.photo.studio.editor.draw.mask.MaskHelper;
import app.photo.studio.editor.light.ui.LightEffectDialog;
import app.photo.studio.editor.listener.EditorListener;
import app.photo.studio.editor.mode.dialog.ColorSplashDialog;
import app.photo.studio.editor.mode.dialog.EffectDialog;
import app.photo.studio.editor.mode.dialog.ModeDialog;
import app.editor.state.EditorToolType;
import app.photo.studio.editor.mode.state.StatePanel;
import app.photo.studio.editor.mode.state.ToolPanel;
import app.spiral.dialog.SpiralDialog;
import app.photo.studio.editor.tools.common.FilterUtils;
import app.photo.studio.editor.tools.common.ToolAdapter;
import app.photo.studio.editor.tools.common.ToolListener;
import app.photo.studio.editor.tools.drawing.DrawableSticker;
import app.photo.studio.editor.tools.panels.blur.BlurDialog;
import app.photo.studio.editor.tools.panels.crop.CropListener;
import app.photo.studio.editor.tools.panels.detail.DetailPanel;
import app.photo.studio.editor.tools.panels.effect.EffectPanel;
import app.photo.studio.editor.tools.panels.frame.FrameChangeListener;
import app.photo.studio.editor.tools.panels.frame.FrameListener;
import app.photo.studio.editor.tools.panels.graphic.brush.BrushListener;
import app.photo.studio.editor.tools.panels.kit.KitPanel;
import app.photo.studio.editor.tools.panels.layers.adapter.LightRayItemAdapter;
import app.photo.studio.editor.tools.panels.layers.adapter.StickerItemAdapter;
import app.photo.studio.editor.tools.panels.layers.adapter.TattooItemAdapter;
import app.photo.studio.editor.util.BitmapUtils;
import app.photo.tutorial.guide.GuideListener;
import app.photo.widget.dialog.common.ChoiceDialog;
import app.photo.widget.dialog.common.LoadingDialog;
import app.photo.widget.dialog.common.MessageDialog;
import app.photo.widget.dialog.common.OptionDialog;
import app.photo.work.api.base.core.impl.shared.WorkListener;
import java.util.ArrayList;
import java.util.List;

public class EditImageActivity extends BaseActivity
        implements EditorListener,
        View.OnClickListener,
        StickerItemAdapter.StickerItemAdapterListener,
        TattooItemAdapter.TattooItemAdapterListener,
        LightRayItemAdapter.LightRayItemAdapterListener, EffectPanel.Listener,
        FrameListener, FrameChangeListener, BrushListener, KitPanel.Listener, DetailPanel.Listener,
        BlurDialog.Listener, ToolPanel.Listener, ToolListener,
        CropListener, SpiralDialog.Listener, DripEffectDialog.Listener,
        MaskHelper.Listener, DoubleExposureFragment.Listener, GpuFilterDialog.Listener, ModeDialog.Listener,
        MessageDialog.Listener, OptionDialog.Listener, LightEffectDialog.Listener, NoticeDialog.Listener,
        EditorHelper.Callback, ExportHelper.Callback, HistoryHelper.Callback, ToolAdapter.Listener,
        RewardedAdManager.RewardedAdListener, ChoiceDialog.Listener,
        StatePanel.Listener, EffectDialog.Listener, SegmentationProcessor.Callback,
        GuideListener, WorkListener {

    /**
     * Last segmented foreground. applyEffect reuses it in place of running segmentation again.
     */
    public Bitmap cachedBitmap;
    public Bitmap maskBitmap;
    /**
     * Shared preview list for colour splash. It is cleared and refilled each time previews are
     * built.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    public PhotoEditorView photoEditorView;
    public ImageView btnRedo;
    public SegmentationProcessor adHelper;
    public DoubleExposureFragment activeEffect;
    public ConstraintLayout adjustLayout2;

    public SeekBar intensitySeekBar2;

    public DegreeSeekBar degreeSeekBar;
    /**
     * While true, applyEffect always segments again, even with a cached foreground.
     */
    public boolean hasResult;
    public SegmentationTask dialogHelper;
    public ColorSplashDialog adjustAdapter;
    public RecyclerView toolRecycler, effectRecycler, brushRecycler;

    /**
     * A value of 2 makes applyEffect segment again every time.
     */
    public int editMode2 = 1;

    public GpuFilterDialog gpuFilter;

    public LoadingDialog blurHelper;

    public GraphicOverlay maskOverlay;

    public GraphicOverlay graphicOverlay;

    public EditorHelper editorHelper;

    public ToolPanel toolPanel;

    /**
     * Static, so it is shared by all instances and replaced on every cutPeople call.
     */
    public static MLImageSegmentationAnalyzer segmentationAnalyzer;
    public MLImageSegmentationSetting segmentationSetting;
    public ImageView checkPeopleImage;

    public LinearLayout adjustLayout;

    public TextView adjustTitle;


    public ImageView addTextButton, addStickerButton, addTattooButton, addLightRayButton;

    public ImageView backButton, zoomButton, closeButton;

    public ConstraintLayout bottomPanel2;

    public ConstraintLayout brushLayout;

    public String imagePath, outputPath, outputPath2;

    public ViewPager pager;

    public TextView titleText;

    /**
     * Shows the loading dialog first. It is dismissed only on the result paths in cutPeople or in
     * ApplyEffectTask.onPostExecute.
     */
    public final void checkPeople(Bitmap bitmap, EditorToolType mode) {
        blurHelper.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        segmentationSetting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0).create();
        adHelper = new SegmentationProcessor(this, segmentationSetting,
                bitmap, checkPeopleImage, 1);
        // The callback captures this local, not the field, so a later checkPeople call that
        // replaces segmentationSetting does not change the setting this run's cutPeople uses.
        MLImageSegmentationSetting finalSegmentationSetting = segmentationSetting;
        adHelper.setOnSegmentListener(new SegmentationProcessor.OnSegmentListener() {
            @Override
            public void onSegment(Bitmap result) {
                Log.e("statusCheckPeople", "get people");
                // The processor's result bitmap is not used here; cutPeople segments the original
                // bitmap again with the same setting.
                cutPeople(bitmap, finalSegmentationSetting, mode);
                Log.e("statusCheckPeople", "get people2");
            }
        });
        // Alpha 0, so the processor's mask colour is fully transparent.
        adHelper.setMaskColor(Color.parseColor("#00000000"));
        dialogHelper = adHelper;
        dialogHelper.process(bitmap, graphicOverlay);
    }

    /**
     * A null bitmap returns without analysing anything and without dismissing the loading dialog
     * opened by checkPeople.
     */
    public final void cutPeople(Bitmap bitmap, MLImageSegmentationSetting segmentationSetting, EditorToolType mode) {
        Log.e("statusGetPeoPle", "cut people");
        // The analyzer lives in a static field, so each call replaces the one held for every
        // instance of this activity.
        segmentationAnalyzer = MLAnalyzerFactory
                .getInstance().getImageSegmentationAnalyzer(segmentationSetting);
        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator()
                    .setBitmap(bitmap)
                    .create();

            g.u.b.a.e_2 task = segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.a((g.u.b.a.d_2<MLImageSegmentation>) mlImageSegmentationValue -> {
                if (mlImageSegmentationValue != null) {
                    try {
                        Bitmap foregroundBitmap = mlImageSegmentationValue.getForeground();
                        if (foregroundBitmap != null) {
                            // Sky mode skips ApplyEffectTask. It keeps the foreground and loads
                            // the sky tool with the editor's current bitmap, not the bitmap that
                            // was segmented.
                            if (mode == EditorToolType.SKY) {
                                blurHelper.dismiss();
                                cachedBitmap = foregroundBitmap;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                // The loading dialog stays up here; ApplyEffectTask dismisses it
                                // when it finishes.
                                new ApplyEffectTask(foregroundBitmap, mode, bitmap).execute();
                            }
                        } else {
                            blurHelper.dismiss();
                            // Even with no foreground, sky mode still goes on, with cachedBitmap
                            // set to null. Every other mode shows an error instead.
                            if (mode == EditorToolType.SKY) {
                                cachedBitmap = foregroundBitmap;
                                loadPhotoSky(photoEditorView.getCurrentBitmap());
                            } else {
                                BitmapUtils.showError(EditImageActivity.this);
                            }
                        }
                    } catch (Exception e) {
                        blurHelper.dismiss();
                        BitmapUtils.showError(EditImageActivity.this);
                    }
                } else {
                    // A null segmentation result closes the dialog without any error message.
                    blurHelper.dismiss();
                }
            });

            task.a((g.u.b.a.c_2) e -> {
                // This handler closes the loading dialog and shows the generic error.
                blurHelper.dismiss();
                BitmapUtils.showError(EditImageActivity.this);
                Log.e("statusGetPeoPle", "not have people");
            });

            Log.e("statusGetPeoPle", "cut people2");
        }
    }

    /**
     * Prepares a segmented foreground off the UI thread, then opens the matching tool.
     * sourceBitmap is the foreground and originalBitmap the full image. previewBitmap is set only
     * when the rotation state is 2.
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
            // With no foreground the task reports false, so onPostExecute takes the error path.
            if (sourceBitmap == null) {
                return false;
            }
            try {
                if (sourceBitmap != null) {
                    if (effectType == EditorToolType.COLOR_SP) {
                        // With no original image given, the editor's current bitmap is used for
                        // the colour previews.
                        if (originalBitmap == null) {
                            originalBitmap = photoEditorView.getCurrentBitmap();
                        }
                        if (originalBitmap != null) {
                            // Cleared first so previews from an earlier run do not pile up in the
                            // shared list.
                            bitmapList.clear();
                            // Previews are built from a 150×150 centre-cropped thumbnail. A
                            // 4000×3000 photo is scaled and cropped to 150×150 before filtering.
                            bitmapList.addAll(FilterUtils.createColorPreviews(ThumbnailUtils.extractThumbnail(originalBitmap, 150, 150)));
                        }
                    } else if (getRotationState(EditImageActivity.this) == 2) {
                        // With rotation state 2 a trimmed copy of the foreground is prepared, to
                        // be added as a sticker instead of opening a dialog.
                        previewBitmap = BitmapUtils.trimBitmap(sourceBitmap);
                    }

                    // Success depends only on whether the foreground has content, whatever the
                    // previews or trim produced.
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
                    // Caching the foreground lets a later applyEffect call skip segmentation.
                    setCachedBitmap(EditImageActivity.this, sourceBitmap);
                    getBlurHelper(EditImageActivity.this).dismiss();
                    if (isLoading(EditImageActivity.this)) {
                        setPendingFlag(EditImageActivity.this, false);
                    }

                    // In rotation state 2 the foreground goes onto the photo as a sticker. Photo
                    // touch is disabled and the pending flag is set, and no tool dialog opens.
                    if (getRotationState(EditImageActivity.this) == 2 && previewBitmap != null) {
                        getMainPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                        photoEditorView.setTouchEnabled(false);
                        slideDown(brushRecycler);
                        slideUp(getToolbarPanel(EditImageActivity.this));
                        photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), previewBitmap)));
                        slideDown(adjustLayout);
                        addStickerButton.setVisibility(View.VISIBLE);
                        setPendingFlag(EditImageActivity.this, true);
                        return;
                    }
                    // Opens the dialog of the selected tool with the cut-out foreground
                    switch (effectType.ordinal()) {
                        // Case labels are ordinals, so they follow the declaration order of
                        // EditorToolType; inserting or reordering its constants changes which
                        // dialog opens.
                        case 4:
                            SpiralDialog.show2(EditImageActivity.this, originalBitmap,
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
                                    // The cut-out result is trimmed before it replaces the photo.
                                    Bitmap bitmap2 = BitmapUtils.trimBitmap(bitmap);
                                    applyBitmap(EditImageActivity.this, bitmap2);
                                    setMode(EditImageActivity.this, EditorToolType.NONE);
                                    fitPhotoViewToScreen();
                                    setMaskHelper(EditImageActivity.this, null);
                                    setPendingFlag(EditImageActivity.this, true);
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
                        case 33:
                            gpuFilter = new GpuFilterDialog(EditImageActivity.this,
                                    EditImageActivity.this,
                                    originalBitmap,
                                    getCachedBitmap(EditImageActivity.this));
                            getGpuFilter(EditImageActivity.this).setListener(EditImageActivity.this);
                            getGpuFilter(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        case 32:
                            activeEffect = new DoubleExposureFragment(EditImageActivity.this, EditImageActivity.this,
                                    originalBitmap,
                                    getCachedBitmap(EditImageActivity.this));
                            getPhotoFilter(EditImageActivity.this).setListener(EditImageActivity.this);
                            getPhotoFilter(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        case 34:
                            adjustAdapter = new ColorSplashDialog(originalBitmap,
                                    EditImageActivity.this, EditImageActivity.this,
                                    bitmapList,
                                    getCachedBitmap(EditImageActivity.this));
                            getAdjustAdapter(EditImageActivity.this).setListener(new ColorSplashDialog.Listener() {
                                @Override
                                public void onCancel() {
                                    getAdjustAdapter(EditImageActivity.this).dismiss();
                                    // Cleared so a later colour splash always builds a new dialog.
                                    adjustAdapter = null;
                                }


                                @Override
                                public void onApply(Bitmap bitmap) {
                                    setPendingFlag(EditImageActivity.this, true);
                                    applyBitmap(EditImageActivity.this, bitmap);
                                    setMode(EditImageActivity.this, EditorToolType.NONE);
                                    getAdjustAdapter(EditImageActivity.this).dismiss();
                                    adjustAdapter = null;
                                    fitPhotoViewToScreen();
                                }
                            });
                            getAdjustAdapter(EditImageActivity.this)
                                    .show(getSupportFragmentManager(), "EditImageActivity");
                            return;
                        default:
                            return;
                    }
                }
            }
            // Reached when the task reports false or the foreground is null. It clears the pending
            // flag and shows the error.
            getBlurHelper(EditImageActivity.this).dismiss();
            setPendingFlag(EditImageActivity.this, false);
            BitmapUtils.showError(EditImageActivity.this);
        }
    }

    @Override
    public void onMaskReady(Bitmap bitmap) {
        maskBitmap = bitmap;
        boolean hasNormal = isMaskValid(bitmap, photoEditorView.getCurrentBitmap());

        if (!hasNormal) {
            setLoading(false);
            showSkyCheckDialog();
        } else {
            new ShowEffectDialogTask(bitmap).execute();
        }

    }


    @Override
    public void onDismiss() {

    }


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
     * Builds the inputs for the blur dialog off the UI thread. Index 0 is the plain preview and
     * index 1 is the copy blurred with radius 8, and BlurDialog.show reads them in that order.
     */
    public class BlurPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {
        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> bitmapList = new ArrayList<>();
            bitmapList.add(FilterUtils.createPreview(photoEditorView.getCurrentBitmap()));
            bitmapList.add(FilterUtils.blur(photoEditorView.getCurrentBitmap(), 8f));
            return bitmapList;
        }

        @Override
        public void onPreExecute() {
            // Loading is shown before the background work and cleared in onPostExecute, before the
            // dialog opens.
            setLoading(true);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            setLoading(false);
            BlurDialog.show(EditImageActivity.this, bitmaps.get(0), bitmaps.get(1), EditImageActivity.this);
        }
    }

    /**
     * Segmentation reruns when there is no cached foreground, when editMode2 is 2, or when
     * hasResult is true. Otherwise cachedBitmap from an earlier cut-out is passed straight to the
     * tool dialog together with the given bitmap.
     */
    public final void applyEffect(EditorToolType changeMode, Bitmap bitmap) {
        InterstitialAdManager.getInstance().onAdTrigger(3);

        if (cachedBitmap == null || editMode2 == 2) {
            checkPeople(bitmap, changeMode);
        } else if (hasResult) {
            checkPeople(bitmap, changeMode);
        } else {
            // Opens the dialog of the selected tool with the cut-out foreground
            switch (changeMode.ordinal()) {
                // Same ordinal mapping as in ApplyEffectTask; keep both switches in step when
                // EditorToolType changes.
                case 4:
                    SpiralDialog.show2(EditImageActivity.this, bitmap, cachedBitmap,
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
                            applyBitmap(EditImageActivity.this, bitmap2);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            fitPhotoViewToScreen();
                            setMaskHelper(EditImageActivity.this, null);
                            setPendingFlag(EditImageActivity.this, true);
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
                case 33:
                    gpuFilter = new GpuFilterDialog(EditImageActivity.this,
                            EditImageActivity.this,
                            bitmap,
                            cachedBitmap);
                    gpuFilter.setListener(EditImageActivity.this);
                    gpuFilter.show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                case 32:
                    activeEffect = new DoubleExposureFragment(EditImageActivity.this, EditImageActivity.this,
                            bitmap,
                            cachedBitmap);
                    activeEffect.setListener(EditImageActivity.this);
                    activeEffect.show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                case 34:
                    // On this path the colour previews are built on the calling thread from the
                    // given bitmap, not in ApplyEffectTask.
                    bitmapList.clear();
                    bitmapList.addAll(FilterUtils.createColorPreviews(ThumbnailUtils.extractThumbnail(bitmap, 150, 150)));
                    adjustAdapter = new ColorSplashDialog(bitmap,
                            EditImageActivity.this, EditImageActivity.this,
                            bitmapList,
                            cachedBitmap);
                    adjustAdapter.setListener(new ColorSplashDialog.Listener() {
                        @Override
                        public void onApply(Bitmap bitmap) {
                            setPendingFlag(EditImageActivity.this, true);
                            applyBitmap(EditImageActivity.this, bitmap);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            getAdjustAdapter(EditImageActivity.this).dismiss();
                            adjustAdapter = null;
                            fitPhotoViewToScreen();
                        }

                        @Override
                        public void onCancel() {
                            getAdjustAdapter(EditImageActivity.this).dismiss();
                            adjustAdapter = null;
                        }
                    });
                    adjustAdapter
                            .show(getSupportFragmentManager(), "EditImageActivity");
                    break;
                default:
                    break;
            }
        }
    }

}

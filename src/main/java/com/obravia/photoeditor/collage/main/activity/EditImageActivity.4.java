package com.obravia.photoeditor.collage.main.activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chipo.richads.networking.basesdk.app.MainApp;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.glitchimage.activity.PictureEffectActivity;
import com.obravia.lib.shape.image.ShapesImage;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;
import com.obravia.photoinmotion.EditMotionImageActivity;

import app.ads.InterstitialAdManager;
import app.ads.RewardedAdManager;
import app.photo.common.base.util.activity.ActivityChecker;
import drip.effect.DripEffectDialog;
import app.photo.enhance.EnhancerDialog;
import g.q.d.exposure.DoubleExposureFragment;
import app.photo.filters.helper.FilterHelper;
import app.photo.gallery.ui.listener.PhotoListener;
import app.photo.premium.prefs.AdPrefs;
import app.photo.premium.unlock.ui.BlurHelper;
import app.photo.premium.unlock.ui.RewardHelper;
import app.photo.premium.unlock.ui.UnlockAdHelper;
import app.photo.premium.unlock.ui.UnlockDialog;
import app.photo.preview.helper.PreviewHelper;
import app.editor.LightRayPagerAdapter;
import app.photo.studio.editor.R;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import app.photo.studio.editor.action.helper.ActionHelper;
import app.photo.studio.editor.engine.BitmapReceiver;
import app.photo.studio.editor.engine.EditorController;
import app.photo.studio.editor.engine.EditorListener;
import app.photo.studio.editor.features.filter.BitmapUtils;
import app.photo.studio.editor.features.filter.EffectAdapter;
import app.photo.studio.editor.features.filter.EffectHost;
import app.photo.studio.editor.features.filter.TextureListener;
import app.photo.studio.editor.features.panels.adjust.AdjustAdapter;
import app.photo.studio.editor.features.panels.adjust.BrushListener;
import app.photo.studio.editor.features.panels.blend.BlendEffect;
import app.photo.studio.editor.features.panels.brush.BrushListAdapter;
import app.photo.studio.editor.features.panels.brush.ColorBrushAdapter;
import app.photo.studio.editor.features.panels.brush.ItemClickListener;
import app.photo.studio.editor.features.panels.brush.PreviewListener;
import app.photo.studio.editor.features.panels.glitch.GlitchHelper;
import app.photo.studio.editor.features.panels.shape.ShapeHelper;
import app.photo.studio.editor.features.panels.sky.SkyHelper;
import app.photo.studio.editor.features.panels.sticker.adapter.LightRayItemAdapter;
import app.photo.studio.editor.features.panels.sticker.adapter.StickerItemAdapter;
import app.photo.studio.editor.features.panels.sticker.adapter.TattooItemAdapter;
import app.photo.studio.editor.features.panels.text.TextHelper;
import app.photo.studio.editor.shape.ShapeBitmap;
import image.sky.change.ChangeSkyDialog;
import app.photo.studio.editor.sky.effect.SkyEffectProcessor;
import app.spiral.dialog.SpiralDialog;
import app.photo.studio.editor.tools.dialog.EffectProcessor;
import app.photo.studio.editor.tools.dialog.OverlayDialog;
import app.editor.state.EditorToolType;
import app.editor.state.FilterAdapter;
import app.editor.state.StickerController;
import app.photo.studio.editor.util.DpUtils;
import app.photo.studio.editor.util.ScreenUtils;
import app.photo.style.art.render.ui.dialog.StyleTransferHelper;
import app.photo.transfer.TransferHelper;
import app.screen.observer.ScreenObserver;
import java.util.ArrayList;
import java.util.List;

import lib.view.layer.sticker.core.StickerAdapter;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Photo editing screen. Opens the editing mode requested by the launching intent's
 * TYPE_SELECT_SKY extra.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener, StickerItemAdapter.StickerItemAdapterListener, TattooItemAdapter.TattooItemAdapterListener, LightRayItemAdapter.LightRayItemAdapterListener, ShapeHelper.Listener, ItemClickListener, PreviewListener, GlitchHelper.Listener, SkyHelper.Listener, TextHelper.Listener, BlendEffect.Callback, StickerController.Listener, TextureListener, BrushListener, SpiralDialog.BitmapCallback, DripEffectDialog.ResultListener, ChangeSkyDialog.OnSkyChangeListener, PhotoListener, DoubleExposureFragment.Listener, OverlayDialog.Listener, RewardHelper.Listener, UnlockAdHelper.Listener, ActionHelper.Listener, FilterHelper.Listener, StickerPagerAdapter.StickerListener, LightRayPagerAdapter.LightRayListener, TattooPagerAdapter.TattooListener, EffectHost.EffectListener, RewardedAdManager.RewardedAdListener, UnlockDialog.UnlockListener, FilterAdapter.OnFilterSelectedListener, EffectProcessor.Listener, PreviewHelper.Listener, TransferHelper.TransferListener, StyleTransferHelper.TransferCallback {
    public static EditImageActivity instance;
    public ImageView closeButton;
    public ConstraintLayout adjustPanel;
    public Bundle extrasBundle;
    public ImageView undoButton;
    public RelativeLayout brushAnchorLayout;
    public ImageView checkPeopleImage;
    public SeekBar filterIntensitySeekBar;
    public ConstraintLayout eraseLayout;
    public ScreenObserver loader;
    public SkyEffectProcessor colorFilterHolder;
    public RelativeLayout loadingLayout;
    public GraphicOverlay graphicOverlay;
    public boolean glSupported;
    public AdjustAdapter adjustConfig;
    public RecyclerView colorBrushList;
    public StickerController toolAdapter;
    public RecyclerView brushList;
    public EditorController brushController;
    public PhotoEditorView photoEditorView;
    public ImageView bottomImage;
    public ConstraintLayout optionLayout;
    public ImageView backButton;
    public RecyclerView toolRecycler;
    public ImageView btnRedo;
    public StickerAdapter collageHelper;
    public RecyclerView effectRecycler;
    public ImageView saveButton;
    public RecyclerView textRecycler;
    public RecyclerView brushRecycler;
    public String imagePath;
    public String outputPath;
    public String outputPath2;
    public ImageView rotateImageButton;
    public ConstraintLayout bottomMenuLayout;
    public ImageView eraseButton;
    public ImageView addTextButton;
    public RecyclerView effectListView;
    public ImageView addStickerButton;
    public FilterAdapter effectAdapter;
    public ConstraintLayout adjustLayout2;
    public TextView titleText;
    public BlurHelper blurHelper;
    public ConstraintLayout adjustPanel2;
    public RelativeLayout lightRaySaveLayout;
    public ConstraintLayout brushLayout;
    public ConstraintLayout glitchPanel;
    public ConstraintLayout adjustPanel3;
    public ImageView previewImage;
    public ImageView compareOverlayImage;
    public GraphicOverlay maskOverlay;
    public ImageView zoomButton;
    public EditorToolType editMode = EditorToolType.NONE;
    /**
     * Holds the thumbnail list for the effect adapter in mode 7; cleared and refilled on each
     * load.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();
    public int editMode2 = 1;


    /**
     * Captures the editor's current rendered bitmap off the UI thread and applies it as the new
     * base image.
     */
    public class CaptureBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... params) {
            // One-element array so the anonymous receiver can hand its result back: locals
            // captured by an inner class must be effectively final, but the array slot can still
            // be written.
            final Bitmap[] bitmapHolder = {null};

            photoEditorView.requestBitmap(new BitmapReceiver() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    bitmapHolder[0] = bitmap;
                }
            });

            // Wait for the bitmap to be returned
            while (bitmapHolder[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return bitmapHolder[0];
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread. The captured bitmap is applied first, then the filter effect
            // is reset, then loading is hidden.
            EditImageActivity.applyBitmap(EditImageActivity.this, bitmap);
            photoEditorView.setFilterEffect("");
            setLoading(false);
        }
    }

    /**
     * Reads the current bitmap off the UI thread, then opens EffectProcessor with it.
     */
    public class ApplyDecorationTask extends AsyncTask<Void, Void, Bitmap> {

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
     * Builds a preview and a blurred copy of the current bitmap, then opens BlendEffect with both.
     */
    public class BlurPreviewTask extends AsyncTask<Void, List<Bitmap>, List<Bitmap>> {

        @Override
        public List<Bitmap> doInBackground(Void... params) {
            // Add order is relied on: onPostExecute reads the preview at index 0 and the copy
            // blurred with 8 at index 1. Mode 25 in onCreate builds the same pair.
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
            // Loading is hidden before BlendEffect.apply here. The other tasks hide it after their
            // follow-up call.
            setLoading(false);
            BlendEffect.apply(EditImageActivity.this, bmp.get(0), bmp.get(1), EditImageActivity.this);
        }
    }

    /**
     * Reads the current bitmap off the UI thread, then opens the enhancer dialog with it.
     */
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {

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
            new EnhancerDialog(EditImageActivity.this, bmp).show(getSupportFragmentManager(), "EnhancerImage");
            setLoading(false);
        }
    }

    /**
     * TYPE_SELECT_SKY picks the starting mode; values 4 to 15, 19 to 27 and 29 to 33 have
     * branches. Any other value, including a missing extra (read as 1), starts no mode-specific
     * load. The shape or default image load at the end runs whatever the mode is.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        // Three directories under the app's private files folder, each ending in a slash so a file
        // name can be appended directly.
        imagePath = this.getFilesDir().toString() + "/PhotoEditor/Sticker/";
        outputPath = this.getFilesDir().toString() + "/PhotoEditor/TattooSticker/";
        outputPath2 = this.getFilesDir().toString() + "/PhotoEditor/LightRaySticker/";

        // Views are looked up only after the layout is inflated here.
        setContentView(R.layout.activity_edit_image);

        initViews();
        maskOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay3);
        previewImage = (ImageView) findViewById(R.id.img_test_sky_eidt);
        colorFilterHolder = new SkyEffectProcessor();
        checkPeopleImage = (ImageView) findViewById(R.id.img_check_people);

        graphicOverlay = (GraphicOverlay) findViewById(R.id.previewOverlay2);
        toolAdapter = new StickerController(this, this);

        // Must run before isEnabled is read on the next line.
        AdPrefs.init();

        glSupported = AdPrefs.isEnabled();

        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);
        // Below API 26 the keyboard is set to neither resize nor pan the window. On API 26 and
        // later the mode configured elsewhere is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // These recycler fields are used without null checks, so they must already be bound to
        // views at this point.
        brushRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        brushRecycler.setAdapter(toolAdapter);
        effectListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effectListView.setAdapter(effectAdapter);
        // The listener is set after the adapter is attached to its list.
        effectAdapter.setListener(this);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // setHasFixedSize tells the RecyclerView that adapter changes never change its own size,
        // so it can skip a full relayout.
        effectRecycler.setHasFixedSize(true);
        textRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textRecycler.setHasFixedSize(true);
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolRecycler.setHasFixedSize(true);
        adjustConfig = new AdjustAdapter(getApplicationContext(), this);
        toolRecycler.setAdapter(adjustConfig);
        colorBrushList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorBrushList.setHasFixedSize(true);
        ColorBrushAdapter colorBrushAdapter = new ColorBrushAdapter(getApplicationContext(), this);
        colorBrushList.setAdapter(colorBrushAdapter);
        brushList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        brushList.setHasFixedSize(true);
        BrushListAdapter brushListAdapter = new BrushListAdapter(getApplicationContext(), this);
        brushList.setAdapter(brushListAdapter);

        // Preview is enabled on the builder before build, and the listener is attached to the
        // built controller.
        EditorController.Builder brushBuilder = new EditorController.Builder(this, photoEditorView);
        brushBuilder.setShowPreview(true);
        brushController = brushBuilder.build();
        brushController.setListener(this);

        // Panels start fully transparent. Alpha 0 keeps a view in layout, unlike GONE.
        setToolbarVisible(false);
        brushLayout.setAlpha(0);
        adjustLayout2.setAlpha(0);
        eraseLayout.setAlpha(0);
        adjustPanel2.setAlpha(0);
        glitchPanel.setAlpha(0);
        adjustPanel3.setAlpha(0);
        adjustPanel.setAlpha(0);
        bottomMenuLayout.setAlpha(0);
        collageHelper = new StickerAdapter(this);
        // The erase and brush panels are first moved with slideUp and then removed from layout
        // with GONE.
        slideUp(eraseLayout);
        eraseLayout.setVisibility(View.GONE);

        slideUp(brushLayout);
        brushLayout.setVisibility(View.GONE);

        blurHelper = new BlurHelper(this);

        View rootView = findViewById(R.id.activitylayout);

        // View.post runs this on the UI thread after onCreate has returned, once the root view is
        // attached.
        rootView.post(() -> hidePanels(EditImageActivity.this)
        );

        // Panels are shown again about 1000 ms later. The handler uses the looper of the thread
        // running onCreate.
        new Handler().postDelayed(() ->
                showPanels(EditImageActivity.this
                ), 1000);

        ScreenUtils.initDensity(getApplicationContext(), 0);

        loader = new ScreenObserver(this);
        loader.setListener(value -> adjustStoredValue(this, value));
        // Static handle to the most recently created instance; each onCreate overwrites it.
        instance = this;

        Intent intent = getIntent();

        extrasBundle = intent.getExtras();

        if (!ActivityChecker.isValid(baseActivity)) {
            baseActivity.finish();
        }

        if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 4) {
            // Mode 4 is the only branch that checks SELECTED_PHOTOS for null before loading.
            if (getIntent().getStringExtra("SELECTED_PHOTOS") != null) {
                Glide.with(this)
                        .asBitmap()
                        .load(getIntent().getStringExtra("SELECTED_PHOTOS"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                // With no cached bitmap the full SKY mode is applied to the loaded
                                // photo. Otherwise only the preview bitmap is replaced.
                                if (getCachedBitmap(EditImageActivity.this) == null) {
                                    applyBitmapMode(EditImageActivity.this, resource, EditorToolType.SKY);
                                } else {
                                    setPreviewBitmap(EditImageActivity.this, resource);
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
                    applyModeBitmap(EditImageActivity.this, EditorToolType.SPIRAL, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 6) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyModeBitmap(EditImageActivity.this, EditorToolType.PORTRAIT, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 7) {

            // Mode 7 hides the options panel before the load starts; the filter list is filled
            // when the bitmap arrives.
            hideOptionsPanel();
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    setMode(EditImageActivity.this, EditorToolType.FILTER);
                    bitmapList.clear();
                    // extractThumbnail scales and centre-crops to exactly 150 by 150, so every
                    // effect preview starts from the same small source. The list is cleared first
                    // so repeated loads do not pile up entries.
                    bitmapList.addAll(BitmapUtils.toBitmapList(ThumbnailUtils.extractThumbnail(resource, 150, 150)));
                    try {
                        if (bitmapList != null && bitmapList.size() > 0) {
                            effectRecycler.setAdapter(new EffectAdapter(bitmapList, EditImageActivity.this, getApplicationContext(), BitmapUtils.getEffectList(), EffectAdapter.DEFAULT_STYLE));
                            eraseLayout.setVisibility(View.VISIBLE);
                            zoomButton.setVisibility(View.VISIBLE);
                            // The intensity slider starts at 100 each time a filter list is built.
                            filterIntensitySeekBar.setProgress(100);
                        }
                        // Reached even when the list is empty, so the loading state is cleared
                        // either way unless an exception is thrown first.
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

                    // Index 0 holds the loaded photo and index 1 its mask. SkyHelper.apply
                    // receives the mask in its fourth argument, null in the third, and true as the
                    // last flag. Mode 11 fills the same call the other way round.
                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(resource);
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
                    applyModeBitmap(EditImageActivity.this, EditorToolType.DOUBLE, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 10) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyModeBitmap(EditImageActivity.this, EditorToolType.MOTION, resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 11) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {


                    // Index 0 holds the loaded photo and index 1 a copy blurred with 3.0f. Unlike
                    // mode 8, the blurred copy goes in the third argument, null in the fourth, and
                    // false as the flag.
                    List<Bitmap> bitmaps = new ArrayList<>();
                    bitmaps.add(resource);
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
                    applyModeBitmap(EditImageActivity.this, EditorToolType.DRIP, resource);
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

            // Mode 14 shows the loading layout directly before the load starts.
            loadingLayout.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    applyModeBitmap(EditImageActivity.this, EditorToolType.COLOR_SP, resource);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 15) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // The same bitmap is passed as both bitmap arguments. The dialog is stored
                    // first, and the listener is set before show is called.
                    setOverlayDialog(EditImageActivity.this, new OverlayDialog(resource, resource, EditImageActivity.this, EditImageActivity.this));
                    getPendingAdjust(EditImageActivity.this).setListener(EditImageActivity.this);
                    getPendingAdjust(EditImageActivity.this).show(getSupportFragmentManager(), "EditImageActivity");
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
                    // The mode is set before the image source, and editing is turned off only
                    // after the panels have been switched.
                    setMode(EditImageActivity.this, EditorToolType.TEXT);
                    photoEditorView.setImageSource(resource);

                    setTextEnabled(EditImageActivity.this, true);
                    slideDown(brushRecycler);
                    slideUp(getSliderPanel(EditImageActivity.this));
                    photoEditorView.setEditable(false);
                    getMainPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    setupSegmentation();
                    getFilterPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 21) {

            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    setMode(EditImageActivity.this, EditorToolType.STICKER_TATTOO);
                    setReadyFlag(EditImageActivity.this, true);
                    slideDown(brushRecycler);
                    slideUp(getToolPanel(EditImageActivity.this));
                    getToolPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                    getMainPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setEditable(false);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else if (getIntent().getIntExtra("TYPE_SELECT_SKY", 1) == 22) {


            Glide.with(this).asBitmap().load(getIntent().getStringExtra("SELECTED_PHOTOS")).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    setMode(EditImageActivity.this, EditorToolType.STICKER);
                    photoEditorView.setImageSource(resource);
                    slideDown(brushRecycler);
                    slideUp(getToolbarPanel(EditImageActivity.this));
                    getToolbarPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                    getMainPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                    photoEditorView.setEditable(false);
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
                    // The image is set before the brush panels are shown, and the brush controller
                    // is activated before the anchor constraints are rebuilt.
                    setMode(EditImageActivity.this, EditorToolType.BRUSH);
                    photoEditorView.setImageSource(resource);
                    slideDown(brushRecycler);
                    slideUp(getTopPanel(EditImageActivity.this));
                    setBrushEnabled(EditImageActivity.this, true);
                    getTopPanel(EditImageActivity.this).setVisibility(View.VISIBLE);

                    hideBottomPanel();
                    showBrushMode();
                    brushController.setActive(true);
                    setOverlayEnabled(EditImageActivity.this, true);

                    // Starts from a copy of the frame layout's current constraints, so only the
                    // four sides set below change for the brush anchor. The side numbers are
                    // ConstraintSet constants: 1 LEFT, 2 RIGHT, 3 TOP, 4 BOTTOM.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(getFrameLayout(EditImageActivity.this));

                    if (!ScreenUtils.isTablet(getApplicationContext())) {
                        // Phones keep a 50 dp gap at the top, converted by DpUtils; tablets get no
                        // gap.
                        set.connect(brushAnchorLayout.getId(), 3, getFrameLayout(EditImageActivity.this).getId(), 3, DpUtils.dp(getApplicationContext(), 50));
                    } else {
                        set.connect(brushAnchorLayout.getId(), 3, getFrameLayout(EditImageActivity.this).getId(), 3, 0);
                    }
                    set.connect(brushAnchorLayout.getId(), 1, getFrameLayout(EditImageActivity.this).getId(), 1, 0);
                    // The anchor's bottom is tied to the top of the top panel, so the brush area
                    // ends where that panel begins.
                    set.connect(brushAnchorLayout.getId(), 4, getTopPanel(EditImageActivity.this).getId(), 3, 0);
                    set.connect(brushAnchorLayout.getId(), 2, getFrameLayout(EditImageActivity.this).getId(), 2, 0);
                    set.applyTo(getFrameLayout(EditImageActivity.this));

                    brushController.setTool(1);
                    // Runs after the constraints are applied, so the fit uses the new anchor
                    // bounds.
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

                    // Shown through the fragment manager as a dialog. A result replaces the editor
                    // bitmap and resets the mode; a cancel leaves everything unchanged.
                    PictureEffectActivity glitchDialog = new PictureEffectActivity(EditImageActivity.this, EditImageActivity.this, resource);
                    glitchDialog.setOnResultListener(new PictureEffectActivity.OnResultListener() {
                        @Override
                        public void onResult(Bitmap bitmap) {
                            applyBitmap(EditImageActivity.this, bitmap);
                            setMode(EditImageActivity.this, EditorToolType.NONE);
                            // The cast to ChangeSkyDialog picks which setMaskHelper overload
                            // receives the null.
                            setMaskHelper(EditImageActivity.this, (ChangeSkyDialog) null);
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

                    // The bitmap is handed over through a static field rather than the Intent. It
                    // is assigned before startActivity so it is in place when FilterActivity
                    // starts.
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

                    // Same call as mode 30; both values open the style transfer helper.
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

                    // Same hand-off as mode 31, but the bitmap is passed through processBitmap
                    // before it is stored.
                    MainApp.sharedBitmap = processBitmap(EditImageActivity.this, resource);
                    startActivity(new Intent(EditImageActivity.this, EditMotionImageActivity.class));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }


        // A value of 2 builds the image from a serialized ShapeBitmap. Any other value, including
        // a missing extra (read as 1), falls through to the interstitial trigger and the normal
        // image load.
        if (getIntent().getIntExtra("type_shape_image", 1) == 2) {
            ShapeBitmap map = (ShapeBitmap) getIntent().getSerializableExtra("shape_bitmap");

            String shapeIconUrl = map.getPath();
            int shapeType = map.getType();

            ShapesImage shapesImage = new ShapesImage(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so this is 5 px on each side, not 5 dp.
            params.setMargins(5, 5, 5, 5);
            shapesImage.setLayoutParams(params);
            shapesImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            shapesImage.setImageURI(Uri.parse(shapeIconUrl));
            shapesImage.setShapeDrawable(shapeType);

            Bitmap shapeImage = captureView(shapesImage);

            photoEditorView.setImageSource(shapeImage);

            // Runs after the shaped image is set, so the fit uses that image.
            fitPhotoViewToScreen();

        } else {

            InterstitialAdManager.getInstance().onAdTrigger(2);

            // Runs for every launch without the shape extra set to 2, so it runs alongside
            // whichever TYPE_SELECT_SKY branch above started its own Glide load.
            new LoadImageTask().execute(extrasBundle.getString("SELECTED_PHOTOS"));
        }

        // Bound only at the very end of onCreate, so nothing earlier in this method can use these
        // views.
        bottomImage = (ImageView) findViewById(R.id.img_test_1);
        backButton = (ImageView) findViewById(R.id.img_test_2);
        btnRedo = (ImageView) findViewById(R.id.img_test_3);
        lightRaySaveLayout = (RelativeLayout) findViewById(R.id.rl_save_lightray_new);
    }
}

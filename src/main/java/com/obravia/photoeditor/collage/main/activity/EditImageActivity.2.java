package com.obravia.photoeditor.collage.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obravia.photoeditor.collage.editor.filterscolor.DegreeSeekBar;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import lib.photo.color.picker.listener.ColorPickerListener;
import lib.photo.common.ui.dialog.SaveDialog;
import lib.photo.common.ui.dialog.ShareDialog;
import lib.photo.common.ui.dialog.UnlockDialog;
import lib.photo.common.util.GalleryUtils;
import lib.photo.crop.dialog.CropDialog;
import lib.photo.cutout.BitmapLoader;
import lib.photo.editor.main.ColorRes;
import app.editor.DrawableRes;
import app.editor.LightRayPagerAdapter;
import app.editor.StickerPagerAdapter;
import app.editor.TattooPagerAdapter;
import lib.photo.editor.main.brush.BrushEffect;
import lib.photo.editor.main.brush.EditorController;
import lib.photo.editor.main.brush.EditorListener;
import lib.photo.editor.main.effect.dialog.EffectDialog;
import lib.photo.editor.main.feature.item.ActionListener;
import lib.photo.editor.main.feature.item.ItemPanel;
import lib.photo.editor.main.feature.overlay.DrawableOverlay;
import lib.photo.editor.main.feature.tool.adjust.AdjustConfig;
import lib.photo.editor.main.feature.tool.adjust.AdjustListener;
import lib.photo.editor.main.feature.tool.brush.BrushAdapter;
import lib.photo.editor.main.feature.tool.brush.ItemCallback;
import lib.photo.editor.main.feature.tool.brush.ItemListener;
import lib.photo.editor.main.feature.tool.brushcolor.listener.BrushColorListener;
import lib.photo.editor.main.feature.tool.color.ColorAdapter;
import drip.effect.DripEffectDialog;
import lib.photo.editor.main.feature.tool.gradient.GradientPanel;
import lib.photo.editor.main.feature.tool.items.adapter.LightRayItemAdapter;
import lib.photo.editor.main.feature.tool.items.adapter.StickerItemAdapter;
import lib.photo.editor.main.feature.tool.items.adapter.TattooItemAdapter;
import app.spiral.dialog.SpiralDialog;
import lib.photo.editor.main.frame.panel.FramePanel;
import image.sky.change.ChangeSkyDialog;
import lib.photo.editor.main.sticker.StickerItem;
import app.editor.state.EditorToolType;
import lib.photo.editor.main.tools.mode.ModePanel;
import lib.photo.editor.main.tools.mode.ToolAdapter;
import lib.photo.editor.main.tools.panel.AdjustAdapter;
import lib.photo.editor.main.tools.panel.OverlayPanel;
import lib.photo.editor.main.tools.panel.PendingAdjust;
import g.q.d.exposure.DoubleExposureFragment;
import lib.photo.export.media.output.file.image.save.callback.ExportCallback;
import lib.photo.filter.panel.FilterPanel;
import lib.photo.image.loader.ImageLoader;
import lib.photo.image.loader.ImagePickerDialog;
import lib.photo.result.callback.ResultCallback;
import lib.ui.gallery.picker.dialog.PickerDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts every editing tool; each shown helper assumes the view fields below are bound before it is
 * called.
 */
public class EditImageActivity extends BaseActivity implements
        EditorListener,
        View.OnClickListener,
        StickerItemAdapter.StickerItemAdapterListener,
        TattooItemAdapter.TattooItemAdapterListener,
        LightRayItemAdapter.LightRayItemAdapterListener, ColorAdapter.ColorListener,
        ItemListener, ItemCallback, BrushColorListener
        , GradientPanel.Listener,
        SpiralDialog.BitmapCallback, DripEffectDialog.ResultListener, ToolAdapter.OnToolSelectedListener, ActionListener, AdjustListener,
        EffectDialog.Listener, CropDialog.Listener, ChangeSkyDialog.SkyListener, ColorPickerListener,
        DoubleExposureFragment.Listener, PendingAdjust.Listener, SaveDialog.Listener, ShareDialog.Listener,
        FramePanel.Listener, FilterPanel.Listener, StickerPagerAdapter.StickerListener, LightRayPagerAdapter.LightRayListener,
        TattooPagerAdapter.TattooListener, ItemPanel.ItemListener, PickerDialog.Listener, UnlockDialog.Listener,
        ModePanel.Listener, OverlayPanel.Listener, ImagePickerDialog.Listener, ResultCallback, ExportCallback {

    public String imagePath;
    public String outputPath, outputPath2;
    public BitmapLoader bitmapLoader;
    public ChangeSkyDialog filterEffect;
    public ImageLoader dialogHelper;
    public DoubleExposureFragment activeEffect;
    public PendingAdjust loadingDialog;
    public AdjustAdapter adjustAdapter;
    public RecyclerView brushList, toolRecycler, colorBrushList, brushRecycler;
    public SeekBar intensitySeekBar2, brushSeekBar;
    public DegreeSeekBar degreeSeekBar;
    public TextView titleText, brushLabel, adjustTitle;
    public RelativeLayout brushAnchorLayout, loadingLayout;
    public ImageView eraseButton;
    public EditorController brushController;
    public ToolAdapter toolAdapter;

    public LinearLayout adjustLayout;
    public ConstraintLayout brushLayout;

    /**
     * Starts at -1, below any valid index into historyStates, so the first checks in
     * updateUndoRedoButtons treat the history as having no earlier state.
     */
    public int currentIndex = -1;

    public EditorToolType editMode = EditorToolType.NONE;
    public AdjustConfig adjustConfig;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout bottomPanel2;
    public List<Bitmap> bitmapList = new ArrayList<>();
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public final ArrayList<StickerItem> tattooItems = new ArrayList<>();
    public final ArrayList<StickerItem> lightRayItems = new ArrayList<>();
    public List<Bitmap> extraBitmaps = new ArrayList<>();
    public ConstraintLayout bottomBar;
    public ImageView bottomBarLeft;
    public ImageView closeButton;
    public ArrayList<Bitmap> historyStates = new ArrayList<>();
    /**
     * Only the values 2 and 3 select an add-image branch in onActivityResult; at its initial 1
     * those branches do nothing.
     */
    public int editMode2 = 1;


    public final void showMenuDialog() {
        UnlockDialog unLockDialog = new UnlockDialog(this);
        unLockDialog.setListener(this);
        // The tags name the fragments in the support fragment manager.
        unLockDialog.show(getSupportFragmentManager(), "TAG");
    }

    public final void showSaveDialog() {

        SaveDialog saveDialog = new SaveDialog(this, this);
        saveDialog.show(getSupportFragmentManager(), "TAG_SAVE");
    }

    /**
     * Erase mode shows only the size bar and un-highlights all three tabs. The size is reset to 20
     * on every entry, so a size chosen earlier is not kept.
     */
    public void switchToEraseMode() {
        intensitySeekBar2.setVisibility(View.GONE);
        colorBrushList.setVisibility(View.GONE);
        brushSeekBar.setVisibility(View.VISIBLE);
        brushList.setVisibility(View.GONE);
        titleText.setBackgroundResource(0);
        titleText.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorTextTitle));
        brushLabel.setBackgroundResource(0);
        brushLabel.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorTextTitle));
        adjustTitle.setBackgroundResource(0);
        adjustTitle.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorTextTitle));
        eraseButton.setImageResource(DrawableRes.erase_selected);
        brushController.setEraserMode();
        brushSeekBar.setProgress(20);
    }

    /**
     * Switching back to brushing always restarts at the first brush. The list selection is reset
     * to match the brush given to brushController.
     */
    public void showEraseOptions() {
        intensitySeekBar2.setVisibility(View.VISIBLE);
        colorBrushList.setVisibility(View.GONE);
        brushSeekBar.setVisibility(View.GONE);
        brushList.setVisibility(View.VISIBLE);
        eraseButton.setImageResource(DrawableRes.erase);
        brushLabel.setBackgroundResource(DrawableRes.border_bottom);
        brushLabel.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorMainSelected));
        titleText.setBackgroundResource(0);
        titleText.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorTextTitle));
        adjustTitle.setBackgroundResource(0);
        adjustTitle.setTextColor(GalleryUtils.resolveColor(this, ColorRes.colorTextTitle));
        brushController.setBrushEffect((BrushEffect) BrushAdapter.getBrushList(this.getApplicationContext()).get(0));
        brushController.setBrushMode(3);
        brushController.setBrushDrawingMode(true);

        // Assumes the brushList adapter is a BrushAdapter; any other adapter throws
        // ClassCastException here.
        BrushAdapter brushAdapter = (BrushAdapter) brushList.getAdapter();
        brushAdapter.setSelectedPosition(0);
        brushList.scrollToPosition(0);
        brushAdapter.notifyDataSetChanged();
    }

    /**
     * This and showOptionsPanel change the same bar, as do the two hide methods below.
     */
    public void showBottomPanel() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void showOptionsPanel() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomPanel() {
        bottomBar.setVisibility(View.GONE);
    }

    public void hideOptionsPanel() {
        bottomBar.setVisibility(View.GONE);
    }

    public ImageView backButton;
    public ImageView zoomButton;
    public ImageView addStickerButton;
    public ImageView compareButton;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView homeButton;

    /**
     * Sizes the editor to the render viewport's aspect ratio, either fitting the screen width or
     * fitting the container height. It runs 300 ms later on the UI thread, so the sizes are those
     * of that moment, not of the call.
     */
    public void fitPhotoViewToScreen() {
        photoEditorView.postDelayed(() -> {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                int containerHeight = brushAnchorLayout.getHeight();

                // Lấy kích thước của GLSurfaceView
                int viewWidth = photoEditorView.getGLSurfaceView().getRenderViewport().width;
                // Held as a float so the ratio below uses float division. A zero width gives
                // Infinity, and the cast turns that into Integer.MAX_VALUE, which takes the
                // height-fit branch.
                float viewHeight = photoEditorView.getGLSurfaceView().getRenderViewport().height;
                
                // Tính toán lại chiều cao của GLSurfaceView khi đạt tối đa chiều rộng của màn hình
                int newHeight = (int) (screenWidth * viewHeight / viewWidth);

                // Example: screen width 1080 and viewport 1000x800 give 1080*800/1000 = 864. In a
                // 1500 px container this fits, so the view spans the full width.
                if (newHeight <= containerHeight) {
                    // Nếu chiều cao mới < hoặc = chiều cao của container, đặt RelativeLayout theo chiều rộng
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(layoutParams);
                    photoEditorView.setVisibility(View.VISIBLE);
                } else {
                    // Nếu chiều cao mới > chiều cao của container, đặt RelativeLayout theo chiều cao
                    int newWidth = (int) (containerHeight * (float) viewWidth / viewHeight);
                    
                    // Example: viewport 800x1600 gives 1080*1600/800 = 2160, which exceeds 1500,
                    // so the width becomes 1500*800/1600 = 750.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    photoEditorView.setLayoutParams(layoutParams);
                    photoEditorView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            // Any exception in the sizing is swallowed, so the loading state is cleared whether or
            // not the layout changed.
            setLoading(false);
        }, 300L);
    }

    /**
     * The check uses currentIndex as a position in historyStates. With 3 states and index 1, both
     * buttons are highlighted. At index 0, only closeButton is highlighted, and at index 2 only
     * bottomBarLeft.
     */
    public final void updateUndoRedoButtons() {
        // Cập nhật trạng thái của ImageButton dựa trên số lần chỉnh sửa
        if (historyStates.size() > 1 && currentIndex > 0) {
            // Needs a state before currentIndex, and more than one state in total.
            bottomBarLeft.setColorFilter(GalleryUtils.resolveColor(this, ColorRes.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            bottomBarLeft.setColorFilter(GalleryUtils.resolveColor(this, ColorRes.colorMain), PorterDuff.Mode.SRC_IN);
        }

        // Needs a state after currentIndex. The default -1 also passes this check once two states
        // exist.
        if (historyStates.size() > 1 && currentIndex < historyStates.size() - 1) {
            closeButton.setColorFilter(GalleryUtils.resolveColor(this, ColorRes.colorMainSelected), PorterDuff.Mode.SRC_IN);
        } else {
            closeButton.setColorFilter(GalleryUtils.resolveColor(this, ColorRes.colorMain), PorterDuff.Mode.SRC_IN);
        }

        // fit view
        fitPhotoViewToScreen();
    }

    /**
     * Each tool that was open when the picker returned takes its bitmap from its own intent extra.
     * Every branch has its own try, so a null intent or a failure in one branch never stops the
     * branches after it. The exception is the return further down.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log.e("tagRequest", i + "               " + i2 + "tag");
        try {
            if (this.filterEffect != null) {
                // Glide delivers the bitmap later, so the callback reads the helper again at that
                // time rather than keeping the tool instance.
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageSky"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getFilterEffect(EditImageActivity.this).setSkyImage(bitmap, intent.getStringExtra("selectImageSky"));
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e) {

        }
        try {
            if (this.activeEffect != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageLocalDouble"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getPhotoFilter(EditImageActivity.this).setSecondImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e2) {

        }
        try {
            if (this.loadingDialog != null) {
                // When loadingDialog is set, the return below skips the adjustAdapter, editMode2
                // and bitmapLoader branches for this result.
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImage"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getPendingAdjust(EditImageActivity.this).setImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
                // Only reached if the load was started without throwing; a caught exception lets
                // the later branches run.
                return;
            }
        } catch (Exception e3) {
            // Only this branch logs its exception; the other branches discard theirs.
            Log.e("errorasdf", e3.getMessage());
        }
        try {
            if (this.adjustAdapter != null) {
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectImageColor"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                EditImageActivity.getAdjustAdapter(EditImageActivity.this).setImage(bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e4) {

        }
        // editMode2 chooses which add-image flow, if any, receives the picked image.
        try {
            if (editMode2 == 2) {
                Log.d("EditImageActivity", "==2 onActivityResult:");
                if (intent.getStringExtra("selectImageAddPeople") != null) {
                    // The mode is set to STICKER when the load starts, before the bitmap arrives.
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
                                    // showNoPeopleDialogFor dialog instead.
                                    try {
                                        Log.d("EditImageActivity", "==2 onResourceReady");
                                        EditImageActivity.applyModeBitmap(EditImageActivity.this, EditorToolType.STICKER, bitmap);
                                    } catch (Exception e) {
                                        EditImageActivity.showNoPeopleDialogFor(EditImageActivity.this);
                                    }
                                }
                            });
                }
            } else if (editMode2 == 3 && intent.getStringExtra("selectAddImage") != null) {
                editMode = EditorToolType.STICKER;
                // Shown before the asynchronous load, so it stays visible while Glide fetches the
                // image.
                loadingLayout.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .asBitmap().load(intent.getStringExtra("selectAddImage"))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Panel order matters here. The main panel and lists are hidden
                                // and the toolbar is shown before the sticker is added, with the
                                // view unlocked so the sticker can be handled.
                                EditImageActivity.getMainPanel(EditImageActivity.this).setVisibility(View.INVISIBLE);
                                photoEditorView.setLocked(false);
                                slideDown(brushRecycler);
                                slideUp(EditImageActivity.getToolbarPanel(EditImageActivity.this));
                                EditImageActivity.getToolbarPanel(EditImageActivity.this).setVisibility(View.VISIBLE);
                                // The loaded bitmap is wrapped as a drawable overlay and added as
                                // a new sticker.
                                photoEditorView.addSticker(new DrawableOverlay(new BitmapDrawable(getResources(), bitmap)));
                                slideDown(adjustLayout);
                                addStickerButton.setVisibility(View.VISIBLE);
                                EditImageActivity.getStickerLayer(EditImageActivity.this).setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }
                        });
            }
        } catch (Exception e5) {

        }
        try {
            // This runs alongside any earlier branch that matched, unless the loadingDialog return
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

}

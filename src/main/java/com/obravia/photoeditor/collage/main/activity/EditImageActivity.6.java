package com.obravia.photoeditor.collage.main.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.obravia.art.styletransfer.FilterActivity;
import com.obravia.photoeditor.collage.main.BaseActivity;
import com.obravia.photoeditor.collage.view.PhotoEditorView;

import app.ads.RewardedAdManager;
import lib.photo.art.effect.ArtDialog;
import lib.photo.beauty.face.dialog.FaceShapeDialog;
import lib.photo.beauty.face.dialog.SkinDialog;
import lib.photo.beauty.face.dialog.SlimDialog;
import g.q.d.exposure.DoubleExposureFragment;
import drip.effect.DripEffectDialog;
import lib.photo.enhancer.EnhancerDialog;
import lib.photo.neon.effect.NeonDialog;
import lib.photo.retouch.view.RetouchFragment;
import app.spiral.dialog.SpiralDialog;
import lib.photo.studio.assets.stickers.StickerAssets;
import lib.photo.studio.editor.BlurPanel;
import lib.photo.studio.editor.BrushPanel;
import lib.photo.studio.editor.SplashPanel;
import lib.photo.studio.editor.background.dialog.BackgroundDialog;
import lib.photo.studio.editor.feature.common.OnPhotoEditorListener;
import lib.photo.studio.editor.feature.common.StickerView;
import lib.photo.studio.editor.feature.sticker.DrawableSticker;
import lib.photo.studio.editor.feature.sticker.Sticker;
import lib.photo.studio.editor.feature.tools.adjust.AdjustListener;
import lib.photo.studio.editor.feature.tools.brush.BrushListener;
import lib.photo.studio.editor.feature.tools.brush.BrushSizeListener;
import lib.photo.studio.editor.feature.tools.crop.CropFragment;
import app.editor.state.FilterAdapter;
import lib.photo.studio.editor.feature.tools.mosaic.MosaicFragment;
import lib.photo.studio.editor.feature.tools.paint.view.PaintListener;
import lib.photo.studio.editor.feature.tools.sticker.adapter.LightRayItemAdapter;
import lib.photo.studio.editor.feature.tools.sticker.adapter.OverlayAdapter;
import lib.photo.studio.editor.feature.tools.sticker.adapter.StickerItemAdapter;
import lib.photo.studio.editor.feature.tools.sticker.adapter.TattooItemAdapter;
import lib.photo.studio.editor.feature.tools.text.TextEditorFragment;
import lib.photo.studio.editor.frame.adapter.FrameAdapter;
import lib.photo.studio.editor.listener.EditorListener;
import lib.photo.studio.editor.model.StickerItem;
import image.sky.change.ChangeSkyDialog;
import lib.photo.studio.editor.tool.dialog.AdjustDialog;
import lib.photo.studio.editor.tool.dialog.EditDialog;
import app.editor.state.EditorToolType;
import lib.photo.studio.editor.tool.menu.SubToolAdapter;
import lib.photo.studio.editor.tool.menu.ToolAdapter;
import lib.photo.toolkit.api.ImageCallback;
import lib.photo.watermark.app.ui.main.view.widget.WatermarkListener;
import java.util.ArrayList;

/**
 * Main editing screen. It implements the callback interface of every tool, dialog and panel it
 * opens, so each tool reports its result straight back here. Results usually go through
 * updateBitmap, then editMode is reset to NONE, then refreshMainMenu runs.
 */
public class EditImageActivity extends BaseActivity implements EditorListener, View.OnClickListener,
                                                               StickerItemAdapter.StickerItemAdapterListener,
                                                               TattooItemAdapter.TattooItemAdapterListener,
                                                               LightRayItemAdapter.LightRayItemAdapterListener,
                                                               FilterAdapter.Listener, BrushListener, BrushSizeListener,
                                                               PaintListener, TextEditorFragment.Listener,
                                                               CropFragment.Listener, MosaicFragment.Listener,
                                                               ToolAdapter.Listener, OnPhotoEditorListener,
                                                               AdjustListener, FrameAdapter.Listener,
                                                               RetouchFragment.Listener, ChangeSkyDialog.Listener,
                                                               SpiralDialog.Listener, DoubleExposureFragment.Listener,
                                                               EditDialog.Listener, FaceShapeDialog.Listener,
                                                               SkinDialog.Listener, BackgroundDialog.Listener,
                                                               NeonDialog.Listener, SplashPanel.Listener,
                                                               BlurPanel.Listener, BrushPanel.Listener,
                                                               StickerView.OnStickerOperationListener,
                                                               RewardedAdManager.Listener, SlimDialog.Listener,
                                                               SubToolAdapter.Listener, AdjustDialog.Listener,
                                                               ArtDialog.Listener, ImageCallback, WatermarkListener {

    public ImageView eraseButton;
    public ImageView btnShare;
    public ImageView bottomBarRight;
    public LinearLayout overlayPanel;
    public DripEffectDialog dripDialog;
    public boolean isBlurMode;
    public ToolAdapter toolAdapter;
    public PhotoEditorView photoEditorView;
    public TextView effectTitleText;
    public ConstraintLayout bottomPanel;
    public ImageView backButton;
    public RecyclerView toolRecycler;
    public TextView lightRayTitleText;
    public ImageView btnRedo;
    public EditDialog editDialog;
    public ImageView bottomBarLeft;
    public ImageView closeButton;
    public String imagePath;
    public TextView brushLabel;
    public OverlayAdapter overlayAdapter;
    public String outputPath;
    public String outputPath2;
    public ImageView btnText;
    public ImageView zoomButton;
    public ImageView btnCancel;
    public Sticker activeSticker;
    public ImageView effectEraseButton;
    public RecyclerView effectListView;
    public ImageView addStickerButton;
    public ConstraintLayout adjustLayout;
    public ChangeSkyDialog skyDialog;
    public SpiralDialog spiralDialog;
    public TextView titleText;
    public DoubleExposureFragment activeEffect;
    public SeekBar adjustSeekBar;
    public TextView adjustTitle;
    public ConstraintLayout brushLayout;
    public ImageView addTattooButton;
    public ImageView addLightRayButton;
    // Starts as NONE. Each tool callback below sets it back to NONE before refreshMainMenu runs.
    public EditorToolType editMode = EditorToolType.NONE;
    // Final, so the list object is never replaced. getStickers and getStickerTattoos build their
    // own lists and do not fill this one.
    public final ArrayList<StickerItem> stickerItems = new ArrayList<>();
    public boolean isEdited;
    // Read by onOverlaySelected to choose a starting seek bar value. Only modes 2 to 8 have a
    // preset.
    public int adjustMode;

    // Takes the current bitmap off the UI thread, then opens EnhancerDialog on it. The loading
    // indicator is on from onPreExecute until the dialog has been shown.
    public class EnhanceImageTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(Void... voids) {
            return EditImageActivity.this.photoEditorView.getCurrentBitmap();
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            new EnhancerDialog(EditImageActivity.this, bitmap)
                    .show(EditImageActivity.this.getSupportFragmentManager(), "EnhancerImage");
            EditImageActivity.this.setLoading(false);
        }
    }

    // Like EnhanceImageTask, but opens EditDialog. The same bitmap is passed as both of its first
    // two arguments.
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
        public void onPostExecute(Bitmap bitmap) {
            EditImageActivity.setEditDialog(EditImageActivity.this, new EditDialog(bitmap, bitmap,
                    EditImageActivity.this, EditImageActivity.this));
            // The listener is set after construction and before show, so the dialog has it when it
            // first shows.
            EditImageActivity.getEditDialog(EditImageActivity.this).setListener(EditImageActivity.this);
            EditImageActivity.getEditDialog(EditImageActivity.this)
                    .show(EditImageActivity.this.getSupportFragmentManager(), "EditImageActivity");
            EditImageActivity.this.setLoading(false);
        }
    }

    // Hands the bitmap to FilterActivity through the static MainApp.currentBitmap field, not
    // through Intent extras. The field is set in doInBackground, and onPostExecute runs only after
    // that, so it is filled before the activity starts.
    public class ArtImageTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... voids) {
            MainApp.currentBitmap = EditImageActivity.this.photoEditorView.getCurrentBitmap();
            // The returned string is not used by onPostExecute.
            return "";
        }

        @Override
        public void onPreExecute() {
            EditImageActivity.this.setLoading(true);
        }

        @Override
        public void onPostExecute(String result) {
            EditImageActivity.this.startActivity(new Intent(EditImageActivity.this, FilterActivity.class));
            EditImageActivity.this.setLoading(false);
        }
    }

    // Builds a new list on every call, one entry per sticker category, in the order added. The two
    // boolean flags are the same for every entry.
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
        stickerItems.add(new StickerItem("StickerEmoji", StickerAssets.STICKER_BIRTHDAY, true, false));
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

    // The static helpers below forward to instance members or set a field. The setters return the
    // value they stored, so a call can sit inside an expression.
    public static void applyFilter(EditImageActivity activity, Bitmap bitmap, EditorToolType mode) {
        activity.applyFilter(bitmap, mode);
    }

    public static void updateBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.updateBitmap(bitmap);
    }

    public static Bitmap processBitmap(EditImageActivity activity, Bitmap bitmap) {
        return activity.processBitmap(bitmap);
    }

    public static boolean setEdited(EditImageActivity activity, boolean edited) {
        activity.isEdited = edited;
        return edited;
    }

    @Override
    public void onSkyApplied(Bitmap bitmap) {
        // Sky, effect and beauty results also set isEdited. Filter and adjust results do not.
        updateBitmap(bitmap);
        editMode = EditorToolType.NONE;
        skyDialog = null;
        isEdited = true;
        refreshMainMenu();
    }

    @Override
    public void onEffectSaved(Bitmap bitmap) {
        isEdited = true;
        updateBitmap(bitmap);
        editMode = EditorToolType.NONE;
        refreshMainMenu();
    }

    public static boolean setBlurMode(EditImageActivity activity, boolean blurMode) {
        activity.isBlurMode = blurMode;
        return blurMode;
    }

    public static void selectSticker(EditImageActivity activity, Sticker sticker) {
        activity.selectSticker(sticker);
    }

    // GONE, not INVISIBLE, so the hidden buttons also give up their layout space.
    public final void hideOverlayButtons(boolean hide) {
        bottomBarLeft.setVisibility(hide ? View.GONE : View.VISIBLE);
        closeButton.setVisibility(hide ? View.GONE : View.VISIBLE);
        bottomBarRight.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFilterApplied(Bitmap bitmap) {
        updateBitmap(bitmap);
        editMode = EditorToolType.NONE;
        refreshMainMenu();
    }

    @Override
    public void onBeautySaved(Bitmap bitmap) {
        isEdited = true;
        updateBitmap(bitmap);
        editMode = EditorToolType.NONE;
        refreshMainMenu();
    }

    public static ChangeSkyDialog setSkyDialog(EditImageActivity activity, ChangeSkyDialog dialog) {
        activity.skyDialog = dialog;
        return dialog;
    }

    // Expects editDialog to be set. It is cleared after dismiss, so the next EditDialogTask builds
    // a new one.
    @Override
    public void onEditDialogClosed() {
        editDialog.dismiss();
        editDialog = null;
    }

    @Override
    public void onRequestGallery() {
        openGallery();
    }

    @Override
    public void onSpiralDialogClosed() {
        // Only drops the reference. The dialog is not dismissed here.
        spiralDialog = null;
    }

    @Override
    public void onSaveRequested() {
        // Saving runs in a task off the UI thread.
        new SaveImageTask(0).execute(new Void[0]);
    }

    public static Sticker setActiveSticker(EditImageActivity activity, Sticker sticker) {
        activity.activeSticker = sticker;
        return sticker;
    }

    @Override
    public void onAdjustApplied(Bitmap bitmap) {
        updateBitmap(bitmap);
        editMode = EditorToolType.NONE;
        refreshMainMenu();
    }

    public static DripEffectDialog setDripDialog(EditImageActivity activity, DripEffectDialog dialog) {
        activity.dripDialog = dialog;
        return dialog;
    }

    @Override
    public void onOverlaySelected(Bitmap bitmap) {
        // From the sixth overlay on, the bitmap is scaled to the size of the current image
        Bitmap overlayBitmap = overlayAdapter.getSelectedIndex() >= 5
                ? Bitmap.createScaledBitmap(bitmap, photoEditorView.getCurrentBitmap().getWidth(),
                photoEditorView.getCurrentBitmap().getHeight(), false) : bitmap;
        // The overlay panel is hidden before the sticker is added to the editor view.
        slideDown(overlayPanel);
        photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), overlayBitmap)));
        // Each mode gets a starting strength: mode 2 starts at 90, mode 3 at 65, modes 4 to 8 at
        // 50. Any other mode leaves the seek bar where it was.
        switch (adjustMode) {
            case 2:
                adjustSeekBar.setProgress(90);
                break;
            case 3:
                adjustSeekBar.setProgress(65);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                adjustSeekBar.setProgress(50);
                break;
        }
        // After an overlay is picked, the erase button and effect list are shown and the light-ray
        // title is hidden.
        effectEraseButton.setVisibility(View.VISIBLE);
        lightRayTitleText.setVisibility(View.GONE);
        effectListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDoubleExposureClosed() {
        activeEffect = null;
    }

    public static void applyTool(EditImageActivity activity, EditorToolType mode, Bitmap bitmap) {
        activity.applyTool(mode, bitmap);
    }

    // Shows or hides the whole title bar group at once. GONE is used, so hidden views take no
    // layout space.
    public final void setToolbarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        titleText.setVisibility(visibility);
        brushLabel.setVisibility(visibility);
        adjustTitle.setVisibility(visibility);
        eraseButton.setVisibility(visibility);
        btnShare.setVisibility(visibility);
        btnCancel.setVisibility(visibility);
    }

    @Override
    public void onRewardRequested() {
        // The listener is registered with the shared RewardedAdManager instance, not with an
        // instance owned by this activity.
        RewardedAdManager.getInstance().register(rewardListener);
    }

    // Marks the image as edited even though no bitmap is applied here. editMode is left unchanged
    // and refreshMainMenu is not called.
    @Override
    public void onSkyDismissed() {
        skyDialog = null;
        isEdited = true;
    }

    public static DoubleExposureFragment setActiveEffect(EditImageActivity activity, DoubleExposureFragment fragment) {
        activity.activeEffect = fragment;
        return fragment;
    }

    // Builds a new tattoo list on every call. Entries use lowercase names and keep the order they
    // are added in.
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
}

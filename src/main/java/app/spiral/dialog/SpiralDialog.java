/*
 * Builds a full-screen dialog in which the user picks a pattern group, then a pattern, and sees
 * two pattern images layered around a cutout over the original photo. The static show() stores the
 * photo, cutout and context in static fields before the fragment is shown, and onCreateView reads
 * them to size the preview area and load the first pattern set. Group taps flip to the content
 * list and refill contentItems through a per-group loader. Content taps rebuild the layers in
 * parentLayout through changeBackground and addImagePair. The save icon hands a snapshot of
 * parentLayout to the BitmapCallback, gating positions above 9 behind premium or a reward, while
 * the save button writes the snapshot to a file on a background task.
 */
package app.spiral.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ads.RewardedAdManager;
import app.resources.SkyResources;
import app.editor.AnimIds;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LayoutIds;
import app.photo.collage.editor.io.FileSaver;
import app.photo.collage.editor.spiral.adapter.ContentAdapter;
import app.photo.collage.editor.spiral.adapter.GroupAdapter;
import app.photo.collage.editor.spiral.adapter.callback.AdCallback;
import app.photo.collage.editor.spiral.adapter.callback.ItemSelectListener;
import app.photo.collage.editor.spiral.loader.EighthPatternLoader;
import app.photo.collage.editor.spiral.loader.EleventhPatternLoader;
import app.photo.collage.editor.spiral.loader.FifthPatternLoader;
import app.photo.collage.editor.spiral.loader.FirstPatternLoader;
import app.photo.collage.editor.spiral.loader.FourthPatternLoader;
import app.photo.collage.editor.spiral.loader.NinthPatternLoader;
import app.photo.collage.editor.spiral.loader.SecondPatternLoader;
import app.photo.collage.editor.spiral.loader.SeventhPatternLoader;
import app.photo.collage.editor.spiral.loader.SixthPatternLoader;
import app.photo.collage.editor.spiral.loader.SpiralGroupLoader;
import app.photo.collage.editor.spiral.loader.TenthPatternLoader;
import app.photo.collage.editor.spiral.loader.ThirdPatternLoader;
import app.photo.collage.editor.spiral.model.GroupItem;
import app.photo.collage.editor.spiral.model.SpiralItem;
import app.prefs.AdPrefs;
import app.dialog.UnlockDialog;

import com.obravia.photoeditor.collage.cutimage.customview.ImageTouchView;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SpiralDialog extends DialogFragment implements ItemSelectListener, AdCallback, RewardedAdManager.RewardedAdListener, UnlockDialog.UnlockListener {

    /**
     * Static and recreated in bindViews each time the views bind; it shows the full photo as the
     * bottom child of parentLayout under every pattern pair.
     */
    @android.annotation.SuppressLint("StaticFieldLeak")
    public static ImageView screenImage;
    @android.annotation.SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Its width and height drive every scale calculation, so it must be non-null whenever
     * onCreateView runs with a cutout present.
     */
    public static Bitmap photoBitmap;
    /**
     * When null, onCreateView shows a toast and dismisses instead of building the preview.
     */
    public static Bitmap cutBitmap;
    public final ArrayList<SpiralItem> contentItems = new ArrayList<>();
    public final ArrayList<GroupItem> groupItems = new ArrayList<>();
    /**
     * Starts true, so the save icon delivers nothing until a pattern has been applied. Each
     * selection and the first-load runnable set it false, and it returns to true after the
     * callback fires, so repeated taps deliver at most once per selection.
     */
    public boolean resultSent = true;
    public RelativeLayout parentLayout;
    public RelativeLayout loadingView;
    public ViewFlipper viewFlipper;
    public ImageView closeButton;
    public ImageView saveIcon;
    public Button saveButton;
    /**
     * True while the group list is showing; the close button uses it to choose between flipping
     * back and dismissing.
     */
    public boolean atRoot = true;
    public RecyclerView groupRecycler;
    public ContentAdapter contentAdapter;
    public RecyclerView contentRecycler;
    public BitmapCallback resultListener;
    /**
     * Index into contentItems of the last applied pattern; the save icon compares it with 9 for
     * the premium gate.
     */
    public int currentPosition;
    public boolean premium;
    /**
     * Set by onRewardEarned and reset by the one gated save that consumes it.
     */
    public boolean rewardUnlocked = false;
    public int imageHeight;
    /**
     * Created when the fragment is constructed and used only for the delayed first pattern load.
     */
    public Handler handler = new Handler();
    /**
     * Prevents the delayed first pattern load from running again when the retained instance builds
     * a new view.
     */
    public boolean firstLoad = true;

    /**
     * Becomes true once a front-layer image has arrived; nothing in this class resets it, so after
     * the first pair, back-layer arrivals can also hide the loading view.
     */
    public boolean imageReady =false;

    /**
     * Static accessor used from inside the Glide callbacks.
     */
    public static boolean isImageReady(SpiralDialog dialog) {
        return dialog.imageReady;
    }

    public static Context getAppContext() {
        return SpiralDialog.appContext;
    }

    /**
     * Returns the value it has just stored.
     */
    public static boolean setImageReady(SpiralDialog dialog, boolean ready) {
        dialog.imageReady = ready;
        return dialog.imageReady;
    }



    /**
     * Needs appContext to be set, and must run before setListeners and before anything touches
     * parentLayout. The loading view starts hidden.
     */
    public final void bindViews(View view) {
        parentLayout = view.findViewById(IdRes.parent_layout);
        screenImage = new ImageView(appContext);
        groupRecycler = view.findViewById(IdRes.spiral_group);
        contentRecycler = view.findViewById(IdRes.spiral_content);
        closeButton = view.findViewById(IdRes.img_close_group);
        saveIcon = view.findViewById(IdRes.img_save_group);
        saveIcon.setImageResource(DrawableRes.yes);
        saveButton = view.findViewById(IdRes.save);
        viewFlipper = view.findViewById(IdRes.view_flipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(appContext, AnimIds.in_from_button));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(appContext, AnimIds.out_from_bottom));
        loadingView = view.findViewById(IdRes.loadingView);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Each handler disables its view, waits 600 ms, then re-enables it before acting, so extra
     * taps inside that window are dropped.
     */
    public final void setListeners() {
        closeButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                // While the content list is showing, the close button returns to the group list
                // instead of closing the dialog.
                if (!atRoot) {
                    viewFlipper.showPrevious();
                    atRoot = true;
                } else {
                    dismiss();
                }
            }, 600);
        });
        // The three delivery branches capture, deliver and dismiss in the same way and differ only
        // in gating. Example: not premium, no stored unlock, currentPosition 12, rewardUnlocked
        // false leads to the unlock dialog; once a reward is earned, the next tap delivers and
        // clears the flag, so the next gated save asks again.
        saveIcon.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);

                // patterns after index 9 need premium or an unlocked reward
                if (!premium && !AdPrefs.isRewardUnlocked()) {
                    if (currentPosition > 9) {
                        if (rewardUnlocked) {
                            rewardUnlocked = false;
                            if (!resultSent) {
                                Bitmap bitmap = captureView(parentLayout);
                                // resultListener must already be set, which show() does; the
                                // bitmap is drawn at parentLayout's measured size.
                                resultListener.onBitmapReady(bitmap);
                                resultSent = true;
                            }
                            dismiss();
                        } else {
                            showUnlockDialog();
                        }
                    } else {
                        if (!resultSent) {
                            Bitmap bitmap = captureView(parentLayout);
                            resultListener.onBitmapReady(bitmap);
                            resultSent = true;
                        }
                        dismiss();
                    }
                } else {
                    // This branch clears the stored unlock on every save it handles, so a stored
                    // unlock covers a single save.
                    AdPrefs.setRewardUnlocked(false);
                    if (!resultSent) {
                        Bitmap bitmap = captureView(parentLayout);
                        resultListener.onBitmapReady(bitmap);
                        resultSent = true;
                    }
                    dismiss();
                }
            }, 600);

        });
        saveButton.setOnClickListener(view -> {
            view.setClickable(false);
            view.postDelayed(() -> {
                view.setClickable(true);
                // The save button skips the premium gate and the resultSent guard, and writes a
                // fresh capture every time.
                new SaveImageTask(captureView(parentLayout)).execute();
            }, 600);

        });

    }

    /**
     * This fragment listens for the dialog's watch-ad choice through onWatchAdClicked.
     */
    public final void showUnlockDialog() {
        UnlockDialog unlockDialog = new UnlockDialog(getContext());
        unlockDialog.setListener(this);
        unlockDialog.show(getActivity().getSupportFragmentManager(), "TAG");
    }

    /**
     * The reward comes back through onRewardEarned because onCreateView registers this fragment as
     * the manager's listener.
     */
    @Override
    public void showRewardedAd() {
        // Show rewarded ad
        RewardedAdManager.getInstance().showRewardedAd(getActivity());
    }

    @Override
    public void onWatchAdClicked() {
        showRewardedAd();
    }

    @Override
    public void onRewardEarned() {
        // Only sets the flag; the crown icon stays until the next changeBackground or until the
        // save flow consumes the flag.
        rewardUnlocked = true;
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedAdClosed() {
    }

    @Override
    public void onRewardedAdReset() {

    }

    /**
     * Returns screen width divided by pictureWidth. A zero width gives Infinity under float division
     * rather than an exception.
     */
    public float getScaleFor(int pictureWidth) {


        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        Log.e("screeWidth", screenWidth + "             " + pictureWidth);
        // Example: a 1080-pixel screen and a photo 2000 pixels wide give 0.54.
        return (float) screenWidth / pictureWidth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as firstLoad and
        // currentPosition survive the rebuild of the view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before content is added to the window, which is why it
        // comes first here.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getDialog().getWindow().setFlags(flag, flag);
        View view = inflater.inflate(LayoutIds.layout_spiral, container, false);
        // The back button dismisses at once, without the 600 ms delay and without delivering a
        // result.
        view.findViewById(IdRes.back_colage).setOnClickListener(v -> {


            dismiss();
        });

        bindViews(view);
        setListeners();
        // The instance is discarded, so whatever it contributes must come from its constructor
        // filling groupItems.
        new SpiralGroupLoader(groupItems, appContext);
        GroupAdapter groupAdapter = new GroupAdapter(groupItems, appContext);
        groupRecycler.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        groupRecycler.setAdapter(groupAdapter);
        groupAdapter.setItemSelectListener(this);
        viewFlipper.showNext();

        if (cutBitmap != null) {


            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Example: on a 1080-pixel screen, a 2000x3000 photo gives a scale of 0.54 and
            // imageHeight 1620, so parentLayout becomes 1080x1620, centered.
            float newScaleValue = getScaleFor(photoBitmap.getWidth());

            imageHeight = (int) (photoBitmap.getHeight() * newScaleValue);
            int imageWidth = displayMetrics.widthPixels;

            Log.e("akljsdhfalkjhf",imageWidth+" "+imageHeight+" 5");

            RelativeLayout.LayoutParams photoParams =
                    new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            photoParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            int finalHeight = imageHeight;
            parentLayout.setLayoutParams(photoParams);

            // Portrait photos get a second pass after 500 ms, once layout has given parentLayout a
            // real height. The width becomes photo width times laid-out height divided by photo
            // height. Example: with a 2000x3000 photo laid out 1400 high, the scale is 0.4667 and
            // the width is 933, while the height stays finalHeight.
            if (photoBitmap.getWidth() < photoBitmap.getHeight()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    float heightScale = (float) parentLayout.getHeight() / photoBitmap.getHeight();
                    int sizeImageNew = (int) (photoBitmap.getWidth() * heightScale);
                    Log.e("sizeImageNew",photoBitmap.getHeight()+"  newScaleValue: "+heightScale+"    "+sizeImageNew+"   "+ finalHeight);

                    imageHeight = finalHeight;

                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(sizeImageNew, finalHeight);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    parentLayout.setLayoutParams(params);
                }, 500);
            }



            addScreenImage(photoBitmap);

        } else {
            // Without a cutout, no preview is built and the dialog closes after the message.
            Toast.makeText(appContext, "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
            dismiss();
        }


        // contentAdapter is assigned further down in this same call, before the 700 ms delay ends,
        // so it exists when the runnable runs. The runnable applies position 1, so the first
        // loader must supply at least two items. resultSent goes false so that this first pattern
        // can be delivered.
        if (cutBitmap != null && firstLoad) {
            handler.postDelayed(() -> {
                contentItems.clear();
                new FirstPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                resultSent = false;
                changeBackground(1);
                firstLoad = false;
            }, 700);
        }

        contentAdapter = new ContentAdapter(contentItems, appContext);
        contentRecycler.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setItemSelectListener(this);
        // Read once per view creation; a later change to premium status is not seen until the view
        // is rebuilt.
        premium = AdPrefs.isPremium();
        RewardedAdManager.getInstance().setListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The dialog window exists by onStart, so here it is stretched to full screen on a black
        // background.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }


    /**
     * position must be a valid index into contentItems. All three branches rebuild parentLayout
     * the same way: clear it, re-add screenImage, then add the item's pattern pair. They differ
     * only in the save icon, which shows a crown for positions above 9 when the user is neither
     * premium, nor holding a stored unlock, nor holding an earned reward.
     */
    public final void changeBackground(int position) {
        Log.d("SpiralDialog", "changeBackground:  position" + position);
        currentPosition = position;

        if (premium || AdPrefs.isRewardUnlocked()) {

            parentLayout.setDrawingCacheEnabled(true);
            parentLayout.removeAllViews();
            addScreenImage(photoBitmap);

            addImagePair(contentItems.get(position).getFirstUrl(), cutBitmap, contentItems.get(position).getSecondUrl(), photoBitmap);
            parentLayout.setDrawingCacheEnabled(false);
            saveIcon.setImageResource(DrawableRes.yes);
        } else if (position > 9) {
            parentLayout.setDrawingCacheEnabled(true);
            parentLayout.removeAllViews();
            addScreenImage(photoBitmap);
            addImagePair(contentItems.get(position).getFirstUrl(), cutBitmap, contentItems.get(position).getSecondUrl(), photoBitmap);
            parentLayout.setDrawingCacheEnabled(false);
            if (rewardUnlocked) {
                saveIcon.setImageResource(DrawableRes.yes);
            } else {
                saveIcon.setImageResource(DrawableRes.ic_crown_row);
            }
        } else {
            parentLayout.setDrawingCacheEnabled(true);
            parentLayout.removeAllViews();
            addScreenImage(photoBitmap);
            addImagePair(contentItems.get(position).getFirstUrl(), cutBitmap, contentItems.get(position).getSecondUrl(), photoBitmap);
            parentLayout.setDrawingCacheEnabled(false);
            saveIcon.setImageResource(DrawableRes.yes);
        }
    }

    /**
     * Maps a group index to its loader and refreshes the content list. Positions above 10 have no
     * case, so the list keeps the previous group's patterns.
     */
    public final void loadPatterns(int position) {

        switch (position) {
            case 0:
                contentItems.clear();
                new FirstPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 1:
                contentItems.clear();
                new SecondPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 2:
                contentItems.clear();
                new ThirdPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 3:
                contentItems.clear();
                new FourthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 4:
                contentItems.clear();
                new FifthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 5:
                contentItems.clear();
                new SixthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 6:
                contentItems.clear();
                new SeventhPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 7:
                contentItems.clear();
                new EighthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 8:
                contentItems.clear();
                new NinthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 9:
                contentItems.clear();
                new TenthPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;
            case 10:
                contentItems.clear();
                new EleventhPatternLoader(contentItems, appContext);
                contentAdapter.notifyDataSetChanged();
                break;

        }
    }

    public void setResultListener(BitmapCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE on the host activity's window while loading. Exceptions are printed
     * and swallowed, for example when no activity is attached. The null check covers calls made
     * before bindViews.
     */
    public void setLoading(boolean loading) {
        if (loadingView == null) return;
        try {
            if (loading) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks a back pattern, the cutout and a front pattern over screenImage, with both pattern
     * layers sized to parentLayout's current width and the scaled photo height. Loading stays
     * visible until the front pattern arrives, or until either load fails. A back-pattern success
     * hides it only when imageReady is already true.
     */
    public final void addImagePair(String firstUrl, Bitmap cutout, String secondUrl, Bitmap photo) {
        setLoading(true);

        float newScaleValue = getScaleFor(photoBitmap.getWidth());

        int scaledHeight = (int) (photoBitmap.getHeight() * newScaleValue);

        ImageTouchView backLayer = new ImageTouchView(appContext, parentLayout.getWidth(), scaledHeight);
        // touches on the top layer are forwarded to the bottom layer
        ImageTouchView.OnImageTouchListener forwardTouch = event -> backLayer.handleTouch(backLayer, event);
        ImageView cutoutView = new ImageView(appContext);
        ImageTouchView frontLayer = new ImageTouchView(appContext, parentLayout.getWidth(), scaledHeight, forwardTouch);

        Glide.with(appContext).asBitmap().load(SkyResources.resolveImage(firstUrl)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                setLoading(false);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                backLayer.setImageBitmap(bitmap);
                if (isImageReady(SpiralDialog.this)) {
                    setLoading(false);
                }
            }

            // When Glide clears the target, the layer falls back to the placeholder so it no
            // longer shows the recycled bitmap.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                backLayer.setImageDrawable(placeholder);
            }
        });

        cutoutView.setImageBitmap(cutout);

        Glide.with(appContext).asBitmap().load(SkyResources.resolveImage(secondUrl)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                setLoading(false);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                frontLayer.setImageBitmap(bitmap);
                setImageReady(SpiralDialog.this, true);
                setLoading(false);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                frontLayer.setImageDrawable(placeholder);
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


        // The order of these calls sets the drawing order: back pattern, then the cutout, then the
        // front pattern, which sits on top and takes the touches.
        parentLayout.addView(backLayer, layoutParams);
        parentLayout.addView(cutoutView, layoutParams);
        parentLayout.addView(frontLayer, layoutParams);
        parentLayout.invalidate();


    }


    /**
     * changeBackground calls removeAllViews before this, so screenImage is never added while it is
     * still attached.
     */
    public final void addScreenImage(Bitmap bitmap) {
        screenImage.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.addView(screenImage, layoutParams);
    }

    /**
     * photo must be non-null, since its size is logged right away. The statics must be set before
     * show(), because onCreateView reads them.
     */
    public static SpiralDialog show(AppCompatActivity activity, Bitmap photo, Bitmap cutout, Context context, BitmapCallback resultListener) {
        SpiralDialog spiralDialog = new SpiralDialog();
        appContext = context;
        photoBitmap = photo;
        Log.e("bitmapSizess", photoBitmap.getWidth() + " " + photoBitmap.getHeight());
        cutBitmap = cutout;
        spiralDialog.setResultListener(resultListener);

        // The returned instance has no views until the fragment manager runs onCreateView.
        spiralDialog.show(activity.getSupportFragmentManager(), "SpiralDialog");

        return spiralDialog;
    }

    @Override
    public void onItemSelected(int position) {
        // A new selection reopens delivery through the save icon.
        resultSent = false;
        changeBackground(position);
    }

    @Override
    public void onGroupSelected(int position) {
        // Flips to the content list and marks the dialog as not at root, so the close button flips
        // back.
        atRoot = false;
        viewFlipper.showNext();
        loadPatterns(position);
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its measured size. A null view returns null. A
     * zero measured size makes createBitmap throw, which is logged, and null is returned.
     */
    public final Bitmap captureView(View view) {
        Bitmap bitmap = null;

        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }

        return bitmap;
    }

    @android.annotation.SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public Bitmap bitmap;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public String doInBackground(Void... voids) {
            File file = FileSaver.save(bitmap, 1);
            try {
                // The scan registers the file with the media store; the path is returned without
                // waiting for the scan to finish.
                MediaScannerConnection.scanFile(getAppContext().getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        onFileScanned(path, uri);
                    }
                });

                // Any exception here, including a null file from the saver, leads to the null
                // return and the error toast.
                return file.getAbsolutePath();
            } catch (Exception ignored) {
            }
            return null;
        }

        /**
         * Called from the scanner callback once the scan completes; it does nothing here.
         */
        public void onFileScanned(String path, Uri uri) {
        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public void onPostExecute(String imagePath) {
            setLoading(false);
            if (imagePath == null) {
                Toast.makeText(getAppContext().getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getAppContext(), SaveAndShareActivity.class);
            intent.putExtra("path", imagePath);
            // Uses the fragment's startActivity, so the fragment must still be attached when the
            // task finishes.
            startActivity(intent);
        }
    }

    /**
     * Receives the composite snapshot; it can be null if the capture failed.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

}

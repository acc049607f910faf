/*
 * Builds one ViewPager page per sticker pack. Each page shows a four-column sticker grid, or a
 * preview panel with a download button if the pack is not yet on the device. A click downloads
 * through StickerDownloader straight away when the user is premium or has the free pass. Otherwise
 * it opens UnlockDialog, whose rewarded ad sets rewardGranted for the next click. Download
 * progress fills the page's button, and completion reveals the grid and reports to
 * StickerListener.
 */
package app.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obravia.photoeditor.collage.view.ButtonProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import app.ads.RewardedAdManager;
import app.dialog.UnlockDialog;
import app.editor.model.StickerItem;
import app.editor.view.sticker.list.adapter.StickerItemAdapter;
import app.prefs.AdPrefs;
import app.resources.SkyResources;

import java.util.ArrayList;

public class StickerPagerAdapter extends PagerAdapter implements
        StickerItemAdapter.StickerItemAdapterListener
        ,RewardedAdManager.RewardedAdListener
        , UnlockDialog.UnlockListener {

    /**
     * Copy of AdPrefs.isPremium() taken whenever a page is built; one field serves the click
     * handlers of all pages.
     */
    public boolean unlocked;


    public LayoutInflater inflater;
    public Activity mactivity;
    public Context mcontext;
    public ArrayList<StickerItem> stickerItems;

    /**
     * onStickerClick skips a null listener, but download completion calls it directly, so it must
     * be set before any download finishes.
     */
    public StickerListener listener;

    /**
     * context is later cast to AppCompatActivity for the unlock dialog, so it must be one; the
     * rewarded ad is shown from activity.
     */
    public StickerPagerAdapter(ArrayList<StickerItem> stickerItems, Context context, Activity activity) {
        this.stickerItems = stickerItems;
        mcontext = context;
        inflater = LayoutInflater.from(context);
        mactivity = activity;
    }


    @Override
    public int getCount() {
        // Pages index SkyResources.stickerImageKeys by position, so that array needs at least this
        // many entries.
        return stickerItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container at the end; the view itself is the
        // page key.
        View view = inflater.inflate(R.layout.sticker_items, null, false);


        // Premium state is read before AdPrefs.refresh() runs, and every page built makes this
        // adapter the rewarded-ad listener again.
        unlocked = AdPrefs.isPremium();
        AdPrefs.refresh();
        RewardedAdManager.getInstance().setListener(this);

        StickerItem item = stickerItems.get(position);
        LinearLayout downloadPrompt = view.findViewById(R.id.ll_download_click);
        ButtonProgressBar btn = view.findViewById(R.id.btn_download_progress);
        boolean needsDownload = item.isDownloadRequired();
        RelativeLayout downloadPanel = view.findViewById(R.id.rl_download);

        // Puts this position's preview image behind the download panel; a cleared load falls back
        // to the placeholder.
        Glide.with(mcontext).asDrawable()
                .load(SkyResources.resolveImage(SkyResources.stickerImageKeys[position]))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        downloadPanel.setBackground(drawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        downloadPanel.setBackground(placeholder);
                    }
                });


        RecyclerView rv = view.findViewById(R.id.rv);

        GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 4);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);


        // A pack still needing download shows the panel and button, and the grid stays hidden
        // until onComplete reveals it.
        if (needsDownload) {
            rv.setVisibility(View.GONE);
            downloadPanel.setVisibility(View.VISIBLE);
            btn.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            downloadPanel.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
        }


        // Attached even while hidden, so finishing a download only has to make the grid visible.
        StickerItemAdapter adapter = new StickerItemAdapter(mcontext,
                item.getStickerList(), position, this, item.getSource());
        rv.setAdapter(adapter);
        // Unlocked users or a one-time free pass download directly; others need a rewarded ad first
        btn.setOnClickListener(v -> {
            if (unlocked || AdPrefs.isFreeDownload()) {
                // The free pass is cleared on this path even for unlocked users, so the first
                // direct download uses it up.
                AdPrefs.setFreeDownload(false);
                startDownload(btn, downloadPrompt, downloadPanel, item, position, rv);
            } else {
                // rewardGranted belongs to the adapter, so a reward lets the next click on any of
                // its pages download, and that click clears it. With no reward the dialog opens,
                // and a second click is needed after the ad.
                if (rewardGranted) {
                    rewardGranted = false;

                    startDownload(btn, downloadPrompt, downloadPanel, item, position, rv);
                } else {

                    showRewardDialog();
                }
            }


        });


        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        if (listener != null) listener.onStickerPicked(bitmap);
    }

    public boolean rewardGranted = false;

    @Override
    public void onWatchAdClicked() {
        // The reward goes to the pages whose dialog asked for it.
        RewardedAdManager.getInstance().setListener(this);
        RewardedAdManager.getInstance().showRewardedAd(mactivity);
    }

    /**
     * Resets the button to zero, hides the prompt and fetches the pack by name; the callbacks
     * update the clicked page's views. If the pack folder already exists, onComplete runs before
     * this method returns.
     */
    public final void startDownload(ButtonProgressBar btn, LinearLayout downloadPrompt, RelativeLayout downloadPanel, StickerItem item, int position, RecyclerView rv) {
        btn.setMax(1.0F);
        btn.setMin(1);
        btn.setProgress(0);
        Log.e("downlaodProgress", "start download");

        downloadPrompt.setVisibility(View.GONE);
        StickerDownloader downloader = new StickerDownloader(mcontext);
        downloader.setListener(new DownloadListener() {
            @Override
            public void onComplete() {
                downloadPanel.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                listener.onPackDownloaded(item.getName(), position);
            }

            @Override
            public void onError() {
                // Zero progress and the visible prompt restore the pre-download state so the user
                // can click again.
                btn.setProgress(0);
                downloadPrompt.setVisibility(View.VISIBLE);
                Toast.makeText(mcontext, R.string.pack_download_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int soFarBytes, int total) {

                Log.e("downlaodProgress", soFarBytes+"                      "+total);
                // The offset of 100000 makes the bar start partly filled: with a total of 400000,
                // 0 bytes shows 100000/500000 (20%) and 200000 bytes shows 300000/500000 (60%).
                btn.setMax(total+100000);
                btn.setProgress(soFarBytes+100000);

            }
        });
        downloader.downloadSticker(item.getName());
    }

    public interface StickerListener {
        void onPackDownloaded(String name, int pos);

        void onStickerPicked(Bitmap bitmap);
    }

    /**
     * mcontext must be an AppCompatActivity for the fragment manager cast; this adapter is the
     * dialog's UnlockListener.
     */
    public final void showRewardDialog() {
        UnlockDialog dialog = new UnlockDialog(mcontext);
        dialog.setListener(this);

        dialog.show(((AppCompatActivity) mcontext).getSupportFragmentManager(), "TAG");
    }

    @Override
    public void onRewardEarned() {
        // Only records the reward; the download starts on the user's next click.
        rewardGranted = true;

    }

    /**
     * Load, failure, close and reset events leave the adapter's state unchanged.
     */
    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdClosed() {

    }

    @Override
    public void onRewardedAdReset() {

    }
}

/*
 * Supplies the sticker preview keys to PackTabAdapter, which draws the tabs; key order must match
 * the pager's pages.
 */
package app.editor.feature.tools.sticker.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import app.resources.SkyResources;

/** The tabs of the sticker pack pager. */
public class StickerTabAdapter extends PackTabAdapter {
    public StickerTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager, context, SkyResources.stickerImageKeys);
    }
}

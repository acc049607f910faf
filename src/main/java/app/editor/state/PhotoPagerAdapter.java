/*
 * Supplies ViewPager pages, each a zoomable image view showing one path from the list.
 * instantiateItem inflates the page, loads the image with Glide after prefixing bare paths, adds
 * the page to the container and returns the page itself as its key. isViewFromObject therefore
 * compares by identity, and destroyItem removes that same view.
 */
package app.editor.state;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.photo.common.utils.GalleryUtils;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LayoutIds;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    public LayoutInflater inflater;
    public Activity activity;
    public ArrayList<String> paths;

    public PhotoPagerAdapter(Activity act, ArrayList<String> list) {
        this.activity = act;
        this.paths = list;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched anew for every page; the field only holds the latest one.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(LayoutIds.makebeautys_showphoto_item, container,
                false);
        ImageViewTouch imgDisplay = viewLayout.findViewById(IdRes.imgDisplay);
        String imgPath = paths.get(position);
        String path = imgPath;
        // Paths without a known prefix get the file prefix
        if (!imgPath.startsWith(GalleryUtils.urlPrefix) && !imgPath.startsWith(GalleryUtils.filePrefix)) {
            path = GalleryUtils.filePrefix + imgPath;
        }
        // Glide shows the placeholder while loading and the error drawable if the load fails.
        Glide.with(activity).load(path)
                .placeholder(DrawableRes.default_load_image)
                .error(DrawableRes.default_load_error)
                .into(imgDisplay);
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the page layout to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

}

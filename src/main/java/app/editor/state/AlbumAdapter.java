/*
 * Backs an AdapterView of image paths. getView reuses item views through a holder stored as the
 * view tag, loads each path with Glide after prefixing bare paths, and shows or hides a play icon
 * by displayMode. The caller's list is kept by reference, not copied, so changes to it need a data
 * refresh.
 */
package app.editor.state;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.photo.common.utils.GalleryUtils;
import app.editor.DrawableRes;
import app.editor.IdRes;
import app.editor.LayoutIds;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    public ArrayList<String> paths;
    public Activity activity;
    public final LayoutInflater inflater;
    
    /**
     * Only the value 2 shows the play icon in getView; the default 1 and every other value hide
     * it.
     */
    public int displayMode = 1;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public AlbumAdapter(Activity act, ArrayList<String> imgList) {
        this.activity = act;
        this.paths = imgList;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return paths.size();
    }

    /**
     * Positions at or past the end yield null instead of throwing.
     */
    public Object getItem(int pos) {
        if (pos < paths.size())
            return paths.get(pos);
        else
            return null;
    }

    /**
     * The id is the path's hashCode, so equal paths share an id; positions past the end get 0.
     */
    public long getItemId(int pos) {
        if (pos < paths.size()) {
            String item = paths.get(pos);
            return item.hashCode();
        } else
            return 0;
    }

    public View getView(int pos, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        // A fresh view caches its two image views in a holder set as the tag, so recycled views
        // skip findViewById.
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = inflater.inflate(LayoutIds.makebeautys_item_album, null);
            holder.image = convertView.findViewById(IdRes.img_item_album);
            holder.playIcon = convertView.findViewById(IdRes.img_play);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            // Resetting the recycled image keeps the previous row's picture from showing while the
            // new load starts.
            holder.image.setImageResource(DrawableRes.default_preload);
        }
        String pathImg = paths.get(pos);
        try {
              // Paths without a known prefix get the file prefix
              if (!pathImg.startsWith(GalleryUtils.urlPrefix) && !pathImg.startsWith(GalleryUtils.filePrefix)) {
                pathImg = GalleryUtils.filePrefix+ pathImg;
            }
            // Exceptions thrown while starting the load are printed and the row is still returned.
            Glide.with(activity).load(pathImg)
                    .placeholder(DrawableRes.default_load_image)
                    .error(DrawableRes.default_load_error)
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (displayMode == 2) {
            Log.e("statusImage", "VISIBLE");
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
            Log.e("statusImage", "GONE");
        }
        return convertView;
    }

    public class AlbumViewHolder {
        public ImageView image, playIcon;
    }
}

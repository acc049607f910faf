package app.photo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.GridView;

import java.util.ArrayList;

/** Helpers shared by the gallery screens: grid set-up, the viewer's paths, path prefixes, feedback, theme colours. */
public final class GalleryUtils {
    public static final int GRID_COLUMNS = 3;
    public static String urlPrefix = "http";
    public static String filePrefix = "file://";
    /** The paths the photo viewer pages through. */
    public static ArrayList<String> selectedPaths = new ArrayList<>();

    private GalleryUtils() {
    }

    /** Square cells, three to a row across the screen. */
    public static void configureGridView(Activity activity, GridView gridView) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        gridView.setNumColumns(GRID_COLUMNS);
        gridView.setColumnWidth(width / GRID_COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    }

    /** An e-mail to the support address, with the subject and the chooser title given. */
    public static void sendFeedback(Context context, String email, String subject, String title) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** The colour a theme attribute resolves to. */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}

package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.collagemaker.photoeditor.changesky.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.editor.state.AlbumAdapter;
import app.photo.editor.ui.picker.core.api.ImagePicker;
import app.photo.common.utils.GalleryUtils;

/**
 * Lists the device's photos and lets the user pick between KEY_LIMIT_MIN_IMAGE and
 * KEY_LIMIT_MAX_IMAGE of them; the chosen paths come back under KEY_DATA_RESULT. With a limit of
 * one, a tap picks; started through ImagePicker, the pick goes where ImagePicker sends it.
 */
public class PickImageActivity extends AppCompatActivity {
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";
    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int limitMax;
    private int limitMin;
    private TextView txtCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piclist_activity_album);
        limitMax = getIntent().getIntExtra(KEY_LIMIT_MAX_IMAGE, 1);
        limitMin = getIntent().getIntExtra(KEY_LIMIT_MIN_IMAGE, 1);
        txtCount = findViewById(R.id.txtTotalImage);
        Button btnDone = findViewById(R.id.btnDone);
        btnDone.setVisibility(limitMax > 1 ? Button.VISIBLE : Button.GONE);
        btnDone.setOnClickListener(v -> done());
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            collectPhotos(Environment.getExternalStoragePublicDirectory(folder), photos);
        }
        GridView gridView = findViewById(R.id.gridViewAlbum);
        GalleryUtils.configureGridView(this, gridView);
        gridView.setAdapter(new AlbumAdapter(this, photos));
        gridView.setOnItemClickListener((parent, view, position, id) -> pick(photos.get(position)));
        updateCount();
    }

    static void collectPhotos(File dir, ArrayList<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collectPhotos(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(file.getAbsolutePath());
            }
        }
    }

    private void pick(String path) {
        if (limitMax <= 1) {
            selected.add(path);
            onPicked(selected);
        } else if (selected.remove(path)) {
            // a second tap on a picked photo unpicks it
            updateCount();
        } else if (selected.size() < limitMax) {
            selected.add(path);
            updateCount();
        } else {
            Toast.makeText(this, getString(R.string.pick_limit_max, limitMax), Toast.LENGTH_SHORT).show();
        }
    }

    private void done() {
        if (selected.size() < limitMin) {
            Toast.makeText(this, getString(R.string.pick_limit_min, limitMin), Toast.LENGTH_SHORT).show();
        } else {
            onPicked(selected);
        }
    }

    private void updateCount() {
        txtCount.setText(getString(R.string.pick_count, selected.size(), limitMax));
    }

    protected void onPicked(ArrayList<String> paths) {
        if (getIntent().hasExtra(ImagePicker.EXTRA_MODE)) {
            ImagePicker.deliver(this, getIntent().getIntExtra(ImagePicker.EXTRA_MODE, 0), paths.get(0));
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_DATA_RESULT, paths));
        finish();
    }
}

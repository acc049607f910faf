package com.obravia.art.styletransfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.collagemaker.photoeditor.changesky.R;

import app.editor.state.CellAdapter;

/**
 * ART_IMAGE, the art screen: the photo the editor left in MainApp.sharedBitmap and the styles of
 * the style-transfer model (StyleTransferModel), each cell a preview of its style; a picked style
 * is applied and shown. Apply leaves the styled photo in MainApp.sharedBitmap, which the editor
 * records when it resumes, and finishes; back (or Apply before any pick) clears it, so nothing is
 * recorded.
 */
public class FilterActivity extends AppCompatActivity {
    public Bitmap photo;
    public Bitmap styled;
    public ImageView preview;

    /** Hands photo over as ART_IMAGE does and opens the art screen on it. */
    public static void start(Activity activity, Bitmap photo) {
        MainApp.sharedBitmap = photo;
        activity.startActivity(new Intent(activity, FilterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_filter);
        photo = MainApp.sharedBitmap;
        preview = findViewById(R.id.artPreview);
        preview.setImageBitmap(photo);
        Bitmap thumb = ThumbnailUtils.extractThumbnail(photo, 150, 150);
        CellAdapter styles = new CellAdapter() {
            @Override
            protected void bind(TextView cell, int position) {
                cell.setText(StyleTransferModel.STYLES[position]);
                setIcon(cell, new BitmapDrawable(getResources(), StyleTransferModel.transfer(thumb, position)), 64);
            }

            @Override
            protected void onPicked(int position) {
                styled = StyleTransferModel.transfer(photo, position);
                preview.setImageBitmap(styled);
            }

            @Override
            public int getItemCount() {
                return StyleTransferModel.STYLES.length;
            }
        };
        styles.selectedIndex = -1;
        RecyclerView list = findViewById(R.id.artStyles);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(styles);
        findViewById(R.id.artClose).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.artApply).setOnClickListener(v -> {
            MainApp.sharedBitmap = styled;
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        MainApp.sharedBitmap = null;
        super.onBackPressed();
    }
}

/*
 * Shows a saved image file whose path arrives in the intent's "path" extra. The share button sends
 * that file to a chooser as an ACTION_SEND image stream, and the home button closes the screen.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.collagemaker.photoeditor.changesky.R;

import java.io.File;

/** Shows the photo just saved (extra "path") and shares it, as a content Uri the receiving app may read. */
public class SaveAndShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_and_share_layout);
        String path = getIntent().getStringExtra("path");
        ((ImageView) findViewById(R.id.imgSaved)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.btnShare).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The file goes through a FileProvider whose authority is the package name plus
            // ".fileprovider", so the receiving app gets a content Uri rather than a raw file
            // path.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path)));
            // Without this read grant, the chosen app could not open the content Uri.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share_photo)));
        });
        findViewById(R.id.btnHome).setOnClickListener(v -> finish());
    }
}

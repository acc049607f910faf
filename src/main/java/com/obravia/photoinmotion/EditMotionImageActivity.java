package com.obravia.photoinmotion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.collagemaker.photoeditor.changesky.R;

import app.editor.feature.common.ToolDialog;

/**
 * MOTION_EFFECT, the motion screen: the photo the editor left in MainApp.sharedBitmap, a direction
 * (degrees, 0 to the right, 90 down) and an amount (the streak's length, up to MAX_LENGTH
 * thousandths of the photo's longer side). Each pixel averages the photo over that length behind
 * it along the direction, so every edge leaves a streak the way it moves. Apply leaves the result
 * in MainApp.sharedBitmap, which the editor records when it resumes, and finishes; back clears
 * it, so nothing is recorded.
 */
public class EditMotionImageActivity extends AppCompatActivity {
    public static final int MAX_LENGTH = 150;
    /** Most samples taken along a streak. */
    public static final int TAPS = 24;
    public static final int DEFAULT_AMOUNT = 30;

    public Bitmap photo;
    public Bitmap result;
    public ImageView preview;
    public TextView values;
    public SeekBar direction;
    public SeekBar amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_image);
        photo = MainApp.sharedBitmap;
        preview = findViewById(R.id.motionPreview);
        values = findViewById(R.id.motionValues);
        direction = findViewById(R.id.motionDirection);
        amount = findViewById(R.id.motionAmount);
        amount.setProgress(DEFAULT_AMOUNT);
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                render();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        direction.setOnSeekBarChangeListener(change);
        amount.setOnSeekBarChangeListener(change);
        findViewById(R.id.motionClose).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.motionApply).setOnClickListener(v -> {
            MainApp.sharedBitmap = result;
            finish();
        });
        render();
    }

    public void render() {
        values.setText(getString(R.string.motion_values, direction.getProgress(), amount.getProgress()));
        result = streak(photo, direction.getProgress(), amount.getProgress());
        preview.setImageBitmap(result);
    }

    /** The photo streaked along degrees by amount (0..100). */
    public static Bitmap streak(Bitmap photo, int degrees, int amount) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] px = ToolDialog.pixels(photo);
        int[] out = new int[px.length];
        float length = amount * MAX_LENGTH * Math.max(w, h) / 100000f;
        int taps = Math.max(1, Math.min(TAPS, Math.round(length)));
        float dx = (float) Math.cos(Math.toRadians(degrees)) * length / taps;
        float dy = (float) Math.sin(Math.toRadians(degrees)) * length / taps;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = 0; k < taps; k++) {
                    int sx = Math.min(Math.max(Math.round(x - k * dx), 0), w - 1);
                    int sy = Math.min(Math.max(Math.round(y - k * dy), 0), h - 1);
                    int c = px[sy * w + sx];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[y * w + x] = (a / taps) << 24 | (r / taps) << 16 | (g / taps) << 8 | b / taps;
            }
        }
        return ToolDialog.bitmapOf(out, w, h);
    }

    @Override
    public void onBackPressed() {
        MainApp.sharedBitmap = null;
        super.onBackPressed();
    }
}

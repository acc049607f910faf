package com.obravia.glitchimage.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Pending: GLITCH. The glitch dialog (a DialogFragment despite its name). */
public class PictureEffectActivity extends DialogFragment {
    public AppCompatActivity activity;
    public Context context;
    public Bitmap bitmap;
    public OnResultListener listener;

    public PictureEffectActivity(AppCompatActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        throw new UnsupportedOperationException("pending: GLITCH");
    }

    public interface OnResultListener {
        void onResult(Bitmap bitmap);

        void onCancel();
    }
}
